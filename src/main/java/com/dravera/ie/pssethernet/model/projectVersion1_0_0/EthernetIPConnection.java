package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * An EtherNet/IP connection of the project.
 */
public class EthernetIPConnection extends EthernetIPConnectionType implements java.io.Serializable
{

    public EthernetIPConnection()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection() 

}
