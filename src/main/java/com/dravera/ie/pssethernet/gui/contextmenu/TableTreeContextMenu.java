package com.dravera.ie.pssethernet.gui.contextmenu;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;

/**
 * This is the context menu class. Responsible for creating menu of the
 * available actions for each object.
 * 
 */
public class TableTreeContextMenu
{

    /**
     * Each menu manager is created once in the constructor and handed out by its getter. The
     * create...ContextMenu methods fill them.
     */
    private MenuManager  _connectionMenuManager           = null;
    private MenuManager  _connectionsMenuManager          = null;

    private MenuManager  _ethIPScannerConnectionsMenuManager    = null;
    private MenuManager  _ethIPScannerConnectionMenuManager = null;
    
    private MenuManager  _ethIPAdapterConnectionsMenuManager    = null;
    private MenuManager  _ethIPAdapterConnectionMenuManager = null;

    private MenuManager  _jobsMenuManager                 = null;
    private MenuManager  _jobMenuManager                  = null;
    private MenuManager  _projectMenuManager              = null;

    private MenuManager  _modbusMenuManager               = null;
    private MenuManager  _rawMenuManager                  = null;
    private MenuManager  _udpMenuManager                  = null;
    private MenuManager  _ethernetIPMenuManager           = null;

    // jobs factory actions
    private CreateJobAction       _createJobAction    = null;
    private OpenJobAction         _openJobAction      = null;
    private ModbusAction          _modbusAction       = null;
    private RawAction             _rawAction          = null;
    private UDPAction             _udpAction          = null;
    private EthIPAction           _ethernetIPAction   = null;

    // connection factory actions
    private CreateConnectionAction _createConnectionAction = null;
    private OpenConnectionAction   _openConnectionAction   = null;
    
    private CreateEthIPConnectionAction _createEthIPConnectionAction = null;
    private OpenEthIPConnectionAction   _openEthIPConnectionAction   = null;

    // cut and paste actions
    private CutAction            _cutAction             = null;
    private CopyAction           _copyAction            = null;
    private PasteAction          _pasteAction           = null;
    private DeleteAction         _deleteAction          = null;

    // general actions
    private FilterAction          _filterAction          = null;
    private PropertiesAction      _propertiesAction      = null;

    /**
     * A single separator instance is added to every menu, and sometimes several times within one
     * menu.
     */
    private Separator             _separator             = new Separator();

    /**
     * Like the other action fields, these stay null until createActions runs.
     */
    private ViewOnlineJobDataAction _viewOnlineJobDataAction = null;
    private ViewOnlineConnDataAction  _viewOnlineConnDataAction = null;
    private ViewOnlineEthIPConnDataAction _viewOnlineEthIPConnAction = null;

    /**
     * This is the constructor for this class. The constructor creates all the
     * menu managers.
     */
    public TableTreeContextMenu()
    {

        // Only the menu managers are built here. All action fields stay null until createActions
        // is called, so the enable, disable, read-only and create...ContextMenu methods must come
        // after it.
        _jobsMenuManager = new MenuManager();
        _jobMenuManager = new MenuManager();

        _connectionsMenuManager = new MenuManager();
        _connectionMenuManager = new MenuManager();
        
        _ethIPScannerConnectionsMenuManager = new MenuManager();
        _ethIPScannerConnectionMenuManager = new MenuManager();
        
        _ethIPAdapterConnectionsMenuManager = new MenuManager();
        _ethIPAdapterConnectionMenuManager = new MenuManager();
        
        _projectMenuManager = new MenuManager();

        _modbusMenuManager = new MenuManager();
        _rawMenuManager = new MenuManager();
        _udpMenuManager = new MenuManager();
        _ethernetIPMenuManager = new MenuManager();

    }

    /**
     * This method creates all the required actions.
     */
    public void createActions()
    {
        // Each action is created once and the same instance is added to several menus. Enabling or
        // disabling it changes its state in every menu that shows it. For example,
        // enableCopyAction affects the job, connection and EthIP scanner connection menus at once.
        _createJobAction =  new CreateJobAction();
        _openJobAction =  new OpenJobAction();
        
        _viewOnlineJobDataAction =  new ViewOnlineJobDataAction();
        // The online data views start disabled and stay so until the matching enable method is
        // called.
        _viewOnlineJobDataAction.setEnabled(false);
        
        _createConnectionAction =  new CreateConnectionAction();
        _openConnectionAction =  new OpenConnectionAction(); 
        
        _viewOnlineConnDataAction = new ViewOnlineConnDataAction();
        _viewOnlineConnDataAction.setEnabled(false);
        
        _createEthIPConnectionAction =  new CreateEthIPConnectionAction();
        _openEthIPConnectionAction =  new OpenEthIPConnectionAction(); 
        
        _viewOnlineEthIPConnAction = new ViewOnlineEthIPConnDataAction();
        _viewOnlineEthIPConnAction.setEnabled(false);

        // Cut, copy and paste start disabled. Delete, filter, properties and the create and open
        // actions keep the JFace default of enabled.
        _cutAction =  new CutAction();
        _cutAction.setEnabled(false);
        
        _copyAction =  new CopyAction();
        _copyAction.setEnabled(false);

        _pasteAction =  new PasteAction();
        _pasteAction.setEnabled(false);
        
        _deleteAction =  new DeleteAction();

        _filterAction =  new FilterAction();
        
        _propertiesAction = new PropertiesAction();

        _modbusAction =  new ModbusAction();
        _rawAction =  new RawAction();
        _udpAction =  new UDPAction();
        _ethernetIPAction =  new EthIPAction();
    }

    /**
     * Enables the copy action.
     */
    public void enableCopyAction()
    {
        // Like every enable and disable method here, this dereferences an action field, so it
        // throws NullPointerException if createActions has not run.
        _copyAction.setEnabled(true);
    }

    /**
     * Enables the cut action.
     */
    public void enableCutAction()
    {
        _cutAction.setEnabled(true);
    }

    /**
     * Enables the paste action.
     */
    public void enablePasteAction()
    {
        _pasteAction.setEnabled(true);
    }

    /**
     * Enables the delete action.
     */
    public void enableDeleteAction()
    {
        _deleteAction.setEnabled(true);
    }

    /**
     * Enables the create job action.
     */
    public void enableCreateJobAction()
    {
        _createJobAction.setEnabled(true);
    }
    /**
     * Enables the create connection.
     */
    public void enableCreateConnection()
    {
        _createConnectionAction.setEnabled(true);

    }

    /**
     * Enables the open job action.
     */
    public void enableOpenJobAction()
    {
        _openJobAction.setEnabled(true);
    }

    /**
     * Enables the open connection action.
     */
    public void enableOpenConnectionAction()
    {
        _openConnectionAction.setEnabled(true);
    }
    
    /**
     * Enables the open online job data action.
     */
    public void enableViewOnlineJobDataAction()
    {
        _viewOnlineJobDataAction.setEnabled(true);    
    }
    
    /**
     * Disables the open online job data action.
     */
    public void disableViewOnlineJobDataAction()
    {
        _viewOnlineJobDataAction.setEnabled(false);    
    }
    
    /**
     * Enables the open online connection data action.
     */
    public void enableViewOnlineConnDataAction()
    {
        _viewOnlineConnDataAction.setEnabled(true);    
    }
    
    /**
     * Disables the open online connection data action.
     */
    public void disableViewOnlineConnDataAction()
    {
        _viewOnlineConnDataAction.setEnabled(false);    
    }

    /**
     * Enables the open online ethIP connection data action.
     */
    public void enableViewOnlineEthIPConnDataAction()
    {
        _viewOnlineEthIPConnAction.setEnabled(true);    
    }
    
    /**
     * Disables the open online ethIP connection data action.
     */
    public void disableViewOnlineEthIPConnDataAction()
    {
        _viewOnlineEthIPConnAction.setEnabled(false);    
    }
    
    /**
     * Enable the filter action.
     */
    public void enableFilterAction()
    {
        _filterAction.setEnabled(true);
    }

    /**
     * Disables the copy action.
     */
    public void disableCopyAction()
    {
        _copyAction.setEnabled(false);
    }

    /**
     * Disables the cut action.
     */
    public void disableCutAction()
    {
        _cutAction.setEnabled(false);
    }

    /**
     * Disables the paste action.
     */
    public void disablePasteAction()
    {
        _pasteAction.setEnabled(false);
    }

    /**
     * Disables the delete action.
     */
    public void disableDeleteAction()
    {
        _deleteAction.setEnabled(false);
    }

    /**
     * Disables the create Job action.
     */
    public void disableCreateJobAction()
    {
        _createJobAction.setEnabled(false);
    }

    /**
     * Disables the open job action.
     */
    public void disableOpenJobAction()
    {
        _openJobAction.setEnabled(false);
    }

    /**
     * Disables the create connection action.
     */
    public void disableCreateConnectionAction()
    {
        _createConnectionAction.setEnabled(false);
    }

    /**
     * Disables the open connection action.
     */
    public void disableOpenConnectionAction()
    {
        _openConnectionAction.setEnabled(false);
    }
    
    /**
     * Enables the create ethIP connection.
     */
    public void enableCreateEthIPConnectionAction()
    {
        _createEthIPConnectionAction.setEnabled(true);
    }

    /**
     * Disables the create ethIP connection action.
     */
    public void disableCreateEthIPConnectionAction()
    {
        _createEthIPConnectionAction.setEnabled(false);
    }
    
    /**
     * This method creates context menu for the Jobs.
     */
    public void createJobsContextMenu()
    {
        // Clearing first lets this be called again without duplicating entries. The other
        // create...ContextMenu methods do not clear their manager, so calling one of them twice
        // appends its entries a second time.
        _jobsMenuManager.removeAll();
        _jobsMenuManager.add(_createJobAction);
        _jobsMenuManager.add(_separator);
        _jobsMenuManager.add(_pasteAction); 

    }

    /**
     * This method creates context menu for the Job.
     */
    public void createJobContextMenu()
    {
        // The paste entry is the same instance as in the jobs and EthIP scanner menus, so its
        // enabled state is identical in all of them.
        _jobMenuManager.add(_createConnectionAction);
        _jobMenuManager.add(_separator);

        _jobMenuManager.add(_cutAction);
        _jobMenuManager.add(_copyAction);
        _jobMenuManager.add(_pasteAction);
        
        _jobMenuManager.add(_separator);
        _jobMenuManager.add(_deleteAction);
        _jobMenuManager.add(_separator);
        _jobMenuManager.add(_separator);
        
        _jobMenuManager.add(_openJobAction);
        
        _jobMenuManager.add(_viewOnlineJobDataAction);
    }

    /**
     * This method creates context menu for the Connection.
     */
    public void createConnectionContextMenu()
    {
        // This menu has no paste entry, unlike the EthIP scanner connection menu.
        _connectionMenuManager.add(_cutAction);
        _connectionMenuManager.add(_copyAction);
        
        _connectionMenuManager.add(_separator);
        _connectionMenuManager.add(_deleteAction);
        
        _connectionMenuManager.add(_separator);
        _connectionMenuManager.add(_openConnectionAction);
        
        _connectionMenuManager.add(_separator);
        _connectionMenuManager.add(_viewOnlineConnDataAction);        
        _connectionMenuManager.add(_filterAction);     
    }
    
    /**
     * This method creates context menu for the Connection.
     */
    public void openConnectionContextMenu()
    {
        // This adds the same entries, in the same order, to the same manager as
        // createConnectionContextMenu. Nothing here clears the manager first.
        _connectionMenuManager.add(_cutAction);
        _connectionMenuManager.add(_copyAction);

        _connectionMenuManager.add(_separator);
        _connectionMenuManager.add(_deleteAction);

        _connectionMenuManager.add(_separator);
        _connectionMenuManager.add(_openConnectionAction);

        _connectionMenuManager.add(_separator);
        _connectionMenuManager.add(_viewOnlineConnDataAction);        
        _connectionMenuManager.add(_filterAction);
    }
    
    
    /**
     * This method creates context menu for the EthIPConnections.
     */
    public void createEthIPConnectionsContextMenu()
    {
        _ethIPScannerConnectionsMenuManager.add(_createEthIPConnectionAction);
        _ethIPScannerConnectionsMenuManager.add(_separator);

        _ethIPScannerConnectionsMenuManager.add(_pasteAction);

    }
    
    /**
     * This method creates context menu for the EthIPConnection.
     */
    public void createEthIPScannerConnectionContextMenu()
    {
        _ethIPScannerConnectionMenuManager.add(_cutAction);
        _ethIPScannerConnectionMenuManager.add(_copyAction);
        _ethIPScannerConnectionMenuManager.add(_pasteAction);

        _ethIPScannerConnectionMenuManager.add(_separator);

        _ethIPScannerConnectionMenuManager.add(_deleteAction);
        _ethIPScannerConnectionMenuManager.add(_separator);

        _ethIPScannerConnectionMenuManager.add(_openEthIPConnectionAction);
        _ethIPScannerConnectionMenuManager.add(_separator);

        _ethIPScannerConnectionMenuManager.add(_viewOnlineEthIPConnAction);

        _ethIPScannerConnectionMenuManager.add(_filterAction);
    }
    
    
    /**
     * This method creates context menu for the EthIPAdapterConnection.
     */
    public void createEthIPAdapterConnectionContextMenu()
    {
        // Adapter connections get only open, online view and filter. No create, cut, copy, paste
        // or delete entry is added.
        _ethIPAdapterConnectionMenuManager.add(_openEthIPConnectionAction);
        _ethIPAdapterConnectionMenuManager.add(_separator);

        _ethIPAdapterConnectionMenuManager.add(_viewOnlineEthIPConnAction);
        _ethIPAdapterConnectionMenuManager.add(_filterAction);
    }

    /**
     * This method creates context menu for the project.
     */
    public void createProjectContextMenu()
    {
        _projectMenuManager.add(_propertiesAction);
    }
    
    /**
     * This method sets the context menu for the Jobs in Read
     * Only mode. It disables the create job action.
     */
    public void setReadOnlyJobsContextMenu()
    {
        // The read-only methods only change enabled states and never restore them. Leaving
        // read-only mode needs the matching enable methods.
        _createJobAction.setEnabled(false);
    }
    
    /**
     * This method sets the context menu for the Connections in Read
     * Only mode. It disables the creation of EthIPConnection.
     */
    public void setReadOnlyEthIPScannerConnectionsContextMenu()
    {
        _createEthIPConnectionAction.setEnabled(false);
    }

    /**
     * This method sets the context menu for the Job in Read
     * Only mode. It disables the create connection, cut, paste and
     * delete actions and enables the copy action.
     */
    public void setReadOnlyJobContextMenu()
    {
        // Copy is the only edit action left enabled. Because the actions are shared, these states
        // also show in the jobs, connection and EthIP scanner menus.
        _createConnectionAction.setEnabled(false);

        _cutAction.setEnabled(false);
        _copyAction.setEnabled(true);
        _pasteAction.setEnabled(false);

        _deleteAction.setEnabled(false);

    }

    /**
     * This method sets the context menu for the Connection in Read
     * Only mode. It disables the cut action, delete action and paste
     * action and enables the copy and filter actions.
     */
    public void setReadOnlyConnectionContextMenu()
    {
        // This writes a trace line to standard output on every call.
        System.out.println("<TableTreeContextMenu> : setReadOnlyConnectionContextMenu invoked");
        _cutAction.setEnabled(false);
        _copyAction.setEnabled(true);
        _pasteAction.setEnabled(false);
        _deleteAction.setEnabled(false);
        _filterAction.setEnabled(true);
    }
    
    /**
     * This sets the same action states as setReadOnlyConnectionContextMenu without the console
     * output. Since the actions are shared, either call affects both menus.
     */
    public void setReadOnlyScannerEthIPConnectionContextMenu()
    {
        _cutAction.setEnabled(false);
        _copyAction.setEnabled(true);
        _pasteAction.setEnabled(false);
        _deleteAction.setEnabled(false);
        _filterAction.setEnabled(true);
    }

    public void resetConnectionContextMenu()
    {

    }
    
    /**
     * Disables the connection context menu.
     */
    public void disableConnectionContextMenu()
    {
        // The filter and online view actions are left untouched. The job menus show the same
        // create connection, cut, copy, paste and delete instances, so they are disabled there
        // too.
        _createConnectionAction.setEnabled(false);
        _openConnectionAction.setEnabled(false);
        _cutAction.setEnabled(false);
        _copyAction.setEnabled(false);
        _pasteAction.setEnabled(false);
        _deleteAction.setEnabled(false);

    }

    /**
     * This method creates Modbus context menu.
     */
    public void createModbusContextMenu()
    {
        // Each protocol menu holds a single entry, and calling this again adds a second one.
        _modbusMenuManager.add(_modbusAction);
    }

    /**
     * This method creates Raw context menu.
     */
    public void createRawContextMenu()
    {
        _rawMenuManager.add(_rawAction);
    }

    /**
     * This method creates UDP context menu.
     */
    public void createUDPContextMenu()
    {
        _udpMenuManager.add(_udpAction);
    }

    /**
     * This method creates Ethernet/IP context menu.
     */
    public void createEthernetIPContextMenu()
    {
        _ethernetIPMenuManager.add(_ethernetIPAction);
    }

    /**
     * This method returns the jobMenuManager to set the context menu for the job.
     * @return MenuManager
     */
    public MenuManager getJobMenuManager()
    {
        // This returns the live manager, so entries added and enabled states changed later are
        // seen by whoever holds it.
        return _jobMenuManager;
    }

    /**
     * This method returns the jobsMenuManager to set the context menu for the jobs.
     * @return MenuManager
     */
    public MenuManager getJobsMenuManager()
    {
        return _jobsMenuManager;
    }

    /**
     * This method returns the connectionMenuManager to set the context menu for the connection.
     * @return MenuManager
     */
    public MenuManager getConnectionMenuManager()
    {
        return _connectionMenuManager;
    }
    
    /**
     * This method returns the _ethIPScannerConnectionsMenuManager to
     * set the context menu for connections found in EthIPScanner.
     * @return MenuManager
     */
    public MenuManager getEthIPScannerConnectionsMenuManager()
    {
        return _ethIPScannerConnectionsMenuManager;
    }
    
    /**
     * This method returns the _ethIPScannerConnectionMenuManager to
     * set the context menu of an connection found in EthIPScanner.
     * @return MenuManager
     */
    public MenuManager getEthIPScannerConnectionMenuManager()
    {
        return _ethIPScannerConnectionMenuManager;
    }
    
    /**
     * This method returns the _ethIPAdapterConnectionsMenuManager to
     * set the context menu for connections found in EthIPAdapter.
     * @return MenuManager
     */
    public MenuManager getEthIPAdapterConnectionsMenuManager()
    {
        return _ethIPAdapterConnectionsMenuManager;
    }
    
    /**
     * This method returns the _ethIPAdapterConnectionMenuManager to
     * set the context menu of an connection found in EthIPAdapter.
     * @return MenuManager
     */
    public MenuManager getEthIPAdapterConnectionMenuManager()
    {
        return _ethIPAdapterConnectionMenuManager;
    }

    /**
     * This method returns the MenuManager to set the context
     * menu of an object like Project,...
     * @return MenuManager
     */
    public MenuManager getProjectPropertiesMenuManager()
    {
        return _projectMenuManager;
    }

    /**
     * @return Returns the modbusMenuManager.
     */
    public MenuManager getModbusMenuManager()
    {
        return _modbusMenuManager;
    }

    /**
     * @return Returns the rawMenuManager.
     */
    public MenuManager getRawMenuManager()
    {
        return _rawMenuManager;
    }

    /**
     * @return Returns the udpMenuManager.
     */
    public MenuManager getUDPMenuManager()
    {
        return _udpMenuManager;
    }

    /**
     * @return Returns the ethernetIPMenuManager.
     */
    public MenuManager getEthernetIPMenuManager()
    {
        return _ethernetIPMenuManager;
    }
}
