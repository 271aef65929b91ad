package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Class for inputting an IP Address.
 */
public class IPDialog extends GenericDialog
{
    private GridLayout        _layout;
    private Display           _display;
    private PilzText          _addr;
    private Text              _textField;
    private ConnectDialog     _connectDialog;
    private ProgressDialog    _progressDialog;
    private Shell             _parent;
    private String            _address;
    private String            _connected;
    private MainFrame         _app;
    private MessageBox        _connectionSuccessfulDialog;
    private MessageBox        _connectionFailedDialog;

    /**
     * Builds, packs, centres and opens the shell, then returns. The caller must run runEventLoop()
     * to block until the dialog is disposed.
     */
    public IPDialog(Shell parent, MainFrame app, String title)
    {
        _app = app;

        _parent = parent;

        //Set the style of the shell
        _win = new Shell( _parent, SWT.DIALOG_TRIM | SWT.PRIMARY_MODAL );

        //Set the title
        _win.setText( title );

        //Set the layout for the shell
        Control shell = _win;
        _layout = new GridLayout();
        _win.setLayout( _layout );
        // GridLayout reads these fields when laying out, so setting them after setLayout still
        // takes effect at pack().
        _layout.numColumns = 1;
        _layout.marginHeight = 6;
        _layout.marginWidth = 6;

        //Create the dialog area
        createDialogArea();

        //Create the button bar
        createButtonBar();

        _display = _win.getDisplay();
        // Packing before center() gives the shell the size that center() divides.
        _win.pack();

        //Work Out where the dialog should go
        center();

        _win.open();

    }

    //This method performs the connection once we have an IP Address typed into the field
    public void executeConnect()
    {
        // The address goes to NetworkController and the status bar before validation, so an
        // invalid entry is still stored and shown.
        NetworkController.getSingletonInstance().setIPAddress( getIPAddress() );

        //Show the address in the status bar
        _app = (MainFrame) MainFrame.getInstance();
        _app.updateStatusBarIPAddressLabel( getIPAddress() );

        // Check it's valid before proceeding
        if ( CommonGUIController.isValidIP( getIPAddress() ) )
        {
            try
            {
                // _connectDialog is assigned only here. connectionError and goOnline dereference
                // it, so they throw if called before a valid address has been submitted.
                _connectDialog = new ConnectDialog();
                // setScanningLayout runs later on the UI thread, so the connect thread may already
                // be running by then.
                _display.asyncExec ( new Runnable()
                {
                    public void run()
                    {
                    System.out.println( "<IPDialog> : In run method of connect method" );
                        _connectDialog.setScanningLayout();
                    }
                });
                System.out.println( "About to create connect Thread" );
                NetworkController.getSingletonInstance().createConnectThread( _connectDialog, this );
            }
            catch (Exception ex)
            {
                 ex.printStackTrace();
            }
        }
        else
        {
            MessageBox invalidIPAddressDialog = new MessageBox(_win, SWT.ICON_ERROR | SWT.OK | SWT.PRIMARY_MODAL );
            invalidIPAddressDialog.setMessage( PilzResourceManager.instance().getResourceString("MESSAGE_IP_ADDRESS") );
            invalidIPAddressDialog.setText( PilzResourceManager.instance().getResourceString("MESSAGE_TITLE") );

            // On OK the entry is refocused and selected so the user can retype it.
            highlightTextField( invalidIPAddressDialog.open() );
        }
    }

    /**
     * Blocks until _win is disposed, for example by Cancel or by a successful connection.
     */
    public void runEventLoop()
    {
        while( ! _win.isDisposed() )
        {
            if( ! _display.readAndDispatch() )
            {
                _display.sleep();
            }
        }
    }

    /**
     * Can be called from a non-UI thread, because the state change and the dispose are queued on
     * the display.
     */
    public void connectionSuccessful()
    {
        _display.asyncExec ( new Runnable()
                            {
                               public void run()
                               {
                                  System.out.println( "<IPDialog : Setting connected to true" );
                                  PilzStateManager.getSoleInstance().getState( "CONNECTED" ).setState( true );
                                  System.out.println( "<IPDialog : PilzStateManager.getSoleInstance().getState" );
                                  dispose();
                              }
                           });
    }

    public void connectionError()
    {
         // finishConnect runs on the calling thread, before the failure box is queued.
         _connectDialog.finishConnect();
         _display.asyncExec (new Runnable()
             {
                 public void run()
                 {
                    _connectionFailedDialog = new MessageBox(_win, SWT.ICON_ERROR| SWT.RETRY | SWT.CANCEL | SWT.PRIMARY_MODAL);
                    _connectionFailedDialog.setMessage( PilzResourceManager.instance().getResourceString("CONNECTION_FAILED_MESSAGE") );
                    _connectionFailedDialog.setText( PilzResourceManager.instance().getResourceString("MESSAGE_TITLE") );

                    // open() blocks inside the queued runnable. Retry calls executeConnect, which
                    // rereads the field and creates a new ConnectDialog. Cancel, or closing the
                    // box, does nothing further.
                    switch ( _connectionFailedDialog.open() )
                    {
                       case SWT.CANCEL:
                            break;
                       case SWT.RETRY:
                            executeConnect();
                            break;
                       default:
                            break;
                    }
                }
            });
    }

    protected void createDialogArea ()
    {
        Composite mainPanel = new Composite ( _win, SWT.NULL );

        // Create a gridlayout for layout info
        GridLayout gridLayout = new GridLayout();
        mainPanel.setLayout ( gridLayout );
        GridData data = new GridData();

        // Four columns: the label takes 1, the text field 2 and the Browse button 1.
        gridLayout.numColumns = 4;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        gridLayout.marginHeight = 6;
        gridLayout.marginWidth = 6;

       // Create description
        Label ip = new Label(mainPanel, SWT.NULL);
        ip.setText(PilzResourceManager.instance().getResourceString("IP_LABEL_ADDRESS"));
        data = new GridData();
        ip.setLayoutData(data);

        // Create IP Address PilzText
        _addr = new PilzText ( _win, mainPanel, SWT.BORDER, "HELPTAG_IP_ADDR_TEXT", "HELPLOCATION_IP_ADDR_TEXT");
        _textField = (Text) _addr.getControl();
        data = new GridData ( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING );
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        data.widthHint = 130;
        _textField.setLayoutData ( data );

        PilzButton browse = new PilzButton ( _win, mainPanel, SWT.NONE, "HELPTAG_IP_BROWSE_BUTTON", "HELPLOCATION_IP_BROWSE_BUTTON" );
        Button browseBtn = (Button) browse.getControl();
        browseBtn.setText(PilzResourceManager.instance().getResourceString("IP_BUTTON_BROWSE"));
        setButtonLayoutData(browseBtn);
        browseBtn.addSelectionListener( new browseButtonSelectionAdapter( this ));
    }

    //Set up the button bar
    protected void createButtonBar ()
    {
        //Set up a new composite to hold the buttons
        Composite buttonBar = new Composite ( _win, SWT.NONE );

        // create a layout with the desired number of columns and equal width
        GridLayout layout = new GridLayout();
        // Three equal columns for OK, Cancel and Help.
        layout.numColumns = 3;
        layout.makeColumnsEqualWidth = true;
        buttonBar.setLayout( layout );

        // position the button bar within the dialog
        GridData gridData = new GridData ( GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_FILL );
        buttonBar.setLayout (layout);
        buttonBar.setLayoutData (gridData);
        layout.marginHeight = 6;
        layout.marginWidth = 6;

        //Set up the OK button
        PilzButton ok = new PilzButton ( _win, buttonBar, SWT.NONE, "HELPTAG_IP_OK_BUTTON",  "HELPLOCATION_IP_OK_BUTTON");
        Button okBtn = (Button) ok.getControl();
        // Pressing Enter in the shell activates OK, which starts executeConnect.
        _win.setDefaultButton( okBtn );
        okBtn.setText( PilzResourceManager.instance().getResourceString("OK") );
        // set layout for OK button
        setButtonLayoutData ( okBtn );
        okBtn.addSelectionListener ( new okButtonSelectionAdapter( this ));

        //Set up the Cancel button
        PilzButton cancel = new PilzButton ( _win, buttonBar, SWT.NONE, "HELPTAG_IP_CANCEL_BUTTON", "HELPLOCATION_IP_CANCEL_BUTTON");
        Button cancelBtn = (Button) cancel.getControl();
        cancelBtn.setText( PilzResourceManager.instance().getResourceString("CANCEL") );
        // set layout for Cancel button
        setButtonLayoutData ( cancelBtn );
        cancelBtn.addSelectionListener ( new cancelButtonSelectionAdapter( this ));

        //Set up the Help Button
        PilzButton help = new PilzButton ( _win, buttonBar, SWT.NONE, "HELPTAG_IP_HELP_BUTTON", "HELPLOCATION_IP_HELP_BUTTON" );
        Button helpBtn = (Button) help.getControl();
        helpBtn.setText( PilzResourceManager.instance().getResourceString("HELP") );
        setButtonLayoutData ( helpBtn );
        // Help is created but stays disabled and has no listener.
        helpBtn.setEnabled( false );
    }

    public void highlightTextField( int result )
    {
        switch ( result )
        {
           // Only OK moves focus back to the field. Any other result leaves focus where it is.
           case SWT.OK:

               _textField.setFocus();
               _textField.selectAll();
               break;
           default:
               break;
           }
    }

    protected void setButtonLayoutData (Button button)
    {
        //Set up the button data
        GridData data = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        data.heightHint = 23;

        //Use at least the minimum width, or the button's preferred width if larger
        int widthHint = 75;
        // Example: a preferred width of 60 gives 75, and a preferred width of 90 gives 90. The
        // height is fixed at 23.
        data.widthHint = Math.max (widthHint, button.computeSize (SWT.DEFAULT, SWT.DEFAULT, true).x);
        button.setLayoutData (data);
    }

    public String getIPAddress()
    {
        // Reads the widget on every call, so this must run on the UI thread. _address only mirrors
        // the last read.
        _address = _textField.getText();
        return _address;
    }

    public void setIPAddress( String ipAddress  )
    {
        _textField.setText( ipAddress );
    }

    public void dispose()
    {
        _win.dispose();
    }

    //Check the IP Address
    public void checkIPAddress()
    {
        CommsController.getInstance().setIPAddress( "http://" + getIPAddress() + ":18080" );
        // check IP Address
        if ( CommonGUIController.isValidIP( getIPAddress() ) )
        {
            try
            {
                // If the check throws or the address is invalid, _connected keeps its previous
                // value, which is null before the first successful check.
                _connected = CommsController.getInstance().checkConnection();
            } catch (Exception ex)
            {
                 ex.printStackTrace();
            }
        }
        //If the IP Address is bogus, show an error message and select
        //the wrong value so the user can try again
        else
        {
            MessageBox invalidIPAddressDialog = new MessageBox(_win, SWT.ICON_ERROR | SWT.OK | SWT.PRIMARY_MODAL );
            invalidIPAddressDialog.setMessage( PilzResourceManager.instance().getResourceString("MESSAGE_IP_ADDRESS") );
            invalidIPAddressDialog.setText( PilzResourceManager.instance().getResourceString("MESSAGE_TITLE") );

            highlightTextField( invalidIPAddressDialog.open() );
        }
    }

    //Returns the result of the last connection check
    public String isConnected()
    {
        return _connected;
    }

    public void goOnline()
    {
         _display.asyncExec (new Runnable()
         {
          public void run()
          {
              _app.setOnLine();
              _app.handleGoOnline();
          }
        });
        // shutdown runs at once on the calling thread, while the switch to online runs later on
        // the UI thread.
        _connectDialog.shutdown();
    }

    public void scanNetwork(Shell parent)
    {
        NetworkController.getSingletonInstance().scanNetwork(parent, this);
    }


    /** SelectionAdapter for the browse button **/
    private static class browseButtonSelectionAdapter extends SelectionAdapter
    {
        private final IPDialog dialog; // reference to outer class

        // Constructor just sets a reference to the containing dialog
        private browseButtonSelectionAdapter (IPDialog dialog)
        {
            this.dialog = dialog; // set a reference to the containing dialog
        }

        // Scan the network when the user selects browse
        public void widgetSelected( SelectionEvent event)
        {
            System.out.println( "<IPDialog> : browse selected");
            // The dialog's own shell is passed as the parent for the scan.
            dialog.scanNetwork( dialog._win );
        }
    }

    /** SelectionAdapter for the okBtn Button **/
    private static class okButtonSelectionAdapter extends SelectionAdapter
    {
        private final IPDialog dialog; // reference to outer class

        // Constructor just sets a reference to the containing dialog
        private okButtonSelectionAdapter (IPDialog dialog)
        {
            this.dialog = dialog; // set a reference to the containing dialog
        }

       // Connect to the entered address when the user selects OK
       public void widgetSelected( SelectionEvent event)
       {
          dialog.executeConnect();
          System.out.println( "<IPDialog.java> : okButtonSelectionAdapter invoked");
       }
    }

    /** SelectionAdapter for the Cancel Button **/
    private static class cancelButtonSelectionAdapter extends SelectionAdapter
    {
        private final IPDialog dialog; // reference to outer class

        // Constructor just sets a reference to the containing dialog
        private cancelButtonSelectionAdapter (IPDialog dialog)
        {
            this.dialog = dialog; // set a reference to the containing dialog
        }

       // Close the dialog when the user selects Cancel
       public void widgetSelected( SelectionEvent event)
       {
          dialog.dispose();
       }
    }

}
