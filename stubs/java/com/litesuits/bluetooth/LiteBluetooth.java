/*
 * Stand-in for LiteBluetooth (not served): LE scans for a period and one GATT connection, with
 * android.bluetooth; every GATT event goes to the connect callback and to the callbacks added later.
 */
package com.litesuits.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.litesuits.bluetooth.exception.BleException;
import com.litesuits.bluetooth.scan.PeriodMacScanCallback;
import com.litesuits.bluetooth.scan.PeriodScanCallback;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiteBluetooth {

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<BluetoothGattCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private BluetoothGatt mGatt;
    private int mState = BluetoothProfile.STATE_DISCONNECTED;

    public LiteBluetooth(Context context) {
        mContext = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mAdapter;
    }

    /** Scans until the callback's period ends (or, for a MAC scan, its device is found). */
    public boolean startLeScan(final PeriodScanCallback callback) {
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                mAdapter.stopLeScan(callback);
                callback.onScanTimeout();
            }
        };
        if (callback instanceof PeriodMacScanCallback) {
            ((PeriodMacScanCallback) callback).setStopScan(new Runnable() {
                @Override
                public void run() {
                    mMain.removeCallbacks(timeout);
                    mAdapter.stopLeScan(callback);
                }
            });
        }
        if (!mAdapter.startLeScan(callback)) {
            return false;
        }
        if (callback.getTimeoutMillis() > 0) {
            mMain.postDelayed(timeout, callback.getTimeoutMillis());
        }
        return true;
    }

    public BluetoothGatt connect(BluetoothDevice device, boolean autoConnect, final LiteBleGattCallback callback) {
        mCallbacks.clear();
        mCallbacks.add(callback);
        mState = BluetoothProfile.STATE_CONNECTING;
        mGatt = device.connectGatt(mContext, autoConnect, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                int old = mState;
                mState = newState;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    callback.onConnectSuccess(gatt, status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && old == BluetoothProfile.STATE_CONNECTING) {
                    callback.onConnectFailure(new BleException("connection failed, gatt status " + status));
                }
                for (BluetoothGattCallback c : mCallbacks) {
                    c.onConnectionStateChange(gatt, status, newState);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                for (BluetoothGattCallback c : mCallbacks) {
                    c.onServicesDiscovered(gatt, status);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                for (BluetoothGattCallback c : mCallbacks) {
                    c.onCharacteristicRead(gatt, characteristic, status);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                for (BluetoothGattCallback c : mCallbacks) {
                    c.onCharacteristicWrite(gatt, characteristic, status);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                for (BluetoothGattCallback c : mCallbacks) {
                    c.onCharacteristicChanged(gatt, characteristic);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                for (BluetoothGattCallback c : mCallbacks) {
                    c.onDescriptorWrite(gatt, descriptor, status);
                }
            }
        });
        return mGatt;
    }

    /** Another callback for the GATT events of the connection. */
    public void addGattCallback(BluetoothGattCallback callback) {
        mCallbacks.add(callback);
    }

    public boolean isConnectingOrConnected() {
        return mState == BluetoothProfile.STATE_CONNECTING || mState == BluetoothProfile.STATE_CONNECTED;
    }

    public void closeBluetoothGatt() {
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        mState = BluetoothProfile.STATE_DISCONNECTED;
    }

    /** Clears the cached services of the connection (the platform's hidden BluetoothGatt.refresh). */
    public boolean refreshDeviceCache() {
        if (mGatt == null) {
            return false;
        }
        try {
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            return (Boolean) refresh.invoke(mGatt);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
