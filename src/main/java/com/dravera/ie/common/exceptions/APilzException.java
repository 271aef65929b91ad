package com.dravera.ie.common.exceptions;

import java.util.Date;

/**
 * Unchecked base for the application's exceptions. It carries a level and flags for logging,
 * display and acknowledgement. Levels come from IPilzLevels through IPilzException.
 */
public abstract class APilzException extends RuntimeException
		implements
			IPilzException {

	// Member Variables
	private long _timestamp;
	private String _context;

	// These defaults specify that the exception will log &
	// be displayed
	private boolean _logToFile = true;
	private boolean _displayToUser = true;
	private boolean _needsAcknowledgement = false;
	private int _exceptionLevel;

	/**
	 * Constructor
	 * 
	 *  
	 */
	public APilzException() {
		// The time is taken when the exception is built, not when it is thrown. getTimestamp
		// returns a new Date on each call, so callers cannot change the stored time.
		_timestamp = System.currentTimeMillis();
		_context = "";
		_exceptionLevel = INFO; // default to info
	}

	/**
	 * Constructor
	 * 
	 * @param pMessage
	 */
	public APilzException(String pMessage) {
		super(pMessage);
		_timestamp = System.currentTimeMillis();
		_context = "";
		_exceptionLevel = INFO; // default to info

	}

	/**
	 * Constructor
	 * 
	 * @param pExceptionLevel
	 */
	public APilzException(int pExceptionLevel) {
		_timestamp = System.currentTimeMillis();
		_context = "";
		_exceptionLevel = pExceptionLevel;
	}

	/**
	 * Constructor
	 * 
	 * @param pExceptionLevel
	 * @param pContext
	 */
	public APilzException(int pExceptionLevel, String pContext) {
		// pContext is stored as given and may be null. The other constructors default the context
		// to "".
		_timestamp = System.currentTimeMillis();
		_context = pContext;
		_exceptionLevel = pExceptionLevel;
	}

	/**
	 * Throwable(Throwable) makes the message the cause's toString(), so getMessage is never null
	 * for a non-null cause.
	 */
	public APilzException(Exception pException) {
		super(pException);
		_timestamp = System.currentTimeMillis();
		_context = "";
		_exceptionLevel = INFO; // default to info
	}

	/**
	 * Get the context of the exception
	 * 
	 * @return String The Context of the exception.
	 */
	public String getContext() {
		return _context;
	}

	/**
	 * Sets the context for the exception
	 */
	public void setContext(String pContext) {
		_context = pContext;
	}

	public boolean isLogToFile() {
		return (_logToFile);
	}

	public void setLogToFile(boolean pLogToFile) {
		_logToFile = pLogToFile;
	}

	public boolean isDisplayToUser() {
		return (_displayToUser);
	}

	public void setDisplayToUser(boolean pDisplayToUser) {
		_displayToUser = pDisplayToUser;
	}

	public boolean isNeedsAcknowledgement() {
		return (_needsAcknowledgement);
	}

	/**
	 * Display is forced on even when false is passed. Clearing acknowledgement later does not turn
	 * display back off.
	 */
	public void setNeedsAcknowledgement(boolean pNeedsAcknowledgement) {
		_needsAcknowledgement = pNeedsAcknowledgement;
		// auto set display to user
		_displayToUser = true;
	}

	public Date getTimestamp() {
		return (new Date(_timestamp));
	}

	public void setExceptionLevel(int pExceptionLevel) {
		_exceptionLevel = pExceptionLevel;

	}

	public int getExceptionLevel() {
		return (_exceptionLevel);
	}

	/***************************************************************************
	 * Returns the string representation of this exception
	 * 
	 * @return String - This contains the values contained within this object
	 */
	public String toString() {

		StringBuffer returnValue = null;
		String exceptionLevel = null;

		// Get the text for the exception level
		// KEEP IN MIND THAT ERROR LEVELS ARE NOT BIT SETTINGS,
		// THEREFORE BITWISE OPERATIONS WILL NOT WORK...
		switch (getExceptionLevel()) {
		// Levels are distinct constants, so a combined or unknown value matches no case and prints
		// as "null".
		case DEBUG:
			exceptionLevel = "DEBUG";
			break;
		case INFO:
			exceptionLevel = "INFO";
			break;
		case WARNING:
			exceptionLevel = "WARNING";
			break;
		case ERROR:
			exceptionLevel = "ERROR";
			break;
		case FATAL:
			exceptionLevel = "FATAL";
			break;
		}

		// super.toString() adds no newline, so the Timestamp entry continues on the first line.
		returnValue = new StringBuffer(super.toString());
		returnValue.append("Timestamp : " + getTimestamp() + "\n");
		returnValue.append("Context : " + getContext() + "\n");
		returnValue.append("Exception Level  : " + exceptionLevel + "\n");
		returnValue.append("IsLogToFile : " + isLogToFile() + "\n");
		returnValue.append("IsDisplayToUser : " + isDisplayToUser() + "\n");
		returnValue.append("IsNeedsAcknowledgement : "
				+ isNeedsAcknowledgement() + "\n");

		return (returnValue.toString());
	}
}
