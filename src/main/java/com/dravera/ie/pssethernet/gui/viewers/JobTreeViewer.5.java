package com.dravera.ie.pssethernet.gui.viewers;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIP.view.EthernetIPSettings;
import com.dravera.ie.pssethernet.ethernetIPConnection.EthIPConnectionController;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.modbus.view.ModbusSettings;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.raw.view.RawSettings;
import com.dravera.ie.pssethernet.udp.view.UDPSettings;
import java.util.Iterator;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

public class JobTreeViewer 
{
	private Object _selectedDomain;
	private TableTreeInfo _selectedConnection;
	private TableTreeInfo _selectedEthIPConnection;
	
	private TableTreeInfo _initialSelection;
	private TableTreeInfo _onlineJobs;
	private TableTreeInfo[] _hardwareEthIPConnectionItems;
	
	private TableTreeContextMenu _tableTreeContextMenu;
	
	private JobTableViewer _localJobTableViewer;
	private JobTableViewer _onlineJobTableViewer;
	private ConnectionTableViewer _localConnectionTableViewer;
	private ConnectionTableViewer _onlineConnectionTableViewer;
	private ConnectedClientsTableViewer _connectedClientsTableViewer;
	private EthIPConnectionsTableViewer _localEthIPConnTableViewer;
	private EthIPConnectionsTableViewer _onlineEthIPConnTableViewer;
	
	private EthernetIPConnection _ethIPConnection;
	private Job _job;
	private Connection _connection;
	
	private Display _display;
	private MainFrame _app;
	
	private TreeViewer _onlineTreeViewer;
	
	private TableTreeInfo _selectedJob;
	private boolean _selected = false;

	private EthIPScannerConnectionTableViewer _localEthIPScannerConnTableViewer;
	private EthIPScannerConnectionTableViewer _onlineEthIPScannerConnTableViewer;
	private EthIPAdapterConnectionTableViewer _adapterConnTableViewer;

	public void addOnlineTreeViewerListeners(final JobTableViewer jobTableViewer, final ConnectionTableViewer connectionTableViewer, final EthIPScannerConnectionTableViewer ethIPConnTableViewer, final ConnectedClientsTableViewer connectedClientsTableViewer)
	{
		this._onlineTreeViewer.addDoubleClickListener( new IDoubleClickListener()
		{			
			public void doubleClick(DoubleClickEvent dbe)
			{
				int noSelections = 0;
				_initialSelection = null;
				_selected = true;
				_localJobTableViewer.setSelected( false );
				_localConnectionTableViewer.setSelected( false );
				_localEthIPConnTableViewer.setSelected( false );
				_localEthIPScannerConnTableViewer.setSelected( false );
				_onlineJobTableViewer.setSelected( false );
				_onlineConnectionTableViewer.setSelected( false );
				_onlineEthIPConnTableViewer.setSelected( false );
				_onlineEthIPScannerConnTableViewer.setSelected( false );
				_adapterConnTableViewer.setSelected( false );
				IStructuredSelection selection = (IStructuredSelection) dbe.getSelection();
				if( selection.size() > 0 ) {
					for ( Iterator iterator = selection.iterator(); iterator.hasNext(); ) {
						_selectedDomain = (TableTreeInfo) iterator.next();
						
						if( noSelections == 0 ) {
							_initialSelection = (TableTreeInfo) _selectedDomain;
							System.out.println( "Double click detected on online tree viewer, _initialSelection.getType() : " + _initialSelection.getType() );
						}
						noSelections++;
					}
					
					// Project node
					if( _initialSelection.getType() == 1 ) {
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
					} 
					// Raw TCP module
					else if( _initialSelection.getType() == 3 ) {
						new RawSettings( _app.getShell() );
					} 
					// Modbus module
					else if( _initialSelection.getType() == 4 ) {
						new ModbusSettings( _app.getShell() );
					}
					// UDP module
					else if( _initialSelection.getType() == 12 ) {
						new UDPSettings( _app.getShell() );
					}
					// EtherNet/IP module
					else if( _initialSelection.getType() == 14 ) {
						new EthernetIPSettings( _app.getShell() );
					}
					// Jobs node
					else if( _initialSelection.getType() == 5 ) {
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( true );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						if( _onlineTreeViewer.getExpandedState( _onlineJobs ) ) {
							_onlineTreeViewer.setExpandedState( _onlineJobs, false );
						} else {
							_onlineTreeViewer.setExpandedState( _onlineJobs, true );
						}
						jobTableViewer.getJobsTableViewer().setInput( _selectedDomain );
					}
					// Single job
					else if( _initialSelection.getType() == 6 ) {
						TableTreeController.setSelectionType( 6 );
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
					
						_selectedJob = (TableTreeInfo)_selectedDomain;
						_job = _selectedJob.getJob();
						if( _onlineTreeViewer.getExpandedState( _selectedJob ) ) {
							_onlineTreeViewer.setExpandedState( _selectedJob, false );
						} else {
							_onlineTreeViewer.setExpandedState( _selectedJob, true );
						}
						
						JobController.openJob( _job );
						
						TableTreeInfo selectedConnObj = (TableTreeInfo)_selectedDomain;
						connectionTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
					}
					// Single connection
					else if( _initialSelection.getType() == 7 ) {
						TableTreeController.setSelectionType( 7 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_selectedConnection = (TableTreeInfo)_selectedDomain;
						_connection = _selectedConnection.getConnection();
						
						ConnectionController.openConnection( _connection );
					}
					// EtherNet/IP connections node
					else if( _initialSelection.getType() == 15 ) {
						TableTreeController.setSelectionType( 15 );
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						
						_localEthIPConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
					}
					// EtherNet/IP scanner connections node
					else if( _initialSelection.getType() == 16 ) {
						TableTreeController.setSelectionType( 16 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						if( _onlineTreeViewer.getExpandedState( _hardwareEthIPConnectionItems ) ) {
							_onlineTreeViewer.setExpandedState( _hardwareEthIPConnectionItems, false );
						} else {
							_onlineTreeViewer.setExpandedState( _hardwareEthIPConnectionItems, true );
						}										
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
					}
					// Single EtherNet/IP scanner connection
					else if( _initialSelection.getType() == 17 ) {
						TableTreeController.setSelectionType( 17 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_selectedEthIPConnection = (TableTreeInfo)_selectedDomain;
						_ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
						
						EthIPConnectionController.openEthIPConnection( _ethIPConnection );
						
						System.out.println( "<JobTreeViewer> : _ethIPConnection.getEthernetIPConnectionNumber() of ethIPConnection selected is : " + _ethIPConnection.getEthernetIPConnectionNumber() );
					}
					// Single EtherNet/IP adapter connection
					else if( _initialSelection.getType() == 19 ) {
						System.out.println( "Adapter Connection double clicked");
						TableTreeController.setSelectionType( 19 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_selectedEthIPConnection = (TableTreeInfo)_selectedDomain;
						_ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
						
						EthIPConnectionController.openEthIPConnection( _ethIPConnection );
						
						System.out.println( "<JobTreeViewer> : _ethIPConnection.getEthernetIPConnectionNumber() of ethIPConnection selected is : " + _ethIPConnection.getEthernetIPConnectionNumber() );
					}
					else if( _initialSelection.getType() == 2 ) {					
						if( _onlineTreeViewer.getExpandedState( _selectedDomain ) ) {
							_onlineTreeViewer.setExpandedState( _selectedDomain, false );
						} else {
							_onlineTreeViewer.setExpandedState( _selectedDomain, true );
						}
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
					} 
					else {
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
					}			
				}
			} // End of doubleClick(DoubleClickEvent dbe)
		});
		
		this._onlineTreeViewer.addSelectionChangedListener( new ISelectionChangedListener()
		{
			public void selectionChanged( SelectionChangedEvent event ) 
			{
				int noSelections = 0;
				_initialSelection = null;
				_selected = true;
				_localJobTableViewer.setSelected( false );
				_localConnectionTableViewer.setSelected( false );
				_localEthIPConnTableViewer.setSelected( false );
				_localEthIPScannerConnTableViewer.setSelected( false );
				_onlineJobTableViewer.setSelected( false );
				_onlineConnectionTableViewer.setSelected( false );
				_onlineEthIPConnTableViewer.setSelected( false );
				_onlineEthIPScannerConnTableViewer.setSelected( false );
				_adapterConnTableViewer.setSelected( false );
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				if( event.getSelection().isEmpty() ) {
	        		return;
	        	}
				if ( event.getSelection() instanceof IStructuredSelection ){
	        		selection = (IStructuredSelection) event.getSelection();
	        		
	        		StringBuffer result = new StringBuffer();
	        		for ( Iterator iterator = selection.iterator(); iterator.hasNext(); ){
	        			
	        			_selectedDomain = (TableTreeInfo) iterator.next();
	        			
	        			if( noSelections == 0 ) {
	        				_initialSelection = (TableTreeInfo) _selectedDomain;
	        			}
	        			
	        			noSelections++;
	        		}
					
	        		// Project node
	        		if( _initialSelection.getType() == 1 ) {
	        			_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getProjectPropertiesMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        			PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
	       				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	        		} 
	        		// Jobs node
	        		else if( _initialSelection.getType() == 5 ) {
	        			TableTreeController.setSelectionType( 5 );
	        			PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(true);
	       				PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
	       				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( true );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						jobTableViewer.getJobsTableViewer().setInput( _selectedDomain );
	        		    _tableTreeContextMenu.setReadOnlyJobsContextMenu();
	        			_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getJobsMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
					}
					// Single job
					else if (_initialSelection.getType() == 6 ) {
						System.out.println( "<JobTreeViewer.java> : Job selected in the online job tree viewer" );
						TableTreeController.setSelectionType( 6 );
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						
						_selectedJob = _initialSelection;
						System.out.println( "<JobTreeViewer> : _selectedJob is : " + _selectedJob.getJob().getJobName() );
						_job = _selectedJob.getJob();
												
						System.out.println( "<JobTreeViewer.java> : _selectedJob._clientConnections.length : " + _selectedJob.getJob() );
						
						if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
							_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
							_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
							_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
							_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
							_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
							_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
							_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
							_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
							_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
							connectionTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
						} else {
    						connectionTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
						}
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						_tableTreeContextMenu.setReadOnlyJobContextMenu();
						if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
							_tableTreeContextMenu.enableViewOnlineJobDataAction();
						} else {
							_tableTreeContextMenu.disableViewOnlineJobDataAction();
						}
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getJobMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
					}
					// Server connection
					else if (_initialSelection.getType() == 13 ) {
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(true);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	        			_onlineTreeViewer.getTree().setMenu( null );
					}
					// Single connection
					else if( _initialSelection.getType() == 7 ) {
						TableTreeController.setSelectionType( 7 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	        			_selectedConnection = _initialSelection;
						
						System.out.println( "<JobTreeViewer> : _selectedConnection.getType is : " + _selectedConnection.getType() );
						
						_connection = _selectedConnection.getConnection();
						_tableTreeContextMenu.setReadOnlyConnectionContextMenu();
						_tableTreeContextMenu.enableFilterAction();
						if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
							_tableTreeContextMenu.enableViewOnlineConnDataAction();
						} else {
							_tableTreeContextMenu.disableViewOnlineConnDataAction();
						}
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getConnectionMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
						
						// Check if the connection selected is a server connection
						if( _connection.getTCPConnectionType() == 1 ) {
							boolean dynDataDisplay = PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState();
							if( dynDataDisplay ) {
								System.out.println( "Server Connection selected");
								TableTreeController.setSelectionType( 13 );
								_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
								_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
								_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
								_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
								_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
								_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
								_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
								_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
								_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );				
								_connectedClientsTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );								
							}
						}
	        		}
					// EtherNet/IP connections node
					else if( _initialSelection.getType() == 15 ) {
						TableTreeController.setSelectionType( 15 );
						
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setBackground( _display.getSystemColor( 15 ) );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
						_onlineTreeViewer.getTree().setMenu( null );
					}
					// EtherNet/IP scanner connections node
					else if( _initialSelection.getType() == 16 ) {
						TableTreeController.setSelectionType( 16 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
						_tableTreeContextMenu.setReadOnlyEthIPScannerConnectionsContextMenu();
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getEthIPScannerConnectionsMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
					}	
					// EtherNet/IP adapter connections node
					else if( _initialSelection.getType() == 18 ) {
						TableTreeController.setSelectionType( 18 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						
						_adapterConnTableViewer.getConnectionsTableViewer().getTable().setVisible( true );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localJobTableViewer.getJobsTableViewer().getTable().setVisible( false );
						_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						
						_adapterConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getEthIPAdapterConnectionsMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
					}
					// Single EtherNet/IP scanner connection
					else if( _initialSelection.getType() == 17 ) {
						System.out.println( "<JobTreeViewer> : Scanner connection selected" );
						TableTreeController.setSelectionType( 17 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	        			
						_selectedEthIPConnection = _initialSelection;
						
						System.out.println( "<JobTreeViewer> : Scanner EtherNet/IP connection selected : " + _selectedEthIPConnection.getEthernetIPConnection().getName() );
						
						_ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
						
						_tableTreeContextMenu.setReadOnlyScannerEthIPConnectionContextMenu();
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		}
					// Single EtherNet/IP adapter connection
					else if( _initialSelection.getType() == 19 ) {
						System.out.println( "<JobTreeViewer> : Adapter connection selected" );
						TableTreeController.setSelectionType( 19 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	        			
						_selectedEthIPConnection = _initialSelection;
						
						System.out.println( "<JobTreeViewer> : Adapter EtherNet/IP connection selected : " + _selectedEthIPConnection.getEthernetIPConnection().getName() );
						
						_ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
						
						_tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getEthIPAdapterConnectionMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		}
	        		else if( _initialSelection.getType() == 2 ) {								
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
						_onlineTreeViewer.getTree().setMenu( null );
	        		} 
	        		// Raw TCP module
	        		else if( _initialSelection.getType() == 3 ) {
        				_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getRawMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		}
	        		// UDP module
	        		else if( _initialSelection.getType() == 12 ) {
        				_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getUDPMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		}
	        		// Modbus module
	        		else if( _initialSelection.getType() == 4 ) {
        				_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getModbusMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		}
	        		// EtherNet/IP module
	        		else if( _initialSelection.getType() == 14 ) {
        				_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getEthernetIPMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		} 
	        		else {
	        			PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
	       				PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
	        			PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	        		}
				}
			}
		});		
		
		this._onlineTreeViewer.getTree().addMouseListener( new MouseListener() 
		{
			public void mouseDoubleClick(MouseEvent me) {}
			public void mouseDown(MouseEvent me) {
				_selected = true;
				TreeItem[] treeItem = _onlineTreeViewer.getTree().getSelection();
				if( treeItem.length > 0 ) {
					if( treeItem[0].getParentItem() != null ) {
						if( treeItem[0].getText().equals( "Jobs" ) ) {
							_tableTreeContextMenu.setReadOnlyJobsContextMenu();
						} else if( treeItem[0].getParentItem().getText().equals( "Jobs" ) ) {
							_tableTreeContextMenu.setReadOnlyJobContextMenu();
							if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
								_tableTreeContextMenu.enableViewOnlineJobDataAction();
							} else {
								_tableTreeContextMenu.disableViewOnlineJobDataAction();
							}
							
							_selectedJob = (TableTreeInfo) treeItem[0].getData();
							_job = _selectedJob.getJob();
						} else if( treeItem[0].getText().equals( "EtherNet/IP Scanner Connections" ) ) {
							_tableTreeContextMenu.setReadOnlyEthIPScannerConnectionsContextMenu();
						} else if( treeItem[0].getParentItem().getText().equals( "EtherNet/IP Scanner Connections" ) ) {
							_tableTreeContextMenu.enableFilterAction();
							
							if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
								_tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
							} else {
								_tableTreeContextMenu.disableViewOnlineEthIPConnDataAction();
							}
							_selectedEthIPConnection = (TableTreeInfo) treeItem[0].getData();
							_ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
						} else if( treeItem[0].getParentItem().getParentItem() != null ) {
							_tableTreeContextMenu.setReadOnlyConnectionContextMenu();
							_tableTreeContextMenu.enableFilterAction();
							if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
								_tableTreeContextMenu.enableViewOnlineConnDataAction();
							} else {
								_tableTreeContextMenu.disableViewOnlineConnDataAction();
							}
							
							_selectedConnection = (TableTreeInfo) treeItem[0].getData();
							_connection = _selectedConnection.getConnection();
						} 
					}
					 
					if( _initialSelection != null ) {
						TableTreeController.setSelectionType( _initialSelection.getType() );
					}
				}
			}
			public void mouseUp(MouseEvent me) {}
		});		
	}	
}
