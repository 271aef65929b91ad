/*
 * Probes the hosts subnet.0 through subnet.255 on one port, one address at a time. For each
 * address it starts a ConnectThread that opens a blocking Socket and reports a successful connect
 * to the NetworkController singleton. The loop waits 500 ms, interrupts the thread if the shared
 * _socket field is still null, then waits another 1500 ms, so a full pass takes about 256 × 2 s =
 * 512 s. stopScan clears _scanning, which ends the loop before the next address.
 */
package com.dravera.ie.common.communications.networkscan;

import com.dravera.ie.pssethernet.comms.NetworkController;

import java.io.IOException;
import java.net.Socket;

/**
 * A class which scans a network looking for any card which is listening on the given port number.
 */
	public class IONetworkScanner 
	{
		String _subNet;
		int _portNumber;
		String _ipAddress;
		Socket _socket = null;
		boolean _scanning = false;
		int i = 0;
		/**
		 * The bound is inclusive, giving 256 host numbers, 0 through 255.
		 */
		private static final int LIMIT = 255;
		
	public IONetworkScanner(String subNet, int portNumber )
	{
		_subNet = subNet;
		_portNumber = portNumber;
	}
		public void scan()
		{
			String countStr = null;
			_scanning = true;
			
			System.out.println("<IONetworkScanner.java> : _scanning is : " + _scanning);

			while((i <= LIMIT) && _scanning )
			{
				System.out.println("<IONetworkScanner.java> : i is : " + i);
				countStr = Integer.toString(i);
				// For a subnet "a.b.c" and i = 7, this gives "a.b.c.7".
				_ipAddress = _subNet.concat(".").concat(countStr);
				System.out.println("<IONetworkScanner.java> : _addr is : " + _ipAddress);
				ConnectThread connectThread = new ConnectThread(this, _ipAddress, _portNumber);
				connectThread.start();
				
				try
				{
					Thread.sleep(500);
					if (!connectThread.isConnected())
						connectThread.interrupt();
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
				
				try 
				{
					Thread.sleep(1500);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
            
			i++;
			}//END WHILE
		}
		
		public void stopScan()
		{
			_scanning = false;
		}

		private static class ConnectThread extends Thread 
	{
			private final IONetworkScanner scanner;
			private String _addr;
			private int _port;
	  		
			private ConnectThread( final IONetworkScanner scanner, final String addr, int port )
			{
				this.scanner = scanner;
				_addr = addr;
				_port = port;
			}
		
			public void run() 
			{
				try 
                {
            		System.out.println("<Ports.java> : Trying a connection to " + _addr + ":" + scanner._portNumber);
            		// The controller is told which address is being tried before the connect
            		// starts.
            		NetworkController.getSingletonInstance().setCurrentIPScanned(_addr);
                    // The Socket constructor returns only once connected and throws IOException
                    // otherwise, so the lines after it run only on success.
                    scanner._socket = new Socket( _addr, scanner._portNumber);

        		    System.out.println("A server is running on address:port " + _addr + ":" + scanner._portNumber + ".");
        		    NetworkController.getSingletonInstance().IPAddressFound(_addr);

        		    if (scanner._socket == null)
        		    	throw (new IOException());
        		    scanner._socket.close();
        		  } 
        		  catch (IOException e) 
        		  {
        		    System.out.println("No server on address:port " + _addr + ":" + scanner._portNumber + ".");
        		  }
			 }
			
			/**
			 * Reads the scanner's shared _socket field, which any successful ConnectThread sets.
			 */
			public boolean isConnected()
			{
				if (scanner._socket != null)
					return true;
				else
					return false;
			}
	}
		
		private class connectRunnable implements Runnable
		{

			public void run()
			{
				
			}
		}
	}
