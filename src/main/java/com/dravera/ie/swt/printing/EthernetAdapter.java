/*
 * Builds a printable report of the current Ethernet project's configuration: network settings, raw
 * TCP, UDP, Modbus and EtherNet/IP protocol settings, each job with its connections, and each
 * EtherNet/IP connection. buildPages drives the whole report. It first calls getProjectData to
 * snapshot project-wide values into string fields, then emits label/value rows through addData.
 * For each job and each connection it calls getJobInfo or getConnectionInfo, which overwrite
 * shared fields that are printed right after, so each fetch must come before its print block.
 * addData writes into the page from getPage, which creates an EthernetPage on demand and passes a
 * full page to the print book before starting another; buildPages adds the last page itself.
 */
package com.dravera.ie.swt.printing;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.EthernetIPInfo;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.MappedAddresses;
import com.dravera.ie.pssethernet.model.project.ModbusInfo;
import com.dravera.ie.pssethernet.model.project.NetworkToPSSMapping;
import com.dravera.ie.pssethernet.model.project.OriginatorDataBlocks;
import com.dravera.ie.pssethernet.model.project.PSSToNetworkMapping;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.model.project.TCPInfo;
import com.dravera.ie.pssethernet.model.project.TargetDataBlocks;
import com.dravera.ie.pssethernet.model.project.UDPInfo;

import java.util.Vector;

/**
 * Print adapter that turns the model into label/value lines. Every printed value is kept as a
 * preformatted string field, and boolean settings become localized text through the PRINTING_TRUE
 * and PRINTING_FALSE resource keys. The job and connection fields are scratch state that is
 * refilled for each item during a build.
 */
public class EthernetAdapter implements IPrintAdapter
{
    private String _title;
    /**
     * Starts as an empty string and is replaced by the project comment in getProjectData.
     */
    private String _comment = "";
    /**
     * Localized true/false text for DHCP. _ipAddress and _subnet are set to empty strings when
     * DHCP is enabled, so those rows print blank.
     */
    private String _dhcp;
    private String _ipAddress;
    private String _subnet;
    private String _insertRouter;
    private String _insertDNS;
    /**
     * Up to fifteen router addresses, filled in getProjectData only when router addresses are
     * accepted, and beyond the first only while _routerCount exceeds the index. buildPages prints
     * them with the same count guards.
     */
    private String _router1;
    private String _router2;
    private String _router3;
    private String _router4;
    private String _router5;
    private String _router6;
    private String _router7;
    private String _router8;
    private String _router9;
    private String _router10;
    private String _router11;
    private String _router12;
    private String _router13;
    private String _router14;
    private String _router15;
    /**
     * Five DNS server slots, filled only when DNS servers are accepted. buildPages prints only the
     * slots that are not empty strings.
     */
    private String _dns1;
    private String _dns2;
    private String _dns3;
    private String _dns4;
    private String _dns5;
    private String _maxTime;
    /**
     * Localized flags for accepting the PSS IP address and for PG functionality. _port holds the
     * port number only when PG functionality is enabled and is empty otherwise.
     */
    private String _acceptPSS;
    private String _allowWinPro;
    private String _port;
    /**
     * PSS Ethernet port number rendered as text, printed under the configurator port label.
     */
    private String _configuratorPort;
    private String _ignoreEndCheck;
    private String _send;
    private String _byteSwap;
    /**
     * Keep-alive interval and time from the protocol's TCPInfo, rendered as text for the raw TCP
     * section.
     */
    private String _keepAliveInterval;
    private String _keepAliveTime;
    private String _byteSwapModbus;
    /**
     * Localized byte-swapping flag taken from UDPInfo.
     */
    private String _byteSwapUDP;
    private String _modUnit;
    /**
     * Localized multiple-frames flag. It is false text when the model has no Modbus info.
     */
    private String _multiple;
    /**
     * Assembly object and data block values taken from the EtherNet/IP target and originator data
     * blocks, assigned only when EtherNet/IP info exists.
     */
    private String _assemblyObject100;
    private String _assemblyObject101;
    private String _dataInDataBlock;
    private String _dataOutDataBlock;
    private String _exclusiveUseOfDataBlocks;
    /**
     * Per-job values refilled by getJobInfo for each job in turn. They hold only the job currently
     * being printed.
     */
    private String _jobName;
    private String _jobNumber;
    private String _jobInitType;
    private String _jobParamLink;
    private String _jobComment;
    private String _jobPriority;
    private String _jobFieldBusMaster;
    private String _jobEnable;
    private String _jobUpdateTime;
    /**
     * Per-connection values refilled by getConnectionInfo for each connection. Which of them are
     * filled depends on the current job's initiation type and the connection's protocol.
     */
    private String _connName;
    private String _connNumber;
    private String _connIP;
    private String _connProtocol;
    private String _connModbusUnitID;
    private String _connTimeout;
    private String _connSwapBytes;
    private String _connEnableTCPKeepAliveInterval;
    private String _connPort;
    private String _connTransport;
    private String _connTCPConn;
    private String _connRemote;
    private String _connSendSrc;
    private String _connSendSrcLength;
    private String _connSendRemoteDest;
    private String _connReceiveSrc;
    private String _connReceiveDest;
    private String _connReceiveDestLength;

    /**
     * _routerCount comes from the project in getProjectData. The other three counts are read from
     * the model just before the loops that use them.
     */
    private int _routerCount;
    private int _jobCount;
    private int _connectionCount;
    private int _ethIPConnectionCount;

    /**
     * Static, so it is shared by all instances and holds the name from the most recent
     * getProjectData call. getProjectName returns it.
     */
    private static String _name;
    /**
     * Kept so buildPages can recheck the accept-router and accept-DNS flags when choosing which
     * optional rows to print.
     */
    private ProjectInfo _project;
    /**
     * Job currently being printed. buildPages sets it before fetching connections because
     * getConnectionInfo reads its initiation type.
     */
    private Job _job;

    /**
     * Values for one EtherNet/IP connection. The OT fields print under the originator-to-target
     * heading and the TO fields under the target-to-originator heading.
     */
    private String _ethIPConnName;
    private String _ethIPConnTargetIPAddress;
    private String _ethIPConnTransportTrigger;
    private String _ethIPConnTimeoutMultiplier;
    private String _ethIPConnConfigConnInstance;
    private String _ethIPConnConfigData;
    private String _OTEthIPConnType;
    private String _OTEthIPConnDataSize;
    private String _OTEthIPConnPacketRate;
    private String _OTEthIPConnProdInhibitTimeout;
    private String _OTEthIPConnAssemblyObject;
    private String _OTEthIPConnDataBlock;
    private String _OTEthIPConnDataWord;
    private String _OTEthIPConnPriority;
    private String _OTEthIPConnRunIdleHeader;
    private String _TOEthIPConnType;
    private String _TOEthIPConnDataSize;
    private String _TOEthIPConnPacketRate;
    private String _TOEthIPConnProbInhibitTimeout;
    private String _TOEthIPConnAssemblyObject;
    private String _TOEthIPConnDataBlock;
    private String _TOEthIPConnDataWord;
    private String _TOEthIPConnPriority;

    /**
     * Page currently receiving lines. It stays null until the first getPage call.
     */
    EthernetPage _page;

    /**
     * Number of DNS servers in the project. buildPages chooses which DNS rows to print by whether
     * each slot is empty rather than by this count.
     */
    private int _dnsCount;
    /**
     * Parallel vectors: index i in each belongs to the same Modbus mapped address. All three are
     * created together and filled in one loop, so their sizes match. They stay null when the model
     * has no Modbus info.
     */
    private Vector _modbusAddresses; //Modbus
    private Vector _pssAddresses;
    private Vector _lengths;

    /**
     * Parallel vectors for EtherNet/IP mappings, created only when EtherNet/IP info exists. The
     * network-to-PSS group has five columns, including the run/idle header flag. The
     * PSS-to-network group has four.
     */
    private Vector _networkToPSSMappingNos; //EthernetIP
    private Vector _networkToPSSAssemblyObjectNos;
    private Vector _networkToPSSPssAddresses;
    private Vector _networkToPSSElementNos;
    private Vector _networkToPSSRemoveRunIdleHeaders;
    private Vector _pssToNetworkMappingNos;
    private Vector _pssToNetworkAssemblyObjectNos;
    private Vector _pssToNetworkPssAddresses;
    private Vector _pssToNetworkElementNos;


    /**
     * Fills the print book with the whole report. The order of steps follows the printed order:
     * project data, optional router and DNS rows, ports, the raw TCP, UDP, Modbus and EtherNet/IP
     * sections, then jobs with their connections, then EtherNet/IP connections. The last partly
     * filled page is added at the end.
     */
    public void buildPages()
    {
        // Must run first: every project-level field printed below, and the _project reference used
        // by the router and DNS checks, is set here.
        getProjectData();
        String projectLabel = new String(PilzResourceManager.instance().getResourceString("DOC_TITLE"));
        // A blank row, the heading with an empty value, and another blank row set each section
        // heading apart. The same three-call pattern is repeated for every heading below.
        addData("", "");
        addData(projectLabel, "");
        addData("", "");
        String nameLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_NAME"));
        addData(nameLabel, _name);
        String commentLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_COMMENT"));
        addData(commentLabel, _comment);
        String dhcpLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_DHCP"));
        addData(dhcpLabel, _dhcp);
        String ipAddressLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_IP"));
        addData(ipAddressLabel, _ipAddress);
        String subnetLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_SUBNET"));
        addData(subnetLabel, _subnet);
        String insertRouterLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_INSERT_ROUTER"));
        addData(insertRouterLabel, _insertRouter);
        String insertDNSLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_INSERT_DNS"));
        addData(insertDNSLabel, _insertDNS);

        //Insert Router Addresses (optional);
        if(_project.getAcceptRouterAddress()==true){
            if(_routerCount>0){
                String router1Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER1"));
                addData(router1Label, _router1);
            }
            if(_routerCount>1){
                String router2Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER2"));
                addData(router2Label, _router2);
            }
            if(_routerCount>2){
                String router3Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER3"));
                addData(router3Label, _router3);
            }
            if(_routerCount>3){
                String router4Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER4"));
                addData(router4Label, _router4);
            }
            if(_routerCount>4){
                String router5Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER5"));
                addData(router5Label, _router5);
            }
            if(_routerCount>5){
                String router6Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER6"));
                addData(router6Label, _router6);
            }
            if(_routerCount>6){
                String router7Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER7"));
                addData(router7Label, _router7);
            }
            if(_routerCount>7){
                String router8Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER8"));
                addData(router8Label, _router8);
            }
            if(_routerCount>8){
                String router9Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER9"));
                addData(router9Label, _router9);
            }
            if(_routerCount>9){
                String router10Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER10"));
                addData(router10Label, _router10);
            }
            if(_routerCount>10){
                String router11Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER11"));
                addData(router11Label, _router11);
            }
            if(_routerCount>11){
                String router12Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER12"));
                addData(router12Label, _router12);
            }
            if(_routerCount>12){
                String router13Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER13"));
                addData(router13Label, _router13);
            }
            if(_routerCount>13){
                String router14Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER14"));
                addData(router14Label, _router14);
            }
            if(_routerCount>14){
                String router15Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_ROUTER15"));
                addData(router15Label, _router15);
            }
        }
        //DNS server addresses (optional):

        if(_project.getAcceptDNSServer()==true){
            if(_dns1.equals("")==false){
                String dns1Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_DNS1"));
                addData(dns1Label, _dns1);
            }
            if(_dns2.equals("")==false){
                String dns2Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_DNS2"));
                addData(dns2Label, _dns2);
            }
            if(_dns3.equals("")==false){
                String dns3Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_DNS3"));
                addData(dns3Label, _dns3);
            }
            if(_dns4.equals("")==false){
                String dns4Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_DNS4"));
                addData(dns4Label, _dns4);
            }
            if(_dns5.equals("")==false){
                String dns5Label = new String (PilzResourceManager.instance().getResourceString("PROJECT_DNS5"));
                addData(dns5Label, _dns5);
            }
        }

        String configuratorPortLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_CONFIGURATOR_PORT"));
        addData(configuratorPortLabel, _configuratorPort);
        String acceptPSSLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_ACCEPT"));
        addData(acceptPSSLabel, _acceptPSS);
        String allowWinProLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_ALLOW"));
        addData(allowWinProLabel, _allowWinPro);
        String portLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_PORT"));
        addData(portLabel, _port);

        // Read straight from the model rather than from _project. It bounds the job loop further
        // down.
        _jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
        portLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_PORT"));

        String rawHeading = new String (PilzResourceManager.instance().getResourceString("PROJECT_RAW_HEADING"));
        addData("", "");
        addData(rawHeading, "");
        addData("", "");
        String keepAliveIntervalLabel = new String (PilzResourceManager.instance().getResourceString("PROJECT_TCP_KEEP_ALIVE_INTERVAL"));
        addData(keepAliveIntervalLabel, _keepAliveInterval);
        String keepAliveTimeLabel = new String (PilzResourceManager.instance().getResourceString("PROJECT_TCP_KEEP_ALIVE_TIME"));
        addData(keepAliveTimeLabel, _keepAliveTime);

        String udpHeading = new String (PilzResourceManager.instance().getResourceString("PROJECT_UDP_HEADING"));
        addData("", "");
        addData(udpHeading, "");
        addData("", "");
        String byteSwapLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_BYTE"));
        addData(byteSwapLabel, _byteSwapUDP);

        String modbusHeading = new String (PilzResourceManager.instance().getResourceString("PROJECT_MODBUS_HEADING"));
        addData("", "");
        addData(modbusHeading, "");
        addData("", "");
        // The null check lets a project without Modbus info print only the heading. Labels get a
        // one-based suffix, so the first mapping prints as the MODBUS_ADDRESS text followed by "
        // 1", and then its length and PSS address with the same suffix.
        for(int i=0; _modbusAddresses != null && i<_modbusAddresses.size(); i++){
            String modBusLabel = new String (new StringBuffer().append(PilzResourceManager.instance().getResourceString("MODBUS_ADDRESS")).append(" ").append(i+1).toString());
            addData(modBusLabel, _modbusAddresses.elementAt(i).toString());
            String lengthLabel = new String (new StringBuffer().append(PilzResourceManager.instance().getResourceString("MODBUS_LENGTH")).append(" ").append(i+1).toString());
            addData(lengthLabel, _lengths.elementAt(i).toString());
            String pssAddressLabel = new String (new StringBuffer().append(PilzResourceManager.instance().getResourceString("PSS_ADDRESS")).append(" ").append(i+1).toString());
            addData(pssAddressLabel, _pssAddresses.elementAt(i).toString());
        }

        // Printed after the mapped addresses but still under the Modbus heading, because no new
        // heading comes before it.
        String multipleLabel = new String(PilzResourceManager.instance().getResourceString("PROJECT_ALLOW_MULTIPLE"));
        addData(multipleLabel, _multiple);

        String ethernetIPHeading = new String (PilzResourceManager.instance().getResourceString("PROJECT_ETHERNETIP_SETTINGS_HEADING"));
        addData("", "");
        addData(ethernetIPHeading, "");
        addData("", "");

        // Network-to-PSS mapping rows. Labels carry no index; each block of five rows is
        // identified by the printed mapping number. The loop is skipped when EtherNet/IP info was
        // absent and the vector is null.
        for(int i=0; _networkToPSSMappingNos != null && i<_networkToPSSMappingNos.size(); i++){
            String mappingNoLabel = new String (PilzResourceManager.instance().getResourceString("MAPPING_NO"));
            addData(mappingNoLabel, _networkToPSSMappingNos.elementAt(i).toString());
            String assemblyObjectLabel = new String (PilzResourceManager.instance().getResourceString("ASSEMBLY_OBJECT_NO"));
            addData(assemblyObjectLabel, _networkToPSSAssemblyObjectNos.elementAt(i).toString());
            String pssAddressLabel = new String (PilzResourceManager.instance().getResourceString("PSS_ADDRESS"));
            addData(pssAddressLabel, _networkToPSSPssAddresses.elementAt(i).toString());
            String elementNo = new String (PilzResourceManager.instance().getResourceString("ELEMENT_NO"));
            addData(elementNo, _networkToPSSElementNos.elementAt(i).toString());
            String runIDleHeader = new String (PilzResourceManager.instance().getResourceString("REMOVE_RUN_IDLE_HEADER"));
            addData(runIDleHeader, _networkToPSSRemoveRunIdleHeaders.elementAt(i).toString());
        }

        // PSS-to-network rows have the same layout minus the run/idle header row. They follow
        // straight after the network-to-PSS rows with no separating heading.
        for(int i=0; _pssToNetworkMappingNos != null && i<_pssToNetworkMappingNos.size(); i++){
            String mappingNoLabel = new String (PilzResourceManager.instance().getResourceString("MAPPING_NO"));
            addData(mappingNoLabel, _pssToNetworkMappingNos.elementAt(i).toString());
            String assemblyObjectLabel = new String (PilzResourceManager.instance().getResourceString("ASSEMBLY_OBJECT_NO"));
            addData(assemblyObjectLabel, _pssToNetworkAssemblyObjectNos.elementAt(i).toString());
            String pssAddressLabel = new String (PilzResourceManager.instance().getResourceString("PSS_ADDRESS"));
            addData(pssAddressLabel, _pssToNetworkPssAddresses.elementAt(i).toString());
            String elementNo = new String (PilzResourceManager.instance().getResourceString("ELEMENT_NO"));
            addData(elementNo, _pssToNetworkElementNos.elementAt(i).toString());
        }

        // For each job: remember it in _job, refresh the job fields, print them, then print each
        // of its connections. _job has to be set before the connection loop because
        // getConnectionInfo reads its initiation type.
        for (int i=0; i<_jobCount; i++){
            Job job = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i);
            _job=job;
            // Print Job Details

            getJobInfo(job); // get each job's info
            // The heading number is one-based. Job index 0 becomes the JOB_HEADING text, then " 1
            // ", then the DETAILS text.
            String JobHeadingLabel = new String(new StringBuffer().append(PilzResourceManager.instance().getResourceString("JOB_HEADING")).append(" ").append(i+1).append(" ").append(PilzResourceManager.instance().getResourceString("DETAILS")).toString());
            addData("", "");
            addData(JobHeadingLabel, "");
            addData("", "");
            String jobNameLabel = new String (PilzResourceManager.instance().getResourceString("JOB_NAME"));
            addData(jobNameLabel, _jobName);
            String jobNumberLabel = new String (PilzResourceManager.instance().getResourceString("JOB_NUMBER"));
            addData(jobNumberLabel, _jobNumber);
            String jobInitTypeLabel = new String (PilzResourceManager.instance().getResourceString("INITIATION_TYPE"));
            addData(jobInitTypeLabel, _jobInitType);
            String jobParamLinkLabel = new String (PilzResourceManager.instance().getResourceString("PARAMETER_LINKAGE"));
            addData(jobParamLinkLabel, _jobParamLink);
            String jobCommentLabel = new String (PilzResourceManager.instance().getResourceString("JOB_COMMENT"));
            addData(jobCommentLabel, _jobComment);
            String jobPriorityLabel = new String (PilzResourceManager.instance().getResourceString("JOB_PRIORITY"));
            addData(jobPriorityLabel, _jobPriority);
            String jobFieldBusMasterLabel = new String (PilzResourceManager.instance().getResourceString("FIELDBUS"));
            addData(jobFieldBusMasterLabel, _jobFieldBusMaster);
            String jobEnableLabel = new String (PilzResourceManager.instance().getResourceString("ENABLE"));
            addData(jobEnableLabel, _jobEnable);
            String jobUpdateTimeLabel = new String (PilzResourceManager.instance().getResourceString("UPDATE_TIME"));
            addData(jobUpdateTimeLabel, _jobUpdateTime);

            // Print Connection Details
            _connectionCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).getConnectionCount();
            // The connection count is fetched from the same job again through the model, and each
            // connection is looked up by index j.
            for (int j=0; j<_connectionCount; j++){
                // Both numbers are one-based. For example, i = 1 and j = 0 produce JOB_HEADING " 2
                // " CONNECTION_HEADING " 1 " DETAILS.
                String connectionHeadingLabel = new String(new StringBuffer().append(PilzResourceManager.instance().getResourceString("JOB_HEADING")).append(" ").append(i+1).append(" ").append(PilzResourceManager.instance().getResourceString("CONNECTION_HEADING")).append(" ").append(j+1).append(" ").append(PilzResourceManager.instance().getResourceString("DETAILS")).toString());
                addData("", "");
                addData(connectionHeadingLabel, "");
                addData("", "");

                Connection connection = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).getConnection(j);
                // Refills all _conn fields. The rows below print this connection's values, so this
                // call must come before them.
                getConnectionInfo(connection);

                String connNameLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_NAME"));
                addData(connNameLabel, _connName);
                String connNumberLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_NUMBER"));
                addData(connNumberLabel, _connNumber);
                String connIPLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_IP"));
                addData(connIPLabel, _connIP);
                String connProtocolLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_PROTOCOL"));
                addData(connProtocolLabel, _connProtocol);
                String connModBusUnitIDLabel = new String (PilzResourceManager.instance().getResourceString("MODBUS_UNIT"));
                addData(connModBusUnitIDLabel, _connModbusUnitID);
                String connPortLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_PORT"));
                addData(connPortLabel, _connPort);
                String connTCPConnLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TCP"));
                addData(connTCPConnLabel, _connTCPConn);
                String connTimeoutLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TIMEOUT"));
                addData(connTimeoutLabel, _connTimeout);
                String connSwapBytesLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_SWAP_BYTES"));
                addData(connSwapBytesLabel, _connSwapBytes);
                String connEnableTCPKeepAliveLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_ENABLE_TCP_KEEP_ALIVE"));
                addData(connEnableTCPKeepAliveLabel, _connEnableTCPKeepAliveInterval);
                String connRemoteLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_REMOTE"));
                addData(connRemoteLabel, _connRemote);
                String connSendSrcLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_SEND_SRC"));
                addData(connSendSrcLabel, _connSendSrc);
                String connSendSrcLengthLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_SOURCE_LENGTH"));
                // A send length of zero is shown as a blank cell instead of "0". Passive jobs
                // already hold an empty string here, which the check leaves as it is.
                if(_connSendSrcLength.equals("0")){
                    _connSendSrcLength = "";
                }
                addData(connSendSrcLengthLabel, _connSendSrcLength);
                String connSendRemoteDestLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_SEND_DEST"));
                addData(connSendRemoteDestLabel, _connSendRemoteDest);
                String connReceiveSrcLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_RECEIVE_SRC"));
                addData(connReceiveSrcLabel, _connReceiveSrc);
                String connReceiveDestLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_RECEIVE_DEST"));
                addData(connReceiveDestLabel, _connReceiveDest);
                String connReceiveDestLengthLabel = new String (PilzResourceManager.instance().getResourceString("CONNECTION_RECEIVE_DEST_LENGTH"));
                // The receive length is blanked for zero in the same way as the send length above.
                if(_connReceiveDestLength.equals("0")){
                    _connReceiveDestLength = "";
                }
                addData(connReceiveDestLengthLabel, _connReceiveDestLength);
            }
        }

        // EtherNet/IP connections are project-wide, not per job. The count is also written to
        // standard output.
        _ethIPConnectionCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();
        System.out.println("<EthernetAdapter.java> : _ethIPConnectionCount is : " + _ethIPConnectionCount);
        for (int i=0; i<_ethIPConnectionCount; i++){
            // Every EtherNet/IP connection uses the same heading text with no index. The
            // connection name row below tells the connections apart.
            String ethIPconnectionHeadingLabel = PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DETAILS");

            addData("", "");
            addData(ethIPconnectionHeadingLabel, "");
            addData("", "");

            EthernetIPConnection ethIPConnection = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnection(i);
            // Refills the ethIP, OT and TO fields for this connection before its rows are printed.
            getEthIPConnectionInfo(ethIPConnection);

            String ethIPConnNameLabel = new String (PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_NAME"));
            addData(ethIPConnNameLabel, _ethIPConnName);
            String ethIPConnTargetIPAddressLabel = new String (PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_TARGET_IP_ADDRESS"));
            addData(ethIPConnTargetIPAddressLabel, _ethIPConnTargetIPAddress);
            String ethIPConnTransportTriggerLabel = new String (PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_TRANSPORT_MODE"));
            addData(ethIPConnTransportTriggerLabel, _ethIPConnTransportTrigger);
            String ethIPConnTimeoutMultiplierLabel = new String (PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_TIMEOUT_MULTIPLIER"));
            addData(ethIPConnTimeoutMultiplierLabel, _ethIPConnTimeoutMultiplier);
            String ethIPConnConfigureConnInstanceLabel = new String (PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_CONFIGURATION_DATA_INSTANCE"));
            addData(ethIPConnConfigureConnInstanceLabel, _ethIPConnConfigConnInstance);
            String ethIPConnConfigureConnConfigDataLabel = new String (PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_CONFIGURATION_DATA"));
            addData(ethIPConnConfigureConnConfigDataLabel, _ethIPConnConfigData);

            // The originator-to-target subsection starts with a single blank row and a heading row
            // with an empty value, not the three-row pattern used for top-level headings.
            addData("", "");
            String OTDetailsLabel = new String(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_ORIGINATOR_TARGET"));
            addData(OTDetailsLabel, "");
            String OTEthIPConnTypeLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_CONNECTION_TYPE"));
            addData(OTEthIPConnTypeLabel, _OTEthIPConnType);
            String OTEthIPConnDataSizeLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DATA_LENGTH"));
            addData(OTEthIPConnDataSizeLabel, _OTEthIPConnDataSize);
            String OTEthIPConnPacketRateLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DATA_PACKET_RATE"));
            addData(OTEthIPConnPacketRateLabel, _OTEthIPConnPacketRate);
            String OTEthIPConnProdInhibitTimeoutLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_SEND_SUPPRESSION"));
            addData(OTEthIPConnProdInhibitTimeoutLabel, _OTEthIPConnProdInhibitTimeout);
            String OTEthIPConnAssemblyObjectLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_ASSEMBLY_OBJECT"));
            addData(OTEthIPConnAssemblyObjectLabel, _OTEthIPConnAssemblyObject);
            String OTEthIPConnDataBlockLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DATA_BLOCK"));
            addData(OTEthIPConnDataBlockLabel, _OTEthIPConnDataBlock);
            String OTEthIPConnDataWordLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_START_DATA_WORD"));
            addData(OTEthIPConnDataWordLabel, _OTEthIPConnDataWord);
            String OTEthIPConnPriorityLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_PRIORITY"));
            addData(OTEthIPConnPriorityLabel, _OTEthIPConnPriority);
            String OTEthIPConnRunIdleHeaderLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_RUN_IDLE_HEADER"));
            addData(OTEthIPConnRunIdleHeaderLabel, _OTEthIPConnRunIdleHeader);

            // The target-to-originator subsection has no run/idle header row. Every other row
            // matches the one in the originator-to-target subsection.
            addData("", "");
            String TODetailsLabel = new String(PilzResourceManager.instance().getResourceString("ETHIP_CONNECTION_TARGET_ORIGINATOR"));
            addData(TODetailsLabel, "");
            String TOEthIPConnTypeLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_CONNECTION_TYPE"));
            addData(TOEthIPConnTypeLabel, _TOEthIPConnType);
            String TOEthIPConnDataSizeLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DATA_LENGTH"));
            addData(TOEthIPConnDataSizeLabel, _TOEthIPConnDataSize);
            String TOEthIPConnPacketRateLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DATA_PACKET_RATE"));
            addData(TOEthIPConnPacketRateLabel, _TOEthIPConnPacketRate);
            String TOEthIPConnProdInhibitTimeoutLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_SEND_SUPPRESSION"));
            addData(TOEthIPConnProdInhibitTimeoutLabel, _TOEthIPConnProbInhibitTimeout);
            String TOEthIPConnAssemblyObjectLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_ASSEMBLY_OBJECT"));
            addData(TOEthIPConnAssemblyObjectLabel, _TOEthIPConnAssemblyObject);
            String TOEthIPConnDataBlockLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_DATA_BLOCK"));
            addData(TOEthIPConnDataBlockLabel, _TOEthIPConnDataBlock);
            String TOEthIPConnDataWordLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_START_DATA_WORD"));
            addData(TOEthIPConnDataWordLabel, _TOEthIPConnDataWord);
            String TOEthIPConnPriorityLabel = new String(PilzResourceManager.instance().getResourceString("ETH_IP_CONNECTION_PRIORITY"));
            addData(TOEthIPConnPriorityLabel, _TOEthIPConnPriority);
        }
        // Pages that filled up during the build were already added by getPage. This adds the page
        // still in progress, so it must stay the last step.
        PrintManager.getInstance().getPrintBook().addPage(_page);
    }

    /**
     * Returns the page that should receive the next line. It creates the first page on demand.
     * When the current page reports its end, it adds that page to the print book and starts a new
     * one. A page is therefore added either here, once full, or by buildPages at the end.
     */
    public EthernetPage getPage()
    {
        if(_page == null)
        {
            _page = new EthernetPage();
            return _page;
        }
        else if(_page.isEndOfPage())
        {
            PrintBook printBook = PrintManager.getInstance().getPrintBook();
            printBook.addPage(_page);
            _page = new EthernetPage();
            return _page;
        }
        return _page;
    }



    /**
     * Adds one labelled value. WrappableData splits the value into one or more printable strings.
     * The first string shares a line with the label and each later string gets a line of its own
     * without a label. For example, a value that wraps into three pieces adds one labelled line
     * and two data-only lines. The code takes element 0 unconditionally, so it relies on the
     * splitter returning at least one string, even for "".
     */
    public void addData(String label, String data)
    {
        PrintableLabelString printableLabel = new PrintableLabelString(label);
        Vector datas = WrappableData.getPrintableDataStrings(data);
        PrintableDataString printableData = (PrintableDataString)datas.get(0);
        PrintableLine line = new PrintableLine();
        line.addPrintableObject(printableLabel);
        line.addPrintableObject(printableData);
        // Every line is added through getPage, so a page break can fall between the label line and
        // its continuation lines.
        getPage().getContent().addPrintableObject(line);
        int size = datas.size();
        for(int i = 1; i < size; i ++)
        {
            PrintableDataString printableData1 = (PrintableDataString)datas.get(i);
            PrintableLine newLine = new PrintableLine();
            newLine.addPrintableObject(printableData1);
            getPage().getContent().addPrintableObject(newLine);
        }
    }


    /**
     * Copies project-wide settings from the model singleton into the string fields that buildPages
     * prints, and keeps the ProjectInfo in _project. It must run before any project-level row is
     * printed.
     */
    private void getProjectData()
    {
        ProjectInfo project = PSSEthernetModel.getSingleton().getProject().getProjectInfo();
        _project = project;
        _routerCount = project.getRouterIPAddressCount();
        _dnsCount = project.getDNSServerCount();
        _title = "";
        // Stored in the static field, so getProjectName sees this value after the call.
        _name = new String(project.getName().toString());
        _comment = new String(project.getComment().toString());

        if(project.getEnableDHCP() == true)
        {
            _dhcp = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else
        {
            _dhcp = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }
        // The IP address and subnet mask are shown only for a static configuration. With DHCP
        // enabled both become empty strings, so their rows print blank instead of being left out.
        if(project.getEnableDHCP() == false)
        {
            _ipAddress = new String(project.getIPAddress().toString());
            _subnet = new String(project.getSubnetMask().toString());
        }
        else
        {
            _ipAddress = new String("");
            _subnet = new String("");
        }
        if(project.getAcceptRouterAddress() == true)
        {
            _insertRouter = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else
        {
            _insertRouter = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }

        if(project.getAcceptDNSServer() == true)
        {
            _insertDNS = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else
        {
            _insertDNS = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }
        // _router1 is read from index 0 whenever router addresses are accepted. Each further slot
        // is read only while _routerCount exceeds its index; for example, a count of 2 fills
        // _router1 and _router2 and leaves the rest untouched.
        if(project.getAcceptRouterAddress()==true){
            _router1 = new String (project.getRouterIPAddress(0).toString());
            if(_routerCount >1){
                _router2 = new String (project.getRouterIPAddress(1).toString());
            }
            if(_routerCount >2){
                _router3 = new String (project.getRouterIPAddress(2).toString());
            }
            if(_routerCount >3){
                _router4 = new String (project.getRouterIPAddress(3).toString());
            }
            if(_routerCount >4){
                _router5 = new String (project.getRouterIPAddress(4).toString());
            }
            if(_routerCount >5){
                _router6 = new String (project.getRouterIPAddress(5).toString());
            }
            if(_routerCount >6){
                _router7 = new String (project.getRouterIPAddress(6).toString());
            }
            if(_routerCount >7){
                _router8 = new String (project.getRouterIPAddress(7).toString());
            }
            if(_routerCount >8){
                _router9 = new String (project.getRouterIPAddress(8).toString());
            }
            if(_routerCount >9){
                _router10 = new String (project.getRouterIPAddress(9).toString());
            }
            if(_routerCount >10){
                _router11 = new String (project.getRouterIPAddress(10).toString());
            }
            if(_routerCount >11){
                _router12 = new String (project.getRouterIPAddress(11).toString());
            }
            if(_routerCount >12){
                _router13 = new String (project.getRouterIPAddress(12).toString());
            }
            if(_routerCount >13){
                _router14 = new String (project.getRouterIPAddress(13).toString());
            }
            if(_routerCount >14){
                _router15 = new String (project.getRouterIPAddress(14).toString());
            }
        }

        // All five DNS slots are read by index 0 to 4 whenever DNS servers are accepted.
        // buildPages then prints only the slots that are not empty.
        if(project.getAcceptDNSServer() == true)
        {
            _dns1 = new String(project.getDNSServer(0).toString());
            _dns2 = new String(project.getDNSServer(1).toString());
            _dns3 = new String(project.getDNSServer(2).toString());
            _dns4 = new String(project.getDNSServer(3).toString());
            _dns5 = new String(project.getDNSServer(4).toString());
        }
        // Appending the number and then "" to a StringBuffer renders the port value as decimal
        // text. The same idiom converts the other numbers and booleans in this class.
        String port = new StringBuffer().append(project.getPSSEthernetPortNumber()).append("").toString();

        _configuratorPort = port;

        if(project.getAcceptPSSIPAddress() == true)
        {
            _acceptPSS = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else
        {
            _acceptPSS = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }
        // The port number is shown only when PG functionality is enabled. Otherwise it is an empty
        // string, so the port row prints blank.
        if(project.getEnablePGFunctionality() == true)
        {
            _allowWinPro = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
            _port = new String(new StringBuffer().append(project.getPortNumber()).append("").toString());
        }
        else
        {
            _allowWinPro = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
            _port = new String("");
        }

        // Raw TCP keep-alive values and the UDP byte-swap flag come from the project's protocol
        // info, separate from ProjectInfo.
        TCPInfo raw = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getTCPInfo();
        UDPInfo udp = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getUDPInfo();
        _keepAliveInterval = new StringBuffer().append(raw.getKeepAliveInterval()).append("").toString();
        _keepAliveTime = new StringBuffer().append(raw.getKeepAliveTime()).append("").toString();
        if(udp.getByteSwapping()==true){
            _byteSwapUDP = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else{
            _byteSwapUDP = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }

        // Both Modbus and EtherNet/IP protocol info are also written to standard output. Either
        // may be null, which the checks below handle.
        ModbusInfo modbus = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo();
        System.out.println("<EthernetAdapter> PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo() : " + PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo());
        System.out.println("<EthernetAdapter> PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo() : " + PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo());

        // The mapping vectors are created only when Modbus info exists. Otherwise they keep their
        // earlier values, which are null for a fresh instance, and buildPages skips the Modbus
        // loop.
        if((PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo())!=null)
        {
            MappedAddresses[]mappedAddresses;
            _modbusAddresses = new Vector();
            _pssAddresses = new Vector();
            _lengths = new Vector();
            mappedAddresses = modbus.getMappedAddresses();
            // The loop is bounded by getMappedAddressesCount rather than by the array length. Each
            // pass adds to all three vectors, which keeps them the same size.
            for(int i=0; i<modbus.getMappedAddressesCount(); i++){
                _modbusAddresses.addElement(mappedAddresses[i].getModbusAddress().toString());
                _pssAddresses.addElement(mappedAddresses[i].getPSSAddress().toString());
                _lengths.addElement(new StringBuffer().append(mappedAddresses[i].getLength()).append("").toString());
            }
        }
        // The null check matters because this line runs whether or not the Modbus block above was
        // entered. Missing Modbus info prints as false.
        if(modbus != null && modbus.getMultipleFrames()==true){
            _multiple = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else{
            _multiple = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }

        EthernetIPInfo ethernetIPInfo = PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getEthernetIPInfo();

        // Without EtherNet/IP info none of the mapping vectors or data-block fields are assigned,
        // and buildPages skips both mapping loops.
        if(ethernetIPInfo != null)
        {
            _networkToPSSMappingNos = new Vector();
            _networkToPSSAssemblyObjectNos = new Vector();
            _networkToPSSPssAddresses = new Vector();
            _networkToPSSElementNos = new Vector();
            _networkToPSSRemoveRunIdleHeaders = new Vector();
            NetworkToPSSMapping[]networkToPSSMappings = ethernetIPInfo.getNetworkToPSSMapping();
            for(int i=0; i<networkToPSSMappings.length; i++){
                _networkToPSSMappingNos.addElement(new StringBuffer().append(networkToPSSMappings[i].getMappingNumber()).append("").toString());
                _networkToPSSAssemblyObjectNos.addElement(new StringBuffer().append(networkToPSSMappings[i].getAssemblyObjectNumber()).append("").toString());
                // The PSS address is stored as returned and turned into text with toString only
                // when buildPages prints it. The numeric columns are converted here.
                _networkToPSSPssAddresses.addElement(networkToPSSMappings[i].getPSSAddress());
                _networkToPSSElementNos.addElement(new StringBuffer().append(networkToPSSMappings[i].getElementNumber()).append("").toString());
                _networkToPSSRemoveRunIdleHeaders.addElement(new StringBuffer().append(networkToPSSMappings[i].getRemoveRunIdleHeader()).append("").toString());
            }

            _pssToNetworkMappingNos = new Vector();
            _pssToNetworkAssemblyObjectNos = new Vector();
            _pssToNetworkPssAddresses = new Vector();
            _pssToNetworkElementNos = new Vector();
            PSSToNetworkMapping[]pssToNetworkMappings = ethernetIPInfo.getPSSToNetworkMapping();
            for(int i=0; i<pssToNetworkMappings.length; i++){
                _pssToNetworkMappingNos.addElement(new StringBuffer().append(pssToNetworkMappings[i].getMappingNumber()).append("").toString());
                _pssToNetworkAssemblyObjectNos.addElement(new StringBuffer().append(pssToNetworkMappings[i].getAssemblyObjectNumber()).append("").toString());
                _pssToNetworkPssAddresses.addElement(pssToNetworkMappings[i].getPSSAddress());
                _pssToNetworkElementNos.addElement(new StringBuffer().append(pssToNetworkMappings[i].getElementNumber()).append("").toString());
            }

            // Target and originator data-block settings are copied into their own fields.
            TargetDataBlocks adapterSettings = ethernetIPInfo.getTargetDataBlocks();
            _assemblyObject100 = new StringBuffer().append(adapterSettings.getAssemblyobject100()).append("").toString();
            _assemblyObject101 = new StringBuffer().append(adapterSettings.getAssemblyobject101()).append("").toString();

            OriginatorDataBlocks scannerSettings = ethernetIPInfo.getOriginatorDataBlocks();
            _dataInDataBlock = scannerSettings.getFirstDBDataIN();
            _dataOutDataBlock = scannerSettings.getSecondDBDataIN();
            _exclusiveUseOfDataBlocks = new StringBuffer().append(scannerSettings.getExclusiveUseOfDBs()).append("").toString();
        }
    }





    /**
     * Turns one connection into display strings. Protocol codes map 0 to Modbus, 1 to TCP and 2 to
     * UDP. TCP connection types map 0 to client, 1 to server and 2 to single. Remote address range
     * maps 1 to true text and 0 to false text. A code outside these sets leaves the field's
     * previous value in place.
     */
    private void getConnectionInfo(Connection connection)
    {
        _connName = new String (connection.getConnectionName().toString());
        _connNumber = new String (new StringBuffer().append(connection.getConnectionNumber()).append("").toString());
        _connIP = new String (connection.getIPAddress());
        _connPort = new String (new StringBuffer().append(connection.getPort()).append("").toString());

        if(connection.getProtocolSelected() == 0)
        {
            _connProtocol = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_MODBUS"));
        }
        else if(connection.getProtocolSelected() == 1)
        {
            _connProtocol = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_TCP"));
        }
        else if(connection.getProtocolSelected() == 2)
        {
            _connProtocol = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_UDP"));
        }

        if(connection.getTCPConnectionType() == 0)
        {
            _connTCPConn = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_CLIENT"));
        }
        else if(connection.getTCPConnectionType() == 1)
        {
            _connTCPConn = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SERVER"));
        }
        else if(connection.getTCPConnectionType() == 2)
        {
            _connTCPConn = new String (PilzResourceManager.instance().getResourceString("CONNECTION_TEXT_SINGLE"));
        }
        _connModbusUnitID = new String (new StringBuffer().append(connection.getModbusUnit()).append("").toString());
        _connTimeout = new String (new StringBuffer().append(connection.getTimeout()).append("").toString());
        _connSwapBytes = new String(new StringBuffer().append(connection.getByteSwapping()).append("").toString());
        _connEnableTCPKeepAliveInterval = new String (new StringBuffer().append(connection.getEnableTCPKeepAlive()).append("").toString());
        if(connection.getRemoteAddressRange() == 1)
        {
            _connRemote = new String(PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else if(connection.getRemoteAddressRange() == 0)
        {
            _connRemote = new String(PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }

        // The data-exchange rows depend on the current job from _job. For an active job, lengths
        // and PSS source and destination addresses are filled. For a passive job, every one of
        // these fields becomes an empty string, so those rows print blank.
        if(_job.getIntiationType()==true){
            _connReceiveDestLength = new String (new StringBuffer().append(connection.getReceiveLength()).append("").toString());
            _connSendSrcLength = new String (new StringBuffer().append(connection.getSendLength()).append("").toString());

            _connSendSrc = new String (connection.getPSSSendSource());
            _connReceiveDest = new String (connection.getPSSReceiveDestination());


            _connSendRemoteDest = new String (connection.getPSSSendDestination());   //remote send destination
            _connReceiveSrc = new String (connection.getPSSReceiveSource());   //remote receive source


            // For TCP (1) or UDP (2), the remote send destination and remote receive source are
            // blanked again. Only Modbus connections keep them on an active job.
            if((connection.getProtocolSelected()==1)||(connection.getProtocolSelected()==2)){
                _connSendRemoteDest = new String ("");   //remote send destination
                _connReceiveSrc = new String ("");   //remote receive source
            }
        }
        else{
            _connReceiveDestLength = new String ("");
            _connSendSrcLength = new String ("");

            _connSendSrc = new String ("");
            _connReceiveDest = new String ("");


            _connSendRemoteDest = new String ("");   //remote send destination
            _connReceiveSrc = new String ("");   //remote receive source
        }
    }


    /**
     * Turns one job into display strings. Initiation true prints as active and false as passive;
     * parameter linkage true prints as static and false as dynamic. Field bus master and scan
     * activation print as localized true/false text.
     */
    private void getJobInfo(Job job)
    {
        _jobName = new String(job.getJobName().toString());
        _jobNumber = new String(Integer.toString(job.getJobNumber()));


        if(job.getIntiationType() == true)
        {
            _jobInitType = new String(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_INITIATION_ACTIVE"));
        }
        else
        {
            _jobInitType = new String(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_INITIATION_PASSIVE"));
        }

        if(job.getParameterLinkage() == true)
        {
            _jobParamLink = new String(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LINKAGE_STATIC"));
        }
        else
        {
            _jobParamLink = new String(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LINKAGE_DYNAMIC"));
        }

        _jobComment = new String(job.getJobComment());

        // Priority 0 prints as low. Any other value prints as high.
        if(job.getPriority() == 0)
        {
            _jobPriority = new String(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_PRIORITY_LOW"));
        }
        else
        {
            _jobPriority = new String(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_PRIORITY_HIGH"));
        }
        if(job.getFieldBusMaster() == true)
        {
            _jobFieldBusMaster = new String (PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else
        {
            _jobFieldBusMaster = new String (PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }
        if(job.getActivateScan() == true)
        {
            _jobEnable = new String (PilzResourceManager.instance().getResourceString("PRINTING_TRUE"));
        }
        else
        {
            _jobEnable = new String (PilzResourceManager.instance().getResourceString("PRINTING_FALSE"));
        }

        _jobUpdateTime = new String(new StringBuffer().append(job.getUpdateTime()).append("").toString());
    }


    /**
     * Copies one EtherNet/IP connection into display fields. The originator-to-target rows take
     * their size, assembly and run/idle flag from the target-in getters, their data block from
     * getOutDataBlock and their start word from getInDataBlockOffset. The target-to-originator
     * rows use the target-out getters, getInDataBlock and getOutDataBlockOffset.
     */
    private void getEthIPConnectionInfo(EthernetIPConnection ethIPConnection)
    {
        _ethIPConnName = new String(ethIPConnection.getName());
        _ethIPConnTargetIPAddress = new String(ethIPConnection.getIPAddress());
        _ethIPConnTransportTrigger = new String(ethIPConnection.getTransportTrigger());
        _ethIPConnTimeoutMultiplier = new String(new StringBuffer().append(ethIPConnection.getTimeOutMultiplier()).append("").toString());
        _ethIPConnConfigConnInstance = new String(new StringBuffer().append(ethIPConnection.getTargetConfigAssembly()).append("").toString());
        _ethIPConnConfigData = new String(ethIPConnection.getConfigData());
        _OTEthIPConnType = new String(ethIPConnection.getOTConnectionType());
        _OTEthIPConnDataSize = new String(new StringBuffer().append(ethIPConnection.getTargetInDataSize()).append("").toString());
        _OTEthIPConnPacketRate = new String(new StringBuffer().append(ethIPConnection.getOTDataRate()).append("").toString());
        _OTEthIPConnProdInhibitTimeout = new String(new StringBuffer().append(ethIPConnection.getOTInhibitInterval()).append("").toString());
        _OTEthIPConnAssemblyObject = new String(new StringBuffer().append(ethIPConnection.getTargetInAssembly()).append("").toString());
        _OTEthIPConnDataBlock = new String(new StringBuffer().append(ethIPConnection.getOutDataBlock()).append("").toString());
        _OTEthIPConnDataWord = new String(new StringBuffer().append(ethIPConnection.getInDataBlockOffset()).append("").toString());
        _OTEthIPConnPriority = new String(new StringBuffer().append(ethIPConnection.getOTPriority()).append("").toString());
        _OTEthIPConnRunIdleHeader = new String(new StringBuffer().append(ethIPConnection.getTargetInRunIdleHeader()).append("").toString());

        _TOEthIPConnType = new String(ethIPConnection.getTOConnectionType());
        _TOEthIPConnDataSize = new String(new StringBuffer().append(ethIPConnection.getTargetOutDataSize()).append("").toString());
        _TOEthIPConnPacketRate = new String(new StringBuffer().append(ethIPConnection.getTODataRate()).append("").toString());
        _TOEthIPConnProbInhibitTimeout = new String(new StringBuffer().append(ethIPConnection.getTOInhibitInterval()).append("").toString());
        _TOEthIPConnAssemblyObject = new String(new StringBuffer().append(ethIPConnection.getTargetOutAssembly()).append("").toString());
        _TOEthIPConnDataBlock = new String(new StringBuffer().append(ethIPConnection.getInDataBlock()).append("").toString());
        _TOEthIPConnDataWord = new String(new StringBuffer().append(ethIPConnection.getOutDataBlockOffset()).append("").toString());
        _TOEthIPConnPriority = new String(new StringBuffer().append(ethIPConnection.getTOPriority()).append("").toString());
    }

    /**
     * Static access to the project name from the most recent getProjectData call on any instance.
     * It returns null if no report has been built yet.
     */
    public static String getProjectName()
    {
        return _name;
    }
}
