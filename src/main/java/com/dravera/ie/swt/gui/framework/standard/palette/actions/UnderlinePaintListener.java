/*
 * Paints a DrawerLabel's text label in the highlighted colour, with a line along its bottom edge,
 * while the label reports underlining. Otherwise it uses the normal font colour. Each paint
 * creates a new Color and disposes the one kept from the previous paint.
 */
package com.dravera.ie.swt.gui.framework.standard.palette.actions;

import com.dravera.ie.swt.gui.framework.standard.palette.DrawerLabel;
import com.dravera.ie.swt.gui.framework.standard.palette.PaletteColours;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Label;

public class UnderlinePaintListener implements PaintListener {
	
	private Label _textlabel; 
	private DrawerLabel _label;
	private Color _colour;
	
	public UnderlinePaintListener(DrawerLabel label){
		_label = label;
	}

	public void paintControl(PaintEvent e){
		_textlabel = (Label)e.getSource();
		
		GC gc = null;
		Color color;
		
		if(_label.underLineLabel()){
			color = new Color(_textlabel.getDisplay(), PaletteColours.DRAWER_HIGHLIGHTED_FONT_COLOUR);
				
			_textlabel.setForeground(color);
        
			gc = e.gc;
			// The line runs along the last pixel row; for a 60x18 label it goes from (1,17) to
			// (59,17).
			gc.drawLine(1, _textlabel.getSize().y - 1, _textlabel.getSize().x - 1, _textlabel.getSize().y - 1);
		
		}
		else{
			color = new Color(_textlabel.getDisplay(), PaletteColours.DRAWER_FONT_COLOUR);
			
			_textlabel.setForeground(color);
		}
				
		// The old colour is disposed only after the new one has been set on the label.
		if(_colour != null)
			_colour.dispose();
		_colour = color;
	}
}
