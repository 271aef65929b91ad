package com.dravera.ie.pssethernet.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.common.communications.ws.Communications_Port;
import com.dravera.ie.common.communications.ws.Communications_ServiceLocator;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.app.MainFrameDriver;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.model.project.*;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.stubs.card.PssCardStandIn;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The online jobs of a project connected to and downloaded to the card stand-in on 127.0.0.1,
 * each run from MainFrame's handlers; the stand-in is the active connection of the Online Options.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineDataTest {

    /**
     * Holds the project file and the uploaded logs; JUnit removes it after the class.
     */
    @ClassRule
    public static TemporaryFolder _folder = new TemporaryFolder();

    private static SimpleAxisServer _card;

    private static Communications_Port _port;

    private static MainFrame _app;

    /**
     * Written in setup before the application starts and deleted in stopCard; its name depends on
     * the user.name property.
     */
    private static File _prefsFile = new File(System.getProperty("user.dir"), "Pilz_" + System.getProperty("user.name") + ".xml");

    /** A job with a raw TCP client connection and an EtherNet/IP scanner connection (DEMO mode allows no more). */
    private static Project project() {
        Connection connection = new Connection();
        connection.setConnectionNumber(1);
        connection.setConnectionName("Press");
        connection.setProtocolSelected(1);
        connection.setIPAddress("192.168.0.20");
        connection.setPort(5000);
        Job job = new Job();
        job.setJobNumber(1);
        job.setJobName("Job 1");
        job.addConnection(connection);
        EthernetIPConnection scanner = new EthernetIPConnection();
        scanner.setEthernetIPConnectionNumber(1);
        scanner.setName("Drive");
        scanner.setIPAddress("192.168.0.30");
        ProjectInfo info = new ProjectInfo();
        info.setName("Line 1");
        info.setIPAddress("127.0.0.1");
        info.addJob(job);
        info.addEthernetIPConnection(scanner);
        ProtocolInfo protocol = new ProtocolInfo();
        // All four protocol infos are set, each left empty.
        protocol.setModbusInfo(new ModbusInfo());
        protocol.setTCPInfo(new TCPInfo());
        protocol.setUDPInfo(new UDPInfo());
        protocol.setEthernetIPInfo(new EthernetIPInfo());
        Project project = new Project();
        project.setProjectInfo(info);
        project.setProtocolInfo(protocol);
        return project;
    }

    @BeforeClass
    public static void connectAndDownload() throws Exception {
        // Asking for port 0 lets the system pick a free port; the actual one is read from the
        // server socket.
        _card = PssCardStandIn.start(0);
        String port = String.valueOf(_card.getServerSocket().getLocalPort());
        _port = new Communications_ServiceLocator().getCommunications(new URL("http://127.0.0.1:" + port));
        Preferences prefs = new Preferences();
        prefs.setConnectionName1("Card");
        prefs.setConnectionIPAddress1("127.0.0.1");
        prefs.setConnectionPortNumber1(port);
        prefs.setActiveName("Card");
        prefs.setActiveIPAddress("127.0.0.1");
        prefs.setActivePortNumber(port);
        // With confirmation off, the only message box during the download is the completion one
        // accepted below.
        prefs.setConfirmDownload(false);
        FileWriter writer = new FileWriter(_prefsFile);
        prefs.marshal(writer);
        writer.close();
        File file = _folder.newFile("line.eth");
        writer = new FileWriter(file);
        project().marshal(writer);
        writer.close();
        _app = MainFrameDriver.start(file.getPath());

        MainFrameDriver.async(() -> _app.handleConnect());
        // Titles and button labels come from the resource strings, so the lookups follow the
        // application's language.
        MainFrameDriver.press(MainFrameDriver.waitForShell(text("IP_DIALOG_TITLE")), text("OK"));
        waitFor(() -> state("CONNECTED"));
        MainFrameDriver.async(() -> _app.handleDownload());
        MainFrameDriver.acceptMessageBox(); // download complete, after the card's check (20 s)
        // The download runs on a DownloadThread; setup continues only when none is alive any more.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof DownloadThread));
        MainFrameDriver.idle();
    }

    @AfterClass
    public static void stopCard() {
        _card.stop();
        _prefsFile.delete();
    }

    private static String text(String key) {
        return PilzResourceManager.instance().getResourceString(key);
    }

    private static boolean state(String name) {
        return PilzStateManager.getSoleInstance().getState(name).getState();
    }

    /** Waits for a condition; a download alone waits 20 s for the card to check the project. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is twice the driver timeout, polled every 100 ms; passing it fails with
        // "timed out".
        long end = System.currentTimeMillis() + 2 * MainFrameDriver.TIMEOUT;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    /** The texts of a shell's labels, text fields and table cells. */
    private static List<String> texts(final Shell shell) {
        // Texts are collected in find order and table cells row by row, at least one cell per row
        // even without columns; the tests index into this order, e.g. texts.get(1).
        return MainFrameDriver.syncCall(() -> {
            List<String> texts = new ArrayList<String>();
            for (Control control : MainFrameDriver.find(shell, Control.class)) {
                if (control instanceof Label || control instanceof Text) {
                    texts.add((control instanceof Label) ? ((Label) control).getText() : ((Text) control).getText());
                } else if (control instanceof Table) {
                    for (TableItem item : ((Table) control).getItems()) {
                        for (int i = 0; i < Math.max(1, ((Table) control).getColumnCount()); i++) {
                            texts.add(item.getText(i));
                        }
                    }
                }
            }
            return texts;
        });
    }

    /** Clicks the first node of the given type in the online project tree, as the user does. */
    private static TableTreeInfo select(final int type) {
        return MainFrameDriver.syncCall(() -> {
            for (Tree tree : MainFrameDriver.find(_app.getShell(), Tree.class)) {
                // Only the tree holding the online jobs node is the online project tree; other
                // trees are skipped.
                if (item(tree.getItems(), data -> data == TableTreeController.getOnlineJobs()) != null) {
                    TreeItem item = item(tree.getItems(), data -> data instanceof TableTreeInfo && ((TableTreeInfo) data).getType() == type);
                    tree.setSelection(item);
                    Event event = new Event();
                    // The event carries the item because selection listeners read the clicked node
                    // from it.
                    event.item = item;
                    tree.notifyListeners(SWT.Selection, event);
                    // The node's data object is returned, so tests can wait on its getters as
                    // polling fills them in.
                    return (TableTreeInfo) item.getData();
                }
            }
            throw new AssertionError("no online project tree");
        });
    }

    /**
     * Depth-first search; each non-matching item gets an expand event before its children are
     * searched, so children filled in on expansion are found too.
     */
    private static TreeItem item(TreeItem[] items, Predicate<Object> match) {
        for (TreeItem item : items) {
            if (match.test(item.getData())) {
                return item;
            }
            Event expand = new Event();
            expand.item = item;
            item.getParent().notifyListeners(SWT.Expand, expand);
            TreeItem found = item(item.getItems(), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs a handler that opens a (non-modal) dialog, waits until its texts show what is expected, closes it with OK. */
    private static void view(Runnable handler, String titleKey, Predicate<List<String>> shows) throws Exception {
        MainFrameDriver.async(handler);
        Shell shell = MainFrameDriver.waitForShell(text(titleKey));
        // The dialog's values can arrive after it opens, so its texts are polled rather than read
        // once.
        waitFor(() -> shows.test(texts(shell)));
        MainFrameDriver.press(shell, text("OK"));
        MainFrameDriver.waitClosed(shell);
    }

    @Test
    public void a_viewFirmwareAndHardwareVersion() throws Exception {
        MainFrameDriver.async(() -> _app.handleViewFirmware());
        Shell shell = MainFrameDriver.waitForShell(text("MESSAGE_TITLE"));
        // Every firmware version the client reads must appear among the message dialog's texts.
        assertTrue(texts(shell).containsAll(Arrays.asList(_port.getFirmwareVersions().getFirmwareVersions())));
        MainFrameDriver.sync(() -> shell.close());

        MainFrameDriver.async(() -> _app.handleViewHardwareVersion());
        // acceptMessageBox returns the box's message, which must contain the hardware version
        // label followed by the version the client reads.
        assertTrue(MainFrameDriver.acceptMessageBox().contains(text("MESSAGE_HARDWARE_VERSION") + _port.getEthhardware().getEthHardwareVersion()));
    }

    @Test
    public void b_startDynamicDataDisplayShowsCardStatusInOnlineTree() throws Exception {
        MainFrameDriver.async(() -> _app.handleStartDynamicDataDisplay());
        // Both the state and polling must be on before the online tree nodes carry data.
        waitFor(() -> state("VIEWING_ONLINE_PROJECT") && NetworkController.getSingletonInstance().isPolling());
        Job job = TableTreeController.getLocalProject().getProjectInfo().getJob(0);
        TableTreeInfo onlineJob = select(6);
        TableTreeInfo onlineConnection = select(7);
        TableTreeInfo onlineScanner = select(17);
        // The connection and scanner nodes are filled in by polling, so the test waits for their
        // values before comparing.
        waitFor(() -> onlineConnection.getConnectedIPAddress() != null && onlineScanner.getUsedProtocol() != null);

        assertTrue(state("DYNAMIC_DATA_DISPLAY"));
        assertEquals(job.getJobNumber(), onlineJob.getJobNumber());
        assertEquals(job.getConnectionCount(), onlineJob.getNoofConnections());
        assertEquals(job.getConnection(0).getIPAddress(), onlineConnection.getConnectedIPAddress());
        assertEquals(job.getConnection(0).getPort(), onlineConnection.getPartnerPort());
        assertEquals(text("RAW_TREE_NODE"), onlineConnection.getUsedProtocol());
        assertEquals("192.168.0.30", onlineScanner.getConnectedIPAddress());
        assertEquals(text("ETHERNET_IP_TREE_NODE"), onlineScanner.getUsedProtocol());
    }

    @Test
    public void c_viewOnlineJobData() throws Exception {
        // The job node is selected first because the handler shows data for the selected node;
        // texts 1, 3 and 9 are checked for name, number and a positive whole number.
        select(6);
        // name, number, and current, least and greatest response time as the card measures them
        view(() -> _app.handleViewOnlineJobData(), "ONLINE_JOB_DATA",
            texts -> texts.get(1).equals("Job 1") && texts.get(3).equals("1") && texts.get(9).matches("[1-9][0-9]*"));
    }

    @Test
    public void d_viewOnlineConnectionDataAndApplyAsFilter() throws Exception {
        select(7);
        view(() -> _app.handleViewOnlineConnectionData(), "ONLINE_CONN_DATA",
            texts -> texts.containsAll(Arrays.asList("Press", "127.0.0.1", "192.168.0.20", "5000")));
        // The expected filter pairs the two IP addresses and the two TCP ports of the connection
        // data.
        view(() -> _app.handleApplyConnDataAsFilter(), "COPY_CAPTURE_FILTER_TO_CLIPBOARD", texts -> texts.contains(
            "(ip.addr eq 127.0.0.1 and ip.addr eq 192.168.0.20) and (tcp.port eq 0 and tcp.port eq 5000)"));
    }

    @Test
    public void e_viewOnlineEthernetIPConnectionData() throws Exception {
        select(17);
        view(() -> _app.handleViewOnlineEthIPConnectionData(), "ONLINE_ETHERNET_IP_CONN_DATA",
            texts -> texts.containsAll(Arrays.asList("Drive", "192.168.0.30", text("ONLINE_ETH_IP_CONN_PROPERTIES_2"))));
    }

    @Test
    public void f_resetResponseTimes() throws Exception {
        _port.getJobRtt(1);
        Thread.sleep(50);
        assertTrue(_port.getJobRtt(1)[0].getMaxTime() > 0);
        // The second task answers the reset question.
        MainFrameDriver.run(() -> _app.handleResetResponseTimes(), () -> MainFrameDriver.acceptMessageBox());
        waitFor(() -> _port.getJobRtt(1)[0].getMaxTime() == 0);
    }

    @Test
    public void g_stopDynamicDataDisplay() throws Exception {
        // Called synchronously because stopping opens no dialog.
        MainFrameDriver.sync(() -> _app.handleStopDynamicDataDisplay());
        assertFalse(state("DYNAMIC_DATA_DISPLAY"));
        assertFalse(NetworkController.getSingletonInstance().isPolling());
    }

    @Test
    public void h_viewAndStopErrorStack() throws Exception {
        // the question answered: the card puts its reset on its error stack
        MainFrameDriver.run(() -> _app.handleResetCard(), () -> MainFrameDriver.acceptMessageBox());
        MainFrameDriver.sync(() -> _app.handleViewErrorStack());
        assertTrue(state("VIEWING_ERROR_STACK"));
        // The expected entry is the ErrorStack bundle string for key "3" followed by a space and
        // the checksum the client reads.
        String entry = ResourceBundle.getBundle("ErrorStack").getString("3") + " " + _port.getCheckSum();
        // The entry is looked for among the main window's texts, where the error stack is shown.
        waitFor(() -> texts(_app.getShell()).contains(entry));

        MainFrameDriver.sync(() -> _app.handleStopErrorStack());
        assertFalse(state("VIEWING_ERROR_STACK"));
        assertFalse(NetworkController.getSingletonInstance().isViewingErrorStack());
    }

    /** Uploads a log file through the upload file dialog to the path typed into it. */
    private static String upload(Runnable handler, String name) throws Exception {
        // The typed path points into the temporary folder, so the upload is read back from there.
        File file = new File(_folder.getRoot(), name);
        MainFrameDriver.async(handler);
        Shell shell = MainFrameDriver.waitForShell(text("UPLOAD_FILE_DIALOG_TITLE"));
        MainFrameDriver.sync(() -> MainFrameDriver.find(shell, Text.class).get(0).setText(file.getPath()));
        MainFrameDriver.press(shell, text("OK"));
        MainFrameDriver.acceptMessageBox(); // upload complete
        MainFrameDriver.waitClosed(shell);
        // The uploaded file is read back as UTF-8 for the content checks.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void i_uploadLogFiles() throws Exception {
        assertTrue(upload(() -> _app.handleUploadGeneralLogFile(), "general.log").contains("Project received"));
        String ethernetIP = upload(() -> _app.handleUploadEthernetIPLogFile(), "eip.log");
        // The EtherNet/IP log must name connection 1 and must not contain the general log's line.
        assertTrue(ethernetIP.contains("EtherNet/IP connection 1 (Drive)") && !ethernetIP.contains("Project received"));
        // "Card reset" is there because the error-stack test reset the card earlier in the name
        // order.
        assertTrue(upload(() -> _app.handleUploadErrorStackLogFile(), "stack.txt").contains("Card reset"));
    }
}
