package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Data blocks of the PSS as EtherNet/IP originator (scanner).
 * The conversion to the current version drops the EtherNet/IP info of a
 * version 1.0.0 project, so this holds none of its fields.
 */
public class OriginatorDataBlocks implements java.io.Serializable
{

    public OriginatorDataBlocks()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.OriginatorDataBlocks() 

}
