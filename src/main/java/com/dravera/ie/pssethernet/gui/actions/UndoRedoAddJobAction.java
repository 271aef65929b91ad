/*
 * Undo record for an added job. Execute does nothing, and undo and redo pass the one stored
 * TableTreeInfo to TableTreeController.undoAddJob and redoAddJob, so every round trip reuses the
 * same object.
 */
package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

public class UndoRedoAddJobAction implements IUndoRedo {

    private TableTreeInfo _job;

    public UndoRedoAddJobAction(TableTreeInfo job) {
        _job = job;
    }

    public void execute() {
        //not used
    }

    public void undo() {
        TableTreeController.undoAddJob(_job);
    }

    public void redo() {
        TableTreeController.redoAddJob(_job);
    }

}
