/*
 * Gives a docked window a draggable divider bar. The constructor turns the dock position (0 to 3)
 * into a resize direction for a Tracker. Entering the bar shows a resize cursor that matches that
 * direction. A mouse press runs the Tracker over the parent's bounds, looks up the window docked
 * at that position, gives it the dragged rectangle (at least 50 by 50) and asks the MDI shell to
 * refresh its desktop. Painting draws a two-tone line whose side and length depend on the dock
 * position and on the main frame's bounds.
 */
package com.dravera.ie.swt.docking;

import com.dravera.ie.swt.SWTApplicationFrame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MDIShell;
import org.eclipse.swt.widgets.Tracker;

/**
 * Sash.java
 * 
 * Sash is a class that is similar, and modeled after <code>Sash</code>. It has been modified to function with 
 * the docking framework, and as such, can only function in this capacity.
 *
 */
public class Sash extends Canvas implements MouseListener, MouseTrackListener, PaintListener {
	/** The dock position of the next component on the dock which is moved when using this sash to resize */
	protected int _dockPosition;
	protected boolean _state;
	/**
	 * The rubber-band tracker that mouseDown opens; it is created once in the constructor and
	 * reused on every press.
	 */
	protected Tracker _tracker;
	/**
	 * Constructor
	 * <p>
	 * Creates a new instance. The new sash is created as a child of <code>parent</code> and is showing
	 * the next component on the dock whose dock position is specified in  <code>dockPosition</code>.
	 *
	 * @param parent the parent of the control
	 * @param dockPosition the dock position (0 to 3) of the next component on the dock which is moved when 
	 * Sash is resized
	 */
	public Sash(Composite parent, int dockPosition) {
		// The sash draws itself and handles its own mouse events, so it registers itself as each
		// listener before the tracker is set up.
		super(parent, SWT.NONE);
		_dockPosition = dockPosition;
		addMouseTrackListener(this);
		addMouseListener(this);
		addPaintListener(this);
		// The tracker lives on the grandparent, so the outline can be dragged beyond the sash's
		// own container. Positions 0 to 3 map to right, down, left and up, each combined with
		// RESIZE. For any other value no tracker is created.
		if(dockPosition == 0) {
			_tracker = new Tracker(parent.getParent(), SWT.RIGHT | SWT.RESIZE);
		}
		else if(dockPosition == 1) {
			_tracker = new Tracker(parent.getParent(), SWT.DOWN | SWT.RESIZE);
		}
		else if(dockPosition == 2) {
			_tracker = new Tracker(parent.getParent(), SWT.LEFT | SWT.RESIZE);
		}
		else if(dockPosition == 3) {
			_tracker = new Tracker(parent.getParent(), SWT.UP | SWT.RESIZE);
		}
	}
	
	public void mouseMove(MouseEvent ev) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDoubleClick(MouseEvent e) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		// The tracker starts from the parent's bounds, so the drag resizes the whole docked
		// container rather than the thin sash.
		_tracker.setRectangles(new Rectangle[] {new Rectangle(getParent().getBounds().x,
								getParent().getBounds().y,
								getParent().getBounds().width,
								getParent().getBounds().height)});
		_tracker.setStippled(true);
		// Tracker.open blocks until the user releases the mouse or cancels; the rectangles read
		// next are the result of the drag.
		_tracker.open();
		IDockable dockable = DockingManager.getInstance().getWindowAtDockedPosition(_dockPosition);
		Rectangle bounds = _tracker.getRectangles()[0];
		// Each side has a minimum of 50 pixels, so a drag to a width of 30 gives the docked window
		// a width of 50.
		if(bounds.width < 50)
			bounds.width = 50;
		if(bounds.height < 50)
			bounds.height = 50;
		dockable.setBounds(bounds);
		((MDIShell)SWTApplicationFrame.getInstance().getShell()).refreshDesktop();
		// The tracker is closed only after the new bounds are applied and the desktop is
		// refreshed.
		_tracker.close();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseUp(MouseEvent ev) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseTrackListener#mouseEnter(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseEnter(MouseEvent e) {
		// Positions 0 and 2 use a vertical bar, so they get the west-east resize cursor. Positions
		// 1 and 3 use a horizontal bar and get the north-south cursor.
		if((_dockPosition == 0) || (_dockPosition == 2)) {
			Cursor cursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_SIZEWE);
			setCursor(cursor);
		}
		else if((_dockPosition == 1) || (_dockPosition == 3)) {
			Cursor cursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_SIZENS);
			setCursor(cursor);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseTrackListener#mouseExit(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseExit(MouseEvent e) {
		// On exit the cursor is set to the app-starting system cursor, not cleared.
		Cursor cursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_APPSTARTING);
		setCursor(cursor);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseTrackListener#mouseHover(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseHover(MouseEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.PaintListener#paintControl(org.eclipse.swt.events.PaintEvent)
	 */
	public void paintControl(PaintEvent e) {
		GC gc = e.gc;
		int x = 0;
		int y = 0;
		int x1 = 0;
		int y1 = 0;
		// Position 0 draws a vertical line pair, gray at x=3 and dark gray at x=4.
		if(_dockPosition == 0) {
			x = 3;
			// When the parent starts above the main frame, the line starts above the frame's top.
			// For example, frame y 100, toolbar height 30 and frame height 400 give y = 69 and y1
			// = 470. Otherwise the line runs from 0 to the frame height.
			if(getParent().getBounds().y < ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().y) {
				y = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().y - 
								((MDIShell)SWTApplicationFrame.getInstance().getShell()).getToolBarHeight() - 1; 
				y1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().height + y + 1;
			}
			else {
				y = 0;
				y1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().height;
			}
				
			x1 = 3;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			gc.drawLine(x,y,x1,y1);
			x = 4;
			x1 = 4;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
			gc.drawLine(x,y,x1,y1);
		}
		else if(_dockPosition == 1) {
			// Position 1 draws a horizontal pair at y=3 and y=4. It spans from the frame's x to x
			// plus the frame width when the parent begins left of the frame, and from 0 to the
			// frame width otherwise.
			if(getParent().getBounds().x < ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().x) {
				x = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().x;
				x1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().width + x;
			}
			else {
				x = 0;
				x1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().width;
			}
			
			y = 3;
			y1 = 3;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			gc.drawLine(x,y,x1,y1);
			y = 4;
			y1 = 4;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
			gc.drawLine(x,y,x1,y1);
		}
		else if(_dockPosition == 2) {
			// Position 2 mirrors position 0. The gray line is at x=1 and the dark gray one at x=0,
			// so the darker edge faces the other way.
			x = 1;
			if(getParent().getBounds().y < ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().y) {
				y = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().y - 
								((MDIShell)SWTApplicationFrame.getInstance().getShell()).getToolBarHeight() - 1; 
				y1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().height + y + 1;
			}
			else {
				y = 0;
				y1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().height;
			}
				
			x1 = 1;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			gc.drawLine(x,y,x1,y1);
			x = 0;
			x1 = 0;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
			gc.drawLine(x,y,x1,y1);
		}
		else if(_dockPosition == 3) {
			// Position 3 mirrors position 1, with lines at y=1 and y=0. In the fallback case it
			// starts at x=-1 instead of 0.
			if(getParent().getBounds().x < ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().x) {
				x = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().x;
				x1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().width + x;
			}
			else {
				x = -1;
				x1 = ((MDIShell)SWTApplicationFrame.getInstance().getShell()).getFrameBounds().width;
			}
			
			y = 1;
			y1 = 1;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			gc.drawLine(x,y,x1,y1);
			y = 0;
			y1 = 0;
			gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
			gc.drawLine(x,y,x1,y1);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ControlListener#controlMoved(org.eclipse.swt.events.ControlEvent)
	 */
	public void controlMoved(ControlEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ControlListener#controlResized(org.eclipse.swt.events.ControlEvent)
	 */
	public void controlResized(ControlEvent e) {
		// Repeats the tail of mouseDown. It takes the tracker's current first rectangle, enforces
		// the 50 by 50 minimum, applies it to the window docked at this position and refreshes the
		// desktop.
		IDockable dockable = DockingManager.getInstance().getWindowAtDockedPosition(_dockPosition);
		Rectangle bounds = _tracker.getRectangles()[0];
		if(bounds.width < 50)
			bounds.width = 50;
		if(bounds.height < 50)
			bounds.height = 50;
		dockable.setBounds(bounds);
		MDIShell shell = (MDIShell)SWTApplicationFrame.getInstance().getShell();
		shell.refreshDesktop();
	}
}
