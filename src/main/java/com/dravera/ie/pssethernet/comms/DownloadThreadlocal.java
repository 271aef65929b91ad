package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.app.ProjectLock;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Project;

import java.io.File;
import java.io.FileWriter;

/**
 * Class to handle the downloading of a project in a seperate thread.
 */
public class DownloadThreadlocal extends Thread
{
	private File _file;
	private String _fileName;
	private String _filePath;

	private String _strFile;
	private String _connected;

	private int _min, _max;
	
	private Project _project;

	private ProgressDialog _progressDialog;


	/**
	 * Marshalling runs on the calling thread before the worker starts. If it throws, downloadError
	 * is reported and the thread is never started.
	 */
	public DownloadThreadlocal(ProgressDialog progressDialog)
	{
		_progressDialog = progressDialog;
		try
		{
			this.marshalFile();
		}
		catch (Exception e)
		{
			NetworkController.getSingletonInstance().downloadError();
			return;
		}
		this.start();
	}

	public void run()
	{
		this.downloadFile();
	}


	/**
	 * Marshal the current project data to the current project file.
	 */
	public void marshalFile() throws Exception
	{
		// When no current project path is set, nothing is written and no exception is raised, so
		// the thread still starts and downloadFile runs with _file and _fileName unset.
		_filePath = MainFrame.getCurrentProject();
		System.out.println("<DownloadThread> : filePath is : " + _filePath);
		// Get a reference to the <code>Project</code> to be marshalled
		_project = PSSEthernetModel.getSingleton().getProject();
		try
		{
			if (_filePath != null)
			{
				// Marshal the project data to file
				_file = new File(_filePath);
				_fileName = _file.getName();
				System.out.println("<DownloadThread> : fileName is : " + _fileName);
				// Opening the FileWriter empties any existing file before the project lock is
				// released, so the file is empty until marshal has written it.
				FileWriter fileWriter = new FileWriter(_file);
				// Release the lock while writing the project, then lock the file again
				ProjectLock.getInstance().unlockFile();
				_project.marshal(fileWriter);
				// The lock is taken again by file name only, not by full path.
				ProjectLock.getInstance().lockFile(_fileName);
				// Close file
				fileWriter.flush();
				fileWriter.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Downloads the current data to the hardware
	 */
	public void downloadFile()
	{
		try
		{
			CommsController.getInstance().setIPAddress (PilzResourceManager.instance().getResourceString("HTTP_START") + 
														NetworkController.getSingletonInstance().getIPAddress() + 
														PilzResourceManager.instance().getResourceString("COLON") + 
														NetworkController.getSingletonInstance().getPortNo());
			// An empty reply (after trimming) means the hardware is connected. If an exception is
			// thrown before this assignment, _connected stays null and the error has already been
			// reported.
			_connected = CommsController.getInstance().checkConnection();
			// This is set before the reply is checked. The branch for a non-empty reply sets it
			// back to false.
			StateChanger.getInstance().setConnected(true);
		}
		catch (Exception e)
		{
			NetworkController.getSingletonInstance().downloadConnectionError();
			e.printStackTrace();
		}
		// no answer from the hardware, the connection error has already been reported
		if (_connected == null)
		{
			return;
		}
		// check we are connected first of all, if we are then download project, if not we display connection error dialog
		if (_connected.trim().equals(""))
		{
			try
			{
				_progressDialog.setLabel(PilzResourceManager.instance().getResourceString("PROGRESS_DIALOG_DOWNLOADING_LABEL"));
				System.out.println("DownloadThread : About to download project " + _fileName);
				// The CRC argument is always passed as 0 here.
				int crc = 0;
				com.dravera.ie.common.communications.ws.ErrorListInfo _errorList = CommsController.getInstance().downloadProject(crc, _file);
				NetworkController.getSingletonInstance().downloadComplete(_errorList);
				MainFrame tmpMainFrame = (MainFrame)MainFrame.getInstance();
				// This is reached only when downloadProject and downloadComplete returned without
				// throwing.
				tmpMainFrame.setSaved(false);
			}
			catch (Exception e)
			{
				// A failed download clears the connected state before the generic download error
				// is reported.
				StateChanger.getInstance().setConnected(false);
				NetworkController.getSingletonInstance().downloadError();
				e.printStackTrace();
			}
		}
		else
		{
			// Any non-empty reply is treated as a connection failure, not a download failure.
			StateChanger.getInstance().setConnected(false);
			NetworkController.getSingletonInstance().downloadConnectionError();
			System.out.println("connected.trim().equals : " + _connected.trim() + " not downloading the project");
		}
	}
}
