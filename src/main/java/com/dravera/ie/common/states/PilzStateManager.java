package com.dravera.ie.common.states;

import com.dravera.ie.common.exceptions.WarningRuntimeException;
import com.dravera.ie.common.licensing.IPilzLicenseManager;
import com.dravera.ie.common.licensing.PilzLicense;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.util.Util;

import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

/**
 * A class to manage the various 'modes' (state variables) of the pss windows-pro application.
 *
 */
public class PilzStateManager implements IContext,IPilzStateManager
{
/**
 * Created on the first getSoleInstance call and kept for the life of the class, so the
 * constructor's resource and license reads run once.
 */
private static PilzStateManager _soleInstance=null;

/**
 * The map (hashtable) of the IBooleanSubjects for the modes
 */
protected Hashtable _subjects=new Hashtable();

/**
 * Creates and fills the map of modes and their IBooleanSubjects.
 * To add new modes, just append the key under which they will be looked up in the
 * STATES resource string.
 *
 */
private PilzStateManager()
{
	// STATES is a whitespace-separated list of mode names. When it is null, no mode is
	// pre-registered and getState registers each one on first use.
	String modes =PilzResourceManager.instance().getResourceString("STATES",false );
	if(modes!=null)
	{
		StringTokenizer tokenizer=new StringTokenizer(modes);

		while( tokenizer.hasMoreElements())
		{
			String name=(String)tokenizer.nextElement();

			// if this is not already in the table, add it
			//
			if( _subjects.get(name )==null)
			{
				// A name listed twice keeps the subject registered first.
				registerState(name,new BooleanSubject(name));
			}
		}

	}

	// set the states from the license details
	licenseStateChanged();
}

public void registerStates() {}
/**
 * Convenience method to get the requested boolean state
 * @return boolean true if the state is set, else false
 */
public boolean lookup( String pVariable)
{
	// Never null-checks: getState always returns a subject and registers an unknown key with a new
	// one.
	return getState(pVariable).getState();
}

/**
 * Standard getInstance for singleton
 * @return PilzStateManager
 */
public static PilzStateManager getSoleInstance()
{
	if( _soleInstance==null)
	{
		_soleInstance=new PilzStateManager();
	}
	return _soleInstance;
}


/**
 * Adds the given state subject to the states map under the given key.
 * @param pSubjectKey the name of the subject
 * @param pSubject reference to the state subject
 */
public void registerState(final String pSubjectKey, IBooleanSubject pSubject)
{
	_subjects.put(pSubjectKey,pSubject);
}

/**
 * Returns the desired IBooleanSubject from the states map.
 * Called by clients who want a state object in order to interrogate, add observers or set
 * the state object value.
 * @return IBooleanSubject the desired state subject
 * @param pStateKey the name of the subject
 */
public IBooleanSubject getState(final String pStateKey)
{
		// An unknown key is not fatal. The warning is thrown later on the Swing event thread, so
		// this caller carries on with a freshly registered subject. Because the key then exists,
		// the warning fires only once per key.
		Object subject = _subjects.get(pStateKey );
		if (subject==null) {
			 SwingUtilities.invokeLater( new Runnable() {
				 public void run() {
					 throw new WarningRuntimeException("Application State "+pStateKey+" Not Registered");
				 }
			 });
			 registerState(pStateKey, new BooleanSubject(pStateKey));
		}

	return (IBooleanSubject)_subjects.get(pStateKey);
}

private void configureStates()
{
}

/**
 * Sets the DEMO, FULL and SERVICE states from the WIN-PRO license
 * and the optional license.mode system property.
 */

public void licenseStateChanged()
{
    // Only a null WIN-PRO location clears this flag. An exception while opening the license leaves
    // it true, and the validity check below decides the mode.
    boolean winProThere = true;
	IPilzLicenseManager LicenseMan = IPilzLicenseManager.Singleton.getInstance();
	PilzLicense lice =  null;
	int mode;
	try
	{
		String regPath = Util.GetWinProLocation();
		System.out.println("regPath "+regPath);
		if(regPath == null)
		{
			mode = 1;
			winProThere = false;
		}
		else
		{
			// Ensures a single separator before the relative part, e.g. "X" and "X\" both become
			// "X\bin\PSS WIN-PRO.lf".
			if(regPath.charAt(regPath.length()-1) != '\\')
			{
				regPath+='\\';
			}
			regPath+="bin\\PSS WIN-PRO.lf";
			lice = LicenseMan.openLicense(regPath);
		}
	}
	catch(Exception e)
	{
		// Failures are only logged here; the states are still set below.
		e.printStackTrace();
	}

	if(winProThere)
	{
		// The functionality mode is read only from a valid license: 4 is full, 2 is service, 1 is
		// demo, and any other value falls back to demo.
		boolean licenseIsValid = LicenseMan.checkLicenseValid();
		if(licenseIsValid)
		{
			mode = lice.getFunctionalityMode();
			String licenseModeArg;
			// license.mode is compared case-insensitively and can only lower the mode: full to
			// service or demo, service to demo. Unrecognised values leave the license mode.
			licenseModeArg = System.getProperty("license.mode");

			if(!(licenseModeArg==null))
			{
				switch(mode)
				{
					case 4: // full license
					{
						if(licenseModeArg.equalsIgnoreCase("SERVICE"))  // if possible, run in Service mode if specified
						{
							System.out.println("PilzStateManager.licenseStateChanged() Full license: running in Service Mode");
							// Every branch sets all three states, so exactly one of DEMO, FULL and
							// SERVICE is true afterwards.
							getState("DEMO").setState(false);
							getState("FULL").setState(false);
							getState("SERVICE").setState(true);
						}
						else if(licenseModeArg.equalsIgnoreCase("DEMO") )
						{
							System.out.println("PilzStateManager.licenseStateChanged() Full license: running in Demo Mode");
							getState("DEMO").setState(true);
							getState("FULL").setState(false);
							getState("SERVICE").setState(false);
						}
						else
						{
							getState("DEMO").setState(false);
							getState("FULL").setState(true);
							getState("SERVICE").setState(false);
						}
						break;
					}

					case 2: // service license
					{


						if(licenseModeArg.equalsIgnoreCase("DEMO")  ) // if possible, run in Demo mode if specified
						{
							System.out.println("PilzStateManager.licenseStateChanged() Service license: running in Demo Mode");
							getState("DEMO").setState(true);
							getState("FULL").setState(false);
							getState("SERVICE").setState(false);
						}
						else
						{
							getState("DEMO").setState(false);
							getState("FULL").setState(false);
							getState("SERVICE").setState(true);
						}

						break;
					}

					case 1: // demo license
					{
						getState("DEMO").setState(true);
						getState("FULL").setState(false);
						getState("SERVICE").setState(false);
						break;
					}

					default:
					{
						getState("DEMO").setState(true);
						getState("FULL").setState(false);
						getState("SERVICE").setState(false);
						break;
					}
				}
			}
			else //no license.mode property
			{
				switch(mode)
				{
					case 4: // full license
						{
							getState("DEMO").setState(false);
							getState("FULL").setState(true);
							getState("SERVICE").setState(false);
							break;
						}

					case 2: // service license
					{


						getState("DEMO").setState(false);
						getState("FULL").setState(false);
						getState("SERVICE").setState(true);


						break;
					}

					case 1: // demo license
					{
						getState("DEMO").setState(true);
						getState("FULL").setState(false);
						getState("SERVICE").setState(false);
						break;
					}

					default:
					{
						getState("DEMO").setState(true);
						getState("FULL").setState(false);
						getState("SERVICE").setState(false);
						break;
					}
				}
			}
		}
		else
		{
			getState("DEMO").setState(true);
			getState("FULL").setState(false);
			getState("SERVICE").setState(false);
		}
		// Closed whenever a WIN-PRO location was found, whether the license was valid or not.
		LicenseMan.closeLicense();
	}
	else
	{
		// Without a WIN-PRO location the application runs in demo mode.
		getState("DEMO").setState(true);
		getState("FULL").setState(false);
		getState("SERVICE").setState(false);
	}
}


public void checkTimeLimited()
{
}

public void checkDemoModeOrTimeLimited()
{
		// placeholder for client method
}

}
