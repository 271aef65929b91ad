package com.dravera.ie.swt.printing;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.GC;

public class PrintablePage {
	protected PrintableObject _header;
	protected PrintableObject _footer;
	protected PrintableObject _content;
	protected boolean _endOfPage = false;
	/**
	 * Shared by all pages, so setting it through one page affects every page.
	 */
	private static int _pageNumber;
	protected int _maxLines;
	
	/**
	 * A PrintablePage holds an optional header, content and footer.
	 * Creating a page resets the shared page number to 1.
	 */
	public PrintablePage()
	{
	
		_endOfPage = false;
		// Every page construction resets the shared number, so creating a page restarts numbering
		// at 1.
		_pageNumber = 1;
	}
	
	
	/**
	 * Print the header, content and footer of the page. Called when the
	 * whole page is being printed
	 */
	public void print (Graphics gc) 
	{
		// Header, content and footer are drawn in that order, each only if set.
		if(_header != null)
		{
			_header.print(gc);
		}
		if(_content != null)
		{
			_content.print(gc);
		}
		if(_footer != null)
		{
			_footer.print(gc);
		}
		
	}
	
	
	/**
	 * Print the header, content and footer of the page. Called when the
	 * whole page is being printed
	 */
	public void print (GC gc) 
	{
		if(_header != null)
		{
			_header.print(gc);
		}
		if(_content != null)
		{
			_content.print(gc);
		}
		if(_footer != null)
		{
			_footer.print(gc);
		}
	}
	
	
	public PrintableObject getContent()
	{
		return _content;	
	}
	
	public boolean isEndOfPage()
	{
		return _endOfPage;
	}
	
	public void setEndOfPage(boolean flag)
	{
		_endOfPage = flag;
	}
	
	public static void setPageNumber(int num)
	{
		_pageNumber = num;
	}
	
	public static int getPageNumber()
	{
		return _pageNumber;
	}
	
	public int getMaxLines()
	{
		// Orientation: 1 = portrait, 2 = landscape; paper: 9 = A4, 8 = A3, 1 = letter
		if(PrintManager.getInstance().getOrientation() == 1)
		{
			if(PrintManager.getInstance().getPaper() == 9)
			{
				// For a recognised orientation and paper, these fixed counts overwrite any value
				// given to setMaxLines.
				_maxLines = 52;	
			}
			else if(PrintManager.getInstance().getPaper() == 8)
			{
				_maxLines = 81;
			}
			else if(PrintManager.getInstance().getPaper() == 1)
			{
				_maxLines = 48;
			}
		}
		else if(PrintManager.getInstance().getOrientation() == 2)
		{
			if(PrintManager.getInstance().getPaper() == 9)
			{
				_maxLines = 31;	
			}
			else if(PrintManager.getInstance().getPaper() == 8)
			{
				_maxLines = 52;
			}
			else if(PrintManager.getInstance().getPaper() == 1)
			{
				_maxLines = 33;
			}
		}
		// For unrecognised codes the last stored value is returned, which is 0 if nothing has set
		// it.
		return _maxLines;
	}
	
	public void setMaxLines(int maxlines)
	{
		_maxLines = maxlines;
	}
}
