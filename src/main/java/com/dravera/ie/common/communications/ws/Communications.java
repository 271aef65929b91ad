/*
 * Declares the remote Communications operations: fetching and replacing program content as a
 * string, and looking up job and connection status by integer ids.
 */
package com.dravera.ie.common.communications.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Communications extends Remote{
   public String getFile() throws RemoteException;
   public JobStatus getJobStatus(int jobId) throws RemoteException;
   public ConnectionStatus getConnectionStatus(int jobId, int connectionId) throws RemoteException;
   public void setFile(String programContent) throws RemoteException;
}
