package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoAddConnectionAction;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoAddEthIPConnAction;
import com.dravera.ie.pssethernet.gui.undoredo.UndoRedoController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;

public class JobTreeViewer
{
	private TableTreeInfo _nextSelectedNode;
	
	/**
	 * This member variable pertains to the local tree viewer that holds all the jobs and pilz device connection items that hang off the projects
	 */
	private TreeViewer _localTreeViewer;
	
	private TreeViewer _onlineTreeViewer;
	
	private JobTableViewer _localJobTableViewer;
	private ConnectionTableViewer _localConnectionTableViewer;
	private EthIPScannerConnectionTableViewer _localEthIPScannerConnTableViewer;
	private MainFrame _app;
	private Image _connectionImage;
	
	/**
	 * This member variable pertains to the local jobs category fer the tree viewer
	 */
	private TableTreeInfo _localJobs;
	
	private TableTreeInfo _localEthernetIPScannerConnections;
	
	/**
	 * This member variable pertains to the online jobs category fer the tree viewer
	 */
	private TableTreeInfo _onlineJobs;
	
	private int _connectionIndex = 0;

	public void undoDeleteJob(TableTreeInfo job)
	{
		_localJobs.addSubCategory(job);
		_localTreeViewer.refresh(_localJobs, false);
		_localJobTableViewer.getJobsTableViewer().refresh();
		PSSEthernetModel.getSingleton().getProject().getProjectInfo().addJob(job.getJob());
		_app.updateStatusBar();
	}
	
	public void redoDeleteJob(TableTreeInfo job)
	{
		_localJobs.removeSubCategory(job);		
		_localTreeViewer.refresh(_localJobs, false);
		_localJobTableViewer.getJobsTableViewer().refresh();
		PSSEthernetModel.getSingleton().deleteJob(job.getJob());
		_app.updateStatusBar();
	}
		
	public void deleteJob(TableTreeInfo job)
	{
		int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
		for( int i=0;i<jobCount;i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJob().getJobNumber() )
			{
				if( i == jobCount-1 )
				{
					_nextSelectedNode = _localJobs;
					_localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
					_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
				}
				else
				{
					_nextSelectedNode = _localJobs.getSubCategory(i+1);
				}
				for( int j=i+1;j<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();j++)
				{
					int jobIndex = _localJobs.getSubCategory(j).getJobIndex()-1;
					_localJobs.getSubCategory(j).setJobIndex(jobIndex);
					for( int k=0;k<_localJobs.getSubCategory(j).getSubCategories().size();k++)
					{
						_localJobs.getSubCategory(j).getSubCategory(k).
							setJobIndex(_localJobs.getSubCategory(j).getSubCategory(k).getJobIndex()-1);
					}
				}
			}
			
		}
		
		_localJobs.removeSubCategory(job);
		_localTreeViewer.refresh(_localJobs, false);
		_localJobTableViewer.getJobsTableViewer().refresh(_localJobs, false);
		_localConnectionTableViewer.getConnectionsTableViewer().setInput(null);

		PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
		PSSEthernetModel.getSingleton().deleteJob(job.getJob());
		_app.updateStatusBar();
	}
	
	/**
	 * Replaces the job with the same job number in the project and in the tree and table viewers,
	 * and sets that job number on all of its connections
	 * 
	 * @param job -- the updated job
	 */
	public void updateJob(Job job)
	{
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJobNumber() )
			{
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().setJob(i,job);
				//---Set the updated Job in JobTreeinfo
				_localJobs.getSubCategory(i).setJob(job);
				_localJobs.getSubCategory(i).setName(job.getJobName());
				_localTreeViewer.refresh(_localJobs.getSubCategory(i));
				_localJobTableViewer.getJobsTableViewer().refresh(_localJobs.getSubCategory(i));
			
				System.out.println("_localJobs.getSubCategory(i).getJob().getConnectionCount() is : " +
						_localJobs.getSubCategory(i).getJob().getConnectionCount());
				for( int j=0;j<_localJobs.getSubCategory(i).getJob().getConnectionCount();j++)
				{
				  _localJobs.getSubCategory(i).getJob().getConnection(j).setJobNumber(job.getJobNumber());
				}
			}
		}
	}
	
	
	/**
	 * Adds a tree node for the connection under the given job and registers an undo/redo action for it
	 * 
	 * @param job -- the job the connection is added to
	 * @param connection -- the connection being added
	 */
	public void addConnection(Job job,
										 Connection connection)
	{		
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{						
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJobNumber() )
			{
				TableTreeInfo connectionInfo = new TableTreeInfo(_localJobs.getSubCategory( i).getJobIndex(),
																  _localJobs.getSubCategory(i).getJob().getConnectionCount() - 1,
																  connection,
																  _connectionImage,
																  _localJobs.getSubCategory(i));
				
				UndoRedoAddConnectionAction urAddConnectionAction = new UndoRedoAddConnectionAction(connectionInfo);
				UndoRedoController.getInstance().addAction(urAddConnectionAction);
				
				_localJobs.getSubCategory(i).addSubCategory(connectionInfo);
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);				
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);
			}
		}
		
			

		TreeItem treeItems[] = new TreeItem[_localTreeViewer.getTree().getItems().length];
		treeItems = _localTreeViewer.getTree().getItems();
		PSSEthernetTreeContentProvider contentProvider = (PSSEthernetTreeContentProvider)_localTreeViewer.getContentProvider();
		Object[] jobObjects = contentProvider.getElements(_localJobs);
		for( int i=0;i<jobObjects.length;i++)
		{
			TableTreeInfo JobInfo = (TableTreeInfo)jobObjects[i];
			Object[] connectionObjects = contentProvider.getElements(jobObjects[i]);
			for( int j=0;j<connectionObjects.length;j++)
			{
				TableTreeInfo connectionInfo = (TableTreeInfo)connectionObjects[j];
				
			}
		}
		_app.updateStatusBar();
	}

	public void pasteConnection(Job job,
			 Connection connection)
	{
		System.out.println("<JobTreeViewer> : pasteConnection : " +
				"PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount() : " + 
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount());
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJobNumber() )
			{
				System.out.println("<JobTreeViewer> : pasteConnection : " +
						"_connectionIndex is : " + _connectionIndex);
				System.out.println("(_localJobs.getSubCategory(i).getJob().getConnectionCount() - 1) is : " +
						(_localJobs.getSubCategory( i).getJob().getConnectionCount() - 1));
				TableTreeInfo connectionInfo = new TableTreeInfo(_localJobs.getSubCategory( i).getJobIndex(),
						_localJobs.getSubCategory( i).getJob().getConnectionCount() - 1,
						connection,
						_connectionImage,
						_localJobs.getSubCategory(i));

				connectionInfo.getConnection().setJobNumber(job.getJobNumber());
				System.out.println("Assigning the pasted connection a new job number of " + job.getJobNumber());
				
				UndoRedoAddConnectionAction urAddConnectionAction = new UndoRedoAddConnectionAction(connectionInfo);
				UndoRedoController.getInstance().addAction(urAddConnectionAction);

				_localJobs.getSubCategory(i).addSubCategory(connectionInfo);
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);

				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).
					addConnection(connection);
			}
		}



		TreeItem treeItems[] = new TreeItem[_localTreeViewer.getTree().getItems().length];
		treeItems = _localTreeViewer.getTree().getItems();
		PSSEthernetTreeContentProvider contentProvider = (PSSEthernetTreeContentProvider)_localTreeViewer.getContentProvider();
		Object[] jobObjects = contentProvider.getElements(_localJobs);
		for( int i=0;i<jobObjects.length;i++)
		{
			TableTreeInfo JobInfo = (TableTreeInfo)jobObjects[i];
			Object[] connectionObjects = contentProvider.getElements(jobObjects[i]);
			for( int j=0;j<connectionObjects.length;j++)
			{
				TableTreeInfo connectionInfo = (TableTreeInfo)connectionObjects[j];
				
			}
		}
		_app.updateStatusBar();
	}
	
	/**
	 * This method takes in the connection being updated and updates its corresponding entry in the tree viewer
	 * 
	 * @param jobID -- not used; the job is looked up by the connection's own job number
	 * @param connection -- THe connection being updated -- 
	 */
	public void updateConnection(int jobID,
											  Connection connection)
	{
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == connection.getJobNumber() )
			{
				TableTreeInfo connectionInfo = new TableTreeInfo(_localJobs.getSubCategory( i).getJobIndex(),
						_localJobs.getSubCategory( i).getConnectionIndex(),
						connection,
						_connectionImage,
						_localJobs.getSubCategory(i));
				for( int j=0;j<_localJobs.getSubCategory(i).getSubCategories().size();j++)
				{
					 TableTreeInfo object = _localJobs.getSubCategory(i).getSubCategory(j);
					 if( object.getConnection().getConnectionNumber() == connection.getConnectionNumber() )
					 {
							PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).
							setConnection(j, connection);
							_localJobs.getSubCategory(i).getSubCategories().set(j, connectionInfo);
							_localTreeViewer.refresh();
							_onlineTreeViewer.refresh();
							_localConnectionTableViewer.getConnectionsTableViewer().refresh();
					 }
					
				}
			}
			
		}
		
	}
	/**
	 * This method is invoked when the user attempts to delete a connection from the project
	 * 
	 * @param connectionInfo
	 */
	public void deleteConnection(TableTreeInfo connectionInfo)
	{
		int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
		int jobNumber = 0;
		int savedConnectionIndex = 0;
		jobNumber = connectionInfo.getConnection().getJobNumber();
		for( int i=0;i<jobCount;i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == connectionInfo.getConnection().getJobNumber() )
			{
				int connectionCount = _localJobs.getSubCategory(i).getJob().getConnectionCount();
				for( int j=0;j<connectionCount;j++)
				{
					
					if( _localJobs.getSubCategory(i).getSubCategory(j).getConnection().getConnectionNumber() == 
						connectionInfo.getConnection().getConnectionNumber() )
					{						
						if( j == (connectionCount-1) )
						{
							_nextSelectedNode = _localJobs.getSubCategory(i).getSubCategory(j).getParent();
						}
						else
						{
							_nextSelectedNode = _localJobs.getSubCategory(i).getSubCategory(j+1);
						}
						savedConnectionIndex = j;
						for( int k=j+1;k<_localJobs.getSubCategory(i).getSubCategory(j).getSubCategories().size();k++)
						{
							int connectionIndex = _localJobs.getSubCategory(i).getSubCategory(k).getConnectionIndex()-1;
							_localJobs.getSubCategory(i).getSubCategory(k).
								setConnectionIndex(connectionIndex);
						}					
					}
				}
				_localJobs.getSubCategory(i).removeSubCategory(
						_localJobs.getSubCategory(i).getSubCategory(savedConnectionIndex));
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);
				PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
			}
		}
		PSSEthernetModel.getSingleton().deleteConnection(PSSEthernetModel.getSingleton().getJob(jobNumber),connectionInfo.getConnection());
		_app.updateStatusBar();
	}
	
	public void undoAddConnection(TableTreeInfo connectionInfo)
	{
	}
	
	public void redoAddConnection(TableTreeInfo connectionInfo)
	{
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{			
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == connectionInfo.getConnection().getJobNumber() )
			{
				_localJobs.getSubCategory(i).addSubCategory(connectionInfo);
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);				
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).
				addConnection(connectionInfo.getConnection());
			}
		}	
		_app.updateStatusBar();
	}
		
	public void undoDeleteConnection(TableTreeInfo connectionInfo)
	{		
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			System.out.println("<JobTreeViewer> : undoDeleteConnection : " + 
					"_localJobs.getSubCategory(i).getJob().getJobNumber() : " + 
					_localJobs.getSubCategory(i).getJob().getJobNumber());
			System.out.println("<JobTreeViewer> : undoDeleteConnection : " + 
					"connectionInfo.getConnection().getJobNumber()" +
					connectionInfo.getConnection().getJobNumber());
			
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == connectionInfo.getConnection().getJobNumber() )
				
			{
				_localJobs.getSubCategory(i).addSubCategory(connectionInfo);
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);				
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).
				addConnection(connectionInfo.getConnection());
			}
		}
		_app.updateStatusBar();
	}
		
	
	public void redoDeleteConnection(TableTreeInfo connectionInfo)
	{			
	}

	public void addEthernetIPConnection(EthernetIPConnection ethernetIPConnection)
	{
		TableTreeInfo ethIPConnInfo = new TableTreeInfo(0,
				ethernetIPConnection,
				_connectionImage,
				17,
				_localEthernetIPScannerConnections);
		_localEthernetIPScannerConnections.addSubCategory(ethIPConnInfo);

		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh(_localEthernetIPScannerConnections,false);

		PSSEthernetModel.getSingleton().getProject().getProjectInfo().addEthernetIPConnection(ethernetIPConnection); 

		UndoRedoAddEthIPConnAction urAddEthIPConnAction = new UndoRedoAddEthIPConnAction(ethIPConnInfo);
		UndoRedoController.getInstance().addAction(urAddEthIPConnAction);
		
		_app.updateStatusBar();
	}

	public void updateEthernetIPConnection(EthernetIPConnection ethernetIPConnection)
	{
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();i++)
		{	
			System.out.println("_localEthernetIPConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber() : " +
					_localEthernetIPScannerConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber());
			System.out.println("ethernetIPConnection.getEthernetIPConnectionNumber() : " + ethernetIPConnection.getEthernetIPConnectionNumber());
			if( _localEthernetIPScannerConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber() == 
				ethernetIPConnection.getEthernetIPConnectionNumber() )				
			{
				System.out.println("<JobtreeViewer> : updateEthernetIPConnection : match found");
				TableTreeInfo ethIPConnInfo = new TableTreeInfo(
						_localEthernetIPScannerConnections.getEthIPConnectionIndex(),
						ethernetIPConnection,
						_connectionImage,
						17,
						_localEthernetIPScannerConnections.getSubCategory(i));
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().
				setEthernetIPConnection(i, ethernetIPConnection);
				_localEthernetIPScannerConnections.getSubCategories().set(i,ethIPConnInfo);
				_localTreeViewer.refresh();
				_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh(_localEthernetIPScannerConnections,false);
			}
		}
	}

	public void deleteEthernetIPConnection(TableTreeInfo ethIPConn)
	{
		int ethIPConnCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();
		for( int i=0;i<ethIPConnCount;i++)
		{
			{
				if( _localEthernetIPScannerConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber() == 
						ethIPConn.getEthernetIPConnection().getEthernetIPConnectionNumber() )
				{						
					if( i == (ethIPConnCount-1) )
					{
						_nextSelectedNode = _localEthernetIPScannerConnections;
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
					}
					else
					{
						_nextSelectedNode = _localEthernetIPScannerConnections.getSubCategory(i+1);
					}
				}
			}
		}
		_localEthernetIPScannerConnections.removeSubCategory(ethIPConn);
		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh(_localEthernetIPScannerConnections,false);
		
		PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
		PSSEthernetModel.getSingleton().deleteEthIPConnection(ethIPConn.getEthernetIPConnection());
		_app.updateStatusBar();
	}
	
	public void undoAddEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		redoDeleteEthIPConnection(ethIPConnInfo);
	}
	
	public void redoAddEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		System.out.println("<JobTreeViewer> : redoAddEthIPConnection invoked, " +
				"adding ethIPConnInfo.getEthernetIPConnection().getEthernetIPConnectionNumber() : " + 
				ethIPConnInfo.getEthernetIPConnection().getEthernetIPConnectionNumber());
		undoDeleteEthIPConnection(ethIPConnInfo);
	}
		
	public void undoDeleteEthIPConnection(TableTreeInfo ethIPConnInfo)
	{		
		_localEthernetIPScannerConnections.addSubCategory(ethIPConnInfo);
		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh();
		PSSEthernetModel.getSingleton().getProject().getProjectInfo().
			addEthernetIPConnection(ethIPConnInfo.getEthernetIPConnection());
		_app.updateStatusBar();
	}
		
	
	public void redoDeleteEthIPConnection(TableTreeInfo ethIPConnInfo)
	{			
		System.out.println("<JobTreeViewer> : redoDeleteEthIPConnection, " +
				"ethIPConnInfo.getName() : " + ethIPConnInfo.getName());
		_localEthernetIPScannerConnections.removeSubCategory(ethIPConnInfo);
		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh();
		PSSEthernetModel.getSingleton().deleteEthIPConnection(ethIPConnInfo.getEthernetIPConnection());
		_app.updateStatusBar();
	}
	
	public TreeViewer getTreeViewer()
	{
		return _localTreeViewer;
	}

	public void setLocalJobs(TableTreeInfo localJobs)
	{
		_localJobs = localJobs;
	}
	
	public TableTreeInfo getLocalJobs()
	{
		return _localJobs;
	}
	
	public void setOnlineJobs(TableTreeInfo onlineJobs)
	{
		_onlineJobs = onlineJobs;
	}
	
	public TableTreeInfo getOnlineJobs()
	{
		return _onlineJobs;
	}

	public TableTreeInfo getLocalEthIPScannerConns()
	{
		return _localEthernetIPScannerConnections;
	}

}
