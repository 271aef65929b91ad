/*
 * Holds the program's job and connection tree state in static fields and passes most edits through
 * to one shared JobTreeViewer. The viewers are set up once by createViewers, and almost every
 * other method uses that viewer without checking for null, so it must run first. Status and
 * round-trip times are read through CommsController. A failed status read switches the dynamic
 * data display off and shows a retry dialog on the UI thread. Adding jobs, connections and
 * EtherNet/IP connections checks project limits and taken numbers before the tree is changed, and
 * may renumber the item.
 */
package com.dravera.ie.pssethernet.controller;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.communications.ws.ErrorList;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.communications.ws.MappingErrorList;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.ethernetIPConnection.EthIPConnectionController;
import com.dravera.ie.pssethernet.gui.viewers.ConnectionTableViewer;
import com.dravera.ie.pssethernet.gui.viewers.ErrorListDisplayInfo;
import com.dravera.ie.pssethernet.gui.viewers.JobTableViewer;
import com.dravera.ie.pssethernet.gui.viewers.JobTreeViewer;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;

import java.rmi.RemoteException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class TableTreeController {

	/**
	 * Shared by all static methods. It stays null until createViewers runs, and only
	 * showOfflineTables and setOfflineIcons check for that.
	 */
	private static JobTreeViewer _jobTreeViewer;
	
	private static JobTableViewer _jobTableViewer;
	
	private static ConnectionTableViewer _connectionTableViewer;
	
	private static Display _display;
	
	/**
	 * Kept as given by setSelectionType. Nothing here reads it except getSelectionType.
	 */
	private static int _selectionType;
	
	private static Job _job;
	
	private static EthernetIPConnection _ethernetIPConnection;
	
	private static Connection _connection;
	
	private static Project _localProject;
	
	private static Project _onlineProject;
	
	private static TableTreeInfo _jobs;
	
	private static TableTreeInfo _rootCategory;
	
	private static TableTreeInfo _pssEthernet;
	
	private static TableTreeInfo _protocolSettings;
	
	private static TableTreeInfo _rawItem;
	
	private static TableTreeInfo _modItem;
	
	private static TableTreeInfo [] _jobItems;
	
	private static TableTreeInfo [] _connectionItems;
	
	private static int _connectionIndex = 0;
	
	private static int _jobIndex = 0;
	
	/**
	 * Highest connection number seen by isConnectionNumTaken. It only grows, because that method
	 * never lowers or resets it.
	 */
	private static int _highestConnectionNumber;
	
	private static int _currentTypeInClipBoard;
	
	private static MainFrame _app;
	
	private static Image _jobErrorImage;
	
	private static boolean _viewingHardwareProject;
	
	private static boolean _viewingDynamicDataDisplay;
	
	private static boolean _viewingErrorStack;
	
	private static boolean _viewingReadOnly;
	
    /**
     * Last status read with success. A failed read leaves the earlier value, or null if no read
     * has worked yet.
     */
    private static JobAndConnectionStatus _status;
    
    private static boolean _open;
	
	
	/**
	 * The job and connection table viewers are the tree viewer's local ones, so all three come
	 * from the same tree and share its composite.
	 */
	public static void createViewers()
	{
		_app = (MainFrame)MainFrame.getInstance();
		_display = _app.getShell().getDisplay();
		_jobTreeViewer = new JobTreeViewer(_app.getTreeComposite());
		_jobTableViewer = _jobTreeViewer.getLocalJobTableViewer();
		_connectionTableViewer = _jobTreeViewer.getLocalConnectionTableViewer();
	}
	
	/**
	 * The status comes from CommsController. If it throws RemoteException, _status is not
	 * reassigned, so callers get the previous status rather than null once any read has worked.
	 */
	public static JobAndConnectionStatus updateJobsandConnections()
	{
		try {			
			_status = CommsController.getInstance().getjobAndConnectionStatus();						
		} catch (RemoteException re) {
			// The shared DYNAMIC_DATA_DISPLAY state, this class's flag and the connected state are
			// all set false before the dialog is queued. Code running in between therefore already
			// sees the offline view.
			PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
			setViewingDynamicDataDisplay(false);
			StateChanger.getInstance().setConnected(false);
            System.out.println("<TableTreeController> : DYNAMIC_DATA_DISPLAY : " + PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState());
            // The icon reset, table switch and MessageBox are queued onto the display's UI thread
            // with asyncExec, since SWT widgets may only be touched from that thread.
            _display.asyncExec(
                    new Runnable() {
                  /*
                   * (non-Javadoc)
                   * @see java.lang.Runnable#run()
                   */
                        public void run() {
                        	setOfflineIcons();
                        	showOfflineTables();
                            MessageBox  connectionFailedDialog =
                                            new MessageBox( MainFrame.getInstance().getShell(), SWT.PRIMARY_MODAL | SWT.RETRY | SWT.CANCEL | SWT.ICON_ERROR);
                            connectionFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("CONNECTION_FAILED_MESSAGE"));
                            connectionFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                            // Dynamic data display is stopped before the dialog opens. Retry
                            // starts it again, and Cancel leaves it stopped.
                            _app.handleStopDynamicDataDisplay();                            
                            switch (connectionFailedDialog.open()) {
                              case SWT.RETRY:                              
                            	  _app.handleStartDynamicDataDisplay();                           	  
                                  break;
                              case SWT.CANCEL:
                                  System.out.println("<TableTreeController> : SWT.CANCEL clicked on");
                                  
                                  break;
                            }
                        }
                       });
			
		}
		return _status;
	}
	
	/**
	 * Returns null when the remote call throws RemoteException. Callers must handle a null result.
	 */
	public static ConnectionRtt updateConnectionResponseTimes(int connectionNumber)
	{
		ConnectionRtt _connectionRtt = null;		
		
		try {
			_connectionRtt = CommsController.getInstance().getConnectionRtt(connectionNumber);			
		} catch (RemoteException re) {
			
			re.printStackTrace();
		}
		
        System.out.println("<TableTreeController> : _connectionRtt returned from CommsController : " + _connectionRtt);
        
		return _connectionRtt;
	}
	
	public static JobRtt updateJobResponseTimes(int jobNumber)
	{
		JobRtt _jobRtt = null;
		
		// No RemoteException is caught here, so getJobRtt declares no checked exception of that
		// type.
		_jobRtt = CommsController.getInstance().getJobRtt(jobNumber);
		
		
		System.out.println("<TableTreeController> : _jobRtt returned from CommsController : " + _jobRtt);
		
		return _jobRtt;
	}
	
	/**
	 * Sends the row's job number and its EtherNet/IP connection number to the online data call.
	 * That number fills both of the last two arguments. Returns null if the remote call fails.
	 */
	public static int[] updateEthIPConnectionStates(TableTreeInfo ethIPConn)
	{
		int [] ethIPConnStates = null;
		
		try {
			ethIPConnStates = CommsController.getInstance().getEthernetIPConnectionOnlineData(ethIPConn.getJobNumber(),
					  ethIPConn.getEthernetIPConnection().getEthernetIPConnectionNumber(),
					  ethIPConn.getEthernetIPConnection().getEthernetIPConnectionNumber());
		} catch (RemoteException re) {			
			re.printStackTrace();
		}
		return ethIPConnStates;
	}
	
	
	
	public static void loadNewProject(Project project)
	{		
		_localProject = project;
		_jobTreeViewer.loadNewProject(_localProject);
	}
	
	public static void openHardwareProject(Project project)
	{		
		_onlineProject = project;
		_jobTreeViewer.loadHardwareProject(_onlineProject);		
	}
	
	public static Project getLocalProject()
	{
		return _localProject;
	}
	
	public static Project getOnlineProject()
	{
		return _onlineProject;
	}
	
	/**
	 * These setters store into fields, while the getSelected methods below ask the tree viewer. A
	 * value set here is not what those getters return.
	 */
	public static void setSelectedConnection(Connection connection)
	{
		_connection = connection;
	}
	
	public static void setSelectedEthIPConnection(EthernetIPConnection ethernetIPConnection)
	{
		_ethernetIPConnection = ethernetIPConnection;
	}
	
	/**
	 * job must not be null, because its name is logged before it is stored.
	 */
	public static void setSelectedJob(Job job)
	{
		System.out.println("<TableTreeController> : setSelectedJob : " + job.getJobName());
		_job = job;
	}
	
	public static TableTreeInfo getSelectedConnection()
	{
		return _jobTreeViewer.getSelectedConnection();
	}
	
	public static TableTreeInfo getSelectedEthIPConnection()
	{
		return _jobTreeViewer.getSelectedEthIPConnection();
	}
	
	public static TableTreeInfo getSelectedJob()
	{
		System.out.println("<TableTreeController> : _jobTreeViewer.getSelectedJob is : " + _jobTreeViewer.getSelectedJob());
		return _jobTreeViewer.getSelectedJob();
	}
	
	public static void setSelectionType(int selectionType)
	{
		_selectionType = selectionType;
	}
	
	public static int getSelectionType()
	{
		return _selectionType;
	}
	
	/**
	 * Blocks the add once the project's job count has reached the limit. For example, with a limit
	 * of 4 and 4 jobs, the error dialog is shown and nothing is added. A job whose number is free
	 * goes straight into the tree. Otherwise it gets the next free job number, and each of its
	 * connections is checked and renumbered first.
	 */
	public static void addJob(Job job)
	{
		boolean canAddJob = true;
		
		int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
		
		System.out.println("<TableTreeController> : addJob : jobCount is : " + jobCount);
		
		if(jobCount >= MainController.getSingletonInstance().getMaxJobs())
		{
			MessageBox msgDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_MAX_JOB"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			
			msgDialog.open();
		}
		else
		{			
			if(JobController.isJobNumTaken(job.getJobNumber()))
			{
			
				System.out.println("<TableTreeController> : addJob, job number is taken assigning a new job number");
				
				// The new number is read once before the loop, so each connection and the job
				// itself end up with the same job number.
				int newJobNo = JobController.getNextAvailableJobNumber();
				
				for(int i = 0; i < job.getConnectionCount(); i++)
				{
										
					// preCheck gets the connection index, not a job number. If it fails for any
					// index, the loop stops and the job is not added. Connections handled before
					// that index keep the numbers already written to them.
					if(!JobController.preCheck(i))
					{
						canAddJob = false;
						break;
					}
					
					// Collisions are checked against the project and this job together, so a
					// number freed inside the job is not reused for a second connection in it.
					if(ConnectionController.isConnectionNumTaken(job.getConnection(i).getConnectionNumber(), job))
					{
						System.out.println("<TableTreeController> : Assigning a new connection number");
						
						int nextAvailableConnectionNo = ConnectionController.getNextAvailableConnectionNumber(job);
						
						System.out.println("<TableTreeController> : nextAvailableConnectionNo is : " + nextAvailableConnectionNo);
						
						job.getConnection(i).setConnectionNumber(nextAvailableConnectionNo);
						
					}
					
					job.getConnection(i).setJobNumber(newJobNo);
				}
				
				if(canAddJob)
				{
					job.setJobNumber(newJobNo);
					_jobTreeViewer.addJob(job);
				}
			}
			else
			{
				System.out.println("<TableTreeController> : Job being added from the wizard => job Number not taken");
				_jobTreeViewer.addJob(job);
			}
		}
		
	}
	
	/**
	 * A number above the maximum connection count always counts as taken, so callers will not
	 * assign it. For example, with a maximum of 32, a request for 33 returns true before any job
	 * is scanned.
	 */
	public static boolean isConnectionNumTaken(int connectionNumber, Job newJob)
	{
		Job[] jobsArray = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob();
		
		// search the project's jobs together with the job being added
		Job[] tempArray = new Job[jobsArray.length + 1];
		
		// newJob is placed in the extra last slot, so its own connections are searched too. It
		// must not be null, since its connections are read in the loop below.
		tempArray[jobsArray.length] = newJob;
		
		System.arraycopy(jobsArray, 0, tempArray, 0, jobsArray.length);
		
		jobsArray = tempArray;
		
		
		if(connectionNumber > MainController.getSingletonInstance().getMaxConnections())
		{
			return true;
		}
		
		System.out.println("jobsArray.length is : " + jobsArray.length);
		
		for(int i = 0; i < jobsArray.length; i ++ )
		{
			System.out.println("i is : " + i);
			
			Job job = jobsArray[i];
			
			Connection[] connArray = job.getConnection();			
			
			for(int j = 0; j < connArray.length; j ++ )
			{
				Connection connection = connArray[j];
				
				System.out.println("<TableTreeController> : isConnectionNumTaken : connection.getConnectionNumber is : " + connection.getConnectionNumber());
				
				// Runs before the match test, so the highest number only covers connections
				// visited up to the first match.
				if(_highestConnectionNumber < connection.getConnectionNumber())
				{
					_highestConnectionNumber = connection.getConnectionNumber();
				}
				
				if(connection.getConnectionNumber() == connectionNumber)
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	public static void undoAddJob(TableTreeInfo job)
	{
		_jobTreeViewer.undoAddJob(job);
	}
	
	public static void redoAddJob(TableTreeInfo job)
	{
		_jobTreeViewer.redoAddJob(job);
	}
	
	public static void deleteJob(TableTreeInfo job)
	{
		_jobTreeViewer.deleteJob(job);
	}
	
	public static void undoDeleteJob(TableTreeInfo job)
	{
		_jobTreeViewer.undoDeleteJob(job);
	}
	
	public static void redoDeleteJob(TableTreeInfo job)
	{
		_jobTreeViewer.redoDeleteJob(job);
	}
	
	public static void updateJob(Job job)
	{
		_jobTreeViewer.updateJob(job);
	}
	
	public static void addConnection(Job job, Connection connection)
	{
		_jobTreeViewer.addConnection(job, connection);
	}
	
	/**
	 * Nothing is pasted when preCheck fails for the target job's number. A taken connection number
	 * is swapped for the next free one before the paste. Unlike addJob, this uses the overloads
	 * without a job argument.
	 */
	public static void pasteConnection(Job job, Connection connection)
	{
		if(ConnectionController.preCheck(job.getJobNumber()))
		{
			if(ConnectionController.isConnectionNumTaken(connection.getConnectionNumber()))
			{
				System.out.println("<TableTreeController> : <pasteConnection> : Connection Number is currently being used, getting next avaliable connection number which is : " + connection.getConnectionNumber());
				connection.setConnectionNumber(ConnectionController.getNextAvailableConnectionNumber());
				_jobTreeViewer.pasteConnection(job, connection);
			}
			else
			{
				_jobTreeViewer.pasteConnection(job, connection);
			}
		}
	}
	
	public static void deleteConnection(TableTreeInfo connectionInfo)
	{
		_jobTreeViewer.deleteConnection(connectionInfo);
	}
	
	public static void undoAddConnection(TableTreeInfo connectionInfo)
	{
		_jobTreeViewer.undoAddConnection(connectionInfo);
	}
	
	public static void redoAddConnection(TableTreeInfo connectionInfo)
	{
		_jobTreeViewer.redoAddConnection(connectionInfo);
	}
	
	public static void undoDeleteConnection(TableTreeInfo connectionInfo)
	{
		_jobTreeViewer.undoDeleteConnection(connectionInfo);
	}
	
	public static void redoDeleteconnection(TableTreeInfo connectionInfo)
	{
		_jobTreeViewer.redoDeleteConnection(connectionInfo);
	}
	
	public static void updateConnection(int jobID, Connection connection)
	{
		_jobTreeViewer.updateConnection(jobID, connection);
	}
	
	/**
	 * The limit dialog appears only when the count equals the maximum exactly. A count above the
	 * maximum falls through to the add branch.
	 */
	public static void addEthernetIPConnection(EthernetIPConnection ethernetIPConnection)
	{
		boolean canAddJob = true;
		
		int ethIPConnCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();
		
		if(ethIPConnCount == MainController.getSingletonInstance().getMaxEthIPScannerConnections())
		{
			MessageBox msgDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_MAX_ETH_IP_CONNECTION"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			
			msgDialog.open();
		}
		else
		{	
			// This check only logs. The number is replaced below by the next available one whether
			// or not it was taken.
			if(EthIPConnectionController.isEthIPConnectionNumTaken(ethernetIPConnection.getEthernetIPConnectionNumber()))
			{
				System.out.println("<TableTreeController> : addEthernetIPConnection, EtherNet/IP connection number is taken assigning a new EtherNet/IP connection number");
			}
			
			int newEthIPConnNo = EthIPConnectionController.getNextAvailableEthIPConnectionNumber();
			
			ethernetIPConnection.setEthernetIPConnectionNumber(newEthIPConnNo);
			
			_jobTreeViewer.addEthernetIPConnection(ethernetIPConnection);
		}
	}
	
	public static void updateEthIPConnection(EthernetIPConnection ethernetIPConnection)
	{
		_jobTreeViewer.updateEthernetIPConnection(ethernetIPConnection);
	}
	
	public static void deleteEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		_jobTreeViewer.deleteEthernetIPConnection(ethIPConnInfo);
	}
	
	public static void undoAddEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		_jobTreeViewer.undoAddEthIPConnection(ethIPConnInfo);
	}
	
	public static void redoAddEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		_jobTreeViewer.redoAddEthIPConnection(ethIPConnInfo);
	}
	
	public static void undoDeleteEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		_jobTreeViewer.undoDeleteEthIPConnection(ethIPConnInfo);
	}
	
	public static void redoDeleteEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		_jobTreeViewer.redoDeleteEthIPConnection(ethIPConnInfo);
	}

	public static TableTreeInfo getRootCategory() {
		return _rootCategory;
	}

	public static TableTreeInfo getLocalJobs() {
		return _jobTreeViewer.getLocalJobs();
	}

	public static TableTreeInfo getOnlineJobs() {
		return _jobTreeViewer.getOnlineJobs();
	}
	
	public static TableTreeInfo getLocalEthIPScannerConns() {
		return _jobTreeViewer.getLocalEthIPScannerConns();
	}

	public static TableTreeInfo[] getJobItems() {
		return _jobItems;
	}

	public static TableTreeInfo[] getConnectionItems() {
		return _connectionItems;
	}

	public static JobTreeViewer getJobTreeViewer()
	{
		return _jobTreeViewer;		
	}
	
	public static JobTableViewer getJobTableViewer()
	{
		return _jobTableViewer;
	}
	
	public static int getJobIndex()
	{
		return _jobIndex;
	}
	
	public static void setProjectName(String name)
	{
		_jobTreeViewer.setProjectName(name);
	}
	
	public static void showOnlineTables()
	{
		_jobTreeViewer.showOnlineTables();
	}
	
	public static void showOfflineTree(){
		_jobTreeViewer.showOfflineTree();
	}
	
	/**
	 * Null-checked because updateJobsandConnections can queue this call before createViewers has
	 * run.
	 */
	public static void showOfflineTables()
	{
		if(_jobTreeViewer != null)
		{
			_jobTreeViewer.showOfflineTables();
		}
	}
	
	public static void setOfflineIcons()
	{
		if(_jobTreeViewer != null)
		{
			_jobTreeViewer.setOfflineIcons();
		}
	}
	
	public static void setViewingHardwareProject(boolean viewingHardwareProject)
	{
		_viewingHardwareProject = viewingHardwareProject;
	}
	
	public static void setViewingReadOnly(boolean viewingReadOnly)
	{
		_viewingReadOnly = viewingReadOnly;
	}
	
	public static void setViewingDynamicDataDisplay(boolean viewingDynamicDataDisplay)
	{
		_viewingDynamicDataDisplay = viewingDynamicDataDisplay;
	}
	
	public static void setViewingErrorStack(boolean viewingErrorStack)
	{
		_viewingErrorStack = viewingErrorStack;
	}
	
	public static boolean isViewingHardwareProject()
	{
		return _viewingHardwareProject;
	}
	
	/**
	 * Stores an int type code for the last item copied. Paste handling elsewhere can read it back
	 * through getLastTypeSentToClipBoard.
	 */
	public static void setLastTypeSentToClipBoard(int type)
	{
		_currentTypeInClipBoard = type;
	}
	
	public static int getLastTypeSentToClipBoard()
	{
		return _currentTypeInClipBoard;
	}
	
	public static boolean isViewingReadOnly()
	{
		return _viewingReadOnly;
	}
	
	public static boolean isViewingDynamicDataDisplay()
	{
		return _viewingDynamicDataDisplay;
	}
	
	public static boolean isViewingErrorStack()
	{
		return _viewingErrorStack;
	}
	
	public static void resetContextMenu()
	{
		_jobTreeViewer.resetContextMenu();
	}
	
	/**
	 * Wraps each entry in display info, keeping the same order and length, then replaces the
	 * viewer's error list. An empty array gives an empty list.
	 */
	public static void setErrorList(ErrorList[] errorList)
	{
		ErrorListDisplayInfo[] errorListInfo = new ErrorListDisplayInfo [errorList.length];
		int i = 0;
		for(i = 0; i < errorList.length; i++)
		{
			errorListInfo[i] = new ErrorListDisplayInfo(errorList[i]);
		}
		
		_jobTreeViewer.setErrorList(errorListInfo);
	}
	
	public static void setErrorList(MappingErrorList[] mappingErrorList)
	{ 
		ErrorListDisplayInfo[] errorListInfo = new ErrorListDisplayInfo [mappingErrorList.length];
		
		int i = 0;
		for(i = 0; i < mappingErrorList.length; i++)
		{
			System.out.println("mappingErrorList[" + i + "] is : " + mappingErrorList[i]);
			errorListInfo[i] = new ErrorListDisplayInfo(mappingErrorList[i]);
		}
		
		_jobTreeViewer.setErrorList(errorListInfo);
	}
	
	/**
	 * Error list entries take the first slots and mapping errors follow. After the first loop, i
	 * equals errorList.length. For example, 2 errors and 3 mapping errors fill indexes 0 and 1,
	 * then 2, 3 and 4. Neither array may be null, since both lengths are read first.
	 */
	public static void setErrorList(ErrorList[] errorList, MappingErrorList[] mappingErrorList)
	{
		ErrorListDisplayInfo[] errorListInfo = new ErrorListDisplayInfo [(errorList.length + mappingErrorList.length)];
		int i = 0;
		for(i = 0; i < errorList.length; i++)
		{
			System.out.println("errorList[" + i + "] is : " + errorList[i]);
			errorListInfo[i] = new ErrorListDisplayInfo(errorList[i]);
		}
		for(int k = 0; k < mappingErrorList.length; k++)
		{
			System.out.println("MappingerrorList[" + i + "] is : " + mappingErrorList[k]);
			// i is not changed by this loop, so i + k moves through the slots left after the error
			// list entries.
			errorListInfo[i + k] = new ErrorListDisplayInfo(mappingErrorList[k]);
		}
		
		_jobTreeViewer.setErrorList(errorListInfo);
	}
	
	public static void clearErrorList()
	{
		_jobTreeViewer.clearErrorList();
	}
	
	public static void clearErrorStack()
	{
		_jobTreeViewer.clearErrorStack();
	}
	
	public static void setErrorStack()
	{
		_jobTreeViewer.setErrorStack();
	}
	
	public static void updateErrorStack(int [] errorStack)
	{
		_jobTreeViewer.updateErrorStack(errorStack);
	}
	
	public static void disconnect()
	{
		_jobTreeViewer.disconnect();
	}
	
	/**
	 * Gives the cached result of the last successful updateJobsandConnections without a new remote
	 * call.
	 */
	public static JobAndConnectionStatus getStatus()
	{
		return _status;
	}
	
	/**
	 * Only stores the flag. Opening and closing the tree is done by the code that calls this.
	 */
	public static void setTableTreeOpen(boolean open)
	{
		_open = open;
	}
	
	public static boolean getTableTreeOpen()
	{
		return _open;
	}
}
