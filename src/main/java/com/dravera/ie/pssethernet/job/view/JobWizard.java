package com.dravera.ie.pssethernet.job.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.gui.wizards.WizardImageDescriptor;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Job wizard dialog, using the job wizard implementor class.
 */
public class JobWizard extends WizardDialog {

    /** The Wizard Implementor */
    private static JobWizardImp _wizard;

    /**
     * constructor: creates and opens the job wizard
     */
    public JobWizard(Shell parent, JobWizardImp newWizard) {
        super(parent, newWizard);
        _wizard = newWizard;
        _wizard.setWindowTitle(PilzResourceManager.instance().getResourceString("JOB_WIZARD_TITLE"));
        _wizard.setDefaultPageImageDescriptor(new WizardImageDescriptor());

        open();
    }

    /**
     * This method returns the wizard implementor class
     */
    public static JobWizardImp getWizardImp() {
        return _wizard;
    }
}
