package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.contextmenu.TableTreeContextMenu;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Viewer for the project trees. Handles loading a hardware project into the
 * online tree, the error list and error stack displays, and the switching of
 * tables between online and offline views.
 */
public class JobTreeViewer {
    private static final int ERROR_STACK_ERROR_ENTRY_COUNT = 24;

    private static final int ERROR_STACK_DISPLAY_ENTRY_COUNT = 32;

    private Display _display;

    private TreeViewer _localTreeViewer; /* The Tree Viewer to be shown on the Local Project tab */

    private TreeViewer _onlineTreeViewer; /* The Tree Viewer to be shown on the online project tab */

    private TableTreeContextMenu _tableTreeContextMenu;

    private JobTableViewer _localJobTableViewer; /* The Job tableViewer to be shown on the Local Project tab */

    private JobTableViewer _onlineJobTableViewer; /* The Job tableViewer to be shown on the Online Project tab */

    private ConnectionTableViewer _localConnectionTableViewer; /* The Connections tableViewer to be shown on the Local Project tab */

    private ConnectionTableViewer _onlineConnectionTableViewer; /* The Connections tableViewer to be shown on the Online Project tab */
    
    private ConnectedClientsTableViewer _connectedClientsTableViewer; /* The Connected Clients tableViewer to be shown on the Online Project tab */

   private EthIPScannerConnectionTableViewer _onlineEthIPScannerConnTableViewer; /* The Connections tableViewer to be shown on the Online Project tab */

    private EthIPAdapterConnectionTableViewer _adapterConnTableViewer; /*The Connection TableViewer to be shown on the Online Project tab */
    
    private ErrorListTableViewer _errorListTableViewer;

    private ErrorStackTableViewer _errorStackTableViewer;

    private MainFrame _app;

    /* Images which will be used for the different nodes in the hierarchial tree */
    private Image _jobImage;

    private Image _sysParamImage;

    private Image _tcpImage;

    private Image _modImage;

    private Image _udpImage;

    private Image _ethernetIPImage;

    private Image _connectionImage;

    private Image _onlineImage;

    /* Variables maintaining the data to be stored in the Nodes of the tree */
    private TableTreeInfo _onlineJobs;


    private TableTreeInfo _onlineEthernetIPConnections;

   private TableTreeInfo _onlineEthernetIPScannerConnections;

    private TableTreeInfo _adapterEthIPConnections;

    private TableTreeInfo _rootCategory;

    private TableTreeInfo _pssEthernet;

    private TableTreeInfo _protocolSettings;

    private TableTreeInfo[] _hardwarejobItems;

    private TableTreeInfo[] _hardwareconnectionItems;

    private TableTreeInfo[] _hardwareEthIPConnectionItems;

    private HashMap _hardwareconnectionsHashMap;

   /* The _treeTabFolder holds the Local Project and Online Project tabs showing the hierarchial tree viewers.
    * The _errorTabFolder holds the Error List and Error Stack tabs showing the Error List and Error Stack tableViewers. */
    private TabFolder _treeTabFolder;

    private TabFolder _errorTabFolder;

    private TabItem[] _errorListTabItem = new TabItem[1];

    private TabItem[] _errorStackTabItem = new TabItem[1];

    private TabItem[] _localProjectTabItem = new TabItem[1];

    private TabItem[] _onlineProjectTabItem = new TabItem[1];

    private ErrorListDisplayInfo[] _errorListInfo; /* This is the Array of ErrorInfo classes used for sending the data to the Error List viewer */

    Vector _errorStackEntries = new Vector(); /* the Vector used for holding the different entries of the error stack. */

    Vector _errorStackDisplayEntries;

    ErrorStackInfo _errorStackEntry; /* Each error Stack entry is of type ErrorStackInfo */

    private Project _onlineProject; /* This is the reference to the online project. */

    private ResourceBundle _errorResourceBundle; /* Resource bundle for the error messages */

/**
    * Loads the Online Tree with the Root element and its subtree containing the protocol settings, the Jobs
    * with their connections and the EtherNet/IP connections.
    * @param project Project Object Passed to this method containing the Object of the whole Hardware Project.
    * @return none
    */
   public void loadHardwareProject(Project project) {
      int ji, k;
      int savedConnectionIndex = 0;

      /* Make the Online Project tab active when the project is loaded. */
      _onlineProject = project;
      _treeTabFolder.setSelection(_onlineProjectTabItem);

      TableTreeController.setViewingHardwareProject(true);

      /* Elements of the Hierarchical Tree shown on viewer */
      TableTreeInfo rootCategory = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ROOT_TREE_NODE"), //$NON-NLS-1$
         null, null, 0);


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
      
      _onlineEthernetIPConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_CONNS_TREE_NODE"), _jobImage, null, 15);
      
      _onlineEthernetIPScannerConnections = new TableTreeInfo(PilzResourceManager.instance().getResourceString("ETHERNET_IP_CONNS_SCANNER_CONNS_TREE_NODE"), _jobImage, _onlineEthernetIPConnections, 16);
         
         _onlineEthernetIPConnections.addSubCategory(_onlineEthernetIPScannerConnections);
         
         _adapterEthIPConnections = new TableTreeInfo(
                 PilzResourceManager.instance().getResourceString("ETHERNET_IP_CONNS_ADAPTER_CONNS_TREE_NODE"), _jobImage,
                   _onlineEthernetIPConnections, 18);
         
        _onlineEthernetIPConnections.addSubCategory(_adapterEthIPConnections);
      
      protocolSettings.addSubCategory(rawItem);
      protocolSettings.addSubCategory(udpItem);
      protocolSettings.addSubCategory(modItem);
      protocolSettings.addSubCategory(ethernetIPItem);

      /* This method returns the Total number of Connections in the Requested Project */
      int totalConnectionCount = getProjectConnectionCount(_onlineProject);

      System.out.println("<JobTreeViewer> : totalConnectionCount is : " + totalConnectionCount );

      /* Initializing the jobItem and the connectionItem arrays which will contain Tree Reference to the respective nodes */
      _hardwarejobItems = new TableTreeInfo[_onlineProject.getProjectInfo().getJobCount()];
      _hardwareconnectionItems = new TableTreeInfo[totalConnectionCount];
      _hardwareEthIPConnectionItems = new TableTreeInfo[_onlineProject.getProjectInfo().getEthernetIPConnectionCount()];
      int jobCount = _onlineProject.getProjectInfo().getJobCount();
  
      for (ji = 0; ji < jobCount; ji++) {

         /* Get Job object, add this job object to a new node and retrieve the node for this again.*/
         Job job = _onlineProject.getProjectInfo().getJob(ji);
         _hardwarejobItems[ji] = new TableTreeInfo(ji, job, _jobImage, _onlineJobs);

         int connectionCount = job.getConnectionCount();

         for (k = 0; k < connectionCount; k++) {

            /* Get Connection Object and add this connection Object to a new Node and retrieve Node for the connection */
            Connection connection = job.getConnection(k);
            _hardwareconnectionItems[savedConnectionIndex] = new TableTreeInfo(ji, savedConnectionIndex, connection,
               _connectionImage, _hardwarejobItems[ji]);

            /* Maintain a hashMap of connection Number and the respective node Objects */
            _hardwareconnectionsHashMap.put(String.valueOf(connection.getConnectionNumber()),
               _hardwareconnectionItems[savedConnectionIndex]);

            /* Add connection Node to its parent job Node.*/
            _hardwarejobItems[ji].addSubCategory(_hardwareconnectionItems[savedConnectionIndex]);

            savedConnectionIndex++;
         
         }

         /* Add the job Node to the Top node.*/
         _onlineJobs.addSubCategory(_hardwarejobItems[ji]);
   
      }

      int ethConnectionCount = _onlineProject.getProjectInfo().getEthernetIPConnectionCount();
    
      for (int ethConnIndex = 0; ethConnIndex < ethConnectionCount; ethConnIndex++) {
         
         EthernetIPConnection ethernetIPConnection = _onlineProject.getProjectInfo().getEthernetIPConnection(ethConnIndex);

         _hardwareEthIPConnectionItems[ethConnIndex] = new TableTreeInfo(ethConnIndex,
          ethernetIPConnection, _connectionImage, 17, _onlineEthernetIPScannerConnections);
         
         _onlineEthernetIPScannerConnections.addSubCategory(_hardwareEthIPConnectionItems[ethConnIndex]);
      }

      pssEthernet.addSubCategory(protocolSettings);
      pssEthernet.addSubCategory(_onlineJobs);
      pssEthernet.addSubCategory(_onlineEthernetIPConnections);
      rootCategory.addSubCategory(pssEthernet);

      /* Set the input to the Online tree from the local TableTreeInfo and expand the tree to level 2. */
      _onlineTreeViewer.setInput(rootCategory);
      _onlineTreeViewer.expandToLevel(2);

      /* Set the input to the job Table from the local TableTreeInfo.*/
      _onlineJobTableViewer.getJobsTableViewer().setInput(_onlineJobs);
      
      /* Make the job table in the local project tab invisible and the one in online project tab visible */
      _localJobTableViewer.getJobsTableViewer().getTable().setVisible(false);
      _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(true);

      /* Clear the online connection table and hide the connection tables of both tabs. */
      _onlineConnectionTableViewer.getConnectionsTableViewer().setInput(null);
      _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      /* Clear and hide the connected clients table */
      _connectedClientsTableViewer.getConnectionsTableViewer().setInput(null);
      _connectedClientsTableViewer.getConnectionsTableViewer().getTable().setVisible(false);

   }

/**
    * This method is called whenever the requirement is to change the name of the project on the local project tree viewer.
    * @param name String Object which contains the name of the project
    * @return none
    */
   public void setProjectName(String name) {
      _pssEthernet.setName(name);
      _localTreeViewer.refresh(_pssEthernet, true);
   }

   /**
    * Recreates the actions of the tree viewer context menu.
    * @param none
    * @return none
    */
   public void resetContextMenu() {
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
     
      String szKey;

      _errorListInfo = errorListInfo;

      /* get the resource bundle corresponding to the error List Resource based on the locale */
      if (_app.getCurrentLocale() == _app._englishLocale) {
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
         if (_errorListInfo[i].isError()) {
            key = _errorListInfo[i].getErrorListErrorNumber();
         } else {
            key = _errorListInfo[i].getMappingErrorListErrorNumber();
         }
         Integer iKey = new Integer(key);
         szKey = iKey.toString();
         System.out.println("<JobTreeViewer> : _errorListInfo[i].isError() : "+szKey);
         String value;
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
         _errorResourceBundle = ResourceBundle.getBundle("ErrorStack", Locale.ENGLISH);
      } else if (_app.getCurrentLocale() == _app._germanLocale) {
         _errorResourceBundle = ResourceBundle.getBundle("ErrorStack", Locale.GERMAN);
      } else {
         System.out.println("None");
      }

      /* Select the Error Stack Tab Item on SWT Thread */
      _display.asyncExec(new Runnable() {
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

      String szKey;

      System.out.println("<JobTreeViewer> : errorStack.length() is : "+errorStack.length);
      
      for (int i = 0; i <= errorStack.length; i++) {
         if (i > 0 && (i % ERROR_STACK_ERROR_ENTRY_COUNT == 0)) {
            System.out.println("<JobTreeViewer> : In (i > 0 && (i % 24 == 0) i is : "+i);
            for (int j = 0; j < ERROR_STACK_ERROR_ENTRY_COUNT; j++) {
               timeStamp1 = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT];
               timeStamp2 = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 1];
               errorNo = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 5];
               noofParameters = errorStack[i - ERROR_STACK_ERROR_ENTRY_COUNT + 6];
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

            int key = errorNo;
            /* Messages with several parameters are split over the keys <errorNo>_1 to <errorNo>_3 */
            Integer iKey = new Integer(key);
            szKey = iKey.toString();

            String errorMessage = "";
            System.out.println("<JobTreeViewer> : About to go to try");
            try {
               System.out.println("<JobTreeViewer> : noofParameters are : "+noofParameters);
               System.out.println("<JobTreeViewer> : szKey is : "+szKey);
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
                  String szKey1 = szKey + "_1";
                  String szKey2 = szKey + "_2";
                  errorMessage = _errorResourceBundle.getString(szKey1) + " "
                     + String.valueOf(parameters[0]) + " " + _errorResourceBundle.getString(szKey2)
                     + " " + String.valueOf(parameters[1]);
               } else if (noofParameters == 1) {
                  errorMessage = _errorResourceBundle.getString(szKey) + " "
                     + String.valueOf(parameters[0]);
               }
               System.out.println("<JobTreeViewer> : errorMessage is : "+errorMessage);

               /* Entries are added to the vector as they are read. */
               _errorStackEntry = new ErrorStackInfo(timeStamp1, timeStamp2, errorNo, noofParameters, parameters,
                  errorMessage);
               _errorStackEntries.add(_errorStackEntry);

            } catch (MissingResourceException e) {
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
         _errorStackDisplayEntries = new Vector();

         for (int k = 0; k < ERROR_STACK_DISPLAY_ENTRY_COUNT; k++) {
            _errorStackDisplayEntries.add(_errorStackEntries.get((_errorStackEntries.size() - ERROR_STACK_DISPLAY_ENTRY_COUNT + k)));
         }

         _display.asyncExec(new Runnable() {
            public void run() {
               _errorStackTableViewer.getTableViewer().setInput(_errorStackDisplayEntries);
            }
         });
      } else {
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
         _hardwareconnectionItems[i].getSubCategories().clear();
      }

      _onlineTreeViewer.refresh();
   }
   
   public void showOfflineTables(){
	   _onlineJobTableViewer.showOffLineTable();
	   _onlineConnectionTableViewer.showOffLineTable();
	   _onlineEthIPScannerConnTableViewer.showOffLineTable();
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
      _onlineJobTableViewer.getJobsTableViewer().getTable().setVisible(false);

      _localConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      _onlineConnectionTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
      _onlineEthIPScannerConnTableViewer.getConnectionsTableViewer().getTable().setVisible(false);
   }

   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
