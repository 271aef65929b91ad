/*
 * Repeatedly fetches round-trip times for one connection on the PSS and shows them in the online
 * connection properties window. Each pass of the run loop calls poll, which refreshes the shared
 * _connectionRtt field, and then a synchronous UI task reads that field. The loop continues while
 * the stop flag is set and the DYNAMIC_DATA_DISPLAY state is on. When it ends, the properties
 * shell is closed unless already disposed.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.view.OnlineConnectionProperties;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.job.view.OnlineJobProperties;

/**
 * Polls the response times of a connection on the PSS and shows them in the
 * online connection properties.
 */
public class ConnectionResponseTimeRunnable implements Runnable {

    private MainFrame _app;

    private boolean _sleeping = false;

    private boolean _viewingOnlineJobData;

    /**
     * Cleared by stopResponseTimeThread; the loop tests it before each pass, so stopping takes
     * effect after the pass in progress.
     */
    private boolean _viewingOnlineConnectionData = true;

    private JobAndConnectionStatus _status;

    private JobRtt _jobRtt;

    private ConnectionRtt _connectionRtt;

    private TableTreeInfo _jobInfo, _connectionInfo;

    private OnlineJobProperties _onlineJobProperties;

    private OnlineConnectionProperties _onlineConnectionProperties;

    /**
     * Constructor
     */
    
    public ConnectionResponseTimeRunnable(final TableTreeInfo connectionInfo,
        final OnlineConnectionProperties onlineConnectionProperties)
    {
        // The frame's shell supplies the Display used to run updates on the UI thread.
        _app = (MainFrame) MainFrame.getInstance();

        _connectionInfo = connectionInfo;

        _onlineConnectionProperties = onlineConnectionProperties;
    }

    /**
     * Stops the thread
     */

    public void stopResponseTimeThread() {
        _viewingOnlineConnectionData = false;
    }

    /**
     * Polls the connection response times and updates the GUI with them.
     */
    public void run() {
        /* loop until stopped or dynamic data display is switched off */

        while (_viewingOnlineConnectionData &&
            PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY")
            .getState()) {
            
            poll();
            
            // syncExec blocks this thread until the UI task finishes, so poll and the update never
            // touch _connectionRtt at the same time.
            _app.getShell().getDisplay().syncExec(new Runnable(){
                public void run(){                  

                    System.out.println("_connectionRtt is : " + 
                        _connectionRtt);
                        
                    System.out.println(
                        "About to invoke updateGUI for online connection properties");

                    if(_connectionRtt != null) {
                    
                        _onlineConnectionProperties.updateGUI(
                            _connectionRtt);
                            
                    }
                    else {
                        // On the first pass poll skipped the fetch because _connectionRtt was
                        // null, so an all-zero record is shown here; once it is set, later passes
                        // fetch real values.
                        _connectionRtt = new ConnectionRtt();
                        _connectionRtt.setCurrentTime(0);
                        _connectionRtt.setMaxTime(0);
                        _connectionRtt.setMinTime(0);
                          
                        _onlineConnectionProperties.updateGUI(_connectionRtt);   
                    }
                }   
            });
          
        }
        
        // Runs once the loop ends, whether it was stopped by the flag or by dynamic data display
        // being switched off.
        if(!_onlineConnectionProperties.isShellDisposed())
            _onlineConnectionProperties.closeShell();
    }

    /**
     * Polls for new connection response time data
     */

    public void poll() {
        if (_connectionRtt != null) {

            // Replaces the record with fresh times looked up by the connection number of the
            // selected tree entry.
            _connectionRtt = TableTreeController
                .updateConnectionResponseTimes(_connectionInfo.getConnection()
                    .getConnectionNumber());

            System.out.println("<ReponseTimeRunnable> : _connectionRtt"
                + _connectionRtt);
        }
    }

    /**
     * Returns true if the thread is currently sleeping
     */

    public boolean isSleeping() {
        return _sleeping;
    }

}
