package com.dravera.ie.swt.gui.framework.standard.help;

import java.net.URL;

/**
 * parsing class used in the help window for referenced files
 * 
 */
public class Parser {

	/**
	 * Ignores the URL and always returns the same fixed text.
	 */
	public static String getHtml(URL fileToParse) {
		String returnString = "This is a test";
		return returnString;
	}

}
