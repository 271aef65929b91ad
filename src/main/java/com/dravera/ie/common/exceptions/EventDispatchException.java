/*
 * Wraps a runtime exception in a Runnable that rethrows it on whichever thread runs it.
 */
package com.dravera.ie.common.exceptions;

public class EventDispatchException implements Runnable{
	private RuntimeException _exception;
	
	public EventDispatchException(RuntimeException pException){
		super();
		_exception = pException;
	}
	
	public void run(){
		throw _exception;
	}
	
}
