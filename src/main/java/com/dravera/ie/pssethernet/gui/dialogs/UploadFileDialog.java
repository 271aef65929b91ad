/*
 * An SWT dialog for choosing a local file into which an upload is written, and for starting that
 * upload through the NetworkController singleton. The OK action builds _file from the path text
 * field. executeUpload then either posts an overwrite prompt or posts upload() straight away, in
 * both cases through Display.asyncExec. upload() creates a ProgressDialog on the UI thread and
 * hands the path and _fileType to the controller, which starts an upload thread with that progress
 * dialog. finishUpload, uploadError and ConnectionError share _progressDialog and _file. Each
 * shuts the progress dialog down and reports the outcome in a message box posted with asyncExec.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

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
 * <code>UploadFileDialog</code> is responsible for the creation
 * of the UploadFileDialog
 *
 */

public class UploadFileDialog extends BaseDialog {
    private PilzText _addr;
    private Text _addrTextField;
    private Text _pathTextField;
    private int _fileType;
    private ProgressDialog _progressDialog;
    private File _file;
    /**
     * Read by ConnectionError and uploadError to decide whether _file is deleted after a failure;
     * processOKAction resets it to false on every OK click.
     */
    boolean createdFile = false;
    private MessageBox confirmDialog;
    private MessageBox connectionFailedDialog;
    private MessageBox uploadCompleteDialog;
    private MessageBox uploadFailedDialog;
    private MessageBox fileAlreadyExistsDialog;
    /**
     * Java runs field initialisers after super() returns, so _dialog is read here once the
     * BaseDialog constructor has finished; this cursor is released in dispose().
     */
    private Cursor waitCursor = new Cursor(_dialog.getDisplay(), SWT.CURSOR_WAIT);

    /**
     * Constructs an input dialog that is used to enter the filename for the local file
     * to upload from an STC.
     *
     *
     * @param parent Shell which will be the parent of the dialog
     * @param fileType Keeps track of type of file being uploaded
     * @param helpTag Tag used for help links
     * @param helpLocation Context help location
     * @param title String shown as the dialog title.
     */
    public UploadFileDialog(Shell parent, int fileType, String helpTag, String helpLocation, String title) {
        super(parent,43104,title,(short) SWT.NONE,true, helpTag, helpLocation);
        // _fileType is stored before open() so the browse listener can read it as soon as the
        // dialog is usable.
        _fileType = fileType;
        open();
    }

    /**
     * Creates the dialogs Composite
     *
     * @return Composite
     *
     */

    public Composite createInputPane() {

        Composite mainPanel = new Composite(getShell(), SWT.NONE);
        // Set the grid layout:
        GridLayout gridLayout = new GridLayout();
        mainPanel.setLayout(gridLayout);
        // Set the grid data values:
        GridData data = new GridData();
        // The four columns give one row: the label in column one, the text field spanning columns
        // two and three (horizontalSpan 2 below), and the browse button in column four.
        gridLayout.numColumns = 4;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        gridLayout.marginHeight = 6;
        gridLayout.marginWidth = 6;

        data = new GridData();
        // The file path label:
        Label filePath = new Label(mainPanel, SWT.NONE);
        
        String strFilePath = PilzResourceManager.instance().getResourceString("UPLOAD_LABEL_FILE_PATH");
        filePath.setText(strFilePath);
        filePath.setLayoutData(data);

        // The file path text field:
        _addr = new PilzText(getShell(),mainPanel, SWT.BORDER,"HELPTAG_UPLOAD_ADDR_TEXT","HELPLOCATION_UPLOAD_ADDR_TEXT");
        _pathTextField = (Text) _addr.getControl();
        // Caps the typed or browsed path at 400 characters.
        _pathTextField.setTextLimit(400);
        _pathTextField.setEnabled(true);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        // The field starts at a preferred width of 130 pixels and, with grabExcessHorizontalSpace,
        // widens to take any spare width in the row.
        data.widthHint = 130;
        _pathTextField.setLayoutData(data);

        // The browse button:
        PilzButton browse = new PilzButton(getShell(),mainPanel, SWT.NONE,"HELPTAG_UPLOAD_BROWSE_BUTTON","HELPLOCATION_UPLOAD_BROWSE_BUTTON");
        Button browseBtn = (Button)browse.getControl();
        browseBtn.setText(PilzResourceManager.instance().getResourceString("UPLOAD_BUTTON_BROWSE"));
        setButtonLayoutData(browseBtn);
        // The listener keeps a reference to this dialog so it can read _fileType and write the
        // chosen path into _pathTextField.
        browseBtn.addSelectionListener(new browseButtonSelectionAdapter(this));

        return mainPanel;
    }

    /**
     * An <code>Button</code> SelectionAdapter for the scan button of the Upload Panel
     * 
     */
    private static class scanButtonSelectionAdapter extends SelectionAdapter {
    	
    	/**
    	 * The parent UploadFileDialog 
    	 */
        private final UploadFileDialog uploadDialog;
        
        /**
         * Creates a new SelectionAdapter for the scan button
         * 
         * @param uploadDialog the parent UploadFileDialog
         */
        private scanButtonSelectionAdapter(UploadFileDialog uploadDialog) {
            super();
            this.uploadDialog = uploadDialog;
        }

        /**
         * Causes the UploadFileDialog to scan the network
         */
        public void widgetSelected(SelectionEvent e) {
            // Scanning is handed to scanNetwork with this dialog's own shell as the parent.
            uploadDialog.scanNetwork(uploadDialog.getShell());
        }
    }
    
    /**
     * A static nested class holding an explicit reference to the dialog; it is the selection
     * handler registered on the browse button.
     */
    private static class browseButtonSelectionAdapter extends SelectionAdapter {
    	
    	/**
    	 * The parent UploadFileDialog 
    	 */
        private final UploadFileDialog uploadDialog;
        
        /**
         * Creates a new SelectionAdapter for the browse button
         * 
         * @param uploadDialog the parent UploadFileDialog
         */
        private browseButtonSelectionAdapter(UploadFileDialog uploadDialog) {
            super();
            this.uploadDialog = uploadDialog;
        }
        
        /**
         * Opens the dialogue to enter the path and the name of the
         * file to upload.
         */
        public void widgetSelected(SelectionEvent e){
            // SWT.SAVE lets the user name a file that does not exist yet, which is what
            // executeUpload expects for a new upload target.
            FileDialog dialog = new FileDialog(uploadDialog.getShell().getShell(), SWT.SAVE);
            // File types 20 and 21 are saved as log files, all others as text files
            if((uploadDialog._fileType != 20)&&(uploadDialog._fileType != 21)){
                dialog.setFilterNames(new String[]{PilzResourceManager.instance().getResourceString("ERROR_STACK_LOG_FILE") + "(*.txt)"});
                dialog.setFilterExtensions(new String[] { "*.txt" });
            }else{
                dialog.setFilterNames(new String[]{PilzResourceManager.instance().getResourceString("GENERAL_LOG_FILE") + "/" + 
                        PilzResourceManager.instance().getResourceString("PSS_ETHERNET_LOGFILE") + "(*.log)"});
                dialog.setFilterExtensions(new String[] { "*.log" });           
            }
            dialog.setText(PilzResourceManager.instance().getResourceString("SAVE_AS"));
            
            // open() returns null on cancel, so the text field keeps its previous path in that
            // case.
            String filePath = dialog.open();
            if(filePath != null){
                uploadDialog._pathTextField.setText(filePath);
            }
        }
	}

    public void scanNetwork(Shell parent) {
        // The controller receives this dialog as well as the parent shell.
        NetworkController.getSingletonInstance().scanNetwork(parent,this);
    }
    
    public void openConfirmDialog(){
        // Queues upload() on the UI thread and returns at once; no prompt is shown on this path.
        getShell().getDisplay().asyncExec(new Runnable(){
            public void run(){
                upload();
            }
        });
    }

    public void openFileAlreadyExistsDialog(){
        getShell().getDisplay().asyncExec(new Runnable(){
            public void run(){
                // PRIMARY_MODAL blocks input to the parent while the question is open; the YES or
                // NO result is passed straight to checkOverWriteSelection.
                fileAlreadyExistsDialog = new MessageBox(getShell(),SWT.YES |
                        SWT.NO | SWT.ICON_WARNING | SWT.PRIMARY_MODAL);
                fileAlreadyExistsDialog.setMessage(PilzResourceManager.instance().getResourceString("CONFIRM_FILE_OVERWRITE_MESSAGE"));
                fileAlreadyExistsDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                checkOverWriteSelection(fileAlreadyExistsDialog.open());
            }
        });
    }

    public void checkConfirmSelection(int result){
        //Starting to upload to the bus coupler device:
        switch(result){
            case SWT.YES:
                try{
                    // createNewFile returns false if the file already exists; an IOException is
                    // only printed, and upload() still runs afterwards.
                    _file.createNewFile();
                }catch(IOException io){
                    io.printStackTrace();
                }
                upload();
                break;
            case SWT.NO:
                // Choosing NO clears any wait cursor and starts no upload, so the user can edit
                // the path and try again.
                _dialog.setCursor(null);
                break;
		}
    }

    public void checkOverWriteSelection(int result){
         //Starting to upload to the bus coupler device:
        switch(result){
            case SWT.YES:
                // The existing file is removed before upload() starts; the boolean result of
                // delete() is not checked.
                _file.delete();
                upload();
                break;
            case SWT.NO:
                _dialog.setCursor(null);
                
                break;
		}
    }

    public void upload(){
        System.out.println("<Upload.java> : getShell().getDisplay() : "+getShell().getDisplay());

        // This is done so that the progress dialog is created in the SWT thread:
        getShell().getDisplay().syncExec(new Runnable() {
            public void run(){
                _progressDialog = new ProgressDialog(getShell(),10);
            }
        });

        // The path is taken again from the text field rather than from _file, and it is given to
        // the controller before the upload thread is created.
        NetworkController.getSingletonInstance().setFileLocation(_pathTextField.getText());
        NetworkController.getSingletonInstance().createUploadFileThread(_progressDialog,_fileType);
    }

    public void executeUpload(){
        System.out.println("<In executeUpload>");
        // For example, if the chosen path already names a file the user is asked about
        // overwriting; otherwise upload() is queued straight away.
        if(_file.exists()){
            try{
                // Display.asyncExec throws an SWTException once the display is disposed; that case
                // is only printed here.
                openFileAlreadyExistsDialog();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }else{
            try{
                openConfirmDialog();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public void highlightTextField(int result){
        switch(result){
            case SWT.OK:
                _addrTextField.setFocus();
                _addrTextField.selectAll();
                break;
		}
    }

    protected void setButtonLayoutData(Button button) {
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.heightHint = 23;
        int widthHint = 75;
        // The button is at least 75 pixels wide, and wider when its text needs more. For example,
        // a computed width of 60 gives 75 and one of 90 gives 90, while the height is fixed at 23.
        data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
        button.setLayoutData(data);
    }

    public void ConnectionError(){
        // The progress dialog is shut down in the calling thread before the retry question is
        // posted to the UI thread.
        if(_progressDialog!=null) _progressDialog.shutdown();
        getShell().getDisplay().asyncExec(new Runnable() {
            public void run(){
                System.out.println("<Upload.java> : Connection Retry Dialog shown in ConnectionError");
                connectionFailedDialog = new MessageBox(getShell(),SWT.RETRY |
                SWT.CANCEL | SWT.ICON_ERROR | SWT.PRIMARY_MODAL);
                connectionFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("CONNECTION_FAILED_MESSAGE"));
                connectionFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                // CANCEL removes _file only when createdFile is set. RETRY calls upload() again,
                // which creates a new ProgressDialog and a new upload thread.
                switch(connectionFailedDialog.open()){
                    case SWT.CANCEL :
                        if(createdFile)
                            _file.delete();
                            break;
                    case SWT.RETRY:
                        upload();
                        break;
                }
            }
        });
    }

    public void uploadError(){
        if(_progressDialog != null){
            _progressDialog.shutdown();
        }

        // The partial file is deleted in the calling thread, before the error box appears.
        if(createdFile)
            _file.delete();

        getShell().getDisplay().asyncExec(new Runnable() {
            public void run(){
                uploadFailedDialog = new MessageBox(getShell(),SWT.OK |
                SWT.ICON_ERROR | SWT.PRIMARY_MODAL);
                uploadFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("UPLOAD_ERROR_MESSAGE"));
                uploadFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                uploadFailedDialog.open();
             }
        });
    }

    public void finishUpload(){

		if(_progressDialog!=null) _progressDialog.shutdown();
        getShell().getDisplay().asyncExec(new Runnable() {
            public void run(){
                uploadCompleteDialog = new MessageBox(getShell(),SWT.OK |
                    SWT.ICON_INFORMATION | SWT.PRIMARY_MODAL);
                uploadCompleteDialog.setMessage(PilzResourceManager.instance().getResourceString("UPLOAD_COMPLETE_MESSAGE"));
                uploadCompleteDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                // OK is the only button, so closing the box with OK disposes this dialog.
                int result = uploadCompleteDialog.open();
                switch(result){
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
    
    public void dispose(){
        // The wait cursor is an operating-system resource not owned by the shell, so it is
        // released here before the shell is disposed.
        waitCursor.dispose();
        getShell().dispose();
    }
    /**
     * Method is called when the user clicks the Cancel Button
     * 
     */
    public void processCancelAction() {
        // Cancel only releases the cursor and the shell; nothing else in this method touches the
        // upload.
        dispose();
    }
    
    /**
     * Method is called when the user clicks the Help Button
     * 
     */
    public void processHelpAction() {
        super.processHelpAction();
    }
    
    /**
     * Method is called when the user clicks the OK Button
     * 
     */
    public void processOKAction() {
    	boolean canCheckFile = true;
    	createdFile = false;
        // The wait cursor is shown while the path is read and turned into a File.
        _dialog.setCursor(waitCursor);

        String fileLocation = _pathTextField.getText();
        // _file is shared with executeUpload, the two check methods and the error handlers, so it
        // must be set before executeUpload runs.
        _file = new File(fileLocation);

        if(_file.exists())
            canCheckFile = true;
        else{
            canCheckFile = false;
        }

            // The cursor is cleared before executeUpload, so the overwrite prompt and the upload
            // start with the normal cursor.
            _dialog.setCursor(null);
            executeUpload();
    	
        
    }
}
