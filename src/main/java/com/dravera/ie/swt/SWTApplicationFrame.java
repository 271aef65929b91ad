package com.dravera.ie.swt;

import com.dravera.ie.common.resources.IPilzResourceManager;
import com.dravera.ie.swt.gui.SWTApplication;
import com.dravera.ie.swt.gui.framework.actions.IPilzActionMan;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MDIShell;
import org.eclipse.swt.widgets.Shell;

public class SWTApplicationFrame implements ShellListener
{
    /**
     * The single frame instance is shared with subclasses, which fill it from their own
     * getInstance.
     */
    protected static SWTApplicationFrame _unique;
        
    // application's comon veriables
    protected Display _display = new Display();
    protected Shell _shell;

    protected static final int SDI_SHELL = 1;
    protected static final int MDI_SHELL = 2;

    // the action manager
    protected IPilzActionMan _actionManager;
    
    // the resource manager
    protected IPilzResourceManager _resourceManager;
    
    /**
     * @return The unique application frame. If it has not been created then
     * creates it as an SDI frame.
     * Its derived classes will set up this field themselves
     */
    public static SWTApplicationFrame getInstance()
    {
        if (_unique == null) {
            _unique = new SWTApplicationFrame(SDI_SHELL, "SWT Application");    
        }
                
        return _unique;
    }
    
    protected void createContents()
    {
        // Registering first ensures shellClosed, and with it savePreferences, fires for this
        // shell.
        _shell.addShellListener(this);
        // first of all create the resource manager
        createResourceManager();
        // create GUI components
        createMenuBars();
        createToolBars();
    }
    
    protected void loadPreferences() {}
    protected void savePreferences() {}
    
    protected void createResourceManager() {};
    protected void createMenuBars() {}
    protected void createToolBars() {}


    public void init()
    {
        // Order matters: contents, then preferences, then the shell is opened. This call blocks
        // until the shell is disposed.
        createContents();
        loadPreferences();
        initSWTShell();
    }
 
    protected void initSWTShell()
    {
        // set up shell, make visible and dispatch to message loop
        _shell.open();
        // Runs until the window is closed, then disposes the display. After this returns, no
        // widget of this frame can be used.
        while(!_shell.isDisposed()) {
            if (!_display.readAndDispatch()) {
                _display.sleep();
            }
        }
        _display.dispose();
    }

    /**
     * Constructor
     * @param type
     * @param title
     */
    protected SWTApplicationFrame(int type, String title) {
        // construct the shell based on what type of application
        //we've been subclassed for.
        if(type == SDI_SHELL) {
            // Only SDI_SHELL and MDI_SHELL create a shell. Any other type leaves _shell null, and
            // setText below throws NullPointerException.
            _shell = new Shell(_display, SWT.SHELL_TRIM);
        }
        else if(type == MDI_SHELL) {
            _shell = new MDIShell(_display);
        }
        
        // set some data on SWTApplication
        SWTApplication app = (SWTApplication)SWTApplication.getInstance();
        app.setAppTitle(title);
        _shell.setText(title);
    }

    
    /**
     * Gets the shell.
     * @return the application shell
     */
    public Shell getShell()
    {
        return _shell;
    }
    
    /**
     * 
     * @param args
     */
    public static void main(String[] args)
    {
        SWTApplicationFrame app = SWTApplicationFrame.getInstance();
        app.init();
    }

    /*
     * @see org.eclipse.swt.events.ShellListener#shellActivated(ShellEvent)
     */
    public void shellActivated(ShellEvent e)
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ShellListener#shellClosed(org.eclipse.swt.events.ShellEvent)
     */
    public void shellClosed(ShellEvent e)
    {
        // save preferences
        savePreferences();
    }
    
    public void shellDeactivated(ShellEvent e)
    {
    }
    public void shellDeiconified(ShellEvent e)
    {
    }
    public void shellIconified(ShellEvent e)
    {
    }
}
