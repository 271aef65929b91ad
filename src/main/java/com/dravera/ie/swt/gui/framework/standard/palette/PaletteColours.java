package com.dravera.ie.swt.gui.framework.standard.palette;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class PaletteColours {

	protected static RGB PALETTE_BACKGROUND_1 = new RGB(255,255, 255);

	protected static RGB PALETTE_BACKGROUND_2 = new RGB(255, 255, 255);

	protected static RGB DRAWER_BACKGROUND = new RGB(245, 246, 250);
	
	//The colour of the fonts on the drawer title
	public static RGB DRAWER_TITLE_FONT_COLOUR_1 =  new RGB(255, 255, 255);
	
	public static RGB DRAWER_TITLE_FONT_COLOUR_2 =  new RGB(220, 220, 220);
	
	public static RGB DRAWER_FONT_COLOUR = new RGB(63, 61, 61);
	
	//The colour of the font for drawer labels when highlighted
	public static RGB DRAWER_HIGHLIGHTED_FONT_COLOUR = new RGB(128, 128, 128);
	
	/* These are colours read off the system and reflect the users preferences. These are the
	 * title bar background and gradient colours of a window.
	 */
	protected static RGB DRAWER_TITLE_COLOUR_1 = Display.getCurrent()
	.getSystemColor(SWT.COLOR_TITLE_BACKGROUND).getRGB();

	protected static RGB DRAWER_TITLE_COLOUR_2 = Display.getCurrent()
			.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT).getRGB();
	
}
