/*
 * Adapter that forwards each selection of a check control to processCheckClick on the
 * DontShowMessageBox given at construction; default selection is ignored.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

class CheckSelectionListener implements SelectionListener {
    DontShowMessageBox adaptee;


    CheckSelectionListener(DontShowMessageBox adaptee) {
        this.adaptee = adaptee;
    }

    public void widgetSelected(SelectionEvent event) {
        adaptee.processCheckClick();
    }

    public void widgetDefaultSelected(SelectionEvent event) {
    }
}
