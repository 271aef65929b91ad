/*
 * Bean that wraps one String array, firmwareVersions, returned by getFirmwareVersions. Its
 * TypeDesc maps the array to an unqualified soapenc:Array element, and the static hooks build bean
 * (de)serializers from that description.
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
 * The versions of the firmware parts installed on the card (getFirmwareVersions).
 */
public class FirmwareVersions implements java.io.Serializable {
    /**
     * Null when the element is nil or missing in the answer.
     */
    private String[] firmwareVersions;

    public String[] getFirmwareVersions() { return firmwareVersions; }
    public void setFirmwareVersions(String[] firmwareVersions) { this.firmwareVersions = firmwareVersions; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(FirmwareVersions.class, true);

    static {
        typeDesc.setXmlType(new QName("urn:Communications", "FirmwareVersions"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("firmwareVersions");
        elemField.setXmlName(new QName("", "firmwareVersions"));
        // SOAP encoding carries the item type inside the array, so no xsd:string appears here.
        elemField.setXmlType(new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"));
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
