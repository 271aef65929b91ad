/*
 * Keeps one shared registry of SwtAction objects, plus the reflective Method and Class registered
 * for each action command. getAction turns a key into its CMD_ACTION_ resource value, then returns
 * the cached action for that value or builds and caches a new one. Method and class names come
 * from public String fields named after the key on this object's runtime class.
 */
package com.dravera.ie.swt.gui.framework.actions;

import com.dravera.ie.common.resources.PilzResourceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

/** 
 * Singleton class for managing the actions
 */
public class SwtActionManager implements IPilzActionMan {
	protected Hashtable actions;
	protected Hashtable _methods;
	protected Hashtable _classes;
	
	protected Vector queue = new Vector();
	protected Thread actionThread = null;
	
	public static SwtActionManager _uniqueManager=null;
	
	protected SwtActionManager() {
	    actions = new Hashtable();
	    _methods = new Hashtable();
		_classes = new Hashtable();
	}
	
	public static IPilzActionMan instance() 
	{
		// The manager is created on the first call, and every later call returns that same object.
		if(_uniqueManager==null)
			_uniqueManager = new SwtActionManager();
			
		return _uniqueManager;
	}

    public void addMethod(String action, Method method) 
	{
	    _methods.put(action, method);
	}
	
	public void addClass(String action, Class cls)
	{
		_classes.put(action, cls);
	}
	
	public Method getMethod(String action)
	{	
	    return (Method)_methods.get(action);
	}

	public Class getClass(String action)
	{
		return (Class)_classes.get(action);
	}
	
	public void addAction(String cmdname, SwtAction action){
	    actions.put(cmdname, action);
	}
	
	public void removeActions(){
	    actions.clear();
	}
	
	public String getMethodName(String key) {
		String ret = null;

		try {
		    // getField finds public fields on the runtime class, inherited ones included, so a
		    // subclass can supply the constants. Because ret is still null, get reads the field as
		    // a static one. Any failure prints a message and yields null.
		    Field field = getClass().getField("CMD_METHOD_NAME_" + key);
		    ret = (String)field.get(ret);
		}
		catch (Exception e) {
		    System.err.println("Could not find field "+key);
		    System.err.println("Check your constants file to see if this field is correctly entered");
		    e.printStackTrace();
		}
		return ret;
	}

	public String getClassName(String key) {
		String ret = null;

		try {
			Field field = getClass().getField("CMD_CLASS_NAME_" + key);
			ret = (String)field.get(ret);
		}
		catch (Exception e) {
			System.err.println("Could not find field "+e);
			e.printStackTrace();
		}
		return ret;
	}
	
	public SwtAction getAction(String key) {

		if ((key == null) || (key.length() == 0))
			return null;

        String actionCommand =PilzResourceManager.instance().getResourceString("CMD_ACTION_" +key, false);
        
        if(actionCommand==null)
            return null;
        
		// Actions are cached by action command, not by key, so two keys sharing one command share
		// the first action built.
		SwtAction action = (SwtAction)actions.get(actionCommand);
		
        if (action == null) {
            action = new SwtAction(key);
		    addAction(actionCommand, action);
        }
		    
		return action;
	}
		
}
