/*
 * Paints the palette's background as a vertical gradient that starts at 1,1 and spans the
 * control's whole size.
 */
package com.dravera.ie.swt.gui.framework.standard.palette;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

public class PaletteBackground implements PaintListener{
	
	//Paints the background for the palette
	public void paintControl(PaintEvent paintEvent){
		
		// The event source must be a PilzPalette, or the cast throws.
		PilzPalette someComposite = (PilzPalette)paintEvent.getSource();   
	    GC gc = paintEvent.gc;   
	    int x =1;
	    int y =1;	    
	    int width = someComposite.getSize().x;
	    int height = someComposite.getSize().y;
	    
	    // arrange the two colours
	    Color foregroundColour = new Color(paintEvent.display,PaletteColours.PALETTE_BACKGROUND_2);
	    gc.setForeground(foregroundColour);
	    Color backgroundColour = new Color(paintEvent.display,PaletteColours.PALETTE_BACKGROUND_1);
	    gc.setBackground(backgroundColour);
	    
	    // fill the background gradient
	    gc.fillGradientRectangle(x,y, width, height, true);
	    // Both colours are created anew on every paint, so they are disposed here once the fill is
	    // done.
	    foregroundColour.dispose();
        backgroundColour.dispose();
	    	    
	}

}
