package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Class ProtocolInfoType.
 */
public class ProtocolInfoType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _modbusInfo
     */
    private com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo _modbusInfo;

    /**
     * Field _TCPInfo
     */
    private com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo _TCPInfo;

    /**
     * Field _UDPInfo
     */
    private com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo _UDPInfo;

    /**
     * Details of the ethernet IP protocol 
     * Vendor ID to be assigned here 
     * 
     */
    private com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfo _ethernetIPInfo;


      //----------------/
     //- Constructors -/
    //----------------/

    public ProtocolInfoType() {
        // All four protocol fields start null and stay null until set. Unlike the int and boolean
        // fields of ProjectInfoType, they have no presence flags: null is the only sign that a
        // value is absent.
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfoType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'ethernetIPInfo'. The field
     * 'ethernetIPInfo' has the following description: Details of
     * the ethernet IP protocol  Vendor ID to be assigned here
     * 
     * 
     * @return the value of field 'EthernetIPInfo'.
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfo getEthernetIPInfo()
    {
        // May return null when no EthernetIP details were set or read in.
        return this._ethernetIPInfo;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfo getEthernetIPInfo() 

    /**
     * Returns the value of field 'modbusInfo'.
     * 
     * @return the value of field 'ModbusInfo'.
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo getModbusInfo()
    {
        return this._modbusInfo;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo getModbusInfo() 

    /**
     * Returns the value of field 'TCPInfo'.
     * 
     * @return the value of field 'TCPInfo'.
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo getTCPInfo()
    {
        return this._TCPInfo;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo getTCPInfo() 

    /**
     * Returns the value of field 'UDPInfo'.
     * 
     * @return the value of field 'UDPInfo'.
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo getUDPInfo()
    {
        return this._UDPInfo;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo getUDPInfo() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // The ValidationException is swallowed, so this shows only whether validation passed,
            // not what failed.
            return false;
        }
        return true;
    } //-- boolean isValid() 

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
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'ethernetIPInfo'. The field
     * 'ethernetIPInfo' has the following description: Details of
     * the ethernet IP protocol  Vendor ID to be assigned here
     * 
     * 
     * @param ethernetIPInfo the value of field 'ethernetIPInfo'.
     */
    public void setEthernetIPInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfo ethernetIPInfo)
    {
        // Passing null clears the value; nothing else tracks whether it was set.
        this._ethernetIPInfo = ethernetIPInfo;
    } //-- void setEthernetIPInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPInfo) 

    /**
     * Sets the value of field 'modbusInfo'.
     * 
     * @param modbusInfo the value of field 'modbusInfo'.
     */
    public void setModbusInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo modbusInfo)
    {
        this._modbusInfo = modbusInfo;
    } //-- void setModbusInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo) 

    /**
     * Sets the value of field 'TCPInfo'.
     * 
     * @param TCPInfo the value of field 'TCPInfo'.
     */
    public void setTCPInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo TCPInfo)
    {
        this._TCPInfo = TCPInfo;
    } //-- void setTCPInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo) 

    /**
     * Sets the value of field 'UDPInfo'.
     * 
     * @param UDPInfo the value of field 'UDPInfo'.
     */
    public void setUDPInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo UDPInfo)
    {
        this._UDPInfo = UDPInfo;
    } //-- void setUDPInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is declared as Object even though it is cast here, so callers must cast it to
        // ProtocolInfoType themselves.
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfoType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfoType.class, reader);
    } //-- java.lang.Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Castor Validator is made on each call, and failures come out as
        // ValidationException.
        validator.validate(this);
    } //-- void validate() 

}
