/*
 * Collects one network connection, a name, IP address and port, either to append a new row to the
 * online options dialog's connection table or to change an existing row, chosen by constructor. OK
 * runs preCheck, which reads and validates the three fields and rejects duplicates; only on
 * success do addItem or editItem copy the values into both the table row and its ConnectionObject
 * before the shell is disposed. When an added row is the first connection, it becomes the active
 * one: its address and port go to NetworkController, the status bar and the preferences, and the
 * row turns bold.
 */
package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.dialogs.OnlineOptionsDialog;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/*
 * ConfigureConnection dialog
 * 
 */
public class ConfigureConnection extends BaseDialog {
	private Button _cancelBtn, _okBtn;
	private Text _length;
	private GridLayout _layout;
	/**
	 * Row being edited; null in add mode, where a new row is appended to _table instead.
	 */
	private TableItem _item;
	
	/**
	 * boolean to indicate whether the user is adding a new connection
	 */
	private boolean _isAddNew;
	
	/**
	 * instance variable for the Table that the new entry needs to be added to
	 */
	private Table _table;
	
	/**
	 * instance variable for a text field focus listener
	 */
	private TextFocusListener _focusListener;
	
	/**
	 * instance variables for the three text fields present in the dialog
	 */
	private Text _name;
	private Text _ipAddress;
	private Text _portNo;
	
	/**
	 * instance variables that hold the lastly entered value for the three
	 * text fields in the dialog
	 */
	private String _nameEntry;
	private String _ipAddressEntry;
	private String _portNoEntry;
	
	/**
	 * Shared preferences object, fetched only by the add constructor; it receives the active
	 * connection when the first row is added.
	 */
	private Preferences _prefs;

	/**
	 * hold the connection object to be filled in if a new connection is
	 * being created.
	 */
	private ConnectionObject _connectionObjectToAdd;
	
	/**
	 * hold the connection object to be edited if an existing connection is being
	 * edited
	 */
	private ConnectionObject _connectionObjectToEdit;
	
	/**
	 * contains the connection entries of the online options dialog
	 */
	private ConnectionObject[] _connectionObjects;
	
	/**
	 * Owner of the connection table and its count; set only by the add constructor, so code that
	 * uses it, such as addItem and the last call in highlightActiveConnection, must run only in
	 * add mode.
	 */
	private OnlineOptionsDialog _onlineOptionsDialog;
	
	/**
	 * copy of the _connectionCount maintained by the
	 * OnlineOptionsDialog
	 */
	private int _connectionCount;
	
	/**
	 * Main window, used to show a new active IP address in the status bar; set only in add mode.
	 */
	private MainFrame _app;

	/**
	 * Add-mode constructor: it stores the target table and the owning dialog, prefills the port
	 * with the default port and calls open() only after every field is set. The given
	 * ConnectionObject is filled in by addItem when OK succeeds.
	 */
	public ConfigureConnection(OnlineOptionsDialog onlineOptionsDialog,Shell parent,Table table,ConnectionObject[] connectionObjects,ConnectionObject cO) {
			super(parent,
					43104,
					PilzResourceManager
							.instance()
							.getResourceString(
									"ADD_CONNECTION_DIALOG_TITLE"),
					(short)0,
					true,
					PilzResourceManager
						.instance()
						.getResourceString(
								"HELPTAG_ADD_ONLINE_CONNECTION_DIALOG", false),
					PilzResourceManager
							.instance()
							.getResourceString(
									"HELPLOCATION_ADD_CONNECTION_DIALOG", false));
			_connectionObjects = connectionObjects;
			_table = table;
			_onlineOptionsDialog = onlineOptionsDialog;
			// A snapshot taken once; addItem reads the live count from the dialog instead, and
			// this copy is only logged.
			_connectionCount = _onlineOptionsDialog.getConnectionCount();
			System.out.println("<ConfigureConnection> : Setting _isAddNew to true");
			_isAddNew = true;
			_portNoEntry = Integer.toString(IPSSEthernet.PORT_NO);
			// Requires the port text field to exist already at this point, before open() runs.
			_portNo.setText(_portNoEntry);
			_prefs = PSSEthernetPreferences.getInstance().getPreferences();
			_connectionObjectToAdd = cO;
			_app = (MainFrame)MainFrame.getInstance();
			open();
	}

	/**
	 * Edit-mode constructor: it copies the row's three columns (name, IP, port) into the entry
	 * strings and shows them in the text fields. The table is taken from the row's parent, so the
	 * duplicate check scans the same table.
	 */
	public ConfigureConnection(Shell parent,TableItem item, ConnectionObject cO) {
		super(parent,
				43104,
				PilzResourceManager
						.instance()
						.getResourceString(
								"EDIT_CONNECTION_DIALOG_TITLE"),
				(short)0,
				true,
				PilzResourceManager
					.instance()
					.getResourceString(
							"HELPTAG_EDIT_ONLINE_CONNECTION_DIALOG", false),
				PilzResourceManager
						.instance()
						.getResourceString(
								"HELPLOCATION_ADD_CONNECTION_DIALOG", false));
			_nameEntry = item.getText(0);
			System.out.println("In ConfigureConnection constructor, _nameEntry is : " + _nameEntry);
			_ipAddressEntry = item.getText(1);
			System.out.println("In ConfigureConnection constructor, _ipAddressEntry is : " + _ipAddressEntry);
			_portNoEntry = item.getText(2);
			System.out.println("In ConfigureConnection constructor, _portNoEntry is : " + _portNoEntry);
			_table = item.getParent();
			_item = item;
			_isAddNew = false;
			displaySelectedEntry();
			_connectionObjectToEdit = cO;
			open();
	}

	/**
	 * Builds a two-column grid with one label and one text field per row, for name, IP address and
	 * port; all three fields share one focus listener.
	 */
	public Composite createInputPane() {
		_focusListener = new TextFocusListener();
		Composite mainPanel = new Composite(getShell(),
					SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		mainPanel.setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_BOTH);
		
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 12;
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;

		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		Label editNameLabel = new Label(mainPanel, SWT.NULL);
		editNameLabel.setText(PilzResourceManager
					.instance()
					.getResourceString("EDIT_CONNECTION_LABEL_NAME"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		editNameLabel.setLayoutData(data);
		
		PilzText nameText  	= new PilzText(getShell(),mainPanel,SWT.BORDER,"HELPTAG_EDITCONNECTION_NAME_TEXT","HELPLOCATION_EDITCONNECTION_NAME_TEXT");
		_name 				= (Text)nameText.getControl();
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_name.setLayoutData(data);
		_name.addFocusListener(_focusListener);
		// Input limits: name and port accept 15 characters, the IP field
		// IPSSEthernet.MAX_IP_LENGTH.
		_name.setTextLimit(15);

		Label editIPAddressLabel = new Label(mainPanel, SWT.NULL);
		editIPAddressLabel.setText(PilzResourceManager
					.instance()
					.getResourceString("EDIT_CONNECTION_LABEL_IPADDRESS"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		editIPAddressLabel.setLayoutData(data);

		PilzText ipAddressText  = new PilzText(getShell(),mainPanel,SWT.BORDER,"HELPTAG_EDITCONNECTION_IPADDRESS_TEXT","HELPLOCATION_EDITCONNECTION_IPADDRESS_TEXT");
		_ipAddress 				= (Text)ipAddressText.getControl();
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_ipAddress.setLayoutData(data);
		_ipAddress.addFocusListener(_focusListener);
		_ipAddress.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);

		Label editPortNoLabel = new Label(mainPanel, SWT.NULL);
		editPortNoLabel.setText(PilzResourceManager
					.instance()
					.getResourceString("EDIT_CONNECTION_LABEL_PORT_NO"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		editIPAddressLabel.setLayoutData(data);

		PilzText portNoText  = new PilzText(getShell(),mainPanel,SWT.BORDER,"HELPTAG_EDITCONNECTION_IPADDRESS_TEXT","HELPLOCATION_EDITCONNECTION_IPADDRESS_TEXT");
		_portNo 				= (Text)portNoText.getControl();
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_portNo.setLayoutData(data);
		_portNo.addFocusListener(_focusListener);
		_portNo.setTextLimit(15);

		return mainPanel;
	}


	/**
	 * Copies the stored entry strings into the text fields, so they must already be set from the
	 * table row.
	 */
	private void displaySelectedEntry(){
		_name.setText(_nameEntry);
		_ipAddress.setText(_ipAddressEntry);
		_portNo.setText(_portNoEntry);
	}
	
	/**
	 * Called only after preCheck has refreshed the entry strings from the text fields; the row and
	 * the edited ConnectionObject receive the same three trimmed values.
	 */
	private void editItem() {
		_item.setText(0, _nameEntry);
		_item.setText(1, _ipAddressEntry);
		_item.setText(2, _portNoEntry);
		
		System.out.println("<ConfigureConnection> : editItem : _nameEntry is : " + _nameEntry);
		System.out.println("<ConfigureConnection> : editItem : _ipAddressEntry is : " + _ipAddressEntry);
		System.out.println("<ConfigureConnection> : editItem : _portNoEntry is : " + _portNoEntry);
		
		
		_connectionObjectToEdit.setName(_nameEntry);
		_connectionObjectToEdit.setIPAddress(_ipAddressEntry);
		_connectionObjectToEdit.setPortNo(_portNoEntry);
	}
	
	/**
	 * Runs preCheck again, re-reading the text fields. It then appends a row at the end of the
	 * table, fills it and the ConnectionObject with the trimmed values, selects it and increments
	 * the owner's connection count.
	 */
	private void addItem() {

		boolean connectionExists = false;
		
		if (this.preCheck()) {

			TableItem tableItem = new TableItem(_table, SWT.NONE);

			/**
			 * Set _nameEntry to the item text
			 */	
			System.out.println("_nameEntry is : " + _nameEntry);
			_connectionObjectToAdd.setName(_nameEntry);
			tableItem.setText(0, _nameEntry);
			

			System.out.println("_ipAddressEntry is : " + _ipAddressEntry);
			_connectionObjectToAdd.setIPAddress(_ipAddressEntry);
			tableItem.setText(1, _ipAddressEntry);
			
			System.out.println("_portNoEntry is : " + _portNoEntry);
			_connectionObjectToAdd.setPortNo(_portNoEntry);
			tableItem.setText(2, _portNoEntry);

			
			/* Select the newly added row */
			Table t = tableItem.getParent();
			int index = t.indexOf(tableItem);
			t.setSelection(index);
			_onlineOptionsDialog.incrementConnectionCount();
			
			/*
			 * Check whether this is the first connection entry. If it is, then
			 * make it the active connection, using the IP address and port 
			 * number of the selected row
			 */
			if (_onlineOptionsDialog.getConnectionCount() == 1){
				// The values come from the selected row, which is the new row selected just above.
				com.dravera.ie.pssethernet.comms.NetworkController.getSingletonInstance().setIPAddress(_table.getSelection()[0].getText(1));
				System.out.println("<ConfigureConnection> : _table.getSelection()[0].getText(1) is : " + _table.getSelection()[0].getText(1));
				_app.updateStatusBarIPAddressLabel(_table.getSelection()[0].getText(1));
				com.dravera.ie.pssethernet.comms.NetworkController.getSingletonInstance().setPortNo(Integer.parseInt(_table.getSelection()[0].getText(2)));
				// Stores the name, address and port as the active connection in the preferences;
				// they reach disk only when the preferences are saved.
				_prefs.setActiveIPAddress(_table.getSelection()[0].getText(1));
				_prefs.setActiveName(_table.getSelection()[0].getText(0));
				_prefs.setActivePortNumber(_table.getSelection()[0].getText(2));
				this.highlightActiveConnection();
			}
			
			if (t.getSelectionIndex() == -1) {
			}
		  	
		}

	}

	/**
	 * Sets every row to an 8-point normal Tahoma font and the selected row to a 9-point bold font.
	 * It then records the selected index as the active one in NetworkController and the
	 * preferences, and lets the online options dialog update its own view. A row must be selected,
	 * since getSelection()[0] fails on an empty selection.
	 */
	public void highlightActiveConnection(){
		System.out.println("<ConfigureConnection.java> : highlightActiveConnection invoked");
		FontData fontData1 = new FontData();
		fontData1.setHeight(8);
		fontData1.setStyle( SWT.NORMAL);
		fontData1.setName("Tahoma");
		Font f1 = new Font(getShell().getDisplay(), fontData1);
		FontData fontData2 = new FontData();
		fontData2.setHeight(9);
		fontData2.setStyle( SWT.BOLD);
		Font f2 = new Font(getShell().getDisplay(), fontData2);
  		
  		for (int i = 0; i <_table.getItems().length; i++){
  			_table.getItem(i).setFont(f1);
  		}
  		_table.getSelection()[0].setFont(f2);
  		System.out.println("<ConfigureConnection> : active connection index is : " + _table.getSelectionIndex());
  		com.dravera.ie.pssethernet.comms.NetworkController.getSingletonInstance().setActiveConnectionIndex(_table.getSelectionIndex());
  		PSSEthernetPreferences.getInstance().getPreferences().setActiveIndex(_table.getSelectionIndex());
  		_onlineOptionsDialog.highlightActiveConnection();
	}

	/**
	 * Reads and trims all three fields into the entry strings that addItem and editItem then use.
	 * On failure it shows one error box, focuses the offending field and returns false. Checks run
	 * in the order IP, port, duplicate, so only the first failure is reported.
	 */
	private boolean preCheck() {
		_nameEntry = _name.getText().trim();
		_ipAddressEntry = _ipAddress.getText().trim();
		_portNoEntry = _portNo.getText().trim();

		boolean isValidIP = CommonGUIController.isValidIP(_ipAddressEntry);
		boolean isValidPort = CommonGUIController.isValidPort(_portNoEntry);

		if (!isValidIP) {
			MessageBox msgDialog = new MessageBox(
					this.getShell(), SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("MESSAGE_IP_ADDRESS"));
			msgDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_ipAddress.selectAll();
			_ipAddress.setFocus();
			return false;
		} else if (!isValidPort) {
			MessageBox msgDialog = new MessageBox(
					this.getShell(), SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("MESSAGE_PORT_NUMBER"));
			msgDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_portNo.selectAll();
			_portNo.setFocus();
			return false;
		}               
		/*
		 * Validate to ensure that the entry is unique. If the user is adding a new
		 * connection, then compare the IP address against all the entries in the
		 * list. If the user is editing an existing connection, then note that the
		 * name for a selected entry cannot be the same as another entry. It can,
		 * however, be the same as that of the currently selected entry. This should
		 * prevent the dialog from popping up since nothing has been edited.
		 */
		if (_isAddNew){
			/*
			 * Logic for adding a connection entry
			 */
			for (int i=0;i<_table.getItemCount();i++){
				String tableEntry = _table.getItem(i).getText(1);
				String ipAddress = _ipAddressEntry.toString();
				if (tableEntry.equals(ipAddress)) {
					MessageBox msgDialog = new MessageBox(
							this.getShell(), SWT.ICON_ERROR | SWT.OK);
					msgDialog.setMessage(PilzResourceManager.instance()
							.getResourceString("MESSAGE_ONLINE_CONNECTION_IP_ADDRESS_DUPLICATE"));
					msgDialog.setText(PilzResourceManager.instance()
							.getResourceString("MESSAGE_TITLE"));
					msgDialog.open();
					_name.selectAll();
					_name.setFocus();
					return false;
				} 				
			}
			return true;
		} else {
			/*
			 * Logic for editing a connection entry
			 */
			System.out.println("_table.getItemCount is : " + _table.getItemCount());
			for (int i=0;i<_table.getItemCount();i++){
				String tableEntry = _table.getItem(i).getText(0);
				String ipAddress = _table.getItem(i).getText(1);
				String name = _nameEntry.toString();
				// Edit mode compares names instead; a match on the row being edited is let through
				// by the identity test below, so saving unchanged values passes.
				if (tableEntry.equals(name)){
					if (_table.getItem(i) != _item){
						MessageBox msgDialog = new MessageBox(
								this.getShell(), SWT.ICON_ERROR | SWT.OK);
						msgDialog.setMessage(PilzResourceManager.instance()
								.getResourceString("MESSAGE_ONLINE_CONNECTION_IP_ADDRESS_DUPLICATE"));
						msgDialog.setText(PilzResourceManager.instance()
								.getResourceString("MESSAGE_TITLE"));
						msgDialog.open();
						_name.selectAll();
						_name.setFocus();
						return false;
					}
				} 				
			}
			return true;
			
		}
	}

	public void processHelpAction() {
		super.processHelpAction();
	}

	/**
	 * Closes without touching the table or any connection object.
	 */
	public void processCancelAction() {
		getShell().dispose();
		
	}

	public void processOKAction() {
		// If validation fails, the dialog stays open so the user can correct the highlighted
		// field.
		if (preCheck()) {
			if (_isAddNew){
				System.out.println("<ConfigureConnection> : processOKAction Invoking addItem");
				this.addItem();
				System.out.println("<ConfigureConnection> : processOKAction after invoking addItem, _connectionCount is : " + _connectionCount);
			}
			else{
				System.out.println("ConfigureConnection> : processOKAction Invoking editItem");
				this.editItem();
			}
			getShell().dispose();
		}
	}

	/**
	 * Selects all text when a field gains focus, so typing replaces the old value; losing focus
	 * does nothing.
	 */
	private class TextFocusListener implements FocusListener {
		public void focusGained(FocusEvent fe) {
			Text txt = (Text) fe.getSource();
			txt.selectAll();
		}

		public void focusLost(FocusEvent fe) {
}
	}
}
