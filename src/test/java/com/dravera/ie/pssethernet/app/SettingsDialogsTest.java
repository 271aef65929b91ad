/*
 * Drives the main window's settings, options, help and about dialogs on one new project and checks
 * what each dialog writes into the project model or the shared preferences. A single application
 * window is started once for the class, and the tests run in name order on purpose: later tests
 * build on earlier state, so the second test still finds the Modbus mapping added by the first,
 * and the last test saves everything set before it and reads it back. Handlers that open dialogs
 * run asynchronously, so the test thread is free to wait for their shells, while widget reads and
 * writes go through the driver's synchronous calls on the UI thread.
 */
package com.dravera.ie.pssethernet.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.pssethernet.model.project.EthernetIPInfo;
import com.dravera.ie.pssethernet.model.project.ModbusInfo;
import com.dravera.ie.pssethernet.model.project.Project;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The settings and options dialogs of the Project, Options and Help menus on a new project. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsDialogsTest {

    /**
     * The one application window shared by every test; it is set once in startWithNewProject and
     * never replaced.
     */
    private static MainFrame _app;

    @BeforeClass
    public static void startWithNewProject() throws Exception {
        _app = MainFrameDriver.start();
        // The project is created once before any test, so all the tests edit the same model in
        // order.
        MainFrameDriver.newProject("Settings");
    }

    private static Project project() {
        // Fetched from the controller on every call, so an assertion sees whichever project the
        // controller holds after a dialog's OK.
        return MainController.getLocalProject();
    }

    private static Shell open(Runnable handler, String title) throws InterruptedException {
        // The handler is queued rather than run synchronously, which leaves the test thread free
        // to wait for the shell with the given title while the dialog is open.
        MainFrameDriver.async(handler);
        return MainFrameDriver.waitForShell(title);
    }

    private static void ok(Shell shell, String button) throws InterruptedException {
        MainFrameDriver.press(shell, button);
        // Returning only after the shell is closed means the dialog's OK handling has finished
        // before the caller asserts on the project.
        MainFrameDriver.waitClosed(shell);
    }

    private static void set(final Text text, final String value) {
        // SWT widgets may only be touched on the UI thread, hence the synchronous call.
        MainFrameDriver.sync(() -> text.setText(value));
    }

    /**
     * The index counts Text widgets in the order find returns them, e.g. 0, 1 and 2 for the Modbus
     * address, length and PSS address in Add Mapping.
     */
    private static void type(Shell shell, int index, String value) {
        set(MainFrameDriver.find(shell, Text.class).get(index), value);
    }

    /** Fires a selection on a widget as a click or a pick does; waits until the UI thread is idle. */
    private static void fire(final Widget widget) {
        // The notification is queued because the listener may open a dialog, such as Add Mapping,
        // that the caller then waits for.
        MainFrameDriver.async(() -> widget.notifyListeners(SWT.Selection, new Event()));
        MainFrameDriver.idle();
    }

    /**
     * Picks among buttons with the same label, such as the two Add... buttons of the EtherNet/IP
     * dialog, in find order.
     */
    private static Button nth(Shell shell, final String text, int index) {
        List<Button> buttons = MainFrameDriver.find(shell, Button.class);
        // Mnemonic ampersands are stripped before comparing, so "&Add..." matches "Add..."; each
        // label is read on the UI thread.
        buttons.removeIf(b -> !MainFrameDriver.syncCall(() -> b.getText().replace("&", "").equals(text)));
        return buttons.get(index);
    }

    private static Table table(Shell shell, int index) {
        return MainFrameDriver.find(shell, Table.class).get(index);
    }

    private static String cell(final Table table, final int row, final int column) {
        // An absent row makes getItem throw, which fails the test.
        return MainFrameDriver.syncCall(() -> table.getItem(row).getText(column));
    }

    /** Add... in the Modbus settings, with the Modbus address, length and PSS address typed in. */
    private static Shell addMapping(Shell modbus, String modbusAddress, String length, String pssAddress) throws InterruptedException {
        MainFrameDriver.press(modbus, "Add...");
        Shell add = MainFrameDriver.waitForShell("Add Mapping");
        type(add, 0, modbusAddress);
        type(add, 1, length);
        type(add, 2, pssAddress);
        return add;
    }

    @Test
    public void aModbusMappingGoesIntoTheProject() throws Exception {
        Shell modbus = open(() -> _app.handleModbusSettings(), "Modbus Settings");
        // The lower-case entries "4x100" and "mw5.16" are asserted below in upper case.
        Shell add = addMapping(modbus, "4x100", "2", "mw5.16");
        ok(add, "OK");
        Table mappings = table(modbus, 0);
        // Row 0 is joined with each column's header, e.g. "PSS Address MW5.16", so one assertion
        // checks the column order and the values.
        assertEquals("PSS Address MW5.16, Modbus Address 4X100, Length 2", MainFrameDriver.syncCall(() -> {
            List<String> columns = new ArrayList<String>();
            for (int i = 0; i < 3; i++) {
                columns.add(mappings.getColumn(i).getText() + " " + mappings.getItem(0).getText(i));
            }
            return String.join(", ", columns);
        }));
        // The mapping reaches the project's ModbusInfo only after the settings dialog's OK, which
        // is checked next.
        ok(modbus, "OK");
        ModbusInfo info = project().getProtocolInfo().getModbusInfo();
        assertEquals(1, info.getMappedAddressesCount());
        assertEquals("MW5.16", info.getMappedAddresses(0).getPSSAddress());
        assertEquals("4X100", info.getMappedAddresses(0).getModbusAddress());
        assertEquals(2, info.getMappedAddresses(0).getLength());
    }

    @Test
    public void bModbusMappingWithABadPSSAddressIsRefused() throws Exception {
        Shell modbus = open(() -> _app.handleModbusSettings(), "Modbus Settings");
        // "A196.0" is a PSS address the Add Mapping dialog must refuse with a message box.
        Shell add = addMapping(modbus, "4x200", "1", "A196.0");
        MainFrameDriver.press(add, "OK");
        MainFrameDriver.acceptMessageBox();
        // Field 2 is the PSS address; a selection of 6 characters is the whole of "A196.0".
        final Text pss = MainFrameDriver.find(add, Text.class).get(2);
        MainFrameDriver.waitUntil(() -> pss.getSelectionCount() == 6); // the box answered, the address is selected to retype
        // After the refusal the Add Mapping dialog stays open.
        assertFalse(MainFrameDriver.syncCall(() -> add.isDisposed()));
        ok(add, "Cancel");
        // The single row is the mapping from the first test; the refused one was never added.
        assertEquals(1, MainFrameDriver.syncCall(() -> table(modbus, 0).getItemCount()).intValue());
        ok(modbus, "Cancel");
        // Cancel on the settings dialog leaves the project with that single mapping.
        assertEquals(1, project().getProtocolInfo().getModbusInfo().getMappedAddressesCount());
    }

    @Test
    public void cRawAndUdpSettingsGoIntoTheProject() throws Exception {
        Shell raw = open(() -> _app.handleRawSettings(), "RAW TCP Settings");
        // Field 0 is the keep-alive interval and field 1 the keep-alive time, as the assertions
        // below show.
        type(raw, 0, "1500");
        type(raw, 1, "60000");
        ok(raw, "OK");
        assertEquals(1500, project().getProtocolInfo().getTCPInfo().getKeepAliveInterval());
        assertEquals(60000, project().getProtocolInfo().getTCPInfo().getKeepAliveTime());
        Shell udp = open(() -> _app.handleUDPSettings(), "UDP Settings");
        // The press alone must turn byte swapping on, as the assertion requires.
        MainFrameDriver.press(udp, "Swap bytes");
        ok(udp, "OK");
        assertTrue(project().getProtocolInfo().getUDPInfo().getByteSwapping());
    }

    @Test
    public void dEthernetIPMappingsGoIntoTheProject() throws Exception {
        Shell eip = open(() -> _app.handleEthernetIPSettings(), "EtherNet/IP Settings");
        // fire is used instead of press because the label "Add..." is not unique; the first button
        // adds a network-to-PSS mapping and the second a PSS-to-network one.
        fire(nth(eip, "Add...", 0));
        Shell add = MainFrameDriver.waitForShell("Add Mapping");
        // This dialog's fields run assembly object number, PSS address, element number, unlike the
        // Modbus one.
        type(add, 0, "110");
        type(add, 1, "mw10.16");
        type(add, 2, "4");
        ok(add, "OK");
        fire(nth(eip, "Add...", 1));
        add = MainFrameDriver.waitForShell("Add Mapping");
        type(add, 0, "140");
        type(add, 1, "EB0.0");
        type(add, 2, "2");
        ok(add, "OK");
        ok(eip, "OK");
        EthernetIPInfo info = project().getProtocolInfo().getEthernetIPInfo();
        assertEquals(1, info.getNetworkToPSSMappingCount());
        assertEquals(110, info.getNetworkToPSSMapping(0).getAssemblyObjectNumber());
        assertEquals("MW10.16", info.getNetworkToPSSMapping(0).getPSSAddress());
        assertEquals(4, info.getNetworkToPSSMapping(0).getElementNumber());
        // The test never sets the run/idle header flag, so its true value comes from the dialog.
        assertTrue(info.getNetworkToPSSMapping(0).getRemoveRunIdleHeader());
        assertEquals(1, info.getPSSToNetworkMappingCount());
        assertEquals(140, info.getPSSToNetworkMapping(0).getAssemblyObjectNumber());
        assertEquals("EB0.0", info.getPSSToNetworkMapping(0).getPSSAddress());
    }

    @Test
    public void eProjectOptionsSetTheMacAddress() throws Exception {
        Shell options = open(() -> _app.handleProjectOptions(), "Project Options");
        // Ticking the option is followed by typing into text field 0, the MAC address.
        MainFrameDriver.press(options, "Modify the MAC address");
        type(options, 0, "00:11:22:33:44:55");
        MainFrameDriver.press(options, "OK");
        MainFrameDriver.acceptMessageBox(); // Yes, change it
        MainFrameDriver.waitClosed(options);
        assertTrue(project().getProjectInfo().getMacInfo().getModifyMACAddress());
        assertEquals("00:11:22:33:44:55", project().getProjectInfo().getMacInfo().getMACAddress());
    }

    @Test
    public void fApplicationOptionsGoIntoThePreferences() throws Exception {
        Shell options = open(() -> _app.handleOptions(), "Application Options");
        final Combo language = MainFrameDriver.find(options, Combo.class).get(0);
        // Selecting programmatically sends no selection event in SWT, so fire delivers one to the
        // dialog's listener.
        MainFrameDriver.sync(() -> language.select(1));
        fire(language);
        MainFrameDriver.press(options, "Confirm a download");
        MainFrameDriver.press(options, "OK");
        MainFrameDriver.acceptMessageBox(); // restart to see the language
        MainFrameDriver.waitClosed(options);
        Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
        // Entry 1 of the language combo must be stored as "German", and the press on "Confirm a
        // download" must leave that option off.
        assertEquals("German", prefs.getLanguage());
        assertFalse(prefs.getConfirmDownload());
    }

    @Test
    public void gOnlineOptionsAddEditAndRemoveTheActiveCard() throws Exception {
        // Fetched before the dialog and read after it, so the assertions expect the same
        // preferences object updated in place.
        Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
        Shell online = open(() -> _app.handleOnlineOptions(), "Online Options");
        MainFrameDriver.press(online, "Add...");
        Shell add = MainFrameDriver.waitForShell("Add Online Connection");
        type(add, 0, "card");
        type(add, 1, "127.0.0.1");
        type(add, 2, "18081");
        ok(add, "OK");
        // Edit... changes the card just added, which ends up as connection 2.
        MainFrameDriver.press(online, "Edit...");
        Shell edit = MainFrameDriver.waitForShell("Edit Online Connection");
        type(edit, 0, "card A");
        ok(edit, "OK");
        ok(online, "OK");
        assertEquals("card A", prefs.getConnectionName2()); // after the new project's own card
        assertEquals("127.0.0.1", prefs.getConnectionIPAddress2());
        assertEquals("18081", prefs.getConnectionPortNumber2());

        online = open(() -> _app.handleOnlineOptions(), "Online Options");
        MainFrameDriver.press(online, "Add...");
        add = MainFrameDriver.waitForShell("Add Online Connection");
        type(add, 0, "card B");
        type(add, 1, "127.0.0.2");
        type(add, 2, "18082");
        ok(add, "OK");
        final Table cards = table(online, 0);
        // Row 2 is the third card, card B; setSelection sends no event, so fire reports it to the
        // dialog.
        MainFrameDriver.sync(() -> cards.setSelection(2));
        fire(cards);
        MainFrameDriver.press(online, "Set Active"); // the last card, removed while it is the active one
        MainFrameDriver.press(online, "Remove");
        MainFrameDriver.acceptMessageBox(); // Yes, remove it
        // The table drops from three rows to two once the removal is confirmed.
        MainFrameDriver.waitUntil(() -> cards.getItemCount() == 2);
        ok(online, "OK");
        // With the active card removed, both the third connection slot and the active address are
        // empty.
        assertEquals("", prefs.getConnectionIPAddress3());
        assertEquals("", prefs.getActiveIPAddress());
    }

    @Test
    public void hHelpOffWindowsOpensNothingAndDoesNotThrow() throws Exception {
        // The three help paths run in one synchronous block because none of them opens a dialog to
        // wait for.
        MainFrameDriver.sync(() -> {
            _app.handleHelp();
            _app.handleContextHelp();
            _app.getShell().notifyListeners(SWT.Help, new Event()); // F1 on the main window
        });
        Shell udp = open(() -> _app.handleUDPSettings(), "UDP Settings");
        // The dialog's Help button must leave the dialog open, as the Cancel after it closes it.
        MainFrameDriver.press(udp, "Help");
        ok(udp, "Cancel");
    }

    @Test
    public void iAboutShowsTheTechnicalInformation() throws Exception {
        // The Technical Information table reads this file from the working directory; the line
        // "castor-xml 1.4.1" becomes row 0, split into name and version columns.
        File list = new File(System.getProperty("user.dir"), "ThirdPartyJars.txt");
        Files.write(list.toPath(), "castor-xml 1.4.1\n".getBytes("US-ASCII"));
        try {
            Shell about = open(() -> _app.handleAbout(), "About");
            MainFrameDriver.press(about, "Tech Info...");
            Shell tech = MainFrameDriver.waitForShell("Technical Information");
            assertEquals("castor-xml", cell(table(tech, 0), 0, 0));
            assertEquals("1.4.1", cell(table(tech, 0), 0, 1));
            ok(tech, "OK");
            ok(about, "OK");
        } finally {
            // The file is deleted even when an assertion fails.
            list.delete();
        }
    }

    @Test
    public void zSettingsSurviveSave() throws Exception {
        // the project as Open reads it (DEMO mode itself does not reopen a saved project: the program's licence rule)
        String path = new File(System.getProperty("user.dir"), "settings.eth").getAbsolutePath();
        // Deleting first ensures the file read back is the one this save wrote.
        new File(path).delete();
        // Save As opens a file dialog, which the second task answers with the path.
        MainFrameDriver.run(() -> _app.handleSaveAs(), () -> MainFrameDriver.answerFileDialog(path));
        Project project = (Project) Project.unmarshal(new FileReader(path));
        // Each value checked here was set by an earlier test in the name order.
        assertEquals("MW5.16", project.getProtocolInfo().getModbusInfo().getMappedAddresses(0).getPSSAddress());
        assertEquals(1500, project.getProtocolInfo().getTCPInfo().getKeepAliveInterval());
        assertEquals(60000, project.getProtocolInfo().getTCPInfo().getKeepAliveTime());
        assertTrue(project.getProtocolInfo().getUDPInfo().getByteSwapping());
        EthernetIPInfo info = project.getProtocolInfo().getEthernetIPInfo();
        assertEquals("MW10.16", info.getNetworkToPSSMapping(0).getPSSAddress());
        assertEquals(140, info.getPSSToNetworkMapping(0).getAssemblyObjectNumber());
        assertEquals("00:11:22:33:44:55", project.getProjectInfo().getMacInfo().getMACAddress());
    }
}
