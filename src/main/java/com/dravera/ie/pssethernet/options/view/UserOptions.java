package com.dravera.ie.pssethernet.options.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.swt.gui.BaseDialog;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * <code>UserOptions</code> represents the concrete implementation of the 
 * <code>BaseDialog</code> class to display a dialog box with options to 
 * manage the User Options.
 */
public class UserOptions extends BaseDialog {


    /**
     * 
     * Constructor.
     * @param win a Shell object.
     */
    public UserOptions (Shell win)
    {
        // The title reuses the project options resource key. Both the help tag and the help
        // location are passed as empty strings.
        super (win, 43104,
               PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_DIALOG_TITLE"),
               (short) 2,
               true,
               "",
               ""
              );

 
        // open() runs last, after the super constructor has finished.
        open();
    }
    
    /**
     * 
     * A override of Create Input Pane
     * from BaseDialog. No input pane is created.
     * @return null
     */
    public Composite createInputPane()
    {
       

        // Returns null, so this dialog has no input controls of its own.
        return null;
    }
    
    /**
     * Obtain the help tag associated with this dialog.
     */
    public String getHelpTag ()
    {
        // Always null, and setHelpTag ignores its argument.
        return null;
    }

    /**
     * This method updates the help tag for this dialog.
     * @param ht a string representing the help tag value.
     */
    public void setHelpTag (String ht )
    {

    }

    /**
     * Obtain the help location associated with this dialog.
     */
    public String getHelpLocation ()
    {
        return null;
    }

    /**
     * This method updates the help location for this dialog.
     * @param hl a string representing the help location value.
     */
    public void setHelpLocation (String hl)
    {

    }    

    /**
     * 
     * The <code>processCancelAction()</code> method overrides the default
     * implementation for the Cancel action to execute whenever this action is 
     * invoked. 
     * In this case, the dialog is disposed.
     */
    public void processCancelAction ()
    {
        // Cancel is the only action here that disposes the dialog. OK and Apply do nothing in this
        // class, so the dialog stays open after them.
        _dialog.dispose ();
    }

    /**
     * 
     * This method overrides the method
     * {@link com.dravera.ie.swt.gui.BaseDialog#processHelpAction
     * processHelpAction} to invoke the default help action.
     */
    public void processHelpAction()
    {
        super.processHelpAction ();
    }

    /**
     * 
     * This method is called when the OK button is pressed.
     * It does nothing.
     */
    public void processOKAction ()
    {
          
    }

    /**
     * 
     * This method is called when the Apply button is pressed.
     * It does nothing.
     */
    public void processApplyAction ()
    {
       
    }
    

    


}
