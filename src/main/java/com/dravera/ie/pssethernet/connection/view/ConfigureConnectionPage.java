/*
 * The first page of the connection wizard takes a connection name and IP address and shows the
 * connection number read-only. getNextPage first decides whether ConnectionDetailsPage is the last
 * page, based on the job's initiation type and parameter linkage. It then validates the name and
 * IP, reports errors in a message box and stays on this page, or stores the values into the
 * connection and advances. The first getNextPage call after createControl or resetControls skips
 * validation. ConclusionPage calls setConnection and resetControls to prepare this page for
 * another connection in the same job.
 */
package com.dravera.ie.pssethernet.connection.view;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.wizards.HelpWizardPage;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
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
 * Connection wizard page in which the name, number and IP address
 * of a connection are configured.
 */
public class ConfigureConnectionPage extends HelpWizardPage 
{
	private Text  _name;
	private Text  _ip;
	private Text  _number;
	private Text  _jobnumber;	
	/**
	 * Because this field is static, one connection reference is shared by every instance of this
	 * page, and setConnection replaces it for all of them.
	 */
	private static Connection _connection; 	
	private Job   _job;
	/**
	 * Set by createControl and resetControls and cleared at the end of getNextPage. While it is
	 * true, getNextPage skips the name and IP checks.
	 */
	private boolean _isFirstGetNextPage;
	private boolean _textComponentHasFocus;
	
	protected ConfigureConnectionPage(String pageName,Shell win,Job job,Connection connection)
	{
		super(pageName);
		
		_connection = connection;
		_job        = job;		
		
		String helptag = PilzResourceManager.instance().getResourceString("HELPTAG_CONNECTIONWIZARD_PAGE1", false);		
		String f1HelpLocation = PilzResourceManager.instance().getResourceString("HELPLOCATION_CONNECTIONWIZARD_PAGE1", false);
		
		setHelpLocation(f1HelpLocation);
		setHelpTag(helptag);				
	}

	/* (non-Javadoc)
	 * this method creates the controls in which the user inputs
	 * the connection data
	 */
	public void createControl(Composite parent) 
	{		 
		Composite composite = new Composite(parent,SWT.NONE);
		
		GridLayout  gridLayout = new GridLayout();
		GridData    gridData   = new GridData();
		
		gridLayout.numColumns      = 2;
		gridLayout.marginHeight    = 60;
		gridLayout.marginWidth     = 60;		
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);
		
		TextFocusListener tfListener = new TextFocusListener();
		
		Label nameLabel = new Label(composite,SWT.NONE);
		nameLabel.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE3_NAME"));
		
		PilzText pt = new PilzText(getShell(), composite, SWT.BORDER, "HELPTAG_JOBWIZARD_NAME_TEXT", "HELPLOCATION_JOBWIZARD_NAME_TEXT");
		_name = (Text)pt.getControl();
		gridData        = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.grabExcessHorizontalSpace = true;
		_name.setTextLimit(IPSSEthernet.MAX_CONNECTION_NAME_LENGTH);	
		_name.setLayoutData(gridData);		
		_name.addFocusListener(tfListener);
		
		Label numberLabel = new Label(composite,SWT.NONE);
		numberLabel.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE3_NUMBER"));
		
		pt = new PilzText(getShell(), composite, SWT.BORDER | SWT.READ_ONLY, "HELPTAG_JOBWIZARD_NUMBER_COMBO", "HELPLOCATION_JOBWIZARD_NUMBER_COMBO");
		_number = (Text)pt.getControl();		
		
		gridData        = new GridData(GridData.HORIZONTAL_ALIGN_FILL);	
		_number.setLayoutData(gridData);
		// The number field is read-only and disabled. Its text comes only from Integer.toString,
		// so parseInt in setConfigureConnection cannot fail on it.
		_number.setEnabled(false);
		_number.setText(Integer.toString(_connection.getConnectionNumber()));
		
		Label ipLabel  = new Label(composite,SWT.NONE);
		ipLabel.setText(PilzResourceManager.instance().getResourceString("JOB_WIZARD_PAGE3_ADDRESS"));
		
		pt = new PilzText(getShell(), composite, SWT.BORDER, "HELPTAG_JOBWIZARD_IP_TEXT", "HELPLOCATION_JOBWIZARD_IP_TEXT");
		_ip = (Text)pt.getControl();
		
		gridData        = new GridData(GridData.HORIZONTAL_ALIGN_FILL);	
		_ip.setTextLimit(IPSSEthernet.MAX_IP_LENGTH);	
		_ip.addFocusListener(tfListener);
		_ip.setLayoutData(gridData);
		
		
		String temp = _job.getJobName();
		// The default name is the job name plus an underscore and the number; for example, job
		// "Press" with number 3 gives "Press_3".
		_name.setText(temp+"_"+_number.getText() );
		
		
		_isFirstGetNextPage = true;
		ConnectionDetailsPage.setThisLastPage(false);
		
		setControl(composite);
		
		
		
	}
	
	/* (non-Javadoc)
	 * this method validates the name and IP address and saves the
	 * connection before the next page is shown.
	 */
	public IWizardPage getNextPage()
	{
		
		// ConnectionDetailsPage is the last page unless the job has both initiation type and
		// parameter linkage set.
		if(_job.getIntiationType() && _job.getParameterLinkage())
			ConnectionDetailsPage.setThisLastPage(false);
		else
			ConnectionDetailsPage.setThisLastPage(true);
		
		// don't do any kind of validation the first time		
		if(!_isFirstGetNextPage)
		{	
			boolean checkName = ConnectionController.isValidConnectionName(_name.getText().trim());
			boolean checkIP = CommonGUIController.isValidIP(_ip.getText());
			
			// without initiation the IP address
			// "0.0.0.0" is accepted
			if(_job.getIntiationType())
			{}
			else if(_ip.getText().trim().equals("0.0.0.0") )
			{
				checkIP =true;
			}
			
			
			if( checkName && checkIP )
			{
				setConfigureConnection();
				return super.getNextPage();			         
			}
			
			// first try to get the focus to the text field which needs to be corrected
			else if( !checkName )
			{
				MessageBox msgDialog=new MessageBox(getShell(),SWT.ICON_ERROR |SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_CONNECTION_NAME"));
				msgDialog.setText(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_TITLE"));
				msgDialog.open();
				
				_name.setFocus();
				_name.selectAll();
				
				return this;		
			}
			else if( !checkIP )
			{
				MessageBox msgDialog=new MessageBox(getShell(),SWT.ICON_ERROR |SWT.OK);
				msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_IP_ADDRESS"));
				msgDialog.setText(PilzResourceManager.instance().getResourceString("CONNECTION_WIZARD_TITLE"));
				msgDialog.open();		
				_ip.setFocus();
				_ip.selectAll();
				
				return this;
			}
			
				
		} // if ends here
		
		// Only the validation-skipping first call reaches this point. Clearing the flag makes
		// every later call validate.
		_isFirstGetNextPage = false;
		return super.getNextPage();
	
	}
	
	//this method saves the connection properties   
	private Connection setConfigureConnection()
	{
		_connection.setConnectionName(_name.getText());		
		_connection.setConnectionNumber(Integer.parseInt(_number.getText()));						
		_connection.setIPAddress(_ip.getText());					
		// The connection's selected protocol is reset to 0 each time the page data is saved.
		_connection.setProtocolSelected(0);	
		
		return _connection;
	}
	
	/*
	 * this method resets all the contols
	 */
	public void resetControls()
	{
		// The next free number from ConnectionController goes into both the fields and the
		// connection, and the IP is cleared. setConnection must be called first so the fresh
		// connection receives this number.
		int cNbr = ConnectionController.getNextAvailableConnectionNumber();	
		_name.setText(_job.getJobName()+"_"+cNbr);
		_number.setText(Integer.toString(cNbr));
		_connection.setConnectionNumber(cNbr);
		_connection.setProtocolSelected(0);
		_ip.setText("");
		// skip the validation in the next getNextPage() call
		_isFirstGetNextPage = true;
	}
	
	public void setConnection(Connection c)
	{
		_connection = c;
	}
	
	private class TextFocusListener implements FocusListener
	{

		public void focusGained(FocusEvent e) 
		{			
			// All text in the focused field is selected, so typing replaces it, and the focus flag
			// is recorded.
			Text textCmp = (Text)e.getSource();			
			textCmp.selectAll();
			_textComponentHasFocus = true;			
		}

		public void focusLost(FocusEvent e) 
		{			
			_textComponentHasFocus = false;			
		}	
		
	}

}
