package com.dravera.ie.common.remoteant;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * The RemoteAntTask Ant task invokes another Ant script running in a remote Java Virtual Machine; typically on another machine.
 */
public class RemoteAntTask extends Task {

	private String _machine = null;

	private String _buildfile = null;

	private String _buildNumber = null;

	private String _logfile = null;

	private String _workingDir = null;
	
	private String _defaultTarget = null;

	/**
	 * Must match the name RunServer binds in the registry.
	 */
	private static final String LOOKUP_NAME = "AntCall";


	/**
	 * 
	 * @exception org.apache.tools.ant.BuildException
	 */
	@Override
	public void execute() throws BuildException {

		// Get the remote stub of the remote system;
		try {
			// _machine may be "host" or "host:port"; with no port, the lookup uses registry port
			// 1099.
			IAntCall antCall = (IAntCall)Naming.lookup("rmi://" + this._machine + "/" + LOOKUP_NAME);

			// All settings are sent before executeTarget, because the server reads them when the
			// target runs. They stay on the shared server object, so later callers see them unless
			// they overwrite them.
			antCall.setFileTarget(this._buildfile);
			antCall.setArgument("buildNumber", this._buildNumber);
			antCall.setArgument("workingDir", this._workingDir);
			antCall.setLogFile(this._logfile);
			// Execute the target
			String desc = antCall.executeTarget(this._defaultTarget);
			System.out.println("RemoteAntTask.execute() Remote Build Script: " + desc);
		} catch (MalformedURLException e) {
			// All lookup and remote failures fail this task with the message only.
			throw new BuildException(e.getMessage());
		} catch (RemoteException e) {
			throw new BuildException(e.getMessage());
		} catch (NotBoundException e) {
			throw new BuildException(e.getMessage());
		}
	}

	/**
	 * 
	 * @param machine
	 *            java.lang.String
	 */
	public void setMachine(String machine) {
		this._machine = machine;
	}

	/**
	 * 
	 * @param buildfile
	 *            java.lang.String
	 */
	public void setBuildFile(String buildfile) {
		this._buildfile = buildfile;
	}

	/**
	 * 
	 * @param logfile
	 *            java.lang.String
	 */
	public void setLogFile(String logfile) {
		this._logfile = logfile;
	}

	/**
	 * 
	 * @param buildNumber
	 *            java.lang.String
	 */
	public void setBuildNumber(String buildNumber) {
		this._buildNumber = buildNumber;
	}

	/**
	 * 
	 * @param workingDir
	 *            java.lang.String
	 */
	public void setWorkingDir(String workingDir) {
		this._workingDir = workingDir;
	}
	
	/**
	 * 
	 * @param defaultTarget
	 *            java.lang.String
	 */
	public void setDefaultTarget(String defaultTarget) {
		this._defaultTarget = defaultTarget;
	}

}
