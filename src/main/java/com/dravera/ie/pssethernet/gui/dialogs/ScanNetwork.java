/*
 * A modal SWT dialog that scans a subnet for devices, lists each one found, and passes the chosen
 * IP address back to whichever dialog opened it. Each constructor records its caller and sets one
 * mode flag, then opens the dialog. The Start button checks the subnet text, clears the table,
 * shows a ScanningDialog and has NetworkController create the scan thread. addIPAddress and
 * enableStartBtn are public entry points that hand their widget updates to the UI thread through
 * asyncExec. The selection listener stores the picked row in shared fields, and OK or a double
 * click sends it to the caller according to the mode flag.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.util.Util;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.comms.ScanThread;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.viewers.IPTableContentProvider;
import com.dravera.ie.pssethernet.gui.viewers.IPTableInfo;
import com.dravera.ie.pssethernet.gui.viewers.IPTableLabelProvider;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * At most one of _uploading, _settingIP and _configuringConnection is set, and it decides which
 * caller the selected address goes to.
 */
public class ScanNetwork extends BaseDialog{

	private Button _startBtn;
	private GridLayout _layout;
	private Display _display;
	private Shell _parent;
	private ProgressDialog _progressDialog;
	private ScanningDialog _scanDialog;
	private ScanThread _scanThread;
	private Vector _ipAddresses;
	private TableItem[] _tableItems; 
	private TableViewer _tbv;
	/**
	 * Holds the row last read from a selection event; with a single-selection table that is the
	 * one selected row.
	 */
	private IPTableInfo _selection;
	private IPTableContentProvider _tbvContentProvider;
	private IPTableLabelProvider _tbvLabelProvider;
	/**
	 * Root node whose sub-categories are the table rows; startScan replaces it, so each scan
	 * starts with an empty table.
	 */
	private IPTableInfo _rootCategory;
	/**
	 * Only the caller that matches the constructor used is non-null; the other two stay null.
	 */
	UploadDialog _uploadDialog;
	IPDialog _ipDialog;
	/**
	 * These three fields keep the latest selection until OK or a double click reads them; the port
	 * is always IPSSEthernet.PORT_NO, not a value from the row.
	 */
	String _selectedName;
	String _selectedIPAddress;
	String _selectedPortNumber;
	private String _ipAddress;
	private String _macAddress;
	private boolean _downloading;
	boolean _uploading;
	boolean _settingIP;
	boolean _configuringConnection;
	private PilzButton ok;
	private Button okBtn;
	/**
	 * Starts as the local subnet, then takes whatever the text field holds when Start is pressed.
	 */
	String _subNet;
	private Label _subnetLabel;
	PilzText _subNetText;
	private Text _textField;
	OnlineOptionsDialog _onlineOptionsDialog;

	/**
	 * Constructor for Launch from project explorer
	 * @param parent
	 */
	public ScanNetwork(Shell parent){

		super(
			parent, 
			39008,
			PilzResourceManager.instance().getResourceString("SCAN_DIALOG_TITLE"),
			(short) 0, // theRetcode,
			true,
			PilzResourceManager.instance().getResourceString("HELPTAG_SCAN_DIALOG", false),
			PilzResourceManager.instance().getResourceString("HELPLOCATION_SCAN_DIALOG", false)
		);
		_display = parent.getDisplay();
		_rootCategory = new IPTableInfo(null,null,null,null);
		// The mode flags keep their default false here, so OK and double click only close the
		// shell and pass nothing on.
		this.open();
	}

	/**
	 * Constructor for Launch from an Upload dialog
	 * @param parent
	 */

	public ScanNetwork(Shell parent, UploadDialog uploadDialog){

		super(
			parent, 
			39008,
			PilzResourceManager.instance().getResourceString("SCAN_DIALOG_TITLE"),
			(short) 0, // theRetcode,
			true,
			PilzResourceManager.instance().getResourceString("HELPTAG_SCAN_DIALOG", false),
			PilzResourceManager.instance().getResourceString("HELPLOCATION_SCAN_DIALOG", false)
		);
		_display = parent.getDisplay();
		_parent = parent;
		_uploadDialog = uploadDialog;
		// The flags are set before open() so the listeners see the upload mode from the first
		// event; _rootCategory stays null until startScan runs.
		_uploading = true;
		_downloading = false;
		_settingIP = false;
		_configuringConnection = false;		
		this.open();
	}

		
	/**
	 * Constructor for Launch from an IP address dialog
	 * @param parent
	 */

	public ScanNetwork(Shell parent, IPDialog ipDialog){

		super(
			parent, 
			39008,
			PilzResourceManager.instance().getResourceString("SCAN_DIALOG_TITLE"),
			(short) 0, // theRetcode,
			true,
			PilzResourceManager.instance().getResourceString("HELPTAG_SCAN_DIALOG", false),
			PilzResourceManager.instance().getResourceString("HELPLOCATION_SCAN_DIALOG", false)
		);
		_display = parent.getDisplay();
		_parent = parent;
		_ipDialog = ipDialog;
		_uploading = false;
		_downloading = false;
		_settingIP = true;
		_configuringConnection = false;		
		this.open();
	}

		

	/**
	 * Constructor for Launch from an online options dialog
	 * @param parent
	 */

	public ScanNetwork(Shell parent, OnlineOptionsDialog onlineOptionsDialog){

		super(
			parent, 
			39008,
			PilzResourceManager.instance().getResourceString("SCAN_DIALOG_TITLE"),
			(short) 0, // theRetcode,
			true,
			PilzResourceManager.instance().getResourceString("HELPTAG_SCAN_DIALOG", false),
			PilzResourceManager.instance().getResourceString("HELPLOCATION_SCAN_DIALOG", false)
		);
		_display = parent.getDisplay();
		_parent = parent;
		_onlineOptionsDialog = onlineOptionsDialog;
		_uploading = false;
		_downloading = false;
		_settingIP = false;
		_configuringConnection = true;		
		this.open();
	}

		

	
/**
 * Three grid columns let the table span the whole first row, while the subnet label and text field
 * sit in the cells below it.
 */
public Composite createInputPane() {
   Composite mainPanel = new Composite(this.getShell(), SWT.NONE);
   GridLayout gridLayout = new GridLayout();
   mainPanel.setLayout(gridLayout);
   GridData data = new GridData(GridData.FILL_BOTH);
   gridLayout.horizontalSpacing = 6 ;
   gridLayout.verticalSpacing = 12 ;
   gridLayout.numColumns = 3;
   gridLayout.marginHeight = 6;
   gridLayout.marginWidth = 6;
   data.grabExcessHorizontalSpace = true ;
   data.grabExcessVerticalSpace = true ; 
   createTable(mainPanel);
   createTableListeners();
   return mainPanel;
}

	/**
	 * Valid only after startScan has created _scanDialog; before that the field is null.
	 */
	public void updateIPAddressLabel(String ipAddress){
		 _scanDialog.updateLabel(ipAddress);
	 }

	/**
	 * The viewer gets its rows from the content and label providers, and IPTableInfo nodes supply
	 * the three 110-pixel columns.
	 */
	private void createTable(Composite panel)
	{
	
		 _tbv = new TableViewer(panel, SWT.FULL_SELECTION | SWT.BORDER);
					 	
		 _tbvContentProvider = new IPTableContentProvider();
		 _tbv.setContentProvider(_tbvContentProvider);
		 _tbvLabelProvider = new IPTableLabelProvider();
		 _tbv.setLabelProvider(_tbvLabelProvider) ;
		 
	   TableColumn column = new TableColumn(_tbv.getTable(), SWT.LEFT);
	   column.setText(PilzResourceManager.instance().getResourceString("SCAN_TABLE_COL1_NAME")) ;
	   column.setWidth(110);
	   column = new TableColumn(_tbv.getTable(), SWT.LEFT);
	   column.setText(PilzResourceManager.instance().getResourceString("SCAN_TABLE_COL2_NAME")) ;
	   column.setWidth(110);
	   column = new TableColumn(_tbv.getTable(), SWT.LEFT);
	   column.setText(PilzResourceManager.instance().getResourceString("SCAN_TABLE_COL3_NAME")) ;
	   column.setWidth(110);

	   _tbv.getTable().setHeaderVisible(true);
	 
	   GridData data = new GridData();
	   data.horizontalSpan=3;
     data.verticalSpan=3;
	   data.heightHint=175;
     
	   _tbv.getTable().setLayoutData(data);
	   	   	   
		_subnetLabel= new Label(panel, SWT.NULL);
		_subnetLabel.setText(PilzResourceManager.instance().getResourceString("SCAN_DIALOG_LABEL"));
		_subNetText = new PilzText(getShell(), panel, SWT.BORDER, "", "");
		// The text field starts with the machine's local subnet so the user can scan without
		// typing.
		_subNet = CommsController.getInstance().getLocalSubnet();
		_subNetText.setText(_subNet);
		// The underlying Text widget is kept so highlightTextField can focus it and select its
		// contents.
		_textField = (Text)_subNetText.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.widthHint=100;
		_textField.setLayoutData(data);

	}
	
	/**
	 * Must run after createTable because both listeners attach to _tbv; the selection listener
	 * also needs okBtn from createButtonPane to exist before the first selection event.
	 */
	public void createTableListeners(){
	
	   // Add a double click listener to the content viewer.
		 _tbv.addDoubleClickListener(new IDoubleClickListener(){

			   public void doubleClick(DoubleClickEvent dbe)
				 {
				   int noSelections = 0;
				   System.out.println("<ScanNetwork> : Double click detected");

				       // The loop keeps only the last element; the table is created without
				       // SWT.MULTI, so a selection holds at most one row.
				       IStructuredSelection selection = (IStructuredSelection) dbe.getSelection();
				       Iterator iterator = selection.iterator();
				       while (iterator.hasNext()){
				       			_selection = (IPTableInfo)iterator.next();
				       			_selectedName = _selection.getName();
				       			_selectedIPAddress = _selection.getIPAddress();
				       			_selectedPortNumber = String.valueOf(IPSSEthernet.PORT_NO);
				       			noSelections++;
				       }
			         // The mode flag picks the recipient; with no flag set, the dialog just
			         // closes.
			         if (_uploading) {
			          	_uploadDialog.setIPAddress(_selectedIPAddress); }
			         else if (_settingIP) {
			          	_ipDialog.setIPAddress(_selectedIPAddress); }
			         else if (_configuringConnection) {
			           	// The address is added through a static method, then the caller's instance
			           	// refreshes its list of connections.
			           	OnlineOptionsDialog.addIPAddress( _selectedName, _selectedIPAddress, _selectedPortNumber); 
			           	_onlineOptionsDialog.displayConnections();
			         }
				       // Disposing the shell closes the dialog immediately, so a double click acts
				       // like selecting a row and pressing OK.
				       getShell().dispose();

				   } 
	    });

		 _tbv.addSelectionChangedListener(new ISelectionChangedListener(){

			   public void selectionChanged(SelectionChangedEvent event)
				 {
				   int noSelections = 0;
				   System.out.println("<ScanNetwork> : Selection detected");

				       // OK stays disabled until the first selection event, so it never sends
				       // unset selection fields.
				       okBtn.setEnabled(true);
				   	   IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				       Iterator iterator = selection.iterator();
				       while (iterator.hasNext()){
				       			_selection = (IPTableInfo)iterator.next();
				       			_selectedName = _selection.getName();
				       			_selectedIPAddress = _selection.getIPAddress();
				       			_selectedPortNumber = String.valueOf(IPSSEthernet.PORT_NO);
				       			noSelections++;
				       }
				   } 
	    });
	}
	// Builds the Start, OK, Cancel and Help buttons.

	public Composite createButtonPane() {
		
		Composite buttonBar = new Composite(this.getShell(), SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.marginLeft = 0;
		rowLayout.marginRight = 6;
		rowLayout.marginTop = 12;
		rowLayout.marginBottom = 12;
		rowLayout.spacing = 6;
		RowData data = new RowData();
		data.width = 75;
		data.height = 23;
		buttonBar.setLayout(rowLayout);

		PilzButton start = new PilzButton(this.getShell(), buttonBar, SWT.PUSH, "HELPTAG_SCAN_START_BUTTON", "HELPLOCATION_SCAN_START_BUTTON");
		_startBtn = (Button)start.getControl();
		_startBtn.setText(PilzResourceManager.instance().getResourceString("SCAN_BUTTON_START"));
    setButtonLayoutData(_startBtn);
    _startBtn.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
					// The text is read at click time, so edits made after the dialog opened are
					// validated.
					_subNet = _subNetText.getText();
        	if (!CommonGUIController.isValidSubnet(_subNet))
        	{
      			MessageBox invalidIPAddressDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL | SWT.ICON_ERROR | SWT.OK);
      			invalidIPAddressDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_SUBNET_ADDRESS"));
      			invalidIPAddressDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
      			// open() blocks until the message box is dismissed and returns SWT.OK, which makes
      			// highlightTextField focus the field and select its text for retyping.
      			highlightTextField(invalidIPAddressDialog.open());
        	}
        	else
        	{
	        	// The scan flag is set only after startScan has asked NetworkController to create
	        	// the scan thread.
	        	startScan();
						NetworkController.getSingletonInstance().setScanFlag(true);
        	}
        }
    });

		ok = new PilzButton(this.getShell(), buttonBar, SWT.PUSH, "HELPTAG_SCAN_OK_BUTTON", "HELPLOCATION_SCAN_OK_BUTTON");
		okBtn = (Button)ok.getControl();
		// As the default button, OK answers the Enter key, but only once a selection has enabled
		// it.
		getShell().setDefaultButton(okBtn);
		okBtn.setText(PilzResourceManager.instance().getResourceString("OK"));
		setButtonLayoutData(okBtn);
		okBtn.setEnabled(false);

    okBtn.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
					// Same dispatch as the double-click listener, so both paths give the caller
					// the same address.
					if (_uploading) {
					 	_uploadDialog.setIPAddress(_selectedIPAddress); }
          else if (_settingIP) {
						_ipDialog.setIPAddress(_selectedIPAddress); }
          else if (_configuringConnection) {
            System.out.println("<ScanNetwork> : OK pressed : _selectedName is : " + _selectedName);
            System.out.println("<ScanNetwork> : OK pressed : _selectedIPAddress is : " + _selectedIPAddress);
            System.out.println("<ScanNetwork> : OK pressed : _selectedPortNumber is : " + _selectedPortNumber);
          	OnlineOptionsDialog.addIPAddress( _selectedName, _selectedIPAddress, _selectedPortNumber); 
          	_onlineOptionsDialog.displayConnections();
          }
					getShell().dispose();
        }
    });
			
		PilzButton cancel = new PilzButton(this.getShell(), buttonBar, SWT.PUSH, "HELPTAG_SCAN_CANCEL_BUTTON", "HELPLOCATION_SCAN_CANCEL_BUTTON");
		Button cancelBtn = (Button)cancel.getControl();
		cancelBtn.setText(PilzResourceManager.instance().getResourceString("CANCEL"));
    setButtonLayoutData(cancelBtn);
    cancelBtn.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Cancel closes the dialog without passing any address back.
            getShell().dispose();
        } });

		PilzButton help = new PilzButton(this.getShell(), buttonBar, SWT.NONE, "HELPTAG_SCAN_HELP_BUTTON", "HELPLOCATION_SCAN_HELP_BUTTON");
		Button helpBtn = (Button)help.getControl();
		helpBtn.setText(PilzResourceManager.instance().getResourceString("HELP"));
    setButtonLayoutData(helpBtn);
    helpBtn.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            processHelpAction();
        } });
		
		return buttonBar ;
	}

	/**
	 * Only SWT.OK triggers highlighting; any other result leaves the focus where it is.
	 */
	public void highlightTextField(int result) {
		switch (result) {
		case SWT.OK:
			_textField.setFocus();
      _textField.selectAll();
      break; 
		}
	}

	/**
	 * A button is 75 pixels wide unless its label needs more. A label with a preferred width of 90
	 * is laid out at 90, and one needing 60 stays at 75. Height is always 23.
	 */
	protected void setButtonLayoutData(Button button) {
		RowData data = new RowData();
		data.height = 23;
		int width = 75;
		data.width = Math.max(width, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		button.setLayoutData(data);
	}

	public void startScan()
	{
		// A new root and setInput drop the rows from any earlier scan before results arrive.
		_rootCategory = new IPTableInfo(null,null,null,null);
		_tbv.setInput(_rootCategory);
		_scanDialog = new ScanningDialog();
		// Called from the Start listener on the UI thread, so this runnable runs after the
		// listener returns; it disables Start to stop a second scan while this one runs.
		_display.asyncExec(new Runnable() {
	    public void run(){
	    		_startBtn.setEnabled(false);
	    		_scanDialog.setScanningLayout();
	    }
	  });
	  // The subnet is read again here, so the thread scans exactly what the field holds at this
	  // moment.
	  this._subNet = _subNetText.getText();
		// The scanning dialog goes to the thread so it can report progress, for example through
		// updateIPAddressLabel.
		_scanThread = NetworkController.getSingletonInstance().createScanThread(_scanDialog, this._subNet);

	}
	
	/**
	 * Safe to call from a non-UI thread: the work is posted with asyncExec, and the disposed check
	 * skips it if the dialog was closed before the scan finished.
	 */
	public void enableStartBtn(){
		System.out.println("<ScanNetwork.java> : enableStartBtn invoked");
		_display.asyncExec(new Runnable() {
	    public void run(){
  			System.out.println("<ScanNetwork.java> : In the run method of enableStartButton");
	        if (!getShell().isDisposed()){
	        	System.out.println("<ScanNetwork.java> : About to enable the start button");
	    			_startBtn.setEnabled(true);
	  			System.out.println("<ScanNetwork.java> : After enabling the start button");
		      }
	    }
		});  
	}
	
	
	
	/**
	 * Adds one discovered device as a table row and may be called from the scan thread. The MAC
	 * address is looked up only when os.name contains "windows 2000" or "windows xp" after
	 * lowercasing: "Windows XP" matches, while "Windows 10" gives an empty MAC.
	 */
	public void addIPAddress(String ipAddress){
		_ipAddress = ipAddress;
		String OS = System.getProperty("os.name").toLowerCase();
	  if ((OS.indexOf("windows 2000") > -1) || (OS.indexOf("windows xp") > -1)) { 
	  	_macAddress = Util.GetMacAddress(_ipAddress); }
	  else
	  	_macAddress = "";
		// Capture the values now; the fields may change before the UI thread runs
		final String foundIPAddress = _ipAddress;
		final String foundMacAddress = _macAddress;
		_display.asyncExec(new Runnable() {
			
	    public void run(){
  				// _rootCategory is read when the runnable runs, not when it is posted, so a row
  				// posted just before a new scan lands under the new root. Every row gets the fixed
  				// name "PSS".
  				IPTableInfo ipTableInfo = new IPTableInfo("PSS", foundIPAddress, foundMacAddress, _rootCategory);				
  				_rootCategory.addSubCategory(ipTableInfo);
  				// Resetting the input and refreshing redraws the table so the new row appears at
  				// once.
  				_tbv.setInput(_rootCategory);
  				_tbv.refresh();
  		}
	  }	);
	}
	
}
