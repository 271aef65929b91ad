package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Different protocol may have its own information.
 */
public class ProtocolInfoType implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private ModbusInfo _modbusInfo;

    private TCPInfo _TCPInfo;

    private UDPInfo _UDPInfo;

    private EthernetIPInfo _ethernetIPInfo;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public ProtocolInfoType() {
        // Creates none of the four protocol sections. Each getter returns null until its setter is
        // called, and nothing here stops several sections being set at once.
        super();
    } // -- com.dravera.ie.pssethernet.model.project.ProtocolInfoType()

    /**
     * Returns the value of field 'ethernetIPInfo'.
     * 
     * @return the value of field 'ethernetIPInfo'.
     */
    public EthernetIPInfo getEthernetIPInfo() {
        return this._ethernetIPInfo;
    } // -- EthernetIPInfo getEthernetIPInfo()

    /**
     * Returns the value of field 'modbusInfo'.
     * 
     * @return the value of field 'modbusInfo'.
     */
    public ModbusInfo getModbusInfo() {
        return this._modbusInfo;
    } // -- ModbusInfo getModbusInfo()

    /**
     * Returns the value of field 'TCPInfo'.
     * 
     * @return the value of field 'TCPInfo'.
     */
    public TCPInfo getTCPInfo() {
        return this._TCPInfo;
    } // -- TCPInfo getTCPInfo()

    /**
     * Returns the value of field 'UDPInfo'.
     * 
     * @return the value of field 'UDPInfo'.
     */
    public UDPInfo getUDPInfo() {
        return this._UDPInfo;
    } // -- UDPInfo getUDPInfo()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // The ValidationException is swallowed, so only pass or fail is known. Call validate() to
        // get the reason.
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
        // Marshals all four sections together; there is no call that writes one protocol alone.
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
     * Sets the value of field 'ethernetIPInfo'.
     * 
     * @param ethernetIPInfo
     *            the value of field 'ethernetIPInfo'.
     */
    public void setEthernetIPInfo(EthernetIPInfo ethernetIPInfo) {
        // Accepts null, which removes the section.
        this._ethernetIPInfo = ethernetIPInfo;
    } // -- void setEthernetIPInfo(EthernetIPInfo)

    /**
     * Sets the value of field 'modbusInfo'.
     * 
     * @param modbusInfo
     *            the value of field 'modbusInfo'.
     */
    public void setModbusInfo(ModbusInfo modbusInfo) {
        // Accepts null, which removes the section.
        this._modbusInfo = modbusInfo;
    } // -- void setModbusInfo(ModbusInfo)

    /**
     * Sets the value of field 'TCPInfo'.
     * 
     * @param TCPInfo
     *            the value of field 'TCPInfo'.
     */
    public void setTCPInfo(TCPInfo TCPInfo) {
        this._TCPInfo = TCPInfo;
    } // -- void setTCPInfo(TCPInfo)

    /**
     * Sets the value of field 'UDPInfo'.
     * 
     * @param UDPInfo
     *            the value of field 'UDPInfo'.
     */
    public void setUDPInfo(UDPInfo UDPInfo) {
        this._UDPInfo = UDPInfo;
    } // -- void setUDPInfo(UDPInfo)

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
     *         com.dravera.ie.pssethernet.model.project.ProtocolInfoType
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Declared to return Object even though the value is cast to ProtocolInfoType, so callers
        // must cast again. Malformed input surfaces as MarshalException.
        return (com.dravera.ie.pssethernet.model.project.ProtocolInfoType) Unmarshaller
                .unmarshal(
                        com.dravera.ie.pssethernet.model.project.ProtocolInfoType.class,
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
        // A new Validator is made per call. It checks this object and whichever of the four
        // sections are set.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
