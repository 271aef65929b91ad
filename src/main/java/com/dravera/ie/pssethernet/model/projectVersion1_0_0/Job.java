package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

/**
 * A job of the project, with its connections.
 */
public class Job implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _jobNumber;

    private java.lang.String _jobName;

    private java.lang.String _jobComment;

    private boolean _intiationType;

    private boolean _parameterLinkage;

    private boolean _activateScan;

    private boolean _fieldBusMaster;

    private int _priority;

    private float _updateTime;

    private java.util.Vector _connectionList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Job()
    {
        super();
        this._connectionList = new java.util.Vector();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job() 


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param index
     * @param vConnection
     */
    public void addConnection(int index, Connection vConnection)
    {
        this._connectionList.insertElementAt(vConnection, index);
    } //-- void addConnection(int, Connection) 

    /**
     * Returns the value of field 'activateScan'.
     * 
     * @return the value of field 'activateScan'.
     */
    public boolean getActivateScan()
    {
        return this._activateScan;
    } //-- boolean getActivateScan() 

    /**
     * Method getConnection.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public Connection[] getConnection()
    {
        int size = this._connectionList.size();
        Connection[] mArray = new Connection[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (Connection) this._connectionList.elementAt(index);
        }

        return mArray;
    } //-- Connection[] getConnection() 

    /**
     * Method getConnection.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the Connection at the given index
     */
    public Connection getConnection(int index)
            throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= this._connectionList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Connection) this._connectionList.elementAt(index);
    } //-- Connection getConnection(int) 

    /**
     * Method getConnectionCount.
     * 
     * @return the size of this collection
     */
    public int getConnectionCount()
    {
        return this._connectionList.size();
    } //-- int getConnectionCount() 

    /**
     * Returns the value of field 'fieldBusMaster'.
     * 
     * @return the value of field 'fieldBusMaster'.
     */
    public boolean getFieldBusMaster()
    {
        return this._fieldBusMaster;
    } //-- boolean getFieldBusMaster() 

    /**
     * Returns the value of field 'intiationType'.
     * 
     * @return the value of field 'intiationType'.
     */
    public boolean getIntiationType()
    {
        return this._intiationType;
    } //-- boolean getIntiationType() 

    /**
     * Returns the value of field 'jobComment'.
     * 
     * @return the value of field 'jobComment'.
     */
    public java.lang.String getJobComment()
    {
        return this._jobComment;
    } //-- java.lang.String getJobComment() 

    /**
     * Returns the value of field 'jobName'.
     * 
     * @return the value of field 'jobName'.
     */
    public java.lang.String getJobName()
    {
        return this._jobName;
    } //-- java.lang.String getJobName() 

    /**
     * Returns the value of field 'jobNumber'.
     * 
     * @return the value of field 'jobNumber'.
     */
    public int getJobNumber()
    {
        return this._jobNumber;
    } //-- int getJobNumber() 

    /**
     * Returns the value of field 'parameterLinkage'.
     * 
     * @return the value of field 'parameterLinkage'.
     */
    public boolean getParameterLinkage()
    {
        return this._parameterLinkage;
    } //-- boolean getParameterLinkage() 

    /**
     * Returns the value of field 'priority'.
     * 
     * @return the value of field 'priority'.
     */
    public int getPriority()
    {
        return this._priority;
    } //-- int getPriority() 

    /**
     * Returns the value of field 'updateTime'.
     * 
     * @return the value of field 'updateTime'.
     */
    public float getUpdateTime()
    {
        return this._updateTime;
    } //-- float getUpdateTime() 

    /**
     * Sets the value of field 'activateScan'.
     * 
     * @param activateScan the value of field 'activateScan'.
     */
    public void setActivateScan(boolean activateScan)
    {
        this._activateScan = activateScan;
    } //-- void setActivateScan(boolean) 

    /**
     * 
     * 
     * @param connectionArray
     */
    public void setConnection(Connection[] connectionArray)
    {
        // -- copy array
        this._connectionList.removeAllElements();

        for (int i = 0; i < connectionArray.length; i++) {
            this._connectionList.addElement(connectionArray[i]);
        }
    } //-- void setConnection(Connection[]) 

    /**
     * Sets the value of field 'fieldBusMaster'.
     * 
     * @param fieldBusMaster the value of field 'fieldBusMaster'.
     */
    public void setFieldBusMaster(boolean fieldBusMaster)
    {
        this._fieldBusMaster = fieldBusMaster;
    } //-- void setFieldBusMaster(boolean) 

    /**
     * Sets the value of field 'intiationType'.
     * 
     * @param intiationType the value of field 'intiationType'.
     */
    public void setIntiationType(boolean intiationType)
    {
        this._intiationType = intiationType;
    } //-- void setIntiationType(boolean) 

    /**
     * Sets the value of field 'jobComment'.
     * 
     * @param jobComment the value of field 'jobComment'.
     */
    public void setJobComment(java.lang.String jobComment)
    {
        this._jobComment = jobComment;
    } //-- void setJobComment(java.lang.String) 

    /**
     * Sets the value of field 'jobName'.
     * 
     * @param jobName the value of field 'jobName'.
     */
    public void setJobName(java.lang.String jobName)
    {
        this._jobName = jobName;
    } //-- void setJobName(java.lang.String) 

    /**
     * Sets the value of field 'jobNumber'.
     * 
     * @param jobNumber the value of field 'jobNumber'.
     */
    public void setJobNumber(int jobNumber)
    {
        this._jobNumber = jobNumber;
    } //-- void setJobNumber(int) 

    /**
     * Sets the value of field 'parameterLinkage'.
     * 
     * @param parameterLinkage the value of field 'parameterLinkage'.
     */
    public void setParameterLinkage(boolean parameterLinkage)
    {
        this._parameterLinkage = parameterLinkage;
    } //-- void setParameterLinkage(boolean) 

    /**
     * Sets the value of field 'priority'.
     * 
     * @param priority the value of field 'priority'.
     */
    public void setPriority(int priority)
    {
        this._priority = priority;
    } //-- void setPriority(int) 

    /**
     * Sets the value of field 'updateTime'.
     * 
     * @param updateTime the value of field 'updateTime'.
     */
    public void setUpdateTime(float updateTime)
    {
        this._updateTime = updateTime;
    } //-- void setUpdateTime(float) 

}
