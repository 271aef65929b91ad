package com.dravera.ie.common.error;

/**
 * Factory class that produces a PilzErrorManager. There is also a static method
 * to get a reference to the PilzErrorManager.
 */
public class PilzErrorManagerFactory
{
    /** Singleton instance for PilzErrorManagerFactory */
	private static IPilzErrorManager _instance = null;
	
	/** Constructor for protected class PilzErrorManagerFactory */
	protected PilzErrorManagerFactory()
	{
	}

	/**
	 * Static method to get a reference to the PilzErrorManager. 
     * Implemented as
	 * singleton, so only one instance of PilzErrorManager is created.
	 */
 	public static IPilzErrorManager getInstance()
	{
		if (_instance == null)
		{
			// The lock is the PilzErrorManager Class object, loaded on first use and cached in
			// pilzErrorManagerClass. Threads racing on the cache each get the same Class object
			// from Class.forName, so they lock on the same monitor.
			synchronized (pilzErrorManagerClass != null ? pilzErrorManagerClass :
                 (pilzErrorManagerClass = classForName("com.dravera.ie.common.error.PilzErrorManager")))
			{
				// The second check stops a thread that waited on the lock from creating a second
				// instance.
				if (_instance == null)
				{
					_instance = new PilzErrorManager();
				}
			}
		} //end if
		return _instance;
		
	} //end getInstance

	/**
	 * Static method to get a reference to the PilzErrorManager. Implemented as
	 * singleton, so only one instance of PilzErrorManager is created.
	 */
	public static IPilzErrorManager getInstance(String logFileName)
	{
		// logFileName is used only when no instance exists yet. Otherwise it is ignored, and the
		// existing instance is returned without that file being added.
		if (_instance == null)
		{
			synchronized (pilzErrorManagerClass != null ? pilzErrorManagerClass :
                 (pilzErrorManagerClass = classForName("com.dravera.ie.common.error.PilzErrorManager")))
			{
				if (_instance == null)
				{
					_instance = new PilzErrorManager(logFileName);
				
				}//end if
				
			}//end synchronized
			
		}//end if
		
		return _instance;
		
	} //end getInstance(String logFileName)
    
    /** Static cache for Class objects. */
      static Class pilzErrorManagerClass;
    
    /**
     * Returns appropriate Class value, used for lazy caching.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // Turning ClassNotFoundException into an unchecked error keeps getInstance free of a
            // throws clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    } //end classForName

} //end PilzErrorManagerFactory
