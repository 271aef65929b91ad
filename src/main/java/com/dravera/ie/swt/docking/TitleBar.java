/*
 * Draws the header strip of a docked window: a stretching text label and a 16 by 16 close button
 * in a two-column grid, over a painted background with a two-line bottom edge. Pressing the button
 * flips the visibility of the DockedWindow passed to the constructor.
 */
package com.dravera.ie.swt.docking;

import images.ImageGetter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class TitleBar extends Canvas implements PaintListener, SelectionListener {
	protected String _text;
	protected DockedWindow _dockable;
	/**
	 * Constructor
	 * <p>
	 * Creates a new instance. 
	 * <p>
	 * 
	 * @param parent the parent of the canvas
	 * @param dockable the dockable window
	 * @param text the text to be added
	 */
	public TitleBar(Composite parent, DockedWindow dockable, String text) {
		super(parent, SWT.NONE);
		addPaintListener(this);
		_text = text;
		_dockable = dockable;
		// The child widgets are built once, here. The label takes the text passed in at this
		// point.
		layoutTitleBar();
		
	}
	/**
	 * Each call adds another label and close button to this canvas, because the layout is reset
	 * but existing children are not removed.
	 */
	public void layoutTitleBar() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 4;
		gridLayout.marginWidth = 4;		
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.numColumns = 2;
		setLayout(gridLayout);
		Label title = new Label(this, SWT.NONE);
		title.setText(_text);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.BEGINNING;
		// The label takes all spare width, so the fixed-size close button stays pushed to the
		// right-hand column.
		data.grabExcessHorizontalSpace = true;
		title.setLayoutData(data);
		Button closeButton = new Button(this, SWT.PUSH);
		data = new GridData();
		data.widthHint = 16;
		data.heightHint = 16;
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;
		closeButton.setLayoutData(data);
		closeButton.addSelectionListener(this);
		ImageGetter getter = new ImageGetter();
		Image closeImage = getter.getImage("close_docking.gif");
		closeButton.setImage(closeImage);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.PaintListener#paintControl(org.eclipse.swt.events.PaintEvent)
	 */
	public void paintControl(PaintEvent e) {
		GC gc = e.gc;
		int x = 0;
		int y = 0;
		// The full control size is used as the far corner. For a height of 24, the dark gray line
		// is drawn at y=22 and the gray line at y=23, forming the bottom edge.
		int x1 = getSize().x;
		int y1 = getSize().y; 
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		gc.drawRectangle(x,y,x1,y1);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
		gc.drawLine(0,y1-2,x1,y1-2);
		gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
		gc.drawLine(0,y1-1,x1,y1-1);
	}
	/**
	 * Gets the text that is set into this control
	 * @return The text
	 */
	public String getText() {
		return _text;
	}
	/**
	 * Sets the text stored by this control
	 * @param text The new text
	 */
	public void setText(String text) {
		// Only the stored string changes; the label built in layoutTitleBar keeps the text it was
		// given.
		_text = text;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Toggles rather than only hides, so each press inverts the docked window's current
		// visibility.
		_dockable.setVisible(!_dockable.isVisible());
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {	
	}
}
