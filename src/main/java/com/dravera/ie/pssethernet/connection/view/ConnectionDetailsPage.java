/*
 * Second page of the connection wizard. The user picks Modbus, TCP or UDP and enters the port, TCP
 * connection type, Modbus unit, timeout and two check boxes, which are written into the Connection
 * this page shares with the other pages. createControl builds the widgets and calls resetControls,
 * which runs validateGui to set the default port and enable only the fields of the chosen
 * protocol. Moving on calls getNextPage, which validates, saves into the connection and lets the
 * parameter page set its protocol defaults. When the static last-page flag is set, finish saves
 * instead and adds the connection to the job and the tree.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Connection wizard page in which the protocol, port, TCP connection type
 * and the Modbus settings of a connection are configured.
 */
public class ConnectionDetailsPage extends HelpWizardPage {

    /**
     * Items are added in the order Modbus, TCP, UDP; the code tells the protocol apart by
     * comparing the shown text with those resource strings, not by index.
     */
    private Combo _protocoltype;
    private Text _modUnit;
    private Text _port;
    /**
     * Its selection index is stored as the TCP connection type, so the add order client, server,
     * single gives 0, 1 and 2.
     */
    private Combo _tcptype;
    private Text _timeout;
    private Button _byteSwap;
    private Button _enableTCPKeepAlive;
    /**
     * The same Connection object the wizard hands to every page; setConnection can swap it.
     */
    private Connection _connection;
    private Job _job;
    /**
     * Static, so one flag holds for every instance; ConnectionWizardImp.canFinish reads it to let
     * this page finish.
     */
    private static boolean _isLastPage;

    protected ConnectionDetailsPage(String pageName, Shell win, Job job, Connection connection) {
        super(pageName);
        _connection = connection;
        _job = job;

        String helptag = PilzResourceManager.instance().getResourceString("HELPTAG_CONNECTIONWIZARD_PAGE2", false);
        String f1HelpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_CONNECTIONWIZARD_PAGE2", false);
        setHelpLocation(f1HelpLocation);
        setHelpTag(helptag);
    }

    /*
     * this method creates the controls in which the user inputs
     * the connection details
     */
    public void createControl(Composite parent) {
        // Two columns: each row is a label and its control, and the two check boxes span both
        // columns.
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        GridData data;
        gridLayout.numColumns = 2;
        gridLayout.marginHeight = 30;
        gridLayout.marginWidth = 60;
        gridLayout.verticalSpacing = 12;
        composite.setLayout(gridLayout);

        Label protocol = new Label(composite, SWT.NONE);
        protocol.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_PROTOCOL"));
        PilzCombo proto = new PilzCombo(getShell(), composite, SWT.BORDER | SWT.READ_ONLY,
                "HELPTAG_CONNECTION_PROTOCOL_COMBO", "HELPLOCATION_CONNECTION_PROTOCOL_COMBO");
        _protocoltype = (Combo) proto.getControl();
        _protocoltype.add(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"));
        _protocoltype.add(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP"));
        _protocoltype.add(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_UDP"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 100;
        _protocoltype.setLayoutData(data);
        // Each protocol selection rewrites the port field with that protocol's default, so a port
        // typed earlier is replaced.
        _protocoltype.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent evt) {
                validateGui(_protocoltype.getText());
            }
        });

        Label unit = new Label(composite, SWT.NONE);
        unit.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_LABEL_UNIT"));
        PilzText mod = new PilzText(getShell(), composite, SWT.BORDER,
                "HELPTAG_MODBUS_MODUNIT_TEXT", "HELPLOCATION_MODBUS_MODUNIT_TEXT");
        _modUnit = (Text) mod.getControl();
        _modUnit.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        Label portLabel = new Label(composite, SWT.NONE);
        portLabel.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_PORT"));
        PilzText port = new PilzText(getShell(), composite, SWT.BORDER,
                "HELPTAG_CONNECTION_PORT_TEXT", "HELPLOCATION_CONNECTION_PORT_TEXT");
        _port = (Text) port.getControl();
        _port.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        Label typeLabel = new Label(composite, SWT.NONE);
        typeLabel.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_TCP"));
        PilzCombo tcptype = new PilzCombo(getShell(), composite, SWT.BORDER | SWT.READ_ONLY,
                "HELPTAG_CONNECTION_TCP_COMBO", "HELPLOCATION_CONNECTION_TCP_COMBO");
        _tcptype = (Combo) tcptype.getControl();
        _tcptype.add(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_CLIENT"));
        _tcptype.add(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SERVER"));
        _tcptype.add(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SINGLE"));
        _tcptype.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        Label timeoutLabel = new Label(composite, SWT.NONE);
        timeoutLabel.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_TIMEOUT"));
        PilzText timeout = new PilzText(getShell(), composite, SWT.BORDER,
                "HELPTAG_MODBUS_MODUNIT_TEXT", "HELPLOCATION_MODBUS_MODUNIT_TEXT");
        _timeout = (Text) timeout.getControl();
        _timeout.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

        PilzButton byteSwap = new PilzButton(getShell(), composite, SWT.CHECK,
                "HELPTAG_MODBUS_BYTE_TEXT", "HELPLOCATION_MODBUS_BYTE_TEXT");
        _byteSwap = (Button) byteSwap.getControl();
        _byteSwap.setText(PilzResourceManager.instance().getResourceString("MODBUS_SETTINGS_CHECK_BYTE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _byteSwap.setLayoutData(data);

        PilzButton enableTCPKeepAlive = new PilzButton(getShell(), composite, SWT.CHECK,
                "HELPTAG_MODBUS_BYTE_TEXT", "HELPLOCATION_MODBUS_BYTE_TEXT");
        _enableTCPKeepAlive = (Button) enableTCPKeepAlive.getControl();
        _enableTCPKeepAlive.setText(PilzResourceManager.instance().getResourceString("CONNECTION_PROPERTIES_ENABLE_TCP_KEEP_ALIVE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _enableTCPKeepAlive.setLayoutData(data);

        // Runs last because resetControls and validateGui touch every control built above.
        resetControls();
        setControl(composite);
    }

    // sets the default port and enables the settings of the protocol
    private void validateGui(String protocol) {
        // Any text that is neither Modbus nor TCP is handled as UDP. For example, choosing TCP
        // sets the TCP default port, disables unit and timeout, and enables keep-alive.
        boolean isModbus = protocol.equals(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"));
        boolean isTCP = protocol.equals(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP"));
        if (isModbus)
            _port.setText(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_PORT_MODBUS"));
        else if (isTCP)
            _port.setText(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_PORT_TCP"));
        else
            _port.setText(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_PORT_UDP"));
        _modUnit.setEnabled(isModbus);
        _timeout.setEnabled(isModbus);
        _enableTCPKeepAlive.setEnabled(isTCP);
        // Clears keep-alive whenever it is disabled, so setConnectionDetails never saves it for
        // Modbus or UDP.
        if (!isTCP)
            _enableTCPKeepAlive.setSelection(false);
    }

    /*
     * this method validates the details, saves them in the connection
     * and prepares the PSS parameter page for the protocol.
     */
    public IWizardPage getNextPage() {
        // Returning this page keeps the wizard where it is after the error box.
        if (!isValidDetails())
            return this;
        setConnectionDetails();
        // The cast holds because ConnectionWizardImp adds PSSParamPage right after this page. The
        // connection is saved first, so it already carries the chosen protocol when the parameter
        // page sets its defaults.
        IWizardPage page = super.getNextPage();
        ((PSSParamPage) page).setProtocolDefaults();
        return page;
    }

    public boolean canFlipToNextPage() {
        // Next is enabled only when this is not the last page; field contents are checked later,
        // in getNextPage.
        return !_isLastPage;
    }

    // checks the port and, for Modbus, the unit and the timeout
    private boolean isValidDetails() {
        // Checks the port, then the unit, then the timeout, and reports only the first failure. It
        // shows an error box with that message, then gives focus and full selection to the bad
        // field. Unit and timeout are checked only for Modbus.
        Text invalid = null;
        String message = null;
        boolean isModbus = _protocoltype.getText().equals(
                PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"));
        // The port is trimmed here and again when it is parsed in setConnectionDetails.
        if (!CommonGUIController.isValidPort(_port.getText().trim())) {
            invalid = _port;
            message = "MESSAGE_PORT_NUMBER";
        } else if (isModbus && !ConnectionController.isValidModbusUnit(_modUnit.getText())) {
            invalid = _modUnit;
            message = "MESSAGE_INVALID_MODBUS_UNIT";
        } else if (isModbus && !ConnectionController.isValidTimeout(_timeout.getText())) {
            invalid = _timeout;
            message = "MESSAGE_INVALID_TIMEOUT";
        }
        if (invalid == null)
            return true;

        MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
        msgDialog.setMessage(PilzResourceManager.instance().getResourceString(message));
        msgDialog.setText(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_TITLE"));
        msgDialog.open();
        invalid.setFocus();
        invalid.selectAll();
        return false;
    }

    // this method saves the connection details
    private void setConnectionDetails() {
        // Protocol numbers follow the combo order: Modbus 0, TCP 1, UDP 2. Only Modbus reads unit
        // and timeout from the fields; the other two store a timeout of 50000 and unit 0. parseInt
        // relies on isValidDetails having passed for these same strings.
        if (_protocoltype.getText().equals(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"))) {
            _connection.setProtocolSelected(0);
            _connection.setTimeout(Integer.parseInt(_timeout.getText()));
            _connection.setModbusUnit(Integer.parseInt(_modUnit.getText()));
        } else {
            if (_protocoltype.getText().equals(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP")))
                _connection.setProtocolSelected(1);
            else
                _connection.setProtocolSelected(2);
            _connection.setTimeout(50000);
            _connection.setModbusUnit(0);
        }
        _connection.setPort(Integer.parseInt(_port.getText().trim()));
        // After resetControls this is 1 (server) unless the user picks another item.
        _connection.setTCPConnectionType(_tcptype.getSelectionIndex());
        _connection.setByteSwapping(_byteSwap.getSelection());
        // The transport mechanism is always stored as 0.
        _connection.setTransportMechanism(0);
        _connection.setEnableTCPKeepAlive(_enableTCPKeepAlive.getSelection());
    }

    /**
     * Validates the details and adds the connection to the job, when this
     * is the last page.
     */
    public boolean finish() {
        // Used instead of getNextPage when this is the last page. It validates and saves the same
        // way, then adds the connection to the job model and the tree view and marks the project
        // unsaved. Returns false, keeping the wizard open, if a field is invalid.
        if (!isValidDetails())
            return false;
        setConnectionDetails();
        _job.addConnection(_connection);
        TableTreeController.addConnection(_job, _connection);

        MainFrame mainFrame = (MainFrame) MainFrame.getInstance();
        mainFrame.setSaved(false);
        return true;
    }

    /*
     * this method resets all the controls
     */
    public void resetControls() {
        // Starts every new connection as a Modbus server with empty unit and timeout and byte
        // swapping off. The port is not cleared here; validateGui fills in the Modbus default and,
        // since Modbus is not TCP, also clears keep-alive.
        _protocoltype.setText(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"));
        _tcptype.setText(PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SERVER"));
        _modUnit.setText("");
        _timeout.setText("");
        _byteSwap.setSelection(false);
        validateGui(_protocoltype.getText());
    }

    /**
     * Replaces the connection the page saves into; the job stays the same.
     */
    public void setConnection(Connection c) {
        _connection = c;
    }

    public static boolean isThisLastPage() {
        return _isLastPage;
    }

    /**
     * Sets the static flag for every instance; it decides both canFlipToNextPage and whether
     * ConnectionWizardImp lets this page finish.
     */
    public static void setThisLastPage(boolean isLastPage) {
        _isLastPage = isLastPage;
    }
}
