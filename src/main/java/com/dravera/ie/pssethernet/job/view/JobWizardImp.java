package com.dravera.ie.pssethernet.job.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.model.project.Job;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard implementor of the job wizard: the job details and the job settings page.
 */
public class JobWizardImp extends Wizard {

    private JobDetailsPage _jobDetailsPage;
    private JobSettingsPage _jobSettingsPage;

    /**
     * Adds the pages of the wizard.
     */
    public void addPages() {
        Job job = new Job();

        _jobDetailsPage = new JobDetailsPage("jobDetails", getShell(), job);
        _jobDetailsPage.setTitle(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE1_TITLE"));
        _jobDetailsPage.setDescription(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE1_DESC"));
        addPage(_jobDetailsPage);

        _jobSettingsPage = new JobSettingsPage("jobSettings", getShell(), job);
        _jobSettingsPage.setTitle(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE2_TITLE"));
        _jobSettingsPage.setDescription(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE2_DESC"));
        addPage(_jobSettingsPage);
    }

    /**
     * Only the job settings page can finish.
     */
    public boolean canFinish() {
        return getContainer().getCurrentPage() == _jobSettingsPage;
    }

    /**
     * @return boolean result of finishing the job settings page.
     */
    public boolean performFinish() {
        return _jobSettingsPage.finish();
    }

    /**
     * Returns the JobSettingsPage.
     */
    public IWizardPage getJobSettingsPage() {
        return _jobSettingsPage;
    }
}
