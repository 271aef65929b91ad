/*
 * Binds a toolbar item to an SwtAction. The item shows the action's image and enabled state,
 * follows changes as the action's observer and runs the action on selection. Built with a menu
 * resource name and DROP_DOWN style, the item also owns a pop-up PilzMenu that handleEvent shows
 * under it when the arrow is clicked; widgetSelected skips the action for those arrow clicks.
 */
package com.dravera.ie.swt.gui.framework.standard;

import com.dravera.ie.swt.gui.PilzMenu;
import com.dravera.ie.swt.gui.framework.actions.SwtAction;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PilzToolItem implements Observer,SelectionListener,Listener
{
  protected SwtAction _action;
  protected ToolItem  _toolItem;
  protected ToolBar   _toolBar;
  /**
   * Stays null unless the four-argument constructor is used with DROP_DOWN as the whole style.
   */
  protected PilzMenu  _popupMenu=null;

  public PilzToolItem(ToolBar toolBar, int style,SwtAction action)
  {
    _action=action;
    _action.addObserver(this);
 
    _toolBar = toolBar;
    _toolItem=new ToolItem(toolBar,style);
    _toolItem.setImage(action.getImage());
    _toolItem.addSelectionListener(this);
    _toolItem.setEnabled(action.isEnabled());
  }

  public PilzToolItem(ToolBar toolBar, int style,SwtAction action,String menuResourceName)
  {
  	this(toolBar,style,action);
  	
    // Compared with ==, so the menu is built only when DROP_DOWN is the only style bit.
    if(style==SWT.DROP_DOWN)
    {
    	_popupMenu=new PilzMenu(toolBar.getShell(),menuResourceName,menuResourceName,SWT.POP_UP);
    	
    	// This second Selection listener sees the same event as widgetSelected: it opens the menu
    	// for arrow clicks while widgetSelected ignores them.
    	_toolItem.addListener(SWT.Selection,this);
    }
  }
  
  public void update(Observable observable,Object arg)
  {
  	SwtAction action=(SwtAction)observable;
  	
    if(_toolItem.getStyle() == SWT.CHECK)
    {
              _toolItem.setSelection(action.getSelection());
    }
    _toolItem.setEnabled(action.isEnabled());
  }

  public void widgetSelected(SelectionEvent se)
  {
    // A detail of ARROW means the drop-down arrow was clicked rather than the item body.
    if(_toolItem.getStyle()==SWT.CHECK && se.detail !=SWT.ARROW)
    {
    	_action.setSelection(_toolItem.getSelection());
    }  	
    if(se.detail!=SWT.ARROW)
    {
      _action.run();
    }
  }
  
  public void widgetDefaultSelected(SelectionEvent se)
  {
  }

  public ToolItem getToolItem()
  {
    return _toolItem;
  }
  
  // Shows the drop-down menu below the item when its arrow is clicked
  public void handleEvent(Event event)
  {
  	if(event.detail==SWT.ARROW)
  	{
        Rectangle rect = _toolItem.getBounds ();
        // The item's bottom-left corner in toolbar coordinates, for example bounds x 40, y 0,
        // height 22 give (40, 22); it is then converted to screen coordinates, which the menu
        // location uses.
        Point pt = new Point (rect.x, rect.y + rect.height);
        pt = _toolBar.toDisplay (pt);
        _popupMenu.getMenu().setLocation (pt);
        _popupMenu.getMenu().setVisible (true);  		
  	}
  }
}
