package org.eclipse.swt.printing;

import com.dravera.ie.swt.printing.PrintManager;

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

    /**
     * Opens the dialog; the printer data it returns has the orientation chosen in Page Setup.
     */
    public PrinterData open() {
        PrinterData data = super.open();
        if (data != null) {
            data.orientation = (PrintManager.getInstance().getOrientation() == PrintManager.DMORIENT_LANDSCAPE) ? PrinterData.LANDSCAPE : PrinterData.PORTRAIT;
        }
        return data;
    }
}
