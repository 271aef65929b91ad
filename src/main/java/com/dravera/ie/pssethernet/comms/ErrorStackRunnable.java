package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;

/** This will run on a separate thread that will poll the error stack of the
 * hardware in order to update the table tree with it.
 */
public class ErrorStackRunnable implements Runnable
{
	private MainFrame _app;
	private boolean _sleeping = false;
	private boolean _online = true;
	private int[] _errorStack;

	/**
	 * Constructor for ErrorStackRunnable
	 */
	public ErrorStackRunnable()
	{
		super();
	}

	/**
	 * If called this will stop the polling thread from remaining online and polling
	 */
	public void stopErrorStackThread()
	{
		_online = false;
	}

	/**
	 * This method runs the thread and polls the error stack while it is being viewed
	 */
	public void run()
	{
		//This clears the error stack
		TableTreeController.clearErrorStack();
		// Polls once straight away, then every 10 seconds (10000 ms). Stops when the controller no
		// longer reports that the error stack is being viewed, or when the thread is interrupted.
		while (NetworkController.getSingletonInstance().isViewingErrorStack())
		{
			poll();
			try
			{
				_sleeping = true;
				// An interrupt raised during poll() ends the loop here instead of after a 10
				// second sleep. Thread.interrupted() clears the flag, so the exception is thrown
				// by hand.
				if (Thread.interrupted())
				{
					throw new InterruptedException();
				}

				Thread.sleep(10000);
				_sleeping = false;
			}
			catch (InterruptedException ie)
			{
				System.out.println("Sleep interrupted as we have stopped polling the error stack");
				// Restores the interrupt status that was cleared, so code that checks it after
				// run() returns still sees it.
				Thread.currentThread().interrupt();
				break;
			}
		}
	}

	/**
	 * Fetches the current error stack from the hardware
	 */
	public void poll()
	{
		getErrorStack();
	}
	public void getErrorStack()
	{
		try
		{
			_errorStack = CommsController.getInstance().getErrorStack();
			System.out.println("<ErrorStackRunnable> : _errorStack is : " + _errorStack);
			System.out.println("<ErrorStackRunnable> : _errorStack.length is : " + (_errorStack == null ? "null" : String.valueOf(_errorStack.length)));
			// This is called even when the fetch returned null. The table rows are only updated
			// for a non-null stack.
			TableTreeController.setErrorStack();
			if(_errorStack != null)
			{
				TableTreeController.updateErrorStack(_errorStack);	
			}
		}
		catch (Exception e)
		{
			 
		}
	}
	/**
	 * This method signifies whether or not the thread is sleeping between polls
	 * @return true while the thread is sleeping
	 */
	public boolean isSleeping()
	{
		// This becomes true just before the interrupt check. It stays true if the loop ends
		// through an interrupt.
		return _sleeping;
	}
}
