/*
 * Bean with a single string property, ethHardwareVersion, returned by getEthhardware. It includes
 * the Axis TypeDesc that maps this property to an unqualified xsd:string element, and the static
 * factory hooks built on that TypeDesc.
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
 * The hardware version of the card's Ethernet interface (getEthhardware).
 */
public class EthHardware implements java.io.Serializable {
    private String ethHardwareVersion;

    public String getEthHardwareVersion() { return ethHardwareVersion; }
    public void setEthHardwareVersion(String ethHardwareVersion) { this.ethHardwareVersion = ethHardwareVersion; }

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(EthHardware.class, true);

    static {
        typeDesc.setXmlType(new QName("urn:Communications", "EthHardware"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("ethHardwareVersion");
        elemField.setXmlName(new QName("", "ethHardwareVersion"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Nillable, so a nil or missing element leaves the version null.
        elemField.setNillable(true);
        typeDesc.addFieldDesc(elemField);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Both hooks ignore mechType and use the shared typeDesc.
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanSerializer(_javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        return new BeanDeserializer(_javaType, _xmlType, typeDesc);
    }
}
