package com.dravera.ie.pssethernet.model.project;

/**
 * Settings of the TCP (raw) protocol.
 */
public class TCPInfo implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private boolean _byteSwapping;

    private boolean _ignoreAndCheck;

    private boolean _immediateAck;

    private boolean _sendBeforeAck;

    private int _keepAliveInterval;

    private int _keepAliveTime;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public TCPInfo() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.TCPInfo()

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
     * Returns the value of field 'ignoreAndCheck'.
     * 
     * @return the value of field 'ignoreAndCheck'.
     */
    public boolean getIgnoreAndCheck() {
        return this._ignoreAndCheck;
    } // -- boolean getIgnoreAndCheck()

    /**
     * Returns the value of field 'immediateAck'.
     * 
     * @return the value of field 'immediateAck'.
     */
    public boolean getImmediateAck() {
        return this._immediateAck;
    } // -- boolean getImmediateAck()

    /**
     * Returns the value of field 'keepAliveInterval'.
     * 
     * @return the value of field 'keepAliveInterval'.
     */
    public int getKeepAliveInterval() {
        return this._keepAliveInterval;
    } // -- int getKeepAliveInterval()

    /**
     * Returns the value of field 'keepAliveTime'.
     * 
     * @return the value of field 'keepAliveTime'.
     */
    public int getKeepAliveTime() {
        return this._keepAliveTime;
    } // -- int getKeepAliveTime()

    /**
     * Returns the value of field 'sendBeforeAck'.
     * 
     * @return the value of field 'sendBeforeAck'.
     */
    public boolean getSendBeforeAck() {
        return this._sendBeforeAck;
    } // -- boolean getSendBeforeAck()

    /**
     * Sets the value of field 'byteSwapping'.
     * 
     * @param byteSwapping the value of field 'byteSwapping'.
     */
    public void setByteSwapping(boolean byteSwapping) {
        this._byteSwapping = byteSwapping;
    } // -- void setByteSwapping(boolean)

    /**
     * Sets the value of field 'ignoreAndCheck'.
     * 
     * @param ignoreAndCheck the value of field 'ignoreAndCheck'.
     */
    public void setIgnoreAndCheck(boolean ignoreAndCheck) {
        this._ignoreAndCheck = ignoreAndCheck;
    } // -- void setIgnoreAndCheck(boolean)

    /**
     * Sets the value of field 'immediateAck'.
     * 
     * @param immediateAck the value of field 'immediateAck'.
     */
    public void setImmediateAck(boolean immediateAck) {
        this._immediateAck = immediateAck;
    } // -- void setImmediateAck(boolean)

    /**
     * Sets the value of field 'keepAliveInterval'.
     * 
     * @param keepAliveInterval the value of field 'keepAliveInterval'.
     */
    public void setKeepAliveInterval(int keepAliveInterval) {
        this._keepAliveInterval = keepAliveInterval;
    } // -- void setKeepAliveInterval(int)

    /**
     * Sets the value of field 'keepAliveTime'.
     * 
     * @param keepAliveTime the value of field 'keepAliveTime'.
     */
    public void setKeepAliveTime(int keepAliveTime) {
        this._keepAliveTime = keepAliveTime;
    } // -- void setKeepAliveTime(int)

    /**
     * Sets the value of field 'sendBeforeAck'.
     * 
     * @param sendBeforeAck the value of field 'sendBeforeAck'.
     */
    public void setSendBeforeAck(boolean sendBeforeAck) {
        this._sendBeforeAck = sendBeforeAck;
    } // -- void setSendBeforeAck(boolean)

}
