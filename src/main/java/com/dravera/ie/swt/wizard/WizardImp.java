/*
 * Defines the wizard flow: five pages added in order, intro, license details, license key, user
 * details and agreement, which Next and Back walk in that sequence. Finish is enabled only on the
 * agreement page, and finishing or cancelling always returns true, so the dialog closes without
 * reading any entered values.
 */
package com.dravera.ie.swt.wizard;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

public class WizardImp
		extends Wizard {

	private IntroPage intro;
	private ViewDetailsPage details;
	private AddLicensePage addLicense;
	private EnterUserDetailsPage userDetails;
	private ConclusionPage conc;
	private String _title;

	@Override
	public void addPages() {
		super.addPages();
		intro = new IntroPage("intro", getShell());
		intro.setTitle(" License Options");
		intro.setDescription("What do you want to do?");
		addPage(intro);

		details = new ViewDetailsPage("viewDetails", getShell());
		details.setTitle(" License Details");
		details.setDescription("Summary of license information");
		addPage(details);

		addLicense = new AddLicensePage("addLicense", getShell());
		addLicense.setTitle(" License Key");
		addLicense.setDescription("Enter your license key details");
		addPage(addLicense);

		userDetails = new EnterUserDetailsPage("enterUserDetails", getShell());
		userDetails.setTitle(" User Details");
		userDetails.setDescription("Please enter a user name and address");
		addPage(userDetails);

		conc = new ConclusionPage("conclusion", getShell());
		conc.setTitle(" License Agreement");
		conc.setDescription(
				"To use this application you must accept the license agreement");
		addPage(conc);

	}

	// Finishing is only allowed on the license agreement page.
	@Override
	public boolean canFinish() {
		// The test is an identity check against the stored agreement page; the container calls
		// canFinish again when the page changes, which updates the Finish button.
		if (getContainer().getCurrentPage() == conc) {
			return true;
		} else
			return false;
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		System.out.println(
				"<WizardImp.java> : <> : In the createPageControls ");
		// The superclass creates the controls of every added page at this point, not when each
		// page is first shown.
		super.createPageControls(pageContainer);
	}

	@Override
	public boolean needsPreviousAndNextButtons() {
		return true;
	}

	@Override
	public boolean performCancel() {
		return true;
	}

	@Override
	public boolean isHelpAvailable() {
		// Returning false keeps the help button off the dialog.
		return false;
	}

	@Override
	public boolean performFinish() {
		// Returning true lets the dialog close; no field on any page is read here.
		return true;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
