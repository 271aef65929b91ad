/*
 * The final page of the connection wizard asks whether the user wants to add another connection to
 * the current job. While Yes is chosen, Next is enabled. getNextPage then adds the finished
 * connection to the job and the tree, creates a fresh Connection, gives it to the three other
 * pages, resets them and returns to the starting page. When No is chosen, Finish is enabled, and
 * finish() adds the connection and marks the main frame unsaved. Yes is disabled when the job is
 * not fieldbus master or the model's connection count reaches the limit.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.gui.framework.standard.PilzButton;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is a view class for the conclusion page of the connection wizard.
 */
public class ConclusionPage extends HelpWizardPage 
{
	private Button _yes;
	private Button _no; 
	/**
	 * True while Yes is selected and another connection may be added. canFlipToNextPage and
	 * getNextPage read this flag, so it alone decides whether Next adds a connection and restarts
	 * the wizard.
	 */
	private boolean _moreConnections;
	private ConfigureConnectionPage _configPage;
	private ConnectionDetailsPage   _detailsPage;
	private PSSParamPage 			_paramPage;
	private Connection   			_connection;
	private Job          			_job;	
	private SelListener  			_selectionListener;
	
	protected ConclusionPage(String pageName,Shell win,ConfigureConnectionPage configPage,ConnectionDetailsPage detailsPage,PSSParamPage paramPage,Job job,Connection connection)
	{
		super(pageName);
		_moreConnections = false;
		// The job comes from JobController, not from the job argument. The connection takes that
		// job's number, and each fresh connection created in getNextPage copies it.
		_job = JobController.getCurrentJob();
		_connection = connection;
		_connection.setJobNumber(_job.getJobNumber());
		_configPage  = configPage;
		_detailsPage = detailsPage;
		_paramPage	 = paramPage;
		_selectionListener = new SelListener();
		
		String helptag = PilzResourceManager.instance().getResourceString("HELPTAG_CONNECTIONWIZARD_PAGE4", false);		
		String f1HelpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_CONNECTIONWIZARD_PAGE4", false);
		
		setHelpLocation(f1HelpLocation);
		setHelpTag(helptag);		
	}

	/* (non-Javadoc)
	 * This method creates the wizard content to be viewed of the connection wizard
	 */
	public void createControl(Composite parent) 
	{
		Composite composite = new Composite(parent,SWT.NONE);
		
		GridLayout  gridLayout = new GridLayout();
		GridData    gridData   = new GridData();
		
		gridLayout.numColumns  = 2;
		gridLayout.marginHeight = 60;
		gridLayout.marginWidth  = 80;		
		gridLayout.verticalSpacing = 12;
		
		composite.setLayout(gridLayout);
		
		Label conclusionLabel = new Label(composite,SWT.NONE);
		conclusionLabel.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE6_LABEL"));
		gridData      = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		conclusionLabel.setLayoutData(gridData);
		
		PilzButton pb = new PilzButton(getShell(), composite, SWT.RADIO, "HELPTAG_JOBWIZARD_YES_BUTTON", "HELPLOCATION_JOBWIZARD_YES_BUTTON");
		_yes = (Button)pb.getControl();
		_yes.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE6_YES"));
		// Yes starts selected, so the flag starts true. Setting the selection in code does not
		// send a selection event, so the flag is set here directly.
		_yes.setSelection(true);
		_moreConnections = true;
		_yes.setEnabled(true);
		gridData      = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		_yes.addSelectionListener(_selectionListener);
		_yes.setLayoutData(gridData);
		
 		pb = new PilzButton(getShell(), composite, SWT.RADIO, "HELPTAG_JOBWIZARD_NO_BUTTON", "HELPLOCATION_JOBWIZARD_NO_BUTTON");
		_no = (Button)pb.getControl();
		_no.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE6_NO"));
		gridData        = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;
		_no.setLayoutData(gridData);
		_no.addSelectionListener(_selectionListener);
		
		int totConnections = PSSEthernetModel.getSingleton().getTotalNumberOfConnections();
		System.out.print("<ConclusionPage.java> : TOTAL CONNECTIONS : ");
		System.out.println(totConnections);
		
		// Only No stays usable when the job is not fieldbus master or the count equals max minus
		// one. For example, with a maximum of 10 and 9 connections in the model, Yes is disabled
		// and No is selected.
		if(!_job.getFieldBusMaster() || (totConnections == (MainController.getSingletonInstance().getMaxConnections() - 1)))
		{
			_moreConnections = false;
			_yes.setEnabled(false);
			_yes.setSelection(false);
			_no.setSelection(true);
			setPageComplete(isFinishEnabled());	
		}
		
		// Page completion follows isFinishEnabled, so Finish is offered only while No is selected
		// on the current page.
		setPageComplete(isFinishEnabled());
		setControl(composite);
		
	}
	
	// this function checks for the finishButton enability
	// by checking whether _yes is selected or not 
	public boolean isFinishEnabled()
	{
		// Before createControl the buttons are null, so this returns false. On the current page it
		// returns false for Yes and true for No. Off the current page it returns false. The final
		// true is reached only on the current page with neither button selected.
		if(_yes !=null)
		{
			if(_yes.getSelection() && isCurrentPage())
				return false;
			else if (_no.getSelection() && isCurrentPage())
				return true;
			else if (!isCurrentPage())
				return false;
		}
		else if (_yes == null)
			return false;
		
		return true;
	} 
	
	public IWizardPage getNextPage()
	{
		
		if(_moreConnections)
		{			
			System.out.println("ConclusionPage.java : adding a connection to a job");
			// Adding the connection to the job first, then to the tree, mirrors the order used in
			// finish().
			_job.addConnection(_connection);		
			TableTreeController.addConnection(_job,_connection);
			// The new connection inherits only the job number. The pages must receive it before
			// resetControls runs, because ConfigureConnectionPage.resetControls writes the next
			// connection number into its own connection.
			Connection conn = new Connection();
			conn.setJobNumber(_connection.getJobNumber());
			setConnection(conn);
			_configPage.setConnection(conn);
			_paramPage.setConnection(conn);
			_detailsPage.setConnection(conn);
			System.out.println("<ConclusionPage.java> : _connection is : "+_connection);
			ConnectionWizardImp imp = ConnectionWizard.getWizardImp();
			_configPage.resetControls();
			_detailsPage.resetControls();
			_paramPage.resetControls();
			// The dialog jumps back to the first page. The value of super.getNextPage below is
			// still returned afterwards.
			imp.getWizardDialog().showStartingPage();
					
			// no further connections can be added once the maximum is reached
			int totConnections = PSSEthernetModel.getSingleton().getTotalNumberOfConnections();
					
			// The limit is checked again after the add. For example, with a maximum of 10 and a
			// count that is now 9, Yes is disabled and No selected, so the next pass can only
			// finish.
			if( totConnections == (MainController.getSingletonInstance().getMaxConnections() - 1))
			{
				_moreConnections = false;
				_yes.setEnabled(false);
				_yes.setSelection(false);
				_no.setSelection(true);					
			}
			
					
		}	
		
		return super.getNextPage();
	
	}
	
	/**
	 * Next is enabled only while the flag is true, that is, while Yes is the chosen option.
	 */
	public boolean canFlipToNextPage()
	{
		if(_moreConnections)
			return true;
		
		return false;
	}
	
	/* (non-Javadoc)
	 * This method is called when finish button is pressed.
	 * It adds the connection data to the associated job and then 
	 * adds it to the model tree 
	 */
	public boolean finish()
	{
		System.out.println("ConclusionPage : finish involked : adding a connection to a job");
		// Finish commits the connection that is still pending, adding it to the job and then to
		// the tree view. It then clears the saved state, and returning true lets the wizard close.
		_job.addConnection(_connection);
		
		TableTreeController.addConnection(_job,_connection);
		
		MainFrame mainFrame = (MainFrame)MainFrame.getInstance();
		mainFrame.setSaved(false);
		return true;						
	}
	
	public void setConnection(Connection c)
	{
		_connection = c;
	}
	
	/**
	 * Each selection event sets the flag from which radio button fired it, then recomputes page
	 * completion so the Next and Finish buttons follow the choice.
	 */
	private class SelListener implements SelectionListener
	{
		public void widgetDefaultSelected(SelectionEvent e)
		{
		
		}
		
		public void widgetSelected(SelectionEvent e)
		{
			if(e.getSource().equals(_yes))
			{
				_moreConnections = true;
				setPageComplete(isFinishEnabled());
			}
			else if(e.getSource().equals(_no))
			{
				_moreConnections = false;
				setPageComplete(isFinishEnabled());
			}
			
		}
		
	}
	


}
