package com.dravera.ie.common.util.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The FileMonitor is a singleton class which allows other classes to
 * register for notification of file changes. Facilitates two processes:
 * 
 *     -Invokes the FileMonitorTask every pollingPeriod milliseconds.
 *     -Fires file change events to the FileChangedListeners
 *      if it is determined the monitored file has changed
 * 
 * Every time a new FileChangeListener is added, a new task is
 * scheduled on the shared Timer thread. Thus, you can have multiple
 * files being monitored concurrently.
 * 
 * Additionally, you can register multiple FileChangeListeners
 * for only one file.
 * 
 * @see FileChangeListener
 */
public class FileMonitor {

  private static final FileMonitor INSTANCE = new FileMonitor();

  public static FileMonitor getInstance() {
      return INSTANCE;
  }

  private Timer timer;
  private Hashtable timerEntries;  

  /**
   * The Timer runs as a daemon thread, so it does not keep the JVM alive. All tasks share this one
   * thread, so a slow listener delays every other file.
   */
  protected FileMonitor() {
      
      // Create a Timer thread.
      timer=new Timer(true);
      // Hashtable holding the FileChangedListeners.
      timerEntries=new Hashtable();
  }

  /**
   * Any earlier task for the same file and listener is cancelled first, so that pair is polled
   * only once. The key joins the name and hash, e.g. "a.xml" with hash 42 gives "a.xml42".
   */
  public void addFileChangeListener( FileChangeListener listener, String fileName, long pollingPeriod )  throws FileNotFoundException {
      removeFileChangeListener( listener, fileName );
      FileMonitorTask timerTask = new FileMonitorTask( this, listener, fileName );
      // Register it to be polled every pollingPeriod milliseconds
      timerEntries.put(fileName+listener.hashCode(), timerTask);
      // The first check runs one pollingPeriod after registration. Timer rejects a period of zero
      // or less with IllegalArgumentException.
      timer.schedule(timerTask, pollingPeriod, pollingPeriod);
  }

  /**
   * Remove a file change listener from the FileMonitor. The file is also removed
   * from being monitored.
   *
   * @param listener the file change listener to remove
   * @param fileName the filename to try to match with the key Hashtable
   */
  public void removeFileChangeListener(FileChangeListener listener, String fileName) {
      FileMonitorTask timerTask = (FileMonitorTask)timerEntries.remove(fileName+listener.hashCode());
      if (timerTask != null)
          timerTask.cancel();
  }

  /**
   * Fires a file change event to the listener.
   *
   * @param listener the file change listener
   * @param fileName the name of the file which has changed
   */
  protected void fireFileChangeEvent(FileChangeListener listener, String fileName) {
      // Runs on the Timer thread. An exception thrown here ends that thread and stops polling for
      // every file.
      listener.fileChanged(fileName);
  }

  /**
   * Task which polls last modified timestamp for a monitored file.
   */
  static class FileMonitorTask extends TimerTask {

      FileChangeListener listener;
      String fileName;
      File monitoredFile;
      long lastModified;
      private final FileMonitor monitor;


      /**
       * Initializes this task.
       *
       * @param monitor the FileMonitor which fires the change events
       * @param listener the FileChangeListener implementor
       * @param fileName the filename to monitor
       * @throws FileNotFoundException if the filename cannot be found in the classpath
       */
      public FileMonitorTask( final FileMonitor monitor, final FileChangeListener listener, final String fileName ) throws FileNotFoundException {
          this.monitor = monitor;
    	  this.listener = listener;
          this.fileName = fileName;
          lastModified = 0L;
          monitoredFile = new File( fileName );

          if ( !monitoredFile.exists() ) {
              // Falls back to the listener's class path. Only a file: URL gives a path that exists
              // on disk; otherwise the first run cancels the task.
              URL fileURL = listener.getClass().getClassLoader().getResource( fileName );
              if( fileURL == null )
                  throw new FileNotFoundException( "File Not Found: " + fileName );

              monitoredFile = new File( fileURL.getFile() );
          }

          // The current timestamp is the baseline, so the file as it is now never raises an event.
          lastModified = monitoredFile.lastModified();
      }

      /**
       * Calls "fileChanged()" method of the FileChangeListener instance
       * if a change is detected in the monitored file.
       *
       * Stops polling if the monitored file is not found.
       */
      public void run() throws PilzFileMonitorException {
          if ( monitoredFile.exists() ) {
              long lastModified = monitoredFile.lastModified();
              // Any difference counts, including an older timestamp. Several writes within one
              // period give a single event.
              if ( lastModified != this.lastModified ) {
                  this.lastModified = lastModified;
                  monitor.fireFileChangeEvent( listener, fileName );
              }
          } else {
            // The task stops for good, but its entry stays in timerEntries until it is removed or
            // re-added.
            cancel();
          }
      }

  }

}

// end of file
