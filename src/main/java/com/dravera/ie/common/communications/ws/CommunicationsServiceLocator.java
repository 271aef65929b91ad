/*
 * Builds Communications client stubs on the Axis client runtime. The no-argument getter parses the
 * built-in address and delegates to the URL getter. That getter creates a
 * CommunicationsSoapBindingStub bound to this service and sets its port name from the WSDD service
 * name. The generic JAX-RPC getPort methods build the same stub for any interface assignable to
 * Communications.
 */
package com.dravera.ie.common.communications.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class CommunicationsServiceLocator extends Service implements CommunicationsService{

   public CommunicationsServiceLocator(){
   }

   // Use to get a proxy class for Communications
   private final String Communications_address = "http://localhost:8080/axis/services/Communications";

   public String getCommunicationsAddress() {
      return Communications_address;
   }

   // The WSDD service name defaults to the port name.
   private String CommunicationsWSDDServiceName = "Communications";

   public String getCommunicationsWSDDServiceName() {
      return CommunicationsWSDDServiceName;
   }

   /**
    * A name set here becomes the port name of stubs created afterwards; stubs already built keep
    * theirs.
    */
   public void setCommunicationsWSDDServiceName(String name) {
      CommunicationsWSDDServiceName = name;
   }

   public Communications getCommunications() throws ServiceException {
       URL endpoint;
       try {
           endpoint = new URL(Communications_address);
       }
       catch (MalformedURLException e) {
           // A malformed address yields null instead of an exception.
           return null;
       }
       return getCommunications(endpoint);
   }

   public Communications getCommunications(URL portAddress) throws ServiceException {
      try {
         CommunicationsSoapBindingStub _stub = new CommunicationsSoapBindingStub(portAddress, this);
         _stub.setPortName(getCommunicationsWSDDServiceName());
         return _stub;
      }
      catch (AxisFault e) {
         // A failure to build the stub also yields null rather than a ServiceException.
         return null;
      }
   }

   public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
      try {
         if (Communications.class.isAssignableFrom(serviceEndpointInterface)) {
            CommunicationsSoapBindingStub _stub = new CommunicationsSoapBindingStub(new URL(Communications_address), this);
            _stub.setPortName(getCommunicationsWSDDServiceName());
            return _stub;
         }
      }
      catch (Throwable t) {
         // Any failure, such as a bad address or a stub construction error, is wrapped in a
         // ServiceException.
         throw new ServiceException(t);
      }
      // Reached only when the interface is neither Communications nor a subtype of it.
      throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
   }

   public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
      // The cast holds because getPort(Class) either returns a CommunicationsSoapBindingStub or
      // throws; the given port name then replaces the WSDD name set there.
      Remote _stub = getPort(serviceEndpointInterface);
      ((Stub) _stub).setPortName(portName);
      return _stub;
   }

   public QName getServiceName() {
      return new QName("urn:Communications", "CommunicationsService");
   }

   private java.util.HashSet ports = null;

   /**
    * The set is created on the first call and holds one port name, Communications.
    */
   public Iterator getPorts() {
      if (ports == null) {
         ports = new java.util.HashSet();
         ports.add(new QName("Communications"));
      }
      return ports.iterator();
   }

}
