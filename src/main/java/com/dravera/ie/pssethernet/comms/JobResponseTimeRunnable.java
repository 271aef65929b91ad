package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.job.view.OnlineJobProperties;

/** This will run on a separate thread that will poll the current time for
 * the Job in order to update the run through times in the job properties window
 */
public class JobResponseTimeRunnable implements Runnable
{
	private MainFrame _app;
	private boolean _sleeping = false;
	private boolean _viewingOnlineJobData = true;
	private JobRtt _jobRtt;
	private TableTreeInfo _jobInfo;
	private OnlineJobProperties _onlineJobProperties;

	/**
	 * Constructor for JobResponseTimeRunnable
	 */
	public JobResponseTimeRunnable(TableTreeInfo jobInfo, OnlineJobProperties onlineJobProperties)
	{
		super();
		_app = (MainFrame)MainFrame.getInstance();
		_jobInfo = jobInfo;
		_onlineJobProperties = onlineJobProperties;
	}

	/**
	 * If called this will stop the polling thread from remaining online and polling
	 */
	public void stopResponseTimeThread()
	{
		_viewingOnlineJobData = false;
	}

	/**
	 * This method runs the thread and calls polls for any information on the current job times
	 */
	public void run()
	{
		// There is no sleep between passes. The pace is set by the hardware request and by the
		// blocking syncExec. The loop ends only when the stop flag or the DYNAMIC_DATA_DISPLAY
		// state is cleared.
		while (_viewingOnlineJobData && PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState())
		{
			System.out.println("<JobResponseTimeRunnable> : About to poll for job response time");
			poll();

			_app.getShell().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					if (_jobRtt != null)
					{
						_onlineJobProperties.updateGUI(_jobRtt);
					}
					else
					{
						// The first pass seeds the view with zero times, because poll() only
						// fetches once _jobRtt exists. A null result from a later fetch is reset
						// to zeros in the same way.
						_jobRtt = new JobRtt();
						_jobRtt.setCurrentTime(0);
						_jobRtt.setMaxTime(0);
						_jobRtt.setMinTime(0);
						_onlineJobProperties.updateGUI(_jobRtt);
					}
				}
			});
		}
		//Close the properties view once polling has stopped, unless it is already disposed
		if (!_onlineJobProperties.isShellDisposed())
		{
			// This runs once the loop has ended, whichever condition ended it.
			_onlineJobProperties.closeShell();
		}
	}

	/**
	 * Fetches the current response times of the job, once the
	 * initial times have been set up
	 */
	public void poll()
	{
		if(_jobRtt != null)
		{
			System.out.println("_jobInfo : " + _jobInfo);
			System.out.println("_jobInfo.getJob() : " + _jobInfo.getJob());
			System.out.println("_jobInfo.getJob().getJobNumber() : " + _jobInfo.getJob().getJobNumber());
			// The job number is read from the tree entry on every pass, so a change to the entry's
			// job is picked up on the next poll.
			_jobRtt = TableTreeController.updateJobResponseTimes(_jobInfo.getJob().getJobNumber());
		}
	}

	/**
	 * This method signifies whether or not the thread is sleeping
	 * @return true while the thread is sleeping
	 */
	public boolean isSleeping()
	{
		return _sleeping;
	}
}
