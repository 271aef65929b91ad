package com.dravera.ie.common.error;

import com.dravera.ie.common.exceptions.APilzException;

/** 	
 * Covers exceptions that are thrown from the PilzErrorMgr component
 *
 */
public class PilzErrorManagerException extends APilzException
{

	/**
	 * Constructor for PilzErrorManagerException
	 */
	public PilzErrorManagerException()
	{
		super();
	}

	/**
	 * Constructor for exceptions thrown by the PilzErrorMgr component
	 * @param exceptionLevel is the LOG_ level which will is used to create the 		 
	 * context of the error.  This is typically either LOG_ERROR (used for warnings),
	 * LOG_INFO (used for System messages) or LOG_FATAL (used for startup exceptions)
	 * @param context is the context of this exception that you want to appear in
	 * the log.  It would typically be names of methods or class names etc. that
	 * the developer could use to help debug this exceptions.  There is no
	 * standard mechanism for the context string and it is simply a string.
	 */
	public PilzErrorManagerException(int exceptionLevel, String context)
	{
		super(exceptionLevel, context); 
	} //end constructor

	/**
	 * Constructor for minor PilzErrorMgr exception
	 * @param exceptionLevel is the LOG_ level which will is used to create the 		 
	 * context of the error.  This is typically either LOG_ERROR (used for warnings),
	 * LOG_INFO (used for System messages) or LOG_FATAL (used for startup exceptions)
	 * @param context is the context of this exception that you want to appear in
	 * the log.  It would typically be names of methods or class names etc. that
	 * the developer could use to help debug this exceptions.  There is no
	 * standard mechanism for the context string and it is simply a string.
	 * @param exception is the exception that is wrapped by this exception object.  
	 */
	public PilzErrorManagerException(int exceptionLevel, String context, Exception exception)
	{
		// The superclass constructor used here takes only the wrapped exception, so the context
		// and level are set afterwards.
		super(exception);
		setContext(context);
		setExceptionLevel(exceptionLevel);
	} //end constructor
	
}//end PilzErrorManagerException
