/*
 * Shell for confirming a job delete; the constructor only creates and titles it, without contents
 * or opening it.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import org.eclipse.swt.widgets.Shell;

public class DeleteDialog extends GenericDialog {

    public DeleteDialog(Shell parent) {
        this._win = new Shell(parent, 34912);
        this._win.setText("Confirm Job Delete");
    }
}
