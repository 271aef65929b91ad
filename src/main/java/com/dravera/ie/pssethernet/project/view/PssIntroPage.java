/*
 * Collects the project name and comment on a wizard page and copies them, trimmed, into the
 * ProjectInfo once the name is accepted. createControl builds a single-line name field and a
 * wrapping, scrollable multi-line comment field that share a select-all focus listener, and it
 * sets a skip flag. The first getNextPage call after that passes unchecked and clears the flag.
 * Every later call checks the name with ProjectController.isValidProjectName, then either stores
 * both values and moves on or shows an error and stays on this page. Only createControl sets the
 * flag again.
 */
package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.project.ProjectController;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * Description: This class implements the Wizard Pages appearing as the wiazrd
 * is opened either to create New project or to edit an existing project
 * </p>
 */

public class PssIntroPage extends HelpWizardPage {

	/**
	 * One listener shared by the name and comment fields; each field selects all of its text when
	 * it gains focus.
	 */
	private TextFocusListener _textFocusListener;

	private Text _projName;

	private Text _projComment;

	/**
	 * True after createControl until the first getNextPage call; while it is true, the name is not
	 * validated.
	 */
	private boolean _isFirstGetNextPage;

	/**
	 * Project being created or edited; on this page only setProjectDetails writes to it.
	 */
	private ProjectInfo _project;

	/*
	 * This is the constructor which takes in the page name, the Shell Window
	 * reference and the project to edit
	 */
	protected PssIntroPage(String pageName, Shell win, ProjectInfo project) {
		// The widgets are created later in createControl, so the text fields are null until then.
		super(pageName);
		_project = project;
		String helpTag = PilzResourceManager.instance().getResourceString(
				"HELPTAG_PROJECTWIZARD_INTRO", false);
		String helpLocation = PilzResourceManager.instance()
				.getResourceString("HELPLOCATION_PROJECTWIZARD_INTRO", false);
		setHelpLocation(helpLocation);
		setHelpTag(helpTag);
	}

	/**
	 * It creates the layout for the intro wizard page.
	 * 
	 * @param parent
	 *            The parent composite.
	 */
	public void createControl(Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();

		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 50;
		gridLayout.marginWidth = 60;
		gridLayout.verticalSpacing = 12;

		composite.setLayout(gridLayout);
		_textFocusListener = new TextFocusListener();

		// Fill the intro page's contents
		final Label name = new Label(composite, SWT.NONE);
		name.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE1_NAME"));
		PilzText nameText = new PilzText(getShell(), composite, SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_NAME_TEXT",
				"HELPLOCATION_PROJECTWIZARD_NAME_TEXT");
		_projName = (Text) nameText.getControl();
		// Stores the control on itself under a named key; this page never reads that key back.
		_projName.setData("projectName", _projName);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		// Limits only the length; the name's content is checked by isValidProjectName in
		// getNextPage.
		_projName.setTextLimit(IPSSEthernet.MAX_PROJ_NAME_LENGTH);
		_projName.setLayoutData(data);
		_projName.addFocusListener(_textFocusListener);

		final Label comment = new Label(composite, SWT.NONE);
		comment.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE1_COMMENT"));
		// The comment label aligns to the top of its cell, so it sits level with the first line of
		// the multi-line field beside it.
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_BEGINNING);
		comment.setLayoutData(data);
		PilzText commentText = new PilzText(getShell(), composite, SWT.BORDER
				| SWT.WRAP | SWT.V_SCROLL | SWT.MULTI,
				"HELPTAG_PROJECTWIZARD_COMMENT_TEXT",
				"HELPLOCATION_PROJECTWIZARD_COMMENT_TEXT");
		_projComment = (Text) commentText.getControl();
		_projComment.setData("projectComment", _projComment);
		// The comment field takes spare width and height, so it grows with the page while the name
		// row keeps its height.
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		_projComment.setTextLimit(IPSSEthernet.MAX_PROJ_COMMENT_LENGTH);
		_projComment.setLayoutData(data);
		_projComment.addFocusListener(_textFocusListener);

		_isFirstGetNextPage = true;
		setControl(composite);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {

		/*
		 * The first call to getNextPage skips the validation; later calls
		 * validate the Project Name text field.
		 */
		if (!_isFirstGetNextPage) {

			// The validator gets the untrimmed text, but setProjectDetails stores the trimmed
			// name.
			if (ProjectController.isValidProjectName(_projName.getText()))
			{

				setProjectDetails();
				return super.getNextPage();

			} else {

				// On rejection the page returns itself and refocuses the name field with its text
				// selected, so the wizard stays on this page.
				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_PROJECT_NAME"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();

				_projName.setFocus();
				_projName.selectAll();

				return this;
			}

		}
		// Clearing the flag means every later call validates the name before moving on.
		_isFirstGetNextPage = false;
		return super.getNextPage();
	}

	/**
	 * Trims both values before storing them; a blank comment is stored as an empty string.
	 */
	private void setProjectDetails() {

		_project.setName(_projName.getText().trim());
		_project.setComment(_projComment.getText().trim());

	}

	/**
	 * Selects the whole content when a field gains focus, so typing replaces the old text; losing
	 * focus does nothing.
	 */
	private class TextFocusListener implements FocusListener {
		public void focusGained(FocusEvent evt) {
			Text txt = (Text) evt.getSource();
			txt.selectAll();
		}

		public void focusLost(FocusEvent arg0) {
		}
	}
}
