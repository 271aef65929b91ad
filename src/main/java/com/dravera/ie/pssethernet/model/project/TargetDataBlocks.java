package com.dravera.ie.pssethernet.model.project;

/**
 * Assembly objects of the PSS as EtherNet/IP target (adapter).
 */
public class TargetDataBlocks implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private boolean _assemblyobject100;

    private boolean _assemblyobject101;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public TargetDataBlocks() {
        super();
    } // -- com.dravera.ie.pssethernet.model.project.TargetDataBlocks()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'assemblyobject100'.
     * 
     * @return the value of field 'assemblyobject100'.
     */
    public boolean getAssemblyobject100() {
        return this._assemblyobject100;
    } // -- boolean getAssemblyobject100()

    /**
     * Returns the value of field 'assemblyobject101'.
     * 
     * @return the value of field 'assemblyobject101'.
     */
    public boolean getAssemblyobject101() {
        return this._assemblyobject101;
    } // -- boolean getAssemblyobject101()

    /**
     * Sets the value of field 'assemblyobject100'.
     * 
     * @param assemblyobject100 the value of field 'assemblyobject100'.
     */
    public void setAssemblyobject100(boolean assemblyobject100) {
        this._assemblyobject100 = assemblyobject100;
    } // -- void setAssemblyobject100(boolean)

    /**
     * Sets the value of field 'assemblyobject101'.
     * 
     * @param assemblyobject101 the value of field 'assemblyobject101'.
     */
    public void setAssemblyobject101(boolean assemblyobject101) {
        this._assemblyobject101 = assemblyobject101;
    } // -- void setAssemblyobject101(boolean)

}
