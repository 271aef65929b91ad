package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.pssethernet.gui.dialogs.ConnectDialog;
import com.dravera.ie.pssethernet.gui.dialogs.IPDialog;
import com.dravera.ie.pssethernet.gui.dialogs.OnlineOptionsDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;
import com.dravera.ie.pssethernet.gui.dialogs.ScanningDialog;
import com.dravera.ie.pssethernet.gui.dialogs.UploadDialog;
import com.dravera.ie.pssethernet.gui.dialogs.UploadFileDialog;

import java.io.File;

import org.eclipse.swt.widgets.Shell;

/**
 * Contract that the comms worker threads reach through NetworkController.getSingletonInstance().
 * The Complete and Error callbacks can be called from worker threads as well as from the thread
 * that builds a worker.
 */
public interface INetworkController
{
	//methods for when various buttons are clicked:
	/**
	 * Called when the user presses the download button - prompts the user to select a device and
	 * then downloads the project to that device.
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 */
	public void download(Shell resumeClose);

	/**
	 * Called when the user presses the 'upload' button.
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 */
	public void uploadProject(Shell resumeClose);

	/**
	 * Overload of uploadProject without a Shell for the calling dialog.
	 */
	public void uploadProject();

	/**
	 * Called when the user presses the 'upload file' button.
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 * @param fileIndex - the index of the file the user wishes to upload in the deviceUploadFileFolder
	 * @param IPAddress - the IP address of device to upload to
	 * @param deviceUploadFileFolder - upload file folder of device selected to upload to
	 */
	public void uploadFile(Shell resumeClose, int fileIndex, String IPAddress, String deviceUploadFileFolder);

	/**
	 * Called when the user has selected to open a file from the hardware.
	 * Uploads the file and then prompts the user to save it.
	 */
	public void openHardwareProject();
	
	/**
	 * Called when the user clicks on the 'download driver' button - prompts the user to select a device and
	 * then downloads the appropriate driver to that device.
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 */
	public void downloadDriver(Shell resumeClose);
	
	/**
	 * Called when the user clicks on the 'download firmware' button - prompts the user to select a device and
	 * then downloads the appropriate firmware to that device.
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 */
	public void downloadFirmware(Shell resumeClose);
	
	/**
	 * Called when the user clicks on the 'download and execute' button - downloads (but does not transfer) the project to an automatically
	 * found sim and then executes the sim.  If no sim is found it searches for other devices and downloads it to the first device
	 * found then executes the device online.
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 */
	public void downloadAndExecute(Shell resumeClose);
	
	/**
	 * Called when the 'reset card' menu item is clicked.  Asks the user if they really want to reset the card
	 * and exits if they don't
	 * @param resumeClose - a Shell object returned to the calling dialog if the user has clicked
	 * stop.
	 */
	public void resetCard(Shell resumeClose);
	
	/**
	 * Called when the 'reset response times' menu item is clicked.  Asks the user if they really want to reset the
	 * response times and exits if they don't
	 * @param resumeClose - a Shell object reset to the calling dialog if the user has clicked
	 * stop.
	 */
	public void resetResponseTimes(Shell resumeClose);


	/**
	 * Called when the user presses the Scan button on the scanning dialog.
	 * The dialog must then start the scan and manage for stopping the scan
	 * process.
	 */
	public void scanNetwork(Shell resumeClose);

	/**
	 * Called when the user presses the Scan button on the upload device selection dialog.
	 * The dialog must then start the scan and manage for stopping the scan
	 * process.
	 */
	public void scanNetwork(Shell resumeClose, UploadDialog uploadDialog);

	/**
	 * Called when the user presses the Scan button on the upload file dialog.
	 * The dialog must then start the scan and manage for stopping the scan
	 * process.
	 */
	public void scanNetwork(Shell resumeClose, UploadFileDialog uploadFileDialog);

	/**
	 * Called when the user presses the Scan button on the download IPAddress dialog.
	 * The dialog must then start the scan and manage for stopping the scan
	 * process.
	 */
	public void scanNetwork(Shell resumeClose, IPDialog ipDialog);

	/**
	 * Called when the user presses the Scan button on the Online options dialog.
	 * The dialog must then start the scan and manage for stopping the scan
	 * process.
	 */
	public void scanNetwork(Shell resumeClose, OnlineOptionsDialog optionsDialog);
	/**
	 * Establish a connection.
	 * Adds a ConnectionListener to Display in order to update the UI.
	 */
	public void createConnection();
	/**
	 * Called when the user presses the download button on the progress dialog, to create the
	 * downloads thread.
	 */
	public void createDownloadThread(ProgressDialog progressDialog);

	/**
	 * Called when the user presses the upload button on the progress dialog, to create the
	 * uploads thread.
	 */
	public void createUploadThread(ProgressDialog progressDialog);
	/**
	 * Called when the user presses the upload button on the progress dialog, to create the
	 * upload file thread.
	 */
	public void createUploadFileThread(ProgressDialog progressDialog, int fileIndex);

	/**
	 * Called when the user presses the download driver button on the progress dialog, to create the
	 * downloads driver thread.
	 */
	public void createDownloadDriverThread(ProgressDialog progressDialog, File driverPath);
	

	/**
	 * Called when the user presses the download firmware button on the progress dialog, to create the
	 * downloads firmware thread.
	 */
	public void createDownloadFirmwareThread(ProgressDialog progressDialog, File firmwarePath);
	
	/**
	 * Called when the user selects the file extracted firmware from the jar or the folder, or if they
	 * select the sim - to create the downloads firmware thread.
	 */
	public void createDownloadExtractedFirmwareThread(ProgressDialog progressDialog, File[] firmwarePath);

    /**
     * Called when the user presses the download and execute button, to create the
     * download and execute thread.
     */
    public void createDownloadAndExecuteThread(ProgressDialog progressDialog, File projectName);
	/**
	 * Called when the user presses the reset card menu item to create the
	 * reset card thread.
	 */
	public void createResetCardThread(Shell resumeClose);
	
	
	/**
	 * Called when the user presses the reset response times menu item to create the
	 * reset response times thread.
	 */
	public void createResetResponseTimesThread(Shell resumeClose);

	/**
	 * Called when the user goes online, to create the PollingManager's thread
	 * for a particular NetworkConnection.
	 */
	public void createOnlineThread();

	/**
	 * Stops the thread made in 'createOnlineThread()' from running
	 */
	public void stopOnlineThread();

	/**
	 * Create AutoScanThread
	 */
	public ScanThread createScanThread(ScanningDialog scanningDialog, String interfaceAddress);
	/**
	 * Paired with isScanning, which is the getter for this flag.
	 */
	public void setScanFlag(boolean flag);
	public boolean isScanning();

	/**
	 * Establish a ThreadManager.
	 * Adds a ThreadListener to Display in order to update the UI.
	 */
	public void createManager();

	/**
	 * Establish an ErrorStackRunnable.
	 * Adds a ErrorStackRunnable to Display in order to update the UI.
	 */
	public void createErrorStackManager();
	
	/**
	 * Establish a PollingManager.
	 * Adds a PollingListener to Display in order to update the UI.
	 */
	public void createPollingManager();

	/**
	 * Called when the user stops or disconnects from a polling session, to stop the thread from running.
	 */
	public void stopPollingRunnable();

	/**
	 * Counterpart of stopPollingRunnable. PollingRunnable loops only while isPolling() returns
	 * true, so stopping must make isPolling() false, or interrupt the thread, for the loop to end.
	 */
	public void runPollingRunnable();

	/**
	 * Called when the user stops the error stack from refreshing.
	 */
	public void stopErrorStackRunnable();
	
	/**
	 * Checks if the network controller has a connection
	 * @return true if there is a connection
	 */
	public boolean hasConnection();
	
	/**
	 * Separate from createConnection and hasConnection. Callers choose which one to use.
	 */
	public void establishConnection();

	/**
	 * Ends a connection.
	 * Sets the status to 0 and removes any references to the NetworkConnection
	 * and disconnects the socket.
	 */
	public void finishConnection();

	/**
	 * Called when the user presses the Connect button in the connection dialog, to create
	 * a separate thread in which to download to the machine. This thread will tell the dialog
	 * what to do when it completes its tasks.
	 */
	public ConnectThread createConnectThread(ConnectDialog connectDialog, IPDialog ipDialog);

	/**
	 * Perform progress operations in a separate thread in order to update the calling dialog
	 */
	public void setProgress(int progress);

	/**
	 * Informs the progress dialog of the state of the Main downloading thread
	 */
	public void downloadComplete(ErrorListInfo errorListInfo);

	/**
	 * Completion callbacks raised by worker threads. openHardwareProjectComplete is called after
	 * the upload returns and before the project is opened on the UI thread.
	 */
	public void downloadDriverComplete();
	public void downloadFirmwareComplete();
	public void uploadComplete();
	public void uploadFileComplete();
	public void openHardwareProjectComplete();
	public void scanComplete();
	public void onlineComplete();
	/**
	 * The Error callbacks below are raised from worker threads, or from a thread constructor when
	 * its preparation fails.
	 */
	public void connectionError();
	/**
	 * Raised by the download thread when marshalling the project throws or when the download
	 * itself throws.
	 */
	public void downloadError();
	public void downloadDriverError();
	public void downloadFirmwareError();
	public void resetCardConnectionError();
	public void resetResponseTimesConnectionError();
	public void uploadError();
	/**
	 * Raised by the download thread when the connection check throws or the hardware replies with
	 * non-empty text.
	 */
	public void downloadConnectionError();
	public void downloadDriverConnectionError();
	public void downloadFirmwareConnectionError();
	public void uploadConnectionError();
	public void uploadFileConnectionError();

	/**
	 * Sets the IPAddress of the hardware.
	 */
	public void setIPAddress(String address);

	/**
	 * Sets the port number of the hardware.
	 */
	public void setPortNo(int portNo);

	/**
	 * Counterpart of stopErrorStackRunnable. ErrorStackRunnable checks isViewingErrorStack() only
	 * between 10 second sleeps, so clearing that flag can take up to one sleep to take effect. An
	 * interrupt ends the loop at once.
	 */
	public void runErrorStackRunnable();
	/**
	 * Stops the polling and error stack runnables.
	 */
	public void stopManager();

	/**
	 * Returns the IPAddress of the hardware
	 */
	public String getIPAddress();

	/**
	 * Returns the port number of the hardware
	 */
	public int getPortNo();

	/**
	 * Sets the Online state of the hardware.
	 */
	public void goOnline();

	/**
	 * Returns whether the NetworkController is online or not.
	 */
	public boolean isOnline();

	/**
	 * Tells the AutoScanThread where to set the IPAddress upon
	 * successfully locating the hardware at its index
	 */
	public void IPAddressFound(String address);

	/**
	 * Tells the NetworkController the file location
	 * of the project being uploaded to, in order to
	 * process the data
	 */
	public void setFileLocation(String filePath);

	/**
	 * Obtain the absolute pathway of the project file
	 */
	public String getFileLocation();

	/**
	 * Returns true if the ThreadManager has been instantiated
	 */
	public boolean isThreadManager();

	/**
	 * Returns true if the system has been polling
	 */
	public boolean isPolling();

	/**
	 * Returns true if the system is viewing the Error Stack
	 */
	public boolean isViewingErrorStack();

	/**
	 * Called when the user presses the Connect button in the connection dialog, to create
	 * a separate thread in which to download to the machine. This thread will tell the dialog
	 * what to do when it completes its tasks.
	 */
	public ConnectThread createConnectThread(ConnectDialog connectDialog, OnlineOptionsDialog optionsDialog);

	/**
	 * Informs the NetworkController of the index of the Device,
	 * from its Vector location, to which the development PC
	 * has connected. This is set when a scan is completed.
	 */
	public void setActiveConnectionIndex(int activeConnectionIndex);

	/**
	 * Retrieves the index of the Device,
	 * from its Vector location, to which the development PC
	 * has connected. This is set when a scan is completed.
	 */
	public int getActiveConnectionIndex();

	/**
	 * Resets the Active Connection Index to 0.
	 * Called when no scan is run, therefore loading
	 * pre-programmed data.
	 */
	public void resetActiveConnectionIndex();

	/**
	 * Informs the NetworkController of the IPAddress
	 * of the Device to which the development PC has
	 * connected
	 */
	public void setCurrentIPScanned(String IPAddress);

	/**
	 * Provides a means of communication between the Scanning Dialog and its Threads
	 * to indicate whether the Stop button has been pressed
	 */
	public void setStopPressed(boolean state);

	/**
	 * Indicates whether the Stop button was pressed
	 * thus indicating that the auto-scan should be
	 * stopped.
	 */
	public boolean isStopPressed();

		/**
		 * Indicates whether the user is
		 * viewing the online Ethernet Connection data or not
		 */
	public boolean isViewingOnlineConnectionData();

	/**
	 * Sets whether the user is
	 * viewing the online Ethernet Connection data or not
	 */
	public void setViewingOnlineConnectionData(boolean state);
	
	/**
	 * Tells the Network Controller what Job the user has highlighted,
	 * thus which Job's data to poll.
	 */
	public void setEthIPJobNo(int jobNo);
	
	/**
	 * Returns the Ethernet Job Number that the user has highlighted,
	 * thus which Job's data to poll.
	 */
	public int getEthIPJobNo();
	
	/**
	 * Error callback for the upload file thread created by createUploadFileThread.
	 */
	public void uploadFileError();
    /**
     * Error and completion callbacks for the thread created by createDownloadAndExecuteThread.
     */
    public void downloadAndExecuteError();
    public void downloadAndExecuteComplete();
	
}
