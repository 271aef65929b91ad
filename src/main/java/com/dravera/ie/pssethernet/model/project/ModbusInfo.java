package com.dravera.ie.pssethernet.model.project;

/**
 * Settings of the Modbus protocol and its mapped addresses.
 */
public class ModbusInfo implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private boolean _byteSwapping;

    private int _modbusUnit;

    private boolean _multipleFrames;

    private java.util.Vector _mappedAddressesList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public ModbusInfo() {
        super();
        this._mappedAddressesList = new java.util.Vector();
    } // -- com.dravera.ie.pssethernet.model.project.ModbusInfo()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param index
     * @param vMappedAddresses
     */
    public void addMappedAddresses(int index, MappedAddresses vMappedAddresses) {
        this._mappedAddressesList.insertElementAt(vMappedAddresses, index);
    } // -- void addMappedAddresses(int, MappedAddresses)

    /**
     * Returns the value of field 'byteSwapping'.
     * 
     * @return the value of field 'byteSwapping'.
     */
    public boolean getByteSwapping() {
        return this._byteSwapping;
    } // -- boolean getByteSwapping()

    /**
     * Method getMappedAddresses.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public MappedAddresses[] getMappedAddresses() {
        int size = this._mappedAddressesList.size();
        MappedAddresses[] mArray = new MappedAddresses[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (MappedAddresses) this._mappedAddressesList.elementAt(index);
        }

        return mArray;
    } // -- MappedAddresses[] getMappedAddresses()

    /**
     * Method getMappedAddresses.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the MappedAddresses at the given index
     */
    public MappedAddresses getMappedAddresses(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._mappedAddressesList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (MappedAddresses) this._mappedAddressesList.elementAt(index);
    } // -- MappedAddresses getMappedAddresses(int)

    /**
     * Method getMappedAddressesCount.
     * 
     * @return the size of this collection
     */
    public int getMappedAddressesCount() {
        return this._mappedAddressesList.size();
    } // -- int getMappedAddressesCount()

    /**
     * Returns the value of field 'modbusUnit'.
     * 
     * @return the value of field 'modbusUnit'.
     */
    public int getModbusUnit() {
        return this._modbusUnit;
    } // -- int getModbusUnit()

    /**
     * Returns the value of field 'multipleFrames'.
     * 
     * @return the value of field 'multipleFrames'.
     */
    public boolean getMultipleFrames() {
        return this._multipleFrames;
    } // -- boolean getMultipleFrames()

    /**
     * Sets the value of field 'byteSwapping'.
     * 
     * @param byteSwapping the value of field 'byteSwapping'.
     */
    public void setByteSwapping(boolean byteSwapping) {
        this._byteSwapping = byteSwapping;
    } // -- void setByteSwapping(boolean)

    /**
     * 
     * 
     * @param mappedAddressesArray
     */
    public void setMappedAddresses(MappedAddresses[] mappedAddressesArray) {
        // -- copy array
        this._mappedAddressesList.removeAllElements();

        for (int i = 0; i < mappedAddressesArray.length; i++) {
            this._mappedAddressesList.addElement(mappedAddressesArray[i]);
        }
    } // -- void setMappedAddresses(MappedAddresses[])

    /**
     * Sets the value of field 'modbusUnit'.
     * 
     * @param modbusUnit the value of field 'modbusUnit'.
     */
    public void setModbusUnit(int modbusUnit) {
        this._modbusUnit = modbusUnit;
    } // -- void setModbusUnit(int)

    /**
     * Sets the value of field 'multipleFrames'.
     * 
     * @param multipleFrames the value of field 'multipleFrames'.
     */
    public void setMultipleFrames(boolean multipleFrames) {
        this._multipleFrames = multipleFrames;
    } // -- void setMultipleFrames(boolean)

}
