/*
 * Builds a read-only wizard page that lists fixed license details as labels stacked down a single
 * grid column.
 */
package com.dravera.ie.swt.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

//Wizard page showing a summary of the current license.
public class ViewDetailsPage
		extends WizardPage {

	private DemoWizard wizardDialog;

	protected ViewDetailsPage(String pageName, Shell win) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		// No column count is set, so GridLayout uses one column and each label takes its own row.
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();
		gridLayout.marginHeight = 40;
		gridLayout.marginWidth = 20;
		gridLayout.verticalSpacing = 6;
		composite.setLayout(gridLayout);
		composite.setToolTipText("This is the main composite");

		Label key = new Label(composite, SWT.NONE);
		key.setText("License key: BADMWESFCDS545454");

		Label name = new Label(composite, SWT.NONE);
		// A doubled ampersand shows one literal ampersand instead of marking a mnemonic.
		name.setText("Company name: Acme GmBH && Co. ");

		Label project = new Label(composite, SWT.NONE);
		project.setText("Company project/location: Acme Demo");
		// The height hint gives only the project label a 24-pixel row, so the labels after it
		// start a little lower than the default 6-pixel spacing alone would put them.
		data.heightHint = 24;
		project.setLayoutData(data);

		Label toolName = new Label(composite, SWT.NONE);
		toolName.setText("Tool name: Acme Application Demo");

		Label model = new Label(composite, SWT.NONE);
		model.setText("License model: Single user license");

		Label type = new Label(composite, SWT.NONE);
		type.setText("License type: Basic license");

		Label mode = new Label(composite, SWT.NONE);
		mode.setText("License mode: Demo mode");

		setControl(composite);
	}

}
