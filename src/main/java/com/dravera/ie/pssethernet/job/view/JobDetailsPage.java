/*
 * Builds the first job-wizard page, where the user enters a job's name, number, initiation type,
 * parameter linkage and comment. The number starts as the next free job number, and the name
 * starts as a resource prefix plus that number. From its second call on, getNextPage checks the
 * name and number through JobController. If both are valid, it copies the fields into the shared
 * Job, updates the default-settings flag and resets the settings page's defaults before moving on.
 * If not, it shows an error and stays on this page. Choosing a passive initiation type forces the
 * linkage to dynamic and disables that combo. Both this and isTypeActive write JobController's
 * static default flag.
 */
package com.dravera.ie.pssethernet.job.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class JobDetailsPage extends HelpWizardPage {

    private Text _number;
    private Text _name;
    /**
     * Job supplied by the caller; setJobDetails writes the field values into this same object and
     * returns it.
     */
    private Job _job;
    private Text _comment;
    private Combo _initType;
    private Combo _paramLink;

    /**
     * True while the name or number field has focus; TextFocusListener keeps it current, and the
     * comment field never changes it.
     */
    private boolean _textComponentHasFocus;
    /**
     * When true, the next getNextPage call moves on without validating or showing dialogs, then
     * clears the flag.
     */
    private boolean _isFirstGetNextPage;
    private TextFocusListener _textFocusListener;

    protected JobDetailsPage(String pageName, Shell win, Job job) {
        super(pageName);
        
        _job = job;
        _textFocusListener= new TextFocusListener();
        
        String helpTag = PilzResourceManager.instance().getResourceString("HELPTAG_JOBWIZARD_PAGE1",false);
        String helpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_JOBWIZARD_PAGE1",false);
        setHelpLocation(helpLocation);
        setHelpTag(helpTag);
    }

    /*
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        GridData data = new GridData();
        gridLayout.numColumns = 2;
        gridLayout.marginHeight = 30;
        gridLayout.marginWidth = 60;
        gridLayout.verticalSpacing = 12;

        composite.setLayout(gridLayout);

        // Reset here because the page's controls are rebuilt from scratch and none has focus yet.
        _textComponentHasFocus = false;

        // JOB WIZARD NAME

        // creating Job name text
        Label jobName = new Label(composite, SWT.NONE);
        jobName.setText(PilzResourceManager.instance().getResourceString(
                "JOB_WIZARD_PAGE1_NAME"));
        jobName.setFocus();
        
        PilzText nameText = new PilzText(getShell(), composite, SWT.BORDER, "HELPTAG_JOBWIZARD_NAME_TEXT", "HELPLOCATION_JOBWIZARD_NAME_TEXT");
        _name = (Text)nameText.getControl();
        
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        // Input longer than IPSSEthernet.MAX_JOB_NAME_LENGTH characters is refused by the widget
        // itself.
        _name.setTextLimit(IPSSEthernet.MAX_JOB_NAME_LENGTH);
        _name.setLayoutData(data);
        //FocusListener to determine whether the text field has focus or not
        _name.addFocusListener(_textFocusListener);
        
        // JOB WIZARD NUMBER

        // Creating Job number text
        Label jobNumber = new Label(composite, SWT.NONE);
        jobNumber.setText(PilzResourceManager.instance().getResourceString(
                "JOB_WIZARD_PAGE1_NUMBER"));
        
        PilzText numberCombo = new PilzText(getShell(), composite, SWT.BORDER, "HELPTAG_JOBWIZARD_NUMBER_COMBO", "HELPLOCATION_JOBWIZARD_NUMBER_COMBO");
        _number = (Text)numberCombo.getControl();
        
        
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _number.setLayoutData(data);
        //Get next job number
        int nextNumber = JobController.getNextAvailableJobNumber();
        // getNextAvailableJobNumber starts at the local job count plus one and skips taken
        // numbers, wrapping to 1 past the maximum. For example, with three local jobs using 1, 2
        // and 4, it tries 4, then returns 5.
        String theNumber = Integer.toString(nextNumber);
        _number.setText(theNumber);
        //tracks which text field has focus by implementing FocusListener!
        _number.addFocusListener(_textFocusListener);
        
        // The default name is built once from the initial number and does not follow later edits
        // of the number field.
        _name.setText((PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE1_JOB")) + theNumber);

        // JOB WIZARD TYPE

        // Creating job initiation combo
        Label initiation = new Label(composite, SWT.NONE);
        initiation.setText(PilzResourceManager.instance().getResourceString(
                "JOB_WIZARD_PAGE1_TYPE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        //setting Focus for rest of controls!
        initiation.setFocus();
        initiation.setLayoutData(data);
        PilzCombo initCombo = new PilzCombo(getShell(), composite, SWT.BORDER | SWT.READ_ONLY, "HELPTAG_JOBWIZARD_INIT_COMBO", "HELPLOCATION_JOBWIZARD_INIT_COMBO");
        _initType = (Combo)initCombo.getControl();
        _initType.add(PilzResourceManager.instance()
                .getResourceString("JOB_PROPERTIES_INITIATION_ACTIVE"));
        _initType.add(PilzResourceManager.instance()
                .getResourceString("JOB_PROPERTIES_INITIATION_PASSIVE"));
        // The default is active with static linkage, so the linkage combo starts enabled. The flag
        // set a few lines below matches this pair.
        _initType.setText(PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_INITIATION_ACTIVE"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _initType.setLayoutData(data);
        // The listener is added after the default text is set, so choosing the initial value does
        // not run it.
        _initType.addModifyListener(new TextModifyListener());
        JobController.setDefaultSettings(true);

        Label param = new Label(composite, SWT.NONE);
        param.setText(PilzResourceManager.instance().getResourceString(
                "JOB_WIZARD_PAGE1_LINKAGE"));
        
        PilzCombo paramCombo = new PilzCombo(getShell(), composite, SWT.BORDER | SWT.READ_ONLY, "HELPTAG_JOBWIZARD_PARAM_COMBO", "HELPLOCATION_JOBWIZARD_PARAM_COMBO");
        _paramLink = (Combo)paramCombo.getControl();
        _paramLink.add(PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_LINKAGE_STATIC"));
        _paramLink.add(PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_LINKAGE_DYNAMIC"));
        // Static is the default here; a passive initiation type later overrides it with dynamic.
        _paramLink.setText(PilzResourceManager.instance().getResourceString(
                "JOB_PROPERTIES_LINKAGE_STATIC"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        _paramLink.setLayoutData(data);

        // JOB COMMENTS

        //text to guide the user to fill the text box!!
        Label jobComment = new Label(composite, SWT.NONE);
        jobComment.setText(PilzResourceManager.instance().getResourceString(
                "JOB_WIZARD_PAGE1_COMMENT"));
        
        PilzText commentText = new PilzText(getShell(), composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL, "HELPTAG_JOBWIZARD_COMMENT_TEXT", "HELPLOCATION_JOBWIZARD_COMMENT_TEXT");
        _comment = (Text)commentText.getControl();
        //tracks which text field has focus by implementing FocusListener.
        _comment.addFocusListener(_textFocusListener);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        data.grabExcessHorizontalSpace = true;
        data.horizontalSpan = 1;
        // The comment box spans six grid rows of the two-column layout, with a preferred width of
        // 180 pixels.
        data.verticalSpan = 6;
        data.widthHint = 180;
        // Comment input is capped at IPSSEthernet.MAX_COMMENT_LENGTH characters.
        _comment.setTextLimit(IPSSEthernet.MAX_COMMENT_LENGTH);
        _comment.setLayoutData(data);

        // Armed only after all controls exist, so the first getNextPage call after creation skips
        // validation.
        _isFirstGetNextPage = true;
        setControl(composite);
    }

    /*
     * @see WizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {

        if (!_isFirstGetNextPage) {
            boolean isValidName = JobController.isValidJobName( _name
                    .getText());
            // The number is rejected when it is empty, not numeric, below 1, above 32 or already
            // used by a job in the model.
            boolean isValidNumber = JobController.isValidJobNumber(_number.getText());
            if (isValidName && isValidNumber) {
                // The order matters: the Job is filled first, then isTypeActive refreshes the
                // default flag from the final combo choices, and only then is the settings page
                // told to set its defaults.
                setJobDetails();
                isTypeActive();
                JobSettingsPage page = (JobSettingsPage) JobWizard
                        .getWizardImp().getJobSettingsPage();
                page.setDefaults();
                return super.getNextPage();
            } else {
                // The name is checked first, so when both values are invalid only the name error
                // is shown and the name field gets focus.
                if (!isValidName) {
                    MessageBox msgDialog = new MessageBox(getShell(),
                            SWT.ICON_ERROR | SWT.OK);
                    msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_JOB_NAME"));
                    msgDialog.setText(PilzResourceManager.instance().getResourceString(
                            "JOB_WIZARD_TITLE"));
                    msgDialog.open();
                    
                    _name.setFocus();
                    _name.selectAll();
                } else if (!isValidNumber) {
                    MessageBox msgDialog = new MessageBox(getShell(),
                            SWT.ICON_ERROR | SWT.OK);
                    msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                            "MESSAGE_JOB_NUMBER"));
                    msgDialog.setText(PilzResourceManager.instance().getResourceString(
                            "JOB_WIZARD_TITLE"));
                    msgDialog.open();

                    _number.setFocus();
                    _number.selectAll();
                }
                // Returning this page keeps the wizard here, so the user can correct the selected
                // field.
                return this;
            }
        }
        // Only the skipped first call reaches here; every later call takes the validating branch
        // above.
        _isFirstGetNextPage = false;
        return super.getNextPage();
    }

    /**
     * Maps each combo's localized text to a boolean. Active means true and passive false for
     * initiation; static means true and dynamic false for linkage. Text matching neither value
     * leaves the Job's old setting unchanged. The number is stored only when isValidNumber accepts
     * it, and any other value keeps the previous number.
     */
    public Job setJobDetails() {
        if (_initType.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_INITIATION_ACTIVE"))) {
            _job.setIntiationType(true);
        } else if (_initType.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_INITIATION_PASSIVE"))) {
            _job.setIntiationType(false);
        }

        if (_paramLink.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LINKAGE_STATIC"))) {
            _job.setParameterLinkage(true);
        } else if (_paramLink.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LINKAGE_DYNAMIC"))) {
            _job.setParameterLinkage(false);
        }

        _job.setJobComment(_comment.getText());

        _job.setJobName(_name.getText());
        if (CommonGUIController.isValidNumber(_number.getText())) {
            _job.setJobNumber(Integer.parseInt(_number.getText()));
        }
        return _job;
    }

    /**
     * Returns true and sets the flag only for active initiation with static linkage. For example,
     * active with dynamic linkage returns false and clears the flag.
     */
    public boolean isTypeActive() {
        if (_initType.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_INITIATION_ACTIVE")) &&
                _paramLink.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LINKAGE_STATIC"))) {
            JobController.setDefaultSettings(true);
            return true;
        } else {
            JobController.setDefaultSettings(false);
            return false;
        }
    }
    
    /**
     * This listener tracks whether the name or number text field has focus.
     */
    private class TextFocusListener implements FocusListener {
        /**
         * Any of the three listened fields gets its whole text selected on focus, but only the
         * name and number fields set the focus flag.
         */
        public void focusGained(FocusEvent evt) {
            Text txt = (Text) evt.getSource();
            txt.selectAll();
            if(txt.equals(_name) || txt.equals(_number)) {
                _textComponentHasFocus = true;
            }
        }

        public void focusLost(FocusEvent evt) {
            Text txt = (Text) evt.getSource();
            if(txt.equals(_name) || txt.equals(_number)) {
                _textComponentHasFocus = false;
            }
            // Collapses the selection to the start of the text, so the select-all from focusGained
            // does not remain highlighted.
            txt.setSelection(0);
        }
    }
    
    /**
     * Attached only to the initiation combo; it keeps the linkage combo and the default flag in
     * step with the initiation type.
     */
    private class TextModifyListener implements ModifyListener {

        public void modifyText(ModifyEvent arg0) {
        	// isTypeActive here also writes the flag, but the branch below overwrites it using the
        	// initiation type alone. For example, active with dynamic linkage first sets false,
        	// then the branch sets true.
        	System.out.println("Debug - JobDetailsPage.java - modifyText:isTypeActive " + isTypeActive());
            if (_initType.getText().equals(
                    PilzResourceManager.instance().getResourceString(
                            "JOB_PROPERTIES_INITIATION_ACTIVE"))) {
                _paramLink.setEnabled(true);
                JobController.setDefaultSettings(true);
            } else {
                _paramLink.setEnabled(false);
                // Passive initiation forces dynamic linkage. Switching back to active re-enables
                // the combo but keeps the dynamic choice.
                _paramLink.setText(PilzResourceManager.instance().getResourceString(
                        "JOB_PROPERTIES_LINKAGE_DYNAMIC"));
                JobController.setDefaultSettings(false);
            }
        }

    }
}
