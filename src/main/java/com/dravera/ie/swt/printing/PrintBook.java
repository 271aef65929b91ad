/*
 * Keeps the pages built for printing, in the order added, in a growable vector indexed from 0.
 */
package com.dravera.ie.swt.printing;

import java.util.Vector;

public class PrintBook {

	protected Vector _pages;
	
	public PrintBook() {
		_pages = new Vector();
	}
	
	public PrintablePage getPage(int num) {
		System.out.println("KVance - PrintBook.java - getPage: getting the page: "+ num);
		// The cast assumes only PrintablePage objects were added; an index outside 0 to
		// getLength()-1 throws.
		PrintablePage page = (PrintablePage)_pages.get(num);
		return page;
	}
	
	public void addPage(PrintablePage page) {
		_pages.add(page);
	}
	
	public int getLength() {
		return _pages.size();
	}
	
	public void removeAll() {
		_pages.removeAllElements();
	}
	
}
