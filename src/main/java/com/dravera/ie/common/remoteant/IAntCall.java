package com.dravera.ie.common.remoteant;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Remote interface for AntCall. Every method must declare RemoteException. Its methods and
 * signatures must stay in step with the skeleton's hashes and its _operations table.
 */
public interface IAntCall extends java.rmi.Remote {

	/**
	 * 
	 * @return java.util.Map
	 */
	public Map getProperties() throws java.rmi.RemoteException;

	/**
	 * 
	 * @param inCode
	 *            java.lang.String
	 * @param inValue
	 *            java.lang.String
	 */
	public void setArgument(String inCode, String inValue) throws java.rmi.RemoteException;

	/**
	 * 
	 * @param newFileTarget
	 *            java.lang.String
	 */
	public void setFileTarget(String newFileTarget) throws java.rmi.RemoteException;

	/**
	 * 
	 * @param newProperties
	 *            java.util.Map
	 */
	public void setProperties(Map newProperties) throws java.rmi.RemoteException;

	/**
	 * 
	 * @return java.lang.String
	 */
	public String getFileTarget() throws java.rmi.RemoteException;

	/**
	 * 
	 * @param inTarget
	 *            name of the target to execute
	 * @return The description of the configured ant project
	 */
	public String executeTarget(String inTarget) throws java.rmi.RemoteException;

	/**
	 * The log file path is on the server's file system, not the caller's.
	 */
	public void setLogFile(String logfile) throws java.rmi.RemoteException;
}
