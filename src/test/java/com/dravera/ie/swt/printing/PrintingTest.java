/*
 * Writes a small project to printing.eth, starts the program on it, and drives Print Preview, Page
 * Setup and Print through their handlers and dialogs. The tests run in name order and share the
 * program's print settings. c_ leaves Landscape chosen, and d_ checks that in the PDF the default
 * printer produces. a_ switches printing off through a private static SWT field to see the
 * no-printer warnings, and restores it in finally so the later tests find the printer.
 */
package com.dravera.ie.swt.printing;

import static com.dravera.ie.pssethernet.app.MainFrameDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.model.project.*;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * File > Print, Print Preview and Page Setup on an opened project. Needs a default printer:
 * CUPS with cups-pdf (writes to ~/PDF) as the default, as .ci/run sets it up.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrintingTest {

    private static MainFrame _app;

    @BeforeClass
    public static void openProject() throws Exception {
        ProjectInfo info = new ProjectInfo();
        info.setName("Line 1");
        info.setComment("");
        info.setVersion("1.1.0");
        info.setIPAddress("192.168.0.10");
        info.setSubnetMask("255.255.255.0");
        Job job = new Job();
        job.setJobNumber(1);
        job.setJobName("Welding");
        job.setJobComment("");
        Connection connection = new Connection();
        connection.setConnectionName("Press");
        connection.setIPAddress("192.168.0.20");
        job.addConnection(connection);
        info.addJob(job);
        ProtocolInfo protocol = new ProtocolInfo();
        protocol.setTCPInfo(new TCPInfo());
        protocol.setUDPInfo(new UDPInfo());
        protocol.setModbusInfo(new ModbusInfo());
        EthernetIPInfo ethIP = new EthernetIPInfo();
        ethIP.setOriginatorDataBlocks(new OriginatorDataBlocks());
        ethIP.setTargetDataBlocks(new TargetDataBlocks());
        protocol.setEthernetIPInfo(ethIP);
        Project project = new Project();
        project.setProjectInfo(info);
        project.setProtocolInfo(protocol);
        // The file is made absolute so the program opens it from the full path, whatever its own
        // directory is.
        File file = new File("printing.eth").getAbsoluteFile();
        try (FileWriter writer = new FileWriter(file)) {
            project.marshal(writer);
        }
        _app = start(file.getPath());
    }

    /** Opens the preview, returns its shell once the pages are built. */
    private static Shell preview() throws Exception {
        // Runs the handler, then waits for the preview shell to appear.
        run(() -> _app.handlePrintPreview());
        return waitForShell("Print Preview");
    }

    private static void click(final Shell shell, final String toolTip) {
        // The toolbar items are found by their tooltip and fired with a Selection event. If no
        // tooltip matches, nothing happens, and the later assertions fail.
        sync(() -> {
            for (ToolBar bar : find(shell, ToolBar.class)) {
                for (ToolItem item : bar.getItems()) {
                    if (toolTip.equals(item.getToolTipText())) {
                        item.notifyListeners(SWT.Selection, new Event());
                        return;
                    }
                }
            }
        });
        // idle() lets the redraw triggered by the click finish before the caller reads the page
        // state.
        idle();
    }

    private static Point page(Shell shell) {
        for (Canvas canvas : find(shell, Canvas.class)) {
            // The page is the Canvas whose parent is also a Canvas. Its size shows the
            // orientation.
            if (syncCall(() -> canvas.getParent() instanceof Canvas)) {
                return syncCall(() -> canvas.getSize());
            }
        }
        throw new AssertionError("no page");
    }

    @Test
    public void a_noPrinterShowsTheWarning() throws Exception {
        // The field is private and static, so it needs setAccessible and a null target.
        Field disabled = Printer.class.getDeclaredField("disablePrinting"); // SWT's switch: no printers at all
        disabled.setAccessible(true);
        disabled.setBoolean(null, true);
        try {
            run(() -> _app.handlePrintPreview(), () -> assertEquals("No printer is available.", acceptMessageBox()));
            run(() -> _app.handlePrint(), () -> acceptMessageBox()); // warned again, no print dialog
            async(() -> _app.handlePageSetup());
            acceptMessageBox(); // warned again
            Shell setup = waitForShell("Page Setup");
            press(setup, "OK"); // keeps the choice without a printer
            waitClosed(setup);
            run(() -> _app.handlePrintPreview()); // no warning: it lets the next preview look for a printer again
        } finally {
            disabled.setBoolean(null, false);
        }
    }

    @Test
    public void b_previewPagesThroughTheReport() throws Exception {
        Shell shell = preview();
        // The report must span more than one page so that Next page has somewhere to go.
        assertTrue(PrintManager.getInstance().getPrintBook().getLength() > 1);
        Point size = page(shell);
        // Taller than wide means the preview is in portrait, which is the default.
        assertTrue(size.y > size.x);
        click(shell, "Next page");
        // Page numbers start at 1, so one Next page gives 2.
        assertEquals(2, PrintPreview.getPreviewPageNumber());
        click(shell, "Close the print preview");
        waitClosed(shell);
    }

    @Test
    public void c_pageSetupOrientationReachesThePreview() throws Exception {
        async(() -> _app.handlePageSetup());
        Shell setup = waitForShell("Page Setup");
        press(setup, "Landscape");
        press(setup, "Portrait"); // press() toggles: a radio click also clears the other one
        press(setup, "OK");
        waitClosed(setup);
        Shell shell = preview();
        Point size = page(shell);
        // Wider than tall shows Landscape is the choice that reached the preview.
        assertTrue(size.x > size.y);
        click(shell, "Close the print preview");
        waitClosed(shell);
    }

    @Test
    public void d_printWritesTheReport() throws Exception {
        // The folder where the default PDF printer puts its files.
        File dir = new File(System.getProperty("user.home"), "PDF");
        // Moved back one second so that a file stamped just before the call still counts.
        long began = System.currentTimeMillis() - 1000;
        run(() -> _app.handlePrint(), () -> answerPrintDialog()); // Print on the default printer
        File pdf = null;
        // Polls every 500 ms, up to 60 times (30 s), until a PDF exists, is not empty and has not
        // changed in the last 2 s, meaning the writing has settled.
        for (int i = 0; i < 60 && (pdf == null || pdf.length() == 0 || pdf.lastModified() > System.currentTimeMillis() - 2000); i++) {
            Thread.sleep(500);
            File[] files = dir.listFiles((d, name) -> name.startsWith("PSSEthernet") && name.endsWith(".pdf"));
            for (File file : files == null ? new File[0] : files) {
                // Only files changed since began count, so PDFs from earlier runs are ignored. If
                // several match, the last one listed is kept.
                if (file.lastModified() >= began) {
                    pdf = file;
                }
            }
        }
        assertTrue("no PDF in " + dir, pdf != null);
        File text = new File("printed.txt");
        // pdftotext must exit with 0, and the extracted text is read from printed.txt.
        assertEquals(0, new ProcessBuilder("pdftotext", pdf.getPath(), text.getPath()).start().waitFor());
        String report = new String(Files.readAllBytes(text.toPath()));
        // The job and connection names must be printed, along with a footer page number such as "1
        // of 2".
        assertTrue(report, report.contains("Welding") && report.contains("Press") && report.matches("(?s).*\\b1 of \\d.*")); // the footer's page number
        // c_ chose Landscape: an A4 page across, which cups-pdf writes as a portrait page turned by 90 degrees
        String page = new String(new ProcessBuilder("pdfinfo", pdf.getPath()).start().getInputStream().readAllBytes(), "UTF-8");
        String fonts = new String(new ProcessBuilder("pdffonts", pdf.getPath()).start().getInputStream().readAllBytes(), "UTF-8");
        // The font list from pdffonts is the failure message. It must contain no Serif font.
        assertTrue(fonts, !fonts.contains("Serif")); // the values in their own font, not a fallback for a disposed one
        // Accepts either an A4 landscape media box of 842 x 595 points, or a 595 x 842 portrait
        // box rotated by 90 or 270 degrees.
        assertTrue(page, page.matches("(?s).*Page size: +842 x 595 .*|(?s).*Page size: +595 x 842 .*Page rot: +(90|270)\\b.*"));
    }
}
