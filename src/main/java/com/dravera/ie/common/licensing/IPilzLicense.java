package com.dravera.ie.common.licensing;

/**
 * Describes the data held by one license. Mode and feature values are single bits, so a short of 5
 * (1 | 4) has both the demo and the full bit set. Test a bit with &, not ==, because more than one
 * bit can be set. The short return types keep these values within 16 bits.
 */
public interface IPilzLicense {
	/**
	 * Gets the mode of the tool as defined by the static constants <br>
	 * PSSWINPro.Demomode = 1<br>
	 * PSSWINPro.Servicemode = 2<br>
	 * PSSWINPro.Fullmode = 4<br>
	 * These constants need to be bitwise"OR"ed to return the usable features of the tool.<br>
	 * <br>
	 * Usage:<br>
	 * <code>if((PSSWINPro.FULLMODE & PSSWINPro.DEMOMODE) != PSSWINPro.DEMOMODE)<br>
	 *	//Access SafetyBus Configuration functionality<br>
	 * else<br>
	 *	//Don't allow access to Safetybus functionality
	 * </code><br>
	 * 
	 * @return short value (16 bit)
	 */
	public short getFunctionalityMode();	
	/**
	 * Gets the license key from the CIF file
	 * @return string license key
	 */
	public String getLicenseKey();
	/**
	 * Queries the company name from the CIF file
	 * @return string company name from CIF file
	 */
	public String getCompanyName();
	/**
	 * Gets the location of the saved project file as saved in the CIF
	 * @return string company project location
	 */
	public String getCompanyProjectLocation();
	/**
	 * Gets the id of the tool
	 * @return integer tool id
	 */
	public int getToolId();
	/**
	 * Gets the version of the tool
	 * @return string tool version
	 */
	public String getToolVersion();
	/**
	 * Determines if the license is time limited
	 * 
	 * @return true if the license is time limited or false
	 */
	public boolean isTimeLimited();
	/**
	 * Gets the time left for the demo or service mode.
	 * @return number of days left or maximum number of days
	 */
	public short getTimeToGo();
	/**
	 * @param featureNumber the feature to check
	 * @return true if the feature is enabled or false if it is not
	 */
	public boolean isFeatureEnabled(int featureNumber);
	/**
	 * Gets the company address
	 * @return string address
	 */
	public String getCompanyAddress();
	/**
	 * Gets the user name
	 * @return string user name
	 */
	public String getUserName();
	/**
	 * Gets the license model
	 * @return short literal
	 */
	public short getLicenseModel(); 
	/**
	 * Gets the license type
	 * @return short literal
	 */
	public short getLicenseType(); 
	
}
