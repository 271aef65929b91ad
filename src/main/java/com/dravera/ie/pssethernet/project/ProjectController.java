/*
 * Static helpers for project-level checks: validation of user-entered text such as communication
 * time, names, comments and MAC addresses, a cleanup of dotted addresses, and a scan of a
 * project's jobs for protocol 0 connections. The DNS selection flag is the only state, a static
 * value shared by every caller in the process.
 */
package com.dravera.ie.pssethernet.project;

import com.dravera.ie.pssethernet.controller.CommonGUIController;
import com.dravera.ie.pssethernet.model.project.Connection;
import com.dravera.ie.pssethernet.model.project.Job;
import com.dravera.ie.pssethernet.model.project.Project;

public class ProjectController {
	
	/**
	 * Process-wide flag, read and written only through isDNSSelected and setDNSSelected.
	 */
	private static boolean _isDNSSelected =	false;
	
	/**
	 * Checks for valid communication time
	 * @param theTime
	 * @return boolean
	 */
	public static boolean
	isValidCommunicationTime(
			String theTime){
		// Accepts only text that passes the general number check, is not blank and parses to a
		// value from 1 through 100; e.g. "100" is valid, while "0" and "101" are not.
		boolean isValidNumber = CommonGUIController.isValidNumber(theTime);
		if(!isValidNumber){
			return false;
		}
		/*Validate for empty number*/
		else if(theTime.trim().length() == 0){
			return false;
		}
		else{
			int time = 0;
			try{
				time = Integer.parseInt(theTime);
			}
			catch(Exception e){
				return false;
			}
			if(time>0 && time <=100){
				return true;
			}
			else
				return false;
		}
	}
	
	/**
	 * Valid when at least one non-whitespace character remains after trimming;
	 * isValidProjectComment applies the same rule.
	 */
	public static boolean isValidProjectName(String name){
		name = name.trim();
		if(name.length() != 0){			
			return true;
		}
		else{
			return false;
		}
	}
	
	public static boolean isValidProjectComment(String comment){
		comment = comment.trim();
		if(comment.length() != 0){			
			return true;
		}
		else{
			return false;
		}
	}
	
	public static boolean isDNSSelected(){
		return _isDNSSelected;
	}
	
	public static void setDNSSelected(boolean selection){
		_isDNSSelected = selection;
	}
	
	public static boolean isValidPSSEthernetProject(){
		return true;
	}

	public static boolean isValidVersion(){
		return true;
	}
	
	private static boolean preCheck(){
		return true;
	}
	
	/**
	 * Only rejects blank input; the address format itself is not checked here.
	 */
	public static boolean isValidMacAddress(String macAddress){
		if(macAddress.trim().equals("")){
			return false;
		}
		return true;
	}
	public static String removeLeadingZeros(String dns){
		if(dns.trim().equals(""))
			return dns;
		int dot1 	= -1;
		String ch1 	= "";
		int dot2 	= -1;
		String ch2 	= "";
		int dot3 	= -1;
		String ch3 	= "";
			
		if(dns.indexOf("0") == 0){
			dns = dns.substring(1);	
		}
		
		dot1 = dns.indexOf(".");
		ch1 = dns.substring(dot1 + 1, dot1 +2);		
		
		if(ch1.equals("0") && dns.length() > dot1 + 2 && dns.charAt(dot1 + 2) != '.'){
			String part1 = dns.substring(0,dot1+1);
			String part2 = dns.substring(dot1 +2, dns.length());
			dns = part1 + part2;
		}
		dot2 = dns.indexOf(".", dot1 + 1);
		ch2 = dns.substring(dot2 + 1, dot2 +2);		
		
		if(ch2.equals("0") && dns.length() > dot2 + 2 && dns.charAt(dot2 + 2) != '.'){
			String part1 = dns.substring(0,dot2+1);
			String part2 = dns.substring(dot2 +2, dns.length());
			dns = part1 + part2;
		}
		dot3 = dns.indexOf(".", dot2 + 1);
		ch3 = dns.substring(dot3 + 1, dot3 +2);		
		
		if(ch3.equals("0") && dns.length() > dot3 + 2 && dns.charAt(dot3 + 2) != '.'){
			String part1 = dns.substring(0,dot3+1);
			String part2 = dns.substring(dot3 +2, dns.length());
			dns = part1 + part2;
		}
		System.out.println("RLogue - ProjectController.java - removeLeadingZeros: new dns is  "+dns);
		return dns;
	}	
	
	
	public static boolean hasmodbusConnections(Project project) {

		Job[] jobArray    = project.getProjectInfo().getJob();
		int jobCount      = project.getProjectInfo().getJobCount();
		
		// Only the first getJobCount entries of the job array are scanned, and the search stops at
		// the first matching connection.
		for (int i=0; i<jobCount; i++) {
			Connection[] cArray = jobArray[i].getConnection();
			for (int j=0; j<cArray.length; j++) {
				// protocol 0 is Modbus
				if (cArray[j].getProtocolSelected() == 0)
					return true;
			}
		}
		
	  return false;
	}
}
