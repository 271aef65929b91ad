/*
 * Builds and drives the two project trees of the main window, a local project tree and a grey
 * online (hardware) tree, plus the table viewers that list the children of the selected tree node
 * and the error list and error stack tabs. loadNewProject and loadHardwareProject turn a Project
 * into a hierarchy of TableTreeInfo nodes and set it as input of the trees and tables. The add,
 * update and delete methods, and their undo and redo counterparts, keep those nodes, the model
 * singleton's project and the undo controller in step. The tree listeners map each node's type
 * code to named state flags, one visible table and a context menu. updateProject copies live
 * status into the hardware node arrays and updateGUI turns it into child nodes and refreshes; both
 * expect loadHardwareProject to have filled those arrays first.
 */
package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.communications.ws.ConnectionStatus;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobStatus;
import com.dravera.ie.common.communications.ws.Status;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;

import images.ImageGetter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoAddJobAction;
import com.dravera.ie.pssethernet.gui.undoredo.UndoRedoController;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoAddConnectionAction;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoAddEthIPConnAction;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.ethernetIP.view.EthernetIPSettings;
import com.dravera.ie.pssethernet.ethernetIPConnection.EthIPConnectionController;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.modbus.view.ModbusSettings;
import com.dravera.ie.pssethernet.raw.view.RawSettings;
import com.dravera.ie.pssethernet.udp.view.UDPSettings;
import java.util.Iterator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import java.util.Locale;
import java.util.MissingResourceException;

public class JobTreeViewer 
{
	/**
	 * Domain objects of the node last chosen in either tree; the selection, double-click and mouse
	 * listeners overwrite them, and getConnection and getJob hand them out.
	 */
	private Connection _connection;
	private EthernetIPConnection _ethIPConnection;
	private Job _job;
	
	/**
	 * Parent composite given to the constructor; the project tab folder is created inside it.
	 */
	private Composite _treeComposite;	
	
	/**
	 * Cached from the main frame's shell; the display is used for system colours, image creation
	 * and asyncExec calls that move table updates onto the UI thread.
	 */
	private Display _display;
	private org.eclipse.swt.widgets.Shell _shell;
	
	/**
	 * Set to each element while a selection is iterated, so it ends on the last element, while
	 * _initialSelection keeps the first one; with the single-selection trees built here both are
	 * the same node.
	 */
	private Object _selectedDomain;
	/**
	 * Last tree nodes chosen as connection, EtherNet/IP connection and job; getSelectedConnection,
	 * getSelectedEthIPConnection and getSelectedJob fall back to these.
	 */
	private TableTreeInfo _selectedConnection;
	private TableTreeInfo _selectedEthIPConnection;
	private TableTreeInfo _selectedJob;
	/**
	 * Set by deleteJob, deleteConnection and deleteEthernetIPConnection to the node that follows
	 * the removed one, or to its folder or parent when the removed node was the last child.
	 */
	private TableTreeInfo _nextSelectedNode;
	
	/**
	 * One content provider and one label provider instance are shared by the local and the online
	 * tree viewers.
	 */
	private PSSEthernetTreeContentProvider _treeContentProvider;
	private PSSEthernetTreeLabelProvider _labelProvider;
	
	/**
	 * Viewers for the two tabs of the project tab folder; the local one is on tab 0 and the online
	 * one, with a grey background, on tab 1.
	 */
	private TreeViewer _localTreeViewer;
	private TreeViewer _onlineTreeViewer;
	
	private PSSEthernetModel _model;
	private Tree _localTree;	
	private Tree _onlineTree;
	
	/**
	 * Set to true by every tree listener; getSelectedConnection uses it to decide between the
	 * tree's connection and the selection of a connection table.
	 */
	private boolean _selected = false;
	
	/**
	 * Holds the actions and menu managers for every node type; the selection and mouse listeners
	 * enable or disable its actions and then install one of its menus on the tree.
	 */
	private TableTreeContextMenu _tableTreeContextMenu;
	
	/**
	 * All table viewers below are created by the constructor on the main frame's table composite;
	 * they share that area, and the listeners make one of them visible at a time and set its
	 * input.
	 */
	private JobTableViewer _localJobTableViewer;
	
	private JobTableViewer _onlineJobTableViewer;
	
	private ConnectionTableViewer _localConnectionTableViewer;
	
	private ConnectionTableViewer _onlineConnectionTableViewer;
	
	/**
	 * Shows the client nodes that updateGUI builds under a server connection of the online
	 * project.
	 */
	private ConnectedClientsTableViewer _connectedClientsTableViewer;
	
	private EthIPConnectionsTableViewer _localEthIPConnTableViewer;
	
	private EthIPConnectionsTableViewer _onlineEthIPConnTableViewer;
	
	private EthIPScannerConnectionTableViewer _localEthIPScannerConnTableViewer;
		
	private EthIPScannerConnectionTableViewer _onlineEthIPScannerConnTableViewer;
	
	/**
	 * Lists the adapter connection nodes that updateProject builds from live status; updateGUI
	 * refreshes it.
	 */
	private EthIPAdapterConnectionTableViewer _adapterConnTableViewer;
	
	/**
	 * Viewers for the two tabs of the error tab folder, the error list on tab 0 and the error
	 * stack on tab 1.
	 */
	private ErrorListTableViewer _errorListTableViewer;
	
	private ErrorStackTableViewer _errorStackTableViewer;
	
	/**
	 * Main frame singleton; supplies the shell, the composites, the status bar and the current
	 * locale.
	 */
	private MainFrame _app;
	
	/**
	 * Node icons loaded by createApplicationImages; they are created on _display and shared by
	 * every node built afterwards.
	 */
	private Image _projectImage;

	private Image _jobImage, _jobErrorImage, _sysParamImage, _tcpImage, _modImage, _udpImage, _ethernetIPImage;
	
	private Image _warningImage, _connectionImage, _jobOpenImage, _connectionErrorImage, _connectedImage, _onlineImage;
	
	/**
	 * First element of the most recent tree selection; each listener branches on its getType()
	 * code, and both mouse listeners pass its type to TableTreeController.
	 */
	private TableTreeInfo _initialSelection;
	
	/**
	 * Category nodes of the local tree, recreated by loadNewProject; the add and delete methods
	 * search _localJobs and _localEthernetIPScannerConnections by position and number.
	 */
	private TableTreeInfo _localJobs;
	private TableTreeInfo _localEthernetIPConnections;
	private TableTreeInfo _localEthernetIPScannerConnections;

	/**
	 * Category nodes of the online tree, recreated by loadHardwareProject.
	 */
	private TableTreeInfo _onlineJobs;
	private TableTreeInfo _onlineEthernetIPConnections;
	private TableTreeInfo _onlineEthernetIPScannerConnections;
	
	/**
	 * Adapter connections folder (type 18) of the online tree; updateGUI clears its children and
	 * refills them from _adapterEthIPConnectionItems.
	 */
	private TableTreeInfo _adapterEthIPConnections;
	
	
	private TableTreeInfo _localrootCategory;
	/**
	 * Invisible root (type 0) of the local tree; its single child is the project node.
	 */
	private TableTreeInfo _rootCategory;
	
	/**
	 * Project node (type 1) whose label setProjectName changes.
	 */
	private TableTreeInfo _pssEthernet;	
	
	/**
	 * Protocol settings folder (type 2) and its four protocol nodes with types 3, 12, 4 and 14,
	 * the codes the listeners use to open the matching settings dialog.
	 */
	private TableTreeInfo _protocolSettings;
	
	private TableTreeInfo _rawItem;
	private TableTreeInfo _udpItem;
	private TableTreeInfo _modItem;
	private TableTreeInfo _ethIPItem;
	
	/**
	 * Local job nodes and connection nodes created by loadNewProject.
	 */
	private TableTreeInfo[] _localjobItems;
	/**
	 * Hardware job and connection nodes from loadHardwareProject; updateProject writes live status
	 * into them by matching job and connection numbers, and updateGUI and showOfflineTree walk the
	 * connection array.
	 */
	private TableTreeInfo[] _hardwarejobItems;
	private TableTreeInfo[] _localconnectionItems;
	private TableTreeInfo[] _hardwareconnectionItems;
	
	/**
	 * Local scanner connection nodes (type 17) from loadNewProject.
	 */
	private TableTreeInfo[] _localEthIPScannerConnectionItems;
	/**
	 * Online scanner connection nodes (type 17) from loadHardwareProject, matched by connection
	 * number in updateProject.
	 */
	private TableTreeInfo[] _hardwareEthIPConnectionItems;
	/**
	 * Adapter connection nodes (type 19) built by updateProject; slots that were never filled stay
	 * null and updateGUI skips them.
	 */
	private TableTreeInfo[] _adapterEthIPConnectionItems;
	

	/**
	 * Maps a connection number, as a String, to its hardware connection node; created once with
	 * room for 64 entries and only added to by loadHardwareProject, so a later load replaces
	 * entries with equal numbers.
	 */
	private HashMap _hardwareconnectionsHashMap;

		
	/**
	 * Grows by one for every connection node addJob creates, across all jobs, and is never reset
	 * here.
	 */
	private int _connectionIndex = 0;
	/**
	 * Loop counter of loadNewProject, left equal to the job count when it finishes.
	 */
	private int _jobIndex = 0;
	
	/**
	 * Last status handed to updateProject and scratch values of its loops; setOfflineIcons also
	 * writes _statusList.
	 */
	private JobAndConnectionStatus _status;
	private Status [] _statusList;
	private JobStatus jobStatus;
	private ConnectionStatus [] conStatus;
	
	/**
	 * Tab folders for the project trees and the error tables.
	 */
	private TabFolder _treeTabFolder;

	private TabFolder _errorTabFolder;
	
	/**
	 * One-element arrays because TabFolder.setSelection takes a TabItem array; slot 0 holds the
	 * tab.
	 */
	private TabItem [] _errorListTabItem = new TabItem [1];
	private TabItem [] _errorStackTabItem = new TabItem [1];
	private TabItem [] _localProjectTabItem = new TabItem [1];
	private TabItem [] _onlineProjectTabItem = new TabItem [1];
	
	/**
	 * Last array given to setErrorList; the asynchronous runnable reads the field, not a copy.
	 */
	private ErrorListDisplayInfo [] _errorListInfo;
	
	/**
	 * Error stack entries collected by updateErrorStack, which only appends to this vector; at
	 * most its last 32 entries are copied into _errorStackDisplayEntries.
	 */
	Vector _errorStackEntries = new Vector();
	Vector _errorStackDisplayEntries;
	ErrorStackInfo _errorStackEntry;
	
	/**
	 * Projects shown on the two tabs; the tab listener makes one of them the model singleton's
	 * current project.
	 */
	private Project _localProject;
	private Project _onlineProject;
	
	/**
	 * Holds whichever bundle setErrorList or setErrorStack loaded last, and updateErrorStack reads
	 * messages from it, so the stack bundle has to be loaded after any error list update.
	 */
	private ResourceBundle _errorResourceBundle;
	
	public void setLocalJobTableViewer(JobTableViewer localJobTableViewer) 
	{
    	_localJobTableViewer = localJobTableViewer;
    }
    
    public JobTableViewer getLocalJobTableViewer() 
    {
    	return _localJobTableViewer;
    }
    
    public void setLocalConnectionTableViewer(ConnectionTableViewer localConnectionTableViewer) 
    {
    	_localConnectionTableViewer = localConnectionTableViewer;
    }
    
    public ConnectionTableViewer getLocalConnectionTableViewer() 
    {
    	return _localConnectionTableViewer;
    }
    
    public void setOnlineJobTableViewer(JobTableViewer onlineJobTableViewer) 
    {
    	_onlineJobTableViewer = onlineJobTableViewer;
    }
    
    public JobTableViewer getOnlineJobTableViewer() 
    {
    	return _onlineJobTableViewer;
    }
    
    public void setOnlineConnectionTableViewer(ConnectionTableViewer onlineConnectionTableViewer) 
    {
    	_onlineConnectionTableViewer = onlineConnectionTableViewer;
    }
    
    public ConnectionTableViewer getOnlineConnectionTableViewer() 
    {
    	return _onlineConnectionTableViewer;
    }

	/**
	 * Builds nothing, so every widget and viewer field stays null; the methods that touch viewers
	 * need the composite constructor.
	 */
	public JobTreeViewer() 
	{
	}

	/**
	 * Constructor
	 * 
	 * @param treeComposite composite that hosts the project tree tabs
	 */
	public JobTreeViewer(org.eclipse.swt.widgets.Composite treeComposite) 
	{
		// The main frame singleton must already own its shell, because the display and shell are
		// taken from it before any widget exists.
		_app = (MainFrame)MainFrame.getInstance();
		_display = _app.getShell().getDisplay();
		_shell = _app.getShell();
		
		// No project has been loaded yet, so this stores the field's own null value;
		// loadNewProject creates the real jobs folder.
		_localJobs = getLocalJobs();
		
		_treeComposite = treeComposite;
		
		// Tabs sit at the bottom; the local project tab is inserted at index 0 and the online tab
		// at index 1.
		_treeTabFolder = new TabFolder(_treeComposite, SWT.BOTTOM);
		_localProjectTabItem[0] = new TabItem (_treeTabFolder, SWT.NULL, 0);
		_localProjectTabItem[0].setText(PilzResourceManager.instance().getResourceString("LOCAL_PROJECT_TAB_TITLE"));
		_onlineProjectTabItem[0] = new TabItem(_treeTabFolder, SWT.NULL, 1);
		_onlineProjectTabItem[0].setText(PilzResourceManager.instance().getResourceString("HARDWARE_PROJECT_TAB_TITLE"));
		
		// Both tree viewers are created with the tab folder as parent, because a tab item's
		// control must be a child of its folder, and are then attached with setControl.
		_localTreeViewer = new TreeViewer(_localProjectTabItem[0].getParent(), SWT.BORDER);
		_onlineTreeViewer = new TreeViewer(_onlineProjectTabItem[0].getParent(), SWT.BORDER);
		_localTree = _localTreeViewer.getTree();
		_onlineTree = _onlineTreeViewer.getTree();
		
		// The grey background marks the online tree; the online tables below get the same colour.
		_onlineTree.setBackground(_display.getSystemColor (SWT.COLOR_GRAY));
		_localProjectTabItem[0].setControl (_localTreeViewer.getTree());
		_onlineProjectTabItem[0].setControl (_onlineTreeViewer.getTree());
				
		// The same provider objects serve both trees, so any state they keep would be shared
		// between the local and online views.
		_treeContentProvider = new PSSEthernetTreeContentProvider();
		_labelProvider =  new PSSEthernetTreeLabelProvider();
		
		_localTreeViewer.setContentProvider(_treeContentProvider);
		_localTreeViewer.setLabelProvider(_labelProvider);
		// With hash lookup the viewers find elements by hashing, which the refresh(element) calls
		// in the add, update and delete methods rely on.
		_localTreeViewer.setUseHashlookup(true);
		
		_onlineTreeViewer.setContentProvider(_treeContentProvider);
		_onlineTreeViewer.setLabelProvider(_labelProvider);
		_onlineTreeViewer.setUseHashlookup(true);
		
		TreeItem[] treeItems = new TreeItem[_localTreeViewer.getTree().getItems().length];
		
		treeItems = _localTreeViewer.getTree().getItems();
		
		PSSEthernetTreeContentProvider contentProvider = (PSSEthernetTreeContentProvider)_localTreeViewer.getContentProvider();
				
		// The actions have to exist before the menus are built from them, so createActions runs
		// first; each later call prepares the menu manager for one node type.
		_tableTreeContextMenu = new TableTreeContextMenu();
		_tableTreeContextMenu.createActions();
		_tableTreeContextMenu.createJobsContextMenu();
		_tableTreeContextMenu.createJobContextMenu();
		_tableTreeContextMenu.createConnectionContextMenu();
		_tableTreeContextMenu.createEthIPConnectionsContextMenu();
		_tableTreeContextMenu.createEthIPScannerConnectionContextMenu();
		_tableTreeContextMenu.createEthIPAdapterConnectionContextMenu();
		_tableTreeContextMenu.createProjectContextMenu();  
		_tableTreeContextMenu.createRawContextMenu();  
		_tableTreeContextMenu.createModbusContextMenu();  
		_tableTreeContextMenu.createUDPContextMenu();   
		_tableTreeContextMenu.createEthernetIPContextMenu();   
		// The jobs folder passed in is still null here; loadNewProject later sets the table's real
		// input.
		_localJobTableViewer = new JobTableViewer(_app.getTableComposite(), getLocalJobs());
		_localJobTableViewer.setCreateConnectionContextMenu();
		// The online tables receive the grey background so they look like the online tree.
		_onlineJobTableViewer = new JobTableViewer(_app.getTableComposite(), getOnlineJobs());
		_onlineJobTableViewer.getJobsTableViewer().getTable().setBackground(_display.getSystemColor (SWT.COLOR_GRAY));
		
		// Only the local connection table gets a context menu; the online one is left without it
		// here.
		_localConnectionTableViewer = new ConnectionTableViewer(_app.getTableComposite());
		_localConnectionTableViewer.setContextMenu();
		_onlineConnectionTableViewer = new ConnectionTableViewer(_app.getTableComposite());
		
		_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor (SWT.COLOR_GRAY));
		
		// Local and online EtherNet/IP connection tables, shown for the connections folder (type
		// 15) of either tree.
		_localEthIPConnTableViewer = new EthIPConnectionsTableViewer(_app.getTableComposite());
		_localEthIPConnTableViewer.setContextMenu();
		_onlineEthIPConnTableViewer = new EthIPConnectionsTableViewer(_app.getTableComposite());
		_onlineEthIPConnTableViewer.setContextMenu();
		
		_localEthIPScannerConnTableViewer = new EthIPScannerConnectionTableViewer(_app.getTableComposite());
		_localEthIPScannerConnTableViewer.setContextMenu();
		_onlineEthIPScannerConnTableViewer = new EthIPScannerConnectionTableViewer(_app.getTableComposite());
		_onlineEthIPScannerConnTableViewer.setContextMenu();
		_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor(SWT.COLOR_GRAY));
		
		// The connected clients table has no context menu; it only displays client nodes.
		_connectedClientsTableViewer = new ConnectedClientsTableViewer(_app.getTableComposite());
		_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor(SWT.COLOR_GRAY));
		
		// The adapter table belongs to the online side only, since adapter nodes exist only in the
		// online tree.
		_adapterConnTableViewer = new EthIPAdapterConnectionTableViewer(_app.getTableComposite());
		_adapterConnTableViewer.setContextMenu();
		
		_adapterConnTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor(SWT.COLOR_GRAY));
		
		// Each tree listener receives the tables whose input it sets for folders and jobs of its
		// own tab.
		addlocalTreeViewerListeners(_localJobTableViewer, _localConnectionTableViewer, _localEthIPScannerConnTableViewer);
		
		addOnlineTreeViewerListeners(_onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPScannerConnTableViewer, _connectedClientsTableViewer);
		
		// Every table viewer also gets this tree viewer and the tables of the same tab, the
		// adapter table included with the online ones.
		_localEthIPConnTableViewer.addTableViewerListeners(this, _localJobTableViewer, _localConnectionTableViewer, _localEthIPScannerConnTableViewer);
		_onlineEthIPConnTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPScannerConnTableViewer);
		_localEthIPScannerConnTableViewer.addTableViewerListeners(this, _localJobTableViewer, _localConnectionTableViewer, _localEthIPConnTableViewer);
		_onlineEthIPScannerConnTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPConnTableViewer);
		
		_localJobTableViewer.addTableViewerListeners(this, _localConnectionTableViewer, _localEthIPConnTableViewer, _localEthIPScannerConnTableViewer);
		_onlineJobTableViewer.addTableViewerListeners(this, _onlineConnectionTableViewer, _onlineEthIPConnTableViewer, _onlineEthIPScannerConnTableViewer);
		_localConnectionTableViewer.addTableViewerListeners(this, _localJobTableViewer, _localEthIPConnTableViewer, _localEthIPScannerConnTableViewer);
		_onlineConnectionTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineEthIPConnTableViewer, _onlineEthIPScannerConnTableViewer);
		_adapterConnTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPConnTableViewer);

		// Start-up layout: the local job table is the visible one and the local connection table
		// is hidden.
		_localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
		_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		// The error tabs live in the main frame's error composite, separate from the tree tabs.
		_errorTabFolder = new TabFolder(_app.getErrorViewComposite(), SWT.BOTTOM);
		
		_errorListTabItem[0] = new TabItem (_errorTabFolder, SWT.NULL, 0);
		_errorListTabItem[0].setText(PilzResourceManager.instance().getResourceString("ERROR_LIST_TAB_TITLE"));
		// Called only after both tab folders exist, because it registers a listener on each;
		// calling it earlier would dereference a null folder.
		addTabListeners();
		// The error list table is created on the tab folder and linked to its tab by setControl
		// further down.
		_errorListTableViewer = new ErrorListTableViewer(_errorListTabItem[0].getParent());
		ErrorListTableContentProvider _errorListContentProvider = new ErrorListTableContentProvider();
		_errorListTableViewer.getTableViewer().setContentProvider(_errorListContentProvider);
		ErrorListTableLabelProvider _errorListTableLabelProvider = new ErrorListTableLabelProvider();
		_errorListTableViewer.getTableViewer().setLabelProvider(_errorListTableLabelProvider);
		
		_errorStackTabItem[0] = new TabItem (_errorTabFolder, SWT.NULL, 1);
		_errorStackTabItem[0].setText(PilzResourceManager.instance().getResourceString("ERROR_STACK_TAB_TITLE"));
														
		_errorStackTableViewer = new ErrorStackTableViewer(_errorStackTabItem[0].getParent());

		ErrorStackTableContentProvider _errorStackContentProvider = new ErrorStackTableContentProvider();
		_errorStackTableViewer.getTableViewer().setContentProvider(_errorStackContentProvider);
		ErrorStackTableLabelProvider _errorStackTableLabelProvider = new ErrorStackTableLabelProvider();
		_errorStackTableViewer.getTableViewer().setLabelProvider(_errorStackTableLabelProvider);

		// Header and grid lines are turned on for the error stack table in this constructor; the
		// error list table's appearance is left to its own class.
		_errorStackTableViewer.getTableViewer().getTable().setHeaderVisible(true);
		_errorStackTableViewer.getTableViewer().getTable().setLinesVisible(true);
		
		// Links each error table to its tab so switching tabs shows the right one.
		_errorStackTabItem[0].setControl(_errorStackTableViewer.getTableViewer().getTable());
	
			_errorListTabItem[0].setControl (_errorListTableViewer.getTableViewer().getTable());
				
			// Lays out the three main composites so the widgets created above receive sizes.
			_app.getTreeComposite().layout ();
			_app.getTableComposite().layout ();
			_app.getErrorViewComposite().layout ();
			
			// Images need _display, which is set at the top; the nodes built by the load methods
			// use them, so they must exist before loading.
			createApplicationImages();
			// Created last; loadHardwareProject puts into this map, so that method may only run
			// after construction.
			_hardwareconnectionsHashMap =  new HashMap(64);		
	}

	public void createApplicationImages()
	{
			// Each icon is read as a class-path resource next to ImageGetter and turned into an
			// SWT Image on _display; a missing resource gives a null stream, which the Image
			// constructor rejects with an exception.
			InputStream stream;

			stream = ImageGetter.class.getResourceAsStream("Project.gif");
			_projectImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("TCP.gif");
			_tcpImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("MOD.gif");
			_modImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("UDP.gif");
			_udpImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("Ethernet_IP2.gif");
			_ethernetIPImage = new Image(_display, stream);
		
			stream = ImageGetter.class.getResourceAsStream("WarningZoneSet.gif");
			_warningImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("SysParams.gif");
			_sysParamImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("Job.gif");
			_jobImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("Connection.gif");
			_connectionImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("Job_open.gif");
			_jobOpenImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("ConnectionError.gif");
			_connectionErrorImage = new Image(_display, stream);
			
			stream = ImageGetter.class.getResourceAsStream("JobError.gif");
			_jobErrorImage = new Image(_display, stream);	
			
			stream = ImageGetter.class.getResourceAsStream("Online.gif");
			_onlineImage = new Image(_display, stream);
	}

	public void updateProject(JobAndConnectionStatus status) {
		// A null status or a status without a list leaves every node untouched.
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

				// First pass: each status entry carries one job status, copied into every hardware
				// job node with the same job number, so duplicate numbers all receive the values.
				for(int i=0;i<_statusList.length;i++)
				{
					jobStatus = _statusList[i].getJobStatus();

					// _hardwarejobItems comes from loadHardwareProject; before that load the array
					// is null.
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

				// Second pass over the same entries, this time for their connection status arrays;
				// the counters below start again at zero for each entry.
				for(int i=0;i<_statusList.length;i++)
				{
					conStatus = _statusList[i].getConnectionStatus();

					// Statuses whose job number equals the online project's next available job
					// number are counted as EtherNet/IP connections, and those numbered 32 or
					// above also as adapter connections. Example: statuses (N,3), (N,32), (N,33)
					// with N as that job number give 3 and 2.
					int ethIPConnCount = 0;
					int ethIPAdapterConnCount = 0;			
					int adapterEthIPConnIndex = 0;

					// Keeps its value across the statuses of one entry; it is only read after a
					// match has set it for the current status.
					int matchingScannerIndex = -1;

					// Counting pass only; it sizes the adapter array so that the filling pass
					// below never writes past its end.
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

					// Reallocated for every status entry, so after the outer loop the array holds
					// the adapter nodes built from the last entry.
					_adapterEthIPConnectionItems = new TableTreeInfo[ethIPAdapterConnCount];
					System.out.println("conStatus" + ".length is : " +  conStatus.length);
					// Filling pass: every non-null status is matched against TCP/UDP/Modbus
					// connection nodes first, then considered for the EtherNet/IP nodes.
					for(p=0; p<conStatus.length; p++)
					{
						if(conStatus[p] != null)
						{
							// Matches by connection number over the flat hardware connection
							// array, so the node can belong to any job.
							for ( j = 0; j < _hardwareconnectionItems.length; j++)
							{
								if((_hardwareconnectionItems[j].getConnection().getConnectionNumber()) == conStatus[p].getConnectionNo())
								{
									// getProtocolString names codes 0, 1 and 2 as Modbus, raw and
									// UDP, so this copies only non-EtherNet/IP statuses into the
									// connection node.
									if(conStatus[p].getUsedProtocoll() < 3)
									{
										System.out.println("Populating _hardwareconnectionitems");
										// The node's connection number is taken from the status
										// instance number, while matching used the status
										// connection number.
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
										// The client array gets one slot per status of this entry;
										// it is recreated on every match, so it reflects only the
										// latest call.
										_hardwareconnectionItems[j]._clientConnections = new TableTreeInfo[conStatus.length]; 
										Connection connection;
										// Connection type 1 is the case the online selection
										// listener treats as a server connection; only those nodes
										// get client rows, and others keep an array of nulls that
										// updateGUI skips.
										if(_hardwareconnectionItems[j].getConnection().getTCPConnectionType() == 1)
										{
											for(k=0; k<conStatus.length; k++)
											{
												System.out.println("Populating _clientConnections");
												connection = new Connection();
												_hardwareconnectionItems[j]._clientConnections[k] = new TableTreeInfo();
												// Slot k copies status k of the whole list. Example:
												// four statuses and one matching server give four
												// client nodes, whatever their job or connection
												// numbers.
												_hardwareconnectionItems[j]._clientConnections[k] = new TableTreeInfo(connection,
														this._connectionImage, _hardwareconnectionItems[j]);
												// The empty name tells updateGUI to label the client
												// "Connected Client" plus its index.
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
							// EtherNet/IP path: same job-number test as in the counting pass.
							if(conStatus[p].getJobNo() == _onlineProject.getProjectInfo().getNextAvailableJobNo())
							{
								boolean matchingScannerFound = false;
								// Scans every scanner node; if several share the number, the last
								// one found wins.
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
								// A status that matches a scanner connection updates that node; a
								// status without a match and numbered 32 or above becomes a new
								// adapter node.
								if(matchingScannerFound)
								{
									System.out.println("conStatus[p].getInstanceNo() == _hardwareEthIPConnectionItems[p]" +
									".getEthernetIPConnection()" +
									".getEthernetIPConnectionNumber()");
									_hardwareEthIPConnectionItems[matchingScannerIndex].setJobNumber(conStatus[p].getJobNo());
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
									// The connection object is built from the status alone: it
									// carries the status connection number and the name
									// "EtherNet/IP Conn" plus the status position p (p = 2 gives
									// "EtherNet/IP Conn 2"); all other settings are set to zero,
									// "0", false, empty or 0.0.0.0.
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

									// Type 19 is the code the online listeners use for a single
									// adapter connection, and the folder passed in is the adapter
									// folder created by loadHardwareProject.
									_adapterEthIPConnectionItems[adapterEthIPConnIndex] = new TableTreeInfo(adapterEthIPConnIndex, 
											ethIPConn, this._connectionImage, 19, this._adapterEthIPConnections);

									// Unlike scanner nodes, adapter nodes also record the status
									// connection number, which the adapter table can show.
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

									// Advances only when a node is stored, so the filled slots are
									// contiguous from 0.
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

		// The tree and table refresh and the client rebuild only run while the table tree is open;
		// the adapter folder below is rebuilt regardless.
		if (TableTreeController.getTableTreeOpen()) {

			// Refreshes the online tree first so new status values appear in its labels.
			this._onlineTreeViewer.refresh();
			this._onlineJobTableViewer.getJobsTableViewer().refresh();
			this._onlineConnectionTableViewer.getConnectionsTableViewer().refresh();
			this._connectedClientsTableViewer.getConnectionsTableViewer().refresh();
			this._onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh();

			// Assumes loadHardwareProject has filled _hardwareconnectionItems with non-null nodes,
			// since each slot is dereferenced before the null test further down.
			for(int i = 0; i < _hardwareconnectionItems.length;i++)
			{
				if(_hardwareconnectionItems[i].getConnection().getTCPConnectionType() == 1)
				{
					// Clearing first keeps repeated calls from stacking duplicate client rows
					// under a server node.
					_hardwareconnectionItems[i].getSubCategories().clear();
					TableTreeInfo clientConnectionInfo;
					// The client array is null until updateProject has matched a status for this
					// node.
					if(_hardwareconnectionItems[i] != null && _hardwareconnectionItems[i]._clientConnections != null)
					{
						for(int j=0; j<_hardwareconnectionItems[i]._clientConnections.length; j++)
						{
							System.out.println("<JobTreeViewer> : " +  "_hardwareconnectionItems[i]._clientConnections[j] is : " + _hardwareconnectionItems[i]._clientConnections[j]);
							if(_hardwareconnectionItems[i]._clientConnections[j] != null)
							{
								// The generated label is written back into the stored client node,
								// so it stays the same on later calls; index j = 2 gives
								// "Connected Client 2".
								if("".equals(_hardwareconnectionItems[i]._clientConnections[j].getName()))
								{
									_hardwareconnectionItems[i]._clientConnections[j].setName("Connected Client " + j);
								}
								// Each client row is a new node with type 13, the code the online
								// selection listener handles as a server connection entry, filled
								// from the stored client's live values.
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
					// With several server connections the table ends up showing the clients of the
					// last one in the array.
					this._connectedClientsTableViewer.getConnectionsTableViewer().
					setInput(this._hardwareconnectionItems[i]);

				}
			}

		}//end of if loop -> to check whether Tabletree view is opened or not

		// _adapterEthIPConnections is created by loadHardwareProject, so this needs a loaded
		// hardware project; null slots of the adapter array are skipped.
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

		// The refresh is skipped once the table widget has been disposed, as refreshing a disposed
		// table would fail.
		if(!_adapterConnTableViewer.getConnectionsTableViewer().getTable().isDisposed())
			this._adapterConnTableViewer.getConnectionsTableViewer().refresh();

	}

	public String getProtocolString(int protocol){

		String protocolString;
		// Codes 0 to 3 map to the resource strings used for the protocol tree nodes. Example: 2
		// returns the UDP node label, 7 returns the literal "UNKNOWN".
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
			// This literal is not taken from the resource manager, so it is not translated.
			return "UNKNOWN";
		}		
	}

	public void setOfflineIcons(){
		// The work is queued on the display thread with asyncExec and the method returns at once.
		_display.asyncExec(new Runnable()
		{
			int savedConnectionIndex = 0;
			public void run()
			{
				// Reads the status from TableTreeController rather than from _status; with no
				// status the icons stay as they are but the online views are still refreshed.
				_statusList = (TableTreeController.getStatus() == null) ? null : TableTreeController.getStatus().getStatusList();
				if (_statusList != null)
				{
					//Restore the offline job icons
					for(int i = 0; i < _hardwarejobItems.length; i++)
					{
						// Every hardware job node gets the normal job icon back, whatever icon it
						// showed while online.
						_hardwarejobItems[i].setImage(_jobImage);
						System.out.println("_hardwareconnectionItems.length : " + _hardwareconnectionItems.length);
						for (int p = 0; p < _hardwarejobItems[i].getNoofConnections(); p++) 
						{
							savedConnectionIndex = savedConnectionIndex + 1;
						}
					}
				}
				// Refreshes the online tree and every online table so the icons and values are
				// redrawn.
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
		// The node index is the job count read before the job is added to the model, so it equals
		// the new job's zero-based position: with 3 jobs the new node gets index 3.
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

		// One connection node per connection of the job, each with the job count as job index and
		// the running _connectionIndex as connection index.
		for (int i = 0; i < job.getConnection().length; i ++)
		{
			TableTreeInfo connectionInfo = 
				new TableTreeInfo(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount(), 
						this._connectionIndex,
						job.getConnection(i),
						this._connectionImage, jobInfo);
			jobInfo.addSubCategory(connectionInfo);
			// Not reset per job, so connection indexes keep growing across all jobs added this
			// way.
			this._connectionIndex++;
		}

		// The second argument false refreshes the structure under the jobs folder without updating
		// labels of existing nodes.
		this._localTreeViewer.refresh(this._localJobs,false);
		this._localJobTableViewer.getJobsTableViewer().refresh();
		// The status bar is updated once before and once after the model gains the job, so it is
		// current after both steps.
		this._app.updateStatusBar();
		//Then add the new job to the master job list
		PSSEthernetModel.getSingleton().getProject().getProjectInfo().addJob(job);
		this._app.updateStatusBar();
		return;
	}
	
	/**
	 * Undoing an add removes the node and the model job, which is exactly what redoing a delete
	 * does.
	 */
	public void undoAddJob(TableTreeInfo job) {
		redoDeleteJob(job);
	}

	/**
	 * Redoing an add puts the node and job back, the same steps as undoing a delete.
	 */
	public void redoAddJob(TableTreeInfo job) {
		undoDeleteJob(job);
	}


	/**
	 * This member variable pertains to the local tree viewer that holds all the jobs and pilz device connection items that hang off the projects
	 */

	/**
	 * This member variable pertains to the local jobs category fer the tree viewer
	 */
	
	
	/**
	 * This member variable pertains to the online jobs category fer the tree viewer
	 */
	

	public void undoDeleteJob(TableTreeInfo job)
	{
		// The node is appended as the last child, and the model appends the job too, so folder and
		// model stay in the same order; the node's stored job index is left as it was.
		_localJobs.addSubCategory(job);
		_localTreeViewer.refresh(_localJobs, false);
		_localJobTableViewer.getJobsTableViewer().refresh();
		PSSEthernetModel.getSingleton().getProject().getProjectInfo().addJob(job.getJob());
		_app.updateStatusBar();
	}
	
	public void redoDeleteJob(TableTreeInfo job)
	{
		// Removes by node object and, unlike deleteJob, leaves the job indexes of the other nodes
		// unchanged.
		_localJobs.removeSubCategory(job);		
		_localTreeViewer.refresh(_localJobs, false);
		_localJobTableViewer.getJobsTableViewer().refresh();
		PSSEthernetModel.getSingleton().deleteJob(job.getJob());
		_app.updateStatusBar();
	}
		
	public void deleteJob(TableTreeInfo job)
	{
		// Read before the model deletes the job, so the loops below still see the full count.
		int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
		for( int i=0;i<jobCount;i++)
		{
			// Relies on the folder's children being in the same order as the model's jobs, since
			// position i is used for both.
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJob().getJobNumber() )
			{
				// Removing the last job moves the selection target to the jobs folder and brings
				// the job table back; otherwise the next job becomes the target.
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
				// Every later job node and each of its connection nodes gets its job index lowered
				// by one. Example: indexes 0, 1, 2, 3 with index 1 deleted become 0, 1, 2.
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
		
		// The node is removed only after the indexes were shifted, so the loops above still
		// address positions by the old layout.
		_localJobs.removeSubCategory(job);
		_localTreeViewer.refresh(_localJobs, false);
		_localJobTableViewer.getJobsTableViewer().refresh(_localJobs, false);
		// The connection table may be showing the deleted job, so its input is cleared.
		_localConnectionTableViewer.getConnectionsTableViewer().setInput(null);

		// Clearing JOBSELECTED disables the actions that need a selected job; the model deletion
		// comes last.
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
		// The job is found by number and then replaced by position i in both the model and the
		// folder, so the two lists must be in the same order.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJobNumber() )
			{
				// The new job object replaces the old one in the model, and the node then points
				// to the same object.
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().setJob(i,job);
				//---Set the updated Job in JobTreeinfo
				_localJobs.getSubCategory(i).setJob(job);
				_localJobs.getSubCategory(i).setName(job.getJobName());
				_localTreeViewer.refresh(_localJobs.getSubCategory(i));
				_localJobTableViewer.getJobsTableViewer().refresh(_localJobs.getSubCategory(i));
			
				System.out.println("_localJobs.getSubCategory(i).getJob().getConnectionCount() is : " +
						_localJobs.getSubCategory(i).getJob().getConnectionCount());
				// Because the node now holds the passed job, this loop stamps the job's number
				// onto each of that job's own connections.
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
		// Only the tree and table are changed here; the model is not, unlike pasteConnection.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{						
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJobNumber() )
			{
				// The connection index is the job's last position (count minus one), which fits
				// this connection only if it has already been appended to the job.
				TableTreeInfo connectionInfo = new TableTreeInfo(_localJobs.getSubCategory( i).getJobIndex(),
																  _localJobs.getSubCategory(i).getJob().getConnectionCount() - 1,
																  connection,
																  _connectionImage,
																  _localJobs.getSubCategory(i));
				
				// The undo action is recorded before the node is inserted.
				UndoRedoAddConnectionAction urAddConnectionAction = new UndoRedoAddConnectionAction(connectionInfo);
				UndoRedoController.getInstance().addAction(urAddConnectionAction);
				
				// The node goes under the matching job; both the tree and the connection table are
				// refreshed at that job node.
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
		// Same search as addConnection; the difference is that here the model also receives the
		// connection.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == job.getJobNumber() )
			{
				System.out.println("<JobTreeViewer> : pasteConnection : " +
						"_connectionIndex is : " + _connectionIndex);
				System.out.println("(_localJobs.getSubCategory(i).getJob().getConnectionCount() - 1) is : " +
						(_localJobs.getSubCategory( i).getJob().getConnectionCount() - 1));
				// The index is computed before the connection is added to the model job, so it
				// points at the job's previous last position.
				TableTreeInfo connectionInfo = new TableTreeInfo(_localJobs.getSubCategory( i).getJobIndex(),
						_localJobs.getSubCategory( i).getJob().getConnectionCount() - 1,
						connection,
						_connectionImage,
						_localJobs.getSubCategory(i));

				// The pasted connection takes the target job's number. Example: a connection
				// copied from job 4 and pasted into job 7 leaves here with job number 7.
				connectionInfo.getConnection().setJobNumber(job.getJobNumber());
				System.out.println("Assigning the pasted connection a new job number of " + job.getJobNumber());
				
				// Pasting is undoable like adding, through the same action type.
				UndoRedoAddConnectionAction urAddConnectionAction = new UndoRedoAddConnectionAction(connectionInfo);
				UndoRedoController.getInstance().addAction(urAddConnectionAction);

				_localJobs.getSubCategory(i).addSubCategory(connectionInfo);
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);

				// Model position i is assumed to hold the same job as child i of the jobs folder.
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
		// The job is found by the connection's own job number; the jobID parameter is not read.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == connection.getJobNumber() )
			{
				// The replacement node takes the job node's job index and connection index, not
				// the index of the connection being replaced.
				TableTreeInfo connectionInfo = new TableTreeInfo(_localJobs.getSubCategory( i).getJobIndex(),
						_localJobs.getSubCategory( i).getConnectionIndex(),
						connection,
						_connectionImage,
						_localJobs.getSubCategory(i));
				// Matches the child by connection number and replaces it in place, keeping its
				// position under the job.
				for( int j=0;j<_localJobs.getSubCategory(i).getSubCategories().size();j++)
				{
					 TableTreeInfo object = _localJobs.getSubCategory(i).getSubCategory(j);
					 if( object.getConnection().getConnectionNumber() == connection.getConnectionNumber() )
					 {
							// The model connection at the same position j is replaced, relying on
							// children and model connections being in the same order.
							PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).
							setConnection(j, connection);
							_localJobs.getSubCategory(i).getSubCategories().set(j, connectionInfo);
							// Both trees are fully refreshed because the same connection label may
							// appear in either.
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
		// The job count and job number are read before anything is removed, since the model
		// deletion at the end needs the job number.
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
						// Deleting the last connection moves the selection target to the parent
						// job; otherwise the following connection becomes the target.
						if( j == (connectionCount-1) )
						{
							_nextSelectedNode = _localJobs.getSubCategory(i).getSubCategory(j).getParent();
						}
						else
						{
							_nextSelectedNode = _localJobs.getSubCategory(i).getSubCategory(j+1);
						}
						// Remembers where the match was; the removal below uses this position and
						// it starts at 0.
						savedConnectionIndex = j;
						for( int k=j+1;k<_localJobs.getSubCategory(i).getSubCategory(j).getSubCategories().size();k++)
						{
							int connectionIndex = _localJobs.getSubCategory(i).getSubCategory(k).getConnectionIndex()-1;
							_localJobs.getSubCategory(i).getSubCategory(k).
								setConnectionIndex(connectionIndex);
						}					
					}
				}
				// Removal is done after the loop so the scan above sees all children.
				_localJobs.getSubCategory(i).removeSubCategory(
						_localJobs.getSubCategory(i).getSubCategory(savedConnectionIndex));
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);
				// Clearing CONNECTIONSELECTED disables the actions that need a selected
				// connection.
				PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
			}
		}
		// The model deletion runs after the tree update and outside the job loop, using the job
		// number saved at the start.
		PSSEthernetModel.getSingleton().deleteConnection(PSSEthernetModel.getSingleton().getJob(jobNumber),connectionInfo.getConnection());
		_app.updateStatusBar();
	}
	
	public void undoAddConnection(TableTreeInfo connectionInfo)
	{
	}
	
	public void redoAddConnection(TableTreeInfo connectionInfo)
	{
		// Re-adds the node and the connection under the job with the connection's job number, so
		// the job must still exist.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{			
			if( _localJobs.getSubCategory(i).getJob().getJobNumber() == connectionInfo.getConnection().getJobNumber() )
			{
				_localJobs.getSubCategory(i).addSubCategory(connectionInfo);
				_localTreeViewer.refresh(_localJobs.getSubCategory(i),false);				
				_localConnectionTableViewer.getConnectionsTableViewer().refresh(_localJobs.getSubCategory(i),false);
				// The connection is appended to the model job, matching the node's append to the
				// end of the children.
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(i).
				addConnection(connectionInfo.getConnection());
			}
		}	
		_app.updateStatusBar();
	}
		
	public void undoDeleteConnection(TableTreeInfo connectionInfo)
	{		
		// Same steps as redoAddConnection: node back under its job, connection back into the model
		// job.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();i++)
		{
			System.out.println("<JobTreeViewer> : undoDeleteConnection : " + 
					"_localJobs.getSubCategory(i).getJob().getJobNumber() : " + 
					_localJobs.getSubCategory(i).getJob().getJobNumber());
			System.out.println("<JobTreeViewer> : undoDeleteConnection : " + 
					"connectionInfo.getConnection().getJobNumber()" +
					connectionInfo.getConnection().getJobNumber());
			
			// Jobs are matched by number, so the undo works as long as the job still exists.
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
		// New scanner nodes always get index 0, type 17 and the local scanner folder as their
		// folder.
		TableTreeInfo ethIPConnInfo = new TableTreeInfo(0,
				ethernetIPConnection,
				_connectionImage,
				17,
				_localEthernetIPScannerConnections);
		// The tree and scanner table are updated before the model gains the connection.
		_localEthernetIPScannerConnections.addSubCategory(ethIPConnInfo);

		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh(_localEthernetIPScannerConnections,false);

		PSSEthernetModel.getSingleton().getProject().getProjectInfo().addEthernetIPConnection(ethernetIPConnection); 

		// The undo action is recorded after the model update, the opposite order to addJob.
		UndoRedoAddEthIPConnAction urAddEthIPConnAction = new UndoRedoAddEthIPConnAction(ethIPConnInfo);
		UndoRedoController.getInstance().addAction(urAddEthIPConnAction);
		
		_app.updateStatusBar();
	}

	public void updateEthernetIPConnection(EthernetIPConnection ethernetIPConnection)
	{
		// Loops over the model's count and reads folder children at the same positions, so folder
		// order must match model order.
		for( int i=0;i<PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();i++)
		{	
			System.out.println("_localEthernetIPConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber() : " +
					_localEthernetIPScannerConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber());
			System.out.println("ethernetIPConnection.getEthernetIPConnectionNumber() : " + ethernetIPConnection.getEthernetIPConnectionNumber());
			// The match uses the EtherNet/IP connection number; each match replaces both the model
			// entry and the node at position i.
			if( _localEthernetIPScannerConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber() == 
				ethernetIPConnection.getEthernetIPConnectionNumber() )				
			{
				System.out.println("<JobtreeViewer> : updateEthernetIPConnection : match found");
				// The replacement node takes the folder's index value and type 17.
				TableTreeInfo ethIPConnInfo = new TableTreeInfo(
						_localEthernetIPScannerConnections.getEthIPConnectionIndex(),
						ethernetIPConnection,
						_connectionImage,
						17,
						_localEthernetIPScannerConnections.getSubCategory(i));
				PSSEthernetModel.getSingleton().getProject().getProjectInfo().
				setEthernetIPConnection(i, ethernetIPConnection);
				// Replaces the child in place so its position under the folder stays the same.
				_localEthernetIPScannerConnections.getSubCategories().set(i,ethIPConnInfo);
				_localTreeViewer.refresh();
				_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh(_localEthernetIPScannerConnections,false);
			}
		}
	}

	public void deleteEthernetIPConnection(TableTreeInfo ethIPConn)
	{
		// Read before the model deletion so the loop still covers the connection being removed.
		int ethIPConnCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getEthernetIPConnectionCount();
		for( int i=0;i<ethIPConnCount;i++)
		{
			{
				if( _localEthernetIPScannerConnections.getSubCategory(i).getEthernetIPConnection().getEthernetIPConnectionNumber() == 
						ethIPConn.getEthernetIPConnection().getEthernetIPConnectionNumber() )
				{						
					// Removing the last scanner connection selects the folder and makes the
					// scanner table the only visible local table; otherwise the next connection is
					// the target.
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
		// Removed by node object, after the loop has chosen the next node.
		_localEthernetIPScannerConnections.removeSubCategory(ethIPConn);
		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh(_localEthernetIPScannerConnections,false);
		
		// Clears JOBSELECTED, as deleteJob does, before the model deletion.
		PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
		PSSEthernetModel.getSingleton().deleteEthIPConnection(ethIPConn.getEthernetIPConnection());
		_app.updateStatusBar();
	}
	
	public void undoAddEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		// Undoing an add removes the node and model entry, the same steps as redoing a delete.
		redoDeleteEthIPConnection(ethIPConnInfo);
	}
	
	public void redoAddEthIPConnection(TableTreeInfo ethIPConnInfo)
	{
		System.out.println("<JobTreeViewer> : redoAddEthIPConnection invoked, " +
				"adding ethIPConnInfo.getEthernetIPConnection().getEthernetIPConnectionNumber() : " + 
				ethIPConnInfo.getEthernetIPConnection().getEthernetIPConnectionNumber());
		// Redoing an add restores node and model entry through undoDeleteEthIPConnection.
		undoDeleteEthIPConnection(ethIPConnInfo);
	}
		
	public void undoDeleteEthIPConnection(TableTreeInfo ethIPConnInfo)
	{		
		// Appends the node and the model entry, keeping folder and model in the same order.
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
		// Removes by node object; the model deletion uses the node's connection object.
		_localEthernetIPScannerConnections.removeSubCategory(ethIPConnInfo);
		_localTreeViewer.refresh(_localEthernetIPScannerConnections,false);
		_localEthIPScannerConnTableViewer.getConnectionsTableViewer().refresh();
		PSSEthernetModel.getSingleton().deleteEthIPConnection(ethIPConnInfo.getEthernetIPConnection());
		_app.updateStatusBar();
	}
	
	public TreeViewer getTreeViewer()
	{
		// Only the local tree viewer is handed out.
		return _localTreeViewer;
	}

	public void setLocalJobs(TableTreeInfo localJobs)
	{
		_localJobs = localJobs;
	}
	
	/**
	 * Returns null until loadNewProject or setLocalJobs has set the folder.
	 */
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

	/**
	 * The local scanner folder from loadNewProject.
	 */
	public TableTreeInfo getLocalEthIPScannerConns()
	{
		return _localEthernetIPScannerConnections;
	}


  /***********************************************************************************************
  * Members
  **********************************************************************************************/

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
      // Double-click on the local tree; it opens editors or dialogs, toggles folders and switches
      // the visible table.
      public void doubleClick(DoubleClickEvent dbe)
      {
        int noSelections = 0;
        // Reset so a stale type from an earlier selection is never used.
        _initialSelection = null;
        
        _selected = true;

        // Every table viewer's selected flag is cleared, so the getSelected methods fall back to
        // the tree's selection.
        _localJobTableViewer.setSelected(false);
        _localConnectionTableViewer.setSelected(false);
        _localEthIPConnTableViewer.setSelected(false);
        _localEthIPScannerConnTableViewer.setSelected(false);
        
        _onlineJobTableViewer.setSelected(false);
        _onlineConnectionTableViewer.setSelected(false);
        _onlineEthIPConnTableViewer.setSelected(false);
        _onlineEthIPScannerConnTableViewer.setSelected(false);
        _adapterConnTableViewer.setSelected(false);
        
        // The local tree is created without SWT.MULTI, which gives single selection, so the first
        // and last element of this loop are the same node.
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
          // Project node: clears every selection flag and stops; no table changes.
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
            // Protocol nodes (types 3, 4, 12, 14) open their settings dialog on the main shell and
            // leave the flags unchanged.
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
            // Jobs folder: only JOBS_SELECTED is set, and the local job table becomes the only
            // visible table.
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
            
            // Double-clicking a folder toggles its expanded state.
            if (_localTreeViewer.getExpandedState(_localJobs))
            {
              _localTreeViewer.setExpandedState(_localJobs, false);
            }
            else
            {
              _localTreeViewer.setExpandedState(_localJobs, true);
            }
            // The job table lists the children of the folder node.
            localJobTableViewer.getJobsTableViewer().setInput(_selectedDomain);
            return;
          }
          else if (_initialSelection.getType() == 6) // Job
          {
        	// Single job: selection type 6, JOBSELECTED set, and only the local connection table
        	// shown.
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
            
            // The double-clicked node becomes the tree's selected job, which getSelectedJob
            // returns when no job table has a selection.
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
            // Opens the job editor, then points the connection table at the job node so it lists
            // the job's connections.
            JobController.openJob(_job);
            localConnectionTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
            return;
          }
          else if (_initialSelection.getType() == 7) // Connection
          {
        	// Single connection: selection type 7, CONNECTIONSELECTED set, and the connection
        	// editor opened; the visible table is left as it was.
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
        	  // EtherNet/IP connections folder: selection type 15 and the local EtherNet/IP
        	  // connections table shown with the folder as input.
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
		      // Scanner folder: only the scanner flag is set and the local scanner table becomes
		      // visible; no selection type is sent to TableTreeController in this branch.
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
		      
		      // The scanner table lists the folder's scanner connection nodes.
		      _localEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
		      return;
	      }
	      else if (_initialSelection.getType() == 17) // EthernetIP Scanner Connection
	      {
	    	// Single scanner connection: selection type 17 and the EtherNet/IP connection editor
	    	// opened for its connection.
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
            // Protocol settings folder: toggled like the other folders, with all flags cleared.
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
          // Any other type, including the root, disables the menu items tied to these flags.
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
      // Selection change on the local tree; it sets flags and table visibility and installs the
      // context menu for the node type.
      public void selectionChanged(SelectionChangedEvent event)
      {
        int noSelections = 0;
        // Reset before the empty check, so an emptied selection leaves _initialSelection null,
        // which the mouse listener tests for.
        _initialSelection = null;
        
        _selected = true;

        // Table selected flags are cleared, so later getSelected calls use the tree's selection.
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
        
        // Nothing else happens on an empty selection: flags, tables and menu stay as they were.
        if (event.getSelection().isEmpty())
        {
          return;
        }
        // The cast to IStructuredSelection two lines up already assumes a structured selection.
        if (event.getSelection() instanceof IStructuredSelection)
        {
          selection = (IStructuredSelection) event.getSelection();
          StringBuffer strBuffer = new StringBuffer();
          // The same iteration as in the double-click listener: first element into
          // _initialSelection, last into _selectedDomain.
          for (Iterator iterator = selection.iterator(); iterator.hasNext();)
          {
            _selectedDomain = (TableTreeInfo) iterator.next();
            if (noSelections==0)
            {
              _initialSelection = (TableTreeInfo) _selectedDomain;
            }
            noSelections++;
          }
          // Project node: the project properties menu and all flags cleared.
          if ( _initialSelection.getType() == 1)  
          {  // Project
            // A new SWT menu is created from the menu manager and installed on the tree each time.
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
            // Jobs folder: JOBS_SELECTED set and the local job table shown with the folder as
            // input.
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
            // Creating jobs is blocked while the READ_ONLY state is set.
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

            // Paste is offered only if the last thing sent to the clipboard had type 6 (a job) and
            // the view is not read-only. Example: a copied connection (type 7) leaves paste
            // disabled here.
            if (TableTreeController.getLastTypeSentToClipBoard() == 6)
            {
              System.out.println("<JobTreeViewer> : selectionChangedEvent detected in JOBS - Setting ITEMINCLIPBOARD to true");
              System.out.println("<JobTreeViewer> : _localJobTableViewer.getSelectedJob : " + _localJobTableViewer.getSelectedJob());
             // Item in ClipBoard ... set to true
              PilzStateManager.getSoleInstance().getState("ITEMINCLIPBOARD").setState(true);
              // Read-only viewing blocks paste even with a job in the clipboard.
              if ( !TableTreeController.isViewingReadOnly() )
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              { 
               // single job is read_only so prevent paste
                _tableTreeContextMenu.disablePasteAction();
              }
              // Both branches install the jobs menu; they differ only in the clipboard flag and
              // paste state.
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
            // Single job: selection type 6, JOBSELECTED set, and the local connection table shown
            // with the job node as input.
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
                        
            // The node itself is the selected job; its Job object becomes _job.
            _selectedJob = _initialSelection;
            _job = _selectedJob.getJob();

            localConnectionTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
            
            // Read-only viewing disables creating connections, cut, paste and delete for the job.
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
            // Opening a connection stays available even in read-only mode.
            _tableTreeContextMenu.enableOpenConnectionAction();
            // Paste is offered when the clipboard holds a connection (type 7), so a copied
            // connection can be pasted into this job.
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
            // Single connection: selection type 7 and CONNECTIONSELECTED set; paste is always
            // disabled because nothing is pasted onto a connection.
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
          
            // The node becomes the tree's selected connection, returned by getSelectedConnection
            // while _selected is true.
            _selectedConnection = _initialSelection;
            _connection = _selectedConnection.getConnection();
            System.out.println("selectionChangedEvent detected CONNECTION - Calling _tableTreeContextMenu.setLocalJobContextMenuNoPaste() - Setting ITEMINCLIPBOARD to false");
            // Copy, cut and delete follow the read-only state.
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
        	// EtherNet/IP connections folder: table shown with the folder as input and no context
        	// menu.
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
           
            // A null menu removes any menu left by an earlier selection.
            _localTreeViewer.getTree().setMenu(null);
          }
          
          else if ( _initialSelection.getType() == 16)  
          {  // EthernetIP Scanner Connections folder
            // Scanner folder: both the EtherNet/IP connections flag and the scanner connections
            // flag are set.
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
            
            // Paste is first set by the read-only state, then set again below by the clipboard
            // test, which decides the final state.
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

            // A scanner connection (type 17) in the clipboard enables paste unless read-only;
            // otherwise paste is disabled. Creating a connection is enabled either way.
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
            
            // The scanner table lists the folder's scanner connection nodes.
            _localEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput(_selectedDomain);
          }
          else if ( _initialSelection.getType() == 17)
          {
        	// Single scanner connection: selection type 17, with the EtherNet/IP connections flag
        	// also set.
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
            // The node becomes the tree's selected EtherNet/IP connection, used by
            // getSelectedEthIPConnection when no table has a selection.
            _selectedEthIPConnection = _initialSelection;
            System.out.println("<JobTreeViewer> : _selectedEthIPConnection name is : " + _selectedEthIPConnection.getEthernetIPConnection().getName());
            _ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
            System.out.println("<JobTreeViewer> : ethIPConnection selected _ethIPConnection.getEthernetIPConnectionNumber() is : " + _ethIPConnection.getEthernetIPConnectionNumber());
            
            // Copy, cut and delete follow the read-only state; paste is always disabled on a
            // single connection.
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
            // Protocol settings folder: all flags cleared and no context menu.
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
            // Protocol nodes (raw, Modbus, UDP, EtherNet/IP) each install their own menu and clear
            // the flags.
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
            // This branch leaves SERVER_CONNECTION_SELECTED unchanged while clearing the other
            // flags.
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
            // Any other type clears every flag and keeps the current menu.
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


    // Mouse listener that reads the SWT tree selection and node labels instead of node types.
    this._localTreeViewer.getTree().addMouseListener(new MouseListener()
    {
      public void mouseDoubleClick(MouseEvent me)
      {
      }
      
      public void mouseDown(MouseEvent me)
      {
        // Marks the tree as the source of the selection, as the other tree listeners do.
        _selected = true;

        // getSelection returns the items currently selected in the tree widget.
        TreeItem[] treeItem = _localTreeViewer.getTree().getSelection();
        // Top-level items (no parent item) skip the branches but still reach the selection-type
        // update at the end.
        if (treeItem.length > 0)
        {
          // Wrap in a if null statement for safety
          if (treeItem[0].getParentItem() != null) // Local
          {
            // Labels are compared with the literal "Jobs" and "EtherNet/IP Scanner Connections",
            // so these branches apply only when the resource strings shown in the tree equal these
            // texts.
            if (treeItem[0].getText().equals("Jobs")) // Local Jobs Header
            {
              // Paste follows the clipboard here and is set again by the clipboard test further
              // down, which gives the final state.
              if (TableTreeController.getLastTypeSentToClipBoard() == 6)
              {
                _tableTreeContextMenu.enablePasteAction();   
              }
              else
              {
            	  _tableTreeContextMenu.disablePasteAction();
              }
              // Creating jobs needs both the SERVICE state off and the view not read-only.
              if ( !((PilzStateManager.getSoleInstance().getState("SERVICE")).getState()) &&
                   !(TableTreeController.isViewingReadOnly()) )
              {
                _tableTreeContextMenu.enableCreateJobAction();
              }
              else
              {
                _tableTreeContextMenu.disableCreateJobAction();                	
              }
              // Cut and copy make no sense on the jobs header, so both are disabled.
              _tableTreeContextMenu.disableCutAction();
              _tableTreeContextMenu.disableCopyAction();

              // Same clipboard test as in the selection listener: a job in the clipboard marks
              // ITEMINCLIPBOARD and, outside read-only, enables paste.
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
              // Child of the "Jobs" header, that is a local job.
              if (TableTreeController.getLastTypeSentToClipBoard() == 7)
              {
                _tableTreeContextMenu.enablePasteAction();
              }
              else
              {
                _tableTreeContextMenu.disablePasteAction();
              }

              // Read-only viewing disables creating connections, cut, paste and delete; otherwise
              // they are enabled together with copy.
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
              // Opening a connection stays available in both modes.
              _tableTreeContextMenu.enableOpenConnectionAction();

              // The final paste state comes from this test: a connection (type 7) in the clipboard
              // enables it outside read-only.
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
              // Viewing online job data is turned off for local jobs.
              _tableTreeContextMenu.disableViewOnlineJobDataAction();
            }
            else if (treeItem[0].getText().equals("EtherNet/IP Scanner Connections")) // Local EthernetIP Scanner Connections Header
            {
            	// On the scanner header only creating a connection is enabled; other actions keep
            	// their state.
            	_tableTreeContextMenu.enableCreateEthIPConnectionAction();
            }
            else if (treeItem[0].getParentItem().getText().equals("EtherNet/IP Scanner Connections")) // Local EthernetIP Scanner Connections
            {
              // Child of the scanner header, that is a local scanner connection; the clipboard
              // test looks for type 17.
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

              // The view-online action is enabled here and disabled again at the end of this
              // branch, so it ends disabled for local scanner connections.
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
              // A grandchild of the "Jobs" header is a connection of a local job; copy, cut and
              // delete follow the read-only state.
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
                // Paste is always disabled on a single connection.
                _tableTreeContextMenu.disablePasteAction();
              }
              // Applies to every item two or more levels deep, whatever its header.
              _tableTreeContextMenu.disableViewOnlineConnDataAction();
            }
          }
          // _initialSelection is the value left by the selection listener; it stays null after an
          // emptied selection, which this test guards against.
          if (_initialSelection != null)
          {
            // Reports the node type to TableTreeController, which keeps the current selection
            // type.
            TableTreeController.setSelectionType(_initialSelection.getType());
          }
        }
      }

      // Only mouseDown does work; double-click is handled by the viewer's double-click listener.
      public void mouseUp(MouseEvent me)
      {
      }
    });
  }

	public void addOnlineTreeViewerListeners(final JobTableViewer jobTableViewer, final ConnectionTableViewer connectionTableViewer, final EthIPScannerConnectionTableViewer ethIPConnTableViewer, final ConnectedClientsTableViewer connectedClientsTableViewer)
	{
		// Listeners of the online tree; they follow the local ones but install read-only menus and
		// use the online tables.
		this._onlineTreeViewer.addDoubleClickListener( new IDoubleClickListener()
		{			
			// Double-click on the online tree: opens editors or dialogs, toggles folders and
			// switches the visible online table.
			public void doubleClick(DoubleClickEvent dbe)
			{
				int noSelections = 0;
				// Reset first, so every branch works on the node of this event.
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
				// Single selection in this tree too, so the first and last iterated elements are
				// the same node.
				IStructuredSelection selection = (IStructuredSelection) dbe.getSelection();
				if( selection.size() > 0 ) {
					for ( Iterator iterator = selection.iterator(); iterator.hasNext(); ) {
						_selectedDomain = (TableTreeInfo) iterator.next();
						
						// Only the first element is taken as the node to act on.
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
						// Protocol nodes open the same settings dialogs as in the local tree.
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
						// Jobs folder: the online job table becomes the only visible table and the
						// folder node is its input.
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
						// Toggles the online jobs folder between expanded and collapsed.
						if( _onlineTreeViewer.getExpandedState( _onlineJobs ) ) {
							_onlineTreeViewer.setExpandedState( _onlineJobs, false );
						} else {
							_onlineTreeViewer.setExpandedState( _onlineJobs, true );
						}
						jobTableViewer.getJobsTableViewer().setInput( _selectedDomain );
					}
					// Single job
					else if( _initialSelection.getType() == 6 ) {
						// Single job: selection type 6, online connection table shown, editor
						// opened, and the job node given to the connection table.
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
						
						// The job editor is opened before the connection table receives its input.
						JobController.openJob( _job );
						
						TableTreeInfo selectedConnObj = (TableTreeInfo)_selectedDomain;
						connectionTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
					}
					// Single connection
					else if( _initialSelection.getType() == 7 ) {
						// Single connection: selection type 7 and the connection editor opened;
						// the visible table is left as it was.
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
						// Connections folder: this branch shows the local EtherNet/IP connections
						// table and hands it the online folder node.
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
						// Scanner folder: selection type 16 and the online scanner table shown
						// with the folder as input.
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
						// The expanded-state calls here are given the array of hardware scanner
						// nodes.
						if( _onlineTreeViewer.getExpandedState( _hardwareEthIPConnectionItems ) ) {
							_onlineTreeViewer.setExpandedState( _hardwareEthIPConnectionItems, false );
						} else {
							_onlineTreeViewer.setExpandedState( _hardwareEthIPConnectionItems, true );
						}										
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
					}
					// Single EtherNet/IP scanner connection
					else if( _initialSelection.getType() == 17 ) {
						// Single scanner connection: selection type 17 and the EtherNet/IP editor
						// opened for its connection.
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
						// Single adapter connection (type 19):
						// ETHERNETIP_ADAPTER_CONNECTION_SELECTED set and the same EtherNet/IP
						// editor opened for the connection object built by updateProject.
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
						// Protocol settings folder: toggled and all flags cleared.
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
						// Any other type clears every flag.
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
		
		// Selection change on the online tree; it sets flags, visible tables and read-only menus.
		this._onlineTreeViewer.addSelectionChangedListener( new ISelectionChangedListener()
		{
			// Same reset of table flags as the local listener, so getSelected calls fall back to
			// the tree.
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
				// An empty selection returns before any branch, leaving _initialSelection null.
				if( event.getSelection().isEmpty() ) {
	        		return;
	        	}
				if ( event.getSelection() instanceof IStructuredSelection ){
	        		selection = (IStructuredSelection) event.getSelection();
	        		
	        		StringBuffer result = new StringBuffer();
	        		// First element into _initialSelection, last into _selectedDomain.
	        		for ( Iterator iterator = selection.iterator(); iterator.hasNext(); ){
	        			
	        			_selectedDomain = (TableTreeInfo) iterator.next();
	        			
	        			if( noSelections == 0 ) {
	        				_initialSelection = (TableTreeInfo) _selectedDomain;
	        			}
	        			
	        			noSelections++;
	        		}
					
	        		// Project node
	        		if( _initialSelection.getType() == 1 ) {
	        			// Project node: the same project properties menu as the local tree, with
	        			// all flags cleared.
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
	        			// Jobs folder: selection type 5, online job table shown, and the read-only
	        			// jobs menu installed.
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
						// jobTableViewer is the online job table passed in by the constructor.
						jobTableViewer.getJobsTableViewer().setInput( _selectedDomain );
	        		    // The read-only variant is prepared on the shared context menu object
	        		    // before its menu is installed.
	        		    _tableTreeContextMenu.setReadOnlyJobsContextMenu();
	        			_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getJobsMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
					}
					// Single job
					else if (_initialSelection.getType() == 6 ) {
						System.out.println( "<JobTreeViewer.java> : Job selected in the online job tree viewer" );
						// Single job: selection type 6, online connection table shown with the job
						// node as input.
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
						
						// The node becomes the tree's selected job, also used by getSelectedJob.
						_selectedJob = _initialSelection;
						System.out.println( "<JobTreeViewer> : _selectedJob is : " + _selectedJob.getJob().getJobName() );
						_job = _selectedJob.getJob();
												
						System.out.println( "<JobTreeViewer.java> : _selectedJob._clientConnections.length : " + _selectedJob.getJob() );
						
						// Both branches give the connection table the same input; the dynamic-data
						// branch also repeats the visibility settings.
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
						
						// The same flag values are set again after the table update.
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
						// Viewing online job data is available only while DYNAMIC_DATA_DISPLAY is
						// on.
						if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
							_tableTreeContextMenu.enableViewOnlineJobDataAction();
						} else {
							_tableTreeContextMenu.disableViewOnlineJobDataAction();
						}
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getJobMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
					}
					// Server connection
					else if (_initialSelection.getType() == 13 ) {
						// Type 13 is the type updateGUI gives to client rows under a server
						// connection; only SERVER_CONNECTION_SELECTED is set and no menu is
						// installed.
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
						// Single connection: selection type 7, read-only connection menu, filter
						// enabled, and the view-online action tied to DYNAMIC_DATA_DISPLAY.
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
	        			// The node becomes the tree's selected connection.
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
							// A server connection (TCP type 1) with dynamic data on switches the
							// selection type to 13 and shows the connected clients table with this
							// node as input; its rows are the children updateGUI adds.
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
								// Only the clients table stays visible; every other table is
								// hidden just above.
								_connectedClientsTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );								
							}
						}
	        		}
					// EtherNet/IP connections node
					else if( _initialSelection.getType() == 15 ) {
						// Connections folder: selection type 15, online EtherNet/IP connections
						// table shown with the folder as input, and no menu.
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
						// The background is set from a system colour every time this branch runs.
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().getTable().setBackground( _display.getSystemColor( 15 ) );
						_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible( false );
						
						_onlineEthIPConnTableViewer.getConnectionsTableViewer().setInput( _selectedDomain );
						_onlineTreeViewer.getTree().setMenu( null );
					}
					// EtherNet/IP scanner connections node
					else if( _initialSelection.getType() == 16 ) {
						// Scanner folder: selection type 16, online scanner table shown and the
						// read-only scanner folder menu installed.
						TableTreeController.setSelectionType( 16 );
						
						PilzStateManager.getSoleInstance().getState("JOBS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("JOBSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("SERVER_CONNECTION_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_CONNECTIONS_SELECTED").setState(false);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTIONS_SELECTED").setState(true);
						PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").setState(false);
						// The adapter connections flag is set together with the scanner
						// connections flag in this branch.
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
						// Adapter folder (type 18): adapter table shown with the folder as input,
						// so it lists the adapter nodes updateGUI attached to it.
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
						// Single scanner connection: selection type 17, read-only scanner
						// connection menu.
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
						
						// The read-only variant is prepared before the menu is installed.
						_tableTreeContextMenu.setReadOnlyScannerEthIPConnectionContextMenu();
						_onlineTreeViewer.getTree().setMenu( _tableTreeContextMenu.getEthIPScannerConnectionMenuManager().createContextMenu( _onlineTreeViewer.getTree() ) );
	        		}
					// Single EtherNet/IP adapter connection
					else if( _initialSelection.getType() == 19 ) {
						System.out.println( "<JobTreeViewer> : Adapter connection selected" );
						// Single adapter connection: selection type 19, view-online action enabled
						// and the adapter connection menu installed.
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
						// Protocol settings folder: all flags cleared and no menu.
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
        				// Protocol nodes only install their menu; the flags keep their previous
        				// values.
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
	        			// Any other type clears every flag and keeps the current menu.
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
		
		// Mouse listener of the online tree; it prepares read-only menus from item labels and
		// records the clicked domain objects.
		this._onlineTreeViewer.getTree().addMouseListener( new MouseListener() 
		{
			public void mouseDoubleClick(MouseEvent me) {}
			public void mouseDown(MouseEvent me) {
				_selected = true;
				// Works on the widget selection, which the label comparisons below inspect.
				TreeItem[] treeItem = _onlineTreeViewer.getTree().getSelection();
				if( treeItem.length > 0 ) {
					// Top-level items skip the branches but still reach the selection-type update.
					if( treeItem[0].getParentItem() != null ) {
						// The same literal labels as in the local mouse listener decide the
						// branch.
						if( treeItem[0].getText().equals( "Jobs" ) ) {
							_tableTreeContextMenu.setReadOnlyJobsContextMenu();
						} else if( treeItem[0].getParentItem().getText().equals( "Jobs" ) ) {
							// A job under "Jobs": read-only job menu, with viewing online data
							// tied to DYNAMIC_DATA_DISPLAY.
							_tableTreeContextMenu.setReadOnlyJobContextMenu();
							if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
								_tableTreeContextMenu.enableViewOnlineJobDataAction();
							} else {
								_tableTreeContextMenu.disableViewOnlineJobDataAction();
							}
							
							// The item's data is its TableTreeInfo node, which becomes the
							// selected job.
							_selectedJob = (TableTreeInfo) treeItem[0].getData();
							_job = _selectedJob.getJob();
						} else if( treeItem[0].getText().equals( "EtherNet/IP Scanner Connections" ) ) {
							// Scanner header: only the read-only scanner folder menu is prepared.
							_tableTreeContextMenu.setReadOnlyEthIPScannerConnectionsContextMenu();
						} else if( treeItem[0].getParentItem().getText().equals( "EtherNet/IP Scanner Connections" ) ) {
							// A scanner connection: filter enabled, view-online tied to
							// DYNAMIC_DATA_DISPLAY, and its node recorded as the selected
							// EtherNet/IP connection.
							_tableTreeContextMenu.enableFilterAction();
							
							if( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState() ) {
								_tableTreeContextMenu.enableViewOnlineEthIPConnDataAction();
							} else {
								_tableTreeContextMenu.disableViewOnlineEthIPConnDataAction();
							}
							_selectedEthIPConnection = (TableTreeInfo) treeItem[0].getData();
							_ethIPConnection = _selectedEthIPConnection.getEthernetIPConnection();
						} else if( treeItem[0].getParentItem().getParentItem() != null ) {
							// Any deeper item is handled as a connection: read-only menu, filter,
							// view-online by DYNAMIC_DATA_DISPLAY, and its node recorded as the
							// selected connection.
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
					 
					// Same guard as the local listener against a null from an emptied selection.
					if( _initialSelection != null ) {
						TableTreeController.setSelectionType( _initialSelection.getType() );
					}
				}
			}
			public void mouseUp(MouseEvent me) {}
		});		
	}	

    /**
     * The connection which is being displayed in the tree viewer
     */
    /**
     * The job that this tree branch refers to
     */
    /**
     * The last selected connection
     */
    /**
     * The last selected Ethernet IP connection
     */
    /**
     * The last selected job
     */
    /**The tree viewer which the tree structure is being shown*/
    /**Flag used to see if an item in the tree is selected*/
    /**Table viewer that manages the view of the local project jobs and job items*/
    /**Table viewer that manages the view of the online project jobs and job items*/
    /**Table viewer that manages the view of the local project connections*/
    /**Table viewer that manages the view of the online project connections*/
    /**Table viewer that manages the view of the connected clients*/
    /**Table viewer that manages the view of the local project Ethernet IP connections*/
    /**Table viewer that manages the view of the online project Ethernet IP connections*/
    /**Table viewer that manages the view of the local project scanner connections, specifically in a table*/
    /**Table viewer that manages the view of the online project scanner connections, specifically in a table*/
    /**Table viewer that manages the view of the PSS ethernet adapter connections*/
    /**The parent Graphical user Interface component*/
    /**Image to use for the user project*/
    /**Image to use for a job in the tree viewer*/
    /**Image to use for the system parameters in the tree viewer*/
    /**Image to use for the raw protocol setting item*/
    /**Image to use for the Modbus protocol setting item*/
    /**Image to use for the udp protocol setting item*/
    /**Image to use for the Ethernet IP protocol setting item*/
    /**Inage to use for a connection item in the tree viewer*/
    /**Jobs category in the tree viewer*/
    /**Ethernet IP connections category in the tree viewer*/
    /**Ethernet IP connections category in the tree viewer for the scanner connections*/
    /**Root category in the tree viewer*/
    /**PSS ethernet item in the tree viewer*/
    /**Protocol settings item in the tree viewer*/
    /**Raw category item in the tree viewer*/
    /**UDP category item in the tree viewer*/
    /**Modbus category item in the tree viewer*/
    /**Ethernet IP category item in the tree viewer*/
    /**The tree items for each job*/
    /**The tree items for each connection*/
    /**The tree items for each scanner connection*/
    /**An index to keep track of each connection added*/
    /**An index to keep track of each job added*/
    
    
    /**
     * Adds tab listeners to all the tab folders in the tree viewer
     * @return void
     */
    public void addTabListeners()
    {
        // Reacts to user switches between the project tabs; programmatic setSelection calls in
        // this class do not raise this event, so the load methods and disconnect set flags and
        // tables themselves.
        _treeTabFolder.addSelectionListener(new SelectionListener()
        {
            /**
             * Establishes what will occur when a widget has been selected
             * @param e The selection event that identifies the widget
             * @return void
             */
            public void widgetSelected(SelectionEvent e)
            {
                // Compares the selected tab with the stored local tab item to tell which tab is
                // now active.
                if(_treeTabFolder.getSelection()[0].equals(_localProjectTabItem[0]))
                {
                    
                    // The local project becomes the model singleton's current project, which every
                    // method that asks the singleton for its project then uses.
                    PSSEthernetModel.getSingleton().setProject(_localProject);
                    System.out.println("<JobTreeViewer> : local project tab item selected" );
                    // The shell title is the project name followed by the resource string for
                    // APP_NAME2.
                    _app.getShell().setText(new StringBuffer().append(PSSEthernetModel.getSingleton().getProject().getProjectInfo().getName()).append(PilzResourceManager.instance().getResourceString("APP_NAME2")).toString());
                    // TableTreeController is told the local project is shown, which
                    // getSelectedConnection uses to pick the local connection table.
                    TableTreeController.setViewingHardwareProject(false);
                    PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(false);
                    // All selection flags are cleared when returning to the local tab.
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
                    // The local job table becomes the only visible table.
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
                    // _onlineProject is null until loadHardwareProject has run, and that value is
                    // then given to the model.
                    PSSEthernetModel.getSingleton().setProject(_onlineProject);
                    // The title changes only while VIEWING_ONLINE_PROJECT is set; otherwise the
                    // old title stays.
                    if(PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").getState())                       
                        _app.getShell().setText(new StringBuffer().append(_onlineProject.getProjectInfo().getName()).append(PilzResourceManager.instance().getResourceString("APP_NAME2")).toString());
                    // ONLINE_PROJECT_TAB_SELECTED is set, but the selection flags are not cleared
                    // on this tab switch.
                    PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(true);
                    TableTreeController.setViewingHardwareProject(true);
                    // The online job table becomes the only visible table.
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
        // The error tab folder's listener takes no action on tab changes.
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
        // True after any tree listener has run, until setSelected(false) is called.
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
        // A job table wins only if its own selected flag is set and it has a selection; the tree
        // listeners clear these flags, so after a tree selection this returns _selectedJob.
        if(_localJobTableViewer.isSelected())
        {
            // A selected table with no job falls back to the tree's job.
            if(_localJobTableViewer.getSelectedJob() != null)
                return _localJobTableViewer.getSelectedJob();
            else
                return _selectedJob;
        }
        else
        {
            // The online job table is checked second, so a set local flag takes precedence.
            if(_onlineJobTableViewer.isSelected())
            {
                if(_onlineJobTableViewer.getSelectedJob() != null)
                    return _onlineJobTableViewer.getSelectedJob();
                else
                    return _selectedJob;
            }
            else
            {
                // Neither table flagged: the tree's job is returned, which may be null before any
                // job was chosen.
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
        // After a tree listener has set _selected the tree's connection wins; otherwise the
        // connection table of the shown project answers.
        if(this.isSelected())
        {
            return this._selectedConnection;
        }
        else 
        {
            // The controller's viewing-hardware flag, set by the tab listener and
            // loadHardwareProject, picks the local or online table.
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
        // Checked in fixed order: local scanner table, online scanner table, adapter table, then
        // the tree; the first table with its flag set answers.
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
            // The tree listeners clear all three table flags, so after a tree selection this is
            // the value returned.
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
        // Counts and jobs are read from the model singleton's current project, not from the
        // argument; the argument supplies only the project name and is kept as _localProject, so
        // the model must already hold this project.
        int savedConnectionIndex = 0;
        _localProject = project;
        // Programmatic tab selection; the tab listener does not run, so the tables are set up at
        // the end of this method.
        _treeTabFolder.setSelection(_localProjectTabItem);       
        System.out.println(new StringBuffer().append("<loadNewProject> : Number of connections is : " ).append( PSSEthernetModel.getSingleton().getTotalNumberOfConnections()).toString());
        // Rebuilds the whole local hierarchy; nodes from an earlier project are dropped. The
        // trailing number of each node is its type code.
        _rootCategory = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ROOT_TREE_NODE"), null, null, 0);
        // The project node uses the project's name, which setProjectName can change later.
        _pssEthernet = new TableTreeInfo(project.getProjectInfo().getName(), _projectImage, _rootCategory, 1);
        _protocolSettings = new TableTreeInfo(PilzResourceManager.instance().getResourceString("PROTOCOL_TREE_NODE"), _sysParamImage, _rootCategory, 2);
        _rawItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("RAW_TREE_NODE"), _tcpImage, _protocolSettings, 3);
        _udpItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("UDP_TREE_NODE"), _udpImage, _protocolSettings, 12);
        _modItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("MODBUS_TREE_NODE"), _modImage, _protocolSettings, 4);
        _ethIPItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_TREE_NODE"), _ethernetIPImage, _protocolSettings, 14);
        // The jobs and EtherNet/IP folders are created with a null parent argument and attached to
        // the project node below.
        _localJobs = new TableTreeInfo(PilzResourceManager.instance().getResourceString( "JOBS_TREE_NODE" ), _jobImage, null, 5);
        _localEthernetIPConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString( "ETHERNET_IP_CONNS_TREE_NODE" ), _jobImage, null, 15);
        // The scanner folder is the only child of the EtherNet/IP connections folder in the local
        // tree; the online tree adds an adapter folder as well.
        _localEthernetIPScannerConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString( "ETHERNET_IP_CONNS_SCANNER_CONNS_TREE_NODE" ), _jobImage, _localEthernetIPConnections, 16);
        
        // Attached before the scanner nodes are added, so the folder is complete once the loop
        // below ends.
        _localEthernetIPConnections.addSubCategory(_localEthernetIPScannerConnections);
        
        // The protocol nodes appear in the order raw, UDP, Modbus, EtherNet/IP.
        _protocolSettings.addSubCategory(_rawItem);
        _protocolSettings.addSubCategory(_udpItem);
        _protocolSettings.addSubCategory(_modItem);
        _protocolSettings.addSubCategory(_ethIPItem);
        
        
        // One node per model job, sized from the model's job count.
        _localjobItems = new TableTreeInfo[ PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount()];
        _localconnectionItems =  new TableTreeInfo[PSSEthernetModel.getSingleton().getTotalNumberOfConnections()];
        
        // Position and job index coincide: the job at model position n gets node index n.
        int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();
        _jobIndex=0;
        while(_jobIndex < jobCount)
        {
            Job job = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob(_jobIndex);
            // Each job node gets its position as job index and the jobs folder as folder.
            _localjobItems[_jobIndex] = new TableTreeInfo(_jobIndex, job, _jobImage, _localJobs);
            int connectionCount = job.getConnectionCount();
            // The loop index is local and leaves the _connectionIndex field untouched
            for(int _connectionIndex = 0; _connectionIndex < connectionCount; _connectionIndex++)
            {
                Connection connection = job.getConnection(_connectionIndex);
                // Connection nodes carry the job's position and the connection's position within
                // that job.
                _localconnectionItems[_connectionIndex] = new TableTreeInfo(_jobIndex,_connectionIndex, connection, _connectionImage, _localjobItems[_jobIndex]);
                _localjobItems[_jobIndex].addSubCategory(_localconnectionItems[_connectionIndex]);
                savedConnectionIndex ++;
            }
            _localJobs.addSubCategory(_localjobItems[_jobIndex]);
            _jobIndex++;
        }
        
        // One scanner node per model EtherNet/IP connection, type 17, indexed by its position.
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
                
        // The project node's children appear in the order protocol settings, jobs, EtherNet/IP
        // connections.
        _pssEthernet.addSubCategory(_protocolSettings);
        _pssEthernet.addSubCategory(_localJobs);
        _pssEthernet.addSubCategory(_localEthernetIPConnections);
        _rootCategory.addSubCategory(_pssEthernet);
        
        // The root itself is not displayed; the project node is the first visible item.
        _localTreeViewer.setInput(_rootCategory);
        // Expanding two levels below the input shows the project node and its three folders, with
        // the folders collapsed.
        _localTreeViewer.expandToLevel(2);
        //Shows the local jobs in the local job table
        _localJobTableViewer.getJobsTableViewer().setInput(_localJobs);
        // The local job table is shown with the jobs folder as input, and every other table here
        // is hidden.
        _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
        _localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
        // The connection table and connected clients table are cleared so nothing from an earlier
        // project remains.
        _localConnectionTableViewer.getConnectionsTableViewer().setInput(null);
        _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
        _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
        _connectedClientsTableViewer.getConnectionsTableViewer().setInput(null);
        _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
        // The undo and redo stacks hold nodes of the previous tree, so they are emptied and the
        // UNDO and REDO flags turned off.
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
        // Sums the connection counts of all jobs in the given project. Example: jobs with 2, 0 and
        // 4 connections give 6.
        int numofConnections = 0;
        for(int i = 0; i < project.getProjectInfo().getJobCount();i++)
        {
            // Counts one at a time up to each job's connection count.
            for(int j = 0; j < project.getProjectInfo().getJob(i).getConnectionCount(); j++)
                numofConnections++;
        }
        return numofConnections;
    }

    /**
     * Number of words that make up one error stack entry in the array given to updateErrorStack.
     */
    private static final int ERROR_STACK_ERROR_ENTRY_COUNT = 24;

    /**
     * Maximum number of error stack entries shown in the table at once.
     */
    private static final int ERROR_STACK_DISPLAY_ENTRY_COUNT = 32;

    /**
    * Loads the Online Tree with the Root element and its subtree containing the protocol settings, the Jobs
    * with their connections and the EtherNet/IP connections.
    * @param project Project Object Passed to this method containing the Object of the whole Hardware Project.
    * @return none
    */
   public void loadHardwareProject(Project project) {
      // ji and k are the job and connection loop counters; savedConnectionIndex numbers
      // connections across all jobs.
      int ji, k;
      int savedConnectionIndex = 0;

      /* Make the Online Project tab active when the project is loaded. */
      _onlineProject = project;
      // Programmatic tab selection does not run the tab listener, so the viewing flag is set here
      // directly.
      _treeTabFolder.setSelection(_onlineProjectTabItem);

      // TableTreeController is told the hardware project is shown, which getSelectedConnection
      // reads.
      TableTreeController.setViewingHardwareProject(true);

      /* Elements of the Hierarchical Tree shown on viewer */
      TableTreeInfo rootCategory = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ROOT_TREE_NODE"), //$NON-NLS-1$
         null, null, 0);


      // The root, project node and protocol nodes are local variables, so only the folders kept in
      // fields can be reached after this method.
      TableTreeInfo pssEthernet = new TableTreeInfo(project.getProjectInfo().getName(), _onlineImage, _rootCategory,
         1);
      TableTreeInfo protocolSettings = new TableTreeInfo(PilzResourceManager.instance()//$NON-NLS-1$
         .getResourceString("PROTOCOL_TREE_NODE"), _sysParamImage, _rootCategory, 2);
      TableTreeInfo rawItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("RAW_TREE_NODE"), //$NON-NLS-1$
         _tcpImage, _protocolSettings, 3);
      TableTreeInfo udpItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("UDP_TREE_NODE"), //$NON-NLS-1$
         _udpImage, protocolSettings, 12);
      TableTreeInfo modItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("MODBUS_TREE_NODE"), //$NON-NLS-1$
         _modImage, _protocolSettings, 4);
      TableTreeInfo ethernetIPItem = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_TREE_NODE"), _ethernetIPImage, _protocolSettings, 14);

      /* Initialize TableTreeInfo with respect to the current project */
      _onlineJobs = new TableTreeInfo(PilzResourceManager.instance().getResourceString("JOBS_TREE_NODE"), _jobImage, //$NON-NLS-1$
         null, 5);
      
      // The online EtherNet/IP folder holds a scanner folder and an adapter folder.
      _onlineEthernetIPConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_CONNS_TREE_NODE"), _jobImage, null, 15);
      
      _onlineEthernetIPScannerConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_CONNS_SCANNER_CONNS_TREE_NODE"), _jobImage, _onlineEthernetIPConnections, 16);
         
         _onlineEthernetIPConnections.addSubCategory(_onlineEthernetIPScannerConnections);
         
         // The adapter folder (type 18) starts empty; updateGUI fills it from the adapter nodes
         // updateProject builds.
         _adapterEthIPConnections = new TableTreeInfo(
                 PilzResourceManager.instance().getResourceString("ETHERNET_IP_CONNS_ADAPTER_CONNS_TREE_NODE"), _jobImage,
                   _onlineEthernetIPConnections, 18);
         
        _onlineEthernetIPConnections.addSubCategory(_adapterEthIPConnections);
      
      // The protocol nodes appear in the order raw, UDP, Modbus, EtherNet/IP.
      protocolSettings.addSubCategory(rawItem);
      protocolSettings.addSubCategory(udpItem);
      protocolSettings.addSubCategory(modItem);
      protocolSettings.addSubCategory(ethernetIPItem);

      /* This method returns the Total number of Connections in the Requested Project */
      int totalConnectionCount = getProjectConnectionCount(_onlineProject);

      // The total connection count sizes the flat hardware connection array.
      System.out.println("<JobTreeViewer> : totalConnectionCount is : " + totalConnectionCount );

      /* Initializing the jobItem and the connectionItem arrays which will contain Tree Reference to the respective nodes */
      _hardwarejobItems = new TableTreeInfo[_onlineProject.getProjectInfo().getJobCount()];
      // All hardware arrays are replaced on every load, so updateProject always matches against
      // the latest hardware project.
      _hardwareconnectionItems = new TableTreeInfo[totalConnectionCount];
      // One slot per EtherNet/IP connection in the hardware project.
      _hardwareEthIPConnectionItems = new TableTreeInfo[_onlineProject.getProjectInfo().getEthernetIPConnectionCount()];
      int jobCount = _onlineProject.getProjectInfo().getJobCount();
  
      for (ji = 0; ji < jobCount; ji++) {

         /* Get Job object, add this job object to a new node and retrieve the node for this again.*/
         Job job = _onlineProject.getProjectInfo().getJob(ji);
         // Each job node gets its position as job index and the online jobs folder as folder.
         _hardwarejobItems[ji] = new TableTreeInfo(ji, job, _jobImage, _onlineJobs);

         int connectionCount = job.getConnectionCount();

         for (k = 0; k < connectionCount; k++) {

            /* Get Connection Object and add this connection Object to a new Node and retrieve Node for the connection */
            Connection connection = job.getConnection(k);
            // savedConnectionIndex runs across all jobs, so every connection has its own slot.
            // Example: jobs with 2 and 3 connections fill slots 0 to 1 and then 2 to 4.
            _hardwareconnectionItems[savedConnectionIndex] = new TableTreeInfo(ji, savedConnectionIndex, connection,
               _connectionImage, _hardwarejobItems[ji]);

            /* Maintain a hashMap of connection Number and the respective node Objects */
            _hardwareconnectionsHashMap.put(String.valueOf(connection.getConnectionNumber()),
               _hardwareconnectionItems[savedConnectionIndex]);

            /* Add connection Node to its parent job Node.*/
            _hardwarejobItems[ji].addSubCategory(_hardwareconnectionItems[savedConnectionIndex]);

            // Advances once per connection and is never reset between jobs.
            savedConnectionIndex++;
         
         }

         /* Add the job Node to the Top node.*/
         _onlineJobs.addSubCategory(_hardwarejobItems[ji]);
   
      }

      // Scanner nodes (type 17) are created for every EtherNet/IP connection of the hardware
      // project, indexed by position.
      int ethConnectionCount = _onlineProject.getProjectInfo().getEthernetIPConnectionCount();
    
      for (int ethConnIndex = 0; ethConnIndex < ethConnectionCount; ethConnIndex++) {
         
         EthernetIPConnection ethernetIPConnection = _onlineProject.getProjectInfo().getEthernetIPConnection(ethConnIndex);

         // Each node goes into the array used by updateProject for matching and under the online
         // scanner folder.
         _hardwareEthIPConnectionItems[ethConnIndex] = new TableTreeInfo(ethConnIndex,
          ethernetIPConnection, _connectionImage, 17, _onlineEthernetIPScannerConnections);
         
         _onlineEthernetIPScannerConnections.addSubCategory(_hardwareEthIPConnectionItems[ethConnIndex]);
      }

      // The project node's children appear in the order protocol settings, jobs, EtherNet/IP
      // connections.
      pssEthernet.addSubCategory(protocolSettings);
      pssEthernet.addSubCategory(_onlineJobs);
      pssEthernet.addSubCategory(_onlineEthernetIPConnections);
      rootCategory.addSubCategory(pssEthernet);

      /* Set the input to the Online tree from the local TableTreeInfo and expand the tree to level 2. */
      _onlineTreeViewer.setInput(rootCategory);
      // Shows the project node and its folders, with the folders collapsed.
      _onlineTreeViewer.expandToLevel(2);

      /* Set the input to the job Table from the local TableTreeInfo.*/
      _onlineJobTableViewer.getJobsTableViewer().setInput(_onlineJobs);
      
      /* Make the job table in the local project tab invisible and the one in online project tab visible */
      _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
      // The online job table becomes the visible job table, listing the online jobs folder.
      _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(true);

      /* Clear the online connection table and hide the connection tables of both tabs. */
      _onlineConnectionTableViewer.getConnectionsTableViewer().setInput(null);
      _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      /* Clear and hide the connected clients table */
      _connectedClientsTableViewer.getConnectionsTableViewer().setInput(null);
      // The connected clients table is emptied and hidden until a server connection is selected
      // again.
      _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);

   }

/**
    * This method is called whenever the requirement is to change the name of the project on the local project tree viewer.
    * @param name String Object which contains the name of the project
    * @return none
    */
   public void setProjectName(String name) {
      // Only the local project node is renamed.
      _pssEthernet.setName(name);
      // The second argument true updates labels, so the new name is redrawn.
      _localTreeViewer.refresh(_pssEthernet, true);
   }

   /**
    * Recreates the actions of the tree viewer context menu.
    * @param none
    * @return none
    */
   public void resetContextMenu() {
      // Rebuilds the actions only; the menus installed by the listeners are recreated on the next
      // selection.
      _tableTreeContextMenu.createActions();
   }

  /**
    * Takes the error list information as an Array of ErrorListDisplayInfo. It first
    * creates a resource bundle for the error List Resource based on the current locale. It then gets the Error messages
    * and maps them to the ErrorListDisplayInfo Object. The input for the TableViewer is finally set.
    * @param errorListInfo Object as Error List Information.This Information is sent by the device.
    * @return none
    */
   public void setErrorList(ErrorListDisplayInfo[] errorListInfo) {
     
      // The bundle is chosen by comparing the current locale with the main frame's locale fields
      // by reference; any other locale only prints a line and keeps whatever bundle was loaded
      // before.
      String szKey;

      // The array is stored in a field so the runnable below can read it on the UI thread.
      _errorListInfo = errorListInfo;

      /* get the resource bundle corresponding to the error List Resource based on the locale */
      if (_app.getCurrentLocale() == _app._englishLocale) {
         // The bundle named ErrorList is loaded for the matching language.
         _errorResourceBundle = ResourceBundle.getBundle("ErrorList", Locale.ENGLISH);
      } else if (_app.getCurrentLocale() == _app._germanLocale) {
         _errorResourceBundle = ResourceBundle.getBundle("ErrorList", Locale.GERMAN);
      } else {
         System.out.println("None");
      }

      /* Get the appropriate error message corresponding to the error number received in the ErrorListDisplayInfo array */
      for (int i = 0; i < _errorListInfo.length; i++) {
         int key;
         System.out.println("<JobTreeViewer> : _errorListInfo[i].isError() : "+_errorListInfo[i].isError());
         // Entries flagged as errors use their error number; others use their mapping error
         // number. Example: an error entry with number 305 is looked up under the key "305".
         if (_errorListInfo[i].isError()) {
            key = _errorListInfo[i].getErrorListErrorNumber();
         } else {
            key = _errorListInfo[i].getMappingErrorListErrorNumber();
         }
         // The number is turned into its decimal string, which is the bundle key.
         Integer iKey = new Integer(key);
         szKey = iKey.toString();
         System.out.println("<JobTreeViewer> : _errorListInfo[i].isError() : "+szKey);
         String value;
         // A key missing from the bundle gives the UNKNOWN text followed by the key, for example
         // the UNKNOWN text plus " 305".
         try {
            value = _errorResourceBundle.getString(szKey);
         } catch (MissingResourceException e) {
            value = _errorResourceBundle.getString("UNKNOWN") + " " + szKey;
         }
         /* Set the error description to the ErrorInfo class representing a particular row of the table.*/
         _errorListInfo[i].setErrorListDescription(value);
      }

      /* Set the Selection on the tabFolder to the tab on which the Error List TableViewer is shown
       Set the input of the Error List TableViewer. This is to be done on SWT Thread */
      _display.asyncExec(new Runnable() {
         // Runs later on the UI thread: it brings the error list tab to front and shows whatever
         // _errorListInfo holds at that time.
         public void run() {
            _errorTabFolder.setSelection(_errorListTabItem);
            _errorListTableViewer.getTableViewer().setInput(_errorListInfo);
         }
      });
   }

   /**
    * Clears the Error List TableViewer
    * @param none
    * @return none
    */
   public void clearErrorList() {
      // Clears on the UI thread and brings the error list tab to front.
      _display.asyncExec(new Runnable() {
         public void run() {
            _errorTabFolder.setSelection(_errorListTabItem);
            _errorListTableViewer.getTableViewer().setInput(null);
         }
      });

   }

   /**
    * This method provides a way for returning the error List TableViewer to its caller.
    * @param none
    * @return ErrorListTableViewer corresponding to the object of the error list table
    */
   public ErrorListTableViewer getErrorListTableViewer() {
      // Gives callers the error list viewer created in the constructor.
      return _errorListTableViewer;
   }

  /**
    * Loads the resource bundle for the error stack messages based on the current locale and
    * selects the Tab Item for the Error Stack on the Error tab Folder.
    * @param none
    * @return none
    */
   public void setErrorStack() {
      /* get the resource bundle corresponding to the error Stack Resource based on the locale */
      if (_app.getCurrentLocale() == _app._englishLocale) {
         // Loads the bundle named ErrorStack into the field setErrorList also uses, so
         // updateErrorStack reads messages from this bundle only while no error list update came
         // in between.
         _errorResourceBundle = ResourceBundle.getBundle("ErrorStack", Locale.ENGLISH);
      } else if (_app.getCurrentLocale() == _app._germanLocale) {
         _errorResourceBundle = ResourceBundle.getBundle("ErrorStack", Locale.GERMAN);
      } else {
         // Any other locale only prints and keeps the bundle already loaded.
         System.out.println("None");
      }

      /* Select the Error Stack Tab Item on SWT Thread */
      _display.asyncExec(new Runnable() {
         // The tab switch is queued on the UI thread.
         public void run() {
            _errorTabFolder.setSelection(_errorStackTabItem);
         }
      });
   }

  /**
    * Takes the error stack words received from the device. Each block of 24 words is turned into an
    * Error Stack entry which is added to the vector of Error Stack entries. At most the last 32 entries are shown.
    * @param errorStack Array of ints which contain the information about the entries in the error Stack
    * @return none
    */
   public void updateErrorStack(int[] errorStack) {

      /* Going through each entry of the array and then Retrieving the complete error Stack Entry.*/
      /* The Timestamp for the stack is the 1st 2 words of the error stack */
      int timeStamp1 = 0, timeStamp2 = 0;

      /* Word number 5 of the Error Stack is the error Number*/
      int errorNo = 0;

      /* Word number 6 of the error Stack indicates the number of parameters */
      int noofParameters = 0;

      /* Parameter Array as well as other variables are initialized */
      int[] parameters = new int[3];

      // Key string built from the error number of each entry.
      String szKey;

      System.out.println("<JobTreeViewer> : errorStack.length() is : "+errorStack.length);
      
      // The bound includes the array length so the block ending at the last word is also processed
      // when i equals the length.
      for (int i = 0; i <= errorStack.length; i++) {
         // At each multiple of 24 the preceding 24 words form one entry. Example: 48 words give
         // entries at i = 24 (words 0 to 23) and i = 48 (words 24 to 47); with 50 words the last 2
         // words are ignored.
         if (i > 0 && (i % ERROR_STACK_ERROR_ENTRY_COUNT == 0)) {
            System.out.println("<JobTreeViewer> : In (i > 0 && (i % 24 == 0) i is : "+i);
            for (int j = 0; j < ERROR_STACK_ERROR_ENTRY_COUNT; j++) {
               // Within a block, words 0 and 1 are the two time stamp words, word 5 the error
               // number, word 6 the parameter count and words 7 to 9 the parameters.
               timeStamp1 = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT];
               timeStamp2 = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 1];
               errorNo = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 5];
               noofParameters = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 6];
               // Only as many parameter words as the count says are read; counts other than 1, 2
               // or 3 read none.
               if (noofParameters == 3) {
                  parameters[0] = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 7];
                  parameters[1] = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 8];
                  parameters[2] = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 9];
               } else if (noofParameters == 2) {
                  parameters[0] = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 7];
                  parameters[1] = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 8];
               } else if (noofParameters == 1) {
                  parameters[0] = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 7];
               }
            }

            // The error number is used as the resource key in decimal form.
            int key = errorNo;
            /* Messages with several parameters are split over the keys <errorNo>_1 to <errorNo>_3 */
            Integer iKey = new Integer(key);
            szKey = iKey.toString();

            // With no parameters none of the branches below runs, so the entry keeps an empty
            // message.
            String errorMessage = "";
            System.out.println("<JobTreeViewer> : About to go to try");
            try {
               System.out.println("<JobTreeViewer> : noofParameters are : "+noofParameters);
               System.out.println("<JobTreeViewer> : szKey is : "+szKey);
               // With three parameters the message is built as key_1, first parameter, key_2,
               // second parameter, key_3 and the third parameter joined without a space.
               if (noofParameters == 3) {
                  String szKey1 = szKey + "_1";
                  String szKey2 = szKey + "_2";
                  String szKey3 = szKey + "_3";
                  System.out.println("<JobTreeViewer> : szKey1 is : "+szKey1);
                  System.out.println("<JobTreeViewer> : szKey2 is : "+szKey2);
                  System.out.println("<JobTreeViewer> : szKey3 is : "+szKey3);

                  /* Get the appropriate error message corresponding to the error number, no of parameters
                   * received in the Error Stack Info array */
                  errorMessage = _errorResourceBundle.getString(szKey1) + " "
                     + String.valueOf(parameters[0]) + " " + _errorResourceBundle.getString(szKey2)
                     + " " + String.valueOf(parameters[1]) + " "
                     + _errorResourceBundle.getString(szKey3) + String.valueOf(parameters[2]);
               } else if (noofParameters == 2) {
                  // With two parameters: key_1, first parameter, key_2, second parameter. Example:
                  // error 12 with parameters 5 and 7 gives the text of "12_1", " 5 ", the text of
                  // "12_2", then " 7".
                  String szKey1 = szKey + "_1";
                  String szKey2 = szKey + "_2";
                  errorMessage = _errorResourceBundle.getString(szKey1) + " "
                     + String.valueOf(parameters[0]) + " " + _errorResourceBundle.getString(szKey2)
                     + " " + String.valueOf(parameters[1]);
               } else if (noofParameters == 1) {
                  // With one parameter the plain error number key is used, followed by the
                  // parameter.
                  errorMessage = _errorResourceBundle.getString(szKey) + " "
                     + String.valueOf(parameters[0]);
               }
               System.out.println("<JobTreeViewer> : errorMessage is : "+errorMessage);

               /* Entries are added to the vector as they are read. */
               _errorStackEntry = new ErrorStackInfo(timeStamp1, timeStamp2, errorNo, noofParameters, parameters,
                  errorMessage);
               // Entries are appended in the order the blocks appear in the array.
               _errorStackEntries.add(_errorStackEntry);

            } catch (MissingResourceException e) {
               // A missing key for any part of the message replaces the whole message with the
               // UNKNOWN text and the error number; a missing UNKNOWN key lets the exception leave
               // the method.
               System.out.println("<JobTreeViewer> : MissingResourceException");
               errorMessage = _errorResourceBundle.getString("UNKNOWN") + " " + szKey;
               _errorStackEntry = new ErrorStackInfo(timeStamp1, timeStamp2, errorNo, noofParameters, parameters,
                  errorMessage);
               _errorStackEntries.add(_errorStackEntry);
            }
         }
      }

      /* If more than 32 entries are held, only the last 32 entries of the vector are added to the display list
       * and shown. Otherwise all entries are shown. The input of the error stack table is set on the SWT Thread. */
      if (_errorStackEntries.size() > ERROR_STACK_DISPLAY_ENTRY_COUNT) {
         // A new display vector is built on every call when more than 32 entries are held.
         _errorStackDisplayEntries = new Vector();

         for (int k = 0; k < ERROR_STACK_DISPLAY_ENTRY_COUNT; k++) {
            // Copies the last 32 entries in order. Example: with 40 entries, entries 8 to 39 are
            // shown.
            _errorStackDisplayEntries.add(_errorStackEntries.get((_errorStackEntries.size() - ERROR_STACK_DISPLAY_ENTRY_COUNT + k)));
         }

         // The input is set on the UI thread, from the display vector field as it is when the
         // runnable runs.
         _display.asyncExec(new Runnable() {
            public void run() {
               _errorStackTableViewer.getTableViewer().setInput(_errorStackDisplayEntries);
            }
         });
      } else {
         // With 32 or fewer entries the entry vector itself becomes the table input.
         _display.asyncExec(new Runnable() {
            public void run() {
               _errorStackTableViewer.getTableViewer().setInput(_errorStackEntries);
            }
         });
      }
   }

  /**
    * Sets the input of the Error Stack TableViewer to null thereby clearing the Error Stack table
    * @param none
    * @return none
    */
   public void clearErrorStack() {
      // Clears the error stack table on the UI thread and brings its tab to front; the entry
      // vector itself is not emptied.
      _display.asyncExec(new Runnable() {
         public void run() {
            System.out.println("<JobTreeViewer> : Setting input for the error stack to null");
            _errorTabFolder.setSelection(_errorStackTabItem);
            _errorStackTableViewer.getTableViewer().setInput(null);
         }
      });
   }

  /**
    * Switches the job and connection tables on the Online Project tab to their online view.
    * @param none
    * @return none
  */
   public void showOnlineTables(){
	   // Each online table switches to its online layout, the adapter table included.
	   _onlineJobTableViewer.showOnlineTable();
	   _onlineConnectionTableViewer.showOnlineTable();
	   _onlineEthIPScannerConnTableViewer.showOnlineTable();
	   _adapterConnTableViewer.showOnlineTable();
   }

  /**
    * Removes the child nodes of the hardware connection nodes and refreshes the online tree.
    * @param none
    * @return none
  */
   public void showOfflineTree()
   {
      /* Go through the Hardware Connection Array and clear the sub categories of each connection node.*/
      for (int i = 0; i < _hardwareconnectionItems.length; i++) {
         // Removes the client rows that updateGUI added under server connections; needs the
         // hardware connection array from loadHardwareProject.
         _hardwareconnectionItems[i].getSubCategories().clear();
      }

      // Refreshes the whole online tree so the removed rows disappear.
      _onlineTreeViewer.refresh();
   }
   
   public void showOfflineTables(){
	   // Each online table switches back to its offline layout.
	   _onlineJobTableViewer.showOffLineTable();
	   _onlineConnectionTableViewer.showOffLineTable();
	   _onlineEthIPScannerConnTableViewer.showOffLineTable();
	   // Only the online job table is made visible here.
	   _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
	   _adapterConnTableViewer.showOffLineTable();
   }
   
/**
    * Selects the Local Project Tab Item on the tabFolder. The job table on the local project tab is made visible,
    * the job table on the online project tab and the connection tables are made invisible.
    * @param none
    * @return none
    */
   public void disconnect() {
      /* Select the Local project Tab Item*/
      _treeTabFolder.setSelection(_localProjectTabItem);

      /* Set the visibility of certain fields on the Local Tab viewer to true and false to indicate that
       * we have disconnected. */

      _localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
      // Programmatic tab selection does not run the tab listener, so the model's current project
      // is not switched by this method; only table visibility is set here.
      _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);

      _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      // The online scanner table is hidden along with the connection tables.
      _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
   }

   static Class class$(String className) {
      // Loads a class by name and rethrows a missing class as NoClassDefFoundError with the
      // original message, so callers need not handle the checked exception.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
