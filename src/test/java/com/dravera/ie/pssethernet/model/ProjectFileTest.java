/*
 * Writes project models to files with their Castor marshal methods and reads them back with
 * unmarshal. It checks that a current project with every section filled comes back unchanged, that
 * a file in the version 1.0.0 model is refused by the current model but readable with the old one,
 * and that other files are refused. Each test gets its own temporary folder through @Rule.
 */
package com.dravera.ie.pssethernet.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dravera.ie.pssethernet.model.project.*;

/** Project files as MainFrame saves and opens them (Project.marshal / Project.unmarshal). */
public class ProjectFileTest {

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    private File save(Object project, String name) throws Exception {
        File file = _folder.newFile(name);
        FileWriter fileWriter = new FileWriter(file);
        // The current and the version 1.0.0 Project are separate types, each with its own marshal
        // method, so the object is cast to whichever one it is. Any other type fails the cast.
        if (project instanceof Project) {
            ((Project) project).marshal(fileWriter);
        } else {
            ((com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project) project).marshal(fileWriter);
        }
        // Closing flushes the writer. Without it, unmarshal could read a truncated file.
        fileWriter.close();
        return file;
    }

    /**
     * Marshalling to a string gives a form that can be compared without depending on how the model
     * classes define equality.
     */
    private static String xml(Project project) throws Exception {
        StringWriter out = new StringWriter();
        project.marshal(out);
        return out.toString();
    }

    /**
     * Fills every part of a project: project info with a DNS server, MAC, a job and a connection,
     * an EtherNet/IP connection, and protocol info with Modbus, TCP, UDP and EtherNet/IP sections.
     * This makes the round trip cover each section.
     */
    private static Project project() {
        Project project = new Project();
        ProjectInfo info = new ProjectInfo();
        info.setName("Line 1");
        info.setVersion("1.1.0");
        info.setIPAddress("192.168.0.10");
        info.addDNSServer("192.168.0.1");
        MacInfo mac = new MacInfo();
        mac.setMACAddress("00:11:22:33:44:55");
        info.setMacInfo(mac);
        Job job = new Job();
        job.setJobNumber(1);
        job.setJobName("Job 1");
        job.setUpdateTime(2.5f);
        Connection connection = new Connection();
        connection.setConnectionName("Press");
        connection.setIPAddress("192.168.0.20");
        connection.setPSSSendSource("M10.0");
        connection.setSendLength(4);
        connection.setEnableTCPKeepAlive(true);
        job.addConnection(connection);
        info.addJob(job);
        EthernetIPConnection ethIP = new EthernetIPConnection();
        ethIP.setName("Drive");
        ethIP.setTargetInAssembly(101);
        ethIP.setOTInhibitInterval("10");
        info.addEthernetIPConnection(ethIP);
        project.setProjectInfo(info);

        ProtocolInfo protocol = new ProtocolInfo();
        ModbusInfo modbus = new ModbusInfo();
        MappedAddresses mapped = new MappedAddresses();
        mapped.setPSSAddress("M20.0");
        mapped.setModbusAddress("400001");
        mapped.setLength(8);
        // Inserted at index 0 and read back with getMappedAddresses(0).
        modbus.addMappedAddresses(0, mapped);
        protocol.setModbusInfo(modbus);
        TCPInfo tcp = new TCPInfo();
        tcp.setKeepAliveTime(7200000);
        protocol.setTCPInfo(tcp);
        protocol.setUDPInfo(new UDPInfo());
        EthernetIPInfo ethIPInfo = new EthernetIPInfo();
        OriginatorDataBlocks originator = new OriginatorDataBlocks();
        originator.setFirstDBDataIN("DB1");
        ethIPInfo.setOriginatorDataBlocks(originator);
        ethIPInfo.setTargetDataBlocks(new TargetDataBlocks());
        NetworkToPSSMapping mapping = new NetworkToPSSMapping();
        mapping.setPSSAddress("M30.0");
        mapping.setRemoveRunIdleHeader(true);
        ethIPInfo.addNetworkToPSSMapping(mapping);
        protocol.setEthernetIPInfo(ethIPInfo);
        project.setProtocolInfo(protocol);
        return project;
    }

    @Test
    public void savedProjectOpensUnchanged() throws Exception {
        Project project = project();
        // unmarshal returns an Object, so it is cast back to the current Project.
        Project opened = (Project) Project.unmarshal(new FileReader(save(project, "p.eth")));

        // Equal XML before and after shows nothing was lost in the file. The three asserts then
        // read values from nested parts directly.
        assertEquals(xml(project), xml(opened));
        assertEquals("M10.0", opened.getProjectInfo().getJob(0).getConnection(0).getPSSSendSource());
        assertEquals("400001", opened.getProtocolInfo().getModbusInfo().getMappedAddresses(0).getModbusAddress());
        assertEquals("Drive", opened.getProjectInfo().getEthernetIPConnection(0).getName());
    }

    @Test
    public void version1_0_0FileIsConvertedNotOpened() throws Exception {
        com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project old = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project();
        old.setProjectInfo(new com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProjectInfo());
        // The old project holds one job with one connection, so reading it back can confirm the
        // content survives.
        com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job job = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job();
        job.setJobName("Job 1");
        job.addConnection(0, new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Connection());
        old.getProjectInfo().addJob(0, job);
        old.setProtocolInfo(new com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfo());
        old.getProtocolInfo().setTCPInfo(new com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo());
        File file = save(old, "old.eth");

        try {
            Project.unmarshal(new FileReader(file));
            fail("a version 1.0.0 file opened as a current project");
        } catch (MarshalException expected) {
            // MainFrame.openProject then calls convertProjectToCurrentVersion
        }
        // Castor's generic Unmarshaller, given the old Project class, reads the same file, and the
        // job name and connection count come back intact.
        old = (com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project) Unmarshaller.unmarshal(
                com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project.class, new FileReader(file));
        assertEquals("Job 1", old.getProjectInfo().getJob(0).getJobName());
        assertEquals(1, old.getProjectInfo().getJob(0).getConnectionCount());
    }

    @Test
    public void otherFilesAreRefused() throws Exception {
        File text = _folder.newFile("notes.eth");
        FileWriter writer = new FileWriter(text);
        writer.write("not a project");
        writer.close();
        File prefs = _folder.newFile("prefs.eth");
        writer = new FileWriter(prefs);
        // Well-formed XML with a different root element must be refused just like plain text.
        writer.write("<?xml version=\"1.0\"?><preferences appWidth=\"600\"><language>English</language></preferences>");
        writer.close();

        // Each file must throw MarshalException. Any other exception escapes and fails the test.
        for (File file : new File[] { text, prefs }) {
            try {
                Project.unmarshal(new FileReader(file));
                fail(file.getName() + " opened as a project");
            } catch (MarshalException expected) {
                // refused
            }
        }
    }
}
