/*
 * Builds the first wizard page: two radio buttons, stacked vertically, for viewing the current
 * license or adding a new one.
 */
package com.dravera.ie.swt.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

//Wizard page letting the user choose between viewing and adding a license.
public class IntroPage
		extends WizardPage {

	private DemoWizard wizardDialog;

	protected IntroPage(String pageName, Shell win) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		RowLayout rowlayout = new RowLayout();
		// Vertical type stacks the buttons in a column instead of a row.
		rowlayout.type = SWT.VERTICAL;
		rowlayout.marginLeft = 90;
		rowlayout.marginRight = 30;
		rowlayout.marginTop = 60;
		rowlayout.spacing = 20;

		composite.setLayout(rowlayout);
		Button one = new Button(composite, SWT.RADIO);
		one.setText("&View current license details");
		// The first option starts selected, so one choice is always made even if the user just
		// presses Next.
		one.setSelection(true);
		Button two = new Button(composite, SWT.RADIO);
		two.setText("&Add a new license");

		setControl(composite);
	}
}
