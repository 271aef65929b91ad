/*
 * Builds an SWT menu bar or pop-up menu from whitespace-separated key lists read through
 * PilzResourceManager. Each key becomes a separator, a nested cascade, or a check, radio or push
 * item bound to the SwtAction of that name. createMenu recurses for every "MNU_" key, so menus
 * nest as deep as the resource lists do. Styles other than BAR and POP_UP give an empty menu.
 */
package com.dravera.ie.swt.gui;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.util.StringUtil;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;
import com.dravera.ie.swt.gui.framework.actions.SwtActionManager;
import com.dravera.ie.swt.gui.framework.standard.PilzMenuItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

public class PilzMenu {
	
	/** The unerlying swt object*/
	protected Menu _menu;
	
	/** The label for this menu */
	protected String _label;
	
	/** The shell on which this menu is placed. */
	protected Shell _shell;
	
	/**
	 * Creates a menu consisting of the menu items listed in the resources.
	 * <p>
	 * A bar menu is built from the keys listed under <code>label</code>, a pop-up menu
	 * from the keys listed under <code>mnuName</code>.
	 * @param parent the shell on which the menu is placed
	 * @param mnuName the resource key of the pop-up menu
	 * @param label the resource key of the menu bar
	 * @param style the style of the menu
	 */
	public PilzMenu(Shell parent, String mnuName, String label, int style) {
		_label = label;
		_shell = parent;
		_menu =new Menu (parent, style);
		// A bar takes its top-level keys from the resource named by label; a pop-up fills this
		// same menu from the list named by mnuName.
		if(style == SWT.BAR) {
			createMenus();
			_menu.addListener(SWT.Paint, new menuPaintListener());
		}
		else if(style == SWT.POP_UP) {
			createMenu(mnuName,_menu,true);
		}		
	}
	
	public String getLabel() {
		return _label;
	}
	
	public void createMenus() {
		// Each token under the label becomes one cascade on the bar.
		String arr[] = StringUtil.tokenize(PilzResourceManager.instance().getResourceString(_label,false));
		for(int i = 0; i < arr.length; i++) {
			createMenu(arr[i],_menu,false);
		}
	}
	
	public Menu createMenu(String key, Menu menuBar, boolean popup) {
		Menu menu;
		String[] arr = null;
		// In pop-up mode, the items go straight into this object's own menu, and the menuBar
		// argument is not used.
		if(popup) {
			menu = _menu;
			arr = StringUtil.tokenize(
											PilzResourceManager.instance().getResourceString(key,false));
			
		}
		else {
			MenuItem menuItem;
			// A "MNU_" key is itself the list of items, and its caption comes from "CMD_NAME_"
			// plus the suffix. For example, "MNU_Edit" reads CMD_NAME_Edit. Any other key takes
			// its caption from "NAME_"+key and its items from "MNU_"+key, so "File" reads
			// NAME_File and MNU_File.
			if(key.startsWith("MNU_")) {
				arr = StringUtil.tokenize(
					PilzResourceManager.instance().getResourceString(key,false));
				menuItem= new MenuItem (menuBar, SWT.CASCADE);
				String name = key.substring(4);
				menuItem.setText(
					PilzResourceManager.instance().getResourceString("CMD_NAME_"+name));
				menu = new Menu (_shell, SWT.DROP_DOWN);
				menuItem.setMenu (menu);				
			}
			else {
				menuItem = new MenuItem(menuBar, SWT.CASCADE);
				menuItem.setText(PilzResourceManager.instance().getResourceString("NAME_"+key));				
				menu = new Menu (_shell, SWT.DROP_DOWN);
				menuItem.setMenu (menu);
				arr = StringUtil.tokenize(
					PilzResourceManager.instance().getResourceString("MNU_"+key,false));
			}
		}
		// Each item token is matched by prefix, in order: "-" gives a separator, "MNU_" recurses
		// into a submenu, "CHK_" gives a check item, "RDO_" gives a radio item, and anything else
		// gives a push item.
		for(int i =0; i < arr.length; i++) {
			if(arr[i].equals("-")) {
				new MenuItem(menu,SWT.SEPARATOR);				
			}
			else if(arr[i].startsWith("MNU_")) {				
				createMenu(arr[i],menu,false);
			}
			else if(arr[i].startsWith("CHK_")) {
				addCheckBoxMenuItem(arr[i],menu);
			}
			else if(arr[i].startsWith("RDO_")) {
				addRadioButtonMenuItem(arr[i],menu);
			}				
			else {
				addMenuItem(arr[i],menu);
			}
		}
		return menu;
	}
	
	private void addRadioButtonMenuItem(String key, Menu menu) {
		// The four-character prefix "RDO_" is dropped, so "RDO_Zoom" looks up the action named
		// "Zoom".
		String name = key.substring(4);		
		SwtAction action = 
							SwtActionManager.instance().getAction(name);
		PilzResourceManager.instance().
							getResourceString("HELPTAG_"+name,false);
		PilzResourceManager.instance().
							getResourceString("HELPLOCATION_"+name,false);
		new PilzMenuItem(menu,SWT.RADIO, action);
	}
	
	private void addMenuItem(String key, Menu menu) {
		// Push items carry no prefix, so the whole key is the action name.
		String name = key;		
		SwtAction action = 
							SwtActionManager.instance().getAction(name);
		PilzResourceManager.instance().
							getResourceString("HELPTAG_"+name,false);
		PilzResourceManager.instance().
											getResourceString("HELPLOCATION_"+name,false);
		new PilzMenuItem(menu,SWT.PUSH, action);
	}

	public void addCheckBoxMenuItem(String key, Menu menu) {
		// As with radio items, "CHK_" is stripped before the action lookup.
		String name = key.substring(4);		
		SwtAction action = 
							SwtActionManager.instance().getAction(name);
		PilzResourceManager.instance().
							getResourceString("HELPTAG_"+name,false);
		PilzResourceManager.instance().
											getResourceString("HELPLOCATION_"+name,false);
		new PilzMenuItem(menu,SWT.CHECK,action);
	}

	protected class menuPaintListener implements Listener {
		public void handleEvent(Event e) {
			System.out.print("<PilzMenu.java> : <handleEvent> : <ADeveloper :> ");
			System.out.println();
		}
	}
	
	public void configureMenuItem(MenuItem menuItem, SwtAction action) {
		// Only the caption is copied from the action; nothing else on the item is changed.
		menuItem.setText(action.getName());
	}

	public void setVisible(boolean b) {
		_menu.setVisible(b);
	}

	public Menu getMenu() {
		return _menu;
	}
}
