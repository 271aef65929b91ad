package com.dravera.ie.swt.gui.framework.standard.toolbox;

import com.dravera.ie.swt.gui.framework.standard.toolbox.listeners.ToolBoxListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Wraps a single toggle button and registers it with the toolbox, which manages its selection.
 */
public class ToolBoxButton extends Composite {
	private Button _button = null;
	
	private Image _image;
	
	private boolean _isEditTool;
	
	private int _buttonID;

	public ToolBoxButton(PilzToolBox toolBox, Image image, boolean isEditTool, int buttonID) {
		// The parent is the toolbox's button container, not the toolbox itself, so the button
		// lands in the four-column grid.
		super(toolBox.getButtonContainer(), SWT.NONE);
		_image = image;
		_isEditTool = isEditTool;
		this.setButtonID(buttonID);
		designButton(toolBox);
	}
	
	private void designButton(PilzToolBox toolBox) {
		// TOGGLE keeps the button pressed until it is cleared. getSelectedButton depends on that.
		_button = new Button(this, SWT.TOGGLE|SWT.CENTER);
		// Registration order fixes this button's index in the toolbox.
		toolBox.registerButton(_button);
		
		_button.setImage(_image);
		_button.addSelectionListener(new ToolBoxListener(toolBox));
		
		// Fixed size in pixels: 34 by 34.
		_button.setSize(34, 34);
	}
	
	/**
	 * <p>
	 * Sets title of the control button.
	 * </p>
	 */
	public void setText(String text) {
		_button.setText(text);
	}
	
	/**
	 * <p>
	 * Returns title of the control button.
	 * </p>
	 */
	public String getText() {
		return _button.getText();
	}

	
	/**
	 * <p>
	 * Sets image of the control button.
	 * </p>
	 */
	public void setImage(Image image) {
		_button.setAlignment(SWT.CENTER);
		_button.setImage(image);
	}
	
	/**
	 * <p>
	 * Sets tool tip of the control button.
	 * </p>
	 */
	public void setTooltip(String toolTip) {		
		_button.setToolTipText(toolTip);
	}
	
	/**
	 * <p>
	 * Returns underlying SWT button object.
	 * </p>
	 */
    public Button getButtonObject() {
		return _button;
	}
	
	/**
	 * <p>
	 * Returns whether the control button is an edit tool button.
	 * </p>
	 */
	public boolean isEditToolButton() {
		return _isEditTool;
	}
	
	public int getButtonID() {
		return _buttonID;
	}

	public void setButtonID(int tool) {
		this._buttonID = tool;
	}
}
