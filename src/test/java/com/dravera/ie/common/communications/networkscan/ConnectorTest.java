/*
 * Tests that a Connector thread, given Target objects through add, reports a reachable address to
 * the NetworkController singleton and records a refused connection on the target itself. Before
 * each test, a capturing NetworkController is placed in the static _unique field, so
 * IPAddressFound calls fill the shared found list.
 */
package com.dravera.ie.common.communications.networkscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.ie.pssethernet.comms.NetworkController;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConnectorTest {

	/** The addresses the connector reported as found. */
	private final List found = new Vector();

	private Connector _connector;

	@Before
	public void startConnector() throws Exception {
		// This depends on the private field name _unique. If that field is renamed, every test
		// here fails with NoSuchFieldException.
		Field unique = NetworkController.class.getDeclaredField("_unique");
		unique.setAccessible(true);
		unique.set(null, new NetworkController() {
			public void IPAddressFound(String ipAddress) {
				found.add(ipAddress);
			}
		});
		_connector = new Connector();
		_connector.start();
	}

	@After
	public void stopConnector() throws Exception {
		_connector.shutdown();
		_connector.join(5000);
	}

	@Test
	public void acceptedConnectionIsReported() throws Exception {
		// Port 0 lets the system choose a free port. The five second accept timeout makes the test
		// fail instead of block if the connector never connects.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		server.setSoTimeout(5000);
		Target t = new Target("127.0.0.1", server.getLocalPort());
		_connector.add(t);
		server.accept().close();
		server.close();
		// The report comes from the connector thread, so this polls up to 50 times at 100 ms each,
		// about five seconds in all.
		for (int i = 0; i < 50 && found.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals("127.0.0.1", found.get(0));
		assertNull(t.failure);
		assertTrue(t.connectFinish >= t.connectStart);
	}

	@Test
	public void refusedConnectionIsAFailure() throws Exception {
		// Binding and then closing a socket gives a port that is very likely unused, so connecting
		// to it is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = closed.getLocalPort();
		closed.close();
		Target t = new Target("127.0.0.1", port);
		_connector.add(t);
		for (int i = 0; i < 50 && t.failure == null; i++) {
			Thread.sleep(100);
		}
		assertTrue(t.failure instanceof ConnectException);
		assertTrue(found.isEmpty());
	}
}
