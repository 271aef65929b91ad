/*
 * Holds the component name, attribute name and type of one attribute of a registered component.
 * The server fills the two names through the constructor and the type afterwards through setType.
 */
package com.dravera.ie.common.runtime.jmxwrapper;

public class PilzAttribute {

   private String   _attributeName;
   private String   _componentName;
   private String   _type;

   public PilzAttribute ( String componentName, String attributeName ) {
      setComponentName ( componentName );
      setAttributeName ( attributeName );
   }

   public void setComponentName ( String componentName ) {
      _componentName = componentName;
   }

   public String getComponentName() {
      return _componentName;
   }

   public void setAttributeName ( String attributeName ) {
      _attributeName = attributeName;
   }

   public String getAttributeName() {
      return _attributeName;
   }

   /**
    * Left null unless set; the server stores the MBean attribute's type name here.
    */
   public void setType ( String type ) {
      _type = type;
   }

   public String getType (){
      return _type;
   }
}
