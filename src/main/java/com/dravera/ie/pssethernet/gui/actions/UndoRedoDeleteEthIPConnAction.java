/*
 * Performs and records deletion of an EthIP connection. Execute calls
 * TableTreeController.deleteEthIPConnection, undo calls undoDeleteEthIPConnection and redo calls
 * redoDeleteEthIPConnection, each with the one TableTreeInfo given at construction. Undo and redo
 * also print a line to standard output before delegating.
 */
package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

public class UndoRedoDeleteEthIPConnAction implements IUndoRedo {

    private TableTreeInfo _ethIPConn;

    public UndoRedoDeleteEthIPConnAction(SwtAction action, TableTreeInfo ethIPConn) {
        _ethIPConn = ethIPConn;
    }

    public void execute() {
        TableTreeController.deleteEthIPConnection(_ethIPConn);
    }

    public void undo() {
        System.out.println("Undoing the action");
        TableTreeController.undoDeleteEthIPConnection(_ethIPConn);
    }

    public void redo() {
        System.out.println("Redoing the action");
        TableTreeController.redoDeleteEthIPConnection(_ethIPConn);
    }

}
