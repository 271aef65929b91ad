/*
 * A container that sizes itself to its preferred size when built and paints an etched double line
 * along its top and bottom edges. The dark gray and white lines swap order between the top and the
 * bottom.
 */
package com.dravera.ie.swt.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class PilzToolbarPanel extends Composite implements PaintListener {

	public PilzToolbarPanel(Composite parent, int style) {
		super(parent, style);
		addPaintListener(this);
		pack();
		// The size is computed from this panel's current contents, so children added later do not
		// change it until it is resized again.
		Point size = computeSize(SWT.DEFAULT,SWT.DEFAULT);
		setSize(size.x,size.y);
	}
	
	public void paintControl (PaintEvent ev) {
		// Dark gray at y=2 under white at y=1 at the top. At the bottom, dark gray sits at
		// height-2 above white at height-1.
		ev.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
		ev.gc.drawLine(0,2,this.getBounds().width,2);
		ev.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		ev.gc.drawLine(0,1,this.getBounds().width,1);
		ev.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
		ev.gc.drawLine(0,this.getBounds().height-2,this.getBounds().width,this.getBounds().height-2);
		ev.gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		ev.gc.drawLine(0,this.getBounds().height-1,this.getBounds().width,this.getBounds().height-1);

	}
	
	
}
