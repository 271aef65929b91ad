package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * Settings of the TCP (raw) protocol.
 */
public class TCPInfo implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _byteSwapping;

    private boolean _ignoreAndCheck;

    private boolean _immediateAck;

    private boolean _sendBeforeAck;


      //----------------/
     //- Constructors -/
    //----------------/

    public TCPInfo()
    {
        super();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'byteSwapping'.
     * 
     * @return the value of field 'byteSwapping'.
     */
    public boolean getByteSwapping()
    {
        return this._byteSwapping;
    } //-- boolean getByteSwapping() 

    /**
     * Returns the value of field 'ignoreAndCheck'.
     * 
     * @return the value of field 'ignoreAndCheck'.
     */
    public boolean getIgnoreAndCheck()
    {
        return this._ignoreAndCheck;
    } //-- boolean getIgnoreAndCheck() 

    /**
     * Returns the value of field 'immediateAck'.
     * 
     * @return the value of field 'immediateAck'.
     */
    public boolean getImmediateAck()
    {
        return this._immediateAck;
    } //-- boolean getImmediateAck() 

    /**
     * Returns the value of field 'sendBeforeAck'.
     * 
     * @return the value of field 'sendBeforeAck'.
     */
    public boolean getSendBeforeAck()
    {
        return this._sendBeforeAck;
    } //-- boolean getSendBeforeAck() 

    /**
     * Sets the value of field 'byteSwapping'.
     * 
     * @param byteSwapping the value of field 'byteSwapping'.
     */
    public void setByteSwapping(boolean byteSwapping)
    {
        this._byteSwapping = byteSwapping;
    } //-- void setByteSwapping(boolean) 

    /**
     * Sets the value of field 'ignoreAndCheck'.
     * 
     * @param ignoreAndCheck the value of field 'ignoreAndCheck'.
     */
    public void setIgnoreAndCheck(boolean ignoreAndCheck)
    {
        this._ignoreAndCheck = ignoreAndCheck;
    } //-- void setIgnoreAndCheck(boolean) 

    /**
     * Sets the value of field 'immediateAck'.
     * 
     * @param immediateAck the value of field 'immediateAck'.
     */
    public void setImmediateAck(boolean immediateAck)
    {
        this._immediateAck = immediateAck;
    } //-- void setImmediateAck(boolean) 

    /**
     * Sets the value of field 'sendBeforeAck'.
     * 
     * @param sendBeforeAck the value of field 'sendBeforeAck'.
     */
    public void setSendBeforeAck(boolean sendBeforeAck)
    {
        this._sendBeforeAck = sendBeforeAck;
    } //-- void setSendBeforeAck(boolean) 

}
