/*
 * Java bean for the urn:Communications type ConnectionStatus: ten int fields plus a
 * connectedIpAddress string, each with a getter and setter. A static TypeDesc tells Axis how each
 * property maps to an XML element. The stub registers this class with the bean serializer and
 * deserializer factories, and the static getSerializer and getDeserializer methods return bean
 * (de)serializers built on the same TypeDesc.
 */
package com.dravera.ie.common.communications.ws;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

/**
 * The online status of a connection (instance) on the card.
 */
public class ConnectionStatus implements java.io.Serializable {
    /**
     * Every int field is a primitive, so when the deserializer builds a bean from an answer that
     * lacks an element, that field stays 0.
     */
    private int jobNo;
    private int connectionNo;
    private int instanceNo;
    private int datastatus;
    private int netstatus;
    /**
     * The byte counters are int, so they cannot hold values above 2147483647.
     */
    private int noOfSentBytes;
    private int noOfReceivedBytes;
    private int usedProtocoll;
    /**
     * The only reference field; it is null when the answer carries nil or no element for it.
     */
    private String connectedIpAddress;
    private int ownPort;
    private int partnerPort;

    public int getJobNo() { return jobNo; }
    public void setJobNo(int jobNo) { this.jobNo = jobNo; }
    public int getConnectionNo() { return connectionNo; }
    public void setConnectionNo(int connectionNo) { this.connectionNo = connectionNo; }
    public int getInstanceNo() { return instanceNo; }
    public void setInstanceNo(int instanceNo) { this.instanceNo = instanceNo; }
    public int getDatastatus() { return datastatus; }
    public void setDatastatus(int datastatus) { this.datastatus = datastatus; }
    public int getNetstatus() { return netstatus; }
    public void setNetstatus(int netstatus) { this.netstatus = netstatus; }
    public int getNoOfSentBytes() { return noOfSentBytes; }
    public void setNoOfSentBytes(int noOfSentBytes) { this.noOfSentBytes = noOfSentBytes; }
    public int getNoOfReceivedBytes() { return noOfReceivedBytes; }
    public void setNoOfReceivedBytes(int noOfReceivedBytes) { this.noOfReceivedBytes = noOfReceivedBytes; }
    public int getUsedProtocoll() { return usedProtocoll; }
    public void setUsedProtocoll(int usedProtocoll) { this.usedProtocoll = usedProtocoll; }
    public String getConnectedIpAddress() { return connectedIpAddress; }
    public void setConnectedIpAddress(String connectedIpAddress) { this.connectedIpAddress = connectedIpAddress; }
    public int getOwnPort() { return ownPort; }
    public void setOwnPort(int ownPort) { this.ownPort = ownPort; }
    public int getPartnerPort() { return partnerPort; }
    public void setPartnerPort(int partnerPort) { this.partnerPort = partnerPort; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(ConnectionStatus.class, true);

    static {
        // Each ElementDesc ties a bean property, found by field name through its getter and
        // setter, to an unqualified element of the same name and its XML type. The int fields are
        // non-nillable because a primitive cannot hold null.
        typeDesc.setXmlType(new QName("urn:Communications", "ConnectionStatus"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("jobNo");
        elemField.setXmlName(new QName("", "jobNo"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("connectionNo");
        elemField.setXmlName(new QName("", "connectionNo"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("instanceNo");
        elemField.setXmlName(new QName("", "instanceNo"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("datastatus");
        elemField.setXmlName(new QName("", "datastatus"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("netstatus");
        elemField.setXmlName(new QName("", "netstatus"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("noOfSentBytes");
        elemField.setXmlName(new QName("", "noOfSentBytes"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("noOfReceivedBytes");
        elemField.setXmlName(new QName("", "noOfReceivedBytes"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("usedProtocoll");
        elemField.setXmlName(new QName("", "usedProtocoll"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("connectedIpAddress");
        elemField.setXmlName(new QName("", "connectedIpAddress"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // The String field is nillable, so xsi:nil in an answer gives null.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("ownPort");
        elemField.setXmlName(new QName("", "ownPort"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("partnerPort");
        elemField.setXmlName(new QName("", "partnerPort"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Axis reads this description to serialize and deserialize the bean.
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored. The returned serializer writes the properties described in typeDesc
     * under the given XML type.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Builds instances of _javaType from the elements described in typeDesc.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
