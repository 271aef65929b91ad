package com.dravera.ie.common.logger;

import com.dravera.ie.common.exceptions.APilzException;

/**
 * Adds the output file name and the message that failed to log to the data kept by the base
 * exception.
 */
public class PilzLoggingException extends APilzException { 

	/**
     * The <code> outputFileName </code> field for this logging exception
     */
	private String _outputFileName;
    /**
     * The message passed to <code> ILogger.log( String message, boolean displayToUser ) </code> for this logging exception
     */
	private String _logMessage;
	/**
     * This is the null PilzLoggingException constructor for this class master exception.  
     */
	public PilzLoggingException()
    {
        // The output file name and the log message both stay null.
        super();
    }
	/**
     * This is the constructor for this class master 
     * @param int - exceptionLevel
     * @param Exception - an exception to wrap as a PilzLoggingException
     * @param String - context, whatever string message you want to display at the troublesome point of this exception, 
     * @param String - outputFile, the path of the output file that threw the  exception  
     */
	public PilzLoggingException(int exceptionLevel, Exception exception, String context, String outputFileName)
    {
        // The cause goes to the base class first; the context, level and file name are set
        // afterwards through the setters. The log message stays null.
        super(exception);
        setContext(context);
        setExceptionLevel(exceptionLevel);
        setOutputFileName( outputFileName );
    }
	/**
     * This is a constructor for PilzLoggingException 
     * @param int - exceptionLevel
     * @param String - context, whatever string message you want to display at the troublesome point of this exception 
     * @param String - outputFile, the path of the output file that threw the  exception
     */
	public PilzLoggingException( int exceptionLevel, String context, String outputFileName )
    {
        // No cause is attached, and the log message stays null.
        super( exceptionLevel, context );
        setOutputFileName( outputFileName );
    }
	/**
     * This is a constructor for PilzLoggingException 
     * @param int - exceptionLevel, the level of the exception thrown
     * @param String - context, whatever string message you want to display at the troublesome point of this exception 
     * @param String - outputFileName, the name of the output file where logging is going
     * @param String - logMessage, the message that was attempted to be logged
     */
	public PilzLoggingException( int exceptionLevel, String context, String outputFileName, String logMessage )
    {
        // The same as the three-argument constructor, but it also records the message that could
        // not be logged.
        super( exceptionLevel, context );
        setOutputFileName( outputFileName );
        setLogMessage(logMessage);
    }
	/**
     * Gets the outputFileName for the Java Logger
     * @return outputFileName
     */
	public String getOutputFileName()
    {
        return _outputFileName;
    }
    /**
     * Sets the outputFileName for the Java Logger
     */
    public void setOutputFileName( String outputFileName )
    {
    	// null is accepted and simply stored.
    	_outputFileName = outputFileName;
    }
    /**
     * Gets the logMessage
     * @return logMessage
     */
	public String getLogMessage()
    {
        return _logMessage;
    }
    /**
     * Sets the logMessage in a logging exception
     */
    public void setLogMessage( String logMessage )
    {
    		_logMessage = logMessage;
    }
	
	
}
