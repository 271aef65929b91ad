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
 * A printable text string.
 */

public class PrintableDataString extends PrintableObject {

    // The string itself and the lenght of the string
    protected String _text;
    protected int _textLength;

    /**
     * Vertical offset of this string's line below the top margin, recomputed on every print as
     * line height times line number.
     */
    protected int _printedY;

    // The next X location for printing a string
    private int _xLocation;

    // The margins
    private int _topMargin;
    private int _leftMargin;
    private StringBuffer _wordBuffer;
    private int _rightMargin;
    private int _lineHeight;
    private int _indent;
    private GC _gc;

    

    /**
     * A PrintableDataString is created with the text
     * string to show
     * @param text - the text
     */
    public PrintableDataString (String text) {
        _text = text;
        // A null text fails here with a NullPointerException, so every instance holds a non-null
        // string.
        _textLength = _text.length();
    }

    /**
     * Print out the string. Called when the whole page is being
     * printed
     */
    public void print (Graphics gc) {

      int lineSpace = 0;
      _xLocation = 0;
      int yLocation = 0;  
      // The print font is set before the metrics are read, so the line height matches the font the
      // text is drawn in.
      gc.setFont(PrintManager.getPrintFont());
      _lineHeight = gc.getFontMetrics().getHeight() + lineSpace;
      _printedY = _lineHeight * _lineNumber;

      _leftMargin = 0;
      _topMargin = 0;

      int bottomMargin = 0;
      _rightMargin = 0;

      double indent = 10.0d;
      double actualWidth = 0;
      double actualHeight = 0;
      double printedLeftMargin = 0;
      double printedTopMargin = 0;

      PrintManager.getInstance().getPrinter();
      int DPI = 0;
      // Calculate the margins from the screen resolution
      Point dpi = Display.getCurrent().getDPI();
	
	  // Orientation: 1 = portrait, 2 = landscape; paper: 9 = A4, 8 = A3, 1 = letter
	  if(PrintManager.getInstance().getOrientation() == 1)
	  {
	  	// Portrait data column on screen: A4 and letter start two thirds of the way across the
	  	// page width, and A3 starts at half. A width of 900 puts A4 text at 600. If the
	  	// orientation or paper matches none of these codes, _xLocation stays 0.
	  	if(PrintManager.getInstance().getPaper() == 9)
	  	{
	  		_xLocation = (int)(((int)PrintManager.getInstance().getA4PixelWidthOnScreen()) / 1.5);	
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 8)
	  	{
	  		_xLocation = (int)(PrintManager.getInstance().getA3PixelWidthOnScreen()) / 2;	
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 1)
	  	{
	  		_xLocation = (int)(((int) PrintManager.getInstance().getLetterPixelWidthOnScreen()) / 1.5);
	  	}
	  }
	  else if(PrintManager.getInstance().getOrientation() == 2)
	  {
	  	if(PrintManager.getInstance().getPaper() == 9)
	  	{
	  		// Landscape uses the paper's height, which is the page width once rotated, and starts
	  		// the column halfway across it.
	  		_xLocation = (int)(PrintManager.getInstance().getA4PixelHeightOnScreen()) / 2;	
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 8)
	  	{
	  		_xLocation = (int)(PrintManager.getInstance().getA3PixelHeightOnScreen()) / 2;	
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 1)
	  	{
	  		_xLocation = (int)(PrintManager.getInstance().getLetterPixelHeightOnScreen()) / 2;
	  	}
	  	
	  }
	  // One inch of screen pixels is used as both the left and the top margin.
	  _leftMargin = dpi.x;
	  _topMargin = dpi.y;
	  // Calculate the printing size
	  printedLeftMargin = _leftMargin * 2;
	  printedTopMargin = _topMargin * 2;


	  // At 96 dpi an A4 portrait page is about 794 by 1123 pixels.
	  if (PrintManager.getInstance().getOrientation() == 1)
	  {
	  	if(PrintManager.getInstance().getPaper() == 9)
	  	{
	  		// A4 width and height in inches
	  		actualWidth = (8.267716535433072 * dpi.x);
		  	actualHeight = (11.692913385826772 * dpi.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 8)
	  	{
	  		// A3 width and height in inches
	  		actualWidth = (11.692913385826772 * dpi.x);
		  	actualHeight = (16.535433070866144 * dpi.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 1)
	  	{
	  		// Letter width and height in inches
		    actualWidth = (8.5 * dpi.x);
	  		actualHeight = (11.0 * dpi.y);
	  	}
	  	
	   }
	   else if (PrintManager.getInstance().getOrientation() == 2)
	   {
	   	if(PrintManager.getInstance().getPaper() == 9)
	  	{
	  		// A4 width and height in inches
	  		actualWidth = (11.692913385826772 * dpi.x);
	  		actualHeight = (8.267716535433072 * dpi.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 8)
	  	{
	  		// A3 width and height in inches
	  		actualWidth = (16.535433070866144 * dpi.x);
	  		actualHeight = (11.692913385826772 * dpi.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 1)
	  	{
	  		// Letter width and height in inches
	  		actualWidth = (11.0 * dpi.x);
	  		actualHeight = (8.5 * dpi.y);
	  	}
	
	   }

	   // For A4 portrait at 96 dpi this is (int)(793.7 - 192) = 601. With no matching paper code
	   // it becomes minus two inches.
	   _rightMargin = (int) ((actualWidth) -  (printedLeftMargin));

       Font font = PrintManager.getPrintFont();
	   gc.setFont(font);
           
       gc.setBackgroundColor(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
           
       // The text is drawn 10 pixels below its line's position under the top margin. The x
       // position is the column alone, without the left margin.
       gc.drawString(_text, _xLocation, (_topMargin + _printedY + (int)indent));
            
            
      
    }
    
    
    /**
     * Prints the string on a printer GC, placing it in a data column derived from the printer's
     * resolution and trim rather than the screen's.
     */
    public void print (GC gc) {
     

    
     _xLocation = 0;
      int yLocation = 0;
      _gc = gc;  

      _leftMargin = 0;
      _topMargin = 0;

      int bottomMargin = 0;
      _rightMargin = 0;

      double indent = 10.0d;
      double actualWidth = 0;
      double actualHeight = 0;
      double printedLeftMargin = 0;
      double printedTopMargin = 0;

      Printer printer = PrintManager.getInstance().getPrinter();
      int DPI = 0;
      // Calculate the printer margins
      Point point = printer.getDPI();
      DPI = point.x;
	  // computeTrim on an empty client area gives the trim offsets. Adding rect.x and rect.y turns
	  // a one-inch paper margin into printable-area coordinates.
	  Rectangle rect = printer.computeTrim(0, 0, 0, 0);
	  _leftMargin = point.x + rect.x;
	  _topMargin = DPI + rect.y;
	  // Scale the indent from screen to printer resolution
	  Point screenDPI = PrintManager.getInstance().getScreenDPI();
	  // point.x / screenDPI.x is integer division: 600 and 96 give 6, so the indent becomes 60.0
	  // printer pixels.
	  indent = point.x / screenDPI.x * indent;
	  // Calculate the printing size
	  printedLeftMargin = point.x * 2;
	  printedTopMargin = point.y * 2;


	  // Calculate the paper type which was set for printing and
	  // calculate the actual width and height as per height and
	  // width in inches of the paper.
	  // Orientation: 1 = portrait, 2 = landscape; paper: 9 = A4, 8 = A3, 1 = letter
	  if (PrintManager.getInstance().getOrientation() == 1)
	  {
	  	if(PrintManager.getInstance().getPaper() == 9)
	  	{
	  		// A4 width and height in inches
	  		actualWidth = (8.267716535433072 * point.x);
		  	actualHeight = (11.692913385826772 * point.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 8)
	  	{
	  		// A3 width and height in inches
	  		actualWidth = (11.692913385826772 * point.x);
		  	actualHeight = (16.535433070866144 * point.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 1)
	  	{
	  		// Letter width and height in inches
		    actualWidth = (8.5 * point.x);
	  		actualHeight = (11.0 * point.y);
	  	}
	  	
	   }
	   else if (PrintManager.getInstance().getOrientation() == 2)
	   {
	   	if(PrintManager.getInstance().getPaper() == 9)
	  	{
	  		// A4 width and height in inches
	  		actualWidth = (11.692913385826772 * point.x);
	  		actualHeight = (8.267716535433072 * point.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 8)
	  	{
	  		// A3 width and height in inches
	  		actualWidth = (16.535433070866144 * point.x);
	  		actualHeight = (11.692913385826772 * point.y);
	  	}
	  	else if(PrintManager.getInstance().getPaper() == 1)
	  	{
	  		// Letter width and height in inches
	  		actualWidth = (11.0 * point.x);
	  		actualHeight = (8.5 * point.y);
	  	}
	
	   }

	   _rightMargin = (int) ((actualWidth) -  (printedLeftMargin));
	   // At 600 dpi, A4 portrait, with rect.x of -50: the right margin is 4960 - 1200 = 3760, and
	   // the column starts at (550 + 3760) / 1.5 = 2873. WrappableData uses the same formula, so
	   // keep the two in step.
	   _xLocation = (int)(((int)(_leftMargin + _rightMargin)) / 1.5);	
      Font normalFont = PrintManager.getPrintFont();
      FontData fontData = normalFont.getFontData()[0];
      // Fonts belong to one device, so the screen print font is recreated on the printer from its
      // FontData and disposed after drawing.
      normalFont = new Font (printer, fontData.getName(), fontData.getHeight(), fontData.getStyle());

      gc.setFont(normalFont);
      // The line height is read after the printer font is set, so it is in printer pixels.
      _lineHeight = gc.getFontMetrics().getHeight();
      _printedY = _lineHeight * _lineNumber;
      // DPI/3 is integer division: 600 dpi gives 2 * 200 = 400, two thirds of an inch.
      float ftab = (2 * (DPI/3));
      int tab = (int) ftab;
      gc.drawString(_text, (_xLocation + tab), (_topMargin + _printedY + (int)indent));
      normalFont.dispose();
      
    }
    
}
