package com.dravera.ie.common.exceptions;

import com.dravera.ie.common.logger.ILogger;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.io.PrintWriter;
import java.io.StringWriter;

public class PilzEventQueue extends EventQueue {

	/**
	 * Boolean representing whether or not to process events through the
	 * "dispatchEvent" method. Some events can be left out as they are especially
	 * timed background threads.
	 */
	private boolean _process = true;

	private static PilzEventQueue _soleInstance = null;

	private PilzEventQueue() {
		super();
	}

	public static PilzEventQueue get() {
		if (_soleInstance == null) {
			_soleInstance = new PilzEventQueue();
		}

		return _soleInstance;
	}

	/**
	 * When false, events are dropped rather than deferred, except those with id 1200.
	 */
	public void processEvents(boolean pProcess) {
		_process = pProcess;
	}

	/**
	 * Method for dispatching the events of the event queue. This method also
	 * handles exceptions for the whole GUI. Because everything is done with an
	 * event queue, and an event queue has only one thread, the handling is done
	 * here.
	 */
	public void dispatchEvent(AWTEvent pEvent) {

		// Exceptions are caught here so the dispatch thread keeps running. The two subclasses must
		// be caught before Throwable, or their branches would never be reached.
		try {

			// Only process if Process Events is turned on, or the event
			// id (1200) indicates that it should always be processed.
			if (_process || pEvent.getID() == 1200) {
				super.dispatchEvent(pEvent);
			}

		} catch (SevereRuntimeException e) {
			ILogger logger = ILogger.Singleton.getInstance();
			logger.log(ILogger.FATAL, getStackTraceAsString(e));

			// Wrapper exceptions hold the original failure, so its trace is printed when present.
			if (e.getCause() == null)
				e.printStackTrace();
			else e.getCause().printStackTrace();

			// Only severe exceptions end the process, after logging. Warnings and all other
			// throwables are logged and dispatching goes on.
			System.exit(-1);

		} catch (WarningRuntimeException e) {
			ILogger logger = ILogger.Singleton.getInstance();
			logger.log(ILogger.WARNING, getStackTraceAsString(e));

			if (e.getCause() == null)
				e.printStackTrace();
			else e.getCause().printStackTrace();

		} catch (Throwable e) {
			ILogger logger = ILogger.Singleton.getInstance();
			logger.log(ILogger.FATAL, getStackTraceAsString(e));

			if (e.getCause() == null)
				e.printStackTrace();
			else e.getCause().printStackTrace();

		}

	}

	public String getStackTraceAsString(Throwable pThrowable) {
		String ret = null;

		try {
			// 1000 is only the starting capacity, and the writer grows as needed.
			StringWriter s = new StringWriter(1000);
			PrintWriter p = new PrintWriter(s);
			pThrowable.printStackTrace(p);

			StringBuffer buffer = s.getBuffer();
			ret = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This is null if printing the trace failed.
		return ret;
	}

}
