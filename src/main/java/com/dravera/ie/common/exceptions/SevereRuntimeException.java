/*
 * Runtime exception whose wrapping constructor sets level FATAL, while the message constructor
 * keeps INFO.
 */
package com.dravera.ie.common.exceptions;

public class SevereRuntimeException extends APilzException {
	public SevereRuntimeException(Exception pException) {
		super(pException);

		setExceptionLevel(FATAL);
	}

	public SevereRuntimeException(String pString) {
		super(pString);
	}

}
