package com.dravera.ie.common.communications.ws;

/**
 * The answer to uploadErrorStackFile; the log file itself comes as a DIME attachment (see CommsController).
 */
public class UploadErrorStackFileInfo implements java.io.Serializable {
}
