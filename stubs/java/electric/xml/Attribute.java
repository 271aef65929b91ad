/*
 * Stand-in for electric.xml.Attribute of webMethods GLUE (not available):
 * an XML attribute on the JDK's DOM.
 */
package electric.xml;

public class Attribute {

    final org.w3c.dom.Attr _attribute;

    public Attribute(String name, String value) {
        _attribute = Element.newDocument().createAttribute(name);
        _attribute.setValue(value);
    }
}
