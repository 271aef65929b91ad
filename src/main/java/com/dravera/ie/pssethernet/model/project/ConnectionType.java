package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class ConnectionType.
 */
public class ConnectionType implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private int _jobNumber;

	/**
	 * keeps track of state for field: _jobNumber
	 */
	private boolean _has_jobNumber;

	/**
	 * Like every int and boolean field in this class, this primitive cannot hold null. Its paired
	 * _has_ flag is the only record of whether a value was ever set, and the field itself starts
	 * at 0 even when unset.
	 */
	private int _connectionNumber;

	/**
	 * keeps track of state for field: _connectionNumber
	 */
	private boolean _has_connectionNumber;

	/**
	 * String fields carry no presence flag. Null stands for "not set", and the setters store null
	 * as given.
	 */
	private String _connectionName;

	private int _protocolSelected;

	/**
	 * keeps track of state for field: _protocolSelected
	 */
	private boolean _has_protocolSelected;

	/**
	 * This is one of only three fields, with sendLength and receiveLength, whose presence flag can
	 * be cleared again by a delete method. Every other flag here stays true once a setter has run.
	 */
	private int _remoteAddressRange;

	/**
	 * keeps track of state for field: _remoteAddressRange
	 */
	private boolean _has_remoteAddressRange;

	private String _PSSSendSource;

	private int _sendLength;

	/**
	 * keeps track of state for field: _sendLength
	 */
	private boolean _has_sendLength;

	private String _PSSSendDestination;

	private String _PSSReceiveSource;

	private String _PSSReceiveDestination;

	private int _receiveLength;

	/**
	 * keeps track of state for field: _receiveLength
	 */
	private boolean _has_receiveLength;

	private String _IPAddress;

	private int _transportMechanism;

	/**
	 * keeps track of state for field: _transportMechanism
	 */
	private boolean _has_transportMechanism;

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

	private int _timeout;

	/**
	 * keeps track of state for field: _timeout
	 */
	private boolean _has_timeout;

	private int _modbusUnit;

	/**
	 * keeps track of state for field: _modbusUnit
	 */
	private boolean _has_modbusUnit;

	private boolean _byteSwapping;

	/**
	 * keeps track of state for field: _byteSwapping
	 */
	private boolean _has_byteSwapping;

	private boolean _enableTCPKeepAlive;

	/**
	 * keeps track of state for field: _enableTCPKeepAlive
	 */
	private boolean _has_enableTCPKeepAlive;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public ConnectionType() {
		// All fields keep their Java defaults: ints 0, booleans false, strings null. Every
		// presence flag stays false until its setter runs.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method deleteReceiveLength
	 */
	public void deleteReceiveLength() {
		// Only the presence flag is cleared. The old length stays in the field, so
		// getReceiveLength still returns it afterwards. Check hasReceiveLength to tell an unset
		// length from a real one.
		this._has_receiveLength = false;
	}

	/**
	 * Method deleteRemoteAddressRange
	 */
	public void deleteRemoteAddressRange() {
		// Same rule as deleteReceiveLength: the previous range is still readable through the
		// getter, and only hasRemoteAddressRange turns false.
		this._has_remoteAddressRange = false;
	}

	/**
	 * Method deleteSendLength
	 */
	public void deleteSendLength() {
		// Leaves the stored send length in place and clears only its flag.
		this._has_sendLength = false;
	}

	/**
	 * Returns the value of field 'byteSwapping'.
	 * 
	 * @return the value of field 'ByteSwapping'.
	 */
	public boolean getByteSwapping() {
		// Returns false both when the value was never set and when it was set to false.
		// hasByteSwapping is the only way to tell these apart.
		return this._byteSwapping;
	}

	/**
	 * Returns the value of field 'connectionName'.
	 * 
	 * @return the value of field 'ConnectionName'.
	 */
	public String getConnectionName() {
		return this._connectionName;
	}

	/**
	 * Returns the value of field 'connectionNumber'.
	 * 
	 * @return the value of field 'ConnectionNumber'.
	 */
	public int getConnectionNumber() {
		// Returns 0 when nothing was set, which looks the same as a stored 0. Pair this getter
		// with hasConnectionNumber.
		return this._connectionNumber;
	}

	/**
	 * Returns the value of field 'enableTCPKeepAlive'.
	 * 
	 * @return the value of field 'EnableTCPKeepAlive'.
	 */
	public boolean getEnableTCPKeepAlive() {
		return this._enableTCPKeepAlive;
	}

	/**
	 * Returns the value of field 'IPAddress'.
	 * 
	 * @return the value of field 'IPAddress'.
	 */
	public String getIPAddress() {
		return this._IPAddress;
	}

	/**
	 * Returns the value of field 'jobNumber'.
	 * 
	 * @return the value of field 'JobNumber'.
	 */
	public int getJobNumber() {
		return this._jobNumber;
	}

	/**
	 * Returns the value of field 'modbusUnit'.
	 * 
	 * @return the value of field 'ModbusUnit'.
	 */
	public int getModbusUnit() {
		return this._modbusUnit;
	}

	/**
	 * Returns the value of field 'PSSReceiveDestination'.
	 * 
	 * @return the value of field 'PSSReceiveDestination'.
	 */
	public String getPSSReceiveDestination() {
		return this._PSSReceiveDestination;
	}

	/**
	 * Returns the value of field 'PSSReceiveSource'.
	 * 
	 * @return the value of field 'PSSReceiveSource'.
	 */
	public String getPSSReceiveSource() {
		return this._PSSReceiveSource;
	}

	/**
	 * Returns the value of field 'PSSSendDestination'.
	 * 
	 * @return the value of field 'PSSSendDestination'.
	 */
	public String getPSSSendDestination() {
		return this._PSSSendDestination;
	}

	/**
	 * Returns the value of field 'PSSSendSource'.
	 * 
	 * @return the value of field 'PSSSendSource'.
	 */
	public String getPSSSendSource() {
		return this._PSSSendSource;
	}

	/**
	 * Returns the value of field 'port'.
	 * 
	 * @return the value of field 'Port'.
	 */
	public int getPort() {
		return this._port;
	}

	/**
	 * Returns the value of field 'protocolSelected'.
	 * 
	 * @return the value of field 'ProtocolSelected'.
	 */
	public int getProtocolSelected() {
		return this._protocolSelected;
	}

	/**
	 * Returns the value of field 'receiveLength'.
	 * 
	 * @return the value of field 'ReceiveLength'.
	 */
	public int getReceiveLength() {
		return this._receiveLength;
	}

	/**
	 * Returns the value of field 'remoteAddressRange'.
	 * 
	 * @return the value of field 'RemoteAddressRange'.
	 */
	public int getRemoteAddressRange() {
		return this._remoteAddressRange;
	}

	/**
	 * Returns the value of field 'sendLength'.
	 * 
	 * @return the value of field 'SendLength'.
	 */
	public int getSendLength() {
		return this._sendLength;
	}

	/**
	 * Returns the value of field 'TCPConnectionType'.
	 * 
	 * @return the value of field 'TCPConnectionType'.
	 */
	public int getTCPConnectionType() {
		return this._TCPConnectionType;
	}

	/**
	 * Returns the value of field 'timeout'.
	 * 
	 * @return the value of field 'Timeout'.
	 */
	public int getTimeout() {
		return this._timeout;
	}

	/**
	 * Returns the value of field 'transportMechanism'.
	 * 
	 * @return the value of field 'TransportMechanism'.
	 */
	public int getTransportMechanism() {
		return this._transportMechanism;
	}

	/**
	 * Method hasByteSwapping
	 */
	public boolean hasByteSwapping() {
		return this._has_byteSwapping;
	}

	/**
	 * Method hasConnectionNumber
	 */
	public boolean hasConnectionNumber() {
		return this._has_connectionNumber;
	}

	/**
	 * Method hasEnableTCPKeepAlive
	 */
	public boolean hasEnableTCPKeepAlive() {
		return this._has_enableTCPKeepAlive;
	}

	/**
	 * Method hasJobNumber
	 */
	public boolean hasJobNumber() {
		return this._has_jobNumber;
	}

	/**
	 * Method hasModbusUnit
	 */
	public boolean hasModbusUnit() {
		return this._has_modbusUnit;
	}

	/**
	 * Method hasPort
	 */
	public boolean hasPort() {
		return this._has_port;
	}

	/**
	 * Method hasProtocolSelected
	 */
	public boolean hasProtocolSelected() {
		return this._has_protocolSelected;
	}

	/**
	 * Method hasReceiveLength
	 */
	public boolean hasReceiveLength() {
		return this._has_receiveLength;
	}

	/**
	 * Method hasRemoteAddressRange
	 */
	public boolean hasRemoteAddressRange() {
		return this._has_remoteAddressRange;
	}

	/**
	 * Method hasSendLength
	 */
	public boolean hasSendLength() {
		return this._has_sendLength;
	}

	/**
	 * Method hasTCPConnectionType
	 */
	public boolean hasTCPConnectionType() {
		return this._has_TCPConnectionType;
	}

	/**
	 * Method hasTimeout
	 */
	public boolean hasTimeout() {
		return this._has_timeout;
	}

	/**
	 * Method hasTransportMechanism
	 */
	public boolean hasTransportMechanism() {
		return this._has_transportMechanism;
	}

	/**
	 * Method isValid
	 * 
	 * @return a value of type 'boolean'
	 */
	public boolean isValid() {
		// Only a ValidationException is turned into false. Any other exception raised while
		// validating reaches the caller.
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The method is declared to throw ValidationException, so an object that fails validation
		// can stop the write here instead of producing output.
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Same contract as the Writer overload, but output goes to the SAX handler as events, and
		// IOException is also declared.
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'byteSwapping'.
	 * 
	 * @param byteSwapping
	 *            the value of field 'byteSwapping'.
	 */
	public void setByteSwapping(final boolean byteSwapping) {
		this._byteSwapping = byteSwapping;
		// The flag is set to true even when the value is false. An explicit false therefore counts
		// as present and differs from never having called this setter.
		this._has_byteSwapping = true;
	}

	/**
	 * Sets the value of field 'connectionName'.
	 * 
	 * @param connectionName
	 *            the value of field 'connectionName'.
	 */
	public void setConnectionName(final java.lang.String connectionName) {
		// There is no flag to update. Passing null makes the name read as unset again.
		this._connectionName = connectionName;
	}

	/**
	 * Sets the value of field 'connectionNumber'.
	 * 
	 * @param connectionNumber
	 *            the value of field 'connectionNumber'.
	 */
	public void setConnectionNumber(final int connectionNumber) {
		this._connectionNumber = connectionNumber;
		// The value and the flag must change together. Without the flag, hasConnectionNumber would
		// keep reporting the number as absent.
		this._has_connectionNumber = true;
	}

	/**
	 * Sets the value of field 'enableTCPKeepAlive'.
	 * 
	 * @param enableTCPKeepAlive
	 *            the value of field 'enableTCPKeepAlive'.
	 */
	public void setEnableTCPKeepAlive(final boolean enableTCPKeepAlive) {
		this._enableTCPKeepAlive = enableTCPKeepAlive;
		this._has_enableTCPKeepAlive = true;
	}

	/**
	 * Sets the value of field 'IPAddress'.
	 * 
	 * @param IPAddress
	 *            the value of field 'IPAddress'.
	 */
	public void setIPAddress(final java.lang.String IPAddress) {
		this._IPAddress = IPAddress;
	}

	/**
	 * Sets the value of field 'jobNumber'.
	 * 
	 * @param jobNumber
	 *            the value of field 'jobNumber'.
	 */
	public void setJobNumber(final int jobNumber) {
		this._jobNumber = jobNumber;
		this._has_jobNumber = true;
	}

	/**
	 * Sets the value of field 'modbusUnit'.
	 * 
	 * @param modbusUnit
	 *            the value of field 'modbusUnit'.
	 */
	public void setModbusUnit(final int modbusUnit) {
		this._modbusUnit = modbusUnit;
		this._has_modbusUnit = true;
	}

	/**
	 * Sets the value of field 'PSSReceiveDestination'.
	 * 
	 * @param PSSReceiveDestination
	 *            the value of field 'PSSReceiveDestination'.
	 */
	public void setPSSReceiveDestination(
			final java.lang.String PSSReceiveDestination) {
		this._PSSReceiveDestination = PSSReceiveDestination;
	}

	/**
	 * Sets the value of field 'PSSReceiveSource'.
	 * 
	 * @param PSSReceiveSource
	 *            the value of field 'PSSReceiveSource'.
	 */
	public void setPSSReceiveSource(final java.lang.String PSSReceiveSource) {
		this._PSSReceiveSource = PSSReceiveSource;
	}

	/**
	 * Sets the value of field 'PSSSendDestination'.
	 * 
	 * @param PSSSendDestination
	 *            the value of field 'PSSSendDestination'.
	 */
	public void setPSSSendDestination(final java.lang.String PSSSendDestination) {
		this._PSSSendDestination = PSSSendDestination;
	}

	/**
	 * Sets the value of field 'PSSSendSource'.
	 * 
	 * @param PSSSendSource
	 *            the value of field 'PSSSendSource'.
	 */
	public void setPSSSendSource(final java.lang.String PSSSendSource) {
		this._PSSSendSource = PSSSendSource;
	}

	/**
	 * Sets the value of field 'port'.
	 * 
	 * @param port
	 *            the value of field 'port'.
	 */
	public void setPort(final int port) {
		this._port = port;
		this._has_port = true;
	}

	/**
	 * Sets the value of field 'protocolSelected'.
	 * 
	 * @param protocolSelected
	 *            the value of field 'protocolSelected'.
	 */
	public void setProtocolSelected(final int protocolSelected) {
		this._protocolSelected = protocolSelected;
		this._has_protocolSelected = true;
	}

	/**
	 * Sets the value of field 'receiveLength'.
	 * 
	 * @param receiveLength
	 *            the value of field 'receiveLength'.
	 */
	public void setReceiveLength(final int receiveLength) {
		this._receiveLength = receiveLength;
		this._has_receiveLength = true;
	}

	/**
	 * Sets the value of field 'remoteAddressRange'.
	 * 
	 * @param remoteAddressRange
	 *            the value of field 'remoteAddressRange'.
	 */
	public void setRemoteAddressRange(final int remoteAddressRange) {
		this._remoteAddressRange = remoteAddressRange;
		this._has_remoteAddressRange = true;
	}

	/**
	 * Sets the value of field 'sendLength'.
	 * 
	 * @param sendLength
	 *            the value of field 'sendLength'.
	 */
	public void setSendLength(final int sendLength) {
		this._sendLength = sendLength;
		this._has_sendLength = true;
	}

	/**
	 * Sets the value of field 'TCPConnectionType'.
	 * 
	 * @param TCPConnectionType
	 *            the value of field 'TCPConnectionType'.
	 */
	public void setTCPConnectionType(final int TCPConnectionType) {
		this._TCPConnectionType = TCPConnectionType;
		this._has_TCPConnectionType = true;
	}

	/**
	 * Sets the value of field 'timeout'.
	 * 
	 * @param timeout
	 *            the value of field 'timeout'.
	 */
	public void setTimeout(final int timeout) {
		this._timeout = timeout;
		this._has_timeout = true;
	}

	/**
	 * Sets the value of field 'transportMechanism'.
	 * 
	 * @param transportMechanism
	 *            the value of field 'transportMechanism'.
	 */
	public void setTransportMechanism(final int transportMechanism) {
		this._transportMechanism = transportMechanism;
		this._has_transportMechanism = true;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 * @return the unmarshaled object ConnectionType
	 */
	public static Object unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The cast is checked at runtime, yet the declared return type is Object, so callers must
		// cast the result again.
		return (com.dravera.ie.pssethernet.model.project.ConnectionType) Unmarshaller
				.unmarshal(
						com.dravera.ie.pssethernet.model.project.ConnectionType.class,
						reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		final Validator validator = new Validator();
		// Signals failure by throwing rather than returning. isValid is the boolean wrapper around
		// this call.
		validator.validate(this);
	}
}
