/*
 * Uploads a file of a given type to the card on a separate thread, started as soon as the thread
 * is constructed, so the progress dialog can update meanwhile. The card address is built from
 * resource strings plus the NetworkController IP address and port, and then the connection is
 * checked; an empty result string counts as connected. Only then is the file uploaded, with
 * success or failure reported back to NetworkController and the dialog label changed between
 * stages.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;

import java.io.File;

public class UploadFileThread extends Thread
{
    private boolean          downloading;

    private String           connected;
    
    private String           fileName;

    private File             file;
    
    private String           strFile;

    private int              min;

    private int              max;

    private ProgressDialog   _progressDialog;
    
    private int              _fileType;

    public UploadFileThread(ProgressDialog progressDialog, int fileType)
    {
        _progressDialog = progressDialog;
        _fileType = fileType;
        // Both fields are set before start(), since run() reads them on the new thread.
        start();
    }

    public void run()
    {
        uploadFile();
    }

    public void uploadFile()
    {
        _progressDialog.setLabel(PilzResourceManager.instance().getResourceString("PROGRESS_DIALOG_CONNECTING_LABEL"));

        // Checks the connection
        try
        {
            CommsController.getInstance().setIPAddress(
                    new StringBuffer().append(PilzResourceManager.instance().getResourceString("HTTP_START")).append(
                            NetworkController.getSingletonInstance().getIPAddress()).append(
                            PilzResourceManager.instance().getResourceString("COLON")).append(NetworkController.getSingletonInstance()
                            .getPortNo()).toString());

            connected = CommsController.getInstance().checkConnection();
            // A non-empty result skips the upload below, and so does an exception that leaves the
            // field null, because "".equals(null) is false.
            if ("".equals(connected))
            {
                StateChanger.getInstance().setConnected(true);
            }
            else
            {
                NetworkController.getSingletonInstance().uploadFileConnectionError();
            }
        }
        catch (Exception ex)
        {
            NetworkController.getSingletonInstance().uploadFileConnectionError();
            ex.printStackTrace();
        }

        // Upload a file
        if ("".equals(connected))

        {
            try
            {
                _progressDialog.setLabel(PilzResourceManager.instance().getResourceString(
                        "PROGRESS_DIALOG_UPLOADING_LABEL"));
                
                // The file type given to the constructor is passed through unchanged.
                CommsController.getInstance().uploadFile(_fileType);
                
                NetworkController.getSingletonInstance().uploadFileComplete();
            }
            catch (Exception ex)
            {
                // A failed upload clears the connected state set above.
                StateChanger.getInstance().setConnected(false);
                NetworkController.getSingletonInstance().uploadFileError();
                ex.printStackTrace();
            }
        }
    }
}
