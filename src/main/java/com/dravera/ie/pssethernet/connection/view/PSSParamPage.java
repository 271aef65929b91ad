/*
 * Wizard page that collects a connection's send and receive addresses and data lengths, checks
 * them, and writes them into the Connection model. createControl builds the widgets. getNextPage
 * and finish both call checkConnectionParameters, which sorts each side into blank, full or partly
 * filled. It then runs validatePSSSendAddresses or validatePSSReceiveAddresses on each full side,
 * and only after that does setConnectionParameters copy the texts into the connection. The
 * protocol number stored on the connection decides which fields count: protocol 0 uses all six
 * fields and the remote check box, while protocols 1 and 2 skip the send destination and the
 * receive source. The static _isLastPage flag is shared by every instance and decides whether the
 * page moves forward or offers finish.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
 * Holds the page's widgets and references to the job and connection being edited. The text fields
 * exist only after createControl has run, so every method that reads them depends on that call
 * having happened first.
 */
public class PSSParamPage extends HelpWizardPage {
	
    private Label _receiveLbl;
    private Text _receiveLen;
 	private Text _sendLen;
 	private Label _sendLbl;
	private Text _sendSource;
	private Text _sendDest;
	private Text _receiveSource;
	private Text _receiveDest;
	/**
	 * Remote check box. For protocol 0 its selection picks which address check applies to the
	 * partner address, and setConnectionParameters stores it as remote address range 1 or 0.
	 */
	private Button _remote;
    /**
     * Connection edited by this page and replaced by setConnection. Its protocol number steers
     * which fields are checked and which are stored.
     */
    private Connection _connection;
    /**
     * Job the connection belongs to. Its parameter linkage flag turns field checking on or off,
     * and finish adds the connection to it.
     */
    private Job _job;
    /**
     * Static, so one value is shared by every instance of this page. The constructor resets it to
     * false and setThisLastPage sets it. When it is true, getNextPage stays on this page,
     * canFlipToNextPage returns false and isFinishEnabled returns true.
     */
    static boolean _isLastPage;
    boolean _pssSendSourceValid;
	boolean _pssSendDestValid;
	boolean _pssReceiveSourceValid;
	boolean _pssReceiveDestValid;
	
	/**
	 * Stores the job and connection and reads the page's help tag and help location from the
	 * resource strings. No widgets exist yet; they are built in createControl.
	 */
	protected PSSParamPage(String pageName, Shell win,Job job, Connection connection) {
		super(pageName);
		_connection = connection;
		_job  = job;
		// Because the flag is static, this resets it for every instance, not only this one.
		_isLastPage = false;
		String helpTag      = PilzResourceManager.instance().getResourceString("HELPTAG_CONNECTIONWIZARD_PAGE3",false);
		String helpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_CONNECTIONWIZARD_PAGE3",false);
		this.setHelpLocation(helpLocation);
		this.setHelpTag(helpTag);
	}
	
	/**
	 * Builds a two-column grid with the remote check box on top, then a send group and a receive
	 * group. Each group has its own two-column grid with one label and text row per value. The
	 * root is handed to setControl at the end, and every text field shares one focus listener.
	 */
	public void createControl(Composite parent) {
		
		// Create the main composite: Only composites can be the root of pages
        Composite composite = new Composite(parent, SWT.NONE);
        
        GridLayout gridLayout = new GridLayout();
        GridData data = new GridData();
        
        gridLayout.numColumns = 2;
        gridLayout.marginHeight=12;
        gridLayout.marginWidth=10;
        gridLayout.verticalSpacing=12;
        	
        composite.setLayout(gridLayout);
        
        // Setup the text focus listener
        TextFocusListener textFocusListener = new TextFocusListener();
              
        // Creates the remote address check box
		PilzButton remoteButton = new PilzButton(this.getShell(), composite, SWT.CHECK, "HELPTAG_JOBWIZARD_REMOTE_BUTTON", 
		        "HELPLOCATION_JOBWIZARD_REMOTE_BUTTON");
		// The wrapped control is kept as a plain Button so later methods can read and set its
		// selection directly.
		_remote= (Button)remoteButton.getControl();
		_remote.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE5_REMOTE"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		// Spanning both columns keeps the check box on a row of its own above the two groups.
		data.horizontalSpan = 2;
		_remote.setLayoutData(data);
		
		
		//Pss Send Parameters
        Group pssSend = new Group (composite,SWT.NONE);
        pssSend.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_GROUP1_TITLE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        // The group fills both outer columns, and its own grid places each label beside its text
        // field.
        data.horizontalSpan = 2;
        pssSend.setLayoutData(data);
        GridLayout layout = new GridLayout();
        pssSend.setLayout(layout);
        layout.numColumns = 2;
        GridData grpData = new GridData();
        layout.numColumns = 2;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        Label label1 = new Label (pssSend,SWT.NONE);
        label1.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE5_SEND_SOURCE"));
        PilzText sendSourceText =new PilzText(this.getShell(), pssSend, SWT.BORDER, "HELPTAG_JOBWIZARD_SENDSOURCE_TEXT", 
                "HELPLOCATION_JOBWIZARD_SENDSOURCE_TEXT");
        _sendSource = (Text) sendSourceText.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_sendSource.setLayoutData(data);
		_sendSource.addFocusListener(textFocusListener);
		// Address fields accept at most 20 characters.
		_sendSource.setTextLimit(20);
        
        
		//Create a label to describe the text field.
        _sendLbl = new Label (pssSend,SWT.NONE);
        _sendLbl.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_SEND_LEN"));
        //Create a text control.
        PilzText sendlength =new PilzText(this.getShell(), pssSend, SWT.BORDER, "HELPTAG_CONNECTION_SENDLEN_TEXT", 
        "HELPLOCATION_CONNECTION_SENDLEN_TEXT");
        _sendLen = (Text) sendlength.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
        _sendLen.setLayoutData(data);
        _sendLen.addFocusListener(textFocusListener);
		// Length fields accept at most five characters, so the largest decimal value that can be
		// typed is 99999. setConnectionParameters parses it with Integer.parseInt.
		_sendLen.setTextLimit(5);
        
        
        Label label2= new Label (pssSend,SWT.NONE);
        label2.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE5_SEND_DEST"));
        PilzText sendDestText =new PilzText(this.getShell(), pssSend, SWT.BORDER, "HELPTAG_JOBWIZARD_SENDDEST_TEXT", 
                "HELPLOCATION_JOBWIZARD_SENDDEST_TEXT");
        _sendDest = (Text) sendDestText.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_sendDest.setLayoutData(data);
		_sendDest.addFocusListener(textFocusListener);
		_sendDest.setTextLimit(20);
        
        
        //Pss Receive Parameters
        Group pssReceive = new Group (composite,SWT.NONE);
        pssReceive.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_GROUP2_TITLE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        pssReceive.setLayoutData(data);
        layout = new GridLayout();
        pssReceive.setLayout(layout);
        layout.numColumns = 2;
        grpData = new GridData();
        layout.numColumns = 2;
        // The receive group uses wider column spacing, 26, than the send group's 6.
        layout.horizontalSpacing = 26;
        layout.verticalSpacing = 6;
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        Label label3 = new Label (pssReceive,SWT.NONE);
        label3.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE5_RECEIVE_SOURCE"));
        PilzText recSrcText =new PilzText(this.getShell(), pssReceive, SWT.BORDER, "HELPTAG_JOBWIZARD_RECSOURCE_TEXT", 
                "HELPLOCATION_JOBWIZARD_RECSOURCE_TEXT");
        _receiveSource = (Text) recSrcText.getControl();
        _receiveSource.addFocusListener(textFocusListener);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
        _receiveSource.setLayoutData(data);
		_receiveSource.setTextLimit(20);
        
        Label label4= new Label (pssReceive,SWT.NONE);
        label4.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE5_RECEIVE_DEST"));
        PilzText recDstText =new PilzText(this.getShell(), pssReceive, SWT.BORDER, "HELPTAG_JOBWIZARD_RECDEST_TEXT", 
                "HELPLOCATION_JOBWIZARD_RECDEST_TEXT");
        _receiveDest = (Text) recDstText.getControl();
        _receiveDest.addFocusListener(textFocusListener);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
        _receiveDest.setLayoutData(data);
		_receiveDest.setTextLimit(20);
        
        //Create a label to describe the text field.
        _receiveLbl = new Label (pssReceive,SWT.NONE);
        _receiveLbl.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_RECEIVE_LEN"));
        //Create a text control.
        PilzText reclength =new PilzText(this.getShell(), pssReceive, SWT.BORDER, "HELPTAG_CONNECTION_RECLEN_TEXT", 
        "HELPLOCATION_CONNECTION_RECLEN_TEXT");
        _receiveLen = (Text) reclength.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
        _receiveLen.setLayoutData(data);
        _receiveLen.addFocusListener(textFocusListener);
		_receiveLen.setTextLimit(5);
        
       
        // Registers the composite as this page's control so the wizard can show it.
        setControl(composite);
		
	}
	
	
    /**
     * @return 0 if all receive fields are blank, 1 if all are filled, 2 otherwise
     */
    public int checkPSSReceiveParameters (int protocolSelected)
    {
        // Emptiness below is tested on the raw text, so a field holding only spaces counts as
        // filled here.
        String receiveSource = _receiveSource.getText();
        String receiveLen = _receiveLen.getText();
        String receiveDest = _receiveDest.getText();
      
        // For protocols 1 and 2 the receive source is ignored, because setProtocolDefaults
        // disables and clears it, and only length and destination decide. Example: length "8" with
        // an empty destination gives 2.
        if (protocolSelected == 1 || protocolSelected == 2)
        {
            if ("".equals(receiveLen) && "".equals(receiveDest))
                return 0;
            else if (!"".equals(receiveLen) && !"".equals(receiveDest))
                return 1;
            else 
                return 2;
        }
        
        // Protocol 0 needs all three receive fields to be empty, or all three filled. Any other
        // protocol value skips both branches and gives 2.
        if(protocolSelected == 0)
        {
            if ("".equals(receiveSource) && "".equals(receiveLen) && "".equals(receiveDest))
                return 0;
            else if(!"".equals(receiveSource) && !"".equals(receiveLen) && !"".equals(receiveDest))
                return 1;
            else 
                return 2;
        }
        
       return 2;

    }
    
    /**
     * @return 0 if all send fields are blank, 1 if all are filled, 2 otherwise
     */
    public int checkPSSSendParameters (int protocolSelected)
    {
        String sendSource = _sendSource.getText();
        String sendLen = _sendLen.getText();
        String sendDest = _sendDest.getText();
      
       // For protocols 1 and 2 only the send source and length count. Example: source "A1" and
       // length "10" give 1 whatever the disabled destination holds.
       if (protocolSelected == 1 || protocolSelected == 2)
       {
           if ("".equals(sendSource) && "".equals(sendLen))
               return 0;
           else if(!"".equals(sendSource) && !"".equals(sendLen))
               return 1;
           else 
               return 2;
       }
       
       else if(protocolSelected == 0)
       {
           // Protocol 0 includes the send destination, so all three fields must agree. For
           // example, only the destination filled gives 2.
           if ("".equals(sendSource) && "".equals(sendLen) && "".equals(sendDest))
               return 0;
           else if(!"".equals(sendSource) && !"".equals(sendLen) && !"".equals(sendDest))
               return 1;
           else 
               return 2;
       }
       
       return 2;
    }
    
    /**
     * @return boolean
     */
    public boolean validatePSSReceiveAddresses(int protocolSelected, int remoteAddressSelected)
    {
        // Validate pss receive destination address
        boolean validPSSReceiveDestAddress = ConnectionController.isPSSAddressReceiveDestValid(_receiveDest.getText().toUpperCase());
        // Checks run in a fixed order and stop at the first failure: the destination, then the
        // length, then for protocol 0 the source. Each failure shows an error box, moves focus to
        // that field and returns false. The protocol is read from the connection.
        if(!validPSSReceiveDestAddress)
        {
            // Address error boxes use the main frame's shell as parent, while the length error
            // below uses this page's shell.
            MessageBox dialog =new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_ERROR | SWT.OK);
            dialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_DESTINATION_ADDRESS"));
            dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            dialog.open();
            _receiveDest.setFocus();
            return false;
        }
        
        // Validate pss receive parameter length
        boolean validPSSReceiveDataLength = ConnectionController.isValidParamLength(_receiveLen.getText());
        if(!validPSSReceiveDataLength)
        {
            MessageBox msgDialog = new MessageBox(this.getShell(),SWT.ICON_ERROR | SWT.OK);
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_CONNECTION_INVALID_LENGTH"));
            msgDialog.open();
            _receiveLen.setFocus();
            return false; 
        }
        
        // Protocols other than 0 stop here, because they have no receive source to check.
        if (_connection.getProtocolSelected() != 0)
            return true;
        
        // If Modbus Protocol is selected
        if (_connection.getProtocolSelected() == 0)
        {
            boolean validSourceAddressOfCommPartner;
            // If Modbus Protocol is selected and Remote button is checked
            if (_remote.getSelection())
            {
                validSourceAddressOfCommPartner = ModbusSettingsController.isValidModbusAddress(_receiveSource.getText());
                if(!validSourceAddressOfCommPartner)
                {
                    MessageBox dialog =new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_SOURCE_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                    dialog.open();
                    _receiveSource.setFocus();
                    return false;
                }
            }
            else
            {
                // If Modbus Protocol is selected and Remote button is not checked
                validSourceAddressOfCommPartner = ConnectionController.isValidReceiveSource(_receiveSource.getText().toUpperCase());
                if(!validSourceAddressOfCommPartner)
                {
                    MessageBox dialog =new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_SOURCE_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                    dialog.open();
                    _receiveSource.setFocus();
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * @return boolean
     */
    public boolean validatePSSSendAddresses(int protocolSelected, int remoteAddressSelected)
    {
        // Validate pss send source address
        boolean validPSSSendSourceAddress = ConnectionController.isPSSAddressSendSourceValid(_sendSource.getText().toUpperCase());
        // Same order as the receive side: send source, then length, then for protocol 0 the send
        // destination. The first failure shows an error box, focuses that field and returns false.
        if(!validPSSSendSourceAddress)
        {
            MessageBox dialog =new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_ERROR | SWT.OK);
            dialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
            dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            dialog.open();
            _sendSource.setFocus();
            return false;
        }
        
        // Validate pss send parameter length
        boolean validPSSSourceDataLength = ConnectionController.isValidParamLength(_sendLen.getText());
        if(!validPSSSourceDataLength)
        {
            MessageBox msgDialog = new MessageBox(this.getShell(),SWT.ICON_ERROR | SWT.OK);
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_CONNECTION_INVALID_LENGTH"));
            msgDialog.open();
            _sendLen.setFocus();
            return false; 
        }
        
        // Protocols other than 0 have no send destination to check, so a valid source and length
        // are enough.
        if(_connection.getProtocolSelected() != 0)
            return true;
        
        System.out.println("<PSSParamPage> : validatePSSSendAddresses : _connection.getProtocolSelected is : " + _connection.getProtocolSelected());
        
        // If protocol selected is Modbus protocol
        if(_connection.getProtocolSelected() == 0)
        {
            System.out.println("<PSSParamPage> : validatePSSSendAddresses : _connection.getRemoteAddressRange is : " + _connection.getRemoteAddressRange());
            
            boolean validDestAddressOfCommPartner;
            // If Modbus Protocol is selected and Remote button is checked
            if(_remote.getSelection())
            {
                validDestAddressOfCommPartner = ModbusSettingsController.isValidModbusAddress(_sendDest.getText());
                if(!validDestAddressOfCommPartner)
                {
                    System.out.println("<PSSParamPage> : validatePSSSendAddresses : Validating for modbus");
                    MessageBox dialog =new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_DESTINATION_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                    dialog.open();
                    _sendDest.setFocus();
                    return false;
                }
            }
            else
            {
                // If Modbus Protocol is selected and Remote button is not checked
                validDestAddressOfCommPartner = ConnectionController.isPSSAddressSendDestValid(_sendDest.getText().toUpperCase());
                if(!validDestAddressOfCommPartner)
                {
                    MessageBox dialog =new MessageBox(MainFrame.getInstance().getShell(),SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_DESTINATION_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                    dialog.open();
                    _sendDest.setFocus();
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * This method checks if the basic connection parameters should be 
     * set or not.
     * @return false if connection parameters are not to be set, 
     * true otherwise.
     */
    public boolean checkConnectionParameters()
    {
        // Protocol and remote range are read from the connection. The range value is only passed
        // on to the two validators.
        int protocolSelected = _connection.getProtocolSelected();
        int remoteAddressSelected = _connection.getRemoteAddressRange();
        
        boolean bothFull = false;
        boolean firstFull=false, secondFull=false;
        boolean firstBlank = false, secondBlank = false;
        
        // If parameter linkage check box is not checked, the parameters are not checked
        if(!_job.getParameterLinkage())
            return true;
        
        // Each side is sorted into 0 blank, 1 full or 2 partly filled. A partly filled side ends
        // the check with a warning before any address is validated.
        int checkPSSSendFields = checkPSSSendParameters(protocolSelected);
        switch(checkPSSSendFields)
        {
            case 0: firstBlank = true;
            break;
            case 1: firstFull = true;
            break;
            case 2: {
                MessageBox msgDialog = new MessageBox(this.getShell(),SWT.ICON_WARNING | SWT.OK);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_CONNECTION_PARAMETERS_EMPTY"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                msgDialog.open();
                _sendSource.setFocus();
                return false;
            }
        }
        
        int checkPSSReceiveFields = checkPSSReceiveParameters(protocolSelected);
        switch(checkPSSReceiveFields)
        {
            case 0: secondBlank = true;
            break;
            case 1: secondFull = true;
            break;
            case 2: {
                MessageBox msgDialog = new MessageBox(this.getShell(),SWT.ICON_WARNING | SWT.OK);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_CONNECTION_PARAMETERS_EMPTY"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                msgDialog.open();
                // Focus goes to the send source even though the partly filled side here is the
                // receive side.
                _sendSource.setFocus();
                return false;
            }
        }
        
        // If all the fields are blank
        if(firstBlank == true && secondBlank == true)
        {
            // Both sides blank is rejected, so at least one side must be full to get past this
            // point.
            MessageBox msgDialog = new MessageBox(this.getShell(),SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_CONNECTION_PARAMETERS_EMPTY"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            _sendSource.setFocus();
            return false;
        }
        
        // One side may stay blank while the other is full, and only full sides are validated.
        // Example with protocol 1: send source "A" and length "10", with receive length and
        // destination empty, give send 1 and receive 0. Only validatePSSSendAddresses runs, and
        // its result decides.
        if(firstFull == true)
        {
            boolean isValidPSSSendAddresses = validatePSSSendAddresses(protocolSelected, remoteAddressSelected);
            if(isValidPSSSendAddresses == false)
                return false;
        }
        
        if(secondFull == true)
        {
            boolean isValidPSSReceiveAddresses = validatePSSReceiveAddresses(protocolSelected, remoteAddressSelected);
            if(isValidPSSReceiveAddresses == false)
                return false;
        }
        
        return true;
    }
    
	/**
	 * Called when the wizard moves forward. Unless this is the last page, it moves on only if
	 * checkConnectionParameters passes, and it copies the fields into the connection before asking
	 * the superclass for the next page. Otherwise it returns this page, so the wizard stays put
	 * and the message already shown explains why.
	 */
	public IWizardPage getNextPage() {
	
	    ConnectionWizard.getWizardImp();
	    
	    if(_isLastPage == false)
	    {
	        // Check connection parameters
	        if(checkConnectionParameters())
	        {
	            setConnectionParameters();
	            return( super.getNextPage() );
	        }
	        else
	            return this;
	    }
	    else
	    {
	        // On the last page no checks run here. The page is marked complete and stays current,
	        // and finish does the validation and storing.
	        this.setPageComplete(true);
	        return this;
	    }
		
	}
	
    /**
     * Copies the field texts into the connection and returns that same connection object.
     * Addresses are stored in upper case. It runs without checks when parameter linkage is off,
     * because checkConnectionParameters then returns true at once.
     */
    private Connection setConnectionParameters()
    {
        String sendSource = _sendSource.getText().toUpperCase();
        String sendDest = _sendDest.getText().toUpperCase();
        String receiveSource = _receiveSource.getText().toUpperCase();
        String receiveDest = _receiveDest.getText().toUpperCase();
        
        // Stores 1 when the box is checked and 0 otherwise, whatever the protocol. The box keeps
        // its selection even when setProtocolDefaults has disabled it.
        if(_remote.getSelection())
          _connection.setRemoteAddressRange(1);
        else
          _connection.setRemoteAddressRange(0);
  
        // Only protocol 0 keeps a send destination and receive source. Any other protocol stores
        // empty strings for both, whatever the fields hold.
        if (_connection.getProtocolSelected() == 0)
        {
            _connection.setPSSSendDestination(sendDest);
            _connection.setPSSReceiveSource(receiveSource);
        }
        else 
        {
            _connection.setPSSSendDestination("");
            _connection.setPSSReceiveSource("");
        }
  
        _connection.setPSSSendSource(sendSource);
        _connection.setPSSReceiveDestination(receiveDest);
        
        // Empty length fields delete the stored length
        
        if(_receiveLen.getText().trim().equals("")) 
        {
            // Empty or all-space text deletes the stored length instead of storing zero. The print
            // after it shows what the connection reports once the length is deleted.
            _connection.deleteReceiveLength();
            System.out.print
            ("<ConnectionProperties.java> : deleting the receive length : ");
            System.out.println(_connection.getReceiveLength());
        }
        else 
          _connection.setReceiveLength(Integer.parseInt(_receiveLen.getText().trim()));  
        
        // Non-empty text is trimmed and parsed as a decimal int. Integer.parseInt throws
        // NumberFormatException for any other text, and this method does not catch it.
        if(_sendLen.getText().trim().equals("")) 
        {
            _connection.deleteSendLength();
            System.out.print
            ("<ConnectionProperties.java> : deleting the send length : ");
            System.out.println(_connection.getSendLength());
        }
        else 
          _connection.setSendLength(Integer.parseInt(_sendLen.getText().trim())); 
        
       return _connection;
    }
	
	/**
	 * Disables moving to a next page while the shared last-page flag is set.
	 */
	public boolean canFlipToNextPage()
	{
		
		if (_isLastPage) {
			return false;
		}
		else
			return true;
			
	}
	
	/**
	 * Clears every field and unchecks remote. The enabled states set by setProtocolDefaults stay
	 * as they are.
	 */
	public void resetControls()
	   {
		   _sendSource.setText("");
		   _sendDest.setText("");
		   _receiveSource.setText("");
		   _receiveDest.setText("");
		   _remote.setSelection(false);
		   _sendLen.setText("");
		   _receiveLen.setText("");
	   }
	
	/**
	 * Later checks and setConnectionParameters use this connection. The fields are not reloaded
	 * from it.
	 */
	public void setConnection(Connection connection)
	{
		_connection = connection;
	}
	
	/**
	 * For protocols 1 and 2, disables and clears the send destination and receive source and
	 * disables the remote box, matching the fields that checkPSSSendParameters and
	 * checkPSSReceiveParameters ignore there. Any other protocol enables them again and leaves
	 * their text unchanged.
	 */
	public void setProtocolDefaults()
	   {
	       if ((_connection.getProtocolSelected() == 1)|| (_connection.getProtocolSelected() == 2)){
	           System.out.println("TDev - PSSParamPage.java - setProtocolDefaults: it is raw");
			   _receiveSource.setEnabled(false);
			   _sendDest.setEnabled(false);
			   _remote.setEnabled(false);
			   _receiveSource.setText("");
			   _sendDest.setText("");
	       }
		   else{
			   System.out.println("TDev - PSSParamPage.java - setProtocolDefaults: it's modbus");
			   _receiveSource.setEnabled(true);
			   _sendDest.setEnabled(true);
			   _remote.setEnabled(true);
		   }
	   }
	   
	   /**
	    * Checks every field through ConnectionController, then passes the raw texts to its static
	    * setters before deciding. Receive source and send destination count as valid whenever the
	    * receive source field is disabled, which setProtocolDefaults does for protocols 1 and 2.
	    */
	   private boolean isValidParameters()
	   {
		 
		  boolean isValidSourceLength =  ConnectionController.isValidParamLength(_sendLen.getText().trim());
		  boolean isValidDestLength =  ConnectionController.isValidParamLength(_receiveLen.getText().trim());
		  boolean isValidSendSource = ConnectionController.isValidSendSource(_sendSource.getText().trim());
		  boolean isValidReceiveDest = ConnectionController.isValidReceiveDest(_receiveDest.getText().trim());
		  boolean isValidReceiveSource=false;
		  boolean isValidSendDest=false;
		  
		  if(_receiveSource.getEnabled()) {
		  	isValidReceiveSource = ConnectionController.isValidReceiveSource(_receiveSource.getText().trim());
		  	isValidSendDest = ConnectionController.isValidSendSource(_sendDest.getText().trim());
		  }
		  else {
		  	isValidReceiveSource=true;
		  	isValidSendDest=true;
		  }

		  // The texts are stored here even if the check below fails, untrimmed and in their
		  // original case.
		  ConnectionController.setSendSource(_sendSource.getText());	
		  ConnectionController.setSendDest(_sendDest.getText());
		  ConnectionController.setReceiveSource(_receiveSource.getText());
		  ConnectionController.setReceiveDest(_receiveDest.getText());
		  
		  // If parameter linkage check box is checked, then need to check the parameters
		  if(_job.getParameterLinkage())
		  {
		  	System.out.println("<PSSParamPage> : In isValidParameters validating PSSAddress parameters");
            
		    // Fails only when both sides hold an invalid value. Example: all send checks true and
		    // an invalid receive length give true && false, so no message appears and the method
		    // returns true.
		    if ((isValidReceiveDest == false || isValidDestLength == false || isValidReceiveSource == false) && (isValidSendSource == false || isValidSourceLength == false || isValidSendDest==false))
			{
				  MessageBox msgDialog = new MessageBox(this.getShell(),SWT.ICON_ERROR | SWT.OK);
				  msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_CONNETION_PARAMETERS"));
				  msgDialog.setText(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_TITLE"));
				  msgDialog.open();
				  return false;
			}
		  }
		  
		  return true;
	   }
	   
	   /**
	    * @return The contents of the Send Source field.
	    */
	   
	   public String getSendSource(){
		   // Returns the text as typed, not in the upper case that setConnectionParameters stores.
		   return _sendSource.getText();
	   }
	   
	   /**
	    * @return The contents of the Send Destination field.
	    */
	   
	   public String getSendDest(){
		   return _sendDest.getText();
	   }
	   
	   /**
	    * @return The contents of the Receive Source field.
	    */
	   
	   public String getRecieveSource(){
		   // Raw receive source text. It is empty after setProtocolDefaults has selected protocol
		   // 1 or 2.
		   return _receiveSource.getText();
	   }
	  /**
	   * @return The contents of the Receive Destination field.
	   */

	   public String getReceiveDest(){
		   return _receiveDest.getText();
	   }
	   
	   /**
	    * Validates the parameters and adds the connection to the job.
	    */
       public boolean finish()
	   {
           // Runs the same check as getNextPage. On success the fields are copied into the
           // connection, which is then added to the job and to the table tree. On failure the
           // check has already shown its message and nothing is stored.
           if(checkConnectionParameters())
           {
               setConnectionParameters();
               _job.addConnection(_connection);
               
               TableTreeController.addConnection(_job, _connection);
               return true;
           }
           else
               return false;
	   }
       
       /**
        * Finish is offered only while the shared last-page flag is set.
        */
       public boolean isFinishEnabled()
	   {
		   if (_isLastPage) {
			   return true;
		   }
		   else 
			   return false;
	   }
	   
	   
	/**
	 * Selecting the whole text on focus means typing replaces the old value. This also happens
	 * when a validator's setFocus moves focus to the field it rejected.
	 */
	private class TextFocusListener implements FocusListener {

		// Place all the text inside the text field in highlight mode
		// whenever it gains focus
		public void focusGained(FocusEvent evt) {
			// The cast holds because createControl adds this listener only to Text controls.
			Text txt = (Text) evt.getSource();
			txt.selectAll();
		}

		public void focusLost(FocusEvent evt) {
		}
	}
   
	
	/**
	 * Static, so it reports the one flag shared by all instances.
	 */
	public static boolean isThisLastPage()
	{
		return _isLastPage;
	}
	
	/**
	 * Static setter. The next constructor call of any instance resets the flag to false.
	 */
	public static void setThisLastPage(boolean isLastPage)
	  {
		 _isLastPage =  isLastPage;
	  }
}
