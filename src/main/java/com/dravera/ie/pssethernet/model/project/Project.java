package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Contains all the information of the project. Which can be saved as the file.
 */
public class Project implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private ProjectInfo _projectInfo;

    private ProtocolInfo _protocolInfo;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Project() {
        // Creates neither nested part, so getProjectInfo and getProtocolInfo return null until
        // their setters are called.
        super();
    } // -- com.dravera.ie.pssethernet.model.project.Project()

    /**
     * Returns the value of field 'projectInfo'.
     * 
     * @return the value of field 'projectInfo'.
     */
    public ProjectInfo getProjectInfo() {
        return this._projectInfo;
    } // -- ProjectInfo getProjectInfo()

    /**
     * Returns the value of field 'protocolInfo'.
     * 
     * @return the value of field 'protocolInfo'.
     */
    public ProtocolInfo getProtocolInfo() {
        return this._protocolInfo;
    } // -- ProtocolInfo getProtocolInfo()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any ValidationException is swallowed here, so only pass or fail is known. Call
        // validate() directly to get the reason.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Hands the whole object tree, nested parts included, to Castor's static marshaller. No
        // per-call settings are applied here.
        Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Sets the value of field 'projectInfo'.
     * 
     * @param projectInfo
     *            the value of field 'projectInfo'.
     */
    public void setProjectInfo(ProjectInfo projectInfo) {
        // Accepts null, which leaves the project without that part.
        this._projectInfo = projectInfo;
    } // -- void setProjectInfo(ProjectInfo)

    /**
     * Sets the value of field 'protocolInfo'.
     * 
     * @param protocolInfo
     *            the value of field 'protocolInfo'.
     */
    public void setProtocolInfo(ProtocolInfo protocolInfo) {
        this._protocolInfo = protocolInfo;
    } // -- void setProtocolInfo(ProtocolInfo)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     * @return the unmarshaled
     *         com.dravera.ie.pssethernet.model.project.Project
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Declared to return Object even though the value is already cast to Project, so callers
        // must cast again. Malformed input surfaces as MarshalException.
        return (com.dravera.ie.pssethernet.model.project.Project) Unmarshaller
                .unmarshal(
                        com.dravera.ie.pssethernet.model.project.Project.class,
                        reader);
    } // -- java.lang.Object unmarshal(java.io.Reader)

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call. It checks this object and whatever nested parts
        // are set against the schema rules Castor holds for the class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
