/*
 * Implements Communications directly, with no SOAP handling. getFile, getJobStatus and
 * getConnectionStatus each return null for any argument, and setFile takes the program content and
 * returns without using it.
 */
package com.dravera.ie.common.communications.ws;

import java.rmi.RemoteException;

public class CommunicationsSoapBindingImpl implements Communications {

   public CommunicationsSoapBindingImpl() {
   }

   @Override
   public String getFile() throws RemoteException {
      return null;
   }

   @Override
   public JobStatus getJobStatus(int jobId) throws RemoteException {
      return null;
   }

   @Override
   public ConnectionStatus getConnectionStatus(int jobId, int connectionId) throws RemoteException {
      return null;
   }

   @Override
   public void setFile(String programContent) throws RemoteException {
   }
}
