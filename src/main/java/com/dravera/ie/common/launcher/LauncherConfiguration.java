/*
 * Reads LauncherConfiguration.properties from the directory that AppController reports as the user
 * directory, and answers key lookups from it. getInstance builds one shared instance on its first
 * call, under the class lock. The constructor does the file read, so that first call throws if the
 * file cannot be opened or loaded. Every lookup goes through the static Properties loaded at that
 * point.
 */
package com.dravera.ie.common.launcher;

import com.dravera.ie.common.gui.AppController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Properties;

public class LauncherConfiguration {
	
	
    private static Properties _props;
	
	private static LauncherConfiguration _launcherConf;
	
	private static final String LAUNCHER_CONFIG = "LauncherConfiguration.properties";
	
	private File _f;
	
	private static final String LICENSE_FILE = "licenseFileLocation";
	
	public static synchronized LauncherConfiguration getInstance() throws FileNotFoundException, IOException {
		if (_launcherConf == null) {
			// If the constructor throws, _launcherConf stays null and the next call tries the load
			// again.
			return _launcherConf = new LauncherConfiguration();
		}
		return _launcherConf;
	}
	
	private LauncherConfiguration() throws FileNotFoundException, IOException {
		
		String workingDir = AppController.getInstance().getUserDir();
		
		_f = new File(workingDir + "\\" + LAUNCHER_CONFIG);
		
		FileInputStream fi = new FileInputStream(_f);
		_props = new Properties();
		_props.load(fi);
		
	}
	
	/////////////////////////////						////////////////////////////////////////////////////////
	////////////////////////////    					////////////////////////////////////////////////////////
	////////////////////////////    PUBLIC METHODS	////////////////////////////////////////////////////////
	////////////////////////////						////////////////////////////////////////////////////////
	////////////////////////////						///////////////////////////////////////////////////////
	
	public String getLicenseFileLocation() {
		return getProperty(LICENSE_FILE);
	}
	
	public String getProperty(String prop) {
		// Returns null when the key is not in the file; getLicenseFileLocation gives null the same
		// way.
		return _props.getProperty(prop);
	}
	
	public void listLauncherProperties(PrintStream out) {
		_props.list(out);
	}
}
