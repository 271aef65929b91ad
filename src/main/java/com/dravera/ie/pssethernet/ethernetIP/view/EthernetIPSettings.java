/*
 * Edits the EtherNet/IP part of the current project in a four-tab dialog: network-to-PSS and
 * PSS-to-network mapping tables, adapter assembly-object check boxes and scanner data-block
 * numbers. The base dialog builds the widgets through createInputPane and createTab. The
 * constructor then fills them from the model's EthernetIPInfo and locks them for hardware,
 * read-only or service views. Rows are added and changed through separate edit dialogs opened by
 * the selection and double-click listeners, and these listeners also keep Edit and Remove in step
 * with the row count. OK and Apply validate the scanner blocks, let updateModel rebuild a fresh
 * EthernetIPInfo from the widgets, and mark the main frame unsaved. The Edit and Remove buttons
 * and the connection-configuring flag are static, so all instances share them.
 */
package com.dravera.ie.pssethernet.ethernetIP.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIP.EthernetIPSettingsController;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.EthernetIPInfo;
import com.dravera.ie.pssethernet.model.project.NetworkToPSSMapping;
import com.dravera.ie.pssethernet.model.project.OriginatorDataBlocks;
import com.dravera.ie.pssethernet.model.project.PSSToNetworkMapping;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.model.project.ProtocolInfo;
import com.dravera.ie.pssethernet.model.project.TargetDataBlocks;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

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
 * Reads and writes the project held by the PSSEthernetModel singleton; the widget state is kept
 * apart from the model until updateModel writes it back on OK or Apply.
 */
public class EthernetIPSettings extends BaseDialog  
{
	//Buttons
	private Button _cancelBtn, _okBtn, _helpBtn;
	
	//TabItems
	private TabItem[] _netToPSSTabItem;
	private TabItem[] _pssToNetTabItem;
	private TabItem[] _adapter;
	private TabItem[] _scanner;
	
	//Tabs
	private TabFolder _tab;
	private Button _router;
	private GridLayout _layout;
	/**
	 * Taken from the base dialog's Apply control at the end of the constructor and null before
	 * that, which ComponentModifyListener checks for.
	 */
	private Button _applyBtn;

	//Listeners
	private NetworkToPSSSelListener _netToPSSSelListener;
	private PSSToNetworkSelListener _pssToNetworkSelListener;
	private TextFocusListener _textFocusListener;
	private ComponentModifyListener _modifyListener;
	
	private ProjectInfo _projectInfo;

	/**
	 * Parent shell passed to the constructor.
	 */
	private Shell _mainFrame;

	/**
	 * Created in the two mapping composites; the display methods and updateModel address the cells
	 * of their tables by fixed column index.
	 */
	private TableViewer _netToPSSTbv;
	private TableViewer _pssToNetworkTbv;

	private Button _netToPSSAddBtn;
	private Button _pssToNetworkAddBtn;
	/**
	 * Static so the static refresh methods can reach them without an instance; each dialog build
	 * overwrites them, so they point to the buttons of the most recently built dialog.
	 */
	private static Button _netToPSSRemoveBtn;
	private static Button _pssToNetworkRemoveBtn;
	private static Button _netToPSSEditBtn;
	private static Button _pssToNetworkEditBtn;
	
	/**
	 * Adapter-tab check boxes, loaded from and written back to TargetDataBlocks.
	 */
	private Button _enableAssemblyObject100InitVal;
	private Button _enableAssemblyObject101InitVal;
	
	/**
	 * Scanner-tab fields for the first data-in and data-out block numbers; displayScannerData
	 * limits each to three characters when model data exists.
	 */
	private Text _dataInDataBlockTxt;
	private Text _dataOutDataBlockTxt;
	
	/**
	 * Scanner-tab check box, loaded from and written back to the exclusive-use setting of
	 * OriginatorDataBlocks.
	 */
	private Button _exclusiveUseOfDBs;
	
	/**
	 * Text fields of a caller that reached this dialog through activateDataBlockIn or
	 * activateDataBlockOut, otherwise null; OK copies the scanner block numbers into them and
	 * setReadOnly disables them.
	 */
	private Text _ethIPConnDataInText;
	private Text _ethIPConnDataOutText;
	
	/**
	 * Set by activateDataBlockIn/Out and cleared in the constructor; while true,
	 * validateScannerDataBlocks checks the block numbers even when the project has no EtherNet/IP
	 * connections. Being static, it is shared by all instances.
	 */
	private static boolean _configuringEthIPConnection;
	
	public EthernetIPSettings(Shell parent)
	{
		// Heading text and help tag and location come from the resource manager.
		super(parent, 43104,
				(PilzResourceManager.instance().getResourceString("PROJECT_ETHERNETIP_SETTINGS_HEADING")),
				(short) 2, true,
		       (PilzResourceManager.instance().getResourceString("HELPTAG_ETHIP_SETTINGS", false)),
		        (PilzResourceManager.instance().getResourceString("HELPLOCATION_ETHIP_SETTINGS", false)));
		
		_mainFrame = parent;

		// These calls dereference the tables, buttons and text fields that createInputPane builds,
		// so they depend on that pane existing by this point; the tables are filled before the
		// read-only check below.
		displayNetworkToPSSMappingData();
		displayPSSToNetworkMappingData();
		displayScannerData();
		displayAdapterData();
		
		// A hardware or read-only view, or the SERVICE state, makes the dialog view-only;
		// createInputPane runs the same test, and repeating it here keeps the lock in place after
		// the display methods have run.
		if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly() || 
				PilzStateManager.getSoleInstance().getState("SERVICE").getState())
		{
			setReadOnly();
		}

		// Apply and OK are cached only now, so anything that runs earlier sees these fields as
		// null.
		_applyBtn = (Button)_btnApply.getControl();
		_okBtn = (Button)_btnOK.getControl();
		
		// Cleared on each construction so that a flag left by an earlier dialog's
		// activateDataBlockIn/Out does not force scanner validation in this one.
		_configuringEthIPConnection =  false;

		// Opened last, once the widgets hold model data and any read-only lock is applied.
		open();
	}

	/**
	 * This is the method that has been overridden from the baseDialog
	 * Here we are creating the main panel "mainPanel" and setting the layout to the panel
	 * After that the Create tab method is called with mainPanel as the parent
	 */
	public Composite createInputPane() {
		// Content area handed back to the base dialog; its single-column GridLayout holds only the
		// tab folder.
		Composite mainPanel = new Composite(_dialog, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		mainPanel.setLayout(gridLayout);
		createTab(mainPanel);

		if (TableTreeController.isViewingHardwareProject() || TableTreeController.isViewingReadOnly() || 
				PilzStateManager.getSoleInstance().getState("SERVICE").getState())
		{
			setReadOnly();
		}

		

		return mainPanel;
	}

	/**
	 * Adds one table row per network-to-PSS mapping in the column order mapping number, assembly
	 * object number, PSS address, element number and remove-run/idle-header flag, which
	 * updateModel reads back by the same indexes. With no EthernetIPInfo the table stays empty and
	 * the buttons are left as they are.
	 */
	private void displayNetworkToPSSMappingData()
	{
		System.out.println("<EthernetIPSettings> : " + "displayNetworkworkToPSSMappingData invoked");
		
		if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() != null)
		{
			System.out.println("<EthernetIPSettings : displayNetworkworkToPSSMappingData> : " + 
					PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo().getNetworkToPSSMappingCount());
			
			EthernetIPInfo ethernetIPInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo();
			NetworkToPSSMapping[] networkToPSSMappings = ethernetIPInfo.getNetworkToPSSMapping();
			
			System.out.println("<EthernetIPSettings.java> : " + "ethernetIPInfo.getNetworkworkToPSSMappingsCount() is : " + ethernetIPInfo.getNetworkToPSSMappingCount());
			
			// Loops by the reported count rather than the array length, so the array must hold at
			// least that many entries.
			for(int i=0;i<ethernetIPInfo.getNetworkToPSSMappingCount();i++)
			{
				TableItem tableItem = new TableItem(_netToPSSTbv.getTable(), SWT.NONE);			
			
				tableItem.setText(0,String.valueOf(networkToPSSMappings[i].getMappingNumber()));
				tableItem.setText(1,String.valueOf(networkToPSSMappings[i].getAssemblyObjectNumber()));
				tableItem.setText(2,networkToPSSMappings[i].getPSSAddress());
				tableItem.setText(3,String.valueOf(networkToPSSMappings[i].getElementNumber()));
				// String.valueOf turns the boolean into "true" or "false"; updateModel turns the
				// text back with Boolean.valueOf.
				tableItem.setText(4,String.valueOf(networkToPSSMappings[i].getRemoveRunIdleHeader()));
			}
			// The first row is preselected so Edit and Remove have a target; with zero mappings
			// both are disabled because there is nothing for them to act on.
			if (ethernetIPInfo.getNetworkToPSSMappingCount() > 0)
			{
				_netToPSSTbv.getTable().setSelection(0);
			}
			else
			{
				_netToPSSEditBtn.setEnabled(false);
				_netToPSSRemoveBtn.setEnabled(false);
			}
		}
	}

	/**
	 * Same as displayNetworkToPSSMappingData for the PSS-to-network table, which has four columns
	 * and no run/idle flag.
	 */
	private void displayPSSToNetworkMappingData()
	{
		if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() != null)
		{
			EthernetIPInfo ethernetIPInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo();
			PSSToNetworkMapping[] pssToNetworkMappings = ethernetIPInfo.getPSSToNetworkMapping();
			
			for(int i=0;i<ethernetIPInfo.getPSSToNetworkMappingCount();i++)
			{
				TableItem tableItem = new TableItem(_pssToNetworkTbv.getTable(), SWT.NONE);
				
				tableItem.setText(0,String.valueOf(pssToNetworkMappings[i].getMappingNumber()));
				tableItem.setText(1,String.valueOf(pssToNetworkMappings[i].getAssemblyObjectNumber()));
				tableItem.setText(2,pssToNetworkMappings[i].getPSSAddress());
				tableItem.setText(3,String.valueOf(pssToNetworkMappings[i].getElementNumber()));
			}
			if (ethernetIPInfo.getPSSToNetworkMappingCount() > 0)
			{
				_pssToNetworkTbv.getTable().setSelection(0);
			}
			else
			{
				_pssToNetworkEditBtn.setEnabled(false);
				_pssToNetworkRemoveBtn.setEnabled(false);
			}
		}
	}

	/**
	 * Copies the two assembly-object flags from the model's TargetDataBlocks into the adapter
	 * check boxes; it assumes getTargetDataBlocks returns an object whenever EthernetIPInfo
	 * exists.
	 */
	private void displayAdapterData()
	{
		if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() != null)
		{
			EthernetIPInfo ethernetIPInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo();
			
			System.out.println("<displayAdapterData> : " + "ethernetIPInfo is : " + ethernetIPInfo); 
						
			TargetDataBlocks targetDataBlocks = ethernetIPInfo.getTargetDataBlocks();
			
			System.out.println("<displayAdapterData> : " + "ethernetIPInfo.getTargetDataBlocks() is : " + ethernetIPInfo.getTargetDataBlocks());
			
			_enableAssemblyObject100InitVal.setSelection(targetDataBlocks.getAssemblyobject100());
			_enableAssemblyObject101InitVal.setSelection(targetDataBlocks.getAssemblyobject101());
		}
	}

	/**
	 * Fills the scanner tab from OriginatorDataBlocks and sets the width and character limit of
	 * both block fields; these sizes are applied only when EthernetIPInfo exists.
	 */
	private void displayScannerData()
	{
		if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() != null)
		{
			EthernetIPInfo ethernetIPInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo();
			
			OriginatorDataBlocks originatorDataBlocks = ethernetIPInfo.getOriginatorDataBlocks();
			
			_dataInDataBlockTxt.setText(originatorDataBlocks.getFirstDBDataIN());
			GridData inData = new GridData();
			inData.horizontalSpan = 1;
			inData.widthHint = 64;
			_dataInDataBlockTxt.setLayoutData(inData);
			// At most three characters, so "255" fits and the widget refuses a fourth digit.
			_dataInDataBlockTxt.setTextLimit(3);
			
			_dataOutDataBlockTxt.setText(originatorDataBlocks.getFirstDBDataOUT());
			GridData outData = new GridData();
			outData.horizontalSpan = 1;
			outData.widthHint = 64;
			_dataOutDataBlockTxt.setLayoutData(outData);
			_dataOutDataBlockTxt.setTextLimit(3);
			System.out.println("<EthernetIPSettings.java> : " + "displayScannerData invoked, originatorDataBlocks.getExclusiveUseOfDBs() : " + originatorDataBlocks.getExclusiveUseOfDBs());
			
			// Replaces the checked default from createScannerComposite with the stored value;
			// without model data the box stays checked.
			_exclusiveUseOfDBs.setSelection(originatorDataBlocks.getExclusiveUseOfDBs());
		}
	}

	/**
	 * Sizes a table button for a RowData layout, 23 pixels high and at least 75 wide, or wider if
	 * its text needs it. For a preferred width of 60 the result is max(75, 60) = 75; for 90 it is
	 * 90.
	 */
	protected void setTableButtonLayoutData(Button button)
	{
		RowData data = new RowData();
		data.height = 23;
		int width = 75;
		data.width = Math.max(width, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);
	}
	
	/**
	 * This method creates the button composite with the "Add", "Remove" and "Edit" buttons
	 * for the network to PSS mapping table
	 */
	private Composite createNetworkToPSSButtonsComposite(Composite panel)
	{
		// Default GridLayout has one column, so Add, Remove and Edit stack vertically.
		Composite buttonComposite = new Composite(panel, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		buttonComposite.setLayout(gridLayout);

		PilzButton add =
			new PilzButton(getShell(),buttonComposite,SWT.PUSH,
				"HELPTAG_MODBUS_ADD_BUTTON" ,"HELPLOCATION_MODBUS_ADD_BUTTON");
		// The SWT Button behind the PilzButton is stored so the listeners can compare event
		// sources with it and toggle its enabled state.
		_netToPSSAddBtn = (Button)add.getControl();
		_netToPSSAddBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_ADD"));
		setTableButtonLayoutData(_netToPSSAddBtn);
		// Add, Remove and Edit each get their own NetworkToPSSSelListener, which tells them apart
		// by event source; only Add also gets the focus listener.
		_netToPSSAddBtn.addSelectionListener(new NetworkToPSSSelListener());
		_netToPSSAddBtn.addFocusListener(new NetworkToPSSFocusListener());
		
		// This 75 by 23 GridData is the layout data that the composite's GridLayout reads for the
		// button.
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_netToPSSAddBtn.setLayoutData(data);
		
		PilzButton remove =
			new PilzButton(getShell(),buttonComposite,SWT.PUSH,
				"HELPTAG_MODBUS_REMOVE_BUTTON" ,"HELPLOCATION_MODBUS_REMOVE_BUTTON");
		_netToPSSRemoveBtn = (Button)remove.getControl();
		_netToPSSRemoveBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_REMOVE"));
		setTableButtonLayoutData(_netToPSSRemoveBtn);
		_netToPSSRemoveBtn.addSelectionListener(new NetworkToPSSSelListener());
		_netToPSSRemoveBtn.setLayoutData(data);
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_netToPSSRemoveBtn.setLayoutData(data);
		
		PilzButton edit =
			new PilzButton(getShell(),buttonComposite,SWT.PUSH,
				"HELPTAG_MODBUS_EDIT_BUTTON" ,"HELPLOCATION_MODBUS_EDIT_BUTTON");
		_netToPSSEditBtn = (Button)edit.getControl();
		_netToPSSEditBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_EDIT"));
		_netToPSSEditBtn.setFocus();
		setTableButtonLayoutData(_netToPSSEditBtn);
		_netToPSSEditBtn.addSelectionListener(new NetworkToPSSSelListener());
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_netToPSSEditBtn.setLayoutData(data);
		
		return buttonComposite;
	}
	
	/**
	 * Counterpart of createNetworkToPSSButtonsComposite for the PSS-to-network table, wiring
	 * PSSToNetworkSelListener and PSSToNetworkFocusListener to the same three buttons.
	 */
	private Composite createPSSToNetworkButtonsComposite(Composite panel)
	{
		Composite buttonComposite = new Composite(panel, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		buttonComposite.setLayout(gridLayout);

		PilzButton add =
			new PilzButton(getShell(),buttonComposite,SWT.PUSH,
				"HELPTAG_MODBUS_ADD_BUTTON" ,"HELPLOCATION_MODBUS_ADD_BUTTON");
		_pssToNetworkAddBtn = (Button)add.getControl();
		_pssToNetworkAddBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_ADD"));
		setTableButtonLayoutData(_pssToNetworkAddBtn);
		_pssToNetworkAddBtn.addSelectionListener(new PSSToNetworkSelListener());
		_pssToNetworkAddBtn.addFocusListener(new PSSToNetworkFocusListener());
		
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_pssToNetworkAddBtn.setLayoutData(data);
		
		PilzButton remove =
			new PilzButton(getShell(),buttonComposite,SWT.PUSH,
				"HELPTAG_MODBUS_REMOVE_BUTTON" ,"HELPLOCATION_MODBUS_REMOVE_BUTTON");
		_pssToNetworkRemoveBtn = (Button)remove.getControl();
		_pssToNetworkRemoveBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_REMOVE"));
		setTableButtonLayoutData(_pssToNetworkRemoveBtn);
		_pssToNetworkRemoveBtn.addSelectionListener(new PSSToNetworkSelListener());
		_pssToNetworkRemoveBtn.setLayoutData(data);
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_pssToNetworkRemoveBtn.setLayoutData(data);
		
		PilzButton edit =
			new PilzButton(getShell(),buttonComposite,SWT.PUSH,
				"HELPTAG_MODBUS_EDIT_BUTTON" ,"HELPLOCATION_MODBUS_EDIT_BUTTON");
		_pssToNetworkEditBtn = (Button)edit.getControl();
		_pssToNetworkEditBtn.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_BUTTON_EDIT"));
		_pssToNetworkEditBtn.setFocus();
		setTableButtonLayoutData(_pssToNetworkEditBtn);
		_pssToNetworkEditBtn.addSelectionListener(new PSSToNetworkSelListener());
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.heightHint = 23;
		data.widthHint = 75;
		_pssToNetworkEditBtn.setLayoutData(data);
		
		return buttonComposite;
	}
	
	/**
	 * This Method creates the composite with the network to PSS mapping table and its buttons
	 */
	private Composite createNetworkworkToPSSComposite(TabFolder tab)
	{
		//Creating a Composite
		Composite panel = new Composite(tab, SWT.NONE);

		GridData data = new GridData();
		panel.setLayoutData(data);

		GridLayout layout = new GridLayout();
		panel.setLayout(layout);
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 6;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		// Three columns: the table spans two of them and the button column takes the third, so the
		// table and its buttons sit side by side.
		layout.numColumns = 3;
		
		// FULL_SELECTION highlights whole rows; without SWT.MULTI the table allows one selected
		// row, which getSelectionIndex in the listeners relies on.
		_netToPSSTbv = new TableViewer(panel, SWT.BORDER | SWT.FULL_SELECTION);
		
		TableColumn mappingNumber = new TableColumn(_netToPSSTbv.getTable(), SWT.LEFT);
		mappingNumber.setText(PilzResourceManager.instance().getResourceString("NETWORK_TO_PSS_MAPPING_NUMBER"));
		mappingNumber.setWidth(60);
		
		TableColumn assemblyObjectNumber = new TableColumn(_netToPSSTbv.getTable(), SWT.LEFT);
		assemblyObjectNumber.setText(PilzResourceManager.instance().getResourceString("NETWORK_TO_PSS_ASSEMBLY_OBJECT_NUMBER"));
		assemblyObjectNumber.setWidth(60);
		
		TableColumn pssAddress = new TableColumn(_netToPSSTbv.getTable(), SWT.LEFT);
		pssAddress.setText(PilzResourceManager.instance().getResourceString("NETWORK_TO_PSS_PSS_ADDRESS"));
		pssAddress.setWidth(60);
		
		TableColumn elementNumber = new TableColumn(_netToPSSTbv.getTable(), SWT.LEFT);
		elementNumber.setText(PilzResourceManager.instance().getResourceString("NETWORK_TO_PSS_ELEMENT_NUMBER"));
		elementNumber.setWidth(60);
		
		// Fifth column holds the remove-run/idle-header flag as text.
		TableColumn removeRunIdleHeader = new TableColumn(_netToPSSTbv.getTable(), SWT.LEFT);
		removeRunIdleHeader.setText(PilzResourceManager.instance().getResourceString("PSS_TO_NETWORK_REMOVE_RUN_IDLE_HEADER"));
		removeRunIdleHeader.setWidth(80);

		_netToPSSTbv.getTable().setHeaderVisible(true);

		// The table was just created and has no rows yet; rows and the first-row selection come
		// later from displayNetworkToPSSMappingData.
		if(_netToPSSTbv.getTable().getItemCount() > 0)			
		{
			_netToPSSTbv.getTable().setSelection(0);
		}
		
		// Row selection goes to the same listener class as the buttons, whose table branch may
		// re-enable Edit and Remove.
		_netToPSSTbv.getTable().addSelectionListener(new NetworkToPSSSelListener());
		_netToPSSTbv.addDoubleClickListener(new NetworkToPSSDblClickListener());
		
		data = new GridData();
		data.horizontalSpan = 2;
		data.heightHint = 100;
		_netToPSSTbv.getTable().setLayoutData(data);
		
		Composite buttonsComposite = createNetworkToPSSButtonsComposite(panel);
		GridData buttonCompositeData = new GridData();
		buttonCompositeData.horizontalSpan = 1;
		buttonsComposite.setLayoutData(buttonCompositeData);
		
		return panel;
	}

	/**
	 * This Method creates the composite with the PSS to network mapping table and its buttons
	 */
	private Composite createPSSToNetworkworkComposite(TabFolder tab)
	{
		//Creating a Composite
		Composite panel = new Composite(tab, SWT.NONE);

		GridData data = new GridData();
		panel.setLayoutData(data);

		GridLayout layout = new GridLayout();
		panel.setLayout(layout);
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 6;
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.numColumns = 3;
		
		_pssToNetworkTbv = new TableViewer(panel, SWT.BORDER | SWT.FULL_SELECTION);
		
		// PSS-to-network columns are 80 pixels wide, four of them, matching the four cells set by
		// displayPSSToNetworkMappingData.
		TableColumn mappingNumber = new TableColumn(_pssToNetworkTbv.getTable(), SWT.LEFT);
		mappingNumber.setText(PilzResourceManager.instance().getResourceString("PSS_TO_NETWORK_MAPPING_NUMBER"));
		mappingNumber.setWidth(80);
		
		TableColumn assemblyObjectNumber = new TableColumn(_pssToNetworkTbv.getTable(), SWT.LEFT);
		assemblyObjectNumber.setText(PilzResourceManager.instance().getResourceString("PSS_TO_NETWORK_ASSEMBLY_OBJECT_NUMBER"));
		assemblyObjectNumber.setWidth(80);
		
		TableColumn pssAddress = new TableColumn(_pssToNetworkTbv.getTable(), SWT.LEFT);
		pssAddress.setText(PilzResourceManager.instance().getResourceString("PSS_TO_NETWORK_PSS_ADDRESS"));
		pssAddress.setWidth(80);
		
		TableColumn elementNumber = new TableColumn(_pssToNetworkTbv.getTable(), SWT.LEFT);
		elementNumber.setText(PilzResourceManager.instance().getResourceString("PSS_TO_NETWORK_ELEMENT_NUMBER"));
		elementNumber.setWidth(80);

		_pssToNetworkTbv.getTable().setHeaderVisible(true);

		if(_pssToNetworkTbv.getTable().getItemCount() > 0)			
		{
			_pssToNetworkTbv.getTable().setSelection(0);
		}
		
		_pssToNetworkTbv.getTable().addSelectionListener(new PSSToNetworkSelListener());
		_pssToNetworkTbv.addDoubleClickListener(new PSSToNetworkDblClickListener());
		
		data = new GridData();
		data.horizontalSpan = 2;
		data.heightHint = 100;
		_pssToNetworkTbv.getTable().setLayoutData(data);
		
		Composite buttonsComposite = createPSSToNetworkButtonsComposite(panel);
		GridData buttonCompositeData = new GridData();
		buttonCompositeData.horizontalSpan = 1;
		buttonsComposite.setLayoutData(buttonCompositeData);
		
		return panel;
	}

	/**
	 * This Method creates the composite with the adapter assembly object check boxes
	 */
	private Composite createAdapterComposite(TabFolder tab)
	{
		//Creating a Composite
		Composite panel = new Composite(tab, SWT.NONE);

		// A single column, so the two check boxes stack.
		GridLayout gridLayout = new GridLayout();

		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 6;
		gridLayout.marginHeight = 12;
		gridLayout.marginWidth = 12;
		panel.setLayout(gridLayout);
		
		_enableAssemblyObject100InitVal =  new Button(panel, SWT.LEFT | SWT.CHECK);
		_enableAssemblyObject100InitVal.setText(PilzResourceManager.instance().getResourceString("ADAPTER_ENABLE_ASSEMBLY_OBJECT_100"));

		_enableAssemblyObject101InitVal =  new Button(panel, SWT.LEFT | SWT.CHECK);
		_enableAssemblyObject101InitVal.setText(PilzResourceManager.instance().getResourceString("ADAPTER_ENABLE_ASSEMBLY_OBJECT_101"));
		
		return panel;
	}

	private Composite createScannerComposite(TabFolder tab)
	{
		//Creating a Composite
		Composite panel = new Composite(tab, SWT.NONE);

		GridLayout gridLayout = new GridLayout();

		// Two columns pair each label with its text field; the exclusive-use check box then starts
		// a third row on its own.
		gridLayout.numColumns = 2;

		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		gridLayout.marginHeight = 12;
		gridLayout.marginWidth = 12;
		panel.setLayout(gridLayout);
		
		Label dataInDataBlockNo = new Label(panel, SWT.NONE);
		dataInDataBlockNo.setText(PilzResourceManager.instance().getResourceString("SCANNER_DATA_IN_DATA_BLOCK_NUMBER"));
		
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.widthHint = 80;

		_dataInDataBlockTxt = new Text(panel, SWT.BORDER);
		
		Label dataOutDataBlockNo = new Label(panel, SWT.NONE);
		dataOutDataBlockNo.setText(PilzResourceManager.instance().getResourceString("SCANNER_DATA_OUT_DATA_BLOCK_NUMBER"));
		
		data = new GridData();
		data.horizontalSpan = 1;
		data.widthHint = 80;

		_dataOutDataBlockTxt = new Text(panel, SWT.BORDER);
		
		data = new GridData();
		data.horizontalSpan = 2;
		
		_exclusiveUseOfDBs = new Button(panel, SWT.CHECK);
		_exclusiveUseOfDBs.setText(PilzResourceManager.instance().getResourceString("SCANNER_EXCLUSIVE_USE_OF_DBS"));
		
		
		System.out.println("<EthernetIPSettings> : " + "Setting exclusive use to true");
		_exclusiveUseOfDBs.setSelection(true);
				
		return panel;
	}
	
	/**
	 * Enables or disables the network-to-PSS Edit and Remove buttons together; it acts on the
	 * static fields, so a dialog must have been built first.
	 */
	public static void refreshNetworkToPSSMappingButtons(boolean isEnabled)
	{
		_netToPSSEditBtn.setEnabled(isEnabled);
		_netToPSSRemoveBtn.setEnabled(isEnabled);
	}
	
	/**
	 * PSS-to-network counterpart of refreshNetworkToPSSMappingButtons.
	 */
	public static void refreshPSSToNetworkMappingButtons(boolean isEnabled)
	{
		_pssToNetworkEditBtn.setEnabled(isEnabled);
		_pssToNetworkRemoveBtn.setEnabled(isEnabled);
	}
	
	/**
	 * Disables the add, edit and remove buttons, the check boxes and the block fields; the
	 * caller's connection fields are touched only when activateDataBlockIn/Out has set them.
	 */
	private void setReadOnly()
	{
		_netToPSSAddBtn.setEnabled(false);
		_pssToNetworkAddBtn.setEnabled(false);
		_netToPSSRemoveBtn.setEnabled(false);
		_pssToNetworkRemoveBtn.setEnabled(false);
		_netToPSSEditBtn.setEnabled(false);
		_pssToNetworkEditBtn.setEnabled(false);
		_enableAssemblyObject100InitVal.setEnabled(false);
		_enableAssemblyObject101InitVal.setEnabled(false);
		_dataInDataBlockTxt.setEnabled(false);
		_dataOutDataBlockTxt.setEnabled(false);
		_exclusiveUseOfDBs.setEnabled(false);
		if(_ethIPConnDataInText != null)
			_ethIPConnDataInText.setEnabled(false);
		if(_ethIPConnDataOutText != null)
			_ethIPConnDataOutText.setEnabled(false);
	}
	/**
	 * This is the method that creates all the Tab items and adds the Composites to the corresponding Item
	 * @param panel
	 */
	private void createTab(Composite panel)
	{
		//Creating a Tabfolder
		_tab = new TabFolder(panel, SWT.NONE);

		//Initializing Tab Item arrays
		_netToPSSTabItem = new TabItem[1];
		// One-element arrays, so a tab can be passed straight to
		// TabFolder.setSelection(TabItem[]), as activateDataBlockIn/Out do with _scanner.
		_pssToNetTabItem = new TabItem[1]; 
		_adapter = new TabItem[1];
		_scanner = new TabItem[1];

		GridLayout layout = new GridLayout();

		_tab.setLayout(layout);

		GridData data = new GridData();

		data.widthHint = 450;
		data.heightHint = 250;

		_tab.setLayoutData(data);

		//Creating the Tab items using the Tabfolder
		_netToPSSTabItem[0] = new TabItem(_tab, SWT.NONE, 0);
		// Tabs go in at explicit indexes 0 to 3, and each content composite is built on the folder
		// itself, since TabItem.setControl needs a control whose parent is the folder.
		_netToPSSTabItem[0].setText(PilzResourceManager.instance().getResourceString("ETHERNETIP_SETTINGS_TAB1_TITLE"));
		Composite netToPSSPanel = createNetworkworkToPSSComposite(_tab);
		_netToPSSTabItem[0].setControl(netToPSSPanel);
		
		_pssToNetTabItem[0] = new TabItem(_tab, SWT.NONE, 1);
		_pssToNetTabItem[0].setText(PilzResourceManager.instance().getResourceString("ETHERNETIP_SETTINGS_TAB2_TITLE"));
		Composite pssToNetworkPanel = createPSSToNetworkworkComposite(_tab);
		_pssToNetTabItem[0].setControl(pssToNetworkPanel);
		
		_adapter[0] = new TabItem(_tab, SWT.NONE, 2);
		_adapter[0].setText(PilzResourceManager.instance().getResourceString("ADAPTER_SETTINGS_TITLE"));
		Composite adapterPanel = createAdapterComposite(_tab);
		_adapter[0].setControl(adapterPanel);
		
		_scanner[0] = new TabItem(_tab, SWT.NONE, 3);
		_scanner[0].setText(PilzResourceManager.instance().getResourceString("SCANNER_SETTINGS_TITLE"));
		Composite scannerPanel = createScannerComposite(_tab);
		_scanner[0].setControl(scannerPanel);
		
		validateGui();
	}
	

	/**
	 * Currently performs no validation
	 */
	private void validateGui() {
	}
	
	/**
	 * Validation done for data blocks in scanner tab (for scanner settings)
	 * @return true if the data block numbers are valid or need no validation
	 */
	private boolean validateScannerDataBlocks()
	{
		// Validation is skipped when the project has no EtherNet/IP connections and the dialog was
		// not opened to configure one; in that case even empty fields return true.
		if(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount() == 0 && _configuringEthIPConnection == false )
		{
			return true;
		}
		// Checks run in the order data-in, data-out, then equality, and the first failure shows a
		// warning and returns false, so OK and Apply leave the model untouched.
		if(!EthernetIPSettingsController.isValidDataBlock(_dataInDataBlockTxt.getText()))
        {
        	MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
         	msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_DATA_IN_DATA_BLOCK_NO")); 
         	msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
         	msgDialog.open();
         	
         	// Selecting and focusing the rejected text lets the user retype it at once.
         	_dataInDataBlockTxt.selectAll();
         	_dataInDataBlockTxt.setFocus();
         	return false;
        }
		else if(!EthernetIPSettingsController.isValidDataBlock(_dataOutDataBlockTxt.getText()))
        {
        	MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
         	msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_DATA_OUT_DATA_BLOCK_NO")); 
         	msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
         	msgDialog.open();
         	
         	_dataOutDataBlockTxt.selectAll();
         	_dataOutDataBlockTxt.setFocus();
         	return false;
        }
		else if(Integer.parseInt(_dataInDataBlockTxt.getText()) == Integer.parseInt(_dataOutDataBlockTxt.getText()))
		{
			MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
         	msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_DATA_BLOCK_NOS")); 
         	msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
         	msgDialog.open();
         	
         	return false;
		}
		return true;
	}

	/**
	 * This method updates the model with the mappings and other configuration data
	 */
	private void updateModel()
	{
		// A new EthernetIPInfo is built from the widgets and replaces the project's one, so
		// nothing is copied over from the old object.
		EthernetIPInfo ethIPInfo = new EthernetIPInfo();
		ProtocolInfo protInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo();
		
		for(int i=0;i<_netToPSSTbv.getTable().getItemCount();i++)
		{
			NetworkToPSSMapping netToPSSmappings = new NetworkToPSSMapping();
			// Columns 1 and 3 must hold integer text, because Integer.parseInt throws on anything
			// else.
			netToPSSmappings.setAssemblyObjectNumber(Integer.parseInt(_netToPSSTbv.getTable().getItem(i).getText(1)));
			netToPSSmappings.setPSSAddress(_netToPSSTbv.getTable().getItem(i).getText(2));
			netToPSSmappings.setElementNumber(Integer.parseInt(_netToPSSTbv.getTable().getItem(i).getText(3)));
			// Mapping numbers come from row position, not from column 0: after the second of three
			// rows is removed, the old mapping 3 is saved as 2.
			netToPSSmappings.setMappingNumber(i+1);
			System.out.println("<EthernetIPSettings> : " + "Boolean.valueOf(_netToPSSTbv.getTable().getItem(i).getText(4)).booleanValue() : " + Boolean.valueOf(_netToPSSTbv.getTable().getItem(i).getText(4)).booleanValue());
			// Boolean.valueOf gives true only for "true" in any letter case and false for any
			// other text.
			netToPSSmappings.setRemoveRunIdleHeader(Boolean.valueOf(_netToPSSTbv.getTable().getItem(i).getText(4)));
			
			ethIPInfo.addNetworkToPSSMapping(i, netToPSSmappings);
		}
		for(int i=0;i<_pssToNetworkTbv.getTable().getItemCount();i++)
		{
			PSSToNetworkMapping pssToNetworkMappings = new PSSToNetworkMapping();
			pssToNetworkMappings.setAssemblyObjectNumber(Integer.parseInt(_pssToNetworkTbv.getTable().getItem(i).getText(1)));
			pssToNetworkMappings.setPSSAddress(_pssToNetworkTbv.getTable().getItem(i).getText(2));
			pssToNetworkMappings.setElementNumber(Integer.parseInt(_pssToNetworkTbv.getTable().getItem(i).getText(3)));
			pssToNetworkMappings.setMappingNumber(i+1);
			
			ethIPInfo.addPSSToNetworkMapping(i, pssToNetworkMappings);
		}
		
		// Adapter flags are taken from the current state of the check boxes.
		TargetDataBlocks targetDataBlocks = new TargetDataBlocks();
		
		targetDataBlocks.setAssemblyobject100(_enableAssemblyObject100InitVal.getSelection());
		targetDataBlocks.setAssemblyobject101(_enableAssemblyObject101InitVal.getSelection());
		
		ethIPInfo.setTargetDataBlocks(targetDataBlocks);
		
		OriginatorDataBlocks originatorDataBlocks = new OriginatorDataBlocks();
		
		originatorDataBlocks.setFirstDBDataIN(_dataInDataBlockTxt.getText());
		originatorDataBlocks.setFirstDBDataOUT(_dataOutDataBlockTxt.getText());
		// The second data blocks and the disable flag are fixed values here and do not come from
		// any widget.
		originatorDataBlocks.setSecondDBDataIN("");
		originatorDataBlocks.setSecondDBDataOUT("");
		originatorDataBlocks.setDisableScannerFunctionality(false);
		
		originatorDataBlocks.setExclusiveUseOfDBs(_exclusiveUseOfDBs.getSelection());
		
		ethIPInfo.setOriginatorDataBlocks(originatorDataBlocks);
		
		// The fresh EthernetIPInfo goes into the existing ProtocolInfo, which is then set back on
		// the project.
		protInfo.setEthernetIPInfo(ethIPInfo);
		
		PSSEthernetModel.getSingleton().getProject().setProtocolInfo(protInfo);
		
		// Update the Adapter Data Blocks in Project Info
		for(int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();i++)
		{
			// Each EtherNet/IP connection of the project gets the scanner block numbers, and an
			// empty field leaves that side unchanged; for example, in "5" with out empty sets the
			// in block of every connection to 5 and nothing else.
			if(!_dataInDataBlockTxt.getText().equals(""))
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnection(i).setInDataBlock(Integer.parseInt(_dataInDataBlockTxt.getText()));
			if(!_dataOutDataBlockTxt.getText().equals(""))
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnection(i).setOutDataBlock(Integer.parseInt(_dataOutDataBlockTxt.getText()));
		}
	}
	
	/**
	 * Defining the selectionListener for the "Add", "Remove", "Edit" and the other Buttons
	 * This method will also handle all the actions performed by the user on the GUI components
	 */
	private class NetworkToPSSSelListener implements SelectionListener
	{
		/**
		 * Dispatches on the event source, since one class serves the Add, Remove and Edit buttons
		 * and the table itself.
		 */
		public void widgetSelected(SelectionEvent evt)
		{
			if(evt.getSource().equals(_netToPSSAddBtn))
			{
				// The edit dialog receives the whole table, and the row count is checked once its
				// constructor returns.
				new EditNetToPSSMappings(getShell(), _netToPSSTbv.getTable());
				if(_netToPSSTbv.getTable().getItemCount() != 0)
				{
					refreshNetworkToPSSMappingButtons(true);
				}
			}
			else if(evt.getSource().equals(_netToPSSRemoveBtn))
			{
				removeNetworkToPSSTableRow();
				if(_netToPSSTbv.getTable().getItemCount() == 0)
				{
					System.out.println("JDoe - ModbusSettings.java - widgetSelected:disable ");
					_netToPSSRemoveBtn.setEnabled(false);
					_netToPSSEditBtn.setEnabled(false);
					ModbusSettingsController.setModbusSettings(false);
				}
			}
			else if(evt.getSource().equals(_cancelBtn))
			{
				getShell().dispose();
			}
			else if(evt.getSource().equals(_helpBtn))
			{
				processHelpAction();
			}
			else if(evt.getSource().equals(_netToPSSEditBtn))
			{
				// An index of -1, meaning no selection, is ignored by
				// editSelectedNetworkToPSSMapping.
				int index = _netToPSSTbv.getTable().getSelectionIndex();
				editSelectedNetworkToPSSMapping(index);
			}
			else if(evt.getSource().equals(_netToPSSTbv.getTable()))
			{
				// Edit and Remove come back only when rows exist, the ONLINE_PROJECT_TAB_SELECTED
				// state is off and Add is enabled; a disabled Add marks the read-only mode of
				// setReadOnly, so selecting a row cannot unlock editing there.
				if(_netToPSSTbv.getTable().getItemCount() != 0 && !PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState()
						&& _netToPSSAddBtn.isEnabled())
				{
					_netToPSSRemoveBtn.setEnabled(true);
					_netToPSSEditBtn.setEnabled(true);
				}
			}
		}
		public void widgetDefaultSelected(SelectionEvent arg0)
		{}
	}
	
	/**
	 * Same dispatch as NetworkToPSSSelListener for the PSS-to-network table and its buttons, with
	 * the same rules for re-enabling Edit and Remove.
	 */
	private class PSSToNetworkSelListener implements SelectionListener
	{
		public void widgetSelected(SelectionEvent evt)
		{
			if(evt.getSource().equals(_pssToNetworkAddBtn))
			{
				new EditPSSToNetMappings(getShell(), _pssToNetworkTbv.getTable());
				if(_pssToNetworkTbv.getTable().getItemCount() != 0)
				{
					refreshPSSToNetworkMappingButtons(true);
				}
			}
			else if(evt.getSource().equals(_pssToNetworkRemoveBtn))
			{
				removePSSToNetworkTableRow();
				if(_pssToNetworkTbv.getTable().getItemCount() == 0)
				{
					System.out.println("JDoe - ModbusSettings.java - widgetSelected:disable ");
					_pssToNetworkRemoveBtn.setEnabled(false);
					_pssToNetworkEditBtn.setEnabled(false);
					ModbusSettingsController.setModbusSettings(false);
				}
			}
			else if(evt.getSource().equals(_pssToNetworkEditBtn))
			{
				int index = _pssToNetworkTbv.getTable().getSelectionIndex();
				editSelectedPSSToNetworkMapping(index);
			}
			else if(evt.getSource().equals(_pssToNetworkTbv.getTable()))
			{
				if(_pssToNetworkTbv.getTable().getItemCount() != 0 && !PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState()
						&& _pssToNetworkAddBtn.isEnabled())
				{
					_pssToNetworkRemoveBtn.setEnabled(true);
					_pssToNetworkEditBtn.setEnabled(true);
				}
			}
		}
		public void widgetDefaultSelected(SelectionEvent arg0)
		{}
	}
	
	/**
	 * Edit selected mapping
	 */
	private void editSelectedNetworkToPSSMapping(int index)
	{
		// getSelectionIndex returns -1 when no row is selected, and then no edit dialog opens.
		if (index != -1)
		{
			TableItem item = _netToPSSTbv.getTable().getItem(index);
			new EditNetToPSSMappings(getShell(), item);
		}
	}
	
	/**
	 * Edit selected mapping
	 */
	private void editSelectedPSSToNetworkMapping(int index)
	{
		// PSS-to-network counterpart of editSelectedNetworkToPSSMapping; the edit dialog gets the
		// selected TableItem.
		if (index != -1)
		{
			TableItem item = _pssToNetworkTbv.getTable().getItem(index);
			new EditPSSToNetMappings(getShell(), item);
		}
	}
	/**
	 * This method removes the selected row from the table viewer and selects
	 * the row now at that position, or the last row.
	 */
	private void removeNetworkToPSSTableRow()
	{
		// Removes the selected row and moves the selection to the row that slid into its place, or
		// else to the new last row.
		int index = _netToPSSTbv.getTable().getSelectionIndex();
		if (index != -1)
		{
			_netToPSSTbv.getTable().remove(index);
			_netToPSSTbv.getTable().setSelection(index);
			
			// Selecting an index past the end selects nothing, which this check detects. Example:
			// with three rows and index 2 removed, setSelection(2) on two rows selects nothing, so
			// row 1 is selected. When the only row is removed, the fallback asks for -1 and
			// nothing stays selected.
			if(_netToPSSTbv.getTable().getSelectionIndex() == -1)
			{
				_netToPSSTbv.getTable().setSelection(_netToPSSTbv.getTable().getItemCount()- 1);
			}
		}
	}
	
	/**
	 * PSS-to-network counterpart of removeNetworkToPSSTableRow, with the same selection rules.
	 */
	private void removePSSToNetworkTableRow()
	{
		int index = _pssToNetworkTbv.getTable().getSelectionIndex();
		if (index != -1)
		{
			_pssToNetworkTbv.getTable().remove(index);
			_pssToNetworkTbv.getTable().setSelection(index);
			
			if(_pssToNetworkTbv.getTable().getSelectionIndex() == -1)
			{
				_pssToNetworkTbv.getTable().setSelection(_pssToNetworkTbv.getTable().getItemCount()- 1);
			}
		}
	}
	
	/**
	 * Opens the scanner tab with the data-in field focused and selected for a caller editing a
	 * connection's blocks. The static flag forces validateScannerDataBlocks to check the numbers
	 * even with no connections, and the two caller fields receive the numbers on OK.
	 */
	public void activateDataBlockIn(Text ethIPConnDataInText, Text ethIPConnDataOutText)
	{
		_configuringEthIPConnection = true;
		_ethIPConnDataInText = ethIPConnDataInText;
		_ethIPConnDataOutText = ethIPConnDataOutText;
		_tab.setSelection(_scanner);
		_dataInDataBlockTxt.setFocus();
		_dataInDataBlockTxt.selectAll();
	}

	/**
	 * The data-out field comes first in the parameter list here, the reverse of
	 * activateDataBlockIn, and the out field is the one focused.
	 */
	public void activateDataBlockOut(Text ethIPConnDataOutText, Text ethIPConnDataInText)
	{
		_configuringEthIPConnection = true;
		_ethIPConnDataOutText = ethIPConnDataOutText;
		_ethIPConnDataInText = ethIPConnDataInText;
		_tab.setSelection(_scanner);
		_dataOutDataBlockTxt.setFocus();
		_dataOutDataBlockTxt.selectAll();
	}
	
	/**
	 * This method gets called on focus into and out of any text control and select all/de-select
	 */
	private class TextFocusListener implements FocusListener
	{
		/**
		 * Selects the whole text on entry, so typing replaces it.
		 */
		public void focusGained(FocusEvent evt) 
		{
			Text txt = (Text) evt.getSource();
					txt.selectAll();
		}

		/**
		 * setSelection(0) collapses the selection to a caret at the start, which clears the
		 * highlight.
		 */
		public void focusLost(FocusEvent evt)
		{
			Text txt = (Text) evt.getSource();
					txt.setSelection(0);
		}
	}
	
	/**
	 * Enables the "Edit" and "Remove" buttons when the "Add" button gains focus
	 * and the network to PSS table has entries
	 */
	private class NetworkToPSSFocusListener implements FocusListener
	{
		/**
		 * Focus on Add alone re-enables Edit and Remove whenever the table has rows; focus events
		 * from any other source are ignored.
		 */
		public void focusGained(FocusEvent evt)
		{
			if(evt.getSource().equals(_netToPSSAddBtn))
			{
				if(_netToPSSTbv.getTable().getItemCount() > 0)
				{
					_netToPSSEditBtn.setEnabled(true);
					_netToPSSRemoveBtn.setEnabled(true);
				}
			}
		}
		public void focusLost(FocusEvent arg0)
		{}
	}
	
	/**
	 * Enables the "Edit" and "Remove" buttons when the "Add" button gains focus
	 * and the PSS to network table has entries
	 */
	private class PSSToNetworkFocusListener implements FocusListener
	{
		/**
		 * PSS-to-network counterpart of NetworkToPSSFocusListener.focusGained.
		 */
		public void focusGained(FocusEvent evt)
		{
			if(evt.getSource().equals(_pssToNetworkAddBtn))
			{
				if(_pssToNetworkTbv.getTable().getItemCount() > 0)
				{
					_pssToNetworkEditBtn.setEnabled(true);
					_pssToNetworkRemoveBtn.setEnabled(true);
				}
			}
		}
		public void focusLost(FocusEvent arg0)
		{}
		
	}
	
	/**
	 * Enables the apply button when a text component is modified
	 */
	private class ComponentModifyListener implements ModifyListener
	{
		
		/**
		 * Reacting on Text modify
		 * Here the apply Button will be enabled once any
		 * changes in the GUI components happens
		 */

		public void modifyText(ModifyEvent evt)
		{
			// _applyBtn is assigned only at the end of the constructor, so modify events before
			// that find it null and are skipped.
			if (_applyBtn != null)
			{
				_applyBtn.setEnabled(true);
			}
		}//end of modifyText			
	}
	
	/**
	 * Double-click opens the edit dialog for the selected row by the same path as the Edit button,
	 * and -1 is ignored there.
	 */
	private class NetworkToPSSDblClickListener implements IDoubleClickListener
	{
		public void doubleClick(DoubleClickEvent event)
		{
			editSelectedNetworkToPSSMapping(_netToPSSTbv.getTable().getSelectionIndex());
		}
		
	}
	
	private class PSSToNetworkDblClickListener implements IDoubleClickListener
	{
		public void doubleClick(DoubleClickEvent event)
		{
			editSelectedPSSToNetworkMapping(_pssToNetworkTbv.getTable().getSelectionIndex());
		}
		
	}
	
	/**
	 * This method disposes the shell and terminates the dialog
	 */
	public void processCancelAction()
	{
		// Disposes without calling updateModel, so edits since the last Apply are dropped and the
		// model keeps its values.
		getShell().dispose();
	}

	/**
	 * Overridden method
	 */
	public void processHelpAction()
	{
		// Defers to the help handling of BaseDialog.
		super.processHelpAction();
	}
	
	/**
	 * Custom OK button action used in creating OK button
	 */
	public void processOKAction()
	{
		// If validation fails the dialog stays open with the rejected field focused and nothing
		// written.
		if( validateScannerDataBlocks() )
		{
			// Caller fields set by activateDataBlockIn/Out get the final block numbers before the
			// model is written.
			if(_ethIPConnDataInText != null)
				_ethIPConnDataInText.setText(_dataInDataBlockTxt.getText());
			
			if(_ethIPConnDataOutText != null)
				_ethIPConnDataOutText.setText(_dataOutDataBlockTxt.getText());
				
			
			updateModel();
			
			// Marks the project as changed, so the main frame treats it as unsaved.
			MainFrame mainFrameInstance = (MainFrame) MainFrame.getInstance();
			mainFrameInstance.setSaved(false);
			
			// The shell is disposed last, after the caller fields and the model are updated.
			getShell().dispose();
		}
	}
	
	/**
	 * Custom apply button action used in creating apply button
	 */
	public void processApplyAction()
	{
		// Works like processOKAction but leaves the dialog open and does not touch the caller's
		// connection fields.
		if( validateScannerDataBlocks() )
		{
			System.out.println("<EthernetIPSettings> : " + "Apply button pressed");
			
			updateModel();
			
			MainFrame mainFrameInstance = (MainFrame) MainFrame.getInstance();
			mainFrameInstance.setSaved(false);
		}
	}
}//end of class
