/*
 * Runs Create Job in a new project and steps through the job wizard and the connection wizard that
 * follows it. The test presses buttons by label and types into text fields by index, then checks
 * the local project model and the job tree. The tests run in name order. a_ leaves one job with no
 * connection, and b_ undoes it, so job index 0 then means the job b_ creates. The program is
 * started once in newProject and shared through _app.
 */
package com.dravera.ie.pssethernet.job.view;

import static com.dravera.ie.pssethernet.app.MainFrameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.app.MainFrameDriver;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The job wizard and the connection wizard, as Create Job runs them in a new project (DEMO mode). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WizardsTest {

    private static MainFrame _app;

    @BeforeClass
    public static void newProject() throws Exception {
        _app = start();
        MainFrameDriver.newProject("Wizards");
    }

    private static void type(final Text text, final String value) {
        // setText is wrapped in sync because SWT widgets may only be touched on the UI thread.
        sync(() -> text.setText(value));
    }

    private static ProjectInfo info() {
        // Reads the local project, which is the model the wizards edit.
        return MainController.getLocalProject().getProjectInfo();
    }

    /** Create Job up to the settings page of the job wizard. */
    private static Shell jobSettings() throws Exception {
        // The handler opens the wizard modally, so it runs asynchronously while the test drives
        // it. The first page is passed with its defaults.
        async(() -> _app.handleConfigureJob());
        Shell shell = waitForShell("New Job");
        press(shell, "Next >");
        return shell;
    }

    /** Finishes the job wizard answering Yes to the question for a connection. */
    private static Shell finishJob(final Shell jobWizard) throws Exception {
        press(jobWizard, "Finish");
        // Finish asks whether to add a connection. Accepting it closes the job wizard and opens
        // the connection wizard, which is returned so the caller can fill it in or cancel it.
        acceptMessageBox();
        waitClosed(jobWizard);
        return waitForShell("New Connection");
    }

    private static boolean inTree(final String name) {
        return syncCall(() -> {
            TreeViewer viewer = TableTreeController.getJobTreeViewer().getTreeViewer();
            // expandAll creates the nested TreeItems, so the recursive search also sees
            // connections under their jobs.
            viewer.expandAll();
            return inItems(viewer.getTree().getItems(), name);
        });
    }

    private static boolean inItems(TreeItem[] items, String name) {
        for (TreeItem item : items) {
            // Matches by substring, so a label that adds text around the name still counts.
            if (item.getText().contains(name) || inItems(item.getItems(), name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void a_jobWizardCancelsRefusesABadUpdateTimeAndAddsTheJob() throws Exception {
        Shell shell = jobSettings();
        press(shell, "Cancel");
        waitClosed(shell);
        assertEquals(0, info().getJobCount());

        final Shell settings = jobSettings();
        // After Activate scan is pressed, the update time is the first editable field on the page.
        press(settings, "Activate scan");
        final Text update = texts(settings).get(0);
        type(update, "12");
        press(settings, "Finish");
        acceptMessageBox(); // "The update time is not valid."
        // After the warning the wizard selects the rejected value. Waiting for the selection to
        // read "12" confirms the wizard is back on the page with no job added.
        waitUntil(() -> update.getSelectionText().equals("12"));
        assertTrue(syncCall(() -> settings.isVisible()));
        assertEquals(0, info().getJobCount());

        // 2.5 is accepted where 12 was refused. The stored float is compared within 0.001.
        type(update, "2.5");
        Shell connectionWizard = finishJob(settings);
        assertEquals(1, info().getJobCount());
        assertEquals(2.5f, info().getJob(0).getUpdateTime(), 0.001f);
        assertTrue(inTree(info().getJob(0).getJobName()));

        press(connectionWizard, "Cancel");
        waitClosed(connectionWizard);
        // Cancelling the connection wizard keeps the job but adds no connection to it.
        assertEquals(0, info().getJob(0).getConnectionCount());
    }

    @Test
    public void b_connectionWizardAddsAConnectionToTheNewJob() throws Exception {
        // Undo removes the job added in a_, so the count goes back to 0 before the new job is
        // made.
        sync(() -> _app.handleUndo());
        assertEquals(0, info().getJobCount());
        Shell shell = finishJob(jobSettings());
        type(texts(shell).get(1), "192.168.0.20");
        press(shell, "Next >");
        List<Text> details = texts(shell); // Modbus unit, port, timeout
        type(details.get(0), "7");
        // Field 1, the port, is left alone, which is why the default 502 is expected below.
        type(details.get(2), "3000");
        press(shell, "Next >");
        List<Text> params = texts(shell); // send source, length, destination; receive ...
        type(params.get(0), "MW5.16");
        type(params.get(1), "4");
        type(params.get(2), "MW6.16");
        press(shell, "Next >");
        // The last page is passed with its defaults, and Finish adds the connection.
        press(shell, "Finish");
        waitClosed(shell);

        Connection connection = info().getJob(0).getConnection(0);
        assertEquals("192.168.0.20", connection.getIPAddress());
        assertEquals(502, connection.getPort());
        assertEquals(7, connection.getModbusUnit());
        assertEquals(3000, connection.getTimeout());
        assertEquals("MW5.16", connection.getPSSSendSource());
        assertTrue(inTree(connection.getConnectionName()));
    }
}
