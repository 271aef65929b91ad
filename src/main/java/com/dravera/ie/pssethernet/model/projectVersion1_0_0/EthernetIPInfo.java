package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Details of the ethernet IP protocol.
 */
public class EthernetIPInfo extends EthernetIPInfoType implements java.io.Serializable
{

    public EthernetIPInfo()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfo() 

}
