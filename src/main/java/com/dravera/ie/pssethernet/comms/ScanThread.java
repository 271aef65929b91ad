package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.networkscan.IONetworkScanner;
import com.dravera.ie.common.communications.networkscan.NetworkScanner;
import com.dravera.ie.pssethernet.gui.dialogs.ScanningDialog;

import java.util.Vector;

/**
 * Thread that handles the network scanning, so that the scan
 * runs separately from the main application thread.
 */
public class ScanThread extends Thread
{
    private boolean             downloading;

    private boolean             connected;

    private boolean             fastScanning;

    private boolean             slowScanning;

    private int                 min;

    private int                 max;

    private IONetworkScanner    _ioNetworkScanner;

    private NetworkScanner      _networkScanner;

    private ScanningDialog      _scanDialog;

    private Vector              _vNetScanner;

    private String              _subNet;

    /**
     * @param scanDialog Progress Dialog
     * @param subNet Sub net entered by the user to scan
     */
    public ScanThread(ScanningDialog scanDialog, String subNet)
    {
        _subNet = subNet;
        _scanDialog = scanDialog;
        // The scan starts as soon as the object is built, so callers must have the dialog ready
        // before constructing it.
        start();
    }

    /**
     * Method called automatically called as part of the start() method.
     * Handles the control of the scanning process.
     */
    public void run()
    {
        scanNetwork();
    }

    /**
     * Called from the run() method. Is the method that actually
     * conducts the scanning. Scans the sub net, reports completion
     * to the NetworkController and shuts down the dialog.
     */
    public void scanNetwork()
    {
        System.out.println("<ScanThread.java> : About to create new NetworkScanner");
        // The scanner uses the same port number that the NetworkController uses for connecting to
        // a card.
        _networkScanner = new NetworkScanner(_subNet, NetworkController.getSingletonInstance().getPortNo());
        System.out.println("<ScanThread.java> : Starting the fast scan");
        // If scanSetUp() throws, neither the completion report nor the dialog shutdown below runs.
        _networkScanner.scanSetUp();
        System.out.println("<ScanThread.java> : Fast scan finished");
        // Completion is reported to the NetworkController before the progress dialog is closed.
        NetworkController.getSingletonInstance().scanComplete();
        _scanDialog.shutdown();
    }

    /**
     * @return Vector of addresses; it is never filled in by this class
     */
    public Vector getIPAddresses()
    {
        return _vNetScanner;
    }

    /**
     * Does nothing; the scan is not stopped.
     */
    public void stopScan()
    {

    }
}
