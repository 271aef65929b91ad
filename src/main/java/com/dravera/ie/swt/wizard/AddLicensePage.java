/*
 * Builds a wizard page on a five-column grid. The first row holds a serial-number label and four
 * bordered text boxes of five characters each, and two rows for company name and project/location
 * follow.
 */
package com.dravera.ie.swt.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

//Wizard page for entering the license serial number and company details.
public class AddLicensePage
		extends WizardPage {

	private DemoWizard wizardDialog;

	protected AddLicensePage(String pageName, Shell win) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();
		// Five columns fit the label plus four serial boxes on one row; the later rows reach the
		// same width by spanning their text box over four columns.
		gridLayout.numColumns = 5;
		gridLayout.marginHeight = 40;
		gridLayout.marginWidth = 20;
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);
		composite.setToolTipText("This is the main composite");

		Label serial = new Label(composite, SWT.NONE);
		// The ampersand makes the next letter the keyboard mnemonic, and a label's mnemonic moves
		// focus to the control that follows it.
		serial.setText("&Serial number:");

		Text ser1 = new Text(composite, SWT.BORDER);
		Text ser2 = new Text(composite, SWT.BORDER);
		Text ser3 = new Text(composite, SWT.BORDER);
		Text ser4 = new Text(composite, SWT.BORDER);
		// Each serial part accepts at most five characters, so a full number is four groups of
		// five.
		ser1.setTextLimit(5);
		ser1.setFocus();
		ser2.setTextLimit(5);
		ser3.setTextLimit(5);
		ser4.setTextLimit(5);

		Label name = new Label(composite, SWT.NONE);
		name.setText("&Company name:");

		Text coName = new Text(composite, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 4;
		coName.setLayoutData(data);

		Label company = new Label(composite, SWT.NONE);
		company.setText("Company project/&location:");

		Text companyProj = new Text(composite, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 4;
		companyProj.setLayoutData(data);

		// Hands the composite to the wizard as this page's control.
		setControl(composite);
	}

}
