package com.dravera.ie.common.communications;

import com.dravera.ie.common.communications.ws.Communications_BindingStub;
import com.dravera.ie.common.communications.ws.Communications_Port;
import com.dravera.ie.common.communications.ws.Communications_Service;
import com.dravera.ie.common.communications.ws.Communications_ServiceLocator;
import com.dravera.ie.common.communications.ws.ConnectionRtt;
import com.dravera.ie.common.communications.ws.ErrorListInfo;
import com.dravera.ie.common.communications.ws.EthHardware;
import com.dravera.ie.common.communications.ws.FirmwareVersions;
import com.dravera.ie.common.communications.ws.JobAndConnectionStatus;
import com.dravera.ie.common.communications.ws.JobRtt;
import com.dravera.ie.common.gui.AppController;
import com.dravera.ie.common.resources.PilzResourceManager;
import com.dravera.ie.common.states.StateChanger;
import com.dravera.ie.common.util.CRC;
import com.dravera.ie.pssethernet.app.MainFrame;
import com.dravera.ie.pssethernet.comms.NetworkController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Iterator;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.XMLType;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

/**
 * This class is resposible for handling the communications between the
 * application and the PSSEthernet firmware on the card.
 * 
 */

public class CommsController {

	/** The single instance of this object. */
	private static CommsController _instance = null;

	/** A constant used to locate the namespace for uploading files. */
	private static final String NAME_SPACE = "urn:Communications";

	/**
	 * A constant used to locate the filename parameter for submitting a file to
	 * the card.
	 */
	private static final String FILE_NAME = "filename";

	/**
	 * A constant used to locate the source parameter for submitting a file to
	 * the card.
	 */
	private static final String SOURCE = "source";

	/**
	 * A constant used to locate the downloadProjet operation for submitting a
	 * project to the card.
	 */
	private static final String OPERATION_DOWNLOAD_PROJECT = "downloadProject";

	/**
	 * A constant used for sending download driver messages to the card.
	 */
	private static final String OPERATION_DOWNLOAD_DRIVER = "downloadDriver";

	/**
	 * A constant used for sending download firmware messages to the card.
	 */
	private static final String OPERATION_DOWNLOAD_FIRMWARE = "downloadFirmware";

	/**
	 * A constant used to locate the upload project operation for uploading a
	 * project from the card.
	 */
	private static final String OPERATION_UPLOAD_PROJECT = "uploadProject";

	/**
	 * A constant used to locate the upload file operation for uploading a file
	 * from the card.
	 */
	private static final String OPERATION_UPLOAD_FILE = "uploadFile";

	/**
	 * A constant used to locate the upload general log file operation for
	 * uploading the general log file from the card.
	 */
	private static final String OPERATION_UPLOAD_GENERAL_LOG_FILE = "uploadGeneralLogFile";

	/**
	 * A constant used to locate the upload error stack log file operation for
	 * uploading the error stack log file from the card.
	 */
	private static final String OPERATION_UPLOAD_ERROR_STACK_LOG_FILE = "uploadErrorStackFile";

	/**
	 * A constant used to locate the upload Ethernet IP file operation for
	 * uploading the Ethernet IP file from the card.
	 */
	private static final String OPERATION_UPLOAD_ETHERNET_IP_LOG_FILE = "uploadEIPLogFile";

	/**
	 * A constant used for sending download and execute messages to the card.
	 */
	private static final String OPERATION_DOWNLOAD_AND_EXECUTE = "downloadAndExecute";

	/** A constant for locating a data handler object for uploading the project. */
	private static final String DATAHANDLER = "DataHandler";

	/**
	 * The default name for uploading the project file.
	 */
	private static final String UPLOAD_FILE_NAME = "upload.xml";

	/** The byte array contains the Pssa project. */
	private byte[] _project;

	/** The IP address of the card. */
	protected String _IPAddress = null;

	/** The communications service. */
	protected Communications_Service _service = null;

	/**
	 * The communications port used to send and recieve messages.
	 */
	protected Communications_Port _comms;

	/** This is the communications stub. */
	protected Communications_BindingStub _stub;

	/**
	 * A field for storing the card CRC
	 */
	protected int cardCRC = 0;

	/**
	 * These are null until the first type mapping is registered, then reused by every later call.
	 */
	static Class serializerFactoryClass;

	static Class deserializerFactoryClass;

	/**
	 * private contructor so CommsController can only be instantiated via the
	 * static factory method.
	 */
	private CommsController() {
		// Only the locator is created here. _comms stays null until setIPAddress succeeds, so
		// every method that uses _comms requires a prior successful setIPAddress.
		_service = new Communications_ServiceLocator();
	}

	/**
	 * This method ensures that only one instance of this class can exist, and
	 * returns a reference to that instance.
	 * 
	 * @return The single instance of this class.
	 */
	public static CommsController getInstance() {
		if (_instance == null) {
			// Created lazily on the first call. Later calls return the same instance, and with it
			// the same _comms port.
			_instance = new CommsController();
		}
		return _instance;
	}

	/**
	 * Serves to simply check the connection between the PC and the PSSap Ethernet firmware.
	 * 
	 * @throws Exception If not connected.
	 * @return The response returned by the card.
	 */
	public String checkConnection() throws Exception {
		String checkConnection = null;

		try {
			System.out.println("<CommsController> : checkConnection : comms is : " + _comms);
			checkConnection = _comms.checkConnection();
		} catch (RemoteException e) {
			checkConnection = null;
			e.printStackTrace();
			// Any RemoteException is wrapped in a plain Exception. Other runtime exceptions, such
			// as a null _comms, propagate unchanged.
			Exception ex = new Exception(e);
			throw ex;
		}
		return checkConnection;
	}

	/**
	 * Handles the actual downloading of the project.
	 * 
	 * @param projectCheckSum
	 *            the 32-bit CRC of the project to be downloaded.
	 * @param source
	 *            the actual file to be downloaded.
	 * @return an instance of ErrorListInfo containing the error descriptions from the firmware.
	 */
	public ErrorListInfo downloadProject(int projectCheckSum, File source) throws Exception {
		ErrorListInfo errorListInfo = null;

		try {
			// change the CheckSum
			_comms.downloadProject(projectCheckSum);
			// download the file
			if (sendAttachment(source, OPERATION_DOWNLOAD_PROJECT)) {
				System.out.println("Attachment sent and received ok!");
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		System.out.println("<CommsController.java> : About to sleep for 20 secs");
		// Waits 20000 ms (20 s) after the attachment is sent before polling the card again. The
		// retry log below shows the firmware can still be rebooting at this point.
		Thread.sleep(20000);

		System.out.println("<CommsController.java> : Sleep finished about to invoke getErrorListInfo()");

		boolean firmwareUp = false;
		int tries = 0;

		// wait for the firmware to answer again, at most 10 retries
		while (tries < 10) {

			try {

				_comms.checkConnection();
				firmwareUp = true;

			} catch (RemoteException e) {
				System.out.println("<CommsController.java> : Firmware still rebooting");
				firmwareUp = false;
				tries++;
				Thread.sleep(1000);
			}
			
			if (firmwareUp)
				break;

		}

		System.out.println("<CommsController.java> : Firmware up getting error list");
		// This runs even after 10 failed checks. In that case getErrorListInfo returns null if the
		// card still does not answer.
		errorListInfo = getErrorListInfo();
		
		return errorListInfo;

	}

	/**
	 * Handles download of project but the caller handles the sleep of the
	 * thread rather than returning an Error list.
	 * 
	 * @param projectCheckSum
	 * @param source
	 */
	public void downloadProjectImplicitly(int projectCheckSum, File source) {
		// Errors are printed and swallowed. The caller is responsible for waiting for the card and
		// fetching the error list afterwards.
		try {
			// change the CheckSum
			_comms.downloadProject(projectCheckSum);
			// download the file
			if (sendAttachment(source, OPERATION_DOWNLOAD_PROJECT)) {
				System.out.println("Attachment sent and received ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles uploading the project from the card.
	 * 
	 */
	public void uploadProject() throws Exception {

		Object response = null;

		Call call = null;

		String ipAddress = getIPAddress();

		try {

			DataHandler dhSourcePrj = null;

			QName qnameAttachementPrj = null;

			// This handler reads nothing; it exists only so that getClass() yields the DataHandler
			// class for the type mapping below.
			dhSourcePrj = new DataHandler(new FileDataSource(""));

			call = (Call) _service.createCall();

			call.setTargetEndpointAddress(new java.net.URL(ipAddress));

			call.setOperationName(new QName(NAME_SPACE,
					OPERATION_UPLOAD_PROJECT));

			qnameAttachementPrj = new QName(NAME_SPACE, "UploadProjectInfo");

			// in client side, preparing the type mapping
			call.registerTypeMapping(dhSourcePrj.getClass(),
					qnameAttachementPrj,
					(serializerFactoryClass == null) ? (serializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
							: serializerFactoryClass,
					(deserializerFactoryClass == null) ? (deserializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
							: deserializerFactoryClass);

			// Since SOAPAttachment use in another style, we change it to "dime"
			// in the client side
			call.setProperty("attachment_encapsulation_format",
					"axis.attachment.style.dime");

			// The OUT parameter and the return type share the same QName, so both map to the
			// DataHandler serializer registered above.
			call.addParameter("m", qnameAttachementPrj, ParameterMode.OUT);
			call.setReturnType(qnameAttachementPrj);

			// invoking the WebServices
			response = call.invoke(new Object[] {});

		} catch (Exception e) {

			// The project is written to disk only from this catch block, using the attachments of
			// the call's current message. If invoke returns normally, nothing is extracted. If the
			// failure happens before the call is created, the exception is dropped and the method
			// returns normally.
			if (call != null) { // in case of service return exception
				Message soapMessage;

				soapMessage = call.getMessageContext().getCurrentMessage();

				try {
					System.out.println("About to extract project.");
					extractProject(soapMessage);
				} catch (Exception e1) {
					throw e1;
				}
			}
		}
	}

	/**
	 * Handles uploading the log file selected by the file type from the card.
	 * 
	 */
	public void uploadFile(int fileType) throws Exception {

		Object response = null;

		Call call = null;

		String uploadName = "";

		String ipAddress = getIPAddress();

		// Only 20, 21 and 22 select an upload; any other fileType returns without doing anything.
		if (fileType == 20) {
			uploadGeneralLogFile();
		} else if (fileType == 21) {
			uploadEthernetIPLogFile();
		} else if (fileType == 22) {
			uploadErrorStackLogFile();
		}

	}

	/**
	 * Upload General Log File.
	 * 
	 */
	public void uploadGeneralLogFile() throws Exception {

		Object response = null;

		Call call = null;

		String ipAddress = getIPAddress();

		try {
			DataHandler dhSourcePrj = null;

			QName qnameAttachementPrj = null;

			dhSourcePrj = new DataHandler(new FileDataSource(""));

			call = (Call) _service.createCall();

			call.setTargetEndpointAddress(new java.net.URL(ipAddress));

			call.setOperationName(new QName(NAME_SPACE,
					OPERATION_UPLOAD_GENERAL_LOG_FILE));

			// The log-file uploads use the operation name as the type QName, unlike uploadProject,
			// which uses "UploadProjectInfo".
			qnameAttachementPrj = new QName(NAME_SPACE,
					OPERATION_UPLOAD_GENERAL_LOG_FILE);

			// in client side, preparing the type mapping
			call.registerTypeMapping(dhSourcePrj.getClass(),
					qnameAttachementPrj,
					(serializerFactoryClass == null) ? (serializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
							: serializerFactoryClass,
					(deserializerFactoryClass == null) ? (deserializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
							: deserializerFactoryClass);

			// Since SOAPAttachment use in another style, we change it to "dime"
			// in the client side
			call.setProperty("attachment_encapsulation_format",
					"axis.attachment.style.dime");

			call.addParameter("m", qnameAttachementPrj, ParameterMode.OUT);
			call.setReturnType(qnameAttachementPrj);

			// invoking the WebServices
			response = call.invoke(new Object[] {});

		} catch (Exception e) {

			if (call != null) { // in case of service return exception
				Message soapMessage;

				soapMessage = call.getMessageContext().getCurrentMessage();

				try {
					System.out.println("About to extract file.");
					extractFile(soapMessage);
				} catch (Exception e1) {
					throw e1;
				}
			}
		}
	}

	/**
	 * Upload EthernetIP Log File.
	 * 
	 */
	public void uploadEthernetIPLogFile() throws Exception {

		Object response = null;

		Call call = null;

		String ipAddress = getIPAddress();

		try {
			DataHandler dhSourcePrj = null;

			QName qnameAttachementPrj = null;

			dhSourcePrj = new DataHandler(new FileDataSource(""));

			call = (Call) _service.createCall();

			call.setTargetEndpointAddress(new java.net.URL(ipAddress));

			call.setOperationName(new QName(NAME_SPACE,
					OPERATION_UPLOAD_ETHERNET_IP_LOG_FILE));

			qnameAttachementPrj = new QName(NAME_SPACE,
					OPERATION_UPLOAD_ETHERNET_IP_LOG_FILE);

			// in client side, preparing the type mapping
			call.registerTypeMapping(dhSourcePrj.getClass(),
					qnameAttachementPrj,
					(serializerFactoryClass == null) ? (serializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
							: serializerFactoryClass,
					(deserializerFactoryClass == null) ? (deserializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
							: deserializerFactoryClass);

			// Since SOAPAttachment use in another style, we change it to "dime"
			// in the client side
			call.setProperty("attachment_encapsulation_format",
					"axis.attachment.style.dime");

			call.addParameter("m", qnameAttachementPrj, ParameterMode.OUT);
			call.setReturnType(qnameAttachementPrj);

			// invoking the WebServices
			response = call.invoke(new Object[] {});

		} catch (Exception e) {

			if (call != null) { // in case of service return exception
				Message soapMessage;

				soapMessage = call.getMessageContext().getCurrentMessage();

				try {
					System.out.println("About to extract file.");
					extractFile(soapMessage);
				} catch (Exception e1) {
					throw e1;
				}
			}
		}
	}

	/**
	 * Upload Error Stack Log File.
	 * 
	 */
	public void uploadErrorStackLogFile() throws Exception {

		Object response = null;

		Call call = null;

		String ipAddress = getIPAddress();

		try {
			DataHandler dhSourcePrj = null;

			QName qnameAttachementPrj = null;

			dhSourcePrj = new DataHandler(new FileDataSource(""));

			call = (Call) _service.createCall();

			call.setTargetEndpointAddress(new java.net.URL(ipAddress));

			call.setOperationName(new QName(NAME_SPACE,
					OPERATION_UPLOAD_ERROR_STACK_LOG_FILE));

			qnameAttachementPrj = new QName(NAME_SPACE,
					OPERATION_UPLOAD_ERROR_STACK_LOG_FILE);

			// in client side, preparing the type mapping
			call.registerTypeMapping(dhSourcePrj.getClass(),
					qnameAttachementPrj,
					(serializerFactoryClass == null) ? (serializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
							: serializerFactoryClass,
					(deserializerFactoryClass == null) ? (deserializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
							: deserializerFactoryClass);

			// Since SOAPAttachment use in another style, we change it to "dime"
			// in the client side
			call.setProperty("attachment_encapsulation_format",
					"axis.attachment.style.dime");

			call.addParameter("m", qnameAttachementPrj, ParameterMode.OUT);
			call.setReturnType(qnameAttachementPrj);

			// invoking the WebServices
			response = call.invoke(new Object[] {});

		} catch (Exception e) {

			if (call != null) { // in case of service return exception
				Message soapMessage;

				soapMessage = call.getMessageContext().getCurrentMessage();

				try {
					System.out.println("About to extract file.");
					extractFile(soapMessage);
				} catch (Exception e1) {
					throw e1;
				}
			}
		}
	}

	/**
	 * Takes a file tag and parses the soap message returned for that tag,
	 * returning the CRC.
	 * 
	 * @param soapMessage
	 *            The soap message returned by the card.
	 * @param tag
	 *            The file tag to parse for i.e. <tag></tag>.
	 * 
	 */
	private int extractCRC(Message soapMessage, String tag) {
		int crc = 0;
		try {
			String soapPart = soapMessage.getSOAPPartAsString();
			soapPart = soapPart.substring(soapPart.indexOf(tag) + 9,
					soapPart.indexOf(("</" + tag)));
			System.out.println("CRC : " + soapPart);
			crc = Integer.parseInt(soapPart);

		} catch (AxisFault a) {
			a.printStackTrace();
		}
		return crc;
	}

	/**
	 * Handles extracting the project from the response sent by the card which
	 * was converted into a soapMessage object.
	 * 
	 * @param soapMessage
	 *            the response sent back from the card.
	 * @throws Exception
	 */
	private void extractProject(Message soapMessage) throws Exception {

		System.out.println("Extracting...");

		String filePath = NetworkController.getSingletonInstance()
				.getFileLocation();

		System.out.println("CommsController : filePath is : " + filePath);

		if (filePath == null) {
			// Without a chosen location, the file goes to the user directory as upload.xml.
			// Project and log-file uploads both use this name, so they overwrite each other.
			filePath = AppController.getInstance().getUserDir()
					+ File.separator
					+ UPLOAD_FILE_NAME;
		}

		System.out.println("<CommsController> : soapMessage is : " + soapMessage);

		Iterator it = soapMessage.getAttachments();

		System.out.println("1 ");

		AttachmentPart attPart = null;

		DataHandler handler = null;

		System.out.println("<CommsController> : extractProject, it.hasNext() is : " + it.hasNext());

		if (it.hasNext()) {
			while (it.hasNext()) {
				System.out.println("2 ");
				// Every attachment is written to the same path with a new FileWriter, so with
				// several attachments only the last one remains on disk.
				attPart = (AttachmentPart) it.next();
				handler = attPart.getActivationDataHandler();

				try {
					System.out.println("<CommsController> : Extracting file : "
							+ filePath);
					FileWriter out = new FileWriter(filePath);
					// This cast throws ClassCastException if the attachment content is not a
					// String. The FileWriter uses the platform default encoding.
					out.write((String) handler.getContent());
					out.flush();
					out.close();
				} catch (java.io.IOException ioe) {
					// Write failures are only logged; the caller still sees a normal return.
					System.out.println("There was an error reading attachments."
							+ ioe);
				}
			}
		} else {
			// With no attachments, the caller gets an Exception with no message.
			throw new Exception();
		}
	}

	/**
	 * Handles extracting the file from the response sent by the card which was
	 * converted into a soapMessage object.
	 * 
	 * @param soapMessage
	 *            the response sent back from the card.
	 * @throws Exception
	 */
	private void extractFile(Message soapMessage) throws Exception {

		System.out.println("Extracting...");

		String filePath = NetworkController.getSingletonInstance()
				.getFileLocation();

		System.out.println("CommsController : filePath is : " + filePath);

		if (filePath == null) {
			filePath = AppController.getInstance().getUserDir()
					+ File.separator
					+ UPLOAD_FILE_NAME;
		}

		System.out.println("<CommsController> : soapMessage is : " + soapMessage);

		Iterator it = soapMessage.getAttachments();

		System.out.println("1 ");

		AttachmentPart attPart = null;

		DataHandler handler = null;

		System.out.println("<CommsController> : extractFile, it.hasNext() is : " + it.hasNext());

		if (it.hasNext()) {
			while (it.hasNext()) {
				System.out.println("2 ");
				attPart = (AttachmentPart) it.next();
				handler = attPart.getActivationDataHandler();

				try {
					System.out.println("<CommsController> : Extracting file : "
							+ filePath);
					FileWriter out = new FileWriter(filePath);
					out.write((String) handler.getContent());
					out.flush();
					out.close();
				} catch (java.io.IOException ioe) {
					System.out.println("There was an error reading attachments."
							+ ioe);
				}
			}
		} else {
			throw new Exception();
		}
	}

	/**
	 * Gets the connection of the card online for:
	 * 
	 * 1.) Whether the connection is in established or not. 2.) The Station
	 * address if the connection is in established. 3.) The job state if the
	 * connection is in established. 4.) The link errors if this option is
	 * supported. 5.) The combined connection status for Sercos connections,
	 * consisting of the CPrS, the CPhS and the CPhP state. 6.) The PZD *
	 * cycle-time exceeded and PZD * error-bits for Sercos connections
	 * 
	 * @return The JobAndConnectionStatus object containing all the information
	 *         about the data-connections.
	 */
	public JobAndConnectionStatus getjobAndConnectionStatus()
			throws RemoteException {

		JobAndConnectionStatus jobAndConnectionStatus = null;

		try {
			System.out.println("<CommsController> : Before _comms.getJobAndConnectionStatus()");

			jobAndConnectionStatus = _comms.getJobAndConnectionStatus();

			System.out.println("<CommsController> : After _comms.getJobAndConnectionStatus()");

		} catch (RemoteException e) {
			System.out.println("<CommsController> : RemoteException caught about to throw it");
			e.printStackTrace();
			throw e;
		}

		return jobAndConnectionStatus;
	}

	/**
	 * Gets the connection response times.
	 * 
	 * @param connectionNumber
	 *            The connection number for which the response time should be
	 *            determined.
	 * @return The call_ids with the connection response times. With the online
	 *         telegram type these are the response times as a multiple of the
	 *         cycle time.
	 * @throws RemoteException
	 */
	public ConnectionRtt getConnectionRtt(int connectionNumber) throws RemoteException {

		ConnectionRtt[] connRtt = null;
		try {
			connRtt = _comms.getConnectionRtt(connectionNumber);

			System.out.println("CommsController> : connRtt.length is : " + connRtt.length);

			for (int i = 0; i < connRtt.length; i++) {

				System.out.println("CommsController> : connRtt[" + i
						+ "].getConnectionInstance is : "
						+ connRtt[i].getConnectionInstance());

				System.out.println("CommsController> : connRtt[" + i
						+ "].getConnectionNumber is : "
						+ connRtt[i].getConnectionNumber());

				System.out.println("CommsController> : connRtt[" + i
						+ "].getCurrentTime is : " + connRtt[i].getCurrentTime());

				System.out.println("CommsController> : connRtt[" + i
						+ "].getMaxTime is : " + connRtt[i].getMaxTime());

				System.out.println("CommsController> : connRtt[" + i
						+ "].getMinTime is : " + connRtt[i].getMinTime());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw e;
		}

		if (connRtt.length > 0) {
			// All entries are logged, but only the first is returned. An empty array gives null.
			return connRtt[0];
		} else {
			return null;
		}
	}

	/**
	 * Gets the job response times. In the case of Sercos and ModbusTCP the job
	 * number must be set to a value of 0.
	 * 
	 * @param jobNumber
	 * @return JobRtt object containing the job response times.
	 */
	public JobRtt getJobRtt(int jobNumber) {

		JobRtt[] jobRtt = null;
		try {

			jobRtt = _comms.getJobRtt(jobNumber);

		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if (jobRtt != null) {
			// Only the first entry is returned. After a RemoteException, jobRtt stays null and
			// null is returned.
			return jobRtt[0];
		} else {
			return null;
		}
	}

	/**
	 * Gets the additional connection data (vendor specific) where information
	 * was returned in the XML response, e.g. Ethernet/IP,
	 * 32 bit binary data representing some additional information is offered.
	 * 
	 * @param jobNumber
	 *            The number of the job for which online data should be
	 *            gathered.
	 * @param connectionNumber
	 *            The number of the connection for which online data should be
	 *            gathered.
	 * @param connectionInstance
	 *            The number of the connection instance for which online data
	 *            should be gathered.
	 * @return the additional connection data, or null if the call failed.
	 * @throws RemoteException
	 */
	public int[] getEthernetIPConnectionOnlineData(int jobNumber,
			int connectionNumber, int connectionInstance)
			throws RemoteException {

		int onlineEthIPConnData[] = null;

		try {

			System.out.println("getEthernetIPConnectionOnlineData : jobNumber is : "+ jobNumber);
			System.out.println("getEthernetIPConnectionOnlineData : connectionNumber is : "+ connectionNumber);
			System.out.println("getEthernetIPConnectionOnlineData : connectionInstance is : "+ connectionInstance);
			onlineEthIPConnData = _comms.getaddiConnectionDatas(jobNumber,connectionNumber, connectionInstance);

			System.out.println("<CommsController> : onlineEthIPConnData : "+ onlineEthIPConnData);
			for (int i = 0; i < onlineEthIPConnData.length; i++) {

				System.out.println("<CommsController> : onlineEthIPConnData["+ i + "] is : " + onlineEthIPConnData[i]);
			}
		} catch (RemoteException e) {
			// The failure is only printed; the method then returns null, as documented.
			e.printStackTrace();
		}

		return onlineEthIPConnData;
	}

	public void driverDownload(String sourceName, File source) {
		try {
			// The card is told the file name first, then the file itself is sent as an attachment.
			// All errors are only printed, so callers cannot detect a failed download.
			_comms.downloadDriver(sourceName);
			// download the file
			if (sendAttachment(source, OPERATION_DOWNLOAD_DRIVER)) {
				System.out.println("Attachment sent and received ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void firmwareDownload(String sourceName, File source) {
		try {
			_comms.downloadFirmware(sourceName);
			// download the file
			if (sendAttachment(source, OPERATION_DOWNLOAD_FIRMWARE)) {
				System.out.println("Attachment sent and received ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Downloads and executes a file on the card.
	 * 
	 * @param sourceName
	 *            the filename of the file.
	 * @param source
	 *            the file itself.
	 */
	public void downloadAndExecute(String sourceName, File source){
		try {
			_comms.downloadAndExecute(sourceName);
			// download the file
			if (sendAttachment(source, OPERATION_DOWNLOAD_AND_EXECUTE)) {
				System.out.println("Attachment sent and received ok!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Generic method for sending an attachmenet, used for downloading files.
	 * 
	 */
	public boolean sendAttachment(File source, String operationName)
			throws Exception {

		String ipAddress = getIPAddress();

		source.getName();

		// FileDataSource reads the file only when the message is serialised during invoke, not
		// here.
		DataHandler dhSource = new DataHandler(new FileDataSource(source));

		Call call = (Call) _service.createCall();

		call.setTargetEndpointAddress(new java.net.URL(ipAddress));

		call.setOperationName(new QName(NAME_SPACE, operationName));

		QName qnameAttachment = new QName(NAME_SPACE, DATAHANDLER);

		// in client side, preparing the type mapping
		call.registerTypeMapping(dhSource.getClass(), qnameAttachment,
				(serializerFactoryClass == null) ? (serializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
						: serializerFactoryClass,
				(deserializerFactoryClass == null) ? (deserializerFactoryClass = classForName("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
						: deserializerFactoryClass);

		// The parameter name "source" and the DataHandler QName must match what the card's service
		// expects for every download operation.
		call.addParameter(SOURCE, qnameAttachment, ParameterMode.IN);

		call.setReturnType(XMLType.XSD_STRING);

		// Since SOAPAttachment use in another style, we change it to "dime" in
		// the client side
		call.setProperty("attachment_encapsulation_format",
				"axis.attachment.style.dime");

		call.invoke(new Object[] { dhSource });

		// Any failure throws out of this method, so a returned value is always true.
		return true;

	}

	/**
	 * Handles the CRC for a connected card.
	 * 
	 * @return The 32 bit CRC.
	 */
	public int getCardCheckSum() {

		int checkSum = 0;

		try {

			checkSum = _comms.getCheckSum();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 0 is returned both on failure and when the card reports 0, so callers cannot tell these
		// cases apart.
		return checkSum;
	}

	/**
	 * Handles the CRC for a local project file.
	 * 
	 * @param file
	 *            the project file which could be pssa or sip.
	 * @return The 32 bit CRC.
	 */
	public int getLocalCheckSum(File file) {

		int crc = 0;

		byte[] bytes = null;
		int len = 0;
		try {

			bytes = getBytesFromFile(file);

		} catch (IOException e) {
			e.printStackTrace();
		}

		len = bytes.length;
		// The CRC covers the whole file with a seed of 0. The result is meant to be compared with
		// getCardCheckSum via compareCheckSums.
		crc = CRC.calculatePSSEthernetCrc(bytes, len, 0);

		return crc;
	}

	/**
	 * Takes in a file and returns a byte array of the file.
	 * 
	 * @param file
	 *            the file to be converted to a byte array.
	 * @return The contents of the file as a byte array.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		long length = file.length();

		// The cast keeps only the low 32 bits of the length, so the array size matches the file
		// only for files below 2^31 bytes.
		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		// read may return fewer bytes than requested, so this loop repeats until the array is full
		// or read returns -1 at end of stream.
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// A file that shrank during reading ends here. Bytes added after length() was taken are
		// never read.
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}

		is.close();

		return bytes;
	}

	/**
	 * Compares the local project CRC and the card CRC and returns true or
	 * false. A value of true indicates the CRCs are the same and a value of
	 * false indicates that they are not.
	 * 
	 * @param localCheckSum
	 *            the CRC from the local file
	 * @param cardCheckSum
	 *            the CRC from the connected card.
	 * @return true or false based on whether the checksums are the same or not.
	 */
	public boolean compareCheckSums(int localCheckSum, int cardCheckSum) {

		boolean isEqual = false;

		// Plain int equality; both values are taken as 32-bit CRCs with no masking or byte-order
		// conversion.
		if (localCheckSum == cardCheckSum) {
			isEqual = true;
		}

		return isEqual;
	}

	/**
	 * Handles reseting the card.
	 * 
	 */
	public void resetCard() {

		try {
			_comms.resetCard();
			// The card drops the connection on reset, so connected is cleared whether or not the
			// call succeeds.
			StateChanger.getInstance().setConnected(false);
		} catch (Exception e) {
			StateChanger.getInstance().setConnected(false);
			e.printStackTrace();
		}
	}

	/**
	 * Resets the response times.
	 */
	public void resetResponseTimes() {
		try {
			_comms.refreshRttMessure();
		} catch (Exception e) {
			// Any failure marks the card disconnected, without logging.
			StateChanger.getInstance().setConnected(false);
		}
	}

	/**
	 * Gets the error stack from the card.
	 * 
	 * @return The error stack, or null if the call failed.
	 */
	public int[] getErrorStack() {
		int[] errorStack = null;
		try {
			errorStack = _comms.getErrorStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return errorStack;
	}

	/**
	 * Gets a list of activated errors in the card.
	 * 
	 * @return The ErrorListInfo object, or null if the call failed.
	 */
	public ErrorListInfo getErrorListInfo() {
		ErrorListInfo errorListInfo = null;
		try {
			errorListInfo = _comms.getErrorListInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return errorListInfo;
	}

	/**
	 * Locks the card connection. this means that if the firmware is in the middle of
	 * processing the card will be unnecessary messages.
	 * 
	 * @return True if the card was succesfully locked and false otherwise.
	 */
	public boolean lockConnection() {
		boolean connectionLocked = false;
		try {
			// false is returned both when the card refuses the lock and when the call fails.
			connectionLocked = _comms.lockConnection();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return connectionLocked;
	}

	/**
	 * unlocks a locked card. this means that messages to the card will be processed by the
	 * firmware.
	 * 
	 * @return true if the card was succesfully unlocked and false otherwise.
	 */
	public boolean unlockConnection() {
		boolean connectionUnlocked = false;

		try {
			// false is returned both when the card refuses and when the call fails.
			connectionUnlocked = _comms.unlockConnection();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return connectionUnlocked;
	}

	/**
	 * Gets the protocols that are supported by the currently installed firmware.
	 * 
	 * @return always null.
	 */
	public int[] getSupportedProtocols() {
		int[] supportedProtocols = null;

		// This never queries the card.
		return supportedProtocols;
	}

	/**
	 * This method handles getting the ethernet hardware.
	 * 
	 * @return The ethernet hardware obtained from the card.
	 */
	public EthHardware getEthHardware() {

		boolean failedConnect = false;

		EthHardware ethHardware = null;

		MainFrame instance = (MainFrame) MainFrame.getInstance();

		try {
			setIPAddress(PilzResourceManager.instance().getResourceString(
					"HTTP_START")
					+ NetworkController.getSingletonInstance().getIPAddress()
					+ PilzResourceManager.instance().getResourceString(
							"COLON")
					+ NetworkController.getSingletonInstance().getPortNo());
			checkConnection();
			StateChanger.getInstance().setConnected(true);
		} catch (Exception e) {
			// The connected state is cleared here. getFirmwareVersion leaves it unchanged on a
			// connection failure.
			StateChanger.getInstance().setConnected(false);
			failedConnect = true;
			// The cursor is reset to the default before the modal dialog opens.
			instance.getShell().setCursor(null);
			MessageBox connectionFailedDialog = new MessageBox(MainFrame
					.getInstance().getShell(), SWT.PRIMARY_MODAL | SWT.RETRY
					| SWT.CANCEL | SWT.ICON_ERROR);
			connectionFailedDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("CONNECTION_FAILED_MESSAGE"));
			connectionFailedDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			switch (connectionFailedDialog.open()) {
			
			case SWT.RETRY:
				// Retry re-enters the view-hardware action. This call still returns null, because
				// failedConnect is set.
				instance.handleViewHardwareVersion();
				break;
			}
			e.printStackTrace();
		}

		// only query the card if the connection check succeeded
		if (!failedConnect) {
			try {
				ethHardware = _comms.getEthhardware();
				System.out.println("<CommsController> : ethHardware is : " + ethHardware);
			} catch (Exception ex) {
				StateChanger.getInstance().setConnected(false);
				instance.getShell().setCursor(null);
				MessageBox getVersionFailedDialog = new MessageBox(MainFrame
						.getInstance().getShell(), SWT.PRIMARY_MODAL | SWT.OK
						| SWT.ICON_ERROR);
				getVersionFailedDialog
						.setMessage(PilzResourceManager.instance()
								.getResourceString(
										"HARDWAREVERSION_ERROR_MESSAGE"));
				getVersionFailedDialog.setText(PilzResourceManager.instance()
						.getResourceString("MESSAGE_TITLE"));
				getVersionFailedDialog.open();
			}
		}

		return ethHardware;
	}

	/**
	 * Gets the firmware versions from the card.
	 * 
	 * @return the FirmwareVersions object containing the firmware versions.
	 */
	public FirmwareVersions getFirmwareVersion() {

		boolean failedConnect = false;

		FirmwareVersions firmwareVersions = null;

		MainFrame instance = (MainFrame) MainFrame.getInstance();
		
		
		try {
			
			setIPAddress(PilzResourceManager.instance().getResourceString(
					"HTTP_START")
					+ NetworkController.getSingletonInstance().getIPAddress()
					+ PilzResourceManager.instance().getResourceString(
							"COLON")
					+ NetworkController.getSingletonInstance().getPortNo());
			checkConnection();
			StateChanger.getInstance().setConnected(true);
		} catch (Exception e) {
			failedConnect = true;
			instance.getShell().setCursor(null);
			MessageBox connectionFailedDialog = new MessageBox(MainFrame
					.getInstance().getShell(), SWT.PRIMARY_MODAL | SWT.RETRY
					| SWT.CANCEL | SWT.ICON_ERROR);
			connectionFailedDialog.setMessage(PilzResourceManager.instance()
					.getResourceString("CONNECTION_FAILED_MESSAGE"));
			connectionFailedDialog.setText(PilzResourceManager.instance()
					.getResourceString("MESSAGE_TITLE"));
			switch (connectionFailedDialog.open()) {
			case SWT.RETRY:
				// On retry, the port is queried directly without a new connection check or a new
				// address. Because failedConnect stays true, this result is returned from the else
				// branch.
				try {
					firmwareVersions = _comms.getFirmwareVersions();
				} catch (RemoteException ex) {
					StateChanger.getInstance().setConnected(false);
					instance.getShell().setCursor(null);
				}
				break;
			}
			e.printStackTrace();
		}

		System.out.println("<CommsController> : failedConnect is : "+ failedConnect);
		if (!failedConnect) {
			System.out.println("<CommsController> : Invoking _comms.getFirmwareVersions");
			// This is non-null only when the retry branch above already fetched the versions.
			if (firmwareVersions == null) {
				try {
					firmwareVersions = _comms.getFirmwareVersions();
				} catch (RemoteException ex) {
					StateChanger.getInstance().setConnected(false);
					instance.getShell().setCursor(null);
				}
			}

			return firmwareVersions;
		} else {
			return firmwareVersions;
		}

	}

	/**
	 * Finds the local subnet, returning all but the last octect in dotted decial 
	 * notation. For example 192.168.1.0 would return 192.168.1.
	 * 
	 * @return a string of the subnet.
	 */
	public String getLocalSubnet() {

		InetAddress localaddr = null;
		String hostIP = null;
		String subnet = null;
		int position = 0;

		try {
			localaddr = InetAddress.getLocalHost();
		} catch (UnknownHostException e4) {
			e4.printStackTrace();
		}

		// If getLocalHost failed, localaddr is still null here.
		hostIP = localaddr.getHostAddress();

		position = hostIP.lastIndexOf(".");

		subnet = hostIP.substring(0, position);

		return subnet;
	}

	/**
	 * Gets the IP address.
	 * 
	 * @return Returns a String.
	 */
	public String getIPAddress() {
		return _IPAddress;
	}

	/**
	 * Sets the IP address and creates the communications port for it.
	 * 
	 * @param address
	 *            The address to set.
	 * @return true if the communications port was created, false otherwise.
	 */
	public boolean setIPAddress(String address) {
		_IPAddress = address;

		try {
			System.out.println("JSmith - CommsController.java - setIPAddress: "+_IPAddress);
			// _IPAddress is already updated at this point. If URL parsing or port creation fails,
			// it holds the new address while _comms keeps the previous port.
			_comms = _service.getCommunications(new URL(_IPAddress));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return false;
		} catch (ServiceException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Loads a class by name.
	 * 
	 * @param className
	 * @return the loaded class.
	 */
	static Class classForName(String className) {
		try {
			// ClassNotFoundException is converted to an Error, so this can be called inside the
			// conditional expressions of registerTypeMapping without a throws clause.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
