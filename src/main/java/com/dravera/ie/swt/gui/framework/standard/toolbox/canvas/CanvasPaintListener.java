/*
 * Paints fixed sample content: a text line at (10,10) and two filled triangles, yellow then dark
 * yellow, sharing the vertices (165,232) and (132,224).
 */
package com.dravera.ie.swt.gui.framework.standard.toolbox.canvas;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;

/**
 * Paints a sample text and two filled polygons on the canvas.
 */

public class CanvasPaintListener implements PaintListener {
	
	public void paintControl(PaintEvent e) {
		GC gc = e.gc;		
		gc.drawString("This is graphical canvas.", 10, 10);
		
		gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW));
		int[] polygon = new int[] { 
					10 ,35, 
					165,232,
					132,224	};		
		gc.fillPolygon(polygon);
		
		gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_YELLOW));
		polygon = new int[] { 
			100,35, 
			165,232,
			132,224	};			
		// Drawn after the yellow triangle, so this one covers their overlap.
		gc.fillPolygon(polygon);
	
	}
}
