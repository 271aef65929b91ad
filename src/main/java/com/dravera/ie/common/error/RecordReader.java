package com.dravera.ie.common.error;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is a very simple implementation of a SAX handler. It parses
 * the XML of an error record and builds an ErrorRecord object from it.
 */

public class RecordReader extends DefaultHandler
{

	// An ErrorRecord object
	private ErrorRecord _errorRecord; 
	
	private static final String START_RECORD = "record";
	
	// Attributes within the <record> fields
	private static final String TIMESTAMP = "timestamp";
	private static final String DISPLAY_TO_USER = "displayToUser";
	/**
	 * The severity is read from the attribute named "type".
	 */
	private static final String SEVERITY = "type";
	
	// Data <fields> for an ErrorRecord
	private static final String MESSAGE = "message";
	private static final String PARAM = "param";
	private static final String SOURCE_METHOD = "source_method";
	private static final String SOURCE = "source";

	// Determine whether or not to collect characters
	private boolean recordChars = false;
	private StringBuffer _buffer =  null;
	
		
	/**
	 * Converts a String representation of a Timestamp into a Date object
	 * @param timestamp the String value of the timestamp
	 */
	private Date convertStringToDate(String timestamp)
	{
		
		/*
		 * Takes the timestamp which is as follows : hh:mm:ss dd/mm and converts it into 
		 * a true time of hh:mm:ss and a Date dd/mm/yyyy
		 */
		
		Calendar calendar = null;
		int count = 0;
		String hour = null;
		String mins = null;
		String secs = null;
		String day = null;
		String month = null;
		String remainder = null;
		
		Integer hourI = null;
		Integer minsI = null;
		Integer secsI = null;
		Integer dayI = null;
		Integer monthI = null;
		
		// Splitting "14:05:09 21/06" on ':' gives "14", "05" and "09 21/06". The space split then
		// gives "09" and "21/06", and the '/' split gives "21" and "06".
		StringTokenizer st = new StringTokenizer(timestamp,":"); // tokenize
				
		hour = st.nextToken();		
		mins = st.nextToken();
		remainder = st.nextToken();
		
		st = new StringTokenizer(remainder," ");
		secs = st.nextToken();
		remainder = st.nextToken();

		st = new StringTokenizer(remainder,"/");
		day = st.nextToken();
		month = st.nextToken();
								
		hourI = new Integer(hour);
		minsI = new Integer(mins);
		secsI = new Integer(secs);
		dayI = new Integer(day);
		monthI = new Integer(month);
		
		// The calendar starts at the current time. The year and the milliseconds are never set, so
		// they come from now, and two parses of the same string can differ by milliseconds.
		calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY,hourI.intValue());
		calendar.set(Calendar.MINUTE,minsI.intValue());
		calendar.set(Calendar.SECOND,secsI.intValue());
		// Date field
		calendar.set(Calendar.DAY_OF_MONTH,dayI.intValue());
		calendar.set(Calendar.MONTH,monthI.intValue() - 1); // because month is zero based i.e. May is 4 instead of 5

		return calendar.getTime();
		
	}//end convertStringToDate()
	
	/**
	 * Takes a String representation of a boolean value and converts
	 * it into a boolean
	 * @param boolValue the String representation of the boolean value
	 */
	private boolean convertStringToBoolean(String boolValue)
	{
		
		// Gives true only for "true" in any letter case; null or any other text gives false.
		Boolean bool = new Boolean(boolValue);
		
		return bool;
		
	}
	
	/**
	 * The startElement() method is invoked when the 
	 * parser encounters the beginning of a new element
	 */
	public void startElement(String uri,String name,String qName,Attributes atts)
	{
		
		// If the current element is the start of a record, instantiate an ErrorRecord
		if (qName.equals("record"))
		{
			
			// Each record start replaces the previous ErrorRecord, so the reader holds only the
			// most recently started one.
			_errorRecord = new ErrorRecord();
			
			// Set the attributes within the <record> fields
			_errorRecord.setTimestamp(convertStringToDate(atts.getValue(TIMESTAMP)));
			_errorRecord.setIsDisplayToUser(convertStringToBoolean(atts.getValue(DISPLAY_TO_USER)));
			_errorRecord.setSeverity(atts.getValue(SEVERITY));
			
		}//end if

		// Start extracting characters from the <message>, <param>, <source> or <source_method> fields
		if (qName.equals("message") || qName.equals("param") || qName.equals("source") || qName.equals("source_method") )
		{
			
			// A fresh buffer for each text field keeps one field's text out of the next.
			// characters() may be called several times for one element, so text is appended rather
			// than assigned.
			_buffer = new StringBuffer();
			recordChars = true;
			
		}//end if
		
	}//end startElement()
	
	/**
	 * The endElement method is called when the parser encounters the end
	 * of an element. The collected characters are stored in the ErrorRecord
	 */
	public void endElement(String uri,String name,String qName)
	{
		
		if (qName.equals("message"))
		{
						
			_errorRecord.setErrorMessage(_buffer.toString());
			
		}//end if
		
		if (qName.equals("param"))
		{
			
			_errorRecord.addParameter(_buffer.toString());
		
		}//end if
		
		if (qName.equals("source"))
		{
			
			_errorRecord.setSourceClass(_buffer.toString());
		
		}//end if
		
		if (qName.equals("source_method"))
		{

			_errorRecord.setSourceMethod(_buffer.toString());
			
		}//end if

		// Set the flag back to false and stop character extraction
		recordChars = false;
		// toString has already copied the text, so clearing the buffer does not alter the values
		// stored above.
		_buffer.setLength(0);

	}//end endElement
	
	/**
	 * The characters() method is invoked whenever the stream of characters is read
	 */
	public void characters(char ch[], int start, int length)
	{
		
		if (recordChars == true)
		{
			
			_buffer.append(ch,start,length);
			
		}//end if
		
	}//end characters()
	
	/**
	 * Returns the most recently started record, or null if no record has started.
	 */
	public ErrorRecord getErrorRecord()
	{
		
		return _errorRecord;
		
	}//end getErrorRecord
	
	// DEBUG
	public static void main(String[] args)
	{
		
		RecordReader r = new RecordReader();
		
		r.convertStringToBoolean("true");
		
	}

}//end class
