/*
 * Stand-in for org.eclipse.swt.widgets.MDIShell of the Win32-only SWT MDI library
 * (where InternalShell comes from), which is not available for GTK: the main shell
 * of an MDI application, whose MDIDesktop fills the room left by its tool bars,
 * its status bar and the windows docked by com.dravera.ie.swt.docking.DockingManager.
 */
package org.eclipse.swt.widgets;

import com.dravera.ie.swt.docking.DockingManager;
import com.dravera.ie.swt.docking.IDockable;
import com.dravera.ie.swt.docking.IShell;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;

public class MDIShell extends Shell implements IShell {

    MDIDesktop desktop; // set by the MDIDesktop created on this shell

    public MDIShell(Display display) {
        super(display);
    }

    public Point getDesktopSize() {
        Rectangle area = getClientArea();
        return new Point(area.width, area.height);
    }

    public int getToolBarHeight() {
        return getBarHeight(true);
    }

    public int getStatusBarHeight() {
        return getBarHeight(false);
    }

    /**
     * Sums the heights of the visible tool bars on this shell, or of its other
     * visible bars (the status bar): all children but the desktop and docked windows
     */
    private int getBarHeight(boolean toolBars) {
        int height = 0;
        Control[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            Control child = children[i];
            if (child != desktop && !(child instanceof IDockable) && child.getVisible()
                    && (child instanceof ToolBar || child instanceof CoolBar) == toolBars) {
                height += child.getSize().y;
            }
        }
        return height;
    }

    public Rectangle getFrameBounds() {
        return desktop.getBounds();
    }

    /**
     * Places the desktop at the given bounds (this shell has a FormLayout)
     */
    public void setFrameBounds(int x, int y, int width, int height) {
        FormData data = new FormData(width, height);
        data.left = new FormAttachment(0, x);
        data.top = new FormAttachment(0, y);
        desktop.setBounds(x, y, width, height);
        desktop.setLayoutData(data);
    }

    /**
     * Lays out the docked windows and the desktop again
     */
    public void refreshDesktop() {
        DockingManager.getInstance().layoutWindows();
    }
}
