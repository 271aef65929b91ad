package com.dravera.ie.pssethernet.model.project;

/**
 * Class EthernetIPInfoType.
 */
public class EthernetIPInfoType implements java.io.Serializable {

	/**
	 * Castor-bound model of an EthernetIPInfoType element. The two mapping lists keep their
	 * children in document order, and reads cast from the raw Vector contents.
	 */
	private java.util.Vector _networkToPSSMappingList;

	private java.util.Vector _PSSToNetworkMappingList;

	private OriginatorDataBlocks _originatorDataBlocks;

	private TargetDataBlocks _targetDataBlocks;

	/**
	 * Both lists are created here, so the list getters never see a null list. The two data-block
	 * fields start null until an element or setter supplies them.
	 */
	public EthernetIPInfoType() {
		super();
		this._networkToPSSMappingList = new java.util.Vector();
		this._PSSToNetworkMappingList = new java.util.Vector();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vNetworkToPSSMapping
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void addNetworkToPSSMapping(
			final NetworkToPSSMapping vNetworkToPSSMapping)
					throws IndexOutOfBoundsException {

		// Appends at the end. Vector itself accepts null, so a null mapping is stored as given.
		this._networkToPSSMappingList.addElement(vNetworkToPSSMapping);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vNetworkToPSSMapping
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void addNetworkToPSSMapping(
			final int index, final NetworkToPSSMapping vNetworkToPSSMapping)
					throws IndexOutOfBoundsException {

		// Shifts the element at index and all later ones up by one. An index equal to the size
		// appends, and a larger one makes Vector throw ArrayIndexOutOfBoundsException.
		this._networkToPSSMappingList.insertElementAt(vNetworkToPSSMapping,
				index);
	}

	/**
	 * 
	 * 
	 * @param vPSSToNetworkMapping
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void addPSSToNetworkMapping(
			final PSSToNetworkMapping vPSSToNetworkMapping)
					throws IndexOutOfBoundsException {

		this._PSSToNetworkMappingList.addElement(vPSSToNetworkMapping);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vPSSToNetworkMapping
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void addPSSToNetworkMapping(final int index,
			final PSSToNetworkMapping vPSSToNetworkMapping)
					throws IndexOutOfBoundsException {

		this._PSSToNetworkMappingList.insertElementAt(vPSSToNetworkMapping,
				index);
	}

	/**
	 * Method enumerateNetworkToPSSMapping.
	 * 
	 * @return an Enumeration over all possible elements of this
	 *         collection
	 */
	public java.util.Enumeration enumerateNetworkToPSSMapping() {

		// The Enumeration walks the live list, so adds or removals made while iterating show
		// through.
		return this._networkToPSSMappingList.elements();
	}

	/**
	 * Method enumeratePSSToNetworkMapping.
	 * 
	 * @return an Enumeration over all possible elements of this
	 *         collection
	 */
	public java.util.Enumeration enumeratePSSToNetworkMapping() {

		return this._PSSToNetworkMappingList.elements();
	}

	/**
	 * Method getNetworkToPSSMapping.
	 * 
	 * @param index
	 * @return the value of the
	 *         NetworkToPSSMapping at the given index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public NetworkToPSSMapping getNetworkToPSSMapping(final int index)

			throws IndexOutOfBoundsException {

		// check bounds for index

		if (index < 0
				|| index > this._networkToPSSMappingList.size()) {

			throw new IndexOutOfBoundsException();
		}

		// Vector's ArrayIndexOutOfBoundsException is itself an IndexOutOfBoundsException, so
		// callers can catch the declared type for any rejected index.
		return (NetworkToPSSMapping) _networkToPSSMappingList
				.elementAt(index);
	}

	/**
	 * Method getNetworkToPSSMapping.Returns the contents
	 * of
	 * the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public NetworkToPSSMapping[] getNetworkToPSSMapping() {

		// Returns a new array on every call. Replacing its slots does not touch the list, but the
		// mapping objects are shared. An empty list gives a zero-length array, never null.
		final int size = this._networkToPSSMappingList.size();
		final NetworkToPSSMapping[] mArray = new NetworkToPSSMapping[size];

		for (int index = 0; index < size; index++) {

			mArray[index] = (NetworkToPSSMapping) _networkToPSSMappingList
					.elementAt(index);
		}

		return mArray;
	}

	/**
	 * Method getNetworkToPSSMappingCount.
	 * 
	 * @return the size of this collection
	 */
	public int getNetworkToPSSMappingCount() {

		return this._networkToPSSMappingList.size();
	}

	/**
	 * Returns the value of field 'originatorDataBlocks'.
	 * 
	 * @return the value of field 'OriginatorDataBlocks'.
	 */
	public OriginatorDataBlocks getOriginatorDataBlocks() {

		// Null means the OriginatorDataBlocks element was absent or was cleared through the
		// setter.
		return this._originatorDataBlocks;
	}

	/**
	 * Method getPSSToNetworkMapping.
	 * 
	 * @param index
	 * @return the value of the PSSToNetworkMapping at
	 *         the given index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public PSSToNetworkMapping getPSSToNetworkMapping(
			final int index)

					throws IndexOutOfBoundsException {

		// check bounds for index

		if (index < 0
				|| index > this._PSSToNetworkMappingList.size()) {

			throw new IndexOutOfBoundsException();
		}

		return (PSSToNetworkMapping) _PSSToNetworkMappingList
				.elementAt(index);
	}

	/**
	 * Method getPSSToNetworkMapping.Returns the contents of
	 * the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public PSSToNetworkMapping[] getPSSToNetworkMapping() {

		final int size = this._PSSToNetworkMappingList.size();
		final PSSToNetworkMapping[] mArray = new PSSToNetworkMapping[size];

		for (int index = 0; index < size; index++) {

			mArray[index] = (PSSToNetworkMapping) _PSSToNetworkMappingList
					.elementAt(index);
		}

		return mArray;
	}

	/**
	 * Method getPSSToNetworkMappingCount.
	 * 
	 * @return the size of this collection
	 */
	public int getPSSToNetworkMappingCount() {

		return this._PSSToNetworkMappingList
				.size();
	}

	/**
	 * Returns the value of field 'targetDataBlocks'.
	 * 
	 * @return the value of field 'TargetDataBlocks'.
	 */
	public TargetDataBlocks getTargetDataBlocks() {

		return this._targetDataBlocks;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid
	 *         according to the schema
	 */
	public boolean isValid() {

		// Only ValidationException is turned into false; any other exception from validate() still
		// propagates.
		try {
			validate();
		} catch (final org.exolab.castor.xml.ValidationException vex) {
			return false;
		}

		return true;
	}

	/**
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 *             when objects within the graph are
	 *             not
	 *             valid.
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void marshal(final java.io.Writer out)

			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {

		// Castor looks up the EthernetIPInfoTypeDescriptor for this class, which decides element
		// names and order in the output.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             when objects within the graph are not
	 *             valid.
	 * @throws org.exolab.castor.xml.MarshalException
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)

			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {

		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void removeAllNetworkToPSSMapping() {

		this._networkToPSSMappingList.removeAllElements();
	}

	public void removeAllPSSToNetworkMapping() {

		this._PSSToNetworkMappingList.removeAllElements();
	}

	/**
	 * Method removeNetworkToPSSMapping.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public NetworkToPSSMapping removeNetworkToPSSMapping(final int index) {

		// The element is read before removal so the returned object is the one taken out. A bad
		// index throws before the list changes.
		final java.lang.Object obj = this._networkToPSSMappingList.elementAt(index);
		this._networkToPSSMappingList.removeElementAt(index);
		return (NetworkToPSSMapping) obj;
	}

	/**
	 * Method removePSSToNetworkMapping.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public PSSToNetworkMapping removePSSToNetworkMapping(final int index) {

		final java.lang.Object obj = this._PSSToNetworkMappingList.elementAt(index);
		this._PSSToNetworkMappingList.removeElementAt(index);
		return (PSSToNetworkMapping) obj;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vNetworkToPSSMapping
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void setNetworkToPSSMapping(final int index, final NetworkToPSSMapping vNetworkToPSSMapping)

			throws IndexOutOfBoundsException {

		// check bounds for index

		if (index < 0
				|| index > this._networkToPSSMappingList.size()) {

			throw new IndexOutOfBoundsException();
		}

		// Replaces in place; the list size stays the same.
		this._networkToPSSMappingList.setElementAt(vNetworkToPSSMapping,
				index);
	}

	/**
	 * 
	 * 
	 * @param networkToPSSMappingArray
	 */
	public void setNetworkToPSSMapping(
			final NetworkToPSSMapping[] networkToPSSMappingArray) {
		// -- copy array
		this._networkToPSSMappingList.removeAllElements();

		// The list is cleared first, so a null array throws NullPointerException and leaves the
		// list empty. Elements are copied by reference in array order.
		for (int i = 0; i < networkToPSSMappingArray.length; i++) {

			this._networkToPSSMappingList
			.addElement(networkToPSSMappingArray[i]);
		}
	}

	/**
	 * Sets the value of field
	 * 'originatorDataBlocks'.
	 * 
	 * @param originatorDataBlocks
	 *            the value of field 'originatorDataBlocks'.
	 */
	public void setOriginatorDataBlocks(
			final OriginatorDataBlocks originatorDataBlocks) {

		// Passing null removes the element from later marshalled output.
		this._originatorDataBlocks = originatorDataBlocks;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vPSSToNetworkMapping
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void setPSSToNetworkMapping(final int index, final PSSToNetworkMapping vPSSToNetworkMapping)

			throws IndexOutOfBoundsException {

		// check bounds for index

		if (index < 0
				|| index > this._PSSToNetworkMappingList.size()) {

			throw new IndexOutOfBoundsException();
		}

		this._PSSToNetworkMappingList.setElementAt(vPSSToNetworkMapping,

				index);
	}

	/**
	 * 
	 * 
	 * @param pSSToNetworkMappingArray
	 */
	public void setPSSToNetworkMapping(
			final PSSToNetworkMapping[] pSSToNetworkMappingArray) {
		// -- copy array
		this._PSSToNetworkMappingList.removeAllElements();

		for (int i = 0; i < pSSToNetworkMappingArray.length; i++) {

			this._PSSToNetworkMappingList
			.addElement(pSSToNetworkMappingArray[i]);
		}
	}

	/**
	 * Sets the value of field 'targetDataBlocks'.
	 * 
	 * @param targetDataBlocks
	 *            the value of field 'targetDataBlocks'.
	 */
	public void setTargetDataBlocks(
			final TargetDataBlocks targetDataBlocks) {

		this._targetDataBlocks = targetDataBlocks;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is
	 *             null or if any SAXException is thrown
	 *             during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object
	 *             is an invalid instance according to the
	 *             schema
	 * @return the unmarshaled
	 *         com.dravera.ie.pssethernet.model.project.EthernetIPInfoType
	 */
	public static java.lang.Object unmarshal(final java.io.Reader reader)

			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {

		// The declared return type is Object, so callers cast again. Castor fills the lists
		// through the descriptor's handlers, one add per child element.
		return (EthernetIPInfoType) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						com.dravera.ie.pssethernet.model.project.EthernetIPInfoType.class,
						reader);
	}

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this
	 *             object is an invalid instance according to
	 *             the schema
	 */
	public void validate()

			throws org.exolab.castor.xml.ValidationException {

		// A fresh Validator on each call checks the field validators registered in the descriptor.
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
