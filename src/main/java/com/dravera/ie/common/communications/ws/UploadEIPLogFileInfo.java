package com.dravera.ie.common.communications.ws;

/**
 * The answer to uploadEIPLogFile; the log file itself comes as a DIME attachment (see CommsController).
 */
public class UploadEIPLogFileInfo implements java.io.Serializable {
}
