/*
 * Lets the user pick an .exe file, validates it, asks for confirmation and then hands it to the
 * network controller for download and execution, showing progress meanwhile. processOKAction runs
 * the validation, executeDownload and openConfirmDialog post the confirmation, checkSelection and
 * downloadAndExecute create a ProgressDialog and start the network thread. ConnectionError,
 * downloadError and finishDownload are the completion paths. Each of them shuts the progress
 * dialog and posts its message box with asyncExec, so they can be called from a non-UI thread. The
 * chosen file lives in the file field between validation and download, and a Retry reuses it.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.INetworkController;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.swt.gui.BaseDialog;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.io.File;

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

public class DownloadAndExecuteDialog extends BaseDialog
{

    private PilzText _addr;
    private Text _pathTextField;
    private ProgressDialog _progressDialog;
    private Shell _parent;
    private File file;
    private CommonGUIController commonGUIController;
    private MessageBox confirmDialog;
    private MessageBox downloadCompleteDialog;
    private MessageBox downloadFailedDialog;
    private MessageBox connectionFailedDialog;
    /**
     * Created in a field initializer, which runs after the superclass constructor returns, so it
     * relies on _dialog already existing at that point; it is released in dispose.
     */
    private Cursor waitCursor = new Cursor(_dialog.getDisplay(),SWT.CURSOR_WAIT);

    /**
     * The constructor calls open() itself, so creating the object is enough to show the dialog.
     */
    public DownloadAndExecuteDialog(final Shell parent)
    {
        super(parent, 43104,
                PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_DOWNLOAD_AND_EXECUTE"),
                (short) 0, true, PilzResourceManager
                        .instance().getResourceString("HELPTAG_DOWNLOAD_AND_EXECUTE",false),
                PilzResourceManager.instance().getResourceString(
                        "HELPLOCATION_DOWNLOAD_AND_EXECUTE",false));

        open();
    }

    /**
     * Creates the panel for choosing the file to download and execute.
     */
    @Override
    public Composite createInputPane()
    {

        // Create main panel
        Composite mainPanel;
        mainPanel = new Composite(getShell(), SWT.NULL);

        GridLayout gridLayout = new GridLayout();
        mainPanel.setLayout(gridLayout);
        GridData data = new GridData();

        // Four columns: the label, a text field spanning two, and the browse button.
        gridLayout.numColumns = 4;
        gridLayout.horizontalSpacing = 6;
        gridLayout.verticalSpacing = 6;
        gridLayout.marginHeight = 6;
        gridLayout.marginWidth = 6;

        data = new GridData();

        final Label filePath = new Label(mainPanel, SWT.NONE);
        filePath
                .setText(PilzResourceManager
                        .instance()
                        .getResourceString("DOWNLOAD_AND_EXECUTE_LABEL"));
        filePath.setLayoutData(data);

        _addr = new PilzText(getShell(),mainPanel,SWT.BORDER,
                "HELPLOCATION_DOWNLOAD_AND_EXECUTE", "HELPLOCATION_DOWNLOAD_AND_EXECUTE");
        _pathTextField = (Text) _addr.getControl();
        // The path field accepts at most 400 characters and starts empty.
        _pathTextField.setTextLimit(400);
        _pathTextField.setText("");
        _pathTextField.setEnabled(true);

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 2;
        data.widthHint = 130;
        _pathTextField.setLayoutData(data);

        PilzButton browse=new PilzButton(getShell(), mainPanel, SWT.NONE,
                "HELPLOCATION_DOWNLOAD_AND_EXECUTE","HELPLOCATION_DOWNLOAD_AND_EXECUTE");

        Button browseBtn = (Button) browse.getControl();
        browseBtn
                .setText(PilzResourceManager
                        .instance()
                        .getResourceString("DOWNLOAD_AND_EXECUTE_FILE_CHOOSER"));
        setButtonLayoutData(browseBtn);
        // The adapter writes the chosen path back into _pathTextField.
        browseBtn
                .addSelectionListener(new browseButtonSelectionAdapter(this));
        return mainPanel;
    }

    /**
     * Actual download and execute of the selected file happens here.
     */
    public void downloadAndExecute()
    {

        // Uses syncExec so that _progressDialog is guaranteed to be assigned before it is passed
        // to the network thread below, whether this runs on the UI thread (as on Retry) or on
        // another thread.
        getShell().getDisplay().syncExec(new Runnable() {
            @Override
            public void run()
            {
                _progressDialog = new ProgressDialog(getShell(), 9);
            }
        });

        // The network thread receives both the progress dialog and the file chosen in
        // processOKAction, and it is expected to report back through ConnectionError,
        // downloadError or finishDownload.
        final INetworkController networkController = NetworkController
                .getSingletonInstance();
        networkController.createDownloadAndExecuteThread(_progressDialog,
                        file);
    }

    /**
     * Depending on the selected option, decides what action to be taken.
     *
     * @param result
     */
    public void checkSelection(final int result)
    {
        // Only SWT.YES starts the download; answering No leaves this dialog open with its input
        // unchanged.
        switch (result)
        {
        // Download & Execute
        case SWT.YES:
            downloadAndExecute();
            break;
        }
    }

    /**
     * Asks for confirmation before the download & execute.
     */
    public void executeDownload()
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

    /**
     * Opens a dialog to confirm before downloading the file.
     */
    public void openConfirmDialog()
    {

        // Posted with asyncExec, so the confirmation appears after processOKAction has returned;
        // the answer from open() is passed straight to checkSelection.
        getShell().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run()
            {
                confirmDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL
                        | SWT.YES | SWT.NO | SWT.ICON_WARNING);
                confirmDialog
                        .setMessage(PilzResourceManager
                                .instance()
                                .getResourceString(
                                        "MESSAGE_DOWNLOAD_AND_EXECUTE"));
                confirmDialog
                        .setText(PilzResourceManager.instance()
                                .getResourceString("MESSAGE_TITLE"));
                checkSelection(confirmDialog.open());
            }
        });
    }

    /**
     * Sets the layout data of the given button.
     */
    protected void setButtonLayoutData(Button button)
    {

        // Uses the button's natural width with a fixed height of 23, with no minimum width, unlike
        // the message box buttons.
        final GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.heightHint = 23;
        data.widthHint = button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x;
        button.setLayoutData(data);

    }

    /**
     * This is invoked when a connection error occurs and shows whether to
     * download once again or not.
     */
    public void ConnectionError()
    {

        // The progress dialog is shut before the error box is posted, so the two are never shown
        // together.
        if (_progressDialog != null)
        {
            _progressDialog.shutdown();
        }
        getShell().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run()
            {
                connectionFailedDialog = new MessageBox(getShell(),
                        SWT.PRIMARY_MODAL | SWT.RETRY | SWT.CANCEL
                                | SWT.ICON_ERROR);
                connectionFailedDialog
                        .setMessage(PilzResourceManager
                                .instance()
                                .getResourceString(
                                        "CONNECTION_FAILED_MESSAGE"));
                connectionFailedDialog
                        .setText(PilzResourceManager.instance()
                                .getResourceString("MESSAGE_TITLE"));

                switch (connectionFailedDialog.open())
                {
                // Retry restarts the whole download with the same file; Cancel or closing the box
                // does nothing further.
                case SWT.RETRY:
                    downloadAndExecute();
                    break;
                }
            }
        });
    }

    /**
     * This function will be invoked when the download fails
     */
    public void downloadError()
    {

        // Same pattern as ConnectionError, but the error box only offers OK and the dialog stays
        // open.
        if (_progressDialog != null)
            _progressDialog.shutdown();
        getShell().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run()
            {
                downloadFailedDialog = new MessageBox(getShell(), SWT.ICON_ERROR
                        | SWT.OK | SWT.PRIMARY_MODAL);
                downloadFailedDialog.setMessage(PilzResourceManager
                        .instance().getResourceString("DOWNLOAD_ERROR_MESSAGE"));
                downloadFailedDialog.setText(PilzResourceManager.instance()
                        .getResourceString("MESSAGE_TITLE"));
                downloadFailedDialog.open();
            }
        });
    }

    /**
     * After a successful download the completion box is shown, and pressing OK closes this dialog.
     */
    public void finishDownload()
    {
        if (_progressDialog != null)
            _progressDialog.shutdown();

        getShell().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run()
            {
                downloadCompleteDialog = new MessageBox(getShell(), SWT.PRIMARY_MODAL
                        | SWT.OK | SWT.ICON_INFORMATION);
                downloadCompleteDialog.setMessage(PilzResourceManager
                        .instance().getResourceString("DOWNLOAD_COMPLETE_TITLE"));
                downloadCompleteDialog.setText(PilzResourceManager.instance()
                        .getResourceString("MESSAGE_TITLE"));

                switch (downloadCompleteDialog.open())
                {
                case SWT.OK:
                    dispose();
                    break;
                }
            }
        });
    }

    /**
     * Closes the current dialog.
     */
    public void dispose()
    {
        // Frees the wait cursor before disposing the shell, because the cursor is an operating
        // system resource created by this dialog.
        waitCursor.dispose();
        getShell().dispose();
    }

    /**
     * Builds a new File from the current text on each call, which can differ from the file
     * validated in processOKAction if the text was edited since.
     */
    public File getFileToExecute(){
        return new File(_pathTextField.getText());
    }

    private static class browseButtonSelectionAdapter extends SelectionAdapter
    {

        private final DownloadAndExecuteDialog owner;

        private browseButtonSelectionAdapter(DownloadAndExecuteDialog owner)
        {
            this.owner = owner;
        }

        @Override
        public void widgetSelected(final SelectionEvent e)
        {

            // Limits the chooser to *.exe files; if the user cancels, open() returns null and the
            // current path is kept.
            FileDialog dialog = new FileDialog(owner.getShell().getShell(),
                    SWT.OPEN);
            dialog.setFilterNames(new String[] { "Executable(*.exe)" });
            dialog.setFilterExtensions(new String[] { "*.exe" });
            dialog.setText(PilzResourceManager.instance().getResourceString(
                    "OPEN"));
            String filePath = dialog.open();
            if (filePath != null)
            {
                owner._pathTextField.setText(filePath);
            }
        }
    }

    /**
     * Cancel closes the dialog through dispose, which also frees the wait cursor.
     */
    @Override
    public void processCancelAction()
    {
        this.dispose();
    }

    @Override
    public void processHelpAction()
    {
        super.processHelpAction();
    }

    @Override
    public void processOKAction()
    {
        // Shows the wait cursor during the checks, and every branch resets it to the default
        // before any message box opens.
        _dialog.setCursor(waitCursor);
        final String fileLocation = _pathTextField.getText();
        file = new File(fileLocation);
        // The checks run in order: the file must exist, its name must end in ".exe"
        // (case-sensitive, so "TOOL.EXE" is rejected) and it must be readable; the first failure
        // shows its own warning and stops there.
        if (!file.exists())
        {
            _dialog.setCursor(null);
            final MessageBox msgDialog = new MessageBox(this.getShell(),
                    SWT.OK | SWT.ICON_WARNING);
            msgDialog.setMessage(PilzResourceManager.instance()
                    .getResourceString("MESSAGE_FILE_NOT_FOUND"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_TITLE"));
            msgDialog.open();
        }
        else
        {
            if (!file.getName().endsWith(".exe"))
            {
                _dialog.setCursor(null);
                final MessageBox msgDialog = new MessageBox(this.getShell(),
                        SWT.OK | SWT.ICON_WARNING);
                msgDialog.setMessage(PilzResourceManager.instance()
                        .getResourceString("MESSAGE_INVALID_FILE"));
                msgDialog.setText(PilzResourceManager.instance()
                        .getResourceString("MESSAGE_TITLE"));
                msgDialog.open();
            }
            else
            {
                if (!file.canRead())
                {
                    _dialog.setCursor(null);
                    final MessageBox msgDialog = new MessageBox(this.getShell(),
                            SWT.OK | SWT.ICON_WARNING);
                    msgDialog.setMessage(PilzResourceManager.instance()
                            .getResourceString("MESSAGE_READ_ACCESS"));
                    msgDialog.setText(PilzResourceManager.instance()
                            .getResourceString("MESSAGE_TITLE"));
                    msgDialog.open();
                }
                else
                {
                    _dialog.setCursor(null);
                    // Starts the confirmation; the download itself only begins once the user
                    // answers Yes.
                    executeDownload();
                }
            }
        }
    }

}
