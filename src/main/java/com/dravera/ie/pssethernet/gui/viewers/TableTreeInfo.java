package com.dravera.ie.pssethernet.gui.viewers;

import com.dravera.ie.pssethernet.controller.TableTreeController;
import com.dravera.ie.pssethernet.cutcopypaste.TableTreeInfoTransfer;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.EthernetIPConnection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.swt.cutcopypaste.CopyController;
import com.dravera.ie.swt.cutcopypaste.ICutCopyPaste;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;

/**
 * Node of the job/connection table tree. _type tells which payload is set: 6 for a Job, 7 for a
 * Connection and 17 for an EthernetIP connection. Other values come from callers for category
 * nodes. The static converters define the byte layouts that the byte[] constructor reads back, so
 * each writer and its reader must list the same fields in the same order and with the same widths.
 */
public class TableTreeInfo implements ICutCopyPaste 
{

	private Image _image;
	private String _name;
	private TableTreeInfo _parent;
	private Connection _connection;
	private EthernetIPConnection _ethernetIPConnection;
	private Job _job;
	/**
	 * Child nodes, kept in the order they were added. This is a raw list, and getSubCategory casts
	 * every element to TableTreeInfo on read.
	 */
	private ArrayList items = new ArrayList();
	private int _jobIndex;
	private int _ethIPConnectionIndex;
	private int _connectionIndex;
	private int _index;
	private int _type;
	/**
	 * The fields from here down to _jobNumber are not part of any byte layout below, so a node
	 * rebuilt from bytes does not carry them.
	 */
	private String _status;
	private int _connectionNo;
	private int _instanceNo;
	private int _partnerPort;
	private int _ownPort;
	private String _connectedIPAddress;
	private String _usedProtocol;
	private int _noofReceivedBytes;
	private int _noofSentBytes;
	private int _netStatus;
	private int _dataStatus;
	private int _okNok;
	private int _noofConnections;
	private int _jobNumber;
	public TableTreeInfo[] _clientConnections;
	
	/**
	 * Constructor used to create Objects associated with Jobs
	 * @param jobIndex
	 * @param job
	 * @param image
	 * @param parent
	 */
	public TableTreeInfo(int jobIndex,  Job job, Image image, TableTreeInfo parent) 
	{
		this._jobIndex = jobIndex;
		this._image = image;
		this._job = job;			
		this._parent = parent;
		// The name is copied once here, so a later rename of the Job is not reflected until
		// setName is called.
		this._name = job.getJobName();
				
		// 6 marks a Job node. The byte[] constructor and paste test for this value.
		_type = 6;
		
	}
	
	/**
	 * Constructor used to create Objects associated with Connections.
	 * @param jobIndex
	 * @param connectionIndex
	 * @param connection
	 * @param image
	 * @param parent
	 */
	public TableTreeInfo(int jobIndex, int connectionIndex, Connection connection, Image image, TableTreeInfo parent) 
	{
		this._jobIndex = jobIndex;
		this._connectionIndex = connectionIndex;
		this._image = image;
		this._connection = connection;			
		this._parent = parent;
		this._name = connection.getConnectionName();
				
		// 7 marks a Connection node.
		_type = 7;
	} 
	
	/**
	 * Constructor used to create Objects associated with Connections without indexes.
	 * @param connection
	 * @param image
	 * @param parent
	 */
	public TableTreeInfo(Connection connection, Image image, TableTreeInfo parent) 
	{
		// The job and connection indexes stay 0 here. Callers that rely on them must use
		// setJobIndex and setConnectionIndex.
		this._image = image;
		this._connection = connection;			
		this._parent = parent;
		this._name = connection.getConnectionName();
				
		_type = 7;
	}
	
	
	/**
	 * The caller supplies the type. The byte[] constructor and paste recognise only 17 as an
	 * EthernetIP connection.
	 */
	public TableTreeInfo(int ethIPConnectionIndex, EthernetIPConnection ethIPConnection, Image image, int type, TableTreeInfo parent) 
	{
		this._ethIPConnectionIndex = ethIPConnectionIndex;
		this._image = image;
		this._ethernetIPConnection = ethIPConnection;
		this._image = image;
		this._parent = parent;
		this._name = _ethernetIPConnection.getName();
		
		_type = type;
	}
	/**
	 * Constructor used to create Objects associated with categories. 
	 * @param name
	 * @param image
	 * @param parent
	 * @param type
	 */
	public TableTreeInfo(String name, Image image, TableTreeInfo parent, int type) 
	{
		// Category nodes carry no payload, so getJob, getConnection and getEthernetIPConnection
		// return null for them.
		this._image = image;
		this._parent = parent;
		this._name = name;
		
		_type = type;
	}
	
	/**
	 * All fields keep their defaults: null references, zero numbers and type 0.
	 */
	public TableTreeInfo()
	{
		
	}
	
	/**
	 * Rebuilds a node from bytes made by the matching converter. The image is not part of any
	 * layout, so it is always null here. For a type other than 6, 7 or 17 only _type is set, and
	 * the name stays null.
	 */
	public TableTreeInfo(byte[] bytes, int type) 
	{
		this._image = null;
		this._type = type;
		/* Check if Objects copied is Job */
		if(type == 6)
		{
			_job = convertByteArrayToJob(bytes);
			_name = _job.getJobName();
		}
		/* Check if Objects copied is Connection */
		else if(type == 7)
		{
			_connection = convertByteArrayToConnection(bytes);
			_name = _connection.getConnectionName();
		}
		/* Check if Objects copied is EthernetIP Connection */
		else if(type == 17)
		{
			_ethernetIPConnection = convertByteArrayToEthIPConnection(bytes);
			_name = _ethernetIPConnection.getName();
		}
	}
	
	/** This method will convert Job Object to byte array */
	public static byte[] convertJobToByteArray(Job job) 
	{
		// Layout: job number (4 bytes), name length (4) and bytes, comment length (4) and bytes,
		// three booleans (1 byte each), priority (4), update time as a float (4), field bus master
		// (1), connection count (4), then each connection as a 4-byte length followed by its
		// bytes. Example: a job named "Job1" with no comment and no connections takes
		// 4+4+4+4+3+4+4+1+4 = 32 bytes.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream writeOut = new DataOutputStream(out);
		byte[] buffer = null;
		try 
	    {
	    	writeOut.writeInt(job.getJobNumber());
        	// getBytes() uses the platform default charset, and the prefix counts bytes, not
        	// characters. The reader decodes with the default charset too, so both ends need the
        	// same one. A null name throws NullPointerException here.
        	byte[] jobNameBuffer = job.getJobName().getBytes();
			writeOut.writeInt(jobNameBuffer.length);
			if (jobNameBuffer.length > 0 )
			{
				writeOut.write(jobNameBuffer);
			}
			
    		// A null comment is written as length 0, and the reader turns that into "", so null
    		// does not survive the round trip.
    		if(job.getJobComment() != null) 
			{
				System.out.println("job.getJobComment != null");
				byte[] jobCommentBuffer = job.getJobComment().getBytes();
				writeOut.writeInt(jobCommentBuffer.length);
				if (jobCommentBuffer.length > 0 )
				{
					writeOut.write(jobCommentBuffer);
				}
			}
			else
			{
				System.out.println("job.getJobComment == null : ");
				writeOut.writeInt(0);
			}
        	
			writeOut.writeBoolean(job.getIntiationType());
			
        	writeOut.writeBoolean(job.getParameterLinkage());
        	
        	writeOut.writeBoolean(job.getActivateScan());
        	
        	writeOut.writeInt(job.getPriority());
        	
			// The value is written as a float but read back through an int cast, so 2.5 comes back
			// as 2.
			writeOut.writeFloat(job.getUpdateTime());
        	
        	System.out.println("<TableTreeInfo> : job.getUpdateTime()) : "+job.getUpdateTime());
        	writeOut.writeBoolean(job.getFieldBusMaster());
        	
        	writeOut.writeInt(job.getConnectionCount());
        	if(job.getConnectionCount() > 0) 
			{
        		// Each connection gets its own length prefix, so the reader can cut out exactly
        		// its bytes and decode them separately.
        		for(int i = 0; i < job.getConnectionCount(); i++) 
    			{
        			Connection con = job.getConnection(i);
    				byte[] bytes = convertConnectionToByteArray(con);
    				writeOut.writeInt(bytes.length);
    				writeOut.write(bytes);
    			}
			}
			
			// DataOutputStream writes straight through to the ByteArrayOutputStream without
			// buffering, so taking the array before close loses nothing. On an IOException the
			// method returns null.
			buffer = out.toByteArray();
			writeOut.close();
		} 
	    catch (IOException e) 
		{
			e.printStackTrace();
		}
		return buffer;
	}
	
	
	/** 
	 * This method converts byte array to Job Object
	 * @param bytes
	 * @return Job 
	 */
	public static Job convertByteArrayToJob(byte[] bytes) 
	{
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		DataInputStream readIn = new DataInputStream(in);
		Job job = null;
		try 
		{
			// The loop runs while more than 20 bytes remain, and each pass builds a new Job, so
			// only the last one is returned. A buffer of 20 bytes or fewer yields null. The writer
			// emits at least 28 bytes even with an empty name, so its output always passes this
			// check. A truncated buffer ends in an EOFException, which is caught, and the partly
			// filled Job is returned.
			while(readIn.available() > 20) 
			{
				
				job = new Job();
				
				job.setJobNumber(readIn.readInt());
				
		        int size = readIn.readInt();
		        // An empty name leaves the Job's name untouched. An empty comment, by contrast, is
		        // set to "".
		        if(size > 0) 
	    		{
	    			byte[] jobNameBuffer = new byte[size];
	    			readIn.read(jobNameBuffer);
	    			job.setJobName(new String(jobNameBuffer));
	    		}
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
	    			byte[] jobCommentBuffer = new byte[size];
	    			readIn.read(jobCommentBuffer);
	    			job.setJobComment(new String(jobCommentBuffer));
	    		}
	    		else
	    		{
	    			job.setJobComment("");
	    		}
		        
		        job.setIntiationType(readIn.readBoolean());
		        
		        job.setParameterLinkage(readIn.readBoolean());
		        
		        job.setActivateScan(readIn.readBoolean());
		        
		        job.setPriority(readIn.readInt());
		        
		        job.setUpdateTime((int)readIn.readFloat());
		        
		        job.setFieldBusMaster(readIn.readBoolean());
		        
		    	int connectionCount = readIn.readInt();
		        
		        if(connectionCount > 0) 
		        {
		        	for(int i = 0; i < connectionCount; i++) 
		        	{
		        		// The whole block is read before decoding, so the outer stream stays on
		        		// the next length prefix even if convertByteArrayToConnection stops early
		        		// inside the block.
		        		size = readIn.readInt();
		        		byte[] connectionBuffer = new byte[size];
		        		readIn.read(connectionBuffer);
		        		Connection con = convertByteArrayToConnection(connectionBuffer);
		        		job.addConnection(con);
		        		
		        	}
		        }
			} 
		} 
		catch (IndexOutOfBoundsException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return job;
	}
	
	/**
	 * This method converts Connection Object to byte array 
	 * @param con
	 * @return byte[]
	 */
	public static byte[] convertConnectionToByteArray(Connection con) 
	{
		
		// Layout: job number, connection number, name, protocol, remote address range, send
		// source, send length, send destination, receive source, receive length, receive
		// destination, IP address, transport mechanism, port, TCP connection type, Modbus unit,
		// timeout, then byte swapping and TCP keep-alive as booleans. Each string is a 4-byte
		// length followed by its bytes.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream writeOut = new DataOutputStream(out);
		byte[] buffer = null;
		try 
	    {
			writeOut.writeInt(con.getJobNumber());
			
			writeOut.writeInt(con.getConnectionNumber());
			
        	// A null connection name throws NullPointerException. Only the four PSS strings have a
        	// null fallback.
        	byte[] conNameBuffer = con.getConnectionName().getBytes();
			writeOut.writeInt(conNameBuffer.length);
			if (conNameBuffer.length > 0 )
			{
				writeOut.write(conNameBuffer);
			}
			
			writeOut.writeInt(con.getProtocolSelected());
			
			writeOut.writeInt(con.getRemoteAddressRange());
			
        	byte[] pssSendSourceBuffer = null;
        	if(con.getPSSSendSource() != null) 
    		{
        		pssSendSourceBuffer = con.getPSSSendSource().getBytes();
    		}
    		else
    		{
    			byte[] buf = {0};
    			pssSendSourceBuffer = buf;
    		}
			writeOut.writeInt(pssSendSourceBuffer.length);
			if (pssSendSourceBuffer.length > 0 )
			{
				writeOut.write(pssSendSourceBuffer);
			}
			
        	writeOut.writeInt(con.getSendLength());
        	
        	byte[] pssSendDestBuffer = null;
    		if(con.getPSSSendDestination() != null) 
    		{
    			pssSendDestBuffer = con.getPSSSendDestination().getBytes();
    		}
    		else
    		{
    			byte[] buf = {0};
    			pssSendDestBuffer = buf;
    		}
			writeOut.writeInt(pssSendDestBuffer.length);
			if (pssSendDestBuffer.length > 0 )
			{
				writeOut.write(pssSendDestBuffer);
			}
			
        	byte[] pssReceiveSourceBuffer = null;
    		if(con.getPSSReceiveSource() != null) 
        	{
    	    	pssReceiveSourceBuffer = con.getPSSReceiveSource().getBytes();
        	}
        	else
        	{
    			byte[] buf = {0};
    			pssReceiveSourceBuffer = buf;
        	}
			writeOut.writeInt(pssReceiveSourceBuffer.length);
			if (pssReceiveSourceBuffer.length > 0 )
			{
				writeOut.write(pssReceiveSourceBuffer);
			}
			
        	writeOut.writeInt(con.getReceiveLength());
        	
			byte[] pssReceiveDestBuffer = null;
    		if(con.getPSSReceiveDestination() != null) 
        	{
        		pssReceiveDestBuffer = con.getPSSReceiveDestination().getBytes();
        	}
        	else
        	{
    			byte[] buf = {0};
    			pssReceiveDestBuffer = buf;
    			
        	}
			writeOut.writeInt(pssReceiveDestBuffer.length);
			if (pssReceiveDestBuffer.length > 0 )
			{
				writeOut.write(pssReceiveDestBuffer);
			}
			
			// A null IP address throws NullPointerException here.
			byte[] IPAddressBuffer = con.getIPAddress().getBytes();
			writeOut.writeInt(IPAddressBuffer.length);
			if (IPAddressBuffer.length > 0 )
			{
				writeOut.write(IPAddressBuffer);
			}
			
			writeOut.writeInt(con.getTransportMechanism());
			
        	writeOut.writeInt(con.getPort());
        	
        	writeOut.writeInt(con.getTCPConnectionType());
        	
        	writeOut.writeInt(con.getModbusUnit());
        	
        	writeOut.writeInt(con.getTimeout());
        	
        	writeOut.writeBoolean(con.getByteSwapping());
        	
        	writeOut.writeBoolean(con.getEnableTCPKeepAlive());
			
			buffer = out.toByteArray();
			writeOut.close();
		} 
	    catch (IOException e) 
		{
			e.printStackTrace();
		}
		return buffer;
	}
	
	/**
	 * This method converts byte array to Connection Object
	 * @param bytes
	 * @return Connection
	 */
	public static Connection convertByteArrayToConnection(byte[] bytes) 
	{
		
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		DataInputStream readIn = new DataInputStream(in);
		Connection con = null;
		try {
			// Same rule as the job reader: each pass replaces con, 20 bytes or fewer yields null,
			// and an EOFException leaves a partly filled object. The writer emits at least 70
			// bytes (17 ints and 2 booleans), so its output always passes the first check.
			while(readIn.available() > 20) 
			{
				
				con = new Connection();
				
				con.setJobNumber(readIn.readInt());
				
				con.setConnectionNumber(readIn.readInt());
				
		        int size = readIn.readInt();
		        // An empty name becomes "", not null.
		        if(size > 0) 
	    		{
	    			byte[] conNameBuffer = new byte[size];
	    			readIn.read(conNameBuffer);
	    			con.setConnectionName(new String(conNameBuffer));
	    		}
	    		else
	    		{
	    			con.setConnectionName("");
	    		}
	    		
	    		con.setProtocolSelected(readIn.readInt());
	    		
	    		con.setRemoteAddressRange(readIn.readInt());
	    		
	    		size = readIn.readInt();
		    	if(size > 0) 
	    		{
		    		byte[] pssSendSourceBuffer = new byte[size];
	    			readIn.read(pssSendSourceBuffer);
	    			con.setPSSSendSource(new String(pssSendSourceBuffer));
	    		}
		    	else
		    	{
		    		con.setPSSSendSource("");
		    	}
		    	con.setSendLength(readIn.readInt());
		    	System.out.println("Reading pssRecieveSourceBuffer, size is : "+size);
		    	
		    	size = readIn.readInt();
		    	if(size  > 0) 
	    		{
		    		byte[] pssSendDestBuffer = new byte[size];
	    			readIn.read(pssSendDestBuffer);
	    			con.setPSSSendDestination(new String(pssSendDestBuffer));
	    		}
		    	else
		    	{
		    		con.setPSSSendDestination("");
		    	}
	    		
		    	size = readIn.readInt();
		    	System.out.println("Reading pssRecieveSourceBuffer, size is : "+size);
		    	if(size > 0) 
	    		{
		    		byte[] pssRecieveSourceBuffer = new byte[size];
	    			readIn.read(pssRecieveSourceBuffer);
	    			System.out.println("About to invoke con.setPSSReceiveSource pssRecieveSourceBuffer is : "+pssRecieveSourceBuffer);
	    			con.setPSSReceiveSource(new String(pssRecieveSourceBuffer));
	    		}
	    		else
	    		{
	    			con.setPSSReceiveSource("");
	    		}
	    	  
		    	
	    		con.setReceiveLength(readIn.readInt());
	    		
	    		size = readIn.readInt();
		    	if(size > 0) 
	    		{
		    		byte[] pssRecieveDestBuffer = new byte[size];
	    			readIn.read(pssRecieveDestBuffer);
	    			con.setPSSReceiveDestination(new String(pssRecieveDestBuffer));
	    		}
		    	else
		    	{
		    		con.setPSSReceiveDestination("");
		    	}
	    		
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
	    			byte[] IPAddressBuffer = new byte[size];
	    			readIn.read(IPAddressBuffer);
	    			con.setIPAddress(new String(IPAddressBuffer));
	    		}
		        else
		        {
		        	con.setIPAddress("");
		        }
	    		
	    		con.setTransportMechanism(readIn.readInt());
	        
		        con.setPort(readIn.readInt());
		        
		        con.setTCPConnectionType(readIn.readInt());
		        
		        con.setModbusUnit(readIn.readInt());
		        
		        con.setTimeout(readIn.readInt());
		        
		        con.setByteSwapping(readIn.readBoolean());
		        
		        con.setEnableTCPKeepAlive(readIn.readBoolean());
			} 
		} 
		catch (IndexOutOfBoundsException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return con;
	}
	
	/**
	 * This method is used to convert EthernetIP connection to Byte Array 
	 * @param ethIPConn
	 * @return byte[]
	 */
	public static byte[] convertEthIPConnectionToByteArray(EthernetIPConnection ethIPConn)
	{
		// Layout: connection number, name, IP address, three assembly ints, two data-size ints,
		// two run/idle booleans, two data-rate ints, four data-block ints, five strings (the two
		// inhibit intervals, the two connection types and the transport trigger), the timeout
		// multiplier, then the two priority strings and the config data. Every string getter must
		// return non-null, because unlike the connection writer there is no fallback here.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream writeOut = new DataOutputStream(out);
		byte[] buffer = null;
		System.out.println("convertEthIPConnectionToByteArray invoked : ");
		try
		{
			System.out.println("Writing ethIPConn.getEthernetIPConnectionNumber() "+ethIPConn.getEthernetIPConnectionNumber()+"to the stream");
			writeOut.writeInt(ethIPConn.getEthernetIPConnectionNumber());
			
			byte[] ethIPConNameBuffer = ethIPConn.getName().getBytes();
			writeOut.writeInt(ethIPConNameBuffer.length);
			if (ethIPConNameBuffer.length > 0 )
			{
				writeOut.write(ethIPConNameBuffer);
			}
			
			byte[] ipAddressBuffer = ethIPConn.getIPAddress().getBytes();
			writeOut.writeInt(ipAddressBuffer.length);
			if (ipAddressBuffer.length > 0 )
			{
				writeOut.write(ipAddressBuffer);
			}
			
			writeOut.writeInt(ethIPConn.getTargetOutAssembly());
			writeOut.writeInt(ethIPConn.getTargetInAssembly());
			writeOut.writeInt(ethIPConn.getTargetConfigAssembly());
			
			writeOut.writeInt(ethIPConn.getTargetOutDataSize());
			writeOut.writeInt(ethIPConn.getTargetInDataSize());
			
			writeOut.writeBoolean(ethIPConn.getTargetOutRunIdleHeader());
			writeOut.writeBoolean(ethIPConn.getTargetInRunIdleHeader());
			
			writeOut.writeInt(ethIPConn.getOTDataRate());
			writeOut.writeInt(ethIPConn.getTODataRate());
			
			writeOut.writeInt(ethIPConn.getInDataBlock());
			writeOut.writeInt(ethIPConn.getOutDataBlock());
			writeOut.writeInt(ethIPConn.getInDataBlockOffset());
			writeOut.writeInt(ethIPConn.getOutDataBlockOffset());
			
			byte[] otInhibitIntervalBuffer = ethIPConn.getOTInhibitInterval().getBytes();
			writeOut.writeInt(otInhibitIntervalBuffer.length);
			if (otInhibitIntervalBuffer.length > 0 )
			{
				writeOut.write(otInhibitIntervalBuffer);
			}
			
			byte[] toInhibitIntervalBuffer = ethIPConn.getTOInhibitInterval().getBytes();
			writeOut.writeInt(toInhibitIntervalBuffer.length);
			if (toInhibitIntervalBuffer.length > 0 )
			{
				writeOut.write(toInhibitIntervalBuffer);
			}
			
			byte[] otConnectionTypeBuffer = ethIPConn.getOTConnectionType().getBytes();
			writeOut.writeInt(otConnectionTypeBuffer.length);
			if (otConnectionTypeBuffer.length > 0 )
			{
				writeOut.write(otConnectionTypeBuffer);
			}
			
			byte[] toConnectionTypeBuffer = ethIPConn.getTOConnectionType().getBytes();
			writeOut.writeInt(toConnectionTypeBuffer.length);
			if (toConnectionTypeBuffer.length > 0 )
			{
				writeOut.write(toConnectionTypeBuffer);
			}
			
			byte[] transportTriggerBuffer = ethIPConn.getTransportTrigger().getBytes();
			writeOut.writeInt(transportTriggerBuffer.length);
			if (transportTriggerBuffer.length > 0 )
			{
				writeOut.write(transportTriggerBuffer);
			}
			
			writeOut.writeInt(ethIPConn.getTimeOutMultiplier());
			
			byte[] otPriorityBuffer = ethIPConn.getOTPriority().getBytes();
			writeOut.writeInt(otPriorityBuffer.length);
			if (otPriorityBuffer.length > 0 )
			{
				writeOut.write(otPriorityBuffer);
			}
			
			byte[] toPriorityBuffer = ethIPConn.getTOPriority().getBytes();
			writeOut.writeInt(toPriorityBuffer.length);
			if (toPriorityBuffer.length > 0 )
			{
				writeOut.write(toPriorityBuffer);
			}
			
			byte[] configDataBuffer = ethIPConn.getConfigData().getBytes();
			writeOut.writeInt(configDataBuffer.length);
			if (configDataBuffer.length > 0 )
			{
				writeOut.write(configDataBuffer);
			}
			
			buffer = out.toByteArray();
			writeOut.close();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return buffer;
	}
	
	/**
	 * This method is used to convert ByteArray to EthernetIPconnection Object
	 * @param bytes
	 * @return EthernetIPConnection
	 */
	
	public static EthernetIPConnection convertByteArrayToEthIPConnection(byte[] bytes) 
	{
		
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		DataInputStream readIn = new DataInputStream(in);
		System.out.println("convertByteArrayToEthIPConnection called");
		EthernetIPConnection ethIPConn = null;
		try 
		{
			// The minimum record is 23 ints and 2 booleans, which is 94 bytes, so writer output
			// always passes this check. Only the last record is kept, and 20 bytes or fewer yields
			// null.
			while(readIn.available() > 20) 
			{
				ethIPConn = new EthernetIPConnection();
				
				ethIPConn.setEthernetIPConnectionNumber(readIn.readInt());
				
		        int size = readIn.readInt();
		        if(size > 0) 
	    		{
	    			byte[] ethIPConnNameBuffer = new byte[size];
	    			readIn.read(ethIPConnNameBuffer);
	    			ethIPConn.setName(new String(ethIPConnNameBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setName("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] IPAddressBuffer = new byte[size];
	    			readIn.read(IPAddressBuffer);
	    			ethIPConn.setIPAddress(new String(IPAddressBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setIPAddress("");
		        }
		    	
		        ethIPConn.setTargetOutAssembly(readIn.readInt());
		        ethIPConn.setTargetInAssembly(readIn.readInt());
		        ethIPConn.setTargetConfigAssembly(readIn.readInt());
		        
		        ethIPConn.setTargetOutDataSize(readIn.readInt());
		        ethIPConn.setTargetInDataSize(readIn.readInt());
		        
		        ethIPConn.setTargetOutRunIdleHeader(readIn.readBoolean());
		        ethIPConn.setTargetInRunIdleHeader(readIn.readBoolean());
		        
		        ethIPConn.setOTDataRate(readIn.readInt());
		        ethIPConn.setTODataRate(readIn.readInt());
		        
		        ethIPConn.setInDataBlock(readIn.readInt());
		        ethIPConn.setOutDataBlock(readIn.readInt());
		        ethIPConn.setInDataBlockOffset(readIn.readInt());
		        ethIPConn.setOutDataBlockOffset(readIn.readInt());
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] otInhibitIntervalBuffer = new byte[size];
	    			readIn.read(otInhibitIntervalBuffer);
	    			ethIPConn.setOTInhibitInterval(new String(otInhibitIntervalBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setOTInhibitInterval("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] toInhibitIntervalBuffer = new byte[size];
	    			readIn.read(toInhibitIntervalBuffer);
	    			ethIPConn.setTOInhibitInterval(new String(toInhibitIntervalBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setTOInhibitInterval("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] otConnectionTypeBuffer = new byte[size];
	    			readIn.read(otConnectionTypeBuffer);
	    			ethIPConn.setOTConnectionType(new String(otConnectionTypeBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setOTConnectionType("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] toConnectionTypeBuffer = new byte[size];
	    			readIn.read(toConnectionTypeBuffer);
	    			ethIPConn.setTOConnectionType(new String(toConnectionTypeBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setTOConnectionType("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] transportTriggerBuffer = new byte[size];
	    			readIn.read(transportTriggerBuffer);
	    			ethIPConn.setTransportTrigger(new String(transportTriggerBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setTransportTrigger("");
		        }
		        
		        ethIPConn.setTimeOutMultiplier(readIn.readInt());
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] otPriorityBuffer = new byte[size];
	    			readIn.read(otPriorityBuffer);
	    			ethIPConn.setOTPriority(new String(otPriorityBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setOTPriority("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] toPriorityBuffer = new byte[size];
	    			readIn.read(toPriorityBuffer);
	    			ethIPConn.setTOPriority(new String(toPriorityBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setTOPriority("");
		        }
		        
		        size = readIn.readInt();
		        if(size > 0) 
	    		{
		        	byte[] configDataBuffer = new byte[size];
	    			readIn.read(configDataBuffer);
	    			ethIPConn.setConfigData(new String(configDataBuffer));
	    		}
		        else
		        {
		        	ethIPConn.setConfigData("");
		        }
			} 
		}
		catch (IndexOutOfBoundsException e) 
		{
			e.printStackTrace();
		}
		catch (IOException io)
		{
			io.printStackTrace();
		}
		
		System.out.println("ethIPConn returned from convertByteArrayToEthernetIPConnection is : "+ethIPConn);
		System.out.println("ethIPConn returned from convertByteArrayToEthernetIPConnection.getName() is : "+ethIPConn.getName());
		
		return ethIPConn;
		
	}
	/**
	 * This method to used to add sub category 
	 * @param category
	 */
	public void addSubCategory(TableTreeInfo category) 
	{
		// Every type, including ones not listed, is appended the same way. The branches do not
		// change what happens.
		if(category._type == 6)
		{
			items.add(category);
		}
		else if(category._type == 7)
		{
			items.add(category);
		}
		//This is used for add Ethernet IP connections to the tree
		else if(category._type == 17)
		{
			items.add(category);
		}
		else if(category._type == 19)
		{
			items.add(category);
		}
		else
		{
			items.add(category);
		}
	}

	/**
	 * This method is used to remove sub category
	 * @param category
	 */
	public void removeSubCategory(TableTreeInfo category) 
	{
		System.out.println("<TableTreeInfo> : removeSubCategory : item exists : "+items.contains(category));
		// ArrayList.remove(Object) drops only the first element equal to the argument, and does
		// nothing if there is none.
		items.remove(category);
	}

	/**
	 * Getter method to get the list of sub categories or connection objects 
	 * @return the connections or sub categories
	 */
	public ArrayList getSubCategories() 
	{
		// Returns the live list, not a copy. Changes made by a caller change this node's children.
		return items;
	}

	/**
	 * This method is used to check if the current Job Object or category Object has 
	 * sub categories
	 * @return boolean
	 */
	
	public boolean hasSubCategories() 
	{
		return items.size() > 0;
	}

	/**
	 * Getter method to get the sub category for the given index
	 * @param index of the sub category to be retrieved
	 * @return the associated sub category
	 */
	public TableTreeInfo getSubCategory(int index) 
	{
		System.out.println("<TableTreeInfo> : getSubCategory, index is : "+index);
		// Throws IndexOutOfBoundsException for an index outside 0 to size-1.
		return (TableTreeInfo) items.get(index);
	}

	/**
	 * Getter method for getting the parent tree item
	 * @return parent
	 */
	public TableTreeInfo getParent() 
	{
		return _parent;
	}

	/**
	 * Getter method to get the image
	 * @return the image
	 */
	public Image getImage() 
	{
		return _image;
	}

	/**
	 * Getter method to get the name
	 * @return the name
	 */
	public String getName() 
	{
		return _name;
	}

	/**
	 * Getter method to get the connection object associated
	 * @return the connection
	 */
	public Connection getConnection() 
	{
		return _connection;
	}
	
	/**
	 * @return EthernetIP Connection
	 */
	public EthernetIPConnection getEthernetIPConnection() 
	{
		return _ethernetIPConnection;
	}
	
	/**
	 * Getter method to get the job index
	 * @return jobIndex
	 */
	
	public int getJobIndex()
	{
		return _jobIndex;
	}
	
	/**
	 * Getter method to get the Connection index
	 * @return connectionIndex
	 */
	
	public int getConnectionIndex()
	{
		return _connectionIndex;
	}
	
	/**
	 * Getter method to get the EthernetIP Connection index
	 * @return ethIPConnectionIndex
	 */
	
	public int getEthIPConnectionIndex()
	{
		return _ethIPConnectionIndex;
	}
	
	/**
	 * Getter method to get the Job object associated
	 * @return the job
	 */
	public Job getJob() 
	{
		return _job;
	}

	
	/**
	 * Getter method to return the type of the object associated
	 * @return the type of the object
	 */
	public int getType() 
	{
		return _type;
	}

	/**
	 * Setter method to set the connection object
	 * @param connection
	 */
	public void setConnection(Connection connection) 
	{
		this._connection = connection;
	}
	
	/**
	 * Setter method to set EthernetIPConnection
	 * @param ethernetIPConnection
	 */
	public void setEthIPConnection(EthernetIPConnection ethernetIPConnection) 
	{
		this._ethernetIPConnection = ethernetIPConnection;
	}

	/**
	 * Setter method to set the image 
	 * @param image
	 */
	public void setImage(Image image) 
	{
		this._image = image;
	}

	/**
	 * Setter method to set the job
	 * @param job
	 */
	public void setJob(Job job) 
	{
		this._job = job;
	}

	/**
	 * Setter method to set the name
	 * @param name
	 */
	public void setName(String name) 
	{
		this._name = name;
	}
	
	/**
	 * Setter method to set job index
	 * @param jobIndex
	 */
	
	public void setJobIndex(int jobIndex)
	{
		_jobIndex = jobIndex;
	}
	
	/**
	 * Setter method to set connection index
	 * @param connectionIndex
	 */
	
	public void setConnectionIndex(int connectionIndex)
	{
		_connectionIndex = connectionIndex;
	}
	/**
     * @param jobNumber The _jobNumber to set.
     */
    public void setJobNumber(int jobNumber) {
        this._jobNumber = jobNumber;
    }
    /**
     * @return Returns the _jobNumber.
     */
    public int getJobNumber() {
        return _jobNumber;
    }
    /**
     * @param noofConnections The _noofConnections to set.
     */
    public void setNoofConnections(int noofConnections) {
        this._noofConnections = noofConnections;
    }
    /**
     * @return Returns the _noofConnections.
     */
    public int getNoofConnections() {
        return _noofConnections;
    }
    /**
     * @param okNok The _okNok to set.
     */
    public void setOkNok(int okNok) {
        this._okNok = okNok;
    }
    /**
     * @return Returns the _okNok.
     */
    public int getOkNok() {
        return _okNok;
    }
    /**
     * @param connectionNo The _connectionNo to set.
     */
    public void setConnectionNo(int connectionNo) {
        this._connectionNo = connectionNo;
    }
    /**
     * @return Returns the _connectionNo.
     */
    public int getConnectionNo() {
        return _connectionNo;
    }
    /**
     * @param instanceNo The _instanceNo to set.
     */
    public void setInstanceNo(int instanceNo) {
        this._instanceNo = instanceNo;
    }
    /**
     * @return Returns the _instanceNo.
     */
    public int getInstanceNo() {
        return _instanceNo;
    }
    /**
     * @param dataStatus The _dataStatus to set.
     */
    public void setDataStatus(int dataStatus) {
        this._dataStatus = dataStatus;
    }
    /**
     * @return Returns the _dataStatus.
     */
    public int getDataStatus() {
        return _dataStatus;
    }
    /**
     * @param netStatus The _netStatus to set.
     */
    public void setNetStatus(int netStatus) {
        this._netStatus = netStatus;
    }
    /**
     * @return Returns the _netStatus.
     */
    public int getNetStatus() {
        return _netStatus;
    }
    /**
     * @param noofSentBytes The _noofSentBytes to set.
     */
    public void setNoofSentBytes(int noofSentBytes) {
        this._noofSentBytes = noofSentBytes;
    }
    /**
     * @return Returns the _noofSentBytes.
     */
    public int getNoofSentBytes() {
        return _noofSentBytes;
    }
    /**
     * @param noofReceivedBytes The _noofReceivedBytes to set.
     */
    public void setNoofReceivedBytes(int noofReceivedBytes) {
        this._noofReceivedBytes = noofReceivedBytes;
    }
    /**
     * @return Returns the _noofReceivedBytes.
     */
    public int getNoofReceivedBytes() {
        return _noofReceivedBytes;
    }
    /**
     * @param usedProtocol The _usedProtocol to set.
     */
    public void setUsedProtocol(String usedProtocol) {
        this._usedProtocol = usedProtocol;
    }
    /**
     * @return Returns the _usedProtocol.
     */
    public String getUsedProtocol() {
        return _usedProtocol;
    }
    /**
     * @param connectedIPAddress The _connectedIPAddress to set.
     */
    public void setConnectedIPAddress(String connectedIPAddress) {
        this._connectedIPAddress = connectedIPAddress;
    }
    /**
     * @return Returns the _connectedIPAddress.
     */
    public String getConnectedIPAddress() {
        return _connectedIPAddress;
    }
    /**
     * The error code is not stored.
     */
    public void setErrorCode(int errorCode) {
    }
    /**
     * @return Always returns null.
     */
    public Object getErrorCode() {
        return null;
    }
    /**
     * @param ownPort The _ownPort to set.
     */
    public void setOwnPort(int ownPort) {
        this._ownPort = ownPort;
    }
    /**
     * @return Returns the _ownPort.
     */
    public int getOwnPort() {
        return _ownPort;
    }
    /**
     * @param partnerPort The _partnerPort to set.
     */
    public void setPartnerPort(int partnerPort) {
        this._partnerPort = partnerPort;
    }
    /**
     * @return Returns the _partnerPort.
     */
    public int getPartnerPort() {
        return _partnerPort;
    }
    
    /**
     * This method Checks if cut operation can be performed
     * @return boolean
     */
    public boolean canCut() 
    {
        // All four checks return true for every node type, category nodes included.
        return true;
    }
    /**
     * This method Checks if copy operation can be performed
     * @return boolean
     */
	public boolean canCopy() 
	{
		return true;
	}
	/**
     * This method Checks if paste operation can be performed
     * @return boolean
     */
	public boolean canPaste() 
	{
		return true;
	}
	/**
     * This method Checks if delete operation can be performed
     * @return boolean
     */
	public boolean canDelete() 
	{
		return true;
	}
	/**
	 * This method is used to put this item on the clip board
	 */
	public void cut() 
	{	
		// Same steps as copy: this node is placed on the clipboard under TableTreeInfoTransfer.
		// The node is not removed from the tree by this method.
		TableTreeInfoTransfer trans = TableTreeInfoTransfer.getInstance();
		Object [] objs = {this};
		System.out.println("CopyController.getInstance().getClipboard() : "+CopyController.getInstance().getClipboard());
		// setContents replaces whatever the clipboard held before.
		CopyController.getInstance().getClipboard().setContents(objs, new Transfer[] {trans});
    }
	/**
	 * This method is used to put this item on the clip board
	 */
	public void copy() 
	{	
		TableTreeInfoTransfer trans = TableTreeInfoTransfer.getInstance();
		Object [] objs = {this};
		System.out.println("CopyController.getInstance().getClipboard() : "+CopyController.getInstance().getClipboard());
		CopyController.getInstance().getClipboard().setContents(objs, new Transfer[] {trans});
    }
	
	/**
	 * This method is used to add content from the clip board
	 */
	public void paste() 
	{	
		
		TableTreeInfo info = (TableTreeInfo) CopyController.getInstance().getClipboard().getContents(TableTreeInfoTransfer.getInstance());
		// Null when the clipboard holds no data for this transfer type. In that case nothing is
		// pasted.
		if (info == null)
		{
			return;
		}
		// Types other than 6, 7 and 17 are ignored.
		if (info._type == 6)
		{
			System.out.println("info.getJob()getUpdateTime() : "+info.getJob().getUpdateTime());
			// A pasted Job is added as a new job whatever the current selection is.
			TableTreeController.addJob(info.getJob());
		}
		// paste the connection
		else if (info._type == 7)
		{
			// The connection goes into the Job of the currently selected node, so a job must be
			// selected.
			TableTreeController.pasteConnection(TableTreeController.getSelectedJob().getJob(), info.getConnection());			
		}
		else if (info._type == 17)
		{
			System.out.println("TableTreeController.getSelectedEthernetIPConnection() : "+TableTreeController.getSelectedEthIPConnection());
			// This line dereferences the current EthernetIP selection, so this branch needs one
			// selected before the connection is added.
			System.out.println("TableTreeController.getSelectedEthIPConnection().getEthernetIPConnection() : "+TableTreeController.getSelectedEthIPConnection().getEthernetIPConnection());
			TableTreeController.addEthernetIPConnection(info.getEthernetIPConnection());
		}
    }
	
	
	/**
	 * Deleting is not handled here.
	 */
	public void delete() 
	{	
       
    }
	
}
