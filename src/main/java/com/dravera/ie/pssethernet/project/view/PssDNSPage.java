/*
 * Collects up to five DNS server addresses on a wizard page and writes them into the shared
 * ProjectInfo when the user moves forward. createControl builds five label and text rows that
 * share one focus listener, and it sets a flag that lets the first getNextPage call pass without
 * checks. Later getNextPage calls reject a page where every field is empty, repeated addresses,
 * and any non-empty field that CommonGUIController.isValidIP refuses. Each rejection shows an
 * error box and returns this page with the offending field focused. Each getPreviousPage call sets
 * the skip flag again.
 */
package com.dravera.ie.pssethernet.project.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.project.ProjectController;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import java.util.Vector;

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
 * Description: This class implements the Wizard Page for DNS IP Address.
 * </p>
 */

public class PssDNSPage extends HelpWizardPage {

	/**
	 * True from createControl or any getPreviousPage call until the next getNextPage call; while
	 * it is true, getNextPage returns the next page without validation and then clears it.
	 */
	private boolean _isFirstGetNextPage;

	/**
	 * Project model given to the constructor; on this page only setProjectDetails writes to it,
	 * and only after every check in getNextPage has passed.
	 */
	private ProjectInfo _projectInfo;

	/**
	 * One listener instance shared by all five DNS fields, created in createControl before the
	 * fields are built.
	 */
	private TextFocusListener _textFocusListener;

	/**
	 * The five Text controls come from PilzText wrappers; fields 1 to 5 are read in order and
	 * stored at indices 0 to 4.
	 */
	private Text _dns1;

	private Text _dns2;

	private Text _dns3;

	private Text _dns4;

	private Text _dns5;

	/**
	 * Only stores the model and sets the help tag and location from resource keys; the widgets are
	 * built later in createControl, so the Text fields stay null until then.
	 */
	protected PssDNSPage(String pageName, Shell win, ProjectInfo projectInfo) {
		super(pageName);
		_projectInfo = projectInfo;
		String helpTag = PilzResourceManager.instance().getResourceString(
				"HELPTAG_PROJECTWIZARD_DNS", false);
		String helpLocation = PilzResourceManager.instance()
				.getResourceString("HELPLOCATION_PROJECTWIZARD_DNS", false);
		setHelpLocation(helpLocation);
		setHelpTag(helpTag);
	}

	/**
	 * This method creates the GridLayout and add the Controls
	 * 
	 * @param parent
	 *            The Parent Composite
	 */
	public void createControl(Composite parent) {
		// Each of the five rows puts a label in column one and a text field in column two, so the
		// two-column grid yields one row per server.
		final Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		GridData data = new GridData();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 50;
		gridLayout.marginWidth = 100;
		gridLayout.verticalSpacing = 12;

		composite.setLayout(gridLayout);
		_textFocusListener = new TextFocusListener();

		final Label d1 = new Label(composite, SWT.NONE);
		d1.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE4_DNS1"));
		PilzText dns1Text = new PilzText(getShell(), composite, SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_DNS1_TEXT",
				"HELPLOCATION_PROJECTWIZARD_DNS1_TEXT");
		_dns1 = (Text) dns1Text.getControl();
		// Each field gets a fresh GridData because SWT layout data objects must not be shared
		// between controls; filling and grabbing spare width lets the field stretch with the page.
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_dns1.setLayoutData(data);
		// Limits typing to IPSSEthernet.MAX_IP_LENGTH characters; the address format is not
		// checked until getNextPage.
		_dns1.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
		_dns1.addFocusListener(_textFocusListener);

		final Label d2 = new Label(composite, SWT.NONE);
		d2.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE4_DNS2"));
		PilzText dns2Text = new PilzText(getShell(), composite, SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_DNS2_TEXT",
				"HELPLOCATION_PROJECTWIZARD_DNS2_TEXT");
		_dns2 = (Text) dns2Text.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_dns2.setLayoutData(data);
		_dns2.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
		_dns2.addFocusListener(_textFocusListener);

		final Label d3 = new Label(composite, SWT.NONE);
		d3.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE4_DNS3"));
		PilzText dns3Text = new PilzText(getShell(), composite, SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_DNS3_TEXT",
				"HELPLOCATION_PROJECTWIZARD_DNS3_TEXT");
		_dns3 = (Text) dns3Text.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_dns3.setLayoutData(data);
		_dns3.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
		_dns3.addFocusListener(_textFocusListener);

		final Label d4 = new Label(composite, SWT.NONE);
		d4.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE4_DNS4"));
		PilzText dns4Text = new PilzText(getShell(), composite, SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_DNS4_TEXT",
				"HELPLOCATION_PROJECTWIZARD_DNS4_TEXT");
		_dns4 = (Text) dns4Text.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_dns4.setLayoutData(data);
		_dns4.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
		_dns4.addFocusListener(_textFocusListener);

		final Label d5 = new Label(composite, SWT.NONE);
		d5.setText(PilzResourceManager.instance().getResourceString(
				"PROJECT_WIZARD_PAGE4_DNS5"));
		PilzText dns5Text = new PilzText(getShell(), composite, SWT.BORDER,
				"HELPTAG_PROJECTWIZARD_DNS5_TEXT",
				"HELPLOCATION_PROJECTWIZARD_DNS5_TEXT");
		_dns5 = (Text) dns5Text.getControl();
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_CENTER);
		data.grabExcessHorizontalSpace = true;
		_dns5.setLayoutData(data);
		_dns5.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);
		_dns5.addFocusListener(_textFocusListener);

		// Sets the skip flag each time the page is built, so the first getNextPage afterwards
		// returns the next page unchecked.
		_isFirstGetNextPage = true;
		setControl(composite);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {

		// Holds the five entries after trimming and ProjectController.removeLeadingZeros, in field
		// order; the empty and duplicate checks compare these values, while the format checks
		// below read the field text again.
		Vector dns = new Vector(5);

		String dns1 = _dns1.getText().trim();
		String dns2 = _dns2.getText().trim();
		String dns3 = _dns3.getText().trim();
		String dns4 = _dns4.getText().trim();
		String dns5 = _dns5.getText().trim();

		dns.add(ProjectController.removeLeadingZeros(dns1));
		dns.add(ProjectController.removeLeadingZeros(dns2));
		dns.add(ProjectController.removeLeadingZeros(dns3));
		dns.add(ProjectController.removeLeadingZeros(dns4));
		dns.add(ProjectController.removeLeadingZeros(dns5));

		/*
		 * The first call to getNextPage after the page is shown skips the
		 * validation; later calls validate the DNS IP Addresses.
		 */
		if (!_isFirstGetNextPage) {

			// Rejects the page only when all five processed entries are empty, then puts focus
			// back on the first field.
			if (dns.elementAt(0).equals("") && dns.elementAt(1).equals("")
					&& dns.elementAt(2).equals("")
					&& dns.elementAt(3).equals("")
					&& dns.elementAt(4).equals("")) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_DNS_EMPTY"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();
				_dns1.setFocus();

				return this;

			}

			for (int i = 0; i < dns.size(); i++) {
				for (int j = 0; j < dns.size(); j++) {
					if (dns.elementAt(i).toString().equals(
							dns.elementAt(j).toString())
							&& (i != j)
							&& (!dns.elementAt(j).toString().equals(""))) {

						MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
						msgDialog
								.setMessage(PilzResourceManager
										.instance()
										.getResourceString(
												"MESSAGE_DNS_ADDRESS_DUPLICATE"));
						msgDialog.setText(PilzResourceManager.instance()
								.getResourceString("PROJECT_WIZARD_TITLE"));
						msgDialog.open();

						// Focuses the later field of the matching pair and selects its text, so
						// the user can overwrite it at once.
						if (j == 1) {
							_dns2.setFocus();
							_dns2.selectAll();
						}
						if (j == 2) {
							_dns3.setFocus();
							_dns3.selectAll();
						}
						if (j == 3) {
							_dns4.setFocus();
							_dns4.selectAll();
						}
						if (j == 4) {
							_dns5.setFocus();
							_dns5.selectAll();
						}

						return this;
					}
				}
			}

			// The format checks run field by field in order and stop at the first non-empty entry
			// that isValidIP rejects; blank entries pass here. isValidIP receives the untrimmed
			// text, while the blank test trims it.
			if (!(CommonGUIController.isValidIP(_dns1.getText()))
					&& !(_dns1.getText().trim().equals(""))) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_DNS_ADDRESS"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();

				_dns1.setFocus();
				_dns1.selectAll();

				return this;
			}

			if (!(CommonGUIController.isValidIP(_dns2.getText()))
					&& !(_dns2.getText().trim().equals(""))) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_DNS_ADDRESS"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();

				_dns2.setFocus();
				_dns2.selectAll();

				return this;
			}

			if (!(CommonGUIController.isValidIP(_dns3.getText()))
					&& !(_dns3.getText().trim().equals(""))) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_DNS_ADDRESS"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();

				_dns3.setFocus();
				_dns3.selectAll();

				return this;
			}

			if (!(CommonGUIController.isValidIP(_dns4.getText()))
					&& !(_dns4.getText().trim().equals(""))) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_DNS_ADDRESS"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();

				_dns4.setFocus();
				_dns4.selectAll();

				return this;
			}

			if (!(CommonGUIController.isValidIP(_dns5.getText()))
					&& !(_dns5.getText().trim().equals(""))) {

				MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("MESSAGE_DNS_ADDRESS"));
				msgDialog.setText(PilzResourceManager.instance()
						.getResourceString("PROJECT_WIZARD_TITLE"));
				msgDialog.open();

				_dns5.setFocus();
				_dns5.selectAll();

				return this;
			}

			if ((CommonGUIController.isValidIP(_dns1.getText().trim()))
					|| ((_dns1.getText().trim().equals(""))
							&& ((CommonGUIController.isValidIP(_dns2.getText().trim()))
									|| (_dns2.getText().trim().equals("")))
							&& ((CommonGUIController.isValidIP(_dns3.getText().trim()))
									|| (_dns3.getText().trim().equals("")))
							&& ((CommonGUIController.isValidIP(_dns4.getText().trim()))
									|| (_dns4.getText().trim().equals("")))
							&& ((CommonGUIController.isValidIP(_dns5.getText().trim()))
									|| (_dns5.getText().trim().equals(""))))) {

				// Stores the addresses before asking the base class for the next page, so the
				// model is updated before the wizard leaves this page.
				setProjectDetails();
				return super.getNextPage();
			}
		}
		// Clearing the flag after the first unchecked call makes every later call run the checks
		// above.
		_isFirstGetNextPage = false;
		return super.getNextPage();
	}

	/**
	 * Sets the skip flag again, so the next getNextPage call on this page passes without
	 * validation.
	 */
	public IWizardPage getPreviousPage() {
		_isFirstGetNextPage = true;
		return super.getPreviousPage();
	}

	/**
	 * Clears the model's DNS list and then adds the raw text of all five fields, blanks included,
	 * at indices 0 to 4 in field order.
	 */
	private void setProjectDetails() {

		_projectInfo.removeAllDNSServer();

		_projectInfo.addDNSServer(0, _dns1.getText());
		_projectInfo.addDNSServer(1, _dns2.getText());
		_projectInfo.addDNSServer(2, _dns3.getText());
		_projectInfo.addDNSServer(3, _dns4.getText());
		_projectInfo.addDNSServer(4, _dns5.getText());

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
