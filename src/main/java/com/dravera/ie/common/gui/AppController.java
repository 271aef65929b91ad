package com.dravera.ie.common.gui;

/**
 * Base controller with no UI of its own: the dialog methods show nothing and getApplicationType
 * matches no toolkit. Subclasses override these to supply real behaviour.
 */
public class AppController {
	/**
	 * Integer constant to indicate an application that is tightly integrated 
	 * with the Java Swing UI library
	 */
	public static int SWING_APP = 0;
	
	/**
	 * Integer constant to indicate an application that is tightly integrated
	 * with the SWT UI library.
	 */
	public static int SWT_APP = 1;
	
	/**
	 * Set once in the constructor, so a later change to the user.dir property is not seen here. It
	 * is public and can be overwritten directly.
	 */
	public String _userDir;
	
    /**
     * String object used to put the application title on all dialog boxes 
     * etc... used for displaying errors to the user
     */
    protected String _appTitle = "No application title - please use setAppTitle(String title) in the AppController";
    
    /**
     * An instance of the AppController class that all applications can use to 
     * share data about the runtime state of an application
     */
    protected static AppController _mainApp = null;
    
    /**
     * Constructor, remembers the current working directory as the user directory
     */
    protected AppController() {
    	// For example, a JVM started in C:\app gives "C:\app". LauncherConfiguration builds its
    	// file path from this value.
    	_userDir = System.getProperty("user.dir");
    }
    
    /**
     * Gets the application tool title or pseudonym.  Really just a generic string to
     * represent the application name.  This can be used to place with all dialog boxes etc.
     * @return String the application tool name or pseudonym.
     */
    public  String getAppTitle() {
        return _appTitle;
    }
    
    /**
     * Sets the application title or pseudonym
     * @param title the application title
     */
    public void setAppTitle(String title) {
        _appTitle = title;    
    }
    
    /**
     * Gets the type of UI toolkit used by this application.
     * @return the type of UI toolkit used by this application, such as
     * SWT_APP or SWING_APP; -1 in this base implementation
     */
    public int getApplicationType() {
    	// -1 equals neither SWING_APP (0) nor SWT_APP (1), so callers can tell the base class
    	// apart from a toolkit-specific subclass.
    	return -1;
    }
    
    /**
     * A method to return the instance of <code>AppController</code> used in this application... this 
     * gives the developer a good handle to the single instance, plus you can enforce only having one
     * instance of this in memory at one time.
     * This method will create the AppController if it hasn't been instantiated already... so the 
     * first time this method is called - it will be created... anytime after that, this method will 
     * return a reference to the same object.
     * @return the instance of <code>AppController</code> 
     */
    public static AppController getInstance() {
        // The first call creates a plain AppController and later calls return that same object. A
        // subclass instance is returned only if it was stored in _mainApp before the first call.
        if (_mainApp == null) {
            _mainApp = new AppController();
        }
        return _mainApp;
    }
    
    /**
     * A method to return either <code>-1,0,1,2</code> depending on the users action.<br>
     * If this method is overriden - <b>NO PARENT CODE</b> will be executed, it will only execute YOUR code.<br>
     * This base implementation shows nothing and returns -1.
     * You can return <code> JOptionPane.YES_OPTION, JOptionPane.NO_OPTION, JOptionPane.CANCEL_OPTION or JOptionPane.CLOSED_OPTION</code> 
     * @param message the message to display to the user
     * @return <code> JOptionPane.YES_OPTION, JOptionPane.NO_OPTION, JOptionPane.CANCEL_OPTION or JOptionPane.CLOSED_OPTION</code>
     */
    public int openInformationDialog(String message) {
    	// -1 is the value of JOptionPane.CLOSED_OPTION, so a caller sees the same result as if the
    	// user had closed the dialog.
    	return -1;
    }
    
    /**
     * Same as {@link #openInformationDialog(String)}
     * @param message the message to display to the user
     * @return the selected option
     */
    public int openWarningDialog(String message) {
    	return -1;
    }
    
    /**
     * Same as {@link #openInformationDialog(String)}
     * @param message the message to display to the user
     * @return the selected option
     */
    public int openErrorDialog(String message) {
    	return -1;
    }
    
    public String getUserDir() {
    	return _userDir;
    }
}
