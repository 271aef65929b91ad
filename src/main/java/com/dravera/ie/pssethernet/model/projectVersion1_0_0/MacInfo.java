package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * MAC address of the PSS Ethernet Card and whether to modify it.
 */
public class MacInfo implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _MACAddress;

    private boolean _modifyMACAddress;


      //----------------/
     //- Constructors -/
    //----------------/

    public MacInfo()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'MACAddress'.
     * 
     * @return the value of field 'MACAddress'.
     */
    public java.lang.String getMACAddress()
    {
        return this._MACAddress;
    } //-- java.lang.String getMACAddress() 

    /**
     * Returns the value of field 'modifyMACAddress'.
     * 
     * @return the value of field 'modifyMACAddress'.
     */
    public boolean getModifyMACAddress()
    {
        return this._modifyMACAddress;
    } //-- boolean getModifyMACAddress() 

    /**
     * Sets the value of field 'MACAddress'.
     * 
     * @param MACAddress the value of field 'MACAddress'.
     */
    public void setMACAddress(java.lang.String MACAddress)
    {
        this._MACAddress = MACAddress;
    } //-- void setMACAddress(java.lang.String) 

    /**
     * Sets the value of field 'modifyMACAddress'.
     * 
     * @param modifyMACAddress the value of field 'modifyMACAddress'.
     */
    public void setModifyMACAddress(boolean modifyMACAddress)
    {
        this._modifyMACAddress = modifyMACAddress;
    } //-- void setModifyMACAddress(boolean) 

}
