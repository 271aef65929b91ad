package org.cybebex.swt.events;

import java.util.EventObject;

import org.eclipse.swt.widgets.InternalShell;
import org.eclipse.swt.widgets.MDIDesktop;

/**
 * An event fired by an MDIDesktop
 */
public class MDIDesktopEvent extends EventObject {

    private InternalShell m_shell;

    public MDIDesktopEvent(MDIDesktop desktop, InternalShell shell) {
        // EventObject rejects a null source, so a null desktop throws IllegalArgumentException
        // here.
        super(desktop);
        m_shell = shell;
    }

    /**
     * Returns the MDIDesktop
     */
    public MDIDesktop getDesktop() {
        // The source is always the desktop passed to the constructor, so this cast cannot fail.
        return (MDIDesktop)getSource();
    }

    /**
     * Returns the InternalShell
     */
    public InternalShell getShell() {
        return m_shell;
    }

}
