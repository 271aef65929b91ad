package com.dravera.ie.pssethernet.job;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.job.view.JobProperties;
import com.dravera.ie.pssethernet.job.view.JobWizard;
import com.dravera.ie.pssethernet.job.view.JobWizardImp;
import com.dravera.ie.pssethernet.job.view.OnlineJobProperties;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Job;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Static helpers for checking job input and opening job dialogs. The default-settings flag and the
 * current job are static too, so there is only one of each.
 */
public class JobController {

    private static boolean _isEnabled;
    private static Job _job;

    /**
     * Checks that the job name is not empty after trimming.
     * 
     * @param name
     */
    public static boolean isValidJobName(String name) {
        // A null name throws NullPointerException here; a name made only of spaces counts as
        // empty.
        name = name.trim();
        if (name.length() != 0) {
            return true;
        }

        return false;
    }

    /**
     * Checks to see that the job number which is entered in the text field is
     * not empty and that it is a valid number between 1 and 32. Also checks to
     * make sure that the job number entered is not already used by another job.
     * 
     * @param number
     */
    public static boolean isValidJobNumber(String number) {
        // If parsing fails, num stays 0, and the range check below rejects it as less than 1.
        int num = 0;
        if (number.trim().equals("")) {
            System.out.println("Empty value");
            return false;
        }
        if (!CommonGUIController.isValidNumber(number)) {
            System.out.println("Not a valid number");
            return false;
        }
        try {
            num = Integer.parseInt(number);
        } catch (Exception e) {
        }
        // Valid numbers run from 1 to 32 inclusive, so "0" and "33" are both refused.
        if (num > 32) {
            System.out.println("Greater than max job number  : "
                    + MainController.getSingletonInstance().getMaxJobs());
            return false;
        }
        if (num < 1) {
            System.out
                    .println("Job number cannot be 0 or minus value  : " + num);
            return false;
        }
        // Runs last, so the model is only asked about numbers already in range.
        if (isJobNumTaken(num)) {
            System.out.println("Job number already used :" + num);
            return false;
        }
        return true;
    }

    /**
     * Checks to see that the job device update time set in the job settings is
     * in between 0 and 9.9.
     * 
     * @param theTime
     */
    public static boolean isValidUpdateTime(String theTime) {
        CommonGUIController.isValidNumber(theTime);
        float time = 0;
        // Float.parseFloat ignores leading and trailing whitespace. Any text it cannot parse
        // returns false.
        try {
            time = Float.parseFloat(theTime);
        } catch (NumberFormatException e) {
            return false;
        }
        // Both bounds are inclusive: "0" and "9.9" pass, "9.91" and "-0.1" fail.
        if (time < 0 || time > 9.9) {
            return false;
        }
        return true;
    }

    /**
     * Creates a new job by opening the job wizard.
     */
    public static void newJob() {
        JobWizardImp imp = new JobWizardImp();
        Shell shell = MainFrame.getInstance().getShell();
        new JobWizard(shell, imp);
    }

    /**
     * Opens an existing job and makes the view with all values set accordingly.
     * 
     * @param job
     */
    public static void openJob(Job job) {
        Shell parent = MainFrame.getInstance().getShell();
        new JobProperties(parent, job);
    }

    /**
     * Checks to make sure that the total number of connections that are already
     * being used and the number of connection that are about to be added does
     * not exceed the maximum number of connections defined.
     * 
     * Gives an error message if this happens.
     */
    public static boolean preCheck(int numOfConnectionsToBeAdded) {
        // The connections about to be added are counted together with those already in the model.
        int connectionCount = PSSEthernetModel.getSingleton()
                .getTotalNumberOfConnections()
                + numOfConnectionsToBeAdded;
        System.out.println("<JobController> : connectionCount is : "
                + connectionCount);
        // Because the check is >=, reaching the maximum exactly is also refused. With a maximum of
        // 10 and 7 in use, adding 3 gives 10 and fails.
        if (connectionCount >= MainController.getSingletonInstance()
                .getMaxConnections()) {
            MessageBox msgDialog = new MessageBox(MainFrame.getInstance()
                    .getShell(), SWT.ICON_ERROR | SWT.OK);
            msgDialog.setMessage(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_MAX_CONNECTION"));
            msgDialog.setText(PilzResourceManager.instance().getResourceString(
                    "MESSAGE_TITLE"));
            msgDialog.open();
            return false;
        }
        return true;
    }

    /**
     * Shared flag that JobDetailsPage rewrites whenever the initiation type or the linkage is
     * evaluated.
     */
    public static void setDefaultSettings(boolean isEnabled) {
        _isEnabled = isEnabled;
    }

    public static boolean getDefaultSettings() {
        return _isEnabled;
    }

    /**
     * Held statically, so setting a new job replaces the previous one for every caller.
     */
    public static void setCurrentJob(Job job) {
        _job = job;
    }
    
    public static Job getCurrentJob(){
        return _job;
    }
    
    /**
     * A number counts as taken whenever the model returns a job for it.
     */
    public static boolean isJobNumTaken(int num) {
        if (PSSEthernetModel.getSingleton().getJob(num) != null) {
        	System.out.println(num);
            return true;
        }
        return false;
    }

	/**
	 * Return the next available job number, starting after the number of local
	 * jobs and wrapping around to 1 once the maximum job number is exceeded.
	 */
	public static int getNextAvailableJobNumber() {
	    // The search starts at the local job count plus one. With 3 local jobs, 4 is tried first,
	    // then 5 and so on, wrapping to 1 once getMaxJobs() is passed. At least one number must be
	    // free, or this loop never returns.
	    TableTreeInfo treeInfo = TableTreeController.getLocalJobs();
	    int numOfJobs = treeInfo.getSubCategories().size();
	    numOfJobs++;
	    while(isJobNumTaken(numOfJobs)) {
	        numOfJobs++;
	        if(numOfJobs > MainController.getSingletonInstance().getMaxJobs()) {
	            numOfJobs = 1;
	        }    
	    }
	    return numOfJobs;
	}

    /**
     * This method passes the TableTreeInfo to the online job properties view.
     * @param jobInfo TableTreeInfo which represents the selected job.
     */
    public static void openOnlineJobData(TableTreeInfo jobInfo) {
        Shell parent = MainFrame.getInstance().getShell();
        new OnlineJobProperties(parent, jobInfo);
    }
}
