/*
 * Builds the wizard page that shows the agreement text across a two-column grid, with agree and
 * disagree radio buttons side by side beneath it.
 */
package com.dravera.ie.swt.wizard;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

//Wizard page showing the license agreement with agree/disagree choices.
public class ConclusionPage
		extends WizardPage {

	private DemoWizard wizardDialog;

	protected ConclusionPage(String pageName, Shell win) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 20;
		gridLayout.marginWidth = 20;
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);

		Text agreement = new Text(composite,
				SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		agreement.setText("Demo Sample license agreement");
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		// The row takes spare height, but with only horizontal fill the text box keeps its
		// preferred height within it.
		data.grabExcessVerticalSpace = true;
		data.horizontalSpan = 2;
		agreement.setLayoutData(data);

		// Both radios share one parent, so selecting one clears the other.
		Button agree = new Button(composite, SWT.RADIO);
		agree.setText("I &agree");
		data = new GridData(GridData.FILL_HORIZONTAL);
		// Right-aligning agree in the left column and left-aligning disagree in the right column
		// puts the pair next to each other at the middle.
		data.horizontalAlignment = GridData.END;
		agree.setLayoutData(data);

		Button disagree = new Button(composite, SWT.RADIO);
		disagree.setText("I &disagree");
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.BEGINNING;
		disagree.setLayoutData(data);

		setControl(composite);
	}

}
