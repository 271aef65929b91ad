/*
 * Builds a tool palette with one "Controls" tab whose page is a four-column grid container.
 * ToolBoxButton instances place themselves in that container and register their toggle buttons
 * here. The _buttons list keeps those registrations in order, so the indexes passed to getButton
 * and removeButton follow registration order. A click clears every other registered button's
 * selection, and getSelectedButton returns the wrapper of the first selected toggle.
 */
package com.dravera.ie.swt.gui.framework.standard.toolbox;

import images.ImageGetter;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class PilzToolBox extends Composite {
	/**
	 * List position of the cursor button; it holds only when the constructor created that button
	 * as the first registration.
	 */
	public static final int CURSOR_BUTTON_INDEX = 0;
	/**
	 * ID passed to the cursor ToolBoxButton; it is an ID, not a list index.
	 */
	public static final int TOOLBOX_CURSOR_BUTTON = 9;

	private TabFolder _tabFolder = null;
	
	private Composite _buttonConstainer = null;
	
	/**
	 * SWT Buttons in registration order.
	 */
	private ArrayList _buttons = new ArrayList();

	public PilzToolBox(Composite parent) {
		super(parent, SWT.NONE);
		designToolBox();
	}
	
	public PilzToolBox(Composite parent, boolean createCursorButton) {
		super(parent, SWT.NONE);
		// The container must exist first, because ToolBoxButton parents itself on
		// getButtonContainer().
		designToolBox();
		
		if (createCursorButton) {
			this.createCursorButton();
		}
	}
	
	private void designToolBox() {
		GridLayout baseLayout = new GridLayout();
		baseLayout.numColumns = 1;
		
		this.setLayout(baseLayout);
		
		_tabFolder = new TabFolder(this, SWT.NONE);
		
		TabItem item = new TabItem(_tabFolder, SWT.NONE);
		item.setText("Controls");
		
		// The container is a child of the tab folder and becomes the tab's page through
		// setControl.
		_buttonConstainer = new Composite(_tabFolder, SWT.NONE);
		item.setControl(_buttonConstainer);
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		
		_buttonConstainer.setLayout(layout);
		
		GridData vfill = new GridData();
		vfill.verticalAlignment = GridData.FILL;
		this.setLayoutData(vfill);
		
		vfill = new GridData();
		vfill.verticalAlignment = GridData.FILL;
		_tabFolder.setLayoutData(vfill);
		
		vfill = new GridData();
		vfill.verticalAlignment = GridData.FILL;
		// Grabbing spare space lets the page stretch with the toolbox.
		vfill.grabExcessVerticalSpace = true;
		
		//let the button container fill the available width.
		vfill.horizontalAlignment = GridData.FILL;
		vfill.grabExcessHorizontalSpace = true;
		
		_buttonConstainer.setLayoutData(vfill);
	}
	
	/**
	 * The ToolBoxButton constructor registers its own button, so the result needs no further
	 * registration.
	 */
	protected ToolBoxButton createCursorButton() {
		Image img = new ImageGetter().getImage("toolbox/Cursor.gif");
		ToolBoxButton tbb = new ToolBoxButton(this, img, false, TOOLBOX_CURSOR_BUTTON);
		return tbb;
	}
	
	public Composite getButtonContainer() {
		return _buttonConstainer;
	}
	
	protected void registerButton(Button button) {
		_buttons.add(button);
	}
	
	public Button getButton(int buttonIndex) {
		return (Button)_buttons.get(buttonIndex);
	}
	
	/**
	 * <p>
	 * Removes control button from the toolbox.
	 * </p>
	 */
	public void removeButton(int buttonIndex) {			
		Button button = this.getButton(buttonIndex);
		// Later buttons shift down; removing index 1 of 3 moves the old index 2 to 1.
		_buttons.remove(buttonIndex);
		button.dispose();
	}
	
	/**
	 * <p>
	 * Executes actions that need to be performed when control button is clicked.
	 * </p>
	 */
	public void handleButtonClicked(Button sourceButton, int zIndex, int perspectiveIndex) {		
		// The clicked button keeps the selection SWT gave it.
		deSelectAllButtonsBarOne(sourceButton);						
	}
	
	private void deSelectAllButtons() {
		for (int i = 0; i < _buttons.size(); i++) {
			Button button = (Button)_buttons.get(i);
			button.setSelection(false);
		}
	}

	private void deSelectAllButtonsBarOne(Button buttonBarOne) {
		for (int i = 0; i < _buttons.size(); i++) {
			Button button = (Button)_buttons.get(i);
			
			if (button != buttonBarOne) {
				button.setSelection(false);	
			}
		}
	}

	/**
	 * <p>
	 * Returns the toolbox button holding the selected control button.
	 * </p>
	 */
	public ToolBoxButton getSelectedButton() {
		for (int i = 0; i < _buttons.size(); i++) {
			Button button = (Button)_buttons.get(i);
			if (button.getSelection()) {
				// The cast relies on the button's parent being a ToolBoxButton, as it is for
				// buttons registered by ToolBoxButton.
				ToolBoxButton toolBoxButton = (ToolBoxButton)button.getParent();
				return toolBoxButton;
			}
		}
		// Null when no registered button is selected or none exist.
		return null;
	}
	
	public void updateAllGraphics() {
		this.layout();
	}
}
