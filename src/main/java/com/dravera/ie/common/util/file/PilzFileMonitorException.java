package com.dravera.ie.common.util.file;

import com.dravera.ie.common.exceptions.APilzException;

/**
 * Exception thrown if the monitored file if not found by the 
 * FileMonitorTask.
 */
public class PilzFileMonitorException extends APilzException {

	/** empty constructor
	 */
	public PilzFileMonitorException() {
		// Carries no context. Use the String constructor to name the file that failed.
		super();
	}
	
    /**
     * constructor to set a specific failure context.
     * 
     * @param context   failure error
     */
    public PilzFileMonitorException( String context ) {
    	super( context );
    }

}
