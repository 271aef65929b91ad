package com.dravera.ie.pssethernet.model.project;

/**
 * An EtherNet/IP connection of the project.
 */
public class EthernetIPConnection extends EthernetIPConnectionType implements java.io.Serializable {

    public EthernetIPConnection() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.EthernetIPConnection()

}
