/*
 * Bean for the urn:Communications type ErrorList, holding three int values: a job number, a
 * connection number and an error number. It also carries the Axis TypeDesc and the bean
 * (de)serializer hooks that map these values to unqualified xsd:int elements of the same names.
 * Arrays of it arrive inside ErrorListInfo.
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
 * An error the firmware found in a job or connection of the project.
 */
public class ErrorList implements java.io.Serializable {
    private int jobNumber;
    private int connNumber;
    private int errorNumber;

    public int getJobNumber() { return jobNumber; }
    public void setJobNumber(int jobNumber) { this.jobNumber = jobNumber; }
    public int getConnNumber() { return connNumber; }
    public void setConnNumber(int connNumber) { this.connNumber = connNumber; }
    public int getErrorNumber() { return errorNumber; }
    public void setErrorNumber(int errorNumber) { this.errorNumber = errorNumber; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(ErrorList.class, true);

    static {
        // The XML type name matches the QName the stub builds from the simple class name, so both
        // describe the same type.
        typeDesc.setXmlType(new QName("urn:Communications", "ErrorList"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("jobNumber");
        elemField.setXmlName(new QName("", "jobNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        // Non-nillable because the fields are primitive ints; an absent element leaves 0.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("connNumber");
        elemField.setXmlName(new QName("", "connNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("errorNumber");
        elemField.setXmlName(new QName("", "errorNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Both hooks share the single static typeDesc, so edits to the static block apply to sending
     * and receiving alike.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
