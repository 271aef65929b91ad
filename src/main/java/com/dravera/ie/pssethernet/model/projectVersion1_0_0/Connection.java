package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * A connection of a job.
 */
public class Connection extends ConnectionType implements java.io.Serializable
{

    public Connection()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.Connection() 

}
