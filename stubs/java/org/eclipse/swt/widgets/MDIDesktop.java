/*
 * Stand-in for org.eclipse.swt.widgets.MDIDesktop of the Win32-only SWT MDI library,
 * which is not available for GTK: the desktop area of an MDIShell, a Composite
 * the shell places between its bars and docked windows.
 */
package org.eclipse.swt.widgets;

public class MDIDesktop extends Composite {

    public MDIDesktop(MDIShell shell, int style) {
        super(shell, style);
        shell.desktop = this;
    }
}
