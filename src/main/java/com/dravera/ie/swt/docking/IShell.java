package com.dravera.ie.swt.docking;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Implemented by MDIShell to allow docked windows to get information about
 * the main application shell
 *
 */
public interface IShell {

    /**
     * Gets the size of the MDI desktop area which needs to be divided up
     * amongst the docked windows and any document windows
     * @return a Point which represents the size of the desktop area
     */
    public Point getDesktopSize();
    /**
     * Gets the height of the whole toolbar for all instances of toolbars : docked and floating
     * @return an int which represents the total height
     */
    public int getToolBarHeight();
    /**
     * Gets the height of the entire status bar for all docked and floating toolbars on all sides
     * @return an int which represents the total height
     */
    public int getStatusBarHeight();
    /**
     * Gets the size of the whole mdi frame so only the edges can be resized
     * @return the x, y, width, height in a rectangle
     */
    public Rectangle getFrameBounds();
    /**
     * Sets the size of the whole mdi frame , Moving the child frame will change the
     * usable area for drawing the mdi desktop area which may be currently empty!
     */
    public void setFrameBounds( int x, int y, int width, int height );
    
    /**
     * DockedWindowFrame.refreshVisibility casts the shell to MDIShell and calls this after a side
     * is shown or hidden. setFrameBounds receives the editing area left once the toolbar, the
     * status bar and the shown docked sides are subtracted.
     */
    public void refreshDesktop();


}
