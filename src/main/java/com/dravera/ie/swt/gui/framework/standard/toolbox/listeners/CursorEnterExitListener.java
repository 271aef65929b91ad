package com.dravera.ie.swt.gui.framework.standard.toolbox.listeners;

import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Provides convenience methods to set the Cursor on the Composite.
 * <p>
 * When the mouse enters the Composite the Cursor changes to a cross, but only
 * if one of the editing Buttons is selected. When the mouse leaves the Composite
 * the Cursor is changed back to the default Cursor.
 */
public class CursorEnterExitListener implements MouseTrackListener
{
    /**
     *This is the default Cursor of the Composite. 
     **/
    private Cursor _defaultCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_ARROW);
    /**
     * This represents a cross Cursor and is used while an editing Button is selected.
     **/
    private Cursor _crossCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_CROSS);
    /**
     * TOOLBOX reference used to identify which type of Button is currently selected.
     */
    private PilzToolBox _toolBox;

    /**
     * Constructor accepting the current PilzToolBox instance.
     * @param toolbox The current PilzToolBox instance.
     */
    public CursorEnterExitListener(PilzToolBox toolbox)
    {
        // The field initializers create both cursors from Display.getCurrent() before this body
        // runs. This listener must therefore be constructed on the UI thread, because getCurrent()
        // returns null on any other thread.
        _toolBox = toolbox;
    }

    public void mouseEnter(MouseEvent mouseEvent)
    {
        //shows a cross cursor when an editing button is selected
        Composite composite = (Composite) (mouseEvent.getSource());
        // The null check must come first, since calling isEditToolButton() with no button selected
        // would throw. If the check fails, the cursor is left as it is rather than reset.
        if(_toolBox.getSelectedButton() != null && _toolBox.getSelectedButton().isEditToolButton())
        {
            composite.setCursor(_crossCursor);
        }
    }

    public void mouseExit(MouseEvent mouseEvent)
    {
        //change to the default Cursor when leaving the composite.
        Composite composite = (Composite) (mouseEvent.getSource());
        // Exit always restores the arrow whatever the selection, so a cross set on enter does not
        // stay after the pointer leaves.
        composite.setCursor(_defaultCursor);
    }

    public void mouseHover(MouseEvent mouseEvent)
    {
    }
}
