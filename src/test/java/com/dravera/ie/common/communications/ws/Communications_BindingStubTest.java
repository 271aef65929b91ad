/*
 * Runs the Axis client stub and CommsController against PssCardStandIn, a SimpleAxisServer started
 * once for the whole class on a system-chosen port. Each test reaches the card through port().
 * downloadProject builds a one-job project, marshals it to a temp file and downloads it through
 * the CommsController singleton, which is pointed at the same endpoint. The status and upload
 * tests then read back what that download left on the card.
 */
package com.dravera.ie.common.communications.ws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPInfo;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.model.project.ProtocolInfo;
import com.dravera.ie.stubs.card.PssCardStandIn;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The card's client stub and CommsController against the card stand-in on 127.0.0.1. */
public class Communications_BindingStubTest {

    private static SimpleAxisServer _card;

    private static String _endpoint;

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    @BeforeClass
    public static void startCard() throws Exception {
        _card = PssCardStandIn.start(0);
        // The endpoint is built from the port the socket actually bound, because port 0 was
        // requested.
        _endpoint = "http://127.0.0.1:" + _card.getServerSocket().getLocalPort();
    }

    @AfterClass
    public static void stopCard() {
        _card.stop();
    }

    private static Communications_Port port() throws Exception {
        // Each call builds a fresh stub bound to the card's endpoint, not to the locator's default
        // address.
        return new Communications_ServiceLocator().getCommunications(new URL(_endpoint));
    }

    /** Downloads a project of job 7 (a Modbus client and a TCP server connection) as the program does. */
    private File downloadProject() throws Exception {
        Job job = new Job();
        job.setJobNumber(7);
        job.setJobName("Press");
        Connection client = new Connection();
        client.setConnectionNumber(1);
        client.setIPAddress("192.168.0.20");
        client.setPort(502);
        job.addConnection(client);
        Connection server = new Connection();
        server.setConnectionNumber(2);
        server.setProtocolSelected(1);
        server.setTCPConnectionType(1);
        server.setPort(5000);
        job.addConnection(server);
        ProjectInfo info = new ProjectInfo();
        info.setName("Line 1");
        info.addJob(job);
        Project project = new Project();
        project.setProjectInfo(info);
        ProtocolInfo protocol = new ProtocolInfo();
        protocol.setEthernetIPInfo(new EthernetIPInfo());
        project.setProtocolInfo(protocol);
        File file = _folder.newFile("project.xml");
        FileWriter writer = new FileWriter(file);
        project.marshal(writer);
        writer.close();

        CommsController comms = CommsController.getInstance();
        comms.setIPAddress(_endpoint);
        // The checksum passed here is computed locally from the written file.
        // statusFollowsDownloadedProject expects the card to report this same checksum.
        comms.downloadProjectImplicitly(comms.getLocalCheckSum(file), file);
        return file;
    }

    @Test
    public void firmwareVersionIsOneTheProgramAccepts() throws Exception {
        // read as MainFrame.isValidFirmwareVersion reads it
        String version = port().getFirmwareVersions().getFirmwareVersions()[2];
        // The version must have at least 14 characters, or substring throws. Characters 8 to 13,
        // with dots and whitespace removed, must parse to at least 105. For example, "01.0.5"
        // becomes "0105", which is 105.
        assertTrue(Integer.parseInt(version.substring(8, 14).replace('.', ' ').replaceAll("\\s", "")) >= 105);
    }

    @Test
    public void statusFollowsDownloadedProject() throws Exception {
        File file = downloadProject();
        JobAndConnectionStatus status = port().getJobAndConnectionStatus();

        assertEquals(CommsController.getInstance().getLocalCheckSum(file), status.getProjectCheckSum());
        // The card reports one job, and its two connections in the order they were added: index 0
        // is the client with the partner address and port, index 1 is the server with its own
        // port.
        assertEquals(1, status.getStatusList().length);
        assertEquals(7, status.getStatusList()[0].getJobStatus().getJobNumber());
        ConnectionStatus[] connections = status.getStatusList()[0].getConnectionStatus();
        assertEquals(2, connections.length);
        assertEquals("192.168.0.20", connections[0].getConnectedIpAddress());
        assertEquals(502, connections[0].getPartnerPort());
        assertEquals(5000, connections[1].getOwnPort());
    }

    @Test
    public void uploadGivesBackDownloadedProject() throws Exception {
        File file = downloadProject();
        File uploaded = _folder.newFile("upload.xml");
        // The upload is written to the location held by the NetworkController singleton, so that
        // location is first set to a fresh temp file.
        NetworkController.getSingletonInstance().setFileLocation(uploaded.getPath());
        CommsController.getInstance().uploadProject();

        // The bytes are compared raw, so the card must return the project file exactly as it was
        // downloaded.
        assertArrayEquals(CommsController.getBytesFromFile(file), CommsController.getBytesFromFile(uploaded));
    }
}
