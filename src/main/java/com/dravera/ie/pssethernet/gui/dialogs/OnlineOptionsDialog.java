/*
 * Shows the saved network connections (name, IP address, port) in a three-column table and lets
 * the user add, edit, remove, scan for and mark one as active. The constructor loads up to twenty
 * connections from the preferences into the static _connectionObjects array, counts the valid ones
 * into _connectionCount and builds one table row per slot, so row i and slot i describe the same
 * connection. Most state is static, so the public static helpers work on shared state rather than
 * on one dialog, and the table and buttons must already exist when they run. The active connection
 * is held in three places that the highlight and removal code update together: the preferences'
 * active index, the network controller's active index and IP address, and the bold row in the
 * table. OK writes the array and the active row back to the preferences, and executeConnect hands
 * a ConnectDialog to a connect thread that goOnline and connectionError later act on.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.IPTableInfo;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.pssethernet.project.view.ConfigureConnection;
import com.dravera.ie.pssethernet.project.view.ConnectionObject;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import java.util.ArrayList;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class OnlineOptionsDialog extends BaseDialog {

	private Button _okBtn;

	/**
	 * _editBtn and _removeBtn are static so refreshButtons can reach them; they stay null until
	 * createButtonPane has run.
	 */
	private static Button _editBtn;

	private Button _addBtn;

	private Button _setActiveBtn;

	private static Button _removeBtn;

	private Button _scanBtn;

	private Button _cancelBtn;

	private Button _helpBtn;

	private Button _byteSwap;

	private Button _multiple;

	private Text _modUnit;

	private GridLayout _layout;

	/**
	 * Shared preference store; loadConnections and saveConnections fetch it when it is still null,
	 * so they also work before any dialog constructor has set it.
	 */
	private static Preferences _prefs;

	/**
	 * Static table viewer read by the static helpers; it is replaced each time createInputPane
	 * runs.
	 */
	private static TableViewer _tbv;

	private SelListener _selectionListener;

	private static Object _unique;

	/**
	 * Number of filled connections, and also the index of the next free slot used by Add and
	 * addIPAddress, so it must equal the number of leading filled slots, from 0 up to
	 * MAX_CONFIGURE_CONNECTIONS.
	 */
	private static int _connectionCount;

	/**
	 * Slot i holds the connection shown in table row i; loadConnections puts an object in each of
	 * the first twenty slots and removeTableRow refills the freed last slot, so the code that
	 * walks the array expects no null entry.
	 */
	private static ConnectionObject[] _connectionObjects = new ConnectionObject[IPSSEthernet.MAX_CONFIGURE_CONNECTIONS];

	private OnlineOptionsTableContentProvider _contentProvider;

	/**
	 * Shell given to the constructor; static so the static helpers can create fonts on its display
	 * and use it as parent of message boxes.
	 */
	private static Shell _parent;

	private String _address;

	private int _activeConnectionIndex;

	/**
	 * Set by executeConnect; goOnline and connectionError dereference it, so they must only run
	 * after a connect has been started.
	 */
	private ConnectDialog _connectDialog;

	private MessageBox _connectionFailedDialog;

	private boolean isDialogVisible = false;

	/**
	 * _activeIP, _activeName and _activePort hold the active connection as read from the
	 * preferences by displayConnections.
	 */
	private static String _activeIP;

	private static String _activeName;

	private static String _activePort;

	/**
	 * Built from those three values and compared field by field with each slot to find the row
	 * shown in bold.
	 */
	private ConnectionObject _activeCon;

	private boolean _activeConnectionHighlighted;

	private static boolean _connectionExists;

	/**
	 * Main window whose status bar shows the active IP address; set in the constructor before
	 * open().
	 */
	private static MainFrame _app;

	public OnlineOptionsDialog(Shell win) {
		// Passes the parent shell, the localized title and the help tag and help location strings
		// for this dialog to the base dialog.
		super(win, 39008,
				PilzResourceManager.instance().getResourceString(
						"ONLINE_OPTIONS_DIALOG_TITLE"), (short) 0, true,
				PilzResourceManager.instance().getResourceString(
						"HELPTAG_ONLINE_OPTIONS_DIALOG", false),
				PilzResourceManager.instance().getResourceString(
						"HELPLOCATION_ONLINE_OPTIONS_DIALOG", false));

		System.out.println("Creating new _connectionObjects");
		// Each new dialog replaces the shared static array, so slots left from an earlier dialog
		// are dropped before loadConnections refills them.
		_connectionObjects = new ConnectionObject[IPSSEthernet.MAX_CONFIGURE_CONNECTIONS];
		System.out.println("IPSSEthernet.MAX_CONFIGURE_CONNECTIONS : " + IPSSEthernet.MAX_CONFIGURE_CONNECTIONS);

		_parent = win;

		// A hardware-project view, a read-only view or an active SERVICE state each put the dialog
		// in read-only mode.
		if (TableTreeController.isViewingHardwareProject()
				|| TableTreeController.isViewingReadOnly()
				|| PilzStateManager.getSoleInstance().getState("SERVICE")
						.getState()) {
			setReadOnly();
		}

		// Fetched here as well as lazily in the static loaders, because displayConnections reads
		// the active fields from it directly.
		_prefs = PSSEthernetPreferences.getInstance().getPreferences();

		System.out
				.println("<ConfigureConnectionsDialog> : loading the connections");

		// Order matters: countConnections needs the filled array, and displayConnections reads
		// _connectionCount and the table, which must already exist at this point.
		loadConnections();
		countConnections();
		displayConnections();

		// Needed by highlightActiveConnection and saveActiveConnectionIndexFromTable to update the
		// status bar.
		_app = (MainFrame) MainFrame.getInstance();

		open();
	}

	/**
	 * Builds the table panel with columns for name, IP address and port, matching the column
	 * indexes 0, 1 and 2 that displayConnections writes and the handlers read back.
	 */
	public Composite createInputPane() {
		_selectionListener = new SelListener();

		Composite tablePanel = new Composite(this.getShell(), SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		tablePanel.setLayout(gridLayout);

		GridData data = new GridData(GridData.FILL_BOTH);

		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		gridLayout.numColumns = 3;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;

		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		// FULL_SELECTION highlights the whole row, so clicking any column selects the connection.
		_tbv = new TableViewer(tablePanel, SWT.BORDER | SWT.FULL_SELECTION);
		_contentProvider = new OnlineOptionsTableContentProvider();
		_tbv.setContentProvider(_contentProvider);

		TableColumn column = new TableColumn(_tbv.getTable(), SWT.LEFT);
		column.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_TABLE_COLUMN_1"));
		column.setWidth(103);

		column = new TableColumn(_tbv.getTable(), SWT.LEFT);
		column.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_TABLE_COLUMN_2"));
		column.setWidth(103);

		// The port column is right-aligned so the numbers line up.
		column = new TableColumn(_tbv.getTable(), SWT.RIGHT);
		column.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_TABLE_COLUMN_3"));
		column.setWidth(103);

		_tbv.getTable().setHeaderVisible(true);

		if (_tbv.getTable().getItemCount() > 0) {
			_tbv.getTable().setSelection(0);
		}

		// Row clicks go to SelListener, which enables Remove, Edit and Set Active; focus and
		// double-click have their own listeners.
		_tbv.getTable().addSelectionListener(_selectionListener);
		_tbv.getTable().addFocusListener(new ComponentFocusListener());
		_tbv.addDoubleClickListener(new DblClickListener());
		// Spans all three grid columns and asks for about 175 pixels of height.
		data = new GridData();
		data.horizontalSpan = 3;
		data.verticalSpan = 3;
		data.heightHint = 175;
		_tbv.getTable().setLayoutData(data);

		// A second listener instance is stored for the buttons created in createButtonPane;
		// SelListener keeps no state of its own, so the table's instance and this one react the
		// same way.
		_selectionListener = new SelListener();
		return tablePanel;
	}

	/**
	 * Builds the vertical column of buttons; all of them share _selectionListener, which tells
	 * them apart by event source.
	 */
	public Composite createButtonPane() {
		// create composite to hold buttons
		Composite buttonBar = new Composite(this.getShell(), SWT.NONE);
		// A vertical RowLayout stacks the buttons top to bottom with 6 pixels between them.
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.marginLeft = 0;
		rowLayout.marginRight = 6;
		rowLayout.spacing = 6;
		buttonBar.setLayout(rowLayout);

		PilzButton add = new PilzButton(this.getShell(), buttonBar, SWT.PUSH,
				"HELPTAG_MODBUS_ADD_BUTTON", "HELPLOCATION_MODBUS_ADD_BUTTON");
		_addBtn = (Button) add.getControl();
		_addBtn.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_BUTTON_ADD"));
		setButtonLayoutData(_addBtn);
		_addBtn.addSelectionListener(_selectionListener);

		PilzButton remove = new PilzButton(this.getShell(), buttonBar,
				SWT.PUSH, "HELPTAG_MODBUS_REMOVE_BUTTON",
				"HELPLOCATION_MODBUS_REMOVE_BUTTON");
		_removeBtn = (Button) remove.getControl();
		_removeBtn.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_BUTTON_REMOVE"));
		setButtonLayoutData(_removeBtn);
		_removeBtn.addSelectionListener(_selectionListener);
		// Remove, Edit and Set Active start disabled and are enabled only when a row is selected
		// or the table gains focus with a selection.
		_removeBtn.setEnabled(false);

		PilzButton edit = new PilzButton(this.getShell(), buttonBar, SWT.PUSH,
				"HELPTAG_MODBUS_EDIT_BUTTON", "HELPLOCATION_MODBUS_EDIT_BUTTON");
		_editBtn = (Button) edit.getControl();
		_editBtn.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_BUTTON_EDIT"));
		_editBtn.setFocus();
		setButtonLayoutData(_editBtn);
		_editBtn.addSelectionListener(_selectionListener);
		_editBtn.setEnabled(false);

		PilzButton scan = new PilzButton(this.getShell(), buttonBar, SWT.PUSH,
				"HELPTAG_MODBUS_SCAN_BUTTON", "HELPLOCATION_MODBUS_SCAN_BUTTON");
		_scanBtn = (Button) scan.getControl();
		_scanBtn.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_BUTTON_SCAN"));
		_scanBtn.setFocus();
		setButtonLayoutData(_scanBtn);
		_scanBtn.addSelectionListener(_selectionListener);

		PilzButton setactive = new PilzButton(this.getShell(), buttonBar,
				SWT.PUSH, "HELPTAG_MODBUS_OK_BUTTON",
				"HELPLOCATION_MODBUS_OK_BUTTON");
		_setActiveBtn = (Button) setactive.getControl();
		// OK is made the default button further down, replacing this one, so OK ends up as the
		// shell's default button.
		getShell().setDefaultButton(_setActiveBtn);
		_setActiveBtn.setText(PilzResourceManager.instance().getResourceString(
				"ONLINE_OPTIONS_BUTTON_SET_ACTIVE"));
		setButtonLayoutData(_setActiveBtn);
		_setActiveBtn.addSelectionListener(_selectionListener);
		_setActiveBtn.setEnabled(false);

		PilzButton ok = new PilzButton(this.getShell(), buttonBar, SWT.PUSH,
				"HELPTAG_MODBUS_OK_BUTTON", "HELPLOCATION_MODBUS_OK_BUTTON");
		_okBtn = (Button) ok.getControl();
		getShell().setDefaultButton(_okBtn);
		_okBtn.setText(PilzResourceManager.instance().getResourceString("OK"));
		setButtonLayoutData(_okBtn);
		_okBtn.addSelectionListener(_selectionListener);

		PilzButton cancel = new PilzButton(this.getShell(), buttonBar,
				SWT.PUSH, "HELPTAG_MODBUS_CANCEL_BUTTON",
				"HELPLOCATION_MODBUS_CANCEL_BUTTON");
		_cancelBtn = (Button) cancel.getControl();
		_cancelBtn.setText(PilzResourceManager.instance().getResourceString(
				"CANCEL"));
		setButtonLayoutData(_cancelBtn);
		_cancelBtn.addSelectionListener(_selectionListener);

		PilzButton help = new PilzButton(this.getShell(), buttonBar, SWT.NONE,
				"HELPTAG_MODBUS_HELP_BUTTON", "HELPLOCATION_MODBUS_HELP_BUTTON");
		_helpBtn = (Button) help.getControl();
		_helpBtn.setText(PilzResourceManager.instance().getResourceString(
				"HELP"));
		setButtonLayoutData(_helpBtn);
		_helpBtn.addSelectionListener(_selectionListener);

		return buttonBar;
	}

	/**
	 * Gives each button a fixed height of 23 and a width of at least 75, or its preferred width if
	 * larger: a preferred width of 60 gives 75, one of 92 gives 92.
	 */
	protected void setButtonLayoutData(Button button) {
		RowData data = new RowData();
		final int BUTTON_HEIGHT = 23;
		data.height = BUTTON_HEIGHT;
		final int BUTTON_MIN_WIDTH = 75;
		int width = BUTTON_MIN_WIDTH;
		data.width = Math.max(width, button.computeSize(SWT.DEFAULT,
				SWT.DEFAULT, true).x);
		button.setLayoutData(data);
	}

	/**
	 * This method loads the connections from the preferences store into the
	 * connection array.
	 */
	public static void loadConnections() {
		// Lazy fetch lets this static method run before any dialog has set _prefs.
		if (_prefs == null) {
			_prefs = PSSEthernetPreferences.getInstance().getPreferences();
		}

		// Slots 0 to 19 map to the preference getters numbered 1 to 20, so the array needs at
		// least twenty slots; each slot gets a new object even for unused entries, so later reads
		// find no null.
		_connectionObjects[0] = new ConnectionObject(_prefs
				.getConnectionName1(), _prefs.getConnectionIPAddress1(), _prefs
				.getConnectionPortNumber1());

		_connectionObjects[1] = new ConnectionObject(_prefs
				.getConnectionName2(), _prefs.getConnectionIPAddress2(), _prefs
				.getConnectionPortNumber2());

		_connectionObjects[2] = new ConnectionObject(_prefs
				.getConnectionName3(), _prefs.getConnectionIPAddress3(), _prefs
				.getConnectionPortNumber3());

		_connectionObjects[3] = new ConnectionObject(_prefs
				.getConnectionName4(), _prefs.getConnectionIPAddress4(), _prefs
				.getConnectionPortNumber4());

		_connectionObjects[4] = new ConnectionObject(_prefs
				.getConnectionName5(), _prefs.getConnectionIPAddress5(), _prefs
				.getConnectionPortNumber5());

		_connectionObjects[5] = new ConnectionObject(_prefs
				.getConnectionName6(), _prefs.getConnectionIPAddress6(), _prefs
				.getConnectionPortNumber6());

		_connectionObjects[6] = new ConnectionObject(_prefs
				.getConnectionName7(), _prefs.getConnectionIPAddress7(), _prefs
				.getConnectionPortNumber7());

		_connectionObjects[7] = new ConnectionObject(_prefs
				.getConnectionName8(), _prefs.getConnectionIPAddress8(), _prefs
				.getConnectionPortNumber8());

		_connectionObjects[8] = new ConnectionObject(_prefs
				.getConnectionName9(), _prefs.getConnectionIPAddress9(), _prefs
				.getConnectionPortNumber9());

		_connectionObjects[9] = new ConnectionObject(_prefs
				.getConnectionName10(), _prefs.getConnectionIPAddress10(),
				_prefs.getConnectionPortNumber10());

		_connectionObjects[10] = new ConnectionObject(_prefs
				.getConnectionName11(), _prefs.getConnectionIPAddress11(),
				_prefs.getConnectionPortNumber11());

		_connectionObjects[11] = new ConnectionObject(_prefs
				.getConnectionName12(), _prefs.getConnectionIPAddress12(),
				_prefs.getConnectionPortNumber12());

		_connectionObjects[12] = new ConnectionObject(_prefs
				.getConnectionName13(), _prefs.getConnectionIPAddress13(),
				_prefs.getConnectionPortNumber13());

		_connectionObjects[13] = new ConnectionObject(_prefs
				.getConnectionName14(), _prefs.getConnectionIPAddress14(),
				_prefs.getConnectionPortNumber14());

		_connectionObjects[14] = new ConnectionObject(_prefs
				.getConnectionName15(), _prefs.getConnectionIPAddress15(),
				_prefs.getConnectionPortNumber15());

		_connectionObjects[15] = new ConnectionObject(_prefs
				.getConnectionName16(), _prefs.getConnectionIPAddress16(),
				_prefs.getConnectionPortNumber16());

		_connectionObjects[16] = new ConnectionObject(_prefs
				.getConnectionName17(), _prefs.getConnectionIPAddress17(),
				_prefs.getConnectionPortNumber17());

		_connectionObjects[17] = new ConnectionObject(_prefs
				.getConnectionName18(), _prefs.getConnectionIPAddress18(),
				_prefs.getConnectionPortNumber18());

		_connectionObjects[18] = new ConnectionObject(_prefs
				.getConnectionName19(), _prefs.getConnectionIPAddress19(),
				_prefs.getConnectionPortNumber19());

		_connectionObjects[19] = new ConnectionObject(_prefs
				.getConnectionName20(), _prefs.getConnectionIPAddress20(),
				_prefs.getConnectionPortNumber20());

	}

	/**
	 * Counts slots whose address passes isValidIP across the whole array, not just a leading run;
	 * displayConnections then shows slots 0 to count-1, so the two agree only while valid entries
	 * sit at the front. Example: valid, valid, empty gives 2 and rows 0 and 1.
	 */
	public void countConnections() {
		_connectionCount = 0;
		for (int i = 0; i < _connectionObjects.length; i++) {
			if (CommonGUIController.isValidIP(_connectionObjects[i]
					.getIPAddress())) {
				System.out
						.println("<OnlineOptionsDialog> countConnections : incrementing _connectionCount : "
								+ _connectionCount);
				_connectionCount++;
			}
		}
		System.out
				.println("<OnlineOptionsDialog> countConnections : _connectionCount : "
						+ _connectionCount);
	}

	public void displayConnections() {
		// Active connection as last saved in the preferences; here it only decides which row is
		// bold.
		_activeIP = _prefs.getActiveIPAddress();
		_activePort = _prefs.getActivePortNumber();
		_activeName = _prefs.getActiveName();
		_activeCon = new ConnectionObject(_activeName, _activeIP, _activePort);

		System.out
				.println("connectionObjects.length is : "
						+ _connectionObjects.length);
		TableItem temp;
		// Rows are rebuilt from scratch on every call.
		_tbv.getTable().removeAll();
		System.out
				.println("<OnlineOptionsDialog> : displayConnections, _connectionCount is : "
						+ _connectionCount);
		for (int i = 0; i < _connectionCount; i++) {
			System.out.println("<OnlineOptionsDialog> : _connectionObjects[" + i
					+ "].getIPAddress : "
					+ _connectionObjects[i].getIPAddress());
			System.out
					.println("<OnlineOptionsDialog> : CommonGUIController.isValidIP(_connectionObjects[i].getIPAddress() is : "
							+ CommonGUIController.isValidIP(_connectionObjects[i]
									.getIPAddress()));
			// A slot with a valid or empty address gets a row, inserted at position i so rows and
			// slots share indexes.
			if ((CommonGUIController.isValidIP(_connectionObjects[i]
					.getIPAddress())) || "".equals(_connectionObjects[i].getIPAddress())) {
				System.out
						.println("<OnlineOptionsDialog> : Adding a new TableItem to the Table");
				System.out
						.println("<OnlineOptionsDialog> : _connectionCount is : "
								+ _connectionCount);
				System.out.println("<OnlineOptionsDialog> : i is : " + i);
				temp = new TableItem(_tbv.getTable(), SWT.NONE, i);
				System.out
						.println("<OnlineOptionsDialog> : displayConnections NetworkController.getSingletonInstance().getActiveConnectionIndex() is : "
								+ NetworkController.getSingletonInstance()
										.getActiveConnectionIndex());
				System.out.println("<OnlineOptionsDialog> : _activeIP is : "
						+ _activeIP);
				System.out.println("<OnlineOptionsDialog> : _activePort is : "
						+ _activePort);
				System.out.println("<OnlineOptionsDialog> : _activeName is : "
						+ _activeName);
				System.out.println("<OnlineOptionsDialog> : _connectionObjects["
						+ i + "].getIPAddress() is : "
						+ _connectionObjects[i].getIPAddress());
				System.out.println("<OnlineOptionsDialog> : _connectionObjects["
						+ i + "].getPortNo() is : "
						+ _connectionObjects[i].getPortNo());
				System.out.println("<OnlineOptionsDialog> : _connectionObjects["
						+ i + "].getName() is : "
						+ _connectionObjects[i].getName());
				
				// Highlight the stored active connection
				if (_activeCon.getIPAddress().equals(
						_connectionObjects[i].getIPAddress())
						&& _activeCon.getName().equals(
								_connectionObjects[i].getName())
						&& _activeCon.getPortNo().equals(
										_connectionObjects[i].getPortNo())) {
					System.out
							.println("PSSEthernetPreferences.getInstance().getPreferences().getActiveIndex() : "
									+ PSSEthernetPreferences
											.getInstance()
											.getPreferences()
											.getActiveIndex());
					// A match on all three fields is not enough: the slot must also sit at the
					// stored active index, so a duplicate entry elsewhere stays normal. Example:
					// the same connection in slots 1 and 4 with active index 4 bolds only row 4.
					if (i == PSSEthernetPreferences
												.getInstance().getPreferences()
												.getActiveIndex()) {
						// 9-point bold font; the controller and the preferences are set to this
						// index again so all three stay in step.
						FontData fontData = new FontData();
						fontData.setStyle(SWT.BOLD);
						fontData.setHeight(9);
						Font boldFont = new Font(_parent.getDisplay(),
								fontData);
						System.out.println("bold font"
								+ boldFont.getFontData()[0].getHeight());
						NetworkController.getSingletonInstance()
								.setActiveConnectionIndex(i);
						PSSEthernetPreferences.getInstance().getPreferences()
								.setActiveIndex(i);
						temp.setFont(boldFont);

						// No bold font for inactive connections
					} else {
						FontData fontData = new FontData();
						fontData.setStyle(SWT.NORMAL);
						fontData.setHeight(9);
						Font normalFont = new Font(_parent.getDisplay(),
								fontData);
						System.out.println("normal font"
								+ normalFont.getFontData()[0].getHeight());
						temp.setFont(normalFont);
					}
					// No bold font for inactive connections
				} else {
					FontData fontData = new FontData();
					fontData.setStyle(SWT.NORMAL);
					fontData.setHeight(9);
					Font normalFont = new Font(_parent.getDisplay(), fontData);
					System.out.println("normal font"
							+ normalFont.getFontData()[0].getHeight());
					temp.setFont(normalFont);
				}
				// If there is only one connection, bold font and make it the
				// active connection
				if (_connectionCount == 1) {
					// Runs after the match check and overrides it: with a single connection, row 0
					// is bold and becomes active even if the stored index pointed elsewhere, so a
					// stored 5 becomes 0.
					FontData fontData = new FontData();
					fontData.setStyle(SWT.BOLD);
					fontData.setHeight(9);
					Font boldFont = new Font(_parent.getDisplay(), fontData);
					System.out.println("bold font"
							+ boldFont.getFontData()[0].getHeight());
					NetworkController.getSingletonInstance()
							.setActiveConnectionIndex(i);
					PSSEthernetPreferences.getInstance().getPreferences()
							.setActiveIndex(i);
					temp.setFont(boldFont);
				}
				System.out
						.println("_connectionObjects[_connectionCount].getName() : "
								+ _connectionObjects[i].getName());
				System.out
						.println("_connectionObjects[_connectionCount].getIPAddress() : "
								+ _connectionObjects[i].getIPAddress());
				System.out
						.println("_connectionObjects[_connectionCount].getPortNo() : "
								+ _connectionObjects[i].getPortNo());
				// Column 0 name, 1 IP address, 2 port; the save and highlight code reads these
				// columns back by the same indexes.
				temp.setText(0, _connectionObjects[i].getName());
				temp.setText(1, _connectionObjects[i].getIPAddress());
				temp.setText(2, _connectionObjects[i].getPortNo());
			}
		}
	}

	public void goOnline() {
		// Needs _connectDialog from executeConnect.
		_connectDialog.shutdown();
	}

	public void connectionError() {
		// Retry in the box below runs executeConnect again, which reads the row selected at that
		// moment, so the retry uses whichever row is selected when the box closes.
		_connectDialog.finishConnect();
		// asyncExec queues the message box on the display's user-interface thread, so this method
		// returns without waiting for the user's answer.
		_parent.getDisplay().asyncExec(new Runnable() {
			public void run() {
				_connectionFailedDialog = new MessageBox(_parent, SWT.ICON_ERROR
						| SWT.RETRY | SWT.CANCEL | SWT.PRIMARY_MODAL);
				_connectionFailedDialog
						.setMessage(PilzResourceManager
								.instance()
								.getResourceString(
										"CONNECTION_FAILED_MESSAGE"));
				_connectionFailedDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));
				switch (_connectionFailedDialog.open()) {
				case SWT.RETRY:
					executeConnect();
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * This method saves the connections into the preferences store so that
	 * they can be retrieved in the future.
	 */
	public static void saveConnections() {
		int numOfConnectionsSaved = 0;

		// Same lazy fetch as loadConnections.
		if (_prefs == null) {
			_prefs = PSSEthernetPreferences.getInstance().getPreferences();
		}

		System.out
				.println("<saveConnections> : _connectionObjects[0] is : "
						+ _connectionObjects[0]);

		System.out
				.println("_prefs.setConnectionName1(_connectionObjects[0].getName() : "
						+ _connectionObjects[0].getName());
		// Writes slots 0 to 19 back to preference entries 1 to 20, empty slots included, so a
		// removed connection also clears its old entry; every slot must be non-null.
		_prefs.setConnectionName1(_connectionObjects[0].getName());
		_prefs
				.setConnectionIPAddress1(_connectionObjects[0].getIPAddress());
		_prefs.setConnectionPortNumber1(_connectionObjects[0].getPortNo());

		_prefs.setConnectionName2(_connectionObjects[1].getName());
		_prefs
				.setConnectionIPAddress2(_connectionObjects[1].getIPAddress());
		_prefs.setConnectionPortNumber2(_connectionObjects[1].getPortNo());

		_prefs.setConnectionName3(_connectionObjects[2].getName());
		_prefs
				.setConnectionIPAddress3(_connectionObjects[2].getIPAddress());
		_prefs.setConnectionPortNumber3(_connectionObjects[2].getPortNo());

		_prefs.setConnectionName4(_connectionObjects[3].getName());
		_prefs
				.setConnectionIPAddress4(_connectionObjects[3].getIPAddress());
		_prefs.setConnectionPortNumber4(_connectionObjects[3].getPortNo());

		_prefs.setConnectionName5(_connectionObjects[4].getName());
		_prefs
				.setConnectionIPAddress5(_connectionObjects[4].getIPAddress());
		_prefs.setConnectionPortNumber5(_connectionObjects[4].getPortNo());

		_prefs.setConnectionName6(_connectionObjects[5].getName());
		_prefs
				.setConnectionIPAddress6(_connectionObjects[5].getIPAddress());
		_prefs.setConnectionPortNumber6(_connectionObjects[5].getPortNo());

		_prefs.setConnectionName7(_connectionObjects[6].getName());
		_prefs
				.setConnectionIPAddress7(_connectionObjects[6].getIPAddress());
		_prefs.setConnectionPortNumber7(_connectionObjects[6].getPortNo());

		_prefs.setConnectionName8(_connectionObjects[7].getName());
		_prefs
				.setConnectionIPAddress8(_connectionObjects[7].getIPAddress());
		_prefs.setConnectionPortNumber8(_connectionObjects[7].getPortNo());

		_prefs.setConnectionName9(_connectionObjects[8].getName());
		_prefs
				.setConnectionIPAddress9(_connectionObjects[8].getIPAddress());
		_prefs.setConnectionPortNumber9(_connectionObjects[8].getPortNo());

		_prefs.setConnectionName10(_connectionObjects[9].getName());
		_prefs.setConnectionIPAddress10(_connectionObjects[9].getIPAddress());
		_prefs.setConnectionPortNumber10(_connectionObjects[9].getPortNo());

		_prefs.setConnectionName11(_connectionObjects[10].getName());
		_prefs.setConnectionIPAddress11(_connectionObjects[10].getIPAddress());
		_prefs.setConnectionPortNumber11(_connectionObjects[10].getPortNo());

		_prefs.setConnectionName12(_connectionObjects[11].getName());
		_prefs.setConnectionIPAddress12(_connectionObjects[11].getIPAddress());
		_prefs.setConnectionPortNumber12(_connectionObjects[11].getPortNo());

		_prefs.setConnectionName13(_connectionObjects[12].getName());
		_prefs.setConnectionIPAddress13(_connectionObjects[12].getIPAddress());
		_prefs.setConnectionPortNumber13(_connectionObjects[12].getPortNo());

		_prefs.setConnectionName14(_connectionObjects[13].getName());
		_prefs.setConnectionIPAddress14(_connectionObjects[13].getIPAddress());
		_prefs.setConnectionPortNumber14(_connectionObjects[13].getPortNo());

		_prefs.setConnectionName15(_connectionObjects[14].getName());
		_prefs.setConnectionIPAddress15(_connectionObjects[14].getIPAddress());
		_prefs.setConnectionPortNumber15(_connectionObjects[14].getPortNo());

		_prefs.setConnectionName16(_connectionObjects[15].getName());
		_prefs.setConnectionIPAddress16(_connectionObjects[15].getIPAddress());
		_prefs.setConnectionPortNumber16(_connectionObjects[15].getPortNo());

		_prefs.setConnectionName17(_connectionObjects[16].getName());
		_prefs.setConnectionIPAddress17(_connectionObjects[16].getIPAddress());
		_prefs.setConnectionPortNumber17(_connectionObjects[16].getPortNo());

		_prefs.setConnectionName18(_connectionObjects[17].getName());
		_prefs.setConnectionIPAddress18(_connectionObjects[17].getIPAddress());
		_prefs.setConnectionPortNumber18(_connectionObjects[17].getPortNo());

		_prefs.setConnectionName19(_connectionObjects[18].getName());
		_prefs.setConnectionIPAddress19(_connectionObjects[18].getIPAddress());
		_prefs.setConnectionPortNumber19(_connectionObjects[18].getPortNo());

		_prefs.setConnectionName20(_connectionObjects[19].getName());
		_prefs.setConnectionIPAddress20(_connectionObjects[19].getIPAddress());
		_prefs.setConnectionPortNumber20(_connectionObjects[19].getPortNo());

		numOfConnectionsSaved++;
	}

	/**
	 * Saves the active connection, identified by the stored active index,
	 * from the table into the preferences.
	 */
	public void saveActiveConnectionIndexFromTable() {

		// The row used is the stored preference index, not the table selection; it must be less
		// than the table's item count, since getItem throws for an index past the end.
		int index = 0;

		index = PSSEthernetPreferences.getInstance().getPreferences()
				.getActiveIndex();
		System.out
				.println("<saveActiveConnectionIndexFromTable> : NetworkController.getSingletonInstance().getActiveConnectionIndex() : "
						+ NetworkController.getSingletonInstance()
								.getActiveConnectionIndex());

		// A negative index means no active connection, so the stored active fields are cleared to
		// empty strings.
		if (index >= 0) {
			NetworkController.getSingletonInstance().setIPAddress(
					(_tbv.getTable().getItem(index).getText(1)));

			_app
					.updateStatusBarIPAddressLabel((_tbv.getTable().getItem(index).getText(1)));

			// A port that does not parse as an integer, such as an empty cell, sets the
			// controller's port to 0, while the raw text is still saved below.
			try {
				NetworkController.getSingletonInstance().setPortNo(
						Integer.parseInt((_tbv.getTable().getItem(index).getText(2))));
			} catch (Exception exp) {
				NetworkController.getSingletonInstance().setPortNo(0);
			}
			// The row text, not the array slot, is the source for the saved active fields.
			_prefs.setActiveIPAddress((_tbv.getTable().getItem(index).getText(1)));
			_prefs.setActiveName((_tbv.getTable().getItem(index).getText(0)));
			_prefs.setActivePortNumber((_tbv.getTable().getItem(index).getText(2)));
			_prefs.setActiveIndex(index);

		} else {
			_prefs.setActiveIPAddress("");
			_prefs.setActiveName("");
			_prefs.setActivePortNumber("");

		}
	}

	private void updateModel() {
	}

	/**
	 * Removes the selected row. A message is displayed to confirm deletion and
	 * then if accepted the row is removed from the table, and the
	 * connection array.
	 */
	private void removeTableRow() {
		// The selection index is -1 when no row is selected, and then nothing happens.
		int index = _tbv.getTable().getSelectionIndex();
		if (index != -1) {
			MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_WARNING
					| SWT.YES | SWT.NO);
			msgDialog
					.setMessage(PilzResourceManager
							.instance()
							.getResourceString(
									"MESSAGE_CONFIRM_ONLINEOPT_DELET_MESSAGE"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			int result = msgDialog.open();

			if (result == SWT.YES) {
				_tbv.getTable().remove(index);
				// Selects the row that moved up into the removed position; if the last row was
				// removed the index is past the end, nothing is selected, and the check below
				// selects the new last row.
				_tbv.getTable().setSelection(index);
				System.out
						.println("removeTableRow : index is : "
								+ index);
				_connectionObjects[index] = null;
				// Move array elements once row is deleted.
				System.out
						.println("ConfigureConnectionDialog> : Removing Connection "
								+ index);
				// Shifts later slots left by one so slots stay aligned with table rows; the freed
				// last slot is refilled with an empty connection so saveConnections and
				// countConnections find no null.
				for (int j = index; j < _connectionObjects.length - 1; j++) {
					System.out.println("Assigning Connection index " + j
							+ "a new index " + (j + 1));
					_connectionObjects[j] = _connectionObjects[j + 1];

				}
				_connectionObjects[_connectionObjects.length - 1] = new ConnectionObject(
						"", "", "");
				// Keeps the stored active index on the same connection: removing that row sets -1,
				// removing an earlier row moves it down. Example: active 3, remove row 1, active
				// becomes 2.
				int storedActiveIndex = PSSEthernetPreferences.getInstance()
						.getPreferences().getActiveIndex();
				if (index == storedActiveIndex) {
					PSSEthernetPreferences.getInstance().getPreferences()
							.setActiveIndex(-1);
				} else if (index < storedActiveIndex) {
					PSSEthernetPreferences.getInstance().getPreferences()
							.setActiveIndex(storedActiveIndex - 1);
				}
				if (_tbv.getTable().getSelectionIndex() == -1) {
					_tbv.getTable().setSelection(
							_tbv.getTable().getItemCount() - 1);
				}
				// Same adjustment for the controller's copy of the active index.
				if (index == NetworkController.getSingletonInstance()
						.getActiveConnectionIndex()) {
					NetworkController.getSingletonInstance()
							.setActiveConnectionIndex(-1);
				} else if (index < NetworkController.getSingletonInstance()
						.getActiveConnectionIndex()) {
					NetworkController.getSingletonInstance()
							.setActiveConnectionIndex(
									NetworkController.getSingletonInstance()
											.getActiveConnectionIndex() - 1);
				}
				// The count never drops below zero.
				if (_connectionCount > 0) {
					_connectionCount--;
				}
				// When only one connection remains, highlight the selected
				// row and make it the active connection
				if (_connectionCount == 1) {
					// The selection step above guarantees a selected row, which
					// highlightActiveConnection needs.
					highlightActiveConnection();
				}
			}
		}
	}

	/**
	 * Opens the connection editor for the table row at the given index.
	 *
	 * @param index The index of the row to edit, or -1 for none.
	 */
	private void editSelectedItem(int index) {
		System.out.println("<editSelectedItem> : index is : " + index);
		// The row item and the slot at the same index go to the editor, relying on rows and slots
		// being aligned.
		if (index != -1) {
			TableItem item = _tbv.getTable().getItem(index);
			new ConfigureConnection(this.getShell(), item,
					_connectionObjects[index]);
		}

	}

	/** Enables/Disables the buttons based on the boolean value passed in.
	 *  
	 * @param isEnabled <code>true</code> to enable buttons, <code>false</code>
	 *            to disable them
	 */
	public static void refreshButtons(boolean isEnabled) {
		// Works on the static buttons, so it must not run before createButtonPane has created
		// them.
		_editBtn.setEnabled(isEnabled);
		_removeBtn.setEnabled(isEnabled);
	}

	/**This method highlights the selected connection and makes it the active
	 * connection.
	 */
	public static void highlightActiveConnection() {
		System.out
				.println("<OnlineOptionsDialog> : highlightActiveConnection invoked");
		// A row must be selected, since getSelection()[0] below throws when the selection is
		// empty.
		FontData normalFontData = new FontData();
		normalFontData.setHeight(9);
		normalFontData.setStyle(SWT.NORMAL);
		Font normalFont = new Font(_parent.getDisplay(), normalFontData);

		FontData boldFontData = new FontData();
		boldFontData.setHeight(9);
		boldFontData.setStyle(SWT.BOLD);
		Font boldFont = new Font(_parent.getDisplay(), boldFontData);
		System.out.println("<OnlineOptionsDialog> : About to start for loop");
		// All rows go back to normal first so only the selected row ends up bold.
		for (int i = 0; i < _tbv.getTable().getItems().length; i++) {
			_tbv.getTable().getItem(i).setFont(normalFont);

		}
		_tbv.getTable().getSelection()[0].setFont(boldFont);
		System.out
				.println("<OnlineOptionsDialog.java> About to set active connection index");
		// The controller's index, the preferences' index and the controller's IP address all take
		// the selected row, keeping the views of the active connection in step.
		NetworkController.getSingletonInstance().setActiveConnectionIndex(
				_tbv.getTable().getSelectionIndex());
		// Only the index is stored here; the active name, address and port reach the preferences
		// when OK runs saveActiveConnectionIndexFromTable.
		PSSEthernetPreferences.getInstance().getPreferences().setActiveIndex(
				_tbv.getTable().getSelectionIndex());

		System.out
				.println("<OnlineOptionsDialog.java> _tbv.getTable().getSelection()[0].getText(1) is : "
						+ _tbv.getTable().getSelection()[0]
								.getText(1));
		NetworkController.getSingletonInstance().setIPAddress(
				_tbv.getTable().getSelection()[0]
						.getText(1));
		_app.updateStatusBarIPAddressLabel(_tbv.getTable().getSelection()[0]
				.getText(1));
	}

	private void setReadOnly() {
	}

	/** This method executes the scan action.
	 */
	public void scanNetwork(Shell parent) {
		// The scan runs in the network controller, which receives this dialog along with the
		// shell.
		NetworkController.getSingletonInstance().scanNetwork(parent, this);
	}

	/** This method adds a connection with the given name and ip address,
	 * using the default port number.
	 * 
	 * @param ipName
	 * @param IPAddress
	 * @param PortNumber not used
	 */
	public static void addIPAddress(String ipName, String IPAddress,
			String PortNumber) {
		String name = ipName;
		// The PortNumber argument is ignored; each added connection gets the default port
		// IPSSEthernet.PORT_NO.
		String portNo = String
				.valueOf(IPSSEthernet.PORT_NO);
		// Writes into the next free slot and advances the count: with 3 connections the new one
		// goes to slot 3 and the count becomes 4. No table row is created here.
		if (_connectionCount < IPSSEthernet.MAX_CONFIGURE_CONNECTIONS) {
			_connectionObjects[_connectionCount] = new ConnectionObject(name,
					IPAddress, portNo);
			_connectionObjects[_connectionCount].setName(name);
			_connectionObjects[_connectionCount].setIPAddress(IPAddress);
			_connectionObjects[_connectionCount].setPortNo(portNo);
			_connectionCount++;
			if (_connectionCount == 1) {
			}
		} else {
			// At the limit nothing is stored and a warning is shown on the parent shell.
			MessageBox msgDialog = new MessageBox(_parent.getShell(),
					SWT.ICON_WARNING | SWT.OK);
			msgDialog
					.setMessage(PilzResourceManager
							.instance()
							.getResourceString(
									"MESSAGE_MAX_CONFIGURE_CONNECTIONS_LIMIT_REACHED"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString(
					"MESSAGE_TITLE"));
			msgDialog.open();
		}
	}

	public String getIPAddress() {
		// Reads the IP column of the first selected row and keeps it in _address; throws if no row
		// is selected.
		_address = _tbv.getTable().getSelection()[0]
				.getText(1);
		return _address;
	}

	public void executeConnect() {
		// The selected address is checked before anything starts; an invalid one only shows an
		// error box.
		if (CommonGUIController.isValidIP(getIPAddress())) {
			try {
				_connectDialog = new ConnectDialog();
				// Queued with asyncExec, so when called on the user-interface thread it runs only
				// after this method returns.
				_parent.getDisplay().asyncExec(new Runnable() {
					public void run() {
						_connectDialog.setScanningLayout();
					}
				});
				// The controller gets both the connect dialog and this dialog; goOnline and
				// connectionError act on _connectDialog, which is set just above.
				NetworkController.getSingletonInstance().createConnectThread(
						_connectDialog, this);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			MessageBox invalidIPAddressDialog = new MessageBox(_parent,
					SWT.ICON_ERROR | SWT.OK | SWT.PRIMARY_MODAL);
			invalidIPAddressDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("MESSAGE_IP_ADDRESS"));
			invalidIPAddressDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			invalidIPAddressDialog.open();
		}
	}

	public static void incrementConnectionCount() {
		// Raises the shared count without touching the array; callers must fill the matching slot
		// themselves to keep count and slots in step.
		_connectionCount++;
	}

	/**
	 * One listener for every button and the table, dispatching on the event source.
	 */
	private class SelListener implements SelectionListener {
		public void widgetSelected(SelectionEvent evt) {
			if (evt.getSource().equals(_okBtn)) {
				updateModel();
				// OK writes all slots, then the active row only when the table has rows, then
				// closes the shell.
				saveConnections();
				if (_tbv.getTable().getItemCount() > 0) {
					saveActiveConnectionIndexFromTable();
				}
				getShell().dispose();
			} else if (evt.getSource().equals(_addBtn)) {
				System.out.println("_connectionCount is : "
						+ _connectionCount);
				// The editor gets the table, the whole array and the next free slot, which
				// _connectionCount picks.
				if (_connectionCount < IPSSEthernet.MAX_CONFIGURE_CONNECTIONS) {
					new ConfigureConnection(getOnlineOptionsDialogInstance(),
							getShell(), _tbv.getTable(), _connectionObjects,
							_connectionObjects[_connectionCount]);
					if (_tbv.getTable().getItemCount() != 0) {
						refreshButtons(true);
					}
				} else {

					MessageBox msgDialog = new MessageBox(getShell(),
							SWT.ICON_WARNING | SWT.OK);
					msgDialog
							.setMessage(PilzResourceManager
									.instance()
									.getResourceString(
											"MESSAGE_MAX_CONFIGURE_CONNECTIONS_LIMIT_REACHED"));
					msgDialog.setText(PilzResourceManager.instance()
							.getResourceString("MESSAGE_TITLE"));
					msgDialog.open();
				}
			} else if (evt.getSource().equals(_removeBtn)) {
				removeTableRow();
				// With the last row gone there is nothing to act on, so the row buttons are
				// disabled.
				if (_tbv.getTable().getItemCount() == 0) {
					_removeBtn.setEnabled(false);
					_editBtn.setEnabled(false);
					_setActiveBtn.setEnabled(false);
				}
			} else if (evt.getSource().equals(_scanBtn)) {
				scanNetwork(getShell());
			} else if (evt.getSource().equals(_cancelBtn)) {
				// Cancel only disposes the shell; saveConnections is not called on this path.
				getShell().dispose();
			} else if (evt.getSource().equals(_helpBtn)) {
				processHelpAction();
			} else if (evt.getSource().equals(_editBtn)) {
				editSelectedItem(_tbv.getTable().getSelectionIndex());
				// The array is written to the preferences right after the editor is created, not
				// only on OK.
				saveConnections();
			} else if (evt.getSource().equals(_setActiveBtn)) {
				StringBuffer address = new StringBuffer();
				address.append(PilzResourceManager.instance().getResourceString("HTTP_START"));
				address.append(_tbv.getTable().getSelection()[0].getText(1));
				address.append(PilzResourceManager.instance().getResourceString("COLON"));
				address.append(_tbv.getTable().getSelection()[0].getText(2));


				// Makes the selected row the bold, active connection.
				highlightActiveConnection();

			} else if (evt.getSource().equals(_tbv.getTable())) {
				int index = _tbv.getTable().getSelectionIndex();
				if (index >= 0) {
					_removeBtn.setEnabled(true);
					_editBtn.setEnabled(true);
					_setActiveBtn.setEnabled(true);
				} else {
					_removeBtn.setEnabled(false);
					_editBtn.setEnabled(false);
					_setActiveBtn.setEnabled(false);
				}
				// Set Active stays disabled when the selected row is already the active one.
				if (index == NetworkController.getSingletonInstance()
						.getActiveConnectionIndex()) {
					_setActiveBtn.setEnabled(false);
				}
			}
		}

		public void widgetDefaultSelected(SelectionEvent arg0) {
			// Default selection, such as Enter on a row, enables the row buttons whenever the
			// table has rows.
			if (_tbv.getTable().getItemCount() != 0) {
				_removeBtn.setEnabled(true);
				_editBtn.setEnabled(true);
				_setActiveBtn.setEnabled(true);
			}
		}
	}

	private class ComponentFocusListener implements FocusListener {
		public void focusGained(FocusEvent evt) {
			// Gaining focus with a row already selected enables the row buttons, the same as
			// clicking a row.
			if ((evt.getSource().equals(_tbv.getTable()))
					&& (_tbv.getTable().getSelectionCount() != 0)) {
				_removeBtn.setEnabled(true);
				_editBtn.setEnabled(true);
				_setActiveBtn.setEnabled(true);
			}
			if (evt.getSource().equals(_modUnit)) {
				_modUnit.selectAll();
			}
		}

		public void focusLost(FocusEvent evt) {
		}

	}

	private class DblClickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			// With no selection the index is -1, which editSelectedItem ignores.
			editSelectedItem(_tbv.getTable().getSelectionIndex());
		}
	}

	private class OnlineOptionsTableContentProvider implements
			IStructuredContentProvider {
		public OnlineOptionsTableContentProvider() {
		}

		/**
		 * Expects the viewer input to be an IPTableInfo and returns its sub-categories as the
		 * rows.
		 */
		public Object[] getElements(Object element) {
			IPTableInfo parent;
			Object[] elems;
			parent = ((IPTableInfo) (element));
			ArrayList elements = new ArrayList();
			elements.addAll(parent.getSubCategories());

			// Returns an empty array if the element is empty.
			if (elements.size() == 0) {
				elems = new Object[0];
			} else {
				elems = elements.toArray();
			}
			return elems;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object old_object,
				Object new_object) {
		}
	}

	/**
	 * Lets inner listeners pass the dialog itself, since this inside them refers to the listener.
	 */
	public OnlineOptionsDialog getOnlineOptionsDialogInstance() {
		return this;
	}

	public static int getConnectionCount() {
		// The count is shared, so it reflects the last dialog or helper that loaded or changed
		// connections.
		return _connectionCount;
	}
}
