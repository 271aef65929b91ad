/*
 * Java front for a native NetView library. The static block loads the library named by PCFVersion
 * and runs the native init before any instance exists. getNetworkList is native, and finalize
 * frees the native peer.
 */
package com.dravera.ie.common.net.util;

import com.dravera.ie.common.PCFVersion;

public class NetViewInterfaceProxy implements NetViewInterface
{
	  private long peerPtr = 0;
	  static {
	    	String libName= PCFVersion.getLibraryName("NetView","");
	    	System.out.println("Loading "+ libName+ "...");
			System.loadLibrary(libName);
			init();
		}

		private static native void init();

		public native String[] getNetworkList();
		
		private native void releasePeer();

		protected void finalize() throws Throwable
		{
		  releasePeer();
		}
}
