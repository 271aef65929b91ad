/*
 * Builds and runs the main SWT window of a desktop tool that edits projects made of jobs,
 * connections and EtherNet/IP connections, and sends them over the network through
 * NetworkController and CommsController. The constructor and init build the menu, toolbar, grey
 * placeholder label and status bar; the tree, table and error-view panes are created only once a
 * project is opened, and handleClose tears them down again. The handle* methods are the menu and
 * toolbar entry points: they move projects between XML files (Castor marshalling), the model
 * singleton and the views, and they convert files in the older 1.0.0 layout in both directions.
 * The open, save, close and exit paths share fields such as _projectFile, _isSaved,
 * _isSaveDialogCancel and _isUnsavedDuplicate, and they also share named boolean states such as
 * STARTUP, READ_ONLY and SERVICE. A four-entry recent-file list is kept in the preferences and
 * mirrored at the end of the first menu.
 */
package com.dravera.ie.pssethernet.app;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.communications.ws.EthHardware;
import com.dravera.ie.common.communications.ws.FirmwareVersions;
import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.help.PilzHelp;
import com.dravera.ie.common.resources.IPilzResourceManager;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.IBooleanSubject;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.common.util.applock.PilzAppLock;
import com.dravera.ie.common.util.launcher.Launcher;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.connection.ConnectionController;
import com.dravera.ie.pssethernet.connection.view.ConnectionWizard;
import com.dravera.ie.pssethernet.connection.view.ConnectionWizardImp;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.ethernetIP.view.EthernetIPSettings;
import com.dravera.ie.pssethernet.ethernetIPConnection.EthIPConnectionController;
import com.dravera.ie.pssethernet.gui.actions.PSSEthernetActionManager;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoDeleteConnectionAction;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoDeleteEthIPConnAction;
import com.dravera.ie.pssethernet.gui.actions.UndoRedoDeleteJobAction;
import com.dravera.ie.pssethernet.gui.dialogs.AboutDlg;
import com.dravera.ie.pssethernet.gui.dialogs.DontShowMessageBox;
import com.dravera.ie.pssethernet.gui.dialogs.FirmwareVersionDialog;
import com.dravera.ie.pssethernet.gui.dialogs.HardwareVersionDialog;
import com.dravera.ie.pssethernet.gui.dialogs.IPDialog;
import com.dravera.ie.pssethernet.gui.dialogs.OnlineOptionsDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;
import com.dravera.ie.pssethernet.gui.undoredo.UndoRedoController;
import com.dravera.ie.pssethernet.gui.viewers.ConnectionTableViewer;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.job.view.JobSettingsPage;
import com.dravera.ie.pssethernet.job.view.JobWizard;
import com.dravera.ie.pssethernet.job.view.JobWizardImp;
import com.dravera.ie.pssethernet.modbus.ModbusSettingsController;
import com.dravera.ie.pssethernet.modbus.view.ModbusSettings;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.EthernetIPInfo;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.MacInfo;
import com.dravera.ie.pssethernet.model.project.ModbusInfo;
import com.dravera.ie.pssethernet.model.project.OptionsInfo;
import com.dravera.ie.pssethernet.model.project.OriginatorDataBlocks;
import com.dravera.ie.pssethernet.model.project.Project;
import com.dravera.ie.pssethernet.model.project.ProjectInfo;
import com.dravera.ie.pssethernet.model.project.ProtocolInfo;
import com.dravera.ie.pssethernet.model.project.TCPInfo;
import com.dravera.ie.pssethernet.model.project.TargetDataBlocks;
import com.dravera.ie.pssethernet.model.project.UDPInfo;
import com.dravera.ie.pssethernet.model.projectVersion1_0_0.MappedAddresses;
import com.dravera.ie.pssethernet.options.view.ApplicationOptions;
import com.dravera.ie.pssethernet.options.view.ProjectOptions;
import com.dravera.ie.pssethernet.preferences.PSSEthernetPreferences;
import com.dravera.ie.pssethernet.preferences.Preferences;
import com.dravera.ie.pssethernet.project.view.ProjectProperties;
import com.dravera.ie.pssethernet.project.view.ProjectWizard;
import com.dravera.ie.pssethernet.project.view.WizardImp;
import com.dravera.ie.pssethernet.raw.view.RawSettings;
import com.dravera.ie.pssethernet.udp.view.UDPSettings;
import com.dravera.ie.swt.SWTApplicationFrame;
import com.dravera.ie.swt.cutcopypaste.CopyController;
import com.dravera.ie.swt.gui.PilzMenu;
import com.dravera.ie.swt.gui.PilzToolBar;
import com.dravera.ie.swt.gui.framework.actions.IPilzActionMan;
import com.dravera.ie.swt.printing.EthernetAdapter;
import com.dravera.ie.swt.printing.PageSetupDialog;
import com.dravera.ie.swt.printing.PrintManager;
import com.dravera.ie.swt.printing.PrintingThread;

import images.ImageGetter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PilzPrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * One window per process: getInstance creates it and main then calls init, which has to run before
 * any handler because the handlers use the widgets built there.
 */
public class MainFrame
    extends SWTApplicationFrame
    {

        /**
         * Built from the "MAIN_TOOLBAR" definition; createToolTips reaches its items by fixed
         * index, so the order of items there and the indexes used here must agree.
         */
        private PilzToolBar               _toolbar;

        private CoolBar                   _coolbar;

        private Image                     _openImage;

        private Image                     _newImage;

        private Image                     _saveImage;

        private Image                     _downloadImage;

        private Image                     _propertiesImage;

        private Image                     _mainImage;

        private Image                     _projectImage;

        private Image                     _slowDownImage;

        private Image                     _warningImage;

        private Image                     _sysParamImage;

        private Image                     _refFrameImage;

        private Image                     _zoneTreeImage;

        private Image                     _screenIcon;

        private Image                     _connectedIcon;

        private Image                     _disConnectedIcon;

        private Image                     _aboutImage;

        private Image                     _onlineImage;

        private Action                    addJobAction, removeJobAction;

        // Toggle variables for showing the properties / project panes
        private boolean                   _showProjPane, _showPropPane;
        /**
         * Used to store the instance of the Model
         */
        private PSSEthernetModel          model;

        /**
         * Elements displayed in the viewers
         */
        private Object                    selectedDomain, elements[];

        /**
         * Composites for the tree, the tables and the error view
         */
        private Composite                 _tableComposite, _treeComposite,
                _errorViewComposite;

        /**
         * Layouts and data
         */
        private FormLayout                formLayout;

        private GridLayout                gridLayout;

        private FormData                  formData;

        private GridData                  gridData;

        /**
         * Only 1 menu bar
         */
        private PilzMenu                  _menuBar;

        /**
         * Popup menu
         */
        private PilzMenu                  _popupMenu;

        /**
         * Information on tablesTree holds all jobs and connections
         */
        private TableTreeInfo             jobs;

        private Tree                      tree;

        /**
         * Used to update the tree.
         */
        private TreeItem[]                jobTreeItems, connectionTreeItems;

        private TreeItem                  jobsItem;

        /**
         * Table viewers.
         */
        private TableViewer               jobsTableViewer, connectionsTableViewer;

        /**
         * Table columns
         */
        private TableColumn               column1, column2;

        private boolean                   _isFileHistory;

        /**
         * sash splits the tree composite (left) from _verticalSash (right), and _verticalSash
         * stacks the table composite above the error view. handleClose disposes sash, which takes
         * all of these with it, and creates a new empty sash.
         */
        private SashForm                  sash, _verticalSash;

        /**
         * The main table used.
         */
        private TableViewer               tableviewer;

        /**
         * Only one action manager is needed
         */
        protected IPilzActionMan          _actionManager;

        /**
         * Used to manage the images and the icons in your application
         */
        protected IPilzResourceManager    _resourceManager;

        private ConnectionTableViewer     connectionTableViewer;

        /**
         * Path of the project file that is open or being opened, null when there is none. The open
         * paths set it before openProject reads it, handleSave writes to it, and sortFileList
         * moves it to the top of the recent list.
         */
        private String                    _projectFile;

        /**
         * Name read from the loaded project's info. openProject and dblClickFileOpen stop before
         * setting the title when it is null or empty, and the Save As dialogs offer it as the
         * default file name.
         */
        private String                    _projectName;

        /**
         * Set to true only in the No branch of the exit prompt; it is cleared before each prompt.
         */
        private boolean                   _isNoPressed;

        /**
         * Status bar labels for the job and connection counts
         */
        private Label                     _statusJobs, _statusConns,
                _statusEthIPConns;

        /**
         * First label of the status bar
         */
        private Label                     _preRelease;

        /** Used to indicate whether on line  */ 
        private boolean                   _connected = false, _onLine = false;

        /**
         * Static path of the project being shown, returned by getCurrentProject. handleNew points
         * it at temp.xml in the user directory and openProject points it at the opened file.
         */
        private static String             _currentProject;

        /**
         * True once TableTreeController.createViewers has run for the current panes. handleClose
         * clears it so that the next open creates the viewers again inside the new composites.
         */
        private boolean                   _isViewersCreated;

        /**
         * _originalColor holds the shell background from before the grey placeholder look was
         * applied; resetComponentColors puts it back once a project is on screen.
         */
        private Color                     _originalColor, _grey;

        /**
         * Guards createComposites so the panes are built at most once per layout; handleClose sets
         * it back to false after disposing the sash.
         */
        private boolean                   _compositesCreated = false;

        private int                       undoCount;

        /**
         * The frame's reference to the model's project; null until a project is created, opened or
         * loaded from hardware. The close, open and exit paths only ask about unsaved changes
         * while it is set.
         */
        private Project                   _project;

        /**
         * Placeholder label that fills the grey workspace before any project is loaded;
         * createComposites disposes it to make room for the panes.
         */
        private Label                     label0;

        /**
         * Status bar composite; handleClose disposes it and addStatusBar builds a new one so it
         * ends up below the new sash.
         */
        private Composite                 _status;

        /**
         * Static unsaved-changes flag, where true means there is nothing to save. setSaved is its
         * only writer, and handleSave returns at once while it is true.
         */
        private static boolean            _isSaved           = true;

        /**
         * Static path taken from the first command-line argument; main stores it before the frame
         * exists so that dblClickFileOpen can open it during init.
         */
        private static String             _fileOpenPath;

        /**
         * The menu bar widget; its item 0 is the menu that updateProjectMenu extends with the
         * recent files and the Exit item.
         */
        private Menu                      _menu;

        /**
         * Recent-file menu items. updateProjectMenu creates each one the first time its slot has
         * an entry and only relabels it afterwards, and FileListListener matches the event source
         * against them.
         */
        private MenuItem                  _file1, _file2, _file3, _file4;

        private FileListListener          _fileListListener;

        private MenuItem                  _exit;

        /**
         * True until updateProjectMenu appends an Exit item, so that the first call adds one even
         * when there is no file history.
         */
        private boolean                   _isFirstTime;

        /**
         * One flag per recent-file slot, set by loadPreferences when the stored path for that slot
         * is not "". While a flag is false, updateProjectMenu disposes fixed menu items before it
         * adds that slot's entry.
         */
        private boolean                   _existsFile1Prefs, _existsFile2Prefs,
                _existsFile3Prefs, _existsFile4Prefs;

        /**
         * Project file name. openProject sets it to the bare name; handleOpen with no project
         * loaded first sets it to the filter path joined with the name.
         */
        private String                    _fileName;

        /**
         * Full paths of the four recent files, indexed like _file1 to _file4. loadFileList fills
         * indexes 0 to 3 and leaves index 4 null.
         */
        private String[]                  _fullFilePath;

        private Object                    _isPreview;

        /**
         * True after a Save As or save left the chosen file unwritten (overwrite declined, or the
         * file read-only). handleSave then sends the next save through Save As instead of writing
         * _projectFile again.
         */
        private boolean                   _isUnsavedDuplicate;

        /**
         * Window bounds read from the preferences by loadPreferences and applied to the shell.
         */
        private int                       _screenWidth, _screenHeight,
                _xLocation, _yLocation;

        private boolean                   _isScreenMaximised;

        /**
         * _isFileListEntrySelected makes openProject report a missing file as "not found" instead
         * of "invalid project". _saveErrorOccurred forces the next save through Save As.
         * _isSaveDialogCancel tells the close, open, new and exit paths that the save they asked
         * for did not finish.
         */
        private boolean                   _isFileListEntrySelected,
                _saveErrorOccurred, _isSaveDialogCancel;

        /**
         * _file is the file name and _path the full path of the project last opened or saved;
         * getFileName, getFilePath and getFullPath read them.
         */
        private String                    _file, _path;

        /**
         * Snapshot taken by projectFileState in handleOpen and handleOpenFromFileList;
         * openProject's finally block restores it when the model still holds the earlier project.
         */
        private String[]                  _keptProjectFile;

        /**
         * Locale chosen by loadLocales from the language preference; it must be set before
         * createPilzResourceManager passes it to the resource manager.
         */
        private Locale                    _currentLocale;

        public Locale                     _englishLocale, _germanLocale;
        
        /**
         * Wait cursor shown during file and network work; handleExit disposes it.
         */
        private Cursor                    _wait;
        
        private boolean                   isValidProject;
        
        private ProgressDialog            _progressDialog;

        /**
         * Connection indicator in the status bar. It is null until addStatusBar runs, which is why
         * setActiveConnection checks it before updating the label.
         */
        private ConnectStatusBar _connect;
        /**
         * Constructor
         *  
         */
        protected MainFrame ()
            // You must pass your applications title in the super call
        {
            super ( 1, "PSSEthernet Configurator" );
            
            System.out.println("Locale is : " + Locale.getDefault() );
            // The two locales loadLocales can choose from; German carries a country code and
            // English does not.
            _englishLocale = new Locale("en", "");
			_germanLocale = new Locale("de", "DE");
			// loadLocales sets _currentLocale, which createPilzResourceManager hands to the
			// resource manager a few lines below, so these two calls must stay in this order.
			loadLocales();
        
            // Created on the display held by the superclass, so it can only be built after the
            // super call.
            _wait = new Cursor ( _display, SWT.CURSOR_WAIT);
            // Create Pilz Resource Manager
            createPilzResourceManager ();
            // Create Images used by application
            createApplicationImages ();
            // No file yet; handleSave checks _projectFile to choose between writing in place and
            // asking for a name.
            _projectFile = null;
            _projectName = "";

            // Caps the undo/redo stacks at a size of 10.
            UndoRedoController.getInstance().setStackSize(10);
            // Pushes the stored active IP address and port into NetworkController. _connect is
            // still null at this point, so the status label is not touched here.
            setActiveConnection();
            
            // Starts the NetworkRunnable thread, so the subnet query to CommsController runs off
            // the UI thread while the window is built.
            Runnable networkRunnable = new NetworkRunnable();
            Thread networkThread = new Thread(networkRunnable);
            networkThread.start();
            
        }

        /**
         * Returns an instance of the model
         */
        public PSSEthernetModel getModelInstance ()
        {
            // Reads the model singleton again on every call instead of caching it.
            model = PSSEthernetModel.getSingleton ();
            return model;
        }

        /*
         * (non-Javadoc)
         * 
         * @see com.dravera.ie.swt.SWTApplicationFrame#init()
         */
        public void init ()
        {
            System.out.println("<MainFrame> : In the init method");
            _isFileHistory = false;

            // All four slots start as empty; loadPreferences sets each flag from the stored
            // recent-file list.
            _existsFile1Prefs = false;
            _existsFile2Prefs = false;
            _existsFile3Prefs = false;
            _existsFile4Prefs = false;

            // Widgets are built first; dblClickFileOpen follows because it needs the sash, the
            // placeholder label and the status bar labels when a path was given on the command
            // line.
            createContents ();
            dblClickFileOpen();
            
            // Lets the first updateProjectMenu call append the Exit item.
            _isFirstTime = true;

            // A failure in loadPreferences is printed and startup continues with the shell as
            // createContents left it.
            try
            {
                // This method causes the prefrences to be loaded
                // plus it sets the size, position and whether
                // the window is maximised
                loadPreferences ();
            }
            catch (Exception e)
            {
                e.printStackTrace ();
            }

            // Builds the recent-file items from the preferences just loaded; it must come after
            // loadPreferences, which sets the flags updateProjectMenu reads.
            sortFileList();
            MainController.getSingletonInstance ().shutdownSplash ();
            // The splash is closed before the superclass shell setup runs.
            initSWTShell ();
            
        }

        /**
         * Create contents of the window
         */
        protected void createContents ()
        {
            MainController.getSingletonInstance().setMode();
            // Registers the frame as shell listener, so closing the window goes through
            // shellClosed and handleExit.
            _shell.addShellListener ( this );
            // F1 anywhere in the shell opens the main-window help topic.
            _shell.addHelpListener ( new F1SelectedListener() );
            Launcher launcher = MainController.getSingletonInstance().getLauncher ();

            // When a launcher exists, each build step reports one unit of progress to it.
            if (launcher != null)
                launcher.progress ( 1 );

            // Keeps the default background before the workspace turns grey, so that
            // resetComponentColors can restore it.
            _originalColor = _shell.getBackground ();
             
            _grey = new Color(_shell.getDisplay(),128,128,128);
            
            // Set the title if the _shell
            _shell.setText ( " " + PilzResourceManager.instance().getResourceString("APP_NAME1"));
            // _screenIcon is loaded by createApplicationImages in the constructor, which runs
            // before init.
            _shell.setImage ( _screenIcon );               

            // Set up the menu bar
            createMenuBars ();

            // One-column grid for the shell (the default column count): toolbar, sash workspace,
            // placeholder label and status bar stack top to bottom in creation order.
            GridLayout gridLayout = new GridLayout ();            
            gridLayout.marginHeight = 0;
            gridLayout.marginWidth = 0;
            _shell.setLayout ( gridLayout );
            // Layout data for the toolbar
                 gridData = new GridData ( GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL );
                 gridData.horizontalSpan = 3;

            // Set the layout data for the toolbar
            createToolbar ( gridData );                        

            // Tooltips need the toolbar items, so they can only be set after createToolbar.
            createToolTips ();

            // The sash is created here but stays empty until createComposites adds the tree and
            // table panes.
            sash = new SashForm(_shell,SWT.HORIZONTAL );                        
            gridData = new GridData(GridData.FILL_BOTH);
             sash.setBackground(_grey);
             _shell.setBackground(_grey);                       
             // Form layout with no margins; createComposites later gives it to the table
             // composite.
             formLayout = new FormLayout ();
            formLayout.marginHeight = 0;
            formLayout.marginWidth = 0;

            // Grey placeholder with a large bold font, shown until a project is opened;
            // createComposites disposes it.
            label0 = new Label(_shell,SWT.NONE);
            FontData fontData = new FontData("PRE-RELEASE",72,SWT.BOLD);
            Font font = new Font(_display,fontData);
            label0.setFont(font);
            label0.setBackground(_grey);                                         
            GridData data = new GridData ();
            data.horizontalSpan = 3;
            data.horizontalAlignment = GridData.CENTER;
             data.grabExcessHorizontalSpace = true;
             data.grabExcessVerticalSpace = true;
            label0.setLayoutData(data);
            label0.moveBelow(_status);
            _isViewersCreated = false;
            // STARTUP stays true until a project is loaded; openHardwareProject checks it to
            // decide whether the panes still have to be built.
            PilzStateManager.getSoleInstance().getState("STARTUP").setState(true);            
            // Added last, so the status bar takes the bottom row of the grid.
            addStatusBar ();
             _shell.pack();
        }
        
        /**
         * Opens the project whose path came on the command line, if there is one. It reads the
         * file, builds panes and viewers if needed, loads the project into the model and marks it
         * saved; any failure shows either the locked-project or the invalid-project message. It
         * then reads the project name from the model and leaves the title and colours unchanged
         * when that name is null or empty.
         */
        private void dblClickFileOpen()
        {
            if (_fileOpenPath != null)
            {        
            	// The print path and _path point at the command-line file before it is read.
            	PrintManager.setProjectPath(_fileOpenPath);
                _path = _fileOpenPath;
            	try
            	{
            		// _currentProject is set before the read, so it names this file even if
            		// reading fails.
            		_currentProject = _fileOpenPath;
                    File file = new File(_fileOpenPath);
                    _fileName = file.getName ();
                    _file = _fileName;
                    // Castor unmarshalling of the whole file; a file in another layout throws and
                    // lands in the catch below, and no 1.0.0 conversion is tried on this path.
                    Project project = (Project)Project.unmarshal(new FileReader(file));
                    // Panes and viewers are created at most once; the two flags keep a later load
                    // from building them again.
                    if(!_compositesCreated)
                    {
                        createComposites();                    
                    }
                
                    if(!_isViewersCreated)
                    {
                         TableTreeController.createViewers();                        
                         _isViewersCreated = true;
                    }
                
                    MainController.loadNewProject(project);                       
                    // Leaving STARTUP tells openHardwareProject that panes already exist.
                    PilzStateManager.getSoleInstance().getState("STARTUP").setState(false);
                    updateStatusBar();                    
                    redrawTableTree();
                        setSaved (true);
                    // Is this user read only ???
                    if ( ! file.canWrite ())
                    {
                        // A file the user cannot write is flagged read-only both in the state
                        // manager and in the table tree.
                        PilzStateManager.getSoleInstance().getState("READ_ONLY").setState(true);
                        TableTreeController.setViewingReadOnly(true);
                    }

            	}
        
            	catch(Exception e)
            	{
            		if ( ProjectLock.getInstance().isProjectLocked(_projectFile) )
                        {                       
                          MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
        
                          msgDialog.setMessage(
                            PilzResourceManager.instance().getResourceString(
                            "MESSAGE_PROJECT_LOCKED" ));
                          msgDialog.setText(
                          PilzResourceManager.instance().getResourceString(
                          "MESSAGE_TITLE" ));               
                          msgDialog.open();                              
                        }
                        else
                        {                                                                      
                            MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
            
                            msgDialog.setMessage(
                              PilzResourceManager.instance().getResourceString(
                              "MESSAGE_INVALID_PROJECT" ));
                            msgDialog.setText(
                            PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE" ));               
                            msgDialog.open();
                                                
                        }
                    
            	}
                

                // Runs even after a failed load and reads whatever project the model holds; an
                // exception here gives the same two messages as above.
                try
                    {                
                    _project = PSSEthernetModel.getSingleton ().getProject ();                    
                    _projectName = PSSEthernetModel.getSingleton ().getProject ().getProjectInfo ().getName ();
                    
                }
                catch( Exception e )
                {                    
                    if ( ProjectLock.getInstance().isProjectLocked(_projectFile) )
                    {                       
                      MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
    
                      msgDialog.setMessage(
                        PilzResourceManager.instance().getResourceString(
                        "MESSAGE_PROJECT_LOCKED" ));
                      msgDialog.setText(
                      PilzResourceManager.instance().getResourceString(
                      "MESSAGE_TITLE" ));               
                      msgDialog.open();                              
                    }
                    else
                    {                                                                      
                        MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
    
                        msgDialog.setMessage(
                          PilzResourceManager.instance().getResourceString(
                          "MESSAGE_INVALID_PROJECT" ));
                        msgDialog.setText(
                        PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE" ));               
                        msgDialog.open();
                                            
                    }
                }
                
                // Without a project name, the title and colours stay as they were.
                if (_projectName == null)
                    {
                        return;
                    }
                
                if (_projectName.equalsIgnoreCase(""))
                    {
                        return;
                    }
                // Title is the file name followed by the "APP_NAME1" resource text.
                getShell ().setText (  _fileName +
                        PilzResourceManager.instance().getResourceString(
                                "APP_NAME1" ));

                    resetComponentColors();              
            }
        }

        /**
         * Replaces the placeholder label with the workspace: a tree composite on the left of sash,
         * and a vertical sash on the right that holds the table composite above the error view. It
         * sets _compositesCreated itself, and callers check that flag before calling. Weights are
         * relative: the vertical sash gives 30 of 40 parts (75%) to the tables and 10 (25%) to the
         * error view, and the horizontal sash gives 10 of 40 (25%) to the tree and 30 (75%) to the
         * right-hand side.
         */
        public void createComposites()
        {
            _compositesCreated = true;            
            label0.dispose();        
        
            // This component acts as a workspace for the app
             gridData = new GridData ( GridData.FILL_BOTH );
            gridData.grabExcessHorizontalSpace = true;
            gridData.grabExcessVerticalSpace = true;
             sash.setLayoutData(gridData);
             // The tree composite uses a FillLayout, so its single child takes all of its space.
             _treeComposite = new Composite ( sash, SWT.NONE );
             gridData = new GridData();
             gridData.horizontalSpan = 1;             
             FillLayout fillLayout = new FillLayout();
              _treeComposite.setLayout(fillLayout);
              _treeComposite .setLayoutData( gridData );
               _treeComposite.setBackground(_grey);
              _treeComposite.pack();
              _verticalSash = new SashForm(sash,SWT.VERTICAL );                        
              gridData = new GridData();
              gridData.horizontalSpan = 2;
              _verticalSash.setLayoutData(gridData);
             _verticalSash.setBackground(_grey);
             _tableComposite = new Composite ( _verticalSash, SWT.NONE );
             _tableComposite .setLayoutData( formData );
              _tableComposite.setLayout( formLayout );
             _tableComposite.setBackground(_grey);
              _tableComposite.pack();             
              // The error view is the lower pane of the vertical sash, below the tables.
              _errorViewComposite = new Composite(_verticalSash,SWT.NONE );
              fillLayout = new FillLayout();
              _errorViewComposite.setLayout(fillLayout);
               _errorViewComposite.setBackground(_grey);
              _errorViewComposite.pack();
              _verticalSash.setWeights(new int[] {30,10});
              sash.setWeights(new int[] {10,30});                                       
        }
        
        /**
         * Creates a menubar
         *  
         *  
         */
        protected void createMenuBars ()
        {
            // Define the menu bar from the controlXMLs menubar section
            String mainMen = "Menu Bar";
            // Create the main menu bar from the XML with the shell as its parent
            _menuBar = new PilzMenu ( _shell, mainMen, "MAIN_MENUBAR", 2 );
            // The menu is built from the "MAIN_MENUBAR" section and attached to the shell as its
            // bar.
            _shell.setMenuBar(_menuBar.getMenu());
            
            // The bar is kept in _menu so that updateProjectMenu can reach item 0 later.
            _menu = _menuBar.getMenu ();            
            
            _menu.getItem ( 0 ).getMenu ();            
            
            // Update progress monitor.
            Launcher launcher = MainController.getSingletonInstance ().getLauncher ();            
            if (launcher != null)
                launcher.progress ( 1 );
        }        

        /**
         * Creates the PilzResourceManager
         */
        protected void createPilzResourceManager ()
        {
            // Both specified relative to entry point for the application
        	PilzResourceManager.setLocale(_currentLocale);
            // Both resource locations are set before instance() is called, and the locale was set
            // just above.
            PilzResourceManager.setI18ResourceLocation ( "PilzI18NResources" );
            PilzResourceManager.setNonI18ResourceLocation ( "PilzNonI18NResources" );
            _resourceManager = PilzResourceManager.instance ();
        	    
            // Get the action manager
            _actionManager = PSSEthernetActionManager.instance();

        }              

        /**
         * Builds the status bar as a five-column grid below the workspace: a leading label, job
         * and connection count labels with a width hint of 150, an EtherNet/IP count label that
         * takes the spare width, and the connection indicator at 40 by 19. updateStatusBar and
         * updateStatusBarIPAddressLabel fill these in later.
         */
        private void addStatusBar ()
            // Adds the status bar labels and the connection indicator
        {
            _status = new Composite(_shell,SWT.BORDER);
            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
            gridData.grabExcessHorizontalSpace = true;
            gridData.horizontalSpan = 3;
            // A height hint of 25 keeps the bar to one row of labels.
            gridData.heightHint = 25;
            _status.setLayoutData(gridData);
            
            GridLayout statusLayout = new GridLayout();
            // Five columns, one per widget added below, filled in creation order.
            statusLayout.numColumns = 5;
            statusLayout.marginHeight = 2;
            statusLayout.marginWidth = 2;
            _status.setLayout(statusLayout);
            
            // First label
            GridData statusData0 = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
            statusData0.grabExcessVerticalSpace = true;
            statusData0.horizontalSpan = 1;
            statusData0.widthHint = 150;
            _preRelease = new Label(_status,SWT.BORDER);
            _preRelease.setLayoutData(statusData0);
            
            // Second label
            GridData statusData = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
            statusData.grabExcessVerticalSpace = true;
            statusData.horizontalSpan = 1;
            statusData.widthHint = 150;
            _statusJobs = new Label(_status,SWT.BORDER);
            _statusJobs.setLayoutData(statusData);

            GridData statusData1 = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
            statusData1.grabExcessVerticalSpace = true;
            statusData1.horizontalSpan = 1;
            statusData1.widthHint = 150;
            _statusConns = new Label(_status,SWT.BORDER);
            _statusConns.setLayoutData(statusData1);
            
            GridData statusData2 = new GridData (GridData.FILL_BOTH);
            statusData2.grabExcessVerticalSpace = true;
            statusData2.grabExcessHorizontalSpace = true;
            statusData2.horizontalSpan = 1;
            _statusEthIPConns = new Label(_status,SWT.BORDER);
            _statusEthIPConns.setLayoutData(statusData2);
                   
            GridData statusData3 = new GridData ();                                                         
            statusData3.horizontalSpan = 1;
            statusData3.widthHint = 40;
            statusData3.heightHint = 19;                        
            // ConnectStatusBar owns the indicator label; only its layout data is set here.
            _connect = new ConnectStatusBar(_status);
            _connect.getConnectedLabel().setLayoutData(statusData3);
            
            // Indicates that one unit of your progress has been completed            
            Launcher launcher = MainController.getSingletonInstance ().getLauncher ();            
            if (launcher != null)
                launcher.progress ( 1 );
        }

        
        /**
         * Can be accessed from others classes to gain access to .this.
         */
        public static SWTApplicationFrame getInstance ()
        {
            // Lazy singleton stored in the superclass field _unique; main gets the frame here, and
            // other classes reach it the same way.
            if ( _unique == null )
                _unique = new MainFrame ();            
            return _unique;
        }

        /**
         * Sets the status bar label details.
         */
        public void updateStatusBar ()
        {          
            // Each label shows count/maximum, with the count from the model and the maximum from
            // MainController. For example, 3 jobs with a maximum of 32 give the jobs resource text
            // followed by " 3/32". A project must be loaded, because the job count is read from
            // its info.
            _statusJobs.setText(PilzResourceManager.instance().getResourceString("MAIN_FRAME_JOBS_STATUS")+" "+
                    PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount()+"/"+
                    MainController.getSingletonInstance().getMaxJobs());
            
            // Must get Connection count here
            _statusConns.setText(PilzResourceManager.instance().getResourceString("MAIN_FRAME_CONNECTIONS_STATUS")+" "+
                PSSEthernetModel.getSingleton().getTotalNumberOfConnections()+"/"+MainController.getSingletonInstance().getMaxConnections ());
           
            _statusEthIPConns.setText(PilzResourceManager.instance().getResourceString("MAIN_FRAME_ETHIP_CONNECTIONS_STATUS")+" "+
                PSSEthernetModel.getSingleton().getTotalNumberOfEthIPConnections()+"/"+MainController.getSingletonInstance().getMaxEthIPScannerConnections());            
        }
        
        /**
         * Shows the address on the connection indicator; _connect must already exist, so
         * addStatusBar has to have run.
         */
        public void updateStatusBarIPAddressLabel(String ipAddress)
        {            
            _connect.setIPAddressLabel(ipAddress);
        }

        /**
         * Switches the shell and both sashes from the grey placeholder background back to
         * _originalColor and lays them out again. _verticalSash must exist, so createComposites
         * has to have run first.
         */
        public void resetComponentColors()
        {               
            _shell.setBackground(_originalColor);
            _shell.layout(true);
            sash.setBackground(_originalColor);
            sash.layout(true);
            _verticalSash.setBackground(_originalColor);
            _verticalSash.layout(true);
        }
        
                
          private void displaySaveDialog()
          {              
              FileDialog dialog = new FileDialog( _shell, SWT.NONE );
              dialog.setFileName("project.prj");
              dialog.setText( "Save" );
              dialog.open();              
          }
            
          private void displayPrintDialog()
          {                                    
                        
          }                                        
         
        /**
         * Creates the tool bar from the XML
         */
        private void createToolbar (Object layoutData)
        {

            // Toolbar items come from the "MAIN_TOOLBAR" definition; its own grid data spans the
            // row with a 26-pixel height hint.
            _toolbar = new PilzToolBar ( _shell, "MAIN_TOOLBAR" );
            GridData data = new GridData ( GridData.FILL_HORIZONTAL );
            data.grabExcessHorizontalSpace = true;
            data.horizontalSpan = 3;
            data.heightHint = 26;
            _toolbar.getToolBar ().setLayoutData ( data );
        }                 

        /**
         * Sets tooltip texts by item index, so the indexes here must follow the item order of the
         * toolbar built from "MAIN_TOOLBAR"; indexes not listed get no tooltip. SWT's getItem
         * throws if the toolbar has fewer items than the highest index used, which is 25.
         */
        private void createToolTips()        
        {
            // Set tooltips
                _toolbar.getToolBar ().getItem ( 0 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_NEW" ));      
                _toolbar.getToolBar ().getItem ( 1 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_OPEN" ));                    
                _toolbar.getToolBar ().getItem ( 2 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_SAVE" ));                        
                _toolbar.getToolBar ().getItem ( 4 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_PRINT" ));                        
                _toolbar.getToolBar ().getItem ( 5 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_PRINT_PREVIEW" ));                    
                _toolbar.getToolBar ().getItem ( 7 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_UNDO" ));                    
                _toolbar.getToolBar ().getItem ( 8 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_REDO" ));                    
                _toolbar.getToolBar ().getItem ( 10 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_CUT" ));                        
                _toolbar.getToolBar ().getItem ( 11 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_COPY" ));                        
                _toolbar.getToolBar ().getItem ( 12 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_PASTE" ));                        
                _toolbar.getToolBar ().getItem ( 14 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_DELETE" ));                        
                _toolbar.getToolBar ().getItem ( 16 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_CREATE_JOB" ));                        
                _toolbar.getToolBar ().getItem ( 17 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_CREATE_CONNECTION" ));                    
                _toolbar.getToolBar ().getItem ( 19 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_DOWNLOAD" ));
                _toolbar.getToolBar ().getItem ( 21 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_UPLOAD" ));
                _toolbar.getToolBar ().getItem ( 23 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_START_DYNAMIC_DATA" ));
                _toolbar.getToolBar ().getItem ( 25 ).setToolTipText( 
                    PilzResourceManager.instance().getResourceString(
                        "CMD_SHORT_DESCRIPTION_STOP_DYNAMIC_DATA" ));                
        }

        /**
         * Entry point; an optional first argument is a project file to open.
         * 
         * @param args
         */
        public static void main ( String[] args )
        {        
            // A first argument is taken as a project path to open; any further arguments are
            // ignored.
            if (args.length != 0)
            {

                _fileOpenPath = args[0];
            }
            
            // getInstance runs the constructor (locale, resources, images, network thread) before
            // init creates the widgets.
            MainFrame app = (MainFrame) MainFrame.getInstance ();
            app.init ();
        }

        /**
         * Loads the images used by the application
         */
        private void createApplicationImages ()
        {
        	// Creates an ImageGetter instance before the lookups below, which load each GIF from
        	// the classpath relative to the images.ImageGetter class.
        	new ImageGetter();
            // getResourceAsStream returns null for a name that is not found, and SWT's Image
            // constructor then throws, so every file named here has to sit beside that class.
            InputStream ioStream = getImageGetterClass().getResourceAsStream("new.gif");                          
            _newImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("OpenProject.gif");
            _openImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("SaveFile.gif");
            _saveImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("Download.gif");
            _downloadImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("Project.gif");
            _projectImage = new Image(_display,ioStream);
        
            ioStream = getImageGetterClass().getResourceAsStream("SlowDownZoneSet.gif");
            _slowDownImage = new Image(_display,ioStream);
        
            ioStream = getImageGetterClass().getResourceAsStream("WarningZoneSet.gif");
            _warningImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("SysParams.gif");
            _sysParamImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("Leer4.gif");
            _mainImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("SaveFile.gif");
            _saveImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("Download.gif");
            _downloadImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("Leer4.gif");
            _mainImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("RefFrame.gif");
            _refFrameImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("ZoneSet.gif");
            _zoneTreeImage = new Image(_display,ioStream);        
            
            // Image for the icon in the left hand corner.
            ioStream = getImageGetterClass().getResourceAsStream("Ethernet-Config-32x32.gif");
            _screenIcon = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("connected.gif");
            // Indicator images returned by getConnectedIcon and getDisConnectedIcon.
            _connectedIcon = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("disconnected.gif");
            _disConnectedIcon = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("about.gif");
            _aboutImage = new Image(_display,ioStream);
            
            ioStream = getImageGetterClass().getResourceAsStream("Online.gif");
            _onlineImage = new Image(_display,ioStream);
            
            Launcher launcher = MainController.getSingletonInstance().getLauncher ();
            
            if (launcher != null)
                launcher.progress ( 1 );
        }
        
        /**
         * Reports _onLine, which starts false and is changed only by setOnLine, to true.
         */
        public boolean isOnLine()
        {
            return _onLine;
        }

        /**
         * Displays the about dialog.
         */
        public void handleAbout ()
        {
            new AboutDlg( _shell );
        }

        /**
         * Launches the help attached to this application .
         */
        public void handleHelp ()
        {
            // The help file location and the topic key both come from resource strings;
            // F1SelectedListener opens the same topic.
            String helpPath = PilzResourceManager.instance().getResourceString(
            "HELPLOCATION_MAIN_WINDOW",false);

            // Create the instance of help controller
            PilzHelp testHelp = new PilzHelp(helpPath);
            String topicKey = PilzResourceManager.instance().getResourceString(
            "HELPTAG_MAIN_WINDOW",false);
            testHelp.showHelpTopic(topicKey);
        }
            

        public void handleContextHelp ()
        {
        }

        /**
         * Closes the current project and resets the main window
         */
        public void handleClose ()
        {
        	// Closing has two stages: a save prompt, shown only for an unsaved project outside
        	// SERVICE mode, and the rebuild of an empty window. The rebuild runs when the close
        	// was not cancelled and the project counts as saved, or always in SERVICE mode. When
        	// no prompt is shown, the _isSaveDialogCancel value left by the last save decides
        	// together with _isSaved.
        	boolean isCloseCancelled = false;
        	System.out.println( "AKeller - MainFrame.java - handleClose: _isSaveDialogCancel " + _isSaveDialogCancel );
        	
        	if (( _project != null ) &&
        	    ( ! PilzStateManager.getSoleInstance().getState("SERVICE").getState() ) &&
        	    ( ! _isSaved ))
        	{
                  MessageBox msgDialog = new MessageBox(
                  _shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
                  msgDialog.setMessage(
                  PilzResourceManager.instance().getResourceString(
                  "MESSAGE_SAVE_OLD_PROJECT" ));
                  msgDialog.setText(
                  PilzResourceManager.instance().getResourceString(
                  "MESSAGE_TITLE" ));
                  
                  // open blocks until a button is pressed and returns that button's SWT constant,
                  // which the switch handles.
                  int result = msgDialog.open();                           
      
                  switch ( result )
                  {
                    // No: the changes are dropped, the project is unloaded and the window counts
                    // as saved.
                    case (SWT.NO) :
                  	    _projectFile = null;
                  	    MainController.unloadProject();                  	                    	    
                        setSaved (true);
                        _isSaveDialogCancel = false;
                        break;
              
                    // Yes: the project is unloaded only when handleSave wrote the file. A
                    // cancelled or failed Save As leaves _isSaved false or _isSaveDialogCancel
                    // true, and either one also blocks the rebuild below.
                    case (SWT.YES) :
                  	    handleSave();
                  	    System.out.println( "AKeller - MainFrame.java - handleClose: _isSaveDialogCancel " + _isSaveDialogCancel );
                  	    if(( ! _isSaveDialogCancel ) && ( _isSaved ))
                  	    {
                  		    _projectFile = null;            	    
                  	        MainController.unloadProject();
                  	    }
                        break;
               
                    // Cancel keeps the project, and isCloseCancelled blocks the rebuild.
                    case (SWT.CANCEL) :
                  	    isCloseCancelled = true;
                  	    _isSaveDialogCancel = false;
                  	    break;
                  }
            }
            if ((( ! isCloseCancelled ) && ( ! _isSaveDialogCancel ) && ( _isSaved )) || 
                (PilzStateManager.getSoleInstance().getState("SERVICE").getState()))
            {
                // Position and maximised state are read before the layout is torn down, and they
                // are set back after the rebuild.
                Point screenSize = _shell.getSize ();
                int screenWidth = screenSize.x;
                int screenHeight = screenSize.y;
                
                int xLocation = _shell.getLocation ().x;
                int yLocation = _shell.getLocation ().y;
                
                boolean isMax = _shell.getMaximized ();
                // Disposing sash also disposes the tree, table and error-view composites inside
                // it; that is why _compositesCreated and _isViewersCreated are reset for the next
                // open.
                sash.dispose();
                _status.dispose();
                _compositesCreated = false;
                           
                Launcher launcher = MainController.getSingletonInstance ().getLauncher ();
                
                if (launcher != null)
                    launcher.progress ( 1 );
                
                // Set the title if the _shell
                _shell.setText (" " +
                        PilzResourceManager.instance().getResourceString(
                                "APP_NAME1" ));
                _shell.setImage ( _screenIcon );
                 // Rebuilds the startup layout as createContents does. The toolbar and menu bar
                 // are not disposed and stay as they are.
                 GridLayout gridLayout = new GridLayout ();            
                 gridLayout.numColumns = 1;
                 gridLayout.marginHeight = 0;
                 gridLayout.marginWidth = 0;
                _shell.setLayout ( gridLayout );                
                     gridData = new GridData ( GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL );
                    gridData.horizontalSpan = 3;                
                sash = new SashForm(_shell,SWT.HORIZONTAL );
                sash.setBackground(_grey);
                 
                _originalColor = _shell.getBackground ();
                 
                _grey = new Color(_shell.getDisplay(),128,128,128);
                _shell.setBackground(_grey);  
                formLayout = new FormLayout ();
                formLayout.marginHeight = 0;
                formLayout.marginWidth = 0;                              
                // Attaches all four sides to the parent edges (0% and 100%, no offset), so a
                // control given this data fills the table composite; getformData hands it out.
                formData = new FormData ();
                formData.top = new FormAttachment ( 0, 0 );
                formData.left = new FormAttachment ( 0, 0 );
                formData.right = new FormAttachment ( 100, 0 );
                formData.bottom = new FormAttachment ( 100, 0 );            
                // A new, empty placeholder label, this time without the large font.
                label0 = new Label(_shell,SWT.NONE);
                label0.setBackground(_grey);
                GridData data = new GridData ();
                data.horizontalSpan = 3;
                data.horizontalAlignment = GridData.CENTER;
                 data.grabExcessHorizontalSpace = true;
                 data.grabExcessVerticalSpace = true;
                label0.setLayoutData(data);
                _isViewersCreated = false;
                // Back to STARTUP, so the next open builds panes and viewers again; the
                // online-project view is switched off as well.
                PilzStateManager.getSoleInstance().getState("STARTUP").setState(true);
                PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").setState(false);
                addStatusBar ();
                // Restores the kept position and maximised state, then lays out the rebuilt
                // children.
                _shell.setLocation( xLocation, yLocation );
                _shell.setMaximized( isMax );
                _shell.layout ();
                sortFileList();
                
                // Undo history belongs to the closed project, so both stacks are emptied and the
                // UNDO and REDO states cleared.
                UndoRedoController.getInstance().clearStacks();
                PilzStateManager.getSoleInstance().getState("UNDO").setState(false);
                PilzStateManager.getSoleInstance().getState("REDO").setState(false); 
                // Releases the lock held on the closed project's file.
                ProjectLock.getInstance().unlockFile();
            }             
            // Dynamic-data and error-stack polling are stopped whether or not the close went
            // ahead.
            if(( TableTreeController.isViewingDynamicDataDisplay() ) || ( TableTreeController.isViewingErrorStack() ))
            {                
                 if ( TableTreeController.isViewingDynamicDataDisplay())
                 {
                     TableTreeController.setViewingDynamicDataDisplay(false);
                     PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
                     System.out.println("About to stop the polling thread");
                     NetworkController.getSingletonInstance().stopPollingRunnable();              
                 }
                 if( TableTreeController.isViewingErrorStack())
                 {
                     TableTreeController.setViewingErrorStack(false);
                     PilzStateManager.getSoleInstance().getState("VIEWING_ERROR_STACK").setState(false);
                     System.out.println("About to stop the error stack thread");
                     NetworkController.getSingletonInstance().stopErrorStackRunnable();
                 }
                                                       
                 System.out.println("About to stop the thread manager");
                 
            }    
            // The table tree is marked closed and the connection state cleared in every case.
            TableTreeController.setTableTreeOpen ( false );
            StateChanger.getInstance().setConnected(false);
            
        }

        /**
         * Used when one wishes to create a new project
         */
        public void handleNew ()
        {
            // Offers to save an unsaved project, then runs the project wizard. Only when a wizard
            // ran and was not cancelled does the rest fill in default protocol settings, set the
            // project type from the mode state, write a temporary copy and register the project's
            // IP address as an online connection. imp stays null after Cancel or after a save that
            // did not finish, and that skips all of it.
            WizardImp imp = null;
            ProjectWizard projectWizard;
            // File name and path are cleared up front, because the new project has no file yet.
            _file = null;
            _path = null;
            
            if (_project != null)
            {
                if (! _isSaved)
                {
                            
              MessageBox msgDialog = new MessageBox(
              _shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
              msgDialog.setMessage(
              PilzResourceManager.instance().getResourceString(
              "MESSAGE_SAVE_OLD_PROJECT" ));
              msgDialog.setText(
              PilzResourceManager.instance().getResourceString(
              "MESSAGE_TITLE" ));
              
              int result = msgDialog.open();                           
        
              switch ( result )
              {
                case (SWT.NO) :
                  	_projectFile = null;
                  	// Declining to save discards the old changes and constructs the wizard
                  	// straight away.
                  	imp = new WizardImp ();
                    projectWizard = new ProjectWizard (_shell,imp);                    	    
                    
                    break;
          
                case (SWT.YES) :
                    // Save the file and continue
                  	handleSave();
                    // The wizard is constructed only if the save finished.
                    if(( ! _isSaveDialogCancel ) && ( _isSaved ))
                    {
                  	    _projectFile = null;            
                  	    imp = new WizardImp ();
                        projectWizard = new ProjectWizard (_shell,imp);                        
                    }
                    
                    break;

                // CANCEL does NOT need any action
              }
            }
            else
            {
                _projectFile = null;            
                imp = new WizardImp ();
                projectWizard = new ProjectWizard (_shell,imp);                                            
            }                                                 
            }
            else
            {
                _projectFile = null;            
                imp = new WizardImp ();
                projectWizard = new ProjectWizard (_shell,imp);
            }                                                                
            
            // A null imp means no wizard ran; isCancelled tells whether the one that ran was
            // finished.
            if ( (imp != null) && (!imp.isCancelled()) )
                {
                    // Defaults for a fresh project: no byte swapping anywhere, Modbus unit 0,
                    // single frames, TCP keep-alive interval and time from the interface's
                    // DEFAULT_KEEP_ALIVE constants, empty originator data blocks with exclusive
                    // use on, and both target assembly objects off.
                    ModbusInfo modbus = new ModbusInfo();
                    TCPInfo raw = new TCPInfo();
                    raw.setKeepAliveInterval(IPSSEthernet.DEFAULT_KEEP_ALIVE_INTERVAL);
                    raw.setKeepAliveTime(IPSSEthernet.DEFAULT_KEEP_ALIVE_TIME);                                                            
                    UDPInfo udp = new UDPInfo();
                    EthernetIPInfo ethIPInfo = new EthernetIPInfo();
                    ProtocolInfo protInfo = new ProtocolInfo();
                    modbus.setByteSwapping( false );
                    modbus.setModbusUnit( 0 );
                    modbus.setMultipleFrames( false );
                                        
                    OriginatorDataBlocks origDataBlocks = new OriginatorDataBlocks();
                    origDataBlocks.setFirstDBDataIN( "" );
                    origDataBlocks.setFirstDBDataOUT( "" );
                    origDataBlocks.setSecondDBDataIN( "" );
                    origDataBlocks.setSecondDBDataOUT( "" );
                    origDataBlocks.setDisableScannerFunctionality( false );
                    origDataBlocks.setExclusiveUseOfDBs( true );
                    
                    TargetDataBlocks targetDataBlocks = new TargetDataBlocks();
                    targetDataBlocks.setAssemblyobject100( false );
                    targetDataBlocks.setAssemblyobject101( false );
                    
                    ethIPInfo.setOriginatorDataBlocks( origDataBlocks );
                    ethIPInfo.setTargetDataBlocks( targetDataBlocks );                                                                                                            
                    
                    raw.setByteSwapping(false);
                    raw.setIgnoreAndCheck(false);
                    raw.setImmediateAck(false);
                    raw.setSendBeforeAck(false);
                    
                    udp.setByteSwapping(false);
                    
                    protInfo.setModbusInfo(modbus);
                    protInfo.setTCPInfo(raw);
                    protInfo.setUDPInfo(udp);
                    protInfo.setEthernetIPInfo(ethIPInfo);
                    MacInfo mac = new MacInfo();
                    new OptionsInfo();
                    // The project info is read from the model singleton after the wizard; its MAC
                    // settings default to an empty address that is not modified.
                    ProjectInfo proj = PSSEthernetModel.getSingleton().getProject().getProjectInfo();
                    mac.setModifyMACAddress(false);
                    mac.setMACAddress("");            
                    proj.setMacInfo(mac);
                    _project = PSSEthernetModel.getSingleton().getProject();
                    _project.setProtocolInfo(protInfo);
                    
                    // New projects get the version text from the
                    // "PROJECT_PROPERTIES_VERSION_1_1_0" resource.
                    _project.getProjectInfo().setVersion(
                            PilzResourceManager.instance().getResourceString("PROJECT_PROPERTIES_VERSION_1_1_0") );
                    // are they a full user??   	    
            	    if ( PilzStateManager.getSoleInstance().getState("FULL").getState() )
                    {
            		    // FULL mode writes type 0 and DEMO mode writes type 1. openProject refuses
            		    // type-0 files in DEMO mode, and in FULL mode it raises the limits when it
            		    // opens a type-1 file.
            		    _project.getProjectInfo().setType( 0 );
                        TableTreeController.setViewingReadOnly(false);
                        PilzStateManager.getSoleInstance().getState("READ_ONLY").setState(false);
                    }
            	    else if ( PilzStateManager.getSoleInstance().getState("DEMO").getState() )
                    {
            		    _project.getProjectInfo().setType( 1 );
                        TableTreeController.setViewingReadOnly(false);
                        PilzStateManager.getSoleInstance().getState("READ_ONLY").setState(false);
                    }
            	    else if( PilzStateManager.getSoleInstance().getState("SERVICE").getState())
                    {
                        // SERVICE mode leaves the type as it was and shows the project read-only
                        // in the table tree, while the READ_ONLY state is set to false.
                        TableTreeController.setViewingReadOnly(true);
                        PilzStateManager.getSoleInstance().getState("READ_ONLY").setState(false);
                    }

                    // A new project starts unsaved; because _projectFile is null, handleSave will
                    // route it through Save As.
                    setSaved(false);
              
                    // Save the new project to a temporary file
                    try
                    {                  	       	    
                      // Writes the project to temp.xml in the user directory. Any exception is
                      // dropped, and the project then exists only in memory.
                      FileWriter fileWriter = new FileWriter(new File(AppController.getInstance().getUserDir()+File.separator+"temp.xml"));
                      // marshal in XML format
                      _project.marshal( fileWriter );                	                                           
                                                                                            
                      fileWriter.flush ();
                      fileWriter.close ();            	                
                           
                    } 
                    catch ( Exception e )
                    {
                        
                    }            	                          	          	          	
                
                    // getCurrentProject now returns the temp file path, and print output has no
                    // project path.
                    _currentProject = AppController.getInstance().getUserDir()+File.separator+"temp.xml";
                    PrintManager.setProjectPath("");
                    ModbusSettingsController.setModbusSettings(false);                    
                    // Releases the lock held for the previous project's file.
                    ProjectLock.getInstance().unlockFile();                            
                    // Reloads the stored online connections, adds one built from the project's
                    // name, IP address and port, and saves the list again below.
                    OnlineOptionsDialog.loadConnections();
                    OnlineOptionsDialog.addIPAddress( _project.getProjectInfo().getName(), 
                            _project.getProjectInfo().getIPAddress(), String.valueOf( _project.getProjectInfo().getPSSEthernetPortNumber() ));
                    System.out.println( "<MainFrame> : OnlineOptions.getConnectionCount : " + OnlineOptionsDialog.getConnectionCount());
                    
                    // Only a valid IP address makes the last connection entry active; for example,
                    // with 3 stored entries the active index becomes 2 and is copied into the
                    // preferences.
                    if ( CommonGUIController.isValidIP( _project.getProjectInfo().getIPAddress() ))
                    {
                        NetworkController.getSingletonInstance().setActiveConnectionIndex(OnlineOptionsDialog.getConnectionCount()-1);
                        PSSEthernetPreferences.getInstance().getPreferences().setActiveIndex(NetworkController.getSingletonInstance().getActiveConnectionIndex());
                    }                    
                    OnlineOptionsDialog.saveConnections();
                    // The project's address, name and port become the active connection in the
                    // preferences, and setActiveConnection pushes them into NetworkController.
                    PSSEthernetPreferences.getInstance().getPreferences().setActiveIPAddress( _project.getProjectInfo().getIPAddress() );
                    PSSEthernetPreferences.getInstance().getPreferences().setActiveName( _project.getProjectInfo().getName());
                    PSSEthernetPreferences.getInstance().getPreferences().setActivePortNumber( String.valueOf( _project.getProjectInfo().getPSSEthernetPortNumber() ));
                    setActiveConnection();
                }
            
                // Runs on every call, whether or not a project was created.
                ConnectionController.resetHighestConnectionNumber ();
        }
        
        /**
         * Opens a previous saved project from hard drive
         */
        public void handleOpen ()        
        {            
            // Lets the user pick a file, then hands it to openProject. The current file state is
            // kept first so openProject can restore it if the open is refused or fails. With an
            // unsaved project outside SERVICE mode the user first chooses Yes, No or Cancel;
            // Cancel, or a save that did not finish, sets dontOpen and nothing is opened.
            String filePath = null;
            String oldPath = _projectFile;            
            _keptProjectFile = projectFileState();
            boolean dontOpen = false;
            _file = null;
            _path = null;
            FileDialog dialog;
            if (_project != null)
            {
                // SERVICE mode and saved projects skip the prompt and go straight to the file
                // dialog.
                if (( ! _isSaved ) && ( ! PilzStateManager.getSoleInstance().getState("SERVICE").getState() ))
                {
                    MessageBox msgDialog = new MessageBox(
                    _shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
                    msgDialog.setMessage(
                    PilzResourceManager.instance().getResourceString(
                    "MESSAGE_SAVE_OLD_PROJECT" ));
                    msgDialog.setText(
                    PilzResourceManager.instance().getResourceString(
                    "MESSAGE_TITLE" ));
                    
                    int result = msgDialog.open();                           
              
                    switch ( result )
                    {
                      case SWT.NO :
                          dialog = new FileDialog( _shell, SWT.OPEN );                
                          dialog.setFileName ( "" );                                 
                          dialog.setFilterNames( new String[] { "PSS Ethernet Projects(*.eth)" } );
                          dialog.setFilterExtensions( new String[] { "*.eth" } );                                                         
                          dialog.setText( PilzResourceManager.instance().getResourceString("OPEN") );
                          // Only *.eth files are offered. open returns null on cancel, which
                          // leaves _projectFile null, and openProject then does nothing.
                          _projectFile = dialog.open(); 
                          _fileName = dialog.getFileName ();                                                                                                                                            
                          break;
                
                      case SWT.YES :
                          // Save the file and continue
                          handleSave();
                          // The file dialog appears only when the save actually wrote the file.
                          if(( ! _isSaveDialogCancel ) && ( _isSaved ))
                          {                
                            dialog = new FileDialog( _shell, SWT.OPEN );                        
                            dialog.setFileName ( "" );                     
                            dialog.setFilterNames( new String[] { "PSS Ethernet Projects(*.eth)" } );
                            dialog.setFilterExtensions( new String[] { "*.eth" } );                                                                 
                            dialog.setText( PilzResourceManager.instance().getResourceString("OPEN") );
                            _projectFile = dialog.open();                 
                            _fileName = dialog.getFileName ();                                                                                                                         
                          }
                          else
                          {
                              dontOpen = true;
                          }                        
                          break;
                   
                      // Cancel keeps the current project and skips openProject.
                      case SWT.CANCEL :
                          dontOpen = true;
                          break;
                      }  
                }
                else
                {
                    dialog = new FileDialog( _shell, SWT.OPEN );                        
                    dialog.setFileName ( "" );                     
                    dialog.setFilterNames( new String[] { "PSS Ethernet Projects(*.eth)" } );
                    dialog.setFilterExtensions( new String[] { "*.eth" } );
                    dialog.setText( PilzResourceManager.instance().getResourceString("OPEN") );
                    _projectFile = dialog.open();                 
                    _fileName = dialog.getFileName ();                                                                                     
                }                                                                                                         
            }
            else // _project object is null
            {
                // With no project loaded, the chosen file is also unmarshalled straight into
                // _project here, before openProject reads it again.
                dialog = new FileDialog( _shell, SWT.OPEN );                        
                dialog.setFileName ( "" );                
                dialog.setFilterNames( new String[] { "PSS Ethernet Projects(*.eth)" } );
                dialog.setFilterExtensions( new String[] { "*.eth" } );
                dialog.setText( PilzResourceManager.instance().getResourceString("OPEN") );
                
                _projectFile = dialog.open();
                // Here _fileName is the filter path, a separator and the name; openProject
                // replaces it with the bare name.
                _fileName = dialog.getFilterPath() + File.separator + dialog.getFileName();
                System.out.println("<MainFrame> : _fileName is : " + _fileName);
                System.out.println("<MainFrame> : dialog.getFileName is : " + dialog.getFileName ());
                if (dialog.getFileName () != "")
                {
                    try
                    { 
                        // Castor MarshalException and ValidationException are only printed at this
                        // point; openProject parses the file again and handles those cases itself.
                        _project = (Project)Project.unmarshal(new FileReader(_fileName));
                    }
                    catch( FileNotFoundException e)
                    {                            
                        System.out.println ( "FileNotFoundException" );
                        // A missing file shows a warning, and dontOpen stops the open.
                        MessageBox msgDialog = new MessageBox( getShell(), SWT.ICON_WARNING | SWT.OK );
                        msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_FILE_NOT_FOUND"));
                        msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                        msgDialog.open ();
                        dontOpen = true;                              
                    }                                
                    catch ( MarshalException me )
                    {
                        System.out.println ( "MarshalException" );                                               
                    }
                    catch ( ValidationException ve)
                    {
                        System.out.println ( "ValidationException" );                                
                    }                                  
                }
            }                                                         
            
            // sortFileList moves _projectFile to the top of the recent list when it is already one
            // of the four entries, and then rebuilds the menu.
            if ( !dontOpen )
            {            
                openProject();
                sortFileList();
            }  
            
        }
        
        /**
         * Opens a recent-file path. A DEMO-mode session with a type-0 project loaded refuses the
         * action outright. Otherwise the unsaved-changes prompt works as in handleOpen, and
         * _isFileListEntrySelected makes openProject report a missing file as not found.
         */
        private void handleOpenFromFileList(String projectPath)
        {            
            String filePath = null;                   
            boolean dontOpen = false;
            _keptProjectFile = projectFileState();
                                                               
            if (_project != null)
            {                    
                // This check looks at the project currently loaded, not at the file being opened;
                // openProject checks the new file itself.
                if (( _project.getProjectInfo().getType() == 0) &&
                   ( PilzStateManager.getSoleInstance().getState("DEMO").getState()))
                {
                    dontOpen = true;
                    MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                

                    msgDialog.setMessage(
                      PilzResourceManager.instance().getResourceString(
                        "MESSAGE_INVALID_PROJECT_TYPE" ));
                    msgDialog.setText(
                        PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE" ));
                    
                    msgDialog.open();
                                    
                }
                else if (( ! _isSaved ) && ( ! PilzStateManager.getSoleInstance().getState("SERVICE").getState() ))
                {
                    MessageBox msgDialog = new MessageBox(
                    _shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL);
                    msgDialog.setMessage(
                    PilzResourceManager.instance().getResourceString(
                    "MESSAGE_SAVE_OLD_PROJECT" ));
                    msgDialog.setText(
                    PilzResourceManager.instance().getResourceString(
                    "MESSAGE_TITLE" ));
                    
                    int result = msgDialog.open();                           
                         
                    switch ( result )
                    {
                      // No: the recent path replaces _projectFile, and the unsaved changes are
                      // dropped when the new project loads.
                      case (SWT.NO) :                                              
                          _projectFile = projectPath;
                          break;
                
                      case (SWT.YES) :
                          // Save the file and continue
                          handleSave();
                          if(( ! _isSaveDialogCancel ) && ( _isSaved ))
                          {                        
                              _projectFile = projectPath;
                          }
                          else
                          {
                              dontOpen = true;
                          }                        
                          break;
                   
                      case (SWT.CANCEL) :
                          dontOpen = true;
                          break;
                    }       
                }
                else
                {                    
                    _projectFile = projectPath;
                }   
            }
            else // _project object is null
            {                   
                _projectFile = projectPath;
            }
    
            if ( !dontOpen )
            {   
                // Set here as well as in FileListListener; openProject clears it again on each
                // path it takes.
                _isFileListEntrySelected = true;
                openProject();
                sortFileList();
            }
        }      
        
                
        /**
         * The project's file, name, path, current project and print path, for putBackProjectFile
         * when the project chosen is not opened or a Save As is cancelled
         */
        private String[] projectFileState()
        {
            // Entry order is project file, file name, file, path, current project, print path;
            // putBackProjectFile reads them in this same order.
            return new String[] { _projectFile, _fileName, _file, _path, _currentProject, PrintManager.getProjectPath() };
        }

        /**
         * Inverse of projectFileState; kept must have six entries in that order.
         */
        private void putBackProjectFile(String[] kept)
        {
            _projectFile = kept[0];
            _fileName = kept[1];
            _file = kept[2];
            _path = kept[3];
            _currentProject = kept[4];
            PrintManager.setProjectPath(kept[5]);
        }
                
        /**
         * Loads _projectFile into the model and the views. The steps are: read the file with
         * Castor, fall back to the 1.0.0 converter on a MarshalException, refuse type-0 projects
         * in DEMO mode, build panes and viewers if needed, load the project and set the read-only
         * state, then add the file to the recent list, lock it and set the title. Every return
         * inside the try still runs the finally block, which restores the kept file state whenever
         * the model still holds the earlier project, so the caller must set _keptProjectFile
         * first.
         */
        private void openProject()
        {
        	// Remembers the file already open, so that a lock on that same file does not raise the
        	// locked message below.
        	String projectOpen = _currentProject;
            File file = null;
            // The model's project before the open; the finally block compares against this
            // reference to tell whether anything was loaded.
            Project oldProject = PSSEthernetModel.getSingleton().getProject();
            try
            {
            if ( _projectFile != null)
            {
             // Every exit path below resets the cursor to null.
             _shell.setCursor(_wait);
                 PrintManager.setProjectPath(_projectFile);            
                Project project = null;
            
                try
                {                                                                            
                    _currentProject = _projectFile;
                    file = new File(_projectFile);
                    _fileName = file.getName ();                                            
                    // The lock on the previously open file is released before the new file is
                    // read; the new file is locked only after a successful load.
                    ProjectLock.getInstance().unlockFile();                       
                    try
                    {                    
                        // unmarshal, get the _project and start resetting the tree and viewers
                         System.out.println("About to unmarshal the project");
                        project = (Project)Project.unmarshal(new FileReader(file));                    
                    
                    }
                    catch( FileNotFoundException e)
                    {                        
                        // A missing file warns and returns, and the finally block then restores
                        // the kept state.
                        System.out.println ( "FileNotFoundException caught" );
                        MessageBox msgDialog = new MessageBox( getShell(), SWT.ICON_WARNING | SWT.OK );
                        msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_FILE_NOT_FOUND"));
                        msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                        msgDialog.open ();                        
                        _shell.setCursor(null);
                        return;
                    }                                
                    catch ( MarshalException me )
                    {
                        System.out.println ("me exception caught");
						// A MarshalException is taken to mean a 1.0.0 file. The converter below
						// also puts the converted project into the model.
						me.printStackTrace();
                        // Not a current version project, try converting it from version 1.0.0
                        project = convertProjectToCurrentVersion( file );
                        _shell.setCursor(null);
                    }                    
                    catch ( ValidationException ve)
                    {
                        // A ValidationException gets the invalid-project message, and no
                        // conversion is tried for it.
                        System.out.println ( "ve exception caught" );                        
                        MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                

                        msgDialog.setMessage(
                          PilzResourceManager.instance().getResourceString(
                            "MESSAGE_INVALID_PROJECT" ));
                        msgDialog.setText(
                            PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE" ));
                        msgDialog.open();
                        _shell.setCursor(null);                        
                        return;
                    }
             
                    if( project != null )
                    {
                        // DEMO mode cannot open type-0 projects. The earlier project is put back
                        // into the model, which also makes the finally block restore the kept file
                        // state.
                        if (( project.getProjectInfo().getType() == 0) &&
                           ( PilzStateManager.getSoleInstance().getState("DEMO").getState()))
                        {
                            PSSEthernetModel.getSingleton().setProject( oldProject );
                            MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
    
                            msgDialog.setMessage(
                              PilzResourceManager.instance().getResourceString(
                                "MESSAGE_INVALID_PROJECT_TYPE" ));
                            msgDialog.setText(
                                PilzResourceManager.instance().getResourceString(
                                "MESSAGE_TITLE" ));
                            
                            msgDialog.open();                            
                            _shell.setCursor(null);                                                        
                            return;
                        }
                        
                        // In FULL mode, opening a type-1 project raises the limits to 32 jobs and
                        // 64 connections.
                        if ((PilzStateManager.getSoleInstance().getState("FULL").getState()) && 
                            ( project.getProjectInfo().getType() == 1 ))
                        {                            
                            MainController.getSingletonInstance () .setMaxJobs ( 32 );
                            MainController.getSingletonInstance () .setMaxConnections ( 64 );
                        }
                         
                        if(!_compositesCreated)
                        {
                            createComposites();
                        }
                        
                        if(!_isViewersCreated)
                        {
                             TableTreeController.createViewers();                        
                             _isViewersCreated = true;
                        }
                     
                        // Panes and viewers exist before MainController.loadNewProject runs; the
                        // status bar and redraw come after it.
                        MainController.loadNewProject( project );                        
                        // A file project leaves the online-project tab and the startup state, and
                        // the table tree stops showing a hardware project. Read-only is cleared
                        // here and set again by the check below.
                        PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(false);
                        PilzStateManager.getSoleInstance().getState("STARTUP").setState(false);
                        TableTreeController.setViewingHardwareProject(false);
                        TableTreeController.setViewingReadOnly(false);
                        
                        updateStatusBar();
                        redrawTableTree();
                        // A freshly opened file has no unsaved changes.
                        setSaved (true);
                        System.out.println("AKeller - MainFrame.java - openProject : Is the file locked : " + ProjectLock.getInstance().isProjectLocked(_projectFile));
                        System.out.println("ONLINE_PROJECT_TAB_SELECTED : " + PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").getState());
                        // Is this user read only and is the file locked???
                        if ((! file.canWrite() ) || ( ProjectLock.getInstance().isProjectLocked(_projectFile))  ||
                             ( PilzStateManager.getSoleInstance().getState("SERVICE").getState() ))
                        {
                            System.out.println("AKeller - MainFrame.java - openProject: setting read only");
                            // Read-only applies when the file is not writable, when ProjectLock
                            // reports the path as locked, or in SERVICE mode.
                            PilzStateManager.getSoleInstance().getState("READ_ONLY").setState(true);
                            TableTreeController.setViewingReadOnly(true);
                        }               
                        else
                        {
                            System.out.println("<MainFrame> : openProject : Setting READ_ONLY to false");
                            PilzStateManager.getSoleInstance().getState("READ_ONLY").setState(false);
                            TableTreeController.setViewingReadOnly(false);
                
                        }                    
                        // Marks the table tree open; handleClose marks it closed again.
                        TableTreeController.setTableTreeOpen ( true );
                    }
                }
                catch(Exception e)
                {                   
                    e.printStackTrace();
                    // Any other exception from the load lands here. A locked file gets the locked
                    // message unless it is the file already open; otherwise an entry from the
                    // recent list gets the not-found message, and any other open gets the
                    // invalid-project message.
                    if ( ProjectLock.getInstance().isProjectLocked(_projectFile) )
                    {
                        // Compares, ignoring case, with the path that was open before this call,
                        // so reopening the current file shows no message.
                        if ( ! _projectFile.equalsIgnoreCase(projectOpen))
                        {
                          MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
        
                          msgDialog.setMessage(
                            PilzResourceManager.instance().getResourceString(
                            "MESSAGE_PROJECT_LOCKED" ));
                          msgDialog.setText(
                          PilzResourceManager.instance().getResourceString(
                          "MESSAGE_TITLE" ));               
                          msgDialog.open();   
                        }
                        _shell.setCursor(null);                       
                        _isFileListEntrySelected = false;
                        return;
                    }
                    else
                    {    
                        if( _isFileListEntrySelected )
                        {
                            MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
        
                            msgDialog.setMessage(
                              PilzResourceManager.instance().getResourceString(
                                "MESSAGE_PROJECT_NOT_FOUND" ));
                            msgDialog.setText(
                                PilzResourceManager.instance().getResourceString(
                                "MESSAGE_TITLE" ));
                            msgDialog.open();
                            _shell.setCursor(null);                            
                            _isFileListEntrySelected = false;
                            return;                    
                        }
                        else
                        {                                                                      
                            MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                
            
                            msgDialog.setMessage(
                              PilzResourceManager.instance().getResourceString(
                              "MESSAGE_INVALID_PROJECT" ));
                            msgDialog.setText(
                            PilzResourceManager.instance().getResourceString(
                            "MESSAGE_TITLE" ));               
                            msgDialog.open();
                            _shell.setCursor(null);                            
                            _isFileListEntrySelected = false;
                            return;                    
                        }
                    }
                    
                }
                
                // From here on, _project follows whatever project the model now holds.
                _project = PSSEthernetModel.getSingleton ().getProject ();
                // Repeats the DEMO-mode type check on the project now in the model.
                if (( _project.getProjectInfo().getType() == 0) &&
                   ( PilzStateManager.getSoleInstance().getState("DEMO").getState()))
                {
                    MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                

                    msgDialog.setMessage(
                      PilzResourceManager.instance().getResourceString(
                        "MESSAGE_INVALID_PROJECT_TYPE" ));
                    msgDialog.setText(
                        PilzResourceManager.instance().getResourceString(
                        "MESSAGE_TITLE" ));
                    
                    msgDialog.open();
                                    
                    _shell.setCursor(null);                                                        
                    return;
                    
                }
                
                _projectName = PSSEthernetModel.getSingleton ().getProject ().getProjectInfo ().getName ();
                
                // An unnamed project leaves the title, lock and recent list as they were.
                if (_projectName == null)
                    {
                        _isFileListEntrySelected = false;
                        return;
                    }
                
                if (_projectName.equalsIgnoreCase(""))
                    {
                        _isFileListEntrySelected = false;
                        return;
                    }
                // The path goes to the top of the recent list, _path and _file follow the new
                // file, and the lock moves from whatever was held to this path.
                saveSettings(_projectFile);
                _path = _projectFile;
                _file = _fileName;
                ProjectLock.getInstance().unlockFile();            
                ProjectLock.getInstance().lockFile(_path);
                System.out.println("AKeller - MainFrame.java - openProject: Is the file locked " + ProjectLock.getInstance().isProjectLocked(_path) + "path " + _path);
                // Title becomes the bare file name followed by the "APP_NAME2" resource text.
                _shell.setText (  _fileName +
                        PilzResourceManager.instance().getResourceString(
                                "APP_NAME2" ));
        
                
                resetComponentColors();
                _shell.setCursor(null);
            }
            _isFileListEntrySelected = false;
            }
            finally
            {
                // Runs on every exit from the try, including the early returns. If the model still
                // holds the earlier project, nothing was loaded, so the file, name, path, current
                // project and print path go back to their kept values.
                if ( PSSEthernetModel.getSingleton().getProject() == oldProject )
                {
                    // The open was refused, failed or cancelled: the project keeps its file and title
                    putBackProjectFile(_keptProjectFile);
                }
            }
        }

        /**
         * Builds a 1.0.0-layout copy of a current project for handleSaveAsVersion1_0_0. Jobs and
         * connections are copied field by field at the same indexes. Fields the converter in the
         * other direction has to fill with defaults are left out: connection timeout, Modbus unit,
         * byte swapping and keep-alive on connections, TCP keep-alive times and all EtherNet/IP
         * settings. The source must have MAC info and TCP, UDP and Modbus protocol info, because
         * they are read without null checks.
         */
        public com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project
        convertToVersion1_0_0Project( Project project )
        {
            com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project projectVersion1_0_0 = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project();             
        	com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProjectInfo projectInfoVersion1_0_0 = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProjectInfo();
            
            projectVersion1_0_0.setProjectInfo(projectInfoVersion1_0_0);
            // Some project info fields are set here and again after the jobs, both times from the
            // same source fields.
            projectVersion1_0_0.getProjectInfo().setType(project.getProjectInfo().getType());
            projectVersion1_0_0.getProjectInfo().setEnableDHCP( project.getProjectInfo().getEnableDHCP());
            projectVersion1_0_0.getProjectInfo().setAcceptPSSIPAddress( project.getProjectInfo().getAcceptPSSIPAddress());
            projectVersion1_0_0.getProjectInfo().setCycleTimeForCommunication( project.getProjectInfo().getCycleTimeForCommunication());
            projectVersion1_0_0.getProjectInfo().setAcceptRouterAddress( project.getProjectInfo().getAcceptRouterAddress());
            projectVersion1_0_0.getProjectInfo().setAcceptDNSServer( project.getProjectInfo().getAcceptDNSServer());
            projectVersion1_0_0.getProjectInfo().setEnablePGFunctionality( project.getProjectInfo().getEnablePGFunctionality());
        
            // Set the jobs and the connections
            Job[] jobs = project.getProjectInfo().getJob();
            int jobCount = project.getProjectInfo().getJobCount();
            for( int i=0; i<jobCount; i++ )
            {
            	com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job oldJob = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job();
            	Job job = jobs[i];            
            	oldJob.setActivateScan( job.getActivateScan() );
                oldJob.setJobName( job.getJobName() );
                oldJob.setJobNumber( job.getJobNumber() );
                oldJob.setJobComment( job.getJobComment() );
                oldJob.setFieldBusMaster( job.getFieldBusMaster() );
                oldJob.setIntiationType( job.getIntiationType() );
                oldJob.setParameterLinkage( job.getParameterLinkage() );
                oldJob.setPriority( job.getPriority() );
                oldJob.setUpdateTime( job.getUpdateTime() );
                                
                // Do the connections of each job            
                Connection[] connections = project.getProjectInfo().getJob(i).getConnection();
                // Connections are read through getJob(i); the loop bounds come from the counts, so
                // the arrays must hold at least that many entries.
                int connCount = project.getProjectInfo().getJob(i).getConnectionCount();
            
                for( int j=0; j<connCount; j++ )
                {
                    com.dravera.ie.pssethernet.model.projectVersion1_0_0.Connection oldConnection = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.Connection();
                    Connection connection = connections[j];               
                    oldConnection.setConnectionName( connection.getConnectionName() );
                    oldConnection.setConnectionNumber( connection.getConnectionNumber() );
                    oldConnection.setIPAddress( connection.getIPAddress() );
                    oldConnection.setJobNumber( connection.getJobNumber() );
                    oldConnection.setPort( connection.getPort() );
                    oldConnection.setProtocolSelected( connection.getProtocolSelected() );
                    oldConnection.setPSSReceiveDestination( connection.getPSSReceiveDestination() );
                    oldConnection.setPSSReceiveSource( connection.getPSSReceiveSource() );
                    oldConnection.setPSSSendDestination( connection.getPSSSendDestination() );
                    oldConnection.setPSSSendSource( connection.getPSSSendSource() );
                    oldConnection.setReceiveLength( connection.getReceiveLength() );
                    oldConnection.setRemoteAddressRange( connection.getRemoteAddressRange() );
                    oldConnection.setSendLength( connection.getSendLength() );
                    oldConnection.setTCPConnectionType( connection.getTCPConnectionType() );
                    oldConnection.setTransportMechanism( connection.getTransportMechanism() );
                
                    // addConnection(j, ...) keeps the source order; for example, connection 0 of
                    // job 2 stays first in the copied job 2.
                    oldJob.addConnection( j, oldConnection );
            
                }
                // Add the new job with its connections to my project
                projectVersion1_0_0.getProjectInfo().addJob( i, oldJob );
            }
            
            // Now set up the rest 
            projectVersion1_0_0.getProjectInfo().setName( project.getProjectInfo().getName() );
            projectVersion1_0_0.getProjectInfo().setComment( project.getProjectInfo().getComment() );
            projectVersion1_0_0.getProjectInfo().setEnableDHCP( project.getProjectInfo().getEnableDHCP() );
            projectVersion1_0_0.getProjectInfo().setIPAddress( project.getProjectInfo().getIPAddress() );
            projectVersion1_0_0.getProjectInfo().setSubnetMask( project.getProjectInfo().getSubnetMask() );
            projectVersion1_0_0.getProjectInfo().setAcceptPSSIPAddress( project.getProjectInfo().getAcceptPSSIPAddress() );
            projectVersion1_0_0.getProjectInfo().setCycleTimeForCommunication( project.getProjectInfo().getCycleTimeForCommunication() );
            projectVersion1_0_0.getProjectInfo().setPortNumber( project.getProjectInfo().getPortNumber() );
            projectVersion1_0_0.getProjectInfo().setPSSEthernetPortNumber( project.getProjectInfo().getPSSEthernetPortNumber() );
            projectVersion1_0_0.getProjectInfo().setRouterIPAddress( project.getProjectInfo().getRouterIPAddress() );
            projectVersion1_0_0.getProjectInfo().setRouterSubnet( project.getProjectInfo().getRouterSubnet() );
            projectVersion1_0_0.getProjectInfo().setAcceptRouterAddress( project.getProjectInfo().getAcceptRouterAddress() );
            projectVersion1_0_0.getProjectInfo().setAcceptDNSServer( project.getProjectInfo().getAcceptDNSServer() );
            projectVersion1_0_0.getProjectInfo().setDNSServer( project.getProjectInfo().getDNSServer() );
            projectVersion1_0_0.getProjectInfo().setEnablePGFunctionality( project.getProjectInfo().getEnablePGFunctionality() );
            
            com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo macInfo = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.MacInfo();
            macInfo.setMACAddress( project.getProjectInfo().getMacInfo().getMACAddress() );
            macInfo.setModifyMACAddress( project.getProjectInfo().getMacInfo().getModifyMACAddress() );
            projectVersion1_0_0.getProjectInfo().setMacInfo(macInfo);            
            
            com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo optionsInfo = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.OptionsInfo();
            // Without options info, the copy gets the "APP_OPTIONS_LANGUAGE_GERMAN" language text
            // and a rebroadcast value of "10".
            if( project.getProjectInfo().getOptionsInfo() != null )
            {
                optionsInfo.setLanguage( project.getProjectInfo().getOptionsInfo().getLanguage());
                optionsInfo.setRebroadCast( project.getProjectInfo().getOptionsInfo().getRebroadCast());
            }
            else
            {
                optionsInfo.setLanguage( PilzResourceManager.instance().getResourceString("APP_OPTIONS_LANGUAGE_GERMAN"));
                optionsInfo.setRebroadCast("10");
            }
            projectVersion1_0_0.getProjectInfo().setOptionsInfo(optionsInfo);
        
            // get the protocol load and set it to the new one
            com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfo protocolInfo = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.ProtocolInfo();

            com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo tcpInfo = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.TCPInfo();
            tcpInfo.setByteSwapping( project.getProtocolInfo().getTCPInfo().getByteSwapping() );
            tcpInfo.setIgnoreAndCheck( project.getProtocolInfo().getTCPInfo().getIgnoreAndCheck() );
            tcpInfo.setImmediateAck( project.getProtocolInfo().getTCPInfo().getImmediateAck() );
            tcpInfo.setSendBeforeAck( project.getProtocolInfo().getTCPInfo().getSendBeforeAck() );
            protocolInfo.setTCPInfo(tcpInfo);
        
            com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo udpInfo = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.UDPInfo();
            udpInfo.setByteSwapping( project.getProtocolInfo().getUDPInfo().getByteSwapping() );
            protocolInfo.setUDPInfo(udpInfo);
        
            com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo modbusInfo = new com.dravera.ie.pssethernet.model.projectVersion1_0_0.ModbusInfo();
            modbusInfo.setByteSwapping( project.getProtocolInfo().getModbusInfo().getByteSwapping() );
        
            // Setup mapped addresses
            MappedAddresses[] mappedAddresses =
                    new MappedAddresses[project.getProtocolInfo().getModbusInfo().getMappedAddressesCount()];
            // One mapped-address entry per source entry, copying the length and both address
            // fields; an empty source list gives an empty array.
            for( int i=0; i<mappedAddresses.length; i++ )
            {
                mappedAddresses[i] = new MappedAddresses();
                mappedAddresses[i].setLength( project.getProtocolInfo().getModbusInfo().getMappedAddresses(i).getLength() );
                mappedAddresses[i].setModbusAddress( project.getProtocolInfo().getModbusInfo().getMappedAddresses(i).getModbusAddress() );
                mappedAddresses[i].setPSSAddress( project.getProtocolInfo().getModbusInfo().getMappedAddresses(i).getPSSAddress() );
            }
            modbusInfo.setMappedAddresses(mappedAddresses);
            modbusInfo.setModbusUnit( project.getProtocolInfo().getModbusInfo().getModbusUnit() );
            modbusInfo.setMultipleFrames( project.getProtocolInfo().getModbusInfo().getMultipleFrames() );
            protocolInfo.setModbusInfo(modbusInfo);
        
            projectVersion1_0_0.setProtocolInfo(protocolInfo);

            return projectVersion1_0_0;
            
        }
        
        /**
         * Reads the file as a 1.0.0 project and builds a current-version project from it, which is
         * also set as the model's project before it is returned. Fields the old layout lacks get
         * fixed values: connection timeout 0, Modbus unit 0, no byte swapping and no keep-alive on
         * connections, keep-alive interval and time 0, empty EtherNet/IP originator blocks with
         * exclusive use off, and both target assembly objects off. If the file does not exist or
         * cannot be parsed, oldProject stays null and the first job lookup throws a
         * NullPointerException, which openProject's outer catch reports as an invalid project.
         */
        public Project convertProjectToCurrentVersion( File file )
        {
            
            Project project = new Project();        
        	ProjectInfo projectInfo = new ProjectInfo();
            project.setProjectInfo(projectInfo);

            com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project oldProject = null;
            
            project.getProjectInfo().setVersion(
                    PilzResourceManager.instance().getResourceString("PROJECT_PROPERTIES_VERSION_1_1_0") );
            
            try
            {        
                 // unmarshal the file as a version 1.0.0 project
                 if(file.exists())
                 {
                    FileReader reader = new FileReader(file);
                    // The 1.0.0 Project class is looked up by name once and cached in
                    // versionOneProjectClass; Castor's Unmarshaller maps the XML onto that class.
                    oldProject = (com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project)
                    Unmarshaller.unmarshal(versionOneProjectClass != null ? versionOneProjectClass : 
                    (versionOneProjectClass = classForName("com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project")), reader);
                 }
            }
            catch( FileNotFoundException e)
            {
                System.out.println("FileNotFoundException caught in reformat project" );
                e.printStackTrace();
            }
            catch (MarshalException e)
            {
                System.out.println("MarshalException caught in reformat project" );
                e.printStackTrace();

            }
            catch ( ValidationException e )
            {
                System.out.println("ValidationException caught in reformat project" );
                e.printStackTrace();
            }
            System.out.println( "<MainFrame.java> : oldProject is : " + oldProject);
            
            // create the jobs and connections

            com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job[] jobs = oldProject.getProjectInfo().getJob();
            int jobCount = oldProject.getProjectInfo().getJobCount();
            for( int i=0; i<jobCount; i++ )
            {
            	Job job = new Job();
            	com.dravera.ie.pssethernet.model.projectVersion1_0_0.Job oldJob = jobs[i];            
            	job.setActivateScan( oldJob.getActivateScan() );
            	job.setJobName( oldJob.getJobName() );
            	job.setJobNumber( oldJob.getJobNumber() );
            	job.setJobComment( oldJob.getJobComment() );
            	job.setFieldBusMaster( oldJob.getFieldBusMaster() );
            	job.setIntiationType( oldJob.getIntiationType() );
            	job.setParameterLinkage( oldJob.getParameterLinkage() );
            	job.setPriority( oldJob.getPriority() );
            	job.setUpdateTime( oldJob.getUpdateTime() );
            	                
            	// Do the connections of each job            
            	com.dravera.ie.pssethernet.model.projectVersion1_0_0.Connection[] connections = oldProject.getProjectInfo().getJob(i).getConnection();
            	int connCount = oldProject.getProjectInfo().getJob(i).getConnectionCount();
            
            	for( int j=0; j<connCount; j++ )
            	{
            		Connection connection = new Connection();
            		com.dravera.ie.pssethernet.model.projectVersion1_0_0.Connection oldConnection = connections[j];               
            		connection.setConnectionName( oldConnection.getConnectionName() );
            		connection.setConnectionNumber( oldConnection.getConnectionNumber() );
            		connection.setIPAddress( oldConnection.getIPAddress() );
            		connection.setJobNumber( oldConnection.getJobNumber() );
            		connection.setPort( oldConnection.getPort() );
            		connection.setProtocolSelected( oldConnection.getProtocolSelected() );
            		connection.setPSSReceiveDestination( oldConnection.getPSSReceiveDestination() );
            		connection.setPSSReceiveSource( oldConnection.getPSSReceiveSource() );
            		connection.setPSSSendDestination( oldConnection.getPSSSendDestination() );
            		connection.setPSSSendSource( oldConnection.getPSSSendSource() );
            		connection.setReceiveLength( oldConnection.getReceiveLength() );
            		connection.setRemoteAddressRange( oldConnection.getRemoteAddressRange() );
            		connection.setSendLength( oldConnection.getSendLength() );
            		connection.setTCPConnectionType( oldConnection.getTCPConnectionType() );
            		connection.setTransportMechanism( oldConnection.getTransportMechanism() );
            		
            		// The connection fields that the 1.0.0 file has no value for start from these
            		// fixed defaults.
            		connection.setTimeout( 0 );
                    
            		connection.setModbusUnit( 0 );
            		connection.setByteSwapping( false );
            		connection.setEnableTCPKeepAlive( false );
                                
            		job.addConnection( j, connection );
            
            	}
            	// Add the new job with its connections to my project
            	project.getProjectInfo().addJob( i, job );
            }
        
            
            // Now set up the rest        
        	project.getProjectInfo().setType( oldProject.getProjectInfo().getType() );
            project.getProjectInfo().setVersion( 
                    PilzResourceManager.instance().getResourceString("PROJECT_PROPERTIES_VERSION_1_1_0") );                 
        	project.getProjectInfo().setName( oldProject.getProjectInfo().getName() );
            project.getProjectInfo().setComment( oldProject.getProjectInfo().getComment() );
            project.getProjectInfo().setEnableDHCP( oldProject.getProjectInfo().getEnableDHCP() );
            project.getProjectInfo().setIPAddress( oldProject.getProjectInfo().getIPAddress() );
            project.getProjectInfo().setSubnetMask( oldProject.getProjectInfo().getSubnetMask() );
            project.getProjectInfo().setAcceptPSSIPAddress( oldProject.getProjectInfo().getAcceptPSSIPAddress() );
            project.getProjectInfo().setCycleTimeForCommunication( oldProject.getProjectInfo().getCycleTimeForCommunication() );
            project.getProjectInfo().setPortNumber( oldProject.getProjectInfo().getPortNumber() );
            project.getProjectInfo().setPSSEthernetPortNumber( oldProject.getProjectInfo().getPSSEthernetPortNumber() );
            project.getProjectInfo().setRouterIPAddress( oldProject.getProjectInfo().getRouterIPAddress() );
            project.getProjectInfo().setRouterSubnet( oldProject.getProjectInfo().getRouterSubnet() );
            project.getProjectInfo().setAcceptRouterAddress( oldProject.getProjectInfo().getAcceptRouterAddress() );
            project.getProjectInfo().setAcceptDNSServer( oldProject.getProjectInfo().getAcceptDNSServer() );
            project.getProjectInfo().setDNSServer( oldProject.getProjectInfo().getDNSServer() );
            project.getProjectInfo().setEnablePGFunctionality( oldProject.getProjectInfo().getEnablePGFunctionality() );
            
            MacInfo macInfo = new MacInfo();
            project.getProjectInfo().setMacInfo(macInfo);
            project.getProjectInfo().getMacInfo().setMACAddress( oldProject.getProjectInfo().getMacInfo().getMACAddress() );
            project.getProjectInfo().getMacInfo().setModifyMACAddress( oldProject.getProjectInfo().getMacInfo().getModifyMACAddress() );
        
            OptionsInfo optionsInfo = new OptionsInfo();
            // The options object is attached before it is filled; the same object is set again
            // below.
            projectInfo.setOptionsInfo(optionsInfo);
            if( oldProject.getProjectInfo().getOptionsInfo() != null )
            {
                optionsInfo.setLanguage( oldProject.getProjectInfo().getOptionsInfo().getLanguage());
                optionsInfo.setRebroadCast( oldProject.getProjectInfo().getOptionsInfo().getRebroadCast());
            }
            else
            {
                // When options are absent, the result gets the German language text and an empty
                // rebroadcast value, unlike the "10" used by the downward converter.
                optionsInfo.setLanguage( PilzResourceManager.instance().getResourceString("APP_OPTIONS_LANGUAGE_GERMAN"));
                optionsInfo.setRebroadCast("");
            }
            project.getProjectInfo().setOptionsInfo(optionsInfo);
        
            // get the protocol load and set it to the new one
            ProtocolInfo protocolInfo = new ProtocolInfo();
            project.setProtocolInfo(protocolInfo);
            
            TCPInfo tcpInfo = new TCPInfo();
            tcpInfo.setByteSwapping( oldProject.getProtocolInfo().getTCPInfo().getByteSwapping() );
            tcpInfo.setIgnoreAndCheck( oldProject.getProtocolInfo().getTCPInfo().getIgnoreAndCheck() );
            tcpInfo.setImmediateAck( oldProject.getProtocolInfo().getTCPInfo().getImmediateAck() );
            tcpInfo.setSendBeforeAck( oldProject.getProtocolInfo().getTCPInfo().getSendBeforeAck() );
            // The 1.0.0 layout has no keep-alive settings, so both start at 0.
            tcpInfo.setKeepAliveInterval(0);
            tcpInfo.setKeepAliveTime(0);
            protocolInfo.setTCPInfo(tcpInfo);
        
            UDPInfo udpInfo = new UDPInfo();
            udpInfo.setByteSwapping( oldProject.getProtocolInfo().getUDPInfo().getByteSwapping() );
            protocolInfo.setUDPInfo(udpInfo);
        
            ModbusInfo modbusInfo = new ModbusInfo();
            modbusInfo.setByteSwapping( oldProject.getProtocolInfo().getModbusInfo().getByteSwapping() );
        
            // Setup mapped addresses
            com.dravera.ie.pssethernet.model.project.MappedAddresses[] mappedAddresses =
                    new com.dravera.ie.pssethernet.model.project.MappedAddresses[oldProject.getProtocolInfo().getModbusInfo().getMappedAddressesCount()];
            for( int i=0; i<oldProject.getProtocolInfo().getModbusInfo().getMappedAddressesCount(); i++ )
            {
                mappedAddresses[i] = new com.dravera.ie.pssethernet.model.project.MappedAddresses();
                mappedAddresses[i].setLength( oldProject.getProtocolInfo().getModbusInfo().getMappedAddresses(i).getLength() );
                mappedAddresses[i].setModbusAddress( oldProject.getProtocolInfo().getModbusInfo().getMappedAddresses(i).getModbusAddress() );
                mappedAddresses[i].setPSSAddress( oldProject.getProtocolInfo().getModbusInfo().getMappedAddresses(i).getPSSAddress() );
            }
            modbusInfo.setMappedAddresses(mappedAddresses);
            modbusInfo.setModbusUnit( oldProject.getProtocolInfo().getModbusInfo().getModbusUnit() );
            modbusInfo.setMultipleFrames(oldProject.getProtocolInfo().getModbusInfo().getMultipleFrames());
            protocolInfo.setModbusInfo(modbusInfo);
            
            // The EtherNet/IP section starts empty: no data block names, the scanner not disabled,
            // exclusive use off and no target assembly objects.
            EthernetIPInfo ethernetIPInfo = new EthernetIPInfo();
            OriginatorDataBlocks originatorDataBlocks = new OriginatorDataBlocks();
            originatorDataBlocks.setDisableScannerFunctionality( false );
            originatorDataBlocks.setExclusiveUseOfDBs( false );
            originatorDataBlocks.setFirstDBDataIN("");
            originatorDataBlocks.setSecondDBDataIN("");
            originatorDataBlocks.setFirstDBDataOUT("");
            originatorDataBlocks.setSecondDBDataOUT("");
            ethernetIPInfo.setOriginatorDataBlocks( originatorDataBlocks );
            
            TargetDataBlocks targetDataBlocks = new TargetDataBlocks();
            targetDataBlocks.setAssemblyobject100( false );
            targetDataBlocks.setAssemblyobject101( false );
            ethernetIPInfo.setTargetDataBlocks( targetDataBlocks );
                        
            protocolInfo.setEthernetIPInfo(ethernetIPInfo);
            
            project.setProtocolInfo(protocolInfo);
        	// The converted project replaces the model's project here, so openProject's finally
        	// check sees that something new was loaded.
        	PSSEthernetModel.getSingleton().setProject( project );
            
            return project;
        }
        
        /**
         * Load the fileList from the preferences
         */
        private String[] loadFileList()
        {
            // Reads the four recent paths into _fullFilePath and returns the menu labels "&1 " to
            // "&4 " followed by each display name; the & makes the next digit the item's mnemonic.
            // Both arrays have five slots and index 4 stays null, so callers read only indexes 0
            // to 3.
            Preferences prefs =     PSSEthernetPreferences.getInstance().getPreferences();
            
            String[] fileHistory = new String[5];
            
            _fullFilePath = new String[5];
            
            _fullFilePath[0] = prefs.getFileList1();
            _fullFilePath[1] = prefs.getFileList2();
            _fullFilePath[2] = prefs.getFileList3();
            _fullFilePath[3] = prefs.getFileList4();                           
            
            
            fileHistory[0] = "&1 " + prefs.getFileDisplayName1();
            fileHistory[1] = "&2 " + prefs.getFileDisplayName2();
            fileHistory[2] = "&3 " + prefs.getFileDisplayName3();
            fileHistory[3] = "&4 " + prefs.getFileDisplayName4();            
                        
            return fileHistory;
            
        }
      
        /**
         * Updates project menu with names of the last 4 projects opened
         */
        private void updateProjectMenu()
        {
            // Appends or relabels the recent-file items at the end of menu item 0. A slot is shown
            // only when its label is longer than the 3-character "&n " prefix. Each slot's item is
            // created once and reused afterwards; when the preferences held no path for that slot
            // at startup, fixed items at indexes 11 to 14 are disposed first. Whenever a new item
            // is created in a call, a separator and a new Exit item are appended after it.
            _fileListListener= new FileListListener();
            String[] fileHistory = loadFileList();
            // Item 0 of the bar; its menu holds the file commands and receives the recent-file
            // items.
            MenuItem file = _menu.getItem ( 0 );
            Menu file1 = file.getMenu ();           
            
            
            // Truncate the file entries
            for( int i = 0; i <= fileHistory.length -2; i++ )
            {              
                // The loop bound length - 2 is 3, so only the four filled labels are shortened by
                // MainController.truncateFileEntry and the null fifth slot is never read.
                if( fileHistory[i].length() > 3 )
                {
                    fileHistory[i] = MainController.truncateFileEntry(fileHistory[i]);
                }
            }
            
                if( fileHistory[0].length() > 3 )
                {                
                    if (_file1 == null )
                    {   
                        _isFirstTime = false;                          
                        if (! _existsFile1Prefs)
                        {
                            System.out.println("<MainFrame> : file.getItemCount() is : " + file1.getItemCount());
                            // Disposes the item at index 11 of that menu before the first
                            // recent-file item is added; the index depends on the menu built in
                            // createMenuBars.
                            file1.getItem(11).dispose();
                        }                                                
                        _isFileHistory = true;
                     // Display the file histroy
                        _file1 = new MenuItem(file1,SWT.CASCADE);
                
                     _file1.addSelectionListener(_fileListListener);
                   }
                     _file1.setText(fileHistory[0]);
                }    
                
                if( fileHistory[1].length() > 3 )
                {                
                     if (_file2 == null )
                     {
                         _isFirstTime = false;
                         if (! _existsFile2Prefs)
                         {
                             // Two disposes at the same index remove two neighbouring items,
                             // because the later item moves down into the freed position.
                             file1.getItem(12).dispose();
                             file1.getItem(12).dispose();
                         }
                         _isFileHistory = true;
                     // Display the file histroy
                         _file2 = new MenuItem(file1,SWT.CASCADE);
                     _file2.addSelectionListener(_fileListListener);
                     }
                          _file2.setText(fileHistory[1]);
                }    
                 
                if( fileHistory[2].length() > 3 )
                {                                
                     if (_file3 == null )
                     {   
                         _isFirstTime = false;
                         if (! _existsFile3Prefs)
                         {
                             file1.getItem(13).dispose();
                             file1.getItem(13).dispose();
                         }
                         _isFileHistory = true;
                     // Display the file histroy
                         _file3 = new MenuItem(file1,SWT.CASCADE);
                     _file3.addSelectionListener(_fileListListener);
                     }
                          _file3.setText(fileHistory[2]);
                }    
                
                if( fileHistory[3].length() > 3 )
                {                                                
                     if (_file4 == null )
                     {   
                         _isFirstTime = false;
                         if (! _existsFile4Prefs)
                         {
                             file1.getItem(14).dispose();
                             file1.getItem(14).dispose();
                         }
                         _isFileHistory = true;
                     // Display the file histroy
                         _file4 = new MenuItem(file1,SWT.CASCADE);
                     _file4.addSelectionListener(_fileListListener);
                     }
                          _file4.setText(fileHistory[3]);
                }
                // True only when an item was created in this call, so the separator and Exit item
                // follow the newest entries.
                if( _isFileHistory )
                {
                    new MenuItem(file1,SWT.SEPARATOR);
                    _exit = new MenuItem(file1,SWT.CASCADE); 
                    _exit.setText("E&xit");                 
                    _exit.addSelectionListener(new ExitListener());
                    _isFileHistory = false;
                    _isFirstTime = false;                    
                }
                // A first call with no file history still gets an Exit item.
                if( _isFirstTime )
                {                    
                    _exit = new MenuItem(file1,SWT.CASCADE);
                    _exit.setText("E&xit");
                    _exit.addSelectionListener(new ExitListener());
                    _isFirstTime = false;                    
                }                                        
            
        }

        /**
         * Sends the menu's Exit item to handleExit, the same path that closing the shell takes.
         */
        class ExitListener implements SelectionListener
            {                        
                public void widgetSelected(SelectionEvent e)                    
            {
                    handleExit ();                
            }
                public void widgetDefaultSelected(SelectionEvent e)
            {}
            }
            
        /**
         * Maps a recent-file item to its path, _file1 to _fullFilePath[0] through _file4 to
         * _fullFilePath[3]; the flag tells openProject that the open came from the list.
         */
        class FileListListener implements SelectionListener
            {                        
                public void widgetSelected(SelectionEvent e)                    
            {
                    if ( e.getSource ().equals ( _file1 ) )
                    {                   
                        _isFileListEntrySelected = true;
                        String file1path = _fullFilePath[0];
                        handleOpenFromFileList( file1path );                       
                    }
                    else if( e.getSource ().equals ( _file2 ) )
                    {
                        _isFileListEntrySelected = true;
                        String file2path = _fullFilePath[1];
                        handleOpenFromFileList( file2path );
                    }
                    else if( e.getSource ().equals ( _file3 ) )
                    {
                        _isFileListEntrySelected = true;
                        String file3path = _fullFilePath[2];
                        handleOpenFromFileList( file3path );
                    }
                    else if( e.getSource ().equals ( _file4 ) )
                    {
                        _isFileListEntrySelected = true;
                        String file4path = _fullFilePath[3];
                        handleOpenFromFileList( file4path );
                    }                   
            }
                public void widgetDefaultSelected(SelectionEvent e)
            {}
            }
            
        /**
         * Adds the given project to the top of the recent file list
         */
        private void saveSettings(String filePath)
        {
            // Pushes filePath onto the recent list, but only when it is not null and is not
            // already one of the four entries. Each slot moves down one place and the fourth entry
            // is dropped; for example, with A, B, C, D stored, E gives E, A, B, C. A null slot
            // becomes an empty string when it is shifted, and the new display name is the
            // truncated path.
            Preferences prefs =     PSSEthernetPreferences.getInstance().getPreferences();                   
            
            System.out.println("saveSettings - filePath is : " + filePath );
            
            if ( (filePath != null) && (!filePath.equals(prefs.getFileList1())) && (!filePath.equals(prefs.getFileList2())) &&
                 (!filePath.equals(prefs.getFileList3())) && (!filePath.equals(prefs.getFileList4())))
            {                
                
                if(prefs.getFileList3() != null)
                {
                    prefs.setFileList4(prefs.getFileList3());
                    prefs.setFileDisplayName4(prefs.getFileDisplayName3());
                }
                else
                {
                    prefs.setFileList4("");
                    prefs.setFileDisplayName4("");
                }
                if(prefs.getFileList2() != null)
                {
                    prefs.setFileList3(prefs.getFileList2());
                    prefs.setFileDisplayName3(prefs.getFileDisplayName2());
                }
                else
                {
                    prefs.setFileList3("");
                    prefs.setFileDisplayName3("");
                    
                }
                if(prefs.getFileList1() != null)
                {                    
                    prefs.setFileList2(prefs.getFileList1());
                    prefs.setFileDisplayName2(prefs.getFileDisplayName1());                    
                }
                else
                {
                    prefs.setFileList2("");
                    prefs.setFileDisplayName2("");                    
                }
                if (filePath != null)
                {                    
                    prefs.setFileList1(filePath);
                    String fileDisplay = MainController.truncateFileEntry(filePath);                    
                    prefs.setFileDisplayName1(fileDisplay);                    
                }
                else
                {
                    prefs.setFileList1("");
                    prefs.setFileDisplayName1("");                        
                }
                
                // Rebuilds the menu labels from the updated preferences.
                updateProjectMenu(); 
            }                       
        }       
              
        /**
         * Moves _projectFile to the top of the recent list when it is in slot 2, 3 or 4, shifting
         * the entries above it down one place while the ones below stay. For example, A, B, C, D
         * with C open gives C, A, B, D. Nothing moves when the path is already first, not listed
         * or null, but the menu is rebuilt in every case.
         */
        private void sortFileList()       
        {
            Preferences prefs =     PSSEthernetPreferences.getInstance().getPreferences();
            
            if ((! (_projectFile == null)) && (! _projectFile.equals(prefs.getFileList1())))
            {        
                if ( _projectFile.equals(prefs.getFileList2()) )
                {
                    String temp = prefs.getFileList1();
                    prefs.setFileList1(prefs.getFileList2());
                    prefs.setFileList2(temp);
                    temp = prefs.getFileDisplayName1();
                    prefs.setFileDisplayName1(prefs.getFileDisplayName2());
                    prefs.setFileDisplayName2(temp);
                }
                else if ( _projectFile.equals(prefs.getFileList3()))
                {
                    String temp = prefs.getFileList3();
                    prefs.setFileList3(prefs.getFileList2());
                    prefs.setFileList2(prefs.getFileList1());
                    prefs.setFileList1(temp);
                    temp = prefs.getFileDisplayName3();
                    prefs.setFileDisplayName3(prefs.getFileDisplayName2());
                    prefs.setFileDisplayName2(prefs.getFileDisplayName1());
                    prefs.setFileDisplayName1(temp);
                }
                else if ( _projectFile.equals(prefs.getFileList4()))
                {
                    String temp = prefs.getFileList4();
                    prefs.setFileList4(prefs.getFileList3());
                    prefs.setFileList3(prefs.getFileList2());
                    prefs.setFileList2(prefs.getFileList1());
                    prefs.setFileList1(temp);
                    temp = prefs.getFileDisplayName4();
                    prefs.setFileDisplayName4(prefs.getFileDisplayName3());
                    prefs.setFileDisplayName3(prefs.getFileDisplayName2());
                    prefs.setFileDisplayName2(prefs.getFileDisplayName1());
                    prefs.setFileDisplayName1(temp);
                }
            }
            updateProjectMenu();
        }

        /**
         * Static, so other classes can read the path of the shown project without a frame
         * reference.
         */
        public static String getCurrentProject()
        {
            return _currentProject;
        }
        
        /**
         * Both composites must exist, so createComposites has to have run.
         */
        public void redrawTableTree()
        {       
            _tableComposite.layout(true);
            _treeComposite.layout(true);    
        }
        
        public boolean isViewersCreated()
        {
            return _isViewersCreated;
        }
        
        public void setViewersCreated(boolean isCreated)
        {
            _isViewersCreated = isCreated;
        }
        
        public Locale getCurrentLocale()
        {
            return _currentLocale;
        }
        
        public void handleOther ()
        {
            
        }
        
        public void setOnLine()
        {
            _onLine = true;
        }

        /**
            * Saves the project as a version 1.1.0 project under a new name.
            */           
            public void handleSaveAsVersion1_1_0()
            {                
                // Asks for a file name and writes the table tree's local project in the current
                // layout, as type 0 with the 1.1.0 version text. A cancelled dialog restores the
                // kept file state and sets _isSaveDialogCancel. An existing writable file is
                // overwritten only after Yes; No, Cancel or a read-only file leave the changes
                // unsaved with _isUnsavedDuplicate set, so the next handleSave asks for a name
                // again. Write errors set _saveErrorOccurred, with the same effect.
                String[] kept = projectFileState();
                _file = null;
                _path = null;
                FileDialog dialog = new FileDialog( _shell, SWT.SAVE );
                // The project's name is offered as the default file name.
                _projectName = TableTreeController.getLocalProject().getProjectInfo().getName();
                String[] filterNames = new String[] { PilzResourceManager.instance().getResourceString("PSS_ETHERNET_PROJECT_TYPE") + "(*.eth)" };
                String[] filterExtensions = new String[] { "*.eth" };
                dialog.setFileName ( _projectName );                                
                dialog.setFilterNames( filterNames );
                dialog.setFilterExtensions( filterExtensions );
                dialog.setText( PilzResourceManager.instance().getResourceString("SAVE_AS") );                               
                
                _projectFile = dialog.open ();                                  
                _path = _projectFile;
                _fileName = dialog.getFileName ();                 
                _file = _fileName;                                
                _saveErrorOccurred = false;                
                // A name without the ".eth" ending sets _isSaveDialogCancel, which the close, new,
                // open and exit paths read after handleSave returns.
                if (! _fileName.endsWith(".eth"))
                {
                	System.out.println( "AKeller - MainFrame.java - handleSaveAs: setting is _isSaveDialogCancel to true" );
                	_isSaveDialogCancel = true;
                }

                // open returns null when the dialog is cancelled.
                if (_projectFile == null)
                {
                    putBackProjectFile(kept);
                    _isSaveDialogCancel = true;
                    return;
                }
                System.out.println( "AKeller - MainFrame.java - handleSaveAs: _isSaveDialogCancel " + _isSaveDialogCancel );
                                                
                Project project = TableTreeController.getLocalProject();
                    
                // FULL mode stores a type-1 project as type 0.
                if(( PilzStateManager.getSoleInstance().getState("FULL").getState() ) && 
                    ( project.getProjectInfo().getType() == 1 ))
                {                        
                    project.getProjectInfo().setType( 0 );                                                                 
                }                                                
                                              
                try
                {
                    if (_projectFile != null)
                    {
                     _saveErrorOccurred = false;
                    _shell.setCursor(_wait);
                     PrintManager.setProjectPath(_projectFile);
                     File file = new File(_projectFile);
                     // An existing file triggers an overwrite question only when it is writable; a
                     // read-only one gets the read-only warning instead.
                     if(file.exists())
                     {
                        if (file.canWrite ())
                        {                            
                                _shell.setCursor(null);                                                             
                            
                                MessageBox msgDialog = new MessageBox( // parent
                                _shell,
                                // configuring the dialog
                                SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL );
                                msgDialog.setMessage(
                                PilzResourceManager.instance().getResourceString(
                                        "MESSAGE_FILE_EXISTS" ) );
                                msgDialog.setText(
                                PilzResourceManager.instance().getResourceString(
                                        "MESSAGE_TITLE" ) );

                                int result = msgDialog.open ();

                                switch ( result )
                                {
                                    case (SWT.YES) :                                        
                                        _shell.setCursor(_wait);                                                                                
                                        // The lock held so far is released before writing, and the
                                        // saved path is locked after marshalling, so the lock
                                        // follows the file just written.
                                        ProjectLock.getInstance().unlockFile();
                                        System.out.println("<MainFrame> handleSave() : Invoking new FileWriter");                                        
                                        FileWriter fileWriter = new FileWriter ( file );                                       
                                        String versionSelected = dialog.getFilterNames()[0];
                                        System.out.println("<MainFrame.java> : versionSelected is : " + versionSelected);
                                        
                                        // Type 0 and the 1.1.0 version text are written into the
                                        // local project object itself, not into a copy.
                                        project.getProjectInfo().setType( 0 );
                                        project.getProjectInfo().setVersion(
                                                PilzResourceManager.instance().getResourceString("PROJECT_PROPERTIES_VERSION_1_1_0") );
                                        
                                        project.marshal( fileWriter );
                                        ProjectLock.getInstance().lockFile(_projectFile);                                       
                                        fileWriter.flush ();
                                        fileWriter.close ();
                                        setSaved (true);
                                        _isUnsavedDuplicate = false;
                                        // A saved file goes to the top of the recent list and
                                        // names the window.
                                        saveSettings(_projectFile);
                                        _shell.setCursor(null);
                                        
                                        _shell.setText (_fileName + PilzResourceManager.instance().getResourceString(
                                                        "APP_NAME2" ));                                                                           
                                        break;
                                    // Declining the overwrite keeps the project unsaved and marks
                                    // it as needing a new name.
                                    case (SWT.NO) :
                                        setSaved (false);
                                        _isUnsavedDuplicate = true;
                                        break;
                                    case (SWT.CANCEL) :
                                        System.out.println( "AKeller - MainFrame.java - handleSaveAs: cancelling..." );   
                                        setSaved (false);
                                        _isUnsavedDuplicate = true;                                        
                                        break;
                                }
                                }
                                else
                                {
                                    _shell.setCursor(null);
                                    MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_WARNING | SWT.OK );
                                    msgDialog.setMessage(
                                            PilzResourceManager.instance().getResourceString(
                                                                        "MESSAGE_READ_ONLY" ));
                                    msgDialog.setText(
                                            PilzResourceManager.instance().getResourceString(
                                                          "MESSAGE_TITLE" ));
                                    msgDialog.open();
                                            _isUnsavedDuplicate = true;
                                            setSaved (false);
                                }
                            }
                            else
                            {
                                // The file does not exist yet, so FileWriter creates it.
                                FileWriter fileWriter = null;

                            try
                            {                                  
                              ProjectLock.getInstance().unlockFile();                              
                              fileWriter = new FileWriter ( file );
                              
                              project.getProjectInfo().setType( 0 );
                              project.marshal( fileWriter );
                              
                              ProjectLock.getInstance().lockFile(_projectFile);                                     
                              fileWriter.flush ();
                              fileWriter.close ();
                              setSaved (true);  
                              _isUnsavedDuplicate = false;
                              saveSettings(_projectFile);
                              _shell.setCursor(null); 
                              
                              _shell.setText (_fileName + PilzResourceManager.instance().getResourceString(
                                      "APP_NAME2" )); 
                              
                            }
                          catch ( FileNotFoundException fnfe)
                          {
                                 // FileWriter throws FileNotFoundException when the folder does
                                 // not exist; the message is shown only when the target is not
                                 // writable.
                                 if (! file.canWrite())
                                 {
                                     _shell.setCursor(null);
                                     MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );
                                     msgDialog.setMessage(
                                         "The path to the project you wish to save dosen't exist.");
                                  
                                     msgDialog.setText(
                                         PilzResourceManager.instance().getResourceString(
                                         "MESSAGE_TITLE" ));
                                     msgDialog.open();
                                     
                                     if(fileWriter != null)
                                     {
                                         fileWriter.flush();
                                         fileWriter.close();                                                                          
                                     }
                                
                                 // Stays true until the next Save As clears it, so handleSave
                                 // keeps asking for a name.
                                 _saveErrorOccurred = true;
                                 }
                          }
                          catch(IOException e)
                          {                              
                              //Test for if the file system is full
                                  _shell.setCursor(null);
                                  // Other IO errors on a writable target are reported as a full
                                  // drive, and the partly written file is closed and deleted.
                                  if ( file.canWrite() == true )
                                  {
                                  MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );    
                                   msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_DRIVE_FULL"));
                                   msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                                   msgDialog.open ();
                                   }
                                   if (fileWriter != null)
                                   {                    
                                     fileWriter.flush();
                                     fileWriter.close();
                                     file.delete();
                                   }
                                  
                                  _saveErrorOccurred = true;
                          }
                        }
                    }               
                 }
                catch ( Exception e )
                {
                    // Castor marshalling errors and anything else are printed, and the cursor is
                    // reset.
                    _shell.setCursor(null);
                    e.printStackTrace();
                }
            }
        
            /**
             * Asks for confirmation, then saves the table tree's project after converting it with
             * convertToVersion1_0_0Project, going through the same dialog, overwrite and error
             * steps as handleSaveAsVersion1_1_0. The project in memory keeps the current layout;
             * only the written file uses the 1.0.0 layout. Answering No returns with _file and
             * _path left null, as they were cleared at the start.
             */
            public void handleSaveAsVersion1_0_0()
            {                
                String[] kept = projectFileState();
                _file = null;
                _path = null;
                
                MessageBox msgDialog = new MessageBox( getInstance().getShell (), SWT.ICON_WARNING | SWT.YES | SWT.NO );

                msgDialog.setMessage(
                  PilzResourceManager.instance().getResourceString(
                    "MESSAGE_CONFIRM_SAVE_AS_1_0_0" ) );

                msgDialog.setText(
                  PilzResourceManager.instance().getResourceString(
                    "MESSAGE_TITLE" ) );
                
                int result = msgDialog.open();
            
                switch ( result )
                {                    
                    case SWT.YES:
                        FileDialog dialog = new FileDialog( _shell, SWT.SAVE );
                        _projectName = TableTreeController.getLocalProject().getProjectInfo().getName();
                        String[] filterNames = new String[] { PilzResourceManager.instance().getResourceString("PSS_ETHERNET_PROJECT_TYPE") + "(*.eth)" };
                        String[] filterExtensions = new String[] { "*.eth" };
                        dialog.setFileName ( _projectName );                                
                        dialog.setFilterNames( filterNames );
                        dialog.setFilterExtensions( filterExtensions );
                        dialog.setText( PilzResourceManager.instance().getResourceString("SAVE_AS") );                               
                        
                        _projectFile = dialog.open ();                                  
                        _path = _projectFile;
                        _fileName = dialog.getFileName ();                 
                        _file = _fileName;                                
                        _saveErrorOccurred = false;
                        if (! _fileName.endsWith(".eth"))
                        {
                            _isSaveDialogCancel = true;
                        }
                        if (_projectFile == null)
                        {
                            putBackProjectFile(kept);
                            _isSaveDialogCancel = true;
                            return;
                        }
                        
                        Project project = TableTreeController.getLocalProject();
                        com.dravera.ie.pssethernet.model.projectVersion1_0_0.Project projectVersion1_0_0 =
                                convertToVersion1_0_0Project(project);
                            
                        // FULL mode stores a type-1 project as type 0.
                        if(( PilzStateManager.getSoleInstance().getState("FULL").getState() ) && 
                            ( projectVersion1_0_0.getProjectInfo().getType() == 1 ))
                        {                        
                            projectVersion1_0_0.getProjectInfo().setType( 0 );                                                                 
                        }                                                
                                                      
                        try
                        {
                            if (_projectFile != null)
                            {
                             _saveErrorOccurred = false;
                            _shell.setCursor(_wait);
                             PrintManager.setProjectPath(_projectFile);
                             File file = new File(_projectFile);
                             if(file.exists())
                             {
                                if (file.canWrite ())
                                {                            
                                        _shell.setCursor(null);                                                             
                                    
                                        msgDialog = new MessageBox( // parent
                                        _shell,
                                        // configuring the dialog
                                        SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL );
                                        msgDialog.setMessage(
                                        PilzResourceManager.instance().getResourceString(
                                                "MESSAGE_FILE_EXISTS" ) );
                                        msgDialog.setText(
                                        PilzResourceManager.instance().getResourceString(
                                                "MESSAGE_TITLE" ) );
        
                                        result = msgDialog.open ();
        
                                        switch ( result )
                                        {
                                            case (SWT.YES) :                                        
                                                _shell.setCursor(_wait);                                                                                
                                                ProjectLock.getInstance().unlockFile();
                                                System.out.println("<MainFrame> handleSave() : Invoking new FileWriter");                                        
                                                FileWriter fileWriter = new FileWriter ( file );                                       
                                                String versionSelected = dialog.getFilterNames()[0];
                                                System.out.println("<MainFrame.java> : versionSelected is : " + versionSelected);
                                                projectVersion1_0_0.getProjectInfo().setType( 0 );
                                                projectVersion1_0_0.marshal( fileWriter );
                                                ProjectLock.getInstance().lockFile(_projectFile);                                       
                                                fileWriter.flush ();
                                                fileWriter.close ();
                                                setSaved (true);
                                                _isUnsavedDuplicate = false;
                                                saveSettings(_projectFile);
                                                _shell.setCursor(null);
                                                
                                                _shell.setText (_fileName + PilzResourceManager.instance().getResourceString(
                                                                "APP_NAME2" ));                                                                           
                                                break;
                                            case (SWT.NO) :
                                                setSaved (false);
                                                _isUnsavedDuplicate = true;
                                                break;
                                            case (SWT.CANCEL) :
                                                System.out.println( "AKeller - MainFrame.java - handleSaveAs: cancelling..." );   
                                                setSaved (false);
                                                _isUnsavedDuplicate = true;                                        
                                                break;
                                        }
                                        }
                                        else
                                        {
                                            _shell.setCursor(null);
                                            MessageBox msgDialog2 = new MessageBox( _shell, SWT.ICON_WARNING | SWT.OK );
                                            msgDialog2.setMessage(
                                                    PilzResourceManager.instance().getResourceString(
                                                                                "MESSAGE_READ_ONLY" ));
                                            msgDialog2.setText(
                                                    PilzResourceManager.instance().getResourceString(
                                                                  "MESSAGE_TITLE" ));
                                            msgDialog2.open();
                                                    _isUnsavedDuplicate = true;
                                                    setSaved (false);
                                        }
                                    }
                                    else
                                    {
                                        System.out.println("<MainFrame> : file is : " + file);
                                        
                                        System.out.println("<MainFrame : handleSaveAs> : File dosen't exist");
                                        FileWriter fileWriter = null;

                                        try
                                        {                                  
                                            ProjectLock.getInstance().unlockFile();
                                            System.out.println("<MainFrame : handleSaveAs> : About to create a File Writer with : " + file);
                                            fileWriter = new FileWriter ( file );
                                            System.out.println("<MainFrame : handleSaveAs> : Just after creating the File Writer with : " + file);
                                            
                                            // The converted copy is written as type 0.
                                            projectVersion1_0_0.getProjectInfo().setType( 0 );
                                            projectVersion1_0_0.marshal( fileWriter );
                                            
                                            ProjectLock.getInstance().lockFile(_projectFile);                                     
                                            fileWriter.flush ();
                                            fileWriter.close ();
                                            setSaved (true);  
                                            _isUnsavedDuplicate = false;
                                            saveSettings(_projectFile);
                                            _shell.setCursor(null); 
                                            
                                            _shell.setText (_fileName + PilzResourceManager.instance().getResourceString(
                                                    "APP_NAME2" )); 
                                            
                                        }
                                      catch ( FileNotFoundException fnfe)
                                      {
                                             if (! file.canWrite())
                                             {
                                                 _shell.setCursor(null);
                                                 MessageBox msgDialog3 = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );
                                                 msgDialog3.setMessage(
                                                     "The path to the project you wish to save dosen't exist.");
                                              
                                                 msgDialog3.setText(
                                                     PilzResourceManager.instance().getResourceString(
                                                     "MESSAGE_TITLE" ));
                                                 msgDialog3.open();
                                                 
                                                 if(fileWriter != null)
                                                 {
                                                     fileWriter.flush();
                                                     fileWriter.close();                                                                          
                                                 }
                                            
                                             _saveErrorOccurred = true;
                                             }
                                      }
                                      catch(IOException e)
                                      {                              
                                          //Test for if the file system is full
                                              _shell.setCursor(null);
                                              if ( file.canWrite() == true )
                                              {
                                              MessageBox msgDialog4 = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );    
                                               msgDialog4.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_DRIVE_FULL"));
                                               msgDialog4.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                                               msgDialog4.open ();
                                               }
                                               if (fileWriter != null)
                                               {                    
                                                 fileWriter.flush();
                                                 fileWriter.close();
                                                 file.delete();
                                               }
                                              
                                              _saveErrorOccurred = true;
                                      }
                                    }
                                }                             
                               }
                            catch ( Exception e )
                            {
                                System.out.println( "<handleSaveAs> : Exception caught" );
                                _shell.setCursor(null);
                                e.printStackTrace();
                            }
                            break;
        
                        case SWT.NO:
                            break;
                }                                                                                                                               
            
            }                
            public void handleSaveAs()
            {
                // Save As always writes the current layout.
                handleSaveAsVersion1_1_0();
            }

        /**
         * Saves the current project to its file
         *  
         */
        public void handleSave ()
        {
        	// Cleared first, so callers see only what this save sets; Save As may set it again.
        	_isSaveDialogCancel = false;
            // Nothing is written while there are no unsaved changes.
            if ( _isSaved  )
            {
                return ;
            }
            
            // Writes in place only to a known file that did not need a new name and had no earlier
            // write error; every other case goes to Save As.
            if ( ( _projectFile != null ) && ( ! _isUnsavedDuplicate ) && ( ! _saveErrorOccurred))
            {
            	_shell.setCursor(_wait);
            	Project project = TableTreeController.getLocalProject();
                if(( PilzStateManager.getSoleInstance().getState("FULL").getState() ) && 
                    ( project.getProjectInfo().getType() == 1 ))
                {                        
                    project.getProjectInfo().setType( 0 );                                                                 
                }               
                try
                {
                    System.out.println ( "_projectFile is : " + _projectFile);
                    File file = new File(_projectFile);
                
                    // A file that has become read-only gets a warning and forces the next save
                    // through Save As.
                    if (file.canWrite ())
                    {       
                            // The lock is released before rewriting and taken again after
                            // marshalling.
                            ProjectLock.getInstance().unlockFile();                          
                            FileWriter fileWriter = new FileWriter(_projectFile);
                            project.marshal( fileWriter );                                                        
                            ProjectLock.getInstance().lockFile(_projectFile);                        
                            fileWriter.flush ();
                            fileWriter.close ();
                            setSaved (true);                    
                            // Refreshes the name from the model after the write.
                            _projectName = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getName();
                            _shell.setText (_fileName + PilzResourceManager.instance().getResourceString(
                                    "APP_NAME2" ));                                        
                            _shell.setCursor(null);                                                     
                    }
                    else
                    {
                        _shell.setCursor(null);
                        MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_WARNING | SWT.OK );
                        msgDialog.setMessage(
                                PilzResourceManager.instance().getResourceString(
                                                            "MESSAGE_READ_ONLY" ));
                        msgDialog.setText(
                                PilzResourceManager.instance().getResourceString(
                                              "MESSAGE_TITLE" ));
                        msgDialog.open();
                        _isUnsavedDuplicate = true;
                        setSaved (false);
                    }
                }
                catch ( IOException e )
                {
                	// IO and Castor errors are printed and _isSaved stays false, so a caller that
                	// checks it does not go on.
                	_shell.setCursor(null);
                    e.printStackTrace();
                }
                catch ( MarshalException me )
                {
                	_shell.setCursor(null);
                	me.printStackTrace();
                }
                catch ( ValidationException ve )
                {
                	_shell.setCursor(null);
                    ve.printStackTrace();
                }        
            }
            else
            {
                 handleSaveAs();
            }                                    
    }

        
        /**
         * Shows the project properties dialog.
         *  
         */
        public void handleProperties ()
        {
                new ProjectProperties(_shell);
        }

    /**
     * Shows the modbus settings dialog.
     * 
     */
    public void handleModbusSettings()
    {    	    	
    	 new ModbusSettings(_shell);
    }
    
    /**
     * Shows the raw settings dialog.
     * 
     */
    public void handleRawSettings()
    {
    	new RawSettings(_shell);        
    }
    
    /**
     * Shows the UDP settings dialog.
     * 
     */
    public void handleUDPSettings()
    {
        new UDPSettings(_shell);    
    }

    public void handleEthernetIPSettings()
    {
        new EthernetIPSettings(_shell);    
    }
    
    /**
     * Shows the options dialog.
     * 
     */
    public void handleOptions()
    {
        new ApplicationOptions(_shell);
    }

    public void handleProjectOptions()
    {
        
        new ProjectOptions(_shell);
    }
    
    public void handlePrint()
    {
        // Prepares the print book through the adapter without showing a preview.
        EthernetAdapter adapter = new EthernetAdapter();        
        if ( !PrintManager.getInstance().preview ( adapter,false ) ) return; // no printer: warned
        
        // The printer dialog returns null when it is cancelled, and the prepared print book is
        // then emptied.
        PilzPrintDialog dialog = new PilzPrintDialog( _shell, SWT.NULL );                            
        
        try
        {
            PrinterData data = dialog.open();
        if ( data != null )
        {
            // The chosen printer is passed together with the adapter to a PrintingThread.
            Printer printer = new Printer ( data );                
            new PrintingThread(adapter,printer);
        }
            else
            {
            PrintManager.getInstance().getPrintBook().removeAll ();                
            }
        }
        catch ( Exception e )
        {
            
            // Any failure while choosing or creating the printer shows the no-printer message.
            MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_ERROR | SWT.OK );                

            msgDialog.setMessage(
              PilzResourceManager.instance().getResourceString(
                "MESSAGE_NO_PRINTER" ));
            msgDialog.setText(
                PilzResourceManager.instance().getResourceString(
                "MESSAGE_TITLE" ));
            msgDialog.open();
        }        
    }

    /**
     * Closes the application, asking to save unsaved changes
     *  
     */
    public void handleExit ()
    {
        System.out.println("<Mainframe> : handleExit : " + PilzStateManager.getSoleInstance().getState("SERVICE").getState());
        // Only a loaded project outside SERVICE mode can hold up the exit. Otherwise the active
        // connection index is reset to 0, the window settings are saved and the process ends.
        if ( ( _project != null ) && (! PilzStateManager.getSoleInstance().getState("SERVICE").getState()) )
        {
        	// Polling threads are stopped before the prompt, even if the exit is then cancelled.
        	if(( TableTreeController.isViewingDynamicDataDisplay() ) || ( TableTreeController.isViewingErrorStack() ))
            {                
                 if ( TableTreeController.isViewingDynamicDataDisplay())
                 {
                     TableTreeController.setViewingDynamicDataDisplay(false);
                     PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
                     System.out.println("About to stop the polling thread");
                     NetworkController.getSingletonInstance().stopPollingRunnable();
                 }
                 if( TableTreeController.isViewingErrorStack())
                 {
                     TableTreeController.setViewingErrorStack(false);
                     PilzStateManager.getSoleInstance().getState("VIEWING_ERROR_STACK").setState(false);
                     System.out.println("About to stop the error stack thread");
                     NetworkController.getSingletonInstance().stopErrorStackRunnable();
                 }
                                                       
                 System.out.println("About to stop the thread manager");
                 
            }    
            if (! _isSaved)
            {
              MessageBox msgDialog = new MessageBox( _shell, SWT.ICON_WARNING | SWT.YES | SWT.NO | SWT.CANCEL );
              msgDialog.setMessage(
                PilzResourceManager.instance().getResourceString(
                "MESSAGE_EXIT" ));
              msgDialog.setText(
              PilzResourceManager.instance().getResourceString(
              "MESSAGE_TITLE" ));
          
              int result = msgDialog.open();
              // Cleared before each prompt; only the No branch sets it.
              this._isNoPressed = false;
              
              switch ( result )
              {
                // No: the recent list and window preferences are saved and the process exits
                // without writing the project.
                case (SWT.NO) :
                  this._isNoPressed = true;
                  // The current file is added to the recent list even when the user leaves without
                  // saving.
                  saveSettings(_projectFile);
                  savePreferences ();
                  _shell.dispose ();
                  ProjectLock.getInstance().unlockFile();
                  _wait.dispose();
                  shutdown ();
                  break;
          
                case (SWT.YES) :
                    // Yes: the process exits only when the save wrote the file; a cancelled or
                    // failed Save As keeps the window open.
                    handleSave();
                    if( _isSaved )
                    {
                        saveSettings(_projectFile);
                        savePreferences ();
                        _shell.dispose ();
                        _wait.dispose();
                        ProjectLock.getInstance().unlockFile();
                        shutdown ();    
                    }                    
                    break;
           
                case (SWT.CANCEL) :
                    //do nothing will stop the action
                                
                break;
              }
            }
            else
            {
                // A saved project exits without a prompt.
                saveSettings(_projectFile);
                savePreferences ();
                ProjectLock.getInstance().unlockFile();                
                _shell.dispose ();
                _wait.dispose();
                shutdown ();
            }            
        }
        else
        {
            // With no project, or in SERVICE mode, the first stored connection becomes the active
            // one for the next start.
            PSSEthernetPreferences.getInstance().getPreferences().setActiveIndex(0);
            savePreferences ();
            _shell.dispose ();
            _wait.dispose();
            shutdown ();
        }            
    }
    
    /**
     * Releases the application lock and exits.
     */
    public void shutdown()
    {
        // Releases the application lock, then ends the JVM with status 0; nothing after this call
        // runs.
        PilzAppLock.unlockApp ();
        System.exit ( 0 );
    }

    /**
     * Create a new job
     *  
     *  
     */
    public void handleConfigureJob ()
    {    	
        // Refuses a new job when the count already equals MainController's maximum; otherwise it
        // runs the job wizard and then, if the job page reports SWT.YES, a connection wizard.
        int jobCount = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJobCount();        
        System.out.println("<MainFrame> : handleConfigureJob : jobCount is : " + jobCount);
        System.out.println("<MainFrame> : handleConfigureJob : MainController.getSingletonInstance().getMaxJobs() is : " + MainController.getSingletonInstance().getMaxJobs());
        // For example, with a maximum of 32, a project holding 32 jobs gets the max-job error and
        // 31 jobs opens the wizard.
        if ( (jobCount) == MainController.getSingletonInstance().getMaxJobs())
        {
            MessageBox msgDialog = new MessageBox( getInstance().getShell (), SWT.ICON_ERROR | SWT.OK );
            msgDialog.setMessage(
              PilzResourceManager.instance().getResourceString(
                "MESSAGE_MAX_JOB" ));
            msgDialog.setText(
              PilzResourceManager.instance().getResourceString(
                "MESSAGE_TITLE" ));
            
            msgDialog.open();
        }
        else
        {
            // Create a new job and a new connection
            JobWizardImp imp = new JobWizardImp();
            JobWizard jobWizard = new JobWizard(_shell,imp);
                    
            // JobSettingsPage keeps the result of the page just shown in static state, which is
            // read here after the wizard returns.
            if (JobSettingsPage.getJobResult() == SWT.YES)
            {
                 // If pressed create a new connection
                 ConnectionWizardImp imp2 = new ConnectionWizardImp();
                 ConnectionWizard wizard = new ConnectionWizard(_shell,imp2);
            }
        }
    }
    
    public void loadProject ()
    {       
    }
    
    public void handleOpenConnection ()
    {
        // Flips the CONNECTIONSELECTED state, whatever its current value, before opening the
        // selected connection.
        IBooleanSubject subj =
                PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED");
            boolean flag = subj.getState();
            if ( flag )
                {
                    subj.setState(false);
                }
            else
                {
                    subj.setState(true);
                }       
        // A connection must be selected, because getConnection is called directly on the
        // selection.
        Connection connection =
                TableTreeController.getSelectedConnection().getConnection();
        if ( connection != null )
        {                
           ConnectionController.openConnection( connection );
        }                      
    }
    
    public void handleViewOnlineConnectionData ()
    {
        if (TableTreeController.getSelectedConnection() != null)
        {
            ConnectionController.openOnlineConnectionData(TableTreeController.getSelectedConnection());
        }        
    }
    
    public void handleApplyConnDataAsFilter()
    {
    	// A selected connection is checked first; the EtherNet/IP route runs only when that state
    	// is off and a scanner or adapter connection is selected.
    	if( PilzStateManager.getSoleInstance().getState("CONNECTIONSELECTED").getState())
        {
    		if ( TableTreeController.getSelectedConnection() != null )
        		{
    		    System.out.println("<handleApplyConnDataAsFilter> : TableTreeController.getSelectedConnection().getName() : " + TableTreeController.getSelectedConnection().getName());
    			ConnectionController.applyConnDataAsFilter(TableTreeController.getSelectedConnection());
        		}
        }
    	
    	else if(( PilzStateManager.getSoleInstance().getState("ETHERNETIP_SCANNER_CONNECTION_SELECTED").getState()) || (
    			PilzStateManager.getSoleInstance().getState("ETHERNETIP_ADAPTER_CONNECTION_SELECTED").getState() ))
    	{
    		if ( TableTreeController.getSelectedEthIPConnection() != null )
			{
    			System.out.println("<handleApplyConnDataAsFilter> : TableTreeController.getSelectedEthIPConnection().getName() : " + TableTreeController.getSelectedEthIPConnection().getName());
    		 	EthIPConnectionController.applyConnDataAsFilter(TableTreeController.getSelectedEthIPConnection());
			}    		
    	}
    }
    
         
    /**
     * After someone selects to open job go with the selected job
     *
     */
    public void handleOpenJob ()
    {
    	// Flips the JOBSELECTED state before opening the selected job, as handleOpenConnection
    	// does for connections.
    	IBooleanSubject subj =
            PilzStateManager.getSoleInstance().getState("JOBSELECTED");
        boolean flag = subj.getState();
        if ( flag )
            {
                subj.setState(false);
            }
        else
            {
                subj.setState(true);
            } 
        Job job = TableTreeController.getSelectedJob().getJob();
        if(job != null)
        {            
            JobController.openJob(job);
        }           
    }   
    
    public void handleViewOnlineJobData ()
    {
        if (TableTreeController.getSelectedJob() != null)
        {
            JobController.openOnlineJobData(TableTreeController.getSelectedJob());
        }        
    }
     
      
    /**
     * Calls the connection controller to create a new connection
     *  
     *  
     */
    public void handleNewConnection ()
    {    	
    	// The new connection is created under the number of the job selected in the table tree, so
    	// a job must be selected.
    	int jobNumber = TableTreeController.getSelectedJob().getJob().getJobNumber();
    	ConnectionController.newConnection(jobNumber);       
    }     

    /**
     * Delete a connection
     */
    public void handleDeleteConnection()
    {
    	TableTreeController.getSelectedConnection().getConnection().getJobNumber();
    	Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
        
    	// With confirmation on, the dialog decides, and only a result of 4 deletes. The don't-show
    	// answer is stored either way, so ticking it turns off the question for later deletes even
    	// when this one was declined.
    	if( prefs.getConfirmConnDeletion() )
    	{
    		 new DontShowMessageBox(_shell,34912,(short) 1,PilzResourceManager.instance().getResourceString(
             "MESSAGE_CONFIRM_CONNECTION_DELETE_MESSAGE"),8);
    		 if ( DontShowMessageBox.getMessageResult() == 4)
             {
                 // The delete is wrapped in an undoable action that goes onto the undo stack and
                 // is then executed.
                 UndoRedoDeleteConnectionAction urDeleteConnectionAction = new UndoRedoDeleteConnectionAction(TableTreeController.getSelectedConnection());
                 UndoRedoController.getInstance().addAction(urDeleteConnectionAction);
                 urDeleteConnectionAction.execute();
                 setSaved(false);
             }
    		System.out.println( "AKeller - MainFrame.java - handleDeleteConnection: prefs.setConfirmConnDeletion " + (! DontShowMessageBox.isDontShow ()));
    		// The preference is stored as the inverse of the don't-show box.
    		prefs.setConfirmConnDeletion( ! DontShowMessageBox.isDontShow ());
    	}
    	else
    	{
    		UndoRedoDeleteConnectionAction urDeleteConnectionAction = new UndoRedoDeleteConnectionAction(TableTreeController.getSelectedConnection());
            UndoRedoController.getInstance().addAction(urDeleteConnectionAction);
            urDeleteConnectionAction.execute();
            setSaved(false);
    	}           
    }
    
    /**
     * Delete the selected job
     * 
     *
     */
    public void handleDeleteJob()
    {
    	// Same confirm-and-undo flow as handleDeleteConnection, for the selected job, with the
    	// action manager's "DELETE" action passed into the undo action.
    	Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
                
        if( prefs.getConfirmJobDeletion() )
        {
        	new DontShowMessageBox(_shell,34912,(short) 1,PilzResourceManager.instance().getResourceString(
                "MESSAGE_CONFIRM_JOB_DELETE_MESSAGE"),8);
        	if(DontShowMessageBox.getMessageResult() == 4)
    		{
        		UndoRedoDeleteJobAction deleteJobAction =
                new UndoRedoDeleteJobAction(_actionManager.getAction("DELETE"),
                        TableTreeController.getSelectedJob());
        		UndoRedoController.getInstance().addAction(deleteJobAction);
        		deleteJobAction.execute();
    		    setSaved(false);
    		}
    		prefs.setConfirmJobDeletion( ! DontShowMessageBox.isDontShow() );
        }
        else
        {
            UndoRedoDeleteJobAction deleteJobAction =
                new UndoRedoDeleteJobAction(_actionManager.getAction("DELETE"),
                    TableTreeController.getSelectedJob());
            UndoRedoController.getInstance().addAction(deleteJobAction);
            deleteJobAction.execute();
        		setSaved(false);
        }
    }

    
    /**
     *  Delete an ethernet IP connection 
     */
    public void handleDeleteEthIPConn()
    {
    	// Same confirm-and-undo flow as the other deletes, applied to the selected EtherNet/IP
    	// connection.
    	Preferences prefs = PSSEthernetPreferences.getInstance().getPreferences();
        
    	// Do we want to show the messagebox
    	if( prefs.getConfirmEthIPConnDeletion() )
    	{
    		// Show messagebox
        	new DontShowMessageBox(_shell,34912,(short) 1,PilzResourceManager.instance().getResourceString(
                "MESSAGE_CONFIRM_ETH_IP_CONN_DELETE_MESSAGE"),8);
        	
        	// Has Delete been pressed
        	if(DontShowMessageBox.getMessageResult() == 4)
    		{   			
    			UndoRedoDeleteEthIPConnAction deleteEthIPConnAction =
                    new UndoRedoDeleteEthIPConnAction(_actionManager.getAction("DELETE"),
                        TableTreeController.getSelectedEthIPConnection());
            	UndoRedoController.getInstance().addAction(deleteEthIPConnAction);
                deleteEthIPConnAction.execute();
                setSaved(false);
    		}
        	
        	// Keep prefs up to date  
    		prefs.setConfirmEthIPConnDeletion( ! DontShowMessageBox.isDontShow() );
        }
        // Dont show messagebox
    	else
        {
            UndoRedoDeleteEthIPConnAction deleteEthIPConnAction =
                new UndoRedoDeleteEthIPConnAction(_actionManager.getAction("DELETE"),
                    TableTreeController.getSelectedEthIPConnection());
            UndoRedoController.getInstance().addAction(deleteEthIPConnAction);
            deleteEthIPConnAction.execute();
            setSaved(false);
        }
    }
    
    /**
     * Calls a new Ethernet IP connection.
     *
     */
    public void handleNewEthIPConnection()
    {
    	EthIPConnectionController.newEthIPConnection();
    }   
    
    /**
     * This method will open the ethernet IP connection.
     */
    public void handleOpenEthIPConnection()
    {
    	System.out.println("<MainFrame> : TableTreeController.getSelectedEthernetConnection : " + TableTreeController.getSelectedEthIPConnection());
    	// Opens the EtherNet/IP connection held by the selected wrapper; a selection is required.
    	EthernetIPConnection ethernetIPConnection = TableTreeController.getSelectedEthIPConnection().getEthernetIPConnection();
    	EthIPConnectionController.openEthIPConnection(ethernetIPConnection);
    }
    
    public void handleViewOnlineEthIPConnectionData()
    {
        if (TableTreeController.getSelectedEthIPConnection() != null)
        {
        	EthIPConnectionController.openOnlineEthIPConnData(TableTreeController.getSelectedEthIPConnection());
        }
    }

    	/**
    	 * Undoes the last edit.
    	 */
    	public void handleUndo ()
        {  	              
    		 // setSaved(false) runs after every undo call, and likewise after every redo.
    		 UndoRedoController.getInstance().undo();                 
             setSaved(false);                    	
        }

    	/**
    	 * Redo an edit made.
    	 *  
    	 */
    	public void handleRedo() {
                
            UndoRedoController.getInstance().redo();
         
            setSaved(false);
                
        }
    
    /**
     * Cut handles a job, a connection or an ethernet IP connection
     *
     */
    public void handleCut()
    {
    	// The clipboard is set up on the shell's display before anything is put on it. Selection
    	// type 6 is a job, 7 a connection and 17 an EtherNet/IP connection, matching the objects
    	// each branch uses.
    	CopyController.getInstance().setupClipboard(_shell.getDisplay ());
        if ( TableTreeController.getSelectionType() == 6 )
        {
          // A cut is a delete pushed onto the undo stack and executed, followed by cut() on the
          // selection; the last type is recorded so handlePaste knows what to paste.
          UndoRedoDeleteJobAction urDeleteJobAction =
          new UndoRedoDeleteJobAction(_actionManager.getAction("DELETE"),
          TableTreeController.getSelectedJob());
          UndoRedoController.getInstance().addAction(urDeleteJobAction);
          urDeleteJobAction.execute();
            
    	  TableTreeController.getSelectedJob().cut();            
    	  TableTreeController.setLastTypeSentToClipBoard ( 6 );
          setSaved(false);            
        }
        else if ( TableTreeController.getSelectionType() == 7 )
        {    
          UndoRedoDeleteConnectionAction urDeleteConnectionAction =
            new UndoRedoDeleteConnectionAction(TableTreeController.getSelectedConnection());
          UndoRedoController.getInstance().addAction(urDeleteConnectionAction);
          urDeleteConnectionAction.execute();                                
            
    	  TableTreeController.getSelectedConnection().cut();            
    	  TableTreeController.setLastTypeSentToClipBoard ( 7 );
          setSaved(false);            	
        }
        else if ( TableTreeController.getSelectionType() == 17 )            
        {           
          UndoRedoDeleteEthIPConnAction urDeleteEthIPConnectionAction = 
          	new UndoRedoDeleteEthIPConnAction(_actionManager.getAction("DELETE"),
              TableTreeController.getSelectedEthIPConnection());            
          UndoRedoController.getInstance().addAction(urDeleteEthIPConnectionAction);
          urDeleteEthIPConnectionAction.execute();
            
          TableTreeController.getSelectedEthIPConnection().cut();
          TableTreeController.setLastTypeSentToClipBoard( 17 );
          setSaved(false);
        }
    }
    
    public void handleCopy()
    {    
    	// Uses the same selection types as handleCut but leaves the project unchanged, so the
    	// saved flag is not touched.
    	CopyController.getInstance().setupClipboard(_shell.getDisplay ());
        if ( TableTreeController.getSelectionType() == 6 )
        {    
    	  TableTreeController.getSelectedJob().copy();            
    	  TableTreeController.setLastTypeSentToClipBoard ( 6 );
        }
        else if ( TableTreeController.getSelectionType() == 7 )
        {
        	TableTreeController.getSelectedConnection().copy();                        
        	TableTreeController.setLastTypeSentToClipBoard ( 7 );            	
        }
        else if ( TableTreeController.getSelectionType() == 17 )            
        {
            TableTreeController.getSelectedEthIPConnection().copy();
            TableTreeController.setLastTypeSentToClipBoard( 17 );
        }         
    }    
    
    public void handlePaste()
    {
    	// Pastes by the type last put on the clipboard, through the currently selected object of
    	// that type, so pasting a job needs a selected job, and so on.
    	if ( TableTreeController.getLastTypeSentToClipBoard() == 6 )
    	{
          System.out.println("<MainFrame> : handlePaste, pasting a job");
          TableTreeController.getSelectedJob().paste(); 
          setSaved(false);
    	}
    	else if ( TableTreeController.getLastTypeSentToClipBoard() == 7 )
    	{
    	  System.out.println("<MainFrame> : handlePaste, pasting a connection");
          TableTreeController.getSelectedConnection().paste();
          setSaved(false);
    	}
        else if( TableTreeController.getLastTypeSentToClipBoard() == 17 )
        {
        	System.out.println("<MainFrame> handlePaste TableTreeController.getSelectedEthIPConnection() : " + TableTreeController.getSelectedEthIPConnection());
        	System.out.println("<MainFrame> handlePaste TableTreeController.getSelectedEthIPConnection().getEthernetIPConnection : " + TableTreeController.getSelectedEthIPConnection().getEthernetIPConnection());
            TableTreeController.getSelectedEthIPConnection().paste();
            setSaved(false);
        }
    }
    
    
    public void handleDelete()
    {
    	System.out.println("<MainFrame> : handleDelete invoked");
    	// Dispatches on the same selection types as cut and copy; any other type does nothing.
    	if ( TableTreeController.getSelectionType() == 6 )
    	{
    	   handleDeleteJob();
    	}
    	else if ( TableTreeController.getSelectionType() == 7 )
    	{
    		handleDeleteConnection();     		
    	}
    	else if ( TableTreeController.getSelectionType() == 17 )
    	{
    	    System.out.println("<MainFrame> : About to invike handleDeleteEthIPConn");
    		handleDeleteEthIPConn();
    	}	
    }
    
    public String getFilePath()
    {
        // Returns the directory part of _path including the final separator, cut to 27 characters
        // plus "..." when it is longer than 30. For example, a 40-character directory becomes its
        // first 27 characters and "...", 30 characters in all. With no separator in _path,
        // lastIndexOf gives -1 and the result is empty.
        if( _path != null )
        {
            System.out.println("AKeller - MainFrame.java - getFilePath:the path " + _path);
            int pos = _path.lastIndexOf(File.separator);            
            String path = _path.substring(0,pos+1);
            
            if (path.length() > 30)
            {
                path = path.substring(0,27);
                path = path + "...";
            }
            return path;
            
        }
        return "";
    }
    
    public String getFullPath()
    {
    	// Trims _path itself to its directory and returns it, so later reads of _path, including
    	// getFilePath, see only the directory; for example, "/work/a.eth" becomes "/work/".
    	if( _path != null )
        {
            int pos = _path.lastIndexOf(File.separator);            
            _path = _path.substring(0,pos+1);
            return _path;
        }
    	return "";
    }
    
    public String getFileName()
    {
        // The null check is on _fileName, but the value returned is _file; the open and save paths
        // set the two together.
        if( this._fileName != null )
        {
            return _file;
        }
        return "";
    }
    
    public Composite getTableComposite()
    {
        return _tableComposite;
    }
    
    public Composite getErrorViewComposite()
    {
        return _errorViewComposite;
    }
    
    public Composite getTreeComposite()
    {
        return _treeComposite;
    }
    
    /**
     * Form data that fills its parent; it stays null until handleClose first builds it.
     */
    public FormData getformData()
    {
        return formData;
    }
    
    
    /**
     * Downloads only after three checks in this order: an online connection is configured, the
     * firmware reported by CommsController is new enough, and every linked-parameter job is valid.
     * The confirmation names the target IP address and, like the delete prompts, goes ahead only
     * on result 4 and stores the don't-show answer.
     */
    public void handleDownload()
    {
    	// Check for project         
    	if( ! checkOnlineOptionExists() )
    	{
    		return; 
    	}  
        
        if(! isValidFirmwareVersion())
        {				      
            MessageBox msgDialog = new MessageBox( getShell (), SWT.ICON_ERROR | SWT.OK );
            
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
           		"MESSAGE_INVALID_FIRMWARE") + " " + IPSSEthernet.FIRMWARE_VERSION + " " +
           		PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_FIRMWARE_2") );
           	msgDialog.setText(
           		PilzResourceManager.instance().getResourceString("MESSAGE_TITLE" ));
            
            msgDialog.open ();
            return;
        }    
    	
    	// Check project is valid
        else if(isValidProject())
        {
        	// Are we to confirm??
        	if( PSSEthernetPreferences.getInstance().getPreferences().getConfirmDownload() ) 
        	{
        		// Do a messagebox
                 new DontShowMessageBox(_shell,34912,(short) 1,PilzResourceManager.instance().getResourceString(
                         "CONFIRM_DOWNLOAD_MESSAGE") + " " + NetworkController.getSingletonInstance().getIPAddress() + "?",8);
                 
                 if ( DontShowMessageBox.getMessageResult() == 4)
                 {
                	 NetworkController.getSingletonInstance().download(_shell);
                 }
                 // Stored whether or not the download went ahead.
                 PSSEthernetPreferences.getInstance().getPreferences().setConfirmDownload ( ! DontShowMessageBox.isDontShow());                                                
        	}
        	else
        	{
        		// Straight to download
        		NetworkController.getSingletonInstance().download(_shell);
        	}
        }
    }   
    
    /**
     * Needs only a configured online connection; there is no firmware check on this path.
     */
    public void handleUploadProject()
    {
    	// Check for project
    	if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}
    	NetworkController.getSingletonInstance().uploadProject(_shell);
     }
    
    public void handleGoOnline ()
    {
    	
    }
    
    
    
    /**
     * Opens the IP dialog. Without a project it starts empty; a project with DHCP off pre-fills
     * its IP address; with DHCP on, the title key gets the "_DHCP" suffix and no address is filled
     * in.
     */
    public void handleConnect()
    {
		final String IP_DIALOG_TITLE = "IP_DIALOG_TITLE";
		
		// _project is refreshed from the model before the branches read it.
		_project = PSSEthernetModel.getSingleton ().getProject ();
		String title;
		IPDialog ipDialog;
		
		// No project, so allow user to enter IP Address
		if (_project == null)
		{
			 title = PilzResourceManager.instance().getResourceString(
	         IP_DIALOG_TITLE);
			 ipDialog = new IPDialog( _shell, this, title );
		}
		else if ( _project.getProjectInfo().getEnableDHCP() == false )
		{

			title = PilzResourceManager.instance().getResourceString(
			IP_DIALOG_TITLE);					
			ipDialog = new IPDialog( _shell, this, title );
			ipDialog.setIPAddress(_project.getProjectInfo().getIPAddress());
		}
   		// DHCP Enabled
   		else
    	{
   			// The DHCP case looks up a separate title resource, built by appending "_DHCP" to the
   			// base key.
   			title = PilzResourceManager.instance().getResourceString(
   			IP_DIALOG_TITLE + "_DHCP");
   			ipDialog = new IPDialog( _shell, this, title);	
   		}
    }
    
    /**
     * Stops dynamic-data and error-stack polling if either is running, clears the connected and
     * online-project states, and switches the table tree back to offline icons and tables before
     * disconnecting.
     */
    public void handleDisConnect()
    {	    	
    	System.out.println("<MainFrame> : handleDisConnect invoked");
    	if(( TableTreeController.isViewingDynamicDataDisplay() ) || ( TableTreeController.isViewingErrorStack() ))
        {                
             if ( TableTreeController.isViewingDynamicDataDisplay())
             {
                 TableTreeController.setViewingDynamicDataDisplay(false);
                 PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
                 System.out.println("About to stop the polling thread");
                 NetworkController.getSingletonInstance().stopPollingRunnable();
             }
             if( TableTreeController.isViewingErrorStack())
             {
                 TableTreeController.setViewingErrorStack(false);
                 PilzStateManager.getSoleInstance().getState("VIEWING_ERROR_STACK").setState(false);
                 System.out.println("About to stop the error stack thread");
                 NetworkController.getSingletonInstance().stopErrorStackRunnable();
             }
                                                   
             System.out.println("About to stop the thread manager");
        }
    	PilzStateManager.getSoleInstance().getState("CONNECTED").setState(false);
        PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").setState(false);
    	TableTreeController.setOfflineIcons();
    	TableTreeController.showOfflineTables();
    	TableTreeController.disconnect();
    }
        
    /**
     * Hands the open to NetworkController once an online connection is configured.
     */
    public void handleOpenHardwareProject()
    {
    	// Check for project
    	if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}
    	
    	NetworkController.getSingletonInstance().openHardwareProject();
    }
    
    /**
     * Shows the uploaded project read from upload.xml in the user directory. The file is parsed
     * twice into two separate objects: one becomes the local project while the window is still in
     * STARTUP, and the other goes to MainController.openHardwareProject. If DYNAMIC_DATA_DISPLAY
     * is set, polling starts and the online tables are shown. If upload.xml is absent, only the
     * online-tab states are set; other failures show the invalid-connection message.
     */
    public void openHardwareProject()
    {
        Project onlineProject = null;
        File file = null;
        try
        {
             // First parse; if the file is absent here, the outer FileNotFoundException handler
             // takes over.
             onlineProject = (Project)Project.unmarshal(new FileReader( new File( AppController.getInstance().getUserDir() + File.separator + "upload.xml")));
             Project onlineMirrorProject = new Project();
                               
             file = new File( AppController.getInstance().getUserDir() + File.separator + "upload.xml" );
             _fileName = file.getName ();                                            
             ProjectLock.getInstance().unlockFile();                       
             try
             {                    
                 // unmarshal, get the _project and start resetting the tree and viewers
                 onlineMirrorProject = (Project)Project.unmarshal(new FileReader(file));
                 
             }
             catch( FileNotFoundException e)
             {
                     System.out.println ( "FileNotFoundException" );
                     MessageBox msgDialog = new MessageBox( getShell(), SWT.ICON_WARNING | SWT.OK );
                     msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_FILE_NOT_FOUND"));
                     msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
                     msgDialog.open ();
                     _shell.setCursor(null);                                                       
                     return;
             }                                
             
             // Only a window with no project yet gets panes, viewers and the second copy as its
             // local project; a project already loaded stays.
             if ( PilzStateManager.getSoleInstance ().getState ( "STARTUP" ).getState () )
             {
                 if(!_compositesCreated)
                 {
                     createComposites();                    
                 }
             
                 if(!_isViewersCreated)
                 {
                      TableTreeController.createViewers();                        
                      _isViewersCreated = true;
                 }
                 resetComponentColors();
                 System.out.println( "<MainFrame.java> : Loading the online mirror project");
                 MainController.loadNewProject( onlineMirrorProject );
                 _project = onlineMirrorProject;
             }
             // Must come after start up as we set it to false
             
             MainController.openHardwareProject( onlineProject );
             updateStatusBar();
             // handleStartDynamicDataDisplay sets this state before the open, so polling starts
             // only on that route.
             if ( PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").getState())                    
             {                
                 StateChanger.getInstance().setConnected(true); 
                 NetworkController.getSingletonInstance().runPollingRunnable();
                 TableTreeController.setViewingDynamicDataDisplay(true);
                 TableTreeController.showOnlineTables();
                                 
             }
             // On every successful path the connected state ends up cleared and STARTUP is left.
             StateChanger.getInstance().setConnected(false);                    
             PilzStateManager.getSoleInstance().getState("STARTUP").setState(false);
             PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(true);
             PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").setState(true);
             TableTreeController.setTableTreeOpen ( true );
             
        }
        catch (FileNotFoundException e)
        {
             // If upload.xml is absent, the window is still switched to the online-project tab.
             StateChanger.getInstance().setConnected(false);
             System.out.println("<MainFrame> : Caught FileNotFoundException");
             PilzStateManager.getSoleInstance().getState("ONLINE_PROJECT_TAB_SELECTED").setState(true);
             PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").setState(true);
        }            
        catch(MarshalException mae)
        {
            mae.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            StateChanger.getInstance().setConnected(false);                        
                                                                       
            MessageBox invalidConnectionDialog = new MessageBox( _shell, SWT.ICON_WARNING | SWT.OK );
            invalidConnectionDialog.setMessage(
            PilzResourceManager.instance().getResourceString(
            "MESSAGE_INVALID_CONNECTION_CONFIGURED" ));
            invalidConnectionDialog.setText(
            PilzResourceManager.instance().getResourceString(
            "MESSAGE_TITLE" ));
                
            invalidConnectionDialog.open();
        }                

    }

    
    /**
     * Start the dynamic display 
     */
    public void handleStartDynamicDataDisplay()
    {
        // Checks the online configuration and firmware, then sets DYNAMIC_DATA_DISPLAY before the
        // hardware open, because openHardwareProject reads that state to decide whether to start
        // polling.
        if( ! checkOnlineOptionExists() )
        {
            return;
        }
        if(! isValidFirmwareVersion())
        {                 
            MessageBox msgDialog = new MessageBox( getShell (), SWT.ICON_ERROR | SWT.OK );
                
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                "MESSAGE_INVALID_FIRMWARE") + " " + IPSSEthernet.FIRMWARE_VERSION + " " +
                PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_FIRMWARE_2") );
            msgDialog.setText(
                PilzResourceManager.instance().getResourceString("MESSAGE_TITLE" ));
                
            msgDialog.open ();
            return;
        }
        try
        {  
            // Set before the open so it is already true when openHardwareProject checks it.
            PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(true);
            System.out.println("<MainFrame> : handleOpenHardwareProject : PilzStateManager.getSoleInstance().getState(\"VIEWING_ONLINE_PROJECT\").getState()" + PilzStateManager.getSoleInstance().getState("VIEWING_ONLINE_PROJECT").getState());                                
            handleOpenHardwareProject();
        }                        
        catch(Exception e)
        {
            StateChanger.getInstance().setConnected(false);
            e.printStackTrace();                        
        }
    }
    
    /**
     * Stop viewing dynamic data
     *
     */
    public void handleStopDynamicDataDisplay()
    {
        // Undoes the start: clears the state, stops polling, and returns the icons, tree and
        // tables to their offline form.
        PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
    	NetworkController.getSingletonInstance().stopPollingRunnable();
        TableTreeController.setViewingDynamicDataDisplay(false);
    	TableTreeController.setOfflineIcons();
        TableTreeController.showOfflineTree();
        TableTreeController.showOfflineTables();
        StateChanger.getInstance().setConnected(false);
    }
    
    /**
     * Display the error stack
     *
     */
    public void handleViewErrorStack()
    {
    	if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}
		
    	try
    	{
    		// The CommsController address is joined from the "HTTP_START" text, the IP address,
    		// the "COLON" text and the port number, in that order. Any exception while setting it
    		// or checking the connection goes to the catch, which clears the connected state and
    		// reports it.
    		_shell.setCursor(_wait);    		
    		CommsController.getInstance().setIPAddress ( PilzResourceManager.instance().getResourceString("HTTP_START") +
    		NetworkController.getSingletonInstance().getIPAddress() + PilzResourceManager.instance().getResourceString( "COLON" ) +
    		NetworkController.getSingletonInstance().getPortNo()); 
            CommsController.getInstance().checkConnection(); 			            
    		StateChanger.getInstance().setConnected(true);
    		TableTreeController.setViewingErrorStack(true);
            PilzStateManager.getSoleInstance().getState("VIEWING_ERROR_STACK").setState(true);
            _shell.setCursor(null);
       	 	// Polling starts only after the connection check has passed and the wait cursor is
       	 	// gone.
       	 	NetworkController.getSingletonInstance().runErrorStackRunnable();
    	}
        catch ( Exception e )
        {
             _shell.setCursor(null);
             StateChanger.getInstance().setConnected(false);                
             MessageBox invalidConnectionDialog = new MessageBox( _shell, SWT.ICON_WARNING | SWT.OK );
             invalidConnectionDialog.setMessage(
             PilzResourceManager.instance().getResourceString(
                     "MESSAGE_INVALID_CONNECTION_CONFIGURED" ));
                 invalidConnectionDialog.setText(
                 PilzResourceManager.instance().getResourceString(
                         "MESSAGE_TITLE" ));
                 
                 invalidConnectionDialog.open();
                 e.printStackTrace();
        }
    }
    
    /**
     * Stop displaying the error stack
     */
    public void handleStopErrorStack()
    {
       // Mirror of the end of handleViewErrorStack: view flag and state off, polling stopped,
       // connected state cleared.
       TableTreeController.setViewingErrorStack(false);
       PilzStateManager.getSoleInstance().getState("VIEWING_ERROR_STACK").setState(false);
	   NetworkController.getSingletonInstance().stopErrorStackRunnable();
       StateChanger.getInstance().setConnected(false);
    }
    
    /**
     * Get the hardware version from the WS    
     *
     */
    public void handleViewHardwareVersion()
    {
    	if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}    	
            
    	// Asks CommsController for the hardware version, shows it in a dialog and clears the
    	// connected state afterwards.
    	_shell.setCursor ( _wait );
    	EthHardware hardwareVersion =
    		CommsController.getInstance().getEthHardware ();
        _shell.setCursor ( null );    
        new HardwareVersionDialog( _shell,          	        	
        		hardwareVersion.getEthHardwareVersion());
    	StateChanger.getInstance().setConnected(false);
    }
    
    /**
     * Scan the network for cards.
     */
    public void handleScanNetwork()
    {
        NetworkController.getSingletonInstance().scanNetwork(_shell);
    }
    
    
    public void handleViewFirmware()
    {
    	if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}
            
    	_shell.setCursor ( _wait );
    	// Same pattern as the hardware version: query with the wait cursor, show the dialog, clear
    	// the connected state.
    	FirmwareVersions firmwareVersion =
    		CommsController.getInstance().getFirmwareVersion (); 
    	_shell.setCursor ( null );
        System.out.println( "<CommsController> : firmwareVersion is : " + firmwareVersion);           
    	new FirmwareVersionDialog( _shell,
    		firmwareVersion.getFirmwareVersions());
    	StateChanger.getInstance().setConnected(false);                
    }   
    
    public void handleDownloadFirmware()
    {
    	if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}    
    
        NetworkController.getSingletonInstance().downloadFirmware(_shell);
    }
    
    public void handleDownloadDriver()
    {
        if( ! checkOnlineOptionExists() )
        {
            return;
        }
        NetworkController.getSingletonInstance().downloadDriver(_shell);
    }

    
    public void handleResetCard()
    { 
        if( ! checkOnlineOptionExists() )
    	{
    		return;
    	}  
    
        NetworkController.getSingletonInstance().resetCard(_shell);    
    }
    
    /**
     * Shows the online options dialog.
     *
     */
    public void handleOnlineOptions()
    {
        new OnlineOptionsDialog(_shell);
    }
    
    /**
     * Same online and firmware checks as handleDownload, but without the project check or a
     * confirmation.
     */
    public void handleDownloadAndExecute()
    {    
        if( ! checkOnlineOptionExists() )
        {
            return;
        }
        
        if(! isValidFirmwareVersion())
        {                 
            MessageBox msgDialog = new MessageBox( getShell (), SWT.ICON_ERROR | SWT.OK );
                
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                "MESSAGE_INVALID_FIRMWARE") + " " + IPSSEthernet.FIRMWARE_VERSION + " " +
                PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_FIRMWARE_2") );
            msgDialog.setText(
                PilzResourceManager.instance().getResourceString("MESSAGE_TITLE" ));
                
            msgDialog.open ();
            return;
        }
      
        NetworkController.getSingletonInstance().downloadAndExecute(_shell);
    }
    
    
    /**
     * Shared path for the log uploads: online and firmware checks, then fileType and the help tag
     * and location are passed unchanged to NetworkController.uploadFile.
     */
    public void handleUploadFile(final int fileType, String helpTag, String helpLocation)
    {
        if( ! checkOnlineOptionExists() )
        {
            return;
        }
            
        // make sure that the firmware is the correct version
        if(! isValidFirmwareVersion())
        {                 
            MessageBox msgDialog = new MessageBox( getShell (), SWT.ICON_ERROR | SWT.OK );
                
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                "MESSAGE_INVALID_FIRMWARE") + " " + IPSSEthernet.FIRMWARE_VERSION + " " +
                PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_FIRMWARE_2") );
            msgDialog.setText(
                PilzResourceManager.instance().getResourceString("MESSAGE_TITLE" ));
                
            msgDialog.open ();
            return;
        }
        
        NetworkController.getSingletonInstance().uploadFile(_shell, fileType, helpTag, helpLocation);    
    }   
    
    public void handleUploadEthernetIPLogFile()
    {
        // The EtherNet/IP log uses file type 21 together with its own help tag and location.
        handleUploadFile(21, PilzResourceManager.instance().getResourceString("HELPTAG_UPLOAD_ETHERNET_IP_LOG_FILE",false),
                                                               PilzResourceManager.instance().getResourceString("HELPLOCATION_UPLOAD_ETHERNET_IP_LOG_FILE",false));
    }
    
    public void handleUploadErrorStackLogFile()
    {
        // The error-stack log uses file type 22.
        handleUploadFile(22, PilzResourceManager.instance().getResourceString("HELPTAG_UPLOAD_ERROR_STACK_LOG_FILE",false),
                                                                   PilzResourceManager.instance().getResourceString("HELPLOCATION_UPLOAD_ERROR_STACK_LOG_FILE",false));
    }
    
    public void handleUploadGeneralLogFile()
    {
        // The general log uses file type 20.
        handleUploadFile(20, PilzResourceManager.instance().getResourceString("HELPTAG_UPLOAD_GENERAL_LOG_FILE",false),
                                                               PilzResourceManager.instance().getResourceString("HELPLOCATION_UPLOAD_GENERAL_LOG_FILE",false));
    }
    
    /**
     * Checks online configuration and firmware before asking NetworkController for the reset.
     */
    public void handleResetResponseTimes()
    {
        if( ! checkOnlineOptionExists() )
        {
            return;
        }
          
        // make sure that the firmware is the correct version
        if(! isValidFirmwareVersion())
        {                 
            MessageBox msgDialog = new MessageBox( getShell (), SWT.ICON_ERROR | SWT.OK );
                
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                "MESSAGE_INVALID_FIRMWARE") + " " + IPSSEthernet.FIRMWARE_VERSION + " " +
                PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_FIRMWARE_2") );
            msgDialog.setText(
                PilzResourceManager.instance().getResourceString("MESSAGE_TITLE" ));
                
            msgDialog.open ();
            return;
        }
        NetworkController.getSingletonInstance().resetResponseTimes(_shell);
    }
   
    public void handleGoOffline ()
    {    	
    	
    }
    
    protected void loadPreferences()
    {
        System.out.println ( "AKeller - MainFrame.java - loadPreferences: before call to PSSEthernetPrefs");
        // Reloads the preferences from the working directory (user.dir); the constructor already
        // loaded them once through loadLocales.
        PSSEthernetPreferences.getInstance().loadPreferences(System.getProperty("user.dir"));                 
        System.out.println ( "AKeller - MainFrame.java - loadPreferences: after call to PSSEthernetPrefs");
        System.out.println ("PSSEthernetPreferences.getInstance().getPreferences().getConfirmDownload()" + PSSEthernetPreferences.getInstance().getPreferences().getConfirmDownload());
        // Each slot that holds a path sets its flag, which updateProjectMenu reads when deciding
        // whether fixed menu items must be removed.
        if( PSSEthernetPreferences.getInstance().getPreferences().getFileList1() != "" )
        {
            _existsFile1Prefs = true;
        }
        if( PSSEthernetPreferences.getInstance().getPreferences().getFileList2() != "" )
        {
            _existsFile2Prefs = true;
        }
        if( PSSEthernetPreferences.getInstance().getPreferences().getFileList3() != "" )
        {
            _existsFile3Prefs = true;
        }
        if( PSSEthernetPreferences.getInstance().getPreferences().getFileList4() != "" )
        {
            _existsFile4Prefs = true;
        }
        
        _screenWidth = PSSEthernetPreferences.getInstance().getPreferences().getAppWidth();
        _screenHeight = PSSEthernetPreferences.getInstance().getPreferences().getAppHeight();
        _xLocation = PSSEthernetPreferences.getInstance().getPreferences().getAppXPosition();
        _yLocation = PSSEthernetPreferences.getInstance().getPreferences().getAppYPosition();
        _isScreenMaximised = PSSEthernetPreferences.getInstance().getPreferences().getAppMaximised();
        
        // Size and location are applied before the maximised flag, so the stored bounds are in
        // place under a maximised window.
        _shell.setSize (_screenWidth, _screenHeight);
        _shell.setLocation (_xLocation, _yLocation);
        _shell.setMaximized (_isScreenMaximised);
        
        System.out.println ( "AKeller - MainFrame.java - loadPreferences: finished loading prefs");
    }
    
    protected void loadLocales()
    {        
        // Loaded here, in the constructor, so the language is known before the resource manager is
        // created.
        PSSEthernetPreferences.getInstance().loadPreferences(System.getProperty("user.dir"));
        System.out.println("language in preferences is : " + PSSEthernetPreferences.getInstance().getPreferences().getLanguage());
        // The stored language may be spelled in either language: "English" or "Englisch" gives
        // English, "German" or "Deutsch" gives German.
        if ( (PSSEthernetPreferences.getInstance().getPreferences().getLanguage().equals("English")) ||
             (PSSEthernetPreferences.getInstance().getPreferences().getLanguage().equals("Englisch")))
        {
        	System.out.println("<MainFrame> : Setting the locale to english");
        	_currentLocale = _englishLocale;
        }
        else if ( (PSSEthernetPreferences.getInstance().getPreferences().getLanguage().equals("German")) ||
                  (PSSEthernetPreferences.getInstance().getPreferences().getLanguage().equals("Deutsch")))
        {
        	System.out.println("<MainFrame> : Setting the locale to german");
        	_currentLocale = _germanLocale;
        }
        else
        {
        	// Any other stored value falls back to the system language: "en" gives English and
        	// everything else gives German. For example, a stored "Français" on a system reporting
        	// "fr" ends up German.
        	String sysLanguage = System.getProperty("user.language");
        	if( (sysLanguage != null) && (sysLanguage.equals("en")) )
        	{
        		// The chosen name is written into the preferences object, which savePreferences
        		// writes to disk later, so later starts take the stored branch.
        		PSSEthernetPreferences.getInstance().getPreferences().setLanguage("English");
            	_currentLocale = _englishLocale;
        	}
        	else if( (sysLanguage != null) && (sysLanguage.equals("de")) )
        	{
        		PSSEthernetPreferences.getInstance().getPreferences().setLanguage("German");
        		_currentLocale = _germanLocale;
        	}
        	else
        	{
        		PSSEthernetPreferences.getInstance().getPreferences().setLanguage("German");
        		_currentLocale = _germanLocale;
        	}
        	
        }
        
    }
    
    protected void savePreferences()
    {
    	System.out.println ( "<MainFrame> : savePreferences called" );
        
        // Size and position are stored only while the window is not maximised, so the stored
        // bounds stay those of the normal window; the maximised flag is stored either way.
        if ( ! _shell.getMaximized () )
        {
            PSSEthernetPreferences.getInstance().getPreferences().setAppWidth (_shell.getSize ().x);
            PSSEthernetPreferences.getInstance().getPreferences().setAppHeight (_shell.getSize ().y);
            PSSEthernetPreferences.getInstance().getPreferences().setAppXPosition (_shell.getLocation ().x);
            PSSEthernetPreferences.getInstance().getPreferences().setAppYPosition (_shell.getLocation ().y);
        }
        PSSEthernetPreferences.getInstance().getPreferences().setAppMaximised
        (_shell.getMaximized ());
        
        // Everything is written to the working directory, where loadPreferences reads it from.
        PSSEthernetPreferences.getInstance().savePreferences(System.getProperty("user.dir"));
    }
    
    
    public void setActiveConnection()
    {
        // Copies the active IP address and port from the preferences into NetworkController.
        String ip = PSSEthernetPreferences.getInstance ().getPreferences().getActiveIPAddress();        
        String port = PSSEthernetPreferences.getInstance ().getPreferences().getActivePortNumber();
        System.out.println("This is the ip" + ip);
        System.out.println("This is the port" + port);
        if (ip != "")
        {            
            // An address is used only if CommonGUIController.isValidIP accepts it; it is also
            // shown in the status bar once _connect exists.
            if ( CommonGUIController.isValidIP( ip ))
            {                               
                NetworkController.getSingletonInstance().setIPAddress( ip );
                if(_connect != null )
                {
                    _connect.setIPAddressLabel( ip );
                }
            }
        }
        else 
        {
            System.out.println("There is  no ip");
        }
        if( port != "")
        {
            try
            {
                // A port that does not parse as an integer is ignored, and setPortNo is not
                // called.
                NetworkController.getSingletonInstance().setPortNo( Integer.parseInt( port ));        
            }
            catch(Exception ex)
            {
                
            }
        }
        else
        {
            System.out.println("there is no port");
        }
        
        
    }
    
    public void handlePrintPreview()
    {
        // The preview flag is true here, whereas handlePrint passes false.
        PrintManager.getInstance().preview ( new EthernetAdapter(), true);
    }
    
    public void handlePageSetup()
    {        
        PageSetupDialog setup = new PageSetupDialog(_shell, false);
        setup.open ();
    }
        
    /**
        * Method declared on ShellListener.
        */
       public void shellClosed(ShellEvent e) {
           // Closing the window goes through handleExit. Setting doit to false stops SWT from
           // closing the shell itself, so the shell closes only when handleExit disposes it.
           handleExit ();
           e.doit = false;
       }

    /**
     * Sets the saved flag
     * 
     * 
     */   
       public void setSaved (final boolean isSaved)
       {          
           // Records whether there are unsaved changes, where true means none; the close, open,
           // new, save and exit paths all test this static flag.
           _isSaved = isSaved;
           
           _shell.getDisplay().asyncExec(new Runnable() 
            {
                public void run()
               {
                if (isSaved)
                {
                  if (_shell.isDisposed())
                    {                      
                        
                    }
                  else
                    {                     
                        
                    }
                }
                else
                {
                   
                }
               }
            });
           
       }
       
       /**
        * Checks only jobs with parameter linkage and stops at the first connection whose four
        * send/receive source and destination fields are all "", showing the invalid-download
        * message and returning false. For example, two linked jobs where the second job's first
        * connection has all four fields empty fail there, and later connections are not looked at.
        * On success the checked project is set into the model.
        */
       private boolean isValidProject()
       {
        // For every job with linked parameters make sure
        // each connection has at least one parameter
        
        _project = MainController.getLocalProject();
        for( int i = 0; i < _project.getProjectInfo().getJobCount(); i++ )
        {
            Job job = _project.getProjectInfo().getJob(i);
            
            if(job.getParameterLinkage())
            {
                for( int j = 0; j < job.getConnectionCount(); j++ )
                {
                    Connection connection = job.getConnection(j);
                    if ( ( "".equals( connection.getPSSSendSource() ) ) && 
                        ( "".equals( connection.getPSSReceiveDestination() ) ) &&
                        ( "".equals( connection.getPSSReceiveSource() ) ) &&
                        ( "".equals( connection.getPSSSendDestination() ) ))
                    {
                        // Means a connection has not the minimum 1 parameter
                        MessageBox confirmDialog =
                        new MessageBox( _shell,
                                SWT.ICON_WARNING | SWT.OK );
                        confirmDialog.setMessage(
                                PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_DOWNLOAD_PROJECT" ));                                        
                        
                        
                        confirmDialog.setText(
                                PilzResourceManager.instance().getResourceString("MESSAGE_TITLE" ));
                        confirmDialog.open();
                        return false;
                    }
                }
            }
        }
        // Needs to be added to the model
        PSSEthernetModel.getSingleton ().setProject ( _project );
        return true;
       }    
    
       /**
        * Online commands need the first stored connection IP address to be non-empty; otherwise a
        * warning points to the online options and false is returned.
        */
       private boolean checkOnlineOptionExists()
       {
           Preferences _prefs = PSSEthernetPreferences.getInstance().getPreferences();
           // Only the first stored connection is tested.
           if( ! _prefs.getConnectionIPAddress1().equals("") )
           { 
               return true;
           }
           MessageBox msgDialog = new MessageBox( getInstance().getShell(), SWT.ICON_WARNING | SWT.OK );
           
           
           msgDialog.setMessage( PilzResourceManager.instance().getResourceString(
                   "MESSAGE_ONLINE_OPTIONS_NOT_CONFIGURED") );
           
           msgDialog.setText( PilzResourceManager.instance().getResourceString(
          		 "MESSAGE_TITLE" ));
           msgDialog.open ();
           return false;          
       }
       
       private boolean isValidFirmwareVersion()
       {
           // Asks CommsController for the firmware versions; every entry is printed before the
           // comparison.
           FirmwareVersions firmwareVersions = CommsController.getInstance().getFirmwareVersion();
           for ( int i = 0; i < firmwareVersions.getFirmwareVersions().length; i++ )
           {
               System.out.println("firmwareVersions.getFirmwareVersions[" + i + "] : " + firmwareVersions.getFirmwareVersions()[i]);
           }
           // Take the version digits from the third entry, drop the dots and compare as a number
           String firmwareVersionString = firmwareVersions.getFirmwareVersions()[2];                      
           // Characters 8 to 13 are taken, dots become spaces, and all whitespace is removed
           // before parsing. For an entry such as "Version 1.2.30 x" that gives "1.2.30", then
           // "1230". An entry shorter than 14 characters, fewer than three entries, or non-digits
           // left after the cleanup throw, and none of the handlers calling this catch the
           // exception.
           firmwareVersionString = firmwareVersionString.substring( 8, 14 );           
           firmwareVersionString = firmwareVersionString.replace( '.', ' ');           
           firmwareVersionString = firmwareVersionString.replaceAll( "\\s","") ;                      
           
           
           int firmwareVersion =  Integer.parseInt( firmwareVersionString );
           System.out.println("<MainFrame> : firmwareVersion is : " + firmwareVersion);
           
           // The parsed number must be at least the NUMERIC_FIRMWARE_VERSION constant; equal
           // counts as valid.
           if( firmwareVersion   >= IPSSEthernet.NUMERIC_FIRMWARE_VERSION )
           {            
               return true;
           }
           else
           {
               return false;
           }                     
       }
           
       public Image getConnectedIcon()
       {
           return _connectedIcon;
       }
       
       public Image getDisConnectedIcon()
       {
           return _disConnectedIcon;
       }

       public Image getAboutImage()
       {
           return _aboutImage;
       }
       
       /**
        * Body of the thread the constructor starts; it asks CommsController for the local subnet
        * once and then ends.
        */
       class NetworkRunnable implements Runnable 
       { 
         public void run()
         {
           CommsController.getInstance().getLocalSubnet();
         }
       }
       
       /**
        * F1 anywhere in the shell opens the same help topic as handleHelp.
        */
       class F1SelectedListener implements HelpListener
       {
        public void helpRequested(HelpEvent e)
        {
            String helpPath = PilzResourceManager.instance().getResourceString("HELPLOCATION_MAIN_WINDOW", false);
  
            // Create the instance of help controller
            PilzHelp testHelp = new PilzHelp(helpPath);
            String topicKey = PilzResourceManager.instance().getResourceString("HELPTAG_MAIN_WINDOW", false);
            testHelp.showHelpTopic(topicKey);
        }
       }
       
       class SashMouseListener implements MouseListener
       {
        public void mouseDoubleClick(MouseEvent e)
        {
        }

        public void mouseDown(MouseEvent e)
        {
        }

        public void mouseUp(MouseEvent e)
        {
        }
       }
       
       /**
        * Loads images.ImageGetter by name once and caches it in the static field next to this
        * method; if the class is absent, the error becomes a NoClassDefFoundError.
        */
       static Class getImageGetterClass() { 
            if(imageGetterClass == null)
              try { imageGetterClass = Class.forName("images.ImageGetter"); }
            catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
            return imageGetterClass; 
        } static Class imageGetterClass;

        /**
         * Class.forName with ClassNotFoundException turned into NoClassDefFoundError; used for the
         * cached 1.0.0 Project class.
         */
        static Class classForName(String className)
        {
            try
                {                    
                    return Class.forName(className);
                }
         catch(ClassNotFoundException e)
                {                    
                    throw new NoClassDefFoundError(e.getMessage()); 
                }
            
            }

        /**
         * Cache for the 1.0.0 Project class, filled on the first conversion.
         */
        static Class versionOneProjectClass;
       
       
    }
