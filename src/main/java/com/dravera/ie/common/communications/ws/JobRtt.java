/*
 * Bean for the urn:Communications type JobRtt, with three int times: current, minimum and maximum.
 * getJobRtt answers with an array of them, which the stub declares as soapenc:Array and converts
 * to JobRtt[]. The static TypeDesc maps each field to an unqualified xsd:int element, and the
 * getSerializer and getDeserializer hooks build Axis bean (de)serializers from it.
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
 * The response times of a job (getJobRtt).
 */
public class JobRtt implements java.io.Serializable {
    /**
     * No check ties currentTime to the range minTime to maxTime; the values are kept exactly as
     * received.
     */
    private int currentTime;
    private int minTime;
    private int maxTime;

    public int getCurrentTime() { return currentTime; }
    public void setCurrentTime(int currentTime) { this.currentTime = currentTime; }
    public int getMinTime() { return minTime; }
    public void setMinTime(int minTime) { this.minTime = minTime; }
    public int getMaxTime() { return maxTime; }
    public void setMaxTime(int maxTime) { this.maxTime = maxTime; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(JobRtt.class, true);

    static {
        // Field names must match the bean properties, e.g. minTime pairs with getMinTime and
        // setMinTime, or the description would name a property the bean lacks.
        typeDesc.setXmlType(new QName("urn:Communications", "JobRtt"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("currentTime");
        elemField.setXmlName(new QName("", "currentTime"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("minTime");
        elemField.setXmlName(new QName("", "minTime"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("maxTime");
        elemField.setXmlName(new QName("", "maxTime"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is not used; the bean serializer writes the three elements under the given XML
     * type.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
