/*
 * Checks the program as the shared driver starts it: the main window's menu bar and title, the
 * DEMO state and its one-job limit, menu commands that enable as states change, and that every
 * command-mode expression in the non-translated resource bundle parses. The driver starts the
 * program once per JVM, so every test here reads or changes one live window. Widgets and states
 * are only touched on the UI thread, through syncCall and sync. commandsFollowTheStates puts
 * STARTUP and UNDO back so that later tests see the start-up states.
 */
package com.dravera.ie.pssethernet.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateLogic;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.junit.BeforeClass;
import org.junit.Test;

/** The program starts as its main starts it: main window, menus, states, DEMO mode. */
public class MainFrameStartTest {

    /**
     * Set in start before any test runs; the same window also serves the other test classes of the
     * JVM.
     */
    private static MainFrame _app;

    @BeforeClass
    public static void start() throws Exception {
        // Only the first class in the JVM starts the program; later calls return the same
        // MainFrame.
        _app = MainFrameDriver.start();
    }

    /**
     * Looks on the UI thread through the items of the menu-bar menu at that index, in item order,
     * and returns the first whose text without its & marker starts with the name.
     */
    private static MenuItem item(final int menu, final String name) {
        return MainFrameDriver.syncCall(new Callable<MenuItem>() {
            public MenuItem call() {
                for (MenuItem item : _app.getShell().getMenuBar().getItem(menu).getMenu().getItems()) {
                    if (item.getText().replace("&", "").startsWith(name)) {
                        return item;
                    }
                }
                // A missing item fails the test rather than returning null, so callers use the
                // result directly.
                throw new AssertionError("no menu item " + name);
            }
        });
    }

    @Test
    public void mainWindowHasMenusToolbarAndRunsInDemoMode() {
        // Menu texts are read on the UI thread because SWT widgets may only be touched there;
        // dropping & makes "&File" compare as "File".
        String[] menus = MainFrameDriver.syncCall(new Callable<String[]>() {
            public String[] call() {
                Menu bar = _app.getShell().getMenuBar();
                String[] names = new String[bar.getItemCount()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = bar.getItem(i).getText().replace("&", "");
                }
                return names;
            }
        });
        assertEquals("File", menus[0]);
        assertEquals(6, menus.length);
        assertTrue(MainFrameDriver.syncCall(new Callable<Boolean>() {
            public Boolean call() {
                return _app.getShell().isVisible() && _app.getShell().getText().contains(
                    PilzResourceManager.instance().getResourceString("APP_NAME1"));
            }
        }));
        // the licence stand-in refuses: the program runs in DEMO mode
        assertTrue(PilzStateManager.getSoleInstance().lookup("DEMO"));
        assertFalse(PilzStateManager.getSoleInstance().lookup("FULL"));
        // In DEMO mode a project may hold one job; ProjectEditingTest's refused paste relies on
        // this limit.
        assertEquals(1, MainController.getSingletonInstance().getMaxJobs());
    }

    @Test
    public void commandsFollowTheStates() {
        final MenuItem save = item(0, "Save");
        final MenuItem undo = item(1, "Undo");
        // At start-up neither Save nor Undo is enabled.
        assertFalse(MainFrameDriver.syncCall(new Callable<Boolean>() {
            public Boolean call() {
                return save.isEnabled() || undo.isEnabled();
            }
        }));
        // Leaving STARTUP and setting UNDO, with nothing else called, must be enough to enable
        // both items.
        MainFrameDriver.sync(new Runnable() {
            public void run() {
                PilzStateManager.getSoleInstance().getState("STARTUP").setState(false);
                PilzStateManager.getSoleInstance().getState("UNDO").setState(true);
            }
        });
        assertTrue(MainFrameDriver.syncCall(new Callable<Boolean>() {
            public Boolean call() {
                return save.isEnabled() && undo.isEnabled();
            }
        }));
        // Restores the start-up states because the program stays up for the rest of the JVM's
        // tests.
        MainFrameDriver.sync(new Runnable() {
            public void run() {
                PilzStateManager.getSoleInstance().getState("STARTUP").setState(true);
                PilzStateManager.getSoleInstance().getState("UNDO").setState(false);
            }
        });
    }

    @Test
    public void everyCommandModeExpressionParsesAndEvaluates() throws Exception {
        // Each value under a CMD_MODES_ key is parsed from its US-ASCII bytes and evaluated with
        // resultExpr, so a malformed expression throws and fails the test.
        ResourceBundle bundle = ResourceBundle.getBundle("PilzNonI18NResources");
        int count = 0;
        for (Enumeration<String> keys = bundle.getKeys(); keys.hasMoreElements();) {
            String key = keys.nextElement();
            if (key.startsWith("CMD_MODES_")) {
                StateLogic logic = new StateLogic();
                logic.parse(new DataInputStream(new ByteArrayInputStream(bundle.getString(key).getBytes("US-ASCII"))));
                logic.resultExpr();
                count++;
            }
        }
        // Keeps the test from passing when the bundle has no such keys.
        assertTrue(count > 0);
    }
}
