package com.dravera.ie.swt;

import com.dravera.ie.swt.docking.DockedWindow;
import com.dravera.ie.swt.gui.framework.standard.toolbox.PilzToolBox;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ToolBoxWindow extends DockedWindow {

//  The pilz toolbox that is placed on the panel in the docked window
    private PilzToolBox _toolBox;
    
/**
 * Constructor. It creates a DockedWindow with title title and
 * having dockPosition as its starting dock position.
 * 
 */
    public ToolBoxWindow(Composite parent, String title, int dockPosition)
    {
        super(parent, title, dockPosition);
        
        GridLayout gridLayout = new GridLayout();
        // Zero margins and spacing let the toolbox fill the panel edge to edge.
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.numColumns = 1;
        
        
//      Create the PilzToolBox
        _mainPanel.setLayout(gridLayout);
        _toolBox = new PilzToolBox(_mainPanel, true);
        // FILL_BOTH together with both grab flags makes the toolbox take all of the panel's space
        // as it resizes.
        GridData paletteData = new GridData(GridData.FILL_BOTH);
        paletteData.grabExcessHorizontalSpace = true;
        paletteData.grabExcessVerticalSpace = true;
        _toolBox.setLayoutData(paletteData);
    }
    
/**
 * Returns the PilzToolBox that lies in the docked window
 */
    public PilzToolBox getToolBox() {
        return _toolBox;
    }
}
