package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Class EthernetIPConnectionType.
 */
public class EthernetIPConnectionType implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _ethernetIPConnectionNumber;

    /**
     * keeps track of state for field: _ethernetIPConnectionNumber
     */
    private boolean _has_ethernetIPConnectionNumber;

    /**
     * Strings such as the name have no has-flag; null means unset.
     */
    private java.lang.String _name;

    /**
     * The address is kept as text and is neither parsed nor checked here.
     */
    private java.lang.String _IPAddress;

    /**
     * Each int field below pairs with a has-flag, since 0 is both the default and a value a caller
     * may set on purpose.
     */
    private int _targetOutAssembly;

    /**
     * keeps track of state for field: _targetOutAssembly
     */
    private boolean _has_targetOutAssembly;

    private int _targetInAssembly;

    /**
     * keeps track of state for field: _targetInAssembly
     */
    private boolean _has_targetInAssembly;

    private int _targetConfigAssembly;

    /**
     * keeps track of state for field: _targetConfigAssembly
     */
    private boolean _has_targetConfigAssembly;

    /**
     * The out and in data sizes are separate fields, and nothing in this class ties them to the
     * assembly numbers or the data blocks.
     */
    private int _targetOutDataSize;

    /**
     * keeps track of state for field: _targetOutDataSize
     */
    private boolean _has_targetOutDataSize;

    private int _targetInDataSize;

    /**
     * keeps track of state for field: _targetInDataSize
     */
    private boolean _has_targetInDataSize;

    /**
     * A boolean also needs a has-flag. False is the default, so without the flag an explicit false
     * and an unset header would look the same.
     */
    private boolean _targetOutRunIdleHeader;

    /**
     * keeps track of state for field: _targetOutRunIdleHeader
     */
    private boolean _has_targetOutRunIdleHeader;

    private boolean _targetInRunIdleHeader;

    /**
     * keeps track of state for field: _targetInRunIdleHeader
     */
    private boolean _has_targetInRunIdleHeader;

    /**
     * OT and TO fields come in pairs, one for each direction, and each one is set and read on its
     * own.
     */
    private int _OTDataRate;

    /**
     * keeps track of state for field: _OTDataRate
     */
    private boolean _has_OTDataRate;

    private int _TODataRate;

    /**
     * keeps track of state for field: _TODataRate
     */
    private boolean _has_TODataRate;

    private int _inDataBlock;

    /**
     * keeps track of state for field: _inDataBlock
     */
    private boolean _has_inDataBlock;

    private int _outDataBlock;

    /**
     * keeps track of state for field: _outDataBlock
     */
    private boolean _has_outDataBlock;

    /**
     * Offsets are stored apart from their blocks, so setting an offset neither requires nor
     * changes the block number.
     */
    private int _inDataBlockOffset;

    /**
     * keeps track of state for field: _inDataBlockOffset
     */
    private boolean _has_inDataBlockOffset;

    private int _outDataBlockOffset;

    /**
     * keeps track of state for field: _outDataBlockOffset
     */
    private boolean _has_outDataBlockOffset;

    /**
     * Inhibit intervals, connection types, the trigger and the priorities are all kept as strings,
     * so no numeric or range check happens when they are set.
     */
    private java.lang.String _OTInhibitInterval;

    private java.lang.String _TOInhibitInterval;

    private java.lang.String _OTConnectionType;

    private java.lang.String _TOConnectionType;

    private java.lang.String _transportTrigger;

    /**
     * Like the other ints, the multiplier is taken as given, with no range check.
     */
    private int _timeOutMultiplier;

    /**
     * keeps track of state for field: _timeOutMultiplier
     */
    private boolean _has_timeOutMultiplier;

    private java.lang.String _OTPriority;

    private java.lang.String _TOPriority;

    /**
     * Config data is a single String held as given; this class does not split or read it.
     */
    private java.lang.String _configData;


      //----------------/
     //- Constructors -/
    //----------------/

    public EthernetIPConnectionType() 
     {
        // Fields start at 0, false or null, with every has-flag false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'configData'.
     * 
     * @return the value of field 'configData'.
     */
    public java.lang.String getConfigData()
    {
        return this._configData;
    } //-- java.lang.String getConfigData() 

    /**
     * Returns the value of field 'ethernetIPConnectionNumber'.
     * 
     * @return the value of field 'ethernetIPConnectionNumber'.
     */
    public int getEthernetIPConnectionNumber()
    {
        // Returns 0 when unset, so check hasEthernetIPConnectionNumber() first.
        return this._ethernetIPConnectionNumber;
    } //-- int getEthernetIPConnectionNumber() 

    /**
     * Returns the value of field 'IPAddress'.
     * 
     * @return the value of field 'IPAddress'.
     */
    public java.lang.String getIPAddress()
    {
        return this._IPAddress;
    } //-- java.lang.String getIPAddress() 

    /**
     * Returns the value of field 'inDataBlock'.
     * 
     * @return the value of field 'inDataBlock'.
     */
    public int getInDataBlock()
    {
        return this._inDataBlock;
    } //-- int getInDataBlock() 

    /**
     * Returns the value of field 'inDataBlockOffset'.
     * 
     * @return the value of field 'inDataBlockOffset'.
     */
    public int getInDataBlockOffset()
    {
        return this._inDataBlockOffset;
    } //-- int getInDataBlockOffset() 

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'OTConnectionType'.
     * 
     * @return the value of field 'OTConnectionType'.
     */
    public java.lang.String getOTConnectionType()
    {
        return this._OTConnectionType;
    } //-- java.lang.String getOTConnectionType() 

    /**
     * Returns the value of field 'OTDataRate'.
     * 
     * @return the value of field 'OTDataRate'.
     */
    public int getOTDataRate()
    {
        return this._OTDataRate;
    } //-- int getOTDataRate() 

    /**
     * Returns the value of field 'OTInhibitInterval'.
     * 
     * @return the value of field 'OTInhibitInterval'.
     */
    public java.lang.String getOTInhibitInterval()
    {
        return this._OTInhibitInterval;
    } //-- java.lang.String getOTInhibitInterval() 

    /**
     * Returns the value of field 'OTPriority'.
     * 
     * @return the value of field 'OTPriority'.
     */
    public java.lang.String getOTPriority()
    {
        return this._OTPriority;
    } //-- java.lang.String getOTPriority() 

    /**
     * Returns the value of field 'outDataBlock'.
     * 
     * @return the value of field 'outDataBlock'.
     */
    public int getOutDataBlock()
    {
        return this._outDataBlock;
    } //-- int getOutDataBlock() 

    /**
     * Returns the value of field 'outDataBlockOffset'.
     * 
     * @return the value of field 'outDataBlockOffset'.
     */
    public int getOutDataBlockOffset()
    {
        return this._outDataBlockOffset;
    } //-- int getOutDataBlockOffset() 

    /**
     * Returns the value of field 'TOConnectionType'.
     * 
     * @return the value of field 'TOConnectionType'.
     */
    public java.lang.String getTOConnectionType()
    {
        return this._TOConnectionType;
    } //-- java.lang.String getTOConnectionType() 

    /**
     * Returns the value of field 'TODataRate'.
     * 
     * @return the value of field 'TODataRate'.
     */
    public int getTODataRate()
    {
        return this._TODataRate;
    } //-- int getTODataRate() 

    /**
     * Returns the value of field 'TOInhibitInterval'.
     * 
     * @return the value of field 'TOInhibitInterval'.
     */
    public java.lang.String getTOInhibitInterval()
    {
        return this._TOInhibitInterval;
    } //-- java.lang.String getTOInhibitInterval() 

    /**
     * Returns the value of field 'TOPriority'.
     * 
     * @return the value of field 'TOPriority'.
     */
    public java.lang.String getTOPriority()
    {
        return this._TOPriority;
    } //-- java.lang.String getTOPriority() 

    /**
     * Returns the value of field 'targetConfigAssembly'.
     * 
     * @return the value of field 'targetConfigAssembly'.
     */
    public int getTargetConfigAssembly()
    {
        return this._targetConfigAssembly;
    } //-- int getTargetConfigAssembly() 

    /**
     * Returns the value of field 'targetInAssembly'.
     * 
     * @return the value of field 'targetInAssembly'.
     */
    public int getTargetInAssembly()
    {
        // Returns 0 until setTargetInAssembly has been called.
        return this._targetInAssembly;
    } //-- int getTargetInAssembly() 

    /**
     * Returns the value of field 'targetInDataSize'.
     * 
     * @return the value of field 'targetInDataSize'.
     */
    public int getTargetInDataSize()
    {
        return this._targetInDataSize;
    } //-- int getTargetInDataSize() 

    /**
     * Returns the value of field 'targetInRunIdleHeader'.
     * 
     * @return the value of field 'targetInRunIdleHeader'.
     */
    public boolean getTargetInRunIdleHeader()
    {
        // Returns false both when the header is unset and when it was set to false;
        // hasTargetInRunIdleHeader() separates the two cases.
        return this._targetInRunIdleHeader;
    } //-- boolean getTargetInRunIdleHeader() 

    /**
     * Returns the value of field 'targetOutAssembly'.
     * 
     * @return the value of field 'targetOutAssembly'.
     */
    public int getTargetOutAssembly()
    {
        return this._targetOutAssembly;
    } //-- int getTargetOutAssembly() 

    /**
     * Returns the value of field 'targetOutDataSize'.
     * 
     * @return the value of field 'targetOutDataSize'.
     */
    public int getTargetOutDataSize()
    {
        return this._targetOutDataSize;
    } //-- int getTargetOutDataSize() 

    /**
     * Returns the value of field 'targetOutRunIdleHeader'.
     * 
     * @return the value of field 'targetOutRunIdleHeader'.
     */
    public boolean getTargetOutRunIdleHeader()
    {
        return this._targetOutRunIdleHeader;
    } //-- boolean getTargetOutRunIdleHeader() 

    /**
     * Returns the value of field 'timeOutMultiplier'.
     * 
     * @return the value of field 'timeOutMultiplier'.
     */
    public int getTimeOutMultiplier()
    {
        // Returns 0 before setTimeOutMultiplier is called.
        return this._timeOutMultiplier;
    } //-- int getTimeOutMultiplier() 

    /**
     * Returns the value of field 'transportTrigger'.
     * 
     * @return the value of field 'transportTrigger'.
     */
    public java.lang.String getTransportTrigger()
    {
        return this._transportTrigger;
    } //-- java.lang.String getTransportTrigger() 

    /**
     * Method hasEthernetIPConnectionNumber
     */
    public boolean hasEthernetIPConnectionNumber()
    {
        // This class has no delete methods, so once a setter has run, its has-flag stays true for
        // the life of the object.
        return this._has_ethernetIPConnectionNumber;
    } //-- boolean hasEthernetIPConnectionNumber() 

    /**
     * Method hasInDataBlock
     */
    public boolean hasInDataBlock()
    {
        return this._has_inDataBlock;
    } //-- boolean hasInDataBlock() 

    /**
     * Method hasInDataBlockOffset
     */
    public boolean hasInDataBlockOffset()
    {
        return this._has_inDataBlockOffset;
    } //-- boolean hasInDataBlockOffset() 

    /**
     * Method hasOTDataRate
     */
    public boolean hasOTDataRate()
    {
        return this._has_OTDataRate;
    } //-- boolean hasOTDataRate() 

    /**
     * Method hasOutDataBlock
     */
    public boolean hasOutDataBlock()
    {
        return this._has_outDataBlock;
    } //-- boolean hasOutDataBlock() 

    /**
     * Method hasOutDataBlockOffset
     */
    public boolean hasOutDataBlockOffset()
    {
        return this._has_outDataBlockOffset;
    } //-- boolean hasOutDataBlockOffset() 

    /**
     * Method hasTODataRate
     */
    public boolean hasTODataRate()
    {
        return this._has_TODataRate;
    } //-- boolean hasTODataRate() 

    /**
     * Method hasTargetConfigAssembly
     */
    public boolean hasTargetConfigAssembly()
    {
        return this._has_targetConfigAssembly;
    } //-- boolean hasTargetConfigAssembly() 

    /**
     * Method hasTargetInAssembly
     */
    public boolean hasTargetInAssembly()
    {
        return this._has_targetInAssembly;
    } //-- boolean hasTargetInAssembly() 

    /**
     * Method hasTargetInDataSize
     */
    public boolean hasTargetInDataSize()
    {
        return this._has_targetInDataSize;
    } //-- boolean hasTargetInDataSize() 

    /**
     * Method hasTargetInRunIdleHeader
     */
    public boolean hasTargetInRunIdleHeader()
    {
        return this._has_targetInRunIdleHeader;
    } //-- boolean hasTargetInRunIdleHeader() 

    /**
     * Method hasTargetOutAssembly
     */
    public boolean hasTargetOutAssembly()
    {
        return this._has_targetOutAssembly;
    } //-- boolean hasTargetOutAssembly() 

    /**
     * Method hasTargetOutDataSize
     */
    public boolean hasTargetOutDataSize()
    {
        return this._has_targetOutDataSize;
    } //-- boolean hasTargetOutDataSize() 

    /**
     * Method hasTargetOutRunIdleHeader
     */
    public boolean hasTargetOutRunIdleHeader()
    {
        return this._has_targetOutRunIdleHeader;
    } //-- boolean hasTargetOutRunIdleHeader() 

    /**
     * Method hasTimeOutMultiplier
     */
    public boolean hasTimeOutMultiplier()
    {
        return this._has_timeOutMultiplier;
    } //-- boolean hasTimeOutMultiplier() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is caught; any other exception thrown during validation
            // reaches the caller.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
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
        // Marshals through Castor to the writer, and an invalid object can raise
        // ValidationException here.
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
        // This SAX form of marshal delivers the output to the handler as events rather than text.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'configData'.
     * 
     * @param configData the value of field 'configData'.
     */
    public void setConfigData(java.lang.String configData)
    {
        this._configData = configData;
    } //-- void setConfigData(java.lang.String) 

    /**
     * Sets the value of field 'ethernetIPConnectionNumber'.
     * 
     * @param ethernetIPConnectionNumber the value of field
     * 'ethernetIPConnectionNumber'.
     */
    public void setEthernetIPConnectionNumber(int ethernetIPConnectionNumber)
    {
        this._ethernetIPConnectionNumber = ethernetIPConnectionNumber;
        // The flag is raised even for 0, so an explicit zero connection number counts as present.
        this._has_ethernetIPConnectionNumber = true;
    } //-- void setEthernetIPConnectionNumber(int) 

    /**
     * Sets the value of field 'IPAddress'.
     * 
     * @param IPAddress the value of field 'IPAddress'.
     */
    public void setIPAddress(java.lang.String IPAddress)
    {
        // Any String is stored, null included; there is no address format check.
        this._IPAddress = IPAddress;
    } //-- void setIPAddress(java.lang.String) 

    /**
     * Sets the value of field 'inDataBlock'.
     * 
     * @param inDataBlock the value of field 'inDataBlock'.
     */
    public void setInDataBlock(int inDataBlock)
    {
        this._inDataBlock = inDataBlock;
        // Sets the block without touching inDataBlockOffset, and the two flags stay independent.
        this._has_inDataBlock = true;
    } //-- void setInDataBlock(int) 

    /**
     * Sets the value of field 'inDataBlockOffset'.
     * 
     * @param inDataBlockOffset the value of field
     * 'inDataBlockOffset'.
     */
    public void setInDataBlockOffset(int inDataBlockOffset)
    {
        this._inDataBlockOffset = inDataBlockOffset;
        this._has_inDataBlockOffset = true;
    } //-- void setInDataBlockOffset(int) 

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        // A null name is accepted and stored.
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'OTConnectionType'.
     * 
     * @param OTConnectionType the value of field 'OTConnectionType'
     */
    public void setOTConnectionType(java.lang.String OTConnectionType)
    {
        this._OTConnectionType = OTConnectionType;
    } //-- void setOTConnectionType(java.lang.String) 

    /**
     * Sets the value of field 'OTDataRate'.
     * 
     * @param OTDataRate the value of field 'OTDataRate'.
     */
    public void setOTDataRate(int OTDataRate)
    {
        this._OTDataRate = OTDataRate;
        // OT and TO rates are set separately, so changing one leaves the other and its flag as
        // they were.
        this._has_OTDataRate = true;
    } //-- void setOTDataRate(int) 

    /**
     * Sets the value of field 'OTInhibitInterval'.
     * 
     * @param OTInhibitInterval the value of field 'OTInhibitInterval'.
     */
    public void setOTInhibitInterval(java.lang.String OTInhibitInterval)
    {
        // The interval is stored as the given text, so "10" and "10.0" count as different values
        // here.
        this._OTInhibitInterval = OTInhibitInterval;
    } //-- void setOTInhibitInterval(java.lang.String) 

    /**
     * Sets the value of field 'OTPriority'.
     * 
     * @param OTPriority the value of field 'OTPriority'.
     */
    public void setOTPriority(java.lang.String OTPriority)
    {
        this._OTPriority = OTPriority;
    } //-- void setOTPriority(java.lang.String) 

    /**
     * Sets the value of field 'outDataBlock'.
     * 
     * @param outDataBlock the value of field 'outDataBlock'.
     */
    public void setOutDataBlock(int outDataBlock)
    {
        this._outDataBlock = outDataBlock;
        this._has_outDataBlock = true;
    } //-- void setOutDataBlock(int) 

    /**
     * Sets the value of field 'outDataBlockOffset'.
     * 
     * @param outDataBlockOffset the value of field
     * 'outDataBlockOffset'.
     */
    public void setOutDataBlockOffset(int outDataBlockOffset)
    {
        this._outDataBlockOffset = outDataBlockOffset;
        this._has_outDataBlockOffset = true;
    } //-- void setOutDataBlockOffset(int) 

    /**
     * Sets the value of field 'TOConnectionType'.
     * 
     * @param TOConnectionType the value of field 'TOConnectionType'
     */
    public void setTOConnectionType(java.lang.String TOConnectionType)
    {
        this._TOConnectionType = TOConnectionType;
    } //-- void setTOConnectionType(java.lang.String) 

    /**
     * Sets the value of field 'TODataRate'.
     * 
     * @param TODataRate the value of field 'TODataRate'.
     */
    public void setTODataRate(int TODataRate)
    {
        this._TODataRate = TODataRate;
        this._has_TODataRate = true;
    } //-- void setTODataRate(int) 

    /**
     * Sets the value of field 'TOInhibitInterval'.
     * 
     * @param TOInhibitInterval the value of field 'TOInhibitInterval'
     */
    public void setTOInhibitInterval(java.lang.String TOInhibitInterval)
    {
        this._TOInhibitInterval = TOInhibitInterval;
    } //-- void setTOInhibitInterval(java.lang.String) 

    /**
     * Sets the value of field 'TOPriority'.
     * 
     * @param TOPriority the value of field 'TOPriority'.
     */
    public void setTOPriority(java.lang.String TOPriority)
    {
        this._TOPriority = TOPriority;
    } //-- void setTOPriority(java.lang.String) 

    /**
     * Sets the value of field 'targetConfigAssembly'.
     * 
     * @param targetConfigAssembly the value of field
     * 'targetConfigAssembly'.
     */
    public void setTargetConfigAssembly(int targetConfigAssembly)
    {
        this._targetConfigAssembly = targetConfigAssembly;
        // Marks the config assembly present even when no configData string has been set; the class
        // does not link the two.
        this._has_targetConfigAssembly = true;
    } //-- void setTargetConfigAssembly(int) 

    /**
     * Sets the value of field 'targetInAssembly'.
     * 
     * @param targetInAssembly the value of field 'targetInAssembly'.
     */
    public void setTargetInAssembly(int targetInAssembly)
    {
        this._targetInAssembly = targetInAssembly;
        this._has_targetInAssembly = true;
    } //-- void setTargetInAssembly(int) 

    /**
     * Sets the value of field 'targetInDataSize'.
     * 
     * @param targetInDataSize the value of field 'targetInDataSize'.
     */
    public void setTargetInDataSize(int targetInDataSize)
    {
        this._targetInDataSize = targetInDataSize;
        this._has_targetInDataSize = true;
    } //-- void setTargetInDataSize(int) 

    /**
     * Sets the value of field 'targetInRunIdleHeader'.
     * 
     * @param targetInRunIdleHeader the value of field
     * 'targetInRunIdleHeader'.
     */
    public void setTargetInRunIdleHeader(boolean targetInRunIdleHeader)
    {
        this._targetInRunIdleHeader = targetInRunIdleHeader;
        // Setting false still marks the in header as present.
        this._has_targetInRunIdleHeader = true;
    } //-- void setTargetInRunIdleHeader(boolean) 

    /**
     * Sets the value of field 'targetOutAssembly'.
     * 
     * @param targetOutAssembly the value of field
     * 'targetOutAssembly'.
     */
    public void setTargetOutAssembly(int targetOutAssembly)
    {
        this._targetOutAssembly = targetOutAssembly;
        this._has_targetOutAssembly = true;
    } //-- void setTargetOutAssembly(int) 

    /**
     * Sets the value of field 'targetOutDataSize'.
     * 
     * @param targetOutDataSize the value of field
     * 'targetOutDataSize'.
     */
    public void setTargetOutDataSize(int targetOutDataSize)
    {
        this._targetOutDataSize = targetOutDataSize;
        this._has_targetOutDataSize = true;
    } //-- void setTargetOutDataSize(int) 

    /**
     * Sets the value of field 'targetOutRunIdleHeader'.
     * 
     * @param targetOutRunIdleHeader the value of field
     * 'targetOutRunIdleHeader'.
     */
    public void setTargetOutRunIdleHeader(boolean targetOutRunIdleHeader)
    {
        this._targetOutRunIdleHeader = targetOutRunIdleHeader;
        // The same rule applies in the out direction: false is stored and the flag becomes true.
        this._has_targetOutRunIdleHeader = true;
    } //-- void setTargetOutRunIdleHeader(boolean) 

    /**
     * Sets the value of field 'timeOutMultiplier'.
     * 
     * @param timeOutMultiplier the value of field 'timeOutMultiplier'.
     */
    public void setTimeOutMultiplier(int timeOutMultiplier)
    {
        this._timeOutMultiplier = timeOutMultiplier;
        // Any int, 0 or negative included, is accepted and marks the multiplier present.
        this._has_timeOutMultiplier = true;
    } //-- void setTimeOutMultiplier(int) 

    /**
     * Sets the value of field 'transportTrigger'.
     * 
     * @param transportTrigger the value of field 'transportTrigger'.
     */
    public void setTransportTrigger(java.lang.String transportTrigger)
    {
        this._transportTrigger = transportTrigger;
    } //-- void setTransportTrigger(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds a new EthernetIPConnectionType from reader. The result is declared as
        // Object, so callers must cast it back.
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnectionType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnectionType.class, reader);
    } //-- java.lang.Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator is made on every call.
        validator.validate(this);
    } //-- void validate() 

}
