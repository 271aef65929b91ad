/*
 * Holds one row for the error-list table: either a job and connection ErrorList or a
 * MappingErrorList, with the other left null. A description string is supplied separately through
 * the setter and shared by both forms.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.communications.ws.ErrorList;
import com.dravera.ie.common.communications.ws.MappingErrorList;

public class ErrorListDisplayInfo {

	private ErrorList _errorList;
	private MappingErrorList _mappingErrorList;
	private String  _errorListDescription;
	
	public ErrorListDisplayInfo(ErrorList pErrorList)
	{
		_errorList = pErrorList;
		_mappingErrorList = null;
	}
	
	public ErrorListDisplayInfo(MappingErrorList pMappingErrorList)
	{
		_mappingErrorList = pMappingErrorList;
		_errorList = null;
	}
	
	/**
	 * Returns true only for the ErrorList form; the label provider uses this to decide which group
	 * of getters is safe to call.
	 */
	public boolean isError()
	{
		if (_errorList != null)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * The three ErrorList getters need the ErrorList constructor; on a mapping row the field is
	 * null and they throw NullPointerException.
	 */
	public int getErrorListJobNumber()
	{
		return _errorList.getJobNumber();
	}
	
	public int getErrorListConnNumber()
	{
		return _errorList.getConnNumber();
	}
	
	public int getErrorListErrorNumber()
	{
		return _errorList.getErrorNumber();
	}
	
	/**
	 * Returns null until setErrorListDescription has been called.
	 */
	public String getErrorListDescription()
	{
		return _errorListDescription;
	}
	
	/**
	 * The three mapping getters need the MappingErrorList constructor; on an ErrorList row they
	 * throw NullPointerException.
	 */
	public int getMappingErrorListProtocolNumber()
	{
		return _mappingErrorList.getProtocollId();
	}
	
	public int getMappingErrorListEntryNumber()
	{
		return _mappingErrorList.getMappingEntryNumber();
	}
	
	public int getMappingErrorListErrorNumber()
	{
		return _mappingErrorList.getErrorCode();
	}
	
	public void setErrorListDescription(String pErrorListDescription)
	{
		_errorListDescription = pErrorListDescription;
	}
	
	
}
