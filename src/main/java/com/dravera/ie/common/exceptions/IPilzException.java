/*
 * Declares what an application exception carries: context text, log, display and acknowledgement
 * flags, a level from the inherited level constants, and a timestamp.
 */
package com.dravera.ie.common.exceptions;

import com.dravera.ie.common.logger.IPilzLevels;

import java.util.Date;

public interface IPilzException extends IPilzLevels {
	public String getContext();

	public void setContext(String pContext);

	public boolean isLogToFile();

	public void setLogToFile(boolean pLogToFile);

	public boolean isDisplayToUser();

	public void setDisplayToUser(boolean pDisplayToUser);

	public boolean isNeedsAcknowledgement();

	/**
	 * The shown implementation also switches display to the user on.
	 */
	public void setNeedsAcknowledgement(boolean pNeedsAcknowledgement);

	public void setExceptionLevel(int pExceptionLevel);

	public int getExceptionLevel();

	public Date getTimestamp();

}
