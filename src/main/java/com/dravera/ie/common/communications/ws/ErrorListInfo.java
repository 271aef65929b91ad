/*
 * Bean that answers getErrorListInfo with an int checksum and two arrays, one of ErrorList beans
 * and one of MappingErrorList beans. The static TypeDesc describes all three to Axis. The arrays
 * are declared as soapenc:Array, and their items are decoded with the mappings the stub registers
 * for ErrorList and MappingErrorList.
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
 * The checksum of the project on the card and the errors the firmware found in it (getErrorListInfo).
 */
public class ErrorListInfo implements java.io.Serializable {
    private int checkSum;
    /**
     * Either array is null when the answer omits it or marks it nil, so check before iterating.
     */
    private ErrorList[] errorList;
    private MappingErrorList[] mappingErrorList;

    public int getCheckSum() { return checkSum; }
    public void setCheckSum(int checkSum) { this.checkSum = checkSum; }
    public ErrorList[] getErrorList() { return errorList; }
    public void setErrorList(ErrorList[] errorList) { this.errorList = errorList; }
    public MappingErrorList[] getMappingErrorList() { return mappingErrorList; }
    public void setMappingErrorList(MappingErrorList[] mappingErrorList) { this.mappingErrorList = mappingErrorList; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(ErrorListInfo.class, true);

    static {
        typeDesc.setXmlType(new QName("urn:Communications", "ErrorListInfo"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("checkSum");
        elemField.setXmlName(new QName("", "checkSum"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("errorList");
        elemField.setXmlName(new QName("", "errorList"));
        // The element is typed only as a SOAP-encoded array; the item type is carried by the
        // array's own encoding in the message.
        elemField.setXmlType(new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("mappingErrorList");
        elemField.setXmlName(new QName("", "mappingErrorList"));
        elemField.setXmlType(new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * The returned serializer writes checkSum and both arrays as typeDesc lists them.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
