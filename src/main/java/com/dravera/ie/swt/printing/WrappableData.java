package com.dravera.ie.swt.printing;

import java.util.Vector;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

/**
 * Get a nicely wrappped description string
 */
public class WrappableData {

	/**
	 * All state is static and shared, so only one wrap can run at a time. Each call resets the
	 * vector, the current line and the x position.
	 */
	private static Vector _vector;
	private static StringBuffer _wordBuffer;
	private static int _xLocation;
	private static double _rightMargin;
	private static double _actualWidth;
	private static double _leftMargin;
	
	private static StringBuffer _line;
	private static int _index;
	private static int _end;
	private static boolean _isBigWord;
	
	/**
	 * Kept across calls and set at the end of every call, so a long first word in a later call is
	 * preceded by an empty line.
	 */
	private static boolean _hasAlreadyPrintedWord=false;
	
	private WrappableData(){};
	
	
	
	/**
	 * PrintableDataStrings are created for the textToWrap passed
	 * to this static method, and some wrapping is done as required
	 * @param textToWrap
	 */
	public static Vector getPrintableDataStrings(String textToWrap)																{
	    _actualWidth=0;
        double actualHeight = 0;
	    double printedLeftMargin = 0;
	    double printedTopMargin = 0;
		_vector=new Vector();
	
      	Printer printer = PrintManager.getInstance().getPrinter();
      	int DPI = 0;
		// Calculate the printer margins
		Point point = printer.getDPI();
		DPI = point.x;
		Rectangle rect = printer.computeTrim(0, 0, 0, 0);
		_line = new StringBuffer();
		_leftMargin =  point.x + rect.x;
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
        		_actualWidth = (8.267716535433072 * point.x);
	    		actualHeight = (11.692913385826772 * point.y);
			}
			else if(PrintManager.getInstance().getPaper() == 8)
			{
				// A3 width and height in inches
        		_actualWidth = (11.692913385826772 * point.x);
	    		actualHeight = (16.535433070866144 * point.y);
			}
			else if(PrintManager.getInstance().getPaper() == 1)
			{
				// Letter width and height in inches
            	_actualWidth = (8.5 * point.x);
	    		actualHeight = (11.0 * point.y);
			}
		}
		else if (PrintManager.getInstance().getOrientation() == 2)
		{
			if(PrintManager.getInstance().getPaper() == 9)
			{
				// A4 width and height in inches
	    		_actualWidth = (11.692913385826772 * point.x);
	    		actualHeight = (8.267716535433072 * point.y);
			}
			else if(PrintManager.getInstance().getPaper() == 8)
			{
				// A3 width and height in inches
	    		_actualWidth = (16.535433070866144 * point.x);
	    		actualHeight = (11.692913385826772 * point.y);
			}
		 	else if(PrintManager.getInstance().getPaper() == 1)
			{
				// Letter width and height in inches
	    		_actualWidth = (11.0 * point.x);
	    		actualHeight = (8.5 * point.y);
			}
		}

		// Calculate the right margin
		_rightMargin = (int) ((_actualWidth) -  (printedLeftMargin));
		// This is the same column formula as PrintableDataString.print(GC). Keep the two in step.
		_xLocation = (int)((_leftMargin + _rightMargin) / 1.5);	
		
		// Widths are measured with the printer GC, so they are in printer pixels, the same unit as
		// the margins.
		GC gc = PrintManager.getInstance().getPrinterGC();
		
		// At 600 dpi on A4 portrait, the column starts near 2873 and the limit is 3760, so text
		// wider than about 887 pixels is wrapped.
		int dataWidth = gc.stringExtent(textToWrap).x;
		
		// Wrap the text if it does not fit before the right margin,
		// otherwise just strip the carriage returns and keep
		// the string on a single line
		if((_xLocation + dataWidth) > _rightMargin)
		{
			wordWrap(gc, printer, textToWrap);
		}
		else 
		{
			String text = checkForCarriageReturns(textToWrap);
			PrintableDataString data = new PrintableDataString (text);
            _vector.add(data);
		}
		
		
		
		_hasAlreadyPrintedWord = true;
		return _vector;
	}
	
	
	private static void wordWrap(GC gc, Printer printer, String text)
	{
		_wordBuffer = new StringBuffer();
		_isBigWord = false;
		_index =0;
		_end = text.length();
        
        while (_index < _end) 
        {
            char c = text.charAt(_index);
            _index++;
            
            if (c == '\0') 
            {
            	// Null characters are skipped
                continue;
            }
            if (c == '\n' || c == '\r')				
            {	
				// CR LF counts as one break. The buffered word is flushed and the line ended, so
				// consecutive breaks yield empty lines.
				if(c == '\r' && _index < _end)
				{
					if(text.charAt(_index) == '\n')
					{
						_index++;
					}
					
				}
				printWordBuffer(gc, printer);
				newline(printer);

				continue;	
            }
            
        	// Spaces pass this test, so each word keeps its trailing space, which separates words
        	// once lines are joined. Tabs are never added.
        	if (c != '\t' && c != '\r' && c != '\n')
            {
            	// If this is just a standard alphabet char then we are dealing with
            	// a word...add the characters to a buffer stack until the end of the
            	// word is reached which is determined when a whitespace character or
            	// the end of the text is encountered
            	_wordBuffer.append(c);
            
            	// Words over 11 characters are cut into 12-character pieces, each on its own line:
            	// a 30-character word gives 12, 12 and 6. If a word was printed before, the
            	// current line is ended first.
            	if (_wordBuffer.length() > 11)
            	{
            		_isBigWord = true;
            		if(_hasAlreadyPrintedWord)
            		{
            			newline(printer);
            		}
            		_hasAlreadyPrintedWord = false;
            		printWordBuffer(gc, printer);
            
            	}
            }
            // The last character also flushes the buffer, which ends the final line.
            if (Character.isWhitespace(c) || _index == _end) 
            {
            	_hasAlreadyPrintedWord = true;
               printWordBuffer(gc, printer);
               continue;	
                   
            }
            
        }
        
        
	}
	
	
	private static void printWordBuffer(GC gc, Printer printer)
	{
		// An empty buffer, as after a tab, adds nothing and ends no line.
		if (_wordBuffer.length() > 0) 
		{
                            // Bring up the word in a string and check the word width
                            // as it will be on the printed page using the font
                            String word = _wordBuffer.toString();
                            int wordWidth = gc.stringExtent(word).x;
                            System.out.println("jsmith - WrappableData.java - printWordBuffer: The word is |" + word + "|");
                            System.out.println("jsmith - WrappableData.java - printWordBuffer: The word width is " + wordWidth);
                            
                            // Set the new X location after this word on
                            // the current line and add the word to the line.
                            _xLocation = _xLocation + wordWidth;
   				            System.out.println("jsmith - WrappableData.java - printWordBuffer: The new xlocation is " + _xLocation);
   				            System.out.println("jsmith - WrappableData.java - printWordBuffer: right margin " + _rightMargin);
                            // The limit is checked after the word is appended, so the word that
                            // crosses it stays on this line and the next word starts a new one.
                            _line.append(word);
                            
                            // If we reached the last character, the xlocation exceeded
                            // the right limit or the word is a big word then start a newline
                            if(_xLocation > (_rightMargin - 80) || _index == _end || _isBigWord)
                            {
                            	newline(printer);
                            } 
                            
                            _isBigWord = false; 
                            // Set a new string buffer for the next word
                            _wordBuffer = new StringBuffer();
		}
	}
	
	private static void newline(Printer printer)
	{
		// Reset the x location to the start of the data column, store the
		// current line as a printable string and start a new line.
		_xLocation = (int)(((int)(_leftMargin + _rightMargin)) / 1.5);
		String theLine = _line.toString();
		
		// An entry is added on every call, even for an empty line.
		PrintableDataString data = new PrintableDataString (theLine);
		_vector.add(data);
		
		_line = new StringBuffer();
	}
	
	
	private static String checkForCarriageReturns(String text)
	{
		
		StringBuffer textBuffer = new StringBuffer();
		
		int index =0;
		int end = text.length();
		
		while (index < end) 
        {
            char c = text.charAt(index);
            index++;
            
           
            // A lone CR or LF is dropped without a space, so a line feed between a and b gives
            // "ab", while CR LF gives "a b".
            if (c == '\n' || c == '\r')				
            {	
				// A CR LF pair is replaced by a single space, other
				// line breaks are dropped
				if(c == '\r' && index < end)
				{
					if(text.charAt(index) == '\n')
					{
						index++;
						textBuffer.append(" ");
					}
					
				}
				
				
				continue;	
            }
            
        	else if (c == '\t' || c == '\r' || c == '\n')
            {
				
            }
            else
            {
            	// Everything except CR, LF and tab is kept. Tabs are dropped.
            	textBuffer.append(c);
            }
        }
        String formattedText = textBuffer.toString();
		return formattedText;
	}
	
}
