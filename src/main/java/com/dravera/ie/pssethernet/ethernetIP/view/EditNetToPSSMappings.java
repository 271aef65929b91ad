/*
 * Dialog for entering one network-to-PSS mapping row: an assembly object number, a PSS address, an
 * element number and a run/idle header checkbox. The row is either appended to a given Table or
 * written back into an existing TableItem. Both constructors go through the BaseDialog
 * constructor, then set their mode fields and call open(); they rely on the widgets that
 * createInputPane builds. On OK, preCheck copies the widget contents into the string fields and
 * validates them through EthernetIPSettingsController. Only if every check passes does addItem or
 * editItem write table columns 1 to 4 and the shell get disposed.
 */
package com.dravera.ie.pssethernet.ethernetIP.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.ethernetIP.EthernetIPSettingsController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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

/**
 * Create an instance of this class to display the Network to PSS input dialog
 * Box to the user. It considers a Add new Network to PSS and Edit existing
 * Network to PSS. <BR>
 * <BR>
 */
public class EditNetToPSSMappings extends BaseDialog {

	/**
	 * Table scanned for duplicate assembly object numbers. In edit mode it is the parent of _item,
	 * so the scan also meets the row being edited.
	 */
	private Table _table;

	/**
	 * Row being edited; it stays null in add mode.
	 */
	private TableItem _item;

	/**
	 * Chooses between addItem and editItem in processOKAction, and decides how preCheck treats a
	 * matching assembly object number.
	 */
	private boolean _isAddNew;

	private TextFocusListener _focusListener;

	Text _networkToPSSAssemObjNum;

	Text _networkToPSSAddress;

	Text _networkToPSSElementNumber;

	Button _networkToPSSRunIdleHeader;

	/**
	 * String copies of the inputs, refreshed by preCheck and then written into table columns 1 to
	 * 4; the run/idle value is "true" or "false".
	 */
	String _networkToPSSAssembObjNumString;

	String _networkToPSSAddressString;

	String _networkToPSSElementNumberString;

	String _networkToPSSRunIdleHeaderString;

	/**
	 * Constructor for Add new Network to PSS
	 * 
	 * @param parent
	 * @param table
	 */
	public EditNetToPSSMappings(Shell parent, Table table) {
		super(parent, 43104, PilzResourceManager.instance().getResourceString(
				"EDIT_MODBUS_DIALOG_TITLE_ADD"), (short) 0, true,
				PilzResourceManager.instance().getResourceString(
						"HELPTAG_EDIT_NETWORK_TO_PSS_ENTRY", false),
				PilzResourceManager.instance().getResourceString(
						"HELPLOCATION_EDIT_NETWORK_TO_PSS_ENTRY", false));

		_table = table;
		_isAddNew = true;
		// The checkbox field must already hold the widget from createInputPane at this point; new
		// rows start with the header box ticked.
		_networkToPSSRunIdleHeader.setSelection(true);
		open();
	}

	/**
	 * Constructor for editing existing Network to PSS data
	 * 
	 * @param parent
	 * @param item
	 */
	public EditNetToPSSMappings(Shell parent, TableItem item) {
		super(
				parent,
				43104, PilzResourceManager.instance().getResourceString(
						"EDIT_MODBUS_DIALOG_TITLE"), (short) 0, true,
				PilzResourceManager.instance().getResourceString(
						"HELPTAG_EDIT_NETWORK_TO_PSS_ENTRY", false),
				PilzResourceManager.instance().getResourceString(
						"HELPLOCATION_EDIT_NETWORK_TO_PSS_ENTRY", false));
		// Columns 1 to 3 hold the three texts and column 4 holds the checkbox state as text.
		// Boolean.valueOf gives true only for "true" (case ignored), so any other text leaves the
		// box clear.
		_networkToPSSAssemObjNum.setText(item.getText(1));
		_networkToPSSAddress.setText(item.getText(2));
		_networkToPSSElementNumber.setText(item.getText(3));
		System.out.println("item.getText(4)" + item.getText(4));
		System.out.println("Boolean.getBoolean(item.getText(4))"
				+ Boolean.valueOf(item.getText(4)).booleanValue());
		_networkToPSSRunIdleHeader.setSelection(Boolean
				.valueOf(item.getText(4)));
		// The string fields are seeded from the loaded row; preCheck overwrites them again before
		// anything is written.
		_networkToPSSAssembObjNumString = _networkToPSSAssemObjNum.getText();
		_networkToPSSAddressString = _networkToPSSAddress.getText();
		_networkToPSSElementNumberString = _networkToPSSElementNumber.getText();
		System.out.println("_networkToPSSRunIdleHeader.getSelection()"
				+ String.valueOf(_networkToPSSRunIdleHeader.getSelection()));
		_networkToPSSRunIdleHeaderString = String
				.valueOf(_networkToPSSRunIdleHeader.getSelection());
		_item = item;
		_table = item.getParent();
		_isAddNew = false;
		// The mode fields are set before open so that the OK handling, which reads them, sees
		// them.
		open();
	}

	/**
	 * Builds a two-column grid in which each row is a label followed by its input, with the
	 * checkbox last. The text inputs come from wrapper objects whose getControl() is cast to Text,
	 * each with its own help tag pair. A new GridData is made for each widget because SWT layout
	 * data belongs to a single control.
	 */
	public Composite createInputPane() {
		_focusListener = new TextFocusListener();

		Composite mainPanel = new Composite(getShell(), SWT.NONE);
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

		Label nameLabel = new Label(mainPanel, SWT.NONE);
		nameLabel.setText(PilzResourceManager.instance().getResourceString(
				"EDIT_ASSEMBLY_OBJECT_NUMBER"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		nameLabel.setLayoutData(data);

		PilzText networkToPSSAssemObjName = new PilzText(getShell(), mainPanel,
				SWT.BORDER, "HELPTAG_EDITMOD_MOD_TEXT",
				"HELPLOCATION_EDITMOD_MOD_TEXT");
		_networkToPSSAssemObjNum = (Text) networkToPSSAssemObjName.getControl();
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_networkToPSSAssemObjNum.setLayoutData(data);

		Label _ipAddressLabel = new Label(mainPanel, SWT.NONE);
		_ipAddressLabel.setText(PilzResourceManager.instance()
				.getResourceString("EDIT_PSS_ADDRESS"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		_ipAddressLabel.setLayoutData(data);

		PilzText networktoPSSAddress = new PilzText(getShell(), mainPanel,
				SWT.BORDER, "HELPTAG_EDITMOD_LENGTH_TEXT",
				"HELPLOCATION_EDITMOD_LENGTH_TEXT");
		_networkToPSSAddress = (Text) networktoPSSAddress.getControl();
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_networkToPSSAddress.setLayoutData(data);

		Label inPSSAddrLabel = new Label(mainPanel, SWT.NONE);
		inPSSAddrLabel.setText(PilzResourceManager.instance()
				.getResourceString("EDIT_ELEMENT_NUMBER"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		inPSSAddrLabel.setLayoutData(data);

		PilzText networkToPSSElementNumber = new PilzText(getShell(),
				mainPanel, SWT.BORDER, "HELPTAG_EDITMOD_PSS_TEXT",
				"HELPLOCATION_EDITMOD_PSS_TEXT");

		_networkToPSSElementNumber = (Text) networkToPSSElementNumber
				.getControl();
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 150;
		_networkToPSSElementNumber.setLayoutData(data);

		_networkToPSSRunIdleHeader = new Button(mainPanel, SWT.CHECK);
		_networkToPSSRunIdleHeader.setText(PilzResourceManager.instance()
				.getResourceString("EDIT_REMOVE_RUN_IDLE_HEADER"));
		data = new GridData();
		data.horizontalSpan = 1;
		gridLayout.horizontalSpacing = 6;
		data.widthHint = 138;
		_networkToPSSRunIdleHeader.setLayoutData(data);

		return mainPanel;

	}

	/**
	 * Close the Dialog box if user select Cancel
	 */
	public void processCancelAction() {
		// Disposes the shell without writing anything, leaving the table unchanged.
		getShell().dispose();
	}

	/**
	 * Gets called when Help is pressed. Displays help
	 */
	public void processHelpAction() {
		super.processHelpAction();
	}

	/**
	 * Gets called when OK button is pressed. If the entries are OK then closes
	 * the dialog box
	 */
	public void processOKAction() {
		// When preCheck fails, nothing is written and the dialog stays open; preCheck has already
		// told the user which field is wrong.
		if (preCheck()) {
			if (_isAddNew) {
				addItem();
			} else {
				editItem();
			}
			getShell().dispose();
		}
	}

	/**
	 * Writes the entered values into the edited table item
	 */
	private void editItem() {
		// Writes the strings captured by the latest preCheck and leaves column 0 as it was.
		_item.setText(1, _networkToPSSAssembObjNumString);
		_item.setText(2, _networkToPSSAddressString);
		_item.setText(3, _networkToPSSElementNumberString);
		_item.setText(4, _networkToPSSRunIdleHeaderString);
	}

	/**
	 * Adds a new table row with the entered values
	 */
	private void addItem() {
		// preCheck runs again here and re-reads the widgets before the row is built.
		if (preCheck()) {
			// Creating the TableItem appends it, so getItemCount already counts it: with three
			// existing rows, the new row's column 0 becomes "4".
			TableItem tableItem = new TableItem(_table, SWT.NONE);
			tableItem.setText(0, String.valueOf(_table.getItemCount()));
			tableItem.setText(1, _networkToPSSAssembObjNumString);
			tableItem.setText(2, _networkToPSSAddressString);
			tableItem.setText(3, _networkToPSSElementNumberString);
			tableItem.setText(4, _networkToPSSRunIdleHeaderString);
			Table table = tableItem.getParent();
			// When no row is selected after the append, the settings view is asked to refresh its
			// mapping buttons with false.
			if (table.getSelectionIndex() == -1)
				EthernetIPSettings.refreshNetworkToPSSMappingButtons(false);
		}
	}

	/**
	 * Checks wheather the value is duplicate or no.
	 * 
	 * @param assemblyObjNum
	 * @return
	 */
	public boolean isDuplicateAssemblyObjNum(int assemblyObjNum) {
		// Parses column 1 of every row and compares it with the argument; column 1 text that is
		// not an int makes Integer.parseInt throw NumberFormatException.
		for (int i = 0; i < _table.getItemCount(); i++) {
			if (Integer.parseInt(_table.getItem(i).getText(1)) == assemblyObjNum) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Validates the values entered by the user
	 * 
	 * @return
	 */
	private boolean preCheck() {
		// All four inputs are read before any check so the string fields hold what the user typed.
		// The address is uppercased, so the uppercase form is both validated and stored.
		_networkToPSSAssembObjNumString = _networkToPSSAssemObjNum.getText();
		_networkToPSSAddressString = _networkToPSSAddress.getText()
				.toUpperCase();
		_networkToPSSElementNumberString = _networkToPSSElementNumber.getText();
		_networkToPSSRunIdleHeaderString = String
				.valueOf(_networkToPSSRunIdleHeader.getSelection());

		// All three results are computed up front, so the address goes through the controller even
		// when the object number fails. Failures are then reported in a fixed order: object
		// number, duplicate, address, element number. Only the first failure is shown, and its
		// field is selected and focused.
		boolean isValidNetToPSSObjNum = EthernetIPSettingsController
				.isValidNetToPSSAssemblyObjNum(_networkToPSSAssembObjNumString);
		boolean isValidPSSAddress = EthernetIPSettingsController
				.isValidPSSAddress(_networkToPSSAddressString);
		boolean isValidElementNumber = EthernetIPSettingsController
				.isValidPSSToNetElementNumber(_networkToPSSElementNumberString);

		if (!isValidNetToPSSObjNum) {
			MessageBox msgDialog = new MessageBox(getShell(),
					SWT.ICON_WARNING | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance()
					.getResourceString(
							"MESSAGE_INVALID_NET_TO_PSS_ASSEMBLY_OBJECT_NUM"));
			msgDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_networkToPSSAssemObjNum.selectAll();
			_networkToPSSAssemObjNum.setFocus();
			return false;
		}

		// Add mode rejects any existing row whose column 1 text equals the entered text exactly as
		// a string.
		if (_isAddNew == true) {

			for (int i = 0; i < _table.getItemCount(); i++) {
				String tableEntry = _table.getItem(i).getText(1);
				if (tableEntry.equals(_networkToPSSAssembObjNumString)) {
					MessageBox msgDialog = new MessageBox(getShell(),
							SWT.ICON_ERROR | SWT.OK);
					msgDialog.setMessage(PilzResourceManager.instance()
							.getResourceString(
									"MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM")
							+ tableEntry
							+ " "
							+ PilzResourceManager.instance()
									.getResourceString(
											"MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM2"));
					msgDialog.setText(PilzResourceManager.instance()
							.getResourceString("MESSAGE_TITLE"));
					msgDialog.open();
					_networkToPSSAssemObjNum.selectAll();
					_networkToPSSAssemObjNum.setFocus();
					return false;
				}
			}

		} else {
			// Edit mode skips the row being edited by identity, so a row may keep its own number,
			// but a match with any other row is rejected. This case uses a warning icon where add
			// mode uses an error icon.
			for (int i = 0; i < _table.getItemCount(); i++) {
				String tableEntry = _table.getItem(i).getText(1);
				if (tableEntry.equals(_networkToPSSAssembObjNumString)) {
					if (_table.getItem(i) != _item) {
						MessageBox msgDialog = new MessageBox(getShell(),
								SWT.ICON_WARNING | SWT.OK);
						msgDialog.setMessage(PilzResourceManager.instance()
								.getResourceString(
										"MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM")
								+ tableEntry
								+ " "
								+ PilzResourceManager.instance()
										.getResourceString(
												"MESSAGE_DUPLICATE_ASSEMBLY_OBJECT_NUM2"));
						msgDialog.setText(PilzResourceManager.instance()
								.getResourceString("MESSAGE_TITLE"));
						msgDialog.open();
						_networkToPSSAssemObjNum.selectAll();
						_networkToPSSAssemObjNum.setFocus();
						return false;
					}
				}
			}
		}

		if (!isValidPSSAddress) {
			MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING
					| SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("MESSAGE_INVALID_PSSADDRESS"));
			msgDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_networkToPSSAddress.selectAll();
			_networkToPSSAddress.setFocus();
			return false;
		}

		if (!isValidElementNumber) {
			MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING
					| SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("MESSAGE_INVALID_ELEMENT_NUMBER"));
			msgDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			_networkToPSSElementNumber.selectAll();
			_networkToPSSElementNumber.setFocus();
			return false;
		}
		return true;
	}

	/**
	 * Selects the whole text of the Text control that gains focus; losing focus does nothing. The
	 * cast requires the event source to be a Text.
	 */
	private class TextFocusListener implements FocusListener {
		public void focusGained(FocusEvent evt) {
			Text txt = (Text) evt.getSource();
			txt.selectAll();
		}

		public void focusLost(FocusEvent evt) {

		}
	}

}
