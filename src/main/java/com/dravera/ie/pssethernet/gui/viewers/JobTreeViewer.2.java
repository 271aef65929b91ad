package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.communications.ws.ConnectionStatus;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobStatus;
import com.dravera.ie.common.communications.ws.Status;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoAddJobAction;
import com.dravera.ie.pssethernet.gui.undoredo.UndoRedoController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/** This JobTreeViewer class is responsible for populating the 
 * Job viewer of the main application UI. It is responsible 
 * for displaying,
 * creating, etc the job table tree.
 */

public class JobTreeViewer
{

	//Variable Declarations
	private Display _display;
	private TableTreeInfo _selectedConnection;
	private TreeViewer _localTreeViewer;
	private TreeViewer _onlineTreeViewer;

	//Declare the job table viewer used in the table tree view
	private JobTableViewer _localJobTableViewer;
	private JobTableViewer _onlineJobTableViewer;

	//Declare the connection table viewers used in the tree table view
	private ConnectionTableViewer _onlineConnectionTableViewer;
	private ConnectedClientsTableViewer _connectedClientsTableViewer;

	//Declare the EtherNet/IP IO Scanner connection table viewers used in the tree table view
	private EthIPScannerConnectionTableViewer _onlineEthIPScannerConnTableViewer;

	//Declare the EtherNet/IP IO Adapter connection table viewers used in the tree table view
	private EthIPAdapterConnectionTableViewer _adapterConnTableViewer;

	//Declare the MainFrame
	private MainFrame _app;

	//Icons	
	private Image _jobImage;
	private Image _connectionImage;

	//Root object of the local jobs in the tree table view
	private TableTreeInfo _localJobs;

	//EtherNet/IP Root Object specified in the tree table view
	private TableTreeInfo _adapterEthIPConnections;

	//Declare the hardware items used in the UI 
	private TableTreeInfo[] _hardwarejobItems;
	private TableTreeInfo[] _hardwareconnectionItems;
	private TableTreeInfo[] _hardwareEthIPConnectionItems;

	//Declare the EtherNet/IP adapter connection items used in the UI 
	private TableTreeInfo[] _adapterEthIPConnectionItems;

	private int _connectionIndex = 0;

	private JobAndConnectionStatus _status;
	private Status[] _statusList;

	private JobStatus jobStatus;
	private ConnectionStatus[] conStatus;
	private Project _onlineProject;

	public void updateProject(JobAndConnectionStatus status) {
		this._status = status;
		if (_status != null)
		{
			this._statusList = this._status.getStatusList();
			if (_statusList != null)
			{
				int j,k,p,q;
				//Jobs related status information will be stored in _hardwarejobItems
				//Connections related status information will be stored in _hardwareconnectionItems
				//EtherNet/IP IO Scanner related status information will be stored in _hardwareEthIPConnectionItems
				//EtherNet/IP IO Adapter related status information will be stored in _adapterEthIPConnectionItems
				System.out.println("<JobTreeViewer.java> : updateProject : _statusList.length is : " +  _statusList.length);

				for(int i=0;i<_statusList.length;i++)
				{
					jobStatus = _statusList[i].getJobStatus();

					for ( j = 0; j < _hardwarejobItems.length; j++)
					{
						if((_hardwarejobItems[j].getJob().getJobNumber()) == jobStatus.getJobNumber())
						{
							_hardwarejobItems[j].setJobNumber(jobStatus.getJobNumber());
							_hardwarejobItems[j].setNoofConnections(jobStatus.getNoOfConnections());
							_hardwarejobItems[j].setDataStatus(jobStatus.getDatastatus());
							_hardwarejobItems[j].setNetStatus(jobStatus.getNetstatus());
							_hardwarejobItems[j].setNoofSentBytes(jobStatus.getNoOfSentBytes());
							_hardwarejobItems[j].setNoofReceivedBytes(jobStatus.getNoOfReceivedBytes());
						}
					}


				}

				for(int i=0;i<_statusList.length;i++)
				{
					conStatus = _statusList[i].getConnectionStatus();

					int ethIPConnCount = 0;
					int ethIPAdapterConnCount = 0;			
					int adapterEthIPConnIndex = 0;

					int matchingScannerIndex = -1;

					for ( k = 0; k < conStatus.length; k++)
					{
						System.out.println("conStatus" + ".length is : " +  conStatus.length);
						System.out.println("conStatus["+ k+"].getJobNo() is : " +  conStatus[k].getJobNo());
						System.out.println("conStatus["+ k+"].getConnectionNo() is : " +  conStatus[k].getConnectionNo());
						if(conStatus[k].getJobNo() == _onlineProject.getProjectInfo().getNextAvailableJobNo())
						{
							ethIPConnCount++;
							if(conStatus[k].getConnectionNo() >= 32)
							{
								ethIPAdapterConnCount++;
							}
						}
					}		

					_adapterEthIPConnectionItems = new TableTreeInfo[ethIPAdapterConnCount];
					System.out.println("conStatus" + ".length is : " +  conStatus.length);
					for(p=0; p<conStatus.length; p++)
					{
						if(conStatus[p] != null)
						{
							for ( j = 0; j < _hardwareconnectionItems.length; j++)
							{
								if((_hardwareconnectionItems[j].getConnection().getConnectionNumber()) == conStatus[p].getConnectionNo())
								{
									if(conStatus[p].getUsedProtocoll() < 3)
									{
										System.out.println("Populating _hardwareconnectionitems");
										_hardwareconnectionItems[j].setConnectionNo(conStatus[p].getInstanceNo());
										_hardwareconnectionItems[j].setJobNumber(conStatus[p].getJobNo());
										_hardwareconnectionItems[j].setDataStatus(conStatus[p].getDatastatus());
										_hardwareconnectionItems[j].setNetStatus(conStatus[p].getNetstatus());
										_hardwareconnectionItems[j].setNoofSentBytes(conStatus[p].getNoOfSentBytes());
										_hardwareconnectionItems[j].setNoofReceivedBytes(conStatus[p].getNoOfReceivedBytes());
										_hardwareconnectionItems[j].setUsedProtocol(getProtocolString(conStatus[p].getUsedProtocoll()));
										_hardwareconnectionItems[j].setConnectedIPAddress(conStatus[p].getConnectedIpAddress());
										_hardwareconnectionItems[j].setOwnPort(conStatus[p].getOwnPort());
										_hardwareconnectionItems[j].setPartnerPort(conStatus[p].getPartnerPort());
										_hardwareconnectionItems[j]._clientConnections = new TableTreeInfo[conStatus.length]; 
										Connection connection;
										if(_hardwareconnectionItems[j].getConnection().getTCPConnectionType() == 1)
										{
											for(k=0; k<conStatus.length; k++)
											{
												System.out.println("Populating _clientConnections");
												connection = new Connection();
												_hardwareconnectionItems[j]._clientConnections[k] = new TableTreeInfo();
												_hardwareconnectionItems[j]._clientConnections[k] = new TableTreeInfo(connection,
														this._connectionImage, _hardwareconnectionItems[j]);
												_hardwareconnectionItems[j]._clientConnections[k].setName("");
												_hardwareconnectionItems[j]._clientConnections[k].setConnectionNo(0);
												_hardwareconnectionItems[j]._clientConnections[k].setDataStatus(conStatus[k].getDatastatus());
												_hardwareconnectionItems[j]._clientConnections[k].setNetStatus(conStatus[k].getNetstatus());
												_hardwareconnectionItems[j]._clientConnections[k].setNoofSentBytes(conStatus[k].getNoOfSentBytes());
												_hardwareconnectionItems[j]._clientConnections[k].setNoofReceivedBytes(conStatus[k].getNoOfReceivedBytes());
												_hardwareconnectionItems[j]._clientConnections[k].setUsedProtocol(getProtocolString(conStatus[k].getUsedProtocoll()));
												_hardwareconnectionItems[j]._clientConnections[k].setConnectedIPAddress(conStatus[k].getConnectedIpAddress());
												_hardwareconnectionItems[j]._clientConnections[k].setOwnPort(conStatus[k].getOwnPort());
												_hardwareconnectionItems[j]._clientConnections[k].setPartnerPort(conStatus[k].getPartnerPort());
											}
										}
									}
								}
							}
							System.out.println("<JobTreeViewer> : " + "No of ethernet ip connections in SOAP call : " + ethIPConnCount);

							//Try to keep track of EtherNet/IP Connections
							System.out.println("<JobTreeViewer> : " + "_onlineProject.getProjectInfo().getNextAvailableJobNo() : " +  _onlineProject.getProjectInfo().getNextAvailableJobNo());
							if(conStatus[p].getJobNo() == _onlineProject.getProjectInfo().getNextAvailableJobNo())
							{
								boolean matchingScannerFound = false;
								for(q=0; q<_hardwareEthIPConnectionItems.length; q++)
								{
									if(conStatus[p].getConnectionNo() == _hardwareEthIPConnectionItems[q]
									                                                                   .getEthernetIPConnection()
									                                                                   .getEthernetIPConnectionNumber())
									{
										matchingScannerIndex = q;
										matchingScannerFound = true;
									}
								}
								if(matchingScannerFound)
								{
									System.out.println("conStatus[p].getInstanceNo() == _hardwareEthIPConnectionItems[p]" +
									".getEthernetIPConnection()" +
									".getEthernetIPConnectionNumber()");
									_hardwareEthIPConnectionItems[matchingScannerIndex].setInstanceNo(conStatus[p].getInstanceNo());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setDataStatus(conStatus[p].getDatastatus());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setNetStatus(conStatus[p].getNetstatus());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setNoofSentBytes(conStatus[p].getNoOfSentBytes());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setNoofReceivedBytes(conStatus[p].getNoOfReceivedBytes());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setUsedProtocol(getProtocolString(conStatus[p].getUsedProtocoll()));									
									_hardwareEthIPConnectionItems[matchingScannerIndex].setConnectedIPAddress(conStatus[p].getConnectedIpAddress());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setOwnPort(conStatus[p].getOwnPort());
									_hardwareEthIPConnectionItems[matchingScannerIndex].setPartnerPort(conStatus[p].getPartnerPort());
								}//below else clause helps to populate the adapter connections live view
								else if(conStatus[p].getConnectionNo() >= 32)
								{
									//EtherNet/IP IO Adapter connection
									System.out.println("conStatus[p].getInstanceNo()" +  " " + "+ else");
									EthernetIPConnection ethIPConn = new EthernetIPConnection();
									ethIPConn.setConfigData("");
									ethIPConn.setEthernetIPConnectionNumber(conStatus[p].getConnectionNo());
									ethIPConn.setInDataBlock(0);
									ethIPConn.setInDataBlockOffset(0);
									ethIPConn.setIPAddress("0.0.0.0");
									ethIPConn.setName("EtherNet/IP Conn " + p);
									ethIPConn.setOTConnectionType("0");
									ethIPConn.setOTDataRate(0);
									ethIPConn.setOTInhibitInterval("0");
									ethIPConn.setOTPriority("0");
									ethIPConn.setOutDataBlock(0);
									ethIPConn.setOutDataBlockOffset(0);
									ethIPConn.setTargetConfigAssembly(0);
									ethIPConn.setTargetInAssembly(0);
									ethIPConn.setTargetInDataSize(0);
									ethIPConn.setTargetInRunIdleHeader(false);
									ethIPConn.setTargetOutAssembly(0);
									ethIPConn.setTargetOutDataSize(0);
									ethIPConn.setTargetOutRunIdleHeader(false);
									ethIPConn.setTimeOutMultiplier(0);
									ethIPConn.setTOConnectionType("0");
									ethIPConn.setTODataRate(0);
									ethIPConn.setTOPriority("0");
									ethIPConn.setTransportTrigger("0");

									_adapterEthIPConnectionItems[adapterEthIPConnIndex] = new TableTreeInfo(adapterEthIPConnIndex, 
											ethIPConn, this._connectionImage, 19, this._adapterEthIPConnections);

									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setConnectionNo(conStatus[p].getConnectionNo());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setInstanceNo(conStatus[p].getInstanceNo());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setDataStatus(conStatus[p].getDatastatus());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setNetStatus(conStatus[p].getNetstatus());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setNoofSentBytes(conStatus[p].getNoOfSentBytes());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setNoofReceivedBytes(conStatus[p].getNoOfReceivedBytes());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setUsedProtocol(getProtocolString(conStatus[p].getUsedProtocoll()));
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setConnectedIPAddress(conStatus[p].getConnectedIpAddress());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setOwnPort(conStatus[p].getOwnPort());
									_adapterEthIPConnectionItems[adapterEthIPConnIndex].setPartnerPort(conStatus[p].getPartnerPort());

									adapterEthIPConnIndex = adapterEthIPConnIndex + 1;


								}
							}
						}

					}

				}
			}
		}
	}

	public void updateGUI(){

		if (TableTreeController.getTableTreeOpen()) {

			this._onlineTreeViewer.refresh();
			this._onlineJobTableViewer.getJobsTableViewer().refresh();
			this._onlineConnectionTableViewer.getConnectionsTableViewer().refresh();
			this._connectedClientsTableViewer.getConnectionsTableViewer().refresh();
			this._onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh();

			for(int i = 0; i < _hardwareconnectionItems.length;i++)
			{
				if(_hardwareconnectionItems[i].getConnection().getTCPConnectionType() == 1)
				{
					_hardwareconnectionItems[i].getSubCategories().clear();
					TableTreeInfo clientConnectionInfo;
					if(_hardwareconnectionItems[i] != null && _hardwareconnectionItems[i]._clientConnections != null)
					{
						for(int j=0; j<_hardwareconnectionItems[i]._clientConnections.length; j++)
						{
							System.out.println("<JobTreeViewer> : " +  "_hardwareconnectionItems[i]._clientConnections[j] is : " + _hardwareconnectionItems[i]._clientConnections[j]);
							if(_hardwareconnectionItems[i]._clientConnections[j] != null)
							{
								if(_hardwareconnectionItems[i]._clientConnections[j].getName() == "")
								{
									_hardwareconnectionItems[i]._clientConnections[j].setName("Connected Client " + j);
								}
								clientConnectionInfo = new TableTreeInfo(_hardwareconnectionItems[i]._clientConnections[j].getName(),this._connectionImage,
										this._selectedConnection, 13);
								clientConnectionInfo.setName(_hardwareconnectionItems[i]._clientConnections[j].getName());
								clientConnectionInfo.setInstanceNo(_hardwareconnectionItems[i]._clientConnections[j].getInstanceNo());
								clientConnectionInfo.setNetStatus(_hardwareconnectionItems[i]._clientConnections[j].getNetStatus());
								clientConnectionInfo.setDataStatus(_hardwareconnectionItems[i]._clientConnections[j].getDataStatus());
								clientConnectionInfo.setNoofSentBytes(_hardwareconnectionItems[i]._clientConnections[j].getNoofSentBytes());
								clientConnectionInfo.setNoofReceivedBytes(_hardwareconnectionItems[i]._clientConnections[j].getNoofReceivedBytes());
								clientConnectionInfo.setUsedProtocol(_hardwareconnectionItems[i]._clientConnections[j].getUsedProtocol());
								clientConnectionInfo.setOwnPort(_hardwareconnectionItems[i]._clientConnections[j].getOwnPort());
								clientConnectionInfo.setConnectedIPAddress(_hardwareconnectionItems[i]._clientConnections[j].getConnectedIPAddress());
								clientConnectionInfo.setPartnerPort(_hardwareconnectionItems[i]._clientConnections[j].getPartnerPort());
								_hardwareconnectionItems[i].addSubCategory(clientConnectionInfo);
							}	 	
						}
					}
					this._connectedClientsTableViewer.getConnectionsTableViewer().
					setInput(this._hardwareconnectionItems[i]);

				}
			}

		}//end of if loop -> to check whether Tabletree view is opened or not

		this._adapterEthIPConnections.getSubCategories().clear();
		if(_adapterEthIPConnectionItems != null)
		{
			for(int j=0; j<_adapterEthIPConnectionItems.length; j++)
			{
				if(_adapterEthIPConnectionItems[j] != null)
				{
					this._adapterEthIPConnections.addSubCategory(_adapterEthIPConnectionItems[j]);
				}
			}
		}

		if(!_adapterConnTableViewer.getConnectionsTableViewer().getTable().isDisposed())
			this._adapterConnTableViewer.getConnectionsTableViewer().refresh();

	}

	public String getProtocolString(int protocol){

		String protocolString;
		if(protocol == 0)
		{
			protocolString = PilzResourceManager.instance().getResourceString(String.valueOf("MODBUS_TREE_NODE"));
			return protocolString;
		}
		else
		if(protocol == 1)
		{
			protocolString = PilzResourceManager.instance().getResourceString(String.valueOf("RAW_TREE_NODE"));
			return protocolString;
		}
		else
		if(protocol == 2)
		{
			protocolString = PilzResourceManager.instance().getResourceString(String.valueOf("UDP_TREE_NODE"));

			return protocolString;
		}
		else
		if(protocol == 3)
		{		
			protocolString = PilzResourceManager.instance().getResourceString(String.valueOf("ETHERNET_IP_TREE_NODE"));
			return protocolString;
		}
		else
		{
			return "UNKNOWN";
		}		
	}

	public void setOfflineIcons(){
		_display.asyncExec(new Runnable()
		{
			int savedConnectionIndex = 0;
			public void run()
			{
				_statusList = TableTreeController.getStatus().getStatusList();
				if (_statusList != null)
				{
					//Restore the offline job icons
					for(int i = 0; i < _hardwarejobItems.length; i++)
					{
						_hardwarejobItems[i].setImage(_jobImage);
						System.out.println("_hardwareconnectionItems.length : " + _hardwareconnectionItems.length);
						for (int p = 0; p < _hardwarejobItems[i].getNoofConnections(); p++) 
						{
							savedConnectionIndex = savedConnectionIndex + 1;
						}
					}
				}
				_onlineTreeViewer.refresh();
				_onlineJobTableViewer.getJobsTableViewer().refresh();
				_onlineConnectionTableViewer.getConnectionsTableViewer().refresh();
				_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh();
				_connectedClientsTableViewer.getConnectionsTableViewer().refresh();

			}
		});	 	
	}

	public void addJob(Job job)
	{
		TableTreeInfo jobInfo = 
			new TableTreeInfo(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount(), job,this._jobImage,this._localJobs);

		/*Create an action to record the job tree add operation*/
		UndoRedoAddJobAction urAddJobAction = new UndoRedoAddJobAction(jobInfo);

		/*Get UndoRedo Controller instance*/
		UndoRedoController urController = UndoRedoController.getInstance();

		/*Add the action to the controller*/
		urController.addAction(urAddJobAction);

		/*Update the job table tree information*/
		this._localJobs.addSubCategory(jobInfo);

		for (int i = 0; i < job.getConnection().length; i ++)
		{
			TableTreeInfo connectionInfo = 
				new TableTreeInfo(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount(), 
						this._connectionIndex,
						job.getConnection(i),
						this._connectionImage, jobInfo);
			jobInfo.addSubCategory(connectionInfo);
			this._connectionIndex++;
		}

		this._localTreeViewer.refresh(this._localJobs,false);
		this._localJobTableViewer.getJobsTableViewer().refresh();
		this._app.updateStatusBar();
		//Then add the new job to the master job list
		PSSEthernetModel.getSingleton().getProject().getProjectInfo().addJob(job);
		this._app.updateStatusBar();
		return;
	}
	
	public void undoAddJob(TableTreeInfo job) {
		redoDeleteJob(job);
	}

	public void redoAddJob(TableTreeInfo job) {
		undoDeleteJob(job);
	}

}
