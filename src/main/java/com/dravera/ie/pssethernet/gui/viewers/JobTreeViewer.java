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

public class JobTreeViewer 
{
	private Connection _connection;
	private EthernetIPConnection _ethIPConnection;
	private Job _job;
	
	private Composite _treeComposite;	
	
	private Display _display;
	private org.eclipse.swt.widgets.Shell _shell;
	
	private Object _selectedDomain;
	private TableTreeInfo _selectedConnection;
	private TableTreeInfo _selectedEthIPConnection;
	private TableTreeInfo _selectedJob;
	private TableTreeInfo _nextSelectedNode;
	
	private PSSEthernetTreeContentProvider _treeContentProvider;
	private PSSEthernetTreeLabelProvider _labelProvider;
	
	private TreeViewer _localTreeViewer;
	private TreeViewer _onlineTreeViewer;
	
	private PSSEthernetModel _model;
	private Tree _localTree;	
	private Tree _onlineTree;
	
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
	
	private ErrorListTableViewer _errorListTableViewer;
	
	private ErrorStackTableViewer _errorStackTableViewer;
	
	private MainFrame _app;
	
	private Image _projectImage;

	private Image _jobImage, _jobErrorImage, _sysParamImage, _tcpImage, _modImage, _udpImage, _ethernetIPImage;
	
	private Image _warningImage, _connectionImage, _jobOpenImage, _connectionErrorImage, _connectedImage, _onlineImage;
	
	private TableTreeInfo _initialSelection;
	
	private TableTreeInfo _localJobs;
	private TableTreeInfo _localEthernetIPConnections;
	private TableTreeInfo _localEthernetIPScannerConnections;

	private TableTreeInfo _onlineJobs;
	private TableTreeInfo _onlineEthernetIPConnections;
	private TableTreeInfo _onlineEthernetIPScannerConnections;
	
	private TableTreeInfo _adapterEthIPConnections;
	
	
	private TableTreeInfo _localrootCategory;
	private TableTreeInfo _rootCategory;
	
	private TableTreeInfo _pssEthernet;	
	
	private TableTreeInfo _protocolSettings;
	
	private TableTreeInfo _rawItem;
	private TableTreeInfo _udpItem;
	private TableTreeInfo _modItem;
	private TableTreeInfo _ethIPItem;
	
	private TableTreeInfo[] _localjobItems;
	private TableTreeInfo[] _hardwarejobItems;
	private TableTreeInfo[] _localconnectionItems;
	private TableTreeInfo[] _hardwareconnectionItems;
	
	private TableTreeInfo[] _localEthIPScannerConnectionItems;
	private TableTreeInfo[] _hardwareEthIPConnectionItems;
	private TableTreeInfo[] _adapterEthIPConnectionItems;
	

	private HashMap _hardwareconnectionsHashMap;

		
	private int _connectionIndex = 0;
	private int _jobIndex = 0;
	
	private JobAndConnectionStatus _status;
	private Status [] _statusList;
	private JobStatus jobStatus;
	private ConnectionStatus [] conStatus;
	
	private TabFolder _treeTabFolder;

	private TabFolder _errorTabFolder;
	
	private TabItem [] _errorListTabItem = new TabItem [1];
	private TabItem [] _errorStackTabItem = new TabItem [1];
	private TabItem [] _localProjectTabItem = new TabItem [1];
	private TabItem [] _onlineProjectTabItem = new TabItem [1];
	
	private ErrorListDisplayInfo [] _errorListInfo;
	
	Vector _errorStackEntries = new Vector();
	Vector _errorStackDisplayEntries;
	ErrorStackInfo _errorStackEntry;
	
	private Project _localProject;
	private Project _onlineProject;
	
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
		_app = (MainFrame)MainFrame.getInstance();
		_display = _app.getShell().getDisplay();
		_shell = _app.getShell();
		
		_localJobs = getLocalJobs();
		
		_treeComposite = treeComposite;
		
		_treeTabFolder = new TabFolder(_treeComposite, SWT.BOTTOM);
		_localProjectTabItem[0] = new TabItem (_treeTabFolder, SWT.NULL, 0);
		_localProjectTabItem[0].setText(PilzResourceManager.instance().getResourceString("LOCAL_PROJECT_TAB_TITLE"));
		_onlineProjectTabItem[0] = new TabItem(_treeTabFolder, SWT.NULL, 1);
		_onlineProjectTabItem[0].setText(PilzResourceManager.instance().getResourceString("HARDWARE_PROJECT_TAB_TITLE"));
		
		_localTreeViewer = new TreeViewer(_localProjectTabItem[0].getParent(), SWT.BORDER);
		_onlineTreeViewer = new TreeViewer(_onlineProjectTabItem[0].getParent(), SWT.BORDER);
		_localTree = _localTreeViewer.getTree();
		_onlineTree = _onlineTreeViewer.getTree();
		
		_onlineTree.setBackground(_display.getSystemColor (SWT.COLOR_GRAY));
		_localProjectTabItem[0].setControl (_localTreeViewer.getTree());
		_onlineProjectTabItem[0].setControl (_onlineTreeViewer.getTree());
				
		_treeContentProvider = new PSSEthernetTreeContentProvider();
		_labelProvider =  new PSSEthernetTreeLabelProvider();
		
		_localTreeViewer.setContentProvider(_treeContentProvider);
		_localTreeViewer.setLabelProvider(_labelProvider);
		_localTreeViewer.setUseHashlookup(true);
		
		_onlineTreeViewer.setContentProvider(_treeContentProvider);
		_onlineTreeViewer.setLabelProvider(_labelProvider);
		_onlineTreeViewer.setUseHashlookup(true);
		
		TreeItem[] treeItems = new TreeItem[_localTreeViewer.getTree().getItems().length];
		
		treeItems = _localTreeViewer.getTree().getItems();
		
		PSSEthernetTreeContentProvider contentProvider = (PSSEthernetTreeContentProvider)_localTreeViewer.getContentProvider();
				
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
		_localJobTableViewer = new JobTableViewer(_app.getTableComposite(), getLocalJobs());
		_localJobTableViewer.setCreateConnectionContextMenu();
		_onlineJobTableViewer = new JobTableViewer(_app.getTableComposite(), getOnlineJobs());
		_onlineJobTableViewer.getJobsTableViewer().getTable().setBackground(_display.getSystemColor (SWT.COLOR_GRAY));
		
		_localConnectionTableViewer = new ConnectionTableViewer(_app.getTableComposite());
		_localConnectionTableViewer.setContextMenu();
		_onlineConnectionTableViewer = new ConnectionTableViewer(_app.getTableComposite());
		
		_onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor (SWT.COLOR_GRAY));
		
		_localEthIPConnTableViewer = new EthIPConnectionsTableViewer(_app.getTableComposite());
		_localEthIPConnTableViewer.setContextMenu();
		_onlineEthIPConnTableViewer = new EthIPConnectionsTableViewer(_app.getTableComposite());
		_onlineEthIPConnTableViewer.setContextMenu();
		
		_localEthIPScannerConnTableViewer = new EthIPScannerConnectionTableViewer(_app.getTableComposite());
		_localEthIPScannerConnTableViewer.setContextMenu();
		_onlineEthIPScannerConnTableViewer = new EthIPScannerConnectionTableViewer(_app.getTableComposite());
		_onlineEthIPScannerConnTableViewer.setContextMenu();
		_onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor(SWT.COLOR_GRAY));
		
		_connectedClientsTableViewer = new ConnectedClientsTableViewer(_app.getTableComposite());
		_connectedClientsTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor(SWT.COLOR_GRAY));
		
		_adapterConnTableViewer = new EthIPAdapterConnectionTableViewer(_app.getTableComposite());
		_adapterConnTableViewer.setContextMenu();
		
		_adapterConnTableViewer.getConnectionsTableViewer().getTable().setBackground(_display.getSystemColor(SWT.COLOR_GRAY));
		
		addlocalTreeViewerListeners(_localJobTableViewer, _localConnectionTableViewer, _localEthIPScannerConnTableViewer);
		
		addOnlineTreeViewerListeners(_onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPScannerConnTableViewer, _connectedClientsTableViewer);
		
		_localEthIPConnTableViewer.addTableViewerListeners(this, _localJobTableViewer, _localConnectionTableViewer, _localEthIPScannerConnTableViewer);
		_onlineEthIPConnTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPScannerConnTableViewer);
		_localEthIPScannerConnTableViewer.addTableViewerListeners(this, _localJobTableViewer, _localConnectionTableViewer, _localEthIPConnTableViewer);
		_onlineEthIPScannerConnTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPConnTableViewer);
		
		_localJobTableViewer.addTableViewerListeners(this, _localConnectionTableViewer, _localEthIPConnTableViewer, _localEthIPScannerConnTableViewer);
		_onlineJobTableViewer.addTableViewerListeners(this, _onlineConnectionTableViewer, _onlineEthIPConnTableViewer, _onlineEthIPScannerConnTableViewer);
		_localConnectionTableViewer.addTableViewerListeners(this, _localJobTableViewer, _localEthIPConnTableViewer, _localEthIPScannerConnTableViewer);
		_onlineConnectionTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineEthIPConnTableViewer, _onlineEthIPScannerConnTableViewer);
		_adapterConnTableViewer.addTableViewerListeners(this, _onlineJobTableViewer, _onlineConnectionTableViewer, _onlineEthIPConnTableViewer);

		_localJobTableViewer.getJobsTableViewer().getTable().setVisible(true);
		_localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
		_errorTabFolder = new TabFolder(_app.getErrorViewComposite(), SWT.BOTTOM);
		
		_errorListTabItem[0] = new TabItem (_errorTabFolder, SWT.NULL, 0);
		_errorListTabItem[0].setText(PilzResourceManager.instance().getResourceString("ERROR_LIST_TAB_TITLE"));
		addTabListeners();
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

		_errorStackTableViewer.getTableViewer().getTable().setHeaderVisible(true);
		_errorStackTableViewer.getTableViewer().getTable().setLinesVisible(true);
		
		_errorStackTabItem[0].setControl(_errorStackTableViewer.getTableViewer().getTable());
	
			_errorListTabItem[0].setControl (_errorListTableViewer.getTableViewer().getTable());
				
			_app.getTreeComposite().layout ();
			_app.getTableComposite().layout ();
			_app.getErrorViewComposite().layout ();
			
			createApplicationImages();
			_hardwareconnectionsHashMap =  new HashMap(64);		
	}

	public void createApplicationImages()
	{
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
}
