package org.cybebex.swt.events;

import java.util.EventListener;

/**
 * Notifies of events that occur within an MDIDesktop
 */
public interface MDIDesktopListener extends EventListener {

    /**
     * Called when a new internal shell is added to the MDI desktop
     */
    public void shellAdded(MDIDesktopEvent e);

    /**
     * Called when an internal shell is removed from the MDI desktop
     */
    public void shellRemoved(MDIDesktopEvent e);

    /**
     * Called when an internal shell is activated in the MDI desktop
     */
    public void shellActivated(MDIDesktopEvent e);

    /**
     * Called when no internal shell is active in the MDI desktop
     */
    public void shellDeactivated(MDIDesktopEvent e);

}
