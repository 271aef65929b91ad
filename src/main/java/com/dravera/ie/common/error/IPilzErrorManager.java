package com.dravera.ie.common.error;

import com.dravera.ie.common.util.file.FileChangeListener;

import java.util.Date;
import java.util.Vector;

/**
 * The Pilz Error Manager can be used to handle log files which are created by applications. The main purpose
 * of an error manager is to abstract the details of the physical record file's storage type, and manage the
 * records' properties.
 */
public interface IPilzErrorManager  extends FileChangeListener,
                                            PilzErrorManagerMBean{


    /**
     * The only values setDisplayMode is documented to accept. Zero is not a mode.
     */
    static final int USER_MODE = 1;
    static final int DEVELOPER_MODE = 2;

    /**
     * Values for the order parameters. ORDER_DESCENDING and USER_MODE are both 1, and both are
     * plain ints. Swapping the mode and order arguments of sortRecordsByTimestamp therefore still
     * compiles.
     */
    static final int ORDER_ASCENDING = 0;
    static final int ORDER_DESCENDING = 1;


    /**
     * This is the method which should be called by a client which uses the <code>IPilzErrorManager</code> object.
     *
     * <p>This method loads the queues needed to monitor any log files.</p>
     *
     * @param   none
     * @throws  PilzErrorManagerException  If an input/output error occurs
     */
    public void startup() throws PilzErrorManagerException;



    /**
     * Shuts down this error manager.
     *
     * @param   none
     * @throws  PilzErrorManagerException  If an illegal operation occurs.
     */
    public void shutdown() throws PilzErrorManagerException;
    


    /**
     * Declared to throw PilzErrorManagerException, so adding a file can fail.
     */
    public void addLogFileToFileList(String filename) throws PilzErrorManagerException;
    
    
    /**
     * Declared to throw PilzErrorManagerException, so removing a file can fail.
     */
    public void removeLogFileFromFileList(String filename) throws PilzErrorManagerException;



    /**
     * Sets the current display mode for this Error Handler. This method should be used when displaying
     * errors to users or developers.
     * Valid modes are <code>DEVELOPER_MODE</code> and <code>USER_MODE</code>.
     *
     * @param   mode the display mode to set.
     * @throws  PilzErrorManagerException  if an illegal mode is passed to the method.
     */
   public void setDisplayMode(int mode) throws PilzErrorManagerException;



    /**
     * Retrieves the current display mode for this Error Handler.
     *
     * @param   none
     * @return  the current display mode of the debugger. Will be either <code>DEVELOPER_MODE</code> or
     *          <code>USER_MODE</code>.
     */
    public int getDisplayMode();



   /**
     * Returns a list of every record contained the file which the <code>IPilzErrorManager</code> object has thusfar read.
     *
     * @param   none
     * @return  A <code>Vector</code> which contains all records managed by this object.
     * @throws  PilzErrorManagerException  If an input/output error occurs.
     */
    public Vector getAllRecords() throws PilzErrorManagerException;


    /**
     * Retrieves the requested record.
     *
     * @param    recNum the number of the index whose record you want to retrieve.
     * @return   an <code>ErrorRecord</code> object which represents the requested record
     * @throws   PilzErrorManagerException  If an illegal record number is given.
     */
    public ErrorRecord getRecord(int recNum)  throws PilzErrorManagerException;



//////// SORT DATA - METHODS


    /**
     * Returns a <code>ResultSet</code> which contains all error records with the specified <code>severity</code>.<br>
     *
     * @params  severity - String which represents the severity to sort for.
     * @param   order     - an int specifying the order in which to sort the result set. (Ascending/Descending)
     * @return  a <code>Vector</code> which represents the requested <code>ResultSet</code>.
     * @throws  PilzErrorManagerException   if the severity parameter is illegal.
     */
    public Vector sortRecordsBySeverity(String severity, int order) throws PilzErrorManagerException;



   /**
     * Searches through all errors which occurred before the date specified and returns a new
     * <code>ResultSet</code> containing the results.
     *
     * @params  timestamp - the date which is considered to be the date when an error occurred. The
     *                      <code>ResultSet</code> will contain records which occurred before this date.
     * @param   order     - an int specifying the order in which to sort the result set. (Ascending/Descending)
     * @return  a <code>Vector</code> which represents the requested <code>ResultSet</code>.
     * @throws  PilzErrorManagerException  if an illegal timestamp is passed to the method.
     */
    public Vector sortRecordsByTimestamp(Date timestamp, int order) throws PilzErrorManagerException;



   /**
     * Searches through all errors within the given time span and returns a new
     * <code>ResultSet</code> containing the results.
     *
     * @return  a <code>Vector</code> which represents the requested <code>ResultSet</code>.
     * @throws  PilzErrorManagerException  if an illegal timestamp is passed to the method.
     */
    public Vector sortRecordsByTimestamp(Date startTime, Date endTime, int mode, int order) throws PilzErrorManagerException;



    /**
     * Returns an list of all error records which matches the display mode specified.
     * <p>
     * <p>If a record has an <code>ErrorLevelValue</code> of "Fatal" or "Normal", all errors logged with those
     * respective levels will be returned.</p>
     * <p>If a record has an <code>ErrorLevelValue</code> of "NonFatal", all errors logged with the
     * levels of "NonFatal", "Normal" or "Debug" will be returned.</p>
     * <p>If a record has an <code>ErrorLevelValue</code> of "Debug", all errors logged as "Debug" will
     * be returned.</p>
     *
     * @param   displayMode - the mode which is used to search for the errors.
     * @param   order     - an int specifying the order in which to sort the result set. (Ascending/Descending)
     * @return  a <code>Vector</code> containing all error records mathcing the display mode criteria.
     * @throws  PilzErrorManagerException   If the <code>displayMode</code> parameter is illegal.
     */
    public Vector sortRecordsByMode(int displayMode, int order) throws PilzErrorManagerException;



   /**
     * Searches through all error records and returns a <code>Vector</code> containing all records
     * which contain the passed String within their <code>Error Messages<code>.<br>
     *
     * @params  errorText - which represents the String which will be searched for.
     * @param   order     - an int specifying the order in which to sort the result set. (Ascending/Descending)
     * @return  a <code>Vector</code> containing all the relevant <code>ErrorRecord</code> objects.
     * @throws  PilzErrorManagerException   if the <code>errorText</code> parameter is either <code>null</code>
     *                                      or a zero length String is passed to this method.
     */
   public Vector getRecordsContaining(String errorText, int order) throws PilzErrorManagerException;


//////// MISCELLANEOUS METHODS


    /**
     * Sorts the passed <code>Vector</code> by the <code>Timestamp</code> of all Records
     * contained within the Vector collection. The passed Vector should contain <code>ErrorRecord</code>
     * objects for this method to work.
     * <p>
     * <b>Note:</b> If the passed <code>Vector</code> doesn't contain <code>ErrorRecord</code> objects,
     *              the resulting <code>Vector</code> will also contain these invalid Objects!
     * </p>
     *
     * @param   records a <code>Vector</code> of <code>ErrorRecord</code> objects.
     * @param   order a integer (ORDER_ASCENDING or ORDER_DESCENDING).
     * @return a sorted <code>Vector</code> of <code>ErrorRecord</code> objects.
     */
    public Vector sortRecords(Vector records, int order);


    /**
     * Returns the exact number of <code>ErrorRecord</code> objects that have been initialized by
     * this object.
     *
     * @param  none
     * @return an int which contains the exact number of Error Records managed by this object.
     */
    public int getNumberOfErrorRecords();


    /**
     * Redeclares the FileChangeListener callback. The filename identifies which monitored file
     * changed.
     */
    public void fileChanged(String filename);

	/**
	 * Pauses this thread.
	 */
	public void pause();


	/**
	 * Resumes this thread.
	 */
	public void resume();
	
    
    /**
     * Registers a listener which is notified when a log file has changed.
     *
     * @param    listener an IPilzErrorManagerListener
     */
	public void addErrorRecordListener(IPilzErrorManagerListener listener);
 
    
	/**
	 * Unlike addErrorRecordListener, removal is declared to throw PilzErrorManagerException.
	 */
	public void removeErrorRecordListener(IPilzErrorManagerListener listener)
        throws PilzErrorManagerException;


	/**
	 * Reads log data generated by an application which managed by this object from the beginning of
     * the file specified. All data read is added to the current RecordSet.
	 * <p>
	 * This method is used to read older data from a specified file.
	 * </p>
	 * @param	    filename - a String which contains the filename of the log file to read from.
	 */
	public void readFromBeginningOfFile(String filename);
    

    public Vector getLastResultSet();
    
    
    public void readAllFilesFromBeginning();
}
