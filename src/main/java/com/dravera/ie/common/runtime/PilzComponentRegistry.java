package com.dravera.ie.common.runtime;

import com.dravera.ie.common.runtime.jmxwrapper.PilzComponentServer;

import java.util.Vector;

/**
 * Singleton registry that keeps APilzActiveComponent instances in _activeComponents and every
 * other component in _addedComponents, each list in registration order. Every component is also
 * registered with the shared PilzComponentServer.
 */
public class PilzComponentRegistry {
   private static PilzComponentRegistry _instance = null;
   private Vector          _addedComponents;
   private Vector          _activeComponents;


   /**
    * Bound when the registry is constructed, so both singletons share one MBean server.
    */
   private PilzComponentServer  _registryComponentServer = PilzComponentServer.getInstance();

   private static final String	STOP_METHOD                  = "shutdown";
   private static final String	START_METHOD                 = "startup";
   private static final String	PAUSE_METHOD                 = "pause"; 
   private static final String 	RESUME_METHOD		          = "resume";


   protected PilzComponentRegistry() {
      _activeComponents   = new Vector ();
      _addedComponents    = new Vector ();
   }

   /**
    * Lazy creation with a second null check inside the lock, so concurrent first callers build
    * only one registry.
    */
   public static PilzComponentRegistry getInstance() {
      if ( _instance == null ) {
         // The lock is the registry's Class object, loaded once and cached in registryClass.
         synchronized ( ( registryClass == null ) ? ( registryClass = classForName("com.dravera.ie.common.runtime.PilzComponentRegistry" ) ) : registryClass ) {
            if ( _instance == null ) {
                  _instance = new PilzComponentRegistry();
            }
         }
      }

      return _instance;
   }
   
   /**
    * Server registration runs first. If it throws, the component is never added to either list.
    */
   public void register ( IPilzComponent component ) throws PilzComponentException {

      try {
         _registryComponentServer.registerComponent ( component );
      }catch ( PilzComponentException e ) {
         throw e;
      }

      addToAddedComponentList ( component );
   }
   /**
    * unRegister removes the named component from the component server and
    * from the list of additional components, or if this is an active component,
    * removes it from the list of active components and resets the
    * state of its state machine.
    */

   public void unRegister ( String componentName ) throws PilzComponentException {
      // Unregisters from the server first. If that throws, the lists are left untouched.
      APilzActiveComponent activeComp = null;

      try {
         _registryComponentServer.unRegisterComponent ( componentName );
      }catch ( PilzComponentException e ) {
         throw e;
      }

      // An unknown name gives null here. Null fails the instanceof test, and removing null from
      // _addedComponents changes nothing.
      IPilzComponent component = findComponentWithName ( componentName );
      if ( component instanceof APilzActiveComponent ) {
         _activeComponents.remove ( component );
         activeComp = (APilzActiveComponent) component;
         // The state machine goes back to state 1, so a component registered again starts from
         // that state.
         activeComp.getStateMachine().setCurrentState ( 1 );
      }else{
         _addedComponents.remove ( component );

      }

   }

   /**
    * stop all the active components, in the order that they were 
    * registered. If there is a failure and the continue on error flag
    * is set, then a composite exception is thrown after all components
    * have been processed.
    */

   public void stopUnits ( boolean continueOnError ) 
   throws PilzComponentException {
      PilzComponentExceptionList   exceptionList   = null;
      int                           numActiveComponents = 0;
      APilzActiveComponent          component         = null;
      String                        name               = null;
      boolean                       errorThrown         = false;


      // The size is read once. The loop stops components in registration order.
      numActiveComponents = _activeComponents.size();

      for ( int i = 0 ; i < numActiveComponents; i++ ) {
         component = (APilzActiveComponent) _activeComponents.get( i );
         name = component.getComponentName();

         try{
            _registryComponentServer.invokeMethod( name, STOP_METHOD );
         }catch ( PilzComponentException exception ) {
            errorThrown = true;
            if ( !continueOnError ) {
               // Without continueOnError the first failure propagates at once. Components before
               // it have already been stopped and later ones are never invoked.
               throw exception;
            }
            // Only the creation is guarded by the if. The add below runs for every failure.
            if ( exceptionList == null )
                exceptionList = new PilzComponentExceptionList ();
                exceptionList.addExceptionToList ( exception );

         }
      }

      // This point is reached with errorThrown set only when continueOnError is true, so
      // exceptionList is non-null here.
      if ( errorThrown && continueOnError ) {
         throw exceptionList;
      }

   }
   /**
    * start all the active components in the order that they were registered.
    * If there is a failure, and the continue on error is set, then a composite
    * exception is thrown after all components have been processed.
    */

   public void startUnits ( boolean continueOnError ) 
   throws PilzComponentException {
      PilzComponentExceptionList   exceptionList   = null;
      int                           numActiveComponents = 0;
      APilzActiveComponent          component         = null;
      String                        name               = null;
      boolean                       errorThrown        = false;


      numActiveComponents = _activeComponents.size();

      // start them in the order they were added
      for ( int i = 0; i < numActiveComponents; i++ ) {
         component = (APilzActiveComponent) _activeComponents.get( i );
         name = component.getComponentName();

         try{
            _registryComponentServer.invokeMethod ( name, START_METHOD );
         }catch ( PilzComponentException exception ) {
            errorThrown = true;
            if ( !continueOnError ) {
               // Same rule as stopUnits: components started before the failure stay started.
               throw exception;
            }
            if ( exceptionList == null )
               exceptionList = new PilzComponentExceptionList ();
               exceptionList.addExceptionToList ( exception );
         }
     }
     if ( errorThrown && continueOnError ) {
        throw exceptionList;
     }
   }

   /**
    *	addToAddedComponentList inserts the passed component into the
    * 	_activeComponents vector if it is an active component, otherwise
    *	into the _addedComponents vector.
    */

   private void addToAddedComponentList ( IPilzComponent component ) {

      if ( component instanceof APilzActiveComponent ) {
         _activeComponents.add ( component );
      }else {
         _addedComponents.add ( component );
      }
   }
   /**
   * startUnit invokes the startup method of the 
   * named component through the MBean server.
   */

   public void startUnit ( String componentName ) throws PilzComponentException {

      try {
         // Lifecycle calls are only allowed for active components. Others are rejected with code 3
         // before the server is contacted.
         if ( !isActiveComponent ( componentName ) ) {
            throw new PilzComponentException ( 3, "This component is not an active component", componentName );
         }

         _registryComponentServer.invokeMethod( componentName, START_METHOD );

      }catch ( PilzComponentException e ){
         throw e;
      }

   }
   /**
    * stopUnit invokes the shutdown method of the 
    * named component through the MBean server.
    */

   public void stopUnit ( String componentName ) throws PilzComponentException {
      try {
         if ( !isActiveComponent ( componentName ) ) {
            throw new PilzComponentException ( 3, "This component is not an active component", componentName );
         }

         _registryComponentServer.invokeMethod( componentName, STOP_METHOD );

      }catch ( PilzComponentException e ){
         throw e;
      }
   }

   /**
    * pauseUnit method invokes pause on the component.
    */

   public void pauseUnit ( String componentName ) throws PilzComponentException {

      try {
         if ( !isActiveComponent ( componentName ) ) {
            throw new PilzComponentException ( 3, "This component is not an active component", componentName );
         }
         _registryComponentServer.invokeMethod( componentName, PAUSE_METHOD );

      }catch ( PilzComponentException e ){
         throw e;
      }

   }
   /**
    * resumeUnit method invokes the resume method on a component.
    */

   public void resumeUnit ( String componentName ) throws PilzComponentException {

      try {
         if ( !isActiveComponent ( componentName ) ) {
            throw new PilzComponentException ( 3, "This component is not an active component", componentName );
         }
         _registryComponentServer.invokeMethod ( componentName, RESUME_METHOD );

      }catch ( PilzComponentException ex ){
         throw ex;
      }

   }

   /**
    * printRegistryInformation returns the component information of 
    * all the components registered
    */

   public String printRegistryInformation () {
      // Non-active components are printed first, then active ones.
      int        nonActiveComps = _addedComponents.size ();
      int        activeComps    = _activeComponents.size ();
      StringBuffer registryInformation = new StringBuffer ();

      for (int i = 0; i < nonActiveComps; i++ ) {
         // Every entry in _addedComponents must be an APilzComponent, or this cast throws
         // ClassCastException.
         registryInformation.append (((APilzComponent)_addedComponents.get(i)).printComponentInformation ());
      }
      for (int i = 0 ; i < activeComps; i++ ) {
         registryInformation.append (((APilzActiveComponent)_activeComponents.get ( i )).printComponentInformation ());
      }
      return registryInformation.toString();
   }

   /**
    * returns a collection of the attributes 
    * of all the components registered with the MBean Server
    */

   public Vector getCompleteAttributeList () {

     return _registryComponentServer.getCompleteAttributeList();

   }

   /**
    * Returns the PilzAttribute objects that describe the attributes
    * of the component specified
    */

   public Vector getAttributeList ( String componentName ) throws PilzComponentException {

      try{
         return _registryComponentServer.getAttributeList ( componentName );
      }catch ( PilzComponentException ex ) {
         throw ex;
      }

   }

   /**
    *  getAttribute returns the attribute of the named component, with the named
    *  attributeName
    */

   public Object getAttribute ( String componentName, String attributeName ) throws PilzComponentException {

      try{
         return _registryComponentServer.getAttribute( componentName, attributeName );
      }catch ( PilzComponentException ex ) {
         throw ex;

      }

   }

   /**
    * setAttribute sets the value for the component and attribute name,
    * through the MBean Server.
    */

   public void setAttribute ( String componentName, String attributeName, Object attributeValue )
   throws PilzComponentException {

      try{
         _registryComponentServer.setAttribute ( componentName, attributeName, attributeValue );
      }catch ( PilzComponentException ex ){
         throw ex;

      }

   }
   /**
    *  Commit the configuration information of the named component to persistant store.
    */

   public void store (String componentName ) throws PilzComponentException {
      // Unlike load, store rejects a non-persistent component with code 3 instead of skipping it.
      IPilzComponent comp = findComponentWithName ( componentName );

      if ( comp !=null ) {
         if ( comp.getIsPersistant() ) {
            comp.store();
         }else{
            throw new PilzComponentException ( 3, "This component is not persistant", componentName );
         }
      }else {
          throw new PilzComponentException ( 4, "The component cannot be found", componentName );
      }

   }

   /**
    * load called on the named PilzComponent, if it is persistant.
    * if the component cannot be found, then a PilzComponentException
    * is thrown.
    */

   public void load (String componentName ) throws PilzComponentException {
      IPilzComponent comp = findComponentWithName ( componentName );

      if ( comp !=null ) {
         // A non-persistent component is skipped silently, with no exception.
         if ( comp.getIsPersistant() ) {
            comp.load();
         }
      }else {
          throw new PilzComponentException ( 4, "The component cannot be found", componentName );
      }

   }

   /**
    * restoreDefaults called on the named PilzComponent.
    */

   public void restoreDefaults (String componentName ) throws PilzComponentException {
      IPilzComponent comp = findComponentWithName ( componentName );

      if ( comp !=null ) {
           // No persistence check is made here, unlike store and load.
           comp.restoreDefaults();
      }else {
          throw new PilzComponentException ( 4, "The component cannot be found", componentName );
      }
   }
   
   /**
    *	findComponentWithName returns the IPilzComponent with
    *	a matching name, or null if the component could not be found
    */	

   private IPilzComponent findComponentWithName ( String componentName  ) {
      // Active components are searched first, so an active component wins when an added component
      // has the same name.
      int numActive = _activeComponents.size();
      int numNonActive = _addedComponents.size();


      for ( int i = 0; i < numActive ; i++ ) {
         IPilzComponent comp = (IPilzComponent)_activeComponents.get ( i );

         // The == test matches when both names are null. The equals test is reached only for a
         // non-null argument.
         if ( comp.getComponentName() == componentName || ( componentName != null && componentName.equals ( comp.getComponentName() ) ) ) {
            return comp;
         }
      }

      for ( int j = 0; j < numNonActive; j++ ) {
         IPilzComponent comp = (IPilzComponent)_addedComponents.get ( j );

         if ( comp.getComponentName() == componentName || ( componentName != null && componentName.equals ( comp.getComponentName() ) ) ) {
            return comp;
         }
      }
      return null;
   }
   /**
    *	isActiveComponent returns true if the component with the 
    *	passed name is an active component, rather than an added component.
    */	
    
   private boolean isActiveComponent (String componentName ) {
      boolean  active = false;
      
      for ( int i = 0; i < _activeComponents.size(); i++ ) {
          IPilzComponent comp = (IPilzComponent) _activeComponents.get ( i );
              // This matches by equals on each stored name. Added components never match, even
              // with the same name.
              if ( comp.getComponentName().equals ( componentName ) ) {
                  return true;
              }
      }
      
      return active;
   }
   static Class registryClass;

   /**
    * Turns ClassNotFoundException into an unchecked NoClassDefFoundError, so getInstance needs no
    * throws clause.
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
