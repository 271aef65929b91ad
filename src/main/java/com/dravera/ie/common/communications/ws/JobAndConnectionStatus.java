/*
 * Bean that answers getJobAndConnectionStatus with an int project checksum and an array of Status
 * beans. The static TypeDesc maps both to unqualified elements, and each Status is decoded through
 * the mapping the stub registers for it.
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
 * The checksum of the project on the card and the status of its jobs and connections (getJobAndConnectionStatus).
 */
public class JobAndConnectionStatus implements java.io.Serializable {
    private int projectCheckSum;
    /**
     * Null when the statusList element is nil or missing in the answer.
     */
    private Status[] statusList;

    public int getProjectCheckSum() { return projectCheckSum; }
    public void setProjectCheckSum(int projectCheckSum) { this.projectCheckSum = projectCheckSum; }
    public Status[] getStatusList() { return statusList; }
    public void setStatusList(Status[] statusList) { this.statusList = statusList; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(JobAndConnectionStatus.class, true);

    static {
        typeDesc.setXmlType(new QName("urn:Communications", "JobAndConnectionStatus"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("projectCheckSum");
        elemField.setXmlName(new QName("", "projectCheckSum"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        // The checksum is non-nillable as a primitive int; an absent element leaves 0.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("statusList");
        elemField.setXmlName(new QName("", "statusList"));
        elemField.setXmlType(new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Serializer and deserializer share the single typeDesc, so both follow the static block.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
