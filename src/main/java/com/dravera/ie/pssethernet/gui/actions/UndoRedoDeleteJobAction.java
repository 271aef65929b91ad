/*
 * Performs and records deletion of a job. Execute calls TableTreeController.deleteJob, while undo
 * and redo call undoDeleteJob and redoDeleteJob, all with the TableTreeInfo given at construction.
 * Undo and redo each print a line to standard output first.
 */
package com.dravera.ie.pssethernet.gui.actions;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;
import com.dravera.ie.swt.gui.framework.undoredo.IUndoRedo;

public class UndoRedoDeleteJobAction implements IUndoRedo {

    private TableTreeInfo _job;

    public UndoRedoDeleteJobAction(SwtAction action, TableTreeInfo job) {
        _job = job;
    }

    public void execute() {
        TableTreeController.deleteJob(_job);
    }

    public void undo() {
        System.out.println("Undoing the action");
        TableTreeController.undoDeleteJob(_job);
    }

    public void redo() {
        System.out.println("Redoing the action");
        TableTreeController.redoDeleteJob(_job);
    }

}
