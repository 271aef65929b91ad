/*
 * A modal settings dialog for the project's TCP keep-alive values. createInputPane builds two
 * labelled text fields, caps their length and fills them from the TCPInfo held by the model
 * singleton. The constructor then disables both fields when the project is a hardware or read-only
 * view or the SERVICE state is set, and opens the dialog. OK validates both texts, replaces the
 * project's TCPInfo with a new one built from them, marks the main frame unsaved and closes;
 * Cancel closes without touching the model.
 */
package com.dravera.ie.pssethernet.raw.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.ProtocolInfo;
import com.dravera.ie.pssethernet.model.project.TCPInfo;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RawSettings extends BaseDialog {
	private Button _byte;
	private Button _send;
	private Button _ignore;
	private Button _immediate;
	private Text _keepAliveInterval;
	private Text _keepAliveTime;
	private GridLayout _layout;
	/**
	 * Constructor
	 * 
	 * @param parent Shell
	 */
	public RawSettings(Shell parent) {
		super(parent,
 			  43104,
 			  PilzResourceManager.instance().getResourceString("RAW_SETTINGS_DIALOG_TITLE"), 
 			  (short)0, 
 			  true, 
 			  PilzResourceManager.instance().getResourceString("HELPTAG_DIALOG_RAW", false),
			  PilzResourceManager.instance().getResourceString("HELPLOCATION_DIALOG_RAW", false));
		
		// setReadOnly dereferences the text fields created in createInputPane, so those must
		// already exist at this point; disabling happens before open() so the dialog first appears
		// already locked.
		if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly() || 
			PilzStateManager.getSoleInstance().getState("SERVICE").getState()) 
		{
			setReadOnly();	
		}
		
		open();
	}
	  /**
	   * renders the panel used for collecting/editing Raw setup
	   * information.
	   *  
	   * @return Composite
	   */
	  public Composite createInputPane() {
		    // load some local variables for convenience sake
			PilzText keepAliveInterval;
			PilzText keepAliveTime;
		  
		    // construct the content pane used for inputting data
		    Composite mainPanel = new Composite(getShell(), SWT.NONE);
		    GridLayout gridLayout = new GridLayout();
		    mainPanel.setLayout(gridLayout);
		    GridData data = new GridData();
		    gridLayout.numColumns = 2;
		    gridLayout.horizontalSpacing = 6;
		    gridLayout.verticalSpacing = 6;
		    gridLayout.marginHeight = 6;
		    gridLayout.marginWidth = 6;

		    /* 
		    // Keep Alive Interval input control
		    */
		    // define the label
		    Label keepAliveIntervalLabel = new Label(mainPanel, SWT.NONE);
		    keepAliveIntervalLabel.setText(PilzResourceManager.instance().getResourceString("RAW_SETTINGS_KEEP_ALIVE_INTERVAL") );
		    // define the input control
		    keepAliveInterval = new PilzText(getShell(), mainPanel,
											SWT.BORDER,
											"HELPTAG_RAW_SETTINGS_KEEP_ALIVE_INTERVAL", "HELPLOCATION_RAW_SETTINGS_KEEP_ALIVE_INTERVAL" );
		    // The wrapper's underlying control is kept as a plain Text so displayRawSettings,
		    // setReadOnly and updateRawSettings can read, fill and disable it directly.
		    _keepAliveInterval = (Text) keepAliveInterval.getControl();
		    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		    data.widthHint = 120;
		    data.horizontalAlignment = GridData.FILL;
		    data.grabExcessHorizontalSpace = true;    
		    // At most five characters, so the largest number the field can hold is 99999; whether
		    // the value is acceptable is decided only on OK.
		    _keepAliveInterval.setTextLimit(5);
		    _keepAliveInterval.setLayoutData(data);

		    
		    /* 
		    // Keep Alive Time input control
		    */
		    //	 define the label
		    Label keepAliveTimeLabel = new Label(mainPanel, SWT.NONE);
		    keepAliveTimeLabel.setText(PilzResourceManager.instance().getResourceString("RAW_SETTINGS_KEEP_ALIVE_TIME") );
		    // define the input control
		    keepAliveTime = new PilzText(getShell(), mainPanel,
											SWT.BORDER,
											"HELPTAG_RAW_SETTINGS_KEEP_ALIVE_TIME", "HELPLOCATION_RAW_SETTINGS_KEEP_ALIVE_TIME" );
		    _keepAliveTime = (Text) keepAliveTime.getControl();
		    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		    data.widthHint = 120;
		    data.horizontalAlignment = GridData.FILL;
		    data.grabExcessHorizontalSpace = true;    
		    // Seven characters allow values up to 9999999 to be typed; validity is again checked
		    // only on OK.
		    _keepAliveTime.setTextLimit(7);
		    _keepAliveTime.setLayoutData(data);

		    mainPanel.pack();
		    // Filled only after both fields exist, since displayRawSettings writes to each of
		    // them.
		    displayRawSettings();
		   return mainPanel;
	  }
	  
	protected void setButtonLayoutData(Button button) 
	{
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.heightHint = 23;
		int widthHint = 75;
		// Height is fixed at 23 while width is the larger of 75 and the button's preferred width,
		// e.g. a button needing 90 pixels gets 90 and a short one that needs 40 gets 75.
		data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);	
	}

	  /**
	   * Renders the keep alive interval and keep alive time values
	   *
	   *
	   */
	  private void displayRawSettings(){
		  	// Each int from the model is shown in decimal, e.g. a stored interval of 30 appears as
		  	// "30".
		  	TCPInfo raw  = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getTCPInfo();
		    _keepAliveInterval.setText(String.valueOf(raw.getKeepAliveInterval()));
		    _keepAliveTime.setText(String.valueOf(raw.getKeepAliveTime()));
	  }
	
	  private void setReadOnly(){
		  _keepAliveInterval.setEnabled(false);
		  _keepAliveTime.setEnabled(false);
	  }
	  /**
 	   * updates the information in the project using the modified raw settings
	   * 
	   * @return boolean - true if updated is successful
	   */
	private boolean updateRawSettings() 
	{
		// A fresh TCPInfo replaces the stored one, so every field not set below keeps its
		// new-object value, and the four option flags are forced to false on each save.
		TCPInfo raw  = new TCPInfo();
		ProtocolInfo protInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo();
		MessageBox msgDialog; 
		
	//	reject the values if they are not valid
		if(!CommonGUIController.isValidKeepAliveInterval(_keepAliveInterval.getText())){
			msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_KEEP_ALIVE_INTERVAL"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			return false;
		}
		
		// The checks run in order, so only the first invalid field is reported; returning false
		// leaves the model untouched and lets processOKAction keep the dialog open.
		if(!CommonGUIController.isValidKeepAliveTime(_keepAliveTime.getText())){
			msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_KEEP_ALIVE_TIME"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			return false;
		}
	    // Parsing comes after both checks so that text rejected above never reaches
	    // Integer.parseInt.
	    raw.setKeepAliveInterval(Integer.parseInt(_keepAliveInterval.getText()));
	    raw.setKeepAliveTime(Integer.parseInt(_keepAliveTime.getText()));
	    raw.setImmediateAck(false);
	    raw.setIgnoreAndCheck(false);
	    raw.setSendBeforeAck(false);
	    raw.setByteSwapping(false);
	    
	   
	    protInfo.setTCPInfo(raw);
	    MainFrame mainFrameInstance = (MainFrame)MainFrame.getInstance();
	    // Flags the project as having unsaved changes before the model is written back.
	    mainFrameInstance.setSaved(false);
	    
	    // Writes back the same ProtocolInfo object read at the start, which now holds the new
	    // TCPInfo.
	    PSSEthernetModel.getSingleton().getProject().setProtocolInfo(protInfo);
	    return true;
	}

	/**
	 * disposes of the parent dialog -- without updating raw
	 * settings
	 */
	public void processCancelAction(){
	   // do nothing, just close the dialog
			getShell().dispose();
	}

	
	/**
	 * activated from help button
	 */
	public void processHelpAction(){
	   super.processHelpAction();
	}

	/**
	 * disposes of the parent dialog -- updating raw
	 * settings
	 */
	public void processOKAction(){
		// When validation fails the shell is kept, so the user can correct the field after
		// dismissing the warning.
		if (updateRawSettings())
		{
			getShell().dispose();
		}
	}
}
