package com.dravera.ie.common.util.filelock;

import com.dravera.ie.common.exceptions.APilzException;

/**
 * A failure has occured from using the IPilzFileLock interface
 * 
 *
 */
public class PilzFileLockException extends APilzException {

	/**
	 * constructor - create an exception with a specific context
	 * 
	 * @param context String containing the description of the failure
	 */
	public PilzFileLockException( String context ) {
		// JniLockFile passes e.getMessage() here, so the context may be null.
		setContext( context );
	}
}
