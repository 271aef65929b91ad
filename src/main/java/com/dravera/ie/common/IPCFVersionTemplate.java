/*
 * Holds the release state, version numbers, build number and patch suffix from which the version
 * class builds its build string and versioned library names.
 */
package com.dravera.ie.common;

public interface IPCFVersionTemplate {


    public static final String  pcf_version_rel_state = "v";
	public static final int 	pcf_version_major = 2;
	public static final int 	pcf_version_minor = 0;
	public static final int 	pcf_version_tiny = 0;
	public static final int 	pcf_version_build_no = 2;
	public static final String 	pcf_version_patch_suffix = "";
}
