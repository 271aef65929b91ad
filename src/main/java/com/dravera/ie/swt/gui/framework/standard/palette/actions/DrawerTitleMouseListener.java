/*
 * Tracks the pointer over a Drawer to switch between hand and arrow cursors, set its mouse-over
 * flag and toggle it open or closed. Entering and pressing both use isMouseOverTitle, which treats
 * the top band of the drawer as the title. Every handler casts the event source to Drawer, so this
 * listener must be added to a Drawer.
 */
package com.dravera.ie.swt.gui.framework.standard.palette.actions;

import com.dravera.ie.swt.gui.framework.standard.palette.Drawer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class DrawerTitleMouseListener implements MouseTrackListener, MouseListener {

	private int _xPosition;
	private int _yPosition;

	@SuppressWarnings("unused")
	private Point _titleSize;

	public void mouseEnter(MouseEvent e) {	
		Drawer drawerObj=(Drawer)e.getSource();		
		if(isMouseOverTitle(e))
		{
            drawerObj.setCursor(drawerObj.getDisplay().getSystemCursor(SWT.CURSOR_HAND));
            drawerObj.setMouseOver(true);
            // Redraw so the drawer's painting picks up the changed mouse-over flag.
            drawerObj.redraw();
		}
		else
		{
            drawerObj.setCursor(drawerObj.getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
            drawerObj.setMouseOver(false);
            drawerObj.redraw();
		}
	}

	public void mouseExit(MouseEvent e) {
		Drawer drawerObj=(Drawer)e.getSource();
		Composite drawerObj1=(Composite)e.getSource();
		drawerObj1.setCursor(drawerObj1.getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
        drawerObj.setMouseOver(false);
        drawerObj.redraw();
	}

	public void mouseHover(MouseEvent e) {
	}

	public void mouseDoubleClick(MouseEvent e) {

	}

	public void mouseDown(MouseEvent e) {
		Drawer drawerObj = (Drawer) e.getSource();

		// Presses outside the title band are ignored; inside it, each press flips the drawer
		// between open and closed.
		if (isMouseOverTitle(e)) {
			if (drawerObj.isOpen())
				drawerObj.close();
			else
				drawerObj.open();
		}
	}

	public void mouseUp(MouseEvent e) {

	}

	private boolean isMouseOverTitle(MouseEvent e) {
		_xPosition = e.x;
		_yPosition = e.y;

		// Coordinates are relative to the drawer. For example, (10, 30) fails because 30 is not
		// below 25, while (10, 5) passes if 10 is under the preferred width.
		if (_xPosition < Drawer.PREFFERED_WIDTH && _yPosition < 25)
			return true;
		else
			return false;
	}
}
