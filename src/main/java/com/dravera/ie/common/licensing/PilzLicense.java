/*
 * Holds the values of one license, exposed only through getters. No code here sets the fields, so
 * they keep Java defaults unless code outside this class fills them. The mode and feature
 * constants are powers of two, used as bit flags, and isFeatureEnabled tests a feature number
 * against the functionality mode.
 */
package com.dravera.ie.common.licensing;

public class PilzLicense {
	
	//Modes
	public static final short DEMOMODE = 1;
	public static final short SERVICEMODE = 2;
	public static final short FULLMODE = 4;
	
	//Features enumeration
	public static final short PSSWINPRO = 1;
	public static final short SAFETYBUSCONFIG = 2;
	public static final short PNOZ = 4;
	
	//License Models
	public static final short BASIC_LIC = 0;
	public static final short USER_LIC = 1;
	public static final short PROJECT_LIC = 2;
		
	private short _functionalityMode;
	private String _licenseKey;
	private String _companyName;
	private String _companyProjectLocation;
	private short _toolId;
	private String _toolVersion;
	private boolean _isTimeLimited;
	private short _timeToGo;
	private String _companyAddress;
	private String _companyAddressLine1;
	private String _companyAddressLine2;
	private String _companyAddressLine3;
	private String _userName;
	private short _licenseModel;
	private short _licenseType;
	
	
	public short getFunctionalityMode() {
		return _functionalityMode;
	}

	public String getLicenseKey() {
		return _licenseKey;
	}

	public String getCompanyName() {
		return _companyName;
	}

	public String getCompanyProjectLocation() {
		return _companyProjectLocation;
	}

	public short getToolId() {
		return _toolId;
	}
	
	public boolean isFeatureEnabled(short featureNumber) {
		// Any shared bit counts as enabled. With mode 5 (DEMOMODE|FULLMODE), feature 4 gives
		// 4&5=4, so the result is true. Feature 2 gives 2&5=0, so the result is false.
		if (( featureNumber & _functionalityMode) != 0) {
			return true;
		}
		return false;
	}
	

	public String getToolVersion() {
		return _toolVersion;
	}

	public boolean isTimeLimited() {
		return _isTimeLimited;
	}

	public short getTimeToGo() {
		return _timeToGo;
	}
	
	public String getCompanyAddressLine1() {
		return _companyAddressLine1;
	}

	public String getCompanyAddressLine2() {
		return _companyAddressLine2;
	}

	public String getCompanyAddressLine3() {
		return _companyAddressLine3;
	}

	public String getCompanyAddress() {
		return _companyAddress;
	}
	public String getUserName() {
		return _userName;
	}
	
	public short getLicenseModel() {
		return _licenseModel;
	}
	public short getLicenseType() {
		return _licenseType;
	}
	
	
	
}
