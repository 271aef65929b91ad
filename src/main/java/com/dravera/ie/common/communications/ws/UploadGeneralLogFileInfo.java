package com.dravera.ie.common.communications.ws;

/**
 * The answer to uploadGeneralLogFile; the log file itself comes as a DIME attachment (see CommsController).
 */
public class UploadGeneralLogFileInfo implements java.io.Serializable {
}
