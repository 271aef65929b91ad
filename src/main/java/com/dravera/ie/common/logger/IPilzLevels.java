package com.dravera.ie.common.logger;

/**
 * Levels ascend by severity from 1 to 5. JavaLogger maps only these five values; any other int has
 * no level.
 */
public interface IPilzLevels
{
    /**
     * Static Integer representation of the logging level of debug data.  Debug
     * data is used when you are creating log file data, and want to "find out" 
     * something you may not expect to record in typical operation.
     */
    public static final int DEBUG = 1;
    /**
     * Integer constant, representing the level of logging for 
     * informational messages - used to define the logging level
     */
    public static final int INFO = 2;
    /**
     * Integer constant, representing the level of logging for Warning messages
     * - used to define the logging level
     */
    public static final int WARNING = 3;
    /**
     * Integer constant, representing the level of logging for Error messages
     * - used to define the logging level
     */
    public static final int ERROR = 4;
    /**
     * Integer constant, representing the level of logging for Fatal messages
     * - used to define the logging level
     */
    public static final int FATAL = 5;
}
