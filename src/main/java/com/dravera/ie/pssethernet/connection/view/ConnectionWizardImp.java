/*
 * Builds the four pages of the connection wizard around the current job and one new Connection,
 * numbered with the next free connection number. Both are handed to every page, and the conclusion
 * page also gets the other three pages. canFinish and performFinish look at the page being shown
 * and pass the decision or the work to the matching page. The configuration page can never finish
 * the wizard.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard implementor of the connection wizard, which adds connections to the
 * current job.
 */
public class ConnectionWizardImp extends Wizard {

    private ConfigureConnectionPage _configPage;
    private ConnectionDetailsPage _detailsPage;
    private PSSParamPage _paramPage;
    private ConclusionPage _conclusionPage;

    /**
     * Adds the pages of the wizard.
     */
    public void addPages() {
        // The job is read once, when the pages are created, so every page adds to the job that was
        // current then.
        Job job = JobController.getCurrentJob();
        Connection connection = new Connection();
        connection.setConnectionNumber(ConnectionController.getNextAvailableConnectionNumber());

        _configPage = new ConfigureConnectionPage("configureConnection", getShell(), job, connection);
        _configPage.setTitle(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE1_TITLE"));
        _configPage.setDescription(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE1_DESC"));
        addPage(_configPage);

        _detailsPage = new ConnectionDetailsPage("connectionDetails", getShell(), job, connection);
        _detailsPage.setTitle(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE2_TITLE"));
        _detailsPage.setDescription(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE2_DESC"));
        addPage(_detailsPage);

        _paramPage = new PSSParamPage("pssParameters", getShell(), job, connection);
        _paramPage.setTitle(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE3_TITLE"));
        _paramPage.setDescription(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE3_DESC"));
        addPage(_paramPage);

        // Added last; JFace steps through pages in the order they are added, so the wizard runs
        // configure, details, parameters, conclusion.
        _conclusionPage = new ConclusionPage("conclusion", getShell(), _configPage, _detailsPage, _paramPage, job, connection);
        _conclusionPage.setTitle(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE4_TITLE"));
        _conclusionPage.setDescription(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_PAGE4_DESC"));
        addPage(_conclusionPage);
    }

    /**
     * The details page finishes when it is the last page (the job does not link
     * parameters), the conclusion page when no more connections are to be added.
     */
    public boolean canFinish() {
        // Any other page, which here means the configuration page, returns false.
        IWizardPage page = getContainer().getCurrentPage();
        if (page == _detailsPage)
            return ConnectionDetailsPage.isThisLastPage();
        if (page == _paramPage)
            return _paramPage.isFinishEnabled();
        if (page == _conclusionPage)
            return _conclusionPage.isFinishEnabled();
        return false;
    }

    /**
     * @return boolean result of finishing the current page.
     */
    public boolean performFinish() {
        // Dispatches like canFinish; every page not matched falls through to the conclusion page,
        // which relies on canFinish having kept Finish disabled on the configuration page.
        IWizardPage page = getContainer().getCurrentPage();
        if (page == _detailsPage)
            return _detailsPage.finish();
        if (page == _paramPage)
            return _paramPage.finish();
        return _conclusionPage.finish();
    }

    /**
     * Returns the wizard dialog showing this wizard.
     */
    public ConnectionWizard getWizardDialog() {
        // The cast holds when this wizard is shown by ConnectionWizard, whose constructor passes
        // it to the dialog.
        return (ConnectionWizard) getContainer();
    }
}
