package com.dravera.ie.pssethernet.app;

import static com.dravera.ie.pssethernet.app.MainFrameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.model.project.Project;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;

import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Editing a project from the menus and the tree: properties, jobs, connections, EtherNet/IP connections (DEMO mode). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProjectEditingTest {

    /**
     * The one main frame that every test drives; it is set once by start().
     */
    private static MainFrame _app;

    /** A new project with a job (dynamic linkage: no PSS parameters) and a Modbus connection made from the tree. */
    @BeforeClass
    public static void newProject() throws Exception {
        _app = start();
        MainFrameDriver.newProject("Edits");
        Shell job = open(() -> _app.handleConfigureJob(), "New Job");
        // The second Combo is the linkage, and its item 1 is dynamic linkage, as the method
        // comment says.
        Combo linkage = find(job, Combo.class).get(1);
        sync(() -> linkage.setText(linkage.getItem(1)));
        press(job, "Next >");
        press(job, "Finish");
        cancelMessageBox(); // no connection from the wizard
        waitClosed(job);
        // The job must be selected so that the new connection is made under it.
        select(job(0));
        Shell connection = open(() -> _app.handleNewConnection(), "New Connection");
        // The name and the port keep the dialog's defaults; only the address, the unit and the
        // timeout are typed.
        List<Text> texts = texts(connection); // name, IP address, Modbus unit, port, timeout
        type(texts.get(1), "192.168.0.20");
        type(texts.get(2), "7");
        type(texts.get(4), "3000");
        ok(connection);
    }

    private static ProjectInfo info() {
        // Reads the live project each time, so that assertions see its state after every edit,
        // undo or redo.
        return syncCall(() -> MainController.getLocalProject().getProjectInfo());
    }

    private static TableTreeInfo job(int index) {
        return syncCall(() -> TableTreeController.getLocalJobs().getSubCategory(index));
    }

    /** Selects a node of the project tree as a click does: the program's listeners see the selection. */
    private static void select(TableTreeInfo node) {
        // The true argument also reveals the node, so its tree item exists when the handlers read
        // the selection.
        sync(() -> TableTreeController.getJobTreeViewer().getTreeViewer().setSelection(new StructuredSelection(node), true));
    }

    private static void type(Text text, String value) {
        sync(() -> text.setText(value));
    }

    private static void ok(Shell shell) throws InterruptedException {
        press(shell, "OK");
        // Waiting for the close also shows that the dialog accepted its values, since a refused
        // value leaves it open.
        waitClosed(shell);
    }

    /** Runs a handler that opens a dialog and returns the dialog. */
    private static Shell open(Runnable handler, String title) throws InterruptedException {
        // async returns at once, so the test thread can wait for the dialog by its title while the
        // handler shows it.
        async(handler);
        return waitForShell(title);
    }

    /** Deletes the selected node, confirming the program's question with Yes. */
    private static void delete() throws InterruptedException {
        // The confirmation is a message box titled with the program's name.
        Shell confirm = open(() -> _app.handleDelete(), "PSSEthernet Configurator");
        press(confirm, "Yes");
        waitClosed(confirm);
    }

    private static boolean inTree(String name) {
        return syncCall(() -> {
            // expandAll makes the tree items under collapsed nodes, so that the search also finds
            // children such as connection names.
            TableTreeController.getJobTreeViewer().getTreeViewer().expandAll();
            return inItems(TableTreeController.getJobTreeViewer().getTreeViewer().getTree().getItems(), name);
        });
    }

    /**
     * Searches depth first and returns on the first item whose text equals the name exactly; an
     * empty array gives false.
     */
    private static boolean inItems(TreeItem[] items, String name) {
        for (TreeItem item : items) {
            if (item.getText().equals(name) || inItems(item.getItems(), name)) {
                return true;
            }
        }
        return false;
    }

    /** Presses OK where the dialog refuses a value: its message box is answered with OK; returns the message. */
    private static String refused(Shell shell) throws InterruptedException {
        press(shell, "OK");
        // The dialog itself stays open; the caller cancels it with cancelOpen or fixes the value.
        return acceptMessageBox();
    }

    /** Cancels a dialog that a refused value left open. */
    private static void cancelOpen(Shell shell) throws InterruptedException {
        // The assertion shows that the refusal left the dialog open before Cancel is pressed.
        assertTrue(syncCall(() -> shell.isVisible()));
        press(shell, "Cancel");
        waitClosed(shell);
    }

    /** All Texts of a dialog, on every tab. */
    private static List<Text> all(Shell shell) {
        return find(shell, Text.class);
    }

    private static void undo(int times) {
        for (int i = 0; i < times; i++) {
            // Each call takes back one step; sync ensures that it is done before the next step or
            // assertion.
            sync(() -> _app.handleUndo());
        }
    }

    private static void redo(int times) {
        for (int i = 0; i < times; i++) {
            sync(() -> _app.handleRedo());
        }
    }

    @Test
    public void a_projectPropertiesRefuseAnEmptyNameAndABadAddress() throws Exception {
        Shell shell = open(() -> _app.handleProperties(), "Project Properties");
        type(all(shell).get(0), "");
        refused(shell); // the project name is not valid
        type(all(shell).get(0), "Line 2");
        // An octet of 300 is outside 0 to 255, so the address is refused even though the name is
        // now valid.
        type(all(shell).get(4), "192.168.300.1");
        refused(shell); // the IP address is not valid
        cancelOpen(shell);
        // Cancel discards both typed values, so the name and address from setup remain.
        assertEquals("Edits", info().getName());
        assertEquals("192.168.0.10", info().getIPAddress());
    }

    @Test
    public void b_projectPropertiesSetNameRoutersAndDnsServers() throws Exception {
        Shell shell = open(() -> _app.handleProperties(), "Project Properties");
        type(all(shell).get(0), "Line 2");
        // The two checkboxes turn on the router list and the DNS fields; Texts 6 and 7 are the
        // first and second DNS server.
        press(shell, "Use routers");
        press(shell, "Add...");
        Shell router = waitForShell("Add Router");
        type(texts(router).get(0), "192.168.0.1");
        ok(router);
        press(shell, "Use DNS servers");
        type(all(shell).get(6), "192.168.0.2");
        type(all(shell).get(7), "192.168.0.3");
        ok(shell);
        ProjectInfo info = info();
        assertEquals("Line 2", info.getName());
        assertTrue(info.getAcceptRouterAddress() && info.getAcceptDNSServer());
        assertEquals("[192.168.0.1]", Arrays.toString(info.getRouterIPAddress()));
        assertEquals("192.168.0.3", info.getDNSServer(1));
        // The tree shows the project under its new name.
        assertTrue(inTree("Line 2"));
    }

    @Test
    public void c_jobOpensAndItsAddingAndDeletingUndoAndRedo() throws Exception {
        select(job(0));
        Shell shell = open(() -> _app.handleOpenJob(), "Job Properties");
        type(texts(shell).get(0), "Press");
        ok(shell);
        assertEquals("Press", info().getJob(0).getJobName());
        assertTrue(inTree("Press"));

        undo(2); // adding the connection, adding the job
        assertEquals(0, info().getJobCount());
        assertFalse(inTree("Press"));
        // Two redos bring back the job, still named Press, together with its connection.
        redo(2);
        assertEquals(1, info().getJob(0).getConnectionCount());
        assertTrue(inTree("Press") && inTree("Job1_1"));

        select(job(0));
        delete();
        assertEquals(0, info().getJobCount());
        assertFalse(inTree("Press"));
        // Undoing the delete brings back the job with its connection; the last undo leaves them in
        // place for the tests that follow.
        undo(1);
        assertEquals(1, info().getJob(0).getConnectionCount());
        redo(1);
        assertEquals(0, info().getJobCount());
        undo(1);
        assertTrue(inTree("Press") && inTree("Job1_1"));
    }

    @Test
    public void ca_staticLinkageOpensTheConnectionThatLacksParameters() throws Exception {
        for (String linkage : new String[] {"Static", "Dynamic"}) { // and back, for the tests that follow
            select(job(0));
            Shell shell = open(() -> _app.handleOpenJob(), "Job Properties");
            Combo link = find(shell, Combo.class).get(1);
            sync(() -> link.setText(linkage));
            press(shell, "OK");
            // With static linkage the program names the rule and opens the connection that has no
            // parameters; cancelling that dialog lets the job dialog close.
            if (linkage.equals("Static")) {
                assertEquals("With static parameter linkage every connection needs at least one PSS parameter.", acceptMessageBox());
                Shell connection = waitForShell("Connection Properties");
                press(connection, "Cancel");
                waitClosed(connection);
            }
            waitClosed(shell);
            // getParameterLinkage is true for static and false for dynamic, so the loop ends with
            // dynamic linkage, as set up.
            assertEquals(linkage.equals("Static"), info().getJob(0).getParameterLinkage());
        }
    }

    @Test
    public void d_connectionOpensAndItsDeletingUndoesAndRedoes() throws Exception {
        // Sub-category 0 of the job is its only connection, "Job1_1".
        select(job(0).getSubCategory(0));
        Shell shell = open(() -> _app.handleOpenConnection(), "Connection Properties");
        type(texts(shell).get(1), "192.168.0.21");
        ok(shell);
        assertEquals("192.168.0.21", info().getJob(0).getConnection(0).getIPAddress());

        select(job(0).getSubCategory(0));
        delete();
        assertEquals(0, info().getJob(0).getConnectionCount());
        assertFalse(inTree("Job1_1"));
        undo(1);
        assertEquals(1, info().getJob(0).getConnectionCount());
        redo(1);
        assertEquals(0, info().getJob(0).getConnectionCount());
        // The last undo brings back the connection with its edited address, which later tests
        // read.
        undo(1);
        assertTrue(inTree("Job1_1"));
        assertEquals("192.168.0.21", info().getJob(0).getConnection(0).getIPAddress());
    }

    private static TableTreeInfo scanner(int index) {
        // The node that holds the EtherNet/IP scanner connections, whose sub-categories are the
        // connections in order.
        return syncCall(() -> TableTreeController.getLocalEthIPScannerConns().getSubCategory(index));
    }

    @Test
    public void e_ethernetIPConnectionIsCreatedOpenedDeletedUndoneAndRedone() throws Exception {
        Shell settings = open(() -> _app.handleEthernetIPSettings(), "EtherNet/IP Settings");
        type(all(settings).get(0), "10"); // the scanner's data blocks in and out
        type(all(settings).get(1), "11");
        ok(settings);
        Shell shell = open(() -> _app.handleNewEthIPConnection(), "New EtherNet/IP Connection");
        List<Text> texts = all(shell); // number, name, target IP address, configuration instance, ...
        type(texts.get(1), "Drive");
        type(texts.get(2), "192.168.0.30");
        type(texts.get(3), "1");
        // Only the name, the target address and the configuration instance are typed; the other
        // fields keep their defaults.
        ok(shell);
        assertEquals("192.168.0.30", info().getEthernetIPConnection(0).getIPAddress());
        assertTrue(inTree("Drive"));
        // One undo takes back the whole creation, and the redo brings it back.
        undo(1);
        assertEquals(0, info().getEthernetIPConnectionCount());
        assertFalse(inTree("Drive"));
        redo(1);
        assertEquals(1, info().getEthernetIPConnectionCount());

        select(scanner(0));
        shell = open(() -> _app.handleOpenEthIPConnection(), "EtherNet/IP Connection Properties");
        type(all(shell).get(1), "Drive 2");
        ok(shell);
        assertEquals("Drive 2", info().getEthernetIPConnection(0).getName());
        assertTrue(inTree("Drive 2"));

        select(scanner(0));
        delete();
        assertEquals(0, info().getEthernetIPConnectionCount());
        undo(1);
        assertTrue(inTree("Drive 2"));
        redo(1);
        assertFalse(inTree("Drive 2"));
        // Ends with the connection present, as "Drive 2", for the save test.
        undo(1);
        assertEquals(1, info().getEthernetIPConnectionCount());
    }

    @Test
    public void ea_emptyNumberFieldsAreRefusedWithTheirMessages() throws Exception {
        select(scanner(0));
        Shell shell = open(() -> _app.handleOpenEthIPConnection(), "EtherNet/IP Connection Properties");
        type(all(shell).get(7), ""); // the requested packet interval
        assertEquals("The requested packet interval is not valid.", refused(shell));
        cancelOpen(shell);
        // The RAW TCP settings dialog refuses an empty keep alive interval with its own message.
        shell = open(() -> _app.handleRawSettings(), "RAW TCP Settings");
        type(all(shell).get(0), ""); // the keep alive interval
        assertEquals("The keep alive interval is not valid.", refused(shell));
        cancelOpen(shell);
    }

    @Test
    public void f_jobsAndConnectionsAreCutCopiedAndPasted() throws Exception {
        select(job(0));
        sync(() -> _app.handleCopy());
        // Paste is run with async because at the one-job DEMO limit it shows a message box, which
        // the test thread must answer.
        async(() -> _app.handlePaste());
        assertEquals("The maximum number of jobs has been reached.", acceptMessageBox()); // DEMO mode: one job
        assertEquals(1, info().getJobCount());

        sync(() -> _app.handleCut());
        assertEquals(0, info().getJobCount());
        // The jobs node itself is selected as the paste target; pasting there brings back the cut
        // job with its name and connection.
        select(syncCall(() -> TableTreeController.getLocalJobs()));
        sync(() -> _app.handlePaste());
        assertEquals("Press", info().getJob(0).getJobName());
        assertEquals(1, info().getJob(0).getConnectionCount());

        // A connection is cut and pasted onto its job, and it keeps its edited address.
        select(job(0).getSubCategory(0));
        sync(() -> _app.handleCut());
        assertEquals(0, info().getJob(0).getConnectionCount());
        select(job(0));
        sync(() -> _app.handlePaste());
        assertEquals("192.168.0.21", info().getJob(0).getConnection(0).getIPAddress());
        assertTrue(inTree("Job1_1"));
    }

    @Test
    public void g_editsSurviveSave() throws Exception {
        // read back as Open reads it (DEMO mode itself does not reopen a saved project: the program's licence rule)
        File file = new File("edits.eth").getAbsoluteFile();
        // Deleting first ensures that the file read below is written by this save.
        file.delete();
        async(() -> _app.handleSaveAs());
        // Save As asks for a path in a file dialog, which the driver answers; idle returns before
        // the file is read.
        answerFileDialog(file.getPath());
        idle();
        Project opened = (Project) Project.unmarshal(new FileReader(file));
        // Equal marshalled XML shows that the file holds everything the marshaller writes for the
        // project in memory.
        assertEquals(xml(), xml(opened));
        ProjectInfo info = opened.getProjectInfo();
        assertEquals("Line 2", info.getName());
        assertEquals(1, info.getJobCount());
        assertEquals("192.168.0.1", info.getRouterIPAddress(0));
        assertEquals("192.168.0.3", info.getDNSServer(1));
        assertEquals("192.168.0.21", info.getJob(0).getConnection(0).getIPAddress());
        assertEquals("Drive 2", info.getEthernetIPConnection(0).getName());
    }

    private static String xml() throws Exception {
        return xml(syncCall(() -> MainController.getLocalProject()));
    }

    private static String xml(Project project) throws Exception {
        StringWriter out = new StringWriter();
        project.marshal(out);
        return out.toString();
    }
}
