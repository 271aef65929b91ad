package com.dravera.ie.swt.gui.framework.standard.toolbox.listeners;

import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

/**
 * Listener is added to PilzToolBox Buttons.<p>
 * Ensures that PilzToolBox is notified when a Button is clicked.
 * <p>
 * 
 */
public class ToolBoxListener implements SelectionListener
{
    /**
     * Reference to the global toolbox.
     */
    private PilzToolBox _toolbox;

    /**
     * Constructor.
     * @param toolbox The global toolbox reference.
     */
    public ToolBoxListener(PilzToolBox toolbox)
    {
        _toolbox = toolbox;
    }

    /**
     * Default selection of a Button is ignored.
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent selectionEvent)
    {
    }

    /**
     * When the Button has been clicked, this method is called.
     * <p>
     * It passes the clicked Button and the event position to the toolbox.
     * 
     * @see com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox#handleButtonClicked
     */
    public void widgetSelected(SelectionEvent selectionEvent)
    {
        //delegate selection to the global toolbox
        Button button = (Button) selectionEvent.getSource();
        // The cast assumes this listener is only added to Button widgets, and any other event
        // source throws ClassCastException. The event's x and y are passed on unchanged, so the
        // toolbox gets whatever the widget reported.
        _toolbox.handleButtonClicked(button, selectionEvent.x, selectionEvent.y);
    }
}
