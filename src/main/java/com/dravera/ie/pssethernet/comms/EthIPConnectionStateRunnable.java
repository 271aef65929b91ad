package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIPConnection.view.OnlineEthIPConnectionProperties;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.job.view.OnlineJobProperties;

/** This will run on a separate thread that will poll the states of the
 * EtherNet/IP connection in order to update the online connection properties window
 */
public class EthIPConnectionStateRunnable implements Runnable
{
	private MainFrame _app;
	private boolean _sleeping = false;
	private boolean _viewingOnlineJobData;
	private boolean _viewingOnlineEthIPConnectionData = true;
	private JobAndConnectionStatus _status;
	private JobRtt _jobRtt;
	private int[] _ethIPConnStates;
	private TableTreeInfo _jobInfo;
	private TableTreeInfo _ethIPConnectionInfo;
	private OnlineJobProperties _onlineJobProperties;
	private OnlineEthIPConnectionProperties _onlineEthIPConnectionProperties;

	/**
	 * Constructor for EthIPConnectionStateRunnable
	 */
	public EthIPConnectionStateRunnable(TableTreeInfo ethIPConnectionInfo, OnlineEthIPConnectionProperties onlineEthIPConnectionProperties)
	{
		super();
		// The frame is captured once and used for every UI update in run().
		_app = (MainFrame)MainFrame.getInstance();
		_ethIPConnectionInfo = ethIPConnectionInfo;
		_onlineEthIPConnectionProperties = onlineEthIPConnectionProperties;
	}

	/**
	 * If called this will stop the polling thread from remaining online and polling
	 */
	public void stopConnectionStatesTimeThread()
	{
		_viewingOnlineEthIPConnectionData = false;
	}

	/**
	 * This method runs the thread and polls for the current connection states
	 */
	public void run()
	{
		// Both the stop flag and the DYNAMIC_DATA_DISPLAY state must be true for polling to
		// continue. Clearing either one ends the loop after the current pass.
		while (_viewingOnlineEthIPConnectionData && PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState())
		{
			poll();

			// syncExec blocks this thread until the UI has been updated, so a new poll never
			// starts while an update is still pending.
			_app.getShell().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					if (_ethIPConnStates != null)
					{
						System.out.println("<EthIPConnStateRunnable> : _ethIPConnStates are not null they are : " + _ethIPConnStates);
						_onlineEthIPConnectionProperties.updateGUI(_ethIPConnStates);
					}
					else
					{
						System.out.println("<EthIPConnStateRunnable> : _ethIPConnStates are null setting up new _ethIPStates object : " + _ethIPConnStates);
						// On the first pass the array is null, because poll() only fetches once it
						// exists. The view is seeded with three zero states, and real values
						// follow from the second pass. A null result from a later fetch is reset
						// to zeros in the same way.
						_ethIPConnStates = new int[3];
						_ethIPConnStates[0] = 0;
						_ethIPConnStates[1] = 0;
						_ethIPConnStates[2] = 0;
						_onlineEthIPConnectionProperties.updateGUI(_ethIPConnStates);
					}
				}
			});
			try
			{
				// Interrupts are ignored. The loop ends only through the stop flag or the display
				// state, and each pass waits about 100 ms.
				Thread.sleep(100);
			}
			catch (InterruptedException ie)
			{
			}
		}
		//Close the properties view once polling has stopped, unless it is already disposed
		if (!_onlineEthIPConnectionProperties.isShellDisposed())
		{
			// This runs once the loop has ended, whichever condition ended it.
			_onlineEthIPConnectionProperties.closeShell();
		}
	}

	/**
	 * Fetches the current states of the connection, once the
	 * initial states have been set up
	 */
	public void poll()
	{
		if(_ethIPConnStates != null)
		{
			// The result replaces the array handed to updateGUI on the next pass.
			_ethIPConnStates = TableTreeController.updateEthIPConnectionStates(_ethIPConnectionInfo);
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
