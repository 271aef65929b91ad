/*
 * Shows the hardware version in an information message box with only an OK button, owned by a new
 * primary-modal shell under the parent. The constructor returns after the box is closed.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class HardwareVersionDialog
{
   public Shell _parent;

   public HardwareVersionDialog (Shell parent,String hwVersion)
   {
       _parent = parent;

       // create window with given parent
       Shell _win = new Shell(_parent, SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL);

       MessageBox dialog = new MessageBox(_win, SWT.OK | SWT.ICON_INFORMATION );
       // The version follows the resource text directly, and spaces pad both ends of the message.
       dialog.setMessage("          " + PilzResourceManager.instance().getResourceString("MESSAGE_HARDWARE_VERSION") + hwVersion+"              ");

       dialog.setText( PilzResourceManager.instance().getResourceString("MESSAGE_TITLE") );
       dialog.open();
   }
}
