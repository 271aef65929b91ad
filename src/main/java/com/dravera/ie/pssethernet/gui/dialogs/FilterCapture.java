package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.swt.gui.BaseDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Shows a capture filter for one connection and lets the user copy it to the clipboard. The
 * constructor builds the filter and then calls open(), so creating an instance shows the dialog.
 */
public class FilterCapture extends BaseDialog
{

    //The type of connection to be filtered for.
    private TableTreeInfo _connectionInfo;

    //The filter string to display.
    private Text _filterString;

    //Copy button
    private Button _copyToClipBoard;

    //The clipboard for copying the filter data
    private Clipboard _clipboard;


    /**
     * A Dialog for users to be able to capture data from the monitor and
     * be able to apply it as a filter.
     *
     */
    public FilterCapture(Shell parent, TableTreeInfo connectionInfo)
    {
        super( parent, 43104,
               PilzResourceManager.instance().getResourceString( "COPY_CAPTURE_FILTER_TO_CLIPBOARD" ),
               (short) 1, true,
               PilzResourceManager.instance().getResourceString( "HELPTAG_APPLY_AS_FILTER", false ),
               PilzResourceManager.instance().getResourceString( "HELPLOCATION_APPLY_AS_FILTER", false ) );

        //Take the parameter from the user and make sure the functions
        //can use it without having to pass it in.
        // At present can be either
        // TcpConnection (type 7)
        // Ethernet IP Connection ( 17, 19)

        System.out.println( "<FilterCapture> : connectionInfo is : " + connectionInfo );
        // A null connectionInfo throws a NullPointerException here, before any field is assigned.
        System.out.println( "<FilterCapture> : connectionInfo : " + connectionInfo.getName() );
        // constructEtherealFilterData reads _connectionInfo, so this must be set first. That
        // method also writes into _filterString, so the text field must already exist when it
        // runs.
        _connectionInfo = connectionInfo;

        //Create the clipboard
        _clipboard = new Clipboard( parent.getDisplay() );

        //Construct the filter data
        constructEtherealFilterData();

        //Open the dialog
        open();
    }

    public Composite createInputPane()
    {
        Composite filterComposite = new Composite( getShell(), SWT.NONE );

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 4;
        gridLayout.marginHeight = 12;
        gridLayout.marginWidth = 12;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        filterComposite.setLayout( gridLayout );


        _filterString = new Text( filterComposite, SWT.BORDER );
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        // Span 4 fills the first row of the 4-column grid. Below it the copy button takes one
        // column and the checkbox the other three.
        data.horizontalSpan = 4;
        data.grabExcessHorizontalSpace = true;
        _filterString.setLayoutData( data );

        //Copy button
        _copyToClipBoard = new Button( filterComposite, SWT.PUSH );
        _copyToClipBoard.setText( PilzResourceManager.instance().getResourceString( "COPY_TO_CLIPBOARD" ) );
        _copyToClipBoard.addSelectionListener( new ButtonSelectionListener() );

        //Check button - Ethereal syntax
        Button etherealSyntax = new Button( filterComposite, SWT.CHECK );
        etherealSyntax.setText( PilzResourceManager.instance().getResourceString( "ETHEREAL_SYNTAX" ) );
        data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.horizontalSpan = 3;
        data.grabExcessHorizontalSpace = true;
        etherealSyntax.setLayoutData( data );
        // The checkbox is fixed on and disabled because Ethereal syntax is the only form
        // constructEtherealFilterData produces.
        etherealSyntax.setEnabled( false );
        etherealSyntax.setSelection( true );

        filterComposite.pack();

        return filterComposite;
    }

    //Sets the Ethereal filter string.
    private void constructEtherealFilterData()
    {
        //Get the Preferences so we can add  the IP address to the filter string.
        Preferences zPrefs = PSSEthernetPreferences.getInstance().getPreferences();

        System.out.println( "_connectionInfo is " + _connectionInfo );
        System.out.println( "_connectionInfo.getName() " + _connectionInfo.getName() );
        //Now edit the filter as described
        if ( _connectionInfo.getType() == 7 )
        {
           // Type 7 takes the partner address from the TCP connection. With local address A,
           // partner B, own port 1000 and partner port 2000 this gives "(ip.addr eq A and ip.addr
           // eq B) and (tcp.port eq 1000 and tcp.port eq 2000)". Using "eq" on both ends matches
           // packets in either direction.
           _filterString.setText (
           "(ip.addr eq " + zPrefs.getActiveIPAddress() + " and ip.addr eq " +
            _connectionInfo.getConnection().getIPAddress() + ") and (tcp.port eq " +
            _connectionInfo.getOwnPort() + " and tcp.port eq " +
            _connectionInfo.getPartnerPort() + ")" );
         }
         else if ( ( _connectionInfo.getType() == 17 ) ||
                   ( _connectionInfo.getType() == 19 ))
         {
            // Types 17 and 19 take the partner address from the Ethernet IP connection and use
            // udp.port instead of tcp.port. Any other type leaves the text field unchanged.
            _filterString.setText (
            "(ip.addr eq " + zPrefs.getActiveIPAddress() + " and ip.addr eq " +
             _connectionInfo.getEthernetIPConnection().getIPAddress() + ") and (udp.port eq " +
             _connectionInfo.getOwnPort() + " and udp.port eq " +
             _connectionInfo.getPartnerPort() + ")" );
         }

        //Select All the text!
        _filterString.selectAll();
    }

    /**
     * Copies the filter when the copy button is pressed. Default selection is ignored.
     */
    private class ButtonSelectionListener implements SelectionListener
    {
        /** Constructor for the ButtonSelectionListener **/
        public ButtonSelectionListener()
        {
            // nothing to do
        }

        // Copy the selected filter text to the clipboard
        public void widgetSelected( SelectionEvent zEvent )
        {
           // Only the selected text is copied. constructEtherealFilterData selects everything, but
           // if the user narrows the selection, only that part reaches the clipboard.
           String textData = _filterString.getSelectionText();
           TextTransfer textTransfer = TextTransfer.getInstance();
           _clipboard.setContents( new Object[] {textData},
                         new Transfer[] {textTransfer});
        }

        public void widgetDefaultSelected( SelectionEvent zEvent )
        {
            // nothing to do
        }
    }

}
