/*
 * A JAX-RPC service view that reports the Communications address and hands out Communications
 * proxies, either for that address or for a given URL.
 */
package com.dravera.ie.common.communications.ws;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface CommunicationsService extends Service{
   public String getCommunicationsAddress();
   public Communications getCommunications() throws ServiceException;
   public Communications getCommunications(URL portAddress) throws ServiceException;
}
