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
import org.eclipse.swt.widgets.TreeItem;

/**
 * Tree viewer for the local project. Its listeners react to double clicks,
 * selection changes and mouse clicks by updating the state manager, the
 * visible tables and the context menu.
 */
public class JobTreeViewer
{
  /***********************************************************************************************
  * Members
  **********************************************************************************************/

  // LOCAL
    // Declare local objects to hold domain information
  private Connection _connection;
  private EthernetIPConnection _ethIPConnection;
  private Job _job;
  private Object _selectedDomain;
  private TableTreeInfo _selectedConnection;
  private TableTreeInfo _selectedEthIPConnection;
  private TableTreeInfo _selectedJob;
  
  // LOCAL
    // Declare local objects to hold Viewers
  private TreeViewer _localTreeViewer;
  private boolean _selected = false;

  private TableTreeContextMenu _tableTreeContextMenu;

  private JobTableViewer _localJobTableViewer;
  private JobTableViewer _onlineJobTableViewer;
  private ConnectionTableViewer _localConnectionTableViewer;
  private ConnectionTableViewer _onlineConnectionTableViewer;
  private ConnectedClientsTableViewer _connectedClientsTableViewer;
  private EthIPConnectionsTableViewer _localEthIPConnTableViewer;
  private EthIPConnectionsTableViewer _onlineEthIPConnTableViewer;
  private EthIPScannerConnectionTableViewer _localEthIPScannerConnTableViewer;
  private EthIPScannerConnectionTableViewer _onlineEthIPScannerConnTableViewer;
  private EthIPAdapterConnectionTableViewer _adapterConnTableViewer;

  private MainFrame  _app;

  private TableTreeInfo _initialSelection;
    // Local Database Tree Items
  private TableTreeInfo _localJobs;
  
  /***********************************************************************************************
  * Methods
  **********************************************************************************************/
  
  /**
  * Adds listeners to the local tree viewer
  * @param localJobTableViewer table viewer that receives the selected jobs folder
  * @param localConnectionTableViewer table viewer that receives the selected job
  * @param localEthIPConnTableViewer EtherNet/IP scanner connection table viewer
  */
  public void addlocalTreeViewerListeners(final JobTableViewer localJobTableViewer, 
                                          final ConnectionTableViewer localConnectionTableViewer,
                                          final EthIPScannerConnectionTableViewer localEthIPConnTableViewer)
  {
     // Local
    this._localTreeViewer.addDoubleClickListener(new IDoubleClickListener()
    {
      public void doubleClick(DoubleClickEvent dbe)
      {
        int noSelections = 0;
        _initialSelection = null;
        
        _selected = true;

        _localJobTableViewer.setSelected(false);
        _localConnectionTableViewer.setSelected(false);
        _localEthIPConnTableViewer.setSelected(false);
        _localEthIPScannerConnTableViewer.setSelected(false);
        
        _onlineJobTableViewer.setSelected(false);
        _onlineConnectionTableViewer.setSelected(false);
        _onlineEthIPConnTableViewer.setSelected(false);
        _onlineEthIPScannerConnTableViewer.setSelected(false);
        _adapterConnTableViewer.setSelected(false);
        
        IStructuredSelection selection = (IStructuredSelection) dbe.getSelection();
        if (selection.size() > 0)
        {
          Iterator iterator = selection.iterator();

          while (iterator.hasNext())
          {
            _selectedDomain = (TableTreeInfo) iterator.next();
            if (noSelections == 0)
            {
              _initialSelection = (TableTreeInfo) _selectedDomain;
            }
            noSelections++;
          }
          if (_initialSelection.getType() == 1) // Project
          {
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
            return;
          }
         // If type is RAW_HEADER (3)
          else if (_initialSelection.getType() == 3) // Raw Header
          {
            new RawSettings(_app.getShell());
          } 
          else if (_initialSelection.getType() == 4) // Modbus  Header
          {
            new ModbusSettings(_app.getShell());
          }           
          else if (_initialSelection.getType() == 12) // UDP Header
          {
            new UDPSettings(_app.getShell());
          }           
          else if (_initialSelection.getType() == 14) // EtherNet/IP Header
          {
            new EthernetIPSettings(_app.getShell());
          }
          
          else if (_initialSelection.getType() == 5) // Local Jobs Item
          {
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
            _localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
            _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            
            _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            
            if (_localTreeViewer.getExpandedState(_localJobs))
            {
              _localTreeViewer.setExpandedState(_localJobs, false);
            }
            else
            {
              _localTreeViewer.setExpandedState(_localJobs, true);
            }
            localJobTableViewer.getJobsTableViewer().setInput(_selectedDomain);
            return;
          }
          else if (_initialSelection.getType() == 6) // Job
          {
        	TableTreeController.setSelectionType(6);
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
            _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
            _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            
            _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            
            _selectedJob = (TableTreeInfo) _selectedDomain;
            _job = _selectedJob.getJob();


            if (_localTreeViewer.getExpandedState(_selectedJob))
            {
              _localTreeViewer.setExpandedState(_selectedJob, false);
            }
            else
            {
              _localTreeViewer.setExpandedState(_selectedJob, true);
            }
            JobController.openJob(_job);
            localConnectionTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
            return;
          }
          else if (_initialSelection.getType() == 7) // Connection
          {
        	TableTreeController.setSelectionType(7);
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(true);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);            
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);  
            
            _selectedConnection = (TableTreeInfo) _selectedDomain;
            _connection = _selectedConnection.getConnection();

            
            ConnectionController.openConnection(_connection);
            return;
          }
          else if (_initialSelection.getType() == 15) // Local EthernetIP Connections Item
          {
        	  TableTreeController.setSelectionType(15);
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

              _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
              _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
              
              _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
              _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              
              _localEthIPConnTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
              return;
          }
          else if (_initialSelection.getType() == 16) // Local EthernetIP Scanner Connections Item
          {
		      PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
		      PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
		      PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
		      PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);            
		      PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
		      PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
		      PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
		      PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
		      PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);            
		      
		      PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
	
		      _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
		      _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		      _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
		      _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
		      
		      _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		      _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		      _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		      _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		      _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		      
		      _localEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
		      return;
	      }
	      else if (_initialSelection.getType() == 17) // EthernetIP Scanner Connection
	      {
	    	TableTreeController.setSelectionType(17);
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
	        _selectedEthIPConnection = (TableTreeInfo) _selectedDomain;	        
	        _ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
            
	        EthIPConnectionController.openEthIPConnection(_ethIPConnection);
	        System.out.println("<JobTreeViewer> : _ethIPConnection.getEthernetIPConnectionNumber() of ethIPConnection selected is : " + _ethIPConnection.getEthernetIPConnectionNumber());
	        return;
	      }
          else if (_initialSelection.getType() == 2)
          {
            if (_localTreeViewer.getExpandedState(_selectedDomain))
            {
              _localTreeViewer.setExpandedState(_selectedDomain, false);
            }
            else
            {
              _localTreeViewer.setExpandedState(_selectedDomain, true);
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
          else
          {
         // Disable MenuItems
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

    // Local
    this._localTreeViewer.addSelectionChangedListener(new ISelectionChangedListener()
    {
      public void selectionChanged(SelectionChangedEvent event)
      {
        int noSelections = 0;
        _initialSelection = null;
        
        _selected = true;

        _localJobTableViewer.setSelected(false);
        _localConnectionTableViewer.setSelected(false);
        _localEthIPConnTableViewer.setSelected(false);
        _localEthIPScannerConnTableViewer.setSelected(false);
        
        _onlineJobTableViewer.setSelected(false);
        _onlineConnectionTableViewer.setSelected(false);
        _onlineEthIPConnTableViewer.setSelected(false);
        _onlineEthIPScannerConnTableViewer.setSelected(false);
        _adapterConnTableViewer.setSelected(false);
        
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        
        if (event.getSelection().isEmpty())
        {
          return;
        }
        if (event.getSelection() instanceof IStructuredSelection)
        {
          selection = (IStructuredSelection) event.getSelection();
          StringBuffer strBuffer = new StringBuffer();
          for (Iterator iterator = selection.iterator(); iterator.hasNext();)
          {
            _selectedDomain = (TableTreeInfo) iterator.next();
            if (noSelections==0)
            {
              _initialSelection = (TableTreeInfo) _selectedDomain;
            }
            noSelections++;
          }
          if ( _initialSelection.getType() == 1)  
          {  // Project
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getProjectPropertiesMenuManager().createContextMenu(_localTreeViewer.getTree()));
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
          else if ( _initialSelection.getType() == 5)  
          {  // Local Jobs Folder or Header item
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
            
            _localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
            _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
           
            _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                       
            localJobTableViewer.getJobsTableViewer().setInput(_selectedDomain);
            if ( ((PilzStateManager.getSoleInstance().getState("READ_ONLY")).getState()) )
            {
              _tableTreeContextMenu.disableCreateJobAction();
            }
            else
            {
              _tableTreeContextMenu.enableCreateJobAction();    	
            }
           // Jobs folder selected so Disable Cut  and Copy
            _tableTreeContextMenu.disableCutAction();
            _tableTreeContextMenu.disableCopyAction();

            if (TableTreeController.getLastTypeSentToClipBoard() == 6)
            {
              System.out.println("<JobTreeViewer> : selectionChangedEvent detected in JOBS - Setting ITEMINCLIPBOARD to true");
              System.out.println("<JobTreeViewer> : _localJobTableViewer.getSelectedJob : " + _localJobTableViewer.getSelectedJob());
             // Item in ClipBoard ... set to true
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
              if ( !TableTreeController.isViewingReadOnly() )
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              { 
               // single job is read_only so prevent paste
                _tableTreeContextMenu.disablePasteAction();
              }
              _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobsMenuManager().createContextMenu(_localTreeViewer.getTree()));
              System.out.println("<JobTreeViewer> : AFTER _localJobTableViewer.getSelectedJob : " + _localJobTableViewer.getSelectedJob());
            }
            else
            {
              System.out.println("selectionChangedEvent detected in JOBS - Setting ITEMINCLIPBOARD to false");
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
              _tableTreeContextMenu.disablePasteAction();
              _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobsMenuManager().createContextMenu(_localTreeViewer.getTree()));
            }
          }
          else if ( _initialSelection.getType() == 6)
          {
            System.out.println("<JobTreeViewer> : Job selected on the tree");
            TableTreeController.setSelectionType(6);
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
          
            _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
            _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            
            _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                        
            _selectedJob = _initialSelection;
            _job = _selectedJob.getJob();


       
           
            
            localConnectionTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
            
            if ( TableTreeController.isViewingReadOnly() )
            {
              _tableTreeContextMenu.disableCreateConnectionAction();
              _tableTreeContextMenu.disableCutAction();
              _tableTreeContextMenu.disablePasteAction();
              _tableTreeContextMenu.disableDeleteAction();
            }
            else
            {
              _tableTreeContextMenu.enableCreateConnection();
              _tableTreeContextMenu.enableCopyAction();
              _tableTreeContextMenu.enableCutAction();
              _tableTreeContextMenu.enableDeleteAction();
            }
            _tableTreeContextMenu.enableOpenConnectionAction();
            if (TableTreeController.getLastTypeSentToClipBoard() == 7)
            {
             // Item in ClipBoard ... set to true
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
              if ( !TableTreeController.isViewingReadOnly() )
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              { 
               // single job is read_only so prevent paste
                _tableTreeContextMenu.disablePasteAction();
              }
              _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_localTreeViewer.getTree()));
            }
            else
            {
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
              _tableTreeContextMenu.disablePasteAction();
              _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_localTreeViewer.getTree()));
            }
          }
          else if ( _initialSelection.getType() == 7)
          {
            TableTreeController.setSelectionType(7);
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
            _connection = _selectedConnection.getConnection();
            System.out.println("selectionChangedEvent detected CONNECTION - Calling _tableTreeContextMenu.setLocalJobContextMenuNoPaste() - Setting ITEMINCLIPBOARD to false");
            if ( TableTreeController.isViewingReadOnly() )
            {
              _tableTreeContextMenu.disableCopyAction();
              _tableTreeContextMenu.disableCutAction();
              _tableTreeContextMenu.disableDeleteAction();
            }
            else
            {
              _tableTreeContextMenu.enableCopyAction();
              _tableTreeContextMenu.enableCutAction();
              _tableTreeContextMenu.enableDeleteAction();
            }
            _tableTreeContextMenu.disablePasteAction();
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getConnectionMenuManager().createContextMenu(_localTreeViewer.getTree()));
          }
          
          else if ( _initialSelection.getType() == 15)
          {
        	TableTreeController.setSelectionType(15);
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
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            
            _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
            _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
              
            _localEthIPConnTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
           
            _localTreeViewer.getTree().setMenu(null);
          }
          
          else if ( _initialSelection.getType() == 16)  
          {  // EthernetIP Scanner Connections folder
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(true);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);            
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);  
            
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(true);
            _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
            
            _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
            
            if ( !TableTreeController.isViewingReadOnly() )
            {
              _tableTreeContextMenu.enablePasteAction();
            }
            else
            {
             // single EthernetIPScanner Connection is read_only so prevent paste
              _tableTreeContextMenu.disablePasteAction();
            }
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionsMenuManager().createContextMenu(_localTreeViewer.getTree()));

            if (TableTreeController.getLastTypeSentToClipBoard()  == 17 )
            {
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
              if ( !TableTreeController.isViewingReadOnly() )
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              { 
               // single EthernetIP Scanner Connection is read_only so prevent paste
                _tableTreeContextMenu.disablePasteAction();
              }
              _tableTreeContextMenu.enableCreateEthIPConnectionAction();
              _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionsMenuManager().createContextMenu(_localTreeViewer.getTree()));
            }
            else
            {
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
              _tableTreeContextMenu.disablePasteAction();
              _tableTreeContextMenu.enableCreateEthIPConnectionAction();
              _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionsMenuManager().createContextMenu(_localTreeViewer.getTree()));
            }
            
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
          }
          else if ( _initialSelection.getType() == 17)
          {
        	TableTreeController.setSelectionType(17);
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(true);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(true);
            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);  
            _selectedEthIPConnection = _initialSelection;
            System.out.println("<JobTreeViewer> : _selectedEthIPConnection name is : " + _selectedEthIPConnection.getEthernetIPConnection().getName());
            _ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
            System.out.println("<JobTreeViewer> : ethIPConnection selected _ethIPConnection.getEthernetIPConnectionNumber() is : " + _ethIPConnection.getEthernetIPConnectionNumber());
            
            if ( TableTreeController.isViewingReadOnly() )
            {
              _tableTreeContextMenu.disableCopyAction();
              _tableTreeContextMenu.disableCutAction();
              _tableTreeContextMenu.disableDeleteAction();
            }
            else
            {
              _tableTreeContextMenu.enableCopyAction();
              _tableTreeContextMenu.enableCutAction();
              _tableTreeContextMenu.enableDeleteAction();
            }
            _tableTreeContextMenu.disablePasteAction();
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu(_localTreeViewer.getTree()));
          }         
          
          else if ( _initialSelection.getType() == 2)
          {
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);  
            _localTreeViewer.getTree().setMenu(null);
          }
          else if ( _initialSelection.getType() == 3)  // RAW PROTOCOL
          {
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getRawMenuManager().createContextMenu(_localTreeViewer.getTree()));
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);              
          }
          else if ( _initialSelection.getType() == 4)  // MODBUS PROTOCOL
          {
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getModbusMenuManager().createContextMenu(_localTreeViewer.getTree()));
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);            
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
          }
          
          else if ( _initialSelection.getType() == 12)  // UDP PROTOCOL
          {
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getUDPMenuManager().createContextMenu(_localTreeViewer.getTree()));
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
          }
          
          else if ( _initialSelection.getType() == 14)  // EtherNet/IP PROTOCOL
          {
            _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthernetIPMenuManager().createContextMenu(_localTreeViewer.getTree()));
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(false);            
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTIONS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").setState(false);
            
            PilzStateManager.getSoleInstance().getState("CONNECTED_CLIENT_SELECTED").setState(false);
          }
          
          else
          {
            PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
            PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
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


    this._localTreeViewer.getTree().addMouseListener(new MouseListener()
    {
      public void mouseDoubleClick(MouseEvent me)
      {
      }
      
      public void mouseDown(MouseEvent me)
      {
        _selected = true;

        TreeItem[] treeItem = _localTreeViewer.getTree().getSelection();
        if (treeItem.length > 0)
        {
          // Wrap in a if null statement for safety
          if (treeItem[0].getParentItem() != null) // Local
          {
            if (treeItem[0].getText().equals("Jobs")) // Local Jobs Header
            {
              if (TableTreeController.getLastTypeSentToClipBoard() == 6)
              {
                _tableTreeContextMenu.enablePasteAction();   
              }
              else
              {
            	  _tableTreeContextMenu.disablePasteAction();
              }
              if ( !((PilzStateManager.getSoleInstance().getState("SERVICE")).getState()) &&
                   !(TableTreeController.isViewingReadOnly()) )
              {
                _tableTreeContextMenu.enableCreateJobAction();
              }
              else
              {
                _tableTreeContextMenu.disableCreateJobAction();                	
              }
              _tableTreeContextMenu.disableCutAction();
              _tableTreeContextMenu.disableCopyAction();

              if (TableTreeController.getLastTypeSentToClipBoard() == 6)
              {
               // Item in ClipBoard ... set to true
                PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true); 
                if ( !TableTreeController.isViewingReadOnly() )
                {
                  _tableTreeContextMenu.enablePasteAction();
                }
                else
                { 
                 // single job is read_only so prevent paste
                  _tableTreeContextMenu.disablePasteAction();
                }
                _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobsMenuManager().createContextMenu(_localTreeViewer.getTree()));
              }
              else
              {
                PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
                _tableTreeContextMenu.disablePasteAction();
                _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobsMenuManager().createContextMenu(_localTreeViewer.getTree()));
              }
            }
            else if (treeItem[0].getParentItem().getText().equals("Jobs")) // Local Job
            {
              if (TableTreeController.getLastTypeSentToClipBoard() == 7)
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              {
                _tableTreeContextMenu.disablePasteAction();
              }

              if ( TableTreeController.isViewingReadOnly() )
              {
                _tableTreeContextMenu.disableCreateConnectionAction();
                
                _tableTreeContextMenu.disableCutAction();
                _tableTreeContextMenu.disablePasteAction();
                _tableTreeContextMenu.disableDeleteAction();
              }
              else
              {
                _tableTreeContextMenu.enableCreateConnection();

                _tableTreeContextMenu.enableCopyAction();
                _tableTreeContextMenu.enableCutAction();
                _tableTreeContextMenu.enableDeleteAction();
                _tableTreeContextMenu.enablePasteAction();
              }
              _tableTreeContextMenu.enableOpenConnectionAction();

              if (TableTreeController.getLastTypeSentToClipBoard() == 7)
              {
                PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
                if ( !TableTreeController.isViewingReadOnly() )
                {
                  _tableTreeContextMenu.enablePasteAction();
                }
                else
                { 
                 // single job is read_only so prevent paste
                  _tableTreeContextMenu.disablePasteAction();
                }
                _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_localTreeViewer.getTree()));
              }
              else
              {
                System.out.println("selectionChangedEvent detected in JOB - Setting ITEMINCLIPBOARD to false");
                PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
                _tableTreeContextMenu.disablePasteAction();
                _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getJobMenuManager().createContextMenu(_localTreeViewer.getTree()));
              }
              _tableTreeContextMenu.disableViewOnlineJobDataAction();
            }
            else if (treeItem[0].getText().equals("EtherNet/IP Scanner Connections")) // Local EthernetIP Scanner Connections Header
            {
            	_tableTreeContextMenu.enableCreateEthIPConnectionAction();
            }
            else if (treeItem[0].getParentItem().getText().equals("EtherNet/IP Scanner Connections")) // Local EthernetIP Scanner Connections
            {
              if (TableTreeController.getLastTypeSentToClipBoard() == 17)
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              {
                _tableTreeContextMenu.disablePasteAction();
              }

              if ( TableTreeController.isViewingReadOnly() )
              {
                _tableTreeContextMenu.disableCreateEthIPConnectionAction();              	
                _tableTreeContextMenu.disableCutAction();
                _tableTreeContextMenu.disablePasteAction();
                _tableTreeContextMenu.disableDeleteAction();
              }
              else
              {
                _tableTreeContextMenu.enableCreateEthIPConnectionAction();
                _tableTreeContextMenu.enableCopyAction();
                _tableTreeContextMenu.enableCutAction();
                _tableTreeContextMenu.enableDeleteAction();
                _tableTreeContextMenu.enablePasteAction();
              }

              _tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
              if (TableTreeController.getLastTypeSentToClipBoard() == 17)
              {
                PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
                if ( !TableTreeController.isViewingReadOnly() )
                {
                  _tableTreeContextMenu.enablePasteAction();
                }
                else
                { 
                 // single ethernetip is read_only so prevent paste
                  _tableTreeContextMenu.disablePasteAction();
                }
                _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu(_localTreeViewer.getTree()));
              }
              else
              {
                PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(false);
                _tableTreeContextMenu.disablePasteAction();                
                _localTreeViewer.getTree().setMenu(_tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu(_localTreeViewer.getTree()));
              }
              _tableTreeContextMenu.disableViewOnlineEthIPConnDataAction();
            }
          
            else if (treeItem[0].getParentItem().getParentItem() != null)
            {
              if (treeItem[0].getParentItem().getParentItem().getText().equals("Jobs")) // Connection of a local job
              {
                if ( TableTreeController.isViewingReadOnly() )
                {
                  _tableTreeContextMenu.disableCopyAction();
                  _tableTreeContextMenu.disableCutAction();
                  _tableTreeContextMenu.disableDeleteAction();
                }
                else
                {
                  _tableTreeContextMenu.enableCopyAction();
                  _tableTreeContextMenu.enableCutAction();
                  _tableTreeContextMenu.enableDeleteAction();
                }
                _tableTreeContextMenu.disablePasteAction();
              }
              _tableTreeContextMenu.disableViewOnlineConnDataAction();
            }
          }
          if (_initialSelection != null)
          {
            TableTreeController.setSelectionType(_initialSelection.getType());
          }
        }
      }

      public void mouseUp(MouseEvent me)
      {
      }
    });
  }
}
