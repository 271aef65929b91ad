/*
 * Wraps a single JMX MBean server on which components are registered as MBeans, each named by a
 * fixed key prefix plus the component name. A component must first pass through registerComponent,
 * which registers it on the MBean server and records its ObjectName in a list. Every later lookup
 * by component name scans only that list. Invocation, attribute reads and writes, and attribute
 * listing resolve the name through the list and then call the MBean server. Each JMX exception
 * becomes a PilzComponentException with code 5 and a message.
 */
package com.dravera.ie.common.runtime.jmxwrapper;

import com.dravera.ie.common.runtime.IPilzComponent;
import com.dravera.ie.common.runtime.PilzComponentException;

import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;

public class PilzComponentServer  {
   /**
    * Built lazily by getInstance and then shared by every caller.
    */
   private static PilzComponentServer _instance = null;

   /**
    * Created once in the constructor, so all components of this instance live on the same MBean
    * server.
    */
   private MBeanServer        _componentServer;
   /**
    * ObjectNames of components registered through this class, in registration order; lookups by
    * component name search this list, not the MBean server.
    */
   private Vector               _registeredComponentObjectNames = new Vector ();

   /**
    * The part before the colon is the domain, here empty; a component named Logger gets the
    * ObjectName string ":pilzComponent=Logger".
    */
   private static final String   COMPONENT_DOMAIN              = ":pilzComponent=";


   protected PilzComponentServer() {
      // MBeanServerFactory.createMBeanServer also keeps a reference to the new server inside the
      // factory.
      _componentServer = MBeanServerFactory.createMBeanServer();
   }



   public static PilzComponentServer getInstance() {

      // Double-checked: the unlocked test skips locking once the instance exists, and the second
      // test under the lock keeps two threads from both constructing one.
      if ( _instance == null ) {
         // Locks on this class's Class object, which is fetched once through classForName and
         // cached in serverClass.
         synchronized ( ( serverClass == null ) ? ( serverClass = classForName("com.dravera.ie.common.runtime.jmxwrapper.PilzComponentServer" ) ) : serverClass ) {
            if ( _instance == null ) {
               _instance = new PilzComponentServer();
            }
         }
      }

      return _instance;
   }

   /**
    * This method registers the component passed as an MBean on the
    * MBeanServer. This method also adds an entry to the vector 
    * of component object names, allowing the MBean to be accessed in 
    * the future. 
    */

   public void registerComponent ( IPilzComponent component ) throws PilzComponentException {

      try{
         // The ObjectName is the prefix plus the name, so two components with the same name map to
         // the same ObjectName and the second registration fails with
         // InstanceAlreadyExistsException.
         ObjectName componentName = new ObjectName ( COMPONENT_DOMAIN + component.getComponentName() );
         _componentServer.registerMBean(component, componentName);

         // Reached only when registerMBean succeeded, so a failed registration leaves the lookup
         // list unchanged.
         _registeredComponentObjectNames.add( componentName );
      }catch ( InstanceAlreadyExistsException iae ){
         // Each JMX failure is rethrown as a PilzComponentException carrying code 5 and the
         // component's name, with the JMX message appended in most cases.
         throw new PilzComponentException ( 5, "The component could not be registered, as it already exists . " + iae.getMessage(), component.getComponentName() );
      }catch ( NotCompliantMBeanException ncme ){
         throw new PilzComponentException ( 5, "The component is not a JMX compliant MBean. The MBean interface must be declared.  " + ncme.getMessage(), component.getComponentName() );
      }catch ( RuntimeOperationsException roe ){
         throw new PilzComponentException ( 5, "The object is null, or no ObjectName has been assigned to the component. " + roe.getMessage(), component.getComponentName() );
      }catch ( MBeanRegistrationException mre ){
         throw new PilzComponentException ( 5, "The pre-register method of the MBean has thrown an exception. This component will not be registered. " + mre.getMessage(), component.getComponentName() );
      }catch ( MalformedObjectNameException moe ) {
         throw new PilzComponentException ( 5, "The object name of this component is malformed", component.getComponentName() );
      }

   }

   /**
    * removes the object name of the specified PilzComponent from the list of
    * registered components. Doesn't do anything if unsuccessful 
    */

   public void unRegisterComponent ( String componentName ) 
   throws PilzComponentException {
      try{
         // Gives null for a name not in the list; removing null then matches nothing and the call
         // returns quietly.
         ObjectName componentObjectName = findObjectName ( componentName );
         // Only the local list changes and the MBean stays on the MBean server, so later calls
         // here by this name report it as not registered.
         _registeredComponentObjectNames.remove( componentObjectName );
      }catch ( RuntimeOperationsException roe ){
         throw new PilzComponentException ( 5, "The object name of this component is null", componentName );
      }

   }

   /**
    * invokeMethod calls the specified method for the component specified
    */

   public void invokeMethod ( String componentName, String methodName ) throws PilzComponentException {
      // A null result means the name was never registered here or was removed by
      // unRegisterComponent.
      ObjectName componentObjectName = findObjectName ( componentName );

      if ( componentObjectName != null ) {

         try{
             // Calls an operation with no parameters; the empty argument and signature arrays
             // select the zero-argument operation with this name.
             _componentServer.invoke( componentObjectName, methodName, new Object[0], new String[0] );
         }catch ( InstanceNotFoundException infe ) {
             // Reached when the name is still in the list but the MBean server no longer holds the
             // MBean.
             throw new PilzComponentException ( 5, "This component has not been registered", componentName );
         }catch ( MBeanException mbe ){
             // MBeanException wraps whatever the component's own method threw.
             throw new PilzComponentException ( 5, "The invoked method " + methodName + " has thrown an exception" + mbe.getMessage(), componentName );
         }catch ( ReflectionException re ){
             throw new PilzComponentException ( 5,  "The component method could not be invoked." + re.getMessage(), componentName );
         }

      }else{
          // Unknown names fail here without contacting the MBean server.
          throw new PilzComponentException ( 5, "The component is not registered", componentName );
      }

   }

   /**
    * getCompleteAttributeList returns a Vector of PilzAttribute objects 
    * of all attributes of all registered PilzComponents 
    */

   public Vector getCompleteAttributeList () {
      Vector               attributes     = new Vector ();
      ObjectName          obj;
      // The size is read once; an empty list gives an empty Vector.
      int                   numComponents   = _registeredComponentObjectNames.size();

      for ( int i = 0; i < numComponents; i++ ) {
         obj = (ObjectName)_registeredComponentObjectNames.get( i );
         String componentName = obj.toString();
         // Recovers the component name from the ObjectName string: in ":pilzComponent=Logger" the
         // first '=' is at index 14, so the substring from index 15 is "Logger".
         componentName = componentName.substring ( componentName.indexOf ( "=" ) + 1, componentName.length() );
         // If getAttributes throws for any one component, the whole call ends and none of the
         // gathered attributes are returned.
         Vector atts = getAttributes ( componentName, obj );
         attributes.addAll ( atts );
      }

      return attributes;
   }

   /**
    * getAttributeList returns a Vector of attributes of the specified component
    */

   public Vector getAttributeList ( String componentName ) throws PilzComponentException {
      String              name;

      // The list is checked before any MBean server call, so an unknown name fails with a direct
      // message.
      ObjectName obj = findObjectName ( componentName );

      if ( obj == null ) {
         throw new PilzComponentException ( 5, "The specified component is not registered", componentName );
      }

      name = componentName;

      // Each PilzAttribute carries the caller's name, not one parsed from the ObjectName.
      Vector attributes = getAttributes ( name, obj );

      return attributes;
   }

   /**
    * getAttribute returns the value of the attribute with 
    * the name specified of the component specified.
    */

   public Object getAttribute ( String componentName, String attributeName ) throws PilzComponentException {
      ObjectName  obj ;

      try {
         // For an unknown name this is null, and the MBean server rejects a null ObjectName with
         // RuntimeOperationsException, which is caught below.
         obj = findObjectName ( componentName );
         Object  attribute;

         // Reads through the MBean server, so the value comes from the component's getter as
         // exposed by its MBean interface.
         attribute = _componentServer.getAttribute ( obj, attributeName );

         return attribute;
      
      }catch ( AttributeNotFoundException anfe ){
         // Thrown when the MBean exposes no readable attribute with this name.
         throw new PilzComponentException ( 5, "The attribute specified is not accessible", componentName );
      }catch ( MBeanException mbe ){
         throw new PilzComponentException ( 5, "Exception thrown in getter method for " + attributeName, componentName );
      }catch ( InstanceNotFoundException infe ){
         throw new PilzComponentException ( 5, "The specified component is not registered", componentName );
      }catch ( ReflectionException re ){
         throw new PilzComponentException ( 5, "Exception thrown in getter method for " + attributeName, componentName );
      }catch ( RuntimeOperationsException roe ){
         throw new PilzComponentException ( 5, "The ObjectName is null, or the attribute " + attributeName + " is null", componentName );
      }
   }

   /**
    * setAttribute sets the new attribute through the pilzComponent's JMX interface
    */

   public void setAttribute ( String componentName, String attributeName, Object attributeValue )
   throws PilzComponentException {
      try {
         // Null for an unknown name; the MBean server rejects it with RuntimeOperationsException,
         // which is reported below with the null-attribute message.
         ObjectName  obj  = findObjectName ( componentName );
         // Pairs name and value in the JMX Attribute that the server expects.
         Attribute    attribute = new Attribute (attributeName, attributeValue);

         _componentServer.setAttribute ( obj, attribute );
      }catch ( InstanceNotFoundException infe ) {
         throw new PilzComponentException ( 5, "The component is not registered", componentName );
      }catch ( RuntimeOperationsException roe ) {
         throw new PilzComponentException ( 5, "The attribute " + attributeName + " is null", componentName );
      }catch ( AttributeNotFoundException anfe ) {
         throw new PilzComponentException ( 5, "The attribute " + attributeName + " could not be found", componentName );
      }catch ( InvalidAttributeValueException moe ) {
         throw new PilzComponentException ( 5, "The attribute value is of an invalid type for attribute " + attributeName, componentName );
      }catch ( MBeanException moe ) {
         throw new PilzComponentException ( 5, "An exception was thrown in the component while setting the attribute " + attributeName, componentName );
      }catch ( ReflectionException re ){
         throw new PilzComponentException ( 5, "An exception was thrown in the component while setting the attribute  " + attributeName, componentName );
      }

   }
   
   /**
    *	findObjectName returns the ObjectName of the component specified, if it
    *	has been registered, or null, if the component is not registered
    */	
    
   private ObjectName findObjectName ( String componentName ) {
      // For "Logger" the loop looks for ":pilzComponent=Logger" by comparing against each stored
      // ObjectName's toString, and returns the first match.
      String name = COMPONENT_DOMAIN + componentName;
      int    sizeOfObjectNames = _registeredComponentObjectNames.size();
      
      for ( int i = 0; i < sizeOfObjectNames; i++ ) {
            ObjectName objName = (ObjectName)_registeredComponentObjectNames.get ( i );
            if ( objName.toString().equals ( name ) )  {
               return objName;
            }
      }
      // Returns null rather than throwing when no stored name matches; each caller decides how to
      // report it.
      return null;
   }

   /**
    * getAttributes returns a vector of PilzAttribute objects (with all of their fields 
    * defined) for the component with the objectName specified.
    */

   private Vector getAttributes ( String componentName, ObjectName obj ){

      Vector                        attributes     = new Vector ();
      MBeanAttributeInfo[]         attInfo;
      MBeanInfo                    info;
      // Starts empty so the ReflectionException message can still be built when getMBeanInfo fails
      // before any attribute is read.
      String                        attributeName = "";

      try{
         // The metadata is the MBean server's description of the registered MBean, so only
         // attributes its management interface exposes are listed.
         info             = _componentServer.getMBeanInfo ( obj );
         attInfo            = info.getAttributes ();

         for ( int j = 0; j < attInfo.length; j++ ) {
            attributeName = attInfo[j].getName();
            PilzAttribute att = new PilzAttribute ( componentName, attributeName );
            // MBeanAttributeInfo.getType gives the attribute's type as a class name, such as
            // "java.lang.String".
            att.setType ( attInfo[j].getType() );
            attributes.add ( att );
         }
      }catch ( IntrospectionException ie ){
         throw new PilzComponentException ( 5, "An exception occured during introspection", componentName );
      }catch ( InstanceNotFoundException infe ){
         throw new PilzComponentException ( 5, "This component has not been registered.", componentName );
      }catch ( ReflectionException re ){
         throw new PilzComponentException ( 5, "An exception was thrown in the component while getting  attribute " + attributeName, componentName );
      }

      return attributes;
   }

   /**
    * Caches the Class object that getInstance locks on.
    */
   static Class serverClass;

   /**
    * Looks up a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
    * callers need not handle a checked exception.
    */
   static Class classForName(String className)
   {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
       }
   }

}
