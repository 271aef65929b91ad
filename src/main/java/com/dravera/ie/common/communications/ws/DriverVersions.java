package com.dravera.ie.common.communications.ws;

/**
 * The driver versions the card reports (getDriverVersions); the program reads none of them.
 */
public class DriverVersions implements java.io.Serializable {
}
