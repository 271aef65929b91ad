/*
 * Shows a dialog with the properties of one online connection: its name, source and destination
 * addresses and ports, protocol, and current, minimum and maximum response times. createInputPane
 * builds a two-column grid of caption and value labels. setOnlineConnectionData fills the value
 * labels from the TableTreeInfo and the preferences. It then starts a
 * ConnectionResponseTimeRunnable on its own thread. updateGUI writes each ConnectionRtt it
 * receives into the response-time labels. processOKAction stops that runnable and disposes the
 * shell, while closeShell and isShellDisposed let other code close the dialog or check whether it
 * is still open.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.ConnectionResponseTimeRunnable;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.swt.gui.BaseDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class OnlineConnectionProperties extends BaseDialog {

	private TableTreeInfo _connectionInfo;
	private Label _connNameValue;
	private Label _connNameLbl;
	private Label _connSourceIPLbl;
	private Label _connSourceIPValue;
	private Label _maxResponseTimeValue;
	private Label _maxResponseTimeLbl;
	private Label _minResponseTimeValue;
	private Label _minResponseTimeLbl;
	private Label _currentResponseTimeValue;
	private Label _currentResponseTimeLbl;
	private Group _responseTimeGroup;
	private Label _protocolValue;
	private Label _protocolLbl;
	private Label _connDestPortValue;
	private Label _connSourcePortLbl;
	private Label _connSourcePortValue;
	private Label _connDestIPLbl;
	private Label _connDestIPValue;
	private Label _connDestPortLbl;
	private org.eclipse.swt.widgets.Shell _shell;
	/**
	 * Thread running _responseTimeRunnable; started once per dialog in setOnlineConnectionData.
	 */
	private Thread _thread;
	private ConnectionResponseTimeRunnable _responseTimeRunnable;
	/**
	 * Last response-time sample passed to updateGUI.
	 */
	private ConnectionRtt _connectionRtt;

	public OnlineConnectionProperties(Shell parent, TableTreeInfo connectionInfo) {
		super(parent, 10336, 
				PilzResourceManager.instance().getResourceString("ONLINE_CONN_DATA"), 
				(short) 1, 
				true, 
				PilzResourceManager.instance().getResourceString("HELPTAG_CONNECTION_DIALOG", false), 
				PilzResourceManager.instance().getResourceString("HELPLOCATION_CONNECTION_DIALOG", false));
		_connectionInfo = connectionInfo;
		// Writes into the value labels, so those labels must already exist when this runs. It also
		// starts the response-time thread before open is called.
		setOnlineConnectionData();

		open();
		//set the size of the main dialog
		getShell().setSize(230, 320); 
	}

	public Composite createInputPane() {
		// Two-column grid: each row is a caption label followed by its value label. The value
		// labels stay empty until setOnlineConnectionData sets them.
		Composite onlinePropComposite = new Composite(getShell(),SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		onlinePropComposite.setLayout(gridLayout);
		onlinePropComposite.setLayoutData(data);
		
		_connNameLbl = new Label(onlinePropComposite, SWT.NONE);
		_connNameLbl.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NAME"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_connNameLbl.setLayoutData(data);
		_connNameValue = new Label(onlinePropComposite, SWT.NONE);
		
		_connSourceIPLbl = new Label(onlinePropComposite, SWT.NONE);
		_connSourceIPLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_SOURCE_IP"));
		_connSourceIPValue = new Label(onlinePropComposite, SWT.NONE);
		
		_connSourcePortLbl = new Label(onlinePropComposite, SWT.NONE);
		_connSourcePortLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_SOURCE_PORT"));
		_connSourcePortValue = new Label(onlinePropComposite, SWT.NONE);
		
		_connDestIPLbl = new Label(onlinePropComposite, SWT.NONE);
		_connDestIPLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_DEST_IP"));
		_connDestIPValue = new Label(onlinePropComposite, SWT.NONE);
		
		_connDestPortLbl = new Label(onlinePropComposite, SWT.NONE);
		_connDestPortLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_DEST_PORT"));
		_connDestPortValue = new Label(onlinePropComposite, SWT.NONE);
		
		_protocolLbl = new Label(onlinePropComposite, SWT.NONE);
		_protocolLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_PROTOCOL"));
		_protocolValue = new Label(onlinePropComposite, SWT.NONE);
		
		/*
		 * Group to contain the controls for Max,Min and Response Time
		 */
		_responseTimeGroup = new Group(onlinePropComposite, SWT.NONE);
		_responseTimeGroup.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_RESPONSE_TIME"));
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing =6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 6;
		layout.marginWidth = 6;
		// Inside the response-time group, each caption spans two of the three columns and its
		// value takes the third.
		layout.numColumns = 3;
		_responseTimeGroup.setLayout(layout);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 3;
		_responseTimeGroup.setLayoutData(data);
		
		_currentResponseTimeLbl = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		_currentResponseTimeLbl.setLayoutData(data);
		_currentResponseTimeLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_CURRENT_RESPONSE_TIME"));
		_currentResponseTimeValue = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_currentResponseTimeValue.setLayoutData(data);
		
		_minResponseTimeLbl = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		_minResponseTimeLbl.setLayoutData(data);
		_minResponseTimeLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_MIN_RESPONSE_TIME"));
		_minResponseTimeValue = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_minResponseTimeValue.setLayoutData(data);
		
		_maxResponseTimeLbl = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		_maxResponseTimeLbl.setLayoutData(data);
		_maxResponseTimeLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_MAX_RESPONSE_TIME"));
		_maxResponseTimeValue = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_maxResponseTimeValue.setLayoutData(data);
		
		return onlinePropComposite;
	}

	/**
	 * Sets data from connection interface into the corresponding labels
	 */
	public void setOnlineConnectionData() {
		// get truncated connection name
		String connectionName = truncateConnectionName(_connectionInfo.getConnection().getConnectionName());
		//set truncated connection name
		_connNameValue.setText(connectionName);
		//set actual connection name for the tooltip
		_connNameValue.setToolTipText(_connectionInfo.getConnection().getConnectionName());
		// get source IP and set it
		Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
		// The source IP comes from the active address in the preferences, not from the connection
		// info.
		_connSourceIPValue.setText(prefs.getActiveIPAddress());
		// get source port and set it
		_connSourcePortValue.setText(String.valueOf(_connectionInfo.getOwnPort()));
		// get destination IP and set it
		if(_connectionInfo.getConnectedIPAddress() != null){
			_connDestIPValue.setText(_connectionInfo.getConnectedIPAddress());
		}
		// get destination Port and set it
		_connDestPortValue.setText(String.valueOf(_connectionInfo.getPartnerPort()));
		// get Protocol and set it
		_protocolValue.setText(String.valueOf(_connectionInfo.getConnection().getProtocolSelected()));
		// start the thread to calculate the response time
		_responseTimeRunnable = new ConnectionResponseTimeRunnable(_connectionInfo, this);
		_thread = new Thread(_responseTimeRunnable);
		_thread.start();
	}

	/**
	 * truncate the connection name
	 * @param connectionName
	 * @return
	 */
	public String truncateConnectionName(String connectionName) {
		// Names longer than 17 characters are cut to their first 13 characters plus "...". For
		// example, a 20-character name becomes 16 characters, while a 17-character name is shown
		// unchanged. A null name throws here, and the tooltip always keeps the full name.
		if(connectionName.length() > 17){
			// truncate long name
			connectionName = connectionName.substring(0, 13);
			// add '...' at the end
			connectionName = connectionName+"...";
		}
		return connectionName;
	}

	/**
	 * Updates the GUI with the current, min and max response time
	 * @param connectionRtt
	 */
	public void updateGUI(ConnectionRtt connectionRtt) {
		// Keeps the latest sample and logs all three values even if the dialog is already closed.
		_connectionRtt = connectionRtt;
		System.out.println("current time : "+_connectionRtt.getCurrentTime());
		System.out.println("min time : "+_connectionRtt.getMinTime());
		System.out.println("max time : "+_connectionRtt.getMaxTime());
		// The labels belong to the shell, and SWT throws if a disposed widget is accessed. This
		// check makes a sample that arrives after the dialog closes update nothing.
		if(!getShell().isDisposed()){
			System.out.println("<OnlineConnectionProperties.java> : Updating the text fields");
			_currentResponseTimeValue.setText(String.valueOf(_connectionRtt.getCurrentTime()));
			_minResponseTimeValue.setText(String.valueOf(_connectionRtt.getMinTime()));
			_maxResponseTimeValue.setText(String.valueOf(_connectionRtt.getMaxTime()));
		}
	}

	/**
	 * Stops the thread that calculates the response time and disposes the dialog
	 * @see com.dravera.ie.swt.gui.BaseDialog#processOKAction()
	 */
	public void processOKAction() {
		// The runnable is stopped first, so no further samples are produced for a shell that is
		// being disposed.
		_responseTimeRunnable.stopResponseTimeThread();
		getShell().dispose();
	}

	public void closeShell() {
		// asyncExec queues the dispose on the display's UI thread and returns at once, so this can
		// be called from a non-UI thread. The shell is closed later, not during this call.
		getShell().getDisplay().asyncExec(new Runnable(){

			public void run() {
				getShell().dispose();				
			}});
	}

	public boolean isShellDisposed() {		
		// Lets other code check whether the dialog has been closed before using its widgets.
		return getShell().isDisposed();
	}

}
