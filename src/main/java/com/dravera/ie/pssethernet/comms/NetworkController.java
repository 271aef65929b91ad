/*
 * Coordinates the application's network operations. It keeps the target IP address and port and
 * writes them, with resource strings, into the communications controller's address. It opens the
 * dialogs for upload, download, firmware, driver, reset, connect and scan, and builds a worker
 * object for each operation. Most operations come in pairs: a Shell overload builds a dialog and
 * keeps it in a field, and a no-argument overload later reads that field, creates a progress
 * dialog on the SWT UI thread and passes it to the worker. Workers report back through callbacks
 * such as downloadComplete, downloadError and the ConnectionError methods. These close the
 * progress dialog, show message boxes on the UI thread, clear the connected state and refresh the
 * error lists. All of this state lives in the one instance returned by getSingletonInstance, so a
 * dialog field must be set before its callbacks run.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.IPSSEthernet;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.dialogs.ConnectDialog;
import com.dravera.ie.pssethernet.gui.dialogs.DownloadAndExecuteDialog;
import com.dravera.ie.pssethernet.gui.dialogs.DownloadDriverDialog;
import com.dravera.ie.pssethernet.gui.dialogs.DownloadFirmwareDialog;
import com.dravera.ie.pssethernet.gui.dialogs.IPDialog;
import com.dravera.ie.pssethernet.gui.dialogs.OnlineOptionsDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ResetCardDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ResetResponseTimesDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ScanNetwork;
import com.dravera.ie.pssethernet.gui.dialogs.ScanningDialog;
import com.dravera.ie.pssethernet.gui.dialogs.UploadDialog;
import com.dravera.ie.pssethernet.gui.dialogs.UploadFileDialog;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.project.ProjectController;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import sjt.mgmt.SimpleWorkManager;

/**
 * Implements INetworkController and holds all connection, dialog and worker state for the shared
 * instance.
 */
public class NetworkController implements INetworkController {

	/**
	 * Host part of the communications address; createConnection and the create*Manager methods
	 * place it between the HTTP_START and COLON resource strings.
	 */
	private String _ipAddress;

	private String _fileLocation;

	/**
	 * When non-null, goOnline, connectionError and onlineComplete route to this dialog instead of
	 * _onlineOptionsDialog.
	 */
	private IPDialog _ipDialog;

	private OnlineOptionsDialog _onlineOptionsDialog;

	private UploadDialog _uploadDialog;

	private UploadFileDialog _uploadFileDialog;

	/**
	 * Set by downloadDriver(Shell); downloadDriver() reads the chosen driver file from it and the
	 * driver callbacks report back to it.
	 */
	private DownloadDriverDialog _downloadDriver;

	/**
	 * Set by downloadFirmware(Shell); both firmware download methods read their files from it.
	 */
	private DownloadFirmwareDialog _downloadFirmware;

	/**
	 * Set by downloadAndExecute(Shell); downloadAndExecute() and its error and completion
	 * callbacks use it.
	 */
	private DownloadAndExecuteDialog _downloadAndExecute;

	private ResetCardDialog _resetCard;

	private ResetResponseTimesDialog _resetResponseTimesDialog;

	/**
	 * Connect dialog shared by the connect, online and error paths; it is replaced by
	 * createConnectThread or createOnlineThread.
	 */
	private ConnectDialog _connect;

	/**
	 * Most recently opened scan dialog; IPAddressFound, setCurrentIPScanned and scanComplete all
	 * write to it.
	 */
	private ScanNetwork _scanNetwork;

	/**
	 * Package-visible shared instance, created lazily by getSingletonInstance.
	 */
	static NetworkController _unique;

	private DownloadThread _downloadThread;

	private DownloadDriverThread _downloadDriverThread;

	private DownloadFirmwareThread _downloadFirmwareThread;

	private DownloadExtractedFirmwareThread _downloadExtractedFirmwareThread;

	private ConnectThread _connectThread;

	private ResetCardThread _resetCardThread;

	private ResetResponseTimesThread _resetResponseTimesThread;

	private UploadThread _uploadThread;

	private UploadFileThread _uploadFileThread;

	private PollingRunnable _pollingRunnable;
	
	private ErrorStackRunnable _errorStackRunnable;

	private ScanThread _scanThread;

	/**
	 * Created only when it is null in createManager, and destroyed and nulled in stopManager.
	 */
	private SimpleWorkManager _manager;

	private SimpleWorkManager _pollingmanager;

	private SimpleWorkManager _errorstackmanager;

	private boolean _online = false;

	private boolean _scanning = false;

	/**
	 * Set to true by any of the three create*Manager methods and cleared only by stopManager.
	 */
	private boolean _threadManagerCreated = false;
	
	private boolean _polling = false;
	
	private boolean _viewingErrorStack = false;

	/**
	 * -1 means no active connection; resetActiveConnectionIndex restores this value.
	 */
	private int _activeConnectionIndex = -1;

	/**
	 * Starts at IPSSEthernet.PORT_NO until setPortNo changes it.
	 */
	private int _portNo = IPSSEthernet.PORT_NO;

	/**
	 * One progress dialog shared by every operation; each new download, upload or open replaces
	 * it, and the completion and error callbacks close whichever one is current.
	 */
	private ProgressDialog _progressDialog;

	private OpenHardwareProjectThread _openHardwareProjectThread;

	private ScanningDialog _scanDialog;

	private boolean _stopPressed;

	private MainFrame _app;

	private boolean _isViewingOnlineConnectionData;

	private int _ethIPJobNo;

	private DownloadAndExecuteThread _downloadAndExecuteThread;

	/**
	 * The NetworkController constructor.
	 */
	protected NetworkController() {
	}

	/**
	 * Returns a singleton instance of NetworkController
	 * 
	 * @return a singleton object
	 */
	public static INetworkController getSingletonInstance() {
		// The first call creates the instance, and every later call returns that same object.
		if (_unique == null) {
			_unique = new NetworkController();
		}
		return _unique;
	}

	/*
	 * Sets up the connection for the CommunicationsThread.
	 */
	public void createConnection() {
		try {
			CommsController
					.getInstance()
					.setIPAddress(
							new StringBuffer()
									.append(PilzResourceManager.instance()
											.getResourceString("HTTP_START"))//$NON-NLS-1$
									.append(_ipAddress)
									.append(
											PilzResourceManager.instance()
													.getResourceString(
															"COLON"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getPortNo()).toString());
			// Prints the same address to standard output.
			System.out
					.println(//$NON-NLS-1$
							new StringBuffer("Connected to : ")//$NON-NLS-1$
									.append(
											PilzResourceManager.instance()
													.getResourceString(
															"HTTP_START"))//$NON-NLS-1$
									.append(_ipAddress)
									.append(
											PilzResourceManager.instance()
													.getResourceString(
															"COLON"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getPortNo()).toString());
		} catch (Exception e) {
		}
	}

	
	/*
	 * Starts a download; a project with Modbus connections is only
	 * downloaded when it has mapped addresses.
	 */
	public void download(final Shell shell) {
		
		// A project with Modbus connections is downloaded only if the mapping has at least one
		// address; any other project is downloaded straight away.
		if(ProjectController.hasmodbusConnections(PSSEthernetModel.getSingleton().getProject())){
			//There are mapped addresses 
			if(PSSEthernetModel.getSingleton().getProject().getProtocolInfo().getModbusInfo().getMappedAddressesCount() > 0){
				// syncExec blocks until the dialog exists on the UI thread, so _progressDialog
				// already holds the new dialog when it is passed to the worker. If this were
				// asynchronous, the worker could receive the previous dialog or null.
				MainFrame.getInstance().getShell().getDisplay().syncExec(new Runnable() {
					public void run() {
						// Create and show the progress dialog
						_progressDialog = new ProgressDialog(MainFrame.getInstance().getShell(), 9);
					}
				});
				// Create and start the download thread
				createDownloadThread(_progressDialog);
			}else{
				//No mapped addresses, tell the user the Modbus settings are not configured
				
				MessageBox msgDialog = new MessageBox(
						shell,
						SWT.OK | SWT.ICON_WARNING);
				// The warning replaces the download; no progress dialog or worker is created on
				// this path.
				msgDialog.setMessage(PilzResourceManager.instance()
								.getResourceString("MESSAGE_MODBUS_SETTINGS_NOT_CONFIGURED"));
				msgDialog.setText(PilzResourceManager.instance().getResourceString(
						"MESSAGE_TITLE"));
				msgDialog.open();
				
			}
		}else{
			// Same steps as the mapped-address branch, for a project without Modbus connections.
			MainFrame.getInstance().getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					// Create and show the progress dialog
					_progressDialog = new ProgressDialog(MainFrame.getInstance().getShell(), 9);
				}
			});
			// Create and start the download thread
			createDownloadThread(_progressDialog);
		}		
	}
	
	/*
	 * Starts a download without checking the Modbus settings.
	 */
	public void download() {
		
		// Skips the Modbus check; downloadConnectionError uses this overload as its retry action.
		// If it is called on the UI thread, syncExec runs the runnable immediately.
		final Shell shell = MainFrame.getInstance().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(shell, 9);
			}
		});
		// Create and start the download thread
		createDownloadThread(_progressDialog);
	}

	/*
	 * Starts the reset card thread directly.
	 */
	public void resetCard() {
		// Uses the main shell; resetCardConnectionError calls this when the user chooses Retry.
		createResetCardThread(MainFrame.getInstance().getShell());
	}

	/*
	 * Opens the reset card dialog.
	 */
	public void resetCard(Shell shell) {
		// Only opens the dialog; the reset itself starts through resetCard() or
		// createResetCardThread.
		_resetCard = new ResetCardDialog(shell);
	}

	
	/*
	 * Starts the reset response times thread directly.
	 */
	public void resetResponseTimes() {
		// Retry target of resetResponseTimesConnectionError.
		createResetResponseTimesThread(MainFrame.getInstance().getShell());
	}

	/*
	 * Opens the reset response times dialog.
	 */
	public void resetResponseTimes(Shell shell) {
		_resetResponseTimesDialog = new ResetResponseTimesDialog(shell);
	}

	
	/*
	 * Shows a progress dialog and starts the upload thread.
	 */
	public void uploadProject() {
		
		// Same pattern as download(), but with an upload worker and the progress dialog built with
		// 10 instead of 9.
		final Shell shell = MainFrame.getInstance().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(shell, 10);
			}
		});
		// Create and start the upload thread
		createUploadThread(_progressDialog);
	}

	/*
	 * Opens the upload dialog.
	 */
	public void uploadProject(Shell shell) {
		// The dialog is kept so that uploadConnectionError, uploadError and uploadComplete can
		// reach it.
		_uploadDialog = new UploadDialog(shell, PilzResourceManager.instance()
				.getResourceString("UPLOAD_DIALOG_TITLE"));
	}

	/**
	 * Shows a progress dialog and builds the worker that opens the project from the hardware;
	 * openHardwareProjectComplete only closes that progress dialog.
	 */
	public void openHardwareProject() {
		
		final Shell shell = MainFrame.getInstance().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(shell, 10);
			}
		});
		// Create and start the open hardware project thread
		createOpenHardwareProjectThread(_progressDialog);
	}

	public void uploadFile(Shell shell, int fileType, String helpTag,
			String helpLocation) {
		// Kept for uploadFileConnectionError, uploadFileError and uploadFileComplete.
		_uploadFileDialog = new UploadFileDialog(shell, fileType, helpTag,
				helpLocation, PilzResourceManager.instance().getResourceString(
						"UPLOAD_FILE_DIALOG_TITLE"));
	}

	/*
	 * Shows a progress dialog and starts the driver download thread.
	 */
	public void downloadDriver() {
		// Requires downloadDriver(Shell) to have run first, because the driver file is read from
		// _downloadDriver once the progress dialog exists.
		MainFrame.getInstance().getShell().getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(MainFrame.getInstance().getShell(),
						9);
			}
		});
		// Create and start the download thread
		createDownloadDriverThread(_progressDialog, _downloadDriver.getDriver());
	}
	
	/*
	 * Opens the download driver dialog.
	 */
	public void downloadDriver(Shell shell) {
		_downloadDriver = new DownloadDriverDialog(shell);
	}

	public void downloadFirmware() {
		
		// Requires downloadFirmware(Shell) first; the firmware file comes from that dialog.
		final Shell shell = MainFrame.getInstance().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(MainFrame.getInstance().getShell(),
						9);
			}
		});
		// Create and start the download thread
		createDownloadFirmwareThread(_progressDialog, _downloadFirmware
				.getFirmware());
	}

	/*
	 * Shows a progress dialog and starts downloading the extracted firmware
	 * files chosen in the download firmware dialog.
	 */
	public void downloadExtractedfirmware() {
		
		// The file array comes from the firmware dialog, so downloadFirmware(Shell) must have run
		// before this.
		final Shell shell = MainFrame.getInstance().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(MainFrame.getInstance().getShell(),
						9);
			}
		});
		// Create and start the download thread
		createDownloadExtractedFirmwareThread(_progressDialog,
				_downloadFirmware.getExtractedFirmware());
	}

	public void downloadFirmware(Shell shell) {
		_downloadFirmware = new DownloadFirmwareDialog(shell);
	}

	/**
	 * Each scanNetwork overload replaces _scanNetwork, so scan results go to the most recently
	 * opened scan dialog.
	 */
	public void scanNetwork(Shell shell) {
		_scanNetwork = new ScanNetwork(shell);		
	}

	public void scanNetwork(Shell shell, UploadFileDialog dialog) {
	}
	
	public void scanNetwork(Shell shell, UploadDialog uploadDialog) {
		_scanNetwork = new ScanNetwork(shell, uploadDialog);
	}

	public void scanNetwork(Shell shell, IPDialog ipDialog) {
		_scanNetwork = new ScanNetwork(shell, ipDialog);
	}

	public void scanNetwork(Shell shell, OnlineOptionsDialog onlineOptionsDialog) {
		_scanNetwork = new ScanNetwork(shell, onlineOptionsDialog);
	}

	public void goOnline() {
		// The IP dialog takes priority; otherwise the online options dialog must already have been
		// set through createConnectThread.
		if (_ipDialog != null) {
			_ipDialog.goOnline();
		} else {
			_onlineOptionsDialog.goOnline();
		}
	}

	/**
	 * Each create*Thread method builds a worker and keeps it in its own field, replacing any
	 * earlier reference.
	 */
	public void createDownloadDriverThread(ProgressDialog progressDialog,
			File driver) {
		_downloadDriverThread = new DownloadDriverThread(progressDialog, driver);
	}

	public void createDownloadFirmwareThread(ProgressDialog progressDialog,
			File firmware) {
		_downloadFirmwareThread = new DownloadFirmwareThread(progressDialog,
				firmware);
	}

	public void createDownloadExtractedFirmwareThread(
			ProgressDialog progressDialog, File[] extractedFirmware) {
		_downloadExtractedFirmwareThread = new DownloadExtractedFirmwareThread(
				progressDialog, extractedFirmware);
	}

	public void createResetCardThread(Shell shell) {
		_resetCardThread = new ResetCardThread(shell);
	}
	
	public void createResetResponseTimesThread(Shell shell) {
		_resetResponseTimesThread = new ResetResponseTimesThread(shell);
	}

	// This is the main download thread
	public void createDownloadThread(ProgressDialog progressDialog) {
		// The download worker takes only the progress dialog; download() and download(Shell) both
		// end here.
		_downloadThread = new DownloadThread(progressDialog);
	}
	
	public void createDownloadAndExecuteThread(
			ProgressDialog progressDialog, File fileToDownload) {
		_downloadAndExecuteThread = new DownloadAndExecuteThread(progressDialog, fileToDownload);
	}


	public void createUploadThread(ProgressDialog progressDialog) {
		_uploadThread = new UploadThread(progressDialog);
	}

	public void createUploadFileThread(ProgressDialog progressDialog,
			int fileType) {
		_uploadFileThread = new UploadFileThread(progressDialog, fileType);
	}

	public void createOpenHardwareProjectThread(ProgressDialog progressDialog) {
		_openHardwareProjectThread = new OpenHardwareProjectThread(
				progressDialog);
	}

	public ConnectThread createConnectThread(ConnectDialog connectDialog,
			IPDialog ipDialog) {
		// Records both dialogs so that later connect callbacks can reach them, then returns the
		// worker to the caller.
		_connect = connectDialog;
		_ipDialog = ipDialog;
		_connectThread = new ConnectThread(_connect);
		return _connectThread;
	}

	public ConnectThread createConnectThread(ConnectDialog connectDialog,
			OnlineOptionsDialog onlineOptionsDialog) {
		_connect = connectDialog;
		_onlineOptionsDialog = onlineOptionsDialog;
		// Clearing the IP dialog makes goOnline, connectionError and onlineComplete fall through
		// to the online options dialog.
		_ipDialog = null;
		_connectThread = new ConnectThread(_connect);
		return _connectThread;
	}

	public ScanThread createScanThread(ScanningDialog scanDialog, String subNet) {
		_scanDialog = scanDialog;
		// Keeps the scanning dialog and returns the scan worker for the subnet given.
		_scanThread = new ScanThread(scanDialog, subNet);
		return _scanThread;
	}

	public void finishConnection() {
		// Requires _connect to have been set by createConnectThread or createOnlineThread.
		_connect.finishConnect();
	}

	public void setScanFlag(boolean scanning) {
		_scanning = scanning;
	}

	public boolean isScanning() {
		return _scanning;
	}

	/**
	 * Creates a thread manager and sets up the SimpleWorkManager
	 * <code>_manager</code> to process executable objects.
	 */
	public void createManager() {
		// The flag is set first, so it stays true even if a later step throws.
		_threadManagerCreated = true;
		System.out//$NON-NLS-1$
				.println("<NetworkController> : createManager() invoked");
		// Writes the address to the communications controller each time before the manager exists;
		// a failure is printed and the manager step still runs.
		try {
			// Set the IPAddress
			CommsController
					.getInstance()
					.setIPAddress(
							new StringBuffer()
									.append(PilzResourceManager.instance()
											.getResourceString("HTTP_START"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getIPAddress())
									.append(
											PilzResourceManager.instance()
													.getResourceString(
															"COLON"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getPortNo()).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// An existing manager is reused, so only one exists until stopManager sets the field
			// back to null.
			if (_manager == null) {
				System.out.println("Creating a new SimpleWorkManager");
				_manager = new SimpleWorkManager("ThreadManager", 1, 1, 1);//$NON-NLS-1$
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the comms address like createManager, but builds a new polling manager on every call
	 * instead of keeping an existing one.
	 */
	public void createPollingManager() {
		_threadManagerCreated = true;
		System.out//$NON-NLS-1$
				.println("<NetworkController> : createPollingManager() invoked");
		try {
			// Set the IPAddress
			CommsController
					.getInstance()
					.setIPAddress(
							new StringBuffer()
									.append(PilzResourceManager.instance()
											.getResourceString("HTTP_START"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getIPAddress())
									.append(
											PilzResourceManager.instance()
													.getResourceString(
															"COLON"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getPortNo()).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			_pollingmanager = new SimpleWorkManager("ThreadManager", 1, 1, 1);//$NON-NLS-1$

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as createPollingManager without the log line; the manager is named
	 * "ThreadManager1".
	 */
	public void createErrorStackManager() {
		_threadManagerCreated = true;
		try {
			// Set the IPAddress
			CommsController
					.getInstance()
					.setIPAddress(
							new StringBuffer()
									.append(PilzResourceManager.instance()
											.getResourceString("HTTP_START"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getIPAddress())
									.append(
											PilzResourceManager.instance()
													.getResourceString(
															"COLON"))//$NON-NLS-1$
									.append(
											NetworkController
													.getSingletonInstance()
													.getPortNo()).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			_errorstackmanager = new SimpleWorkManager("ThreadManager1", 1, 1, 1);//$NON-NLS-1$

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runPollingRunnable() {
		// The flag is set before the thread starts, so isPolling reports true at once. Polling
		// runs on a plain new Thread, not on a work manager.
		_polling = true;
		_pollingRunnable = new PollingRunnable();
		Thread thread = new Thread(_pollingRunnable);
		thread.start();
	}
	
	public void runErrorStackRunnable() {
		// Same order as runPollingRunnable: the flag first, then a new thread for the error stack
		// runnable.
		_viewingErrorStack = true;
		_errorStackRunnable = new ErrorStackRunnable();
		Thread thread = new Thread(_errorStackRunnable);
		thread.start();
	}

	/**
	 * Terminates the thread manager that was created in <code>createManager</code>.
	 */
	public void stopManager() {
		// Clears the flag even if the polling or error stack managers exist. Requires
		// createManager to have run first, or destroy is called on null. Nulling the field lets
		// the next createManager build a new manager.
		_threadManagerCreated = false;
		_manager.destroy();
		_manager = null;
	}

	public void stopPollingRunnable() {
		_polling = false;
		// With no runnable running, this call only clears the flag and the field.
		if (_pollingRunnable != null) {
			_pollingRunnable.stopPollingThread();
		}
		_pollingRunnable = null;
	}
	
	public void stopErrorStackRunnable() {
		_viewingErrorStack = false;
		// Unlike stopPollingRunnable there is no null check, so runErrorStackRunnable must have
		// run first.
		_errorStackRunnable.stopErrorStackThread();
		_errorStackRunnable = null;
	}

	public boolean hasConnection() {
		boolean connected = false;
		return connected;
	}

	public void establishConnection() {
	}

	public String getIPAddress() {
		return _ipAddress;
	}

	public void setIPAddress(String address) {
		_ipAddress = address;
	}

	public void setPortNo(int portNo) {
		_portNo = portNo;
	}

	public int getPortNo() {
		return _portNo;
	}

	public void setProgress(int progress) {
	}

	public void connectionError() {
		// Shuts down the connect dialog, notifies whichever dialog started the connection, then
		// sets the state manager's "CONNECTED" state to false.
		_connect.shutdown();
		if (_ipDialog != null) {
			_ipDialog.connectionError();
		} else {
			_onlineOptionsDialog.connectionError();
		}
		PilzStateManager.getSoleInstance().getState("CONNECTED").setState(
				false);
	}

	public void downloadConnectionError() {
		if (_progressDialog != null) {
			_progressDialog.shutdown();
		}

		// asyncExec returns at once, so the worker that reports the failure is not blocked while
		// the box is open.
		MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				final MessageBox connectionFailedDialog = new MessageBox(
						MainFrame.getInstance().getShell(), 
						SWT.PRIMARY_MODAL | SWT.RETRY
								| SWT.CANCEL | SWT.ICON_ERROR);
				connectionFailedDialog
						.setMessage(PilzResourceManager.instance()
								.getResourceString("CONNECTION_FAILED_MESSAGE"));
				connectionFailedDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));

				// Only Retry acts, and it restarts through download(), which skips the Modbus
				// check; Cancel just closes the box.
				switch (connectionFailedDialog.open()) {
				case (SWT.RETRY):
					download();
				}
			}
		});
	}

	public void resetCardConnectionError() {		
		// Same asynchronous retry box as downloadConnectionError; Retry calls resetCard() with the
		// main shell.
		MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				final MessageBox connectionFailedDialog = new MessageBox(
						MainFrame.getInstance().getShell(), 
						SWT.PRIMARY_MODAL | SWT.RETRY
								| SWT.CANCEL | SWT.ICON_ERROR);
				connectionFailedDialog
						.setMessage(PilzResourceManager.instance()
								.getResourceString("CONNECTION_FAILED_MESSAGE"));
				connectionFailedDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));

				switch (connectionFailedDialog.open()) {
				case (SWT.RETRY):
					resetCard();
				}
			}
		});
	}
	
	public void resetResponseTimesConnectionError() {		
		// Retry calls resetResponseTimes(), which starts the worker directly without reopening the
		// dialog.
		MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				final MessageBox connectionFailedDialog = new MessageBox(
						MainFrame.getInstance().getShell(), 
						SWT.PRIMARY_MODAL | SWT.RETRY
								| SWT.CANCEL | SWT.ICON_ERROR);
				connectionFailedDialog
						.setMessage(PilzResourceManager.instance()
								.getResourceString("CONNECTION_FAILED_MESSAGE"));
				connectionFailedDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));

				switch (connectionFailedDialog.open()) {
				case (SWT.RETRY):
					resetResponseTimes();
				}
			}
		});
	}

	public void uploadConnectionError() {
		// Each of these connection-error callbacks passes the failure to the dialog that started
		// the operation, which must already be set.
		_uploadDialog.ConnectionError();
	}

	public void uploadFileConnectionError() {
		_uploadFileDialog.ConnectionError();
	}

	public void downloadFirmwareConnectionError() {
		_downloadFirmware.ConnectionError();
	}

	public void downloadDriverConnectionError() {
		_downloadDriver.ConnectionError();
	}

	public void downloadError() {
		if (_progressDialog != null) {
			_progressDialog.shutdown();
		}

		// Closes the progress dialog first, then shows a plain OK error box; unlike the
		// connection-failure boxes, it offers no retry.
		MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				final MessageBox downloadFailedDialog = new MessageBox(
						MainFrame.getInstance().getShell(), 							
						SWT.PRIMARY_MODAL | SWT.ICON_ERROR | SWT.OK);
				downloadFailedDialog.setMessage(PilzResourceManager.instance()
						.getResourceString("DOWNLOAD_ERROR_MESSAGE"));
				downloadFailedDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));

				downloadFailedDialog.open();
			}
		});
	}

	public void uploadError() {
		// Error callbacks pass the failure to their operation's dialog field, which must be set.
		_uploadDialog.uploadError();
	}

	public void uploadFileError() {
		_uploadFileDialog.uploadError();
	}

	public void downloadDriverError() {
		_downloadDriver.downloadError();
	}

	public void downloadFirmwareError() {
		_downloadFirmware.downloadError();
	}
	
	public void downloadAndExecuteError() {
		System.out.println("_downloadAndExecute is : " + _downloadAndExecute);
		// Prints the dialog reference before use; the dialog comes from downloadAndExecute(Shell).
		_downloadAndExecute.downloadError();
	}

	public void downloadComplete(final ErrorListInfo errorListInfo) {
		if (_progressDialog != null) {
			_progressDialog.shutdown();
		}

		// The box is shown asynchronously, and the connected state is cleared inside the runnable
		// only after the user dismisses it, because open blocks until then.
		MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				final MessageBox downloadCompleteDialog = new MessageBox(
						MainFrame.getInstance().getShell(), 
						SWT.PRIMARY_MODAL | SWT.ICON_INFORMATION | SWT.OK);
				downloadCompleteDialog.setMessage(PilzResourceManager
						.instance().getResourceString(
								"DOWNLOAD_COMPLETE_MESSAGE"));
				downloadCompleteDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));

				downloadCompleteDialog.open();
				StateChanger.getInstance().setConnected(false);
			}
		});
		
		// Update the error lists from the download result
		if(errorListInfo != null){
			// The error lists are updated at once on the calling thread, possibly before the box
			// appears. Only errors gives setErrorList(errors); only mapping errors gives
			// setErrorList(mapping); both gives the two-argument form; neither, or a null
			// errorListInfo, clears the list.
			if(errorListInfo.getErrorList() != null
					&& errorListInfo.getMappingErrorList() == null){
				//Only Error list present
				TableTreeController.setErrorList(
						errorListInfo.getErrorList());
			}else if (errorListInfo.getErrorList() == null
					&& errorListInfo.getMappingErrorList() != null){
				//Only Mapping Error list present
				TableTreeController.setErrorList(
						errorListInfo.getMappingErrorList());
			}else if (errorListInfo.getErrorList() != null
					&& errorListInfo.getMappingErrorList() != null){
				//Both mapping error list and 'settings' Error List are present
				TableTreeController.setErrorList(
						errorListInfo.getErrorList(),
						errorListInfo.getMappingErrorList());
			}else{
				TableTreeController.clearErrorList();
			}
		}else{
			//No errors reported, clear any errors left from a previous download
			TableTreeController.clearErrorList();
		}
	}
	
		
	public void setErrorStack(final int[] errorStack) {
		// Passes the error stack values unchanged to TableTreeController.
		TableTreeController.updateErrorStack(errorStack);
	}	
	
	public void uploadComplete() {
		// The dialog is finished before the connected state is cleared; the other completion
		// callbacks below keep the same order.
		_uploadDialog.finishUpload();
		StateChanger.getInstance().setConnected(false);
	}

	public void uploadFileComplete() {
		_uploadFileDialog.finishUpload();
		StateChanger.getInstance().setConnected(false);
	}

	public void openHardwareProjectComplete() {
		// Unlike the download callbacks, this leaves the connected state unchanged.
		if (_progressDialog != null) {
			_progressDialog.shutdown();
		}
	}

	public void downloadDriverComplete() {
		_downloadDriver.finishDownload();
		StateChanger.getInstance().setConnected(false);
	}

	public void downloadFirmwareComplete() {
		_downloadFirmware.finishDownload();
		StateChanger.getInstance().setConnected(false);
	}

	public void downloadAndExecuteComplete() {
		_downloadAndExecute.finishDownload();
		StateChanger.getInstance().setConnected(false);
	}

	public void scanComplete() {
		_scanNetwork.enableStartBtn();
	}

	public void createOnlineThread() {
		// Builds a connect dialog with no arguments; stopOnlineThread and onlineComplete then act
		// on it.
		_connect = new ConnectDialog();
	}

	public void stopOnlineThread() {
		_connect.shutdown();
	}

	public void onlineComplete() {
		_connect.finishConnect();
		// The IP dialog path returns early; otherwise the active connection is highlighted on the
		// UI thread, and syncExec blocks the caller until that is done.
		if (_ipDialog != null) {
			_ipDialog.connectionSuccessful();
			return;
		}
		MainFrame.getInstance().getShell().getDisplay().syncExec(new Runnable() {
			public void run() {
				OnlineOptionsDialog.highlightActiveConnection();
			}
		});
	}

	public void IPAddressFound(String ipAddress) {
		// Requires a scan dialog opened through scanNetwork.
		_scanNetwork.addIPAddress(ipAddress);
	}

	public boolean isOnline() {
		return _online;
	}

	public void setFileLocation(String filelocation) {
		_fileLocation = filelocation;
	}

	public String getFileLocation() {
		return _fileLocation;
	}

	public boolean isThreadManager() {
		return _threadManagerCreated;
	}
	
	public boolean isPolling() {
		return _polling;
	}
	
	public boolean isViewingErrorStack() {
		return _viewingErrorStack;
	}

	public void setActiveConnectionIndex(int activeConnectionIndex) {
		_activeConnectionIndex = activeConnectionIndex;
	}

	public int getActiveConnectionIndex() {
		return _activeConnectionIndex;
	}

	public void resetActiveConnectionIndex() {
		_activeConnectionIndex = -1;
	}

	public void setCurrentIPScanned(String _addr) {
		// Shows the address currently being scanned in the scan dialog.
		_scanNetwork.updateIPAddressLabel(_addr);
	}

	/**
	 * The setter is synchronized, so a stop request and another thread's write cannot interleave
	 * on this object's monitor.
	 */
	public synchronized void setStopPressed(boolean stopPressed) {
		_stopPressed = stopPressed;
	}

	public boolean isStopPressed() {
		return _stopPressed;
	}

	public boolean isViewingOnlineConnectionData() {
		return _isViewingOnlineConnectionData;
	}

	public void setViewingOnlineConnectionData(
			boolean isViewingOnlineConnectionData) {
		_isViewingOnlineConnectionData = isViewingOnlineConnectionData;
	}

	public void setEthIPJobNo(int ethIPJobNo) {
		_ethIPJobNo = ethIPJobNo;
	}

	public int getEthIPJobNo() {
		return _ethIPJobNo;
	}

	public void downloadAndExecute(Shell shell) {
		// Stores the dialog that downloadAndExecute() later reads the file from.
		_downloadAndExecute = new DownloadAndExecuteDialog(shell);	
	}

	public void downloadAndExecute() {
		
		// Same progress-dialog pattern as download(); the file to run comes from the dialog opened
		// by downloadAndExecute(Shell).
		final Shell shell = MainFrame.getInstance().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				// Create and show the progress dialog
				_progressDialog = new ProgressDialog(MainFrame.getInstance().getShell(),
						9);
			}
		});
		// Create and start the download thread
		createDownloadAndExecuteThread(_progressDialog, _downloadAndExecute.getFileToExecute());
	}
}
