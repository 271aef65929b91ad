/*
 * Static helpers behind the connection dialogs: they decide whether a new connection may be
 * created, hand out connection numbers, check the fields the dialogs collect and open the
 * online-data and filter dialogs. Every number search walks all jobs and their connections in the
 * project held by PSSEthernetModel. The searches share _highestConnectionNumber, a cached maximum
 * that scans only ever raise and that only resetHighestConnectionNumber lowers. The source and
 * destination validators store their input in static fields, which the getters return. preCheck
 * and the data-length checks report errors in SWT message boxes on the main frame shell, while the
 * other validators just return false.
 */
package com.dravera.ie.pssethernet.connection;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.pssethernet.app.MainController;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.comms.ConnectionResponseTimeRunnable;
import com.dravera.ie.pssethernet.comms.NetworkController;
import com.dravera.ie.pssethernet.connection.view.ConnectionProperties;
import com.dravera.ie.pssethernet.connection.view.L;
import com.dravera.ie.pssethernet.connection.view.OnlineConnectionProperties;
import com.dravera.ie.pssethernet.connection.view.P;
import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.gui.dialogs.FilterCapture;
import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;
import com.dravera.ie.pssethernet.model.PSSEthernetModel;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;

import java.io.DataInputStream;
import java.io.StringBufferInputStream;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class ConnectionController {
	
	/**
	 * Cached largest connection number seen by any scan. Scans raise it but never lower it, so
	 * after the top-numbered connection is removed it keeps the old value until
	 * resetHighestConnectionNumber sets it back to 0.
	 */
	private static int		_highestConnectionNumber=0;
	private static boolean	_isModbus=false;
	/**
	 * Last value passed to isValidSendSource or setSendSource. The next three fields work the same
	 * way for their own validator and setter.
	 */
	private static String	_sendSource = null;
	private static String	_sendDest = null;
	private static String	_receiveSource = null;
	private static String	_receiveDest = null;
	private static boolean	_connectionWizardActive = false;
	/**
	 * stopOnlineConnectionDataThread stops this runnable when it is non-null and skips it
	 * otherwise.
	 */
	private static ConnectionResponseTimeRunnable _responseTimeRunnable=null;
	private static Hashtable _onlineConnectionProperties = new Hashtable();

	/**
	 * Accepts names of 1 to 68 characters, so both "" and a 69-character name fail. The content is
	 * not checked, and the reason for a failure is only printed to standard output.
	 */
	public static boolean isValidConnectionName(String name) {
		int len = name.length();

		if (len <= 0){
			System.out.println("The name is empty");
			return false;
		}
		else if (len > 68){
			System.out.println("The name is too long");
			return false;
		}

		return true;
	}
	
	
	public static void newConnection (int jobId)
	{
		System.out.println ("TSample - "+ConnectionController.class.getSimpleName()+".java - newConnection: The job ID is "+jobId);
		
		// The properties dialog opens only if preCheck passes; on failure preCheck has already
		// shown its error box.
		if (preCheck(jobId)){
			Shell parent = MainFrame.getInstance().getShell();
			new ConnectionProperties(parent, jobId);
		}
	}
	
	/**
	 * Initial check when a connection is being created.
	 * Needs to ensure that the maximum number of connections in total is not exceeded, and 
	 * in the case of a non-fieldbus master must ensure only 1 connection can be created for each job.
	 * @param jobId
	 * @return true if a new connection may be created
	 */
	public static boolean preCheck(int jobId)
	{
		Job job = PSSEthernetModel.getSingleton().getJob(jobId);
		int connectionCount = PSSEthernetModel.getSingleton().getTotalNumberOfConnections();

		// Blocks when the project-wide total exactly equals the maximum from MainController. For
		// example, with a maximum of 16 and 16 connections, the request is refused.
		if (connectionCount== MainController.getSingletonInstance().getMaxConnections())
		{
			MessageBox msgDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_MAX_CONNECTION"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			
			return false;
		}
		
		// A job that is not a fieldbus master is refused once it holds one connection. Fieldbus
		// masters are limited only by the total check above.
		if (!job.getFieldBusMaster() && job.getConnectionCount() == 1){
			MessageBox msgDialog = new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
			msgDialog.setMessage(PilzResourceManager.instance().getResourceString("MESSAGE_NO_MORE_CONNECTIONS"));
			msgDialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			msgDialog.open();
			return false;
		}
		return true;
	}

	public static void openConnection (Connection connection)
	{
		Shell parent = MainFrame.getInstance().getShell();
		// Unlike newConnection, opening an existing connection runs no preCheck.
		new ConnectionProperties(parent, connection);
	}
	
	/**
	 * A number above the maximum counts as taken, which is what makes
	 * getNextAvailableConnectionNumber wrap. While scanning it also raises
	 * _highestConnectionNumber, but it returns at the first match, so only the connections visited
	 * up to that point feed the cache.
	 */
	public static boolean isConnectionNumTaken(int num) {
		Job [] jobsArray;
		Job job;
		Connection [] connArray;
		Connection connection;

		jobsArray = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob();		
		
		if (num > MainController.getSingletonInstance().getMaxConnections()){
			return true;
		}
		else{
			for(int i=0; i< jobsArray.length; i++) {
				job = jobsArray[i];
				connArray = job.getConnection();
				for(int j=0; j < connArray.length; j++){
					connection = connArray[j];					
					if (_highestConnectionNumber < connection.getConnectionNumber()){
						_highestConnectionNumber = connection.getConnectionNumber();
					}

					if (connection.getConnectionNumber() == num){
						return true;
					}
				}
			}
		}	

		return false;
	}
	
	/**
	 * Same test as isConnectionNumTaken(int), but it also counts the connections of newJob, a job
	 * that need not be in the project yet.
	 */
	public static boolean isConnectionNumTaken(int connectionNumber,
			Job newJob) {
		Job [] jobsArray;
		Job job;
		Connection [] connArray;
		Connection connection;

		jobsArray = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob();
		
		System.out.println("jobsArray.length before copy is : " + jobsArray.length);
		
		// Appends newJob after a copy of the project's jobs, so the model's own array is left
		// unchanged. newJob must be non-null, because the scan calls its getConnection.
		Job[] tempArray = new Job[(jobsArray.length + 1)];
		tempArray[jobsArray.length] = newJob;
		System.arraycopy(jobsArray, 0, tempArray, 0, jobsArray.length);
		
		jobsArray = tempArray;
		
		System.out.println("jobsArray.length after copy is : " + jobsArray.length);

		// The range check runs after the copy, and a number above the maximum still counts as
		// taken.
		if (connectionNumber > MainController.getSingletonInstance().getMaxConnections()){
			return true;
		}
		else{
			System.out.println("jobsArray.length is : " + jobsArray.length);

			for(int i=0; i< jobsArray.length; i++) {
				System.out.println("i is : " + i);

				job = jobsArray[i];
				connArray = job.getConnection();	
				
				for(int j=0; j < connArray.length; j++){
					connection = connArray[j];
					System.out.println("<TableTreeController> : _highestConnectionNumber is : " + _highestConnectionNumber);
					if (_highestConnectionNumber < connection.getConnectionNumber()){
						_highestConnectionNumber = connection.getConnectionNumber();
					}

					if (connection.getConnectionNumber() == connectionNumber){
						return true;
					}
				}
			}
		}	

		return false;
	}

	/**
	 * Get the next available connection number.
	 * @return the next free connection number
	 */	
	public static int getNextAvailableConnectionNumber(){
		System.out.println("ConnectionController, getNextAvailableConnectionNumber invoked");
		// The search starts above the highest number in the cache or the project. A number freed
		// below that point is reused only after the search wraps around to 1.
		int highestConn = getHighestConnectionNumber();
		
		// start looking from one higher
		highestConn++;
		
		// Loops until it finds a free number in 1..max, so at least one must be free for the loop
		// to end. Example with a maximum of 16: if the highest is 16, then 17 counts as taken, 18
		// exceeds 16 and wraps to 1, and the search goes on from 1. If the highest is 5 and 6 is
		// free, 6 is returned at once.
		while ((isConnectionNumTaken(highestConn))){
			highestConn++;
			if (highestConn > MainController.getSingletonInstance().getMaxConnections()){
				highestConn = 1; //Start searching from the beginning
			}
		}

		return highestConn;
	}
	
	/**
	 * Same search as the no-argument version, except that both the starting maximum and the taken
	 * test include job's connections, so a job not yet added to the project can be numbered.
	 */
	public static int getNextAvailableConnectionNumber(Job job){
		System.out.println("ConnectionController, getNextAvailableConnectionNumber invoked");
		
		int highestConn = getHighestConnectionNumber(job);
		
		// start looking from one higher
		highestConn++;
		
		while ((isConnectionNumTaken(highestConn, job))){
			highestConn++;
			if (highestConn > MainController.getSingletonInstance().getMaxConnections()){
				highestConn = 1; //Start searching from the beginning
			}
		}

		return highestConn;
	}
	
	public static void resetHighestConnectionNumber ()
	{
		// Clearing the cache lets the next scan recompute the maximum from the current connections
		// alone.
		_highestConnectionNumber=0;
	}

	/**
	 * Accepts text that passes isValidNumber, has at most five characters and has a value from 0
	 * to 16834. Six or more characters fail even when the value is in range. For example, "16834"
	 * passes, while "16835" and "016834" fail.
	 */
	public static boolean isValidParamLength(String length) {
		if (length.equals("")){
			return false;
		}
		
		if (!CommonGUIController.isValidNumber(length))
		{
			return false;
		}
		else if(length.length() < 6) {
			try {
				int len = Integer.parseInt(length);
				if (len > 16834) {
					return false;
				}
				else if (len < 0) {
					return false;
				}
			} catch (Exception e) {
				return true;
			}
		} else {
			return false;
		}
		return true;
	}

	public static boolean isValidSendSource(String sendSource) {
		System.out.println ("isValidSendSource");
		// The value is stored before the blank check, so a blank entry still becomes what
		// getSendSource returns. The three validators below do the same for their own fields.
		_sendSource = sendSource;
		System.out.println ("_sendSource is : " + _sendSource);

		if (sendSource.trim().equals("")) {
			return false;
		}
		return true;
	}
	/**
	 * Reports a clash only with a connection whose protocol differs from protocol and that has the
	 * same IP address string (exact String.equals) and the same port. Connections with the same
	 * protocol never clash here. Both loops stop at the first clash.
	 */
	public static boolean isPortInUse(String ipAddress, int port, int protocol) {
		boolean conflict = false;
		Job [] jobsArray = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob();
		
		for(int i=0; !conflict && (jobsArray.length > i); i++) {
			Job currentJob = jobsArray[i];
			for(int j=0; !conflict && (currentJob.getConnectionCount() > j); j++) {
				Connection currentConnection = currentJob.getConnection(j);
				if (currentConnection.getProtocolSelected() != protocol) {
					if(currentConnection.getIPAddress().equals(ipAddress) &&
							currentConnection.getPort() == port) {
						conflict = true;
					}
				}
			}
		}
		return conflict;
	}

	public static boolean isValidSendDest(String sendDest) {
		System.out.println ("isValidSendDestination");
		_sendDest = sendDest;
		System.out.println ("_sendDest is : " + _sendDest);

		if (sendDest.trim().equals("")) 
		{
			return false;
		}
		return true;
	}

	public static boolean isValidReceiveSource(String receiveSource) {
		System.out.println ("isValidReceiveSource");
		_receiveSource = receiveSource;
		System.out.println ("_receiveSource is : " + _receiveSource);

		if (receiveSource.trim().equals(""))
		{
			return false;
		}
		return true;
	}

	public static boolean isValidReceiveDest(String receiveDest) {
		System.out.println ("isValidReceiveDest");
		_receiveDest = receiveDest;
		System.out.println ("_receiveDest is : " + _receiveDest);

		if (receiveDest.trim().equals(""))
		{
			return false;
		}
		
		return true;
	}

	/**
	 * @param sendSource The sendSource to set.
	 */
	public static void setSendSource(String sendSource) {
		ConnectionController._sendSource = sendSource;
	}

	/**
	 * @param sendDest The sendDest to set.
	 */
	public static void setSendDest(String sendDest) {
		ConnectionController._sendDest = sendDest;
	}

	/**
	 * @param receiveSource The receiveSource to set.
	 */
	public static void setReceiveSource(String receiveSource) {
		ConnectionController._receiveSource = receiveSource;
	}

	/**
	 * @param receiveDest The receiveDest to set.
	 */
	public static void setReceiveDest(String receiveDest) {
		ConnectionController._receiveDest = receiveDest;
	}

	/**
	 * @return Returns the sendSource.
	 */
	public static String getSendSource() {
		return _sendSource;
	}
	/**
	 * @return Returns the sendDest.
	 */
	public static String getSendDest() {
		return _sendDest;
	}
	/**
	 * @return Returns the receiveSource.
	 */
	public static String getReceiveSource() {
		return _receiveSource;
	}
	/**
	 * @return Returns the receiveDest.
	 */
	public static String getReceiveDest() {
		return _receiveDest;
	}
	
	/**
	 * Accepts any string Integer.parseInt takes, negative values included. On failure it shows an
	 * error box with a fixed English message before returning false.
	 */
	public static boolean validateSourceDataLength(String sourceDataLength){
		try {
			Integer.parseInt(sourceDataLength);
		} catch (NumberFormatException nfe) {
			MessageBox dialog =
				new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
			dialog.setMessage("Invalid Source Data Length");
			dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			dialog.open();
			return false;
		}

		return true;
	}
	
	/**
	 * Same rule as validateSourceDataLength, with its own fixed message for the destination
	 * length.
	 */
	public static boolean validateDestinationDataLength(String destDataLength){
		try {
			Integer.parseInt(destDataLength);
		} catch (NumberFormatException nfe) {
			MessageBox dialog =
				new MessageBox(MainFrame.getInstance().getShell(), SWT.ICON_ERROR | SWT.OK);
			dialog.setMessage("Invalid Destination Data Length");
			dialog.setText(PilzResourceManager.instance().getResourceString("MESSAGE_TITLE"));
			dialog.open();
			return false;
		}

		return true;
	}
	
	/**
	 * Parses the text as a PSS address and validates it as a send source address.
	 * @param text
	 * @return true if the address is valid
	 */
	public static boolean isPSSAddressSendSourceValid(String text) {
		try{
			System.out.println("ConnectionController.getSendSource() : " + text);

			// The text is read through a StringBufferInputStream wrapped in a DataInputStream and
			// handed to L, and L is handed to P. Both receive the resource string for an invalid
			// send source address.
			StringBufferInputStream stringInputStream = new StringBufferInputStream(text);
			System.out.println("StringBufferInputStream created");
			System.out.println("stringInputStream is : " + stringInputStream);
			
			L lexer = new L(new DataInputStream(stringInputStream),
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));
			System.out.println ("Lexer created");

			P parser = new P(lexer,
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_SOURCE_ADDRESS"));			
			System.out.println("About to invoke the start rule for the parser");
			// startRule must run before getMain. A null from getMain counts as invalid; otherwise
			// validatePSSAddress decides the result.
			parser.startRule();
			System.out.println("After invoking the start rule for the parser");
			
			if (parser.getMain() == null) {
				return false;
			}

			if (parser.getMain().validatePSSAddress()) {
				return true;
			}else {
				return false;
			}

		} catch (RecognitionException re) {
			// Every failure, including the ANTLR RecognitionException and TokenStreamException, is
			// printed and turned into false, so callers only ever see a boolean.
			System.out.println("<ConnectionController> : RecognitionException caught validating Send Source address : " + re);
			return false;
		}catch (TokenStreamException tse) {
			System.out.println("<ConnectionController> : TokenStreamException caught validating Send Source address : " + tse);
			return false;
		} catch (Exception e) {
			System.out.println("<ConnectionController> : Exception caught validating Send Source address : " + e);
			return false;
		}
	}

	/**
	 * Parses the text as a PSS address and validates it as a send destination address.
	 * @param text
	 * @return true if the address is valid
	 */
	public static boolean isPSSAddressSendDestValid(String text) {
		try{
			System.out.println("ConnectionController.getSendDest() : " + text);

			StringBufferInputStream stringInputStream = new StringBufferInputStream(text);

			// Same flow as isPSSAddressSendSourceValid; only the resource key for the message and
			// the printed text differ.
			L lexer = new L(new DataInputStream(stringInputStream),
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_DESTINATION_ADDRESS"));
			P parser = new P(lexer,
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_SEND_PSS_DESTINATION_ADDRESS"));			

			System.out.println("About to invoke the start rule for the parser");
			parser.startRule();
			
			System.out.println("After invoking the start rule for the parser");

			if (parser.getMain() == null) {
				return false;
			}

			if (parser.getMain().validatePSSAddress()) {
				return true;
			}else {
				return false;
			}

		} catch (RecognitionException re) {
			System.out.println("<ConnectionController> : RecognitionException caught validating Send Destination address : " + re);
			return false;
		}catch (TokenStreamException tse) {
			System.out.println("TokenStreamException caught validating Send Destination address : " + tse);
			return false;
		} catch (Exception e) {
			System.out.println("Exception caught validating Send Destination address: " + e);
			return false;
		}
	}

	/**
	 * Parses the text as a PSS address and validates it as a receive destination address.
	 * @param text
	 * @return true if the address is valid
	 */
	public static boolean isPSSAddressReceiveDestValid(String text) {
		try{
			System.out.println("ConnectionController.getReceiveSource() : " + text);

			StringBufferInputStream stringInputStream = new StringBufferInputStream(text);
			// Same flow as isPSSAddressSendSourceValid, using the resource key for an invalid
			// receive destination address.
			L lexer = new L(new DataInputStream(stringInputStream),
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_DESTINATION_ADDRESS"));
			P parser = new P(lexer,
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_DESTINATION_ADDRESS"));			

			System.out.println("About to invoke the start rule for the parser");
			parser.startRule();
			System.out.println("After invoking the start rule for the parser");
			
			if (parser.getMain() == null) {
				return false;
			}

			if (parser.getMain().validatePSSAddress()) {
				return true;
			}else {
				return false;
			}

		} catch (RecognitionException re) {
			System.out.println("RecognitionException caught validating Receive Destination address : " + re);
			return false;
		}catch (TokenStreamException tse) {
			System.out.println("TokenStreamException caught validating Receive Destination address : : " + tse);
			return false;
		} catch (Exception e) {
			System.out.println("Exception caught validating Receive Destination address: " + e);
			return false;
		}
	}

	/**
	 * Parses the text as a PSS address and validates it as a receive source address.
	 * @param text
	 * @return true if the address is valid
	 */
	public static boolean isPSSAddressReceiveSourceValid(String text) {
		try{
			System.out.println("ConnectionController.getReceiveDest() : " + text);

			StringBufferInputStream stringInputStream = new StringBufferInputStream(text);
			// Same flow as isPSSAddressSendSourceValid, using the resource key for an invalid
			// receive source address.
			L lexer = new L(new DataInputStream(stringInputStream),
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_SOURCE_ADDRESS"));
			P parser = new P(lexer,
					PilzResourceManager.instance().getResourceString("MESSAGE_INVALID_RECEIVE_PSS_SOURCE_ADDRESS"));			
			
			System.out.println("About to invoke the start rule for the parser");
			parser.startRule();
			System.out.println("After invoking the start rule for the parser");
			
			if (parser.getMain() == null) {
				return false;
			}

			if (parser.getMain().validatePSSAddress()) {
				return true;
			}else {
				return false;
			}

		} catch (RecognitionException re) {
			System.out.println("RecognitionException caught validating Receive Source address: " + re);
			return false;
		}catch (TokenStreamException tse) {
			System.out.println("TokenStreamException caught validating Receive Source address: " + tse);
			return false;
		} catch (Exception e) {
			System.out.println("Exception caught validating Receive Source address: " + e);
			return false;
		}
	}

	public static void setConnectionWizardActive(boolean connectionWizardActive) {
		_connectionWizardActive = connectionWizardActive;
	}

	public static boolean isConnectionWizardActive() {
		return _connectionWizardActive;
	}

	/**
	 * A valid Modbus unit is a number from 0 to 255.
	 * @param unit
	 * @return true if the unit is valid
	 */
	public static boolean isValidModbusUnit(String unit) {
		// Blank text fails first, then the isValidNumber test, and only after that is the value
		// parsed and held to 0..255. For example, "255" passes and "256" fails.
		if(unit.trim().equals("")) {
			return false;
		}
		else  if (!CommonGUIController.isValidNumber(unit))
		{
			return false;
		}
		else {
			int len = Integer.parseInt(unit);
			if(len < 0 || len > 255) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Only isValidNumber and emptiness are checked, with no range applied to the value.
	 */
	public static boolean isValidTimeout(String string) {
		if (!CommonGUIController.isValidNumber(string))
		{
			return false;
		}
		if (string.equals("")){
			return false;
		}
		return true;
	}
	
	
	/**
	 * Raises the cache to the largest number among the project's connections and returns it,
	 * giving the larger of the two. With no connections and a reset cache the result is 0, so
	 * numbering starts at 1. Example: a cache of 9 left over from a removed connection and a
	 * current maximum of 4 gives 9.
	 */
	public static int getHighestConnectionNumber ()
	{
		Job [] jobsArray;
		Job job;
		Connection [] connArray;
		Connection connection;

		jobsArray = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob();		
		
		for(int i=0; i< jobsArray.length; i++) {
			job = jobsArray[i];
			connArray = job.getConnection();
			for(int j=0; j < connArray.length; j++){

				connection = connArray[j];
				if (_highestConnectionNumber < connection.getConnectionNumber()){
					_highestConnectionNumber = connection.getConnectionNumber();
				}
			}
		}	

		return _highestConnectionNumber;
	}	
	
	/**
	 * Same as the no-argument version, but it also counts newJob's connections, appended to a copy
	 * of the job list. newJob's largest number raises the shared cache even if newJob is never
	 * added to the project.
	 */
	public static int getHighestConnectionNumber (Job newJob)
	{
		Job [] jobsArray;
		Job job;
		Connection [] connArray;
		Connection connection;

		jobsArray = PSSEthernetModel.getSingleton().getProject().getProjectInfo().getJob();		
		
		System.out.println("jobsArray.length before copy is : " + jobsArray.length);
		
		Job[] tempArray = new Job[(jobsArray.length + 1)];
		tempArray[jobsArray.length] = newJob;
		System.arraycopy(jobsArray, 0, tempArray, 0, jobsArray.length);
		
		jobsArray = tempArray;
		
		System.out.println("jobsArray.length after copy is : " + jobsArray.length);

		for(int i=0; i< jobsArray.length; i++) {
			job = jobsArray[i];
			connArray = job.getConnection();
			for(int j=0; j < connArray.length; j++){

				connection = connArray[j];
				if (_highestConnectionNumber < connection.getConnectionNumber()){
					_highestConnectionNumber = connection.getConnectionNumber();
				}
			}
		}	

		return _highestConnectionNumber;
	}
	
	/**
	 * Opens the online connection properties dialog for the given connection.
	 * @param connectionInfo - TableTreeInfo for the given connection the View/Connection Data was called on
	 */
	public static void openOnlineConnectionData(TableTreeInfo connectionInfo) {
		Shell parent = MainFrame.getInstance().getShell();
		new OnlineConnectionProperties(parent, connectionInfo);
	}
	/**
	 * Stops the thread that runs ConnectionResponseTimeRunnable
	 */
	public static void stopOnlineConnectionDataThread() {
		// The runnable is stopped only when one is set, but the NetworkController viewing flag is
		// cleared in either case.
		if (_responseTimeRunnable != null) {
			_responseTimeRunnable.stopResponseTimeThread();
		}
		NetworkController.getSingletonInstance().setViewingOnlineConnectionData(false);
	}

	/**
	 * Opens a Filter Capture dialog for the given connection.
	 * @param connectionInfo - TableTreeInfo for the given connection the View/Connection Data was called on
	 */
	public static void applyConnDataAsFilter(TableTreeInfo connectionInfo) {
		// Opens FilterCapture on the main shell with the selected connection's row info.
		Shell parent = MainFrame.getInstance().getShell();
		new FilterCapture(parent, connectionInfo);
	}

}
