/*
 * Undo record for an added EthIP connection that holds one TableTreeInfo. Execute does nothing, so
 * constructing the record changes nothing. Undo and redo hand that same object to
 * TableTreeController's undoAddEthIPConnection and redoAddEthIPConnection respectively.
 */
package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

public class UndoRedoAddEthIPConnAction implements IUndoRedo {

    private TableTreeInfo _ethIPConn;

    public UndoRedoAddEthIPConnAction(TableTreeInfo ethIPConn) {
        _ethIPConn = ethIPConn;
    }

    public void execute() {
        //not used
    }

    public void undo() {
        TableTreeController.undoAddEthIPConnection(_ethIPConn);
    }

    public void redo() {
        TableTreeController.redoAddEthIPConnection(_ethIPConn);
    }


}
