package com.dravera.ie.pssethernet.model.project;

/**
 * Settings of the UDP protocol.
 */
public class UDPInfo implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private boolean _byteSwapping;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public UDPInfo() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.UDPInfo()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'byteSwapping'.
     * 
     * @return the value of field 'byteSwapping'.
     */
    public boolean getByteSwapping() {
        return this._byteSwapping;
    } // -- boolean getByteSwapping()

    /**
     * Sets the value of field 'byteSwapping'.
     * 
     * @param byteSwapping the value of field 'byteSwapping'.
     */
    public void setByteSwapping(boolean byteSwapping) {
        this._byteSwapping = byteSwapping;
    } // -- void setByteSwapping(boolean)

}
