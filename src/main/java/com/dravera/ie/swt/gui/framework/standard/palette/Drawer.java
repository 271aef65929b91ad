package com.dravera.ie.swt.gui.framework.standard.palette;

import com.dravera.ie.common.logger.ILogger;
import com.dravera.ie.swt.gui.framework.standard.palette.actions.DrawerTitleMouseListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A painted title bar sits above a container of labels. open and close change the RowData height,
 * so the parent must lay drawers out with a RowLayout.
 */
public class Drawer extends Composite {

	private RGB _backgroundColour = PaletteColours.DRAWER_BACKGROUND;

	private DrawerLabel[] _labels;

	private DrawerTitleBarData _titleBar;

	private DrawerLabelsComposite _labelsContainer;

	private String _name;

	private Composite _labelContainerparent;

	public static final int TITLE_HEIGHT = 25;

	private boolean _isMouseOver;

	private boolean _isOpen;

	private PilzPalette _palette;

	private int _openHeight;

	public static int PREFFERED_WIDTH = 190;

	private int LABEL_HEIGHT = 29;

	/**
	 * The drawer starts open. designDrawer must run before the listeners are added and before
	 * layout.
	 */
	public Drawer(PilzPalette palette, String name) {
		super(palette, SWT.NONE);
		_name = name;
		_isMouseOver = false;
		_isOpen = true;
		_palette = palette;
		designDrawer();
		DrawerTitleMouseListener mouseListener = new DrawerTitleMouseListener();
		addMouseListener(mouseListener);
		addMouseTrackListener(mouseListener);
		layout();
	}

	/*
	 * Set up the drawer layout then add the title and labels.
	 */
	private void designDrawer() {

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// The 25 pixel margin equals TITLE_HEIGHT, which leaves room for the title drawn by
		// TitleBarPaintListener.
		gridLayout.marginHeight = 25;
		gridLayout.marginWidth = 0;
		setLayout(gridLayout);

		// This must be RowData, because open, close and setPrefferedSize cast getLayoutData to it.
		RowData rowData = new RowData();
		setLayoutData(rowData);
		
		// Set the background colour
		Color backgroundColour = new Color(getDisplay(), this._backgroundColour);
		setBackground(backgroundColour);

		_titleBar = new DrawerTitleBarData(_name, null);
		addPaintListener(new TitleBarPaintListener(_titleBar));
		_labelContainerparent = new Composite(this, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		_labelContainerparent.setLayoutData(gridData);
		FillLayout fillLayout = new FillLayout();
		_labelContainerparent.setLayout(fillLayout);
		// DrawerLabelsComposite finds this drawer through panel.getParent(), so it relies on this
		// exact nesting.
		_labelsContainer = new DrawerLabelsComposite(_labelContainerparent);
	}

	public boolean isOpen() {
		return _isOpen;
	}

	private void setOpen(boolean isOpen) {
		this._isOpen = isOpen;
	}

	public boolean isMouseOver() {
		return _isMouseOver;
	}

	public void setMouseOver(boolean isMouseOver) {
		this._isMouseOver = isMouseOver;
	}

	/*
	 * Removes all labels from the Drawer This method is to be used with caution
	 * since application mode labels can be removed here.
	 */
	protected void removeAllLabels() {
		// Disposing the container disposes its labels too. The fresh container starts empty, so
		// new label ids restart at 0.
		if ((_labelsContainer != null) && !(_labelsContainer.isDisposed())) {
			_labelsContainer.dispose();
		}
		_labelsContainer = new DrawerLabelsComposite(_labelContainerparent);
	}

	public void setTitleText(String title) {
		_titleBar.setText(title);
	}

	public String getTitleText() {
		return _titleBar.getText();
	}

	/**
	 * Removes the assigned label if within range Used by operation mode
	 * 
	 * @param labelId
	 */
	public void removeLabel(int labelId) {
		// Ids are list positions, so removing a label shifts the later labels down one place.
		// Afterwards getLabel(n) returns what was label n+1. An id out of range on a non-empty
		// drawer throws IndexOutOfBoundsException.
		DrawerLabel label = null;
		label = this.getLabel(labelId);
		if (label != null) {
			_labelsContainer.deregisterLabel(label);
			label.dispose();
			_labelsContainer.layout();
			setPrefferedSize();
			layout();
			_palette.updateAllGraphics();
		}
	}

	public int getLabelCount() {
		return _labelsContainer.getLabelCount();
	}

	/**
	 * This only registers the label. It must already have been constructed with this drawer as its
	 * owner.
	 */
	public void addLabel(DrawerLabel drawerLabel) {	   	
		PilzPalette palette = (PilzPalette) this.getParent();
		this.getLabelsContainer().registerLabel(drawerLabel);
		this.setPrefferedSize();
		palette.updateAllGraphics();
	}

	public DrawerLabel getLabel(int id) {
		return _labelsContainer.getDrawerLabel(id);
	}

	/**
	 * Restores the height that the last close saved.
	 */
	public void open() {
		if (this._isOpen == false) {
			
			Control  control = this._labelContainerparent.getChildren()[0];
			this._isOpen = true;
			PilzPalette palette = (PilzPalette) this.getParent();
			RowData rowData = (RowData) getLayoutData();
			rowData.height = _openHeight;
			setLayoutData(rowData);
			_titleBar.setImage(DrawerTitleBarData.UP_ARROW);
			palette.updateAllGraphics();
		}

	}

	public void close() {

		if (this._isOpen == true) {
			this._isOpen = false;
			// The current height is saved before collapsing so that open can restore it. For
			// example, a 116 pixel container saves 141 and collapses to 25.
			this._openHeight = this.getPrefferedSize().y;
			PilzPalette palette = (PilzPalette) this.getParent();
			RowData rowData = (RowData) getLayoutData();
			
			// A NullPointerException occurs only when no RowData is set. It is logged, and null is
			// then set back as the layout data.
			try {
				rowData.height = TITLE_HEIGHT;
			} catch(NullPointerException npe) {
				ILogger.Singleton.getInstance().log(4, npe.getStackTrace());
			}
			
			setLayoutData(rowData);
			_titleBar.setImage(DrawerTitleBarData.DOWN_ARROW);
			palette.getParent().redraw();
			palette.updateAllGraphics();
		}

	}

	/**
	 * Does nothing when no layout data has been set.
	 */
	protected void setPrefferedSize() {
		RowData rowData = (RowData) getLayoutData();
		if (rowData != null) {
			rowData.height = this.getPrefferedSize().y;
			setLayoutData(rowData); 
			update();
			redraw();
			PilzPalette palette = (PilzPalette) getParent();
			palette.getParent().redraw();
			palette.updateAllGraphics();
		}
	}

	/**
	 * The width is fixed at 190. The height is the label container's current size plus 25, so it
	 * reflects the last layout pass.
	 */
	public Point getPrefferedSize() {		
	    int y = _labelContainerparent.getSize().y;	      
	    y += TITLE_HEIGHT;

	    Point pt = new Point(PREFFERED_WIDTH, y);
		return pt;
	}

	protected DrawerLabelsComposite getLabelsContainer() {
		return _labelsContainer;
	}

	/*
	 * Signals that the user has clicked a label in this drawer. The event holds
	 * information about where on the label the mouse click happened. This
	 * method is to be implemented in subclasses to handle details and to
	 * delegate further actions based on the label id.
	 */
	public void handleLabelClickEvent(MouseEvent mouseEvent, int labelId) {
		ILogger.Singleton.getInstance().log(3,
				"This Drawer has not been subclassed. "
								+ "Sub class this Drawer and implement the handleLabelClickEvent. Use the label id to delegate actions there.");
	}

	/*
	 * Signals that the user has double clicked a label in this drawer. The
	 * event holds information about where on the label the mouse click
	 * happened. This method is to be implemented in subclasses to handle
	 * details and to delegate further actions based on the label id.
	 */
	public void handleLabelDoubleClickEvent(MouseEvent mouseEvent, int labelId) {
		ILogger.Singleton.getInstance().log(3,
				"This Drawer has not been subclassed. "
								+ "Sub class this Drawer and implement the handleLabelClickEvent. Use the label id to delegate actions there.");
	}
}
