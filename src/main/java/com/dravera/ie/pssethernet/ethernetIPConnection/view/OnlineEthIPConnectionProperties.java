/*
 * Shows a read-only dialog with the live properties of one Ethernet/IP connection taken from a
 * tree node. The constructor stores the node, fills the fixed fields through
 * setOnlineEthIPConnectionData and opens the dialog. That method also starts a background thread
 * that runs an EthIPConnectionStateRunnable and is handed this dialog. updateGUI takes an int
 * array of state, general status and extended status and refreshes the state label; only state 4
 * also sets the two status codes and an error text chosen by getErrorMessage. processOKAction
 * stops the runnable before it disposes the shell, while closeShell queues the disposal on the
 * display thread.
 */
package com.dravera.ie.pssethernet.ethernetIPConnection.view;

import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.EthIPConnectionStateRunnable;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.swt.gui.BaseDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * <code>OnlineEthIPConnectionProperties</code> dialog for operator to
 * display online Ethernet IP connection properties.
 */
public class OnlineEthIPConnectionProperties extends BaseDialog {

    /** The selected connection info. */
    private TableTreeInfo _ethIPConnInfo;

    /** labels for connection name. */
    private Label _ethIPConnNameValue, _ethIPConnNameLbl;

    /**
     * Each caption label is paired with a value label; setOnlineEthIPConnectionData fills the
     * values that do not change, and updateGUI fills state and status.
     */
    private Label _ethIPConnSourceIPLbl, _ethIPConnSourceIPValue;

    private Label _ethIPConnStateValue, _ethIPConnStateLbl;
    private Label _ethIPGeneralStatusValue, _ethIPGeneralStatusLbl;
    private Label _ethIPExtendedStatusValue, _ethIPExtendedStatusLbl;
    private Label _protocolValue, _protocolLbl;


    private Label _ethIPConnDestPortValue;
    private Label _ethIPConnSourcePortLbl, _ethIPConnSourcePortValue;
    private Label _ethIPConnDestIPLbl, _connDestIPValue;    
    private Label _connDestPortLbl; 
    private Label _detailsLbl;
    /**
     * Multi-line text for the error message; it is created disabled and read-only, and updateGUI
     * enables it without making it editable.
     */
    private Text _ethIPErrorMessageValue;
    
    private Shell _shell; 
    /**
     * Thread that runs the state runnable; it is started once, in setOnlineEthIPConnectionData.
     */
    private Thread _thread;
    /**
     * Kept so that processOKAction can stop the runnable when the dialog is confirmed.
     */
    private EthIPConnectionStateRunnable _ethIPConnStateRunnable;
    
    private ConnectionRtt _connectionRtt;

    /** the Composite used to contain this input pane */
    private Composite _onlinePropComposite;

    /**
     * Instantiates a new online connection properties.
     * 
     * @param parent
     *            The parent shell that this window decorates
     * @param ethIPConnectionInfo
     *            the connection info
     */
    public OnlineEthIPConnectionProperties(Shell parent, TableTreeInfo ethIPConnectionInfo) {
        
        // Title, help tag and help location are looked up as resource strings; the help lookups
        // pass false as their second argument.
        super(parent, 10336, 
                PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_DATA"), 
                (short) 1, 
                true, 
                PilzResourceManager.instance().getResourceString("HELPTAG_ETHERNET_IP_CONN_DIALOG", false), 
                PilzResourceManager.instance().getResourceString("HELPLOCATION_CONNECTION_DIALOG", false));

        // The node must be stored before the next call, because setOnlineEthIPConnectionData reads
        // every value from it.
        _ethIPConnInfo = ethIPConnectionInfo;
        
        System.out.println("<OnlineEthIPConnectionProperties.java> _ethIPConnInfo.getName() : " + _ethIPConnInfo.getName());
        
        // This writes into the value labels, so createInputPane must already have created them;
        // otherwise the first setText throws a NullPointerException.
        setOnlineEthIPConnectionData();

        open();
        
        // The size is fixed at 230 by 340 after the dialog is opened.
        getShell().setSize(230, 340);
    }

    /**
     * Creates the input pane controls.
     * 
     * @return the input pane composite
     */

    public Composite createInputPane() {

        _onlinePropComposite = new Composite(getShell(), SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // GridLayout places children row by row in creation order, so with two columns each
        // caption must be created directly before its value; reordering the creation shifts every
        // pair.
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        gridLayout.marginHeight = 6;
        gridLayout.marginWidth = 6;
        _onlinePropComposite.setLayout(gridLayout);
        
        
        
// Populate the static connection properties
              
        _ethIPConnNameLbl = new Label(_onlinePropComposite, SWT.NONE);
        _ethIPConnNameLbl.setText(PilzResourceManager.instance().getResourceString("CONNECTION_NAME"));
        _ethIPConnNameValue = new Label(_onlinePropComposite, SWT.NONE);        
        
        _ethIPConnSourceIPLbl = new Label(_onlinePropComposite, SWT.NONE);
        _ethIPConnSourceIPLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_SOURCE_IP"));
        _ethIPConnSourceIPValue = new Label(_onlinePropComposite, SWT.NONE);
                
        _ethIPConnSourcePortLbl = new Label(_onlinePropComposite, SWT.NONE);
        _ethIPConnSourcePortLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_SOURCE_PORT"));
        _ethIPConnSourcePortValue = new Label(_onlinePropComposite, SWT.NONE);
        
        _ethIPConnDestIPLbl = new Label(_onlinePropComposite, SWT.NONE);
        _ethIPConnDestIPLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_DEST_IP"));
        _connDestIPValue = new Label(_onlinePropComposite, SWT.NONE);
        
        _connDestPortLbl = new Label(_onlinePropComposite, SWT.NONE);
        _connDestPortLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_DEST_PORT"));       
        _ethIPConnDestPortValue = new Label(_onlinePropComposite, SWT.NONE);
        
        
        _protocolLbl = new Label(_onlinePropComposite, SWT.NONE);
        _protocolLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_PROTOCOL"));
        _protocolValue = new Label(_onlinePropComposite, SWT.NONE);
       
        
        
        _ethIPConnStateLbl = new Label(_onlinePropComposite, SWT.NONE);
        GridData data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        _ethIPConnStateLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_CONNECTION_STATE"));
        _ethIPConnStateValue = new Label(_onlinePropComposite, SWT.NONE);
        
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        _ethIPConnStateValue.setLayoutData(data);
        
        _ethIPGeneralStatusLbl = new Label(_onlinePropComposite, SWT.NONE);
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        _ethIPGeneralStatusLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_GENERAL_STATUS"));
        _ethIPGeneralStatusValue = new Label(_onlinePropComposite, SWT.NONE);
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        _ethIPGeneralStatusValue.setLayoutData(data);
        
        _ethIPExtendedStatusLbl = new Label(_onlinePropComposite, SWT.NONE);
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        _ethIPExtendedStatusLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETHERNET_IP_CONN_EXTENDED_STATUS"));
        _ethIPExtendedStatusValue = new Label(_onlinePropComposite, SWT.NONE);  
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        _ethIPExtendedStatusValue.setLayoutData(data);
        
        
        
        
        _detailsLbl = new Label(_onlinePropComposite, SWT.NONE);
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        _detailsLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_ETH_IP_CONN_PROPERTIES_DETAILS"));
        // Spans both columns so that the message uses the full width below the status rows, with a
        // height hint of 55.
        _ethIPErrorMessageValue = new Text(_onlinePropComposite, SWT.BORDER | SWT.WRAP);
        data = new GridData(256);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        data.heightHint = 55;      
        _ethIPErrorMessageValue.setLayoutData(data);     
        _ethIPErrorMessageValue.setEnabled(false);
        _ethIPErrorMessageValue.setEditable(false);
        
         
        return _onlinePropComposite;

    }
    
    /**
     * <code>setOnlineEthIPConnectionData()</code>
     */
    public void setOnlineEthIPConnectionData() {
        
        // The name shown is the tree node's name, not a value read from the device.
        _ethIPConnNameValue.setText(_ethIPConnInfo.getName());
        
        Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();   
        
        // The source IP is this machine's active address from the preferences, not a field of the
        // connection node.
        _ethIPConnSourceIPValue.setText(prefs.getActiveIPAddress());    
        _ethIPConnSourcePortValue.setText(String.valueOf(_ethIPConnInfo.getOwnPort())); 
        // With no connected address the destination IP label keeps its empty text.
        if(_ethIPConnInfo.getConnectedIPAddress() != null) {
            _connDestIPValue.setText(_ethIPConnInfo.getConnectedIPAddress());    
        }
        _ethIPConnDestPortValue.setText(String.valueOf(_ethIPConnInfo.getPartnerPort()));        
        // The protocol value is always shown as 3, whatever the connection is.
        _protocolValue.setText(String.valueOf(3));
        
        // The runnable gets this dialog as well as the node, so it can call back into it.
        _ethIPConnStateRunnable = new EthIPConnectionStateRunnable(_ethIPConnInfo, this);
        _thread = new Thread(_ethIPConnStateRunnable);
        _thread.start();
        
    }
    
    
    /**
     * <code>updateGUI</code> shows the connection state and, for state 4, the
     * general and extended status with the matching error message.
     * @param ethIPOnlineConnValues
     */
    public void updateGUI(int[] ethIPOnlineConnValues) {

        // An update can still arrive after the dialog is closed, so nothing is written once the
        // shell is disposed.
        if (!getShell().isDisposed()) {

            // All three elements are read here before the switch, so the array must hold at least
            // three values even for states 0 to 3.
            System.out.println("_ethIPConnStateValue.setText(String.valueOf(ethIPOnlineConnValues[0]) : " +     ethIPOnlineConnValues[0]);
            System.out.println("_ethIPConnStateValue.setText(String.valueOf(ethIPOnlineConnValues[1]) : " +     ethIPOnlineConnValues[1]);
            System.out.println("_ethIPConnStateValue.setText(String.valueOf(ethIPOnlineConnValues[2]) : " +     ethIPOnlineConnValues[2]);

            // Index 0 selects the resource key ONLINE_ETH_IP_CONN_PROPERTIES_n for states 0 to 4.
            switch (ethIPOnlineConnValues[0]) {
            // States 0 to 3 change only the state text; the status labels and the message keep
            // whatever an earlier state 4 update left in them.
            case 0:
                _ethIPConnStateValue.setText(PilzResourceManager.instance().getResourceString(
                        String.valueOf("ONLINE_ETH_IP_CONN_PROPERTIES_0")));
                _ethIPErrorMessageValue.setEnabled(true); 
                break;
            case 1:
                _ethIPConnStateValue.setText(PilzResourceManager.instance().getResourceString(
                        String.valueOf("ONLINE_ETH_IP_CONN_PROPERTIES_1")));
                _ethIPErrorMessageValue.setEnabled(true); 
                break;      
            case 2:
                _ethIPConnStateValue.setText(PilzResourceManager.instance().getResourceString(
                        String.valueOf("ONLINE_ETH_IP_CONN_PROPERTIES_2")));
                _ethIPErrorMessageValue.setEnabled(true); 
                break; 
            case 3:
                _ethIPConnStateValue.setText(PilzResourceManager.instance().getResourceString(
                        String.valueOf("ONLINE_ETH_IP_CONN_PROPERTIES_3")));
                _ethIPErrorMessageValue.setEnabled(true); 
                break; 
            // For example, {4, 1, 0x0109} shows 1 and 265 as status codes (both written in
            // decimal) and the invalid-connection-size message.
            case 4:
                _ethIPConnStateValue.setText(PilzResourceManager.instance().getResourceString(
                        String.valueOf("ONLINE_ETH_IP_CONN_PROPERTIES_4")));                       
                _ethIPErrorMessageValue.setEnabled(true);
                _ethIPGeneralStatusValue.setText(String.valueOf(ethIPOnlineConnValues[1]));
                _ethIPExtendedStatusValue.setText(String.valueOf(ethIPOnlineConnValues[2]));
                // Any other pair of codes yields the empty string here, which clears an earlier
                // message.
                _ethIPErrorMessageValue.setText(getErrorMessage(ethIPOnlineConnValues[1], ethIPOnlineConnValues[2]));
                break; 
            // Any state outside 0 to 4 leaves the whole display unchanged.
            default:
                break;
            }
        }
    }
    
    /**
     * Maps a general and extended status pair to a message from the resources; only general code
     * 1, combined with one of five extended codes, has a message.
     */
    private String getErrorMessage(int generalErrorCode, int extendedErrorCode) {

        // Each branch needs both codes to match; for example, general 2 with extended 0x0106 falls
        // through to the empty string.
        if(generalErrorCode==1 && extendedErrorCode==0x0106) {
            return PilzResourceManager.instance().getResourceString("ONLINE_ETH_IP_CONN_PROPERTIES_OWNERSIP_CONFLICT");
        }
        else if(generalErrorCode==1 && extendedErrorCode==0x0109) {
            return PilzResourceManager.instance().getResourceString("ONLINE_ETH_IP_CONN_PROPERTIES_INVALID_CONNECTION_SIZE");
        }
        else if(generalErrorCode==1 && extendedErrorCode==0x0111) {
            return PilzResourceManager.instance().getResourceString("ONLINE_ETH_IP_CONN_PROPERTIES_RPI_NOT_SUPPORTED");
        }
        else if(generalErrorCode==1 && extendedErrorCode==0x0117) {
            return PilzResourceManager.instance().getResourceString("ONLINE_ETH_IP_CONN_PROPERTIES_INVALID_CONNECTION_POINT");
        }
        else if(generalErrorCode==1 && extendedErrorCode==0x011B) {
            return PilzResourceManager.instance().getResourceString("ONLINE_ETH_IP_CONN_PROPERTIES_RPI_SMALLER");
        }
        else {
            // An empty string rather than null, so the caller can pass the result directly to
            // setText.
            return "";
        }
    }

    /**
     * Process ok action.
     */
    public void processOKAction() {
        
        // Stop the thread
        _ethIPConnStateRunnable.stopConnectionStatesTimeThread();
        // The runnable is told to stop before the shell goes away, so the polling does not go on
        // behind a closed window; any late update is still caught by the disposed check in
        // updateGUI.
        getShell().dispose();
    }
    
    /**
     * <code>closeShell</code> disposes the shell asynchronously on the
     * display thread.
     * 
     */
    public void closeShell() {
        // Because the work is posted, this can be called from a thread other than the display
        // thread, and the shell is still not disposed when the method returns.
        getShell().getDisplay().asyncExec(new Runnable() {
            public void run() {
                getShell().dispose();
            }
        });
    }
    
    /**
     * Reports the shell's disposed state; updateGUI makes the same check before it writes
     * anything.
     */
    public boolean isShellDisposed() {
        return getShell().isDisposed();
    }
}
