package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;

/** This will run on a separate thread that will poll the status of the jobs
 * and connections in order to update the job tree viewer
 */
public class PollingRunnable implements Runnable
{
	private MainFrame _app;
	private boolean _sleeping = false;
	private boolean _online = true;
	private JobAndConnectionStatus _status;
	private ConnectionRtt _connectionRtt;
	private JobRtt _jobRtt;

	/**
	 * Constructor for PollingRunnable
	 */
	public PollingRunnable()
	{
		super();
	}

	/**
	 * If called this will stop the polling thread from remaining online and polling
	 */
	public void stopPollingThread()
	{
		_online = false;
	}

	/**
	 * This method runs the thread and calls polls for any information on the current state of the hardware
	 */
	public void run()
	{
		// The loop keeps going while the controller reports polling, with about 100 ms plus the
		// poll time per cycle. An interrupt also ends it.
		while (NetworkController.getSingletonInstance().isPolling())
		{
			poll();
			// This runs on the worker thread. Only updateGUI is handed to the UI thread.
			TableTreeController.getJobTreeViewer().updateProject(_status);

			// asyncExec does not wait, so if the UI is slower than the poll rate, refresh requests
			// queue up.
			MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable()

			{
				public void run()

				{
					// The shell may have been disposed by the time a queued refresh runs.
					if (!MainFrame.getInstance().getShell().isDisposed())
					{
						TableTreeController.getJobTreeViewer().updateGUI();
					}
				}
			});


			long time = System.currentTimeMillis();
			try
			{
				_sleeping = true;
				// An interrupt raised during the poll ends the loop here without sleeping.
				// Thread.interrupted() clears the flag, and the catch below sets it again.
				if (Thread.interrupted())
				{
					throw new InterruptedException();
				}

				Thread.sleep(100);
				_sleeping = false;
			}
			catch (InterruptedException ie)
			{
				System.out.println("Sleep interrupted as we have stopped polling");
				Thread.currentThread().interrupt();
				break;
			}
		}
	}

	/**
	 * Calls up the status of the jobs and connections existing in a class
	 * that is accessible by both the threads and the gui
	 */
	public void poll()
	{
		// This replaces the status that the next updateProject call passes to the tree viewer.
		_status = TableTreeController.updateJobsandConnections();
	}

	/**
	 * This method signifies whether or not the thread is sleeping between polls
	 * @return true while the thread is sleeping
	 */
	public boolean isSleeping()
	{
		return _sleeping;
	}
}
