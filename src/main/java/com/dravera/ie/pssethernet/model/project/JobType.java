package com.dravera.ie.pssethernet.model.project;

/**
 * Class JobType.
 */
public class JobType implements java.io.Serializable {

	/**
	 * Primitive fields cannot be null. Each _has_ flag records whether a value was actually set,
	 * as opposed to the default 0 or false.
	 */
	private int _jobNumber;

	/**
	 * keeps track of state for field: _jobNumber
	 */
	private boolean _has_jobNumber;

	/**
	 * Strings have no flag; null stands for "not set".
	 */
	private String _jobName;

	private String _jobComment;

	private boolean _intiationType;

	/**
	 * keeps track of state for field: _intiationType
	 */
	private boolean _has_intiationType;

	private boolean _parameterLinkage;

	/**
	 * keeps track of state for field: _parameterLinkage
	 */
	private boolean _has_parameterLinkage;

	private boolean _activateScan;

	/**
	 * keeps track of state for field: _activateScan
	 */
	private boolean _has_activateScan;

	private int _priority;

	/**
	 * keeps track of state for field: _priority
	 */
	private boolean _has_priority;

	private float _updateTime;

	/**
	 * keeps track of state for field: _updateTime
	 */
	private boolean _has_updateTime;

	private boolean _fieldBusMaster;

	/**
	 * keeps track of state for field: _fieldBusMaster
	 */
	private boolean _has_fieldBusMaster;

	/**
	 * At most 255 connections are accepted through addConnection.
	 */
	private java.util.Vector _connectionList;

	public JobType() {
		super();
		this._connectionList = new java.util.Vector();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vConnection
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void addConnection(
			final Connection vConnection)

					throws IndexOutOfBoundsException {

		// Cap of 255: with 255 already stored, the next add throws and the list is left unchanged.
		if (this._connectionList.size() >= 255) {

			throw new IndexOutOfBoundsException();
		}

		this._connectionList.addElement(vConnection);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vConnection
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void addConnection(
			final int index,
			final Connection vConnection)

					throws IndexOutOfBoundsException {

		// Same cap as the appending overload. Past the cap check, an index above the size makes
		// Vector throw ArrayIndexOutOfBoundsException.
		if (this._connectionList.size() >= 255) {

			throw new IndexOutOfBoundsException();
		}

		this._connectionList.insertElementAt(vConnection,
				index);
	}

	/**
	 * Method enumerateConnection.
	 * 
	 * @return an Enumeration over all possible elements of this
	 *         collection
	 */
	public java.util.Enumeration enumerateConnection() {

		return this._connectionList.elements();
	}

	/**
	 * Returns the value of field 'activateScan'.
	 * 
	 * @return the value of field 'ActivateScan'.
	 */
	public boolean getActivateScan() {
		return this._activateScan;
	}

	/**
	 * Method getConnection.
	 * 
	 * @param index
	 * @return the value of the Connection at the given
	 *         index
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public Connection getConnection(
			final int index)

					throws IndexOutOfBoundsException {

		// check bounds for index

		if (index < 0
				|| index > this._connectionList.size()) {

			throw new IndexOutOfBoundsException();
		}

		// A rejected index from elementAt still surfaces as an IndexOutOfBoundsException subtype.
		return (Connection) _connectionList
				.elementAt(index);
	}

	/**
	 * Method getConnection.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public Connection[] getConnection() {

		// A new array on every call. An empty list gives a zero-length array; the Connection
		// objects are shared with the list.
		final int size = this._connectionList.size();
		final Connection[] mArray = new Connection[size];

		for (int index = 0; index < size; index++) {

			mArray[index] = (Connection) _connectionList
					.elementAt(index);
		}

		return mArray;
	}

	/**
	 * Method getConnectionCount.
	 * 
	 * @return the size of this collection
	 */
	public int getConnectionCount() {

		return this._connectionList.size();
	}

	/**
	 * Returns the value of field 'fieldBusMaster'.
	 * 
	 * @return the value of field 'FieldBusMaster'.
	 */
	public boolean getFieldBusMaster() {
		return this._fieldBusMaster;
	}

	/**
	 * Returns the value of field 'intiationType'.
	 * 
	 * @return the value of field 'IntiationType'.
	 */
	public boolean getIntiationType() {
		return this._intiationType;
	}

	/**
	 * Returns the value of field 'jobComment'.
	 * 
	 * @return the value of field 'JobComment'.
	 */
	public String getJobComment() {
		return this._jobComment;
	}

	/**
	 * Returns the value of field 'jobName'.
	 * 
	 * @return the value of field 'JobName'.
	 */
	public String getJobName() {
		return this._jobName;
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
	 * Returns the value of field 'parameterLinkage'.
	 * 
	 * @return the value of field 'ParameterLinkage'.
	 */
	public boolean getParameterLinkage() {
		return this._parameterLinkage;
	}

	/**
	 * Returns the value of field 'priority'.
	 * 
	 * @return the value of field 'Priority'.
	 */
	public int getPriority() {
		return this._priority;
	}

	/**
	 * Returns the value of field 'updateTime'.
	 * 
	 * @return the value of field 'UpdateTime'.
	 */
	public float getUpdateTime() {
		return this._updateTime;
	}

	/**
	 * Method hasActivateScan.
	 * 
	 * @return true if at least one ActivateScan has been added
	 */
	public boolean hasActivateScan() {
		return this._has_activateScan;
	}

	/**
	 * Method hasFieldBusMaster.
	 * 
	 * @return true if at least one FieldBusMaster has been
	 *         added
	 */
	public boolean hasFieldBusMaster() {
		return this._has_fieldBusMaster;
	}

	/**
	 * Method hasIntiationType.
	 * 
	 * @return true if at least one IntiationType has been added
	 */
	public boolean hasIntiationType() {
		return this._has_intiationType;
	}

	/**
	 * Method hasJobNumber.
	 * 
	 * @return true if at least one JobNumber has been added
	 */
	public boolean hasJobNumber() {
		return this._has_jobNumber;
	}

	/**
	 * Method hasParameterLinkage.
	 * 
	 * @return true if at least one ParameterLinkage has been
	 *         added
	 */
	public boolean hasParameterLinkage() {
		return this._has_parameterLinkage;
	}

	/**
	 * Method hasPriority.
	 * 
	 * @return true if at least one Priority has been added
	 */
	public boolean hasPriority() {
		return this._has_priority;
	}

	/**
	 * Method hasUpdateTime.
	 * 
	 * @return true if at least one UpdateTime has been added
	 */
	public boolean hasUpdateTime() {
		return this._has_updateTime;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid
	 *         according to the schema
	 */
	public boolean isValid() {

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

		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             when objects within the graph are not
	 *             valid.
	 * @throws org.exolab.castor.xml.MarshalException
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)

					throws java.io.IOException,
					org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {

		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void removeAllConnection() {

		this._connectionList.removeAllElements();
	}

	/**
	 * Method removeConnection.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public Connection removeConnection(
			final int index) {

		// Read before removal so the removed object is returned. A bad index throws before any
		// change.
		final java.lang.Object obj = this._connectionList .elementAt(index);
		this._connectionList.removeElementAt(index);
		return (Connection) obj;
	}

	/**
	 * Sets the value of field 'activateScan'.
	 * 
	 * @param activateScan the value of field 'activateScan'.
	 */
	public void setActivateScan(
			final boolean activateScan) {

		this._activateScan = activateScan;
		// Setting false still marks the field as present. Nothing in this class clears the flag
		// again.
		this._has_activateScan = true;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vConnection
	 * @throws IndexOutOfBoundsException
	 *             if the index given is outside the bounds of
	 *             the collection
	 */
	public void setConnection(
			final int index,
			final Connection vConnection)

					throws IndexOutOfBoundsException {

		// check bounds for index

		if (index < 0
				|| index > this._connectionList.size()) {

			throw new IndexOutOfBoundsException();
		}

		// Indexes 255 and above are rejected even when the index check above passes.
		if (index >= 255) {

			throw new IndexOutOfBoundsException();
		}

		// Replaces in place; the list size does not change.
		this._connectionList.setElementAt(vConnection, index);
	}

	/**
	 * 
	 * 
	 * @param connectionArray
	 */
	public void setConnection(
			final Connection[] connectionArray) {


		// -- copy array
		this._connectionList.removeAllElements();

		// This setter applies no 255 cap; the array length decides the size. The list is cleared
		// first, so a null array leaves it empty and throws NullPointerException.
		for (int i = 0; i < connectionArray.length; i++) {

			this._connectionList.addElement(
					connectionArray[i]);
		}
	}

	/**
	 * Sets the value of field 'fieldBusMaster'.
	 * 
	 * @param fieldBusMaster the value of field 'fieldBusMaster'.
	 */
	public void setFieldBusMaster(
			final boolean fieldBusMaster) {

		this._fieldBusMaster = fieldBusMaster;
		this._has_fieldBusMaster = true;
	}

	/**
	 * Sets the value of field 'intiationType'.
	 * 
	 * @param intiationType the value of field 'intiationType'.
	 */
	public void setIntiationType(
			final boolean intiationType) {

		// Marks intiationType as present whether the value is true or false.
		this._intiationType = intiationType;
		this._has_intiationType = true;
	}

	/**
	 * Sets the value of field 'jobComment'.
	 * 
	 * @param jobComment the value of field 'jobComment'.
	 */
	public void setJobComment(
			final String jobComment) {

		this._jobComment = jobComment;
	}

	/**
	 * Sets the value of field 'jobName'.
	 * 
	 * @param jobName the value of field 'jobName'.
	 */
	public void setJobName(
			final String jobName) {

		this._jobName = jobName;
	}

	/**
	 * Sets the value of field 'jobNumber'.
	 * 
	 * @param jobNumber the value of field 'jobNumber'.
	 */
	public void setJobNumber(
			final int jobNumber) {

		// Any int is stored; no range is checked here.
		this._jobNumber = jobNumber;
		this._has_jobNumber = true;
	}

	/**
	 * Sets the value of field 'parameterLinkage'.
	 * 
	 * @param parameterLinkage the value of field
	 *            'parameterLinkage'.
	 */
	public void setParameterLinkage(
			final boolean parameterLinkage) {

		this._parameterLinkage = parameterLinkage;
		this._has_parameterLinkage = true;
	}

	/**
	 * Sets the value of field 'priority'.
	 * 
	 * @param priority the value of field 'priority'.
	 */
	public void setPriority(
			final int priority) {

		this._priority = priority;
		this._has_priority = true;
	}

	/**
	 * Sets the value of field 'updateTime'.
	 * 
	 * @param updateTime the value of field 'updateTime'.
	 */
	public void setUpdateTime(
			final float updateTime) {

		// Any float, including NaN, is stored and marked present.
		this._updateTime = updateTime;
		this._has_updateTime = true;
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
	 *         com.dravera.ie.pssethernet.model.project.JobType
	 */
	public static java.lang.Object unmarshal(final java.io.Reader reader)

			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {

		// The declared return type is Object, so callers cast again. Connections arrive through
		// addConnection, so more than 255 in the input fails.
		return (JobType)org.exolab.castor.xml.Unmarshaller.unmarshal(
				com.dravera.ie.pssethernet.model.project.JobType.class, reader);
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

		// Runs the field validators from this type's Castor descriptor. A fresh Validator is
		// created on each call.
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
