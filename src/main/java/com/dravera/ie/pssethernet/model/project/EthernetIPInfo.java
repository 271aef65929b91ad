package com.dravera.ie.pssethernet.model.project;

/**
 * Details of the ethernet IP protocol.
 */
public class EthernetIPInfo extends EthernetIPInfoType implements java.io.Serializable {

    public EthernetIPInfo() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.EthernetIPInfo()

}
