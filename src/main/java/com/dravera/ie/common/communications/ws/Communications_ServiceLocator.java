/*
 * Builds client proxies for the Communications port on top of the Axis client Service. It keeps
 * two mutable settings, the endpoint address and the port name, and each proxy is built from
 * whatever values they hold at that moment, so setEndpointAddress and
 * setCommunicationsWSDDServiceName affect only proxies created later. Each port lookup of the
 * JAX-RPC Service contract ends in the same Communications_BindingStub construction.
 */
package com.dravera.ie.common.communications.ws;

public class Communications_ServiceLocator extends org.apache.axis.client.Service implements Communications_Service {

    public Communications_ServiceLocator() {
    }

    // Use to get a proxy class for Communications
    private java.lang.String Communications_address = "http://localhost:8080/axis/services/Communications/ns1";

    public java.lang.String getCommunicationsAddress() {
        return Communications_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String CommunicationsWSDDServiceName = "Communications";

    public java.lang.String getCommunicationsWSDDServiceName() {
        return CommunicationsWSDDServiceName;
    }

    public void setCommunicationsWSDDServiceName(java.lang.String name) {
        CommunicationsWSDDServiceName = name;
    }

    /**
     * The stored address is parsed on each call, so a malformed value set through
     * setCommunicationsEndpointAddress shows up here as a ServiceException wrapping the
     * MalformedURLException.
     */
    public com.dravera.ie.common.communications.ws.Communications_Port getCommunications() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Communications_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getCommunications(endpoint);
    }

    /**
     * An AxisFault while building the stub is caught and null is returned, so callers of both
     * getCommunications overloads must check for null instead of relying on ServiceException.
     */
    public com.dravera.ie.common.communications.ws.Communications_Port getCommunications(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		//catches AxisFault
		try{
        Communications_BindingStub _stub = new Communications_BindingStub(portAddress, this);
        // The port name is copied from the current WSDD service name when the stub is created.
        _stub.setPortName(getCommunicationsWSDDServiceName());
        return _stub;
		}
		catch(org.apache.axis.AxisFault e){
		
			return null;
		
		}
		
    }

    public void setCommunicationsEndpointAddress(java.lang.String address) {
        Communications_address = address;
    }


    // Use to get a proxy class for Communications
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts Communications_Port or any subinterface of it. Any Throwable during
            // construction, including a bad address or an AxisFault, is rethrown as
            // ServiceException, unlike in getCommunications(URL).
            if (com.dravera.ie.common.communications.ws.Communications_Port.class.isAssignableFrom(serviceEndpointInterface)) {
                Communications_BindingStub _stub = new Communications_BindingStub(new java.net.URL(Communications_address), this);
                _stub.setPortName(getCommunicationsWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the requested interface is not assignable to Communications_Port.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part of the QName is compared, so its namespace plays no part in the
        // Communications match.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("Communications".equals(inputPortName)) {
            return getCommunications();
        }
        else  {
            // Other names still get a class-based stub, relabelled with the full QName; an
            // interface other than Communications_Port makes getPort throw before the cast.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:Communications", "Communications");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The set is built on the first call and then reused; it holds one unqualified QName.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Communications"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// This is an exact, case-sensitive match; any other name, null included, throws ServiceException.
if ("Communications".equals(portName)) {
            setCommunicationsEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
