/*
 * Keeps one process-wide preferences object and moves it between memory and an XML file in a work
 * folder. loadPreferences must run before savePreferences, since it sets _file, the path that
 * saving writes to. It also fills _prefs, falling back to a new default Preferences when the file
 * is missing, empty or cannot be parsed. Callers reach the object through getInstance and
 * getPreferences, and may replace it with setPreferences before the next save.
 */
package com.dravera.ie.pssethernet.preferences;

import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * Singleton class to store the preferences related values.
 */
public class PSSEthernetPreferences {
	/**
	 * singleton instance
	 */
	private static PSSEthernetPreferences _instance;

	/**
	 * instance variable to store the preferences
	 */
	protected com.dravera.ie.pssethernet.preferences.Preferences _prefs;

	/**
	 * instance variable to store the preferences file
	 */
	protected File _file;

	private PSSEthernetPreferences() {
	}
    
    /**
     * method to return the preferences singleton instance
     */
	public static PSSEthernetPreferences 
                        getInstance() {
		// The instance is created on first call; until loadPreferences or setPreferences runs,
		// getPreferences returns null.
		if (_instance == null){
			_instance = new PSSEthernetPreferences();
		}
		return _instance;
	}

	/**
	 * method to return the _prefs instance variable
	 */
	public com.dravera.ie.pssethernet.preferences.Preferences
							getPreferences(){
		return _prefs;
	}

	/**
	 * method to set the Preferences 'instance' variable
	 */
	public void
		setPreferences(com.dravera.ie.pssethernet.preferences.Preferences prefs){
		_prefs = prefs;
	}

	/**
	 * method to load the application preferences
	 * @param workLocation
	 */
	public void
	loadPreferences(String workLocation) {
		try {
			System.out.println("RLogue - PSSEthernetPreferences.java - loadPreferences: first try"+workLocation);
			
			// Adds a missing trailing slash, e.g. "C:/work" becomes "C:/work/"; an empty location
			// is left as is, so the file lands in the current working directory.
			if(!workLocation.equals(""))
			{
				if(workLocation.charAt((workLocation.length()-1))!='/')
					workLocation	=workLocation+"/";
			}
			
			// The file name is a fixed prefix, then the OS user name from the user.name property,
			// then ".xml", so each user on a machine gets a separate file.
			_file = new File(workLocation
									+ "Pilz_" 
									+ System.getProperty("user.name") 
									+ ".xml");

			if (!_file.exists()) {
				_prefs = new Preferences();
			}
			else if (_file.length() == 0L) {
				_prefs = new Preferences();
			}
			else if (_file.exists() && !_file.canWrite()) {
				System.out.println("RLogue - PSSEthernetPreferences.java - loadPreferences: the file exists "+_file);
				AppController.getInstance().openErrorDialog(
					PilzResourceManager.instance()
							.getResourceString("PREFERENCES_READ_ONLY"));
				try {
					FileReader rf = new FileReader(_file);
					_prefs = (Preferences) Preferences.unmarshal(rf);
					rf.close();
				}
				catch (Exception e) {
					_prefs = new Preferences();
				}
			}
			else {
				try{
					System.out.println("RLogue - PSSEthernetPreferences.java - loadPreferences: trying to unmarshall");
					FileReader fr = new FileReader(_file);
					
					// After a successful parse the same object is written straight back, rewriting
					// the file in the current marshal format.
					_prefs = (Preferences) Preferences.unmarshal(fr);
					FileWriter fw = new FileWriter(_file);
					_prefs.marshal(fw);
					fw.flush();
					fw.close();
				}
				catch(Exception e){					
					// If parsing or rewriting fails, the file is deleted and defaults are used, so
					// the next save starts from a fresh file.
					if (_file.exists()){						
						_file.delete();						
					}
					_prefs = new Preferences();
				}			
			}//end of else
		}
		catch (Exception e) {
			System.out.println("RLogue - PSSEthernetPreferences.java - loadPreferences: catching the exception");
			if (_file.exists()){
				_file.delete();				
			}
			_prefs = new Preferences();
		}
	}
	
	/**
	 * method to save the application preferences
	 * @param workLocation
	 */
	public void
	savePreferences(String workLocation) {
		
		// Uses the same read-only test as loading; on a read-only file saving only shows the
		// warning, and write errors are printed and otherwise ignored.
		if (_file.exists() && !_file.canWrite()) {
			AppController.getInstance().openErrorDialog(
					PilzResourceManager.instance()
							.getResourceString("PREFERENCES_READ_ONLY"));
		}
		else if (_prefs != null) {
			try {				
				FileWriter fw = new FileWriter(_file);
				_prefs.marshal(fw);
				fw.flush();
				fw.close();				
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
