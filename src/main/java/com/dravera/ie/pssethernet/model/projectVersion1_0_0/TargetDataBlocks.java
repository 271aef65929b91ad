package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Assembly objects of the PSS as EtherNet/IP target (adapter).
 * The conversion to the current version drops the EtherNet/IP info of a
 * version 1.0.0 project, so this holds none of its fields.
 */
public class TargetDataBlocks implements java.io.Serializable
{

    public TargetDataBlocks()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.TargetDataBlocks() 

}
