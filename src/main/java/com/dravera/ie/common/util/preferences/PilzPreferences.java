package com.dravera.ie.common.util.preferences;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.util.Base64;

/**
 * The abstract class to be used as a base class, from which different
 * Pilz preference classes should be derived.
 *
 * Besides the standard constructors, protected access methods to the actual
 * preference file are provided. These methods are to be called from the constructors
 * of the derived classes. They allow a programmer to design specific behavior
 * of the derived class.
 *
 * Derived classes are to implement the abstract method getElementMap and should
 * overwrite the resetToDefaults method
 */
public abstract class PilzPreferences {

  /** This member holds the preferences as a W3C DOM document */
  protected Document _prefDoc;

  protected File _xmlFile;

  /** This member holds the preferences file */
  protected File _prefFile;

  protected String _dirPath;

  protected final String ROOT_ELEMENT = "PreferenceList";

    /**
     * Constructor for PilzPreferences which is called without arguments.<br>
     * It uses the current directory as location for the file and does not user
     * a multi user prefererences
     */
    public PilzPreferences() throws PilzPreferencesDirectoryException{
        this(false);
    }//end constructor

  /**
   * Constructor for PilzPreferences
   */
  public PilzPreferences(boolean pMultiUserPreferences) throws PilzPreferencesDirectoryException {
      this(pMultiUserPreferences, System.getProperty("user.dir"));
  }//end constructor without param
    /**
     * Constructor for PilzPreferences
     * @param pMultiUserPreferences  true if there will be created different
     *                               preference-files for each user.
     * @param pPath                  The path where the preferences file should
     *                               be placed into. If empty string, the current
     *                               directory is used for placing the file.
     */
    public PilzPreferences(boolean pMultiUserPreferences, String pPath) throws PilzPreferencesDirectoryException {
       
    File temp = new File(pPath);
    // check the entered path
      if(((!temp.isDirectory())&&(!pPath.equals(""))) || ((!pPath.equals(""))&&(pPath.indexOf(92) == -1)))
          throw new PilzPreferencesDirectoryException();
      else if(!pPath.equals(""))
          if (pPath.charAt(pPath.length() - 1) != 47)
              pPath = pPath + "/";
      // set File pointers to the preferences files
      _xmlFile = new File(pPath + "Pilz.xml");
    if ( pMultiUserPreferences && System.getProperty("user.name") != null )
      _prefFile = new File(pPath + "Pilz_" + System.getProperty("user.name")+ ".pref");
    else
      _prefFile = new File(pPath + "Pilz.pref");
    if (!_prefFile.exists())
          _prefDoc = createPreferenceFile();
      else
      {
      //throwing message only if file exist && file is readonly
          if (_prefFile.exists() && !_prefFile.canWrite())
             AppController.getInstance().openErrorDialog(PilzResourceManager.instance().getResourceString("PREFERENCES_READ_ONLY"));
        try {
          byte[] buf = Base64.getMimeDecoder().decode(new FileInputStream(_prefFile).readAllBytes());
          ByteArrayInputStream data = new ByteArrayInputStream(buf);
          DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
          // the preferences file needs no DTD, so keep external entities out
          try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
          } catch (ParserConfigurationException e) {
            factory.setExpandEntityReferences(false);
          }
          DocumentBuilder docBuilder = factory.newDocumentBuilder();
          _prefDoc = docBuilder.parse(data);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        } catch (ParserConfigurationException e) {
          e.printStackTrace();
        } catch (FactoryConfigurationError e) {
          e.printStackTrace();
        } catch (org.xml.sax.SAXException e) {
          // this may occur if the preference file was modified by the user
          _prefDoc = createPreferenceFile();
        }
      }
  }//end constructor w param
  

  /**
   * Use this method within your derived constructor to set the preferences
   * file name or to provide similar behavior. If this is not done, the
   * preferences file name is the one chosen by the constructor.
   * @param prefFile A file object which represents the preferences file.
   */
  protected void setPreferencesFile(File prefFile) {
    _prefFile = prefFile;
  }

  /**
   * This method creates a preferences file.
   */
  protected Document createPreferenceFile() {
    Document doc = null;
    try {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        doc = builder.newDocument();
        Element root = doc.createElement(ROOT_ELEMENT);
        doc.appendChild(root);
        Comment comment = doc.createComment("DO NOT EDIT THE CONTENTS OF THIS FILE");
        doc.insertBefore(comment, root);
        HashMap map = getElementMap();
        String[] keys = (String[])map.keySet().toArray(new String[map.keySet().size()]);
        for (int i=0; i<keys.length; i++) {
          addChildElement(doc, root, keys[i], (String)map.get(keys[i]));
        }
        return doc;
    }catch(ParserConfigurationException e) {
        return null;
    }
  }

  /**
   * This method resets the preferences to the default values. Derived classes
   * should overwrite this method and make sure that their default values are
   * set instead.
   */
  public void resetToDefaults() {
    _prefDoc = createPreferenceFile();
  }

  /**
   * Add a preference value for the give key to the XML document
   * @param doc The XML document
   * @param parentNode The parent node
   * @param nodeName The name of the node
   * @param value The value
   */
  protected void addChildElement(Document doc, Element parentNode,
                                 String nodeName, String value) {
    Element property = doc.createElement(nodeName);
    parentNode.appendChild(property);
    property.appendChild(doc.createTextNode(value));
  }

  /**
   * Returns the preferences in a W3C Document object.
   * Normally used to write an XML file with the preferences.
   * @return Document
   */
  public Document getPreferencesDocument() {
    return _prefDoc;
  }

  /**
   * This returns a preference for the given key.
   * @param prefName The key for the preference
   * @return The preference value or an empty string if the preference has no value
   */
  public String getPreferenceValue(String prefName) {
    Element el = _prefDoc.getDocumentElement();
    NodeList nodes = el.getElementsByTagName(prefName);
    Node node = nodes.item(0);
    String value;
    Node child = (node != null) ? node.getFirstChild() : null;
    if (child != null) {
      value = child.getNodeValue();
    }
    else {
      value = "";
    }
    return value;
  }

  /**
   * Set the value of a preference for the given key. A null value is ignored.
   * @param prefName A key
   * @param value The preference value
   */
  public void setPreferencesValue(String prefName, String value) {
    if (value != null) {
      Element el = _prefDoc.getDocumentElement();
      NodeList nodes = el.getElementsByTagName(prefName);
      Node node = nodes.item(0);
      Node childNode = node.getFirstChild();
      if (childNode!= null) {
        childNode.setNodeValue(value);
      } else {
        node.appendChild(_prefDoc.createTextNode(value));
      }
    }
  }

  /**
   * This method saves the preferences to the preferences file and writes
   * a plain XML copy of them. If the preferences file is read only, an
   * error dialog is shown instead.
   */
  public void savePreferences() {
    try {
       // check before saving the preferences
       if (_prefFile.exists() && !_prefFile.canWrite()){
         AppController.getInstance().openErrorDialog(PilzResourceManager.instance().getResourceString("PREFERENCES_READ_ONLY"));
       }
       else{
         // can be saved
         FileOutputStream fout = new FileOutputStream(_prefFile);
         ByteArrayOutputStream bs = new ByteArrayOutputStream();
         Source source = new DOMSource(_prefDoc);
         Result result = new StreamResult(bs);
         Transformer xformer = TransformerFactory.newInstance().newTransformer();
         xformer.transform(source, result);
         String s = Base64.getMimeEncoder().encodeToString(bs.toByteArray());
         fout.write(s.getBytes());
         fout.close();
         writeXMLFile(bs.toByteArray());
       }
    } catch(java.io.IOException ioe) {

    } catch (javax.xml.transform.TransformerConfigurationException ie) {

    } catch(javax.xml.transform.TransformerFactoryConfigurationError e) {

    } catch(javax.xml.transform.TransformerException ex) {

    }

  }

  /**
   * Derived classes must implement this method, which should return a HashMap.
   * This HashMap should contain XML element names as keys and default values
   * as values.
   * @return HashMap
   */
  public abstract HashMap getElementMap();

  protected void writeXMLFile(byte[] bytes) {
    try {
      FileOutputStream fout = new FileOutputStream(_xmlFile);
      fout.write(bytes);
      fout.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (javax.xml.transform.TransformerFactoryConfigurationError e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (FactoryConfigurationError e) {
      e.printStackTrace();
    }
  }
}
