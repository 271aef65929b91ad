/*
 * Stand-in for the PSS Ethernet card, a device these machines do not have: the
 * SOAP service of its firmware (Communications_Port, rpc/encoded, namespace
 * urn:Communications, endpoint http://<ip>:<port> with no path) and the DIME
 * attachment transfers of CommsController, served with Axis 1.4 on 127.0.0.1
 * only (deployment: PssCardStandIn.wsdd). It keeps the project, driver and
 * firmware files downloaded to it in memory, answers from the project it holds
 * and keeps the card's log. No PSS and no partner stations are behind it, so
 * its connections are never established and carry no data.
 *
 * java -cp <classes>:<dependencies> com.dravera.ie.stubs.card.PssCardStandIn [port]
 */
package com.dravera.ie.stubs.card;

import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.communications.ws.ConnectionStatus;
import com.dravera.ie.common.communications.ws.ErrorList;
import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.common.communications.ws.EthHardware;
import com.dravera.ie.common.communications.ws.FirmwareVersions;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.communications.ws.JobStatus;
import com.dravera.ie.common.communications.ws.Status;
import com.dravera.ie.common.communications.ws.UploadEIPLogFileInfo;
import com.dravera.ie.common.communications.ws.UploadErrorStackFileInfo;
import com.dravera.ie.common.communications.ws.UploadGeneralLogFileInfo;
import com.dravera.ie.common.communications.ws.UploadProjectInfo;
import com.dravera.ie.common.util.CRC;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.attachments.Attachments;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class PssCardStandIn {

    /** The port the program talks to by default. */
    public static final int DEFAULT_PORT = 18080;

    /** The card's firmware versions; the program checks the digits at 8 to 13 of the third. */
    private static final String[] FIRMWARE_VERSIONS = { "Boot     1.0.0", "System   1.0.2", "Firmware 1.0.5" };

    private static final String HARDWARE_VERSION = "1.2";

    /** The TCP port an EtherNet/IP scanner opens its connections to. */
    private static final int ETHERNET_IP_PORT = 44818;

    /** Protocol number of EtherNet/IP in the status (Modbus 0, raw TCP 1, UDP 2). */
    private static final int ETHERNET_IP_PROTOCOL = 3;

    /** EtherNet/IP connection state "waiting for connection ID" (non-existent is 0). */
    private static final int ETHERNET_IP_WAITING = 2;

    /** Error list numbers of the card (ErrorListHashMap) the checks of a downloaded project give. */
    private static final int ERROR_PARAMETER = 25826, ERROR_PORT_IN_USE = 25827;

    /** Error stack numbers of the card's events, each with one parameter. */
    private static final int STACK_CRC_MISMATCH = 1, STACK_PROJECT_ERRORS = 2, STACK_RESET = 3;

    /** Words of an error stack entry: time (s, ms), 3 reserved, number, parameter count, parameters. */
    private static final int STACK_ENTRY_WORDS = 24;

    /** The project file as downloaded (null: none) and as read (null: none or unreadable). */
    private byte[] _project;

    private Project _model;

    /** The CRC announced for the next project, the name announced for the next file. */
    private int _announcedCrc;

    private String _announcedFile;

    /** The driver, firmware and executable files downloaded, by name. */
    private final Map<String, byte[]> _files = new TreeMap<String, byte[]>();

    private boolean _locked;

    /** Per job and connection: time of the last exchange, current, least and greatest response time (ms). */
    private final Map<String, long[]> _responseTimes = new HashMap<String, long[]>();

    private final List<Event> _log = new ArrayList<Event>();

    /** Error stack entries already read out. */
    private int _stackRead;

    /** An entry of the card's log; number 0 does not go on the error stack. */
    private static class Event {
        final long time = System.currentTimeMillis();
        int number, parameter;
        boolean ethernetIP;
        String text;
    }

    /**
     * The answer is the address of the PC that locked the card, or "" when the
     * caller may go on. Every caller of the stand-in is on this PC (loopback).
     */
    public synchronized String checkConnection() {
        return "";
    }

    public synchronized boolean lockConnection() {
        _locked = true;
        log(0, 0, false, "Connection locked");
        return true;
    }

    public synchronized boolean unlockConnection() {
        boolean wasLocked = _locked;
        _locked = false;
        log(0, 0, false, "Connection unlocked");
        return wasLocked;
    }

    public FirmwareVersions getFirmwareVersions() {
        FirmwareVersions versions = new FirmwareVersions();
        versions.setFirmwareVersions(FIRMWARE_VERSIONS);
        return versions;
    }

    public EthHardware getEthhardware() {
        EthHardware hardware = new EthHardware();
        hardware.setEthHardwareVersion(HARDWARE_VERSION);
        return hardware;
    }

    public synchronized int getCheckSum() {
        return (_project == null) ? 0 : CRC.calculatePSSEthernetCrc(_project, _project.length, 0);
    }

    /** Announces the CRC of the project whose file follows as attachment. */
    public synchronized void downloadProject(int projectcrc) {
        _announcedCrc = projectcrc;
    }

    /** Takes on the project file if it has the announced CRC, and starts it. */
    public synchronized String downloadProject(DataHandler source) throws IOException {
        byte[] bytes = source.getInputStream().readAllBytes();
        int crc = CRC.calculatePSSEthernetCrc(bytes, bytes.length, 0);
        if (crc != _announcedCrc) {
            log(STACK_CRC_MISMATCH, crc, false, "Project refused: CRC " + crc + " is not the announced " + _announcedCrc);
        } else {
            _project = bytes;
            log(0, crc, false, "Project received: " + bytes.length + " bytes, CRC " + crc);
            startProject();
        }
        return String.valueOf(crc);
    }

    /*
     * Each of these comes twice: with the file name, then with the file as
     * attachment. Axis would also convert the name for a DataHandler parameter
     * of a second method of the same name, so one method takes both.
     */
    public synchronized String downloadDriver(Object nameOrFile) throws IOException {
        return receive("Driver", nameOrFile);
    }

    public synchronized String downloadFirmware(Object nameOrFile) throws IOException {
        return receive("Firmware", nameOrFile);
    }

    public synchronized String downloadAndExecute(Object nameOrFile) throws IOException {
        return receive("File to execute", nameOrFile);
    }

    private String receive(String kind, Object nameOrFile) throws IOException {
        if (!(nameOrFile instanceof DataHandler)) {
            _announcedFile = (String) nameOrFile;
            return null;
        }
        byte[] bytes = ((DataHandler) nameOrFile).getInputStream().readAllBytes();
        _files.put(_announcedFile, bytes);
        log(0, bytes.length, false, kind + " " + _announcedFile + " received: " + bytes.length + " bytes");
        return _announcedFile;
    }

    /** Restarts the card: releases the lock, clears the response times, starts the project again. */
    public synchronized void resetCard() {
        _locked = false;
        _responseTimes.clear();
        log(STACK_RESET, getCheckSum(), false, "Card reset");
        if (_project != null) {
            startProject();
        }
    }

    public synchronized int refreshRttMessure() {
        _responseTimes.clear();
        log(0, 0, false, "Response times reset");
        return 0;
    }

    /** Reads the held project, checks it and opens its EtherNet/IP connections. */
    private void startProject() {
        _responseTimes.clear();
        try {
            _model = (Project) Project.unmarshal(new InputStreamReader(new ByteArrayInputStream(_project), StandardCharsets.UTF_8));
        } catch (Exception e) {
            _model = null;
        }
        int errors = check().size();
        if (errors > 0) {
            log(STACK_PROJECT_ERRORS, errors, false, "Errors in the project: " + errors);
        }
        for (EthernetIPConnection connection : ethernetIPConnections()) {
            log(0, connection.getEthernetIPConnectionNumber(), true, "EtherNet/IP connection " + connection.getEthernetIPConnectionNumber()
                    + " (" + connection.getName() + ") to " + connection.getIPAddress() + ": waiting for connection ID");
        }
    }

    /** The errors of the held project: unreadable or a job without connections, a port two servers listen on. */
    private List<ErrorList> check() {
        List<ErrorList> errors = new ArrayList<ErrorList>();
        if (_model == null) {
            errors.add(error(0, 0, ERROR_PARAMETER));
            return errors;
        }
        Set<String> serverPorts = new HashSet<String>();
        for (Job job : jobs()) {
            if (job.getConnectionCount() == 0) {
                errors.add(error(job.getJobNumber(), 0, ERROR_PARAMETER));
            }
            for (Connection connection : job.getConnection()) {
                if (connection.getTCPConnectionType() != 0
                        && !serverPorts.add(((connection.getProtocolSelected() == 2) ? "UDP " : "TCP ") + connection.getPort())) {
                    errors.add(error(job.getJobNumber(), connection.getConnectionNumber(), ERROR_PORT_IN_USE));
                }
            }
        }
        return errors;
    }

    private static ErrorList error(int jobNumber, int connectionNumber, int errorNumber) {
        ErrorList error = new ErrorList();
        error.setJobNumber(jobNumber);
        error.setConnNumber(connectionNumber);
        error.setErrorNumber(errorNumber);
        return error;
    }

    public synchronized ErrorListInfo getErrorListInfo() {
        ErrorListInfo info = new ErrorListInfo();
        info.setCheckSum(getCheckSum());
        List<ErrorList> errors = check();
        if (_project != null && !errors.isEmpty()) {
            info.setErrorList(errors.toArray(new ErrorList[0]));
        }
        return info;
    }

    /** One status per job, and one for the EtherNet/IP connections under the next free job number. */
    public synchronized JobAndConnectionStatus getJobAndConnectionStatus() {
        List<Status> statusList = new ArrayList<Status>();
        for (Job job : jobs()) {
            Connection[] connections = job.getConnection();
            ConnectionStatus[] states = new ConnectionStatus[connections.length];
            for (int i = 0; i < connections.length; i++) {
                boolean server = connections[i].getTCPConnectionType() != 0;
                states[i] = connectionStatus(job.getJobNumber(), connections[i].getConnectionNumber(), connections[i].getProtocolSelected(),
                        connections[i].getIPAddress(), server ? connections[i].getPort() : 0, server ? 0 : connections[i].getPort());
            }
            statusList.add(status(job.getJobNumber(), states));
        }
        EthernetIPConnection[] ethernetIP = ethernetIPConnections();
        if (ethernetIP.length > 0) {
            ConnectionStatus[] states = new ConnectionStatus[ethernetIP.length];
            for (int i = 0; i < ethernetIP.length; i++) {
                states[i] = connectionStatus(_model.getProjectInfo().getNextAvailableJobNo(), ethernetIP[i].getEthernetIPConnectionNumber(),
                        ETHERNET_IP_PROTOCOL, ethernetIP[i].getIPAddress(), 0, ETHERNET_IP_PORT);
            }
            statusList.add(status(_model.getProjectInfo().getNextAvailableJobNo(), states));
        }
        JobAndConnectionStatus status = new JobAndConnectionStatus();
        status.setProjectCheckSum(getCheckSum());
        status.setStatusList(statusList.toArray(new Status[0]));
        return status;
    }

    private static Status status(int jobNumber, ConnectionStatus[] states) {
        JobStatus jobStatus = new JobStatus();
        jobStatus.setJobNumber(jobNumber);
        jobStatus.setNoOfConnections(states.length);
        Status status = new Status();
        status.setJobStatus(jobStatus);
        status.setConnectionStatus(states);
        return status;
    }

    /** The instance of a connection carries its number, as the program reads it. */
    private static ConnectionStatus connectionStatus(int jobNumber, int number, int protocol, String ipAddress, int ownPort, int partnerPort) {
        ConnectionStatus state = new ConnectionStatus();
        state.setJobNo(jobNumber);
        state.setConnectionNo(number);
        state.setInstanceNo(number);
        state.setUsedProtocoll(protocol);
        state.setConnectedIpAddress((ipAddress == null) ? "" : ipAddress);
        state.setOwnPort(ownPort);
        state.setPartnerPort(partnerPort);
        return state;
    }

    private Job[] jobs() {
        return (_model == null) ? new Job[0] : _model.getProjectInfo().getJob();
    }

    private EthernetIPConnection[] ethernetIPConnections() {
        return (_model == null) ? new EthernetIPConnection[0] : _model.getProjectInfo().getEthernetIPConnection();
    }

    /** The only exchanges of the stand-in's jobs and connections are the program's queries: it times those. */
    private long[] measure(String key) {
        long now = System.currentTimeMillis();
        long[] times = _responseTimes.get(key);
        if (times == null) {
            _responseTimes.put(key, times = new long[] { now, 0, 0, 0 });
        } else {
            times[1] = now - times[0];
            times[0] = now;
            times[2] = (times[3] == 0) ? times[1] : Math.min(times[2], times[1]);
            times[3] = Math.max(times[3], times[1]);
        }
        return times;
    }

    /** The response times of a job of the held project, null for another job. */
    public synchronized JobRtt[] getJobRtt(int jobnumber) {
        for (Job job : jobs()) {
            if (job.getJobNumber() == jobnumber) {
                long[] times = measure("job " + jobnumber);
                JobRtt rtt = new JobRtt();
                rtt.setCurrentTime((int) times[1]);
                rtt.setMinTime((int) times[2]);
                rtt.setMaxTime((int) times[3]);
                return new JobRtt[] { rtt };
            }
        }
        return null;
    }

    /** The response times of a connection of the held project, null for another connection. */
    public synchronized ConnectionRtt[] getConnectionRtt(int connectionnumber) {
        for (Job job : jobs()) {
            for (Connection connection : job.getConnection()) {
                if (connection.getConnectionNumber() == connectionnumber) {
                    long[] times = measure("connection " + connectionnumber);
                    ConnectionRtt rtt = new ConnectionRtt();
                    rtt.setConnectionNumber(connectionnumber);
                    rtt.setConnectionInstance(connectionnumber);
                    rtt.setCurrentTime((int) times[1]);
                    rtt.setMinTime((int) times[2]);
                    rtt.setMaxTime((int) times[3]);
                    return new ConnectionRtt[] { rtt };
                }
            }
        }
        return null;
    }

    /** EtherNet/IP connection state, general and extended status of a connection of the held project. */
    public synchronized int[] getaddiConnectionDatas(int jobNumber, int connectionNumber, int connectioninstance) {
        int state = 0;
        for (EthernetIPConnection connection : ethernetIPConnections()) {
            if (jobNumber == _model.getProjectInfo().getNextAvailableJobNo() && connection.getEthernetIPConnectionNumber() == connectionNumber) {
                state = ETHERNET_IP_WAITING;
            }
        }
        return new int[] { state, 0, 0 };
    }

    /** The error stack entries logged since the last read. */
    public synchronized int[] getErrorStack() {
        List<Event> stack = new ArrayList<Event>();
        for (Event event : _log) {
            if (event.number != 0) {
                stack.add(event);
            }
        }
        int[] words = new int[(stack.size() - _stackRead) * STACK_ENTRY_WORDS];
        for (int i = _stackRead, at = 0; i < stack.size(); i++, at += STACK_ENTRY_WORDS) {
            Event event = stack.get(i);
            words[at] = (int) (event.time / 1000);
            words[at + 1] = (int) (event.time % 1000);
            words[at + 5] = event.number;
            words[at + 6] = 1;
            words[at + 7] = event.parameter;
        }
        _stackRead = stack.size();
        return words;
    }

    /*
     * The uploads answer with an (empty) info and the file as DIME attachment.
     * CommsController's call, which expects the attachment in place of the info
     * (the WSDD gives the infos the type names the calls use), fails on the info
     * and then takes the attachment from the answer.
     */
    public synchronized UploadProjectInfo uploadProject() {
        if (_project != null) {
            attach(_project, "text/xml");
        }
        return new UploadProjectInfo();
    }

    public synchronized UploadGeneralLogFileInfo uploadGeneralLogFile() {
        attach(logText(false, false), "text/plain");
        return new UploadGeneralLogFileInfo();
    }

    public synchronized UploadEIPLogFileInfo uploadEIPLogFile() {
        attach(logText(true, false), "text/plain");
        return new UploadEIPLogFileInfo();
    }

    public synchronized UploadErrorStackFileInfo uploadErrorStackFile() {
        attach(logText(false, true), "text/plain");
        return new UploadErrorStackFileInfo();
    }

    private static void attach(byte[] bytes, String type) {
        Message response = MessageContext.getCurrentContext().getResponseMessage();
        response.addAttachmentPart(response.createAttachmentPart(new DataHandler(new ByteArrayDataSource(bytes, type))));
        response.getAttachmentsImpl().setSendType(Attachments.SEND_TYPE_DIME);
    }

    private void log(int number, int parameter, boolean ethernetIP, String text) {
        Event event = new Event();
        event.number = number;
        event.parameter = parameter;
        event.ethernetIP = ethernetIP;
        event.text = text;
        _log.add(event);
    }

    /** The log as text: all of it, its EtherNet/IP lines, or its error stack entries. */
    private byte[] logText(boolean ethernetIPOnly, boolean stackOnly) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder text = new StringBuilder();
        for (Event event : _log) {
            if ((!ethernetIPOnly || event.ethernetIP) && (!stackOnly || event.number != 0)) {
                text.append(format.format(new Date(event.time))).append("  ");
                if (stackOnly) {
                    text.append(event.number).append(' ').append(event.parameter).append("  ");
                }
                text.append(event.text).append('\n');
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Serves the card on 127.0.0.1 at the given port (0: a free one) until stopped. */
    public static SimpleAxisServer start(int port) throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new FileProvider(PssCardStandIn.class.getResourceAsStream("PssCardStandIn.wsdd")));
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        server.start(false);
        return server;
    }

    public static void main(String[] args) throws Exception {
        SimpleAxisServer server = start((args.length > 0) ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("PSS card stand-in at http://127.0.0.1:" + server.getServerSocket().getLocalPort());
    }
}
