/*
 * An Axis client proxy for the Communications interface. Each interface method builds an rpc-style
 * Call, describes its parameters and return type, invokes it against the cached endpoint and turns
 * the response into the declared Java type. The constructor resolves serializer factory classes
 * and records the two bean type mappings in four parallel lists. createCall copies the stub's
 * cached settings onto each new Call and registers those mappings on the first call. A stub needs
 * an endpoint before any operation runs.
 */
package com.dravera.ie.common.communications.ws;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.utils.JavaUtils;

public class CommunicationsSoapBindingStub extends Stub implements Communications {
   /**
    * These four lists run in parallel: entry i in each describes one type mapping (Java class, XML
    * qualified name, serializer factory, deserializer factory). Any new mapping must be appended
    * to all four at the same position.
    */
   private Vector cachedSerClasses = new Vector();
   private Vector cachedSerQNames = new Vector();
   private Vector cachedSerFactories = new Vector();
   private Vector cachedDeserFactories = new Vector();

   /**
    * Passes null on, so the stub gets a fresh Axis Service and no endpoint; each operation then
    * throws NoEndPointException until cachedEndpoint is set.
    */
   public CommunicationsSoapBindingStub() throws AxisFault {
      this(null);
   }

   public CommunicationsSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
      // Delegates the service and mapping setup, then stores the endpoint that createCall copies
      // onto each Call; a null URL here leaves operations throwing NoEndPointException.
      this(service);
      super.cachedEndpoint = endpointURL;
   }

   public CommunicationsSoapBindingStub(Service service) throws AxisFault {
      // A null service is replaced with a new Axis Service, so createCall always has one to ask
      // for a Call.
      if (service == null) {
         super.service = new org.apache.axis.client.Service();
      }
      else {
         super.service = service;
      }
      // Each factory class is loaded by name once and cached in a static field shared by all
      // stubs; a missing Axis class surfaces as NoClassDefFoundError rather than a checked
      // exception.
      java.lang.Class beansf = beanSerializerFactoryClass;
      if (beansf == null) {
         try {
            beansf = Class.forName("org.apache.axis.encoding.ser.BeanSerializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         beanSerializerFactoryClass = beansf;
      }
      java.lang.Class beandf = beanDeserializerFactoryClass;
      if (beandf == null) {
         try {
            beandf = Class.forName("org.apache.axis.encoding.ser.BeanDeserializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         beanDeserializerFactoryClass = beandf;
      }
      java.lang.Class enumsf = enumSerializerFactoryClass;
      if (enumsf == null) {
         try {
            enumsf = Class.forName("org.apache.axis.encoding.ser.EnumSerializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         enumSerializerFactoryClass = enumsf;
      }
      java.lang.Class enumdf = enumDeserializerFactoryClass;
      if (enumdf == null) {
         try {
            enumdf = Class.forName("org.apache.axis.encoding.ser.EnumDeserializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         enumDeserializerFactoryClass = enumdf;
      }
      java.lang.Class arraysf = arraySerializerFactoryClass;
      if (arraysf == null) {
         try {
            arraysf = Class.forName("org.apache.axis.encoding.ser.ArraySerializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         arraySerializerFactoryClass = arraysf;
      }
      java.lang.Class arraydf = arrayDeserializerFactoryClass;
      if (arraydf == null) {
         try {
            arraydf = Class.forName("org.apache.axis.encoding.ser.ArrayDeserializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         arrayDeserializerFactoryClass = arraydf;
      }
      java.lang.Class simplesf = simpleSerializerFactoryClass;
      if (simplesf == null) {
         try {
            simplesf = Class.forName("org.apache.axis.encoding.ser.SimpleSerializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         simpleSerializerFactoryClass = simplesf;
      }
      java.lang.Class simpledf = simpleDeserializerFactoryClass;
      if (simpledf == null) {
         try {
            simpledf = Class.forName("org.apache.axis.encoding.ser.SimpleDeserializerFactory");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         simpleDeserializerFactoryClass = simpledf;
      }
      // ConnectionStatus maps to the urn:Communications ConnectionStatus type and is handled as a
      // bean, so the bean factories are recorded at the same index, 0.
      QName qName = new QName("urn:Communications", "ConnectionStatus");
      cachedSerQNames.add(qName);
      java.lang.Class cls = connectionStatusClass;
      if (cls == null) {
         try {
            cls = Class.forName("com.dravera.ie.common.communications.ws.ConnectionStatus");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         connectionStatusClass = cls;
      }
      cachedSerClasses.add(cls);
      cachedSerFactories.add(beansf);
      cachedDeserFactories.add(beandf);

      // JobStatus is appended the same way, at index 1 of each list.
      qName = new QName("urn:Communications", "JobStatus");
      cachedSerQNames.add(qName);
      cls = jobStatusClass;
      if (cls == null) {
         try {
            cls = Class.forName("com.dravera.ie.common.communications.ws.JobStatus");
         }
         catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
         }
         jobStatusClass = cls;
      }
      cachedSerClasses.add(cls);
      cachedSerFactories.add(beansf);
      cachedDeserFactories.add(beandf);

   }

   /**
    * Builds a Call configured from the stub's cached state; each operation calls this first, so
    * settings applied to the stub before an operation reach that request.
    */
   private Call createCall() throws RemoteException {
      try {
         Call _call = (Call) super.service.createCall();
         if (super.maintainSessionSet) {
            _call.setMaintainSession(super.maintainSession);
         }
         if (super.cachedUsername != null) {
            _call.setUsername(super.cachedUsername);
         }
         if (super.cachedPassword != null) {
            _call.setPassword(super.cachedPassword);
         }
         if (super.cachedEndpoint != null) {
            _call.setTargetEndpointAddress(super.cachedEndpoint);
         }
         if (super.cachedTimeout != null) {
            _call.setTimeout(super.cachedTimeout);
         }
         if (super.cachedPortName != null) {
            _call.setPortName(super.cachedPortName);
         }
         // Every cached property is copied onto the Call, whether or not the Call reports it as
         // supported.
         Enumeration keys = super.cachedProperties.keys();
         while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (_call.isPropertySupported(key)) {
               _call.setProperty(key, super.cachedProperties.get(key));
            }
            else  {
               _call.setProperty(key, super.cachedProperties.get(key));
            }
         }
         // All the type mapping information is registered
         // when the first call is made.
         synchronized (this) {
            // Registration runs inside the lock so that concurrent first operations do not both
            // enter it; the Axis Stub's firstCall is true once per stub, so the loop runs a single
            // time.
            if (firstCall()) {
               // encoding style is set before the serializers are registered
               _call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
               // Walks the parallel lists by index: with the constructor's two entries this
               // registers ConnectionStatus from index 0 and JobStatus from index 1.
               for (int i = 0; i < cachedSerFactories.size(); ++i) {
                  java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                  QName qName = (QName) cachedSerQNames.get(i);
                  java.lang.Class sf = (java.lang.Class) cachedSerFactories.get(i);
                  java.lang.Class df = (java.lang.Class) cachedDeserFactories.get(i);
                  _call.registerTypeMapping(cls, qName, sf, df, false);
               }
            }
         }
         return _call;
      }
      catch (Throwable t) {
         // Any failure while building or configuring the Call, registration included, is rethrown
         // as an AxisFault, which callers receive as a RemoteException.
         throw new AxisFault("Failure trying to get the Call object", t);
      }
   }

   public String getFile() throws RemoteException {
      // Checked before building a Call, so a stub without an address fails fast; the other
      // operations do the same.
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      }
      Call _call = createCall();
      _call.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class);
      // SOAP action is switched on with an empty URI; the other operations use the same rpc
      // settings and differ only in name, parameters and return type.
      _call.setUseSOAPAction(true);
      _call.setSOAPActionURI("");
      _call.setOperationStyle("rpc");
      _call.setOperationName(new QName("urn:Communications", "getFile"));

      Object _resp = _call.invoke(new Object[]{});

      // A RemoteException that comes back as the response value is thrown rather than returned as
      // data.
      if (_resp instanceof RemoteException) {
         throw (RemoteException) _resp;
      }
      else {
         try {
            // A response of another Java type makes the cast throw, and JavaUtils.convert then
            // tries to turn it into a String; a null response passes the cast and is returned as
            // null.
            return (String) _resp;
         }
         catch (Exception _exception) {
            return (String) JavaUtils.convert(_resp, java.lang.String.class);
         }
      }
   }

   /**
    * Sends jobId as an XML Schema int and expects the urn:Communications JobStatus type, which
    * createCall has mapped to the JobStatus bean.
    */
   public JobStatus getJobStatus(int jobId) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      }
      Call _call = createCall();
      _call.addParameter(new QName("", "jobId"), new QName("http://www.w3.org/2001/XMLSchema", "int"), java.lang.Integer.TYPE, ParameterMode.IN);
      _call.setReturnType(new QName("urn:Communications", "JobStatus"), JobStatus.class);
      _call.setUseSOAPAction(true);
      _call.setSOAPActionURI("");
      _call.setOperationStyle("rpc");
      _call.setOperationName(new QName("urn:Communications", "getJobStatus"));

      // invoke takes objects, so the int is boxed; the array order must match the addParameter
      // order above.
      Object _resp = _call.invoke(new Object[]{new Integer(jobId)});

      if (_resp instanceof RemoteException) {
         throw (RemoteException) _resp;
      }
      else {
         try {
            return (JobStatus) _resp;
         }
         catch (Exception _exception) {
            return (JobStatus) JavaUtils.convert(_resp, JobStatus.class);
         }
      }
   }

   public ConnectionStatus getConnectionStatus(int jobId, int connectionId) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      }
      Call _call = createCall();
      _call.addParameter(new QName("", "jobId"), new QName("http://www.w3.org/2001/XMLSchema", "int"), java.lang.Integer.TYPE, ParameterMode.IN);
      // The second parameter travels as connId, not connectionId, so the wire name is what the
      // service sees.
      _call.addParameter(new QName("", "connId"), new QName("http://www.w3.org/2001/XMLSchema", "int"), java.lang.Integer.TYPE, ParameterMode.IN);
      _call.setReturnType(new QName("urn:Communications", "ConnectionStatus"), ConnectionStatus.class);
      _call.setUseSOAPAction(true);
      _call.setSOAPActionURI("");
      _call.setOperationStyle("rpc");
      _call.setOperationName(new QName("urn:Communications", "getConnectionStatus"));

      // Arguments follow the parameter order: for example (3, 7) sends jobId=3 and connId=7.
      Object _resp = _call.invoke(new Object[]{new Integer(jobId), new Integer(connectionId)});

      if (_resp instanceof RemoteException) {
         throw (RemoteException) _resp;
      }
      else {
         try {
            return (ConnectionStatus) _resp;
         }
         catch (Exception _exception) {
            return (ConnectionStatus) JavaUtils.convert(_resp, ConnectionStatus.class);
         }
      }
   }

   /**
    * Sends programContent as a string parameter named file and expects no return value.
    */
   public void setFile(String programContent) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      }
      Call _call = createCall();
      _call.addParameter(new QName("", "file"), new QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, ParameterMode.IN);
      _call.setReturnType(XMLType.AXIS_VOID);
      _call.setUseSOAPAction(true);
      _call.setSOAPActionURI("");
      _call.setOperationStyle("rpc");
      _call.setOperationName(new QName("urn:Communications", "setFile"));

      Object _resp = _call.invoke(new Object[]{programContent});

      // With a void return type, the response is only checked for a returned RemoteException;
      // anything else is discarded.
      if (_resp instanceof RemoteException) {
         throw (RemoteException) _resp;
      }
   }

   /**
    * These Class caches are shared by every stub instance; the constructor fills each one on first
    * construction, so later stubs skip Class.forName.
    */
   static java.lang.Class beanSerializerFactoryClass = null;

   static java.lang.Class beanDeserializerFactoryClass = null;

   static java.lang.Class enumSerializerFactoryClass = null;

   static java.lang.Class enumDeserializerFactoryClass = null;

   static java.lang.Class arraySerializerFactoryClass = null;

   static java.lang.Class arrayDeserializerFactoryClass = null;

   static java.lang.Class simpleSerializerFactoryClass = null;

   static java.lang.Class simpleDeserializerFactoryClass = null;

   /**
    * Cached Class objects for the two mapped bean types, filled by the constructor in the same
    * way.
    */
   static java.lang.Class connectionStatusClass = null;

   static java.lang.Class jobStatusClass = null;

}
