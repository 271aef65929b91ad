/*
 * Builds a five-page project wizard (intro, user details, routers, DNS, conclusion) whose pages
 * all receive one ProjectInfo created in addPages, so what one page records is what the later
 * pages read. The router page asks this wizard for its DNS or conclusion page through the getters
 * at the end, which lets it skip the DNS page when DNS is not selected. Finish is enabled only
 * while the conclusion page is showing, and the finish itself is handed to that page. Cancelling
 * first asks the user to confirm and records the answer for isCancelled.
 */
package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;

public class WizardImp extends Wizard { 
	
	private Pss1Page _pss1Page;
	private Pss2Page _pss2Page;
	private PssIntroPage _pssIntroPage;
	private PssRouterPage _pssRouterPage;
	private PssDNSPage _pssDNSPage;
	private boolean _isCancel;
	/**
	 * Model shared by every page; stays null until addPages runs.
	 */
	ProjectInfo _projectInfo;
	
    // Title of the wizard
    private String _title;
 
	/**
	 * Adds the pages of the wizard.
	 */
	public void addPages() {
		
		super.addPages();

		// Created once here and passed to every page below, so all pages read and write the same
		// ProjectInfo.
		_projectInfo = new ProjectInfo();
		
		_pssIntroPage = new PssIntroPage("intro", getShell(),_projectInfo);
		_pssIntroPage.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE1_TITLE"));
		_pssIntroPage.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE1_DESC"));
		// Pages are added in this order, which is the order the base Wizard follows for Next
		// unless a page overrides getNextPage, as the router page does.
		this.addPage(_pssIntroPage);				
	
		_pss1Page = new Pss1Page("enterUserDetails", getShell(),_projectInfo);
		_pss1Page.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_TITLE"));
		_pss1Page.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE2_DESC"));
		this.addPage(_pss1Page);		
		
		_pssRouterPage = new PssRouterPage("routers", getShell(),_projectInfo);
		_pssRouterPage.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE3_TITLE"));
		_pssRouterPage.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE3_DESC"));
		this.addPage(_pssRouterPage);
		
		_pssDNSPage = new PssDNSPage("dns", getShell(),_projectInfo);
		_pssDNSPage.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE4_TITLE"));
		_pssDNSPage.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE4_DESC"));
		this.addPage(_pssDNSPage);
		
		_pss2Page = new Pss2Page("conclusion", getShell(),_projectInfo);
		_pss2Page.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE5_TITLE"));
		_pss2Page.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE5_DESC"));
		this.addPage(_pss2Page);

	}

	
	/**
	 * Adds a new router page to the wizard.
	 */
	public void addRouterPage(){
		// Replaces the field, so getRouterPage then returns this new page; it passes the
		// ProjectInfo from addPages, so the new page shares that model only if addPages has
		// already run.
		_pssRouterPage = new PssRouterPage("routers", getShell(),_projectInfo);
		_pssRouterPage.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE3_TITLE"));
		_pssRouterPage.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE3_DESC"));
		this.addPage(_pssRouterPage);
	}
	
	/**
	 * Adds a new DNS page to the wizard.
	 */
	public void addDNSPage(){
		_pssDNSPage = new PssDNSPage("dns", getShell(),_projectInfo);
		_pssDNSPage.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE4_TITLE"));
		_pssDNSPage.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE4_DESC"));
		this.addPage(_pssDNSPage);
	}
	
	/**
	 * Adds a new conclusion page to the wizard.
	 */
	public void addConclusionPage(){
		_pss2Page = new Pss2Page("conclusion", getShell(),_projectInfo);
		_pss2Page.setTitle(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE5_TITLE"));
		_pss2Page.setDescription(PilzResourceManager.instance().getResourceString("PROJECT_WIZARD_PAGE5_DESC"));
		this.addPage(_pss2Page);
	}
	
	/**
	 *  Only Pss2Page can finish.
	 */
	public boolean canFinish() {
		// Compares identity with the current _pss2Page field, so after addConclusionPage only the
		// newest conclusion page enables Finish.
		if (this.getContainer().getCurrentPage() == _pss2Page) {
			return true;
		} 
		return false;
	}

	
	/**
	 * Create the controls for this wizard.
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
	}
	
	/**
	 * Returns true to specify that the wizard should use
	 * the previous | next buttons.
	 *
	 */
	public boolean needsPreviousAndNextButtons() {
		return true;
	}
	
	public boolean performCancel() {
		MessageBox msgDialog = new MessageBox(this.getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
		msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
		"MESSAGE_PROJECT_WIZARD_CANCEL"));
		msgDialog.setText(PilzResourceManager.instance().getResourceString(
									"PROJECT_WIZARD_TITLE"));
		int result = msgDialog.open();
 		
		// No keeps the wizard open by returning false; any other result confirms the cancel and
		// lets the wizard close.
		if(result == SWT.NO){
			_isCancel = false;
			return false;
		}
		_isCancel = true;
		return true;
	}
	
	/**
	 * Declares that help can be shown for the wizard.
	 * @return boolean
	 */
	public boolean isHelpAvailable() {
		return true;
	}

	/**
	 * Cancel State for the wizard
	 * @return boolean
	 */
	public boolean isCancelled() {
		// False until performCancel runs; afterwards it holds the user's latest answer there.
		return _isCancel;
	}

	/**
	 * @return boolean result of finishing the conclusion page.
	 */
	public boolean performFinish() {
		// The result is whatever the conclusion page's finish reports; canFinish already limits
		// this to when that page is shown.
		return _pss2Page.finish();
	}
	

	
	/**
	 * Disposes this wizard.
	 */
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * Returns the RouterPage.
	 */
	public IWizardPage getRouterPage(){
		// Lets a page jump out of list order; returns whichever router page was created most
		// recently, by addPages or addRouterPage.
		return _pssRouterPage;	
	}

	/**
	 * Returns the DNSPage.
	 */
	public IWizardPage getDNSPage(){
		return _pssDNSPage;	
	}

	/**
	 * Returns the ConclusionPage.
	 */
	public IWizardPage getConclusionPage(){
		return _pss2Page;	
	}

}
