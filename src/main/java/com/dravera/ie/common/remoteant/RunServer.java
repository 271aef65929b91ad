package com.dravera.ie.common.remoteant;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Starts an RMI registry inside this JVM and binds one AntCall in it.
 */
public class RunServer {

	/**
	 * Default registry port, so clients that give no port still find it.
	 */
	private static final int RMI_PORT = 1099;

	/**
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {

		// Create and install a security manager
		System.setSecurityManager(new RMISecurityManager());
		try {

			// Create the remote object
			AntCall impl = new AntCall();

			// Bind the remote object in a newly created registry
			Registry registry = LocateRegistry.createRegistry(RMI_PORT);
			// rebind replaces any earlier binding. The name must match RemoteAntTask.LOOKUP_NAME.
			registry.rebind("AntCall", impl);

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// main returns here, but the exported object keeps the JVM running.
		System.out.println("RemoteAnt Server ready.");
	}
}
