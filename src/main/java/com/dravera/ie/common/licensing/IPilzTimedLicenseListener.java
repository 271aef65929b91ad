/*
 * Callback that takes a count of elapsed days and returns an int.
 */
package com.dravera.ie.common.licensing;

public interface IPilzTimedLicenseListener {
	
	public int licenseExpired(int elapsedDays);
	
}
