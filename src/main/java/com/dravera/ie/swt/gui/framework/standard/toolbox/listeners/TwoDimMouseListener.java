package com.dravera.ie.swt.gui.framework.standard.toolbox.listeners;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Listens to and handles mouseEnter and mouseExit.
 * <p>
 * mouseEnter: changes the Cursor to a cross when the mouse enters the composite.
 * <p>
 * mouseExit: Cursor is switched to default when leaving the composite.
 * <p>
 */
public class TwoDimMouseListener implements MouseTrackListener
{
    /**
     * _defaultCursor: Cursor that is standard for the composite.
     */
    private Cursor _defaultCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_ARROW);
    /**
     * _crossCursor: Cursor that is set when the mouse is in the composite.
     */
    private Cursor _crossCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_CROSS);

    /**
     * Sets cursor on the Composite.
     * <p>
     * Sets the Composites Cursors to _crossCursor.
     * 
     * @param mouseEvent Event that is the stimulus for performing this method here.
     */
    public void mouseEnter(MouseEvent mouseEvent)
    {
        //shows a cross cursor when the mouse enters the composite
        Composite composite = (Composite) (mouseEvent.getSource());
        // The cross is set on every enter with no check of the tool selection, unlike
        // CursorEnterExitListener. Both cursors come from Display.getCurrent(), so instances must
        // be created on the UI thread.
        composite.setCursor(_crossCursor);
    }

    /**
     * Sets cursor on the Composite.
     * <p>
     * Sets the Composites Cursors to _defaultCursor.
     * 
     * @param mouseEvent Event that is the stimulus for performing this method.
     */
    public void mouseExit(MouseEvent mouseEvent)
    {
        //change to the default Cursor when leaving the composite
        Composite composite = (Composite) (mouseEvent.getSource());
        // Exit always sets the arrow, not the cursor the composite had before enter. A composite
        // that used some other cursor therefore shows the arrow after the first exit.
        composite.setCursor(_defaultCursor);
    }

    /**
     * <b>not implemented </b>.
     * @param mouseEvent Event that is the stimulus for performing this method
     * (verbose when an event follows when the mouse hovered over an object for a certain period).
     */
    public void mouseHover(MouseEvent mouseEvent)
    {
    }
}
