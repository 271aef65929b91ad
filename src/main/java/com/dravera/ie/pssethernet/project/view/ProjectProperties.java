/*
 * Builds and runs a four-tab dialog (General, Routers, DNS, Communication) that edits the current
 * project's ProjectInfo, taken from the PSSEthernetModel singleton. createInputPane builds the
 * tabs, and createTab loads the stored values into the widgets and sets which widgets are enabled.
 * The listeners then enable the Apply button on each edit and switch dependent controls on and
 * off. OK and Apply both go through updateChanges, which checks the input in a fixed order. On the
 * first failure it shows an error box, switches to the failing tab and focuses the field;
 * otherwise it writes everything back through setProjectProperties. Hardware, read-only and
 * SERVICE-state views disable the inputs.
 */
package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.project.ProjectController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.util.Vector;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Project properties dialog box
 *
 */
public class ProjectProperties extends BaseDialog {

	/**
	 * DNS server 5 label.
	 */
	private Label _d4;

	/**
	 * DNS server 4 label.
	 */
	private Label _d3;

	/**
	 * DNS server 3 label.
	 */
	private Label _d2;

	/**
	 * DNS server 2 label.
	 */
	private Label _d1;

	/**
	 * DNS server 1 label.
	 */
	private Label _d0;

	/**
	 * Subnet mask label.
	 */
	private Label _subLabel;

	/**
	 * IP address label.
	 */
	private Label _ipLabel;

	/**
	 * Port Number label.
	 */
	private Label _port;

	/**
	 * PSSEthernet Port Number label.
	 */
	private Label _pssEthernetPort;

	/**
	 * Cancel button.
	 */
	private Button _cancelBtn;

	/**
	 * OK button.
	 */
	private Button _okBtn;

	/**
	 * DNS server tab item.
	 */
	private TabItem _dnsTab;

	/**
	 * Routers tabs.
	 */
	private TabItem _routers;

	/**
	 * Tabbed pane.
	 */
	private TabFolder _tab;

	/**
	 * Whether use DNS check box. Instance of <code> class Button </code>
	 */
	private Button _dns;

	/**
	 * Whether use router check box. Instance of <code> class Button </code>
	 */
	private Button _router;

	/**
	 * Subnet mask text field. Instance of <code> class Text </code>
	 */
	private Text _subnet;

	/**
	 * Enable DHCP check box.
	 */
	private Button _enableDHCP;

	/**
	 * Use IP address check box.
	 */
	private Button _enable;

	/**
	 * Use PG functionality check box.
	 */
	private Button _allow;

	/**
	 * Port number text field.
	 */
	private Text _portNum;

	/**
	 * PSSEthernet port number text field.
	 */
	private Text _pssEthernetPortNum;

	/**
	 * DNS server 5 text field.
	 */
	private Text _dns4;

	/**
	 * DNS server 4 text field.
	 */
	private Text _dns3;

	/**
	 * DNS server 3 text field.
	 */
	private Text _dns2;

	/**
	 * DNS server 2 text field.
	 */
	private Text _dns1;

	/**
	 * DNS server 1 text field.
	 */
	private Text _dns0;

	/**
	 * Comment text field.
	 */
	private Text _comment;

	/**
	 * Layout.
	 */
	private GridLayout _layout;

	/**
	 * Project name text field.
	 */
	private Text _name;

	/**
	 * IP address text field.
	 */
	private Text _ip;

	/**
	 * Apply button.
	 */
	private Button _applyBtn;

	/**
	 * SelListener
	 */
	private SelListener _selectionListener;

	/**
	 * Text focus listener
	 */
	private TextFocusListener _textFocusListener;

	/**
	 * ComponentModifyListener
	 */
	private ComponentModifyListener _modifyListener;

	/**
	 * Project info.
	 */
	private ProjectInfo _projectInfo;

	/**
	 * Parent frame.
	 */
	private Shell _mainFrame;

	/**
	 * Table viewer.
	 */
	private TableViewer _tbv;

	/**
	 * Add button.
	 */
	private Button _addBtn;

	/**
	 * Remove button.
	 */
	private Button _removeBtn;

	/**
	 * Edit button.
	 */
	private Button _editBtn;
	
	/**
	 * Text boxes for File Path and its File Name
	 */
	private Text _file;
	/**
	 * Shows the folder that holds the project file. The field is never editable.
	 * showGeneralProperties fills it from MainFrame and puts the full path in its tooltip, and
	 * setReadOnly blanks it.
	 */
	private Text _path;

	/**
	 * Constructs the dialog.
	 * 
	 * @param mainFrame
	 *            the MainFrame.
	 */
	public ProjectProperties( Shell mainFrame ) {
		// Passes the localized dialog title and the help tag and help location strings to
		// BaseDialog, which builds the dialog shell and its standard buttons.
		super(mainFrame, 43104, PilzResourceManager.instance()
				.getResourceString( "PROJECT_PROPERTIES_DIALOG_TITLE" ), (short) 2
				, true, PilzResourceManager.instance().getResourceString( "HELPTAG_PROJECT_DIALOG", false ),
				PilzResourceManager.instance().getResourceString( "HELPLOCATION_PROJECT_DIALOG", false ));
		_mainFrame = mainFrame;
		// _btnApply is the inherited wrapper for the dialog's Apply button; the raw SWT Button is
		// kept so listeners can enable and disable it directly.
		_applyBtn = (Button) _btnApply.getControl();
		// Apply starts disabled, and each of ComponentModifyListener, SelListener and validateGui
		// turns it back on.
		_applyBtn.setEnabled( false );
		// _mainFrame and _applyBtn are assigned before open() so that code run while the dialog
		// opens can already use them.
		open();
	}

	/**
	 * CreateInputPane.
	 * 
	 * Does all the functionality of the Properties dialog box
	 */
	public Composite createInputPane() {
		// The three shared listeners must exist before createTab runs, because each page-building
		// method registers them on its widgets as it creates them.
		_selectionListener = new SelListener();
		_textFocusListener = new TextFocusListener();
		_modifyListener = new ComponentModifyListener();
		// Every widget is loaded from this single ProjectInfo instance, and setProjectProperties
		// writes back into the same object.
		_projectInfo = PSSEthernetModel.getSingleton().getProject().getProjectInfo();
		Composite mainPanel = new Composite(_dialog, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		mainPanel.setLayout( gridLayout );
		createTab( mainPanel );
		// createTab must run first because it enables the router and DNS controls from their check
		// boxes, which would undo the disabling done by setReadOnly.
		if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly() || PilzStateManager.getSoleInstance().getState("SERVICE").getState()) {
			setReadOnly();
		}
		return mainPanel;
	}

	/**
	 * Method to position the table button
	 * 
	 * @param button
	 *            the button to position.
	 */
	protected void setTableButtonLayoutData( Button button ) {
		// Gives a table button a fixed 23-pixel height and a width of at least 75 pixels. It keeps
		// the button's own preferred width when that is larger, so long localized labels are not
		// cut off.
		RowData data = new RowData();
		data.height = 23;
		int width = 75;
		// Example: a label whose preferred width is 90 gives max(75, 90) = 90, and one of 60 gives
		// 75.
		data.width = Math.max( width, button.computeSize( SWT.DEFAULT, SWT.DEFAULT, true ).x );
		button.setLayoutData( data );
	}

	/**
	 * Creates the general tab contents.
	 * 
	 */
	private Composite createGeneralPage( TabFolder tab ) {
		// Builds the General tab as a two-column grid of label and input pairs. The three check
		// boxes span both columns. Values are filled in later by showGeneralProperties.
		GridData data = null;

		Composite panel = new Composite(tab, SWT.NULL);
		data = new GridData( GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData( data );
		GridLayout panelLayout = new GridLayout();
		panel.setLayout( panelLayout );
		panelLayout.horizontalSpacing = 6;
		panelLayout.verticalSpacing = 12;
		panelLayout.marginHeight = 12;
		panelLayout.marginWidth = 12;
		panelLayout.numColumns = 2;

		// Name
		Label name = new Label(panel, SWT.NULL);
		name.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE1_NAME" ) );
		PilzText nameText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECT_NAME_TEXT", "HELPLOCATION_PROJECT_NAME_TEXT" );
		_name = (Text)nameText.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_name.setLayoutData( data );
		// The name field takes initial focus, and the shared focus listener selects its whole text
		// when focus arrives.
		_name.setFocus();
		_name.addFocusListener( _textFocusListener );
		_name.addModifyListener( _modifyListener );
		// Caps typed input at the application-wide project name length;
		// ProjectController.isValidProjectName still checks the trimmed text on OK or Apply.
		_name.setTextLimit( IPSSEthernet.MAX_PROJ_NAME_LENGTH );
		
		// Project file name box
		Label file = new Label(panel, SWT.NULL);
		file.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPS_FILE_NAME" ) );
		PilzText fileText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECT_FILE_TEXT", "HELPLOCATION_PROJECT_FILE_TEXT" );
		_file = (Text)fileText.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_file.setLayoutData( data );
		// File name and path are shown for information only and never written back by
		// setProjectProperties.
		_file.setEditable( false );	
		
		// Project file path box
		Label path = new Label(panel, SWT.NULL);
		path.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPS_FILE_PATH" ) );
		PilzText pathText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECT_PATH_TEXT", "HELPLOCATION_PROJECT_PATH_TEXT" );
		_path = (Text)pathText.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_path.setLayoutData( data );
		_path.setEditable( false );
		
		// comment
		Label comment = new Label(panel, SWT.NULL);
		comment.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_COMMENT" ) );
		// Multi-line, wrapping and vertically scrolling box, so long comments stay inside the
		// fixed 65-pixel height set below.
		PilzText commentText = new PilzText(getShell(),panel, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL , 
				"HELPTAG_PROJECT_COMMENT_TEXT", "HELPLOCATION_PROJECT_COMMENT_TEXT" );
		_comment = (Text)commentText.getControl();
		data = new GridData( GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 1;
		// Spanning six grid rows lets the comment box grow downward without pushing later label
		// and field pairs out of their two-column alignment.
		data.verticalSpan = 6;
		data.heightHint = 65;
		_comment.setTextLimit( IPSSEthernet.MAX_PROJ_COMMENT_LENGTH );
		_comment.setLayoutData( data );
		_comment.addFocusListener( _textFocusListener );
		_comment.addModifyListener( _modifyListener );

		// DHCP check box
		PilzButton enableBtn = new PilzButton(getShell(), panel, SWT.CHECK, "HELPTAG_PROJECTWIZARD_ENABLE_BUTTON",
				 "HELPLOCATION_PROJECTWIZARD_ENABLE_BUTTON");
        // Toggling this box runs validateGui through SelListener, which greys out the IP address
        // and subnet rows while DHCP is on.
        _enableDHCP= (Button) enableBtn.getControl();
		_enableDHCP.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE2_DHCP" ) );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.horizontalSpan = 2;
		_enableDHCP.setLayoutData( data );
		_enableDHCP.addSelectionListener( _selectionListener );

		// IP Address
		_ipLabel = new Label(panel, SWT.NULL);
		_ipLabel.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE2_ADDRESS" ) );
		_ipLabel.setFocus();
		PilzText ipText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_IP_TEXT", "HELPLOCATION_PROJECTWIZARD_IP_TEXT" );
		_ip = (Text)ipText.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		// Limits entry to the IP length constant; the dotted-address format itself is only checked
		// by CommonGUIController.isValidIP during validation.
		_ip.setTextLimit( IPSSEthernet.MAX_IP_LENGTH );
		_ip.setLayoutData( data );
		_ip.addFocusListener( _textFocusListener );
		_ip.addModifyListener( _modifyListener );

		// Subnet Mask
		_subLabel = new Label(panel, SWT.NULL);
		_subLabel.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_SUBNET" ) );
		PilzText subnetText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_SUBNET_TEXT", "HELPLOCATION_PROJECTWIZARD_SUBNET_TEXT" );
		_subnet = (Text)subnetText.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_subnet.setLayoutData( data );
		_subnet.addFocusListener( _textFocusListener );
		_subnet.addModifyListener( _modifyListener );

		// Router check box
		PilzButton routerButton = new PilzButton(getShell(), panel, SWT.CHECK, "HELPTAG_PROJECTWIZARD_ROUTER_BUTTON",
				 "HELPLOCATION_PROJECTWIZARD_ROUTER_BUTTON");
        // This box decides whether the Routers tab is usable (enableRouters or disableRouters) and
        // whether updateChanges demands at least one router row.
        _router = (Button) routerButton.getControl();
		_router.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE2_ROUTER" ) );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.horizontalSpan = 2;
		_router.setLayoutData( data );
		_router.addSelectionListener( _selectionListener );

		// DNS check box
		PilzButton dnsBtn = new PilzButton(getShell(), panel, SWT.CHECK, "HELPTAG_PROJECTWIZARD_DNS_BUTTON",
				 "HELPLOCATION_PROJECTWIZARD_DNS_BUTTON");
        // This box decides whether the five DNS fields are enabled and whether updateChanges
        // validates them.
        _dns = (Button) dnsBtn.getControl();
		_dns.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE2_DNS" ) );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.horizontalSpan = 2;
		_dns.setLayoutData( data );
		_dns.addSelectionListener( _selectionListener );

		return panel;
	}

	/**
	 * Creates the Routers tab contents.
	 * 
	 */
	private Composite createRouterPage( TabFolder tab ) {
		// Builds the Routers tab: a two-column table of router address and subnet rows, with Add,
		// Remove and Edit buttons beside it.
		GridData data = null;
		Composite panel = new Composite(tab, SWT.NULL);
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData( data );

		GridLayout layout = new GridLayout();
		panel.setLayout( layout );
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 6;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		// Four columns: the table takes three of them and the buttons stack in the fourth, one per
		// grid row.
		layout.numColumns = 4;

		// Create a table
		data = new GridData( GridData.FILL_BOTH );
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		// FULL_SELECTION makes a click anywhere in a row select that row, so getSelectionIndex
		// always matches the row the user picked for Edit or Remove.
		_tbv = new TableViewer(panel, SWT.FULL_SELECTION | SWT.BORDER);
		TableColumn column = new TableColumn(_tbv.getTable(), SWT.LEFT);
		column.setText( PilzResourceManager.instance().getResourceString( "ROUTER_TABLE_COL1" ) );
		column.setWidth( 206 );
		TableColumn subnetColumn = new TableColumn(_tbv.getTable(), SWT.LEFT);
		// The subnet column copies the 206-pixel width of the address column so the two are equal.
		subnetColumn.setWidth( column.getWidth() );
		_tbv.getTable().setHeaderVisible( true );
		if (_tbv.getTable().getItemCount() > 0) {
			_tbv.getTable().setSelection( 0 );
		}
		_tbv.getTable().addSelectionListener( _selectionListener );
		// add double click listener to the table entry
		_tbv.addDoubleClickListener( new DblClickListener() );

		// Spanning three columns and six rows with a 150-pixel height hint leaves the fourth
		// column of those rows free for the buttons.
		data = new GridData();
		data.horizontalSpan = 3;
		data.verticalSpan = 6;
		data.heightHint = 150;
		_tbv.getTable().setLayoutData( data );

		// add button
		PilzButton add = new PilzButton(getShell(), panel, SWT.PUSH, "HELPTAG_MODBUS_ADD_BUTTON", "HELPLOCATION_MODBUS_ADD_BUTTON");
        // The extra focus listener re-enables Remove and Edit when Add gains focus and the table
        // has rows, after removeTableRow has disabled them on an empty table.
        _addBtn = (Button) add.getControl();
		_addBtn.setText( PilzResourceManager.instance().getResourceString( "MODBUS_SETTINGS_BUTTON_ADD" ) );
		setTableButtonLayoutData( _addBtn );
		_addBtn.addSelectionListener( _selectionListener );
		_addBtn.addFocusListener( new TheFocusListener() );
		// These grid hints size the button at 75 by 23 within the panel's GridLayout.
		data = new GridData();
		data.horizontalSpan = 1;
		data.verticalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_addBtn.setLayoutData( data );

		// Remove button
		PilzButton remove = new PilzButton(getShell(), panel, SWT.PUSH, "HELPTAG_MODBUS_REMOVE_BUTTON", "HELPLOCATION_MODBUS_REMOVE_BUTTON");
        _removeBtn = (Button) remove.getControl();
		_removeBtn.setText( PilzResourceManager.instance().getResourceString( "MODBUS_SETTINGS_BUTTON_REMOVE" ) );
		setTableButtonLayoutData( _removeBtn );
		_removeBtn.addSelectionListener( _selectionListener );
		_removeBtn.setLayoutData(data);
		data = new GridData();
		data.horizontalSpan = 1;
		data.verticalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_removeBtn.setLayoutData(data);
		System.out.println("DevTrace - ProjectProperties.java - createRouterPage: created the table buttons");

		// Edit button
		PilzButton edit = new PilzButton(getShell(), panel, SWT.PUSH, "HELPTAG_MODBUS_EDIT_BUTTON", "HELPLOCATION_MODBUS_EDIT_BUTTON");
        // The Edit button also takes focus while the page is being built.
        _editBtn = (Button) edit.getControl();;
		_editBtn.setText( PilzResourceManager.instance().getResourceString( "MODBUS_SETTINGS_BUTTON_EDIT" ) );
		_editBtn.setFocus();
		setTableButtonLayoutData( _editBtn );
		_editBtn.addSelectionListener( _selectionListener );
		data = new GridData();
		data.horizontalSpan = 1;
		data.verticalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_editBtn.setLayoutData( data );

		return panel;
	}

	/**
	 * Creates the DNS tab contents.
	 * 
	 */
	private Composite createDNSPage( TabFolder tab ) {
		// Builds the DNS tab as five label and field pairs. _dns0 to _dns4 map to DNS server
		// positions 0 to 4 in ProjectInfo and appear to the user as servers 1 to 5.
		GridData data = null;
		Composite panel = new Composite(tab, SWT.NULL);
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData( data );

		GridLayout layout = new GridLayout();
		panel.setLayout( layout );
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.numColumns = 2;

		// DNS1
		_d0 = new Label(panel, SWT.NULL);
		_d0.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE4_DNS1" ) );
		PilzText dns0Text = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_DNS1_TEXT", "HELPLOCATION_PROJECTWIZARD_DNS1_TEXT" );
		_dns0 = (Text)dns0Text.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_dns0.setLayoutData( data );
		_dns0.addFocusListener( _textFocusListener );
		_dns0.addModifyListener( _modifyListener );

		// DNS2
		_d1 = new Label(panel, SWT.NULL);
		_d1.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE4_DNS2" ) );
		PilzText dns1Text = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_DNS2_TEXT", "HELPLOCATION_PROJECTWIZARD_DNS2_TEXT" );
		_dns1 = (Text)dns1Text.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_dns1.setLayoutData( data );
		_dns1.addFocusListener( _textFocusListener );
		_dns1.addModifyListener( _modifyListener );

		// DNS3
		_d2 = new Label(panel, SWT.NULL);
		_d2.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE4_DNS3" ) );
		PilzText dns2Text = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_DNS3_TEXT", "HELPLOCATION_PROJECTWIZARD_DNS3_TEXT" );
		_dns2 = (Text)dns2Text.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_dns2.setLayoutData( data );
		_dns2.addFocusListener( _textFocusListener );
		_dns2.addModifyListener( _modifyListener );

		// DNS4
		_d3 = new Label(panel, SWT.NULL);
		_d3.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE4_DNS4" ) );
		PilzText dns3Text = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_DNS4_TEXT", "HELPLOCATION_PROJECTWIZARD_DNS4_TEXT" );
		_dns3 = (Text)dns3Text.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_dns3.setLayoutData( data );
		_dns3.addFocusListener( _textFocusListener );
		_dns3.addModifyListener( _modifyListener );

		// DNS5
		_d4 = new Label(panel, SWT.NULL);
		_d4.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE4_DNS5" ) );
		PilzText dns4Text = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_DNS5_TEXT", "HELPLOCATION_PROJECTWIZARD_DNS5_TEXT" );
		_dns4 = (Text)dns4Text.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		_dns4.setLayoutData( data );
		_dns4.addFocusListener( _textFocusListener );
		_dns4.addModifyListener( _modifyListener );

		return panel;
	}

	/**
	 * Creates the General Communication tab contents.
	 * 
	 */
	private Composite createCommPage( TabFolder tab ) {
		// Builds the Communication tab: the PSS Ethernet port, the accept-address and PG check
		// boxes, and the PG port, which depends on the PG box.
		GridData data = null;
		Composite panel = new Composite( tab, SWT.NULL );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		panel.setLayoutData( data );

		GridLayout layout = new GridLayout();
		panel.setLayout( layout );
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.numColumns = 2;

		// PSSEthernet Port Number
		_pssEthernetPort = new Label(panel, SWT.NULL);
		_pssEthernetPort.setText(PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE5_PSSETHERNET_PORT" ));
		data = new GridData();
		_pssEthernetPort.setLayoutData( data );

		// This port is validated on every OK or Apply, whatever the check boxes say, so it can
		// never be left invalid.
		PilzText pssEthernetPortText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_PSSETHERNET_PORT_TEXT", "HELPLOCATION_PROJECTWIZARD_PSSETHERNET_PORT_TEXT" );
		_pssEthernetPortNum = (Text)pssEthernetPortText.getControl();
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		_pssEthernetPortNum.setLayoutData( data );
		_pssEthernetPortNum.addFocusListener( _textFocusListener );
		_pssEthernetPortNum.addModifyListener( _modifyListener );
		
		// Accept PSSEthernet address by PG check box
		PilzButton enableBtn = new PilzButton(getShell(), panel, SWT.CHECK, "HELPTAG_PROJECTWIZARD_ENABLE_BUTTON",
				 "HELPLOCATION_PROJECTWIZARD_ENABLE_BUTTON");
        _enable = (Button) enableBtn.getControl();
		_enable.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_ACCEPT" ) );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.horizontalSpan = 2;
		_enable.setLayoutData( data );
		_enable.addSelectionListener( _selectionListener );

		// Allow PG functionality check box
		PilzButton allowBtn = new PilzButton(getShell(), panel, SWT.CHECK, "HELPTAG_PROJECTWIZARD_ALLOW_BUTTON",
				 "HELPLOCATION_PROJECTWIZARD_ALLOW_BUTTON");
        _allow = (Button) allowBtn.getControl();
		_allow.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE5_ALLOW" ) );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		data.horizontalSpan = 2;
		_allow.setLayoutData( data );
		_allow.addSelectionListener( _selectionListener );

		// Port Number
		_port = new Label(panel, SWT.NULL);
		_port.setText( PilzResourceManager.instance().getResourceString( "PROJECT_WIZARD_PAGE5_PORT" ) );
		data = new GridData();
		// The 18-pixel indent shows the port row as belonging to the PG check box above it.
		data.horizontalIndent = 18;
		_port.setLayoutData( data );

		PilzText portText = new PilzText(getShell(),panel,SWT.BORDER, "HELPTAG_PROJECTWIZARD_PORT_TEXT", "HELPLOCATION_PROJECTWIZARD_PORT_TEXT" );
		_portNum = (Text)portText.getControl();
		// Starts disabled; showProperties later enables it to match the stored PG setting.
		_portNum.setEnabled( false );
		data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
		_portNum.setLayoutData( data );
		_portNum.addFocusListener( _textFocusListener );
		_portNum.addModifyListener( _modifyListener );
		return panel;
	}

	/**
	 * Creates the Tabs.
	 * 
	 */
	private void createTab( Composite panel ) {
		GridData data = null;
		// The folder asks for 330 by 338 pixels and grabs any extra space, so all four pages share
		// that area.
		_tab = new TabFolder(panel, SWT.NULL);
		data = new GridData( GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL );
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.widthHint = 330;
		data.heightHint = 338;
		data.horizontalSpan = 3;
		_tab.setLayoutData( data );

		GridLayout layout = new GridLayout();
		_tab.setLayout( layout );
		data = new GridData();
		layout.numColumns = 2;
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 6;
		layout.marginHeight = 6;
		layout.marginWidth = 6;

		// General info tab
		TabItem details = new TabItem(_tab, SWT.NULL, 0);
		details.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_TAB1_TITLE" ) );
		Composite detailsPanel = createGeneralPage( _tab );
		details.setControl( detailsPanel );
		// Called as soon as the General page exists, because it fills only that page's widgets;
		// values on the later pages wait for showProperties.
		showGeneralProperties();

		// Router tab
		_routers = new TabItem(_tab, SWT.NULL, 1);
		_routers.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_TAB2_TITLE" ) );
		Composite routerPanel = createRouterPage( _tab );
		_routers.setControl( routerPanel );

		// DNS server tab
		_dnsTab = new TabItem(_tab, SWT.NULL, 2);
		_dnsTab.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_TAB3_TITLE" ) );
		Composite dnsPanel = createDNSPage( _tab );
		_dnsTab.setControl( dnsPanel );

		// Communication tab
		TabItem comms = new TabItem(_tab, SWT.NULL, 3);
		comms.setText( PilzResourceManager.instance().getResourceString( "PROJECT_PROPERTIES_TAB4_TITLE" ) );
		Composite commPanel = createCommPage( _tab );
		comms.setControl( commPanel );

		// Relies on showGeneralProperties having already set the router and DNS check boxes from
		// ProjectInfo.
		if (_router.getSelection()) {
			enableRouters();
		} else {
			disableRouters();

		}

		if (_dns.getSelection()) {
			enableDNS();
		} else {
			disableDNS();

		}
		// Applies the stored DHCP setting to the IP and subnet rows.
		validateGui();
		// Runs last because it fills the router table and the DNS and port fields, which only
		// exist once every page has been built.
		showProperties();
	}

	/*
	 * Enables or disables the address fields depending on the DHCP check box.
	 */
	private void validateGui() {

		// In either branch Apply is enabled, and the IP and subnet fields and their labels are
		// enabled only when DHCP is off. The _applyBtn check guards a call made before the
		// constructor assigns it.
		if (_enableDHCP.getSelection()) {
			if (_applyBtn != null) {
				_applyBtn.setEnabled( true );
				_subnet.setEnabled( false );
				_subLabel.setEnabled( false );
				_ip.setEnabled( false );
				_ipLabel.setEnabled( false );
			}
		} else {
			if (_applyBtn != null) {
				_applyBtn.setEnabled( true );
				_subnet.setEnabled( true );
				_subLabel.setEnabled( true );
				_ip.setEnabled( true );
				_ipLabel.setEnabled( true );
			}
		}
	}

	/*
	 * Validates the user input and commits it when valid.
	 */
	private boolean updateChanges() {

		// Every check result is computed up front from trimmed text. Each one is acted on only if
		// its condition below applies; for example the IP and subnet results are ignored while
		// DHCP is on.
		boolean isValidIp = CommonGUIController.isValidIP( _ip.getText().trim() );
		boolean isValidSubNet = CommonGUIController.isValidIP( _subnet.getText().trim() );
		boolean isValidName = ProjectController.isValidProjectName( _name.getText().trim() );
		boolean isValidPort = CommonGUIController.isValidPort( _portNum.getText().trim() );
		boolean isValidEthernetPort = CommonGUIController.isValidPort( _pssEthernetPortNum.getText().trim() );

		// Checks run in order and return false at the first failure, after an error box, a switch
		// to the right tab and focus on the offending field. Nothing is written to ProjectInfo
		// until all checks pass.
		if (!isValidName) {
			MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
			msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_PROJECT_NAME" ) );
			msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
			msgDialog.open();
			_tab.setSelection( 0 );
			_name.setFocus();
			_name.selectAll();
			return false;
		}

		// With DHCP on, the address and mask are not required, so blank or malformed values are
		// accepted.
		if (!_enableDHCP.getSelection()) {
			if (!isValidIp) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_IP_ADDRESS" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 0 );
				_ip.setFocus();
				_ip.selectAll();
				return false;
			}

			if (!isValidSubNet) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_SUBNET_MASK" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 0 );
				_subnet.setFocus();
				_subnet.selectAll();
				return false;
			}

		}

		// The PG port must be valid only while PG functionality is allowed.
		if (_allow.getSelection()) {
			if (!isValidPort) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_PORT_NUMBER" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 3 );
				_portNum.setFocus();
				_portNum.selectAll();
				return false;
			}
		}

		// With routers enabled at least one table row is required; the row contents themselves are
		// not checked here.
		if (_router.getSelection()) {
			for (int i = 0; i < _tbv.getTable().getItemCount(); i++) {

			}
			if (_tbv.getTable().getItemCount() == 0) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_ROUTER_EMPTY" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 1 );
				_addBtn.setFocus();
				return false;
			}

		}

		// DNS checks run only when the DNS box is ticked: first for duplicates, then for at least
		// one entry, then for the format of each non-blank field.
		if (_dns.getSelection()) {
			Vector dns = new Vector( 5 );
			String dns1 = _dns0.getText().trim();
			String dns2 = _dns1.getText().trim();
			String dns3 = _dns2.getText().trim();
			String dns4 = _dns3.getText().trim();
			String dns5 = _dns4.getText().trim();

			// remove all leading zeros.
			dns.add( ProjectController.removeLeadingZeros( dns1 ) );
			dns.add( ProjectController.removeLeadingZeros( dns2 ) );
			dns.add( ProjectController.removeLeadingZeros( dns3 ) );
			dns.add( ProjectController.removeLeadingZeros( dns4 ) );
			dns.add( ProjectController.removeLeadingZeros( dns5 ) );
			// Compares every ordered pair and skips blank entries. Example: if the first and third
			// fields hold the same address, the pair i=0, j=2 is found first and focus goes to the
			// third field.
			for (int i = 0; i < dns.size(); i++) {
				for (int j = 0; j < dns.size(); j++) {
					if (dns.elementAt( i ).toString().equals( dns.elementAt( j ).toString() ) && i != j
							&& !dns.elementAt( j ).toString().equals( "" )) {
						MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
						msgDialog
								.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_ADDRESS_DUPLICATE" ) );
						msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
						msgDialog.open();
						_tab.setSelection( 2 );
						// The first match found has j greater than i: any earlier j would have
						// matched at a smaller i. So j is 1 to 4 and one of these four branches
						// places the focus.
						if (j == 1) {
							_dns1.setFocus();
							_dns1.selectAll();
						}
						if (j == 2) {
							_dns2.setFocus();
							_dns2.selectAll();
						}
						if (j == 3) {
							_dns3.setFocus();
							_dns3.selectAll();
						}
						if (j == 4) {
							_dns4.setFocus();
							_dns4.selectAll();
						}
						return false;
					}
				}
			}

			// check to see at least one dns server value is entered.
			if (dns.elementAt( 0 ).equals( "" ) && dns.elementAt( 1 ).equals( "" ) && dns.elementAt( 2 ).equals( "" )
					&& dns.elementAt( 3 ).equals( "" ) && dns.elementAt( 4 ).equals( "" )) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_EMPTY" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 2 );
				_dns0.setFocus();
				return false;

			}
			// A blank field passes; only a non-blank entry must satisfy isValidIP. Fields are
			// checked from the first to the fifth and the first bad one gets focus.
			if (!CommonGUIController.isValidIP( _dns0.getText() ) && !_dns0.getText().trim().equals( "" )) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_ADDRESS" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 2 );
				_dns0.setFocus();
				_dns0.selectAll();
				return false;
			}
			if (!CommonGUIController.isValidIP( _dns1.getText() ) && !_dns1.getText().trim().equals( "" )) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_ADDRESS" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 2 );
				_dns1.setFocus();
				_dns1.selectAll();
				return false;
			}
			if (!CommonGUIController.isValidIP( _dns2.getText() ) && !_dns2.getText().trim().equals( "" )) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_ADDRESS" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 2 );
				_dns2.setFocus();
				_dns2.selectAll();
				return false;
			}
			if (!CommonGUIController.isValidIP( _dns3.getText() ) && !_dns3.getText().trim().equals( "" )) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_ADDRESS" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 2 );
				_dns3.setFocus();
				_dns3.selectAll();
				return false;
			}
			if (!CommonGUIController.isValidIP( _dns4.getText() ) && !_dns4.getText().trim().equals( "" )) {
				MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
				msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_DNS_ADDRESS" ) );
				msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
				msgDialog.open();
				_tab.setSelection( 2 );
				_dns4.setFocus();
				_dns4.selectAll();
				return false;
			}

		}
		// The PSS Ethernet port has no enabling box, so it is checked on every OK or Apply, after
		// all the conditional checks.
		if (!isValidEthernetPort) {
			MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
			msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_PORT_NUMBER" ) );
			msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
			msgDialog.open();
			_tab.setSelection( 3 );
			_pssEthernetPortNum.setFocus();
			_pssEthernetPortNum.selectAll();
			return false;
		}
		// Reached only when every check above passed, so the commit sees a consistent set of
		// values.
		setProjectProperties();
		return true;
	}

	/**
	 * Method for committing the changes made by the user.
	 */
	private void setProjectProperties() {
		// Copies the widget values into ProjectInfo. Some values are stored only when they pass
		// the same format checks again, so a stored value is not replaced by malformed input.
		_projectInfo.setName( _name.getText().trim() );
		_projectInfo.setComment( _comment.getText().trim() );

		_projectInfo.setEnableDHCP( _enableDHCP.getSelection() );
		// Address and mask are written only as a valid pair. With DHCP on and the fields left
		// blank, the earlier stored values are kept.
		if (CommonGUIController.isValidIP( _ip.getText().trim() )
				&& CommonGUIController.isValidIP( _subnet.getText().trim() )) {
			_projectInfo.setIPAddress( _ip.getText().trim() );
			_projectInfo.setSubnetMask( _subnet.getText().trim() );
		}
		// The router list is cleared and rebuilt from the table rows in order, column 0 as address
		// and column 1 as subnet, whether or not the router box is ticked.
		_projectInfo.setAcceptRouterAddress( _router.getSelection() );
		_projectInfo.removeAllRouterIPAddress();
		_projectInfo.removeAllRouterSubnet();
		for (int i = 0; i < _tbv.getTable().getItemCount(); i++) {
			_projectInfo.addRouterIPAddress( i, _tbv.getTable().getItem( i ).getText( 0 ) );
			_projectInfo.addRouterSubnet( i, _tbv.getTable().getItem( i ).getText( 1 ) );
		}

		// Positions 0 to 4 are rewritten only when all five fields are valid or blank; blank
		// fields are stored as empty strings so each server keeps its position.
		if ((CommonGUIController.isValidIP( _dns0.getText() ) || _dns0.getText().trim().equals( "" ))
				&& (CommonGUIController.isValidIP( _dns1.getText() ) || _dns1.getText().trim().equals( "" ))
				&& (CommonGUIController.isValidIP( _dns2.getText() ) || _dns2.getText().trim().equals( "" ))
				&& (CommonGUIController.isValidIP( _dns3.getText() ) || _dns3.getText().trim().equals( "" ))
				&& (CommonGUIController.isValidIP( _dns4.getText() ) || _dns4.getText().trim().equals( "" ))) {
			_projectInfo.setAcceptDNSServer( _dns.getSelection() );
			_projectInfo.removeAllDNSServer();
			_projectInfo.addDNSServer( 0, _dns0.getText().trim() );
			_projectInfo.addDNSServer( 1, _dns1.getText().trim() );
			_projectInfo.addDNSServer( 2, _dns2.getText().trim() );
			_projectInfo.addDNSServer( 3, _dns3.getText().trim() );
			_projectInfo.addDNSServer( 4, _dns4.getText().trim() );
		}

		// Cycle time is reset to 0 on each commit. Any exception from parsing or from these
		// setters is caught, and the check box flags below are still written.
		try {
			int cycletime = 0;
			_projectInfo.setCycleTimeForCommunication( cycletime );
			// The PG port is written only while its field is enabled, which follows the PG box. An
			// unticked box therefore keeps the old port in ProjectInfo.
			if (CommonGUIController.isValidPort( _portNum.getText().trim() ) && (_portNum.getEnabled())) {
				_projectInfo.setPortNumber( Integer.parseInt( _portNum.getText().trim() ) );
				if (_allow.getSelection()) {
					_projectInfo.setEnablePGFunctionality( true );
				} else {
					_projectInfo.setEnablePGFunctionality( false );
				}
			}
			// A disabled PSS Ethernet port field, as in read-only mode, leaves the stored value
			// unchanged.
			if (CommonGUIController.isValidPort( _pssEthernetPortNum.getText().trim() ) && (_pssEthernetPortNum.getEnabled())) {
				_projectInfo.setPSSEthernetPortNumber( Integer.parseInt( _pssEthernetPortNum.getText().trim() ) );
			}
		} catch (Exception e) {}

		// The accept-address flag copies the check box directly.
		if (_enable.getSelection()) {
			_projectInfo.setAcceptPSSIPAddress( true );
		} else {
			_projectInfo.setAcceptPSSIPAddress( false );
		}
		if (_allow.getSelection()) {
			_projectInfo.setEnablePGFunctionality( true );
		} else {
			_projectInfo.setEnablePGFunctionality( false );
		}
		// Passes the committed name to TableTreeController.
		TableTreeController.setProjectName( _projectInfo.getName() );
		// Marks the main frame unsaved only while Apply is enabled; processApplyAction disables
		// the button only after this commit, so an Apply always reaches this call.
		if (_applyBtn.getEnabled()) {
			MainFrame mainFrameInstance = (MainFrame) MainFrame.getInstance();
			mainFrameInstance.setSaved( false );
		}
	}

	/**
	 * Method to display the properties.
	 */
	private void showGeneralProperties() {
		// Fills only the General tab widgets from ProjectInfo, plus the project file name and
		// folder from MainFrame.
		_name.setText( _projectInfo.getName() );
		_comment.setText( _projectInfo.getComment() );

		// The subnet is loaded only together with a non-null IP address; otherwise both fields
		// keep their empty initial text.
		if (_projectInfo.getIPAddress() != null) {
			_ip.setText( _projectInfo.getIPAddress() );
			_subnet.setText( _projectInfo.getSubnetMask() );
		}
		_enableDHCP.setSelection( _projectInfo.getEnableDHCP() );

		if (_projectInfo.getAcceptRouterAddress()) {
			_router.setSelection( true );
		} else {
			_router.setSelection( false );
		}

		if (_projectInfo.getAcceptDNSServer()) {
			_dns.setSelection( true );
		} else {
			_dns.setSelection( false );
		}
		
		// File name and path of the project
		String path = ((MainFrame)MainFrame.getInstance()).getFilePath();
		String file = ((MainFrame)MainFrame.getInstance()).getFileName();
		String fullPath = ((MainFrame)MainFrame.getInstance()).getFullPath();
		// The folder and file boxes are filled only when MainFrame returns non-null values, and
		// the full path becomes the folder box's tooltip.
		if (path != null) {	
			 _path.setText(path);
			 if (fullPath != "")
			 {
				 _path.setToolTipText(fullPath);
			 }
		}
		if (file != null){
			_file.setText(file);
		}

		return;
	}

	/**
	 * Method to set the properties.
	 */
	private void showProperties() {
		// DNS positions are loaded in order. An exception on any position leaves that field and
		// all later ones as they were, and the method carries on with the router table.
		try {
			_dns0.setText( _projectInfo.getDNSServer( 0 ) );
			_dns1.setText( _projectInfo.getDNSServer( 1 ) );
			_dns2.setText( _projectInfo.getDNSServer( 2 ) );
			_dns3.setText( _projectInfo.getDNSServer( 3 ) );
			_dns4.setText( _projectInfo.getDNSServer( 4 ) );
		} catch (Exception e) {}
		// Adds one table row per stored router, pairing each address with the subnet at the same
		// index.
		for (int i = 0; i < _projectInfo.getRouterIPAddressCount(); i++) {
			System.out
					.println( "DevTrace - ProjectProperties.java - showProperties: The router address count is " + _projectInfo.getRouterIPAddressCount());
			TableItem tableItem = new TableItem(_tbv.getTable(), SWT.NULL);
			tableItem.setText( 0, _projectInfo.getRouterIPAddress( i ) );
			tableItem.setText( 1, _projectInfo.getRouterSubnet( i ) );
		}
		// Preselects the first row so Edit and Remove have a target without a click.
		if (_projectInfo.getRouterIPAddressCount() != 0) {
			_tbv.getTable().select( 0 );
		}
		_portNum.setText( Integer.toString( _projectInfo.getPortNumber() ) );
		_pssEthernetPortNum.setText( Integer.toString( _projectInfo.getPSSEthernetPortNumber() ) );

		// A stored PG port of 0 is shown as an empty field rather than "0".
		if (_projectInfo.getPortNumber() == 0) {
			_portNum.setText( "" );
		}
		_enable.setSelection( _projectInfo.getAcceptPSSIPAddress() );
		_allow.setSelection( _projectInfo.getEnablePGFunctionality() );

		// Repeats the DHCP-dependent enabling of validateGui for the loaded values, without
		// touching Apply.
		if (_enableDHCP.getSelection()) {
			_ipLabel.setEnabled( false );
			_ip.setEnabled( false );
			_subLabel.setEnabled( false );
			_subnet.setEnabled( false );
		} else {
			_ipLabel.setEnabled( true );
			_ip.setEnabled( true );
			_subLabel.setEnabled( true );
			_subnet.setEnabled( true );
		}
		// The PG port field and its label follow the loaded PG flag.
		_portNum.setEnabled( _allow.getSelection() );
		_port.setEnabled( _allow.getSelection() );
	}

	/**
	 * CancelAction.
	 */
	public void processCancelAction() {
		// Closes without committing, so any edits not yet applied are dropped; values already
		// written by Apply stay in ProjectInfo.
		getShell().dispose();
	}

	/**
	 * HelpAction.
	 */
	public void processHelpAction() {
		// Passes help requests straight to BaseDialog.
		super.processHelpAction();
	}

	/**
	 * Action listener.
	 * 
	 * Determines which component has generated the event and calls the handler for that component.
	 */
	private class SelListener implements SelectionListener {

		/**
		 * Dispatches on the event source. Check boxes enable Apply and switch dependent controls;
		 * the table buttons open the router editor or remove rows.
		 */
		public void widgetSelected( SelectionEvent evt ) {
			// The PG box turns the port field and its label on or off together.
			if (evt.getSource().equals( _allow )) {
				_applyBtn.setEnabled( true );
				if (_allow.getSelection()) {
					_portNum.setEnabled( true );
					_port.setEnabled( true );
				} else {
					_portNum.setEnabled( false );
					_port.setEnabled( false );
				}
			}

			else if (evt.getSource().equals( _enable )) {
				_applyBtn.setEnabled( true );
			}

			else if (evt.getSource().equals( _router )) {
				if (_router.getSelection()) {
					_applyBtn.setEnabled( true );
					enableRouters();
				} else {
					_applyBtn.setEnabled( true );
					disableRouters();
				}
			}

			else if (evt.getSource().equals( _dns )) {
				if (_dns.getSelection()) {
					_applyBtn.setEnabled( true );
					enableDNS();
				} else {
					_applyBtn.setEnabled( true );
					disableDNS();
				}
			}

			else if (evt.getSource().equals( _enableDHCP )) {
				_applyBtn.setEnabled( true );
				validateGui();
			}

			else if (evt.getSource().equals( _addBtn )) {
				// addEntry refuses once the table holds the maximum number of rows; otherwise
				// RouterSettings is opened on the table itself.
				if (addEntry()) {
					new RouterSettings(getShell(), _tbv.getTable());
					if (_tbv.getTable().getItemCount() != 0) {

					}
				}
			}

			else if (evt.getSource().equals( _editBtn )) {
				// An index of -1 (nothing selected) is passed on and ignored by editSelectedItem.
				int index = _tbv.getTable().getSelectionIndex();
				editSelectedItem( index );
			}

			else if (evt.getSource().equals( _removeBtn )) {
				// Remove and Edit are disabled once the last row is gone. TheFocusListener enables
				// them again when Add gains focus and rows exist.
				removeTableRow();
				if (_tbv.getTable().getItemCount() == 0) {
					_removeBtn.setEnabled( false );
					_editBtn.setEnabled( false );
				}
			}

		}

		/**
		 * Default selection (such as Enter or a double-click) is not handled here; table
		 * double-clicks go through DblClickListener.
		 */
		public void widgetDefaultSelected( SelectionEvent evt ) {}
	}

	/**
	 * Method to add an item to the table.
	 * 
	 */
	private boolean addEntry() {
		// Allows at most 15 router rows: a count of 14 returns true, and 15 or more shows the
		// error, selects the Routers tab and returns false.
		System.out.println( "DevTrace - ProjectProperties.java - addEntry: The count is " + _tbv.getTable().getItemCount());
		if (_tbv.getTable().getItemCount() >= 15) {
			MessageBox msgDialog = new MessageBox(getShell(), SWT.OK | SWT.ICON_ERROR );
			msgDialog.setMessage( PilzResourceManager.instance().getResourceString( "MESSAGE_MAX_ROUTERS" ) );
			msgDialog.setText( PilzResourceManager.instance().getResourceString( "MESSAGE_TITLE" ) );
			msgDialog.open();
			_tab.setSelection( 1 );
			_tbv.getTable().setFocus();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Method to disable all the routers.
	 */
	private void disableRouters() {
		// Disables the table and all three buttons but keeps the rows, so ticking the box again
		// restores them unchanged.
		_tbv.getTable().setEnabled( false );
		_addBtn.setEnabled( false );
		_removeBtn.setEnabled( false );
		_editBtn.setEnabled( false );
	}

	/**
	 * Method to edit the selected item.
	 */
	private void editSelectedItem( int index ) {
		System.out.println( "DevTrace - ProjectProperties.java - editSelectedItem: Show the router dialog" + index);
		// Does nothing when no row is selected; otherwise RouterSettings is opened on the selected
		// TableItem.
		if (index != -1) {
			TableItem item = _tbv.getTable().getItem( index );
			new RouterSettings(getShell(), item);
		}

	}

	/**
	 * Method to remove row from the table.
	 */
	private void removeTableRow() {
		// Removes the selected row and keeps a selection for the next Remove. Example: with 3
		// rows, removing index 1 reselects index 1, which is the former third row.
		int index = _tbv.getTable().getSelectionIndex();
		if (index != -1) {
			_tbv.getTable().remove( index );
			_tbv.getTable().setSelection( index );

			// Removing the last row leaves the index past the end, so nothing is selected.
			// Example: with 3 rows, removing index 2 falls back to selecting index 1, the new last
			// row.
			if (_tbv.getTable().getSelectionIndex() == -1) {
				_tbv.getTable().setSelection( _tbv.getTable().getItemCount() - 1 );
			}
		}
	}

	/**
	 * Method to enable all the routers.
	 */
	private void enableRouters() {
		// Enables Remove and Edit even with an empty table; editSelectedItem and removeTableRow
		// ignore a missing selection.
		_tbv.getTable().setEnabled( true );
		_addBtn.setEnabled( true );
		_removeBtn.setEnabled( true );
		_editBtn.setEnabled( true );
	}

	/**
	 * Method to disable the DNS servers.
	 */
	private void disableDNS() {
		// Disables the five fields and their labels but keeps their text, so re-enabling DNS shows
		// the same entries again.
		_dns0.setEnabled( false );
		_dns1.setEnabled( false );
		_dns2.setEnabled( false );
		_dns3.setEnabled( false );
		_dns4.setEnabled( false );
		_d0.setEnabled( false );
		_d1.setEnabled( false );
		_d2.setEnabled( false );
		_d3.setEnabled( false );
		_d4.setEnabled( false );
	}

	/**
	 * method to enable the DNS servers.
	 */
	private void enableDNS() {
		// Enables all five DNS fields and labels together.
		_dns0.setEnabled( true );
		_dns1.setEnabled( true );
		_dns2.setEnabled( true );
		_dns3.setEnabled( true );
		_dns4.setEnabled( true );
		_d0.setEnabled( true );
		_d1.setEnabled( true );
		_d2.setEnabled( true );
		_d3.setEnabled( true );
		_d4.setEnabled( true );

	}

	/**
	 * TextFocusListener.
	 * 
	 * Class handles the event when components for ex. text fields etc. loose focus or in focus.
	 */
	private class TextFocusListener implements FocusListener {

		/**
		 * Selects the whole text on focus so typing replaces the old value.
		 */
		public void focusGained( FocusEvent evt ) {
			Text txt = (Text) evt.getSource();
			txt.selectAll();
		}

		/**
		 * Moves the caret to the start and drops the selection when focus leaves.
		 */
		public void focusLost( FocusEvent evt ) {
			Text txt = (Text) evt.getSource();
			txt.setSelection( 0 );
		}
	}

	/**
	 * ProjectProperties.
	 * 
	 * Enables the edit and remove buttons when the add button gains focus and the table has entries.
	 */
	private class TheFocusListener implements FocusListener {

		/**
		 * Only Add registers this listener; the source check keeps it tied to that button.
		 */
		public void focusGained( FocusEvent evt ) {
			if (evt.getSource().equals( _addBtn )) {
				if (_tbv.getTable().getItemCount() > 0) {
					_editBtn.setEnabled( true );
					_removeBtn.setEnabled( true );
				}
			}
		}

		public void focusLost( FocusEvent event ) {}
	}

	/**
	 * ProjectProperties.
	 * 
	 * Class handles the event when components for ex. text fields etc. are modified.
	 * 
	 */
	private class ComponentModifyListener implements ModifyListener {

		/**
		 * Any text change in a registered field enables Apply; the null check covers changes fired
		 * before the constructor assigns _applyBtn.
		 */
		public void modifyText( ModifyEvent evt ) {
			if (_applyBtn != null) _applyBtn.setEnabled( true );
		}
	}

	/**
	 * Closes the dialog only when validation passes; on failure it stays open with the failing
	 * field focused.
	 */
	public void processOKAction() {
		if (updateChanges()) {

			setProjectProperties();
			getShell().dispose();
		}
	}

	/**
	 * ProjectProperties.
	 * 
	 * Doubleclick listener.
	 * 
	 */
	private class DblClickListener implements IDoubleClickListener {

		/**
		 * Opens the router editor for the selected row, the same as pressing Edit.
		 */
		public void doubleClick( DoubleClickEvent event ) {
			editSelectedItem( _tbv.getTable().getSelectionIndex() );
		}
	}

	/**
	 * processApplyAction.
	 * 
	 * OnPress of apply button. calls the method to update the changes and then disables the apply button
	 */
	public void processApplyAction() {
		// Commits only validated input, as OK does, but keeps the dialog open.
		if (updateChanges()) {
			setProjectProperties();
			// Disabling Apply after a commit lets the next edit, through the modify or selection
			// listener, show that there are changes again.
			_applyBtn.setEnabled( false );
		}
	}
	
	
	/**
	 * Method to disable all fields of the Gui when Project's state is Read-Only
	 */
	private void setReadOnly() {
		// Disables the project's input fields, check boxes, router table and buttons. The Apply
		// button is not touched here.
		System.out.println("DevTrace - ProjectProperties.java - setReadOnly: ");
		_addBtn.setEnabled(false);
		_allow.setEnabled(false);
		_comment.setEnabled(false);
		_dns0.setEnabled(false);
		_dns1.setEnabled(false);
		_dns2.setEnabled(false);
		_dns3.setEnabled(false);
		_dns4.setEnabled(false);
		_editBtn.setEnabled(false);
		_enable.setEnabled(false);
		_enableDHCP.setEnabled(false);
		_ip.setEnabled(false);
		_name.setEnabled(false);
		_portNum.setEnabled(false);
		_router.setEnabled(false);
		_dns.setEnabled(false);
		_subnet.setEnabled(false);
		_tbv.getTable().setEnabled(false);
		_removeBtn.setEnabled(false);
        // The file name and folder boxes are blanked as well as disabled in read-only mode.
        _file.setText( "" );
		_file.setEnabled(false);
        _path.setText( "" );
		_path.setEnabled(false);
		_pssEthernetPortNum.setEnabled(false);
	}
	

}
