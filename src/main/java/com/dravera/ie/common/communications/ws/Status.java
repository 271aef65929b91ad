/*
 * Pairs one job's status with the status of its connections and maps both to the XML type Status
 * in urn:Communications for Apache Axis. It does this through a type description built once at
 * class load and shared by both static factory methods.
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
 * The status of one job and of its connections.
 */
public class Status implements java.io.Serializable {
    private JobStatus jobStatus;
    private ConnectionStatus[] connectionStatus;

    public JobStatus getJobStatus() { return jobStatus; }
    public void setJobStatus(JobStatus jobStatus) { this.jobStatus = jobStatus; }
    public ConnectionStatus[] getConnectionStatus() { return connectionStatus; }
    public void setConnectionStatus(ConnectionStatus[] connectionStatus) { this.connectionStatus = connectionStatus; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(Status.class, true);

    static {
        typeDesc.setXmlType(new QName("urn:Communications", "Status"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("jobStatus");
        elemField.setXmlName(new QName("", "jobStatus"));
        // Refers to the XML type that JobStatus registers for itself, so the nested element is
        // handled with that class's mapping.
        elemField.setXmlType(new QName("urn:Communications", "JobStatus"));
        // Nillable, as both properties are object references that may be null.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("connectionStatus");
        elemField.setXmlName(new QName("", "connectionStatus"));
        // Declared as a SOAP-encoded array, which carries the ConnectionStatus elements of the
        // connectionStatus property.
        elemField.setXmlType(new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Like the other beans here, ignores mechType.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
