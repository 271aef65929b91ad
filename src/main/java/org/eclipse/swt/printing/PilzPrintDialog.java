package org.eclipse.swt.printing;

import org.eclipse.swt.widgets.Shell;

/**
 * The print dialog of Pilz applications (print and print preview).
 */
public class PilzPrintDialog extends PrintDialog {

    public PilzPrintDialog(Shell parent) {
        super(parent);
    }

    public PilzPrintDialog(Shell parent, int style) {
        super(parent, style);
    }
}
