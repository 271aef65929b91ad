/*
 * A modal settings dialog for the project's UDP byte-swapping option. createInputPane builds a
 * single full-width check box and sets it from the model's UDPInfo. The constructor disables the
 * box for hardware or read-only views or when the SERVICE state is set, then opens the dialog. OK
 * stores a new UDPInfo holding the box's state, marks the main frame unsaved and closes; Cancel
 * just closes.
 */
package com.dravera.ie.pssethernet.udp.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.ProtocolInfo;
import com.dravera.ie.pssethernet.model.project.UDPInfo;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class UDPSettings extends BaseDialog {
	private Button _byte;
	private GridLayout _layout;
	/**
	 * Constructor
	 * 
	 * @param parent Shell
	 */
	public UDPSettings(Shell parent) {
		super(parent,
 			  43104,
 			  PilzResourceManager.instance().getResourceString("UDP_SETTINGS_DIALOG_TITLE"), 
 			  (short)0, 
 			  true, 
 			  PilzResourceManager.instance().getResourceString("HELPTAG_DIALOG_UDP", false),
			  PilzResourceManager.instance().getResourceString("HELPLOCATION_DIALOG_UDP", false));

		// setReadOnly uses the check box created in createInputPane, so it must already exist
		// here; it is disabled before open() so the dialog appears locked from the start.
		if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly() || 
			PilzStateManager.getSoleInstance().getState("SERVICE").getState()) 
		{
			setReadOnly();
		}
	
		open();
	}
	  /**
	   * renders the panel used for collecting/editing UDP setup
	   * information.
	   *  
	   * @return Composite
	   */
	  public Composite createInputPane() {
			PilzButton byteS;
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
		    // Byte swapping input control
		    */
		     // define the checkbox with label
		    byteS = new PilzButton(getShell(), mainPanel, SWT.CHECK, "HELPTAG_RAW_BYTE_CHECK", "HELPLOCATION_RAW_BYTE_CHECK"); 
		    // The wrapper's underlying Button is kept so the selection can be set, read and
		    // disabled directly.
		    _byte = (Button)byteS.getControl();
		    _byte.setText(PilzResourceManager.instance().getResourceString("RAW_SETTINGS_CHECK_BYTE"));
		    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		    data.grabExcessHorizontalSpace = true; 
		    // Spanning both columns of the two-column grid gives the check box a row of its own.
		    data.horizontalSpan = 2; 
		    _byte.setLayoutData(data);

		    // Called only once _byte exists, since displayUDPSettings sets its selection.
		    displayUDPSettings();
		    return mainPanel;
	  }
	  
	protected void setButtonLayoutData(Button button) 
	{
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.heightHint = 23;
		int widthHint = 75;
		// Height is fixed at 23 and width is the larger of 75 and the preferred width, e.g. a
		// button that needs 90 pixels gets 90.
		data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);	
	}

	  /**
	   * Renders the byte swapping value
	   *
	   *
	   */
	  private void displayUDPSettings(){
		    UDPInfo udp  = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getUDPInfo();
		    _byte.setSelection(udp.getByteSwapping());
	  }
	
	  private void setReadOnly(){
		  _byte.setEnabled(false);
	  }
	  /**
 	   * updates the information in the project using the modified udp settings
	   * 
	   */
	private void updateUDPSettings() 
	{
		// A fresh UDPInfo replaces the stored one, so only byte swapping is taken from the dialog
		// and any other field keeps its new-object value.
		UDPInfo udp  = new UDPInfo();
		ProtocolInfo protInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo();
	    udp.setByteSwapping(_byte.getSelection());
		protInfo.setUDPInfo(udp);

	    MainFrame mainFrameInstance =  (MainFrame) MainFrame.getInstance();
	    // Marks the project as having unsaved changes.
	    mainFrameInstance.setSaved(false);
	    
	    // Writes back the same ProtocolInfo object read above, now holding the new UDPInfo.
	    PSSEthernetModel.getSingleton().getProject().setProtocolInfo(protInfo);
	}

	/**
	 * disposes of the parent dialog -- without updating udp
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
	 * disposes of the parent dialog -- updating udp
	 * settings
	 */
	public void processOKAction(){
		// There is nothing to validate, so OK always saves and closes.
		updateUDPSettings();
		getShell().dispose();
	}
}
