/*
 * Makes one Display and Shell for the whole class and checks two widgets on them: drawer labels
 * built by DrawerLabelFactory, and PilzGraphicCanvas passing mouse events to its listener.
 * Disposing the display after the last test also disposes the shell and every widget the tests
 * made on it.
 */
package com.dravera.ie.swt.gui.framework.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.swt.gui.framework.standard.palette.Drawer;
import com.dravera.ie.swt.gui.framework.standard.palette.DrawerLabel;
import com.dravera.ie.swt.gui.framework.standard.palette.DrawerLabelFactory;
import com.dravera.ie.swt.gui.framework.standard.palette.PilzPalette;
import com.dravera.ie.swt.gui.framework.standard.toolbox.canvas.PilzGraphicCanvas;
import com.dravera.ie.swt.gui.framework.standard.toolbox.listeners.ACanvasMouseListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.Test;

/** The palette's drawer labels and the tool box's drawing canvas, on a shell of their own. */
public class PaletteAndCanvasTest {

    /**
     * The Display is made when the class loads, and SWT lets only the thread that made it create
     * or touch its widgets, so the tests must run on that thread.
     */
    private static final Display DISPLAY = new Display();

    private static final Shell SHELL = new Shell(DISPLAY);

    @AfterClass
    public static void dispose() {
        DISPLAY.dispose();
    }

    @Test
    public void labelsWithoutImagesGetTheirMenusAndALabelsImageGoesWithIt() {
        Drawer drawer = new Drawer(new PilzPalette(SHELL, SWT.NONE), "Zones");
        Menu menu = new Menu(SHELL, SWT.POP_UP);
        // No images are given, and the menus are matched to the names by position; the assertion
        // shows the menu on the label's second child.
        DrawerLabel[] labels = DrawerLabelFactory.createDrawerLabels(new String[] {"Warning Zone"}, null, drawer, new Menu[] {menu});
        assertSame(menu, ((Label) labels[0].getChildren()[1]).getMenu());

        Image image = new Image(DISPLAY, 16, 16);
        DrawerLabel label = DrawerLabelFactory.createDrawerLabel("Hello", image, drawer, null);
        // The assertion shows that the image returned by the label is disposed along with the
        // label; the test still disposes the image it made itself.
        Image copy = label.getImage();
        label.dispose();
        assertTrue(copy.isDisposed());
        image.dispose();
    }

    @Test
    public void theCanvasHandsAClickToItsListener() {
        // A one-element array lets the anonymous listener change the count from inside its method.
        int[] downs = new int[1];
        PilzGraphicCanvas canvas = new PilzGraphicCanvas(SHELL, null, new ACanvasMouseListener(null) {
            public void mouseDoubleClick(MouseEvent e) {
            }

            public void mouseDown(MouseEvent e) {
                downs[0]++;
            }

            public void mouseUp(MouseEvent e) {
            }
        });
        // notifyListeners delivers the event at once on this thread, so the count is already 1 on
        // the next line.
        canvas.notifyListeners(SWT.MouseDown, new Event());
        assertEquals(1, downs[0]);
    }
}
