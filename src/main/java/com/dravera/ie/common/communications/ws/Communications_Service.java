/*
 * Declares the JAX-RPC service view of Communications: the configured endpoint address plus two
 * factories for a Communications_Port proxy, one using the default address and one using a given
 * URL.
 */
package com.dravera.ie.common.communications.ws;

public interface Communications_Service extends javax.xml.rpc.Service {
    public String getCommunicationsAddress();

    public com.dravera.ie.common.communications.ws.Communications_Port getCommunications() throws javax.xml.rpc.ServiceException;

    public com.dravera.ie.common.communications.ws.Communications_Port getCommunications(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
