package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;

import java.io.File;

/**
 * This class is called to handle the uploading of a project from the
 * Pilz card to the IDE in a separate thread, so that the progress
 * dialog can be updated meanwhile.
 */
public class UploadThread extends Thread
{
    private boolean          downloading;

    private String           connected;
    
    private String           fileName;

    private File             file;
    
    private String           strFile;

    private int              min;

    private int              max;

    private ProgressDialog   _progressDialog;

    /**
     * @param progressDialog Progress dialog showing the upload state
     */
    public UploadThread(ProgressDialog progressDialog)
    {
        _progressDialog = progressDialog;
        // The thread starts itself, so callers only construct it; the dialog must already exist
        // because run() updates its label.
        start();
    }

    /**
     * Method called automatically called as part of the start() method.
     * Handles the control of the uploading process.
     */
    public void run()
    {
        uploadProject();
    }

    /**
     *  Called from the run() method. Checks the connection to the card
     *  and then uploads the project through the CommsController.
     */
    public void uploadProject()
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
            // Only an exactly empty reply counts as connected; a reply of whitespace is not
            // trimmed and counts as an error.
            if ("".equals(connected))
            {
                StateChanger.getInstance().setConnected(true);
            }
            else
            {
                NetworkController.getSingletonInstance().uploadConnectionError();
            }
        }
        catch (Exception ex)
        {
            // connected stays null here, so the project upload below is skipped and only the
            // connection error is reported.
            NetworkController.getSingletonInstance().uploadConnectionError();
            ex.printStackTrace();
        }

        // Upload the project
        if ("".equals(connected))
        {
            try
            {
                // The label changes to the uploading text only after a successful check; a failed
                // check leaves the connecting text shown.
                _progressDialog.setLabel(PilzResourceManager.instance().getResourceString(
                		"PROGRESS_DIALOG_UPLOADING_LABEL"));
                
                CommsController.getInstance().uploadProject();
                
                // Completion is reported only when uploadProject() returns without throwing.
                NetworkController.getSingletonInstance().uploadComplete();
            }
            catch (Exception ex)
            {
                // Has to check to see if Dynamic Data is currently running, and if so will stop it.
                if (PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() == true)
                {
                    PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
                } 
                    
                // Any failure during the upload marks the card disconnected, even though the
                // connection check passed.
                StateChanger.getInstance().setConnected(false);
                NetworkController.getSingletonInstance().uploadError();
                ex.printStackTrace();
            }
        }
    }
}
