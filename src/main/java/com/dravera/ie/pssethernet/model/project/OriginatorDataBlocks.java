package com.dravera.ie.pssethernet.model.project;

/**
 * Data blocks of the PSS as EtherNet/IP originator (scanner).
 */
public class OriginatorDataBlocks implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private boolean _disableScannerFunctionality;

    private boolean _exclusiveUseOfDBs;

    private java.lang.String _firstDBDataIN;

    private java.lang.String _firstDBDataOUT;

    private java.lang.String _secondDBDataIN;

    private java.lang.String _secondDBDataOUT;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public OriginatorDataBlocks() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.OriginatorDataBlocks()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'disableScannerFunctionality'.
     * 
     * @return the value of field 'disableScannerFunctionality'.
     */
    public boolean getDisableScannerFunctionality() {
        return this._disableScannerFunctionality;
    } // -- boolean getDisableScannerFunctionality()

    /**
     * Returns the value of field 'exclusiveUseOfDBs'.
     * 
     * @return the value of field 'exclusiveUseOfDBs'.
     */
    public boolean getExclusiveUseOfDBs() {
        return this._exclusiveUseOfDBs;
    } // -- boolean getExclusiveUseOfDBs()

    /**
     * Returns the value of field 'firstDBDataIN'.
     * 
     * @return the value of field 'firstDBDataIN'.
     */
    public java.lang.String getFirstDBDataIN() {
        return this._firstDBDataIN;
    } // -- java.lang.String getFirstDBDataIN()

    /**
     * Returns the value of field 'firstDBDataOUT'.
     * 
     * @return the value of field 'firstDBDataOUT'.
     */
    public java.lang.String getFirstDBDataOUT() {
        return this._firstDBDataOUT;
    } // -- java.lang.String getFirstDBDataOUT()

    /**
     * Returns the value of field 'secondDBDataIN'.
     * 
     * @return the value of field 'secondDBDataIN'.
     */
    public java.lang.String getSecondDBDataIN() {
        return this._secondDBDataIN;
    } // -- java.lang.String getSecondDBDataIN()

    /**
     * Returns the value of field 'secondDBDataOUT'.
     * 
     * @return the value of field 'secondDBDataOUT'.
     */
    public java.lang.String getSecondDBDataOUT() {
        return this._secondDBDataOUT;
    } // -- java.lang.String getSecondDBDataOUT()

    /**
     * Sets the value of field 'disableScannerFunctionality'.
     * 
     * @param disableScannerFunctionality the value of field 'disableScannerFunctionality'.
     */
    public void setDisableScannerFunctionality(boolean disableScannerFunctionality) {
        this._disableScannerFunctionality = disableScannerFunctionality;
    } // -- void setDisableScannerFunctionality(boolean)

    /**
     * Sets the value of field 'exclusiveUseOfDBs'.
     * 
     * @param exclusiveUseOfDBs the value of field 'exclusiveUseOfDBs'.
     */
    public void setExclusiveUseOfDBs(boolean exclusiveUseOfDBs) {
        this._exclusiveUseOfDBs = exclusiveUseOfDBs;
    } // -- void setExclusiveUseOfDBs(boolean)

    /**
     * Sets the value of field 'firstDBDataIN'.
     * 
     * @param firstDBDataIN the value of field 'firstDBDataIN'.
     */
    public void setFirstDBDataIN(java.lang.String firstDBDataIN) {
        this._firstDBDataIN = firstDBDataIN;
    } // -- void setFirstDBDataIN(java.lang.String)

    /**
     * Sets the value of field 'firstDBDataOUT'.
     * 
     * @param firstDBDataOUT the value of field 'firstDBDataOUT'.
     */
    public void setFirstDBDataOUT(java.lang.String firstDBDataOUT) {
        this._firstDBDataOUT = firstDBDataOUT;
    } // -- void setFirstDBDataOUT(java.lang.String)

    /**
     * Sets the value of field 'secondDBDataIN'.
     * 
     * @param secondDBDataIN the value of field 'secondDBDataIN'.
     */
    public void setSecondDBDataIN(java.lang.String secondDBDataIN) {
        this._secondDBDataIN = secondDBDataIN;
    } // -- void setSecondDBDataIN(java.lang.String)

    /**
     * Sets the value of field 'secondDBDataOUT'.
     * 
     * @param secondDBDataOUT the value of field 'secondDBDataOUT'.
     */
    public void setSecondDBDataOUT(java.lang.String secondDBDataOUT) {
        this._secondDBDataOUT = secondDBDataOUT;
    } // -- void setSecondDBDataOUT(java.lang.String)

}
