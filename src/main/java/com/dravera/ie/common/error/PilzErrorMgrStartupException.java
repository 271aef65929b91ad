package com.dravera.ie.common.error;

import com.dravera.ie.common.exceptions.APilzException;

/** 	
 * Covers exceptions that are thrown during "Startup" within the PILZ component
 * framework
 *
 */
public class PilzErrorMgrStartupException extends APilzException
{

	/**
	 * Constructor for PilzErrorMgrStartupException
	 */
	public PilzErrorMgrStartupException()
	{
		// Only the no-argument form is offered, so no context or wrapped exception is given here.
		super();
	} //end constructor
	
}//end PilzErrorMgrStartupException
