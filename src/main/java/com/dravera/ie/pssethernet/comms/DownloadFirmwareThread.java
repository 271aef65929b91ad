/*
 * Sends a single firmware file to the PSS on a thread that the constructor starts. The dialog
 * label shows connecting while CommsController is pointed at NetworkController's address and
 * checks the connection. A blank result moves on to the firmware transfer. Connection problems and
 * transfer problems go to separate NetworkController callbacks, StateChanger's connected flag
 * follows the outcome, and a completed transfer marks the project unsaved.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;

import java.io.File;

public class DownloadFirmwareThread extends Thread {

    private ProgressDialog _progressDialog;

    private File _firmware;
    
    private String connected;
    
    /**
     * Constructor
     * 
     */
    public DownloadFirmwareThread(final ProgressDialog progressDialog,
        File firmware)
    {
        _progressDialog = progressDialog;

        _firmware = firmware;

        // Fields are assigned before start, so downloadFirmware sees them.
        this.start();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        downloadFirmware();
    }

    /**
     * Downloads the firmware to the PSS
     */
    public void downloadFirmware() {

        _progressDialog.setLabel(PilzResourceManager.instance().getResourceString(
            "PROGRESS_DIALOG_CONNECTING_LABEL"));
            
        // Only the file's last path component is passed as the firmware name.
        String firmwareName = _firmware.getName(); 

        // The address joins the HTTP_START resource, IP address, COLON resource and port number.
        // An exception here reports a connection error, clears the connected state and ends the
        // thread.
        try {

            /* First, check that a connection is currently present */

            CommsController
                .getInstance()
                .setIPAddress(
                    PilzResourceManager.instance().getResourceString("HTTP_START")
                
                    + NetworkController.getSingletonInstance().getIPAddress()
                    
                    + PilzResourceManager.instance().getResourceString(
                        "COLON")
                    
                    + NetworkController.getSingletonInstance().getPortNo());


            connected = CommsController.getInstance().checkConnection();

            // Set as soon as checkConnection returns; the else branch below sets it back to false
            // when the result is not blank.
            StateChanger.getInstance().setConnected(true);

        }
        catch (final Exception e) {

            NetworkController.getSingletonInstance()
                .downloadFirmwareConnectionError();

            StateChanger.getInstance().setConnected(false);

            e.printStackTrace();

            return;
        }

        // Empty after trimming means the PSS is reachable.
        if (connected.trim().equals("")) {

            try {

                /* If we got to here, there is a connection present */

                _progressDialog
                    .setLabel(PilzResourceManager
                        .instance()
                        .getResourceString(
                            "PROGRESS_DIALOG_DOWNLOADING_LABEL"));
                            
                System.out.println("DownloadThread : About to download firmware  "
                    + _firmware);

                // If this throws, completion and the unsaved marking are skipped and the catch
                // reports downloadFirmwareError instead.
                CommsController
                    .getInstance()
                    .firmwareDownload(
                        firmwareName,
                        _firmware);

                NetworkController.getSingletonInstance()
                    .downloadFirmwareComplete();

                MainFrame instance = (MainFrame) MainFrame.getInstance();
                instance.setSaved(false);

            }
            catch (final Exception e) {

                /*
                 * Didn't download the firmware. Let the state manager know about it:
                 */

                StateChanger.getInstance().setConnected(false);

                NetworkController.getSingletonInstance().downloadFirmwareError();

                e.printStackTrace();
            }
        }
        else {

            /*
             * An error occurred connecting to the PSS so let state manager know about it.
             * It will set the Connected state based on this.
             */

            StateChanger.getInstance().setConnected(false);

            NetworkController.getSingletonInstance().downloadFirmwareConnectionError();

            System.out.println("connected.trim().equals : " + connected.trim()
                + " not downloading the firmware");
        }
    }

}
