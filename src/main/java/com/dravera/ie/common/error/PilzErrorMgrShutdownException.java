package com.dravera.ie.common.error;

import com.dravera.ie.common.exceptions.APilzException;

/** 	
 * Covers non-fatal exceptions that are thrown during Shutdown 
 *
 */
public class PilzErrorMgrShutdownException extends APilzException
{

	/**
	 * Constructor for PilzErrorMgrShutdownException
	 */
	public PilzErrorMgrShutdownException()
	{
		// Only the no-argument form is offered, so no context or wrapped exception is given here.
		super();
	} //end constructor
	
}//end PilzErrorMgrShutdownException
