package com.dravera.ie.pssethernet.model.project;

/**
 * Maps data received from the network to a PSS address.
 */
public class NetworkToPSSMapping implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private int _mappingNumber;

    private int _assemblyObjectNumber;

    private java.lang.String _PSSAddress;

    private int _elementNumber;

    private boolean _removeRunIdleHeader;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public NetworkToPSSMapping() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.NetworkToPSSMapping()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'assemblyObjectNumber'.
     * 
     * @return the value of field 'assemblyObjectNumber'.
     */
    public int getAssemblyObjectNumber() {
        return this._assemblyObjectNumber;
    } // -- int getAssemblyObjectNumber()

    /**
     * Returns the value of field 'elementNumber'.
     * 
     * @return the value of field 'elementNumber'.
     */
    public int getElementNumber() {
        return this._elementNumber;
    } // -- int getElementNumber()

    /**
     * Returns the value of field 'mappingNumber'.
     * 
     * @return the value of field 'mappingNumber'.
     */
    public int getMappingNumber() {
        return this._mappingNumber;
    } // -- int getMappingNumber()

    /**
     * Returns the value of field 'PSSAddress'.
     * 
     * @return the value of field 'PSSAddress'.
     */
    public java.lang.String getPSSAddress() {
        return this._PSSAddress;
    } // -- java.lang.String getPSSAddress()

    /**
     * Returns the value of field 'removeRunIdleHeader'.
     * 
     * @return the value of field 'removeRunIdleHeader'.
     */
    public boolean getRemoveRunIdleHeader() {
        return this._removeRunIdleHeader;
    } // -- boolean getRemoveRunIdleHeader()

    /**
     * Sets the value of field 'assemblyObjectNumber'.
     * 
     * @param assemblyObjectNumber the value of field 'assemblyObjectNumber'.
     */
    public void setAssemblyObjectNumber(int assemblyObjectNumber) {
        this._assemblyObjectNumber = assemblyObjectNumber;
    } // -- void setAssemblyObjectNumber(int)

    /**
     * Sets the value of field 'elementNumber'.
     * 
     * @param elementNumber the value of field 'elementNumber'.
     */
    public void setElementNumber(int elementNumber) {
        this._elementNumber = elementNumber;
    } // -- void setElementNumber(int)

    /**
     * Sets the value of field 'mappingNumber'.
     * 
     * @param mappingNumber the value of field 'mappingNumber'.
     */
    public void setMappingNumber(int mappingNumber) {
        this._mappingNumber = mappingNumber;
    } // -- void setMappingNumber(int)

    /**
     * Sets the value of field 'PSSAddress'.
     * 
     * @param PSSAddress the value of field 'PSSAddress'.
     */
    public void setPSSAddress(java.lang.String PSSAddress) {
        this._PSSAddress = PSSAddress;
    } // -- void setPSSAddress(java.lang.String)

    /**
     * Sets the value of field 'removeRunIdleHeader'.
     * 
     * @param removeRunIdleHeader the value of field 'removeRunIdleHeader'.
     */
    public void setRemoveRunIdleHeader(boolean removeRunIdleHeader) {
        this._removeRunIdleHeader = removeRunIdleHeader;
    } // -- void setRemoveRunIdleHeader(boolean)

}
