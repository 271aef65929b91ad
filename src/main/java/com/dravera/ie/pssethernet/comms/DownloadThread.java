/*
 * Writes the current project model to XML and downloads it to the PSS, using ProjectLock around
 * each write. The constructor, on the caller's thread, stores the next free job number in the
 * project and marshals it to the current project path. The started thread then marshals it to
 * Project.xml in the user directory, checks the connection, computes a local checksum of that file
 * and sends both to the PSS. After that, run writes the project to Project.xml once more. Results
 * go to NetworkController and StateChanger.
 */
package com.dravera.ie.pssethernet.comms;

import com.dravera.ie.common.communications.CommsController;
import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.app.ProjectLock;
import com.dravera.ie.pssethernet.gui.dialogs.ProgressDialog;
import com.dravera.ie.pssethernet.job.JobController;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Project;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class DownloadThread extends Thread {

    private ProgressDialog _progressDialog;

    private int _min, _max, _projectCheckSum;

    private String _strFile, _connected, _filePath, _fileName;
    
    private File _file;

    /**
     * Taken from the model singleton when the object is built; every write in this class marshals
     * this same Project object.
     */
    private Project _downloadedProject = PSSEthernetModel.getSingleton()
        .getProject();

    /**
     * Constructor
     * 
     */
    public DownloadThread(final ProgressDialog progressDialog) {

        // Done before marshalFile so the file written for the download carries the job number
        // JobController currently reports as next.
        _downloadedProject.getProjectInfo().setNextAvailableJobNo(
            JobController.getNextAvailableJobNumber());

        System.out.println("<DownloadThread.java> : JobController.getNextAvailableJobNumber() is : " +
            JobController.getNextAvailableJobNumber());
            
        // Runs on the caller's thread, so the constructor returns only after the current project
        // file has been written.
        marshalFile();

        _progressDialog = progressDialog;

        // _progressDialog must be assigned before start because downloadFile sets its label first.
        this.start();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // downloadFile replaces _file and _fileName with the Project.xml entries, so the lock and
        // rewrite below target that file, not the current project path.
        downloadFile();
        
        ProjectLock.getInstance().lockFile(_fileName);

        FileWriter fileWriter;

        /* Write the project file to disk */

        try {
        
            // Opening the writer truncates the file while the lock taken above is still held; the
            // lock is released before marshalling writes the content.
            fileWriter = new FileWriter(_file);
            
            ProjectLock.getInstance().unlockFile();
            
            _downloadedProject.marshal(fileWriter);

            fileWriter.flush();
            fileWriter.close();
        
        }
        catch (IOException io) {
           io.printStackTrace();
        }
        
        catch (final MarshalException mex) {
            mex.printStackTrace();

        }

        catch (ValidationException ve) {
            ve.printStackTrace();

        }
        
            
    }
    
    /**
     * Marshals a project to file before downloading.
     */
    
    public void marshalFile() {
        
        /* get the Project path */      

        _filePath = MainFrame.getCurrentProject();

        System.out.println("<DownloadThread> : filePath is : " +
            _filePath);

        /* create the project file */

        try {
            
            // With no current project path, nothing is written and no lock is touched.
            if(_filePath != null) {
                _file = new File(_filePath);
                
                _fileName = _file.getName();
                
                System.out.println("<DownloadThread> : fileName is : " +
                    _fileName);
    
                FileWriter fileWriter;
    
                /* Write the project file to disk */
    
                fileWriter = new FileWriter(_file);
    
                // Any lock held through ProjectLock is released before the project is written, and
                // taken again by name once marshalling succeeds.
                ProjectLock.getInstance().unlockFile();
                
                _downloadedProject.marshal(fileWriter);
                
                ProjectLock.getInstance().lockFile(_fileName);
    
                fileWriter.flush();
                fileWriter.close();
            }


        }
        catch (Exception e) {

            // Failures here are only printed; the constructor still sets the dialog and starts the
            // thread.
            e.printStackTrace();
        }
        
    }

    /**
     * Downloads the project file to the PSS
     */
    public void downloadFile() {

        _progressDialog.setLabel(PilzResourceManager.instance().getResourceString(
            "PROGRESS_DIALOG_CONNECTING_LABEL"));
            
        /* get the Project path */      

        _filePath = AppController.getInstance().getUserDir() +
            File.separator + "Project.xml";

        System.out.println("<DownloadThread> : filePath is : " +
            _filePath);

        /* create the project file */

        try {
            
            // _filePath is built by concatenation just above, so it is never null and this branch
            // always runs.
            if(_filePath != null) {
                _file = new File(_filePath);
                
                _fileName = _file.getName();
                
                // This lock is released right after the writer opens the file, so marshalling runs
                // unlocked.
                ProjectLock.getInstance().lockFile(_fileName);
                
                FileWriter fileWriter;
    
                /* Write the project file to disk */
    
                fileWriter = new FileWriter(_file);
                
                ProjectLock.getInstance().unlockFile();
    
                _downloadedProject.marshal(fileWriter);
    
                fileWriter.flush();
                fileWriter.close();
            }


        }
        catch (Exception e) {

            e.printStackTrace();

            // A failure writing Project.xml is reported as a download error, and the connection is
            // never checked.
            NetworkController.getSingletonInstance().downloadError();

            return;
        }

        try {

            /* First, check that a connection is currently present */

            CommsController
                .getInstance()
                .setIPAddress(
                    PilzResourceManager.instance().getResourceString("HTTP_START")
                
                    + NetworkController.getSingletonInstance().getIPAddress()
                    
                    + PilzResourceManager.instance().getResourceString(
                        "COLON")
                    
                    + NetworkController.getSingletonInstance().getPortNo());


            // Blank after trimming means the PSS is reachable; setConnected(true) follows
            // regardless, and the else branch below reverses it for a non-blank result.
            _connected = CommsController.getInstance().checkConnection();

            
            StateChanger.getInstance().setConnected(true);


        }
        catch (final Exception e) {

            // Unlike the transfer failure below, this path leaves the connected state unchanged.
            NetworkController.getSingletonInstance()
                .downloadConnectionError();

            e.printStackTrace();

            return;
        }

        if (_connected.trim().equals("")) {

            try {

                /* If we got to here, there is a connection present */

                _progressDialog
                    .setLabel(PilzResourceManager
                        .instance()
                        .getResourceString(
                            "PROGRESS_DIALOG_DOWNLOADING_LABEL"));
                            
                System.out.println("DownloadThread : About to download project "
                    + _fileName);

                // The checksum comes from the Project.xml just written and is passed together with
                // that same file to downloadProject.
                _projectCheckSum = CommsController.getInstance().getLocalCheckSum(
                    _file);

                System.out.println("<DownloadThread.java> : _projectCheckSum is : "
                    + _projectCheckSum);

                ErrorListInfo errorListInfo = CommsController
                    .getInstance()
                    .downloadProject(
                        _projectCheckSum,
                        _file);

                System.out.println("<DownloadThread.java> : errorListInfo is : "
                    + errorListInfo);

                // The ErrorListInfo returned by downloadProject is passed straight on to
                // NetworkController.
                NetworkController.getSingletonInstance().downloadComplete(
                    errorListInfo);

                MainFrame instance = (MainFrame) MainFrame.getInstance();
                instance.setSaved(false);

            }
            catch (final Exception e) {

                /*
                 * Didn't download the project. Let the state manager know about it:
                 */

                StateChanger.getInstance().setConnected(false);

                // Any exception from the checksum, the download or the completion handling clears
                // the connected state and reports a download error.
                NetworkController.getSingletonInstance().downloadError();

                e.printStackTrace();
            }
        }
        else {

            /*
             * An error occurred connecting to the PSS so let state manager know about it.
             * It will set the Connected state based on this.
             */

            StateChanger.getInstance().setConnected(false);

            NetworkController.getSingletonInstance().downloadConnectionError();

            System.out.println("connected.trim().equals : " + _connected.trim()
                + " not downloading the project");
        }
    }

}
