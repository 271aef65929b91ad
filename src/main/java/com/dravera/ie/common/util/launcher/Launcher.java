package com.dravera.ie.common.util.launcher;

import com.dravera.ie.common.util.applock.PilzAppLock;

public class Launcher
{
	private static final String PORT_PROPERTY = "pilzlauncher.id";
	private static final String MULTI_INSTANCE_PROP = "pilzlauncher.multiinstance";

	/**
	 * Message types for LauncherCommunication.setMessage. END_SPLASH_CMD is the value sent with
	 * END_SPLASH.
	 */
	private static final int SET_RANGE = 1, PROGRESS_STEP = 2, END_SPLASH = 3, END_SPLASH_CMD = 999;

	private LauncherCommunication _comms = null;

	//the port is actually an identifier which is used to
	//communicate back to the C++ world, via JNI
	private int _appId = 0;
	/**
	 * True only when pilzlauncher.multiinstance is exactly "true".
	 */
	private boolean _multiInstance = false;
	/**
	 * The class for handling the communication between the Java App
	 * and the C++ port
	 * </p>
	 * @param progressRange The number of steps it will take to load the Java application
	 * @param vmStep The number of steps to progress once the VM is up
	 * @throws PilzLauncherException
	 */
	public Launcher(int progressRange, int vmStep) throws PilzLauncherException
	{
		_comms = new LauncherCommunication();
		System.out.println("ID of java application : " + _appId);

		String applicationID = System.getProperty(PORT_PROPERTY);
		String multiInstance = System.getProperty(MULTI_INSTANCE_PROP);

		// pilzlauncher.id must be set to an integer; otherwise parseInt throws
		// NumberFormatException. A value of -1 marks a failed connection to the native launcher.
		_appId = Integer.parseInt(applicationID);

		if (_appId == -1)
		{
			throw new PilzLauncherException("There was a problem in establishing a connection with the C++ EXE - the application ID is -1",
					5);
		}

		// The property must be present; any value other than "true" (case-sensitive) means single
		// instance.
		if (multiInstance.equals("true"))
		{
			_multiInstance = true;
		}
		else
		{
			_multiInstance = false;
		}

		// The range is sent before the first step so the native side can scale the steps against
		// it.
		setProgressRange(progressRange);
		progress(vmStep);
	}


	/**
	 * Sets the Splashcreen progress range i.e. number of steps between 0 and 100(%)
	 * </p>
	 * @param numberOfSteps The number of steps i.e. step length
	 */
	private void setProgressRange(int numberOfSteps) throws PilzLauncherException
	{
		// Every message is refused with exception level 5 while the id is -1.
		if (_appId == -1)
		{
			throw new PilzLauncherException("There was a problem in establishing a connection with the C++ EXE - the application ID is -1",
					5);
		}
		LauncherCommunication.setMessage(SET_RANGE, numberOfSteps, _appId);
	}

	/**
	 * Advances the Splashscreen progress by the given number of steps
	 * </p>
	 */
	public void progress(int numberOfSteps) throws PilzLauncherException
	{
		if (_appId == -1)
		{
			throw new PilzLauncherException("There was a problem in establishing a connection with the C++ EXE - the application ID is -1",
					5);
		}
		LauncherCommunication.setMessage(PROGRESS_STEP, numberOfSteps, _appId);
	}

	/**
	 * Ends the Splashscreen from the JVM
	 * </p>
	 */
	public void endSplashScreen() throws PilzLauncherException
	{
		if (_appId == -1)
		{
			throw new PilzLauncherException("There was a problem in establishing a connection with the C++ EXE - the application ID is -1",
					5);
		}
		LauncherCommunication.setMessage(END_SPLASH, END_SPLASH_CMD, _appId);
	}

	public void shutdown()
	{
		// Only single-instance runs take the application lock on shutdown.
		if(!_multiInstance) new PilzAppLock().lockApp("PSSEthernet",1);
	}

	public static void main (String[] args)
	{
		try
		{
			// Sends a range of 100 and a VM step of 5, then advances in steps one second apart
			// before closing the splash screen.
			Launcher launch = new Launcher(100, 5);
			launch.progress(1);
			Thread.sleep(1000);
			launch.progress(24);
			Thread.sleep(1000);
			launch.progress(50);
			Thread.sleep(1000);
			launch.progress(49);
			Thread.sleep(1000);
			launch.progress(1);
			Thread.sleep(1000);
			launch.endSplashScreen();

			launch.shutdown();
		}
		catch (InterruptedException e)
		{
			System.out.println("Thread interrupted");
		}
		catch(PilzLauncherException ple)
		{
			System.out.println("PilzLauncherException at " + ple.getTimestamp());
			System.out.println(ple.getContext());
		}
	}

}
