/*
 * Stand-in for FastBle's connection handling (not served): one GATT connection made with
 * android.bluetooth; it discovers the services, runs writes (in 20-byte packets) and notify/indicate
 * switches one at a time with a timeout each, hands changed values to their callbacks and reports to the
 * app on the main thread.
 */
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class BleConnection extends BluetoothGattCallback {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET_SIZE = 20;

    private final BleManager mManager;
    private final Handler mMain;
    private final BleDevice mDevice;
    private final BleScanAndConnectCallback mCallback;
    private final ArrayDeque<Op> mOps = new ArrayDeque<>();
    private final Map<UUID, Object> mValueCallbacks = new HashMap<>();
    private BluetoothGatt mGatt;
    private boolean mConnected;
    private boolean mActiveDisconnect;
    private Op mCurrent;

    BleConnection(BleManager manager, Handler main, BleDevice device, BleScanAndConnectCallback callback) {
        mManager = manager;
        mMain = main;
        mDevice = device;
        mCallback = callback;
    }

    BleDevice device() {
        return mDevice;
    }

    /**
     * No timer bounds the connection attempt here: a device that never answers gets no
     * onConnectFail from this stub, while FastBle fails the connect once its connect-over-time
     * runs out.
     */
    void connect(Context context) {
        mGatt = mDevice.getDevice().connectGatt(context, false, this);
        if (mGatt == null) {
            mManager.removeConnection(this);
            mCallback.onConnectFail(mDevice, new BleException("connectGatt failed"));
        }
    }

    void disconnect() {
        mActiveDisconnect = true;
        if (mGatt != null) {
            mGatt.disconnect();
        }
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            gatt.discoverServices();
            return;
        }
        if (newState != BluetoothProfile.STATE_DISCONNECTED) {
            return;
        }
        gatt.close();
        mManager.removeConnection(this);
        final boolean wasConnected;
        synchronized (this) {
            wasConnected = mConnected;
            mConnected = false;
            mOps.clear();
            mCurrent = null;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (wasConnected) {
                    mCallback.onDisConnected(mActiveDisconnect, mDevice, gatt, status);
                } else {
                    mCallback.onConnectFail(mDevice, new BleException("connection failed, gatt status " + status));
                }
            }
        });
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            gatt.disconnect();
            return;
        }
        synchronized (this) {
            mConnected = true;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onConnectSuccess(mDevice, gatt, status);
            }
        });
    }

    private BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
        if (mGatt == null) {
            return null;
        }
        BluetoothGattService service = mGatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    // ---- operations, one at a time ----

    private abstract class Op implements Runnable {

        /** Starts the operation; false when it could not be started. */
        abstract boolean start();

        abstract void failed(BleException e);

        /** The operation's timeout. */
        @Override
        public void run() {
            synchronized (BleConnection.this) {
                if (mCurrent != this) {
                    return;
                }
            }
            finish(this, new BleException("operation timed out"));
        }
    }

    /**
     * Every write and notify/indicate switch on this connection waits in this one queue until the
     * operation before it ends, and a GATT callback is matched to the operation now running rather
     * than to its characteristic; FastBle itself starts each operation at once and routes its
     * callbacks through maps keyed by characteristic UUID.
     */
    private synchronized void enqueue(Op op) {
        mOps.add(op);
        if (mCurrent == null) {
            next();
        }
    }

    private synchronized void next() {
        while (!mOps.isEmpty()) {
            mCurrent = mOps.poll();
            mMain.postDelayed(mCurrent, mManager.operateTimeout());
            if (mConnected && mCurrent.start()) {
                return;
            }
            final Op failed = mCurrent;
            mMain.removeCallbacks(failed);
            reportFailure(failed, new BleException(mConnected ? "gatt refused the operation" : "not connected"));
        }
        mCurrent = null;
    }

    /** Ends op (with the error, if any) and starts the next one. */
    private void finish(Op op, BleException error) {
        synchronized (this) {
            if (mCurrent != op) {
                return;
            }
            mMain.removeCallbacks(op);
            mCurrent = null;
        }
        if (error != null) {
            reportFailure(op, error);
        }
        next();
    }

    private void reportFailure(final Op op, final BleException e) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                op.failed(e);
            }
        });
    }

    void write(String serviceUuid, String characteristicUuid, final byte[] data, final BleWriteCallback callback) {
        final BluetoothGattCharacteristic characteristic = find(serviceUuid, characteristicUuid);
        enqueue(new WriteOp(characteristic, data == null ? new byte[0] : data, callback));
    }

    private class WriteOp extends Op {

        final BluetoothGattCharacteristic mCharacteristic;
        final byte[] mData;
        final BleWriteCallback mWriteCallback;
        final int mTotal;
        int mIndex;

        WriteOp(BluetoothGattCharacteristic characteristic, byte[] data, BleWriteCallback callback) {
            mCharacteristic = characteristic;
            mData = data;
            mWriteCallback = callback;
            mTotal = Math.max(1, (data.length + PACKET_SIZE - 1) / PACKET_SIZE);
        }

        byte[] packet(int index) {
            return Arrays.copyOfRange(mData, index * PACKET_SIZE, Math.min(mData.length, (index + 1) * PACKET_SIZE));
        }

        @Override
        boolean start() {
            if (mCharacteristic == null) {
                return false;
            }
            mCharacteristic.setValue(packet(mIndex));
            return mGatt.writeCharacteristic(mCharacteristic);
        }

        @Override
        void failed(BleException e) {
            mWriteCallback.onWriteFailure(e);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        final Op op;
        synchronized (this) {
            op = mCurrent;
        }
        if (!(op instanceof WriteOp)) {
            return;
        }
        final WriteOp write = (WriteOp) op;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            finish(write, new BleException("write failed, gatt status " + status));
            return;
        }
        final int current = write.mIndex + 1;
        final byte[] justWrite = write.packet(write.mIndex);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                write.mWriteCallback.onWriteSuccess(current, write.mTotal, justWrite);
            }
        });
        if (current < write.mTotal) {
            write.mIndex = current;
            if (!write.start()) {
                finish(write, new BleException("gatt refused the write"));
            }
        } else {
            finish(write, null);
        }
    }

    void enableValues(String serviceUuid, String characteristicUuid, final Object callback, final boolean indicate) {
        final BluetoothGattCharacteristic characteristic = find(serviceUuid, characteristicUuid);
        enqueue(new EnableOp(characteristic, callback, indicate));
    }

    private class EnableOp extends Op {

        final BluetoothGattCharacteristic mCharacteristic;
        final Object mValueCallback;
        final boolean mIndicate;

        EnableOp(BluetoothGattCharacteristic characteristic, Object callback, boolean indicate) {
            mCharacteristic = characteristic;
            mValueCallback = callback;
            mIndicate = indicate;
        }

        @Override
        boolean start() {
            if (mCharacteristic == null || !mGatt.setCharacteristicNotification(mCharacteristic, true)) {
                return false;
            }
            BluetoothGattDescriptor descriptor = mCharacteristic.getDescriptor(CLIENT_CONFIG);
            if (descriptor == null) {
                return false;
            }
            descriptor.setValue(mIndicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return mGatt.writeDescriptor(descriptor);
        }

        @Override
        void failed(BleException e) {
            if (mValueCallback instanceof BleNotifyCallback) {
                ((BleNotifyCallback) mValueCallback).onNotifyFailure(e);
            } else {
                ((BleIndicateCallback) mValueCallback).onIndicateFailure(e);
            }
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        final Op op;
        synchronized (this) {
            op = mCurrent;
        }
        if (!(op instanceof EnableOp)) {
            return;
        }
        final EnableOp enable = (EnableOp) op;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            finish(enable, new BleException("enabling failed, gatt status " + status));
            return;
        }
        synchronized (this) {
            mValueCallbacks.put(enable.mCharacteristic.getUuid(), enable.mValueCallback);
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (enable.mValueCallback instanceof BleNotifyCallback) {
                    ((BleNotifyCallback) enable.mValueCallback).onNotifySuccess();
                } else {
                    ((BleIndicateCallback) enable.mValueCallback).onIndicateSuccess();
                }
            }
        });
        finish(enable, null);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final Object callback;
        synchronized (this) {
            callback = mValueCallbacks.get(characteristic.getUuid());
        }
        final byte[] value = characteristic.getValue();
        if (callback == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof BleNotifyCallback) {
                    ((BleNotifyCallback) callback).onCharacteristicChanged(value);
                } else {
                    ((BleIndicateCallback) callback).onCharacteristicChanged(value);
                }
            }
        });
    }
}
