package com.dravera.ie.common.communications.ws;

/**
 * The MAC address of the card (getMacAddess, setMacAddress); the program reads none of its parts.
 */
public class MacAddress implements java.io.Serializable {
}
