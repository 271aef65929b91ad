package com.dravera.ie.pssethernet.model.project;

/**
 * A job of the project, with its connections.
 */
public class Job extends JobType implements java.io.Serializable {

    public Job() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.Job()

}
