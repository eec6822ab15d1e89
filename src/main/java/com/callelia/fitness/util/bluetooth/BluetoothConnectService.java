/*
 * Keeps one RFCOMM socket to a scale and runs the connect-and-read loop on its own thread, posting
 * each event to the handler given at construction. The socket field is shared between that thread
 * and callers. start, connect and stop first close the current socket and then set the state. The
 * reader thread reports a failure only when its socket is still the current one, so a deliberate
 * close or reconnect sends no failure message. write sends only in state 3.
 */
package com.callelia.fitness.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Serial (RFCOMM) link to a classic Bluetooth scale. It reports to the caller's handler:
 * 1 state change (arg1: 0 none, 1 ready, 2 connecting, 3 connected), 2 bytes read (arg1 count,
 * obj buffer), 3 bytes written, 4 device connected, 6 connection failed or lost.
 */
public class BluetoothConnectService {

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_READ = 2;
    private static final int MESSAGE_WRITE = 3;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int MESSAGE_FAIL = 6;

    private final Handler mHandler;
    /**
     * volatile because the reader thread sets it while write and close read it without holding the
     * lock.
     */
    private volatile BluetoothSocket mSocket;
    /**
     * Guarded by this object's lock; other classes read it through getState.
     */
    private int mState;

    public BluetoothConnectService(Context context, Handler handler) {
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /** Drops any link and waits for a connect. */
    public synchronized void start() {
        close();
        setState(1);
    }

    public synchronized void connect(final BluetoothDevice device, final boolean secure) {
        // Closing first means an earlier reader thread finds its socket replaced, so it exits
        // without reporting a failure.
        close();
        setState(2);
        new Thread() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    socket = secure ? device.createRfcommSocketToServiceRecord(SERIAL_PORT)
                            : device.createInsecureRfcommSocketToServiceRecord(SERIAL_PORT);
                    mSocket = socket;
                    // Any ongoing device scan is cancelled before connecting, since a running
                    // discovery competes with the connection for the radio.
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    socket.connect();
                    setState(3);
                    mHandler.obtainMessage(MESSAGE_DEVICE_NAME).sendToTarget();
                    InputStream in = socket.getInputStream();
                    while (true) {
                        // A fresh buffer for each read, because the handler receives it by
                        // reference and a reused buffer would be overwritten before its message is
                        // handled.
                        byte[] buffer = new byte[1024];
                        int count = in.read(buffer);
                        if (count < 0) {
                            // End of stream is treated as a lost link and goes down the failure
                            // path.
                            throw new IOException("closed");
                        }
                        mHandler.obtainMessage(MESSAGE_READ, count, -1, buffer).sendToTarget();
                    }
                } catch (IOException | RuntimeException e) {
                    // Holding the lock keeps the check and the reset from interleaving with stop
                    // or a new connect.
                    synchronized (BluetoothConnectService.this) {
                        if (socket == mSocket) { // not closed by stop() or a new connect
                            close();
                            setState(1);
                            mHandler.obtainMessage(MESSAGE_FAIL).sendToTarget();
                        }
                    }
                }
            }
        }.start();
    }

    public void write(byte[] data) {
        BluetoothSocket socket = mSocket;
        // Writes are dropped silently unless a link is connected.
        if (socket == null || getState() != 3) {
            return;
        }
        try {
            socket.getOutputStream().write(data);
            mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, data).sendToTarget();
        } catch (IOException e) {
            mHandler.obtainMessage(MESSAGE_FAIL).sendToTarget();
        }
    }

    public synchronized void stop() {
        close();
        setState(0);
    }

    private void close() {
        BluetoothSocket socket = mSocket;
        // The field is cleared before the close, so the reader thread, woken by the closed socket,
        // finds that its socket is no longer current.
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
