/*
 * Supplies an SWT canvas with a blue background that passes mouse events to the given listener.
 */
package com.dravera.ie.swt.gui.framework.standard.toolbox.canvas;

import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;
import com.dravera.ie.swt.gui.framework.standard.toolbox.listeners.ACanvasMouseListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Drawing canvas with a blue background.
 */

public class PilzGraphicCanvas extends Canvas {

	public PilzGraphicCanvas(Composite parent, PilzToolBox pilzToolBox, ACanvasMouseListener canvasListener) {
		super(parent, SWT.NONE);
		
		// Display.getCurrent() is null off the UI thread, so this must be built on the display
		// thread; system colors belong to the display and must not be disposed.
		this.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		this.addMouseListener(canvasListener);
	}

	
}
