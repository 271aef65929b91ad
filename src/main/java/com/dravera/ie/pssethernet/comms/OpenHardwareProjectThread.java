package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.PilzStateManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Class to handle the uploading of a project in a separate thread.
 */
public class OpenHardwareProjectThread extends Thread
{
	private File file;
	private String fileName;
	private String strFile;
	private boolean downloading;
	private String connected;
	private int min, max;
	
	//stores a reference to the dialog that is progessing:
	private ProgressDialog _progressDialog;
	private MainFrame _mainFrameInstance;

	/**
	 * The constructor starts the thread itself, so callers must not call start() again.
	 */
	public OpenHardwareProjectThread(ProgressDialog progressDialog)
	{
		_progressDialog = progressDialog;
		_mainFrameInstance = (MainFrame)MainFrame.getInstance();
		// Start worker thread
		this.start();
	}
	public void run()
	{
		openHardwareProject();
	}

	public void openHardwareProject()
	{
		// Display the progress dialog with a task to connect to the hardware
		_progressDialog.setLabel(PilzResourceManager.instance().getResourceString("PROGRESS_DIALOG_CONNECTING_LABEL"));
		// Set up connection and connect to network connection
		try
		{
			CommsController.getInstance().setIPAddress (PilzResourceManager.instance().getResourceString("HTTP_START") + 
														NetworkController.getSingletonInstance().getIPAddress() + 
														PilzResourceManager.instance().getResourceString("COLON") + 
														NetworkController.getSingletonInstance().getPortNo());
			connected = CommsController.getInstance().checkConnection();
			// A non-empty reply is turned into an exception so that every connection failure takes
			// the same path. A null reply fails here with a NullPointerException and is handled by
			// the same catch.
			if (!connected.equals(""))
			{
				throw new Exception(connected);
			}
			StateChanger.getInstance().setConnected(true);
		}
		catch (Exception e)
		{
			// Turn off the dynamic data display as there is no connection
			PilzStateManager.getSoleInstance().getState("DYNAMIC_DATA_DISPLAY").setState(false);
			StateChanger.getInstance().setConnected(false);
			if(_progressDialog!=null){
				_progressDialog.shutdown();	
			} 
			
			StateChanger.getInstance().setConnected(false);
			e.printStackTrace();
			// Offer the user to retry opening the hardware project
			MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable(){
				public void run(){
					System.out.println("<OpenHardwareProjectThread> : Connection Retry Dialog shown in OpenHardwareProjectThread");
					
					MessageBox uploadFailedDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.PRIMARY_MODAL | SWT.ICON_ERROR | SWT.RETRY | SWT.CANCEL);
					uploadFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("CONNECTION_FAILED_MESSAGE"));
					uploadFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
					int retryCancel = uploadFailedDialog.open();
					switch(retryCancel){
					case SWT.CANCEL:
						System.out.println("<OpenHardwareProjectThread> : Cancel clicked retry dialog");
						break;
					case SWT.RETRY:
						_mainFrameInstance.handleOpenHardwareProject();
						break;
					
					}
				}
			});
			
		}
		// If connected, upload the project from the hardware and open it
		if (connected != null && connected.equals(""))
		{
			// This is also reached after the connection failure handler. It runs only when the
			// reply was exactly empty, so the upload is skipped after any failure.
			try
			{
				// Display uploading tasks
				_progressDialog.setLabel(PilzResourceManager.instance().getResourceString("PROGRESS_DIALOG_UPLOADING_LABEL"));
					
				// No file location is set for the project being uploaded
				NetworkController.getSingletonInstance().setFileLocation(null);
				((CommsController)CommsController.getInstance()).uploadProject();
				// The frame is fetched again so the UI callback below uses the current instance.
				_mainFrameInstance = (MainFrame)MainFrame.getInstance();
				// Completion is reported before the uploaded project is opened.
				NetworkController.getSingletonInstance().openHardwareProjectComplete();

				// syncExec makes the worker wait until the UI thread has opened the uploaded
				// project.
				_mainFrameInstance.getShell().getDisplay().syncExec(new Runnable(){
					public void run(){
						System.out.println("calling openHardwareProject");
						_mainFrameInstance.openHardwareProject();
					}
				});
			}
			catch (Exception e)
			{
				// An upload failure shows an OK-only error box, with no option to retry.
				StateChanger.getInstance().setConnected(false);
				if(_progressDialog!=null){
					_progressDialog.shutdown();		
				}
	
				MainFrame.getInstance().getShell().getDisplay().asyncExec(new Runnable(){
					public void run(){
						MessageBox uploadFailedDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.PRIMARY_MODAL | SWT.OK | SWT.ICON_ERROR);
						uploadFailedDialog.setMessage(PilzResourceManager.instance().getResourceString("UPLOAD_ERROR_MESSAGE"));
						uploadFailedDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
						uploadFailedDialog.open();
					}
				});
				e.printStackTrace();
			}
		}
	}
}
