/*
 * Runs an Ant build on request of RMI clients: a client sets the build file path, an optional log
 * file and string properties, then calls executeTarget. That call builds a fresh Project, attaches
 * a logger, copies the properties in as user properties, parses the file and runs the named
 * target. The file path, log file and properties live on the instance, so they must be set before
 * executeTarget and carry over to every later call until replaced. Parse and build failures reach
 * the client as a RemoteException carrying only the message text.
 */
package com.dravera.ie.common.remoteant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.BuildLogger;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

public class AntCall extends UnicastRemoteObject implements IAntCall {

	protected Map _fieldProperties;

	protected String _fieldFileTarget;

	protected String _logfile;

	public AntCall() throws RemoteException {
		super();
		// callers hand in strings and maps of strings; nothing else is read from them
		UnicastRemoteObject.unexportObject(this, true);
		// Re-exports on an anonymous port with a deserialization filter that accepts java.util
		// classes and String and rejects every other class in incoming arguments.
		UnicastRemoteObject.exportObject(this, 0, ObjectInputFilter.Config.createFilter("java.util.*;java.lang.String;!*"));
	}

	/**
	 * 
	 * @param inTarget
	 *            name of the target to execute
	 * @return The description of the configured ant project
	 */
	public String executeTarget(String inTarget) throws java.rmi.RemoteException {

		System.out.println("AntCall.executeTarget() default target \"" + inTarget + "\"");

		org.apache.tools.ant.Project project = new org.apache.tools.ant.Project();

		project.init();
		BuildLogger logger = new org.apache.tools.ant.DefaultLogger();
		logger.setMessageOutputLevel(Project.MSG_INFO);
		// Without a log file, output goes to the server's own console streams.
		if (this._logfile == null) {
			System.out.println("AntCall.executeTarget() No Log file supplied. Using stdout");
			logger.setErrorPrintStream(System.err);
			logger.setOutputPrintStream(System.out);
		} else {
			FileOutputStream fo;
			try {
				// A new FileOutputStream truncates the file, so each run replaces the previous
				// run's log.
				fo = new FileOutputStream(this._logfile);
			} catch (FileNotFoundException e1) {
				throw new BuildException(e1.getMessage());
			}
			PrintStream logStream = new PrintStream(fo);
			logger.setErrorPrintStream(logStream);
			logger.setOutputPrintStream(logStream);
		}
		// The logger is registered before the build file is parsed, so parse-time messages are
		// logged as well.
		project.addBuildListener(logger);

		// Pass in arguments as user properties
		Iterator e = this.getProperties().keySet().iterator();
		while (e.hasNext()) {
			// Keys and values are cast to String; a map from setProperties holding other types
			// fails here with ClassCastException.
			String arg = (String) e.next();
			String value = (String) this.getProperties().get(arg);
			System.out.println("AntCall.executeTarget() passing to build file " + arg + "=" + value);
			project.setUserProperty(arg, value);
		}
		// With no file target set, the null path makes this constructor throw
		// NullPointerException.
		File file = new File(this.getFileTarget());

		// Check that a JAXP SAX parser factory is available.
		try {
			Class.forName("javax.xml.parsers.SAXParserFactory");
		} catch (ClassNotFoundException e1) {
			throw new RemoteException(e1.getMessage());
		}

		try {
			ProjectHelper.configureProject(project, file);
			project.executeTarget(inTarget);
		} catch (BuildException be) {
			throw new RemoteException(be.getMessage());
		}
		// Reached only when the target ran without an exception.
		this.setTimeStamp();
		return project.getDescription();
	}

	private void setTimeStamp() {
		// Uses hh, a 12-hour hour field with no AM/PM marker.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
		String dateStr = dateFormat.format(Calendar.getInstance().getTime());
		System.out.println("AntCall.executeTarget() timestamp " + dateStr);
		System.out.println("");
	}

	/**
	 * 
	 * @return java.lang.String
	 */
	public String getFileTarget() throws java.rmi.RemoteException {
		return _fieldFileTarget;
	}

	/**
	 * 
	 * @return java.util.Map
	 */
	public Map getProperties() throws java.rmi.RemoteException {
		// Created lazily; as a Hashtable it rejects null keys and values, so setArgument with a
		// null throws NullPointerException.
		if (_fieldProperties == null) {
			_fieldProperties = new Hashtable();
		}
		return _fieldProperties;
	}

	/**
	 * 
	 * @param inCode
	 *            java.lang.String
	 * @param inValue
	 *            java.lang.String
	 */
	public void setArgument(String inCode, String inValue) throws java.rmi.RemoteException {
		this.getProperties().put(inCode, inValue);
	}

	/**
	 * 
	 * @param newFileTarget
	 *            java.lang.String
	 */
	public void setFileTarget(String newFileTarget) throws java.rmi.RemoteException {
		System.out.println("AntCall.setFileTarget() " + newFileTarget);
		_fieldFileTarget = newFileTarget;
	}

	/**
	 * 
	 * @param newProperties
	 *            java.util.Map
	 */
	public void setProperties(Map newProperties) throws java.rmi.RemoteException {
		// Replaces, rather than merges with, any arguments already added through setArgument.
		_fieldProperties = newProperties;
	}

	public void setLogFile(String logfile) throws RemoteException {
		System.out.println("AntCall.setLogFile() " + logfile);
		this._logfile = logfile;
	}

}
