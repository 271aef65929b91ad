package com.dravera.ie.pssethernet.modbus;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * XML-bound settings holding three lists and three optional scalars. Entry i of the data source,
 * register and length lists belong together, but this class never keeps the three lists the same
 * length; callers must.
 */
public class SavedModbusSettings implements java.io.Serializable
{

	// --------------------/
	// - Class/Member Variables -/
	// --------------------/
	/**
	 * Field _PSSDataSourceList
	 */
	private java.util.Vector _PSSDataSourceList;

	/**
	 * Field _modbusRegisterList
	 */
	private java.util.Vector _modbusRegisterList;

	/**
	 * Field _lengthList
	 */
	private java.util.Vector _lengthList;

	/**
	 * modbusUnitID
	 */
	private int _modbusUnitID;

	/**
	 * has_modbusUnitID
	 */
	private boolean _has_modbusUnitID;

	/**
	 * Each value field has a matching _has_ flag, so a stored false or 0 can be told apart from a
	 * value that was never set.
	 */
	private boolean _allowMultipleModbusFramesinTCPTelegram;

	/**
	 * has_allowMultipleModbusFramesinTCPTelegram
	 */
	private boolean _has_allowMultipleModbusFramesinTCPTelegram;
	
	/**
	 * Field _swapBytes
	 */
	private boolean _swapBytes;

	/**
	 * has_swapBytes
	 */
	private boolean _has_swapBytes;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public SavedModbusSettings()
	{
		super();
		// The lists are created here, so counts return 0 and array getters return empty arrays on
		// a fresh object.
		_PSSDataSourceList = new Vector();
		_modbusRegisterList = new Vector();
		_lengthList = new Vector();
	}// -- com.dravera.ie.pssethernet.modbus.SavedModbusSettings()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addLength
	 * 
	 * @param vLength
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addLength(int vLength) throws java.lang.IndexOutOfBoundsException
	{
		// Each list holds at most 255 entries; adding the 256th throws IndexOutOfBoundsException,
		// even though no index was given.
		if (_lengthList.size() >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_lengthList.addElement(new Integer(vLength));
	}

	/**
	 * Method addLength
	 * 
	 * @param index
	 * @param vLength
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addLength(int index, int vLength)
			throws java.lang.IndexOutOfBoundsException
	{
		if (_lengthList.size() >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		// Index may run from 0 to size. Inserting at size appends; any other value makes the
		// Vector throw before the list changes.
		_lengthList.insertElementAt(new Integer(vLength), index);
	}// -- void addLength(int, int)

	/**
	 * Method addModbusRegister
	 * 
	 * @param vModbusRegister
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addModbusRegister(String vModbusRegister)
			throws java.lang.IndexOutOfBoundsException
	{
		if (_modbusRegisterList.size() >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_modbusRegisterList.addElement(vModbusRegister);
	}

	/**
	 * Method addModbusRegister
	 * 
	 * @param index
	 * @param vModbusRegister
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addModbusRegister(int index, String vModbusRegister)
			throws java.lang.IndexOutOfBoundsException
	{
		if (_modbusRegisterList.size() >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_modbusRegisterList.insertElementAt(vModbusRegister, index);
	}

	/**
	 * Method addPSSDataSource
	 * 
	 * @param vPSSDataSource
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addPSSDataSource(String vPSSDataSource)
			throws java.lang.IndexOutOfBoundsException
	{
		if (_PSSDataSourceList.size() >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_PSSDataSourceList.addElement(vPSSDataSource);
	}

	/**
	 * Method addPSSDataSource
	 * 
	 * @param index
	 * @param vPSSDataSource
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addPSSDataSource(int index, String vPSSDataSource)
			throws java.lang.IndexOutOfBoundsException
	{
		if (_PSSDataSourceList.size() >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_PSSDataSourceList.insertElementAt(vPSSDataSource, index);
	}

	/**
	 * Method enumerateLength
	 * 
	 * @return an Enumeration over all java.lang.Integer elements
	 */
	public java.util.Enumeration enumerateLength()
	{
		// The Enumeration reads the live Vector, not a copy. Adding or removing entries while
		// iterating changes what it yields.
		return _lengthList.elements();
	}

	/**
	 * Method enumerateModbusRegister
	 * 
	 * @return an Enumeration over all java.lang.String elements
	 */
	public java.util.Enumeration enumerateModbusRegister()
	{
		return _modbusRegisterList.elements();
	}

	/**
	 * Method enumeratePSSDataSource
	 * 
	 * @return an Enumeration over all java.lang.String elements
	 */
	public java.util.Enumeration enumeratePSSDataSource()
	{
		return _PSSDataSourceList.elements();
	}

	/**
	 * Returns the value of field 'allowMultipleModbusFramesinTCPTelegram'.
	 * 
	 * @return the value of field 'allowMultipleModbusFramesinTCPTelegram'.
	 */
	public boolean getAllowMultipleModbusFramesinTCPTelegram()
	{
		return this._allowMultipleModbusFramesinTCPTelegram;
	}// -- boolean getAllowMultipleModbusFramesinTCPTelegram()

	/**
	 * Method getLength
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return int
	 */
	public int getLength(int index) throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > _lengthList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		// An index equal to size passes the check above. Vector.elementAt then throws
		// ArrayIndexOutOfBoundsException, a subclass, so callers still see
		// IndexOutOfBoundsException.
		return ((Integer) _lengthList.elementAt(index)).intValue();
	}

	/**
	 * Method getLength
	 * 
	 * @return int[]
	 */
	public int[] getLength()
	{
		// Returns a new unboxed array; changing it does not touch the stored list.
		int size = _lengthList.size();
		int[] mArray = new int[size];

		for (int index = 0; index < size; index++)
		{
			mArray[index] = ((Integer) _lengthList.elementAt(index))
					.intValue();
		}

		return mArray;
	}// -- int[] getLength()

	/**
	 * Method getLengthCount
	 * 
	 * @return int
	 */
	public int getLengthCount()
	{
		return _lengthList.size();
	}// -- int getLengthCount()

	/**
	 * Method getModbusRegister
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return String
	 */
	public String getModbusRegister(int index)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > _modbusRegisterList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		return (String) _modbusRegisterList.elementAt(index);
	}

	/**
	 * Method getModbusRegister
	 * 
	 * @return String[]
	 */
	public String[] getModbusRegister()
	{
		int size = _modbusRegisterList.size();
		String[] mArray = new String[size];

		for (int index = 0; index < size; index++)
		{
			mArray[index] = (String) _modbusRegisterList.elementAt(index);
		}

		return mArray;
	}// -- String[] getModbusRegister()

	/**
	 * Method getModbusRegisterCount
	 * 
	 * @return int
	 */
	public int getModbusRegisterCount()
	{
		return _modbusRegisterList.size();
	}// -- int getModbusRegisterCount()

	/**
	 * Returns the value of field 'modbusUnitID'.
	 * 
	 * @return the value of field 'modbusUnitID'.
	 */
	public int getModbusUnitID()
	{
		// Returns 0 when never set; use hasModbusUnitID to tell a stored 0 from an unset value.
		return this._modbusUnitID;
	}// -- int getModbusUnitID()

	/**
	 * Method getPSSDataSource
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return String
	 */
	public String getPSSDataSource(int index)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > _PSSDataSourceList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		return (String) _PSSDataSourceList.elementAt(index);
	}

	/**
	 * Method getPSSDataSource
	 * 
	 * @return String[]
	 */
	public String[] getPSSDataSource()
	{
		int size = _PSSDataSourceList.size();
		String[] mArray = new String[size];

		for (int index = 0; index < size; index++)
		{
			mArray[index] = (String) _PSSDataSourceList.elementAt(index);
		}

		return mArray;
	}// -- String[] getPSSDataSource()

	/**
	 * Method getPSSDataSourceCount
	 * 
	 * @return int
	 */
	public int getPSSDataSourceCount()
	{
		return _PSSDataSourceList.size();
	}// -- int getPSSDataSourceCount()

	/**
	 * Returns the value of field 'swapBytes'.
	 * 
	 * @return the value of field 'swapBytes'.
	 */
	public boolean getSwapBytes()
	{
		// Returns false both when set to false and when never set; hasSwapBytes tells the two
		// apart.
		return this._swapBytes;
	}

	/**
	 * Method hasAllowMultipleModbusFramesinTCPTelegram
	 * 
	 * @return boolean
	 */
	public boolean hasAllowMultipleModbusFramesinTCPTelegram()
	{
		return this._has_allowMultipleModbusFramesinTCPTelegram;
	}// -- boolean hasAllowMultipleModbusFramesinTCPTelegram()

	/**
	 * Method hasModbusUnitID
	 * 
	 * @return boolean
	 */
	public boolean hasModbusUnitID()
	{
		return this._has_modbusUnitID;
	}// -- boolean hasModbusUnitID()

	/**
	 * Method hasSwapBytes
	 * 
	 * @return boolean
	 */
	public boolean hasSwapBytes()
	{
		return this._has_swapBytes;
	}

	/**
	 * Method isValid
	 * 
	 * @return boolean
	 */
	public boolean isValid()
	{
		// Only ValidationException becomes false; runtime exceptions from validate still
		// propagate.
		try
		{
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}// -- boolean isValid()

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// The static Castor Marshaller writes this object as XML and passes its exceptions to the
		// caller unchanged.
		Marshaller.marshal(this, out);
	}// -- void marshal(java.io.Writer)

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, handler);
	}// -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Method removeAllLength
	 */
	public void removeAllLength()
	{
		_lengthList.removeAllElements();
	}

	/**
	 * Method removeAllModbusRegister
	 */
	public void removeAllModbusRegister()
	{
		_modbusRegisterList.removeAllElements();
	}

	/**
	 * Method removeAllPSSDataSource
	 */
	public void removeAllPSSDataSource()
	{
		_PSSDataSourceList.removeAllElements();
	}

	/**
	 * Method removeLength
	 * 
	 * @param index
	 * @return int
	 */
	public int removeLength(int index)
	{
		// The value is read before removal so it can be returned. A bad index throws here, before
		// the list is modified.
		java.lang.Object obj = _lengthList.elementAt(index);
		_lengthList.removeElementAt(index);
		return ((Integer) obj).intValue();
	}

	/**
	 * Method removeModbusRegister
	 * 
	 * @param index
	 * @return String
	 */
	public String removeModbusRegister(int index)
	{
		java.lang.Object obj = _modbusRegisterList.elementAt(index);
		_modbusRegisterList.removeElementAt(index);
		return (String) obj;
	}

	/**
	 * Method removePSSDataSource
	 * 
	 * @param index
	 * @return String
	 */
	public String removePSSDataSource(int index)
	{
		java.lang.Object obj = _PSSDataSourceList.elementAt(index);
		_PSSDataSourceList.removeElementAt(index);
		return (String) obj;
	}

	/**
	 * Sets the value of field 'allowMultipleModbusFramesinTCPTelegram'.
	 * 
	 * @param allowMultipleModbusFramesinTCPTelegram the value of field
	 *            'allowMultipleModbusFramesinTCPTelegram'.
	 */
	public void setAllowMultipleModbusFramesinTCPTelegram(
			boolean allowMultipleModbusFramesinTCPTelegram)
	{
		this._allowMultipleModbusFramesinTCPTelegram = allowMultipleModbusFramesinTCPTelegram;
		// Once set, the flag stays true; this class offers no way to clear it.
		this._has_allowMultipleModbusFramesinTCPTelegram = true;
	}// -- void setAllowMultipleModbusFramesinTCPTelegram(boolean)

	/**
	 * Method setLength
	 * 
	 * @param index
	 * @param vLength
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setLength(int index, int vLength)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > _lengthList.size()))
		{
			throw new IndexOutOfBoundsException();
		}
		// Index 255 or higher is rejected, matching the 255-entry limit on adds.
		if (index >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		// Vector.setElementAt needs index below size. An index equal to size passes both checks,
		// then throws ArrayIndexOutOfBoundsException with the list unchanged.
		_lengthList.setElementAt(new Integer(vLength), index);
	}// -- void setLength(int, int)

	/**
	 * Method setLength
	 * 
	 * @param lengthArray
	 */
	public void setLength(int[] lengthArray)
	{
		// -- copy array
		_lengthList.removeAllElements();

		// Replaces the whole list. Unlike addLength, this path has no 255 limit, so a longer array
		// is stored in full. A null array throws NullPointerException after the list has already
		// been cleared.
		for (int i = 0; i < lengthArray.length; i++)
		{
			_lengthList.addElement(new Integer(lengthArray[i]));
		}
	}

	/**
	 * Method setModbusRegister
	 * 
	 * @param index
	 * @param vModbusRegister
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setModbusRegister(int index, String vModbusRegister)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > _modbusRegisterList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		if (index >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_modbusRegisterList.setElementAt(vModbusRegister, index);
	}

	/**
	 * Method setModbusRegister
	 * 
	 * @param modbusRegisterArray
	 */
	public void setModbusRegister(String[] modbusRegisterArray)
	{
		// -- copy array
		_modbusRegisterList.removeAllElements();

		// No 255 limit applies here, and null elements are stored as given. A null array throws
		// only after the list is cleared.
		for (int i = 0; i < modbusRegisterArray.length; i++)
		{
			_modbusRegisterList.addElement(modbusRegisterArray[i]);
		}
	}

	/**
	 * Sets the value of field 'modbusUnitID'.
	 * 
	 * @param modbusUnitID the value of field 'modbusUnitID'.
	 */
	public void setModbusUnitID(int modbusUnitID)
	{
		this._modbusUnitID = modbusUnitID;
		// Setting any value, including 0, marks the unit ID as present.
		this._has_modbusUnitID = true;
	}// -- void setModbusUnitID(int)

	/**
	 * Method setPSSDataSource
	 * 
	 * @param index
	 * @param vPSSDataSource
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setPSSDataSource(int index, String vPSSDataSource)
			throws java.lang.IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > _PSSDataSourceList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		if (index >= 255)
		{
			throw new IndexOutOfBoundsException();
		}

		_PSSDataSourceList.setElementAt(vPSSDataSource, index);
	}

	/**
	 * Method setPSSDataSource
	 * 
	 * @param PSSDataSourceArray
	 */
	public void setPSSDataSource(String[] PSSDataSourceArray)
	{
		// -- copy array
		_PSSDataSourceList.removeAllElements();

		// No 255 limit applies here, and null elements are stored as given. A null array throws
		// only after the list is cleared.
		for (int i = 0; i < PSSDataSourceArray.length; i++)
		{
			_PSSDataSourceList.addElement(PSSDataSourceArray[i]);
		}
	}

	/**
	 * Sets the value of field 'swapBytes'.
	 * 
	 * @param swapBytes the value of field 'swapBytes'.
	 */
	public void setSwapBytes(boolean swapBytes)
	{
		this._swapBytes = swapBytes;
		// Setting false still marks swapBytes as present.
		this._has_swapBytes = true;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 * @return Object
	 */
	public static java.lang.Object unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// The cast checks the result is a SavedModbusSettings, yet the declared return type is
		// Object, so callers must cast again.
		return (com.dravera.ie.pssethernet.modbus.SavedModbusSettings) Unmarshaller
				.unmarshal(
						com.dravera.ie.pssethernet.modbus.SavedModbusSettings.class,
						reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is built on each call; failures surface as ValidationException.
		Validator validator = new Validator();
		validator.validate(this);
	}// -- void validate()
}
