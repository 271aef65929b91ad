/*
 * Runs the go-online sequence on its own thread, which starts as soon as the object is built. It
 * points CommsController at the address held by NetworkController and checks the connection, then
 * has NetworkController either go online and finish or report a connection error.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.dialogs.ConnectDialog;

public class ConnectThread extends Thread {

    private ConnectDialog _connectDialog;

    private String connected;

    /**
     * Constructor
     * 
     */
    public ConnectThread(final ConnectDialog connectDialog) {
        _connectDialog = connectDialog;
        // Constructing the object is enough to run goOnline; calling start again would throw
        // IllegalThreadStateException.
        this.start();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        goOnline();
    }

    /**
     * Goes online.
     */
    public void goOnline() {
        try {

            /* First, check that a connection is currently present */

            CommsController.getInstance().setIPAddress(
                PilzResourceManager.instance().getResourceString("HTTP_START")
                    + NetworkController.getSingletonInstance().getIPAddress()
                    + PilzResourceManager.instance().getResourceString("COLON")
                    + NetworkController.getSingletonInstance().getPortNo());

            connected = CommsController.getInstance().checkConnection();

            // A result that is empty after trimming means the PSS answered; any other text ends
            // the attempt with a connection error before goOnline runs.
            if (!connected.trim().equals("")) {
                NetworkController.getSingletonInstance().connectionError();
                return;
            }

            NetworkController.getSingletonInstance().goOnline();
            NetworkController.getSingletonInstance().onlineComplete();

        }
        catch (final Exception e) {

            NetworkController.getSingletonInstance().connectionError();

            e.printStackTrace();
        }

    }

}
