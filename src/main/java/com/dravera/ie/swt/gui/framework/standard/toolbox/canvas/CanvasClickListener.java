package com.dravera.ie.swt.gui.framework.standard.toolbox.canvas;

import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;
import com.dravera.ie.swt.gui.framework.standard.toolbox.ToolBoxButton;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

/**
 * Provides a mouse click listener that tracks the selected toolbox button.<BR>
 * <p>
 * On mouse down the currently selected toolbox button is captured. 
 * </p>
 */
public class CanvasClickListener implements MouseListener {
	
	/**
	 * An instance of the Toolbox Object class.
	 */
	private PilzToolBox _toolBox;
	
	/**
	 * An instance of the Button Object class. 
	 */
	private ToolBoxButton _button;
		
	/**
	 * Constructs the Listener's object with the instance of a ToolBoxObject.<BR>
	 * @param toolBox The PilzToolBoxObject for which this listener is to be initialized.
	 */
	public CanvasClickListener(PilzToolBox toolBox){
		// mouseDown dereferences the toolbox, so it must not be null.
		_toolBox = toolBox;
	}
	
	/**
	 * Invoked when mouse has been double clicked; does nothing.
	 * @param arg0 The MouseEvent object's reference which caused this event. 
	 */
	public void mouseDoubleClick(MouseEvent arg0) {
		
	}

	/**
	 * Captures the toolbox button that is currently selected.
	 * @param arg0 The MouseEvent object's reference which caused this event.
	 */
	public void mouseDown(MouseEvent arg0) {
		// Captures the selection at press time, or null when no button is selected. Later
		// selection changes are not seen until the next press.
		_button= _toolBox.getSelectedButton();
		
	}

	/**
	 * Invoked when the mouse got released; does nothing.
	 * @param arg0 The MouseEvent object's reference which caused this event.
	 */
	
	public void mouseUp(MouseEvent arg0) {
		

	}

}
