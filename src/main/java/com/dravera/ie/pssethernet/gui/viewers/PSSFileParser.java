package com.dravera.ie.pssethernet.gui.viewers;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

/*
	File Format : <XXXX> <Description> where XXXX is the error
	code and the Description is whatever is typed after the error code 
	and a blank space.
*/


public class PSSFileParser {
	private ObjectInputStream input;
	private ArrayList errorCodes;
	private ArrayList errorDescriptions;
	/**
	 * Also set when the file cannot be opened, so readFromFile then reads nothing.
	 */
	private boolean EOF;
	private BufferedReader in; 
	private int c;
	private String line;
	private int i;

	/*Constructor*/
	public PSSFileParser(File file) {
		errorCodes = new ArrayList();
		errorDescriptions = new ArrayList();
		System.out.println("file.isFile() : " + file.isFile());
		System.out.println("file.isAbsolute() : " + file.isAbsolute());
		try {
			in = new BufferedReader(new FileReader(file));
		}catch(IOException ioex) {
			EOF = true;
			ioex.printStackTrace();
		}
	}
	
	/*Read a line from the file*/
	public void readLine() {
		// Adds one entry per line to both lists, keeping codes and descriptions index-aligned. A
		// null line marks the end and is turned into an EOFException to set EOF.
		int arrayIndex = 0;
		String errorCode = "";
		String errorDesc = "";
		try {
			line = in.readLine();
			if(line != null) {
				// Order matters: extractErrorCode leaves i at the first space and extractErrorDesc
				// continues from there. "0042 Bad frame" gives code "0042" and description " Bad
				// frame", with the separating space kept.
				errorCodes.add(extractErrorCode());
				errorDescriptions.add(extractErrorDesc());
			} else if(line == null) {
				throw new EOFException();
			}
			arrayIndex++;
		}catch(EOFException eoffex) {
			EOF = true;
		} catch(IOException ioex) {
			ioex.printStackTrace();
		}
	}
	
	/*Extract Error code from a line*/
	public String extractErrorCode() {
		// i is a field shared with extractErrorDesc. A line without a space becomes all code and
		// an empty description.
		i=0;
		String errorCode = "";
		while(i < line.length() && line.charAt(i) != ' ') {
			errorCode = errorCode + String.valueOf(line.charAt(i));	
			i++;
		}
		return errorCode;
	}
	
	/*Extract error code description from a line*/
	public String extractErrorDesc() throws EOFException {
		String errorDesc = "";
		while(i < line.length()) {
			errorDesc = errorDesc + String.valueOf(line.charAt(i));
			i++;
		}		
		System.out.println("Returning errorDesc : " + errorDesc);
		return errorDesc;
	}
		
	/* Read error codes from file */
	public void readFromFile() {
		// Reads until readLine sets EOF at end of file.
		while(EOF == false) {
			readLine();
		}
	}
	
	/**
	 * Returns the live list, not a copy, so changes by the caller affect this parser.
	 */
	public ArrayList getErrorCodes() {
		return errorCodes;
	}
	
	public ArrayList getErrorDescriptions() {
		return errorDescriptions;
	}

/*test parseFile*/
	public static void main(String[] args) {
		File file = new File("test.txt");
		PSSFileParser pssFileParser = new PSSFileParser(file);
		pssFileParser.readFromFile();
	}
}
