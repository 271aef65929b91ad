package com.dravera.ie.swt.gui.framework.standard.palette.actions;

import com.dravera.ie.swt.gui.framework.standard.palette.DrawerLabel;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

/**
 * Provides a mouse click listener for the label.<BR>
 * Clicks are forwarded to the drawer that owns the label. 
 */
public class LabelMouseClickListener implements MouseListener {

	/**
	 * Left mouse button identifier.
	 */
	private static final int LEFT_MOUSE_BUTTON=1;

	/**
	 * Instance of the DrawerLabel.
	 */
	private DrawerLabel _drawerLabel;

	/**
	 * Initializes the instance with the given DrawerLabel.
	 * @param drawerLabel Instance of the DrawerLabel.
	 */
	public LabelMouseClickListener(DrawerLabel drawerLabel)
	{
		// Every handler dereferences this label and its drawer, so it must not be null.
		_drawerLabel=drawerLabel;
	}
	
	/**
	 * Executes when double click on the label is performed.
	 * @param e Information about the event.
	 */
	public void mouseDoubleClick(MouseEvent e) {
        // SWT also delivers mouse up events during a double click, so the drawer sees click events
        // as well as this one.
        _drawerLabel.getDrawer().handleLabelDoubleClickEvent(e,_drawerLabel.getId());
	}

	/**
	 * Executes when mouse down is performed on a label.
	 * @param e Information about the event.
	 */
	public void mouseDown(MouseEvent e) {
			
	}

	/**
	 * Executes when mouse up is performed on a label.
	 * @param e Information about the event.
	 */
	public void mouseUp(MouseEvent e) {
		// Clicks fire on release, not press. The label id tells the drawer which of its labels was
		// hit.
		_drawerLabel.getDrawer().handleLabelClickEvent(e,_drawerLabel.getId());
	}
}
