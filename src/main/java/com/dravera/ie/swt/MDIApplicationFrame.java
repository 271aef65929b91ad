package com.dravera.ie.swt;

import com.dravera.ie.swt.docking.DockingManager;
import com.dravera.ie.swt.gui.framework.actions.IPilzActionMan;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MDIDesktop;
import org.eclipse.swt.widgets.MDIShell;

/**
 * This frame's shell is an MDIShell. The MDI desktop is refreshed whenever the shell is activated
 * or gains focus.
 */
public class MDIApplicationFrame extends SWTApplicationFrame implements FocusListener
{

    protected MDIDesktop _mdiDesktop;

    /**
     * @param title
     */
    protected MDIApplicationFrame(String title) {
        // MDI_SHELL makes the base constructor create an MDIShell, which every cast to MDIShell in
        // this class depends on.
        super(MDI_SHELL, title);
    }
    
    /**
     * @return the action manager of the application
     */
    public IPilzActionMan getActionManager() {
        return _actionManager;
    }

    /**
     * @return the unique application frame, created as an MDI frame if none exists yet
     */
    public static SWTApplicationFrame getInstance()
    {
        // _unique is shared with the base class. Whichever getInstance runs first decides the
        // frame type, and a later call on the other class returns that same object.
        if (_unique == null) {
            _unique = new MDIApplicationFrame("MDI Application");    
        }
                
        return _unique;
    }

    /* (non-Javadoc)
     * @see com.dravera.ie.swt.SWTApplicationFrame#createContents()
     */
    protected void createContents()
    {
        // The base class registers the shell listener and runs the creation hooks before the
        // docking manager and desktop are set up here.
        super.createContents();
        
        _shell.addFocusListener(this);
                
        // create the docking manager
        DockingManager manager = DockingManager.getInstance();
        manager.setMainFrame((MDIShell)_shell);
        // create the desktop
        _mdiDesktop = 
            new MDIDesktop((MDIShell) _shell, 2056);

            // set the grey colour to the background
         _mdiDesktop.setBackground(
             Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
        
        // The shell's layout is replaced with a FormLayout after the desktop has been created.
        FormLayout layout = new FormLayout();
        _shell.setLayout(layout);
        
        ((MDIShell)_shell).refreshDesktop();
    }

    /**
     * @see com.dravera.ie.swt.SWTApplicationFrame#createResourceManager()
     */
    protected void createResourceManager() {};

    /* (non-Javadoc)
     * @see com.dravera.ie.swt.SWTApplicationFrame#createMenuBars()
     */
    protected void createMenuBars() {}

    /* (non-Javadoc)
     * @see com.dravera.ie.swt.SWTApplicationFrame#createToolBars()
     */
    protected void createToolBars() {}
    
    /**
     * 
     * @param args
     */
    public static void main(String[] args)
    {
        SWTApplicationFrame app = 
            MDIApplicationFrame.getInstance();
        app.init();
    }
    
    public void shellActivated(ShellEvent e)
    {
        // The base handling runs first, then the desktop is refreshed.
        super.shellActivated(e);
        ((MDIShell)_shell).refreshDesktop();
    }
    /**
         * Refreshes the MDI desktop
   */
    public void focusGained(FocusEvent e) {
        ((MDIShell)_shell).refreshDesktop();
    }

    public void focusLost(FocusEvent e) {
        //Ignore event
    }

}
