/*
 * Wraps a single BluetoothGatt connection. initialize finds the adapter and connect opens the GATT
 * link. On connect, the callback starts service discovery, then forwards discovery, disconnection
 * and characteristic events to whichever listeners are set, skipping unset ones. initialize must
 * run before connect, or connect returns false. Writes and subscriptions do nothing while no GATT
 * object is held.
 */
package com.callelia.fitness.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

/** One GATT link to a BLE scale on android.bluetooth, reporting to the listeners that are set. */
public class BluetoothLeClass {

    /**
     * The client configuration descriptor that subscribe writes to switch notifications or
     * indications on and off at the device.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface OnServiceDiscoverListener {
        void onServiceDiscover(BluetoothGatt gatt);
    }

    public interface OnDisconnectListener {
        void onDisconnect(BluetoothGatt gatt);
    }

    public interface OnDataAvailableListener {
        void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
    }

    private final Context mContext;
    private BluetoothAdapter mAdapter;
    private BluetoothGatt mGatt;
    private OnServiceDiscoverListener mOnServiceDiscover;
    private OnDisconnectListener mOnDisconnect;
    private OnDataAvailableListener mOnDataAvailable;

    /**
     * One callback object serves every connection this instance opens.
     */
    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Services are discovered as soon as the link is up; callers learn of them through
                // onServicesDiscovered, not here.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && mOnDisconnect != null) {
                mOnDisconnect.onDisconnect(gatt);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery is dropped without calling any listener.
            if (status == BluetoothGatt.GATT_SUCCESS && mOnServiceDiscover != null) {
                mOnServiceDiscover.onServiceDiscover(gatt);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mOnDataAvailable != null) {
                mOnDataAvailable.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mOnDataAvailable != null) {
                mOnDataAvailable.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mOnDataAvailable != null) {
                mOnDataAvailable.onCharacteristicChanged(gatt, characteristic);
            }
        }
    };

    public BluetoothLeClass(Context context) {
        mContext = context;
    }

    public void setOnServiceDiscoverListener(OnServiceDiscoverListener listener) {
        mOnServiceDiscover = listener;
    }

    public void setOnDisconnectListener(OnDisconnectListener listener) {
        mOnDisconnect = listener;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener listener) {
        mOnDataAvailable = listener;
    }

    /** False when the phone has no Bluetooth. */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService may return null, so the manager and the adapter are both checked.
        mAdapter = manager == null ? null : manager.getAdapter();
        return mAdapter != null;
    }

    public boolean connect(String address) {
        if (mAdapter == null || address == null) {
            return false;
        }
        // Any previous GATT object is closed first so only one client is held; reconnecting to the
        // same address creates a new one.
        close();
        BluetoothDevice device = mAdapter.getRemoteDevice(address);
        // autoConnect false asks for a direct attempt now. A non-null result exists before the
        // link is up, so true means only that the attempt started.
        mGatt = device.connectGatt(mContext, false, mCallback);
        return mGatt != null;
    }

    public void disconnect() {
        if (mGatt != null) {
            // disconnect leaves mGatt set; only close releases the client and clears the field.
            mGatt.disconnect();
        }
    }

    public void close() {
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
    }

    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mGatt != null) {
            // The value must already be set on the characteristic, and the outcome arrives later
            // through onCharacteristicWrite.
            mGatt.writeCharacteristic(characteristic);
        }
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        subscribe(characteristic, enabled, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    public void setCharacteristicIndaicate(BluetoothGattCharacteristic characteristic, boolean enabled) {
        subscribe(characteristic, enabled, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    private void subscribe(BluetoothGattCharacteristic characteristic, boolean enabled, byte[] value) {
        if (mGatt == null) {
            return;
        }
        // This only routes incoming updates to the callback locally; the descriptor write below is
        // what asks the device to send them.
        mGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // A characteristic without the configuration descriptor is enabled locally only.
        if (descriptor != null) {
            // Turning off writes the disable value, whichever kind of update was switched on.
            descriptor.setValue(enabled ? value : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mGatt.writeDescriptor(descriptor);
        }
    }
}
