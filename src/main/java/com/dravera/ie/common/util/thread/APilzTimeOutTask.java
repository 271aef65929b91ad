/*
 * Base for a one-shot task that runs on its own named thread. createAndRunThread starts run, which
 * calls the subclass's execute once and then drops the thread reference. A TimeOut must set itself
 * as owner before execute calls taskComplete, because that call is passed on to it. shutdown
 * clears the active flag and interrupts the thread.
 */
package com.dravera.ie.common.util.thread;

public abstract class APilzTimeOutTask implements Runnable {
    private boolean _threadActive = true;
    private Thread _threadOwner;
    private String _taskName;
    private TimeOut _taskOwner;

    protected abstract void execute();

    protected void taskComplete() {
        _taskOwner.taskComplete();
    }

    public APilzTimeOutTask(String taskName) {
        super();
        _taskName = taskName;
    }

    public void shutdown() {
        _threadActive = false;
        if (_threadOwner != null) {
            _threadOwner.interrupt();
        }
    }

    public void createAndRunThread() {
        // While a thread reference is held, a second call does nothing. Once cleanup has cleared
        // the reference, the task can be started again.
        if (_threadOwner == null) {
            _threadOwner = new Thread(this, _taskName);
            _threadActive = true;
            _threadOwner.start();
        }
    }

    public void run() {
        long timeStart = 0;
        long timeEnd = 0;
        timeStart = System.currentTimeMillis();
        System.out.println(_taskName + " start time = " + timeStart);
        // The body runs at most once, because the flag is cleared after execute.
        while (_threadActive == true) {
            execute();
            cleanup();
            _threadActive = false;
        }
        timeEnd = System.currentTimeMillis();
        System.out.println(_taskName + " end time = " + timeEnd);
    }

    private void cleanup() {
        _threadOwner = null;
    }

    TimeOut get_taskOwner() {
        return _taskOwner;
    }

    void set_taskOwner(TimeOut taskOwner) {
        this._taskOwner = taskOwner;
    }

    String get_taskName() {
        return _taskName;
    }
}
