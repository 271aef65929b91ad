/*
 * Runs one scripted session against a card through the CommsController singleton and prints every
 * result to the console. The first argument gives the card's host. The card's lock is then
 * checked, and the rest of the session runs only when that check returns an empty string. In that
 * case it locks the card, reads the hardware version, uploads the project, compares local and card
 * checksums three ways, prints the error stack and the job and connection statuses, times a driver
 * download and a project download, lists the supported protocols and the error list, then unlocks
 * the card. Many steps sit in their own try block that prints the stack trace and carries on, so a
 * failed step leaves its variable at its initial value.
 */
package com.dravera.ie.common.communications;

import com.dravera.ie.common.communications.ws.ConnectionStatus;
import com.dravera.ie.common.communications.ws.ErrorList;
import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.common.communications.ws.EthHardware;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobStatus;
import com.dravera.ie.common.communications.ws.Status;

import java.io.File;

/**
 * This is the main class which exist to test the CommsController
 */
public class CommsMain
{
  private static final int ETH_UTC_TIME = 112;
  
  public CommsMain()
  {
  }

  /**
   * This is the main method for the CommsConntoller which is for downloading 
   * and uploading Binary/XML attachments to the card.
   */
  public static void main(String args[])
  {
	  // Every local gets a zero, null or false value up front so that values assigned inside try
	  // blocks can still be read after the catch, which Java's definite-assignment rule requires.
	  int jobStat = 0;
	  int jobNumber = 0;
	  int connNumber = 0;
	  int intConnStatus = 0;
	  int errorNumber = 0;
	  int errStack = 0;
	  int errList = 0;
	  int[] errorStack = null;
	  
	  JobAndConnectionStatus jobAndConnectionStatus = null;
	  JobStatus jobStatus = null;
	  ConnectionStatus[]  conStatus = null;
	  Status[] statusList = null;
	  ErrorList[] errorList = null;
	  ErrorListInfo errorListInfo = null;

	  String checkConnection = null;
	  boolean isEqual = false;

	  long task1StartTime = 0;
	  long task1FinishTime = 0;
	  long task2StartTime = 0;
	  long task2FinishTime = 0;
	  double time = 0.0;

	  boolean lockConnection = false;
	  boolean unlockConnection = false;
	  
	  int cardCheckSum = 0;
	  int localCheckSum = 0;
	  int[] supportedProtocols = null;
	  
	  byte[] uploadInfo = null;

	  File file = null;
	  EthHardware ethHardware = null;
    
      try
      {
    	  System.out.print("<CommsMain.java> : <main> : <JSmith :> ");
          // With no argument, args[0] throws inside this try, and the catch prints the trace and
          // the run goes on without setting the address.
          System.out.println("arg " + args[0]);
          // The address is built from the host argument with the http scheme and port 18080.
          CommsController.getInstance().setIPAddress("http://" + args[0] + ":18080");
      }//End try
      catch( Exception e )
      {
    	  e.printStackTrace();
      }
      
                  
      // This is for manually testing the lock & unlock funtionality on the card....
      
	  System.out.println("Initially doing a Check to see if the connection has been established and also if any other machine has locked the connection....");
	  System.out.println("");

	  try
	  {
		  checkConnection = CommsController.getInstance().checkConnection();
		  System.out.println("isConnected " + checkConnection);
	  	}//End try
	  	catch(Exception e)
	  	{
	  		e.printStackTrace();
	  	}//End catch
	  	
    // An empty reply leads into the whole session; any other text is printed in the else branch as
    // the machine holding the lock.
    if(checkConnection.equals(""))
    {
      try 
      {
    	  System.out.println("Once we check that the card is not locked, we lock the card ourselves and proceed to carry out own functionality ");
          System.out.println("");

          // The lock is taken before any card work, and the matching unlock is the last step of
          // this branch.
          lockConnection = CommsController.getInstance().lockConnection();
      }//End try 
      catch(Exception e) 
      {
    	  e.printStackTrace();
      }//End catch

      
      System.out.println("");
      System.out.println("getting the hardware version");
	  try
	  {
		  ethHardware = CommsController.getInstance().getEthHardware();
	  	}//End try
	  	catch(Exception e)
	  	{
	  		e.printStackTrace();
	  	}//End catch
   	  
   	  String hardwareVersion = ethHardware.getEthHardwareVersion();
   	  System.out.println("hardware version: " + hardwareVersion);
      System.out.println("");

	  
      System.out.println("Uploading Project.xml from the card");

      try 
      {
    	  CommsController.getInstance().uploadProject();
      }//End try 
      catch(Exception e) 
      {
    	  e.printStackTrace();
      }//End catch
      
      System.out.println("Upload Complete....");
      System.out.println();
      
   	  // cardCRC is read straight from the controller's field after uploadProject and compared with
   	  // the checksum of the local upload.xml.
   	  System.out.println("Got card CRC" + CommsController.getInstance().cardCRC);

      file = new File("upload.xml");

      localCheckSum = CommsController.getInstance().getLocalCheckSum(file);

      System.out.println("local checkSum " + localCheckSum);

      isEqual = CommsController.getInstance().compareCheckSums(localCheckSum, CommsController.getInstance().cardCRC);
      
      System.out.println("Check Upload CRC Status isEqual " + isEqual);
      
      // project.xml is the local file for the status and card checksum comparisons below, not for
      // the later download, which uses Project.xml.
      file = new File("project.xml");
      
      System.out.println(" Returns Error Stack Array .....");
      
      try 
      {
    	  errorStack = CommsController.getInstance().getErrorStack();
      }//End try 
      catch(Exception e) 
      {
    	  e.printStackTrace();
      }//End catch

  	
  		// Prints each int of the returned error stack in order, one per line.
  		for(int i = 0; i < errorStack.length; i++)
			{
  			  errStack = errorStack[i];
  			  
  			  System.out.println("Error Stack: " + errStack);
			} 

      System.out.println();
      System.out.println("");
      System.out.println("The following returns the checkSum of project on the card as well as the array of Status objects");

      try 
      {
    	  jobAndConnectionStatus = CommsController.getInstance().getjobAndConnectionStatus();
      }//End try 
      catch(Exception e) 
      {
    	  e.printStackTrace();
      }//End catch
      
      // The first card checksum comes from the job-and-connection status reply.
      cardCheckSum = jobAndConnectionStatus.getProjectCheckSum();
      
      System.out.println(" returned checkSum from Status " + cardCheckSum);

      localCheckSum = CommsController.getInstance().getLocalCheckSum(file);

      System.out.println("JSmith - CommsController.java - getLocalCheckSum: ");
      System.out.println("local checkSum " + localCheckSum);

      isEqual = CommsController.getInstance().compareCheckSums(localCheckSum, cardCheckSum);
      
      System.out.println("Check Status isEqual " + isEqual);
      
  	  statusList = jobAndConnectionStatus.getStatusList();  
  	  System.out.println(" returned statusList Object ");
  	  System.out.println(" size " + statusList.length);
  	  
  	  // Each Status holds one JobStatus and an array of ConnectionStatus, so the inner loop labels
  	  // every connection with the index i of its job.
  	  for (int i= 0; i < statusList.length; i++)  
  	  {  
  		  jobStatus = statusList[i].getJobStatus();
  		  System.out.println("Job Status: " + jobStatus.getDatastatus());
  		  
  		  conStatus = statusList[i].getConnectionStatus();
  		  
			for(int p = 0; p < conStatus.length; p++)
			{
	  			  intConnStatus = conStatus[p].getDatastatus();
	  			  
	  			  System.out.println("......connection status for job " + i + " is: " + intConnStatus );
			} 
  	  }//END FOR
  	  
      System.out.println();
      System.out.println("The follow returns the Project checkSum on the card and and compare it with the checkSum on the local machine ..... ");

      // The third comparison asks the controller for the card checksum directly rather than
      // through the status reply.
      cardCheckSum = CommsController.getInstance().getCardCheckSum();
      System.out.println("JSmith - CommsMain.java - main: ");
      System.out.println("Card checkSum " + cardCheckSum);

      localCheckSum = CommsController.getInstance().getLocalCheckSum(file);

      System.out.println("JSmith - CommsController.java - getLocalCheckSum: ");
      System.out.println("local checkSum " + localCheckSum);

      isEqual = CommsController.getInstance().compareCheckSums(localCheckSum, cardCheckSum);
      System.out.println("Are checkSums Equal " + isEqual);

      
       System.out.println("");
       System.out.println("The following downloads the driver......");

       File source = new File("driver.dll");
       //get the name of the file
       String sourceName = source.getName();

       System.out.println("sending a binary attachment....");
       System.out.println(System.currentTimeMillis());
       task2StartTime = System.currentTimeMillis();
       
       CommsController.getInstance().driverDownload(sourceName, source);
       
       System.out.println(System.currentTimeMillis());
       task2FinishTime = System.currentTimeMillis();
       System.out.println("attachment complete....");

	  
	  // The long division truncates to whole seconds before widening to double, so 2500 ms elapsed
	  // prints 2.0.
	  time = (task2FinishTime - task2StartTime)/1000;
       
       System.out.println("length of time : " + time);
       System.out.println("");

        supportedProtocols = CommsController.getInstance().getSupportedProtocols();

    	// The null check lets the loop print nothing when the controller returns no protocol
    	// array.
    	for (int i= 0; supportedProtocols != null && i < supportedProtocols.length; i++)
        {	
             System.out.println("Supported Protocol on card ...." + supportedProtocols[i]);
        }//End for
       
       System.out.println("The following downloads the Project.xml......");

      file = new File("Project.xml");
      
      String name = file.getName();
      
      System.out.println("sending a XML attachment....");
      System.out.println(System.currentTimeMillis());
	  task1StartTime = System.currentTimeMillis();
	  try
	  {
		  // The local checksum of Project.xml is computed and passed along with the file, and the
		  // returned ErrorListInfo carries both the card checksum after download and the error
		  // list.
		  errorListInfo = CommsController.getInstance().downloadProject(CommsController.getInstance().getLocalCheckSum(file), file);
	  }//End try
	  catch(Exception e)
	  {
		  e.printStackTrace();
	  }//End catch
  
	  System.out.println(System.currentTimeMillis());
	  task1FinishTime = System.currentTimeMillis();
	  
	  time = (task1FinishTime - task1StartTime)/1000;
	       
	  System.out.println("length of time : " + time);
      
	  System.out.println("Download Complete....");
      System.out.println();
      // The checksum reported by the download reply is compared with a fresh local checksum of the
      // same file.
      cardCheckSum = errorListInfo.getCheckSum();
      System.out.println("JSmith - CommsMain.java - main: ");
      System.out.println("Card checkSum after Download " + cardCheckSum);
      
      localCheckSum = CommsController.getInstance().getLocalCheckSum(file);
      System.out.println("JSmith - CommsController.java - getLocalCheckSum: ");
      System.out.println("local checkSum " + localCheckSum);
      isEqual = CommsController.getInstance().compareCheckSums(localCheckSum, cardCheckSum);
      System.out.println("Are checkSums Equal after download " + isEqual);

      errorList = errorListInfo.getErrorList();
      System.out.println("The following returns the error list array......");
      
      System.out.println();
      System.out.println(" Job Number      Conn Number      Error Code");
      System.out.println(" ----------      -----------      -----------");
      System.out.println();

      // Each ErrorList entry prints as one row of job number, connection number and error code
      // under the column headings above; a null list prints no rows.
      for(int i = 0; errorList != null && i < errorList.length; i++)
		{
			  jobNumber = errorList[i].getJobNumber();
			  connNumber = errorList[i].getConnNumber();
			  errorNumber = errorList[i].getErrorNumber();
			  
			  System.out.println("      " + jobNumber + "                 " + connNumber + "              " + errorNumber + "      ");
		} 
      System.out.println();
      System.out.println("");
      System.out.println("Unlocking the card.... ");

      try 
      {
    	  // Releases the lock taken at the start of this branch.
    	  unlockConnection = CommsController.getInstance().unlockConnection();
      }//End try 
      catch(Exception e) 
      {
    	  e.printStackTrace();
      }//End catch
      
      System.out.println("Unlock card complete ");
      }//End if
      else
      {
    	  System.out.println("The connection is locked by " + checkConnection);
      }//End else
   }
}
