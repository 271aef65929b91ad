/*
 * Shows a two-tab dialog for creating a connection in a job or editing an existing one, then
 * writes the entered values into a Connection in the project model. The dialog is built first:
 * createInputPane builds the widgets and listeners. loadConnectionDetails then fills them from the
 * job or the connection and enables only the fields that suit the chosen protocol, and validateGui
 * repeats that gating whenever the protocol combo changes. OK and Apply run updateChanges and then
 * checkConnectionParameters, and only if both pass does setConnectionDetails copy the widget
 * values into the model. The affected connection is then added to, or updated in, the tree through
 * TableTreeController.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Modal-style dialog with two modes: "new" (no Connection yet, only a job id) and "edit" (wraps an
 * existing Connection that is modified in place). Fields on the "Details" tab (index 0) hold
 * identity, addressing and protocol settings. Fields on the "Parameters" tab (index 1) hold the
 * PSS send/receive address pairs and lengths. Protocol codes are 0 = Modbus, 1 = TCP, 2 = UDP. TCP
 * connection types are 0 = client, 1 = server, 2 = single.
 */
public class ConnectionProperties extends BaseDialog {
    private Group _pssReceive;

    private Group _pssSend;

    private Label _receiveLbl;

    /**
     * Result of the last updateChanges IP check; setConnectionDetails stores the IP only when this
     * is true, so updateChanges must run first.
     */
    private boolean _isValidIp;

    private Label _label4;

    private Label _label3;

    private Label _label2;

    private Label _label1;

    /**
     * Page 0 is the details tab and page 1 the parameters tab; the error handlers switch to these
     * indices to show the offending field.
     */
    private TabFolder _tab;

    private Text _jobnumber;

    private Text _number;

    private Text _receiveDest;

    private Text _receiveSource;

    private Text _sendDest;

    /**
     * Checkbox for the remote address range, stored on the connection as 1 when checked and 0
     * otherwise; it also picks which address rule checks the Modbus partner addresses.
     */
    private Button _remote;

    /**
     * Holds one of the client/server/single texts, mapped to TCP connection type 0, 1 or 2 when
     * saving.
     */
    private Combo _tcptype;

    private Text _timeout;

    /**
     * Holds one of the Modbus/TCP/UDP texts; every protocol decision in this class compares this
     * text against the resource strings rather than an index.
     */
    private Combo _protocoltype;

    private Text _sendSource;

    /**
     * True when the dialog was opened with only a job id; it selects whether saving creates a new
     * Connection or updates _connection.
     */
    private boolean _isNewConnection = false;

    private Text _port;

    private Text _name;

    private Text _ip;

    /**
     * Connection being edited; stays null in new-connection mode, so code that dereferences it
     * directly only works in edit mode.
     */
    private Connection _connection;

    /**
     * Number of the job the connection belongs to; in edit mode it comes from the connection
     * itself.
     */
    private int _jobId;

    /**
     * Apply button, fetched and disabled only in the edit constructor, so it stays null for a new
     * connection; the listeners check for null before enabling it.
     */
    private Button _applyBtn;

    private TextFocusListener _textFocusListener;

    private SelListener _selectionListener;

    private ComponentModifyListener _modifyListener;

    /**
     * Read by createTab to switch the widgets to read-only after they are built.
     */
    private boolean _isProjectReadOnly;

    /**
     * Job looked up from the model in loadConnectionDetails; its parameter linkage and initiation
     * type flags gate which PSS fields are usable.
     */
    private Job _job;

    private boolean _pssSendSourceValid;

    private boolean _pssSendDestValid;

    private boolean _pssReceiveSourceValid;

    private boolean _pssReceiveDestValid;

    private Text _modUnit;

    private Button _byteSwap;

    private Button _enableTCPKeepAlive;

    private Text _sendLen;

    private Text _receiveLen;

    private Label _sendLbl;

    /**
     * Opens the dialog for a new connection in the given job; the widgets must already exist here,
     * because loadConnectionDetails writes into them.
     */
    public ConnectionProperties(Shell parent, int jobId) {

        super(parent, 43104, PilzResourceManager
                .instance().getResourceString("CONNECTION_PROPERTIES_DIALOG_TITLE_NEW"), (short) 0,
                true, PilzResourceManager.instance().getResourceString(
                "HELPTAG_CONNECTION_DIALOG", false), PilzResourceManager.instance()
                .getResourceString("HELPLOCATION_CONNECTION_DIALOG", false));
        // These fields must be set before loadConnectionDetails, which uses _jobId to look up the
        // job and _isNewConnection to choose the new-connection branch.
        _jobId = jobId;
        _isNewConnection = true;
        loadConnectionDetails();
        getShell().addDisposeListener(new ConnectionPropertiesDisposeListener());
        // Opens the dialog only after the fields are filled, so the user first sees the defaults,
        // the generated number and the generated name.
        open();
    }

    /**
     * Opens the dialog to edit an existing connection; changes are written straight into the given
     * Connection object when OK or Apply succeeds.
     */
    public ConnectionProperties(Shell parent, Connection connection) {

        super(parent, 43104, PilzResourceManager
                .instance().getResourceString("CONNECTION_PROPERTIES_DIALOG_TITLE"), (short) 2,
                true, PilzResourceManager.instance()
                .getResourceString("HELPTAG_CONNECTION_DIALOG", false), PilzResourceManager.instance()
                .getResourceString("HELPLOCATION_CONNECTION_DIALOG", false));
        // _connection must be set before loadConnectionDetails, which reads every stored value
        // from it in edit mode.
        _connection = connection;
        _isProjectReadOnly = false;
        // The job number is taken from the connection rather than passed in, so the dialog always
        // edits within the connection's own job.
        _jobId = connection.getJobNumber();
        System.out.println("<ConnectionProperties.java> : _jobId is : " + _jobId);
        _isNewConnection = false;
        System.out.println("<ConnectionProperies.java> : Before loadConnectionDetails");
        loadConnectionDetails();
        System.out.println("<ConnectionProperies.java> : After loadConnectionDetails");
        getShell().addDisposeListener(new ConnectionPropertiesDisposeListener());
        // The Apply button is fetched only after loading; until then _applyBtn is null, so the
        // setText calls during loading cannot enable it through ComponentModifyListener.
        _applyBtn = (Button) _btnApply.getControl();
        // Starts disabled so Apply only becomes available after the user modifies a field or
        // toggles the remote checkbox.
        _applyBtn.setEnabled(false);
        // Hardware projects, read-only views and the SERVICE state all lock every input field; the
        // check runs after loading so the loaded values stay visible but cannot be edited.
        if (TableTreeController.isViewingHardwareProject()
                || TableTreeController.isViewingReadOnly()
                || PilzStateManager.getSoleInstance().getState("SERVICE").getState()) setReadOnly();
        open();
    }

    /**
     * Builds the dialog body; the shared listeners are created first because the page builders
     * attach them to their widgets, and SWT rejects a null listener.
     */
    public Composite createInputPane() {
        _textFocusListener = new TextFocusListener();
        _selectionListener = new SelListener();
        _modifyListener = new ComponentModifyListener();

        GridData data;
        GridLayout gridLayout;

        Composite mainPanel = new Composite(getShell(), SWT.NONE);
        gridLayout = new GridLayout();
        mainPanel.setLayout(gridLayout);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        mainPanel.setLayoutData(data);

        // createTab builds both tab pages and assigns every widget field that
        // loadConnectionDetails later fills.
        createTab(mainPanel);
        return mainPanel;
    }

    /**
     * Builds the parameters tab: a remote-addressing checkbox above two groups, one for PSS send
     * (source, length, destination) and one for PSS receive (source, destination, length).
     */
    private Composite createParameterPage(TabFolder tab) {
        GridLayout layout;
        GridData grpData;
        GridData data;
        Composite panel = new Composite(tab, SWT.NONE);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        panel.setLayoutData(data);

        GridLayout panelLayout = new GridLayout();
        panel.setLayout(panelLayout);
        panelLayout.horizontalSpacing = 6;
        panelLayout.verticalSpacing = 12;
        panelLayout.marginHeight = 12;
        panelLayout.marginWidth = 12;
        panelLayout.numColumns = 2;

        PilzButton remoteBtn = new PilzButton(getShell(), panel, SWT.CHECK,
                "HELPTAG_CONNECTION_REMOTE_BUTTON", "HELPLOCATION_CONNECTION_REMOTE_BUTTON");
        _remote = (Button) remoteBtn.getControl();
        _remote.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_REMOTE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;

        _remote.setLayoutData(data);
        // Toggling the checkbox produces no modify event, so it gets the selection listener to
        // enable Apply instead.
        _remote.addSelectionListener(_selectionListener);

        _pssSend = new Group(panel, SWT.NONE);
        _pssSend.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_GROUP1_TITLE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        _pssSend.setLayoutData(data);

        layout = new GridLayout();
        _pssSend.setLayout(layout);
        layout.numColumns = 2;

        grpData = new GridData();
        layout.numColumns = 2;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        layout.marginHeight = 12;
        layout.marginWidth = 12;

        _label1 = new Label(_pssSend, SWT.NONE);
        _label1.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_SEND_SOURCE"));

        PilzText sendSource = new PilzText(getShell(), _pssSend, SWT.BORDER,
                "HELPTAG_CONNECTION_SENDSOURCE_TEXT", "HELPLOCATION_CONNECTION_SENDSOURCE_TEXT");
        _sendSource = (Text) (Object) sendSource.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _sendSource.setLayoutData(data);
        _sendSource.addFocusListener(_textFocusListener);
        _sendSource.addModifyListener(_modifyListener);
        // PSS addresses are limited to 20 characters, and lengths to 5 characters on the lines
        // below.
        _sendSource.setTextLimit(20);

        _sendLbl = new Label(_pssSend, SWT.NONE);
        _sendLbl.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_SEND_LEN"));
        PilzText sendlength = new PilzText(getShell(), _pssSend, SWT.BORDER,
                "HELPTAG_CONNECTION_SENDLEN_TEXT", "HELPLOCATION_CONNECTION_SENDLEN_TEXT");
        _sendLen = (Text) (Object) sendlength.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _sendLen.setLayoutData(data);
        _sendLen.addFocusListener(_textFocusListener);
        _sendLen.addModifyListener(_modifyListener);
        _sendLen.setTextLimit(5);

        _label2 = new Label(_pssSend, SWT.NONE);
        _label2.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_SEND_DEST"));
        PilzText sendDest = new PilzText(getShell(), _pssSend, SWT.BORDER,
                "HELPTAG_CONNECTION_SENDDEST_TEXT", "HELPLOCATION_CONNECTION_SENDDEST_TEXT");
        _sendDest = (Text) (Object) sendDest.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _sendDest.setLayoutData(data);
        _sendDest.addFocusListener(_textFocusListener);
        _sendDest.addModifyListener(_modifyListener);
        _sendDest.setTextLimit(20);

        // The receive group mirrors the send group; its rows are listed source, destination,
        // length, while the send group lists source, length, destination.
        _pssReceive = new Group(panel, SWT.NONE);
        _pssReceive.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_GROUP2_TITLE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        _pssReceive.setLayoutData(data);

        layout = new GridLayout();
        _pssReceive.setLayout(layout);
        layout.numColumns = 2;

        grpData = new GridData();
        layout.numColumns = 2;
        layout.horizontalSpacing = 26;
        layout.verticalSpacing = 6;
        layout.marginHeight = 12;
        layout.marginWidth = 12;

        _label3 = new Label(_pssReceive, SWT.NONE);
        _label3.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_RECEIVE_SOURCE"));
        PilzText receiveSource = new PilzText(getShell(), _pssReceive, SWT.BORDER,
                "HELPTAG_CONNECTION_RECSOURCE_TEXT", "HELPLOCATION_CONNECTION_RECSOURCE_TEXT");
        _receiveSource = (Text) (Object) receiveSource.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _receiveSource.setLayoutData(data);
        _receiveSource.addFocusListener(_textFocusListener);
        _receiveSource.addModifyListener(_modifyListener);
        _receiveSource.setTextLimit(20);

        _label4 = new Label(_pssReceive, SWT.NONE);
        _label4.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_RECEIVE_DEST"));
        PilzText receiveDest = new PilzText(getShell(), _pssReceive, SWT.BORDER,
                "HELPTAG_CONNECTION_RECDEST_TEXT", "HELPLOCATION_CONNECTION_RECDEST_TEXT");
        _receiveDest = (Text) (Object) receiveDest.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _receiveDest.setLayoutData(data);
        _receiveDest.addFocusListener(_textFocusListener);
        _receiveDest.addModifyListener(_modifyListener);
        _receiveDest.setTextLimit(20);

        _receiveLbl = new Label(_pssReceive, SWT.NONE);
        _receiveLbl.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_RECEIVE_LEN"));
        PilzText reclength = new PilzText(getShell(), _pssReceive, SWT.BORDER,
                "HELPTAG_CONNECTION_RECLEN_TEXT", "HELPLOCATION_CONNECTION_RECLEN_TEXT");
        _receiveLen = (Text) (Object) reclength.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _receiveLen.setLayoutData(data);
        _receiveLen.addFocusListener(_textFocusListener);
        _receiveLen.addModifyListener(_modifyListener);
        _receiveLen.setTextLimit(5);

        return panel;
    }

    /**
     * Builds the details tab: name, connection number, job number, IP, protocol, Modbus unit,
     * port, TCP type, timeout and the byte-swap and keep-alive checkboxes, laid out as label/field
     * pairs in two columns.
     */
    private Composite createDetailsPage(TabFolder tab) {
        GridLayout layout;
        GridData data;
        Composite panel = new Composite(tab, SWT.NONE);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        panel.setLayoutData(data);

        layout = new GridLayout();
        panel.setLayout(layout);
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 12;
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        layout.numColumns = 2;

        Label nameLabel = new Label(panel, SWT.NONE);
        nameLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_NAME"));
        PilzText name = new PilzText(getShell(), panel, SWT.BORDER,
                "HELPTAG_CONNECTION_NAME_TEXT", "HELPLOCATION_CONNECTION_NAME_TEXT");

        _name = (Text) (Object) name.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        // The name field is capped at the project-wide maximum connection name length, so names
        // typed here cannot exceed it; the IP field below is capped the same way.
        _name.setTextLimit(IPSSEthernet.MAX_CONNECTION_NAME_LENGTH);
        _name.setLayoutData(data);
        _name.setFocus();
        _name.addFocusListener(_textFocusListener);
        _name.addModifyListener(_modifyListener);

        Label numLabel = new Label(panel, SWT.NONE);
        numLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_NUMBER"));
        // The connection number is assigned by the controller or taken from the connection, so the
        // field is read-only and also disabled.
        PilzText number = new PilzText(getShell(), panel, SWT.BORDER | SWT.READ_ONLY,
                "HELPTAG_CONNECTION_NUMBER_COMBO", "HELPLOCATION_CONNECTION_NUMBER_COMBO");

        _number = (Text) (Object) number.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _number.setLayoutData(data);
        _number.setEnabled(false);
        _number.addModifyListener(_modifyListener);

        Label jobLabel = new Label(panel, SWT.NONE);
        jobLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_JOB_NUMBER"));
        PilzText numb = new PilzText(getShell(), panel, SWT.BORDER,
                "HELPTAG_CONNECTION_NUMBER_TEXT", "HELPLOCATION_CONNECTION_NUMBER_TEXT");
        _jobnumber = (Text) (Object) numb.getControl();
        _jobnumber.setEnabled(false);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _jobnumber.setLayoutData(data);
        // Uses _jobId as it stands when the page is built; loadConnectionDetails later overwrites
        // it with the job's or connection's job number.
        _jobnumber.setText(Integer.toString(_jobId));
        _jobnumber.addModifyListener(_modifyListener);

        Label ipLabel = new Label(panel, SWT.NONE);
        ipLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_IP"));
        PilzText ip = new PilzText(getShell(), panel, SWT.BORDER, "HELPTAG_CONNECTION_IP_TEXT",
                "HELPLOCATION_CONNECTION_IP_TEXT");
        _ip = (Text) (Object) ip.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _ip.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
        _ip.setLayoutData(data);
        _ip.addFocusListener(_textFocusListener);
        _ip.addModifyListener(_modifyListener);

        Label protocol = new Label(panel, SWT.NONE);
        protocol.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_PROTOCOL"));
        PilzCombo proto = new PilzCombo(getShell(), panel, SWT.BORDER | SWT.READ_ONLY,
                "HELPTAG_CONNECTION_PROTOCOL_COMBO", "HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
        _protocoltype = (Combo) proto.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 100;
        // The item order is Modbus, TCP, UDP; Modbus is preselected, and the port field below gets
        // the Modbus default port text to match.
        _protocoltype.add(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"));
        _protocoltype.add(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_TCP"));
        _protocoltype.add(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_UDP"));
        _protocoltype.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"));
        _protocoltype.setLayoutData(data);
        // The selection listener re-runs validateGui on protocol changes, while the modify
        // listener only enables Apply.
        _protocoltype.addSelectionListener(_selectionListener);
        _protocoltype.addModifyListener(_modifyListener);

        Label unit = new Label(panel, SWT.NONE);
        unit.setText(PilzResourceManager.instance().getResourceString(
                "MODBUS_SETTINGS_LABEL_UNIT"));
        PilzText mod = new PilzText(getShell(), panel, SWT.BORDER,
                "HELPTAG_MODBUS_MODUNIT_TEXT", "HELPLOCATION_MODBUS_MODUNIT_TEXT");
        _modUnit = (Text) (Object) mod.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _modUnit.setLayoutData(data);
        _modUnit.addFocusListener(_textFocusListener);
        _modUnit.addModifyListener(_modifyListener);

        Label portLabel = new Label(panel, SWT.NONE);
        portLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_PORT"));
        PilzText port = new PilzText(getShell(), panel, SWT.BORDER, "HELPTAG_CONNECTION_PORT_TEXT",
                "HELPLOCATION_CONNECTION_PORT_TEXT");
        _port = (Text) (Object) port.getControl();
        _port.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_PORT_MODBUS"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _port.setLayoutData(data);
        _port.addFocusListener(_textFocusListener);
        _port.addModifyListener(_modifyListener);

        Label typeLabel = new Label(panel, SWT.NONE);
        typeLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_TCP"));
        PilzCombo tcptype = new PilzCombo(getShell(), panel, SWT.BORDER | SWT.READ_ONLY,
                "HELPTAG_CONNECTION_TCP_COMBO", "HELPLOCATION_CONNECTION_TCP_COMBO");
        _tcptype = (Combo) tcptype.getControl();
        _tcptype.add(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_CLIENT"));
        _tcptype.add(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_SERVER"));
        _tcptype.add(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_SINGLE"));
        // Server is the preselected TCP connection type for a new connection.
        _tcptype.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_SERVER"));

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _tcptype.setLayoutData(data);
        _tcptype.addModifyListener(_modifyListener);

        Label timeoutLabel = new Label(panel, SWT.NONE);
        timeoutLabel.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_TIMEOUT"));
        PilzText timeout = new PilzText(getShell(), panel, SWT.BORDER,
                "HELPTAG_MODBUS_MODUNIT_TEXT", "HELPLOCATION_MODBUS_MODUNIT_TEXT");
        _timeout = (Text) (Object) timeout.getControl();
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _timeout.setLayoutData(data);

        _timeout.addFocusListener(_textFocusListener);
        _timeout.addModifyListener(_modifyListener);

        PilzButton byteSwap = new PilzButton(getShell(), panel, SWT.CHECK,
                "HELPTAG_MODBUS_BYTE_TEXT", "HELPLOCATION_MODBUS_BYTE_TEXT");
        _byteSwap = (Button) byteSwap.getControl();

        _byteSwap.setText(PilzResourceManager.instance().getResourceString(
                "MODBUS_SETTINGS_CHECK_BYTE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        _byteSwap.setLayoutData(data);

        PilzButton enableTCPKeepAlive = new PilzButton(getShell(), panel, SWT.CHECK,
                "HELPTAG_MODBUS_BYTE_TEXT", "HELPLOCATION_MODBUS_BYTE_TEXT");
        _enableTCPKeepAlive = (Button) enableTCPKeepAlive.getControl();
        _enableTCPKeepAlive.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_ENABLE_TCP_KEEP_ALIVE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        _enableTCPKeepAlive.setLayoutData(data);
        // Keep-alive starts disabled and is only enabled for TCP, by validateGui or by loading a
        // TCP connection.
        _enableTCPKeepAlive.setEnabled(false);
        return panel;
    }

    /**
     * Creates the tab folder with the details page at index 0 and the parameters page at index 1;
     * other methods select these indices directly, so the order must not change.
     */
    private void createTab(Composite panel) {
        GridData data;
        GridData grpData;
        GridLayout layout;
        _tab = new TabFolder(panel, SWT.NONE);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.widthHint = 450;
        data.horizontalSpan = 3;

        _tab.setLayoutData(data);

        layout = new GridLayout();
        _tab.setLayout(layout);
        grpData = new GridData();

        layout.numColumns = 2;
        layout.horizontalSpacing = 6;
        layout.verticalSpacing = 6;
        layout.marginHeight = 6;
        layout.marginWidth = 6;

        TabItem details = new TabItem(_tab, SWT.NONE, 0);
        details.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_TAB1_TITLE"));
        Composite detailsPanel = createDetailsPage(_tab);
        details.setControl(detailsPanel);

        TabItem parameters = new TabItem(_tab, SWT.NONE, 1);
        parameters.setText(PilzResourceManager.instance().getResourceString(
                "CONNECTION_PROPERTIES_TAB2_TITLE"));
        Composite panel1 = createParameterPage(_tab);
        parameters.setControl(panel1);

        // Applies the read-only lock right after the widgets exist when the project flag is
        // already set.
        if (_isProjectReadOnly) setReadOnly();
    }

    /**
     * Enables the whole PSS parameter area only when the job has both its initiation type and
     * parameter linkage set; otherwise every label, field and group on the parameters tab is
     * disabled.
     */
    private void validatePSSParameters() {
        if (_job.getIntiationType() && _job.getParameterLinkage()) {
            _label1.setEnabled(true);
            _label2.setEnabled(true);
            _label3.setEnabled(true);
            _label4.setEnabled(true);
            _remote.setEnabled(true);
            _sendSource.setEnabled(true);
            _receiveSource.setEnabled(true);
            _sendDest.setEnabled(true);
            _receiveDest.setEnabled(true);
            _receiveLbl.setEnabled(true);
            _receiveLen.setEnabled(true);
            _sendLbl.setEnabled(true);
            _sendLen.setEnabled(true);
            _pssSend.setEnabled(true);
            _pssReceive.setEnabled(true);
        } else {
            System.out.println("<ConnectionProperties> : Disabling the parameters");
            _label1.setEnabled(false);
            _label2.setEnabled(false);
            _label3.setEnabled(false);
            _label4.setEnabled(false);
            _remote.setEnabled(false);
            _sendSource.setEnabled(false);
            _receiveSource.setEnabled(false);
            _sendDest.setEnabled(false);
            _receiveDest.setEnabled(false);
            _receiveLbl.setEnabled(false);
            _receiveLen.setEnabled(false);
            _sendLbl.setEnabled(false);
            _sendLen.setEnabled(false);
            _pssSend.setEnabled(false);
            _pssReceive.setEnabled(false);
        }
    }

    /**
     * Fills the widgets from the model and gates them by protocol and job flags. In edit mode it
     * copies each stored value into its widget. In new mode it sets Modbus defaults and generates
     * a number and a name. The later steps are ordered so that each one overrides the enables of
     * the step before.
     */
    private void loadConnectionDetails() {

        // The job is looked up on every load and kept in _job; later validation and saving rely on
        // it.
        _job = PSSEthernetModel.getSingleton().getJob(_jobId);

        if (!_isNewConnection) {
            _name.setText(_connection.getConnectionName());
            _number.setText(Integer.toString(_connection.getConnectionNumber()));
            _jobnumber.setText(Integer.toString(_connection.getJobNumber()));
            _ip.setText(_connection.getIPAddress());
            // Modbus enables the unit and timeout fields and shows their stored values; TCP and
            // UDP clear and disable them, and only TCP enables keep-alive.
            if (_connection.getProtocolSelected() == 0) {
                _protocoltype.setText(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_MODBUS"));
                _modUnit.setEnabled(true);
                _timeout.setEnabled(true);
                _timeout.setText(Integer.toString(_connection.getTimeout()));
                _modUnit.setText(Integer.toString(_connection.getModbusUnit()));
                _enableTCPKeepAlive.setEnabled(false);
            } else if (_connection.getProtocolSelected() == 1) {
                _protocoltype.setText(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_TCP"));
                _sendDest.setEnabled(false);
                _remote.setEnabled(false);
                _modUnit.setEnabled(false);
                _timeout.setEnabled(false);
                _timeout.setText("");
                _modUnit.setText("");
                _enableTCPKeepAlive.setEnabled(true);
            } else if (_connection.getProtocolSelected() == 2) {
                _protocoltype.setText(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_UDP"));
                _sendDest.setEnabled(false);
                _remote.setEnabled(false);
                _modUnit.setEnabled(false);
                _timeout.setEnabled(false);
                _timeout.setText("");
                _modUnit.setText("");
                _enableTCPKeepAlive.setEnabled(false);
            }
            // The port is shown as stored, not reset to the protocol default the way validateGui
            // would do it.
            int portNum = _connection.getPort();
            _port.setText(Integer.toString(portNum));

            // Maps the stored TCP type code to the combo text; a code outside 0 to 2 leaves the
            // default Server text in place.
            if (_connection.getTCPConnectionType() == 0) {
                _tcptype.setText(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_CLIENT"));
            } else if (_connection.getTCPConnectionType() == 1) {
                _tcptype.setText(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_SERVER"));
            } else if (_connection.getTCPConnectionType() == 2) {
                _tcptype.setText(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_SINGLE"));
            }

            // Null PSS strings leave the field empty, while a remote range other than 0 or 1
            // leaves the checkbox unchanged.
            _byteSwap.setSelection(_connection.getByteSwapping());
            if (_connection.getPSSSendSource() != null)
                _sendSource.setText(_connection.getPSSSendSource());

            if (_connection.getRemoteAddressRange() == 1)
                _remote.setSelection(true);
            else if (_connection.getRemoteAddressRange() == 0)
                _remote.setSelection(false);

            if (_connection.getPSSSendDestination() != null)
                _sendDest.setText(_connection.getPSSSendDestination());
            if (_connection.getPSSReceiveSource() != null)
                _receiveSource.setText(_connection.getPSSReceiveSource());
            if (_connection.getPSSReceiveDestination() != null)
                _receiveDest.setText(_connection.getPSSReceiveDestination());

            // A length is shown only when both addresses of its direction exist and the length is
            // nonzero, so a stored 0 appears as an empty field.
            if (_connection.getPSSSendSource() != null
                    && _connection.getPSSSendDestination() != null
                    && _connection.getSendLength() != 0) {
                _sendLen.setText((_connection.getSendLength()) + "");
            }
            if (_connection.getPSSReceiveSource() != null
                    && _connection.getPSSReceiveDestination() != null
                    && _connection.getReceiveLength() != 0) {
                _receiveLen.setText((_connection.getReceiveLength()) + "");
            }
            if ((_connection.getProtocolSelected() == 1)
                    || (_connection.getProtocolSelected() == 2)) {
                _sendDest.setEnabled(false);
                _remote.setEnabled(false);
            }
            // Sets the keep-alive selection regardless of protocol; for Modbus and UDP the box
            // stays disabled, so the value is only visible.
            _enableTCPKeepAlive.setSelection(_connection.getEnableTCPKeepAlive());
            // Jumps to the parameters tab when the linked job has no PSS addresses yet.
            setTabFocus();

        } else {
            // New connections start as Modbus; this sets the Modbus default port and enables the
            // Modbus-only fields.
            validateGui(PilzResourceManager.instance().getResourceString(
                    "CONNECTION_TEXT_MODBUS"));
            // The number comes from the controller, then builds the default name, e.g. job "Job1"
            // with number 3 gives "Job1_3".
            int conn = ConnectionController.getNextAvailableConnectionNumber();

            _number.setText(Integer.toString(conn));

            String jobName = _job.getJobName();
            _name.setText(jobName + "_" + _number.getText());
            _jobnumber.setText(_job.getJobNumber() + "");
        }

        // Runs after the per-protocol setup and may re-enable fields the TCP/UDP branch had
        // disabled, which is why the block below disables them again.
        validatePSSParameters();
        // Without parameter linkage the PSS fields are locked and the remote checkbox is cleared
        // regardless of protocol.
        if (!_job.getParameterLinkage()) disableParameterComponents();
        // Final override for TCP/UDP connections: the receive source, send destination, remote
        // checkbox, unit and timeout must stay disabled and empty, even after
        // validatePSSParameters.
        if (!_isNewConnection) {
            if ((_connection.getProtocolSelected() == 1)
                    || (_connection.getProtocolSelected() == 2)) {
                _receiveSource.setEnabled(false);
                _sendDest.setEnabled(false);
                _sendDest.setEnabled(false);
                _remote.setEnabled(false);
                _modUnit.setEnabled(false);
                _timeout.setEnabled(false);
                _modUnit.setText("");
                _timeout.setText("");
            }
        }
    }

    /**
     * Reconfigures the widgets for a protocol text. It resets the port to that protocol's default
     * and enables the Modbus-only fields (receive source, send destination, remote, unit, timeout)
     * only for Modbus. Keep-alive is enabled only for TCP. A text matching none of the three
     * changes nothing but the final linkage check.
     */
    private void validateGui(String protocol) {
        if (protocol.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            // The port text is overwritten on every protocol change, so a custom port is lost when
            // the user switches protocol.
            _port.setText(PilzResourceManager.instance().getResourceString(
                    "CONNECTION_TEXT_PORT_MODBUS"));
            _receiveSource.setEnabled(true);
            _sendDest.setEnabled(true);
            _remote.setEnabled(true);
            _enableTCPKeepAlive.setEnabled(false);
            _modUnit.setEnabled(true);
            _timeout.setEnabled(true);
        } else if (protocol.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_TCP"))) {
            _port.setText(PilzResourceManager.instance().getResourceString(
                    "CONNECTION_TEXT_PORT_TCP"));
            _sendDest.setEnabled(false);
            _receiveSource.setEnabled(false);
            _remote.setEnabled(false);
            _enableTCPKeepAlive.setEnabled(true);
            _modUnit.setEnabled(false);
            _timeout.setEnabled(false);
        } else if (protocol.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_UDP"))) {
            _port.setText(PilzResourceManager.instance().getResourceString(
                    "CONNECTION_TEXT_PORT_UDP"));
            _sendDest.setEnabled(false);
            _receiveSource.setEnabled(false);
            _remote.setEnabled(false);
            _enableTCPKeepAlive.setEnabled(false);
            _modUnit.setEnabled(false);
            _timeout.setEnabled(false);
        }
        // Repeated here so a protocol switch cannot re-enable PSS fields of a job without
        // parameter linkage.
        if (!_job.getParameterLinkage()) disableParameterComponents();
    }

    /**
     * Disables every PSS send/receive field and the remote checkbox; the group boxes and their
     * address labels keep their enabled state here.
     */
    private void disableParameterComponents() {
        _remote.setEnabled(false);
        _sendLbl.setEnabled(false);
        _sendDest.setEnabled(false);
        _sendLen.setEnabled(false);
        _sendSource.setEnabled(false);
        _receiveDest.setEnabled(false);
        _receiveLbl.setEnabled(false);
        _receiveLen.setEnabled(false);
        _receiveSource.setEnabled(false);
        // Clearing the selection makes a later save store remote address range 0 for jobs without
        // parameter linkage.
        _remote.setSelection(false);
        if (_connection != null) {
        }
    }

    /**
     * Validates the details tab and returns false at the first failure after showing an error and
     * focusing the field. Checks run in this order: name, IP, port, then for Modbus the unit and
     * timeout. As a side effect it sets _isValidIp, which setConnectionDetails reads afterwards.
     */
    private boolean updateChanges() {
        // The IP, name and port are checked on trimmed text, so surrounding spaces never cause a
        // rejection.
        _isValidIp = CommonGUIController.isValidIP(_ip.getText().trim());
        boolean isValidName = ConnectionController.isValidConnectionName(_name.getText()
                .trim());
        boolean isValidPort = CommonGUIController.isValidPort(_port.getText().trim());
        boolean isValidSendLen = ConnectionController.isValidParamLength(_sendLen
                .getText().trim());

        boolean isValidRecLen = ConnectionController.isValidParamLength(_receiveLen.getText()
                .trim());

        boolean isValidSendSource = ConnectionController.isValidSendSource(_sendSource
                .getText().trim());
        boolean isValidReceiveSource = false;
        boolean isValidSendDest = false;
        boolean isValidUnitID = true;
        boolean isValidTimeout = true;

        int protocol = -1;
        if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"))) {
            isValidReceiveSource = ConnectionController.isValidReceiveSource(_receiveSource
                    .getText().trim());
            isValidSendDest = ConnectionController.isValidSendSource(_sendDest.getText()
                    .trim());
        } else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP"))) {
            isValidReceiveSource = true;
            isValidSendDest = true;
        } else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_UDP"))) {
            isValidReceiveSource = true;
            isValidSendDest = true;
        }
        boolean isValidReceiveDest = ConnectionController
                .isValidReceiveDest(_receiveDest.getText().trim());

        if (!_job.getIntiationType() && _ip.getText().trim().equals("0.0.0.0")) _isValidIp = true;
        // Only one error is reported per attempt; after the user fixes it, the next OK or Apply
        // reveals the next failing field.
        if (!isValidName) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONNECTION_NAME"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            // Switch to the first tab page
            _tab.setSelection(0);
            _name.setFocus();
            _name.selectAll();
            return false;
        } else if (!_isValidIp) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_IP_ADDRESS"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            // Switch to the first tab page
            _tab.setSelection(0);
            _ip.setFocus();
            _ip.selectAll();
            return false;
        } else if (!isValidPort) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_PORT_NUMBER"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            // Switch to the first tab page
            _tab.setSelection(0);
            _port.setFocus();
            _port.selectAll();
            return false;
        }
        else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"))) {
            protocol = 0;
            isValidTimeout = ConnectionController.isValidTimeout(_timeout.getText());
            isValidUnitID = ConnectionController.isValidModbusUnit(_modUnit.getText());
            if (!isValidUnitID) {
                MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_INVALID_MODBUS_UNIT"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE"));
                msgDialog.open();
                // Switch to the first tab page
                _tab.setSelection(0);
                _modUnit.setFocus();
                _modUnit.selectAll();
                return false;
            } else if (!isValidTimeout) {
                MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
                msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_INVALID_TIMEOUT"));
                msgDialog.setText(PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE"));
                msgDialog.open();
                // Switch to the first tab page
                _tab.setSelection(0);
                _timeout.setFocus();
                _timeout.selectAll();
                return false;
            }

        } else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP"))) {
            protocol = 1;
        } else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_UDP"))) {
            protocol = 2;
        }
        // Reaching here means all details-tab checks passed; the PSS parameters are checked
        // separately by checkConnectionParameters.
        return true;

    }

    /**
     * Copies the PSS addresses (upper-cased), the remote flag and the lengths into _connection and
     * returns it. It needs edit mode, because it dereferences _connection directly.
     */
    private Connection setConnectionParameters() {
        System.out.println("<ConnectionProperties> : Invoking setConnectionProperties");
        // Addresses are upper-cased but, unlike in setConnectionDetails, not trimmed.
        String sendSource = _sendSource.getText().toUpperCase();
        String sendDest = _sendDest.getText().toUpperCase();
        String receiveSource = _receiveSource.getText().toUpperCase();
        String receiveDest = _receiveDest.getText().toUpperCase();

        if (_remote.getSelection()) _connection.setRemoteAddressRange(1);
        else _connection.setRemoteAddressRange(0);

        // Uses the protocol already stored on the connection, not the combo; only Modbus keeps a
        // send destination and receive source, and other protocols store empty strings.
        if (_connection.getProtocolSelected() == 0) {
            _connection.setPSSSendDestination(sendDest);
            _connection.setPSSReceiveSource(receiveSource);
        } else {
            _connection.setPSSSendDestination("");
            _connection.setPSSReceiveSource("");
        }
        _connection.setPSSSendSource(sendSource);
        _connection.setPSSReceiveDestination(receiveDest);

        // An empty length deletes the stored value; otherwise the text must parse as an integer or
        // parseInt throws.
        if (_receiveLen.getText().trim().equals("")) {
            _connection.deleteReceiveLength();
            System.out.print("<ConnectionProperties.java> : deleting the receive length : ");
            System.out.println(_connection.getReceiveLength());
        } else
            _connection.setReceiveLength(Integer.parseInt(_receiveLen.getText().trim()));

        if (_sendLen.getText().trim().equals("")) {
            _connection.deleteSendLength();
            System.out.print("<ConnectionProperties.java> : deleting the send length : ");
            System.out.println(_connection.getSendLength());
        } else _connection.setSendLength(Integer.parseInt(_sendLen.getText().trim()));
        return _connection;

    }

    /**
     * Saves without closing. In new mode it builds a Connection from the widgets, adds it to the
     * job and the tree. In edit mode it rewrites _connection and refreshes its tree entry.
     */
    public void processApply() {
        Connection connection = new Connection();
        // The connection is added to the job before its number and job number are set, so the job
        // holds the same object that is then completed and shown in the tree.
        if (_isNewConnection) {
            setConnectionDetails(connection);
            _job.addConnection(connection);
            // The number and job-number fields hold decimal text written by loadConnectionDetails,
            // so parsing them back is expected to succeed.
            connection.setConnectionNumber(Integer.parseInt(_number.getText()));
            connection.setJobNumber(Integer.parseInt(_jobnumber.getText()));
            TableTreeController.addConnection(_job, connection);
        } else {
            // Edits modify the existing Connection object in place; the tree is then told to
            // refresh it under _jobId.
            setConnectionDetails(_connection);
            System.out.println("<ConnectionProperties> _connection.getConnectionNumber() is : "
                    + _connection.getConnectionNumber());
            System.out.println("<ConnectionProperties> _jobId is : " + _jobId);
            TableTreeController.updateConnection(_jobId, _connection);
        }
    }

    /**
     * Same saving logic as processApply, used by processOKAction just before the dialog closes.
     */
    public void processOK() {
        Connection connection = new Connection();
        if (_isNewConnection) {
            setConnectionDetails(connection);
            _job.addConnection(connection);
            connection.setConnectionNumber(Integer.parseInt(_number.getText()));
            connection.setJobNumber(Integer.parseInt(_jobnumber.getText()));
            TableTreeController.addConnection(_job, connection);
        } else {
            setConnectionDetails(_connection);
            TableTreeController.updateConnection(_jobId, _connection);
        }
    }

    /**
     * Copies every widget value into the given connection. For Modbus the timeout and unit texts
     * must parse as integers, which updateChanges checks first; TCP and UDP get fixed values
     * instead. The IP is copied only when the last updateChanges accepted it.
     */
    public void setConnectionDetails(Connection connection) {
        // A protocol text matching none of the three leaves the protocol, timeout and unit
        // unchanged.
        if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"))) {
            connection.setProtocolSelected(0);
            connection.setTimeout(Integer.parseInt(_timeout.getText()));
            connection.setModbusUnit(Integer.parseInt(_modUnit.getText()));
        } else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP"))) {
            connection.setProtocolSelected(1);
            // TCP and UDP have no editable timeout or unit, so fixed values are stored in their
            // place.
            connection.setTimeout(50000);
            connection.setModbusUnit(0);
        } else if (_protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_UDP"))) {
            connection.setProtocolSelected(2);
            connection.setTimeout(50000);
            connection.setModbusUnit(0);
        }
        // A port that does not parse is ignored, and the connection keeps whatever port it had
        // before.
        try {
            connection.setPort(Integer.parseInt(_port.getText()));
        } catch (Exception e) {
        }

        // An unrecognised TCP type text leaves the stored type unchanged.
        if (_tcptype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_CLIENT"))) connection
                .setTCPConnectionType(0);
        else if (_tcptype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SERVER"))) connection
                .setTCPConnectionType(1);
        else if (_tcptype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SINGLE"))) connection
                .setTCPConnectionType(2);
        connection.setByteSwapping(_byteSwap.getSelection());
        // The transport mechanism is always stored as 0; the dialog offers no choice for it.
        connection.setTransportMechanism(0);
        if (_remote.getSelection()) connection.setRemoteAddressRange(1);
        else connection.setRemoteAddressRange(0);
        // All four PSS addresses are trimmed and upper-cased before storing, so "  ab1 " becomes
        // "AB1".
        connection.setPSSSendSource(_sendSource.getText().trim().toUpperCase());
        connection.setPSSSendDestination(_sendDest.getText().trim().toUpperCase());
        connection.setPSSReceiveSource(_receiveSource.getText().trim().toUpperCase());
        connection.setPSSReceiveDestination(_receiveDest.getText().trim().toUpperCase());

        // An empty receive length is deleted and then set to 0; a non-empty one is parsed and
        // stored, and must parse as an integer or parseInt throws.
        if (_receiveLen.getText().trim().equals("")) {
            connection.deleteReceiveLength();
            connection.setReceiveLength(0);
        } else {
            if (ConnectionController.isValidParamLength(_receiveLen.getText())) connection
                    .setReceiveLength(Integer.parseInt(_receiveLen.getText().trim()));
            connection.setReceiveLength(Integer.parseInt(_receiveLen.getText().trim()));
        }
        // An empty send length is deleted and set to 0; a non-empty one is stored only when it
        // passes the length check, otherwise the previous length stays.
        if (_sendLen.getText().trim().equals("")) {
            connection.deleteSendLength();
            connection.setSendLength(0);
        } else if (ConnectionController.isValidParamLength(_sendLen.getText())) connection
                .setSendLength(Integer.parseInt(_sendLen.getText().trim()));
        connection.setConnectionName(_name.getText().trim());
        // _isValidIp comes from the preceding updateChanges call, so with a rejected IP the old
        // address is kept.
        if (_isValidIp) connection.setIPAddress(_ip.getText());
        System.out
                .println("<setConnectionDetails> : _enableTCPKeepAlive.getSelection() : "
                        + _enableTCPKeepAlive.getSelection());
        connection.setEnableTCPKeepAlive(_enableTCPKeepAlive.getSelection());
    }

    /**
     * Disables the editable details and parameter fields so the loaded values stay visible but
     * cannot be changed; it does not touch the Apply button or the keep-alive checkbox.
     */
    private void setReadOnly() {
        _name.setEnabled(false);
        _ip.setEnabled(false);
        _protocoltype.setEnabled(false);
        _tcptype.setEnabled(false);
        _port.setEnabled(false);
        _receiveDest.setEnabled(false);
        _sendDest.setEnabled(false);
        _receiveSource.setEnabled(false);
        _sendSource.setEnabled(false);
        _remote.setEnabled(false);
        _sendLen.setEnabled(false);
        _receiveLen.setEnabled(false);
        _modUnit.setEnabled(false);
        _byteSwap.setEnabled(false);
        _timeout.setEnabled(false);
    }

    /**
     * Opens the parameters tab with the cursor in the send source when the job has parameter
     * linkage and all four PSS address fields are blank, prompting the user to fill them.
     */
    public void setTabFocus() {
        if (_job.getParameterLinkage() && _sendSource.getText().trim().equals("")
                && _sendDest.getText().trim().equals("") && _receiveDest.getText().trim().equals("")
                && _receiveSource.getText().trim().equals("")) {
            _tab.setSelection(1);
            _sendSource.setFocus();
        }
    }

    /**
     * Selects the whole text when a field gains focus, so typing replaces the old value instead of
     * appending to it.
     */
    private class TextFocusListener implements FocusListener {
        public void focusGained(FocusEvent evt) {
            Text txt = (Text) evt.getSource();
            txt.selectAll();
        }

        public void focusLost(FocusEvent evt) {

        }

    }

    /**
     * Handles the remote checkbox and protocol combo, the two widgets whose changes matter beyond
     * their text.
     */
    private class SelListener implements SelectionListener {
        public void widgetSelected(SelectionEvent evt) {
            if (evt.getSource().equals(_remote)) {
                // _applyBtn is null for new connections, which have no Apply step.
                if (_applyBtn != null) {
                    _applyBtn.setEnabled(true);
                }
            } else if (evt.getSource().equals(_protocoltype)) {
                // Re-gates the fields and resets the port for the newly chosen protocol.
                validateGui(_protocoltype.getText());
            }
        }

        public void widgetDefaultSelected(SelectionEvent evt) {

        }
    }

    /**
     * Any text change in a watched field enables Apply in edit mode; for new connections _applyBtn
     * is null and nothing happens.
     */
    private class ComponentModifyListener implements ModifyListener {
        public void modifyText(ModifyEvent evt) {
            if (_applyBtn != null) {
                _applyBtn.setEnabled(true);
            }
        }
    }

    private class ConnectionPropertiesDisposeListener implements DisposeListener {
        public void widgetDisposed(DisposeEvent evt) {
        }
    }

    /**
     * Closes without writing the widget values; anything saved earlier with Apply stays in the
     * model.
     */
    public void processCancelAction() {
        getShell().dispose();
    }

    public void processHelpAction() {
        super.processHelpAction();
    }

    /**
     * Classifies the receive fields as 0 (all blank), 1 (all filled) or 2 (mixed). For TCP/UDP
     * only length and destination count, since the receive source is disabled there. Texts are not
     * trimmed, so a field of spaces counts as filled. Example: UDP with length "8" and an empty
     * destination returns 2.
     */
    public int checkPSSReceiveParameters(String protocolSelected) {
        String receiveSource = _receiveSource.getText();
        String receiveLen = _receiveLen.getText();
        String receiveDest = _receiveDest.getText();

        // For TCP/UDP the receive source is ignored, e.g. empty length and destination return 0
        // even if a stale source is present.
        if (protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_TCP"))
                || protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_UDP"))) {
            if (receiveLen.equals("") && receiveDest.equals("")) return 0;
            else if (!receiveLen.equals("") && !receiveDest.equals("")) return 1;
        }
        if (protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            // Modbus needs all three fields in the same state; a protocol text matching none of
            // the three also ends here with 2.
            if (receiveSource.equals("") && receiveLen.equals("") && receiveDest.equals("")) return 0;
            else if (!receiveSource.equals("") && !receiveLen.equals("") && !receiveDest.equals("")) return 1;
        }

        return 2;
    }

    /**
     * Classifies the send fields the same way as checkPSSReceiveParameters. For TCP/UDP only the
     * send source and length count, since the send destination is disabled there.
     */
    public int checkPSSSendParameters(String protocolSelected) {
        String sendSource = _sendSource.getText();
        String sendLen = _sendLen.getText();
        String sendDest = _sendDest.getText();

        // Example: TCP with source "AB1" and length "10" returns 1 whatever the disabled
        // destination holds.
        if (protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_TCP"))
                || protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                        "CONNECTION_TEXT_UDP"))) {
            if (sendSource.equals("") && sendLen.equals("")) return 0;
            else if (!sendSource.equals("") && !sendLen.equals("")) return 1;
        }
        if (protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            if (sendSource.equals("") && sendLen.equals("") && sendDest.equals("")) return 0;
            else if (!sendSource.equals("") && !sendLen.equals("") && !sendDest.equals("")) return 1;
        }
        return 2;
    }

    /**
     * Validates a completely filled receive direction: first the destination address, then the
     * length, then for Modbus only the partner's source address. The remote checkbox decides
     * whether the Modbus address rule or the PSS receive source rule applies. Shows an error and
     * focuses the field on the first failure.
     */
    public boolean validatePSSReceiveAddresses(String protocolSelected, boolean remoteAddressSelected) {
        // Addresses are upper-cased before checking, matching the upper-casing applied when they
        // are stored.
        boolean validPSSReceiveDestAddress = ConnectionController
                .isPSSAddressReceiveDestValid(_receiveDest.getText().toUpperCase());
        if (!validPSSReceiveDestAddress) {
            MessageBox dialog = new MessageBox(MainFrame.getInstance().getShell(),
                    SWT.ICON_ERROR | SWT.OK);
            dialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_INVALID_RECEIVE_PSS_DESTINATION_ADDRESS"));
            dialog
                    .setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            dialog.open();
            // Switch to the second tab page
            _tab.setSelection(1);
            _receiveDest.setFocus();
            return false;
        }

        // Validate the Receive Data Length
        boolean validPSSReceiveDataLength = ConnectionController
                .isValidParamLength(_receiveLen.getText());
        // The length check runs on the untrimmed text here, unlike updateChanges, which trims
        // before checking.
        if (!validPSSReceiveDataLength) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONNECTION_INVALID_LENGTH"));
            msgDialog.open();
            // Switch to the second tab page
            _tab.setSelection(1);
            _receiveLen.setFocus();
            return false;
        }

        // TCP and UDP have no receive source field, so validation ends once the destination and
        // length pass.
        if (!protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            return true;
        } else if (protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            boolean validSourceAddressOfCommPartner;
            // The remote mode is read from the checkbox itself at validation time.
            if (_remote.getSelection()) {
                // Remote Addressing mode selected
                // Validate whether the receive Source Address conforms to Modbus
                validSourceAddressOfCommPartner = ModbusSettingsController
                        .isValidModbusAddress(_receiveSource.getText());
                if (!validSourceAddressOfCommPartner) {
                    MessageBox dialog = new MessageBox(MainFrame.getInstance().getShell(),
                            SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_INVALID_RECEIVE_PSS_SOURCE_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE"));
                    dialog.open();
                    // Switch to the second tab page
                    _tab.setSelection(1);
                    _receiveSource.setFocus();
                    return false;
                }
            } else {
                // Local Address mode selected
                // Validate whether the receive Source Address conforms to Pilz Internal
                // Reserved Address
                validSourceAddressOfCommPartner = ConnectionController
                        .isPSSAddressReceiveSourceValid(_receiveSource.getText()
                                .toUpperCase());
                if (!validSourceAddressOfCommPartner) {
                    MessageBox dialog = new MessageBox(MainFrame.getInstance().getShell(),
                            SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_INVALID_RECEIVE_PSS_SOURCE_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE"));
                    dialog.open();
                    // Switch to the second tab page
                    _tab.setSelection(1);
                    _receiveSource.setFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Validates a completely filled send direction: source address, then length, then for Modbus
     * only the send destination. The remote checkbox picks the Modbus address rule or the PSS send
     * destination rule. Shows an error and focuses the field on the first failure.
     */
    public boolean validatePSSSendAddresses(String protocolSelected, boolean remoteAddressSelected) {
        boolean validPSSSendSourceAddress = ConnectionController
                .isPSSAddressSendSourceValid(_sendSource.getText().toUpperCase());
        if (!validPSSSendSourceAddress) {
            MessageBox dialog = new MessageBox(MainFrame.getInstance().getShell(),
                    SWT.ICON_ERROR | SWT.OK);
            dialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
            dialog
                    .setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            dialog.open();
            // Switch to the second tab page
            _tab.setSelection(1);
            _sendSource.setFocus();
            return false;
        }

        // Validate the Send Input Data Length
        boolean validPSSSourceDataLength = ConnectionController
                .isValidParamLength(_sendLen.getText());
        if (!validPSSSourceDataLength) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONNECTION_INVALID_LENGTH"));
            msgDialog.open();
            // Switch to the second tab page
            _tab.setSelection(1);
            _sendLen.setFocus();
            return false;
        }
        // TCP and UDP have no send destination field, so validation ends after the source and
        // length.
        if (!protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            return true;
        } else if (protocolSelected.equals(PilzResourceManager.instance().getResourceString(
                "CONNECTION_TEXT_MODBUS"))) {
            boolean validDestAddressOfCommPartner;
            if (_remote.getSelection()) {
                // Remote Addressing mode selected
                // Validate whether the send Destination Address conforms to Modbus
                validDestAddressOfCommPartner = ModbusSettingsController
                        .isValidModbusAddress(_sendDest.getText());
                if (!validDestAddressOfCommPartner) {
                    System.out
                            .println("<PSSParamPage> : validatePSSSendAddresses : Validating for modbus");
                    MessageBox dialog = new MessageBox(MainFrame.getInstance().getShell(),
                            SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_INVALID_SEND_PSS_DESTINATION_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE"));
                    dialog.open();
                    // Switch to the second tab page
                    _tab.setSelection(1);
                    _sendDest.setFocus();
                    return false;
                }
            } else {
                // Local Address mode selected
                // Validate whether the send Destination Address conforms to Pilz Internal
                // Reserved Address
                validDestAddressOfCommPartner = ConnectionController
                        .isPSSAddressSendDestValid(_sendDest.getText().toUpperCase());
                if (!validDestAddressOfCommPartner) {
                    MessageBox dialog = new MessageBox(MainFrame.getInstance().getShell(),
                            SWT.ICON_ERROR | SWT.OK);
                    dialog.setMessage(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_INVALID_SEND_PSS_DESTINATION_ADDRESS"));
                    dialog.setText(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE"));
                    dialog.open();
                    // Switch to the second tab page
                    _tab.setSelection(1);
                    _sendDest.setFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the parameters tab; jobs without parameter linkage skip it entirely. Each direction
     * must be either fully blank or fully filled, and at least one must be filled. Only filled
     * directions then have their addresses validated, e.g. send filled with receive blank
     * validates the send side only.
     */
    public boolean checkConnectionParameters() {

        String protocolSelected = _protocoltype.getText();
        boolean remoteAddressSelected = _remote.getSelection();
        boolean bothFull = false;
        boolean firstFull = false;
        boolean secondFull = false;
        boolean firstBlank = false;
        boolean secondBlank = false;
        if (!_job.getParameterLinkage()) return true;
        //Check for completion of PSS Send Paramters
        int checkPSSSendFields = checkPSSSendParameters(protocolSelected);
        // A mixed send direction (result 2) stops here with a warning and the cursor in the send
        // source.
        switch (checkPSSSendFields) {
        case 0:
            firstBlank = true;
            break;
        case 1:
            firstFull = true;
            break;
        case 2:
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONNECTION_PARAMETERS_EMPTY"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            _tab.setSelection(1);
            _sendSource.setFocus();

            return false;
        }
        //Check for completion of PSS Receive Paramters
        int checkPSSReceiveFields = checkPSSReceiveParameters(protocolSelected);
        // A mixed receive direction also stops, but the focus still goes to the send source field.
        switch (checkPSSReceiveFields) {
        case 0:
            secondBlank = true;
            break;
        case 1:
            secondFull = true;
            break;
        case 2:
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONNECTION_PARAMETERS_EMPTY"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            _tab.setSelection(1);
            _sendSource.setFocus();
            return false;
        }

        // Both directions blank is rejected as well, so a linked job's connection always carries
        // at least one PSS parameter set.
        if (firstBlank && secondBlank) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONNECTION_PARAMETERS_EMPTY"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
            msgDialog.open();
            _tab.setSelection(1);
            _sendSource.setFocus();
            return false;
        }
        // Send addresses are validated before receive addresses, so only the first failing side is
        // reported.
        if (firstFull) {
            boolean isValidPSSSendAddresses = validatePSSSendAddresses(protocolSelected,
                    remoteAddressSelected);
            if (!isValidPSSSendAddresses) {
                return false;
            }
        }
        if (secondFull) {
            boolean isValidPSSReceiveAddresses = validatePSSReceiveAddresses(protocolSelected,
                    remoteAddressSelected);
            if (!isValidPSSReceiveAddresses) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles OK. In the online project tab it just closes without saving. Otherwise it saves only
     * when both validation steps pass, then marks the project unsaved and closes; on a failure the
     * dialog stays open with the offending field focused.
     */
    public void processOKAction() {
        System.out
                .println("<ConnectionProperties : processOKAction> : PilzStateManager.getSoleInstance().getState(READ_ONLY).getState()"
                        + PilzStateManager.getSoleInstance().getState("READ_ONLY").getState());
        // When the online project tab is selected, OK discards the entered values and closes.
        if (!PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED")
                .getState()) {
            // updateChanges must precede saving because it sets _isValidIp, which decides whether
            // the IP is written.
            if (updateChanges()) {
                if (checkConnectionParameters()) {
                    processOK();
                    System.out.println("<ConnectionProperties> : In processOKAction");
                    MainFrame mainFrameInstance = (MainFrame) MainFrame.getInstance();
                    // Flags the main window's project as modified so the change is offered for
                    // saving.
                    mainFrameInstance.setSaved(false);
                    System.out
                            .println("<ConnectionProperties> : _pssSendSourceValid is : "
                                    + _pssSendSourceValid);
                    System.out.println("<ConnectionProperties> : _pssSendDestValid is : "
                            + _pssSendDestValid);
                    System.out.println("<ConnectionProperties> : _pssReceiveSourceValid is : "
                            + _pssReceiveSourceValid);
                    System.out.println("<ConnectionProperties> : _pssRecieveDestValid is : "
                            + _pssReceiveDestValid);

                    getShell().dispose();
                }
            }
        } else {
            // Closing without validation or saving; the model keeps its current state.
            getShell().dispose();
        }
    }

    /**
     * Handles Apply, which only exists in edit mode, so _applyBtn and _connection are both set
     * here. The dialog stays open after a successful save.
     */
    public void processApplyAction() {
        // Disabled before validating; it becomes enabled again only through another edit, even
        // when validation fails.
        _applyBtn.setEnabled(false);
        // Same two-step validation as OK; nothing is written unless both pass.
        if (updateChanges()) if (checkConnectionParameters()) {
            // Writes the widgets into _connection; processApply then writes them again and
            // refreshes the tree entry.
            setConnectionDetails(_connection);

            processApply();
        }
    }
}
