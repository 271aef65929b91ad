/*
 * Carries the online status of one job as six int values and tells Apache Axis how they map to
 * XML. The static block builds one TypeDesc when the class loads. It names the XML type JobStatus
 * in urn:Communications and adds one unqualified xsd:int element per property. getSerializer and
 * getDeserializer both pass that same description to Axis bean serializers, so reading and writing
 * use one mapping. Status refers to this type by the same QName for its jobStatus element.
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
 * The online status of a job on the card.
 */
public class JobStatus implements java.io.Serializable {
    private int jobNumber;
    private int noOfConnections;
    private int datastatus;
    private int netstatus;
    /**
     * Byte counts are held in a Java int, which matches the 32 bit signed range of the xsd:int the
     * metadata declares for them.
     */
    private int noOfSentBytes;
    private int noOfReceivedBytes;

    public int getJobNumber() { return jobNumber; }
    public void setJobNumber(int jobNumber) { this.jobNumber = jobNumber; }
    public int getNoOfConnections() { return noOfConnections; }
    public void setNoOfConnections(int noOfConnections) { this.noOfConnections = noOfConnections; }
    public int getDatastatus() { return datastatus; }
    public void setDatastatus(int datastatus) { this.datastatus = datastatus; }
    public int getNetstatus() { return netstatus; }
    public void setNetstatus(int netstatus) { this.netstatus = netstatus; }
    public int getNoOfSentBytes() { return noOfSentBytes; }
    public void setNoOfSentBytes(int noOfSentBytes) { this.noOfSentBytes = noOfSentBytes; }
    public int getNoOfReceivedBytes() { return noOfReceivedBytes; }
    public void setNoOfReceivedBytes(int noOfReceivedBytes) { this.noOfReceivedBytes = noOfReceivedBytes; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(JobStatus.class, true);

    static {
        // This QName must stay equal to the one Status gives its jobStatus element, or that
        // element would not be read as this bean.
        typeDesc.setXmlType(new QName("urn:Communications", "JobStatus"));
        ElementDesc elemField = new ElementDesc();
        // The field name must match the bean property behind getJobNumber and setJobNumber; the
        // empty namespace makes the element unqualified.
        elemField.setFieldName("jobNumber");
        elemField.setXmlName(new QName("", "jobNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        // Not nillable, since a primitive int cannot hold null.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("noOfConnections");
        elemField.setXmlName(new QName("", "noOfConnections"));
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
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Builds a new bean serializer over the shared description on each call; mechType is not read,
     * and the Java and XML types come from the caller.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    /**
     * Counterpart of getSerializer: a new bean deserializer that fills a bean's properties from
     * the elements described above.
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
