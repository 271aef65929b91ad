package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.wizards.WizardImageDescriptor;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Connection wizard dialog, using the connection wizard implementor class.
 */
public class ConnectionWizard extends WizardDialog {

    /** The Wizard Implementor */
    private static ConnectionWizardImp _wizard;

    /**
     * constructor: creates and opens the connection wizard
     */
    public ConnectionWizard(Shell parent, ConnectionWizardImp newWizard) {
        super(parent, newWizard);
        _wizard = newWizard;
        _wizard.setWindowTitle(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_TITLE"));
        _wizard.setDefaultPageImageDescriptor(new WizardImageDescriptor());

        open();
    }

    /**
     * This method returns the wizard implementor class
     */
    public static ConnectionWizardImp getWizardImp() {
        return _wizard;
    }

    /**
     * Shows the starting page again, for the next connection.
     */
    public void showStartingPage() {
        IWizardPage page = _wizard.getStartingPage();
        showPage(page);
        // the previous connection's pages are not to be gone back to
        page.setPreviousPage(null);
        updateButtons();
    }
}
