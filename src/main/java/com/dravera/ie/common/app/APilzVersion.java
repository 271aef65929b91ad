package com.dravera.ie.common.app;

/**
 * An abstract class which provides versioning information about Pilz Applications and libraries.
 * <p>
 * Subclasses must implement the following methods:<br>
 * 1. <code>protected String getReleaseState()</code><br>
 * 2. <code>protected int getMajorVersion()</code><br>
 * 3. <code>protected int getMinorVersion()</code><br>
 * 4. <code>protected int getTinyVersion()</code><br>
 * 5. <code>protected int getBuildNumber()</code><br>
 * 6. <code>protected String getPatchSuffix()</code><br>
 * </p>
 * <p>
 * Subclasses may also use the predefined constants which can be found below this javadoc header to set
 * the Release State.
 * </p>
 */
abstract public class APilzVersion {


    /**
     * Release State Alpha.
     */
    public static final String  RELEASE_STATE_ALPHA = "a";
    
    
    /**
     * Release State Beta.
     */
    public static final String  RELEASE_STATE_BETA = "b";
    
    
    /**
     * Release State Release.
     */
    public static final String  RELEASE_STATE_REL = "v";


    /**
     * protected abstract String getReleaseState()
     *
     * <p>
     * Should return Release State.
     * </p>
     *
     * @return    a  String
     */
    abstract protected String getReleaseState();


    /**
     * protected abstract int getMajorVersion()
     *
     * <p>
     * Should return Major Version Number.
     * </p>
     *
     * @return    an int
     */
    abstract protected int getMajorVersion();


    /**
     * protected abstract int getMinorVersion()
     *
     * <p>
     * Should return Minor Version Number.
     * </p>
     *
     * @return    an int
     */
    abstract protected int getMinorVersion();


    /**
     * protected abstract int getTinyVersion()
     *
     * <p>
     * Should return Tiny Version Number.
     * </p>
     *
     * @return    an int
     */
    abstract protected int getTinyVersion();


    /**
     * protected abstract int getBuildNumber()
     *
     * <p>
     * Should return Build Number.
     * </p>
     *
     * @return    an int
     */
    abstract protected int getBuildNumber();
    
    
    /**
     * String getPatchSuffix()
     *
     * <p>
     * Should return the patch suffix, which will be appended after the build number.
     * </p>
     */
    abstract protected String getPatchSuffix();


    /** 
     * public String constructBuildString()
     *
     * <p>
     * Constructs a String which contains the information provided by the subclass.<br>
     * An example String may look like this:<br>
     * <code> a2.3.0 Build 3</code>
     * </p>
     *
     * @return    a String   The constructed Build String.
     */
    public String constructBuildString() {

        // Each abstract getter is called once, in this order, on every call.
        String  buildString = null;

        // The suffix is appended directly after the build number with no separator. The state "a",
        // 2, 3, 0, build 3 and suffix "Server" give "a2.3.0 Build 3Server". This uses " Build "
        // with spaces, unlike the "_build_" in getLibraryName.
        buildString = new StringBuffer()
                              .append(getReleaseState())
                              .append(getMajorVersion())
                              .append(".")
                              .append(getMinorVersion())
                              .append(".")
                              .append(getTinyVersion())
                              .append(" Build ")
                              .append(getBuildNumber())
                              .append(getPatchSuffix())
                              .toString();
        return buildString;

    }
}
