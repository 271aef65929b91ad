/*
 * Performs and records a connection delete. Execute and redo both call
 * TableTreeController.deleteConnection with the stored TableTreeInfo, and undo calls
 * undoDeleteConnection, so redo repeats exactly what the first execute did.
 */
package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

public class UndoRedoDeleteConnectionAction implements IUndoRedo {

    TableTreeInfo _connection;

    public UndoRedoDeleteConnectionAction(TableTreeInfo connection) {
        _connection = connection;
    }

    public void execute() {
        TableTreeController.deleteConnection(_connection);
    }

    public void undo() {
        TableTreeController.undoDeleteConnection(_connection);
    }

    public void redo() {
        TableTreeController.deleteConnection(_connection);
    }

}
