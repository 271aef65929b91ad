/*
 * Holds one address mapping error as three int values and gives Apache Axis the metadata to map it
 * to the XML type MappingErrorList in urn:Communications. The description is built once when the
 * class loads. Every serializer and deserializer that the two static factory methods create shares
 * it.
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
 * An error the firmware found in an address mapping entry of the project.
 */
public class MappingErrorList implements java.io.Serializable {
    private int protocollId;
    private int mappingEntryNumber;
    private int errorCode;

    public int getProtocollId() { return protocollId; }
    public void setProtocollId(int protocollId) { this.protocollId = protocollId; }
    public int getMappingEntryNumber() { return mappingEntryNumber; }
    public void setMappingEntryNumber(int mappingEntryNumber) { this.mappingEntryNumber = mappingEntryNumber; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(MappingErrorList.class, true);

    static {
        typeDesc.setXmlType(new QName("urn:Communications", "MappingErrorList"));
        ElementDesc elemField = new ElementDesc();
        // The field and element name protocollId is spelled exactly like the bean property, which
        // the bean serializer needs in order to find getProtocollId and setProtocollId.
        elemField.setFieldName("protocollId");
        elemField.setXmlName(new QName("", "protocollId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        // Each of the three elements is a non-nillable xsd:int, matching the primitive int fields
        // that cannot be null.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("mappingEntryNumber");
        elemField.setXmlName(new QName("", "mappingEntryNumber"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("errorCode");
        elemField.setXmlName(new QName("", "errorCode"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * mechType is ignored; each call wraps the caller's Java and XML types and the shared
     * description in a new serializer.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
