package com.dravera.ie.swt.printing;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;

public class Content extends PrintableObject
{
	protected int _currentLineNumber = 0;
	protected PrintablePage _page;
	public Content(PrintablePage page)
	{
		_page = page;
	}
	/**
	 * Prints the children of this object using the print font.
	 */
	public void print(Graphics gc)
	{
		Font font = PrintManager.getPrintFont();
		super.printChildren(gc, font);
	}
	public void print(GC gc)
	{
		Font font = PrintManager.getPrintFont();
		Font pageFont = gc.getFont(); // the strings dispose their own fonts: the footer goes on in the page's font
		super.printChildren(gc, font);
		gc.setFont(pageFont);
	}
	/**
	 * Overrides the addPrintableObject in the PrintableObject
	 * The purpose of this is to keep track of the line numbers and
	 * deal with pagination.
	 */
	public void addPrintableObject(PrintableObject object)
	{
		int lineSpan = object.getLineSpan();
		object.setLineNumber(_currentLineNumber);
		_currentLineNumber += lineSpan;
		if (_currentLineNumber > _page.getMaxLines()) _page.setEndOfPage(true);
		super.addPrintableObject(object);
	}
}
