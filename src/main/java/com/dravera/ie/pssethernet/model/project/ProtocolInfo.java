package com.dravera.ie.pssethernet.model.project;

/**
 * Different protocol may have its own information.
 */
public class ProtocolInfo extends ProtocolInfoType implements java.io.Serializable {

    public ProtocolInfo() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.ProtocolInfo()

}
