/*
 * Command-line check that takes machine names from the native proxy, strips the leading
 * backslashes from each one and prints it with its resolved IP address or a "not known" message.
 */
package com.dravera.ie.common.net.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

//java -classpath C:\PAC\bin\PAC.jar -Djava.library.path=C:\PAC\bin  com.dravera.ie.common.net.util.Test
//java -classpath C:\PAC\bin\common.jar:C:\PAC\bin\PAC.jar -Djava.library.path=C:\PAC\bin  com.dravera.ie.common.net.util.Test

public class Test {

	public static void main(String[] args) {
		NetViewInterface netView = new NetViewInterfaceProxy();

		String netNames[] = netView.getNetworkList();

		// A null return from the native call is reported instead of being iterated.
		if (netNames != null) {
			//Strip the leading "\\" from the machine names

			netNames = removeSymbols(netNames);

			for (int i = 0; i < netNames.length; i++) {
				System.out.print("Machine " + i + " is " + netNames[i]);
				try {
					System.out.println(
						"             with IP Address : "
							+ InetAddress.getByName(netNames[i]).getHostAddress());
				} catch (UnknownHostException e) {
					System.out.println(
						"Host  " + netNames[i] + "not known -- \n" + e.getMessage());
				}

			}

		} else {
			System.out.println("NULL returned");
		}
	}

	/**
	 * Changes the given array in place and returns that same array.
	 */
	private static String[] removeSymbols(String[] netNames) {
		for (int i = 0; i < netNames.length; i++) {
			String s = netNames[i];
			if (s.startsWith("\\")) {
				// Drops two characters whenever the first is a backslash, so a name "\\HOST"
				// becomes "HOST".
				netNames[i] = s.substring(2, s.length());
			}
		}

		return netNames;
	}

}
