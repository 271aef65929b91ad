/*
 * Implements the SWT dialog that creates or edits one EthernetIP connection, using a details tab
 * and two direction tabs, originator to target and target to originator. Each constructor sets the
 * mode, fills the widgets through loadEthIPConnectionDetails and then calls open(). That method
 * uses the widget fields directly, so the panes built by createInputPane must already exist when
 * it runs. OK and Apply first run updateChanges, which checks the fields in a fixed order and
 * stops at the first failure. They then copy the widget values into an EthernetIPConnection
 * through setEthIPConnectionDetails. Shared listener instances enable Apply on any edit, select
 * text on focus, import hex files and refresh the production-inhibit fields when the tab changes.
 */
package com.dravera.ie.pssethernet.ethernetIPConnection.view;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIP.EthernetIPSettingsController;
import com.dravera.ie.pssethernet.ethernetIP.view.EthernetIPSettings;
import com.dravera.ie.pssethernet.ethernetIPConnection.EthIPConnectionController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class lets the user view the EthernetIP Connection Properties
 * 
 */

public class EthIPConnectionProperties extends BaseDialog{

	/**
	 * Selects the mode for the rest of the dialog. When true, loadEthIPConnectionDetails assigns a
	 * fresh connection number and processOK adds a new connection to the table tree. When false,
	 * the fields are filled from _ethernetIPConnection and processOK updates that same object.
	 */
	private boolean _isNewEthIPConnection = false;
	
	/**
	 * Holds the three tab pages. updateChanges switches it to the page of the first invalid field,
	 * and TabSelectionListener reads its current selection.
	 */
	private TabFolder _tab;
	private Text _configConnInstance;
	private Text _configData;
	private Text _number;
	private Text _name;
	private Text _targetIP;
	/**
	 * Its items are the IPSSEthernet timeout multiplier constants as decimal strings.
	 * setEthIPConnectionDetails parses the chosen text back with Integer.parseInt.
	 */
	private Combo _timeoutMultiplier;
	
	//Orig to target tab
	private Text _origToTargetProdInhibitTimeout;
	/**
	 * The two production-inhibit fields can be edited only when the transport trigger is not the
	 * cyclic entry. setOrigToTargetProdInhibitTimeout and setTargetToOrigProdInhibitTimeout apply
	 * that rule.
	 */
	private Text _targetToOrigProdInhibitTimeout;
	private Combo _transportTrigger;
	private Text _origToTargetConnType;
	private Text _origToTargetDataSize;
	private Button _origToTargetRunIdleHeader;
	private Text _origToTargetPacketRate;
	private Text _origToTargetAssemblyObject;
	private Text _origToTargetDataBlock;
	private Text _origToTargetDataWord;
	private Combo _origToTargetPriority;
	
	
	//Target to orig tab
	private Combo _targetToOrigConnType;
	private Text _targetToOrigDataSize;
	private Button _targetToOrigRunIdleHeader;
	private Text _targetToOrigPacketRate;
	private Text _targetToOrigAssemblyObject;
	private Text _targetToOrigDataBlock;
	private Text _targetToOrigDataWord;
	private Combo _targetToOrigPriority;
	
	/**
	 * In edit mode this is the caller's connection; processOK writes the values back into it and
	 * passes it to TableTreeController.updateEthIPConnection. In new mode it only carries the
	 * number shown in the number box, because processOK builds a separate connection object.
	 */
	private EthernetIPConnection _ethernetIPConnection;
	private int _jobId;
	
	/**
	 * Stays null in the new-connection constructor and is only assigned in the edit constructor.
	 * ComponentModifyListener and processApplyAction depend on that assignment.
	 */
	private Button _applyBtn;

	//Private Listeners 
	private TextFocusListener _textFocusListener;
	/**
	 * One instance serves the Import button and both data-block text boxes. Its handler acts only
	 * when the event source is the Import button.
	 */
	private SelListener _selectionListener;
	/**
	 * One instance is attached to most inputs. Any text change through it enables Apply once
	 * _applyBtn exists.
	 */
	private ComponentModifyListener _modifyListener;
	
	private boolean _isProjectReadOnly;
	/**
	 * Written by updateChanges on every validation run, so it reflects the target IP text as of
	 * the last OK or Apply.
	 */
	private boolean _isValidTargetIp;
	
	//Array of tab item
	private TabItem[] _details;
	private TabItem[] _originatorToTarget;
	private TabItem[] _targetToOriginator;
	private Button _importBtn;
	/**
	 * Set by copyDataFromFile to the file most recently chosen for import.
	 */
	private File _file;
	private String _fileData;
	private ArrayList _invalidStrings;
		
	/**
	 * Opens the dialog for a new EthernetIP connection
	 * @param parent
	 *            the shell 
	 */
	public EthIPConnectionProperties(Shell parent) {
		// Builds the dialog titled and help-tagged for a new connection. A fresh
		// EthernetIPConnection is created here only so loadEthIPConnectionDetails has an object to
		// store the next free connection number in.
		super(parent, 43104,
				PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DIALOG_TITLE_NEW"), (short) 0, true,
				PilzResourceManager.instance().getResourceString(
				"HELPTAG_NEW_ETHERNETIP_CONNECTION", false),
				PilzResourceManager.instance().getResourceString(
				"HELPLOCATION_NEW_ETHERNETIP_CONNECTION", false));
		// The mode flag must be set before loadEthIPConnectionDetails, which chooses between the
		// new-connection path and the edit path from it.
		_isNewEthIPConnection = true;
		_ethernetIPConnection = new EthernetIPConnection();
		
//		Loading Mode Information
	
		loadEthIPConnectionDetails();
		
		// Opened only after the widgets hold their initial values.
		open();
	}
	
	
	
	/**
	 * Opens the dialog for an existing connection. The passed object is edited in place when OK or
	 * Apply succeeds.
	 */
	public EthIPConnectionProperties(Shell parent, EthernetIPConnection ethIPConnection){
		super(parent, 43104,
				PilzResourceManager.instance().getResourceString(
					"ETHIP_CONNECTION_PROPERTIES_DIALOG_TITLE"), (short) 2, true,
					PilzResourceManager.instance().getResourceString(
					"HELPTAG_ETHIP_CONNECTION", false),
					PilzResourceManager.instance().getResourceString(
					"HELPLOCATION_ETHIP_CONNECTION", false));

		
		// The connection and the mode flag must be set before loading, because the edit path of
		// loadEthIPConnectionDetails reads every stored value from this object.
		_ethernetIPConnection = ethIPConnection;
		_isProjectReadOnly = false;
		_isNewEthIPConnection = false;
		//Loading Mode Information
		System.out.println("<ConnectionProperties.java> : Before loadConnectionDetails");
		loadEthIPConnectionDetails();
		System.out.println("<ConnectionProperties.java> : After loadConnectionDetails");
		// The Apply button is fetched only after loading. The many setText calls during loading
		// fire ComponentModifyListener, which skips enabling while _applyBtn is null. Apply is
		// then explicitly disabled, so it starts off until the user edits something.
		_applyBtn = (Button)_btnApply.getControl();
		_applyBtn.setEnabled(false);
		
		// If the project is read only or in service state, then disable the dialog
		if (TableTreeController.isViewingHardwareProject() || 
				TableTreeController.isViewingReadOnly() ||  
				PilzStateManager.getSoleInstance().getState("SERVICE").getState())
		{
			// The dialog becomes read-only when a hardware project or a read-only project is being
			// viewed, or when the SERVICE state is on. This happens after _applyBtn is set because
			// setReadOnly disables it.
			setReadOnly();
		}

		open();
	}

	/**
	 * Creates the Main Panel for the EthernetIP Connection Properties Dialog
	 * 
	 * @return the Control containing the Parent Panel for the Dialog
	 */
	public Composite createInputPane()
	{
		// The listener instances are created before any page is built, because every page-building
		// method attaches these same objects to its widgets.
		_textFocusListener = new TextFocusListener();
		_selectionListener = new SelListener();
		_modifyListener = new ComponentModifyListener();

		// Create the Main Content Pane
		Composite mainPanel = new Composite(getShell(), SWT.NONE);
	
		// Set the Layout for the Main Panel
		GridLayout gridLayout = new GridLayout();
		// Uses a default single-column grid that fills and grabs space in both directions, so the
		// tab folder can grow with the dialog.
		mainPanel.setLayout(gridLayout);
	
		// Main Panel should fill in both directions
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		mainPanel.setLayoutData(data);

		// Create the Main Tab of the Dialog
		createTab(mainPanel);

		// The caller receives the panel holding the whole tab folder.
		return mainPanel;
	}
	
	/**
	 * Creates the button pane holding the import button
	 * 
	 * @param group
	 *            the Parent control which will contain the button pane
	 * @return the Control containing the Button Pane
	 */
	public Composite createButtonPane(Group group) {

		// Lays out the Import button vertically in the rightmost column of the config-data group,
		// with a 6-pixel right margin and 6-pixel spacing.
		Composite buttonBar = new Composite(group, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.marginLeft = 0;
		rowLayout.marginRight = 6;
		rowLayout.spacing = 6;
		buttonBar.setLayout(rowLayout);

		//Create the Import Button
		PilzButton importButton = new PilzButton(getShell(), 
				buttonBar, SWT.PUSH, "HELPTAG_MODBUS_IMPORT_BUTTON", 
				"HELPLOCATION_MODBUS_IMPORT_BUTTON");
		// The wrapped SWT Button is kept in _importBtn. SelListener compares event sources against
		// it, and setReadOnly disables it.
		_importBtn = (Button) importButton.getControl();
		_importBtn.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_IMPORT"));
		_importBtn.setFocus();
		setButtonLayoutData(_importBtn);
		_importBtn.addSelectionListener( _selectionListener );
		

		// In the SERVICE state hex import is blocked even when the rest of the dialog stays
		// editable.
		if (PilzStateManager.getSoleInstance().getState("SERVICE").getState())
		{
			_importBtn.setEnabled(false);
		}
		return buttonBar;
	}

	
	/**
	 * Sets the Layout data for the buttons used in the dialog
	 */
	protected void setButtonLayoutData(Button button) {
		// Fixes the height at 23 pixels and uses the larger of 75 pixels and the button's
		// preferred width. For example, a preferred width of 60 gives 75, and a preferred width of
		// 90 keeps 90, so long labels are not clipped.
		RowData data = new RowData();
		data.height = 23;
		int width = 75;
		data.width = Math.max(width, button.computeSize(SWT.DEFAULT,
				SWT.DEFAULT, true).x);
		button.setLayoutData(data);
	}

	/**
	 * Creates the Details tab page
	 * 
	 * @param tab
	 *            the Parent control which will contain the panel
	 * @return the Control containing the Details Panel
	 */
	private Composite createDetailsPage(TabFolder tab)
	{
		// Create the Main Panel
		Composite panel = new Composite(tab, SWT.NONE);
		// Builds the details page as a two-column grid of label and input pairs, followed by a
		// config-data group spanning both columns.
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData(data);

		// Main Panel Layout should have 12 height and width
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.numColumns = 2;

		//CONNECTION NUMBER
		Label numberLabel = new Label(panel, SWT.NONE);
		numberLabel.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_NUMBER"));
		PilzText number = new PilzText(getShell(), 
				panel, SWT.BORDER, 
				"HELPTAG_CONNECTION_NUMBER_TEXT", "HELPLOCATION_CONNECTION_NUMBER_TEXT");
		// The number box is filled and disabled by loadEthIPConnectionDetails in both modes, so
		// the user never edits the connection number.
		_number = (Text) number.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_number.setLayoutData(data);

		//CONNECTION NAME
		Label nameLabel = new Label(panel, SWT.NONE);
		nameLabel.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_NAME"));
		PilzText name = new PilzText(getShell(), 
				panel, SWT.BORDER, 
				"HELPTAG_CONNECTION_NAME_TEXT", "HELPLOCATION_CONNECTION_NAME_TEXT");
		_name = (Text) name.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_name.setLayoutData(data);

		// TARGET IP ADDRESS
		Label targetIPLabel = new Label(panel, SWT.NONE);
		targetIPLabel.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_TARGET_IP"));
		PilzText targetIPTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_COMBO", 
				"HELPLOCATION_CONNECTION_NUMBER_COMBO");
		_targetIP = (Text) targetIPTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetIP.setLayoutData(data);
		// The text is set after the modify listener is attached. At creation time _applyBtn is
		// still null, so this does not enable Apply.
		_targetIP.addModifyListener( _modifyListener );
				
		// Pre-fills the target IP with the project's own IP address. In edit mode
		// loadEthIPConnectionDetails overwrites it with the stored address.
		_targetIP.setText(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getIPAddress());
		
		Label transportTriggerLbl = new Label(panel, SWT.NONE);
		transportTriggerLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER"));
		PilzCombo transportTriggerCombo = new PilzCombo(getShell(), 
				panel, SWT.BORDER, 
				"HELPTAG_CONNECTION_NUMBER_TEXT", 
				"HELPLOCATION_CONNECTION_NUMBER_TEXT");
		// Offers cyclic and change-of-state and defaults to cyclic. This widget must exist before
		// the two direction pages are built, because their production-inhibit setup reads its
		// text.
		_transportTrigger =(Combo)transportTriggerCombo.getControl();
		_transportTrigger.setItems(new String[] {
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER_CYCLIC"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER_CHANGE_OF_STATE")});
		_transportTrigger.setText(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER_CYCLIC"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_transportTrigger.setLayoutData(data);
		_transportTrigger.addModifyListener( _modifyListener );
		
	  //TIMEOUT MULTIPLIER 
		Label timeoutMultiplierLbl = new Label(panel, SWT.NONE);
		timeoutMultiplierLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_TIMEOUT_MULTIPLIER"));
		PilzCombo timeoutMultiplierCombo = new PilzCombo(getShell(), 
				panel, SWT.BORDER, 
				"HELPTAG_CONNECTION_NUMBER_TEXT", 
				"HELPLOCATION_CONNECTION_NUMBER_TEXT");
		_timeoutMultiplier =(Combo)timeoutMultiplierCombo.getControl();
		_timeoutMultiplier.setItems(new String[] {String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_4),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_8),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_16),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_32),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_64),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_128),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_256),
												  String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_512)});
		// The default multiplier is the TIMEOUT_MULTIPLIER_16 entry of the list above.
		_timeoutMultiplier.setText(String.valueOf(IPSSEthernet.TIMEOUT_MULTIPLIER_16));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_timeoutMultiplier.setLayoutData(data);
		_timeoutMultiplier.addModifyListener( _modifyListener );
		
		//NUMBER TO CONFIG ASSEMBLY INSTANCE.
		Label configConnInstanceLabel = new Label(panel, SWT.NONE);
		configConnInstanceLabel.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_CONFIGURE_CONNECTION"));
		PilzText configConnInstanceTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_IP_TEXT", 
				"HELPLOCATION_CONNECTION_IP_TEXT");
		_configConnInstance = (Text) configConnInstanceTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Input is capped at 15 characters. updateChanges checks the content, and
		// setEthIPConnectionDetails parses the untrimmed text as an integer.
		_configConnInstance.setTextLimit(15);
		_configConnInstance.setLayoutData(data);
		_configConnInstance.addFocusListener( _textFocusListener );
		_configConnInstance.addModifyListener( _modifyListener );
		
		// Create the Config Data Panel
		Composite configDataPanel = new Composite(panel, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		configDataPanel.setLayoutData(data);

		layout = new GridLayout();
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		configDataPanel.setLayout(layout);
		
		//		Create the Config Data Group
		Group configDataGroup = new Group(configDataPanel, SWT.NONE);
		layout = new GridLayout();
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		layout.numColumns = 4;
		configDataGroup.setLayout(layout);
		configDataGroup.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_CONFIG_DATA"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		configDataGroup.setLayoutData(data);
		
//		CONFIG DATA
		PilzText configureDataTxt = new PilzText(getShell(), 
				configDataGroup, SWT.BORDER|SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL,
				"HELPTAG_CONNECTION_PORT_TEXT", "HELPLOCATION_CONNECTION_PORT_TEXT");
		// The config-data box spans 3 of the group's 4 columns and 14 rows with a 65-pixel height
		// hint. The fourth column is left for the Import button pane added just below.
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 3;
		data.verticalSpan=14;
		data.heightHint = 65;
		_configData = (Text) configureDataTxt.getControl();
		_configData.setLayoutData(data);
		_configData.addFocusListener( _textFocusListener );
		_configData.addModifyListener( _modifyListener );
		
		//      Import Button
		createButtonPane(configDataGroup);

		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;

		return panel;
	}
	
	/**
	 * Creates the Originator to Target tab page
	 * 
	 * @param tab
	 *            the Parent control which will contain the panel
	 * @return the Control containing the Originator to Target Panel
	 */
	private Composite createOriginToTargetPage(TabFolder tab)
	{
		// Create the Main Panel
		Composite panel = new Composite(tab, SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData(data);

		// Main Panel Layout should have 12 height and width
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.numColumns = 2;

		// ----------------------------------------------------Connection Type
		Label origToTargetconnTypeLabel = new Label(panel, SWT.NONE);
		origToTargetconnTypeLabel.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_CONN_TYPE"));
		PilzText origToTargetconnTypeTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NAME_TEXT", 
				"HELPLOCATION_CONNECTION_NAME_TEXT");
		// The originator-to-target connection type is shown but never editable, and it starts as
		// point-to-point. The target-to-originator page uses a selectable combo instead.
		_origToTargetConnType = (Text) origToTargetconnTypeTxt.getControl();
		_origToTargetConnType.setEditable(false);
		_origToTargetConnType.setText(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_TYPE_POINT_TO_POINT"));

		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_origToTargetConnType.setLayoutData(data);

		//DATA SIZE -- 
		Label origToTargetDataSizeLbl = new Label(panel, SWT.NONE);
		origToTargetDataSizeLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DATA_SIZE"));
		PilzText origToTargetDataSizeTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_COMBO", 
				"HELPLOCATION_CONNECTION_NUMBER_COMBO");
		_origToTargetDataSize = (Text) origToTargetDataSizeTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_origToTargetDataSize.setLayoutData(data);

		_origToTargetDataSize.addModifyListener( _modifyListener );
		// Initial defaults for a new connection are data size 0 and packet rate 100, while the
		// assembly object and data word start at 0. In edit mode loadEthIPConnectionDetails
		// replaces all of them.
		_origToTargetDataSize.setText("0");

		//PACKET RATE
		Label origToTargetPacketRateLbl = new Label(panel, SWT.NONE);
		origToTargetPacketRateLbl.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_PACKET_RATE"));
		PilzText origToTargetPacketRateTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_TEXT", 
				"HELPLOCATION_CONNECTION_NUMBER_TEXT");
		_origToTargetPacketRate = (Text) origToTargetPacketRateTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_origToTargetPacketRate.setLayoutData(data);

		_origToTargetPacketRate.addModifyListener( _modifyListener );
		_origToTargetPacketRate.setText("100");

		//TIMEOUT MESSAGE 
		Label _origToTargetProdInhibitTimeoutLabel = new Label(panel, SWT.NONE);
		_origToTargetProdInhibitTimeoutLabel.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_TIMEOUT"));
		PilzText timeoutTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_TEXT", 
				"HELPLOCATION_CONNECTION_NUMBER_TEXT");
		_origToTargetProdInhibitTimeout = (Text) timeoutTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_origToTargetProdInhibitTimeout.setLayoutData(data);

		_origToTargetProdInhibitTimeout.addModifyListener( _modifyListener );
		// Applies the cyclic/change-of-state rule once at build time. With the default cyclic
		// trigger the field starts empty and read-only.
		setOrigToTargetProdInhibitTimeout();
		
		//ASSEMBLY OBJECT TEXT BOX
		Label origToTargetAssemblyObjectLbl = new Label(panel, SWT.NONE);
		origToTargetAssemblyObjectLbl.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_ASSEMBLY_OBJECT"));
		PilzText origToTargetAssemblyObjectTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_IP_TEXT", 
				"HELPLOCATION_CONNECTION_IP_TEXT");
		_origToTargetAssemblyObject = (Text) origToTargetAssemblyObjectTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Same 15-character cap as the config instance box; the value is later parsed as an
		// integer.
		_origToTargetAssemblyObject.setTextLimit(15);
		_origToTargetAssemblyObject.setLayoutData(data);

		_origToTargetAssemblyObject.addFocusListener( _textFocusListener );
		_origToTargetAssemblyObject.addModifyListener( _modifyListener );
		_origToTargetAssemblyObject.setText("0");
		
		
		//DATA BLOCK
		Label assignedDataBlockLbl = new Label(panel, SWT.NONE);
		assignedDataBlockLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DATA_BLOCK"));
		PilzText assignedDataBlockTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, 
				"HELPTAG_CONNECTION_PROTOCOL_COMBO", 
				"HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
		// The data block is display-only. It is filled from EthernetIPSettingsController here and
		// from the project's originator data blocks in loadEthIPConnectionDetails. It changes
		// otherwise only through the EthernetIPSettings dialog that updateChanges can open.
		_origToTargetDataBlock = (Text) assignedDataBlockTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		_origToTargetDataBlock.setLayoutData(data);        
		_origToTargetDataBlock.addSelectionListener(_selectionListener);
		_origToTargetDataBlock.addModifyListener( _modifyListener );
		_origToTargetDataBlock.setEditable(false);
		
		// The preset is skipped when the controller has no value, which leaves the box empty until
		// loading fills it.
		if(EthernetIPSettingsController.getOrigToTargetDataBlockValue() != null)
			_origToTargetDataBlock.setText(EthernetIPSettingsController.getOrigToTargetDataBlockValue());


		// DATA WORD TEXT BOX
		Label assignedDataWordLbl = new Label(panel, SWT.NONE);
		assignedDataWordLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DATA_WORD"));
		PilzText assignedDataWordTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_PORT_TEXT", 
				"HELPLOCATION_CONNECTION_PORT_TEXT");
		_origToTargetDataWord = (Text) assignedDataWordTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_origToTargetDataWord.setLayoutData(data);
		_origToTargetDataWord.addFocusListener( _textFocusListener );
		_origToTargetDataWord.addModifyListener( _modifyListener );
		_origToTargetDataWord.setText("0");			
		
		//PRIORITY
		Label origToTargetPriorityLbl = new Label(panel, SWT.NONE);
		origToTargetPriorityLbl.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_PRIORITY"));
		PilzCombo origToTargetPriorityCombo = new PilzCombo(getShell(), 
				panel, SWT.BORDER|SWT.READ_ONLY, 
				"HELPTAG_CONNECTION_PROTOCOL_COMBO", 
				"HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
		// Read-only combo with four priorities, defaulting to scheduled. setEthIPConnectionDetails
		// stores the displayed text, not an index.
		_origToTargetPriority =(Combo)origToTargetPriorityCombo.getControl();
		_origToTargetPriority.setItems(new String[] {
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_LOW"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_SCHEDULED"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_HIGH"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_URGENT")});
		_origToTargetPriority.setText(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_SCHEDULED"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_origToTargetPriority.setLayoutData(data);
		
		
		// RUN TO IDLE HEADER
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		// The run/idle header checkbox appears only on this page. setEthIPConnectionDetails stores
		// its state as the target-in header, and the target-out header is always set to false.
		_origToTargetRunIdleHeader = new Button(panel, SWT.CHECK);
		_origToTargetRunIdleHeader.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_RUN_IDLE_HEADER"));
		_origToTargetRunIdleHeader.setLayoutData(data);
		
		return panel;
	}
	
	/**
	 * Reads the current transport trigger. If it equals the cyclic resource string, the
	 * originator-to-target inhibit timeout is cleared and made read-only; otherwise it is made
	 * editable again. It runs when the page is built and whenever this tab is selected, so
	 * changing the trigger takes effect on the next tab switch.
	 */
	public void setOrigToTargetProdInhibitTimeout(){
		if (_transportTrigger.getText().equals(
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER_CYCLIC"))){
			_origToTargetProdInhibitTimeout.setText("");
			_origToTargetProdInhibitTimeout.setEditable(false);
		}
		else {
			_origToTargetProdInhibitTimeout.setEditable(true);
		}
	}
	
	/**
	 * Creates the Target to Originator tab page
	 * 
	 * @param tab
	 *            the Parent control which will contain the panel
	 * @return the Control containing the Target to Originator Panel
	 */
	private Composite createTargetToOriginPage(TabFolder tab){
		// Mirrors the originator-to-target page for the opposite direction. It differs in offering
		// a selectable point-to-point/multicast connection type and in having no run/idle header
		// checkbox.
		Composite panel = new Composite(tab, SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData(data);

		// Main Panel Layout should have 12 height and width
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.numColumns = 2;

		//CONNECTION TYPE
		Label targetToOrigconnTypeLabel = new Label(panel, SWT.NONE);
		targetToOrigconnTypeLabel.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_CONN_TYPE"));
		PilzCombo targetToOrigConnTypeCombo = new PilzCombo(getShell(), 
				panel, SWT.BORDER | SWT.READ_ONLY, 
				"HELPTAG_CONNECTION_PROTOCOL_COMBO", 
				"HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
		_targetToOrigConnType = (Combo) targetToOrigConnTypeCombo.getControl();
		_targetToOrigConnType.setItems(new String[] {
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_TYPE_POINT_TO_POINT"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_TYPE_MULTICAST")});
		_targetToOrigConnType.setText(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_TYPE_POINT_TO_POINT"));
		
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_targetToOrigConnType.setLayoutData(data);

		//DATA SIZE 
		Label targetToOriginDataSizeLbl = new Label(panel, SWT.NONE);
		targetToOriginDataSizeLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DATA_SIZE"));
		PilzText targetToOriginDataSizeTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_COMBO", 
				"HELPLOCATION_CONNECTION_NUMBER_COMBO");
		_targetToOrigDataSize = (Text) targetToOriginDataSizeTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetToOrigDataSize.setLayoutData(data);

		_targetToOrigDataSize.addModifyListener( _modifyListener );
		// Same defaults as the other direction: size 0 and packet rate 100, with the assembly
		// object and data word at 0 set below.
		_targetToOrigDataSize.setText("0");

		//PACKET RATE
		Label targetToOrigPacketRateLbl = new Label(panel, SWT.NONE);
		targetToOrigPacketRateLbl.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_PACKET_RATE"));
		PilzText targetToOrigPacketRateTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_TEXT", 
				"HELPLOCATION_CONNECTION_NUMBER_TEXT");
		_targetToOrigPacketRate = (Text) targetToOrigPacketRateTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetToOrigPacketRate.setLayoutData(data);

		_targetToOrigPacketRate.addModifyListener( _modifyListener );
		_targetToOrigPacketRate.setText("100");

		//TIMEOUT MESSAGE 
		Label _targetToOrigTimeoutLabel = new Label(panel, SWT.NONE);
		_targetToOrigTimeoutLabel.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_TIMEOUT"));
		PilzText timeoutTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_NUMBER_TEXT", 
				"HELPLOCATION_CONNECTION_NUMBER_TEXT");
		_targetToOrigProdInhibitTimeout = (Text) timeoutTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetToOrigProdInhibitTimeout.setLayoutData(data);
		
		_targetToOrigProdInhibitTimeout.addModifyListener( _modifyListener );
		// Needs _transportTrigger from the details page, which createTab builds first.
		setTargetToOrigProdInhibitTimeout();
		
		//ASSEMBLY OBJECT TEXT BOX
		Label targetToOrigAssemblyObjectLbl = new Label(panel, SWT.NONE);
		targetToOrigAssemblyObjectLbl.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_ASSEMBLY_OBJECT"));
		PilzText targetToOrigAssemblyObjectTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_IP_TEXT", 
				"HELPLOCATION_CONNECTION_IP_TEXT");
		_targetToOrigAssemblyObject = (Text) targetToOrigAssemblyObjectTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetToOrigAssemblyObject.setTextLimit(15);
		_targetToOrigAssemblyObject.setLayoutData(data);

		_targetToOrigAssemblyObject.addFocusListener( _textFocusListener );
		_targetToOrigAssemblyObject.addModifyListener( _modifyListener );
		_targetToOrigAssemblyObject.setText("0");
		
		
		//DATA BLOCK
		Label assignedDataBlockLbl = new Label(panel, SWT.NONE);
		assignedDataBlockLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DATA_BLOCK"));
		PilzText assignedDataBlockTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, 
				"HELPTAG_CONNECTION_PROTOCOL_COMBO", 
				"HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
		_targetToOrigDataBlock = (Text) assignedDataBlockTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		_targetToOrigDataBlock.setLayoutData(data);
		
		_targetToOrigDataBlock.addSelectionListener(_selectionListener);
		_targetToOrigDataBlock.addModifyListener( _modifyListener );
		_targetToOrigDataBlock.setEditable(false);
		
		// Pre-filled only when the settings controller has a target-to-originator block value.
		if(EthernetIPSettingsController.getTargetToOrigDataBlockValue() != null){
			_targetToOrigDataBlock.setText(EthernetIPSettingsController.getTargetToOrigDataBlockValue());
		}

		//DATA WORD TEXT BOX
		Label assignedDataWordLbl = new Label(panel, SWT.NONE);
		assignedDataWordLbl.setText(PilzResourceManager.instance().getResourceString(
				"ETHIP_CONNECTION_PROPERTIES_DATA_WORD"));
		PilzText assignedDataWordTxt = new PilzText(getShell(), 
				panel, SWT.BORDER, "HELPTAG_CONNECTION_PORT_TEXT", 
				"HELPLOCATION_CONNECTION_PORT_TEXT");
		_targetToOrigDataWord = (Text) assignedDataWordTxt.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetToOrigDataWord.setLayoutData(data);
		_targetToOrigDataWord.addFocusListener( _textFocusListener );
		_targetToOrigDataWord.addModifyListener( _modifyListener );
		_targetToOrigDataWord.setText("0");
		
		//PRIORITY
		Label targetToOrigPriorityLbl = new Label(panel, SWT.NONE);
		targetToOrigPriorityLbl.setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_PRIORITY"));
		PilzCombo targetToOrigPriority = new PilzCombo(getShell(), 
				panel, SWT.BORDER | SWT.READ_ONLY, 
				"HELPTAG_CONNECTION_PROTOCOL_COMBO", 
				"HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
		_targetToOrigPriority = (Combo) targetToOrigPriority.getControl();
		_targetToOrigPriority.setItems(new String[] {
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_LOW"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_SCHEDULED"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_HIGH"),
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_URGENT")});
		_targetToOrigPriority.setText(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_CONN_PRIORITY_SCHEDULED"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		_targetToOrigPriority.setLayoutData(data);
		return panel;
		
	}
	
	/**
	 * Same rule as setOrigToTargetProdInhibitTimeout, applied to the target-to-originator inhibit
	 * timeout. A cyclic trigger clears and locks the field, and any other trigger unlocks it
	 * without changing its text.
	 */
	public void setTargetToOrigProdInhibitTimeout(){
		if (_transportTrigger.getText().equals(
				PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER_CYCLIC"))){
			_targetToOrigProdInhibitTimeout.setText("");
			_targetToOrigProdInhibitTimeout.setEditable(false);
		}
		else {
			_targetToOrigProdInhibitTimeout.setEditable(true);
		}
	
	}
	
	// Create the Tab
	private void createTab(Composite panel)
	{
		// Initialize the EthernetIP Connection Tab
		_tab = new TabFolder(panel, SWT.NONE);
		// Single-element arrays so that TabFolder.setSelection(TabItem[]) can be called with them
		// directly.
		_details = new TabItem[1];
		_originatorToTarget = new TabItem[1];
		_targetToOriginator = new TabItem[1];
		
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.widthHint = 450;
		// The folder takes a 450-pixel width hint and spans 3 columns. TabSelectionListener is
		// attached here so tab switches re-evaluate the production-inhibit fields.
		data.horizontalSpan = 3;
		_tab.setLayoutData(data);
		_tab.addSelectionListener(new TabSelectionListener());
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 6;
		layout.marginHeight = 6;
		layout.marginWidth = 6;
		_tab.setLayout(layout);
		
		// ------------------------------------ 1.Create the Details Tab ----------------
		_details[0] = new TabItem(_tab, SWT.NONE, 0);
		_details[0].setText(PilzResourceManager.instance().getResourceString(
		"ETHIP_CONNECTION_PROPERTIES_TAB1_TITLE"));
		// The details page must be created before the two direction pages, because their
		// inhibit-timeout setup reads _transportTrigger. The explicit indexes 0, 1 and 2 fix the
		// tab order.
		Composite detailsPanel = createDetailsPage(_tab);
		_details[0].setControl(detailsPanel);
		// ------------------------------------ 1.Create the Details Tab Finished -------
		
		// ------------------------------------ 2.OriginatorToTarget Tab ----------------
		_originatorToTarget[0] = new TabItem(_tab, SWT.NONE, 1);
		_originatorToTarget[0].setText(PilzResourceManager.instance()
				.getResourceString("ETHIP_CONNECTION_PROPERTIES_TAB2_TITLE"));
		Composite originToTargetPanel = createOriginToTargetPage(_tab);
		_originatorToTarget[0].setControl(originToTargetPanel);
		// ------------------------------------ 2.OriginatorToTarget Tab Finished -------

		// ------------------------------------ 3.TargetToOriginator Tab ----------------
		_targetToOriginator[0] = new TabItem(_tab, SWT.NONE, 2);
		_targetToOriginator[0].setText(PilzResourceManager.instance()
				.getResourceString("ETHIP_CONNECTION_PROPERTIES_TAB3_TITLE"));
		Composite targetToOriginPanel = createTargetToOriginPage(_tab);
		_targetToOriginator[0].setControl(targetToOriginPanel);
		// ------------------------------------ 3.TargetToOriginator Tab Finished ------- 
		
		_name.setFocus();
		if (_isProjectReadOnly)
		{
			setReadOnly();
		}
	}

	
	private void validatePSSParameters()
	{
	}
	/**
	 * Fills the widgets for the current mode. In edit mode every field is copied from
	 * _ethernetIPConnection. Numbers are converted with String.valueOf, and the two data blocks
	 * come from the project's originator data blocks: DataOUT goes to originator to target and
	 * DataIN goes to target to originator. In new mode only the connection number and, when the
	 * project has EthernetIP info, the two data blocks are set. All other fields keep their page
	 * defaults.
	 */
	private void loadEthIPConnectionDetails() {
		if(!_isNewEthIPConnection){
			_number.setText(String.valueOf(_ethernetIPConnection.getEthernetIPConnectionNumber()));
			_number.setEnabled(false);
			_name.setText(_ethernetIPConnection.getName());
			_targetIP.setText(_ethernetIPConnection.getIPAddress());
			_transportTrigger.setText(_ethernetIPConnection.getTransportTrigger());
			_timeoutMultiplier.setText(String.valueOf(_ethernetIPConnection.getTimeOutMultiplier()));
			_configConnInstance.setText(String.valueOf(_ethernetIPConnection.getTargetConfigAssembly()));
			_configData.setText(_ethernetIPConnection.getConfigData());
			
			_origToTargetConnType.setText(_ethernetIPConnection.getOTConnectionType());
			_origToTargetDataSize.setText(String.valueOf(_ethernetIPConnection.getTargetInDataSize()));
			_origToTargetRunIdleHeader.setSelection(_ethernetIPConnection.getTargetInRunIdleHeader());
			_origToTargetPacketRate.setText(String.valueOf(_ethernetIPConnection.getOTDataRate()));
			_origToTargetProdInhibitTimeout.setText(String.valueOf(_ethernetIPConnection.getOTInhibitInterval()));
			_origToTargetAssemblyObject.setText(String.valueOf(_ethernetIPConnection.getTargetInAssembly()));
			// In edit mode this reads the EthernetIP info without a null check, unlike the
			// new-connection branch below.
			_origToTargetDataBlock.setText(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo()
					.getOriginatorDataBlocks().getFirstDBDataOUT());
			
			_origToTargetDataWord.setText(String.valueOf(_ethernetIPConnection.getInDataBlockOffset()));
			_origToTargetPriority.setText(String.valueOf(_ethernetIPConnection.getOTPriority()));
			_origToTargetRunIdleHeader.setSelection(_ethernetIPConnection.getTargetInRunIdleHeader());
			
			_targetToOrigConnType.setText(String.valueOf(_ethernetIPConnection.getTOConnectionType()));
			_targetToOrigDataSize.setText(String.valueOf(_ethernetIPConnection.getTargetOutDataSize()));
			_targetToOrigPacketRate.setText(String.valueOf(_ethernetIPConnection.getTODataRate()));
			_targetToOrigProdInhibitTimeout.setText(String.valueOf(_ethernetIPConnection.getTOInhibitInterval()));
			_targetToOrigAssemblyObject.setText(String.valueOf(_ethernetIPConnection.getTargetOutAssembly()));
			_targetToOrigDataBlock.setText(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo()
					.getOriginatorDataBlocks().getFirstDBDataIN());
			
			_targetToOrigDataWord.setText(String.valueOf(_ethernetIPConnection.getOutDataBlockOffset()));
			_targetToOrigPriority.setText(String.valueOf(_ethernetIPConnection.getTOPriority()));

		}else{
			// Takes the next free number from EthIPConnectionController and stores it on the
			// placeholder connection so the number box can display it.
			int nextAvailethIPConnNum = EthIPConnectionController.getNextAvailableEthIPConnectionNumber();
			System.out.println("<loadConnectionDetails> : New EthernetIP Connection ethIPConn is : " +
					nextAvailethIPConnNum);
			_ethernetIPConnection.setEthernetIPConnectionNumber(nextAvailethIPConnNum);
			_number.setText(String.valueOf(_ethernetIPConnection.getEthernetIPConnectionNumber()));
			_number.setEnabled(false);
			
			// Both data-block preset steps are skipped when the project has no EthernetIP info,
			// leaving whatever the page builder put there.
			if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() != null){
				_origToTargetDataBlock.setText(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo()
						.getOriginatorDataBlocks().getFirstDBDataOUT()); 	
			}
			
			if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() != null){
				_targetToOrigDataBlock.setText(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo()
						.getOriginatorDataBlocks().getFirstDBDataIN()); 	
			}
		}
	}


	private void validateGui(String protocol) {
	}
	
	private void disableParameterComponents() {
	}
	
	
	/**
	 * Validates the User Controls in the Dialog
	 */
	private boolean updateChanges(){
		// Validates every field up front and then reports only the first failure, in the order
		// name, target IP, config instance, config data, the originator-to-target fields, and the
		// target-to-originator fields. Each failure shows a warning box, switches to the field's
		// tab, selects and focuses the field, and returns false. True means every check passed and
		// the values can be parsed by setEthIPConnectionDetails.
		boolean isValidName = 
			EthIPConnectionController.isValidConnectionName(_name.getText().trim());
		_isValidTargetIp = 
			CommonGUIController.isValidIP(_targetIP.getText().trim());
		
		EthIPConnectionController.isValidConfigConnInstance(_configConnInstance.getText().trim());
		
		EthIPConnectionController.isValidTimeoutMultiplier(_timeoutMultiplier.getText().trim());
		//OT
		boolean isValidOrigToTargetDataSize = 
			EthIPConnectionController.isValidDataSize(_origToTargetDataSize.getText().trim());
		boolean isValidOrigToTargetPacketRate = 
			EthIPConnectionController.isValidPacketRate(_origToTargetPacketRate.getText().trim());
		boolean isValidOrigToTargetAssemblyObject =  
			EthIPConnectionController.isValidAssemblyObject(_origToTargetAssemblyObject.getText().trim());
		boolean isValidOrigToTargetDataBlock = 
			EthIPConnectionController.isValidDataBlock(_origToTargetDataBlock.getText().trim());
		boolean isValidOrigToTargetDataWord = 
			EthIPConnectionController.isValidDataWord(_origToTargetDataWord.getText().trim());
		EthIPConnectionController.isValidPriority(_origToTargetPriority.getText().trim());
		
		//TO
		boolean isValidTargetToOrigDataSize = 
			EthIPConnectionController.isValidDataSize(_targetToOrigDataSize.getText().trim());
		boolean isValidTargetToOrigPacketRate = 
			EthIPConnectionController.isValidPacketRate(_targetToOrigPacketRate.getText().trim());
		
		boolean isValidTargetToOrigAssemblyObject =  
			EthIPConnectionController.isValidAssemblyObject(_targetToOrigAssemblyObject.getText().trim());
		boolean isValidTargetToOrigDataBlock =  
			EthIPConnectionController.isValidDataBlock(_targetToOrigDataBlock.getText().trim());
		boolean isValidTargetToOrigDataWord = 
			EthIPConnectionController.isValidDataWord(_targetToOrigDataWord.getText().trim());
		EthIPConnectionController.isValidPriority(_targetToOrigPriority.getText().trim());
		
		
		// The production-inhibit timeouts default to valid. They are checked only when the
		// transport trigger equals the change-of-state resource string, because under cyclic
		// triggering the fields are cleared and locked.
		boolean isValidOrigToTargetProdInhibitTimeout = true;
		boolean isValidTargetToOrigProdInhibitTimeout = true;
		
		// Config data is validated untrimmed. On failure the controller's getInvalidStrings
		// supplies the entries quoted in the message below.
		boolean isValidConfigData = 
			EthIPConnectionController.validateConfigData(_configData.getText());
		

		System.out.println("_transportTrigger.getText() : "+_transportTrigger.getText());
		System.out.println("PilzResourceManager.instance().getResourceString()"+PilzResourceManager.instance().getResourceString("ETHIP_TRANSPORT_TRIGGER_CHANGE_OF_STATE"));
		if((_transportTrigger.getText().equals(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_PROPERTIES_TRANSPORT_TRIGGER_CHANGE_OF_STATE")))){
			isValidOrigToTargetProdInhibitTimeout = 
				EthIPConnectionController.isValidProductionInhibitTimeout(_origToTargetProdInhibitTimeout.getText().trim()); 
			isValidTargetToOrigProdInhibitTimeout = 
				EthIPConnectionController.isValidProductionInhibitTimeout(_targetToOrigProdInhibitTimeout.getText().trim());
		}
		
		System.out.println("<EthIPConnectionProperties.java> : updateChanges");
		
		//LIST OF VALIDATIONS
		if (!isValidName){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_ETHIP_CONN_NAME"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_details);
			_name.selectAll();
			_name.setFocus();
			return false;
		}	
		if (!_isValidTargetIp){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_IP_ADDRESS"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_details);
			_targetIP.selectAll();
			_targetIP.setFocus();
			return false;
		}
		if (!EthIPConnectionController.isValidConfigConnInstance(_configConnInstance.getText())){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_CONFIG_CONN_INSTANCE"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_details);
			_configConnInstance.selectAll();
			_configConnInstance.setFocus();
			return false;
		}	
		if (!isValidConfigData){
			// Joins the invalid entries with ", " and adds no separator after the last one. For
			// example, a list of "x" and "y" yields "x, y", and the message then ends with "." and
			// a prompt string.
			String stringofInvalidStrings = "";
			ArrayList invalidStrings = EthIPConnectionController.getInvalidStrings();
			for(int i=0;i<invalidStrings.size();i++){
				stringofInvalidStrings += invalidStrings.get(i);
				if(i<invalidStrings.size()-1){
					stringofInvalidStrings += ", ";
				}
			}
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_CONFIG_DATA")+stringofInvalidStrings+
					"."+ PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_CONFIG_DATA_PROMPT"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_details);
			_configData.selectAll();
			_configData.setFocus();
			return false;
		}

		if (!isValidOrigToTargetDataSize){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_DATA_SIZE"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_originatorToTarget);
			_origToTargetDataSize.selectAll();
			_origToTargetDataSize.setFocus();
			return false;
		}

		if (!isValidOrigToTargetPacketRate){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_PACKET_RATE"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_originatorToTarget);
			_origToTargetPacketRate.selectAll();
			_origToTargetPacketRate.setFocus();
			return false;
		}
		if (!isValidOrigToTargetProdInhibitTimeout){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_PROD_INHIBIT_TIMEOUT"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_originatorToTarget);
			// The field is made editable before focusing it, because under a cyclic trigger it may
			// have been locked. This lets the user enter a value.
			_origToTargetProdInhibitTimeout.setEditable(true);
			_origToTargetProdInhibitTimeout.selectAll();
			_origToTargetProdInhibitTimeout.setFocus();
			return false;
		}
		if (!isValidOrigToTargetAssemblyObject){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_ASSEMBLY_OBJECT"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_originatorToTarget);
			_origToTargetAssemblyObject.selectAll();
			_origToTargetAssemblyObject.setFocus();
			return false;
		}
		
		// Unlike the other checks this asks yes or no. Yes opens an EthernetIPSettings dialog,
		// whose activateDataBlockOut receives both data-block boxes. Either answer still returns
		// false, so OK or Apply must be pressed again to re-validate.
		if (!isValidOrigToTargetDataBlock){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_DATA_BLOCK_OUT"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			int result = msgDialog.open();
			_tab.setSelection(_originatorToTarget);
			_origToTargetDataBlock.selectAll();
			_origToTargetDataBlock.setFocus();
			
			switch(result)
			{
			case SWT.YES:
				EthernetIPSettings ethernetIP = new EthernetIPSettings(getShell());
				ethernetIP.activateDataBlockOut(_origToTargetDataBlock, _targetToOrigDataBlock);
				break;
			default:
				break;
			}
			return false;
		}

		if (!isValidOrigToTargetDataWord){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_DATA_WORD"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_originatorToTarget);
			_origToTargetDataWord.selectAll();
			_origToTargetDataWord.setFocus();
			return false;
		}
		
		
		
		if (!isValidTargetToOrigDataSize){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_DATA_SIZE"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_targetToOriginator);
			_targetToOrigDataSize.selectAll();
			_targetToOrigDataSize.setFocus();
			return false;
		}

		if (!isValidTargetToOrigPacketRate){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_PACKET_RATE"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_targetToOriginator);
			_targetToOrigPacketRate.selectAll();
			_targetToOrigPacketRate.setFocus();
			return false;
		}
		if (!isValidTargetToOrigProdInhibitTimeout){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_PROD_INHIBIT_TIMEOUT"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_targetToOriginator);
			_targetToOrigProdInhibitTimeout.setEditable(true);
			_targetToOrigProdInhibitTimeout.selectAll();
			_targetToOrigProdInhibitTimeout.setFocus();
			return false;
		}
		if (!isValidTargetToOrigAssemblyObject){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_ASSEMBLY_OBJECT"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_targetToOriginator);
			_targetToOrigAssemblyObject.selectAll();
			_targetToOrigAssemblyObject.setFocus();
			return false;
		}
		// Mirrors the originator-to-target data-block check. Yes calls activateDataBlockIn with
		// the target-to-originator box first.
		if (!isValidTargetToOrigDataBlock){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_DATA_BLOCK_IN"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			int result = msgDialog.open();
			_tab.setSelection(_targetToOriginator);
			_targetToOrigDataBlock.selectAll();
			_targetToOrigDataBlock.setFocus();
			
			switch(result)
			{
			case SWT.YES:
				EthernetIPSettings ethernetIP = new EthernetIPSettings(getShell());
				ethernetIP.activateDataBlockIn(_targetToOrigDataBlock, _origToTargetDataBlock);
				break;
			default:
				break;
			}

			return false;
		}

		// VALIDATION ON DATA WORD
		if (!isValidTargetToOrigDataWord){
			MessageBox msgDialog = new MessageBox(
					getShell(), SWT.OK | SWT.ICON_WARNING);
			msgDialog.setMessage(PilzResourceManager
					.instance().getResourceString("MESSAGE_INVALID_DATA_WORD"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
			_tab.setSelection(_targetToOriginator);
			_targetToOrigDataWord.selectAll();
			_targetToOrigDataWord.setFocus();
			return false;
		}
		// Only reached when every field passed. processOKAction and processApplyAction then store
		// the values.
		return true;
	}

	/**
	 * Reads the file at the given path into the config data text box
	 * 
	 * @param path
	 *            the file Path
	 * @return the stored file data
	 */
	public String copyDataFromFile(String path) throws Exception{
		// Returns null without touching the config-data box when the file does not exist or is
		// empty. Otherwise the file is read one character at a time into a string that replaces
		// the box's text, which also enables Apply through the modify listener. Any read error is
		// printed and rethrown to SelListener, which shows an error box.
		try{
			if(path != "" && (path.charAt(path.length() - 1)) != '/')
				path += "/";
			_file = new File(path);
			if(!_file.exists()){
				return null;
			}else if(_file.length() == 0){
				return null;
			}else{
				// The file is read only if the process can write to it. Otherwise the
				// application's error dialog reports it as read-only and the config data stays
				// unchanged.
				if (!_file.exists() || _file.canWrite()){
					FileReader reader;
					try{
						reader = new FileReader(_file);
						String fileData = "";
						int read;
						while((read = reader.read()) != -1){
							fileData = fileData + (char)read + "";
						}
						reader.close();
						_configData.setText(fileData);
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
				}else{
					AppController.getInstance().openErrorDialog(PilzResourceManager
							.instance().getResourceString("PREFERENCES_READ_ONLY"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return _fileData;
	}

	
	
	
	/**
	 * Called by processApplyAction only after updateChanges succeeds. It writes straight into the
	 * connection the dialog was opened with.
	 */
	public void processApply(){
		setEthIPConnectionDetails(_ethernetIPConnection);
	}
	
	/**
	 * Copies every widget value into the given connection. Integer fields use Integer.parseInt, so
	 * a non-numeric or empty text throws NumberFormatException, and callers run updateChanges
	 * first. The inhibit intervals, priorities, connection types and transport trigger are stored
	 * as the displayed text.
	 */
	public void setEthIPConnectionDetails(EthernetIPConnection ethernetIPConnection){
		System.out.println("<EthIPConnectionProperties> : ethernetIPConnection.getEthIPConnection is : "+ethernetIPConnection);
		ethernetIPConnection.setTargetConfigAssembly(Integer.parseInt(_configConnInstance.getText()));
		ethernetIPConnection.setName(_name.getText());
		ethernetIPConnection.setTargetInAssembly(
				Integer.parseInt(_origToTargetAssemblyObject.getText()));
		ethernetIPConnection.setOTConnectionType(_origToTargetConnType.getText());
		
		System.out.println("EthernetIPSettingsController.getTargetToOrigDataBlockValue() : "+
				EthernetIPSettingsController.getTargetToOrigDataBlockValue());
		
		// The in and out data blocks come from the project's originator data blocks rather than
		// from the text boxes. Each is set only when the project value is non-empty, so an empty
		// value leaves the connection's current block as it was.
		if(!PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo().getOriginatorDataBlocks().getFirstDBDataIN().equals(""))
			ethernetIPConnection.setInDataBlock(Integer.parseInt(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo()
				.getOriginatorDataBlocks().getFirstDBDataIN()));
		
		ethernetIPConnection.setTargetInDataSize(Integer.parseInt(_origToTargetDataSize.getText().trim()));
		ethernetIPConnection.setInDataBlockOffset(
			Integer.parseInt(_origToTargetDataWord.getText().trim()));
		ethernetIPConnection.setOTDataRate(Integer.parseInt(_origToTargetPacketRate.getText().trim()));
		ethernetIPConnection.setOTPriority(_origToTargetPriority.getText());
		// Stored as raw text, which is empty when the cyclic trigger cleared the field.
		ethernetIPConnection.setOTInhibitInterval(_origToTargetProdInhibitTimeout.getText());
		ethernetIPConnection.setIPAddress(_targetIP.getText());
		
		ethernetIPConnection.setTargetOutAssembly(
				Integer.parseInt(_targetToOrigAssemblyObject.getText()));
		ethernetIPConnection.setTOConnectionType(_targetToOrigConnType.getText());
		
		System.out.println("EthernetIPSettingsController.getOrigToTargetDataBlockValue() : "+
				EthernetIPSettingsController.getOrigToTargetDataBlockValue());
		
		if(!PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo().getOriginatorDataBlocks().getFirstDBDataOUT().equals(""))
			ethernetIPConnection.setOutDataBlock(Integer.parseInt(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo()
					.getOriginatorDataBlocks().getFirstDBDataOUT()));
		
		ethernetIPConnection.setTargetOutDataSize(Integer.parseInt(_targetToOrigDataSize.getText().trim()));
		ethernetIPConnection.setOutDataBlockOffset(
			Integer.parseInt(_targetToOrigDataWord.getText().trim()));
		ethernetIPConnection.setTODataRate(Integer.parseInt(_targetToOrigPacketRate.getText().trim()));
		ethernetIPConnection.setTOPriority(_targetToOrigPriority.getText());		
		ethernetIPConnection.setTOInhibitInterval(	_targetToOrigProdInhibitTimeout.getText());
		ethernetIPConnection.setTimeOutMultiplier(Integer.parseInt(_timeoutMultiplier.getText().trim()));
		ethernetIPConnection.setTransportTrigger(_transportTrigger.getText());
		ethernetIPConnection.setTargetInRunIdleHeader(_origToTargetRunIdleHeader.getSelection());
		// The target-out run/idle header is always stored as false, since only the
		// originator-to-target page has a checkbox.
		ethernetIPConnection.setTargetOutRunIdleHeader(false);

		ethernetIPConnection.setConfigData(_configData.getText());
	}
	
	public void processOK(){
		// A new connection is built from scratch rather than reusing the placeholder. It is
		// numbered by asking the controller again for the next free number and is then added to
		// the table tree. An existing connection is updated in place and refreshed.
		if(_isNewEthIPConnection){
			EthernetIPConnection ethernetIPConnection = new EthernetIPConnection();
			setEthIPConnectionDetails(ethernetIPConnection);
			ethernetIPConnection.setEthernetIPConnectionNumber(EthIPConnectionController.getNextAvailableEthIPConnectionNumber());
			TableTreeController.addEthernetIPConnection(ethernetIPConnection);				
		}else{
			setEthIPConnectionDetails(_ethernetIPConnection);
			TableTreeController.updateEthIPConnection(_ethernetIPConnection);
		}
	}
	
	/**
	 * Disables every input on the three tabs together with Apply and Import. The number box needs
	 * no call here because loading has already disabled it.
	 */
	private void setReadOnly(){
		_name.setEnabled(false);
		_transportTrigger.setEnabled(false);
		_targetIP.setEnabled(false);
		_timeoutMultiplier.setEnabled(false);
		_configConnInstance.setEnabled(false);
		_configData.setEnabled(false);
		_origToTargetConnType.setEnabled(false);
		_origToTargetDataSize.setEnabled(false);
		_origToTargetPacketRate.setEnabled(false);
		_origToTargetProdInhibitTimeout.setEnabled(false);
		_origToTargetAssemblyObject.setEnabled(false);
		_origToTargetDataBlock.setEnabled(false);
		_origToTargetDataWord.setEnabled(false);
		_origToTargetPriority.setEnabled(false);
		_origToTargetRunIdleHeader.setEnabled(false);
		_targetToOrigConnType.setEnabled(false);
		_targetToOrigDataSize.setEnabled(false);
		_targetToOrigPacketRate.setEnabled(false);
		_targetToOrigProdInhibitTimeout.setEnabled(false);
		_targetToOrigAssemblyObject.setEnabled(false);
		_targetToOrigDataBlock.setEnabled(false);
		_targetToOrigDataWord.setEnabled(false);
		_targetToOrigPriority.setEnabled(false);
		_applyBtn.setEnabled(false);
		_importBtn.setEnabled(false);	
	}

	
	public void setTabFocus()
	{
	}
	
	/**
	 * Selects all the text in a text box when it gains focus
	 */
	private class TextFocusListener implements FocusListener
	{
		// Highlights all the text in the Text box on  the focus gained event
		public void focusGained(FocusEvent evt)
		{
			// Selects the whole content on focus so typing replaces the old value. The cast
			// assumes this listener is only attached to Text widgets, as all its registrations in
			// this dialog are.
			org.eclipse.swt.widgets.Text txt = (org.eclipse.swt.widgets.Text)evt.getSource();
			txt.selectAll();
		}
		
		public void focusLost(FocusEvent arg0) {
		}
	}
	
	// Defines the listener for the Import Button
	private class SelListener implements SelectionListener
	{
		/**
		 * Keeps the path from the last file dialog; null when the user cancelled.
		 */
		private String _filePath;
		
		// Imports the config data from a hex file when the import button is selected
		public void widgetSelected(SelectionEvent evt){
			
			// Check if the Import Button was clicked
			if (evt.getSource().equals(_importBtn)){
				System.out.println("<EthIPConnectionProperties.java> : import button selected");
				//Launch the File Dialog to select the hex file to read from.
				FileDialog dialog = new FileDialog(getShell(), SWT.NONE);
				dialog.setText(PilzResourceManager.instance().getResourceString(
						"ETHIP_CONNECTION_PROPERTIES_IMPORT_HEX_FILE"));
				// Limits the chooser to *.hex files. The dialog title is set twice with the same
				// resource string.
				dialog.setFilterNames(new String[] { "Hex Files(*.hex)" });
				dialog.setFilterExtensions(new String[] { "*.hex" });
				dialog.setText(PilzResourceManager.instance().getResourceString(
						"ETHIP_CONNECTION_PROPERTIES_IMPORT_HEX_FILE"));
				
				// Open the DialogBox to open the File to Read the data from
				_filePath = dialog.open();
				
				// If the file wasn't Cancelled, then process the Read of data
				if (_filePath != null)
				{
					System.out.println("<EthIPConnectionProperties.java> : filePath is : "+_filePath);
					try
					{
						// Read the Data from the file into the config data box
						copyDataFromFile(_filePath);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						// The error box uses the main frame's shell as parent, not this dialog's
						// shell.
						MessageBox invalidModbusSettingsDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.OK | SWT.ICON_ERROR);
						invalidModbusSettingsDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_MODBUS_SETTINGS_FILE"));
						invalidModbusSettingsDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
						invalidModbusSettingsDialog.open();
					}
				}
			}
		}
		
		public void widgetDefaultSelected(SelectionEvent arg0) {
		}
	
	}
	
	/**
	 * The Tab Selection Listener class for the Tabbed Pane
	 * 
	 */
	private class TabSelectionListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent e)
		{
			// Ignores the details tab. Switching to either direction tab re-applies that tab's
			// inhibit-timeout rule, so a transport-trigger change on the details tab takes effect
			// when the user moves to that tab.
			if(!_tab.getSelection()[0].equals(_details[0])){
				if(_tab.getSelection()[0].equals(_originatorToTarget[0])){
					System.out.println("<EthIPConnectionProperties.java> : _originatorToTarget tab selected");
					setOrigToTargetProdInhibitTimeout();
				}else if(_tab.getSelection()[0].equals(_targetToOriginator[0])){
					System.out.println("<EthIPConnectionProperties.java> : _targetToOriginator tab selected");
					setTargetToOrigProdInhibitTimeout();
				}
			}

		}

		public void widgetDefaultSelected(SelectionEvent e)
		{
		}
	}
	/**
	 * Defines the listener when components are Modified by the user in
	 * EthernetIP Properties
	 */
	private class ComponentModifyListener implements ModifyListener
	{
		public void modifyText(ModifyEvent evt)
		{
			// The null check covers the new-connection dialog, where _applyBtn is never assigned.
			// It also covers the edit dialog before loading has finished.
			if(_applyBtn != null)
			{
				_applyBtn.setEnabled(true);
			}
		}
	}
	
	/**
	 * Dispose listener for the dialog; does nothing
	 */
	private class ConnectionPropertiesDisposeListener implements DisposeListener
	{
		public void widgetDisposed(DisposeEvent arg0)
		{
		}
	}
	
	// Closes the dialog without saving
	public void processCancelAction()
	{
		// Disposes the shell directly; nothing is written to the connection.
		getShell().dispose();
	}

	// Shows the help for the dialog
	public void processHelpAction()
	{
		// Call the Help on the BaseClass
		super.processHelpAction();
	}

	public boolean checkConnectionParameters()
	{
		return true;
	}

	// Validates the input, stores the connection settings and closes the dialog
	public void processOKAction()
	{
		// When the ONLINE_PROJECT_TAB_SELECTED state is on, OK just closes the dialog without
		// validating or storing. Otherwise the dialog closes only after updateChanges passes,
		// processOK stores the connection and the main frame is marked unsaved. A failed
		// validation leaves the dialog open on the offending field.
		if (!PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState())
		{
			if (updateChanges()){
				processOK();
				MainFrame mainFrameInstance = (MainFrame)MainFrame.getInstance();
				mainFrameInstance.setSaved(false);
				getShell().dispose();
			}
		}
		else
		{
			getShell().dispose();
		}
	}
	

	// Validates the input and stores the connection settings
	public void processApplyAction()
	{
		// Apply is disabled before validating. If updateChanges fails it stays disabled until the
		// next edit re-enables it through ComponentModifyListener.
		_applyBtn.setEnabled(false);
		if (updateChanges()){
			processApply();
		}
	}



	public void widgetSelected(SelectionEvent arg0) {
	}

	public void widgetDefaultSelected(SelectionEvent arg0) {
	}
}
