/*
 * Keeps one TCP connection to a device and turns its events into callbacks on the thread that
 * built the Handler. connect starts a ConnectThread. That thread opens the socket and posts
 * message 1 on success or -1 on failure. It then loops, reading up to 1024 bytes at a time and
 * posting each chunk as message 100 with the bytes, their count and the current requestCode.
 * handleMessage passes these messages on to the SocketCallback listener. Writes run on a new
 * thread for each send. The stopped flag and the connectThread identity check keep a deliberate
 * disconnect, or a replaced connection, from being reported as a failure.
 */
package com.pritarel.smarthome.core.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;

import logging.LogUtils;

/**
 * @Description: socket连接
 */
public class SocketClient {
    /**
     * Written by the connect thread and cleared by disconnect from another thread, hence volatile;
     * isConnected treats null as not connected.
     */
    private volatile Socket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * The newest reader thread; older threads compare themselves with it so only the current one
     * reports read failures.
     */
    private volatile ConnectThread connectThread;
    /**
     * Stamped onto each chunk read after it is set, so a reply carries the code of the latest
     * send; -1 until the first send.
     */
    private int requestCode = -1;
    /**
     * Set by disconnect so the IOExceptions caused by closing the streams are not reported as
     * connection failures.
     */
    private boolean stopped = false;
    private SocketCallback listener = null;

    private static final String TAG = "c";
    private static SocketClient instance;
    private Handler handler;

    private SocketClient() {
        // Handler(Callback) binds to the calling thread's Looper, so the first getInstance call
        // must come from a thread that has one; all listener callbacks then run on that thread.
        handler = new Handler(this::handleMessage);
    }

    /**
     * System property naming the device to talk to as "host:port" instead of the address given to
     * connect; unset, the given address is used.
     */
    public static final String DEVICE_ADDRESS_PROPERTY = "smarthome.apdevice";

    public interface SocketCallback {
        void onConnectSuccess();

        void onConnectFail();

        void onDataReceive(byte[] cmd, int size, int requestCode);
    }

    /**
     * 获取单例
     */
    public static SocketClient getInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                instance = new SocketClient();
            }
        }
        return instance;
    }

    /**
     * Codes: 1 connected, -1 failed or lost, 100 a data chunk. Returning false lets the Handler
     * fall through to its own handleMessage.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1://端口连接成功
                if (null != listener) {
                    listener.onConnectSuccess();
                }
                break;
            case -1://端口连接失败或断开
                if (null != listener) {
                    listener.onConnectFail();
                    disconnect();
                }
                break;
            case 100:
                Bundle data = msg.getData();
                byte[] cmd = data.getByteArray("data");
                int size = data.getInt("size");
                int requestCode = data.getInt("requestCode");
                if (null != listener) {
                    listener.onDataReceive(cmd, size, requestCode);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 连接线程
     */
    private class ConnectThread extends Thread {
        private String host;
        private int port;

        public ConnectThread(String host, int port) {
            super();
            this.host = host;
            this.port = port;
        }

        @Override
        public void run() {
            super.run();
            try {
                //先关闭上一个连接并置空
                if (null != socket) {
                    // Closing the old socket makes the old reader's blocking read throw; because
                    // connectThread already points at this thread, that reader stays silent.
                    socket.close();
                    socket = null;
                }
                InetAddress serverAddress = InetAddress.getByName(host);
                // The Socket constructor blocks until connected or throws, so failures normally
                // reach the catch block rather than the isConnected check.
                socket = new Socket(serverAddress, port);
                if (!isConnected()) {
                    handler.sendEmptyMessage(-1);
                    Log.e(TAG, "SocketThread connect fail");
                    return;
                } else {
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                    stopped = false;
                    handler.sendEmptyMessage(1);
                }
            } catch (IOException e) {
                //如果主动断开连接产生异常是正常的
                if (!stopped)
                    handler.sendEmptyMessage(-1);
                // -1 连接Socket时发生异常
                Log.e(TAG, "SocketThread connect io exception = " + e.getMessage());
                return;
            }
            while (isConnected() && !stopped && !isInterrupted()) {
                try {
                    // A fresh buffer per read keeps chunks already queued to the handler from
                    // being overwritten; the callback gets the whole array with only the first
                    // size bytes valid, e.g. a 6-byte reply arrives as length 1024, size 6.
                    byte[] buffer = new byte[1024];
                    if (null != inputStream) {
                        int size = inputStream.read(buffer);
                        // -1 means the peer closed the stream; no report after disconnect or once
                        // a newer connect has replaced this thread.
                        if (size < 0) {
                            if (!stopped && connectThread == this)
                                handler.sendEmptyMessage(-1);
                            break;
                        }
                        if (size > 0) {
                            Message msg = new Message();
                            msg.what = 100;
                            Bundle bundle = new Bundle();
                            bundle.putByteArray("data", buffer);
                            bundle.putInt("size", size);
                            bundle.putInt("requestCode", requestCode);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    } else {
                        break;
                    }
                } catch (IOException e) {
                    //如果主动断开连接产生异常是正常的
                    if (!stopped && connectThread == this)
                        handler.sendEmptyMessage(-1);
                    // -1 读取数据时发生异常
                    Log.e(TAG, "SocketThread read io exception = " + e.getMessage());
                    break;
                }
            }
        }
    }

    /**
     * 向输出流中写入数据
     *
     * @param data 数据
     */
    private void writeBytes(byte[] data) {
        try {
            // Before a connection exists the write is silently dropped; write errors are only
            // logged and never reach the listener.
            if (outputStream != null) {
                outputStream.write(data);
                outputStream.flush();
            }
        } catch (IOException e) {
            LogUtils.debug(TAG, "sendByteCmd:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 开启socket连接
     */
    public void connect(String ip, int port) {
        // A device elsewhere ("host:port", e.g. a stand-in on 127.0.0.1) replaces the given address.
        String device = System.getProperty(DEVICE_ADDRESS_PROPERTY);
        // The last colon splits host from port, and a colon at index 0 is ignored; e.g.
        // "gw-host:9000" gives host "gw-host" and port 9000, while a non-numeric port makes
        // parseInt throw NumberFormatException out of connect.
        if (device != null && device.lastIndexOf(':') > 0) {
            ip = device.substring(0, device.lastIndexOf(':'));
            port = Integer.parseInt(device.substring(device.lastIndexOf(':') + 1));
        }
        stopped = false;
        // A new thread per call; an earlier thread is not stopped here but ends when the new one
        // closes the shared socket.
        connectThread = new ConnectThread(ip, port);
        connectThread.start();//不能继续调用的start否则抛出java.lang.IllegalThreadStateException: Thread already started.异常
    }

    /**
     * 断开socket连接
     */
    public void disconnect() {
        // Set before closing so the reader's resulting exception is treated as intentional.
        stopped = true;
        try {
            if (null != outputStream) {
                outputStream.close();
            }
            if (null != inputStream) {
                inputStream.close();
            }
            if (null != socket) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != connectThread) {
            // A blocking socket read does not react to interrupt; the read ends because the socket
            // was closed above.
            connectThread.interrupt();
        }
    }

    /**
     * 判断是否连接成功
     */
    public boolean isConnected() {
        if (null != socket) {
            // Socket.isConnected stays true once connected even after the peer goes away; a lost
            // link is noticed by the read loop.
            return socket.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 发送字节命令数据
     */
    public void sendBytes(final byte[] data, int code) {
        // Set before the write so the reply carries this code; each send runs on its own thread,
        // so two quick sends may reach the stream in either order.
        requestCode = code;
        new Thread(() -> writeBytes(data)).start();
    }


    /**
     * 发送Gb2312的String格式
     */
    public void sendGb2312String(String cmd, int code) {
        try {
            // If the runtime lacks GB2312 the exception is only printed and nothing is sent.
            sendBytes(cmd.getBytes("GB2312"), code);    //以GB2312编码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送String格式
     */
    public void sendString(String cmd, int code) {
        // Uses the platform default charset, which is UTF-8 on Android.
        sendBytes(cmd.getBytes(), code);
    }

    /**
     * 设置回调
     */
    public void setListener(SocketCallback listener) {
        this.listener = listener;
    }
}
