/*
 * Builds the second page of the job wizard and, on finish, writes the page's choices into the Job
 * it was given. The "activate" check box drives enableUpdateTime, which enables or disables the
 * update-time label, text field and cycle-time label together. setDefaults lets the page follow
 * the job type chosen earlier, and it can only run once createControl has made the widgets. finish
 * checks the update time, copies the widget state into the Job, registers the Job as the current
 * job and marks the project unsaved. It may then ask about a connection and keep the answer in a
 * static field that getJobResult exposes after the dialog has closed.
 */
package com.dravera.ie.pssethernet.job.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;
import com.dravera.ie.swt.gui.framework.standard.PilzCombo;
import com.dravera.ie.swt.gui.framework.standard.PilzText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Job wizard page with the settings of the job: priority, field bus master,
 * activation of the scan and its update time.
 */
public class JobSettingsPage extends HelpWizardPage {

    /**
     * JobWizardImp hands this same Job instance to the details page as well, so both pages fill
     * one object.
     */
    private Job _job;
    private Combo _prio;
    private Button _fieldBus;
    private Button _activate;
    /**
     * _update, _updateScan and _pssCycleTime are always enabled or disabled as a group by
     * enableUpdateTime.
     */
    private Label _update;
    private Text _updateScan;
    private Label _pssCycleTime;

    /** answer to the question whether a connection is to be created for the new job */
    private static int _jobResult;

    /**
     * The static answer is reset to SWT.NO for each new page, so a YES from an earlier wizard run
     * is not read again when the connection question is skipped.
     */
    protected JobSettingsPage(String pageName, Shell win, Job job) {
        super(pageName);
        _job = job;
        _jobResult = SWT.NO;

        String helpTag = PilzResourceManager.instance().getResourceString("HELPTAG_JOBWIZARD_PAGE2", false);
        String helpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_JOBWIZARD_PAGE2", false);
        setHelpLocation(helpLocation);
        setHelpTag(helpTag);
    }

    /*
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        // In this two-column grid, a widget with horizontalSpan 2 takes a whole row of its own.
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        GridData data;
        gridLayout.numColumns = 2;
        gridLayout.marginHeight = 30;
        gridLayout.marginWidth = 60;
        gridLayout.verticalSpacing = 12;
        composite.setLayout(gridLayout);

        // Job Priority
        Label priority = new Label(composite, SWT.NONE);
        priority.setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LABEL_PRIORITY"));
        // The combo is read-only, so its text is always one of the two entries added below; finish
        // compares that text with the LOW string to pick the numeric priority.
        PilzCombo prior = new PilzCombo(getShell(), composite, SWT.READ_ONLY | SWT.BORDER,
                "HELPTAG_JOBPROPS_PRIORITY_COMBO", "HELPLOCATION_JOBPROPS_PRIORITY_COMBO");
        _prio = (Combo) prior.getControl();
        _prio.add(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_PRIORITY_HIGH"));
        _prio.add(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_PRIORITY_LOW"));
        // HIGH is the starting choice, which finish stores as priority 1.
        _prio.setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_PRIORITY_HIGH"));
        data = new GridData();
        data.widthHint = 120;
        _prio.setLayoutData(data);

        // Field bus master check box
        PilzButton field = new PilzButton(getShell(), composite, SWT.CHECK,
                "HELPTAG_JOBPROPS_FIELD_CHECK", "HELPLOCATION_JOBPROPS_FIELD_CHECK");
        _fieldBus = (Button) field.getControl();
        _fieldBus.setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_CHECK_FIELDBUS"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _fieldBus.setLayoutData(data);

        // Job Activation check box
        PilzButton activate = new PilzButton(getShell(), composite, SWT.CHECK,
                "HELPTAG_JOBPROPS_ACTIVATE_CHECK", "HELPLOCATION_JOBPROPS_ACTIVATE_CHECK");
        _activate = (Button) activate.getControl();
        _activate.setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_CHECK_AUTOMATIC"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        _activate.setLayoutData(data);
        // Toggling the box re-runs enableUpdateTime, so the update fields follow the user's choice
        // right away.
        _activate.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent evt) {
                enableUpdateTime();
            }
        });

        // Span 2 with an indent of 20 puts this label on its own row, indented under the activate
        // box.
        _update = new Label(composite, SWT.NONE);
        _update.setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LABEL_SCAN"));
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 20;
        data.horizontalSpan = 2;
        _update.setLayoutData(data);

        // Update scan time text field, at most 3 characters
        PilzText updateScan = new PilzText(getShell(), composite, SWT.BORDER,
                "HELPTAG_JOBPROPS_UPDATE_TEXT", "HELPLOCATION_JOBPROPS_UPDATE_TEXT");
        _updateScan = (Text) updateScan.getControl();
        data = new GridData();
        data.horizontalIndent = 20;
        data.widthHint = 100;
        _updateScan.setLayoutData(data);
        // The field accepts at most three characters, for example "2.5".
        _updateScan.setTextLimit(3);
        // The field starts with the job's current update time, written by Float.toString.
        _updateScan.setText(Float.toString(_job.getUpdateTime()));

        // This label fills the second column beside the update-time field.
        _pssCycleTime = new Label(composite, SWT.NONE);
        _pssCycleTime.setText(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_LABEL_PSSCYCLE"));

        // Called after every widget exists, so the first enabled state matches the activate box's
        // initial selection.
        enableUpdateTime();
        setControl(composite);
    }

    /**
     * Sets the defaults for the job type chosen on the job details page: only an
     * active job with static parameter linkage can be field bus master and
     * activate the scan, and gets high priority.
     */
    public void setDefaults() {
        // When isEnabled is true, priority becomes HIGH and both boxes stay usable. When it is
        // false, priority becomes LOW and both boxes are disabled and cleared. The closing
        // enableUpdateTime call then also disables the update fields.
        boolean isEnabled = JobController.getDefaultSettings();
        _prio.setText(PilzResourceManager.instance().getResourceString(
                isEnabled ? "JOB_PROPERTIES_PRIORITY_HIGH" : "JOB_PROPERTIES_PRIORITY_LOW"));
        _fieldBus.setEnabled(isEnabled);
        _activate.setEnabled(isEnabled);
        // The boxes are cleared as well as disabled, so finish cannot store a checked state the
        // user can no longer change.
        if (!isEnabled) {
            _fieldBus.setSelection(false);
            _activate.setSelection(false);
        }
        enableUpdateTime();
    }

    // the update time applies only to an activated scan
    private void enableUpdateTime() {
        _update.setEnabled(_activate.getSelection());
        _updateScan.setEnabled(_activate.getSelection());
        _pssCycleTime.setEnabled(_activate.getSelection());
    }

    /**
     * Validates the update time, adds the job and asks whether a connection
     * is to be created for it.
     */
    public boolean finish() {
        // The update time is checked only when the field is enabled, that is when the scan is
        // activated. On failure the text is selected for retyping, and returning false makes
        // performFinish keep the wizard open.
        if (_updateScan.isEnabled() && !JobController.isValidUpdateTime(_updateScan.getText().trim())) {
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_UPDATE_TIME"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_TITLE"));
            msgDialog.open();
            _updateScan.setFocus();
            _updateScan.selectAll();
            return false;
        }

        // Only reached once validation has passed, so the Job is never changed while the page
        // stays open with an error.
        _job.setActivateScan(_activate.getSelection());
        _job.setFieldBusMaster(_fieldBus.getSelection());
        // LOW maps to 0 and anything else to 1; the comparison is with the translated text, so it
        // relies on the same resource string the combo was filled with.
        if (_prio.getText().equals(PilzResourceManager.instance().getResourceString("JOB_PROPERTIES_PRIORITY_LOW")))
            _job.setPriority(0);
        else
            _job.setPriority(1); // job's priority set to high
        // The text is parsed only after isValidUpdateTime accepted the same trimmed text. With the
        // scan off, the Job keeps the update time it had before.
        if (_updateScan.isEnabled())
            _job.setUpdateTime(Float.parseFloat(_updateScan.getText().trim()));

        // The job is registered, made current and the project marked unsaved before the question,
        // so these steps happen whatever the user answers.
        TableTreeController.addJob(_job);
        JobController.setCurrentJob(_job);
        ((MainFrame) MainFrame.getInstance()).setSaved(false);

        // a connection can be added while the maximum is not reached
        if (JobController.preCheck(0)) {
            // If the question is not asked, _jobResult stays SWT.NO from the constructor.
            MessageBox msgDialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_JOB_WIZARD_CONNECTION"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_TITLE"));
            _jobResult = msgDialog.open();
        }
        // The page finishes even when the user answers NO.
        return true;
    }

    /**
     * @return SWT.YES if a connection is to be created for the new job
     */
    public static int getJobResult() {
        // Static, so code running after the wizard has closed can read the answer without a
        // reference to the page.
        return _jobResult;
    }
}
