/*
 * Keeps a count of open connections in one shared instance and uses it to drive the shared
 * CONNECTED state, so it is only cleared when the last connection goes away.
 */
package com.dravera.ie.common.states;

public class StateChanger
{

private static StateChanger _instance = null;

private int connectionCount = 0;


	private StateChanger()
	{
	}

	public static StateChanger getInstance()
	{
		if(_instance == null)
		{
			_instance = new StateChanger();
		}

		return _instance;
	}

	public void setConnected( boolean connected )
	{
		if(!connected)
		{
			// The guard keeps the count at zero on extra disconnects, so each one then sets
			// CONNECTED false again.
			if(connectionCount>0)connectionCount--;
			if(connectionCount==0)
			{
				PilzStateManager.getSoleInstance().getState("CONNECTED").setState( false );
			}
		}
		else
		{
			if(connectionCount == 0)
			{
				PilzStateManager.getSoleInstance().getState("CONNECTED").setState( true );
			}
			connectionCount++;
		}
	}

}
