package com.dravera.ie.swt.docking;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Implemented by DockedWindowFrame
 *
 */

public interface IDockable {

	/**
	 * DockedWindowFrame returns its widget handle cast to int.
	 */
	public int getHandle();

    /**
     * Gets the docked position for this window
     * @return the int of the docked position
     */
    public int getDockedPosition();

    /**
     * Positions this window at the given bounds
     */
    public void positionWindow( int x, int y, int width, int height );

    /**
     * Gets the size of the window
     * @return a Point which gives the x and y dimensions for this window
     */
    public Point getSize();
    /**
     * Sets the size of the window
     * @param width the width of the window
     * @param height the height of the window
     */
    public void setSize( int width, int height );
    /**
     * Gets the bounds of the window
     * @return a Rectangle which contains the bounds of this window
     */
    public Rectangle getBounds();
    /**
     * Sets the bounds of the window
     * @param x the x position of the window
     * @param y the y position of the window
     * @param width the width of the window
     * @param height the height of the window
     */
    public void setBounds( int x, int y, int width, int height );
    /**
     * The size and bounds methods match SWT Control signatures, so a Composite implementing this
     * gets them without extra code.
     */
    public void setBounds( Rectangle bounds );
    
    
    /**
     * Determines whether this window is to be shown
     * @return true if the window is to be shown on the screen
     */
    public boolean isShown();
    /**
     * Hides or shows this docked frame and all of its windows
     * @param shown true if you want to show this docked window frame
     */
    public void setShown( boolean shown );
    /**
     * Gets the visibilities of all the windows
     * @return an array of booleans for each window
     */
    public boolean[] getWindowVisibilities();
    /**
     * Takes an array of booleans and sets the windows visibilities to that
     * @param vis the boolean array of visibilities
     */
    public void setWindowVisibilities( boolean[] vis );

	/**
	 * Shows the frame when any of its windows is visible and hides it otherwise.
	 * DockedWindow.setVisible calls this after every visibility change.
	 */
	public void refreshVisibility();


}
