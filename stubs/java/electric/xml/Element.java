/*
 * Stand-in for electric.xml.Element of webMethods GLUE (not available):
 * an XML element built on the JDK's DOM, printed as XML by toString().
 */
package electric.xml;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class Element {

    final org.w3c.dom.Element _element;

    public Element(String name) {
        _element = newDocument().createElement(name);
    }

    public void setAttribute(String name, String value) {
        _element.setAttribute(name, value);
    }

    public void setText(String text) {
        _element.setTextContent(text);
    }

    public void addChild(Element child) {
        _element.appendChild(_element.getOwnerDocument().adoptNode(child._element));
    }

    public String toString() {
        try {
            StringWriter out = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(_element), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    static org.w3c.dom.Document newDocument() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
