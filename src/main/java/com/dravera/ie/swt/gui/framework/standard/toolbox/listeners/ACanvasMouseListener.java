package com.dravera.ie.swt.gui.framework.standard.toolbox.listeners;

import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;
import com.dravera.ie.swt.gui.framework.standard.toolbox.ToolBoxButton;

import org.eclipse.swt.events.MouseListener;

/**
 * A Button clicked on the PilzToolBox will provide a MouseListener for a paritcular PilzToolBoxCanvas.
 * The different functionalaties of the Buttons/Menues are realised through implementations of this class.
 * The _button reference is the currently Button in the PilzToolBox responsible for this PilzToolBoxCanvas
 * and must therefore have a reference to this implementation.
 * 
 */
public abstract class ACanvasMouseListener implements MouseListener{
    
	/**
     * Keeps a reference to the PilzToolBox in order to manipulate as needed.
     */
    protected PilzToolBox _toolBox;
    
    /**
     * Reference to the Button that has determined the functionality and PilzToolBoxCanvas
     * which are made accessible by this MouseListener. 
     */
    protected ToolBoxButton _button = null;

    /**
     * Constructor which gives the MouseListener access to the PilzToolBox.
     * 
     * @param toolBox Reference to the instance of the PilzToolBox.
     */
    public ACanvasMouseListener(PilzToolBox toolBox){
        // Nothing in this class assigns _button, so it stays null unless a subclass or caller sets
        // it, and subclasses must allow for that. The toolbox reference is kept so mouse handlers
        // can change the toolbox directly.
        _toolBox = toolBox;
    }
}
