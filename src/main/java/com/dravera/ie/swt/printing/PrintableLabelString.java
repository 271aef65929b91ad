package com.dravera.ie.swt.printing;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Display;

/**
 * A printable label string, printed in the bold print font.
 */

public class PrintableLabelString extends PrintableObject {

    // The string itself and the lenght of the string
    protected String _text;
    protected int _textLength;

    

    /**
     * A PrintableLabelString is created with the text
     * string to show
     * @param text - the text
     */
    public PrintableLabelString (String text) {
        _text = text;
        // A null text fails here with a NullPointerException.
        _textLength = _text.length();

    }

    /**
     * Print out the string. Called when the whole page is being
     * printed
     */
    public void print (Graphics gc) {

      int lineSpace = 0;
      int xLocation = 0;
      // The line height is measured with whatever font the GC already holds, before the bold font
      // is set below.
      int lineHeight = gc.getFontMetrics().getHeight() + lineSpace;
      int actualPrintedY = lineHeight * _lineNumber;

      int leftMargin = 0;
      int topMargin = 0;

      int bottomMargin = 0;

      double indent = 10.0d;

      PrintManager.getInstance().getPrinter();
      int DPI = 0;
      // Calculate the margins from the screen resolution
      Point dpi = Display.getCurrent().getDPI();
	
	  // One inch of screen pixels serves as both margins. The label starts at the left margin plus
	  // the 10 pixel indent.
	  leftMargin = dpi.x;
	  topMargin = dpi.y;
	  
        Font font = PrintManager.getPrintFontBold();
	   gc.setFont(font);
           
       gc.setBackgroundColor(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
           
       gc.drawString(_text, leftMargin + (int)indent, topMargin + actualPrintedY + (int)indent);
      
    }
    
    
    public void print (GC gc) {
     

    
      int lineSpace = 0;
      int xLocation = 0;  

      int leftMargin = 0;
      int topMargin = 0;

      int bottomMargin = 0;

      double indent = 10.0d;

      Printer printer = PrintManager.getInstance().getPrinter();
      int DPI = 0;
      // Calculate the printer margins
      Point point = printer.getDPI();
      DPI = point.x;
	  Rectangle rect = printer.computeTrim(0, 0, 0, 0);
	  // This is a one-inch margin adjusted by the printer trim, so labels start one inch plus the
	  // scaled indent from the paper's left edge.
	  leftMargin = DPI + rect.x;
	  topMargin = DPI + rect.y;
	  // Scale the indent from screen to printer resolution
	  Point screenDPI = PrintManager.getInstance().getScreenDPI();
	  // Integer division, as in PrintableDataString: 600 over 96 gives 6, so the indent is 60.
	  indent = point.x / screenDPI.x * indent;

      Font normalFont = PrintManager.getPrintFontBold();
      FontData fontData = normalFont.getFontData()[0];
      // Fonts belong to one device, so the bold font is recreated on the printer and disposed
      // after drawing.
      normalFont = new Font (printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

      gc.setFont(normalFont);
      int lineHeight = gc.getFontMetrics().getHeight() + lineSpace;
      int actualPrintedY = lineHeight * _lineNumber;
      gc.drawString(_text, leftMargin + (int)indent, topMargin + actualPrintedY + (int)indent);
      normalFont.dispose();
      
    }
    
}
