/*
 * Builds a two-column wizard page with a label in the first column and a bordered text box in the
 * second, for a user name and three address lines.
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

//Wizard page for entering the user name and address.
public class EnterUserDetailsPage
		extends WizardPage {

	private DemoWizard wizardDialog;

	protected EnterUserDetailsPage(String pageName, Shell win) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();
		// Two columns pair each label with its text box, so the widgets must be created in
		// label-then-text order to land on the same row.
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 40;
		gridLayout.marginWidth = 20;
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);

		Label userName = new Label(composite, SWT.NONE);
		userName.setText("&Username:");

		Text user = new Text(composite, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		// The text column takes the spare width, so the boxes widen with the dialog while labels
		// keep their natural size.
		data.grabExcessHorizontalSpace = true;
		user.setLayoutData(data);

		Label addr1 = new Label(composite, SWT.NONE);
		addr1.setText("&Address (line1):");

		Text address1 = new Text(composite, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		address1.setLayoutData(data);

		Label addr2 = new Label(composite, SWT.NONE);
		// The mnemonic letters differ across the address labels (A, d, r) so each Alt combination
		// reaches a different field.
		addr2.setText("A&ddress (line2):");

		Text address2 = new Text(composite, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		address2.setLayoutData(data);

		Label addr3 = new Label(composite, SWT.NONE);
		addr3.setText("Add&ress (line3):");

		Text address3 = new Text(composite, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		address3.setLayoutData(data);

		setControl(composite);
	}

}
