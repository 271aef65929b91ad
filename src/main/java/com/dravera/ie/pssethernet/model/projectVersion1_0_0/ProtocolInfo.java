package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Different protocol may have its own information.
 */
public class ProtocolInfo extends ProtocolInfoType implements java.io.Serializable
{

    public ProtocolInfo()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfo() 

}
