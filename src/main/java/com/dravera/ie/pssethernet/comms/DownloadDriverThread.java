/*
 * Sends one driver file to the PSS on a thread that the constructor starts. The label shows
 * connecting, and CommsController is pointed at NetworkController's address and asked to check the
 * connection. Only a blank result leads to the driver transfer. Success and failure are reported
 * to NetworkController, with separate callbacks for connection problems and transfer problems, and
 * StateChanger's connected flag is kept in step. A completed transfer marks the project unsaved.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;

import java.io.File;

public class DownloadDriverThread extends Thread {

    private ProgressDialog _progressDialog;

    private File _driver;
    
    private String connected;
    
    /**
     * Constructor
     * 
     */
    public DownloadDriverThread(final ProgressDialog progressDialog,
        File driver)
    {
        _progressDialog = progressDialog;

        _driver = driver;

        // The fields are set before start, so downloadDriver sees both.
        this.start();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        downloadDriver();
    }

    /**
     * Downloads the driver to the PSS
     */
    public void downloadDriver() {

        _progressDialog.setLabel(PilzResourceManager.instance().getResourceString(
            "PROGRESS_DIALOG_CONNECTING_LABEL"));
            
        // The name passed to driverDownload is only the file's last path component.
        String driverName = _driver.getName(); 

        // The address joins the HTTP_START resource, IP address, COLON resource and port number.
        // An exception here or in checkConnection is reported as a connection error and ends the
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

            // Set as soon as checkConnection returns, before its result is looked at; a non-blank
            // result is reverted to false in the else branch.
            StateChanger.getInstance().setConnected(true);

        }
        catch (final Exception e) {

            NetworkController.getSingletonInstance()
                .downloadDriverConnectionError();

            e.printStackTrace();

            StateChanger.getInstance().setConnected(false);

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
                            
                System.out.println("DownloadThread : About to download driver  "
                    + _driver);

                CommsController
                    .getInstance()
                    .driverDownload(
                        driverName,
                        _driver);

                NetworkController.getSingletonInstance()
                    .downloadDriverComplete();

                MainFrame instance = (MainFrame) MainFrame.getInstance();
                instance.setSaved(false);

            }
            catch (final Exception e) {

                /*
                 * Didn't download the driver. Let the state manager know about it:
                 */

                StateChanger.getInstance().setConnected(false);

                // Transfer failures use downloadDriverError, while failed connection checks use
                // downloadDriverConnectionError, so NetworkController can tell the two apart.
                NetworkController.getSingletonInstance().downloadDriverError();

                e.printStackTrace();
            }
        }
        else {

            /*
             * An error occurred connecting to the PSS so let state manager know about it.
             * It will set the Connected state based on this.
             */

            StateChanger.getInstance().setConnected(false);

            NetworkController.getSingletonInstance().downloadDriverConnectionError();

            System.out.println("connected.trim().equals : " + connected.trim()
                + " not downloading the driver");
        }
    }

}
