/*
 * Base for the wrapped widgets. It keeps a help tag, a help location, the owning shell and one
 * control, and opens a HelpWindow near the mouse pointer when Shift+Help is pressed on that
 * control. Subclasses call the constructor, create their widget, then pass it to setUpHelp, which
 * attaches the key listener and records the control the window is anchored to.
 */
package com.dravera.ie.swt.gui.framework.standard;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.swt.gui.framework.standard.help.HelpWindow;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class TemplateControl implements IHelpHandler
{
    protected String  _helpLocation;
    protected String  _helpTag;
    /**
     * Null until setUpHelp runs; each later call replaces it.
     */
    protected Control _control;
    protected Shell   _win;
    
    public TemplateControl(Shell win,String helpTag, String helpLocation)
    {
        _helpTag=helpTag;
        _helpLocation=helpLocation;
        
        _win=win;
    }

    public void setUpHelp(Control control)
    {
        // The listener reads the tag and location from this object at key-press time, so later
        // setHelpTag and setHelpLocation calls still take effect.
        control.addKeyListener(new HelpKeyListener(this));
        
        _control=control;
    }
    
    /**********************************************************************
     * public getHelpTag
     * 
     * This function returns the help tag associated with this control.
     **********************************************************************/
    public String getHelpTag()
    {
        return _helpTag;
    }
    /**********************************************************************
     * public setHelpTag
     * 
     * This function sets the help tag for this control.
     **********************************************************************/
    public void   setHelpTag(String helpTag)
    {
        // Unlike the constructor and setHelpLocation, this stores the value PilzResourceManager
        // returns for the argument rather than the argument itself.
        _helpTag=PilzResourceManager.instance().getResourceString(helpTag, false);
        System.out.println("The help tag is :"+_helpTag);
    }
    /**********************************************************************
     * public getHelpLocation
     * 
     * This function returns the help location associated with this
     * control.
     **********************************************************************/
    public String getHelpLocation()
    {
        return _helpLocation;
    }
    /**********************************************************************
     * public setHelpLocation
     * 
     * This function sets the help location for this control.
     **********************************************************************/
    public void   setHelpLocation(String helpLocation)
    {
        _helpLocation=helpLocation;
    }
    
    // Opens the help window when Shift+Help is pressed on the control
    static class HelpKeyListener extends KeyAdapter
    {
        private final TemplateControl owner;
        HelpKeyListener(TemplateControl owner)
        {
            this.owner=owner;
        }
        
        public void keyPressed(KeyEvent event)
        {
            // stateMask must equal SWT.SHIFT exactly, so Shift held together with Ctrl or Alt
            // opens nothing.
            if(event.keyCode==SWT.HELP && event.stateMask==SWT.SHIFT)
            {
                Control comp=(Control)event.getSource();
                System.out.println("The location is "+owner._control.getLocation());
                if(comp!=null)
                {
                    Display display=Display.getCurrent();
                    Point   p=display.getCursorLocation();
                    String helptag  =owner.getHelpTag();
                    String helplocation=owner.getHelpLocation();
                 
                    // Offsets the screen cursor position by half the control's size; for example,
                    // a cursor at (300, 200) on an 80 by 24 control gives (340, 212).
                    p=new Point(p.x+comp.getBounds().width/2,p.y+comp.getBounds().height/2);
                    
                    // The event source supplies only the size; the window is anchored to the
                    // owner's stored control and shell.
                    new HelpWindow(owner._win,owner._control,helptag,helplocation,p.x,p.y);
                }
            }
        }
    }
    
 }
