package com.dravera.ie.pssethernet.EthIPDiagSettings;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Saved EtherNet/IP diagnostic settings, marshalled to and from XML.
 */
public class SavedEthIPDiagnosticSettings implements Serializable {

	// --------------------------/
	// - Class/Member Variables -
	// --------------------------/

	private int _ethIPJobNo;

	/**
	 * keeps track of state for field: _ethIPJobNo
	 */
	private boolean _has_ethIPJobNo;

	// ----------------/
	// - Constructors -
	// ----------------/

	public SavedEthIPDiagnosticSettings() {
		super();
	}

	// -----------/
	// - Methods -
	// -----------/

	/**
	 * Field getter - field: ethIPJobNo.
	 * 
	 * @return the value of field 'EthIPJobNo'.
	 */
	public int getEthIPJobNo() {
		// Returns 0 if the value was never set; use hasEthIPJobNo to tell the two apart.
		return _ethIPJobNo;
	}

	/**
	 * Method hasEthIPJobNo.
	 * 
	 * @return true if EthIPJobNo has been set
	 */
	public boolean hasEthIPJobNo() {
		return _has_ethIPJobNo;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			// A validation failure is reported as false and the exception detail is dropped.
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out	
	 */
	public void marshal(final Writer out)
	throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler	
	 */
	public void marshal(final ContentHandler handler)
	throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'ethIPJobNo'.
	 * 
	 * @param ethIPJobNo the value of field 'ethIPJobNo'.
	 */
	public void setEthIPJobNo(final int ethIPJobNo) {
		_ethIPJobNo = ethIPJobNo;
		// The flag records that a value was set, so hasEthIPJobNo can tell an explicit 0 from the
		// int default of 0.
		_has_ethIPJobNo = true;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader	
	 * @return the unmarshaled com.dravera.ie.pssethernet.EthIPDiagSettings.SavedEthIPDiagnosticSettings
	 */
	public static Object unmarshal(final Reader reader)
	throws MarshalException, ValidationException {
		// The result is cast to this class but returned as Object, so callers still cast it.
		return (SavedEthIPDiagnosticSettings) Unmarshaller	
		.unmarshal(com.dravera.ie
				.pssethernet.EthIPDiagSettings.SavedEthIPDiagnosticSettings.class,
				reader);
	}

	/**
	 * Method validate.
	 */
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}
}
