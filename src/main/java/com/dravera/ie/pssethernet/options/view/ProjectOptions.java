package com.dravera.ie.pssethernet.options.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.MacInfo;
import com.dravera.ie.pssethernet.project.ProjectController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * <code>ProjectOptions</code> represents the concrete implementation of the 
 * <code>BaseDialog</code> class to display a dialog box with options to 
 * manage the MAC Address.
 */
public class ProjectOptions extends BaseDialog {

    private Label _macLbl;
    private String _theMacAddress = "";
    private Group _scanGroup;
    private Group _macGroup;
    private Text _macAddress;
    private Button _modify;
    private Button _okBtn;
    private Button _cancelBtn;
    private GridLayout _layout;
    /**
     * Field initializers run after super(...) returns, so _applyBtn is null for anything the
     * BaseDialog constructor triggers. Every listener tests it for null before use.
     */
    private Button _applyBtn = (Button) _btnApply.getControl();
    private TextFocusListener _textFocusListener;
    private SelListener _selectionListener;
    private ComponentModifyListener _modifyListener;
    private boolean _isProjectReadOnly;
    private boolean _isMessageAlreadyShown;
    
    
    /**
     * 
     * Constructor.
     * @param win a Shell object.
     */
    public ProjectOptions (Shell win)
    {
        super (win, 43104,
               PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_DIALOG_TITLE"),
               (short) 2,
               true,
               PilzResourceManager.instance().getResourceString("HELPTAG_PROJECT_OPTIONS", false),
               PilzResourceManager.instance().getResourceString("HELPLOCATION_PROJECT_OPTIONS", false)
              );
        // Apply starts disabled. Only a click on the modify checkbox or a text change in the MAC
        // field enables it.
        _applyBtn.setEnabled (false);

        // Set after super(...), so each dialog instance shows the MAC warning at most once.
        _isMessageAlreadyShown = false;
        // make the dialog read-only for certain cases
        if (TableTreeController.isViewingHardwareProject() ||
            TableTreeController.isViewingReadOnly() ||
            PilzStateManager.getSoleInstance().getState("SERVICE").getState())
        {
            // Any one of these conditions makes the MAC controls read-only. setReadOnly
            // dereferences controls that only createInputPane assigns. It overrides the enabled
            // state that displayProjectSettings set from the stored flag.
            setReadOnly ();
        }
 
        open();
    }
    
    /**
     * 
     * A override of Create Input Pane
     * from BaseDialog to create the
     * GUI on the dialog.
     * @return composite composite of the input pane.
     */
    public Composite createInputPane()
    {
        _textFocusListener = new TextFocusListener();
        _selectionListener = new SelListener();
        _modifyListener = new ComponentModifyListener();

        Composite panel = new Composite(_dialog, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        panel.setLayout(gridLayout);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        panel.setLayoutData(data);

        GridLayout panelLayout = new GridLayout();
        panel.setLayout(panelLayout);
        panelLayout.horizontalSpacing = 6;
        panelLayout.verticalSpacing = 12;
        panelLayout.marginHeight = 6;
        panelLayout.marginWidth = 6;

       
        // Group for the MAC address section
        _macGroup = new Group(panel, SWT.NONE);
        _macGroup.setText(
            PilzResourceManager.instance().getResourceString(
                                                    "PROJECT_OPTIONS_GROUP1_TITLE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _macGroup.setLayoutData(data);
        GridLayout layout = new GridLayout();
        _macGroup.setLayout(layout);
        layout.numColumns = 1;
        GridData gridData= new GridData(); 
        
        layout.numColumns =1 ;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        layout.marginHeight = 12;
        layout.marginWidth = 12;

        PilzButton mod = new PilzButton 
            (
                _dialog, _macGroup, SWT.CHECK, "HELPTAG_OPTIONS_MODIFY_CHECK", "HELPLOCATION_OPTIONS_MODIFY_CHECK"
            );
                        
        _modify = (Button) mod.getControl ();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _modify.setText(
            PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_MODIFY_CHECK"));
        _modify.setLayoutData(data);
        _modify.setFocus();
        _modify.addSelectionListener(_selectionListener);
        
        
        // MAC Address
        _macLbl = new Label(_macGroup, SWT.NONE);
        _macLbl.setText(
            PilzResourceManager.instance().getResourceString("PROJECT_OPTIONS_MAC_LABEL"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.horizontalIndent = 20;
        _macLbl.setLayoutData(data);

        PilzText macAddress = new PilzText 
            (
                _dialog, _macGroup, SWT.BORDER, "HELPTAG_OPTIONS_MAC_TEXT", "HELPLOCATION_OPTIONS_MAC_TEXT"
            );

        _macAddress = (Text) (Object) macAddress.getControl ();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.horizontalIndent = 20;
        data.widthHint = 100;
        _macAddress.setLayoutData(data);
        _macAddress.addFocusListener(_textFocusListener);
        _macAddress.addModifyListener(_modifyListener);

        displayProjectSettings();


        return panel;
    }
    

    /**
     * Method to validate the values entered.
     * @return boolean returns true or false
     */
    private boolean validateSettings() {
        // Validation applies only when the modify box is checked and either the trimmed text
        // differs from the address loaded at open, or the text is blank. For example, a loaded ""
        // with the field left empty still goes through the MAC check. An unchanged non-blank
        // address skips it and returns true.
        if((_modify.getSelection()) && (!_macAddress.getText().trim()
          .equals(_theMacAddress) || _macAddress.getText().trim().equals("")))
        {
            
            boolean isValidMACAddress =
                ProjectController.isValidMacAddress(
                    _macAddress.getText());
            if (!isValidMACAddress) 
            {
                MessageBox msgDialog = new MessageBox(_dialog,
                        SWT.ICON_ERROR | SWT.OK);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_INVALID_MAC_ADDRESS"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE"));
                msgDialog.open();
                // On an invalid address, focus returns to the field with its text selected.
                // Returning false keeps the dialog open and the settings unsaved.
                _macAddress.setFocus();
                _macAddress.selectAll();
                return false;
            }
            // The confirmation is asked at most once per dialog instance. The flag is set whatever
            // the answer, so after the first Yes or No, a later OK or Apply with a valid changed
            // address returns true without asking.
            if (!_isMessageAlreadyShown)
            {
                MessageBox msgDialog = new MessageBox(_dialog,
                        SWT.ICON_WARNING | SWT.YES | SWT.NO);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_MAC_ADDRESS"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE"));
                int result = msgDialog.open();
                _isMessageAlreadyShown = true;
                // if yes, then return true
                if(result == SWT.YES)
                    return true;
                //if do not change mac, return false
                else 
                    return false;
            }
            
        }

        return true;
    }

    /**
     * A function that reads in the properties belonging to the MAC information and updates the GUI.
     */
    private void displayProjectSettings()
    {
        
        MacInfo mac =
            PSSEthernetModel.getSingleton().getProject().getProjectInfo().getMacInfo();
        _modify.setSelection(mac.getModifyMACAddress());
        // The text field and label follow the stored flag, so the address cannot be edited until
        // the box is checked.
        if (mac.getModifyMACAddress()) {
            _macAddress.setEnabled(true);
            _macLbl.setEnabled(true);
        }else {
            _macAddress.setEnabled(false);
            _macLbl.setEnabled(false);
        }
        // Holds the value read at open. Saving does not update it, so later validations in this
        // dialog compare against that original value.
        _theMacAddress = mac.getMACAddress();
        _macAddress.setText(_theMacAddress);
    }
    
    /**
     * A function that saves the values in the GUI to the project's MAC information
     * and marks the project as not saved.
     */
    private void saveProjectSettings()
    {
        MacInfo mac =
            PSSEthernetModel.getSingleton().getProject().getProjectInfo().getMacInfo();
        mac.setModifyMACAddress(_modify.getSelection());
        // The address is stored trimmed. It is stored even when the modify box is unchecked and
        // the field is disabled.
        mac.setMACAddress(_macAddress.getText().trim());
        
      MainFrame mainFrameInstance = (MainFrame) MainFrame.getInstance();
      // The project is marked unsaved on every successful OK or Apply, even when no value changed.
      mainFrameInstance.setSaved (false);
         
    }
   
    /**
     * 
     * This class implements the FocusListener on the
     * text controls on this dialog.
     * It selects all the text in the control when a 
     * focus gained event is generated.
     */
    private class TextFocusListener implements FocusListener
    {
        /**
         * FocusListener method.
         * @param evt a FocusEvent object that triggered the listener.
         */
        public void focusGained (FocusEvent evt) 
        {
            Text txt = (Text) evt.getSource ();
            txt.selectAll ();
        }
        
        /**
         * FocusListener method.
         * @param evt a FocusEvent object that triggered the listener.
         */
        public void focusLost (FocusEvent evt)
        {
        }
    }
    
    /**
     * 
     * This class implements the SelectionListener on the
     * checkbox controls on this dialog.
     * It enables/disables other textfields if a checkbox
     * is selected/unselected.
     * It also enables the Apply button if there is a change.
     */
    private class SelListener implements SelectionListener 
    {
        /**
         * SelectionListener method.
         * Generated whenever a SelectionEvent occurs on a checkbox.
         * @param evt a SelectionEvent object that generated the listener.
         */
        public void widgetSelected (SelectionEvent evt) {
            if (evt.getSource ().equals (ProjectOptions.this._modify)){
                // The field and label enabled state tracks the checkbox. Apply is enabled on any
                // toggle, even one back to the stored state.
                ProjectOptions.this._macAddress.setEnabled (ProjectOptions.this._modify.getSelection ());
                ProjectOptions.this._macLbl.setEnabled (ProjectOptions.this._modify.getSelection ());
                if (ProjectOptions.this._applyBtn != null)
                    ProjectOptions.this._applyBtn.setEnabled (true);
            }
            else if (evt.getSource ().equals (ProjectOptions.this._macAddress))
            {
                if (ProjectOptions.this._applyBtn != null)
                    ProjectOptions.this._applyBtn.setEnabled (true);
            }
        }
        
        /**
         * SelectionListener method.
         * Generated when default selection occurs on a checkbox.
         * @param evt a SelectionEvent object that generated the listener.
         */
        public void widgetDefaultSelected (SelectionEvent evt) 
        {
        }
    }
    
    /**
     * 
     * This class implements the Modify listener for the
     * controls on this Dialog. It enables the 'Apply' button
     * once any changes are made to any text control.
     */
    private class ComponentModifyListener implements ModifyListener 
    {
         /**
          * ModifyListener method.
          * Invoked when text is modified in a text control.
          * @param evt a ModifyEvent object that triggered the listener.
          */
         public void modifyText (ModifyEvent evt) 
         {
             // Any text change enables Apply once the button exists, including one made by
             // setText.
             if (ProjectOptions.this._applyBtn != null)
                 ProjectOptions.this._applyBtn.setEnabled (true);
         }
    }
    
    /**
     * Obtain the help tag associated with this dialog.
     */
    public String getHelpTag ()
    {
        // Always null, and setHelpTag below discards its argument.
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
     * It saves the values and then disposes the dialog.
     */
    public void processOKAction ()
    {
        if (validateSettings())
        {
            saveProjectSettings();

            // The dialog is disposed only after validation passes. An invalid address or a No
            // answer leaves it open.
            _dialog.dispose();
        }
    }

    /**
     * 
     * This method is called when the Apply button is pressed.
     * It saves the values and disables the Apply button.
     */
    public void processApplyAction ()
    {
        // Apply is disabled before validating. A rejected value therefore leaves it disabled until
        // the next checkbox or text change enables it again.
        _applyBtn.setEnabled (false);
        if (validateSettings())
            saveProjectSettings();
    }
    
    /**
     * 
     * Disables the modify checkbox on the dialog.
     */
    private void setReadOnly (  )
    {
        _modify.setEnabled (false);
        _macAddress.setEnabled (false);
        _macLbl.setEnabled (false);
    }
    
}
