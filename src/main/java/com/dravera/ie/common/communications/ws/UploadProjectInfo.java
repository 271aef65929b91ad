package com.dravera.ie.common.communications.ws;

/**
 * The answer to uploadProject; the project itself comes as a DIME attachment (see CommsController).
 */
public class UploadProjectInfo implements java.io.Serializable {
}
