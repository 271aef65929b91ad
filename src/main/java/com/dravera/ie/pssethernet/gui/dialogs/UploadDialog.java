/*
 * A modal dialog lets the user pick a local .eth file path, checks it and asks whether to create
 * or overwrite it before handing it to the NetworkController singleton for upload. processOKAction
 * stores the path in _file and checks an existing file. It then calls executeUpload, which
 * schedules a Yes/No prompt on the UI thread; a Yes reaches upload through checkConfirmSelection
 * or checkOverWriteSelection. upload builds a ProgressDialog and starts the controller's upload
 * thread. finishUpload, uploadError and ConnectionError each shut that progress dialog and report
 * the outcome through a message box.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.io.File;
import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides a dialog for specifying the upload file.
 */
public class UploadDialog extends BaseDialog
{
	/**
	 * Wrapper around the path text widget; _pathTextField below is its underlying control, cast
	 * from getControl().
	 */
	private PilzText _addr;
	private Text _addrTextField;
	private Text _pathTextField;


	private ProgressDialog _progressDialog;
	
	
	private File _file;
	/**
	 * Cleared at the start of every processOKAction; when true, the cancel, error and failed-check
	 * paths delete _file.
	 */
	boolean createdFile = false;
	private MessageBox confirmDialog;
	private MessageBox connectionFailedDialog;
	private MessageBox uploadCompleteDialog;
	private MessageBox uploadFailedDialog;

	private MessageBox fileAlreadyExistsDialog;

	/**
	 * Shown on _dialog while processOKAction checks the path, cleared before any prompt, and
	 * released in dispose().
	 */
	private Cursor waitCursor = new Cursor(_dialog.getDisplay(), SWT.CURSOR_WAIT);

	public UploadDialog(Shell parent, String title)
	{
		// Help tag and help location come from the resource bundle; open() runs at the end, so
		// building the dialog also shows it.
		super(parent, 43104, title, (short) 0, true,
				PilzResourceManager.instance().getResourceString("HELPTAG_UPLOAD_DIALOG", false),
				PilzResourceManager.instance().getResourceString("HELPLOCATION_UPLOAD_DIALOG", false));

		open();
	}

	/**
	 * Lays out the label, the two-column path field and the browse button in one grid row, and
	 * returns the panel.
	 */
	public Composite createInputPane()
	{
		Composite mainPanel = new Composite(this.getShell(), SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		mainPanel.setLayout(gridLayout);
		GridData data = new GridData();

		// Four columns: the label, the path field spanning two, and the browse button
		gridLayout.numColumns = 4;

		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;

		data = new GridData();

		{
			Label filePath = new Label(mainPanel, SWT.NONE);
			filePath.setText(PilzResourceManager.instance().getResourceString("UPLOAD_LABEL_FILE_PATH"));
			filePath.setLayoutData(data);

		}
		// Create a Text widget for the upload file path
		this._addr = new PilzText(this.getShell(), mainPanel, SWT.BORDER, "HELPTAG_UPLOAD_ADDR_TEXT",
				"HELPLOCATION_UPLOAD_ADDR_TEXT");
		this._pathTextField = (Text) this._addr.getControl();
		// Caps the typed path at 400 characters.
		this._pathTextField.setTextLimit(400);
		// Default path is the user directory plus "upload.eth", e.g. "/home/u" gives
		// "/home/u/upload.eth" on a Unix separator.
		this._pathTextField.setText(AppController.getInstance().getUserDir()+File.separator+"upload.eth");
		this._pathTextField.setEnabled(true);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		// Fills both directions and takes spare width, starting from a 130-pixel hint.
		data.widthHint = 130;
		this._pathTextField.setLayoutData(data);

		
		PilzButton browse = new PilzButton(getShell(), mainPanel, SWT.NONE, "HELPTAG_UPLOAD_BROWSE_BUTTON",
				"HELPLOCATION_UPLOAD_BROWSE_BUTTON");
		Button browseBtn = (Button) browse.getControl();

		browseBtn.setText(PilzResourceManager.instance().getResourceString("UPLOAD_BUTTON_BROWSE"));

		// Same sizing as the dialog's other buttons: 23 pixels high and at least 75 wide.
		this.setButtonLayoutData(browseBtn);
	
		// Perform action to take when Browse Button is selected
		browseBtn.addSelectionListener(new browseButtonSelectionAdapter(this));

		return mainPanel;
	}

	/**
	 * Holds an explicit dialog reference because a static nested class has no enclosing instance;
	 * a click runs scanNetwork on the dialog's shell.
	 */
	private static class scanButtonSelectionAdapter extends SelectionAdapter
	{
		private final UploadDialog uploadDialog;

		private scanButtonSelectionAdapter(UploadDialog uploadDialog)
		{
			this.uploadDialog = uploadDialog;

		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			this.uploadDialog.scanNetwork(this.uploadDialog.getShell());
		}
	}

	private static class browseButtonSelectionAdapter extends SelectionAdapter
	{
		private final UploadDialog uploadDialog;

		private browseButtonSelectionAdapter(UploadDialog uploadDialog)
		{
			this.uploadDialog = uploadDialog;
		}
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			
			// SAVE style lets the user type a name that doesn't exist yet, which processOKAction
			// later offers to create.
			FileDialog dialog = new FileDialog(this.uploadDialog.getShell().getShell(), SWT.SAVE);

			// Specify the filter extension(eth files) and name(ETH Files(*.eth))
			dialog.setFilterNames(new String[] {
					PilzResourceManager.instance().getResourceString("PSS_ETHERNET_PROJECT_TYPE") + "(*.eth)" });
			dialog.setFilterExtensions(new String[] { "*.eth" });
			dialog.setText(PilzResourceManager.instance().getResourceString("SAVE_AS"));

			// Open Save As file dialog
			String filePath = dialog.open();

			// open() returns null when the user cancels, so the field keeps its previous text.
			if (filePath != null)
			{
				// The selected path is set into the path text widget
				uploadDialog._pathTextField.setText(filePath);

			}
		}
	}

	public void scanNetwork(Shell parent)
	{
		// Passes this dialog along with the shell to the controller.
		NetworkController.getSingletonInstance().scanNetwork(parent,this);
	}
	
	//Show a confirm dialog when the file dosen't exist
	public void openConfirmDialog(){

		  // asyncExec runs the box on the UI thread, and the Yes/No answer goes to
		  // checkConfirmSelection.
		  getShell().getDisplay().asyncExec(new Runnable(){
			  public void run()
				{
						confirmDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL | SWT.ICON_WARNING | SWT.YES | SWT.NO);
						confirmDialog.setMessage(PilzResourceManager.instance().getResourceString(
								"CONFIRM_UPLOAD_MESSAGE"));
						confirmDialog.setText(PilzResourceManager.instance().getResourceString(
								"MESSAGE_TITLE"));
					
					checkConfirmSelection(confirmDialog.open());
				}
		 });

	}
	
	//Show a confirmation dialog when file already exists.
	public void openFileAlreadyExistsDialog(){

		  // Same pattern as openConfirmDialog, but the answer goes to checkOverWriteSelection.
		  getShell().getDisplay().asyncExec(new Runnable(){
			  public void run()
				{
						fileAlreadyExistsDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL | SWT.ICON_WARNING | SWT.YES | SWT.NO);
						fileAlreadyExistsDialog.setMessage(PilzResourceManager.instance().getResourceString(
								"CONFIRM_FILE_OVERWRITE_MESSAGE"));					
						fileAlreadyExistsDialog.setText(PilzResourceManager.instance().getResourceString(
									"MESSAGE_TITLE"));
						checkOverWriteSelection(fileAlreadyExistsDialog.open());
				}
		 });
	}

	/**
	 * YES creates an empty file at _file and then uploads; an IOException is only printed, and
	 * upload still runs. NO just clears the wait cursor; any other value does nothing.
	 */
	public void checkConfirmSelection(int result)
	{
		switch (result)
		{
			case SWT.YES:
					try
					{
						_file.createNewFile();
					}
					catch (IOException io)
					{
						io.printStackTrace();
					}
					upload();
				break;

			case SWT.NO:
					_dialog.setCursor(null);
				break;
		}
	}

	public void checkOverWriteSelection(int result)
	{
		switch (result)
		{
			case SWT.YES:
					// Removes the existing file before the upload starts; NO only clears the
					// cursor.
					_file.delete();
					upload();
				break;
			
			case SWT.NO:
					_dialog.setCursor(null);
				break;
		}
	}
	
	public void upload(){
		// Progress dialog for the upload
		System.out.println("<Upload.java> : getShell().getDisplay() : "+ getShell().getDisplay());
		// syncExec blocks until the ProgressDialog exists on the UI thread, so _progressDialog is
		// set when createUploadThread receives it below.
		getShell().getDisplay().syncExec(new Runnable(){			
			public void run(){
				_progressDialog = new ProgressDialog(getShell(), 10);
			}
		});
		// The path is re-read from the field on every call, so a retry from ConnectionError uses
		// the field's current text.
		NetworkController.getSingletonInstance().setFileLocation(_pathTextField.getText());
		NetworkController.getSingletonInstance().createUploadThread(_progressDialog);
	}

	public void executeUpload()
	{
		System.out.println("<In executeUpload>");
		// An existing file gets the overwrite prompt, a missing one the create prompt. Both
		// methods only queue work with asyncExec, so these catches see scheduling errors, not
		// errors raised inside the prompts.
		if (_file.exists())
		{
			try
			{
				openFileAlreadyExistsDialog();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else
		{
			try
			{
				openConfirmDialog();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Only SWT.OK focuses the address field and selects its text; other results are ignored.
	 */
	public void highlightTextField(int result)
	{
		switch (result)
		{
			case SWT.OK:
				_addrTextField.setFocus();
				_addrTextField.selectAll();
				break;

		}
	}

	protected void setButtonLayoutData(Button button)
	{
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.heightHint = 23;
		// Uses the larger of 75 and the preferred width: a preferred 60 gives 75, a preferred 90
		// gives 90.
		data.widthHint = Math.max(75, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);

		button.setLayoutData(data);
	}
	
	/**
	 * Shuts the progress dialog on the calling thread, then asks Retry or Cancel on the UI thread.
	 * Retry calls upload again, which makes a fresh progress dialog.
	 */
	public void ConnectionError(){
		if (  _progressDialog != null ) {
			_progressDialog.shutdown();
		}
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				System.out.println("<Upload.java> : Connection Retry Dialog shown in ConnectionError");
				connectionFailedDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL|SWT.ICON_ERROR|SWT.RETRY|SWT.CANCEL);
				connectionFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("CONNECTION_FAILED_MESSAGE"));
				connectionFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				switch(connectionFailedDialog.open()){
				case SWT.RETRY:
					upload();
					break;
				
				case SWT.CANCEL:
					// Cancel deletes _file only when createdFile is set.
					if(createdFile){
						_file.delete();						
					}
					break;
				}
			}
		});
	}
	/**
	 * Shuts progress and deletes _file, if createdFile is set, before the error box is queued.
	 */
	public void uploadError(){
		if(  _progressDialog != null ) {
			_progressDialog.shutdown();		
		}
		if(createdFile){
			_file.delete();
		}
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				uploadFailedDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL|SWT.ICON_ERROR|SWT.OK);
				uploadFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("UPLOAD_ERROR_MESSAGE"));
				uploadFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				uploadFailedDialog.open();
			}
		});
	}
	/**
	 * After the success box, OK closes the whole upload dialog through dispose.
	 */
	public void finishUpload(){
		if(  _progressDialog != null ) {
			_progressDialog.shutdown();			
		}
		getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				uploadCompleteDialog = new MessageBox( getShell() , SWT.PRIMARY_MODAL|SWT.ICON_INFORMATION|SWT.OK );
				uploadCompleteDialog.setMessage(PilzResourceManager.instance().getResourceString("UPLOAD_COMPLETE_MESSAGE"));
				uploadCompleteDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
				switch(uploadCompleteDialog.open()){
				case SWT.OK:
					dispose();
					break;					
				}
			}
		});
	}
	public void setIPAddress(String ipAddress){
		_addrTextField.setText(ipAddress);
	}
	
	public void dispose() {
		// The cursor is an OS resource, so it is freed here along with the shell.
		this.waitCursor.dispose();
		this.getShell().dispose();
	}
	/**
	 * Event handler method for cancel action.
	 *
	 */
	public void processCancelAction() {
		dispose();
	}

	/**
	 * Event handler method for help action.
	 *
	 */
	public void processHelpAction() {
		super.processHelpAction();
	}

	/**
	 * Event handler method for OK action.
	 *
	 */
	public void processOKAction() {
		
		// Tracks whether the file exists; only an existing file goes through the checks below.
		boolean canCheckFile = true;
		this.createdFile = false;
		this._dialog.setCursor(this.waitCursor);
		String pathname = this._pathTextField.getText();

		// Get the file with the path specified by the path Text widget
		this._file = new File(pathname);

		if (_file.exists()) {
			canCheckFile = true;
		} else {
			canCheckFile = false;
		}

		 /* Perform Validations on an existing file
		 * 1) Check if the file has a *.eth extension
		 * 2) Check if the file has Read access
		 * 3) Check if the file has Write access
		 */

			if (canCheckFile) {
				// Checks run in order: extension, then read access, then write access. The first
				// failure shows a warning and stops. For example, an existing "data.txt" gets the
				// invalid-file warning, while a missing "new.txt" skips every check and reaches
				// the create prompt.
				if (!_file.getName().endsWith(".eth")) {				
					if (this.createdFile) {
						_file.delete();
					}
					this._dialog.setCursor(null);
					MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
					msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_FILE"));
					msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
					msgDialog.open();
					
				} else if (!_file.canRead()) {
					if (this.createdFile) {
						_file.delete();
					}
					this._dialog.setCursor(null);
					MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
					msgDialog.setMessage(
							PilzResourceManager.instance().getResourceString("MESSAGE_READ_ACCESS"));
					msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
					msgDialog.open();
				} else if (!_file.canWrite()) {
					if (createdFile) {
						_file.delete();
					}
					this._dialog.setCursor(null);
					MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
					msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_WRITE_ACCESS"));
					
					msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
					msgDialog.open();
				} else {
					// The cursor is cleared before the prompt, since executeUpload returns at once
					// while the prompt opens later.
					this._dialog.setCursor(null);
					executeUpload();
				}
			} else {
				this._dialog.setCursor(null);
				executeUpload();
			}

	}



}
