package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Maps a PSS address to data sent to the network.
 * The conversion to the current version drops the EtherNet/IP info of a
 * version 1.0.0 project, so this holds none of its fields.
 */
public class PSSToNetworkMapping implements java.io.Serializable
{

    public PSSToNetworkMapping()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.PSSToNetworkMapping() 

}
