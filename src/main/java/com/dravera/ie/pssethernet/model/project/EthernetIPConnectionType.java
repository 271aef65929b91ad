package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class EthernetIPConnectionType.
 */
public class EthernetIPConnectionType implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Ethernet/IP connection number
	 */
	private int _ethernetIPConnectionNumber;

	/**
	 * keeps track of state for field: _ethernetIPConnectionNumber
	 */
	private boolean _has_ethernetIPConnectionNumber;

	/**
	 * Name of the End Point
	 */
	private String _name;

	/**
	 * IP address
	 */
	private String _IPAddress;

	/**
	 * Assembly used for connection output - Adaptor(target) output
	 */
	private int _targetOutAssembly;

	/**
	 * keeps track of state for field: _targetOutAssembly
	 */
	private boolean _has_targetOutAssembly;

	/**
	 * Assembly used for connection input - Adaptor(target) input
	 */
	private int _targetInAssembly;

	/**
	 * keeps track of state for field: _targetInAssembly
	 */
	private boolean _has_targetInAssembly;

	/**
	 * Assembly used for connection Configuration Output - Adaptor(target)
	 * Configuration
	 */
	private int _targetConfigAssembly;

	/**
	 * keeps track of state for field: _targetConfigAssembly
	 */
	private boolean _has_targetConfigAssembly;

	/**
	 * Adaptor (target) output data size
	 */
	private int _targetOutDataSize;

	/**
	 * keeps track of state for field: _targetOutDataSize
	 */
	private boolean _has_targetOutDataSize;

	/**
	 * This follows the same int-plus-flag pattern as the other sizes. The int starts at 0 and
	 * cannot be null, so only _has_targetInDataSize tells whether a size was supplied.
	 */
	private int _targetInDataSize;

	/**
	 * keeps track of state for field: _targetInDataSize
	 */
	private boolean _has_targetInDataSize;

	/**
	 * Optional Adaptor (target) output run/idle header
	 */
	private boolean _targetOutRunIdleHeader;

	/**
	 * keeps track of state for field: _targetOutRunIdleHeader
	 */
	private boolean _has_targetOutRunIdleHeader;

	/**
	 * Optional Adaptor (target) input run/idle header
	 */
	private boolean _targetInRunIdleHeader;

	/**
	 * keeps track of state for field: _targetInRunIdleHeader
	 */
	private boolean _has_targetInRunIdleHeader;

	/**
	 * Originator to Target (O-&gt;T) Data Rate
	 */
	private int _OTDataRate;

	/**
	 * keeps track of state for field: _OTDataRate
	 */
	private boolean _has_OTDataRate;

	/**
	 * Target to Originator Data Rate
	 */
	private int _TODataRate;

	/**
	 * keeps track of state for field: _TODataRate
	 */
	private boolean _has_TODataRate;

	/**
	 * Data input block
	 * 
	 */
	private int _inDataBlock;

	/**
	 * keeps track of state for field: _inDataBlock
	 */
	private boolean _has_inDataBlock;

	/**
	 * Data output block
	 * 
	 */
	private int _outDataBlock;

	/**
	 * keeps track of state for field: _outDataBlock
	 */
	private boolean _has_outDataBlock;

	/**
	 * Offset into the data input block
	 * 
	 */
	private int _inDataBlockOffset;

	/**
	 * keeps track of state for field: _inDataBlockOffset
	 */
	private boolean _has_inDataBlockOffset;

	/**
	 * Offset into the data output block
	 * 
	 */
	private int _outDataBlockOffset;

	/**
	 * keeps track of state for field: _outDataBlockOffset
	 */
	private boolean _has_outDataBlockOffset;

	/**
	 * Originator to Target Inhibit Interval
	 */
	private java.lang.String _OTInhibitInterval;

	/**
	 * Target to Originator Inhibit Interval
	 */
	private java.lang.String _TOInhibitInterval;

	/**
	 * Originator to Target Connection Type
	 */
	private String _OTConnectionType;

	/**
	 * Target to Originator Connection Type
	 */
	private String _TOConnectionType;

	/**
	 * Transport class and trigger
	 */
	private String _transportTrigger;

	/**
	 * Time-out multiplier of the connection
	 */
	private int _timeOutMultiplier;

	/**
	 * keeps track of state for field: _timeOutMultiplier
	 */
	private boolean _has_timeOutMultiplier;

	/**
	 * Originator to Target Priority
	 */
	private String _OTPriority;

	/**
	 * Target to Originator Priority
	 */
	private String _TOPriority;

	/**
	 * Free text with no presence flag. Null means no configuration data was given, and nothing in
	 * this class checks its content or length.
	 */
	private String _configData;

	// ----------------/
	// - Constructors -/
	// ----------------/

	/**
	 * Default Constructor
	 * 
	 */
	public EthernetIPConnectionType() {
		// Fields start at Java defaults (0, false, null), with every presence flag false. This
		// class has no delete methods, so a flag turned on by a setter stays on for the life of
		// the object.
		super();
	} // -- com.dravera.ie.pssethernet.model.project.EthernetIPConnectionType()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'configData'.
	 * 
	 * @return the value of field 'ConfigData'.
	 */
	public String getConfigData() {
		// Returned exactly as set or unmarshalled; this class does not parse or check the text.
		return this._configData;
	}

	/**
	 * Returns the value of field 'ethernetIPConnectionNumber'. The field
	 * 'ethernetIPConnectionNumber' has the following description: Ethernet/IP
	 * connection number
	 * 
	 * @return the value of field 'EthernetIPConnectionNumber'.
	 */
	public int getEthernetIPConnectionNumber() {
		return this._ethernetIPConnectionNumber;
	}

	/**
	 * Returns the value of field 'IPAddress'. The field 'IPAddress' has the
	 * following description: IP address
	 * 
	 * @return the value of field 'IPAddress'.
	 */
	public String getIPAddress() {
		return this._IPAddress;
	}

	/**
	 * Returns the value of field 'inDataBlock'.
	 * 
	 * @return the value of field 'InDataBlock'.
	 */
	public int getInDataBlock() {
		// Returns 0 when never set. hasInDataBlock separates that from a configured block 0.
		return this._inDataBlock;
	}

	/**
	 * Returns the value of field 'inDataBlockOffset'.
	 * 
	 * @return the value of field 'InDataBlockOffset'.
	 */
	public int getInDataBlockOffset() {
		return this._inDataBlockOffset;
	}

	/**
	 * Returns the value of field 'name'. The field 'name' has the following
	 * description: Name of the End Point
	 * 
	 * @return the value of field 'Name'.
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * Returns the value of field 'OTConnectionType'.
	 * 
	 * @return the value of field 'OTConnectionType'.
	 */
	public String getOTConnectionType() {
		return this._OTConnectionType;
	}

	/**
	 * Returns the value of field 'OTDataRate'. The field 'OTDataRate' has the
	 * following description: Originator to Target (O-&gt;T) Data Rate
	 * 
	 * @return the value of field 'OTDataRate'.
	 */
	public int getOTDataRate() {
		// Returns 0 when never set. hasOTDataRate separates that from a configured rate of 0.
		return this._OTDataRate;
	}

	/**
	 * Returns the value of field 'OTInhibitInterval'. The field 'OTInhibitInterval'
	 * has the following description: Originator to Target Inhibit Interval
	 * 
	 * @return the value of field 'OTInhibitInterval'.
	 */
	public java.lang.String getOTInhibitInterval() {
		// The inhibit intervals are kept as strings, unlike the int data rates. No numeric range
		// or unit is enforced here, so any numeric meaning has to be read from the text by the
		// caller.
		return this._OTInhibitInterval;
	}

	/**
	 * Returns the value of field 'OTPriority'.
	 * 
	 * @return the value of field 'OTPriority'.
	 */
	public String getOTPriority() {
		// Priority is plain text. Any string, including null, is returned as it was stored.
		return this._OTPriority;
	}

	/**
	 * Returns the value of field 'outDataBlock'.
	 * 
	 * @return the value of field 'OutDataBlock'.
	 */
	public int getOutDataBlock() {
		return this._outDataBlock;
	}

	/**
	 * Returns the value of field 'outDataBlockOffset'.
	 * 
	 * @return the value of field 'OutDataBlockOffset'.
	 */
	public int getOutDataBlockOffset() {
		return this._outDataBlockOffset;
	}

	/**
	 * Returns the value of field 'TOConnectionType'.
	 * 
	 * @return the value of field 'TOConnectionType'.
	 */
	public String getTOConnectionType() {
		return this._TOConnectionType;
	}

	/**
	 * Returns the value of field 'TODataRate'. The field 'TODataRate' has the
	 * following description: Target to Originator Data Rate
	 * 
	 * @return the value of field 'TODataRate'.
	 */
	public int getTODataRate() {
		return this._TODataRate;
	}

	/**
	 * Returns the value of field 'TOInhibitInterval'.
	 * 
	 * @return the value of field 'TOInhibitInterval'.
	 */
	public java.lang.String getTOInhibitInterval() {
		return this._TOInhibitInterval;
	}

	/**
	 * Returns the value of field 'TOPriority'.
	 * 
	 * @return the value of field 'TOPriority'.
	 */
	public String getTOPriority() {
		return this._TOPriority;
	}

	/**
	 * Returns the value of field 'targetConfigAssembly'. The field
	 * 'targetConfigAssembly' has the following description: Assembly used for
	 * connection Configuration Output - Adaptor(target) Configuration
	 * 
	 * @return the value of field 'TargetConfigAssembly'.
	 */
	public int getTargetConfigAssembly() {
		return this._targetConfigAssembly;
	}

	/**
	 * Returns the value of field 'targetInAssembly'. The field 'targetInAssembly'
	 * has the following description: Assembly used for connection input -
	 * Adaptor(target) input
	 * 
	 * @return the value of field 'TargetInAssembly'.
	 */
	public int getTargetInAssembly() {
		return this._targetInAssembly;
	}

	/**
	 * Returns the value of field 'targetInDataSize'.
	 * 
	 * @return the value of field 'TargetInDataSize'.
	 */
	public int getTargetInDataSize() {
		return this._targetInDataSize;
	}

	/**
	 * Returns the value of field 'targetInRunIdleHeader'. The field
	 * 'targetInRunIdleHeader' has the following description: Optional Adaptor
	 * (target) input run/idle header
	 * 
	 * @return the value of field 'TargetInRunIdleHeader'.
	 */
	public boolean getTargetInRunIdleHeader() {
		// Returns false both when the header was set to false and when it was never set. Since the
		// field is described as optional, check hasTargetInRunIdleHeader first.
		return this._targetInRunIdleHeader;
	} // -- boolean getTargetInRunIdleHeader()

	/**
	 * Returns the value of field 'targetOutAssembly'. The field 'targetOutAssembly'
	 * has the following description: Assembly used for connection output -
	 * Adaptor(target) output
	 * 
	 * @return the value of field 'TargetOutAssembly'.
	 */
	public int getTargetOutAssembly() {
		return this._targetOutAssembly;
	}

	/**
	 * Returns the value of field 'targetOutDataSize'. The field 'targetOutDataSize'
	 * has the following description: Adaptor (target) output data size
	 * 
	 * @return the value of field 'TargetOutDataSize'.
	 */
	public int getTargetOutDataSize() {
		return this._targetOutDataSize;
	}

	/**
	 * Returns the value of field 'targetOutRunIdleHeader'. The field
	 * 'targetOutRunIdleHeader' has the following description: Optional Adaptor
	 * (target) output run/idle header
	 * 
	 * @return the value of field 'TargetOutRunIdleHeader'.
	 */
	public boolean getTargetOutRunIdleHeader() {
		// Same ambiguity as the input header: false can mean "off" or "absent", and
		// hasTargetOutRunIdleHeader decides which.
		return this._targetOutRunIdleHeader;
	} // -- boolean getTargetOutRunIdleHeader()

	/**
	 * Returns the value of field 'timeOutMultiplier'. The field 'timeOutMultiplier'
	 * has the following description: Time-out multiplier of the connection
	 * 
	 * @return the value of field 'TimeOutMultiplier'.
	 */
	public int getTimeOutMultiplier() {
		// Returns 0 when unset, like the other int getters. Use hasTimeOutMultiplier to tell an
		// unset multiplier from a configured 0.
		return this._timeOutMultiplier;
	}

	/**
	 * Returns the value of field 'transportTrigger'. The field 'transportTrigger'
	 * has the following description: Transport class and trigger
	 * 
	 * @return the value of field 'TransportTrigger'.
	 */
	public String getTransportTrigger() {
		return this._transportTrigger;
	}

	/**
	 * Method hasEthernetIPConnectionNumber
	 */
	public boolean hasEthernetIPConnectionNumber() {
		// Presence flags in this class only ever move from false to true, because no method here
		// clears them.
		return this._has_ethernetIPConnectionNumber;
	} // -- boolean hasEthernetIPConnectionNumber()

	/**
	 * Method hasInDataBlock
	 */
	public boolean hasInDataBlock() {
		return this._has_inDataBlock;
	} // -- boolean hasInDataBlock()

	/**
	 * Method hasInDataBlockOffset
	 */
	public boolean hasInDataBlockOffset() {
		return this._has_inDataBlockOffset;
	} // -- boolean hasInDataBlockOffset()

	/**
	 * Method hasOTDataRate
	 */
	public boolean hasOTDataRate() {
		return this._has_OTDataRate;
	} // -- boolean hasOTDataRate()

	/**
	 * Method hasOutDataBlock
	 */
	public boolean hasOutDataBlock() {
		return this._has_outDataBlock;
	} // -- boolean hasOutDataBlock()

	/**
	 * Method hasOutDataBlockOffset
	 */
	public boolean hasOutDataBlockOffset() {
		return this._has_outDataBlockOffset;
	} // -- boolean hasOutDataBlockOffset()

	/**
	 * Method hasTODataRate
	 */
	public boolean hasTODataRate() {
		return this._has_TODataRate;
	} // -- boolean hasTODataRate()

	/**
	 * Method hasTargetConfigAssembly
	 */
	public boolean hasTargetConfigAssembly() {
		return this._has_targetConfigAssembly;
	} // -- boolean hasTargetConfigAssembly()

	/**
	 * Method hasTargetInAssembly
	 */
	public boolean hasTargetInAssembly() {
		return this._has_targetInAssembly;
	} // -- boolean hasTargetInAssembly()

	/**
	 * Method hasTargetInDataSize
	 */
	public boolean hasTargetInDataSize() {
		return this._has_targetInDataSize;
	} // -- boolean hasTargetInDataSize()

	/**
	 * Method hasTargetInRunIdleHeader
	 */
	public boolean hasTargetInRunIdleHeader() {
		return this._has_targetInRunIdleHeader;
	} // -- boolean hasTargetInRunIdleHeader()

	/**
	 * Method hasTargetOutAssembly
	 */
	public boolean hasTargetOutAssembly() {
		return this._has_targetOutAssembly;
	} // -- boolean hasTargetOutAssembly()

	/**
	 * Method hasTargetOutDataSize
	 */
	public boolean hasTargetOutDataSize() {
		return this._has_targetOutDataSize;
	} // -- boolean hasTargetOutDataSize()

	/**
	 * Method hasTargetOutRunIdleHeader
	 */
	public boolean hasTargetOutRunIdleHeader() {
		return this._has_targetOutRunIdleHeader;
	} // -- boolean hasTargetOutRunIdleHeader()

	/**
	 * Method hasTimeOutMultiplier
	 */
	public boolean hasTimeOutMultiplier() {
		return this._has_timeOutMultiplier;
	} // -- boolean hasTimeOutMultiplier()

	/**
	 * Method isValid
	 * 
	 * @return a value of type 'boolean'
	 */
	public boolean isValid() {
		// Only a ValidationException is turned into false. Any other exception escapes to the
		// caller.
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} // -- boolean isValid()

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Declared to throw ValidationException, so an invalid object can fail at write time
		// instead of producing output.
		Marshaller.marshal(this, out);
	} // -- void marshal(java.io.Writer)

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Same contract as the Writer overload, but events go to the SAX handler, and IOException
		// is also declared.
		Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Sets the value of field 'configData'.
	 * 
	 * @param configData the value of field 'configData'.
	 */
	public void setConfigData(final String configData) {
		// Null is accepted here and means no configuration data is present.
		this._configData = configData;
	}

	/**
	 * Sets the value of field 'ethernetIPConnectionNumber'. The field
	 * 'ethernetIPConnectionNumber' has the following description: Ethernet/IP
	 * connection number
	 * 
	 * @param ethernetIPConnectionNumber the value of field
	 *                                   'ethernetIPConnectionNumber'.
	 */
	public void setEthernetIPConnectionNumber(final int ethernetIPConnectionNumber) {
		this._ethernetIPConnectionNumber = ethernetIPConnectionNumber;
		// The value and the flag must change together. Leaving out the flag would make the
		// connection number read as absent while the getter returns it.
		this._has_ethernetIPConnectionNumber = true;
	} // -- void setEthernetIPConnectionNumber(int)

	/**
	 * Sets the value of field 'IPAddress'. The field 'IPAddress' has the following
	 * description: IP address
	 * 
	 * @param IPAddress the value of field 'IPAddress'.
	 */
	public void setIPAddress(final String IPAddress) {
		this._IPAddress = IPAddress;
	}

	/**
	 * Sets the value of field 'inDataBlock'.
	 * 
	 * @param inDataBlock the value of field 'inDataBlock'.
	 */
	public void setInDataBlock(final int inDataBlock) {
		this._inDataBlock = inDataBlock;
		// Block and offset are set independently. Nothing here checks that an offset falls inside
		// its block or fits the data size.
		this._has_inDataBlock = true;
	} // -- void setInDataBlock(int)

	/**
	 * Sets the value of field 'inDataBlockOffset'.
	 * 
	 * @param inDataBlockOffset the value of field 'inDataBlockOffset'.
	 */
	public void setInDataBlockOffset(final int inDataBlockOffset) {
		this._inDataBlockOffset = inDataBlockOffset;
		this._has_inDataBlockOffset = true;
	} // -- void setInDataBlockOffset(int)

	/**
	 * Sets the value of field 'name'. The field 'name' has the following
	 * description: Name of the End Point
	 * 
	 * @param name the value of field 'name'.
	 */
	public void setName(final String name) {
		this._name = name;
	}

	/**
	 * Sets the value of field 'OTConnectionType'.
	 * 
	 * @param OTConnectionType the value of field 'OTConnectionType'.
	 */
	public void setOTConnectionType(final String OTConnectionType) {
		// No check is made on the text. Any connection type string, including null, is stored as
		// given.
		this._OTConnectionType = OTConnectionType;
	}

	/**
	 * Sets the value of field 'OTDataRate'. The field 'OTDataRate' has the following
	 * description: Originator to Target (O-&gt;T) Data Rate
	 * 
	 * @param OTDataRate the value of field 'OTDataRate'.
	 */
	public void setOTDataRate(final int OTDataRate) {
		this._OTDataRate = OTDataRate;
		this._has_OTDataRate = true;
	} // -- void setOTDataRate(int)

	/**
	 * Sets the value of field 'OTInhibitInterval'. The field 'OTInhibitInterval' has
	 * the following description: Originator to Target Inhibit Interval
	 * 
	 * @param OTInhibitInterval the value of field 'OTInhibitInterval'.
	 */
	public void setOTInhibitInterval(final java.lang.String OTInhibitInterval) {
		// Stored without parsing, so a non-numeric interval is not rejected by this setter.
		this._OTInhibitInterval = OTInhibitInterval;
	} // -- void setOTInhibitInterval(java.lang.String)

	/**
	 * Sets the value of field 'OTPriority'.
	 * 
	 * @param OTPriority the value of field 'OTPriority'.
	 */
	public void setOTPriority(final String OTPriority) {
		// Priority values are not checked against any list here. Null clears the priority, since
		// it has no presence flag.
		this._OTPriority = OTPriority;
	}

	/**
	 * Sets the value of field 'outDataBlock'.
	 * 
	 * @param outDataBlock the value of field 'outDataBlock'.
	 */
	public void setOutDataBlock(final int outDataBlock) {
		this._outDataBlock = outDataBlock;
		this._has_outDataBlock = true;
	} // -- void setOutDataBlock(int)

	/**
	 * Sets the value of field 'outDataBlockOffset'.
	 * 
	 * @param outDataBlockOffset the value of field 'outDataBlockOffset'.
	 */
	public void setOutDataBlockOffset(final int outDataBlockOffset) {
		this._outDataBlockOffset = outDataBlockOffset;
		this._has_outDataBlockOffset = true;
	} // -- void setOutDataBlockOffset(int)

	/**
	 * Sets the value of field 'TOConnectionType'.
	 * 
	 * @param TOConnectionType the value of field 'TOConnectionType'.
	 */
	public void setTOConnectionType(final String TOConnectionType) {
		this._TOConnectionType = TOConnectionType;
	}

	/**
	 * Sets the value of field 'TODataRate'. The field 'TODataRate' has the following
	 * description: Target to Originator Data Rate
	 * 
	 * @param TODataRate the value of field 'TODataRate'.
	 */
	public void setTODataRate(final int TODataRate) {
		this._TODataRate = TODataRate;
		this._has_TODataRate = true;
	} // -- void setTODataRate(int)

	/**
	 * Sets the value of field 'TOInhibitInterval'.
	 * 
	 * @param TOInhibitInterval the value of field 'TOInhibitInterval'.
	 */
	public void setTOInhibitInterval(final java.lang.String TOInhibitInterval) {
		this._TOInhibitInterval = TOInhibitInterval;
	} // -- void setTOInhibitInterval(java.lang.String)

	/**
	 * Sets the value of field 'TOPriority'.
	 * 
	 * @param TOPriority the value of field 'TOPriority'.
	 */
	public void setTOPriority(final String TOPriority) {
		this._TOPriority = TOPriority;
	}

	/**
	 * Sets the value of field 'targetConfigAssembly'. The field
	 * 'targetConfigAssembly' has the following description: Assembly used for
	 * connection Configuration Output - Adaptor(target) Configuration
	 * 
	 * @param targetConfigAssembly the value of field 'targetConfigAssembly'.
	 */
	public void setTargetConfigAssembly(final int targetConfigAssembly) {
		this._targetConfigAssembly = targetConfigAssembly;
		this._has_targetConfigAssembly = true;
	} // -- void setTargetConfigAssembly(int)

	/**
	 * Sets the value of field 'targetInAssembly'. The field 'targetInAssembly' has
	 * the following description: Assembly used for connection input -
	 * Adaptor(target) input
	 * 
	 * @param targetInAssembly the value of field 'targetInAssembly'.
	 */
	public void setTargetInAssembly(final int targetInAssembly) {
		this._targetInAssembly = targetInAssembly;
		this._has_targetInAssembly = true;
	} // -- void setTargetInAssembly(int)

	/**
	 * Sets the value of field 'targetInDataSize'.
	 * 
	 * @param targetInDataSize the value of field 'targetInDataSize'.
	 */
	public void setTargetInDataSize(final int targetInDataSize) {
		this._targetInDataSize = targetInDataSize;
		// The size is stored as given. Zero and negative numbers are accepted, and the flag still
		// turns true.
		this._has_targetInDataSize = true;
	} // -- void setTargetInDataSize(int)

	/**
	 * Sets the value of field 'targetInRunIdleHeader'. The field
	 * 'targetInRunIdleHeader' has the following description: Optional Adaptor
	 * (target) input run/idle header
	 * 
	 * @param targetInRunIdleHeader the value of field 'targetInRunIdleHeader'.
	 */
	public void setTargetInRunIdleHeader(final boolean targetInRunIdleHeader) {
		this._targetInRunIdleHeader = targetInRunIdleHeader;
		// The flag is set even for false. An explicit false therefore counts as present and
		// differs from a header that was never set.
		this._has_targetInRunIdleHeader = true;
	} // -- void setTargetInRunIdleHeader(boolean)

	/**
	 * Sets the value of field 'targetOutAssembly'. The field 'targetOutAssembly' has
	 * the following description: Assembly used for connection output -
	 * Adaptor(target) output
	 * 
	 * @param targetOutAssembly the value of field 'targetOutAssembly'.
	 */
	public void setTargetOutAssembly(final int targetOutAssembly) {
		this._targetOutAssembly = targetOutAssembly;
		this._has_targetOutAssembly = true;
	} // -- void setTargetOutAssembly(int)

	/**
	 * Sets the value of field 'targetOutDataSize'. The field 'targetOutDataSize' has
	 * the following description: Adaptor (target) output data size
	 * 
	 * @param targetOutDataSize the value of field 'targetOutDataSize'.
	 */
	public void setTargetOutDataSize(final int targetOutDataSize) {
		this._targetOutDataSize = targetOutDataSize;
		this._has_targetOutDataSize = true;
	} // -- void setTargetOutDataSize(int)

	/**
	 * Sets the value of field 'targetOutRunIdleHeader'. The field
	 * 'targetOutRunIdleHeader' has the following description: Optional Adaptor
	 * (target) output run/idle header
	 * 
	 * @param targetOutRunIdleHeader the value of field 'targetOutRunIdleHeader'.
	 */
	public void setTargetOutRunIdleHeader(final boolean targetOutRunIdleHeader) {
		this._targetOutRunIdleHeader = targetOutRunIdleHeader;
		// Same as the input header: calling this with false still marks the output header as
		// present.
		this._has_targetOutRunIdleHeader = true;
	} // -- void setTargetOutRunIdleHeader(boolean)

	/**
	 * Sets the value of field 'timeOutMultiplier'. The field 'timeOutMultiplier' has
	 * the following description: Time-out multiplier of the connection
	 * 
	 * @param timeOutMultiplier the value of field 'timeOutMultiplier'.
	 */
	public void setTimeOutMultiplier(final int timeOutMultiplier) {
		this._timeOutMultiplier = timeOutMultiplier;
		// Any int is accepted, and this class applies no range to the multiplier.
		this._has_timeOutMultiplier = true;
	} // -- void setTimeOutMultiplier(int)

	/**
	 * Sets the value of field 'transportTrigger'. The field 'transportTrigger' has
	 * the following description: Transport class and trigger
	 * 
	 * @param transportTrigger the value of field 'transportTrigger'.
	 */
	public void setTransportTrigger(final String transportTrigger) {
		this._transportTrigger = transportTrigger;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 * @return the unmarshaled object EthernetIPConnectionType
	 */
	public static Object unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The cast is checked at runtime, yet the method still returns Object, so callers must
		// cast again.
		return (EthernetIPConnectionType) Unmarshaller.unmarshal(EthernetIPConnectionType.class, reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		final Validator validator = new Validator();
		// Signals failure by throwing. isValid is the boolean wrapper around this call.
		validator.validate(this);
	} // -- void validate()
}
