/*
 * Opens the upload progress dialog (action 10) on its own and pumps SWT events until its shell is
 * disposed.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;

import org.eclipse.swt.widgets.Display;

public class ProgressDialogMain
{

    static public void main(String[] argv)
    {
        // Both locations must be set before the dialog looks up its title and image strings.
        PilzResourceManager.setI18ResourceLocation("PilzI18NResources");
        PilzResourceManager.setNonI18ResourceLocation("PilzNonI18NResources");

        ProgressDialog dialog = new ProgressDialog(10);
        Display display = dialog.getShell().getDisplay();
        while (dialog.getShell().isDisposed() == false)
        {
            if (display.readAndDispatch() == false)
            {
                display.sleep();
            }
        }
        // the progress bar and image threads end with it
        dialog.shutdown();
        display.dispose();
    }

}
