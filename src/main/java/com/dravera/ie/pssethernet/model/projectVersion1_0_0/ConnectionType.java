package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Class ConnectionType.
 */
public class ConnectionType implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _jobNumber;

    /**
     * keeps track of state for field: _jobNumber
     */
    private boolean _has_jobNumber;

    /**
     * Like _jobNumber, this int pairs with a has-flag, because the default 0 cannot show whether a
     * value was ever set.
     */
    private int _connectionNumber;

    /**
     * keeps track of state for field: _connectionNumber
     */
    private boolean _has_connectionNumber;

    /**
     * String fields carry no has-flag. Null stands for unset, and any String, null included, is
     * stored as given.
     */
    private java.lang.String _connectionName;

    private int _protocolSelected;

    /**
     * keeps track of state for field: _protocolSelected
     */
    private boolean _has_protocolSelected;

    /**
     * This is one of only three fields whose flag can be cleared again, here by
     * deleteRemoteAddressRange. The other flags in this class stay true once their setter has run.
     */
    private int _remoteAddressRange;

    /**
     * keeps track of state for field: _remoteAddressRange
     */
    private boolean _has_remoteAddressRange;

    private java.lang.String _PSSSendSource;

    private int _sendLength;

    /**
     * keeps track of state for field: _sendLength
     */
    private boolean _has_sendLength;

    private java.lang.String _PSSSendDestination;

    private java.lang.String _PSSReceiveSource;

    private java.lang.String _PSSReceiveDestination;

    private int _receiveLength;

    /**
     * keeps track of state for field: _receiveLength
     */
    private boolean _has_receiveLength;

    private java.lang.String _IPAddress;

    private int _transportMechanism;

    /**
     * keeps track of state for field: _transportMechanism
     */
    private boolean _has_transportMechanism;

    /**
     * The port is kept as a plain int, and setPort stores any value without checking it, including
     * negative values and values above 65535.
     */
    private int _port;

    /**
     * keeps track of state for field: _port
     */
    private boolean _has_port;

    private int _TCPConnectionType;

    /**
     * keeps track of state for field: _TCPConnectionType
     */
    private boolean _has_TCPConnectionType;


      //----------------/
     //- Constructors -/
    //----------------/

    public ConnectionType() 
     {
        // A new object starts with every int at 0, every String null and every has-flag false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteReceiveLength()
    {
        // Only the flag is cleared and the value stays. After setReceiveLength(64) then
        // deleteReceiveLength(), hasReceiveLength() is false but getReceiveLength() still returns
        // 64.
        this._has_receiveLength= false;
    } //-- void deleteReceiveLength() 

    public void deleteRemoteAddressRange()
    {
        // As with the receive length, the stored number is left in place, so callers should test
        // hasRemoteAddressRange() before using getRemoteAddressRange().
        this._has_remoteAddressRange= false;
    } //-- void deleteRemoteAddressRange() 

    public void deleteSendLength()
    {
        // Clears only the flag; a later setSendLength call sets it true again.
        this._has_sendLength= false;
    } //-- void deleteSendLength() 

    /**
     * Returns the value of field 'connectionName'.
     * 
     * @return the value of field 'connectionName'.
     */
    public java.lang.String getConnectionName()
    {
        return this._connectionName;
    } //-- java.lang.String getConnectionName() 

    /**
     * Returns the value of field 'connectionNumber'.
     * 
     * @return the value of field 'connectionNumber'.
     */
    public int getConnectionNumber()
    {
        return this._connectionNumber;
    } //-- int getConnectionNumber() 

    /**
     * Returns the value of field 'IPAddress'.
     * 
     * @return the value of field 'IPAddress'.
     */
    public java.lang.String getIPAddress()
    {
        // The address is held as unparsed text and is null until setIPAddress is called.
        return this._IPAddress;
    } //-- java.lang.String getIPAddress() 

    /**
     * Returns the value of field 'jobNumber'.
     * 
     * @return the value of field 'jobNumber'.
     */
    public int getJobNumber()
    {
        return this._jobNumber;
    } //-- int getJobNumber() 

    /**
     * Returns the value of field 'PSSReceiveDestination'.
     * 
     * @return the value of field 'PSSReceiveDestination'.
     */
    public java.lang.String getPSSReceiveDestination()
    {
        return this._PSSReceiveDestination;
    } //-- java.lang.String getPSSReceiveDestination() 

    /**
     * Returns the value of field 'PSSReceiveSource'.
     * 
     * @return the value of field 'PSSReceiveSource'.
     */
    public java.lang.String getPSSReceiveSource()
    {
        return this._PSSReceiveSource;
    } //-- java.lang.String getPSSReceiveSource() 

    /**
     * Returns the value of field 'PSSSendDestination'.
     * 
     * @return the value of field 'PSSSendDestination'.
     */
    public java.lang.String getPSSSendDestination()
    {
        return this._PSSSendDestination;
    } //-- java.lang.String getPSSSendDestination() 

    /**
     * Returns the value of field 'PSSSendSource'.
     * 
     * @return the value of field 'PSSSendSource'.
     */
    public java.lang.String getPSSSendSource()
    {
        return this._PSSSendSource;
    } //-- java.lang.String getPSSSendSource() 

    /**
     * Returns the value of field 'port'.
     * 
     * @return the value of field 'port'.
     */
    public int getPort()
    {
        // Returns 0 when the port was never set, and hasPort() tells that case apart from an
        // explicit 0.
        return this._port;
    } //-- int getPort() 

    /**
     * Returns the value of field 'protocolSelected'.
     * 
     * @return the value of field 'protocolSelected'.
     */
    public int getProtocolSelected()
    {
        return this._protocolSelected;
    } //-- int getProtocolSelected() 

    /**
     * Returns the value of field 'receiveLength'.
     * 
     * @return the value of field 'receiveLength'.
     */
    public int getReceiveLength()
    {
        return this._receiveLength;
    } //-- int getReceiveLength() 

    /**
     * Returns the value of field 'remoteAddressRange'.
     * 
     * @return the value of field 'remoteAddressRange'.
     */
    public int getRemoteAddressRange()
    {
        return this._remoteAddressRange;
    } //-- int getRemoteAddressRange() 

    /**
     * Returns the value of field 'sendLength'.
     * 
     * @return the value of field 'sendLength'.
     */
    public int getSendLength()
    {
        return this._sendLength;
    } //-- int getSendLength() 

    /**
     * Returns the value of field 'TCPConnectionType'.
     * 
     * @return the value of field 'TCPConnectionType'.
     */
    public int getTCPConnectionType()
    {
        return this._TCPConnectionType;
    } //-- int getTCPConnectionType() 

    /**
     * Returns the value of field 'transportMechanism'.
     * 
     * @return the value of field 'transportMechanism'.
     */
    public int getTransportMechanism()
    {
        return this._transportMechanism;
    } //-- int getTransportMechanism() 

    /**
     * Method hasConnectionNumber
     */
    public boolean hasConnectionNumber()
    {
        return this._has_connectionNumber;
    } //-- boolean hasConnectionNumber() 

    /**
     * Method hasJobNumber
     */
    public boolean hasJobNumber()
    {
        return this._has_jobNumber;
    } //-- boolean hasJobNumber() 

    /**
     * Method hasPort
     */
    public boolean hasPort()
    {
        return this._has_port;
    } //-- boolean hasPort() 

    /**
     * Method hasProtocolSelected
     */
    public boolean hasProtocolSelected()
    {
        return this._has_protocolSelected;
    } //-- boolean hasProtocolSelected() 

    /**
     * Method hasReceiveLength
     */
    public boolean hasReceiveLength()
    {
        return this._has_receiveLength;
    } //-- boolean hasReceiveLength() 

    /**
     * Method hasRemoteAddressRange
     */
    public boolean hasRemoteAddressRange()
    {
        return this._has_remoteAddressRange;
    } //-- boolean hasRemoteAddressRange() 

    /**
     * Method hasSendLength
     */
    public boolean hasSendLength()
    {
        return this._has_sendLength;
    } //-- boolean hasSendLength() 

    /**
     * Method hasTCPConnectionType
     */
    public boolean hasTCPConnectionType()
    {
        return this._has_TCPConnectionType;
    } //-- boolean hasTCPConnectionType() 

    /**
     * Method hasTransportMechanism
     */
    public boolean hasTransportMechanism()
    {
        return this._has_transportMechanism;
    } //-- boolean hasTransportMechanism() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // validate() reports problems only by throwing ValidationException, and this method
            // turns that into false.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception detail is dropped here; call validate() directly to learn which rule
            // failed.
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
        // Castor's Marshaller writes this object out to the writer. The declared
        // ValidationException means an invalid object can stop marshalling.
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
        // Same as the Writer form, but it sends SAX events to the handler instead of text and may
        // also throw IOException.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'connectionName'.
     * 
     * @param connectionName the value of field 'connectionName'.
     */
    public void setConnectionName(java.lang.String connectionName)
    {
        this._connectionName = connectionName;
    } //-- void setConnectionName(java.lang.String) 

    /**
     * Sets the value of field 'connectionNumber'.
     * 
     * @param connectionNumber the value of field
     * 'connectionNumber'.
     */
    public void setConnectionNumber(int connectionNumber)
    {
        this._connectionNumber = connectionNumber;
        // The flag is set after the value, so hasConnectionNumber() becomes true even when the
        // number given is 0.
        this._has_connectionNumber = true;
    } //-- void setConnectionNumber(int) 

    /**
     * Sets the value of field 'IPAddress'.
     * 
     * @param IPAddress the value of field 'IPAddress'.
     */
    public void setIPAddress(java.lang.String IPAddress)
    {
        this._IPAddress = IPAddress;
    } //-- void setIPAddress(java.lang.String) 

    /**
     * Sets the value of field 'jobNumber'.
     * 
     * @param jobNumber the value of field 'jobNumber'.
     */
    public void setJobNumber(int jobNumber)
    {
        this._jobNumber = jobNumber;
        this._has_jobNumber = true;
    } //-- void setJobNumber(int) 

    /**
     * Sets the value of field 'PSSReceiveDestination'.
     * 
     * @param PSSReceiveDestination the value of field
     * 'PSSReceiveDestination'.
     */
    public void setPSSReceiveDestination(java.lang.String PSSReceiveDestination)
    {
        this._PSSReceiveDestination = PSSReceiveDestination;
    } //-- void setPSSReceiveDestination(java.lang.String) 

    /**
     * Sets the value of field 'PSSReceiveSource'.
     * 
     * @param PSSReceiveSource the value of field 'PSSReceiveSource'
     */
    public void setPSSReceiveSource(java.lang.String PSSReceiveSource)
    {
        this._PSSReceiveSource = PSSReceiveSource;
    } //-- void setPSSReceiveSource(java.lang.String) 

    /**
     * Sets the value of field 'PSSSendDestination'.
     * 
     * @param PSSSendDestination the value of field
     * 'PSSSendDestination'.
     */
    public void setPSSSendDestination(java.lang.String PSSSendDestination)
    {
        this._PSSSendDestination = PSSSendDestination;
    } //-- void setPSSSendDestination(java.lang.String) 

    /**
     * Sets the value of field 'PSSSendSource'.
     * 
     * @param PSSSendSource the value of field 'PSSSendSource'.
     */
    public void setPSSSendSource(java.lang.String PSSSendSource)
    {
        this._PSSSendSource = PSSSendSource;
    } //-- void setPSSSendSource(java.lang.String) 

    /**
     * Sets the value of field 'port'.
     * 
     * @param port the value of field 'port'.
     */
    public void setPort(int port)
    {
        this._port = port;
        // Setting the port to 0 still marks it present; only the flag, not the value, separates
        // set from unset.
        this._has_port = true;
    } //-- void setPort(int) 

    /**
     * Sets the value of field 'protocolSelected'.
     * 
     * @param protocolSelected the value of field 'protocolSelected'
     */
    public void setProtocolSelected(int protocolSelected)
    {
        this._protocolSelected = protocolSelected;
        this._has_protocolSelected = true;
    } //-- void setProtocolSelected(int) 

    /**
     * Sets the value of field 'receiveLength'.
     * 
     * @param receiveLength the value of field 'receiveLength'.
     */
    public void setReceiveLength(int receiveLength)
    {
        this._receiveLength = receiveLength;
        // Calling this after deleteReceiveLength() raises the flag again along with the new value.
        this._has_receiveLength = true;
    } //-- void setReceiveLength(int) 

    /**
     * Sets the value of field 'remoteAddressRange'.
     * 
     * @param remoteAddressRange the value of field
     * 'remoteAddressRange'.
     */
    public void setRemoteAddressRange(int remoteAddressRange)
    {
        this._remoteAddressRange = remoteAddressRange;
        this._has_remoteAddressRange = true;
    } //-- void setRemoteAddressRange(int) 

    /**
     * Sets the value of field 'sendLength'.
     * 
     * @param sendLength the value of field 'sendLength'.
     */
    public void setSendLength(int sendLength)
    {
        this._sendLength = sendLength;
        this._has_sendLength = true;
    } //-- void setSendLength(int) 

    /**
     * Sets the value of field 'TCPConnectionType'.
     * 
     * @param TCPConnectionType the value of field
     * 'TCPConnectionType'.
     */
    public void setTCPConnectionType(int TCPConnectionType)
    {
        this._TCPConnectionType = TCPConnectionType;
        this._has_TCPConnectionType = true;
    } //-- void setTCPConnectionType(int) 

    /**
     * Sets the value of field 'transportMechanism'.
     * 
     * @param transportMechanism the value of field
     * 'transportMechanism'.
     */
    public void setTransportMechanism(int transportMechanism)
    {
        this._transportMechanism = transportMechanism;
        this._has_transportMechanism = true;
    } //-- void setTransportMechanism(int) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new ConnectionType from the XML read from reader. The declared return
        // type is Object, so callers must cast the result back to ConnectionType.
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.ConnectionType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.dravera.ie.pssethernet.model.projectVersion1_0_0.ConnectionType.class, reader);
    } //-- java.lang.Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on every call, so validate() keeps no state between calls.
        validator.validate(this);
    } //-- void validate() 

}
