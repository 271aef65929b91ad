/*
 * Defines five custom java.util.logging levels, DEBUG through FATAL with values 1 to 5, so records
 * can carry these names as their level.
 */
package com.dravera.ie.common.logger;

import java.util.logging.Level;

/**
 * Logging levels used by the application, derived from Level.
 * 
 */
public class PilzLoggingLevel extends Level {

	/**
	 * Public so that other levels can be built, since the constructor of Level itself is
	 * protected.
	 */
	public PilzLoggingLevel(String name, int value) {
		super(name, value);
	}

	//Static level 
	public static final PilzLoggingLevel DEBUG = new PilzLoggingLevel("DEBUG", 1);
	public static final PilzLoggingLevel INFO = new PilzLoggingLevel("INFO", 2);
	public static final PilzLoggingLevel WARNING = new PilzLoggingLevel("WARNING", 3);
	public static final PilzLoggingLevel ERROR = new PilzLoggingLevel("ERROR", 4);
	public static final PilzLoggingLevel FATAL = new PilzLoggingLevel("FATAL", 5);


}
