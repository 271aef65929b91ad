package com.dravera.ie.pssethernet.model.projectVersion1_0_0;

import java.util.Vector;

/**
 * Class ProjectInfoType.
 */
public class ProjectInfoType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Location Information
     */
    private int _type;

    /**
     * keeps track of state for field: _type
     */
    private boolean _has_type;

    /**
     * Device name
     */
    private java.lang.String _name;

    /**
     * User comment
     */
    private java.lang.String _comment;

    /**
     * Enable DHCP
     */
    private boolean _enableDHCP;

    /**
     * keeps track of state for field: _enableDHCP
     */
    private boolean _has_enableDHCP;

    /**
     * The IP address
     */
    private java.lang.String _IPAddress;

    /**
     * The subnet mask
     */
    private java.lang.String _subnetMask;

    /**
     * Accept the PSS IP Address
     */
    private boolean _acceptPSSIPAddress;

    /**
     * keeps track of state for field: _acceptPSSIPAddress
     */
    private boolean _has_acceptPSSIPAddress;

    /**
     * Cycle Time for Communication
     */
    private int _cycleTimeForCommunication;

    /**
     * keeps track of state for field: _cycleTimeForCommunication
     */
    private boolean _has_cycleTimeForCommunication;

    /**
     * The Port Number
     */
    private int _portNumber;

    /**
     * keeps track of state for field: _portNumber
     */
    private boolean _has_portNumber;

    /**
     * The Ethernet port number to be set for PSS
     */
    private int _PSSEthernetPortNumber;

    /**
     * keeps track of state for field:
     * _PSSEthernetPortNumber
     */
    private boolean _has_PSSEthernetPortNumber;

    /**
     * The Router IP Address
     * 
     */
    private java.util.Vector _routerIPAddressList;

    /**
     * The Router Subnet 
     * 
     */
    private java.util.Vector _routerSubnetList;

    /**
     * Accept the router address
     */
    private boolean _acceptRouterAddress;

    /**
     * keeps track of state for field: _acceptRouterAddress
     */
    private boolean _has_acceptRouterAddress;

    /**
     * Accept the DNS server offered through DHCP
     */
    private boolean _acceptDNSServer;

    /**
     * keeps track of state for field: _acceptDNSServer
     */
    private boolean _has_acceptDNSServer;

    /**
     * Name of the DNS Server. If the accept DNS server offered
     * through DHCP is true then this value shall be
     * used as a alternate DNS server in case of a DNS
     * server IP received through DHCP
     * 
     */
    private java.util.Vector _DNSServerList;

    /**
     * Enable PG Functionality
     */
    private boolean _enablePGFunctionality;

    /**
     * keeps track of state for field: _enablePGFunctionality
     */
    private boolean _has_enablePGFunctionality;

    /**
     * The job list for the PSS Device
     * 
     */
    private java.util.Vector _jobList;

    /**
     * The Ethernet IP connections
     * 
     */
    private java.util.Vector _ethernetIPConnectionList;

    /**
     * MAC Information
     */
    private com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo _macInfo;

    /**
     * Different options available in PDM PSS Edit
     */
    private com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo _optionsInfo;


      //----------------/
     //- Constructors -/
    //----------------/

    public ProjectInfoType() {
        super();
        // All five lists are created here and never reassigned, so the count, enumerate and array
        // getters never see null. A new object reports 0 entries.
        this._routerIPAddressList = new Vector();
        this._routerSubnetList = new Vector();
        this._DNSServerList = new Vector();
        this._jobList = new Vector();
        this._ethernetIPConnectionList = new Vector();
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProjectInfoType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vDNSServer
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full
     */
    public void addDNSServer(java.lang.String vDNSServer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_DNSServerList.size() >= 5) {
            // The list holds at most 5 DNS servers. With 4 stored this adds the fifth; with 5
            // stored it throws and nothing is added.
            throw new IndexOutOfBoundsException();
        }

        _DNSServerList.addElement(vDNSServer);
    } //-- void addDNSServer(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vDNSServer
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full or the index given is outside
     * the bounds of the collection
     */
    public void addDNSServer(int index, java.lang.String vDNSServer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_DNSServerList.size() >= 5) {
            // The size limit is checked before the index. With 5 entries this throws whatever the
            // index is, even one that would otherwise be valid.
            throw new IndexOutOfBoundsException();
        }

        // An index equal to the size appends. Later entries shift up by one, so indexes a caller
        // held for them are one too low afterwards.
        _DNSServerList.insertElementAt(vDNSServer, index);
    } //-- void addDNSServer(int, java.lang.String) 

    /**
     * 
     * 
     * @param vEthernetIPConnection
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full
     */
    public void addEthernetIPConnection(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection vEthernetIPConnection)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_ethernetIPConnectionList.size() >= 128) {
            // At most 128 connections; the 129th add throws and leaves the list unchanged.
            throw new IndexOutOfBoundsException();
        }

        _ethernetIPConnectionList.addElement(vEthernetIPConnection);
    } //-- void addEthernetIPConnection(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection) 

    /**
     * 
     * 
     * @param index
     * @param vEthernetIPConnection
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full or the index given is outside
     * the bounds of the collection
     */
    public void addEthernetIPConnection(int index, com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection vEthernetIPConnection)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_ethernetIPConnectionList.size() >= 128) {
            // The limit is checked before the index, so a full list throws for any index.
            throw new IndexOutOfBoundsException();
        }

        _ethernetIPConnectionList.insertElementAt(vEthernetIPConnection, index);
    } //-- void addEthernetIPConnection(int, com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection) 

    /**
     * 
     * 
     * @param vJob
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full
     */
    public void addJob(com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job vJob)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_jobList.size() >= 32) {
            // At most 32 jobs; with 32 stored this throws and nothing is added.
            throw new IndexOutOfBoundsException();
        }

        _jobList.addElement(vJob);
    } //-- void addJob(com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job) 

    /**
     * 
     * 
     * @param index
     * @param vJob
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full or the index given is outside
     * the bounds of the collection
     */
    public void addJob(int index, com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job vJob)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_jobList.size() >= 32) {
            // The limit is checked before the index, so a full list throws for any index.
            throw new IndexOutOfBoundsException();
        }

        _jobList.insertElementAt(vJob, index);
    } //-- void addJob(int, com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job) 

    /**
     * 
     * 
     * @param vRouterIPAddress
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full
     */
    public void addRouterIPAddress(java.lang.String vRouterIPAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_routerIPAddressList.size() >= 20) {
            // At most 20 router addresses. This limit is kept separate from the router subnet
            // list, so the two counts can differ.
            throw new IndexOutOfBoundsException();
        }

        _routerIPAddressList.addElement(vRouterIPAddress);
    } //-- void addRouterIPAddress(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vRouterIPAddress
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full or the index given is outside
     * the bounds of the collection
     */
    public void addRouterIPAddress(int index, java.lang.String vRouterIPAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_routerIPAddressList.size() >= 20) {
            // The limit is checked before the index, so a full list throws for any index.
            throw new IndexOutOfBoundsException();
        }

        _routerIPAddressList.insertElementAt(vRouterIPAddress, index);
    } //-- void addRouterIPAddress(int, java.lang.String) 

    /**
     * 
     * 
     * @param vRouterSubnet
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full
     */
    public void addRouterSubnet(java.lang.String vRouterSubnet)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_routerSubnetList.size() >= 20) {
            // At most 20 router subnets, counted independently of the router address list.
            throw new IndexOutOfBoundsException();
        }

        _routerSubnetList.addElement(vRouterSubnet);
    } //-- void addRouterSubnet(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vRouterSubnet
     * @throws java.lang.IndexOutOfBoundsException if the
     * collection is already full or the index given is outside
     * the bounds of the collection
     */
    public void addRouterSubnet(int index, java.lang.String vRouterSubnet)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check maximum size
        if (_routerSubnetList.size() >= 20) {
            // The limit is checked before the index, so a full list throws for any index.
            throw new IndexOutOfBoundsException();
        }

        _routerSubnetList.insertElementAt(vRouterSubnet, index);
    } //-- void addRouterSubnet(int, java.lang.String) 

    /**
     * Method deletePSSEthernetPortNumber
     * 
     */
    public void deletePSSEthernetPortNumber()
    {
        // Only the presence flag is cleared; getPSSEthernetPortNumber still returns the last value
        // set. Callers must check hasPSSEthernetPortNumber to tell a removed value from a set one.
        this._has_PSSEthernetPortNumber= false;
    } //-- void deletePSSEthernetPortNumber() 

    /**
     * Method deletePortNumber
     * 
     */
    public void deletePortNumber()
    {
        // Only the presence flag is cleared; getPortNumber still returns the last value set, so
        // hasPortNumber is the only sign that the value was removed.
        this._has_portNumber= false;
    } //-- void deletePortNumber() 

    /**
     * Method enumerateDNSServer
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateDNSServer()
    {
        // The enumeration reads the live list, not a snapshot, so adds or removes made while
        // iterating show up in it.
        return _DNSServerList.elements();
    } //-- java.util.Enumeration enumerateDNSServer() 

    /**
     * Method enumerateEthernetIPConnection
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateEthernetIPConnection()
    {
        return _ethernetIPConnectionList.elements();
    } //-- java.util.Enumeration enumerateEthernetIPConnection() 

    /**
     * Method enumerateJob
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateJob()
    {
        return _jobList.elements();
    } //-- java.util.Enumeration enumerateJob() 

    /**
     * Method enumerateRouterIPAddress
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateRouterIPAddress()
    {
        return _routerIPAddressList.elements();
    } //-- java.util.Enumeration enumerateRouterIPAddress() 

    /**
     * Method enumerateRouterSubnet
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateRouterSubnet()
    {
        return _routerSubnetList.elements();
    } //-- java.util.Enumeration enumerateRouterSubnet() 

    /**
     * Returns the value of field 'acceptDNSServer'. The field
     * 'acceptDNSServer' has the following description: Accept
     * the DNS server offered  through DHCP
     * 
     * @return the value of field 'AcceptDNSServer'.
     */
    public boolean getAcceptDNSServer()
    {
        return this._acceptDNSServer;
    } //-- boolean getAcceptDNSServer() 

    /**
     * Returns the value of field 'acceptPSSIPAddress'. The field
     * 'acceptPSSIPAddress' has the following description: Accept
     * the PSS IP Address
     * 
     * @return the value of field 'AcceptPSSIPAddress'.
     */
    public boolean getAcceptPSSIPAddress()
    {
        return this._acceptPSSIPAddress;
    } //-- boolean getAcceptPSSIPAddress() 

    /**
     * Returns the value of field 'acceptRouterAddress'. The field
     * 'acceptRouterAddress' has the following description: Accept
     * the router address
     * 
     * @return the value of field 'AcceptRouterAddress'.
     */
    public boolean getAcceptRouterAddress()
    {
        return this._acceptRouterAddress;
    } //-- boolean getAcceptRouterAddress() 

    /**
     * Returns the value of field 'comment'. The field 'comment'
     * has the following description: User comment
     * 
     * @return the value of field 'Comment'.
     */
    public java.lang.String getComment()
    {
        return this._comment;
    } //-- java.lang.String getComment() 

    /**
     * Returns the value of field 'cycleTimeForCommunication'. The
     * field 'cycleTimeForCommunication' has the following
     * description: Cycle Time for Communication
     * 
     * @return the value of field 'CycleTimeForCommunication'.
     */
    public int getCycleTimeForCommunication()
    {
        // Returns 0 when the value was never set; check hasCycleTimeForCommunication to tell 0
        // from unset.
        return this._cycleTimeForCommunication;
    } //-- int getCycleTimeForCommunication() 

    /**
     * Method getDNSServer
     * 
     * @param index
     */
    public java.lang.String getDNSServer(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _DNSServerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.String) _DNSServerList.elementAt(index);
    } //-- java.lang.String getDNSServer(int) 

    /**
     * Method getDNSServer
     */
    public java.lang.String[] getDNSServer()
    {
        int size = _DNSServerList.size();
        // A new array is built on each call; changing it does not change the list.
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _DNSServerList.elementAt(index);
        }
        return mArray;
    } //-- java.lang.String[] getDNSServer() 

    /**
     * Method getDNSServerCount
     * 
     * 
     * 
     * @return int
     */
    public int getDNSServerCount()
    {
        return _DNSServerList.size();
    } //-- int getDNSServerCount() 

    /**
     * Returns the value of field 'enableDHCP'. The field
     * 'enableDHCP' has the following description: Enable DHCP
     * 
     * @return the value of field 'EnableDHCP'.
     */
    public boolean getEnableDHCP()
    {
        return this._enableDHCP;
    } //-- boolean getEnableDHCP() 

    /**
     * Returns the value of field 'enablePGFunctionality'. The
     * field 'enablePGFunctionality' has the following description:
     * Enable PG Functionality
     * 
     * @return the value of field 'EnablePGFunctionality'.
     */
    public boolean getEnablePGFunctionality()
    {
        return this._enablePGFunctionality;
    } //-- boolean getEnablePGFunctionality() 

    /**
     * Method getEthernetIPConnection
     * 
     * @param index
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection getEthernetIPConnection(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _ethernetIPConnectionList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection) _ethernetIPConnectionList.elementAt(index);
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection getEthernetIPConnection(int) 

    /**
     * Method getEthernetIPConnection
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection[] getEthernetIPConnection()
    {
        int size = _ethernetIPConnectionList.size();
        com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection[] mArray = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection[size];
        for (int index = 0; index < size; index++) {
            // The array is new, but it holds the same connection objects as the list. Changes made
            // to a connection through the array are seen by this object.
            mArray[index] = (com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection) _ethernetIPConnectionList.elementAt(index);
        }
        return mArray;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection[] getEthernetIPConnection() 

    /**
     * Method getEthernetIPConnectionCount
     * 
     * 
     * 
     * @return int
     */
    public int getEthernetIPConnectionCount()
    {
        return _ethernetIPConnectionList.size();
    } //-- int getEthernetIPConnectionCount() 

    /**
     * Returns the value of field 'IPAddress'. The field
     * 'IPAddress' has the following description: The IP address
     * 
     * @return the value of field 'IPAddress'.
     */
    public java.lang.String getIPAddress()
    {
        return this._IPAddress;
    } //-- java.lang.String getIPAddress() 

    /**
     * Method getJob
     * 
     * @param index
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job getJob(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _jobList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job) _jobList.elementAt(index);
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job getJob(int) 

    /**
     * Method getJob
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[] getJob()
    {
        int size = _jobList.size();
        com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[] mArray = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[size];
        for (int index = 0; index < size; index++) {
            // The array is new, but the Job objects are shared with the list.
            mArray[index] = (com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job) _jobList.elementAt(index);
        }
        return mArray;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[] getJob() 

    /**
     * Method getJobCount
     * 
     * 
     * 
     * @return int
     */
    public int getJobCount()
    {
        return _jobList.size();
    } //-- int getJobCount() 

    /**
     * Returns the value of field 'macInfo'. The field 'macInfo'
     * has the following description: MAC Information
     * 
     * @return the value of field 'MacInfo'.
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo getMacInfo()
    {
        return this._macInfo;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo getMacInfo() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: Device name
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'optionsInfo'. The field
     * 'optionsInfo' has the following description: Different
     * options available in PDM PSS Edit
     * 
     * @return the value of field 'OptionsInfo'.
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo getOptionsInfo()
    {
        return this._optionsInfo;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo getOptionsInfo() 

    /**
     * Returns the value of field 'PSSEthernetPortNumber'. The
     * field 'PSSEthernetPortNumber' has the following description:
     * The Ethernet port number to be set for PSS
     * 
     * @return the value of field 'PSSEthernetPortNumber'.
     */
    public int getPSSEthernetPortNumber()
    {
        return this._PSSEthernetPortNumber;
    } //-- int getPSSEthernetPortNumber() 

    /**
     * Returns the value of field 'portNumber'. The field
     * 'portNumber' has the following description: The Port Number
     * 
     * @return the value of field 'PortNumber'.
     */
    public int getPortNumber()
    {
        // Returns 0 when never set and the old value after deletePortNumber; check hasPortNumber.
        return this._portNumber;
    } //-- int getPortNumber() 

    /**
     * Method getRouterIPAddress
     * 
     * @param index
     */
    public java.lang.String getRouterIPAddress(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _routerIPAddressList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.String) _routerIPAddressList.elementAt(index);
    } //-- java.lang.String getRouterIPAddress(int) 

    /**
     * Method getRouterIPAddress
     */
    public java.lang.String[] getRouterIPAddress()
    {
        int size = _routerIPAddressList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _routerIPAddressList.elementAt(index);
        }
        return mArray;
    } //-- java.lang.String[] getRouterIPAddress() 

    /**
     * Method getRouterIPAddressCount
     * 
     * 
     * 
     * @return int
     */
    public int getRouterIPAddressCount()
    {
        return _routerIPAddressList.size();
    } //-- int getRouterIPAddressCount() 

    /**
     * Method getRouterSubnet
     * 
     * @param index
     */
    public java.lang.String getRouterSubnet(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _routerSubnetList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (java.lang.String) _routerSubnetList.elementAt(index);
    } //-- java.lang.String getRouterSubnet(int) 

    /**
     * Method getRouterSubnet
     */
    public java.lang.String[] getRouterSubnet()
    {
        int size = _routerSubnetList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _routerSubnetList.elementAt(index);
        }
        return mArray;
    } //-- java.lang.String[] getRouterSubnet() 

    /**
     * Method getRouterSubnetCount
     * 
     * 
     * 
     * @return int
     */
    public int getRouterSubnetCount()
    {
        return _routerSubnetList.size();
    } //-- int getRouterSubnetCount() 

    /**
     * Returns the value of field 'subnetMask'. The field
     * 'subnetMask' has the following description: The subnet mask
     * 
     * @return the value of field 'SubnetMask'.
     */
    public java.lang.String getSubnetMask()
    {
        return this._subnetMask;
    } //-- java.lang.String getSubnetMask() 

    /**
     * Returns the value of field 'type'. The field 'type' has the
     * following description: Location Information
     * 
     * @return the value of field 'Type'.
     */
    public int getType()
    {
        // Returns 0 when never set; check hasType to tell that from a set 0.
        return this._type;
    } //-- int getType() 

    /**
     * Method hasAcceptDNSServer
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAcceptDNSServer()
    {
        return this._has_acceptDNSServer;
    } //-- boolean hasAcceptDNSServer() 

    /**
     * Method hasAcceptPSSIPAddress
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAcceptPSSIPAddress()
    {
        return this._has_acceptPSSIPAddress;
    } //-- boolean hasAcceptPSSIPAddress() 

    /**
     * Method hasAcceptRouterAddress
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAcceptRouterAddress()
    {
        return this._has_acceptRouterAddress;
    } //-- boolean hasAcceptRouterAddress() 

    /**
     * Method hasCycleTimeForCommunication
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasCycleTimeForCommunication()
    {
        return this._has_cycleTimeForCommunication;
    } //-- boolean hasCycleTimeForCommunication() 

    /**
     * Method hasEnableDHCP
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasEnableDHCP()
    {
        return this._has_enableDHCP;
    } //-- boolean hasEnableDHCP() 

    /**
     * Method hasEnablePGFunctionality
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasEnablePGFunctionality()
    {
        return this._has_enablePGFunctionality;
    } //-- boolean hasEnablePGFunctionality() 

    /**
     * Method hasPSSEthernetPortNumber
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasPSSEthernetPortNumber()
    {
        return this._has_PSSEthernetPortNumber;
    } //-- boolean hasPSSEthernetPortNumber() 

    /**
     * Method hasPortNumber
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasPortNumber()
    {
        return this._has_portNumber;
    } //-- boolean hasPortNumber() 

    /**
     * Method hasType
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasType()
    {
        return this._has_type;
    } //-- boolean hasType() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // The validation failure is swallowed, so callers learn only that the object is
            // invalid, not why.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor's static Marshaller writes this object to the writer; its failures come out as
        // MarshalException or ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllDNSServer
     * 
     */
    public void removeAllDNSServer()
    {
        // This empties the list only; the other fields and presence flags are left as they are.
        _DNSServerList.removeAllElements();
    } //-- void removeAllDNSServer() 

    /**
     * Method removeAllEthernetIPConnection
     * 
     */
    public void removeAllEthernetIPConnection()
    {
        _ethernetIPConnectionList.removeAllElements();
    } //-- void removeAllEthernetIPConnection() 

    /**
     * Method removeAllJob
     * 
     */
    public void removeAllJob()
    {
        _jobList.removeAllElements();
    } //-- void removeAllJob() 

    /**
     * Method removeAllRouterIPAddress
     * 
     */
    public void removeAllRouterIPAddress()
    {
        _routerIPAddressList.removeAllElements();
    } //-- void removeAllRouterIPAddress() 

    /**
     * Method removeAllRouterSubnet
     * 
     */
    public void removeAllRouterSubnet()
    {
        _routerSubnetList.removeAllElements();
    } //-- void removeAllRouterSubnet() 

    /**
     * Method removeDNSServer
     * 
     * @param index
     */
    public java.lang.String removeDNSServer(int index)
    {
        // The element is read before the removal, so an invalid index throws before the list is
        // changed.
        java.lang.Object obj = _DNSServerList.elementAt(index);
        _DNSServerList.removeElementAt(index);
        return (String) obj;
    } //-- java.lang.String removeDNSServer(int) 

    /**
     * Method removeEthernetIPConnection
     * 
     * @param index
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection removeEthernetIPConnection(int index)
    {
        // Reading first means an invalid index throws with the list unchanged. Later connections
        // shift down by one.
        java.lang.Object obj = _ethernetIPConnectionList.elementAt(index);
        _ethernetIPConnectionList.removeElementAt(index);
        return (EthernetIPConnection) obj;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection removeEthernetIPConnection(int) 

    /**
     * Method removeJob
     * 
     * @param index
     */
    public com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job removeJob(int index)
    {
        // Reading first means an invalid index throws with the list unchanged. Later jobs shift
        // down by one.
        java.lang.Object obj = _jobList.elementAt(index);
        _jobList.removeElementAt(index);
        return (Job) obj;
    } //-- com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job removeJob(int) 

    /**
     * Method removeRouterIPAddress
     * 
     * @param index
     */
    public java.lang.String removeRouterIPAddress(int index)
    {
        // Reading first means an invalid index throws with the list unchanged.
        java.lang.Object obj = _routerIPAddressList.elementAt(index);
        _routerIPAddressList.removeElementAt(index);
        return (String) obj;
    } //-- java.lang.String removeRouterIPAddress(int) 

    /**
     * Method removeRouterSubnet
     * 
     * @param index
     */
    public java.lang.String removeRouterSubnet(int index)
    {
        // Reading first means an invalid index throws with the list unchanged.
        java.lang.Object obj = _routerSubnetList.elementAt(index);
        _routerSubnetList.removeElementAt(index);
        return (String) obj;
    } //-- java.lang.String removeRouterSubnet(int) 

    /**
     * Sets the value of field 'acceptDNSServer'. The field
     * 'acceptDNSServer' has the following description: Accept the
     * DNS server offered  through DHCP
     * 
     * @param acceptDNSServer the value of field 'acceptDNSServer'.
     */
    public void setAcceptDNSServer(boolean acceptDNSServer)
    {
        this._acceptDNSServer = acceptDNSServer;
        // Setting the value also marks it present. There is no method to unset this flag, so once
        // set, hasAcceptDNSServer stays true.
        this._has_acceptDNSServer = true;
    } //-- void setAcceptDNSServer(boolean) 

    /**
     * Sets the value of field 'acceptPSSIPAddress'. The field
     * 'acceptPSSIPAddress' has the following description: Accept
     * the PSS IP Address
     * 
     * @param acceptPSSIPAddress the value of field
     * 'acceptPSSIPAddress'.
     */
    public void setAcceptPSSIPAddress(boolean acceptPSSIPAddress)
    {
        this._acceptPSSIPAddress = acceptPSSIPAddress;
        this._has_acceptPSSIPAddress = true;
    } //-- void setAcceptPSSIPAddress(boolean) 

    /**
     * Sets the value of field 'acceptRouterAddress'. The field
     * 'acceptRouterAddress' has the following description: Accept
     * the router address
     * 
     * @param acceptRouterAddress the value of field
     * 'acceptRouterAddress'.
     */
    public void setAcceptRouterAddress(boolean acceptRouterAddress)
    {
        this._acceptRouterAddress = acceptRouterAddress;
        this._has_acceptRouterAddress = true;
    } //-- void setAcceptRouterAddress(boolean) 

    /**
     * Sets the value of field 'comment'. The field 'comment' has
     * the following description: User comment
     * 
     * @param comment the value of field 'comment'.
     */
    public void setComment(java.lang.String comment)
    {
        // String and object fields have no presence flag; null means not set.
        this._comment = comment;
    } //-- void setComment(java.lang.String) 

    /**
     * Sets the value of field 'cycleTimeForCommunication'. The
     * field 'cycleTimeForCommunication' has the following
     * description: Cycle Time for Communication
     * 
     * @param cycleTimeForCommunication the value of field
     * 'cycleTimeForCommunication'.
     */
    public void setCycleTimeForCommunication(int cycleTimeForCommunication)
    {
        this._cycleTimeForCommunication = cycleTimeForCommunication;
        this._has_cycleTimeForCommunication = true;
    } //-- void setCycleTimeForCommunication(int) 

    /**
     * Method setDNSServer
     * 
     * @param index
     * @param vDNSServer
     */
    public void setDNSServer(int index, java.lang.String vDNSServer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _DNSServerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Positions 5 and above are rejected even if the array setter stored more than 5 entries,
        // so those entries cannot be replaced by index.
        if (index >= 5) {
            throw new IndexOutOfBoundsException();
        }
        // setElementAt only replaces an existing entry and never grows the list; use addDNSServer
        // to append.
        _DNSServerList.setElementAt(vDNSServer, index);
    } //-- void setDNSServer(int, java.lang.String) 

    /**
     * Method setDNSServer
     * 
     * @param DNSServerArray
     */
    public void setDNSServer(java.lang.String[] DNSServerArray)
    {
        //-- copy array
        _DNSServerList.removeAllElements();
        // The old entries are already gone when the loop starts, so a null array throws
        // NullPointerException here and leaves the DNS server list empty. Unlike addDNSServer, no
        // limit of 5 is applied: an array of 7 is stored whole.
        for (int i = 0; i < DNSServerArray.length; i++) {
            _DNSServerList.addElement(DNSServerArray[i]);
        }
    } //-- void setDNSServer(java.lang.String[]) 

    /**
     * Sets the value of field 'enableDHCP'. The field 'enableDHCP'
     * has the following description: Enable DHCP
     * 
     * @param enableDHCP the value of field 'enableDHCP'.
     */
    public void setEnableDHCP(boolean enableDHCP)
    {
        this._enableDHCP = enableDHCP;
        this._has_enableDHCP = true;
    } //-- void setEnableDHCP(boolean) 

    /**
     * Sets the value of field 'enablePGFunctionality'. The field
     * 'enablePGFunctionality' has the following description:
     * Enable PG Functionality
     * 
     * @param enablePGFunctionality the value of field
     * 'enablePGFunctionality'.
     */
    public void setEnablePGFunctionality(boolean enablePGFunctionality)
    {
        this._enablePGFunctionality = enablePGFunctionality;
        this._has_enablePGFunctionality = true;
    } //-- void setEnablePGFunctionality(boolean) 

    /**
     * Method setEthernetIPConnection
     * 
     * @param index
     * @param vEthernetIPConnection
     */
    public void setEthernetIPConnection(int index, com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection vEthernetIPConnection)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _ethernetIPConnectionList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Positions 128 and above are rejected even if the array setter stored more entries than
        // that.
        if (index >= 128) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces an existing entry only; the list never grows here.
        _ethernetIPConnectionList.setElementAt(vEthernetIPConnection, index);
    } //-- void setEthernetIPConnection(int, com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection) 

    /**
     * Method setEthernetIPConnection
     * 
     * @param ethernetIPConnectionArray
     */
    public void setEthernetIPConnection(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection[] ethernetIPConnectionArray)
    {
        //-- copy array
        _ethernetIPConnectionList.removeAllElements();
        // The list is cleared first, so a null array throws NullPointerException here and leaves
        // it empty. The limit of 128 used by addEthernetIPConnection is not applied here.
        for (int i = 0; i < ethernetIPConnectionArray.length; i++) {
            _ethernetIPConnectionList.addElement(ethernetIPConnectionArray[i]);
        }
    } //-- void setEthernetIPConnection(com.dravera.ie.pssethernet.model.projectVersion1_0_0.EthernetIPConnection[]) 

    /**
     * Sets the value of field 'IPAddress'. The field 'IPAddress'
     * has the following description: The IP address
     * 
     * @param IPAddress the value of field 'IPAddress'.
     */
    public void setIPAddress(java.lang.String IPAddress)
    {
        this._IPAddress = IPAddress;
    } //-- void setIPAddress(java.lang.String) 

    /**
     * Method setJob
     * 
     * @param index
     * @param vJob
     */
    public void setJob(int index, com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job vJob)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _jobList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Positions 32 and above are rejected even if the array setter stored more jobs than that.
        if (index >= 32) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces an existing job only; the list never grows here.
        _jobList.setElementAt(vJob, index);
    } //-- void setJob(int, com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job) 

    /**
     * Method setJob
     * 
     * @param jobArray
     */
    public void setJob(com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[] jobArray)
    {
        //-- copy array
        _jobList.removeAllElements();
        // The list is cleared first, so a null array throws NullPointerException here and leaves
        // it empty. The limit of 32 used by addJob is not applied here.
        for (int i = 0; i < jobArray.length; i++) {
            _jobList.addElement(jobArray[i]);
        }
    } //-- void setJob(com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[]) 

    /**
     * Sets the value of field 'macInfo'. The field 'macInfo' has
     * the following description: MAC Information
     * 
     * @param macInfo the value of field 'macInfo'.
     */
    public void setMacInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo macInfo)
    {
        this._macInfo = macInfo;
    } //-- void setMacInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: Device name
     * 
     * @param name the value of field 'name'.
     */
    public void setName(java.lang.String name)
    {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'optionsInfo'. The field
     * 'optionsInfo' has the following description: Different
     * options available in PDM PSS Edit
     * 
     * @param optionsInfo the value of field 'optionsInfo'.
     */
    public void setOptionsInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo optionsInfo)
    {
        this._optionsInfo = optionsInfo;
    } //-- void setOptionsInfo(com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo) 

    /**
     * Sets the value of field 'PSSEthernetPortNumber'. The field
     * 'PSSEthernetPortNumber' has the following description: The
     * Ethernet port number to be set for PSS
     * 
     * @param PSSEthernetPortNumber the value of field
     * 'PSSEthernetPortNumber'.
     */
    public void setPSSEthernetPortNumber(int PSSEthernetPortNumber)
    {
        this._PSSEthernetPortNumber = PSSEthernetPortNumber;
        // Setting the value marks it present again after deletePSSEthernetPortNumber.
        this._has_PSSEthernetPortNumber = true;
    } //-- void setPSSEthernetPortNumber(int) 

    /**
     * Sets the value of field 'portNumber'. The field 'portNumber'
     * has the following description: The Port Number
     * 
     * @param portNumber the value of field 'portNumber'.
     */
    public void setPortNumber(int portNumber)
    {
        this._portNumber = portNumber;
        // Setting the value marks it present again after deletePortNumber.
        this._has_portNumber = true;
    } //-- void setPortNumber(int) 

    /**
     * Method setRouterIPAddress
     * 
     * @param index
     * @param vRouterIPAddress
     */
    public void setRouterIPAddress(int index, java.lang.String vRouterIPAddress)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _routerIPAddressList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Positions 20 and above are rejected even if the array setter stored more entries than
        // that.
        if (index >= 20) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces an existing entry only; the list never grows here.
        _routerIPAddressList.setElementAt(vRouterIPAddress, index);
    } //-- void setRouterIPAddress(int, java.lang.String) 

    /**
     * Method setRouterIPAddress
     * 
     * @param routerIPAddressArray
     */
    public void setRouterIPAddress(java.lang.String[] routerIPAddressArray)
    {
        //-- copy array
        _routerIPAddressList.removeAllElements();
        // The list is cleared first, so a null array throws NullPointerException here and leaves
        // it empty. The limit of 20 used by addRouterIPAddress is not applied here.
        for (int i = 0; i < routerIPAddressArray.length; i++) {
            _routerIPAddressList.addElement(routerIPAddressArray[i]);
        }
    } //-- void setRouterIPAddress(java.lang.String[]) 

    /**
     * Method setRouterSubnet
     * 
     * @param index
     * @param vRouterSubnet
     */
    public void setRouterSubnet(int index, java.lang.String vRouterSubnet)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _routerSubnetList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Positions 20 and above are rejected even if the array setter stored more entries than
        // that.
        if (index >= 20) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces an existing entry only; the list never grows here.
        _routerSubnetList.setElementAt(vRouterSubnet, index);
    } //-- void setRouterSubnet(int, java.lang.String) 

    /**
     * Method setRouterSubnet
     * 
     * @param routerSubnetArray
     */
    public void setRouterSubnet(java.lang.String[] routerSubnetArray)
    {
        //-- copy array
        _routerSubnetList.removeAllElements();
        // The list is cleared first, so a null array throws NullPointerException here and leaves
        // it empty. The limit of 20 used by addRouterSubnet is not applied here.
        for (int i = 0; i < routerSubnetArray.length; i++) {
            _routerSubnetList.addElement(routerSubnetArray[i]);
        }
    } //-- void setRouterSubnet(java.lang.String[]) 

    /**
     * Sets the value of field 'subnetMask'. The field 'subnetMask'
     * has the following description: The subnet mask
     * 
     * @param subnetMask the value of field 'subnetMask'.
     */
    public void setSubnetMask(java.lang.String subnetMask)
    {
        this._subnetMask = subnetMask;
    } //-- void setSubnetMask(java.lang.String) 

    /**
     * Sets the value of field 'type'. The field 'type' has the
     * following description: Location Information
     * 
     * @param type the value of field 'type'.
     */
    public void setType(int type)
    {
        this._type = type;
        this._has_type = true;
    } //-- void setType(int) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is declared as Object, so callers must cast it to ProjectInfoType.
        return (com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProjectInfoType) org.exolab.castor.xml.Unmarshaller.unmarshal(com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProjectInfoType.class, reader);
    } //-- java.lang.Object unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Castor Validator is made on each call, and failures come out as
        // ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
