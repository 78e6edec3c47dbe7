package com.hr.server.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import org.apache.commons.lang.mutable.MutableInt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The socket server for attendance machines as web.xml's listener starts and stops it, on the
 * port of the setting sys.machine.server.port (here a free port of this machine, set as the
 * system property that overrides system.properties before the server class is loaded).
 */
public class Server4MachineListenerTest {

	/**
	 * PORT is set before the static block below runs, because of textual order, so the property
	 * carries the free port.
	 */
	static final int PORT = freePort();

	static {
		System.setProperty("sys.machine.server.port", String.valueOf(PORT));
	}

	private final server4MachineListener listener = new server4MachineListener();

	private static int freePort() {
		try {
			// Port 0 makes the system pick a free port. It is closed right away, so the server can
			// bind it.
			ServerSocket ss = new ServerSocket(0);
			int port = ss.getLocalPort();
			ss.close();
			return port;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Before
	public void start() {
		// Fails if ServerMachine was loaded before the property was set and so read another port.
		assertEquals(PORT, ServerMachine.TCP_PORT);
		listener.contextInitialized(null);
	}

	@After
	public void stop() throws InterruptedException {
		listener.contextDestroyed(null);
		server4MachineListener.server.join(10000);
	}

	/** Connects to the server on 127.0.0.1 (it may take a moment to start). */
	static Socket connect() throws Exception {
		// Up to 51 attempts, 100 ms apart (about 5 s), before the ConnectException is passed on.
		for (int i = 0;; i++) {
			try {
				Socket socket = new Socket("127.0.0.1", PORT);
				// The read timeout makes a server that never answers fail the test instead of
				// hanging it.
				socket.setSoTimeout(10000);
				return socket;
			} catch (ConnectException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	/** Sends the object as a machine sends its flag, and reads the server's answer. */
	private Object handshake(Socket socket, Object flag) throws Exception {
		ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
		out.writeObject(flag);
		out.flush();
		return new ObjectInputStream(socket.getInputStream()).readObject();
	}

	@Test
	public void machineFlagIsEchoedAndTheConnectionKeptUntilTheListenerStops() throws Exception {
		Socket socket = connect();
		assertEquals("SRV-M1", handshake(socket, "SRV-M1"));
		for (int i = 0; i < 50 && !ServerMachine.socketMap.containsKey("SRV-M1"); i++) {
			Thread.sleep(100);
		}
		assertTrue(ServerMachine.socketMap.containsKey("SRV-M1"));

		listener.contextDestroyed(null);
		// -1 is end of stream: stopping the listener closed this open connection.
		assertEquals(-1, socket.getInputStream().read());
		socket.close();
		server4MachineListener.server.join(10000);
		assertFalse(server4MachineListener.server.isAlive());
		try {
			new Socket("127.0.0.1", PORT).close();
			fail("the server still accepts connections");
		} catch (ConnectException e) {
			// stopped
		}
	}

	@Test
	public void connectionWithoutAUsableFlagIsClosed() throws Exception {
		// An empty string and an object that is not a String are both refused.
		for (Object flag : new Object[] { "", new MutableInt(1) }) {
			Socket socket = connect();
			try {
				handshake(socket, flag);
				fail("answered " + flag);
			} catch (EOFException e) {
				// closed without an answer
			} catch (SocketException e) {
				// closed while the object was still being sent
			}
			socket.close();
		}
	}
}
