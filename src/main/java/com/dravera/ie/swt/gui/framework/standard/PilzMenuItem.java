/*
 * Binds a menu item to an SwtAction both ways. The item takes the action's name, image,
 * accelerator and enabled state, follows later changes as the action's observer, and runs the
 * action when chosen. For check items the checked state is copied each way.
 */
package com.dravera.ie.swt.gui.framework.standard;

import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class PilzMenuItem implements Observer,SelectionListener
{
  protected MenuItem  _menuItem;
  protected SwtAction _action;

  public PilzMenuItem(Menu menu, int style,SwtAction action)
  {
    _action=action;
    // As observer, update runs when the action notifies, keeping the item in step.
    _action.addObserver(this);
 
    _menuItem=new MenuItem(menu,style);
    
    _menuItem.setText(action.getName());
    _menuItem.setImage(action.getImage());
    _menuItem.addSelectionListener(this);
    _menuItem.setData("name",action.getAction());
    _menuItem.setAccelerator(_action.getAccelerator());
    _menuItem.setEnabled(action.isEnabled());
  }
  
  protected void layoutMenuItem(String actionName)
  {
  }
  
  public void update(Observable observable,Object arg)
  {
    SwtAction action=(SwtAction)observable;

    if(_menuItem.getStyle() == SWT.CHECK)
    {
      _menuItem.setSelection(action.getSelection());
    }
    
    _menuItem.setEnabled(action.isEnabled());
   }
 
  public void widgetSelected(SelectionEvent se)
  {
    if(_menuItem.getStyle() == SWT.CHECK)
    {
    	// Stored before run, so the action sees the state the user just chose.
    	_action.setSelection(_menuItem.getSelection());
    }
    _action.run();
  }
  
  public void widgetDefaultSelected(SelectionEvent se)
  {
  }

  public MenuItem getMenuItem()
  {
    return _menuItem;
  }
}
