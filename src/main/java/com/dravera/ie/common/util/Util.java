/*
 * Loads the native pcf library when the class initialises and exposes two native lookups; main
 * just prints two MAC lookups.
 */
package com.dravera.ie.common.util;

public class Util {
	 static {
	      System.loadLibrary("pcf");
	   }

	 public native static String GetWinProLocation();
	 public native static String GetMacAddress( String IPAddr );

	public static void main(String[] args)
	{
		String Mac= GetMacAddress("172.24.9.1");
		System.out.println("MAC is "+Mac);

		String Mac2= GetMacAddress("172.24.9.18");
		System.out.println("MAC is "+Mac2);
	}


}
