/*
 * The tests run in name order and share one running MainFrame and its project. b_ saves line1.eth.
 * c_ adds a Modbus mapping to that project. d_ saves it as 1.0.0 and reopens it. e_ and f_ reuse
 * the files b_ and d_ left. g_ checks the recent files and connections these steps produced. start
 * writes a preferences file before MainFrameDriver.start, so the program reads it at startup.
 * Handlers are passed to MainFrameDriver together with the steps that answer the dialogs they
 * open.
 */
package com.dravera.ie.pssethernet.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.MappedAddresses;
import com.dravera.ie.pssethernet.model.project.ModbusInfo;
import com.dravera.ie.pssethernet.model.project.Project;
import com.dravera.ie.pssethernet.preferences.Preferences;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The file jobs of MainFrame's handlers in the running program: New, Save As (1.1.0 and 1.0.0),
 * Open (file dialog and recent-files menu), Close, the preferences file, Modbus export and import.
 * The program runs in DEMO mode, which refuses the full projects Save As writes: the files opened
 * are marked as DEMO projects first, as a DEMO version writes them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FileJobsTest {

    private static MainFrame _app;
    private static File _dir;
    private static File _prefsFile;

    @BeforeClass
    public static void start() throws Exception {
        _dir = Files.createTempDirectory("filejobs").toFile();
        // the preferences a former run left, written the way the program writes them
        Preferences prefs = new Preferences();
        prefs.setConnectionName1("Press");
        prefs.setConnectionIPAddress1("192.168.1.50");
        prefs.setConnectionPortNumber1("18081");
        prefs.setFileList1(new File(_dir, "old.eth").getPath());
        prefs.setFileDisplayName1(new File(_dir, "old.eth").getPath());
        // The file is named Pilz_ plus the user name and lies in the working directory. a_ relies
        // on the program reading it from there at start.
        _prefsFile = new File(System.getProperty("user.dir"), "Pilz_" + System.getProperty("user.name") + ".xml");
        FileWriter writer = new FileWriter(_prefsFile);
        prefs.marshal(writer);
        writer.close();
        _app = MainFrameDriver.start();
    }

    @AfterClass
    public static void removeFiles() {
        // Only files directly in the temp directory are deleted. The directory itself is removed
        // only if that left it empty.
        for (File file : _dir.listFiles()) {
            file.delete();
        }
        _dir.delete();
    }

    /** Marks a saved project file as a DEMO project (type 1), in its own version's classes. */
    private static void markDemo(File file, Class<?> version) throws Exception {
        // The file is read with the given version's class and written back through the Castor
        // Marshaller. Reflection lets one helper serve both the current Project class and the
        // 1.0.0 one.
        Object project = Unmarshaller.unmarshal(version, new FileReader(file));
        Object info = version.getMethod("getProjectInfo").invoke(project);
        info.getClass().getMethod("setType", int.class).invoke(info, 1);
        FileWriter writer = new FileWriter(file);
        Marshaller.marshal(project, writer);
        writer.close();
    }

    private static Project project() {
        return PSSEthernetModel.getSingleton().getProject();
    }

    private static String xml(Project project) throws Exception {
        StringWriter out = new StringWriter();
        project.marshal(out);
        return out.toString();
    }

    /** The File menu's entry of a recent file. */
    private static MenuItem recent(final String name) {
        return MainFrameDriver.syncCall(() -> {
            // Menu bar item 0 is File. A recent-file entry's text starts with "&" and ends with
            // the file name. The method returns null when no entry matches.
            for (MenuItem item : _app.getShell().getMenuBar().getItem(0).getMenu().getItems()) {
                if (item.getText().startsWith("&") && item.getText().endsWith(name)) {
                    return item;
                }
            }
            return null;
        });
    }

    @Test
    public void a_preferencesAreReadAtStart() throws Exception {
        // old.eth and the Press connection come only from the preferences written in start.
        assertNotNull(recent("old.eth"));
        assertEquals("en", _app.getCurrentLocale().getLanguage());
        MainFrameDriver.async(() -> _app.handleOnlineOptions());
        Shell options = MainFrameDriver.waitForShell("Online Options");
        Table connections = MainFrameDriver.find(options, Table.class).get(0);
        assertEquals("Press 192.168.1.50", MainFrameDriver.syncCall(
            () -> connections.getItem(0).getText(0) + " " + connections.getItem(0).getText(1)));
        MainFrameDriver.press(options, "Cancel");
        MainFrameDriver.waitClosed(options);
    }

    @Test
    public void b_newProjectSavedAsReopensEqual() throws Exception {
        MainFrameDriver.newProject("Line 1", "192.168.1.10", "18080");
        assertEquals("192.168.1.10", project().getProjectInfo().getIPAddress());

        File file = new File(_dir, "line1.eth");
        MainFrameDriver.run(() -> _app.handleSaveAs(), () -> MainFrameDriver.answerFileDialog(file.getPath()));
        assertTrue(file.length() > 0);
        String saved = xml(project());
        // The in-memory project and the reread file are compared as marshalled XML, so any field
        // lost while saving shows up as a difference.
        assertEquals(saved, xml((Project) Project.unmarshal(new FileReader(file))));
        File demo = new File(_dir, "line1-demo.eth");
        Files.copy(file.toPath(), demo.toPath());
        // DEMO mode refuses the full file, so only this copy is marked. line1.eth stays a full
        // project for e_ and f_.
        markDemo(demo, Project.class);
        MainFrameDriver.run(() -> _app.handleOpen(), () -> MainFrameDriver.answerFileDialog(demo.getPath()));
        assertEquals(xml((Project) Project.unmarshal(new FileReader(demo))), xml(project()));
        // After opening, the shell title starts with the opened file's name.
        assertTrue(MainFrameDriver.syncCall(() -> _app.getShell().getText().startsWith("line1-demo.eth")));
    }

    @Test
    public void c_modbusSettingsExportAndImport() throws Exception {
        MappedAddresses mapped = new MappedAddresses();
        mapped.setPSSAddress("M10.0");
        mapped.setModbusAddress("400001");
        mapped.setLength(4);
        // The mapping is put straight into the in-memory project. Export must then write it to
        // table.mbt, and waitUntil polls for that because the dialog writes the file on the UI
        // thread.
        project().getProtocolInfo().getModbusInfo().addMappedAddresses(0, mapped);
        File file = new File(_dir, "table.mbt");
        MainFrameDriver.async(() -> _app.handleModbusSettings());
        Shell settings = MainFrameDriver.waitForShell("Modbus Settings");
        MainFrameDriver.press(settings, "Export...");
        MainFrameDriver.answerFileDialog(file.getPath());
        MainFrameDriver.waitUntil(() -> file.length() > 0);
        MainFrameDriver.press(settings, "Cancel");
        MainFrameDriver.waitClosed(settings);

        // With an empty ModbusInfo, the imported row can only come from the file. Pressing OK
        // stores the table back into the project.
        project().getProtocolInfo().setModbusInfo(new ModbusInfo());
        MainFrameDriver.async(() -> _app.handleModbusSettings());
        settings = MainFrameDriver.waitForShell("Modbus Settings");
        final Table table = MainFrameDriver.find(settings, Table.class).get(0);
        MainFrameDriver.press(settings, "Import...");
        MainFrameDriver.answerFileDialog(file.getPath());
        MainFrameDriver.waitUntil(() -> table.getItemCount() > 0);
        MainFrameDriver.press(settings, "OK");
        MainFrameDriver.waitClosed(settings);
        ModbusInfo modbus = project().getProtocolInfo().getModbusInfo();
        assertEquals(1, modbus.getMappedAddressesCount());
        assertEquals("400001", modbus.getMappedAddresses(0).getModbusAddress());
        assertEquals(4, modbus.getMappedAddresses(0).getLength());
    }

    @Test
    public void d_savedAsVersion100OpensConvertedFromTheRecentFiles() throws Exception {
        File file = new File(_dir, "line1-v100.eth");
        // Save As 1.0.0 shows a message box before the file dialog, so the answer steps follow
        // that order.
        MainFrameDriver.run(() -> _app.handleSaveAsVersion1_0_0(), () -> MainFrameDriver.acceptMessageBox(), () -> MainFrameDriver.answerFileDialog(file.getPath()));
        String content = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The saved file keeps the address but has no ethernetIPInfo element, since the 1.0.0
        // classes hold no EtherNet/IP fields.
        assertTrue(content.contains("192.168.1.10") && !content.contains("ethernetIPInfo"));
        Files.copy(file.toPath(), new File(_dir, "line1-v100-full.eth").toPath()); // for f_
        markDemo(file, com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project.class);

        final MenuItem entry = recent(file.getName());
        MainFrameDriver.run(() -> entry.notifyListeners(SWT.Selection, new Event()));
        assertEquals("Line 1", project().getProjectInfo().getName());
        // Opening converts the file to the current classes, which carry EtherNet/IP info with
        // originator data blocks although the file had none.
        assertNotNull(project().getProtocolInfo().getEthernetIPInfo().getOriginatorDataBlocks());
        MainFrameDriver.async(() -> _app.handleEthernetIPSettings());
        Shell settings = MainFrameDriver.waitForShell("EtherNet/IP Settings");
        MainFrameDriver.press(settings, "OK");
        MainFrameDriver.waitClosed(settings);
        MainFrameDriver.run(() -> _app.handleSave()); // the converted project goes back to its file as the current version
        content = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // After the save, the file is in the current format and still holds the Modbus address
        // from c_, so the mapping survived the 1.0.0 round trip.
        assertTrue(content.contains("ethernetIPInfo") && content.contains("400001"));
    }

    @Test
    public void e_fileThatIsNoProjectGivesTheMessage() throws Exception {
        File file = new File(_dir, "notes.eth");
        Files.write(file.toPath(), "shopping list".getBytes("US-ASCII"));
        Project before = project();
        MainFrameDriver.run(() -> _app.handleOpen(), () -> MainFrameDriver.answerFileDialog(file.getPath()), () -> MainFrameDriver.acceptMessageBox());
        // assertSame shows that the refused open left the same project object in place.
        assertSame(before, project());
        File full = new File(_dir, "line1.eth"); // refused from the recent files too
        byte[] fullContent = Files.readAllBytes(full.toPath());
        final MenuItem entry = recent(full.getName());
        MainFrameDriver.run(() -> entry.notifyListeners(SWT.Selection, new Event()), () -> MainFrameDriver.acceptMessageBox());
        assertSame(before, project());
        MainFrameDriver.sync(() -> _app.setSaved(false)); // as an edit leaves it
        // After the refused opens, the file open last, line1-v100.eth from d_, is still the one
        // Save writes to. So neither notes.eth nor line1.eth changes.
        MainFrameDriver.run(() -> _app.handleSave()); // the project keeps its own file and title
        assertEquals("shopping list", new String(Files.readAllBytes(file.toPath()), "US-ASCII"));
        assertEquals(new String(fullContent, "UTF-8"), new String(Files.readAllBytes(full.toPath()), "UTF-8"));
        assertTrue(MainFrameDriver.syncCall(() -> _app.getShell().getText().startsWith("line1-v100.eth")));
    }

    @Test
    public void f_demoVersionRefusesAFullProject() throws Exception {
        Project before = project();
        for (String name : new String[] {"line1.eth", "line1-v100-full.eth"}) { // 1.1.0, and 1.0.0 refused once converted
            // Each refusal shows a message box that must be accepted, and the current project
            // stays as it was.
            MainFrameDriver.run(() -> _app.handleOpen(), () -> MainFrameDriver.answerFileDialog(new File(_dir, name).getPath()), () -> MainFrameDriver.acceptMessageBox());
            assertSame(before, project());
        }
    }

    @Test
    public void g_preferencesAsSavedAtExit() throws Exception {
        MainFrameDriver.sync(() -> _app.savePreferences()); // what handleExit does before System.exit
        Preferences prefs = (Preferences) Preferences.unmarshal(new FileReader(_prefsFile));
        // Each file may sit in any of the three recent slots, so their order is not checked.
        String files = prefs.getFileList1() + "|" + prefs.getFileList2() + "|" + prefs.getFileList3();
        for (String name : new String[] {"line1.eth", "line1-v100.eth"}) {
            assertTrue(files.contains(new File(_dir, name).getPath()));
        }
        // The preference stores the language name "English", while the locale read in a_ is "en".
        assertEquals("English", prefs.getLanguage());
        assertEquals("Press", prefs.getConnectionName1());
        // The address given to the new project in b_ lands in connection slot 2, behind Press from
        // start.
        assertEquals("192.168.1.10", prefs.getConnectionIPAddress2());
    }

    @Test
    public void h_closeLeavesTheProject() throws Exception {
        MainFrameDriver.run(() -> _app.handleClose());
        // After Close, the state manager reports STARTUP and no viewers remain.
        assertTrue(PilzStateManager.getSoleInstance().lookup("STARTUP"));
        assertFalse(_app.isViewersCreated());
    }
}
