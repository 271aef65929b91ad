package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Maps data received from the network to a PSS address.
 * The conversion to the current version drops the EtherNet/IP info of a
 * version 1.0.0 project, so this holds none of its fields.
 */
public class NetworkToPSSMapping implements java.io.Serializable
{

    public NetworkToPSSMapping()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.NetworkToPSSMapping() 

}
