package com.dravera.ie.pssethernet.model.project;

/**
 * Project options: language and rebroadcast time.
 */
public class OptionsInfo implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.lang.String _language;

    private java.lang.String _rebroadCast;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public OptionsInfo() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.OptionsInfo()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'language'.
     * 
     * @return the value of field 'language'.
     */
    public java.lang.String getLanguage() {
        return this._language;
    } // -- java.lang.String getLanguage()

    /**
     * Returns the value of field 'rebroadCast'.
     * 
     * @return the value of field 'rebroadCast'.
     */
    public java.lang.String getRebroadCast() {
        return this._rebroadCast;
    } // -- java.lang.String getRebroadCast()

    /**
     * Sets the value of field 'language'.
     * 
     * @param language the value of field 'language'.
     */
    public void setLanguage(java.lang.String language) {
        this._language = language;
    } // -- void setLanguage(java.lang.String)

    /**
     * Sets the value of field 'rebroadCast'.
     * 
     * @param rebroadCast the value of field 'rebroadCast'.
     */
    public void setRebroadCast(java.lang.String rebroadCast) {
        this._rebroadCast = rebroadCast;
    } // -- void setRebroadCast(java.lang.String)

}
