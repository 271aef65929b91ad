/*
 * Opens a small SWT window with one push button; pressing it asks the network controller singleton
 * to scan the network, passing the window's shell. Main sets the resource manager's two resource
 * locations, fetches its instance, builds the window and then runs the event loop until the window
 * is closed.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import com.dravera.ie.common.resources.IPilzResourceManager;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.NetworkController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class TestScanStartup
{
    /**
     * the display of the test application
     */
    static Display _display;
    
    /** 
     * the main top-most application shell  
     */
    static Shell _shell;

    /** the bundle resource */
    static IPilzResourceManager _resourceManager;

    public static void main(String[] args)
    {
        PilzResourceManager.setI18ResourceLocation("PilzI18NResources");
        PilzResourceManager.setNonI18ResourceLocation("PilzNonI18NResources");
        _resourceManager = PilzResourceManager.instance();
        
        _display = new Display();
        _shell = new Shell(_display);
        
        // make a button
        Button launch = new Button(_shell, SWT.PUSH);
        launch.addSelectionListener(new ButtonListener());
        launch.setText("Start Scan Dialog");
                
        _shell.setLayout(new RowLayout());
        _shell.pack();
        _shell.open();

        // Dispatch pending events and sleep when none are waiting, until the shell is closed; only
        // then is the display disposed below.
        while (_shell.isDisposed() == false)
        {
            if (_display.readAndDispatch() == false)
            {
                _display.sleep();
            }
        }

        _display.dispose();
    }
    
    /**
     * Listener for the launch button; widgetDefaultSelected is empty, so only an ordinary
     * selection starts a scan.
     */
    private static class ButtonListener implements SelectionListener
    {
        /**
         * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetDefaultSelected(SelectionEvent event)
        {
            
        }

        /**
         * 
         * 
         * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
         */
        public void widgetSelected(SelectionEvent event)
        {
            // Runs on the UI thread, and each press makes a fresh call with the static test shell.
            NetworkController.getSingletonInstance().scanNetwork(_shell);    
        }
    }

}
