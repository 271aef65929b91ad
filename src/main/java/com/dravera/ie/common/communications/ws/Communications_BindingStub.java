/*
 * Client side of the urn:Communications SOAP port, built on Axis. Each public operation gets a
 * Call from createCall, declares its parameters and return type, and runs it through invoke, which
 * rethrows a RemoteException answer and converts the result. The constructor fills four parallel
 * vectors that pair every bean class with its XML name and with the Axis bean serializer and
 * deserializer factories. createCall copies the stub's endpoint, credentials, timeout, port name
 * and properties into each Call and registers the type mappings on the first call. An endpoint
 * must be cached on the stub before any operation runs, or createCall throws NoEndPointException.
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
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub of the PSS Ethernet card's Communications port
 * (SOAP 1.1, rpc/encoded, namespace urn:Communications).
 */
public class Communications_BindingStub extends Stub implements Communications_Port {
   /**
    * Namespace of the operation names and of every bean type QName this stub registers or
    * declares.
    */
   private static final String NAMESPACE = "urn:Communications";

   /**
    * XML Schema types used for the int, String and boolean parameters and return values of the
    * operations.
    */
   private static final QName XSD_INT = new QName("http://www.w3.org/2001/XMLSchema", "int");

   private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

   private static final QName XSD_BOOLEAN = new QName("http://www.w3.org/2001/XMLSchema", "boolean");

   /**
    * SOAP-encoded array type, used as the return type of every operation that answers with an
    * array, whether of ints or of beans.
    */
   private static final QName SOAP_ARRAY = new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array");

   /** The beans of the port; each is mapped to urn:Communications:<class name>. */
   private static final Class[] BEAN_CLASSES = {
      JobAndConnectionStatus.class, Status.class, JobStatus.class, ConnectionStatus.class,
      ErrorListInfo.class, ErrorList.class, MappingErrorList.class, ConnectionRtt.class,
      JobRtt.class, FirmwareVersions.class, EthHardware.class, DriverVersions.class,
      MacAddress.class, UploadProjectInfo.class, UploadEIPLogFileInfo.class,
      UploadErrorStackFileInfo.class, UploadGeneralLogFileInfo.class };

   /**
    * Parallel lists: entry i of each of the four vectors describes the same bean class, so they
    * must grow together and keep the same order.
    */
   private Vector cachedSerClasses = new Vector();
   private Vector cachedSerQNames = new Vector();
   private Vector cachedSerFactories = new Vector();
   private Vector cachedDeserFactories = new Vector();

   /**
    * Delegates to the service constructor first so the mappings are prepared, then caches the
    * endpoint so createCall accepts calls.
    */
   public Communications_BindingStub(URL endpointURL, Service service) throws AxisFault {
      this(service);
      super.cachedEndpoint = endpointURL;
   }

   /**
    * With no service given, a fresh Axis client Service is used. For each bean class the XML name
    * is its simple class name in urn:Communications, e.g. ...ws.JobRtt gives
    * {urn:Communications}JobRtt, and both directions use the Axis bean factories.
    */
   public Communications_BindingStub(Service service) throws AxisFault {
      if (service == null) {
         super.service = new org.apache.axis.client.Service();
      }
      else {
         super.service = service;
      }
      for (int i = 0; i < BEAN_CLASSES.length; i++) {
         String className = BEAN_CLASSES[i].getName();
         cachedSerQNames.add(new QName(NAMESPACE, className.substring(className.lastIndexOf('.') + 1)));
         cachedSerClasses.add(BEAN_CLASSES[i]);
         cachedSerFactories.add(BeanSerializerFactory.class);
         cachedDeserFactories.add(BeanDeserializerFactory.class);
      }
   }

   /**
    * Builds a Call for one operation of the port. A missing endpoint throws NoEndPointException
    * before the try, so that case is not wrapped; any other failure during setup is wrapped in an
    * AxisFault.
    */
   private Call createCall(String operationName) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      }
      try {
         Call _call = (Call) super.service.createCall();
         // Session, credentials, timeout and port name are passed on only when set on the stub, so
         // the Call keeps its own defaults otherwise.
         if (super.maintainSessionSet) {
            _call.setMaintainSession(super.maintainSession);
         }
         if (super.cachedUsername != null) {
            _call.setUsername(super.cachedUsername);
         }
         if (super.cachedPassword != null) {
            _call.setPassword(super.cachedPassword);
         }
         _call.setTargetEndpointAddress(super.cachedEndpoint);
         if (super.cachedTimeout != null) {
            _call.setTimeout(super.cachedTimeout);
         }
         if (super.cachedPortName != null) {
            _call.setPortName(super.cachedPortName);
         }
         // Every property cached on the stub is copied to this call.
         Enumeration keys = super.cachedProperties.keys();
         while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            _call.setProperty(key, super.cachedProperties.get(key));
         }
         // All the type mapping information is registered
         // when the first call is made.
         synchronized (this) {
            // The lock stops two threads that make their first calls at the same moment from both
            // registering. firstCall() lets a single call per stub do the registration.
            if (firstCall()) {
               // encoding style is set before the serializers are registered
               _call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
               for (int i = 0; i < cachedSerFactories.size(); ++i) {
                  _call.registerTypeMapping((Class) cachedSerClasses.get(i), (QName) cachedSerQNames.get(i),
                        (Class) cachedSerFactories.get(i), (Class) cachedDeserFactories.get(i), false);
               }
            }
         }
         // Every operation sends an empty SOAPAction and uses rpc style, with the operation
         // element named in urn:Communications.
         _call.setUseSOAPAction(true);
         _call.setSOAPActionURI("");
         _call.setOperationStyle("rpc");
         _call.setOperationName(new QName(NAMESPACE, operationName));
         return _call;
      }
      catch (Throwable t) {
         throw new AxisFault("Failure trying to get the Call object", t);
      }
   }

   /** Adds an int parameter of the given name. */
   private static void addIntParameter(Call _call, String name) {
      // Parameters are unqualified and sent in the order they are added, which must match the
      // order of the values passed to invoke.
      _call.addParameter(new QName("", name), XSD_INT, java.lang.Integer.TYPE, ParameterMode.IN);
   }

   /** Sets the return type of an operation answering with a bean or bean array of this port. */
   private static void setBeanReturnType(Call _call, Class cls) {
      // Arrays of beans, e.g. JobRtt[], are declared as soapenc:Array. A single bean uses its
      // simple class name, e.g. EthHardware becomes {urn:Communications}EthHardware, matching the
      // mapping the constructor registered.
      if (cls.isArray()) {
         _call.setReturnType(SOAP_ARRAY, cls);
      }
      else {
         _call.setReturnType(new QName(NAMESPACE, cls.getName().substring(cls.getName().lastIndexOf('.') + 1)), cls);
      }
   }

   /** Invokes the call and converts its answer to the given class (null for none). */
   private static Object invoke(Call _call, Object[] params, Class cls) throws RemoteException {
      // A RemoteException returned as the answer, rather than thrown, is rethrown here. Otherwise
      // JavaUtils.convert turns the decoded value into the requested type, e.g. a decoded array
      // into a typed ConnectionRtt[]. When cls is null the answer is dropped.
      Object _resp = _call.invoke(params);
      if (_resp instanceof RemoteException) {
         throw (RemoteException) _resp;
      }
      return cls == null ? null : JavaUtils.convert(_resp, cls);
   }

   private static Object beanCall(Call _call, Class cls, Object[] params) throws RemoteException {
      setBeanReturnType(_call, cls);
      return invoke(_call, params, cls);
   }

   private static void voidCall(Call _call, Object[] params) throws RemoteException {
      // AXIS_VOID declares that the operation answers with nothing.
      _call.setReturnType(XMLType.AXIS_VOID);
      invoke(_call, params, null);
   }

   private static int intCall(Call _call, Object[] params) throws RemoteException {
      _call.setReturnType(XSD_INT, java.lang.Integer.TYPE);
      // Converting to Integer.TYPE yields an Integer object, which is then unboxed.
      return ((Integer) invoke(_call, params, java.lang.Integer.TYPE)).intValue();
   }

   private static boolean booleanCall(Call _call) throws RemoteException {
      _call.setReturnType(XSD_BOOLEAN, java.lang.Boolean.TYPE);
      // Sends no parameters; lockConnection and unlockConnection are its only users.
      return ((Boolean) invoke(_call, new Object[]{}, java.lang.Boolean.TYPE)).booleanValue();
   }

   private static int[] intArrayCall(Call _call, Object[] params) throws RemoteException {
      _call.setReturnType(SOAP_ARRAY, int[].class);
      return (int[]) invoke(_call, params, int[].class);
   }

   public String checkConnection() throws RemoteException {
      Call _call = createCall("checkConnection");
      // The only operation that returns a plain String, so it sets its return type itself instead
      // of using a helper.
      _call.setReturnType(XSD_STRING, java.lang.String.class);
      return (String) invoke(_call, new Object[]{}, java.lang.String.class);
   }

   public JobAndConnectionStatus getJobAndConnectionStatus() throws RemoteException {
      return (JobAndConnectionStatus) beanCall(createCall("getJobAndConnectionStatus"), JobAndConnectionStatus.class, new Object[]{});
   }

   public int[] getErrorStack() throws RemoteException {
      return intArrayCall(createCall("getErrorStack"), new Object[]{});
   }

   public ErrorListInfo getErrorListInfo() throws RemoteException {
      return (ErrorListInfo) beanCall(createCall("getErrorListInfo"), ErrorListInfo.class, new Object[]{});
   }

   public DriverVersions getDriverVersions() throws RemoteException {
      return (DriverVersions) beanCall(createCall("getDriverVersions"), DriverVersions.class, new Object[]{});
   }

   public FirmwareVersions getFirmwareVersions() throws RemoteException {
      return (FirmwareVersions) beanCall(createCall("getFirmwareVersions"), FirmwareVersions.class, new Object[]{});
   }

   public MacAddress getMacAddess() throws RemoteException {
      return (MacAddress) beanCall(createCall("getMacAddess"), MacAddress.class, new Object[]{});
   }

   public UploadProjectInfo uploadProject() throws RemoteException {
      return (UploadProjectInfo) beanCall(createCall("uploadProject"), UploadProjectInfo.class, new Object[]{});
   }

   /**
    * The int is boxed because Call.invoke takes an Object array.
    */
   public void downloadProject(int projectcrc) throws RemoteException {
      Call _call = createCall("downloadProject");
      addIntParameter(_call, "projectcrc");
      voidCall(_call, new Object[]{new Integer(projectcrc)});
   }

   public void downloadDriver(String driverName) throws RemoteException {
      Call _call = createCall("downloadDriver");
      _call.addParameter(new QName("", "driverName"), XSD_STRING, java.lang.String.class, ParameterMode.IN);
      voidCall(_call, new Object[]{driverName});
   }

   public void downloadFirmware(String firmwareName) throws RemoteException {
      Call _call = createCall("downloadFirmware");
      _call.addParameter(new QName("", "firmwareName"), XSD_STRING, java.lang.String.class, ParameterMode.IN);
      voidCall(_call, new Object[]{firmwareName});
   }

   public void resetCard() throws RemoteException {
      voidCall(createCall("resetCard"), new Object[]{});
   }

   public int getCheckSum() throws RemoteException {
      return intCall(createCall("getCheckSum"), new Object[]{});
   }

   public void jobLock(int jobNumber) throws RemoteException {
      Call _call = createCall("jobLock");
      addIntParameter(_call, "jobNumber");
      voidCall(_call, new Object[]{new Integer(jobNumber)});
   }

   public void jobUnlock(int jobNumber) throws RemoteException {
      Call _call = createCall("jobUnlock");
      addIntParameter(_call, "jobNumber");
      voidCall(_call, new Object[]{new Integer(jobNumber)});
   }

   public boolean lockConnection() throws RemoteException {
      return booleanCall(createCall("lockConnection"));
   }

   public boolean unlockConnection() throws RemoteException {
      return booleanCall(createCall("unlockConnection"));
   }

   public int[] getSupportedProtocals() throws RemoteException {
      return intArrayCall(createCall("getSupportedProtocals"), new Object[]{});
   }

   public EthHardware getEthhardware() throws RemoteException {
      return (EthHardware) beanCall(createCall("getEthhardware"), EthHardware.class, new Object[]{});
   }

   public int setMacAddress(MacAddress macAddress) throws RemoteException {
      Call _call = createCall("setMacAddress");
      // The bean parameter is declared with its urn:Communications type, which is handled by the
      // serializer registered on the first call.
      _call.addParameter(new QName("", "macAddress"), new QName(NAMESPACE, "MacAddress"), MacAddress.class, ParameterMode.IN);
      return intCall(_call, new Object[]{macAddress});
   }

   public JobRtt[] getJobRtt(int jobnumber) throws RemoteException {
      Call _call = createCall("getJobRtt");
      addIntParameter(_call, "jobnumber");
      // The answer is declared as soapenc:Array and converted to JobRtt[] by invoke.
      return (JobRtt[]) beanCall(_call, JobRtt[].class, new Object[]{new Integer(jobnumber)});
   }

   public ConnectionRtt[] getConnectionRtt(int connectionnumber) throws RemoteException {
      Call _call = createCall("getConnectionRtt");
      addIntParameter(_call, "connectionnumber");
      return (ConnectionRtt[]) beanCall(_call, ConnectionRtt[].class, new Object[]{new Integer(connectionnumber)});
   }

   public int refreshRttMessure() throws RemoteException {
      return intCall(createCall("refreshRttMessure"), new Object[]{});
   }

   public void downloadAndExecute(String downloadandexecutename) throws RemoteException {
      Call _call = createCall("downloadAndExecute");
      _call.addParameter(new QName("", "downloadandexecutename"), XSD_STRING, java.lang.String.class, ParameterMode.IN);
      voidCall(_call, new Object[]{downloadandexecutename});
   }

   public UploadEIPLogFileInfo uploadEIPLogFile(String uploadName) throws RemoteException {
      Call _call = createCall("uploadEIPLogFile");
      _call.addParameter(new QName("", "uploadName"), XSD_STRING, java.lang.String.class, ParameterMode.IN);
      return (UploadEIPLogFileInfo) beanCall(_call, UploadEIPLogFileInfo.class, new Object[]{uploadName});
   }

   public UploadErrorStackFileInfo uploadErrorStackFile(String uploadName) throws RemoteException {
      Call _call = createCall("uploadErrorStackFile");
      _call.addParameter(new QName("", "uploadName"), XSD_STRING, java.lang.String.class, ParameterMode.IN);
      return (UploadErrorStackFileInfo) beanCall(_call, UploadErrorStackFileInfo.class, new Object[]{uploadName});
   }

   public UploadGeneralLogFileInfo uploadGeneralLogFile(String uploadName) throws RemoteException {
      Call _call = createCall("uploadGeneralLogFile");
      _call.addParameter(new QName("", "uploadName"), XSD_STRING, java.lang.String.class, ParameterMode.IN);
      return (UploadGeneralLogFileInfo) beanCall(_call, UploadGeneralLogFileInfo.class, new Object[]{uploadName});
   }

   public int[] getaddiConnectionDatas(int jobNumber, int connectionNumber, int connectioninstance) throws RemoteException {
      // Three int parameters, declared in the same order as the boxed values passed below.
      Call _call = createCall("getaddiConnectionDatas");
      addIntParameter(_call, "jobNumber");
      addIntParameter(_call, "connectionNumber");
      addIntParameter(_call, "connectioninstance");
      return intArrayCall(_call, new Object[]{new Integer(jobNumber), new Integer(connectionNumber), new Integer(connectioninstance)});
   }
}
