package com.dravera.ie.pssethernet.model.project;

/**
 * A PSS address range mapped to a Modbus address.
 */
public class MappedAddresses implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.lang.String _PSSAddress;

    private java.lang.String _modbusAddress;

    private int _length;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public MappedAddresses() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.MappedAddresses()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'length'.
     * 
     * @return the value of field 'length'.
     */
    public int getLength() {
        return this._length;
    } // -- int getLength()

    /**
     * Returns the value of field 'modbusAddress'.
     * 
     * @return the value of field 'modbusAddress'.
     */
    public java.lang.String getModbusAddress() {
        return this._modbusAddress;
    } // -- java.lang.String getModbusAddress()

    /**
     * Returns the value of field 'PSSAddress'.
     * 
     * @return the value of field 'PSSAddress'.
     */
    public java.lang.String getPSSAddress() {
        return this._PSSAddress;
    } // -- java.lang.String getPSSAddress()

    /**
     * Sets the value of field 'length'.
     * 
     * @param length the value of field 'length'.
     */
    public void setLength(int length) {
        this._length = length;
    } // -- void setLength(int)

    /**
     * Sets the value of field 'modbusAddress'.
     * 
     * @param modbusAddress the value of field 'modbusAddress'.
     */
    public void setModbusAddress(java.lang.String modbusAddress) {
        this._modbusAddress = modbusAddress;
    } // -- void setModbusAddress(java.lang.String)

    /**
     * Sets the value of field 'PSSAddress'.
     * 
     * @param PSSAddress the value of field 'PSSAddress'.
     */
    public void setPSSAddress(java.lang.String PSSAddress) {
        this._PSSAddress = PSSAddress;
    } // -- void setPSSAddress(java.lang.String)

}
