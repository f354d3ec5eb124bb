/*
 * Runs a loopback TCP server on a free port: start() opens it with a daemon thread that serves one
 * connection at a time, splitting input at each zero byte, recording each message and answering at
 * once. stop() closes the server so the accept loop ends, but a connection that is already open is
 * still read until the app closes it.
 */
package com.pritarel.smarthome.stub.socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for a Wi-Fi device in access-point set-up mode (a gateway or Wi-Fi appliance that
 * listens on 192.168.4.1:10024 and takes the home Wi-Fi name and password). Not the real device:
 * a plain TCP server on 127.0.0.1 that reads the zero-terminated messages the app sends
 * (core/socket/SocketClient), answers "vson_version:" with its version "V:..." and any other
 * message (the Wi-Fi name and password) with its net id as "ok[NETID]".
 * <pre>
 *   ApDeviceStandIn device = new ApDeviceStandIn("60:13:AA:BB:CC:01").start().pointAppHere();
 *   ...
 *   device.received();   // what the app sent
 *   device.stop();
 * </pre>
 */
public class ApDeviceStandIn {

    /** Same name as SocketClient.DEVICE_ADDRESS_PROPERTY (the stand-in does not depend on app classes). */
    public static final String DEVICE_ADDRESS_PROPERTY = "smarthome.apdevice";

    private final String netId;
    private final String version;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket server;
    private Thread thread;

    public ApDeviceStandIn(String netId) {
        this(netId, "V:1.0.0");
    }

    public ApDeviceStandIn(String netId, String version) {
        this.netId = netId;
        this.version = version;
    }

    public synchronized ApDeviceStandIn start() throws IOException {
        if (server != null) {
            return this;
        }
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        thread = new Thread(this::serve, "ap-device-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /**
     * Sets the system property that makes SocketClient connect here; stop() clears it.
     */
    public ApDeviceStandIn pointAppHere() {
        System.setProperty(DEVICE_ADDRESS_PROPERTY, "127.0.0.1:" + port());
        return this;
    }

    public synchronized int port() {
        return server.getLocalPort();
    }

    public String netId() {
        return netId;
    }

    /**
     * The messages received so far, without their terminating zero.
     */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public synchronized void stop() {
        System.clearProperty(DEVICE_ADDRESS_PROPERTY);
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            server = null;
        }
    }

    private void serve() {
        ServerSocket listening = server;
        while (listening != null && !listening.isClosed()) {
            try (Socket socket = listening.accept()) {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) >= 0) {
                    if (b != 0) {
                        message.write(b);
                        continue;
                    }
                    String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                    message.reset();
                    received.add(text);
                    String answer = text.startsWith("vson_version:") ? version : "ok[" + netId + "]";
                    out.write(answer.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException e) {
                // the app closed the connection, or stop() closed the server
            }
        }
    }
}
