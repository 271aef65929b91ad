package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Contains all the information of the project. Which can be saved as the file.
 */
public class Project implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private ProjectInfo _projectInfo;

    private ProtocolInfo _protocolInfo;


      //----------------/
     //- Constructors -/
    //----------------/

    public Project()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'projectInfo'.
     * 
     * @return the value of field 'projectInfo'.
     */
    public ProjectInfo getProjectInfo()
    {
        return this._projectInfo;
    } //-- ProjectInfo getProjectInfo() 

    /**
     * Returns the value of field 'protocolInfo'.
     * 
     * @return the value of field 'protocolInfo'.
     */
    public ProtocolInfo getProtocolInfo()
    {
        return this._protocolInfo;
    } //-- ProtocolInfo getProtocolInfo() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Sets the value of field 'projectInfo'.
     * 
     * @param projectInfo the value of field 'projectInfo'.
     */
    public void setProjectInfo(ProjectInfo projectInfo)
    {
        this._projectInfo = projectInfo;
    } //-- void setProjectInfo(ProjectInfo) 

    /**
     * Sets the value of field 'protocolInfo'.
     * 
     * @param protocolInfo the value of field 'protocolInfo'.
     */
    public void setProtocolInfo(ProtocolInfo protocolInfo)
    {
        this._protocolInfo = protocolInfo;
    } //-- void setProtocolInfo(ProtocolInfo) 

}
