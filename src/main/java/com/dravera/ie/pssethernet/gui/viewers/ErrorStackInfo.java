/*
 * Holds one error stack entry, two timestamp values, an error number, a parameter count, a
 * parameter array and a message, set once by the constructor and read back through getters.
 */
package com.dravera.ie.pssethernet.gui.viewers;

public class ErrorStackInfo
{
	int _timeStamp1;
	int _timeStamp2;
	int _errorNo;
	int _noofParameters;
	/**
	 * Holds the caller's array itself, so later changes to that array show through getParameters.
	 */
	int _parameters[];
	String _errorMessage;
	
	public ErrorStackInfo(int timeStamp1,int timeStamp2,int errorNo, int noofParameters,int parameters[], String errorMessage)
	{
		_timeStamp1 = timeStamp1;
		_timeStamp2 = timeStamp2;
		_errorNo = errorNo;
		_noofParameters = noofParameters;
		_parameters = parameters;
		_errorMessage = errorMessage;
	}
	
	public int getTimeStamp1()
	{
		return _timeStamp1;
	}
	
	public int getTimeStamp2()
	{
		return _timeStamp2;
	}
	public int getErrorNo()
	{
		return _errorNo;
	}
	
	public int getNoofParameters()
	{
		return _noofParameters;
	}

	public int[] getParameters()
	{
		return _parameters;
	}
	
	public String getErrorMessage()
	{
		return _errorMessage;
	}

}
