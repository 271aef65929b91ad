package com.dravera.ie.pssethernet.app;

import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.util.launcher.Launcher;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Project;

/**
 * The MainController is the main class in the application.
 * It holds the splash screen, the local and online projects and the limits
 * for the mode the application runs in.
 */
public class MainController
{
    /**
     * The singleton instance
     */
    private static MainController _instance        = null;
    
    /**
     * The Launcher - a splash screen with the loading progress bar indicator
     */
    private Launcher _launcher;
    
    /**
     * Flag to indicate whether launcher is connected
     */
    private boolean _launcherConnected;
    
    /**
     * The maximum number of jobs
     */
    private int _maxJobs;
    
    /**
     * The maximum number of ethernet connections 
     */
    private int _maxConnections;
    
    /**
     * The maximum number of EthIP scanner connections 
     */
    private int _maxEthIPScannerConnections;
    
	/**
	 * The local project
	 */
	private static Project _localProject;
	
	/**
	 * The online (opened from the hardware) project
	 */
	private static Project _onlineProject;
	

    /**
     * Constructor - Constructs a new instance of MainController.
     */
    private MainController()
    {
        // Any exception from the Launcher leaves _launcher null and _launcherConnected false;
        // shutdownSplash then does nothing.
        createSplashScreen();
    }
    
    public void createSplashScreen()
    {
        // Show the progress bar launcher display if it can be created
		final int NO_OF_ITEMS_TO_LOAD = 10;
		// NO_OF_ITEMS_TO_LOAD is the step count given to the Launcher's progress bar.
		try 
		{
			_launcher = new Launcher( NO_OF_ITEMS_TO_LOAD, 0 );
			_launcherConnected = true;
		} 
		catch (Exception e) 
		{
			_launcherConnected = false;			
		}
    }
    
    /**
     * Returns the singleton instance of MainController.
     * 
     * @return The singleton instance.
     */
    public static MainController getSingletonInstance()
    {
        if (_instance == null) 
        {
            // The first call builds the instance, and with it the splash screen.
            _instance = new MainController();
        }
        return _instance;
    }
    
    /**
     * Loads a new project.
     * 
     */
    public static void loadNewProject( Project project )
    {
		// Local and online projects are kept apart, but both routes replace the one model project,
		// so the model holds whichever was loaded last.
		_localProject = project;		
		//Note: When I refer to PSSETHEthernetModel this is the MVC model, NOT the local application project
        PSSEthernetModel.getSingleton().setProject( project );
		TableTreeController.loadNewProject( project );
    }
    
    /**
     * Opens a project read from the hardware
     * 
     */
    public static void openHardwareProject( Project project )
    {
		_onlineProject = project;		
		//Note: When I refer to PSSETHEthernetModel this is the MVC model, NOT the local application project
        PSSEthernetModel.getSingleton().setProject( project );
		TableTreeController.openHardwareProject( project );
    }
    
    /**
     * Return the local loaded and saved project
     */
    public static Project getLocalProject()
    {
		return( _localProject );
    }
    
    /**
     * Return the online project
     */
    public static Project getOnlineProject()
    {
		return( _onlineProject );
    }
    
    
    
	/**
	 * Does nothing.
	 */
	public void download()
	{
	}

    /**
     * This clears only the model's project; _localProject and _onlineProject keep their
     * references.
     */
    public static void unloadProject()
    {
        //Note: When I refer to PSSETHEthernetModel this is the MVC model, NOT the local application project
        PSSEthernetModel.getSingleton().setProject( null );
    }
    
    /**
     * Returns the splash screen launcher.
     * 
     * @return The launcher, or null if there is none.
     */
    public Launcher getLauncher()
    {
        return _launcher;
    }
	
	/**
	 * Completes the progress bar and closes the splash screen.
	 */
	public void shutdownSplash()
	{
		// Shut down the Launcher that displays while the application initialises; only if it is present.
		if (_launcher != null)
		{
			// The bar is completed before the splash ends. Nulling _launcher makes later calls do
			// nothing.
			_launcher.progress(1);
			_launcher.endSplashScreen();
			_launcher.shutdown();
			_launcher = null;
		}
	}
	
	/**
	 * This method will remove the path of the zip, if the zip is nested within another zip.
   	 * It will leave the project file name
	 * 
 	 * @param entry - The file name and path as a string
	 */
	public static String truncateFileEntry( String entry )
	{	
		//-----------------------------------------------------------
		//The string we are going to check, the last n chars contain the path and zip name
		//the first 6 chars contain and identifying string which we may use later
		String s = entry;
		
		//-----------------------------------------------------------
		//Variable which contains the zip file name, this may be nested within another patch
		String zipFileName;
		
		//-----------------------------------------------------------
		//A string to contain the first 6 chars
		String identifyingChars = entry.substring( 0 ,6 );
		
		//-----------------------------------------------------------
		//The zip file name, this may be nested within another zip zile
		
		//Get the filename of the zip which can be nested within another zip, find the
		//last slash directly before the zip file name and get the path after that
		int pos = s.substring(6).lastIndexOf("\\");
			
		//
		//A slash was found, so take the part from the last slash on
		if( pos != -1 )
			zipFileName = s.substring(6).substring(pos);
		else
			//
			//No slash, so the whole path is the file name
			zipFileName = s.substring(6);

		//Find out if we need to truncate
		if( s.substring(6).indexOf("\\") == -1 )
		{
			//So we have a path that is not nested, check the length of the actual path
			if( zipFileName.length() > 50 )
			{
				//truncate
				entry = entry.substring( 0 , 46);
				// The non-nested case keeps the first 46 characters of the whole entry, including
				// the 6-character prefix, then adds "...", giving 49 characters. It applies only
				// when the entry is longer than 56.
				entry = entry += "...";
			}
			//Nothing to do if not > 50
		}
		else
		{
			//The path is nested, so now we need to ascertain which bit we need to truncate
			//Check to see if the path is larger than 50 chars
			if( entry.length() > 50 )
			{
				//
				//So we need to truncate, so first find out if just the zip file name is larger
				//If the zip file name itself is < 50
				if( zipFileName.length() < 50 )
				{
					//So just crunch the middle of the path
					entry = identifyingChars + "...";
					// zipFileName keeps its leading backslash. For example, "ABCDEF" plus a long
					// nested path becomes "ABCDEF...\proj.zip".
					entry += zipFileName;
				}
				else if( zipFileName.length() > 50 )
				{
					//So crunch the zipFileName too.
					zipFileName = zipFileName.substring( 0 , 46);
					// The name, with its backslash, is cut to 46 characters. The result is always
					// 6 + 3 + 46 + 3 = 58 characters long.
					entry = identifyingChars + "...";
					entry += zipFileName + "...";
				}
			}
			//The path is not > 50 chars long so just leave it alone
		}
		
		// The entry must have at least 6 characters, or substring throws
		// StringIndexOutOfBoundsException. A nested name of exactly 50 characters matches neither
		// branch and is returned unchanged.
		return(entry);
	}
	
	/**
	 * setMode - Sets application up to run in different modes depending on
	 * the mode of operation.
	 * 
	 * 1. Demo Mode - MAX_JOBS = 1, MAX_CONNECTIONS = 1, MAX_ETHIP_SCANNER_CONNECTIONS = 1
	 * 2. Full Mode - MAX_JOBS = 32, MAX_CONNECTIONS = 64, MAX_ETHIP_SCANNER_CONNECTIONS = 32
	 * 3. Service Mode - MAX_JOBS = 32, MAX_CONNECTIONS = 64, MAX_ETHIP_SCANNER_CONNECTIONS = 32,
	 * and the tree table is read only
	 */
	public void setMode()
	{
		// The states are checked in the order FULL, DEMO, SERVICE, and the first true one wins. If
		// none is set, the limits keep their previous values, which start at 0.
		if( PilzStateManager.getSoleInstance().getState( "FULL" ).getState() )
		{
			System.out.println("<MainController> : Mode is full");
			_maxConnections = 64;
			_maxEthIPScannerConnections = 32;
			_maxJobs = 32;
		}
		else
		if( PilzStateManager.getSoleInstance().getState( "DEMO" ).getState() )
		{
			System.out.println("<MainController> : Mode is Demo");
			_maxConnections = 1;
			_maxEthIPScannerConnections = 1;
			_maxJobs = 1;
		}
		else
		if( PilzStateManager.getSoleInstance().getState( "SERVICE" ).getState() )
		{
			System.out.println("<MainController> : Mode is Service");
			_maxConnections = 64;
			_maxEthIPScannerConnections = 32;
			// Only service mode sets read-only viewing; the other modes never clear it.
			_maxJobs = 32;
			//perform service mode operations to ensure a project cannot be changed,
			//i.e. make the treetable "un-editable"
			TableTreeController.setViewingReadOnly( true );
		}
	}

    //--------------------------------------------------------------
    //Functions to return the Max jobs, max connections
    //--------------------------------------------------------------

    public int getMaxJobs()
    {
		return( _maxJobs );
    }
    
    public int getMaxConnections()
    {
		return( _maxConnections );
    }
    
    //--------------------------------------------------------------
    //Functions to set the maximum numbers
    //--------------------------------------------------------------
    public void setMaxJobs( int maxJobs )
    {
		_maxJobs = maxJobs;
    }

    public void setMaxConnections( int maxConnections )
    {
		_maxConnections = maxConnections;
    }

    //--------------------------------------------------------------
    //Functions to set and return the maximum EthIP scanner connections
    //--------------------------------------------------------------
    public void setMaxEthIPScannerConnections( int maxEthIPScannerConnections )
    {
		_maxEthIPScannerConnections = maxEthIPScannerConnections;
    }

    public int getMaxEthIPScannerConnections()
    {
		return( _maxEthIPScannerConnections );
    }
}
