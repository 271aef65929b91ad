package com.dravera.ie.common.error;

/**
 * Listeners implementing this interface are registered with the <code>IPilzErrorManager</code> object
 * through the <code>addErrorRecordListener</code> method. All classes which are implementing this
 * interface will be notified when the log file has been updated.
 *
 */
public interface IPilzErrorManagerListener {

    /**
     * Call to notify the listener that some log records have been appended to the file.
     */
    public void logFileChanged(String filename); 
}
