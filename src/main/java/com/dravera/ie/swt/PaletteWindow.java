package com.dravera.ie.swt;

import com.dravera.ie.swt.docking.DockedWindow;
import com.dravera.ie.swt.gui.framework.standard.palette.PilzPalette;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class PaletteWindow extends DockedWindow{

//  The pilz palette that is placed on the panel in the docked window
    private PilzPalette _pilzPalette;
    
/**
 * Constructor. It creates a DockedWindow with title title and
 * having dockPosition as its starting dock position.
 * 
 */
    public PaletteWindow(Composite parent, String title, int dockPosition)
    {
        super(parent, title, dockPosition);
        // FillLayout makes the scrolled composite fill the whole main panel.
        _mainPanel.setLayout(new FillLayout());
        ScrolledComposite scrolledComposite = 
            new ScrolledComposite(_mainPanel, SWT.H_SCROLL | SWT.V_SCROLL);
        scrolledComposite.setLayout(new FillLayout());
//      Create the PartPalette
        _pilzPalette = new PilzPalette(scrolledComposite, SWT.NONE);
        // The palette keeps this fixed size, and the scrolled composite shows scrollbars when the
        // panel is smaller than 350 x 700.
        _pilzPalette.setSize(350, 700);
        scrolledComposite.setContent(_pilzPalette);
    }
    
/**
 * Returns the pilz palette that lies in the docked window
 */
    public PilzPalette getPalette(){
        return _pilzPalette;
    }
}
