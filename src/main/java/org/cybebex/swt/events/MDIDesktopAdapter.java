package org.cybebex.swt.events;

/**
 * A listener adapter for the events fired by an MDIDesktop
 */
public class MDIDesktopAdapter implements MDIDesktopListener {

    /**
     * Called when a new internal shell is added to the MDI desktop
     */
    public void shellAdded(MDIDesktopEvent e) {}

    /**
     * Called when an internal shell is removed from the MDI desktop
     */
    public void shellRemoved(MDIDesktopEvent e) {}

    /**
     * Called when an internal shell is activated in the MDI desktop
     */
    public void shellActivated(MDIDesktopEvent e) {}

    /**
     * Called when no internal shell is active in the MDI desktop
     */
    public void shellDeactivated(MDIDesktopEvent e) {}

}
