package com.dravera.ie.swt.gui.framework.standard.palette;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The parent passed in must sit directly inside a Drawer, otherwise the cast in the constructor
 * throws ClassCastException.
 */
public class DrawerLabelsComposite extends Composite {

	private RGB _backgroundColour = PaletteColours.DRAWER_BACKGROUND;

	private ArrayList _labels;

	private Drawer _drawer;

	public DrawerLabelsComposite(Composite panel) {
		super(panel, SWT.NONE);		
		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		
		this.setLayout(rowLayout);
		
		Color backgroundColour = new Color(getDisplay(), this._backgroundColour);
		setBackground(backgroundColour);
		
		Drawer drawer = (Drawer) panel.getParent();
		this.setDrawer(drawer);
		
		_labels = new ArrayList();
	}

	private void setDrawer(Drawer drawer) {
		this._drawer = drawer;
	}

	public Drawer getDrawer() {
		return this._drawer;
	}

	public void registerLabel(DrawerLabel label) {
		this._labels.add(label);
	}

	/**
	 * Removes by equality. A label that is not in the list is ignored.
	 */
	public void deregisterLabel(DrawerLabel label) {
		this._labels.remove(label);
	}

	protected int getLabelCount() {
		return this._labels.size();
	}

	/**
	 * returns the drawerLabel for the given label index. The index is the ith label added to this drawer. 
	 * @throws IndexOutOfBoundsException if the label id is not below the label count
	 * @param labelId
	 * @return the label, or null if there are no labels
	 */
	protected DrawerLabel getDrawerLabel(int labelId) throws IndexOutOfBoundsException {
		// Returns null when the list is empty. Otherwise an out-of-range id throws.
		if (getLabelCount() != 0) {
		   return  (DrawerLabel) _labels.get(labelId);
		 }
		return null;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	protected ArrayList getDrawerLabels() {
		return this._labels;
	}
}
