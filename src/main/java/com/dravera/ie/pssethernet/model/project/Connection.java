package com.dravera.ie.pssethernet.model.project;

/**
 * A connection of a job.
 */
public class Connection extends ConnectionType implements java.io.Serializable {

    public Connection() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.Connection()

}
