package com.dravera.ie.swt.gui.framework.standard.toolbox.listeners;

import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;

import org.eclipse.swt.events.MouseEvent;

/**
 * Example realization of a selection Button and selection Canvas.
 * 
 */
public class ExampleCanvasMouseListener extends ACanvasMouseListener {
    
    /**
     * Constructor passing toolBox to super.
     * @param toolbox
     */
    public ExampleCanvasMouseListener(PilzToolBox toolbox){
        // All three handlers are empty, so clicks on the canvas have no effect. This class only
        // shows the three MouseListener methods a subclass of ACanvasMouseListener must provide.
        super(toolbox);
    }

    /**
     * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
     */
    public void mouseDoubleClick(MouseEvent mouseEvent) {
    }

    /**
     * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
     */
    public void mouseDown(MouseEvent mouseEvent) {
    }

    /**
     * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
     */
    public void mouseUp(MouseEvent mouseEvent) {
    }    
}
