package com.dravera.ie.common.net.util;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Ping.   
 * Opens a Datagram socket and sends a Datagram to UDP port 7
 * (echo) of the host, which should send it right back.
 * Times the return trip and returns the ping time. 
  */
public class Ping implements Runnable {

	final static int echoPort = 7;
	static final int maxPingTime = 3000; // in milliseconds
	static final int pingPollInterval = 100; //in ms

	DatagramSocket socket; //Socket used to transmit
	InetAddress fromIP; //IP of the host
	long sendTime; //Time packet was sent
	long timeMeasured; //total time of ping
	Thread timeOutMonitor;
	Thread pingListenThread; //Thread to get the packet back

	public Ping(InetAddress pingee) {
		fromIP = pingee;
	}

	/**
	  * PUBLIC Method.  Forces a ping of the System Host.
	  */
	public long doPing() {
		// The number in msg[0] lets run() ignore late replies to earlier pings; as a byte it wraps
		// from 127 to -128.
		byte msg[] = new byte[1]; //Message - only 1 byte so that
		//minimum work is done.
		msg[0] = ++packetNumber;
		timeMeasured = -1; //-1 means no reply received

		// The socket and listener thread persist across calls; stop() resets both.
		if (socket == null) {
			try {
				socket = new DatagramSocket();
			} catch (Exception e) {
				// Returns 0 when the socket cannot be created, unlike -1 for a timeout.
				return 0;
			}
		}

		//Open Listening THread if necessary
		if (pingListenThread == null) {
			// run() ends after the first matching reply and clears this field, so a fresh listener
			// starts on the next call.
			pingListenThread = new Thread(this);
			pingListenThread.start();
		}

		DatagramPacket packet =
			new DatagramPacket(msg, msg.length, fromIP, echoPort);
		sendTime = System.currentTimeMillis();

		long timeLimit = sendTime + maxPingTime;

		try {
			System.out.println("Sending packet to host...");
			socket.send(packet);
			//values saved in globals

			//wait for timeout to occur
			while (System.currentTimeMillis() < timeLimit) {
				Thread.sleep(pingPollInterval);
				if (timeMeasured != -1) {
					return timeMeasured;
				}

				System.out.println("Nothing received yet...");
			}

		} catch (Exception ex) {
			System.out.println(ex);
		}
		return timeMeasured; //if time out, time measured is -1
	}

	/**
	  * INTERNAL THREAD.
	  * Listens for packets coming back from host until the reply
	  * carries the packet number that was sent.
	  * INTERNAL USE ONLY
	  */
	public void run() {
		byte repBuf[] = new byte[1];
		DatagramPacket reply = new DatagramPacket(repBuf, repBuf.length);
		System.out.println("Entered receiving thread...");
		try {
			//Keep listening until the reply matches the current packet number
			do socket.receive(reply); while (repBuf[0] != packetNumber);
			timeMeasured = System.currentTimeMillis() - sendTime;
			pingListenThread = null;
		} catch (Exception e) {
			pingListenThread = null;
		}
	} //end run

	/**
	  * PUBLIC.  Must call when 
	  * EXIT OR SOCKET WILL STAY OPEN
	  */
	public void stop() {
		if (pingListenThread != null) {
			System.out.println("Thread stopped");
			pingListenThread.interrupt();
			pingListenThread = null;
		}
		// The socket must have been created by doPing before stop is called.
		socket.close();
		socket = null;
	}
	byte packetNumber = 0;
}
