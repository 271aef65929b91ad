package com.dravera.ie.common.logger;

/**
 * Extends IPilzLevels so that DEBUG to FATAL (1 to 5) can be used as ILogger constants. Every
 * overload taking displayToUser has a twin without it, and the twin logs the flag as false. Call
 * startup() before the first log call and shutdown() at the end.
 */
public interface ILogger extends IPilzLevels
{
	
    /**
     * The value 0 passed to setPerformance. In JavaLogger, any value other than
     * HIGHER_PERFORMANCE_LOW_MAINTAINANCE removes NUM_RECORDS_LOW (5) records per thinning pass.
     */
    public static final int LOWER_PERFORMANCE_HIGH_MAINTAINANCE = 0;
    /**
     * The value 1 passed to setPerformance. JavaLogger then removes NUM_RECORDS_HIGH (10) records
     * per thinning pass, so thinning runs less often.
     */
    public static final int HIGHER_PERFORMANCE_LOW_MAINTAINANCE = 1;
    /**
     *  Sets the number of output files used by the logger.  If the number
     *  is more than 1... multiple files will get created and the system
     *  will handle the creation and management of these files for you.  <br>
     *  The name of the files will look like: 
     *  <br>
     *  PilzLoggerOutput.xml.0<br>
     *  PilzLoggerOutput.xml.1<br>
     *  and so on...
     *  <br><br>
     *  In the Pilz implementation, if you select -to only have 1 file- you will be up against
     *  a file size limit. In that case, once the logger "threshold" has reached or been exceeded... 
     *  the list of log records get thinned out... with either more being removed or less being removed.  
     *  <br><br>
     *  if you specify one file, and specify that you want to keep higher maintanability and less performance
     *  then fewer records are removed from this file at a time.
     *  
     * @param numberOutputFiles int  - the number of output files to be used... 0 for single file.
     */
    public void setNumberOutputFiles(int numberOutputFiles);
    
    /**
     * The numbers of output files set to be used for logging
     * @return int - the number of output files set to be used.
     */
    public int getNumberOutputFiles();
    /**
     * sets the default logging level for used when you use the simple log methods of
     * log(String msg); or log( Object obj);
     * @param logLevel - a constant from the IPilzLevels interface
     * 
     * @see ILogger.DEBUG
     * @see ILogger.INFO
     * @see ILogger.WARNING
     * @see ILogger.ERROR
     * @see ILogger.FATAL
     */
    public void setLogLevel(int logLevel);
    
    /**
     * Gets the default logging level set by a call to {@link setLogLevel(logLevel)}
     * @return The default logging level set by a call to {@link setLogLevel(logLevel)}
     * @see ILogger
     */
    public int getLogLevel();

    /**
     *set the name of the output file 
     * @param outputFileName
     */
    public void setOutputFileName(String outputFileName);

    /**
     * Gets the name of the output file as a String.
     * @return String the name of the output file.
     */
    public String getOutputFileName();
    
    /**
     * Sets the max size of the output file for the logger.  If you are using
     * multiple output files, this number is used at the maximum number
     * for each of those files.  For the Pilz implementation, JavaLogger,
     * if you are only using a single file, once this number has been nearly reached,
     * a number of records will get removed from the log file, depending on performance
     * and maintenance needs.
     * 
     * @param int the max size of the output file 
     * @see JavaLogger
     */
    public void setMaxFileSize(int maxFileSize);

    /**
     * Returns the maximum file size of the output file or files.
     * @return int the maximum file size.
     */
    public int getMaxFileSize();

    /**
     * 
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */
    public void log(String message, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */
    public void log(int level, String message, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param message object to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */
    public void log(Object message, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */    
    public void log(int level,  Object message, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */    
    public void log(int level,  String message, Object[] parms, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void log(int level,  String message, Object parm, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void logp(int level, String sourceClass, String sourceMethod, String message, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void logp(int level, String sourceClass, String sourceMethod, String message, Object parm, boolean displayToUser) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void logp(int level, String sourceClass, String sourceMethod, String message, Object[] parm, boolean displayToUser) throws PilzLoggingException;
   /**
    * 
    * @param message - a string message to log 
    * (note - this will log at the default logging level)
    * @throws PilzLoggingException
    * @see ILogger
    */	
   public void log(String message) throws PilzLoggingException;
	/**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */
    public void log(int level, String message) throws PilzLoggingException;
    /**
     * 
     * @param message object to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */
    public void log(Object message) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */    
    public void log(int level,  Object message) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */    
    public void log(int level,  String message, Object[] parms) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void log(int level,  String message, Object parm) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void logp(int level, String sourceClass, String sourceMethod, String message) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void logp(int level, String sourceClass, String sourceMethod, String message, Object parm) throws PilzLoggingException;
    /**
     * 
     * @param level Logging level to use, see ILogger
     * @param message to add to the log
     * @throws PilzLoggingException
     * @see ILogger
     */ 
    public void logp(int level, String sourceClass, String sourceMethod, String message, Object[] parm) throws PilzLoggingException;
    
    /**
	 * Terminates the logger
	 */
    public void shutdown();
    
    /**
     * Initializes the logging system, checks the output files etc.
     */
    public void startup();
    
    /**
     * Sets the desired performance level.  This is a preference setting that
     * determines how many records get removed from a single log file
     * when it nears its size limit.
     * @param performanceOption
     */
    public void setPerformance(int performanceOption);

    /**
     * Gets the performance the logger is configured to use
     */
    public int getPerformance();
    
    
    /**
     * Nested static class to return the <code>ILogger</code> for the application.  <br>
     * REMEMBER TO CALL ILogger.Singleton.getInstance().startup()<br> 
     * to get things to work.
     * <br>
     * And, remember to put:<br>
     * WHEN the application is closing down... call:<br>
     * ILogger.Singleton.getInstance().log(start + " - " + new Date().getTime() ... etc<br>
     * ILogger.Singleton.getInstance().shutdown();
     */
    public static class Singleton {

    	/**
    	 * Used as the java.util.logging logger name. Logger.getLogger returns the same Logger for
    	 * the same name, so a second JavaLogger built after setInstanceToNull adds another
    	 * FileHandler to that same Logger.
    	 */
    	public static final String LOGGER_COMPONENT_NAME = "Pilz_Java_XML_Logger";
    	
    	/**
    	 * Public and assignable. getInstance returns whatever is stored here as long as it is not
    	 * null, including a replacement set by other code.
    	 */
    	public static ILogger theLogger = null;
        
		/**
         * Method to return the <code>ILogger</code> for the application.  <br>
         * REMEMBER TO CALL ILogger.Singleton.getInstance().startup()<br> 
         * to get things to work.
         * <br>
         * And, remember to put:<br>
         * WHEN the application is closing down... call:<br>
         * ILogger.Singleton.getInstance().log(start + " - " + new Date().getTime() ... etc<br>
         * ILogger.Singleton.getInstance().shutdown();
         */
        public static ILogger getInstance() {
                // The logger created here is not started; the caller still has to call startup().
                if (theLogger == null) {
                        // The JavaLogger constructor opens its FileHandler immediately, so file
                        // problems show up on this first call.
                        theLogger = new JavaLogger(LOGGER_COMPONENT_NAME);	
                }
                // The same object is returned until setInstanceToNull clears the field.
                return theLogger;
        }
        
        /**
         * Forces the Logger accross the application to be set to 
         * null
         * Exposed only for testing or such, will kill your logger and 
         * mean you can't log anything until you have created a new logger
         * with {@link Singleton.getInstance()} method... but, use 
         * with caution, do not be fooled into using it for restarting.  
         * If you are trying to change properties of the logger, you 
         * should do this by invoking a Java Management Bean to change
         * the properties of the logger and perform a shutdown() and startup()
         * to perform a "soft" reset of the properties so you don't loose
         * any information in your log.
         */
        static void setInstanceToNull() {
        	// Package-private, so only code in this package can clear it. The old logger is not
        	// shut down here, and its handler stays attached to the named java.util.logging
        	// Logger.
        	theLogger = null;
        }
       
        
    }
}
