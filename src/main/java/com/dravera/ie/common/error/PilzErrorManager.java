package com.dravera.ie.common.error;

import com.dravera.ie.common.runtime.APilzActiveComponent;
import com.dravera.ie.common.util.file.FileMonitor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.Vector;

/**
 * A centralized error console containing error messages -
 * both developer level and user level as specified by the user from an XML log/error
 * file. It reads error messages from these files and displays them in a standard
 * and well defined format. A single instance is handed out by the 
 * PilzErrorManagerFactory. It extends APilzActiveComponent.
 * 
 */
public class PilzErrorManager extends APilzActiveComponent implements IPilzErrorManager, PilzErrorManagerMBean
{
	
	/** A vector of listeners who wish to be notified of new error messages */
	private Vector _listeners; 
	
	/** The format is either in the developer format or the user friendly format*/
	private int _displayMode; 
	
	/** Variable to determine whether or not this PilzErrorManager is paused*/
	private boolean _paused; 
	
	/** A list containing all of the error message log files */ 
	private Vector _logFileList;
	
	/** An instance of a FileMonitor which must be used for file polling */
	private FileMonitor _monitor = FileMonitor.getInstance();
	/** The interval between file polling */
	private static final long INTERVAL_TO_CHECK_FILE = 2000;
		
	/** A list which stores the list of sorted error records */ 
	private Vector _sortedList; 
	
	/** A list which stores all of the error records read in from all of the error record log files */
	private Vector _allErrorRecords; 
	
	/** A list which stores the results of the most recent search */
    private Vector _lastSearchResults; 
        
    /**
     * SEARCH_ALL - search the entire error record
     * SEARCH_BY_MODE - search just the User or Developer portion of the error record
     * SEARCH_BY_SEVERITY - search according to severity
     * SEARCH_BY_TIMESTAMP - search according to timestamp
     */
    private static final int SEARCH_ALL = 0;
    private static final int SEARCH_BY_MODE = 1;
    private static final int SEARCH_BY_SEVERITY = 2;
    private static final int SEARCH_BY_TIMESTAMP = 3;
     
	/**
	 * Starts with no managed files and no listeners, in developer display mode (2).
	 */
	public PilzErrorManager()
	{
		super("Pilz Error Manager");
		_paused = false; // by default, the PEM is not paused
		_logFileList = new Vector();
		_listeners = new Vector();
		// setDisplayMode walks _logFileList, so the list must exist before this call.
		setDisplayMode(2);
		_lastSearchResults = null;
	}//end PilzErrorManager

	public PilzErrorManager(String logFileName)
	{
		super("Pilz Error Manager");
		_paused = false; // by default, the PEM is not paused
		_logFileList = new Vector();
		_listeners = new Vector();
		// At this point no listener exists, so the file is only listed and not yet registered with
		// the FileMonitor. Registration happens when the first listener is added.
		addLogFileToFileList(logFileName);
		setDisplayMode(2);
		_lastSearchResults = null;
	}//end PilzErrorManager()

	/**
	 * Puts the fields back to their constructor state. The file and listener lists are replaced by
	 * new vectors, not cleared.
	 */
	public void restoreDefaults()
	{
		
		_monitor = FileMonitor.getInstance();
		// by default, PilzErrorManager is not paused
		_paused = false; 
		_logFileList = new Vector();
		_listeners = new Vector();
		setDisplayMode(2);
		_lastSearchResults = null;
		
	}
	
	/**
	 * The record vectors are created here rather than in the constructor, so they exist only once
	 * the component has started.
	 */
	public void startup() throws PilzErrorManagerException
	{
		
		super.startup();
		_sortedList = new Vector();
		_allErrorRecords = new Vector();
		
	}
	
	/**
	 * Each managed file is unregistered from the monitor before the list is cleared, because the
	 * paths are only reachable through the list. The superclass shutdown runs last.
	 */
	public void shutdown() throws PilzErrorManagerException
	{
		
		int numLogFiles = 0;
		String filename = null;
		
		// Remove all of the file change listeners
		numLogFiles = _logFileList.size();
		
		for (int i=0;i<numLogFiles;i++)
		{
		
			filename = (((XMLEnumFile)_logFileList.get(i)).getFile()).getPath();
			_monitor.removeFileChangeListener(this,filename);
			
		}//end for
		
		_logFileList.removeAllElements(); // no more files in list
		
		// Remove all of the listeners
		if (_listeners.size() > 0)
		{
			_listeners.removeAllElements(); 
		}//end if
		
		super.shutdown();
			
	}
	
	/**
	 * Reads all of the records from the specified log file starting from the beginning.
	 * This method is called if the user requests all the error records contained within
	 * to be displayed
	 */
	public void readFromBeginningOfFile(String filename)
	{
		
		XMLEnumFile enumFile = null;
		int numLogFiles = -1;
		
		numLogFiles = _logFileList.size();
		
		if (numLogFiles > 0) // list of log files is not empty and therefore files are being managed
		{
			
			for (int i=0;i<numLogFiles;i++)
			{
				
				enumFile = (XMLEnumFile)_logFileList.get(i);
				
				if ((enumFile.getFile()).getName().equals(filename) == true)
				{
					
					enumFile.readFromBeginning(); // read the specified file from the beginning
					
				}//end if
				
			}//end for
			
		}//end if
		else
		{
			
			throw new PilzErrorManagerException(4,"The file " 
			+ filename + " could not be found");
			
		}//end else
		
	}
	
	/**
	 * This method is called if the user requests that all of the files specified in the 
	 * logFileList be read completely from the beginning
	 */
	public void readAllFilesFromBeginning()
	{
		
		int numLogFiles = -1;
		XMLEnumFile enumFile = null;
		numLogFiles = _logFileList.size();
				
		for (int i=0;i<numLogFiles;i++)
		{
			
			enumFile = (XMLEnumFile)_logFileList.get(i);
			enumFile.readFromBeginning();
			
		}//end for
		
	}
	
	/**
	 * Adds another log or error file to the list of files that need to be monitored
	 * @param filename the path of the file to be added
	 * @see com.dravera.ie.common.error.PilzErrorManagerException 
	 */
	public void addLogFileToFileList(String filename) throws PilzErrorManagerException
	{
		File logFile = null;
		XMLEnumFile enumFile = null;
		
		logFile = new File(filename);
		enumFile = new XMLEnumFile(logFile);
		_logFileList.add(enumFile);
				
		if (_listeners.size() > 0)
		{
			try
			{
				
				_monitor.addFileChangeListener(this,filename,INTERVAL_TO_CHECK_FILE);
				
			}//end try
			catch (FileNotFoundException fnfe)
			{
					
				throw new PilzErrorManagerException(4,
				"The file " + filename + " could not be found",fnfe);
					
			}//end catch
			
		}//end if
		
	}//end addLogFileToFileList
	
	/**
	 * Removes a log or error file from the list of files that this error manager
	 * is managing
	 * @param filename the path of the file to be removed
	 * @see com.dravera.ie.common.error.PilzErrorManagerException 
	 */
	public void removeLogFileFromFileList(String filename) throws PilzErrorManagerException
	{
		
		File fileToRemove = null;
		XMLEnumFile enumToRemove = null; 
		
		fileToRemove = new File(filename);
		enumToRemove = new XMLEnumFile(fileToRemove);
		
		// The lookup builds a fresh XMLEnumFile, so it depends on XMLEnumFile equality matching an
		// instance made from the same path.
		if (_logFileList.contains(enumToRemove) == false)
		{
			
			throw new PilzErrorManagerException(4,
			"The log file " + filename + " is not being managed by this error manager");
			
		}//end if
		
		// remove the file change listener
		_monitor.removeFileChangeListener(this,filename);
		_logFileList.remove(enumToRemove);
		
	}//end removeLogFileFromFileList
	
	/**
	 * Returns the total number of error records available to the user
	 * @return int the number of error records currently accessible to the user
	 */
	public int getNumberOfErrorRecords()
	{
		
		// Before the first search there are no results, and that is reported as zero.
		if (_lastSearchResults != null)
		{
			
			return _lastSearchResults.size();
			
		}//end if
		else
		{
			
			return 0;
			
		}//end else
		
	}
	
	/**
	 * Returns the Vector which contains all of the error messages which resulted
	 * from the last user query
	 * @return Vector the last set of error records returned by a search
	 */
	public Vector getLastSearchResults()
	{
		
		return _lastSearchResults;		
		
	}//end getLastSearchResults
	
	/**
	 * Returns the current mode in which the ErrorRecords are being displayed
	 * @return the display mode used to show the error record
	 */
	public int getDisplayMode()
	{
		
		return _displayMode;
		
	}//end getDisplayMode()
	
	/**
	 * sets the display format for the ErrorRecord which has been enumerated,
	 * for all of the managed log files
	 * @param displayMode - either USER mode (1) or DEVELOPER mode (2)
	 * @see com.dravera.ie.common.error.ErrorRecord
	 * @see com.dravera.ie.common.error.PilzErrorManagerException
	 */
	public void setDisplayMode(int displayMode) throws PilzErrorManagerException
	{
		
		int numLogFiles = 0;
		
		if (displayMode==2 ||
		displayMode==1)
		{
			
			_displayMode = displayMode;
			numLogFiles = _logFileList.size();
			
			for (int i=0;i<numLogFiles;i++)
			{
				
				((XMLEnumFile)_logFileList.get(i)).setDisplayMode(_displayMode);
				
			}//end for
			
		}//end if
		else
		{
			throw new PilzErrorManagerException(4,
			"Invalid display mode selected \nPlease use DEVELOPER_MODE or USER_MODE");
		}//end else
		
	}//end setDisplayMode()
	
	/**
	 * Returns an Error Record from the last search result
	 */
	public ErrorRecord getRecord(int index) throws PilzErrorManagerException
	{
		
		if (_lastSearchResults != null)
		{
			
			// A negative index passes this check and reaches Vector.get, which throws
			// ArrayIndexOutOfBoundsException.
			if (index < (_lastSearchResults.size()) )
			{
				
				return (ErrorRecord)_lastSearchResults.get(index);
				
			}//end if
			else
			{
				
				throw new PilzErrorManagerException(4,
				"There is no record available at index " + index);
				
			}//end else
			
		}//end if
		else
		{
			
			// Before any search this returns null rather than throwing.
			return null;
			
		}//end else
		
	}//end getRecord()
	
	/**
	 * Called by the FileMonitor for a registered file. Every listener is told in the order it was
	 * added, and the filename is passed through unchanged.
	 */
	public void fileChanged(String filename)
	{
		
		int numListeners = 0;
		IPilzErrorManagerListener listener = null;
		
		numListeners =  _listeners.size();
					
		for (int i=0; i<numListeners; i++)
		{
			
			listener = (IPilzErrorManagerListener)_listeners.get(i);
			listener.logFileChanged(filename);
			
		}//end for
		
	}
	

	/**
	 * Pauses the service. If there are listeners who want to be notified when a new
	 * error record is added, the file change listeners are removed from the FileMonitor.
	 */
	public void pause()
	{
		
		int numListeners = 0;
		int numLogFiles = 0;
	
		super.pause();
		
		numListeners = _listeners.size();

		if (numListeners > 0)
		{
			
			// _monitor is the FileMonitor
			numLogFiles = _logFileList.size();
			
			for (int i=0;i<numLogFiles;i++)
			{
				
				_monitor.removeFileChangeListener(this,(((XMLEnumFile)_logFileList.get(i)).getFile()).getPath());
				
			}//end for
			
		}//end if
		
	}
	
	/**
	 * Resumes the service. The file change listeners are only added again if there are
	 * currently listeners who want to be notified when a new error record is added.
	 */
	public void resume()
	{
		
		int numListeners = 0;
		int numLogFiles = 0;
		
		super.resume();
		
		numListeners = _listeners.size();
		
		if (numListeners > 0)
		{
			
			numLogFiles = _logFileList.size();
			
			for (int i=0;i<numLogFiles;i++)
			{		
				
				try
				{
					
					_monitor.addFileChangeListener(this,(((XMLEnumFile)_logFileList.get(i)).getFile()).getPath(),
					INTERVAL_TO_CHECK_FILE);
					
				}//end try
				catch (FileNotFoundException fnfe)
				{
					
					throw new PilzErrorManagerException(4,
					(((XMLEnumFile)_logFileList.get(i)).getFile()).getName() + " could not be found");
					
				}//end catch
				
			}//end for
			
		}//end if
		
	}

	/**
	 * returns all the error records available from all of the log files connected to this error manager
	 * @return Vector containing all of the error records
	 */
	public Vector getAllRecords() throws PilzErrorManagerException
	{
		
		int numLogFiles = 0;
		XMLEnumFile currentEnum = null;
		    
		// Each search replaces the result vector instead of clearing it, so a vector returned by
		// an earlier search is not emptied by the next one.
		_lastSearchResults = new Vector();
	    	    
	    numLogFiles = _logFileList.size();
	    
	    for (int i=0;i<numLogFiles;i++)
	    {
	    	
	    	currentEnum = (XMLEnumFile)_logFileList.get(i); // get the next XMLEnumFile 
	    	// The current display mode is pushed to each file before enumerating, so records come
	    	// out in that mode.
	    	currentEnum.setDisplayMode(_displayMode);
	    	currentEnum.setSortingCriteria(4,""); // will return all records
	    	
	    	// add all the records to the result vector
	    	while (currentEnum.hasMoreElements())
	    	{
				
				_lastSearchResults.add(currentEnum.nextElement());
				
			}//end while
	    	
	    }//end for
	    
	    return _lastSearchResults;
	
	}//end getAllRecords()
	
	/**
	 * Returns all of the error records whose <severity> field corresponds to the one entered by the
	 * user - the search can be limited to a certain number of records and this is specified by the
	 * <CODE>maxRecordsToReturn</CODE> parameter.
	 * @param severity the desired <severity> to be returned
	 * @param maxRecordsToReturn the maximum number of records to be returned - if this is 0 or less
	 * then all the records which match the desired severity are returned
	 * @return a Vector containing all of the matching records
	 * @see com.dravera.ie.common.error.ErrorRecord
	 */
	public Vector sortRecordsBySeverity(String severity,int maxRecordsToReturn)
	{
		
		int numLogFiles = 0;
		int countRecords = 0;
		XMLEnumFile currentEnum = null;
		    
		_lastSearchResults = new Vector();
		
		numLogFiles = _logFileList.size();
	    
	    for (int i=0;i<numLogFiles;i++)
	    {
	    	
	    	currentEnum = (XMLEnumFile)_logFileList.get(i); // get the next XMLEnumFile 
	    	currentEnum.setDisplayMode(_displayMode);
	    	currentEnum.setSortingCriteria(3,severity);
		    
		    if (maxRecordsToReturn <= 0)
		    {
		    	
		    	while (currentEnum.hasMoreElements())
		    	{
		    		
					_lastSearchResults.add(currentEnum.nextElement());
					
				}//end while
				
		    }//end if
		    else
		    {

		    	// countRecords is declared outside the file loop, so the limit applies to the
		    	// combined total across all files. For example, with a limit of 5, if the first
		    	// file yields 3 records the second can add only 2.
		    	while (currentEnum.hasMoreElements() && countRecords<maxRecordsToReturn)
		    	{
		    		
					_lastSearchResults.add(currentEnum.nextElement());
					countRecords++;
					
				}//end while
				
		    }//end else
	    	
	    }//end for
		    
	    return _lastSearchResults;
		
	}
	
	/**
	 * This method extracts all of the error records from all of the log files connected to this error
	 * manager which have a specified timestamp. The value passed to this method is a Date object and all 
	 * of the records from the log files will be read and a comparison will be performed. The search can be
	 * limited by using the maxRecordsToReturn argument.
	 * @param timestamp a specific date designating the timestamp
	 * @param maxRecordsToReturn the maximum number of records to be returned - 0 or less means that all
	 * records matching this criterium will be returned
	 * @see com.dravera.ie.common.error.ErrorRecord 
	 */
	public Vector sortRecordsByTimestamp(Date timestamp,int maxRecordsToReturn)
	{
		
		int numLogFiles = 0;
		int countRecords = 0;
		XMLEnumFile currentEnum = null;
		    
		_lastSearchResults = new Vector();
		
		numLogFiles = _logFileList.size();
		
		for (int i=0;i<numLogFiles;i++)
	    {
	    	
	    	currentEnum = (XMLEnumFile)_logFileList.get(i); // get the next XMLEnumFile 
	    	currentEnum.setDisplayMode(_displayMode);
	    	// A single timestamp is passed with a null end date.
	    	currentEnum.setSortingCriteria(1,timestamp,null);
	    	
		    if (maxRecordsToReturn <= 0)
		    {
		    	
		    	while (currentEnum.hasMoreElements())
		    	{
					_lastSearchResults.add(currentEnum.nextElement());
					
				}//end while
				
		    }//end if
		    else
		    {

		    	while (currentEnum.hasMoreElements() && countRecords<maxRecordsToReturn)
		    	{
		    		
					_lastSearchResults.add(currentEnum.nextElement());
					countRecords++;
					
				}//end while
				
		    }//end else
	    	
	    }//end for
		
		return _lastSearchResults;
		
	}
		
	/**
	 * This method extracts all of the error records from all of the log files connected to this error
	 * manager which fall within a specified period. The search can be limited by using the <CODE>maxRecordsToReturn</CODE>
	 * argument. The order in which the records are returned is specified by the <CODE>order</CODE> argument. 
	 * The order can be one of :
	 * <br>0 - the records returned are sorted in ascending order
	 * <br>1 - the records returned are sorted in descending order
	 * @param startDate the date from which the filtering of records should start
	 * @param endDate the cutoff date which denotes the end of the period in which should be sorted
	 * @param maxRecordsToReturn the maximum number of records to be returned - 0 or less means that all
	 * records matching this criterium will be returned
	 * @param order the sort order of the returned records
	 * @see com.dravera.ie.common.error.ErrorRecord 
	 */
	public Vector sortRecordsByTimestamp(Date startDate,Date endDate,int maxRecordsToReturn,int order)
	{
		
		int numLogFiles = 0;
		int countRecords = 0;
		XMLEnumFile currentEnum = null;
		    
		_lastSearchResults = new Vector();
		
		numLogFiles = _logFileList.size();
		
		for (int i=0;i<numLogFiles;i++)
	    {
	    	
	    	currentEnum = (XMLEnumFile)_logFileList.get(i); // get the next XMLEnumFile 
	    	currentEnum.setDisplayMode(_displayMode);
	    	// Here both dates are passed, selecting the records within the period.
	    	currentEnum.setSortingCriteria(1,startDate,endDate);
	    	
		    if (maxRecordsToReturn <= 0)
		    {
		    	
		    	while (currentEnum.hasMoreElements())
		    	{
					_lastSearchResults.add(currentEnum.nextElement());
					
				}//end while
				
		    }//end if
		    else
		    {

		    	while (currentEnum.hasMoreElements() && countRecords<maxRecordsToReturn)
		    	{
		    		
					_lastSearchResults.add(currentEnum.nextElement());
					countRecords++;
					
				}//end while
				
		    }//end else
	    	
	    }//end for
		
		// finally, sort the records returned from the search in the order specified
		// by the caller
		return sortRecords(_lastSearchResults,order);
		
	}//end sortRecordsByTimestamp
	
	/**
	 * This method extracts all of the error records from all of the log files connected to this error
	 * manager which occur with a specific mode (developer or user) - from callers point of view, the mode 
	 * which is extracted can only be of one type and in the same mode in which the record is displayed. 
	 * I.e. if the record is displayed as a user record, then this method will search through and return all 
	 * of the user records only and vice-versa. The search can be limited by using the maxRecordsToReturn argument.
	 * @param mode the requested mode
	 * @param maxRecordsToReturn the maximum number of records to be returned - 0 or less means that all
	 * records matching this criterium will be returned
	 * @see com.dravera.ie.common.error.ErrorRecord 
	 */	
	public Vector sortRecordsByMode(int mode,int maxRecordsToReturn)
	{
		
		int numLogFiles = 0;
		int countRecords = 0;
		XMLEnumFile currentEnum = null;
		    
		_lastSearchResults = new Vector();
		
		numLogFiles = _logFileList.size();
		
		for (int i=0;i<numLogFiles;i++)
	    {
		
			currentEnum = (XMLEnumFile)_logFileList.get(i);
			currentEnum.setDisplayMode(_displayMode);
			
			// If the user is requesting records in user mode, only the <user> specific 
			// portion of the error records is searched. The same principle applies for 
			// developer mode
			
			if (_displayMode == 1)
			{
				
				currentEnum.setSortingCriteria(2,"user");
				
			}//end if
			else
			{
				
				currentEnum.setSortingCriteria(2,"developer");
								
			}//end else
		
		    if (maxRecordsToReturn <= 0) // i.e. all records should be returned
		    {
		    	while (currentEnum.hasMoreElements())
		   		{
			    	_lastSearchResults.add(currentEnum.nextElement());
				}//end while
		    }//end if
		    else
		    {
		    	while (currentEnum.hasMoreElements() && countRecords<maxRecordsToReturn)
		    	{
		    		_lastSearchResults.add(currentEnum.nextElement());
					countRecords++;
		    	}//end while
		    }
			
		}//end for
		
		return _lastSearchResults;
		
	}//end sortRecordsByMode()
	
	/**
	 * Returns all of the error records, which match a particular search term. The search is done on the
	 * entire error record. The search results which are returned, can be limited by the maxRecordsToReturn parameter.
	 * @param searchTerm the term to search for
	 * @param maxRecordsToReturn the maximum number of records to be returned - 0 or less means that all
	 * records matching this criterium will be returned
	 * @see com.dravera.ie.common.error.ErrorRecord 
	 */	
	public Vector getRecordsContaining(String searchTerm,int maxRecordsToReturn)
	{
		
		int numLogFiles = 0;
		int countRecords = 0;
		XMLEnumFile currentEnum = null;
	    	    
		_lastSearchResults = new Vector();
		
		numLogFiles = _logFileList.size();
		
		for (int i=0;i<numLogFiles;i++)
	    {
			
			currentEnum = (XMLEnumFile)_logFileList.get(i);
			currentEnum.setDisplayMode(_displayMode);
			// SEARCH_ALL (0) searches the whole record for the term.
			currentEnum.setSortingCriteria(SEARCH_ALL,searchTerm);
		
		    if (maxRecordsToReturn <= 0) // i.e. all records should be returned
		    {
		    	
		    	while (currentEnum.hasMoreElements())
		   		{
		   			
			    	_lastSearchResults.add(currentEnum.nextElement());
		   		
				}//end while;
				
		    }//end if
		    else
		    {
		    	
		    	while (currentEnum.hasMoreElements() && countRecords<maxRecordsToReturn)
		    	{
		    		
		    		_lastSearchResults.add(currentEnum.nextElement());
					countRecords++;
					
		    	}//end while;
		    	
		    }//end else
		    
		}//end for

		return _lastSearchResults;
		
	}//end getRecordsContaining()
	
	/**
	 * Will take the Vector of results and sort them by timestamp using the sort order 
	 * specified by the user (0 - ascending, 1 - descending)
	 */
	public Vector sortRecords(Vector results,int order)
	{
		
		ErrorRecord current = null;
		ErrorRecord next = null;
		Date currentDate = null;
		Date nextDate = null;
		Vector sortedList = null;
		int numRecords = 0;
		
		
		if ((_logFileList.size() == 1) && (order == 0))
		{
			
			return results;
			
		}//end if
		else
		{
			
			// More than one file or descending order, hence, we need to sort search results
			sortedList = new Vector();
			numRecords = results.size();		
			
			// After each pass the last unsorted position is final, so the inner loop shrinks by
			// one. For example, 4 records take 3, 2, then 1 comparisons.
			for (int i=numRecords;i>1;i--)
			{
				
				for (int j=0;j<(i-1);j++)
				{
					
					current = (ErrorRecord)results.get(j);
					next = (ErrorRecord)results.get(j+1);
					
					currentDate = current.getTimestamp(); 
					nextDate = next.getTimestamp();
					
					if (order == 0)
					{
						
						if (currentDate.after(nextDate)==true)
						{

							swap(j,(j+1),results);
							
						}//end if
						
					}//end if
					else if (order == 1)
					{

						if (currentDate.before(nextDate))
						{

							// swap is symmetric, so the argument order here has no effect.
							swap((j+1),j,results);
							
						}//end if
						
					}//end else
					
				}//end for
				
			}//end for
			
		}//end else
		
		return results;
	
	}//end sort
	
	// helper method which swaps two ErrorRecords in a Vector
	private Vector swap(int i,int j,Vector result)
	{
		
		ErrorRecord temp = null;
		 
		temp = (ErrorRecord)result.get(i);
		result.set(i,result.get(j)); // the i'th element gets replaced with the j'th one
		result.set(j,temp);
		 
		return result;
		
	}//end swap
	
	/**
	 * The method that must be used to add a listener, needs to be used for
	 * all of the listeners, whether they are interested in any message at the User
	 * or Developer level. The listener added with this method will be notified about
	 * every new error record which is added.
	 */
	public void addErrorRecordListener(IPilzErrorManagerListener listener)
	{
		
		int numLogFiles = 0;
		XMLEnumFile enumFileToAdd = null;
		
		// Only add the listener if it has not been added already
		if (_listeners.contains(listener) == false)
		{
			
			_listeners.add(listener);
			numLogFiles = _logFileList.size();
						
			for (int i=0;i<numLogFiles;i++)
			{
				
				enumFileToAdd = (XMLEnumFile)_logFileList.get(i);
				
				try
				{
					
					_monitor.addFileChangeListener(this,enumFileToAdd.getFile().getPath(),
					INTERVAL_TO_CHECK_FILE);
					
				}//end try
				catch (FileNotFoundException fnfe)
				{
				
					throw new PilzErrorManagerException(4,
					"" + enumFileToAdd.getFile().getName() + " could not be found",fnfe);
				
				}//end catch
				
			}//end for
			
		}//end if
		
	}
	
	/**
	 * Removes a listener which has been added and needs to be notified of any new
	 * error records. If this listener has not been added in the first place, an 
	 * exception is thrown.
	 */
	public void removeErrorRecordListener(IPilzErrorManagerListener listener) throws PilzErrorManagerException
	{
		
		int numLogFiles = 0;
		XMLEnumFile enumFileToRemove = null; 
		
		if (_listeners.contains(listener) == true) // this listener has been added
		{
					
			_listeners.remove(listener);
			
			// Monitor registrations are dropped only when the last listener goes. This matches
			// addLogFileToFileList, which registers files only while listeners exist.
			if (_listeners.size() <= 0) // all listeners have been removed
			{
				
				numLogFiles = _logFileList.size();
				
				for (int i=0;i<numLogFiles;i++)
				{
					
					enumFileToRemove = (XMLEnumFile)_logFileList.get(i);
					_monitor.removeFileChangeListener(this,(enumFileToRemove.getFile()).getPath());
				
				}//end for
				
			}//end if
			
		}//end if
		else
		{
			
			throw new PilzErrorManagerException(4,
			"Can't find the listener - This listener has not been added to the PilzErrorManager");
			
		}//end else
		
	}
	
	/**
	 * Returns the same vector as getLastSearchResults.
	 */
	public Vector getLastResultSet()
	{
		
		return _lastSearchResults;
		
	}//end getLastResultSet
			
	
	

}//end PilzErrorManager
