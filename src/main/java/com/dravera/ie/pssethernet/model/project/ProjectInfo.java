package com.dravera.ie.pssethernet.model.project;

/**
 * Contains all the information about the project.
 */
public class ProjectInfo extends ProjectInfoType implements java.io.Serializable {

    public ProjectInfo() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.ProjectInfo()

}
