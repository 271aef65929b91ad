package com.dravera.ie.swt.gui;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.util.StringUtil;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;
import com.dravera.ie.swt.gui.framework.actions.SwtActionManager;
import com.dravera.ie.swt.gui.framework.standard.PilzToolItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Builds a flat toolbar from the token list under the given resource key.
 */
public class PilzToolBar {
	protected String _helpTag;
	
	protected String _helpLocation;
	
	protected ToolBar _toolBar;
	
	/** The label for this toolbar */
	protected String _label;
		
	/**
	 * Constructor
	 * <p>
	 * Creates a new instance. 
	 * <p>
	 * 
	 * @param parent the parent of this object
	 * @param label the resource key listing the items of this toolbar
	 */
	public PilzToolBar(Composite parent, String label) {
		_toolBar=new ToolBar(parent,SWT.FLAT);
		_label = label;
		createToolBar();
	}	
	
	public ToolBar getToolBar() {
		return _toolBar;
	}
	
	public void createToolBar() {
		String arr[] = StringUtil.tokenize(
	PilzResourceManager.instance().getResourceString(_label,false));
		for (int i = 0; i < arr.length; i++) {
			// Tokens follow the menu scheme, but RDO_ is not recognised here; such a token is
			// looked up as an action name with its prefix intact.
			if(arr[i].equals("-")) {
				new ToolItem (_toolBar, SWT.SEPARATOR);
			}
			else if(arr[i].startsWith("MNU_")) {
				addDropDownButton(arr[i]);
			}				
			else if(arr[i].startsWith("CHK_")) {
				addToggleButton(arr[i]);
			}		
			else {
				addButton(arr[i]);
			}
		}
	}
	
	public void addButton(String key) {
		SwtAction action = 
							SwtActionManager.instance().getAction(key);
		new PilzToolItem(_toolBar,SWT.PUSH, action);
	}
	
	public void addDropDownButton(String key) {
		String name = key.substring(4);		
		SwtAction action = 
							SwtActionManager.instance().getAction(name);
		// The action name drops the "MNU_" prefix, while the full key goes to the tool item for
		// its drop-down menu.
		new PilzToolItem(_toolBar,SWT.DROP_DOWN, action,key);
	}

	public void addToggleButton(String key) {
		String name = key.substring(4);		
		SwtAction action = 
							SwtActionManager.instance().getAction(name);
		new PilzToolItem(_toolBar,SWT.CHECK,action);
	}
		
	/**
	 * Gets the help tag
	 */
	public String getHelpTag() {
		return _helpTag;
	}
    
	/**
	 * Sets the help tag
	 */
	public void setHelpTag(String tag) {
		_helpTag=tag;
	}
    
	/**
	 * Gets the help location
	 */
	public String getHelpLocation() {
		return _helpLocation;
	}
    
	/**
	 * Sets the help location
	 */
	public void setHelpLocation(String location) {
		_helpLocation=location;
	}
    
	/**
	 * Does nothing; no help is launched from the toolbar.
	 */
	public void launchHelp() {
	}

}
