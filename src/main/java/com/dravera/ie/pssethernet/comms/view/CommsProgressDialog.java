/*
 * A JFace progress monitor dialog opened on the given shell, with no behaviour added.
 */
package com.dravera.ie.pssethernet.comms.view;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;

public class CommsProgressDialog extends ProgressMonitorDialog
{
    public CommsProgressDialog(Shell shell)
    {
        super(shell);
    }

}
