package com.dravera.ie.common;

import com.dravera.ie.common.app.APilzVersion;

/**
 * Simple class that provides versioning information about the PCF.
 */
public final class PCFVersion extends APilzVersion implements 
                                                              IPCFVersionTemplate {


    /**
     * Prints the release state, major.minor.tiny, " Build ", the build number and the patch
     * suffix. With the constants shown this starts "v2.0.0 Build 2".
     */
    public static void main(String[] args) {
        PCFVersion pcfVersion = new PCFVersion();
        System.out.println("The Pilz Common Framework (PCF) " + pcfVersion.constructBuildString());
    }


    /**
     * Each getter returns the matching template constant, so constructBuildString and the
     * two-argument getLibraryName always agree on the version.
     */
    protected String getReleaseState() {
        return IPCFVersionTemplate.pcf_version_rel_state;
    }



    protected int getMajorVersion() {
        return IPCFVersionTemplate.pcf_version_major;
    }


    protected int getMinorVersion() {
        return IPCFVersionTemplate.pcf_version_minor;
    }


    protected int getTinyVersion() {
        return IPCFVersionTemplate.pcf_version_tiny;
    }


    protected int getBuildNumber() {
        return IPCFVersionTemplate.pcf_version_build_no;
    }
    
    
    protected String getPatchSuffix() {
        return IPCFVersionTemplate.pcf_version_patch_suffix;
    }



    /***************************************************************************
     *
     *
     *                        S T A T I C   M E T H O D S
     *
     *
     ***************************************************************************
     */


    /**
     * public static String getLibraryName(String orgLibName, String extensionName)
     *
     * <p>
     * Generates a library name which is uniquely identifiable with the version and build number.
     * Example: If the param <code>orgLibName</code> is set to "pcf.zip" this method would generate
     * a string similar to "pcf_v1.2.5_build_12.zip" (Depending on the current version of the PCF).
     * </p>
     *
     * <p>
     * THIS VERY IMPORTANT FUNCTION DOES NOT CHECK IF THE STRINGS GIVEN TO IT ARE CORRECT. IT IS
     * YOUR RESPONSIBILITY TO MAKE SURE THAT THE STRINGS CONTAIN VALUES WHICH YOU THINK ARE CORRECT!!!
     * </p>
     *
     * @param    orgLibName       a  String
     * @param    extensionName    a  String
     * @return                    a  String
     */
    public static String getLibraryName(String orgLibName, String extensionName) {

        StringBuffer    newLibName = null;
        int             extIndex = -1;
        String          libName = null;

        newLibName = new StringBuffer();
        // The last match anywhere in the name is used, not only a match at the end. For
        // "pcf.zip.bak" with ".zip", the trailing ".bak" is dropped. A null orgLibName or
        // extensionName throws NullPointerException.
        extIndex = orgLibName.lastIndexOf(extensionName);

        // If the extension is not found, the whole name is kept and the extension is still
        // appended. "pcf" with ".zip" becomes "pcf_v2.0.0_build_2" plus the suffix plus ".zip".
        if (extIndex == -1) {
            extIndex = orgLibName.length();
        }

        libName = orgLibName.substring(0, extIndex);

        newLibName.append(libName);
        // Order gives name_ + state + major.minor.tiny + _build_ + number + suffix + extension.
        // "pcf.zip" with ".zip" gives "pcf_v2.0.0_build_2", then the suffix, then ".zip".
        newLibName.append("_");
        newLibName.append(IPCFVersionTemplate.pcf_version_rel_state);
        newLibName.append(IPCFVersionTemplate.pcf_version_major);
        newLibName.append(".");
        newLibName.append(IPCFVersionTemplate.pcf_version_minor);
        newLibName.append(".");
        newLibName.append(IPCFVersionTemplate.pcf_version_tiny);
        newLibName.append("_build_");
        newLibName.append(IPCFVersionTemplate.pcf_version_build_no);
        newLibName.append(IPCFVersionTemplate.pcf_version_patch_suffix);
        newLibName.append(extensionName);

        return newLibName.toString();
    }


    /**
     * public static String getLibraryName(String orgLibName,
     *                                     String relState,
     *                                     int major,
     *                                     int minor,
     *                                     int tiny,
     *                                     int buildNo,
     *                                     String patch_suffix,
     *                                     String extensionName)
     *
     * <p>
     * Generates a library name which is uniquely identifiable with the version and build number.
     * Example: If the param <code>orgLibName</code> is set to "pcf.zip", <code>major</code> is set
     * to 1, minor is set to 2, tiny is set to 5, <code>buildNo</code> is set to 12 and <code>patch_suffix</code>
     * is set to "Server" this method would generate a string similar to "pcf_v1.2.5_build_12Server.zip".
     * </p>
     *
     * <p>
     * If the patch suffix is an empty String (""), the Build Number will immediately be followed by the
     * file extension. If this String has a value, it will be followed by the file extension.
     * </p>
     *
     * <p><b>Note:</b> It is your responsibility to ensure that all of the strings passed to this
     * method do not contain any illegal characters.</p>
     *
     * @param    orgLibName       a  String
     * @param    relState         a  String
     * @param    major            an int
     * @param    minor            an int
     * @param    tiny             an int
     * @param    buildNo          an int
     * @param    patch_suffix     a  String
     * @param    extensionName    a  String
     * @return                    a  String
     */
    public static String getLibraryName(String orgLibName,
                                        String relState,
                                        int major,
                                        int minor,
                                        int tiny,
                                        int buildNo,
                                        String patch_suffix,
                                        String extensionName) {

        StringBuffer    newLibName = null;
        int             extIndex = -1;
        String          libName = null;

        newLibName = new StringBuffer();
        // Same rules as the two-argument overload: last match wins, text after it is dropped, and
        // a missing extension keeps the whole name.
        extIndex = orgLibName.lastIndexOf(extensionName);

        if (extIndex == -1) {
            extIndex = orgLibName.length();
        }

        libName = orgLibName.substring(0, extIndex);

        // With "pcf.zip", "v", 1, 2, 5, 12, "Server" and ".zip" the result is
        // "pcf_v1.2.5_build_12Server.zip".
        newLibName.append(libName);
        newLibName.append("_");
        newLibName.append(relState);
        newLibName.append(major);
        newLibName.append(".");
        newLibName.append(minor);
        newLibName.append(".");
        newLibName.append(tiny);
        newLibName.append("_build_");
        newLibName.append(buildNo);
        // The suffix follows the build number with no separator. A null suffix or relState is
        // appended as the text "null".
        newLibName.append(patch_suffix);
        newLibName.append(extensionName);

        return newLibName.toString();
    }
}
