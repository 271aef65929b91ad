package com.dravera.ie.pssethernet.gui.dialogs;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Class for containing methods and variables that are common to reuse in several other
 * dialog.
 */
public abstract class GenericDialog
{
    protected Shell _win;

    /**
     * This method both calculates where the dialog should be to position it in the middle
     * of the screen and then positions it there
     */
    public void center()
    {
        //Find the ideal location for the dialog - the middle of the screen
        int screenWidth  = Display.getCurrent().getClientArea().width;
        int screenHeight = Display.getCurrent().getClientArea().height;
        // The size is only meaningful once _win has been packed, so call this after pack().
        // Display.getCurrent() needs the UI thread. Example: a 1280x1024 area and a 400x200 dialog
        // give (440, 412). A dialog larger than the area gets negative coordinates.
        Point point = _win.getSize();
        int width = point.x;
        int height = point.y;
        int x =( screenWidth - width) / 2;
        int y =( screenHeight - height) / 2;

        //Now set the location
        _win.setLocation( x, y );
    }

}
