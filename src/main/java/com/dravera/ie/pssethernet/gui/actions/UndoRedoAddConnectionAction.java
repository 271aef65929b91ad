/*
 * Undo record for an added connection. Execute does nothing, undo passes the stored TableTreeInfo
 * to TableTreeController.deleteConnection, and redo passes the same object to redoAddConnection.
 * Unlike the job and EthIP add records, undo uses the plain delete call rather than a dedicated
 * undo-add method.
 */
package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

public class UndoRedoAddConnectionAction implements IUndoRedo {

    private TableTreeInfo _connection;

    public UndoRedoAddConnectionAction(TableTreeInfo connection) {
        _connection = connection;
    }

    public void execute() {
        //not used
    }

    public void undo() {
        TableTreeController.deleteConnection(_connection);
    }

    public void redo() {
        TableTreeController.redoAddConnection(_connection);
    }

}
