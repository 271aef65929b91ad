package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.NetworkController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements the reset card confirmation dialog.
 *
 */
public class ResetCardDialog extends GenericDialog
{
	/**
	 * The confirmation dialog
	 */
    private MessageBox confirmDialog;
    /**
     * The shell to be used by the dialog.
     */
    private Shell _shell;
	
	/**
	 * Constructor that pops up the dialog with the required text. Displays
	 * OK and CANCEL options. Calls checkSelection() to see if the
	 * user chose OK to confirm.
	 * 
	 * @param parent 
	 * 			parent cannot be null 
	 */
	public ResetCardDialog(Shell parent)
	{
		_shell = parent;
		confirmDialog = new MessageBox (parent, SWT.PRIMARY_MODAL | SWT.OK | SWT.CANCEL  | SWT.ICON_WARNING);
 		confirmDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_RESET_CARD"));
 		confirmDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
 		// open() blocks until the box is closed, so the constructor returns only after the choice
 		// is handled.
 		checkSelection(confirmDialog.open());
 			
	}
	
	/**
	 * Checks which button (OK or Cancel) was selected.
	 * 
	 * @param result
	 * 		  The user selection.
	 */
	public void checkSelection(int result)
	{
	    switch(result)
        {
	        // Only OK starts the reset. Cancel or closing the box returns another value, which
	        // does nothing.
	        case SWT.OK:
            	resetcard();
            break; 
            
            default:
        }
	}
	
	/**
	 * Creates a ResetCardThread that will actually reset the card.
	 */
	public void resetcard()
	{
	    // The card reset itself is left to the NetworkController singleton, with this dialog's
	    // parent shell passed on.
	    NetworkController.getSingletonInstance().createResetCardThread(_shell);
	}

}
