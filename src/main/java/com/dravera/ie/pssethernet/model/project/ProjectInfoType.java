package com.dravera.ie.pssethernet.model.project;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Contains all the information about the project. Such as version
 * number, project name, options selection, timer, etc.
 */
public class ProjectInfoType implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Number Iwas used for internal purpose.
     */
    private int _type;

    /**
     * keeps track of state for field: _type
     */
    private boolean _has_type;

    /**
     * User defined project name.
     */
    private java.lang.String _name;

    /**
     * version number of the file.
     */
    private java.lang.String _version;

    /**
     * User comment about the project.
     */
    private java.lang.String _comment;

    /**
     * DHCP enable state of PSS Ethernet Card;true : enable ;false :
     * disable
     */
    private boolean _enableDHCP;

    /**
     * keeps track of state for field: _enableDHCP
     */
    private boolean _has_enableDHCP;

    /**
     * The IP address of the PSS Ethernet Card
     */
    private java.lang.String _IPAddress;

    /**
     * subnet mask for the static IP.
     */
    private java.lang.String _subnetMask;

    /**
     * whether to accept TCP/IP configuration message on the PSS
     * side;true : enable ;false:disable
     */
    private boolean _acceptPSSIPAddress;

    /**
     * keeps track of state for field: _acceptPSSIPAddress
     */
    private boolean _has_acceptPSSIPAddress;

    /**
     * Interval for PSS to handle the communication with modbus
     * client.The unit is millisecond(ms)
     */
    private int _cycleTimeForCommunication;

    /**
     * keeps track of state for field: _cycleTimeForCommunication
     */
    private boolean _has_cycleTimeForCommunication;

    /**
     * Network port number for modbus communication between Modbus
     * client PC and the controller.
     */
    private int _portNumber;

    /**
     * keeps track of state for field: _portNumber
     */
    private boolean _has_portNumber;

    /**
     * Network port number for modbus communication between PSS
     * software tool and the controller.
     */
    private int _PSSEthernetPortNumber;

    /**
     * keeps track of state for field: _PSSEthernetPortNumber
     */
    private boolean _has_PSSEthernetPortNumber;

    /**
     * List of router address.
     */
    private java.util.Vector _routerIPAddressList;

    /**
     * List of router subnet.
     */
    private java.util.Vector _routerSubnetList;

    /**
     * whether to accept router address.true:enable;false:disable
     */
    private boolean _acceptRouterAddress;

    /**
     * keeps track of state for field: _acceptRouterAddress
     */
    private boolean _has_acceptRouterAddress;

    /**
     * whether to accept DNS server address.true:enable;false:disable
     */
    private boolean _acceptDNSServer;

    /**
     * keeps track of state for field: _acceptDNSServer
     */
    private boolean _has_acceptDNSServer;

    /**
     * DNS server entries as strings. The add methods hold it to at most 5.
     */
    private java.util.Vector _DNSServerList;

    /**
     * Whether to let the PG/PC adapt matching IP in the same subnet of
     * the PSS Ethernet Card; 1: enable, 0: disable
     */
    private boolean _enablePGFunctionality;

    /**
     * keeps track of state for field: _enablePGFunctionality
     */
    private boolean _has_enablePGFunctionality;

    /**
     * List of jobs.
     */
    private java.util.Vector _jobList;

    /**
     * NextAvailableNo of Job.
     */
    private int _nextAvailableJobNo;

    /**
     * keeps track of state for field: _nextAvailableJobNo
     */
    private boolean _has_nextAvailableJobNo;

    /**
     * List of ethernetIPConnection
     */
    private java.util.Vector _ethernetIPConnectionList;

    /**
     * Starts null, and nothing in this class creates it.
     */
    private MacInfo _macInfo;

    /**
     * Starts null, unlike the five lists that the constructor creates.
     */
    private OptionsInfo _optionsInfo;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public ProjectInfoType() {
        super();
        // All five lists are created here and only ever emptied, never replaced, so list accessors
        // never meet null. Only the plain and nested fields can be null or unset.
        this._routerIPAddressList = new java.util.Vector();
        this._routerSubnetList = new java.util.Vector();
        this._DNSServerList = new java.util.Vector();
        this._jobList = new java.util.Vector();
        this._ethernetIPConnectionList = new java.util.Vector();
    } // -- com.dravera.ie.pssethernet.model.project.ProjectInfoType()

    /**
     * 
     * 
     * @param vDNSServer
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addDNSServer(java.lang.String vDNSServer)
            throws java.lang.IndexOutOfBoundsException {
        // At most 5 DNS servers; the sixth add throws before the list changes.
        if (_DNSServerList.size() >= 5) {
            throw new IndexOutOfBoundsException();
        }

        this._DNSServerList.addElement(vDNSServer);
    } // -- void addDNSServer(java.lang.String)

    /**
     * 
     * 
     * @param index
     * @param vDNSServer
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addDNSServer(int index, java.lang.String vDNSServer)
            throws java.lang.IndexOutOfBoundsException {
        // The limit is checked before the position, so a full list throws even for an index
        // insertElementAt would accept.
        if (_DNSServerList.size() >= 5) {
            throw new IndexOutOfBoundsException();
        }

        // insertElementAt shifts later entries up. It throws ArrayIndexOutOfBoundsException when
        // index is negative or above the size.
        this._DNSServerList.insertElementAt(vDNSServer, index);
    } // -- void addDNSServer(int, java.lang.String)

    /**
     * 
     * 
     * @param vEthernetIPConnection
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addEthernetIPConnection(
            EthernetIPConnection vEthernetIPConnection)
            throws java.lang.IndexOutOfBoundsException {
        // At most 128 connections; the 129th add throws before the list changes.
        if (_ethernetIPConnectionList.size() >= 128) {
            throw new IndexOutOfBoundsException();
        }

        this._ethernetIPConnectionList.addElement(vEthernetIPConnection);
    } // -- void addEthernetIPConnection(EthernetIPConnection)

    /**
     * 
     * 
     * @param index
     * @param vEthernetIPConnection
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addEthernetIPConnection(int index,
            EthernetIPConnection vEthernetIPConnection)
            throws java.lang.IndexOutOfBoundsException {
        // Same 128 limit as the appending add, checked before the position is looked at.
        if (_ethernetIPConnectionList.size() >= 128) {
            throw new IndexOutOfBoundsException();
        }

        // Later connections shift up by one, so any index a caller holds for them moves too.
        this._ethernetIPConnectionList.insertElementAt(vEthernetIPConnection,
                index);
    } // -- void addEthernetIPConnection(int, EthernetIPConnection)

    /**
     * 
     * 
     * @param vJob
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addJob(Job vJob) throws java.lang.IndexOutOfBoundsException {
        // At most 32 jobs; the 33rd add throws before the list changes. Adding a job does not
        // update nextAvailableJobNo.
        if (_jobList.size() >= 32) {
            throw new IndexOutOfBoundsException();
        }

        this._jobList.addElement(vJob);
    } // -- void addJob(Job)

    /**
     * 
     * 
     * @param index
     * @param vJob
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addJob(int index, Job vJob)
            throws java.lang.IndexOutOfBoundsException {
        // The 32-job limit is checked before the position, so a full list throws even for a
        // position insertElementAt would accept.
        if (_jobList.size() >= 32) {
            throw new IndexOutOfBoundsException();
        }

        this._jobList.insertElementAt(vJob, index);
    } // -- void addJob(int, Job)

    /**
     * 
     * 
     * @param vRouterIPAddress
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addRouterIPAddress(java.lang.String vRouterIPAddress)
            throws java.lang.IndexOutOfBoundsException {
        // At most 20 router addresses. This list and the router subnet list are separate Vectors,
        // and nothing here pairs their entries or keeps their lengths equal.
        if (_routerIPAddressList.size() >= 20) {
            throw new IndexOutOfBoundsException();
        }

        this._routerIPAddressList.addElement(vRouterIPAddress);
    } // -- void addRouterIPAddress(java.lang.String)

    /**
     * 
     * 
     * @param index
     * @param vRouterIPAddress
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addRouterIPAddress(int index, java.lang.String vRouterIPAddress)
            throws java.lang.IndexOutOfBoundsException {
        // The 20-entry limit is checked before the position, so a full list throws whatever index
        // is given.
        if (_routerIPAddressList.size() >= 20) {
            throw new IndexOutOfBoundsException();
        }

        this._routerIPAddressList.insertElementAt(vRouterIPAddress, index);
    } // -- void addRouterIPAddress(int, java.lang.String)

    /**
     * 
     * 
     * @param vRouterSubnet
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addRouterSubnet(java.lang.String vRouterSubnet)
            throws java.lang.IndexOutOfBoundsException {
        // At most 20 router subnets, counted apart from the router address list.
        if (_routerSubnetList.size() >= 20) {
            throw new IndexOutOfBoundsException();
        }

        this._routerSubnetList.addElement(vRouterSubnet);
    } // -- void addRouterSubnet(java.lang.String)

    /**
     * 
     * 
     * @param index
     * @param vRouterSubnet
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addRouterSubnet(int index, java.lang.String vRouterSubnet)
            throws java.lang.IndexOutOfBoundsException {
        // The 20-entry limit is checked before the position, so a full list throws whatever index
        // is given.
        if (_routerSubnetList.size() >= 20) {
            throw new IndexOutOfBoundsException();
        }

        this._routerSubnetList.insertElementAt(vRouterSubnet, index);
    } // -- void addRouterSubnet(int, java.lang.String)

    /**
     * Method deleteNextAvailableJobNo.
     */
    public void deleteNextAvailableJobNo() {
        // Clears only the flag. The stored number stays, and getNextAvailableJobNo still returns
        // it.
        this._has_nextAvailableJobNo = false;
    } // -- void deleteNextAvailableJobNo()

    /**
     * Method deletePSSEthernetPortNumber.
     */
    public void deletePSSEthernetPortNumber() {
        // Clears only the flag. The stored port stays, and getPSSEthernetPortNumber still returns
        // it.
        this._has_PSSEthernetPortNumber = false;
    } // -- void deletePSSEthernetPortNumber()

    /**
     * Method deletePortNumber.
     */
    public void deletePortNumber() {
        // Clears only the flag. The stored port stays, and getPortNumber still returns it.
        this._has_portNumber = false;
    } // -- void deletePortNumber()

    /**
     * Method enumerateDNSServer.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateDNSServer() {
        // Vector.elements() walks the live list, not a snapshot, so changes made while enumerating
        // show through.
        return this._DNSServerList.elements();
    } // -- java.util.Enumeration enumerateDNSServer()

    /**
     * Method enumerateEthernetIPConnection.
     * 
     * @return an Enumeration over all
     *         EthernetIPConnection
     *         elements
     */
    public java.util.Enumeration enumerateEthernetIPConnection() {
        // Walks the live list, not a copy.
        return this._ethernetIPConnectionList.elements();
    } // -- java.util.Enumeration enumerateEthernetIPConnection()

    /**
     * Method enumerateJob.
     * 
     * @return an Enumeration over all Job elements
     */
    public java.util.Enumeration enumerateJob() {
        // Walks the live list, not a copy.
        return this._jobList.elements();
    } // -- java.util.Enumeration enumerateJob()

    /**
     * Method enumerateRouterIPAddress.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateRouterIPAddress() {
        // Walks the live list, not a copy.
        return this._routerIPAddressList.elements();
    } // -- java.util.Enumeration enumerateRouterIPAddress()

    /**
     * Method enumerateRouterSubnet.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateRouterSubnet() {
        // Walks the live list, not a copy.
        return this._routerSubnetList.elements();
    } // -- java.util.Enumeration enumerateRouterSubnet()

    /**
     * Returns the value of field 'acceptDNSServer'. The field
     * 'acceptDNSServer' has the following description: whether to
     * accept DNS server
     * address.true:enable;false:disable
     * 
     * @return the value of field 'acceptDNSServer'.
     */
    public boolean getAcceptDNSServer() {
        // Returns false when never set. Use hasAcceptDNSServer to tell unset from false.
        return this._acceptDNSServer;
    } // -- boolean getAcceptDNSServer()

    /**
     * Returns the value of field 'acceptPSSIPAddress'. The field
     * 'acceptPSSIPAddress' has the following description: whether to
     * accept TCP/IP configuration message on the PSS
     * side;true : enable ;false:disable
     * 
     * @return the value of field 'acceptPSSIPAddress'.
     */
    public boolean getAcceptPSSIPAddress() {
        // Returns false when never set. Use hasAcceptPSSIPAddress to tell unset from false.
        return this._acceptPSSIPAddress;
    } // -- boolean getAcceptPSSIPAddress()

    /**
     * Returns the value of field 'acceptRouterAddress'. The field
     * 'acceptRouterAddress' has the following description: whether
     * to accept router
     * address.true:enable;false:disable
     * 
     * @return the value of field 'acceptRouterAddress'.
     */
    public boolean getAcceptRouterAddress() {
        // Returns false when never set. Use hasAcceptRouterAddress to tell unset from false.
        return this._acceptRouterAddress;
    } // -- boolean getAcceptRouterAddress()

    /**
     * Returns the value of field 'comment'. The field 'comment' has
     * the following description: User comment about the project.
     * 
     * @return the value of field 'comment'.
     */
    public java.lang.String getComment() {
        return this._comment;
    } // -- java.lang.String getComment()

    /**
     * Returns the value of field 'cycleTimeForCommunication'. The
     * field 'cycleTimeForCommunication' has the following
     * description: Interval for PSS to handle the communication
     * with modbus client.The unit is millisecond(ms)
     * 
     * @return the value of field 'cycleTimeForCommunication'.
     */
    public int getCycleTimeForCommunication() {
        // Returns 0 when never set. Use hasCycleTimeForCommunication to tell unset from zero.
        return this._cycleTimeForCommunication;
    } // -- int getCycleTimeForCommunication()

    /**
     * Method getDNSServer.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getDNSServer(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._DNSServerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // An index equal to the size passes the check above, but elementAt rejects it here with
        // ArrayIndexOutOfBoundsException, a subtype of IndexOutOfBoundsException.
        return (java.lang.String) _DNSServerList.elementAt(index);
    } // -- java.lang.String getDNSServer(int)

    /**
     * Method getDNSServer.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getDNSServer() {
        // Gives a fresh array on each call; changing the array does not change the list.
        int size = this._DNSServerList.size();
        java.lang.String[] mArray = new java.lang.String[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _DNSServerList.elementAt(index);
        }

        return mArray;
    } // -- java.lang.String[] getDNSServer()

    /**
     * Method getDNSServerCount.
     * 
     * @return the size of this collection
     */
    public int getDNSServerCount() {
        return this._DNSServerList.size();
    } // -- int getDNSServerCount()

    /**
     * Returns the value of field 'enableDHCP'. The field
     * 'enableDHCP' has the following description: DHCP enable state
     * of PSS Ethernet Card;true : enable ;false : disable
     * 
     * @return the value of field 'enableDHCP'.
     */
    public boolean getEnableDHCP() {
        // Returns false when never set. Use hasEnableDHCP to tell unset from false.
        return this._enableDHCP;
    } // -- boolean getEnableDHCP()

    /**
     * Returns the value of field 'enablePGFunctionality'. The field
     * 'enablePGFunctionality' has the following description:
     * Whether to let the PG/PC adapt matching IP in the same
     * subnet of the PSS Ethernet Card; 1: enable, 0: disable
     * 
     * @return the value of field 'enablePGFunctionality'.
     */
    public boolean getEnablePGFunctionality() {
        // Returns false when never set. Use hasEnablePGFunctionality to tell unset from false.
        return this._enablePGFunctionality;
    } // -- boolean getEnablePGFunctionality()

    /**
     * Method getEthernetIPConnection.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the
     *         EthernetIPConnection at the
     *         given index
     */
    public EthernetIPConnection getEthernetIPConnection(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._ethernetIPConnectionList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // An index equal to the size passes the check above, but elementAt rejects it with an
        // IndexOutOfBoundsException subtype.
        return (EthernetIPConnection) _ethernetIPConnectionList
                .elementAt(index);
    } // -- EthernetIPConnection getEthernetIPConnection(int)

    /**
     * Method getEthernetIPConnection.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public EthernetIPConnection[] getEthernetIPConnection() {
        int size = this._ethernetIPConnectionList.size();
        // The array is new, but it holds the same connection objects as the list, so editing one
        // edits the project.
        EthernetIPConnection[] mArray = new EthernetIPConnection[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (EthernetIPConnection) _ethernetIPConnectionList
                    .elementAt(index);
        }

        return mArray;
    } // -- EthernetIPConnection[] getEthernetIPConnection()

    /**
     * Method getEthernetIPConnectionCount.
     * 
     * @return the size of this collection
     */
    public int getEthernetIPConnectionCount() {
        return this._ethernetIPConnectionList.size();
    } // -- int getEthernetIPConnectionCount()

    /**
     * Returns the value of field 'IPAddress'. The field 'IPAddress'
     * has the following description: The IP address of the PSS
     * Ethernet Card
     * 
     * @return the value of field 'IPAddress'.
     */
    public java.lang.String getIPAddress() {
        return this._IPAddress;
    } // -- java.lang.String getIPAddress()

    /**
     * Method getJob.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the Job at the given index
     */
    public Job getJob(int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._jobList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // An index equal to the size passes the check above, but elementAt rejects it with an
        // IndexOutOfBoundsException subtype.
        return (Job) _jobList.elementAt(index);
    } // -- Job getJob(int)

    /**
     * Method getJob.Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public Job[] getJob() {
        int size = this._jobList.size();
        // The array is new, but it holds the same Job objects as the list, so editing one edits
        // the project.
        Job[] mArray = new Job[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (Job) _jobList.elementAt(index);
        }

        return mArray;
    } // -- Job[] getJob()

    /**
     * Method getJobCount.
     * 
     * @return the size of this collection
     */
    public int getJobCount() {
        return this._jobList.size();
    } // -- int getJobCount()

    /**
     * Returns the value of field 'macInfo'.
     * 
     * @return the value of field 'macInfo'.
     */
    public MacInfo getMacInfo() {
        return this._macInfo;
    } // -- MacInfo getMacInfo()

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: User defined project name.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    } // -- java.lang.String getName()

    /**
     * Returns the value of field 'nextAvailableJobNo'. The field
     * 'nextAvailableJobNo' has the following description:
     * NextAvailableNo of Job.
     * 
     * @return the value of field 'nextAvailableJobNo'.
     */
    public int getNextAvailableJobNo() {
        // Returns 0 if never set, and the last stored value even after deleteNextAvailableJobNo.
        // Check hasNextAvailableJobNo to know whether it counts.
        return this._nextAvailableJobNo;
    } // -- int getNextAvailableJobNo()

    public OptionsInfo getOptionsInfo() {
        return this._optionsInfo;
    }

    /**
     * Returns the value of field 'PSSEthernetPortNumber'. The field
     * 'PSSEthernetPortNumber' has the following description:
     * Network port number for modbus communication between PSS
     * software tool and the controller.
     * 
     * @return the value of field 'PSSEthernetPortNumber'.
     */
    public int getPSSEthernetPortNumber() {
        // Returns 0 if never set, and the old value after deletePSSEthernetPortNumber. Check
        // hasPSSEthernetPortNumber.
        return this._PSSEthernetPortNumber;
    } // -- int getPSSEthernetPortNumber()

    /**
     * Returns the value of field 'portNumber'. The field
     * 'portNumber' has the following description: Network port
     * number for modbus communication between Modbus client PC and
     * the controller.
     * 
     * @return the value of field 'portNumber'.
     */
    public int getPortNumber() {
        // Returns 0 if never set, and the old value after deletePortNumber. Check hasPortNumber.
        return this._portNumber;
    } // -- int getPortNumber()

    /**
     * Method getRouterIPAddress.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getRouterIPAddress(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._routerIPAddressList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // An index equal to the size passes the check above, but elementAt rejects it with an
        // IndexOutOfBoundsException subtype.
        return (java.lang.String) _routerIPAddressList.elementAt(index);
    } // -- java.lang.String getRouterIPAddress(int)

    /**
     * Method getRouterIPAddress.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getRouterIPAddress() {
        int size = this._routerIPAddressList.size();
        // Gives a fresh array on each call; changing the array does not change the list.
        java.lang.String[] mArray = new java.lang.String[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _routerIPAddressList
                    .elementAt(index);
        }

        return mArray;
    } // -- java.lang.String[] getRouterIPAddress()

    /**
     * Method getRouterIPAddressCount.
     * 
     * @return the size of this collection
     */
    public int getRouterIPAddressCount() {
        return this._routerIPAddressList.size();
    } // -- int getRouterIPAddressCount()

    /**
     * Method getRouterSubnet.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getRouterSubnet(int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._routerSubnetList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // An index equal to the size passes the check above, but elementAt rejects it with an
        // IndexOutOfBoundsException subtype.
        return (java.lang.String) _routerSubnetList.elementAt(index);
    } // -- java.lang.String getRouterSubnet(int)

    /**
     * Method getRouterSubnet.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getRouterSubnet() {
        int size = this._routerSubnetList.size();
        // Gives a fresh array on each call; changing the array does not change the list.
        java.lang.String[] mArray = new java.lang.String[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _routerSubnetList.elementAt(index);
        }

        return mArray;
    } // -- java.lang.String[] getRouterSubnet()

    /**
     * Method getRouterSubnetCount.
     * 
     * @return the size of this collection
     */
    public int getRouterSubnetCount() {
        return this._routerSubnetList.size();
    } // -- int getRouterSubnetCount()

    /**
     * Returns the value of field 'subnetMask'. The field
     * 'subnetMask' has the following description: subnet mask for
     * the static IP.
     * 
     * @return the value of field 'subnetMask'.
     */
    public java.lang.String getSubnetMask() {
        return this._subnetMask;
    } // -- java.lang.String getSubnetMask()

    /**
     * Returns the value of field 'type'. The field 'type' has the
     * following description: Number Iwas used for internal purpose.
     * 
     * @return the value of field 'type'.
     */
    public int getType() {
        // Returns 0 when never set. hasType tells the cases apart.
        return this._type;
    } // -- int getType()

    /**
     * Returns the value of field 'version'. The field 'version' has
     * the following description: version number of the file.
     * 
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion() {
        return this._version;
    } // -- java.lang.String getVersion()

    /**
     * Method hasAcceptDNSServer.
     * 
     * @return true if AcceptDNSServer has been set
     */
    public boolean hasAcceptDNSServer() {
        return this._has_acceptDNSServer;
    } // -- boolean hasAcceptDNSServer()

    /**
     * Method hasAcceptPSSIPAddress.
     * 
     * @return true if AcceptPSSIPAddress has been set
     */
    public boolean hasAcceptPSSIPAddress() {
        return this._has_acceptPSSIPAddress;
    } // -- boolean hasAcceptPSSIPAddress()

    /**
     * Method hasAcceptRouterAddress.
     * 
     * @return true if AcceptRouterAddress has been set
     */
    public boolean hasAcceptRouterAddress() {
        return this._has_acceptRouterAddress;
    } // -- boolean hasAcceptRouterAddress()

    /**
     * Method hasCycleTimeForCommunication.
     * 
     * @return true if CycleTimeForCommunication has been set
     */
    public boolean hasCycleTimeForCommunication() {
        return this._has_cycleTimeForCommunication;
    } // -- boolean hasCycleTimeForCommunication()

    /**
     * Method hasEnableDHCP.
     * 
     * @return true if EnableDHCP has been set
     */
    public boolean hasEnableDHCP() {
        return this._has_enableDHCP;
    } // -- boolean hasEnableDHCP()

    /**
     * Method hasEnablePGFunctionality.
     * 
     * @return true if EnablePGFunctionality has been set
     */
    public boolean hasEnablePGFunctionality() {
        return this._has_enablePGFunctionality;
    } // -- boolean hasEnablePGFunctionality()

    /**
     * Method hasNextAvailableJobNo.
     * 
     * @return true if NextAvailableJobNo has been set
     */
    public boolean hasNextAvailableJobNo() {
        return this._has_nextAvailableJobNo;
    } // -- boolean hasNextAvailableJobNo()

    /**
     * Method hasPSSEthernetPortNumber.
     * 
     * @return true if PSSEthernetPortNumber has been set
     */
    public boolean hasPSSEthernetPortNumber() {
        return this._has_PSSEthernetPortNumber;
    } // -- boolean hasPSSEthernetPortNumber()

    /**
     * Method hasPortNumber.
     * 
     * @return true if PortNumber has been set
     */
    public boolean hasPortNumber() {
        return this._has_portNumber;
    } // -- boolean hasPortNumber()

    /**
     * Method hasType.
     * 
     * @return true if Type has been set
     */
    public boolean hasType() {
        return this._has_type;
    } // -- boolean hasType()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // The ValidationException is swallowed, so only pass or fail comes back. Call validate()
        // for the reason.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Hands the whole tree, all lists and nested parts included, to Castor's static
        // marshaller.
        Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeAllDNSServer.
     */
    public void removeAllDNSServer() {
        // Leaves an empty list, not null, so the add methods work right away.
        this._DNSServerList.removeAllElements();
    } // -- void removeAllDNSServer()

    /**
     * Method removeAllEthernetIPConnection.
     */
    public void removeAllEthernetIPConnection() {
        this._ethernetIPConnectionList.removeAllElements();
    } // -- void removeAllEthernetIPConnection()

    /**
     * Method removeAllJob.
     */
    public void removeAllJob() {
        // Empties the job list without touching nextAvailableJobNo.
        this._jobList.removeAllElements();
    } // -- void removeAllJob()

    /**
     * Method removeAllRouterIPAddress.
     */
    public void removeAllRouterIPAddress() {
        this._routerIPAddressList.removeAllElements();
    } // -- void removeAllRouterIPAddress()

    /**
     * Method removeAllRouterSubnet.
     */
    public void removeAllRouterSubnet() {
        this._routerSubnetList.removeAllElements();
    } // -- void removeAllRouterSubnet()

    /**
     * Method removeDNSServer.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.String removeDNSServer(int index) {
        // elementAt throws on a bad index before removeElementAt runs, so a failed call leaves the
        // list unchanged. Later entries shift down by one.
        java.lang.Object obj = this._DNSServerList.elementAt(index);
        this._DNSServerList.removeElementAt(index);
        return (java.lang.String) obj;
    } // -- java.lang.String removeDNSServer(int)

    /**
     * Method removeEthernetIPConnection.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public EthernetIPConnection removeEthernetIPConnection(int index) {
        // A bad index throws from elementAt before anything is removed. Later connections shift
        // down by one.
        java.lang.Object obj = this._ethernetIPConnectionList.elementAt(index);
        this._ethernetIPConnectionList.removeElementAt(index);
        return (EthernetIPConnection) obj;
    } // -- EthernetIPConnection removeEthernetIPConnection(int)

    /**
     * Method removeJob.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Job removeJob(int index) {
        // elementAt throws on a bad index before removeElementAt runs, so the list stays
        // unchanged. nextAvailableJobNo is not adjusted.
        java.lang.Object obj = this._jobList.elementAt(index);
        this._jobList.removeElementAt(index);
        return (Job) obj;
    } // -- Job removeJob(int)

    /**
     * Method removeRouterIPAddress.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.String removeRouterIPAddress(int index) {
        // A bad index throws before anything is removed. The matching router subnet entry, if any,
        // is not removed.
        java.lang.Object obj = this._routerIPAddressList.elementAt(index);
        this._routerIPAddressList.removeElementAt(index);
        return (java.lang.String) obj;
    } // -- java.lang.String removeRouterIPAddress(int)

    /**
     * Method removeRouterSubnet.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public java.lang.String removeRouterSubnet(int index) {
        // A bad index throws before anything is removed. The router address list is not touched.
        java.lang.Object obj = this._routerSubnetList.elementAt(index);
        this._routerSubnetList.removeElementAt(index);
        return (java.lang.String) obj;
    } // -- java.lang.String removeRouterSubnet(int)

    /**
     * Sets the value of field 'acceptDNSServer'. The field
     * 'acceptDNSServer' has the following description: whether to
     * accept DNS server
     * address.true:enable;false:disable
     * 
     * @param acceptDNSServer
     *            the value of field 'acceptDNSServer'.
     */
    public void setAcceptDNSServer(boolean acceptDNSServer) {
        this._acceptDNSServer = acceptDNSServer;
        // Marks the field as set even when the value is false, so hasAcceptDNSServer turns true
        // here.
        this._has_acceptDNSServer = true;
    } // -- void setAcceptDNSServer(boolean)

    /**
     * Sets the value of field 'acceptPSSIPAddress'. The field
     * 'acceptPSSIPAddress' has the following description: whether
     * to accept TCP/IP configuration message on the PSS
     * side;true : enable ;false:disable
     * 
     * @param acceptPSSIPAddress
     *            the value of field 'acceptPSSIPAddress'.
     */
    public void setAcceptPSSIPAddress(boolean acceptPSSIPAddress) {
        this._acceptPSSIPAddress = acceptPSSIPAddress;
        // Marks the field as set for either value. No method here clears this flag again.
        this._has_acceptPSSIPAddress = true;
    } // -- void setAcceptPSSIPAddress(boolean)

    /**
     * Sets the value of field 'acceptRouterAddress'. The field
     * 'acceptRouterAddress' has the following description: whether
     * to accept router
     * address.true:enable;false:disable
     * 
     * @param acceptRouterAddress
     *            the value of field 'acceptRouterAddress'.
     */
    public void setAcceptRouterAddress(boolean acceptRouterAddress) {
        this._acceptRouterAddress = acceptRouterAddress;
        // Marks the field as set for either value. No method here clears this flag again.
        this._has_acceptRouterAddress = true;
    } // -- void setAcceptRouterAddress(boolean)

    /**
     * Sets the value of field 'comment'. The field 'comment' has
     * the following description: User comment about the project.
     * 
     * @param comment
     *            the value of field 'comment'.
     */
    public void setComment(java.lang.String comment) {
        this._comment = comment;
    } // -- void setComment(java.lang.String)

    /**
     * Sets the value of field 'cycleTimeForCommunication'. The
     * field 'cycleTimeForCommunication' has the following
     * description: Interval for PSS to handle the communication
     * with modbus client.The unit is millisecond(ms)
     * 
     * @param cycleTimeForCommunication
     *            the value of field 'cycleTimeForCommunication'.
     */
    public void setCycleTimeForCommunication(int cycleTimeForCommunication) {
        this._cycleTimeForCommunication = cycleTimeForCommunication;
        // Marks the field as set. Any int is stored, since no range is checked.
        this._has_cycleTimeForCommunication = true;
    } // -- void setCycleTimeForCommunication(int)

    /**
     * Method setDNSServer.
     * 
     * @param index
     * @param vDNSServer
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setDNSServer(int index, java.lang.String vDNSServer)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._DNSServerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        if (index >= 5) {
            throw new IndexOutOfBoundsException();
        }

        // setElementAt only replaces an existing entry and never grows the list. To append, use
        // addDNSServer.
        this._DNSServerList.setElementAt(vDNSServer, index);
    } // -- void setDNSServer(int, java.lang.String)

    /**
     * Method setDNSServer.
     * 
     * @param DNSServerArray
     */
    public void setDNSServer(java.lang.String[] DNSServerArray) {
        // -- copy array
        _DNSServerList.removeAllElements();
        // The list is cleared before the loop reads the array. A null array therefore leaves the
        // list empty and then throws NullPointerException here.
        for (int i = 0; i < DNSServerArray.length; i++) {
            _DNSServerList.addElement(DNSServerArray[i]);
        }
    } // -- void setDNSServer(java.lang.String[])

    /**
     * Sets the value of field 'enableDHCP'. The field 'enableDHCP'
     * has the following description: DHCP enable state of PSS
     * Ethernet Card;true : enable ;false : disable
     * 
     * @param enableDHCP
     *            the value of field 'enableDHCP'.
     */
    public void setEnableDHCP(boolean enableDHCP) {
        this._enableDHCP = enableDHCP;
        // Marks the field as set for either value. No method here clears this flag again.
        this._has_enableDHCP = true;
    } // -- void setEnableDHCP(boolean)

    /**
     * Sets the value of field 'enablePGFunctionality'. The field
     * 'enablePGFunctionality' has the following description:
     * Whether to let the PG/PC adapt matching IP in the same
     * subnet of the PSS Ethernet Card; 1: enable, 0: disable
     * 
     * @param enablePGFunctionality
     *            the value of field 'enablePGFunctionality'.
     */
    public void setEnablePGFunctionality(boolean enablePGFunctionality) {
        this._enablePGFunctionality = enablePGFunctionality;
        // Marks the field as set for either value. No method here clears this flag again.
        this._has_enablePGFunctionality = true;
    } // -- void setEnablePGFunctionality(boolean)

    /**
     * Method setEthernetIPConnection.
     * 
     * @param index
     * @param vEthernetIPConnection
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setEthernetIPConnection(int index,
            EthernetIPConnection vEthernetIPConnection)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._ethernetIPConnectionList.size()) {
            throw new IndexOutOfBoundsException();
        }

        if (index >= 128) {
            throw new IndexOutOfBoundsException();
        }

        // setElementAt only replaces an existing entry and never grows the list. To append, use
        // addEthernetIPConnection.
        this._ethernetIPConnectionList.setElementAt(vEthernetIPConnection,
                index);
    } // -- void setEthernetIPConnection(int,
      // EthernetIPConnection)

    /**
     * Method setEthernetIPConnection.
     * 
     * @param ethernetIPConnectionArray
     */
    public void setEthernetIPConnection(
            EthernetIPConnection[] ethernetIPConnectionArray) {
        // -- copy array
        _ethernetIPConnectionList.removeAllElements();
        // Clearing runs before the array is read, so a null array empties the list and then throws
        // NullPointerException.
        for (int i = 0; i < ethernetIPConnectionArray.length; i++) {
            _ethernetIPConnectionList.addElement(ethernetIPConnectionArray[i]);
        }
    } // -- void setEthernetIPConnection(EthernetIPConnection[])

    /**
     * Sets the value of field 'IPAddress'. The field 'IPAddress'
     * has the following description: The IP address of the PSS
     * Ethernet Card
     * 
     * @param IPAddress
     *            the value of field 'IPAddress'.
     */
    public void setIPAddress(java.lang.String IPAddress) {
        // Stored as given; this class does not parse the address string.
        this._IPAddress = IPAddress;
    } // -- void setIPAddress(java.lang.String)

    /**
     * Method setJob.
     * 
     * @param index
     * @param vJob
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setJob(int index, Job vJob)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._jobList.size()) {
            throw new IndexOutOfBoundsException();
        }

        if (index >= 32) {
            throw new IndexOutOfBoundsException();
        }

        // Replaces an existing job only and never grows the list. nextAvailableJobNo is left as it
        // is.
        this._jobList.setElementAt(vJob, index);
    } // -- void setJob(int, Job)

    /**
     * Method setJob.
     * 
     * @param jobArray
     */
    public void setJob(Job[] jobArray) {
        // -- copy array
        _jobList.removeAllElements();
        // The old jobs are removed first, so a null array leaves the project with no jobs before
        // the NullPointerException. The array's order becomes the list order.
        for (int i = 0; i < jobArray.length; i++) {
            _jobList.addElement(jobArray[i]);
        }
    } // -- void setJob(Job[])

    /**
     * Sets the value of field 'macInfo'.
     * 
     * @param macInfo
     *            the value of field 'macInfo'.
     */
    public void setMacInfo(MacInfo macInfo) {
        // No has-flag goes with this field; passing null simply clears it.
        this._macInfo = macInfo;
    } // -- void setMacInfo(MacInfo)

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: User defined project name.
     * 
     * @param name
     *            the value of field 'name'.
     */
    public void setName(java.lang.String name) {
        this._name = name;
    } // -- void setName(java.lang.String)

    /**
     * Sets the value of field 'nextAvailableJobNo'. The field
     * 'nextAvailableJobNo' has the following description:
     * NextAvailableNo of Job.
     * 
     * @param nextAvailableJobNo
     *            the value of field 'nextAvailableJobNo'.
     */
    public void setNextAvailableJobNo(int nextAvailableJobNo) {
        this._nextAvailableJobNo = nextAvailableJobNo;
        // Marks the field as set. The value is not checked against the job list.
        this._has_nextAvailableJobNo = true;
    } // -- void setNextAvailableJobNo(int)

    public void setOptionsInfo(OptionsInfo optionsInfo) {
        // No has-flag goes with this field; passing null simply clears it.
        this._optionsInfo = optionsInfo;
    }

    /**
     * Sets the value of field 'PSSEthernetPortNumber'. The field
     * 'PSSEthernetPortNumber' has the following description:
     * Network port number for modbus communication between PSS
     * software tool and the controller.
     * 
     * @param PSSEthernetPortNumber
     *            the value of field 'PSSEthernetPortNumber'.
     */
    public void setPSSEthernetPortNumber(int PSSEthernetPortNumber) {
        this._PSSEthernetPortNumber = PSSEthernetPortNumber;
        // Marks the field as set. Any int is stored, since no port range is checked here.
        this._has_PSSEthernetPortNumber = true;
    } // -- void setPSSEthernetPortNumber(int)

    /**
     * Sets the value of field 'portNumber'. The field 'portNumber'
     * has the following description: Network port number for
     * modbus communication between Modbus client PC and the
     * controller.
     * 
     * @param portNumber
     *            the value of field 'portNumber'.
     */
    public void setPortNumber(int portNumber) {
        this._portNumber = portNumber;
        // Marks the field as set. Any int is stored, since no port range is checked here.
        this._has_portNumber = true;
    } // -- void setPortNumber(int)

    /**
     * Method setRouterIPAddress.
     * 
     * @param index
     * @param vRouterIPAddress
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setRouterIPAddress(int index, java.lang.String vRouterIPAddress)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._routerIPAddressList.size()) {
            throw new IndexOutOfBoundsException();
        }

        if (index >= 20) {
            throw new IndexOutOfBoundsException();
        }

        // setElementAt only replaces an existing entry and never grows the list. The router subnet
        // list is not touched.
        this._routerIPAddressList.setElementAt(vRouterIPAddress, index);
    } // -- void setRouterIPAddress(int, java.lang.String)

    /**
     * Method setRouterIPAddress.
     * 
     * @param routerIPAddressArray
     */
    public void setRouterIPAddress(java.lang.String[] routerIPAddressArray) {
        // -- copy array
        _routerIPAddressList.removeAllElements();
        // Clearing runs before the array is read, so a null array empties the list and then
        // throws. Entries keep the array's order.
        for (int i = 0; i < routerIPAddressArray.length; i++) {
            _routerIPAddressList.addElement(routerIPAddressArray[i]);
        }
    } // -- void setRouterIPAddress(java.lang.String[])

    /**
     * Method setRouterSubnet.
     * 
     * @param index
     * @param vRouterSubnet
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setRouterSubnet(int index, java.lang.String vRouterSubnet)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._routerSubnetList.size()) {
            throw new IndexOutOfBoundsException();
        }

        if (index >= 20) {
            throw new IndexOutOfBoundsException();
        }

        // setElementAt only replaces an existing entry and never grows the list. The router
        // address list is not touched.
        this._routerSubnetList.setElementAt(vRouterSubnet, index);
    } // -- void setRouterSubnet(int, java.lang.String)

    /**
     * Method setRouterSubnet.
     * 
     * @param routerSubnetArray
     */
    public void setRouterSubnet(java.lang.String[] routerSubnetArray) {
        // -- copy array
        _routerSubnetList.removeAllElements();
        // Clearing runs before the array is read, so a null array empties the list and then
        // throws. Entries keep the array's order.
        for (int i = 0; i < routerSubnetArray.length; i++) {
            _routerSubnetList.addElement(routerSubnetArray[i]);
        }
    } // -- void setRouterSubnet(java.lang.String[])

    /**
     * Sets the value of field 'subnetMask'. The field 'subnetMask'
     * has the following description: subnet mask for the static IP.
     * 
     * @param subnetMask
     *            the value of field 'subnetMask'.
     */
    public void setSubnetMask(java.lang.String subnetMask) {
        // Stored as given; this class does not parse the mask string.
        this._subnetMask = subnetMask;
    } // -- void setSubnetMask(java.lang.String)

    /**
     * Sets the value of field 'type'. The field 'type' has the
     * following description: Number Iwas used for internal purpose.
     * 
     * @param type
     *            the value of field 'type'.
     */
    public void setType(int type) {
        this._type = type;
        // Marks the field as set; only setType does that for this field.
        this._has_type = true;
    } // -- void setType(int)

    /**
     * Sets the value of field 'version'. The field 'version' has
     * the following description: version number of the file.
     * 
     * @param version
     *            the value of field 'version'.
     */
    public void setVersion(java.lang.String version) {
        this._version = version;
    } // -- void setVersion(java.lang.String)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     * @return the unmarshaled
     *         com.dravera.ie.pssethernet.model.project.ProjectInfoType
     */
    public static java.lang.Object unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Declared to return Object even though the value is cast to ProjectInfoType, so callers
        // must cast again.
        return (com.dravera.ie.pssethernet.model.project.ProjectInfoType) Unmarshaller
                .unmarshal(
                        com.dravera.ie.pssethernet.model.project.ProjectInfoType.class,
                        reader);
    } // -- java.lang.Object unmarshal(java.io.Reader)

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according to
     *             the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made per call. It checks this object, its lists and any nested parts
        // that are set.
        validator.validate(this);
    } // -- void validate()

}
