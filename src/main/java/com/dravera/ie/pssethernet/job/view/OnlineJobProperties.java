/*
 * A dialog that shows a job's name and number from a TableTreeInfo, plus the job's current,
 * minimum and maximum response times. The constructor stores the job info, fills the labels and
 * starts a JobResponseTimeRunnable on its own thread, then opens the dialog. The runnable is given
 * this dialog, and updateGUI writes a JobRtt's three times into the value labels. processOKAction
 * stops the runnable before disposing the shell. closeShell queues disposal on the display thread,
 * and isShellDisposed reports whether the dialog is gone.
 */
package com.dravera.ie.pssethernet.job.view;

import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.comms.JobResponseTimeRunnable;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.swt.gui.BaseDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the online data of a job: its name, its number and the response
 * (run-through) times the card measures for it.
 */
public class OnlineJobProperties extends BaseDialog {

	/**
	 * Supplies the job's name and number and is passed to the runnable that fetches the times.
	 */
	private TableTreeInfo _jobInfo;
	private Label _jobNameValue;
	private Label _jobNameLbl;
	private Label _jobNumberValue;
	private Label _jobNumberLbl;
	private Label _maxResponseTimeValue;
	private Label _maxResponseTimeLbl;
	private Label _minResponseTimeValue;
	private Label _minResponseTimeLbl;
	private Label _currentResponseTimeValue;
	private Label _currentResponseTimeLbl;
	private Group _responseTimeGroup;
	/**
	 * Runs _responseTimeRunnable and is started in setOnlineJobData.
	 */
	private Thread _thread;
	private JobResponseTimeRunnable _responseTimeRunnable;
	/**
	 * Holds the last JobRtt passed to updateGUI.
	 */
	private JobRtt _jobRtt;

	public OnlineJobProperties(Shell parent, TableTreeInfo jobInfo) {
		super(parent, 10336,
				PilzResourceManager.instance().getResourceString("ONLINE_JOB_DATA"),
				(short) 1,
				true,
				PilzResourceManager.instance().getResourceString("HELPTAG_JOBPROPS_DIALOG", false),
				PilzResourceManager.instance().getResourceString("HELPLOCATION_JOBPROPS_DIALOG", false));
		_jobInfo = jobInfo;
		// setOnlineJobData writes into labels made by createInputPane, so those labels must
		// already exist when it runs here, before open.
		setOnlineJobData();

		open();
		//set the size of the main dialog
		getShell().setSize(230, 240);
	}

	public Composite createInputPane() {
		// The outer grid has two columns: a caption label followed by its value label on each row.
		Composite onlinePropComposite = new Composite(getShell(),SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 6;
		gridLayout.verticalSpacing = 6;
		gridLayout.marginHeight = 6;
		gridLayout.marginWidth = 6;
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		onlinePropComposite.setLayout(gridLayout);
		onlinePropComposite.setLayoutData(data);

		_jobNameLbl = new Label(onlinePropComposite, SWT.NONE);
		_jobNameLbl.setText(PilzResourceManager.instance().getResourceString("JOB_NAME"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_jobNameLbl.setLayoutData(data);
		_jobNameValue = new Label(onlinePropComposite, SWT.NONE);

		_jobNumberLbl = new Label(onlinePropComposite, SWT.NONE);
		_jobNumberLbl.setText(PilzResourceManager.instance().getResourceString("JOB_NUMBER"));
		_jobNumberValue = new Label(onlinePropComposite, SWT.NONE);

		/*
		 * Group to contain the controls for Max,Min and Response Time
		 */
		_responseTimeGroup = new Group(onlinePropComposite, SWT.NONE);
		_responseTimeGroup.setText(PilzResourceManager.instance().getResourceString("ONLINE_JOB_RESPONSE_TIME"));
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing =6;
		layout.verticalSpacing = 12;
		layout.marginHeight = 6;
		layout.marginWidth = 6;
		layout.numColumns = 3;
		// Inside the group, each caption spans two of the three columns and its value takes the
		// third, so every row is one caption and one value.
		_responseTimeGroup.setLayout(layout);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 3;
		_responseTimeGroup.setLayoutData(data);

		_currentResponseTimeLbl = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		_currentResponseTimeLbl.setLayoutData(data);
		_currentResponseTimeLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_CURRENT_RESPONSE_TIME"));
		_currentResponseTimeValue = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_currentResponseTimeValue.setLayoutData(data);

		_minResponseTimeLbl = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		_minResponseTimeLbl.setLayoutData(data);
		_minResponseTimeLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_MIN_RESPONSE_TIME"));
		_minResponseTimeValue = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_minResponseTimeValue.setLayoutData(data);

		_maxResponseTimeLbl = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = 2;
		_maxResponseTimeLbl.setLayoutData(data);
		_maxResponseTimeLbl.setText(PilzResourceManager.instance().getResourceString("ONLINE_CONN_MAX_RESPONSE_TIME"));
		_maxResponseTimeValue = new Label(_responseTimeGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		_maxResponseTimeValue.setLayoutData(data);

		return onlinePropComposite;
	}

	/**
	 * Sets the data of the job into the corresponding labels and starts
	 * the thread that fetches its response times
	 */
	public void setOnlineJobData() {
		// Names longer than 17 characters show their first 13 followed by "...". A 20-character
		// name therefore shows 16 characters, while a name of exactly 17 is shown whole.
		String jobName = _jobInfo.getJob().getJobName();
		// truncate a long job name, the tooltip shows all of it
		_jobNameValue.setText(jobName.length() > 17 ? jobName.substring(0, 13) + "..." : jobName);
		_jobNameValue.setToolTipText(jobName);
		// The job number is shown as a decimal string.
		_jobNumberValue.setText(String.valueOf(_jobInfo.getJob().getJobNumber()));
		// start the thread to fetch the response time
		_responseTimeRunnable = new JobResponseTimeRunnable(_jobInfo, this);
		// Each call starts a new thread, and that thread keeps running until
		// stopResponseTimeThread is called.
		_thread = new Thread(_responseTimeRunnable);
		_thread.start();
	}

	/**
	 * Updates the GUI with the current, min and max response time
	 * @param jobRtt
	 */
	public void updateGUI(JobRtt jobRtt) {
		// The JobRtt is stored even when the shell is already gone; only the label updates are
		// skipped.
		_jobRtt = jobRtt;
		// The disposed check prevents setting text on destroyed labels when a result arrives after
		// the dialog has closed. SWT widgets must be touched on the display thread, so callers
		// must run this method there.
		if(!getShell().isDisposed()){
			_currentResponseTimeValue.setText(String.valueOf(_jobRtt.getCurrentTime()));
			_minResponseTimeValue.setText(String.valueOf(_jobRtt.getMinTime()));
			_maxResponseTimeValue.setText(String.valueOf(_jobRtt.getMaxTime()));
		}
	}

	/**
	 * Stops the thread that fetches the response time and disposes the dialog
	 * @see com.dravera.ie.swt.gui.BaseDialog#processOKAction()
	 */
	public void processOKAction() {
		// The fetching is stopped first, so the runnable stops fetching before the shell it
		// reports to is disposed.
		_responseTimeRunnable.stopResponseTimeThread();
		getShell().dispose();
	}

	public void closeShell() {
		// asyncExec queues the disposal on the display thread, so this method can be called from
		// another thread and returns before the shell is actually disposed.
		getShell().getDisplay().asyncExec(new Runnable(){

			public void run() {
				getShell().dispose();
			}});
	}

	/**
	 * A caller can use this to find out whether the dialog has been closed, for example before
	 * reporting new times.
	 */
	public boolean isShellDisposed() {
		return getShell().isDisposed();
	}

}
