/*
 * Maps error-number strings to English descriptions in an untyped HashMap. populateHashMap fills
 * five fixed entries and getString looks them up. main runs the file read, the fill and a print of
 * all five entries, in that order.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.gui.AppController;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

public class ErrorListHashMap {

	HashMap _errorListHashMap;

	public ErrorListHashMap() {
		super();
		_errorListHashMap = new HashMap(); 
	}
	
	/**
	 * Reads one serialized object from ErrorList.properties in the user directory that
	 * AppController reports. I/O and class-loading errors are printed instead of thrown, so
	 * callers continue either way.
	 */
	public void populateHashMapFromFile() {
		try
		{

			String fileName = AppController.getInstance().getUserDir();
			fileName = fileName + "\\ErrorList.properties";
			File file=new File(fileName);
			System.out.println(""+file);
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
			ErrorListEntry errorListEntry = (ErrorListEntry)ois.readObject();
	}
	catch (IOException io)
	{
		io.printStackTrace();
	}
	catch (ClassNotFoundException cnfe)
	{
		cnfe.printStackTrace();
	}
	
	
	}
	/**
	 * Keys are decimal strings, so a lookup must pass, for example, "25826" rather than the int
	 * 25826.
	 */
	public void populateHashMap() {
		_errorListHashMap.put("25824", "Mapping Error REMOTE Parameter");
		_errorListHashMap.put("25825", "MappingError PSS Parameter");
		_errorListHashMap.put("25826", "Parameter Error");
		_errorListHashMap.put("25827", "ConnectionError PortNumber already used");
		_errorListHashMap.put("25828", "Mapping Error Protocol");
	}
	
	public void displayHashMap() { 
		System.out.println(_errorListHashMap.get("25824")); 
		System.out.println(_errorListHashMap.get("25825"));
		System.out.println(_errorListHashMap.get("25826"));
		System.out.println(_errorListHashMap.get("25827"));
		System.out.println(_errorListHashMap.get("25828"));
	}
	
	
	/**
	 * Returns null for any key that populateHashMap did not put.
	 */
	public String getString(String aKey) {
		return (String)_errorListHashMap.get(aKey);
	}
	
	public static void main(String[] args) {
		
		ErrorListHashMap hashMap = new ErrorListHashMap();
		hashMap.populateHashMapFromFile();
		hashMap.populateHashMap();
		hashMap.displayHashMap();
	}

	/**
	 * A key and description pair, of the type the file read casts its object to.
	 */
	private class ErrorListEntry
	{
		String key;
		String description;

	}

	


}
