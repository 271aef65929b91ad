package com.dravera.ie.pssethernet.project.view;

/**
 * This class is used to hold the connection specific information that is 
 * contained in the connection table present in the OnlineOptionsDialog.
 * 
 */
public class ConnectionObject {
		
	/**
	 * All three values are held as the text shown in the table, port included. No checks are made
	 * here.
	 */
	private String _name;
	private String _ipAddress;
	private String _portNo;
	
	/**
	 * No validation. ConfigureConnection checks values before it sets them.
	 */
	public ConnectionObject(String name,String ipAddress,String portNo){
		_name = name;
		_ipAddress = ipAddress;
		_portNo = portNo;
	}
	
	/**
	 * method to set the name for the connection
	 */
	public void setName(String name){
		_name = name;
	}
	
	/**
	 * method to set the IP Address corresponding to a connection
	 */
	public void setIPAddress(String ipAddress){
		_ipAddress = ipAddress;
	}
	
	/**
	 * method to set the port number corresponding to a connection
	 */
	public void setPortNo(String portNo){
		_portNo = portNo;
	}

	/**
	 * method to return the name corresponding to a connection
	 */	
	public String getName(){
		return _name;
	}

	/**
	 * method to return the IP Address corresponding to a connection
	 */	
	public String getIPAddress(){
		return _ipAddress;
	}

	/**
	 * method to return the port number corresponding to a connection
	 */	
	public String getPortNo(){
		return _portNo;
	}
	
}
