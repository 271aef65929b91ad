package com.dravera.ie.swt.wizard;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class DemoWizard
		extends WizardDialog {

	private WizardImp wizard;

	private Shell _win;

	// Sets the wizard's window title and opens the dialog immediately.
	public DemoWizard(Shell parent, WizardImp newWizard) {
		super(parent, newWizard);
		wizard = newWizard;
		wizard.setWindowTitle("Acme License Manager");
		// open() blocks by default, so the constructor returns only after the dialog closes.
		open();
	}

}
