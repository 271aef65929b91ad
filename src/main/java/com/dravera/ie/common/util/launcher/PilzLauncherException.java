/*
 * Launcher error type that passes a message, a level or both to its base class; the two-argument
 * constructor hands the level over first.
 */
package com.dravera.ie.common.util.launcher;

import com.dravera.ie.common.exceptions.APilzException;

public class PilzLauncherException extends APilzException
{

	public PilzLauncherException()
	{
	}

	public PilzLauncherException(String msg)
	{
		super(msg);
	}

	public PilzLauncherException(int exceptionLevel)
	{
		super(exceptionLevel);
	}

	public PilzLauncherException(String context, int exceptionLevel)
	{
		super(exceptionLevel, context);
	}
}
