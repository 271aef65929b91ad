/*
 * Implements the license manager interface with native methods, so each call runs in the licensing
 * library. The static block loads that library and runs the native init once, when the class is
 * initialized and before any instance exists. Each instance carries a native-side handle in
 * peerPtr, and finalize passes control to releasePeer when the object is collected.
 */
package com.dravera.ie.common.licensing;

/**
 * License manager that forwards all calls via JNI to the native
 * "licensing" library.
 * 
 * @see IPilzLicenseManager
 * 
 */
public class IPilzLicenseManagerProxy implements IPilzLicenseManager
{	
	/**
	 * Starts at zero, and no Java method in this class changes it.
	 */
	private long peerPtr = 0L;
	
	static
	{		
		// If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class
		// fails to initialize, so every later use of it fails too.
		System.loadLibrary("licensing");
        init();
	}
	
	///////////////////	///////////	/////////////////////////////////
	///////////////////	PRIVATE		/////////////////////////////////
	///////////////////	METHODS		/////////////////////////////////
	///////////////////				/////////////////////////////////
	///////////////////				/////////////////////////////////
	
	
	private static native void init();
	private native void releasePeer();
	
	protected void finalize() throws Throwable
    {                                                
        // Runs only when the collector finalizes this object, so native resources tied to it are
        // not freed at any set point.
        releasePeer();
    }
	
	  /*************************************************************************************************
	   * 
	   * 
	   ********************************************************
	   ********************************************************
	   ********************************************************
	   ****PUBLIC METHODS *************************************
	   ********************************************************
	   ********************************************************
	   * 
	   * 
	   **************************************************************************************************/


    public native boolean VerifyUpdateLicense(
                           String Key,
                           String ProjectFileLocation,
                           String programVersion,
                           boolean demo
                           );
                           
    public native boolean checkLicenseValid();
    
    	public native boolean updateFreeFields(String Name,
                                    String Other);
    	
    	public native boolean updateFreeFields(
                                    String Name,
                                    String Street,
                                    String City,
                                    String Other
                                    );
    	public native PilzLicense getLicenseProperties();
    	
    	public native PilzLicense openLicense(String licenseFileLocation);
    	
    	public native int closeLicense();
    	
    	public native String encrypt(String licenseString);

    

}
