package com.dravera.ie.common.util.file;

/**
 * The listener interface for receiving "interesting" file changer
 * events on a file. To "register" to receive a file change event,
 * you must first implement this interface, then starts the
 * FileMonitor thread via the method:
 * 
 * FileMonitor.addFileChangeListener(FileChangeListenerImplmentor instance, filename, pollingInterval);
 * 
 * @see FileMonitor
 * @see FileMonitor#addFileChangeListener 
 */
public interface FileChangeListener {

	/**
	 * A file has changed. A fileChanged call is issued only once for a modification of the 
	 * monitored file.
	 *
	 * @param fileName the file which has changed
	 */
  void fileChanged( String fileName );

}

// end of file
