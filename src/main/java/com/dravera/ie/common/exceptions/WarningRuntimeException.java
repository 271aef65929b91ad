/*
 * Runtime exception whose wrapping constructor sets level WARNING, while the message constructor
 * keeps INFO.
 */
package com.dravera.ie.common.exceptions;

public class WarningRuntimeException extends APilzException {
	public WarningRuntimeException(Exception pException) {
		super(pException);

		setExceptionLevel(WARNING);
	}

	public WarningRuntimeException(String pString) {
		super(pString);
	}

}
