package com.dravera.ie.common.licensing;

/**
 * Works on one open license at a time. openLicense comes first; the license then still has to pass
 * checkLicenseValid. Updates and getLicenseProperties act on that open license until closeLicense.
 */
public interface IPilzLicenseManager {

	/**
	 * Opens a license, it still needs to be verified.
	 * @param licenseFileLocation
	 * @return a PilzLicense object
	 */
	public PilzLicense openLicense(String licenseFileLocation);
	/**
	 * Closes the open license.
	 * @return the result code of the close operation
	 */
	public int closeLicense();
	/**
	 *	Redeem a key - takes the key and validates it against the signature and adds it to the CIF
	 * @param licenseKey license string
	 * @return true if valid
	 */
    public boolean VerifyUpdateLicense(String licenseKey, String semInfoF, String programVersion, boolean demo);		

	/**
	 * 
	 * @param Name: the user name
	 * @param Street: the street & company
	 * @param City: The city
	 * @param Other: a string with all user information including company info
	 * @return true if the fields were updated
	 */
    public boolean updateFreeFields(String Name, String Street, String City, String Other);
	/**
	 * 
	 * @param Name
	 * @param Other
	 * @return true if the fields were updated
	 */
    public boolean updateFreeFields(String Name, String Other);
	/**
	 * Validates an open license file.
	 * @return true if valid
	 */
    public boolean checkLicenseValid();
	/**
	 * 
	 * @return a license object with the current license populated
	 */
	public PilzLicense getLicenseProperties();
	public String encrypt(String license);
	
	
	/**
	 * Holder for the one shared manager. The private constructor stops instances of the holder
	 * itself.
	 */
	class Singleton
	{
		private Singleton()
		{
 			//There is no parent to call
		}
		
		/**
		 * Synchronized so that concurrent first calls create only one proxy. Creating the proxy
		 * runs its static initializer, which loads the native library.
		 */
		public static synchronized IPilzLicenseManager getInstance()
		{
			if( _theLicenseMan == null )
			{
				_theLicenseMan = new IPilzLicenseManagerProxy();
			}
			return _theLicenseMan;
		}

		private static IPilzLicenseManager _theLicenseMan;
	};

}
