/*
 * Builds one <record> element per LogRecord with electric.xml: the timestamp and level become
 * attributes, and the source class, method, message and each parameter become child elements. A
 * displayToUser marker at the front of the message is moved into an attribute of the record.
 * getHead adds nothing and getTail closes the <log> root, so the log's opening text has to come
 * from elsewhere.
 */
package com.dravera.ie.common.logger;

import electric.xml.Attribute;
import electric.xml.Element;

import java.util.Calendar;
import java.util.Date;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.XMLFormatter;

public class XMLLogFormatter extends XMLFormatter {


	private LogManager manager = LogManager.getLogManager();

	private static final String XML_LOG_FILE_HEADER = "\n<?xml version='1.0' encoding = 'ISO-8859-1'?>\n<log>\n";
	private static final String XML_LOG_FILE_TRAILER = "\n</log>";

	private static final String DISPLAY_TO_USER_TAG = "<displayToUser>";
	private static final String DISPLAY_TO_USER_END_TAG = "</displayToUser>";

	/**
	 * Overide the FORMAT method of superClass
	 */
	public String format(LogRecord record) {

		Element recordElement = null;
		Element sourceElement = null;
		Element sourceMethodElement = null;
		Element messageElement = null;
		Attribute displayToUserAtt = null;

		recordElement = new Element("record");
		recordElement.setAttribute("timestamp", getTimeStamp(record.getMillis()));
		recordElement.setAttribute("type", record.getLevel().toString());

		if (record.getSourceClassName() != null) {
			sourceElement = new Element("source");
			sourceElement.setText(record.getSourceClassName());
			recordElement.addChild(sourceElement);
		}

		if (record.getSourceMethodName() != null) {
			sourceMethodElement = new Element("source_method");
			sourceMethodElement.setText(record.getSourceMethodName());
			recordElement.addChild(sourceMethodElement);
		}

		if (record.getMessage() != null) {
			messageElement = new Element("message");
			//Look for a displayToUser tag in the message

			String messageText = record.getMessage();

			// The end tag must follow the start tag, or substring throws. For example,
			// "<displayToUser>true</displayToUser>Disk full" gives displayToUser="true" and
			// message "Disk full"; any text before the start tag is dropped.
			if (messageText.indexOf(DISPLAY_TO_USER_TAG) != -1) {

				String value = messageText.substring(
						messageText.indexOf(DISPLAY_TO_USER_TAG)
								+ DISPLAY_TO_USER_TAG.length(),
						messageText.indexOf(DISPLAY_TO_USER_END_TAG));
				displayToUserAtt = new Attribute("displayToUser", value);
				recordElement.setAttribute("displayToUser", value);

				messageText = messageText.substring(messageText.indexOf(DISPLAY_TO_USER_END_TAG)
						+ DISPLAY_TO_USER_END_TAG.length(), messageText.length());

				messageElement.setText(messageText);

			} else {
				messageElement.setText(record.getMessage());
			}

			recordElement.addChild(messageElement);
		}

		//We gotta ignore the ResourceBundleName and Localizedable Message

		if (record.getParameters() != null) {
			Object[] params = record.getParameters();
			Element paramElement;
			for (int i = 0; i < params.length; i++) {
				paramElement = new Element("param");
				paramElement.setText(params[i].toString());
				recordElement.addChild(paramElement);
			}
		}

		// The surrounding newlines put each record on its own lines in the file.
		return "\n" + recordElement.toString() + "\n";

	} //end FORMAT Method 

	/**
	 * An empty head, so the formatter writes no XML declaration or <log> opening.
	 */
	public String getHead(Handler h) {
		return "";
	}

	public String getTail(Handler h) {
		return "\n</log>";
	}

	/**
	 * Setting the format of the DateTime Stamp
	 * Ex: 9:21:15  1/1 (day/month)
	 */
	public String getTimeStamp(long time) {
		// Uses the default time zone with fields that are not padded; 9:05:03 on 1 March gives
		// "9:5:3  1/3", day before month, and no year.
		int hour, min, sec, month, day;
		StringBuffer timestamp = new StringBuffer();

		Date d = new Date(time);
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		hour = cal.get(Calendar.HOUR_OF_DAY);
		timestamp.append(hour);
		timestamp.append(":");
		min = cal.get(Calendar.MINUTE);
		timestamp.append(min);
		timestamp.append(":");
		sec = cal.get(Calendar.SECOND);
		timestamp.append(sec);

		month = cal.get(Calendar.MONTH);
		// Calendar.MONTH counts from zero.
		month += 1;
		timestamp.append("  ");
		day = cal.get(Calendar.DAY_OF_MONTH);
		timestamp.append(day);
		timestamp.append("/");
		timestamp.append(month);
		return timestamp.toString();
	}

}
