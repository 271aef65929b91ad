package com.dravera.ie.swt.gui.framework.standard.palette;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Stores information to help in paint the title bar of a drawer. The height of 
 * the title bar is also defined here.
 *
 */
public class TitleBarPaintListener implements PaintListener
{
	/** The height of the title bar. */
	protected static final int HEIGHT = 25;
	
	/** The first gradient colour for the title bar background. */
	private RGB _foreground = PaletteColours.DRAWER_TITLE_COLOUR_1;

	/** The second gradient colour for the title bar background. */
	private RGB _background = PaletteColours.DRAWER_TITLE_COLOUR_2;

	/** The text colour. */
	private RGB _textColour = PaletteColours.DRAWER_TITLE_FONT_COLOUR_1;

    /** The selected text colour. */
    private RGB _highlightedTextColour = PaletteColours.DRAWER_TITLE_FONT_COLOUR_2;
    
	/**
	 * The font is created on Display.getCurrent(), so the listener has to be constructed on the UI
	 * thread.
	 */
	private Font _font = new Font(Display.getCurrent(), "Arial", 10, SWT.BOLD);
	
	private DrawerTitleBarData _titleBarData;
	
	/** Specifies the horizontal position of the drawer image, measured from
	 * the right edge of the title bar. */
	private static int HORIZONTAL_INDENT = HEIGHT - 3;
	
	/** The X position of the start of the text. */
	private static int X_START_POS = 5;

	/** The Y position of the start of the text. */
	private static int Y_START_POS = 5;
    
////////////////////////////////////////////////////////////////////////////////
// CONSTRUCTOR /////////////////////////////////////////////////////////////////
	
	public TitleBarPaintListener(DrawerTitleBarData titleBarData)
	{
		this._titleBarData = titleBarData;
	}
	
////////////////////////////////////////////////////////////////////////////////
// SETTER METHODS //////////////////////////////////////////////////////////////
	
	/**
	 * Set the colour for the right gradient.
	 * 
	 * @param rgbValues The colour to set.
	 */
	public void setBackgroundGradientColur(RGB rgbValues)
	{
		// The setters only store the colour. It is used from the next paint on, and no redraw is
		// triggered here.
		this._background = rgbValues;
	}
	
	/**
	 * Set the colour for the left gradient.
	 * 
	 * @param rgbValues The colour to set.
	 */
	public void setForegroundGradientColur(RGB rgbValues)
	{
		this._foreground = rgbValues;
	}
	
	/**
	 * Set the colour for the text 
	 * @param rgbValues The colour to set.
	 */
	public void setTextColour(RGB rgbValues)
	{
		this._textColour = rgbValues;
	}
	
////////////////////////////////////////////////////////////////////////////////
// GRAPHICS METHODS ////////////////////////////////////////////////////////////
	
	/**
	 * Paint the title bar of the drawer. This method is called whenever the
	 * drawer needs to be repainted.
	 * 
	 * @param paintEvent The paint event.
	 */
	public void paintControl(PaintEvent paintEvent)
	{
		// Always start the title bar at the top left.
		Drawer drawer = (Drawer) paintEvent.getSource();
		
		int x = 1;
		int y = 1;
		// The paint source is cast to Drawer, so this listener may only be added to Drawer
		// instances.
		int x1 = drawer.getSize().x;
		int y1 = HEIGHT;
			
		// Draw the gradient.
		GC gc = paintEvent.gc;
		Color foregroundColour = new Color(paintEvent.display, 
                this._foreground);		
		gc.setForeground(foregroundColour);
		Color backgroundColour = new Color(paintEvent.display, 
                this._background);
		gc.setBackground(backgroundColour);
		// This draws a horizontal gradient (vertical is false), from the foreground colour at the
		// left to the background colour at the right, HEIGHT (25) pixels tall.
		gc.fillGradientRectangle(x, y, x1, y1, false);

		// Draw the text.
        Color textColour = null;
		if (this._titleBarData.getText() != null)
        {
		    // The highlighted colour is used while the mouse is over the drawer, and the regular
		    // one otherwise.
		    if (drawer.isMouseOver())
            {
		        // Use the highlighted text colour.
		        textColour = new Color(paintEvent.display, 
		                this._highlightedTextColour);
            }
		    else
            {
		        // Use the regular text colour.
		        textColour = new Color(paintEvent.display, 
		                this._textColour);
            }
            gc.setForeground(textColour);
            gc.setFont(this._font);
            gc.drawString(this._titleBarData.getText(), X_START_POS, Y_START_POS, true);
        }

		if (this._titleBarData.getImage() != null)
		{
			// HORIZONTAL_INDENT is HEIGHT - 3 = 22, so on a 200-pixel-wide drawer the image's
			// top-left corner is at (178, 5).
			gc.drawImage(this._titleBarData.getImage(), x1-HORIZONTAL_INDENT, X_START_POS);
		}
		
		// Dispose of the resources
		if (textColour != null)
		{
            // Colours are created on every paint and disposed only after all drawing, because the
            // GC uses them until then. textColour stays null when there was no title text to draw.
            textColour.dispose();
		}
		foregroundColour.dispose();
		backgroundColour.dispose();
	}
}
