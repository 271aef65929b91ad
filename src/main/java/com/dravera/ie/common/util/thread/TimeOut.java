/*
 * Runs a task on its own thread and blocks the caller until the task reports completion or a time
 * limit passes. The constructor links the task back to this owner. executeTask starts the thread
 * and waits on a shared monitor object, and taskComplete notifies that monitor to end the wait. If
 * the measured wait exceeds the limit, the task is shut down and a timeout exception naming it is
 * thrown.
 */
package com.dravera.ie.common.util.thread;

import com.dravera.ie.common.exceptions.APilzException;

public class TimeOut {

    private boolean _taskStarted;
    private Object _taskComplete;
    private long _timeOut;
    private APilzTimeOutTask _theTaskToExecute;

    public TimeOut(APilzTimeOutTask theTaskToExecute, long timeOut) {
        super();
        _theTaskToExecute = theTaskToExecute;
        _timeOut = timeOut;
        theTaskToExecute.set_taskOwner(this);
        _taskComplete = new Object();
    }

    public void executeTask()
            throws PilzTimeOutException {
        long sysTimeStart = 0;
        long sysTimeEnd = 0;

        PilzTimeOutException ex = null;
        if (!_taskStarted) {
            // The thread starts inside the lock, so a completion notify cannot slip in before wait
            // begins, because taskComplete must take the same monitor.
            synchronized (_taskComplete) {
                _theTaskToExecute.createAndRunThread();
                sysTimeStart = System.currentTimeMillis();
                System.out.println("Task wait starting at " + sysTimeStart);
                try {
                    // A limit of 0 waits until notified.
                    _taskComplete.wait(_timeOut);
                } catch (Exception exInterrupted) {
                    System.out.println("executeTask() for " +
                            _theTaskToExecute.get_taskName() +
                            " has been interrupted!");
                }
            }
            sysTimeEnd = System.currentTimeMillis();
            System.out.println("Task wait ended at " + sysTimeEnd);
            // Elapsed time, not how wait returned, decides the timeout. With _timeOut 500, a wait
            // of 501 ms times out and one of 500 ms does not.
            if ((sysTimeEnd - sysTimeStart) > _timeOut) {
                _theTaskToExecute.shutdown();
                // Throw PilzTimeOutException
                ex = new PilzTimeOutException(this);
                ex.setLogToFile(true);
                ex.setContext(_theTaskToExecute.get_taskName());
                _theTaskToExecute = null;
                throw ex;
            }
        }
    }

    void taskComplete() {
        synchronized (_taskComplete) {
            _taskComplete.notifyAll();
        }
    }

    public static class PilzTimeOutException extends APilzException {

        private String _taskName;
        private final TimeOut owner;

        PilzTimeOutException(TimeOut owner) {
            super();
            this.owner = owner;
            _taskName = owner._theTaskToExecute.get_taskName();
        }

        public String toString() {
            return "The task : " +
                    _taskName +
                    " could not be completed in " + owner._timeOut +
                    " milliseconds";
        }
    }
}
