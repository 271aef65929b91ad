package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.Project;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Pss2 page of the project wizard
 */
public class Pss2Page extends HelpWizardPage {

	private Label _port, _pssEthernetPort;
	private Shell _mainFrame;
    private boolean _isFirstGetNextPage;

    private Button _enable;
    private ProjectInfo _projectInfo;
    private Button _allow; 

    private Text _portNum;
    private Text _pssEthernetPortNum;

    private TextFocusListener _textFocusListener;

    /**
	 * constructor: PSS2 page
	 */
    protected Pss2Page(String pageName, Shell win, ProjectInfo projectInfo) {
        super(pageName);
        _mainFrame = win;
        _projectInfo = projectInfo;
        // Help for this page comes from the PROJECTWIZARD_COMMUNICATION resource keys.
        String helpTag = PilzResourceManager.instance().getResourceString("HELPTAG_PROJECTWIZARD_COMMUNICATION", false);
        String helpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_PROJECTWIZARD_COMMUNICATION", false);
        
        setHelpLocation( helpLocation );
        setHelpTag( helpTag );
    }

    /**
	 * This method creates the controls of the page
	 */    
    public void createControl(Composite parent) {

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        GridData data = new GridData();
        gridLayout.numColumns = 2;
        gridLayout.marginHeight = 60;
        gridLayout.marginWidth = 80;
        gridLayout.verticalSpacing = 12;
        composite.setLayout(gridLayout);  

        _textFocusListener = new TextFocusListener();
        
        _pssEthernetPort = new Label(composite, SWT.NONE);

        _pssEthernetPort.setText( PilzResourceManager.instance().
                                  getResourceString("PROJECT_WIZARD_PAGE5_PSSETHERNET_PORT"));

        data = new GridData();
        _pssEthernetPort.setLayoutData(data);
    	
		// create a text box, with help information
		PilzText pssEthernetPortText
			= new PilzText(
				getShell(),
				composite,
				SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_PSSETHERNET_PORT_TEXT",
				"HELPLOCATION_PROJECTWIZARD_PSSETHERNET_PORT_TEXT");
        _pssEthernetPortNum = (Text) pssEthernetPortText.getControl();
        
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        _pssEthernetPortNum.setLayoutData(data);
        // The Ethernet port starts at 18080. No control on this page disables this field, so
        // finish always validates it.
        _pssEthernetPortNum.setText("18080");
        _pssEthernetPortNum.addFocusListener(_textFocusListener); 

		// create a check box, with help information
		PilzButton enableBtn
			= new PilzButton(
				getShell(),
				composite,
				SWT.CHECK,
				"HELPTAG_PROJECTWIZARD_ACCEPT_BUTTON",
				"HELPLOCATION_PROJECTWIZARD_ACCEPT_BUTTON");
        _enable = (Button) enableBtn.getControl();
        _enable.setText( PilzResourceManager.instance().
                         getResourceString("PROJECT_WIZARD_PAGE5_ACCEPT")); 
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _enable.setLayoutData(data);
        // The accept box starts checked and has no listener; its state is read only in
        // setProjectDetails.
        _enable.setSelection(true);

		// create a check box, with help information
		PilzButton allowBtn
			= new PilzButton(
				getShell(),
				composite,
				SWT.CHECK,
				"HELPTAG_PROJECTWIZARD_ALLOW_BUTTON",
				"HELPLOCATION_PROJECTWIZARD_ALLOW_BUTTON");
        _allow = (Button) allowBtn.getControl();
        _allow.setText( PilzResourceManager.instance().
                        getResourceString("PROJECT_WIZARD_PAGE5_ALLOW")); 
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _allow.setLayoutData(data);
        // Allow starts checked, so the port field below starts enabled; the listener toggles the
        // field with the box.
        _allow.setSelection(true);
        _allow.addSelectionListener(new SelListener());
                       
        _port = new Label(composite, SWT.NONE);

        _port.setText(PilzResourceManager.instance().
                      getResourceString("PROJECT_WIZARD_PAGE5_PORT"));

        data = new GridData();
        // The indent of 18 places the port label under the allow check box it depends on.
        data.horizontalIndent = 18;
        _port.setLayoutData(data);
    	
		// create a text box, with help information
		PilzText portText
			= new PilzText(
				getShell(),
				composite,
				SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_PORT_TEXT",
				"HELPLOCATION_PROJECTWIZARD_PORT_TEXT");
        _portNum = (Text) portText.getControl();
        
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        _portNum.setLayoutData(data);
        // Default port of 1025, validated only while allow is checked.
        _portNum.setText("1025");
        _portNum.addFocusListener(_textFocusListener);        
        
        setControl(composite);
    }

    /**
	 * Method to enable or disable the text fields, labels on click of various button.
	 */    
    private void validateGUI(){
         // The port field and its label are enabled exactly when allow is checked. finish skips
         // validation of a disabled port.
         if(_allow.getSelection()){
            _portNum.setEnabled(true);        		 
            _port.setEnabled(true);
        }
        else{
            _portNum.setEnabled(false);        		 
            _port.setEnabled(false);
        }     	
    }
     
	/**
	 * Method to set all the details in the project info
	 */	    
    private void setProjectDetails(){
        // This wizard always sets the communication cycle time to 0.
        _projectInfo.setCycleTimeForCommunication(0);
        _projectInfo.setAcceptPSSIPAddress(_enable.getSelection());
        _projectInfo.setEnablePGFunctionality(_allow.getSelection());
        try {
        	// Both parses share one try. If the port text does not parse, for example a disabled
        	// field holding letters, the Ethernet port is left unset too.
        	_projectInfo.setPortNumber(Integer.parseInt(_portNum.getText()));
        	_projectInfo.setPSSEthernetPortNumber(Integer.parseInt(_pssEthernetPortNum.getText()));
        } catch (NumberFormatException nfe) {
            // invalid entries are left unset
        }
    }
     
	/**
	 * Validates the port entries and, if valid, loads the new project.
	 */	
    public boolean finish() {
    	// Both flags start true, so a disabled field counts as valid.
    	boolean isValidPort = true;
    	boolean isValidEthernetPort = true;
    	
    	if (_portNum.isEnabled()) {
    	  // check the user entry
          isValidPort = CommonGUIController.isValidPort(_portNum.getText().trim());
    	}
        if (_pssEthernetPortNum.isEnabled()) {
          // check the user entry
          isValidEthernetPort = CommonGUIController.isValidPort(_pssEthernetPortNum.getText().trim());
    	}

    	// On success the project is built, loaded and shown, and the startup state is left before
    	// true is returned.
    	if (isValidPort && isValidEthernetPort) {
            //set the project information members
            setProjectDetails();
            Project project = new Project();
            
            MainFrame app = (MainFrame) MainFrame.getInstance(); 
            
            //set the project info set by user to 
            //Project class, to store those information
            project.setProjectInfo(_projectInfo);
            
            //create the composites and viewers the first time a project is made
            if(!app.isViewersCreated()){
                MainFrame inst = (MainFrame) MainFrame.getInstance();
                inst.createComposites();
                //to create the table tree viewers
                TableTreeController.createViewers();
                app.setViewersCreated(true);
            }           
            
            MainController.loadNewProject(project);
            
            app.redrawTableTree();
    		// The shell title is the project name followed by the APP_NAME2 resource text.
    		app.getShell().setText( _projectInfo.getName() + 
    					PilzResourceManager.instance().
    					getResourceString("APP_NAME2"));
    		app.getShell().update();

            //reset the colors after updating the viewer columns
            app.resetComponentColors();
    		
    		//Make sure that the StatusBar text is updated properly
    		app.updateStatusBar();		
    		
    		// leave the startup state
    		PilzStateManager.getSoleInstance().getState("STARTUP").setState(false);
            
    		// mark the new project as not saved
    		MainFrame mainFrameInstance = (MainFrame) MainFrame.getInstance();
            // A new project starts unsaved.
            mainFrameInstance.setSaved(false);

            return true;  // ok to finish
    	}
    	
    	// The port error is reported before the Ethernet port error, and each call shows at most
    	// one dialog.
    	if (!isValidPort) {
	        MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR | SWT.OK);
	        msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_PORT_NUMBER"));
	        msgDialog.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_TITLE"));
	        msgDialog.open();                    
	        //bring focus back to the port field
	        _portNum.setFocus();
	        _portNum.selectAll();
    	} else {
    		// This branch is reached only when the port is valid, so the Ethernet port entry is
    		// the one that failed.
    		isValidEthernetPort = CommonGUIController.isValidPort(_pssEthernetPortNum.getText().trim());
    		if (!isValidEthernetPort) {
	            MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR | SWT.OK);
	            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_PORT_NUMBER"));
	            msgDialog.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_TITLE"));
	            msgDialog.open();                    
	            //bring focus back to the port field
	            _pssEthernetPortNum.setFocus();
	            _pssEthernetPortNum.selectAll();
    		} else {
                return true;  // ok to finish    			
    		}
    	}
    	
    	// Returning false keeps the wizard open on this page.
    	return false;
    }
    
	/**
	 * This private class creates a focus listener for all text controls in a Wizad
	 * which selects all the text in the control when it gets focus.
	 */    
    private class TextFocusListener implements FocusListener
    {
        /**
         * All text is selected on focus so a default port can be overwritten directly.
         */
        public void focusGained(FocusEvent evt)
        {
            Text txt = (Text) evt.getSource();
            txt.selectAll();
        }

        /**
         * Unlike Pss1Page, the selection is left as it is when focus is lost.
         */
        public void focusLost(FocusEvent evt)
        {
        }
    }    
    
	/**
	 * This private class implements selection listener
	 */
    private class SelListener implements SelectionListener
    {
        public void widgetSelected(SelectionEvent evt)
        {
            // Only the allow box has this listener, so only it changes field states.
            if(evt.getSource().equals(_allow))
            	validateGUI();
        }

        public void widgetDefaultSelected(SelectionEvent evt)
        {
        }
    }    

}
