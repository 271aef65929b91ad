package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.undoredo.UndoRedoController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class JobTreeViewer
{
    /**
     * The connection which is being displayed in the tree viewer
     */
    private Connection _connection;
    /**
     * The job that this tree branch refers to
     */
    private Job _job;
    /**
     * The last selected connection
     */
    private TableTreeInfo _selectedConnection;
    /**
     * The last selected Ethernet IP connection
     */
    private TableTreeInfo _selectedEthIPConnection;
    /**
     * The last selected job
     */
    private TableTreeInfo _selectedJob;
    /**The tree viewer which the tree structure is being shown*/
    private TreeViewer _localTreeViewer;
    /**Flag used to see if an item in the tree is selected*/
    private boolean _selected = false;
    /**Table viewer that manages the view of the local project jobs and job items*/
    private JobTableViewer _localJobTableViewer;
    /**Table viewer that manages the view of the online project jobs and job items*/
    private JobTableViewer _onlineJobTableViewer;
    /**Table viewer that manages the view of the local project connections*/
    private ConnectionTableViewer _localConnectionTableViewer;
    /**Table viewer that manages the view of the online project connections*/
    private ConnectionTableViewer _onlineConnectionTableViewer;
    /**Table viewer that manages the view of the connected clients*/
    private ConnectedClientsTableViewer _connectedClientsTableViewer;
    /**Table viewer that manages the view of the local project Ethernet IP connections*/
    private EthIPConnectionsTableViewer _localEthIPConnTableViewer;
    /**Table viewer that manages the view of the online project Ethernet IP connections*/
    private EthIPConnectionsTableViewer _onlineEthIPConnTableViewer;
    /**Table viewer that manages the view of the local project scanner connections, specifically in a table*/
    private EthIPScannerConnectionTableViewer _localEthIPScannerConnTableViewer;
    /**Table viewer that manages the view of the online project scanner connections, specifically in a table*/
    private EthIPScannerConnectionTableViewer _onlineEthIPScannerConnTableViewer;
    /**Table viewer that manages the view of the PSS ethernet adapter connections*/
    private EthIPAdapterConnectionTableViewer _adapterConnTableViewer;
    /**The parent Graphical user Interface component*/
    private MainFrame _app;
    /**Image to use for the user project*/
    private Image _projectImage;
    /**Image to use for a job in the tree viewer*/
    private Image _jobImage;
    /**Image to use for the system parameters in the tree viewer*/
    private Image _sysParamImage;
    /**Image to use for the raw protocol setting item*/
    private Image _tcpImage;
    /**Image to use for the Modbus protocol setting item*/
    private Image _modImage;
    /**Image to use for the udp protocol setting item*/
    private Image _udpImage;
    /**Image to use for the Ethernet IP protocol setting item*/
    private Image _ethernetIPImage;
    /**Inage to use for a connection item in the tree viewer*/
    private Image _connectionImage;
    /**Jobs category in the tree viewer*/
    private TableTreeInfo _localJobs;
    /**Ethernet IP connections category in the tree viewer*/
    private TableTreeInfo _localEthernetIPConnections;
    /**Ethernet IP connections category in the tree viewer for the scanner connections*/
    private TableTreeInfo _localEthernetIPScannerConnections;
    /**Root category in the tree viewer*/
    private TableTreeInfo _rootCategory;
    /**PSS ethernet item in the tree viewer*/
    private TableTreeInfo _pssEthernet;
    /**Protocol settings item in the tree viewer*/
    private TableTreeInfo _protocolSettings;
    /**Raw category item in the tree viewer*/
    private TableTreeInfo _rawItem;
    /**UDP category item in the tree viewer*/
    private TableTreeInfo _udpItem;
    /**Modbus category item in the tree viewer*/
    private TableTreeInfo _modItem;
    /**Ethernet IP category item in the tree viewer*/
    private TableTreeInfo _ethIPItem;
    /**The tree items for each job*/
    private TableTreeInfo[] _localjobItems;
    /**The tree items for each connection*/
    private TableTreeInfo[] _localconnectionItems;
    /**The tree items for each scanner connection*/
    private TableTreeInfo[] _localEthIPScannerConnectionItems;
    /**An index to keep track of each connection added*/
    private int _connectionIndex = 0;
    /**An index to keep track of each job added*/
    private int _jobIndex = 0;
    private TabFolder _treeTabFolder;
    private TabFolder _errorTabFolder;
    private TabItem[] _localProjectTabItem = new TabItem[1];
    private TabItem[] _onlineProjectTabItem = new TabItem[1];
    private Project _localProject;
    private Project _onlineProject;
    
    
    /**
     * Adds tab listeners to all the tab folders in the tree viewer
     * @return void
     */
    public void addTabListeners()
    {
        _treeTabFolder.addSelectionListener(new SelectionListener()
        {
            /**
             * Establishes what will occur when a widget has been selected
             * @param e The selection event that identifies the widget
             * @return void
             */
            public void widgetSelected(SelectionEvent e)
            {
                if(_treeTabFolder.getSelection()[0].equals(_localProjectTabItem[0]))
                {
                    
                    PSSEthernetModel.getSingleton().setProject(_localProject);
                    System.out.println("<JobTreeViewer> : local project tab item selected" );
                    _app.getShell().setText(new StringBuffer().append(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getName()).append(PilzResourceManager.instance().getResourceString("APP_NAME2")).toString());
                    TableTreeController.setViewingHardwareProject(false);
                    PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(false);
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
                    _localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
                    _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
                    _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                }
                else if(_treeTabFolder.getSelection()[0].equals(_onlineProjectTabItem[0]))
                {
                    PSSEthernetModel.getSingleton().setProject(_onlineProject);
                    if(PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").getState())                       
                        _app.getShell().setText(new StringBuffer().append(_onlineProject.getProjectInfo().getName()).append(PilzResourceManager.instance().getResourceString("APP_NAME2")).toString());
                    PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(true);
                    TableTreeController.setViewingHardwareProject(true);
                    _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
                    _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
                    _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _localEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _localEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                    _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
                }
                
            }
            
            /**
             * Establishes what will occur when a widget has been selected by default
             * @param e The selection event that identifies the widget
             * @return void
             */
            public void widgetDefaultSelected(SelectionEvent e){}
        });
        _errorTabFolder.addSelectionListener(new SelectionListener()
        {
            /**
             * Establishes what will occur when a widget has been selected
             * @param e The selection event that identifies the widget
             * @return void
             */
            public void widgetSelected(SelectionEvent e)
            {
              
            }
            
            /**
             * Establishes what will occur when a widget has been selected by default
             * @param e The selection event that identifies the widget
             * @return void
             */
            public void widgetDefaultSelected(SelectionEvent e){}
        });
    }
    
    /**
     * To check if anything is selected
     * @return True if the select flag is true false otherwise
     */
    public boolean isSelected()
    {
        return _selected;
    }
    
    /**
     * Sets the selected flag
     * @param selected A boolean choice that defines if the item is selected
     * @return void
     */
    public void setSelected(boolean selected)
    {
        _selected = selected;
    }
    
    /**
     * Sets the connection in the viewer
     * @param connection The connection to set
     * @return void 
     */
    public void setConnection(Connection connection)
    {
        _connection = connection;
    }
    
    /**
     * Gets the connection being displayed in the viewer
     * @return The connection in this branch
     */
    public Connection getConnection()
    {
        return _connection;
    }
    
    /**
     * Sets the job for this branch
     * @param job The job to set
     * @return void
     */
    public void setJob(Job job)
    {
        _job = job;
    }
    
    /**
     * Gets the job in this branch
     * @return The job in this branch
     */
    public Job getJob()
    {
        return _job;
    }
    /**
     * Sets the selected job
     * @param selectedJob The job that was most recently selected
     * @return void
     */
    public void setSelectedJob(TableTreeInfo selectedJob)
    {
        _selectedJob = selectedJob;
    }
    
    /**
     * Gets the current selected job in the tree viewer
     * @return The TableTreeInfo object of the currently selected job
     */
    public TableTreeInfo getSelectedJob()
    {
        System.out.println("<JobTreeViewer> : getSelectedJob invoked" );
        if(_localJobTableViewer.isSelected())
        {
            if(_localJobTableViewer.getSelectedJob() != null)
                return _localJobTableViewer.getSelectedJob();
            else
                return _selectedJob;
        }
        else
        {
            if(_onlineJobTableViewer.isSelected())
            {
                if(_onlineJobTableViewer.getSelectedJob() != null)
                    return _onlineJobTableViewer.getSelectedJob();
                else
                    return _selectedJob;
            }
            else
            {
                return _selectedJob;
            }
        }
        
    }
    
    /**
     * Sets the current connection as selected
     * @param selectedConnection The connection to set as selected
     * @return void
     */
    public void setSelectedConnection(TableTreeInfo selectedConnection)
    {
        _selectedConnection = selectedConnection;
    }
    
    /**
     * Gets the selected connection
     * @return TableTreeInfo The currently selected connection
     */
    public TableTreeInfo getSelectedConnection()
    {
        if(this.isSelected())
        {
            return this._selectedConnection;
        }
        else 
        {
            if(!TableTreeController.isViewingHardwareProject())
            {
            	 return _localConnectionTableViewer.getSelectedConnection();
            }	    
            else
            {
            	return _onlineConnectionTableViewer.getSelectedConnection();
            }
        }
                    
    }
    
    /**
     * Gets the selected Ethernet IP connection
     * @return TableTreeInfo The currently selected Ethernet IP connection
     */
    public TableTreeInfo getSelectedEthIPConnection()
    {
        System.out.println("<JobTreeViewer> : getSelectedEthIPConnection invoked" );
        if(this._localEthIPScannerConnTableViewer.isSelected())
        {
            System.out.println("<JobTreeViewer> : Getting the Ethernet IP Conneciton from the local scanner connection table viewer");
            return this._localEthIPScannerConnTableViewer.getSelectedEthIPConnection();
        }
        else if(this._onlineEthIPScannerConnTableViewer.isSelected())
        {
            System.out.println("<JobTreeViewer> : Getting the Ethernet IP Conneciton from the online scanner connection table viewer");
            return this._onlineEthIPScannerConnTableViewer.getSelectedEthIPConnection();
        }
        else if(this._adapterConnTableViewer.isSelected())
        {
            System.out.println("<JobTreeViewer> : Getting the Ethernet IP Conneciton from the adapter table viewer");
            return this._adapterConnTableViewer.getSelectedEthIPConnection();
        }
        else        
        {
            System.out.println("<JobTreeViewer> : Getting the Ethernet IP Connection from the tree viewer");
            return this._selectedEthIPConnection;
        }
                    
    }
    
    /**
     * Creates the tree items in the viewer
     * @param project The project which to load into the tree viewer 
     * @return void
     */
    public void loadNewProject(Project project)
    {
        int savedConnectionIndex = 0;
        _localProject = project;
        _treeTabFolder.setSelection(_localProjectTabItem);       
        System.out.println(new StringBuffer().append("<loadNewProject> : Number of connections is : " ).append( PSSEthernetModel.getSingleton().getTotalNumberOfConnections()).toString());
        _rootCategory = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ROOT_TREE_NODE"), null, null, 0);
        _pssEthernet = new TableTreeInfo(project.getProjectInfo().getName(), _projectImage, _rootCategory, 1);
        _protocolSettings = new TableTreeInfo(PilzResourceManager.instance().getResourceString("PROTOCOL_TREE_NODE"), _sysParamImage, _rootCategory, 2);
        _rawItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("RAW_TREE_NODE"), _tcpImage, _protocolSettings, 3);
        _udpItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("UDP_TREE_NODE"), _udpImage, _protocolSettings, 12);
        _modItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("MODBUS_TREE_NODE"), _modImage, _protocolSettings, 4);
        _ethIPItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_TREE_NODE"), _ethernetIPImage, _protocolSettings, 14);
        _localJobs = new TableTreeInfo(PilzResourceManager.instance().getResourceString( "JOBS_TREE_NODE" ), _jobImage, null, 5);
        _localEthernetIPConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString( "ETHERNET_IP_CONNS_TREE_NODE" ), _jobImage, null, 15);
        _localEthernetIPScannerConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString( "ETHERNET_IP_CONNS_SCANNER_CONNS_TREE_NODE" ), _jobImage, _localEthernetIPConnections, 16);
        
        _localEthernetIPConnections.addSubCategory(_localEthernetIPScannerConnections);
        
        _protocolSettings.addSubCategory(_rawItem);
        _protocolSettings.addSubCategory(_udpItem);
        _protocolSettings.addSubCategory(_modItem);
        _protocolSettings.addSubCategory(_ethIPItem);
        
        
        _localjobItems = new TableTreeInfo[ PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount()];
        _localconnectionItems =  new TableTreeInfo[PSSEthernetModel.getSingleton().getTotalNumberOfConnections()];
        
        int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
        _jobIndex=0;
        while(_jobIndex < jobCount)
        {
            Job job = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(_jobIndex);
            _localjobItems[_jobIndex] = new TableTreeInfo(_jobIndex, job, _jobImage, _localJobs);
            int connectionCount = job.getConnectionCount();
            // The loop index is local and leaves the _connectionIndex field untouched
            for(int _connectionIndex = 0; _connectionIndex < connectionCount; _connectionIndex++)
            {
                Connection connection = job.getConnection(_connectionIndex);
                _localconnectionItems[_connectionIndex] = new TableTreeInfo(_jobIndex,_connectionIndex, connection, _connectionImage, _localjobItems[_jobIndex]);
                _localjobItems[_jobIndex].addSubCategory(_localconnectionItems[_connectionIndex]);
                savedConnectionIndex ++;
            }
            _localJobs.addSubCategory(_localjobItems[_jobIndex]);
            _jobIndex++;
        }
        
        _localEthIPScannerConnectionItems = new TableTreeInfo[PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount()];
        int ethConnectionCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();       
        int ethConnIndex = 0;
        
        while(ethConnIndex < ethConnectionCount)
        {
            EthernetIPConnection ethernetIPConnection = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnection(ethConnIndex);
            _localEthIPScannerConnectionItems[ethConnIndex] = new TableTreeInfo(ethConnIndex, ethernetIPConnection, _connectionImage, 17, _localEthernetIPScannerConnections);
            _localEthernetIPScannerConnections.addSubCategory(_localEthIPScannerConnectionItems[ethConnIndex]);
            ethConnIndex++;
        }
                
        _pssEthernet.addSubCategory(_protocolSettings);
        _pssEthernet.addSubCategory(_localJobs);
        _pssEthernet.addSubCategory(_localEthernetIPConnections);
        _rootCategory.addSubCategory(_pssEthernet);
        
        _localTreeViewer.setInput(_rootCategory);
        _localTreeViewer.expandToLevel(2);
        //Shows the local jobs in the local job table
        _localJobTableViewer.getJobsTableViewer().setInput(_localJobs);
        _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
        _localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
        _localConnectionTableViewer.getConnectionsTableViewer().setInput(null);
        _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
        _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
        _connectedClientsTableViewer.getConnectionsTableViewer().setInput(null);
        _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
        UndoRedoController.getInstance().clearStacks();
        PilzStateManager.getSoleInstance().getState("UNDO").setState(false);
        PilzStateManager.getSoleInstance().getState("REDO").setState(false);
    }
    
    /**
     * Retrieves how many connections have been added to the project
     * @param project The project that needs to be checked
     * @return int The amount of connections that have been added
     */
    public int getProjectConnectionCount(Project project)
    {
        int numofConnections = 0;
        for(int i = 0; i < project.getProjectInfo().getJobCount();i++)
        {
            for(int j = 0; j < project.getProjectInfo().getJob(i).getConnectionCount(); j++)
                numofConnections++;
        }
        return numofConnections;
    }
}
