package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainFrame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Thread class for the resetting of the card. This class is used
 * to call the resetCard() method in the CommsController. By creating
 * a thread like this, it allows the main application thread to
 * continue processing.
 */
public class ResetCardThread extends Thread
{  
    private Shell   _shell;

    private String  connected;

    private Cursor  waitCursor;

    /**
     * @param shell Instance of the Shell (SWT version of JFrame)
     */
    public ResetCardThread(Shell shell)
    {
        super();
        _shell = shell;

        Display display = _shell.getDisplay();
        // The wait cursor is created and set on the caller's thread, which must be the user
        // interface thread because the shell is used directly here; resetCursor() disposes it
        // later.
        waitCursor = new Cursor(display, SWT.CURSOR_WAIT);
        _shell.setCursor(waitCursor);

        // The thread starts itself, so callers only construct it; calling start() a second time
        // would throw IllegalThreadStateException.
        start();
    }

    /**
     * Method called automatically called as part of the start() method.
     * Handles the control of the resetting process.
     */
    public void run()
    {
        resetCard();
    }
    
    /**
     * Resets the cursor and also disposes of it.
     */
    public void resetCursor()
    {
        // This runs outside the user interface thread, so an asynchronous call on the display must be
        // used to reset the cursor.
        MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable()
        {
            public void run()
            {
                _shell.setCursor(null);
            }
        });
        
        waitCursor.dispose();
    }

    /**
     * Called from the run() method. Checks the connection to the card
     * and then calls resetCard() in the CommsController.
     */
    public void resetCard()
    {   
        try
        {
            CommsController.getInstance().setIPAddress(
                    new StringBuffer().append(PilzResourceManager.instance().getResourceString("HTTP_START")).append(
                            NetworkController.getSingletonInstance().getIPAddress()).append(
                            PilzResourceManager.instance().getResourceString("COLON")).append(NetworkController.getSingletonInstance()
                            .getPortNo()).toString());

            // A reply that is empty after trimming counts as a working connection; null or any
            // other text skips the reset.
            connected = CommsController.getInstance().checkConnection();
            StateChanger.getInstance().setConnected(true);
        }
        catch (Exception ex)
        {
            // If the check threw, connected stays null, so the code below takes the else branch
            // and marks the card disconnected.
            resetCursor();
            NetworkController.getSingletonInstance().resetCardConnectionError();
            ex.printStackTrace();
        }
        
        resetCursor();
        
        if (connected != null && connected.trim().equals(""))
        {
            try
            {
                // The card is only reset after the connection check has returned an empty reply.
                CommsController.getInstance().resetCard();  
            }
            catch (Exception ex)
            {
                // A failed reset marks the card disconnected even though the connection check
                // passed.
                StateChanger.getInstance().setConnected(false);
                NetworkController.getSingletonInstance().resetCardConnectionError();
                ex.printStackTrace();
            }
        }
        else
        {
            StateChanger.getInstance().setConnected(false);
        }
    }
}
