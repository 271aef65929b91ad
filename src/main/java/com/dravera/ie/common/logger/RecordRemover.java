/*
 * Deletes the first N records from an XML log file in place by reading it in 300-byte chunks,
 * counting "</record>" end tags, and copying everything after the Nth tag back towards the start
 * of the file. Two file pointers are shared across the loop: the read position and the write
 * position, which trails behind it. An end tag split across two chunks is caught by
 * readEndOfBuffer, which reports the partial tag at the chunk's end so that the next chunk can
 * finish the match. The file is finally truncated at the write position.
 */
package com.dravera.ie.common.logger;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Removes the given number of leading records from an XML log file and
 * rewrites the remainder after a fresh XML header.
 * 
 */
public class RecordRemover {

	private static final String ACCESS_MODE = "rw"; // Read/write access

	private static final String XML_HEADER = "<?xml version='1.0' encoding = 'ISO-8859-1'?>\n<log>";

	private static final String END_RECORD = "</record>";

	/**
	 * Chunk size; readEndOfBuffer also uses it to find where the chunk's tail starts.
	 */
	private static final int BUFFER_SIZE = 300;

	/**
	 * Saved read position, restored after each write-back so that reading resumes where it
	 * stopped.
	 */
	private long _currentFilePointer;

	/**
	 * Next write position; after the loop it is the new file length.
	 */
	private long _moveToFilePointer;

	public RecordRemover(String logFile, int numRecordsToRemove) {
		changeFile(logFile, numRecordsToRemove);

	}

	public void changeFile(String filename, int numRecordsToRemove) {
		int count = 0;
		String toLookFor = null;
		boolean lookForEndRec = false;
		boolean recSearch = false;
		byte[] buffer = null;
		int bytesRead = -1;
		int recordsRead = -1;

		try {

			RandomAccessFile raf = new RandomAccessFile(filename,
					ACCESS_MODE);
			_currentFilePointer = 0;
			_moveToFilePointer = 0;
			buffer = new byte[BUFFER_SIZE];
			bytesRead = raf.read(buffer);
			recordsRead = 0;

			while (bytesRead != -1) {

				String bufStr = new String(buffer);
				//Drop any stale characters beyond the bytes actually read into the buffer
				if (bytesRead < BUFFER_SIZE) {
					bufStr = bufStr.substring(0, bytesRead);
				}
				if (recordsRead < numRecordsToRemove) {

					// The last chunk ended with part of an end tag, and toLookFor holds the rest,
					// e.g. "ord>" after "</rec". If it occurs, the text up to it is dropped and
					// one more record is counted.
					if (lookForEndRec) {
						if (bufStr.indexOf(toLookFor) != -1) {
							bufStr = bufStr.substring(bufStr.indexOf(toLookFor)
									+ toLookFor.length(), bufStr.length());
							recordsRead++;
						}
						lookForEndRec = false;
					}

					recSearch = true;

					// Drops each complete end tag and the text before it until enough records are
					// gone or this chunk has no tag left.
					while ((recordsRead < numRecordsToRemove) && (recSearch)) {

						if (bufStr.indexOf(END_RECORD) != -1) {

							recordsRead++;

							bufStr = bufStr.substring(bufStr.indexOf(END_RECORD)
									+ END_RECORD.length(), bufStr.length());

							if (recordsRead == numRecordsToRemove) {
								recSearch = false;
							}

						} else {

							// Returns the prefix of "</record>" that ends the chunk, or "" if
							// there is none. For example, a tail of "</rec" leaves "ord>" to be
							// found in the next chunk.
							toLookFor = readEndOfBuffer(bufStr, buffer);

							if (!toLookFor.equals("")) {

								toLookFor = END_RECORD.substring(toLookFor
										.length(), END_RECORD.length());
								lookForEndRec = true;
								recSearch = false;

							} else {
								lookForEndRec = false;
								recSearch = false;
							}

						}
					}
				}

				// Once N records are gone, the rest of this chunk, and all of every later chunk,
				// is written at the write position, and then reading continues from the saved
				// position.
				if (recordsRead >= numRecordsToRemove) {

					_currentFilePointer = raf.getFilePointer();
					raf.seek(_moveToFilePointer);

					// The header is written only once, before the first write-back, and only if
					// something is removed. With N of 0, every chunk is copied onto itself
					// unchanged.
					if (_moveToFilePointer == 0 && numRecordsToRemove > 0) {
						raf.write(XML_HEADER.getBytes());
					}

					raf.write(bufStr.getBytes());

					_moveToFilePointer = raf.getFilePointer();

					raf.seek(_currentFilePointer);

				}

				bytesRead = raf.read(buffer);

			}

			// Cuts off the old tail left beyond the last byte written.
			raf.setLength(_moveToFilePointer);
			raf.close();

		} catch (IOException ioe) {
			// IO errors are only printed and are not passed to the caller.
			ioe.printStackTrace();
		}

	}

	private String readEndOfBuffer(String bufStr, byte[] buffer) {
		String retVal = null;
		int count = -1;
		int bytesToRead = -1;
		int lastBracket = -1;

		retVal = "";
		lastBracket = bufStr.lastIndexOf("<");

		// Only a final '<' that is followed by '/' can start a split end tag.
		if ((lastBracket != -1) && (lastBracket != bufStr.length() - 1)) {
			if (bufStr.charAt(lastBracket + 1) == '/') {
			} else {
				return retVal;
			}
		} else {
			return retVal;
		}

		// Makes the loop start at lastBracket. For example, with "</rec" at 295..299 the value is
		// 5 and the loop checks i from 295 to 299.
		bytesToRead = BUFFER_SIZE - lastBracket;

		count = 0;

		char[] endRecordArr = END_RECORD.toCharArray();
		char[] bufStrArr = bufStr.toCharArray();

		for (int i = (BUFFER_SIZE - bytesToRead); i < BUFFER_SIZE; i++) {

			// Skips positions past the end of a short last chunk.
			if (i < bufStr.length()) {

				if (endRecordArr[count] == bufStrArr[i]) {
					retVal += bufStrArr[i];
					count++;
				} else {
					// Any mismatch, e.g. "</log>", means there is no partial end tag.
					return "";
				}

			}
		}

		return retVal;
	}

}
