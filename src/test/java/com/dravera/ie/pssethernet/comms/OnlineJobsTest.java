/*
 * Drives the program's online menu handlers through their SWT dialogs against a card server, an
 * Axis SimpleAxisServer started by PssCardStandIn on a free localhost port, and checks the results
 * in the preferences, the state manager and the card's own log. The tests run in name order and
 * share static state. a_ makes the server the active connection, and the later tests rely on that.
 * d_ downloads the project that e_ and f_ read back. i_ stops the server, so j_ has to start a new
 * one. Handlers that open dialogs are launched with async so the test thread can find their shells
 * and press buttons, while sync and syncCall run widget access on the UI thread.
 */
package com.dravera.ie.pssethernet.comms;

import static com.dravera.ie.pssethernet.app.MainFrameDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.stubs.card.PssCardStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/** The online jobs run from the program's handlers against the card stand-in on 127.0.0.1. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineJobsTest {

    /**
     * Class-level folder, so the files written here (typed paths, the uploaded project, copies of
     * the log) last across all tests and are removed after the class.
     */
    @ClassRule
    public static TemporaryFolder _folder = new TemporaryFolder();

    private static MainFrame _app;

    private static SimpleAxisServer _card;

    private static String _port;

    @BeforeClass
    public static void startCardAndProgram() throws Exception {
        // Port 0 lets the operating system pick a free port. The real port is read back from the
        // server socket because the tests type it into the connection dialog and compare it with
        // the preferences.
        _card = PssCardStandIn.start(0);
        _port = String.valueOf(_card.getServerSocket().getLocalPort());
        // The program must be running with a project open before any handler is called. The
        // project is named "Online", which f_ later expects to read back from the card.
        _app = start();
        newProject("Online");
    }

    @AfterClass
    public static void stopCard() {
        // Stops whatever server _card holds at the end. After j_ that is the second server, since
        // i_ already stopped the first.
        _card.stop();
    }

    /** Types into the i-th visible editable Text of the shell. */
    private static void type(final Shell shell, final int i, final String value) {
        // Index i follows the order in which texts(shell) returns the editable fields, so it
        // depends on each dialog's layout; for example, 0 is the first field.
        final Text text = texts(shell).get(i);
        sync(() -> text.setText(value));
    }

    private static boolean connected() {
        // Reads the shared CONNECTED flag, which the connect and disconnect handlers update.
        return PilzStateManager.getSoleInstance().lookup("CONNECTED");
    }

    /** Runs a job's dialog: the file typed in, OK, the question and the report answered; the dialog closes. */
    private static void runFileDialog(Runnable handler, String title, File file) throws Exception {
        // The handler opens a modal dialog and would block until it closes, so it runs
        // asynchronously while this thread drives the dialog.
        async(handler);
        Shell shell = waitForShell(title);
        type(shell, 0, file.getPath());
        press(shell, "OK");
        acceptMessageBox(); // the question
        acceptMessageBox(); // the report of the job
        // Waiting for the close keeps the next job's dialog from being confused with this one when
        // jobs run back to back in g_.
        waitClosed(shell);
    }

    private static File file(String name, String content) throws Exception {
        File file = new File(_folder.getRoot(), name);
        // Written as US-ASCII so the byte count equals the character count, which g_ checks in the
        // card log; for example, "driver" is 6 bytes.
        Files.write(file.toPath(), content.getBytes("US-ASCII"));
        return file;
    }

    /** The card's log, uploaded as the program uploads it. */
    private static String cardLog() throws Exception {
        File log = _folder.newFile();
        // The upload writes to the file location held by NetworkController, so pointing it at a
        // new temporary file first makes each call read a fresh copy of the log.
        NetworkController.getSingletonInstance().setFileLocation(log.getPath());
        CommsController.getInstance().uploadGeneralLogFile();
        return new String(Files.readAllBytes(log.toPath()), "UTF-8");
    }

    /** The project file the download wrote and sent. */
    private static File downloaded() {
        // The download writes Project.xml into the user directory. d_ checksums this file and e_
        // compares the upload with it byte for byte.
        return new File(AppController.getInstance().getUserDir(), "Project.xml");
    }

    @Test
    public void a_onlineOptionsMakeTheCardTheActiveConnection() throws Exception {
        async(() -> _app.handleOnlineOptions());
        Shell options = waitForShell("Online Options");
        press(options, "Add...");
        Shell add = waitForShell("Add Online Connection");
        type(add, 0, "Stand-in");
        type(add, 1, "127.0.0.1");
        type(add, 2, _port);
        press(add, "OK");
        waitClosed(add);
        // The first Table in the options dialog lists the connections, and the selection event
        // makes the added row the one Set Active acts on.
        final Table table = find(options, Table.class).get(0);
        sync(() -> table.notifyListeners(SWT.Selection, new Event())); // the added row is selected
        press(options, "Set Active");
        press(options, "OK");
        waitClosed(options);

        // Both the stored preferences and the live NetworkController must now point at the
        // server's address and port.
        Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
        assertEquals("127.0.0.1", prefs.getConnectionIPAddress2()); // after the new project's own card
        assertEquals("127.0.0.1", prefs.getActiveIPAddress());
        assertEquals(_port, prefs.getActivePortNumber());
        assertEquals("127.0.0.1", NetworkController.getSingletonInstance().getIPAddress());
        assertEquals(_port, String.valueOf(NetworkController.getSingletonInstance().getPortNo()));
    }

    @Test
    public void b_scanFindsTheCardOnThePortSet() throws Exception {
        async(() -> _app.handleScanNetwork());
        final Shell shell = waitForShell("Scan Network");
        // The first field takes the address prefix to scan, here the first three octets of
        // localhost.
        type(shell, 0, "127.0.0");
        press(shell, "Scan");
        final Table table = find(shell, Table.class).get(0);
        // The Scan button is disabled while the scan runs. Polling every 500 ms until it is
        // enabled again, for at most 60 s, marks the end of the scan.
        long end = System.currentTimeMillis() + 60000;
        while (!syncCall(() -> button(shell, "Scan").isEnabled()) && System.currentTimeMillis() < end) {
            Thread.sleep(500);
        }
        List<String> found = syncCall(() -> {
            List<String> addresses = new ArrayList<String>();
            for (TableItem item : table.getItems()) {
                addresses.add(item.getText(1));
            }
            return addresses;
        });
        press(shell, "Cancel");
        assertEquals("[127.0.0.1]", found.toString());
    }

    @Test
    public void c_connectDialogConnectsAndDisconnectEnds() throws Exception {
        async(() -> _app.handleConnect());
        Shell shell = waitForShell("Connect");
        type(shell, 0, "127.0.0.1");
        press(shell, "OK");
        waitClosed(shell);
        // idle() lets the connection work finish on the UI thread before the flag is read.
        idle();
        assertTrue(connected());

        // Disconnect is called through sync, so the flag can be checked as soon as it returns.
        sync(() -> _app.handleDisConnect());
        assertFalse(connected());
    }

    @Test
    public void d_downloadPutsTheProjectOnTheCard() throws Exception {
        async(() -> _app.handleDownload());
        // The question is answered Yes. The report only comes after the card restarts, so
        // acceptMessageBox waits for it.
        press(waitForShell("PSSEthernet Configurator"), "Yes");
        assertEquals("The download is complete.", acceptMessageBox()); // after the card's restart (20 s)
        idle();
        CommsController comms = CommsController.getInstance();
        // The checksum the card reports for its project must equal the checksum computed locally
        // over the file the download sent.
        assertEquals(comms.getLocalCheckSum(downloaded()), comms.getjobAndConnectionStatus().getProjectCheckSum());
    }

    @Test
    public void e_uploadGivesBackTheDownloadedProject() throws Exception {
        File uploaded = new File(_folder.getRoot(), "uploaded.eth");
        // Relies on d_ having put the project on the card. The upload is saved to the path typed
        // into the dialog.
        runFileDialog(() -> _app.handleUploadProject(), "Upload Project", uploaded);
        assertArrayEquals(Files.readAllBytes(downloaded().toPath()), Files.readAllBytes(uploaded.toPath()));
    }

    @Test
    public void f_openHardwareProjectShowsTheCardsProject() throws Exception {
        async(() -> _app.handleOpenHardwareProject());
        // The hardware project is loaded in the background, so the test waits until the online
        // project is set before reading it.
        waitUntil(() -> MainController.getOnlineProject() != null);
        idle();
        assertEquals("Online", MainController.getOnlineProject().getProjectInfo().getName());
        assertTrue(PilzStateManager.getSoleInstance().lookup("VIEWING_ONLINE_PROJECT"));
    }

    @Test
    public void g_driverFirmwareAndFileToExecuteReachTheCard() throws Exception {
        runFileDialog(() -> _app.handleDownloadDriver(), "Download Driver", file("pss.drv", "driver"));
        // Firmware is sent as a zip. The card log must name the entry pss.fw with the 8 bytes of
        // "firmware", not the size of the zip.
        File zip = new File(_folder.getRoot(), "firmware.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("pss.fw"));
        out.write("firmware".getBytes("US-ASCII"));
        out.close();
        runFileDialog(() -> _app.handleDownloadFirmware(), "Download Firmware", zip);
        runFileDialog(() -> _app.handleDownloadAndExecute(), "Download and Execute", file("tool.exe", "program"));

        String log = cardLog();
        // The byte counts come from the contents written: "driver" is 6, "firmware" is 8 and
        // "program" is 7. The log is the failure message.
        assertTrue(log, log.contains("Driver pss.drv received: 6 bytes"));
        assertTrue(log, log.contains("Firmware pss.fw received: 8 bytes"));
        assertTrue(log, log.contains("File to execute tool.exe received: 7 bytes"));
    }

    @Test
    public void h_resetCardRestartsTheCard() throws Exception {
        // The message box the handler shows is accepted while the handler runs.
        run(() -> _app.handleResetCard(), () -> acceptMessageBox());
        // The reset shows up in the card log only some time after the handler returns, so the log
        // is fetched every 500 ms until it appears or TIMEOUT passes. The last fetch is kept for
        // the assertion message.
        long end = System.currentTimeMillis() + TIMEOUT;
        String log;
        while (!(log = cardLog()).contains("Card reset") && System.currentTimeMillis() < end) {
            Thread.sleep(500);
        }
        assertTrue(log, log.contains("Card reset"));
    }

    @Test
    public void i_cardThatIsNotThereGivesConnectionFailed() throws Exception {
        _card.stop(); // nothing on the port now
        async(() -> _app.handleConnect());
        Shell shell = waitForShell("Connect");
        type(shell, 0, "127.0.0.1");
        press(shell, "OK");
        // cancelMessageBox returns the text of the box it closes, which must be the resource
        // string for a failed connection.
        assertEquals(PilzResourceManager.instance().getResourceString("CONNECTION_FAILED_MESSAGE"), cancelMessageBox());
        idle();
        assertFalse(connected());
        // After a failed connect the Connect dialog stays open, so the test cancels it and waits
        // for it to close.
        assertTrue(syncCall(() -> shell.isVisible()));
        press(shell, "Cancel");
        waitClosed(shell);
    }

    @Test
    public void j_newProjectDownloadsToItsCardWithoutConnect() throws Exception {
        _card = PssCardStandIn.start(0); // on another port: the program's card before New is the stopped one
        sync(() -> _app.setSaved(true)); // New asks nothing about the project before
        // This overload gives the new project its card's address and port, so the download in d_
        // must reach the new server without any Connect step.
        newProject("Online", "127.0.0.1", String.valueOf(_card.getServerSocket().getLocalPort()));
        d_downloadPutsTheProjectOnTheCard(); // no Connect before it
    }
}
