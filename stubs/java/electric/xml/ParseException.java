/*
 * Stand-in for electric.xml.ParseException of webMethods GLUE (not available):
 * an XML document could not be read.
 */
package electric.xml;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
