package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.project.ProjectController;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.jface.wizard.IWizardPage;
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
 * Pss1 page of the project wizard
 */
public class Pss1Page extends HelpWizardPage {

	/** Label instance to disable */
    private Label _subLabel, _ipLabel;
    
    /** is this the first call to nextPage */
    private boolean _isFirstGetNextPage;

    /** Enable check box */ 
    protected Button _enable;
    
    /** Text field for ip address input */
    protected Text _ip;
    
    /** Text field for subnet mask */
    protected Text _subnet;
    
    /** Router check box */
    protected Button _router;
    
    /** DNS check box */
    protected Button _dns;    

    /** project information, to be pass to next page */
    private ProjectInfo _projectInfo;
    
    /** The listener for receiving focus events of the text fields */
    private TextFocusListener _textFocusListener;
        
    /** 
	 * Listener for selection events of the check boxes
	 */
    private SelListener _selectionListener;    

    /**
	 * constructor: PSS1 page
	 */
    protected Pss1Page(String pageName, Shell win, ProjectInfo projectInfo) {
        // The win argument is not stored by this page.
        super(pageName);
        _projectInfo = projectInfo;
        String helpTag = PilzResourceManager.instance().getResourceString("HELPTAG_PROJECTWIZARD_SPECIAL", false);
        String helpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_PROJECTWIZARD_SPECIAL", false);
        
        // Help for this page comes from the PROJECTWIZARD_SPECIAL resource keys; the individual
        // controls get their own keys below.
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
        
        // These listeners are created once per createControl and shared by several controls, so
        // their handlers tell controls apart by the event source.
        _textFocusListener = new TextFocusListener();
        _selectionListener = new SelListener();

		// create a ckeck box, with all the help information
		PilzButton enableBtn
			= new PilzButton(
				getShell(),
				composite,
				SWT.CHECK,
				"HELPTAG_PROJECTWIZARD_ENABLE_BUTTON",
				"HELPLOCATION_PROJECTWIZARD_ENABLE_BUTTON");
        // The cast requires getControl to return a Button for an SWT.CHECK PilzButton; otherwise
        // it throws ClassCastException.
        _enable = (Button) enableBtn.getControl();
        // Checking this box means DHCP: setProjectDetails records it as EnableDHCP, and
        // validateGUI disables the address fields.
        _enable.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_DHCP")); 
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _enable.setLayoutData(data);
        _enable.addSelectionListener(_selectionListener);
        
        _ipLabel = new Label(composite, SWT.NONE);
        _ipLabel.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_ADDRESS"));
        _ipLabel.setFocus();
        
		// create a text box, with all the help information
		PilzText ipBtn
			= new PilzText(
				getShell(),
				composite,
				SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_IP_TEXT",
				"HELPLOCATION_PROJECTWIZARD_IP_TEXT");
        _ip = (Text) ipBtn.getControl();

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;        
        // The entry is capped at IPSSEthernet.MAX_IP_LENGTH characters; the format is checked only
        // in getNextPage.
        _ip.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);       
        _ip.setLayoutData(data);
        _ip.addFocusListener(_textFocusListener);        

        _subLabel = new Label(composite, SWT.NONE);
        _subLabel.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_SUBNET"));
        
		// create a text box, with all the help information
		PilzText subnetText
			= new PilzText(
				getShell(),
				composite,
				SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_SUBNET_TEXT",
				"HELPLOCATION_PROJECTWIZARD_SUBNET_TEXT");
        _subnet = (Text) subnetText.getControl();

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;        
        _subnet.setLayoutData(data);
        _subnet.addFocusListener(_textFocusListener);

		PilzButton routerButton
			= new PilzButton(
				getShell(),
				composite,
				SWT.CHECK,
				"HELPTAG_PROJECTWIZARD_ROUTER_BUTTON",
				"HELPLOCATION_PROJECTWIZARD_ROUTER_BUTTON");
        _router = (Button) routerButton.getControl();
        _router.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_ROUTER")); 
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _router.setLayoutData(data);
        _router.addSelectionListener(_selectionListener);        
        
		PilzButton dnsText
			= new PilzButton(
				getShell(),
				composite,
				SWT.CHECK,
				"HELPTAG_PROJECTWIZARD_DNS_BUTTON",
				"HELPLOCATION_PROJECTWIZARD_DNS_BUTTON");
        _dns = (Button) dnsText.getControl();
        _dns.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_DNS")); 
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _dns.setLayoutData(data);
        _dns.addSelectionListener(_selectionListener);     
        
        // While this flag is true, getNextPage returns the conclusion page without validating or
        // showing dialogs. JFace also calls getNextPage to decide whether Next is enabled, so that
        // first call must not raise errors.
        _isFirstGetNextPage = true;
        setControl(composite);
    }
    
    /**
	 * Method to enable or disable the text fields, labels on click of various button.
	 */
    private void validateGUI(Button btn){
        // DHCP on disables the IP and subnet fields and their labels; DHCP off enables them again.
        // A router click reaches this method but changes nothing.
        if(btn.equals(_enable)){
            if (_enable.getSelection()){
                _ip.setEnabled(false);
                _subnet.setEnabled(false);
                _ipLabel.setEnabled(false);
                _subLabel.setEnabled(false);                
            }
            else{
                _ip.setEnabled(true);
                _subnet.setEnabled(true);
                _ipLabel.setEnabled(true);
                _subLabel.setEnabled(true);                
            }            
        }
        
        // set the DNSSelected value to true if selected to false the otherwise.
        if(btn.equals(_dns)){
            // The DNS choice is copied to ProjectController on every click, not only when leaving
            // the page.
            if (_dns.getSelection()){
                ProjectController.setDNSSelected(true);
            }
            else if (!_dns.getSelection()){
                ProjectController.setDNSSelected(false);
            }           
        }
    }
    
    /**
	 * Method to set all the details in the project info
	 */	    
    private void setProjectDetails(){
        // Both branches store the IP and subnet text, so the entries are kept even under DHCP;
        // only the DHCP flag differs.
        if(_enable.getSelection()==true){          
            _projectInfo.setEnableDHCP(true);
            _projectInfo.setIPAddress(_ip.getText());
            _projectInfo.setSubnetMask(_subnet.getText());
        }
        else{
            _projectInfo.setEnableDHCP(false);
            _projectInfo.setIPAddress(_ip.getText());
            _projectInfo.setSubnetMask(_subnet.getText());
        }
        
        // The router and DNS flags are stored in every case, whatever the DHCP setting.
        _projectInfo.setAcceptRouterAddress(_router.getSelection());
        _projectInfo.setAcceptDNSServer(_dns.getSelection());                
    }

	/**
	 * This method overides the getNextPage() method of the WizardPage class.
	 */	    
    public IWizardPage getNextPage() {       
        // Routing: router page if the router box is checked, otherwise DNS page if DNS is checked,
        // otherwise conclusion page. With DHCP off, both addresses must pass isValidIP first. The
        // first call after createControl or getPreviousPage skips all of this.
        WizardImp imp = ProjectWizard.getWizardImp();
                
        if(!_isFirstGetNextPage){
            if(!_enable.getSelection()){
                // The IP text is tested as typed; the subnet text is tested after trimming.
                if(CommonGUIController.isValidIP(_ip.getText()) && 
                   CommonGUIController.isValidIP(_subnet.getText().trim())){
                    //set the project info details
	                setProjectDetails();            
	                _isFirstGetNextPage = false;
	                
	                //check for router
	                if(_router.getSelection()){                   
	                    // The router page takes precedence over DNS. On this path
	                    // ProjectController's DNS flag keeps the value last set by validateGUI.
	                    return imp.getRouterPage();
	                }
	                
		            //valid ip's, router not selected, drop to DNS check              
		            ProjectController.setDNSSelected(false);             
		            
		            //check for DNS server
		            if(_dns.getSelection()){
		                // With the reset just above, the DNS flag matches the check box whenever
		                // the router page is skipped.
		                ProjectController.setDNSSelected(true);
		                return imp.getDNSPage();
		            }
	                
		            //if router, and dns not selected
	                return imp.getConclusionPage();
                }              

                //if not valid ip, give error
                if(!CommonGUIController.isValidIP(_ip.getText())){
                    // Only the first failing field gets a dialog. Returning this keeps the wizard
                    // on the page.
                    MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR | SWT.OK);
                    msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_IP_ADDRESS"));
                    msgDialog.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_TITLE"));
                    msgDialog.open();                    
                    //bring focus back to IP address field
                    _ip.setFocus();
                    // The whole entry is selected so the user can retype it at once.
                    _ip.selectAll();
                    
                    //stay on current pages until resolution
                    return this;
                } 
                else if(!CommonGUIController.isValidIP(_subnet.getText())){
	                MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_ERROR | SWT.OK);
	                msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_SUBNET_MASK"));
	                msgDialog.setText(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_TITLE"));
	                msgDialog.open();                    
	                //bring focus back to subnet field                
	                _subnet.setFocus();
	                _subnet.selectAll();
	                
                    //stay on current pages until resolution                
	                return this;
                }
            }
            else{
                //_enable.getSelection()==true
                setProjectDetails();
	        		    
                // With DHCP on, the address entries are stored without validation.
                _isFirstGetNextPage = false;
	        
                //check for router
                if(_router.getSelection()){                   
                    return imp.getRouterPage();
                }
	                
                //router not selected, drop to DNS check              
                ProjectController.setDNSSelected(false);             
		            
                //check for DNS server
                if(_dns.getSelection()){
                    ProjectController.setDNSSelected(true);
                    return imp.getDNSPage();
                }
            }
        }
        
        //move to the next page        				
		_isFirstGetNextPage = false;
        // This is reached on the first call, and with DHCP on when neither router nor DNS is
        // checked.
        return imp.getConclusionPage();
    }
    
    /**
	 * This method overides getPreviousPage() method of the WizardPage class.
	 */
    public IWizardPage getPreviousPage() {
        // Going back resets the flag, so the next getNextPage query again skips validation and
        // dialogs.
        _isFirstGetNextPage = true;
        return super.getPreviousPage();
    }
    
	/**
	 * This private class creates a focus listener for all text controls in a Wizad
	 * which selects all the text in the control when it gets focus.
	 */    
    private class TextFocusListener implements FocusListener
    {
        public void focusGained(FocusEvent evt)
        {
            // The cast assumes this listener is only added to Text controls, as in createControl.
            Text txt = (Text) evt.getSource();
            txt.selectAll();
        }

        public void focusLost(FocusEvent evt)
        {
            Text txt = (Text) evt.getSource();
            // Collapsing the selection to the start leaves no highlight behind when focus moves
            // away.
            txt.setSelection(0);
        }
    }    

	/**
	 * This private class implements selection listener
	 */    
    private class SelListener implements SelectionListener
    {
        public void widgetSelected(SelectionEvent evt)
        {
            // A router click is sent on to validateGUI, which has no branch for the router.
            if(evt.getSource().equals(_enable))
            	validateGUI(_enable);
            else if(evt.getSource().equals(_router))
            	validateGUI(_router);
            else if(evt.getSource().equals(_dns))
            	validateGUI(_dns);
        }

        /**
         * Default selection, such as Enter on a check box, is ignored.
         */
        public void widgetDefaultSelected(SelectionEvent evt)
        {
        }
    }   
}
