/*
 * Stand-in for electric.xml.Document of webMethods GLUE (not available):
 * an XML document read with the JDK's DOM parser.
 */
package electric.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.helpers.DefaultHandler;

public class Document {

    private final org.w3c.dom.Document _document;

    /**
     * Reads the XML document in the given file
     * @throws ParseException if the file cannot be read or is not well-formed XML
     */
    public Document(File file) throws ParseException {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler()); // report errors by the exception only
            _document = builder.parse(file);
        } catch (Exception e) {
            throw new ParseException(e.getMessage());
        }
    }
}
