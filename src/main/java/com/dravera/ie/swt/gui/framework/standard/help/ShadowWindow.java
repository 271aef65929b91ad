package com.dravera.ie.swt.gui.framework.standard.help;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Shell;

/**
 * The actual shadow content that provides the 'shadow' below the popup help
 * windows.
 */
public class ShadowWindow {
	
	/** GUI used for window display */
    private Shell _win;
    
    /**
     * Sets the default window parameters. 
	 * 
	 * @param parent: The Shell that anchors this. (Main)
	 * @param width:  The default width of the Shell
	 * @param height: The default height of the Shell
	 */
    public ShadowWindow(Shell parent, int width, int height) {
    	// The shell is opened here, so a new shadow is visible immediately. Callers position it
    	// afterwards.
    	_win = new Shell( parent, 1048584); // borderless shell
    	_win.setSize(width, height);
    	Color grey = new Color(_win.getDisplay(), 128, 128, 128);    	
    	
    	_win.setBackground(grey);
    	_win.setToolTipText("This is the shadow window");
        _win.open();
    }
    
   /**
    * Sets the size of the Shadow Window
    * @param width: The shell width
    * @param height: The shell height
    */
    public void setSize(int width, int height) {
    	// Each resize is printed to standard output.
    	System.out.println("Shadow width :" +width+ "height :" +height);
    	this._win.setSize(width, height);
    }
    
    
    /**
     * Set visibilty of the window
     * @param isVisible: true if the Shadow is to be set true.
     */
    public void setVisible(boolean isVisible) {
    	this._win.setVisible(isVisible);
    }
    
    /**
     * Set the location of the window
     * @param x: the x coordinate of the shadow
     * @param y: the y coordinate of the shadow
     */
    public void setLocation(int x, int y) {
    	this._win.setLocation(x, y);
    }
    
    /**
     * Disposes the window 
     */
    public void dispose() {
    	// After this call, the other methods act on a disposed shell, and SWT throws SWTException
    	// for that.
    	this._win.dispose();
    }
    
}
