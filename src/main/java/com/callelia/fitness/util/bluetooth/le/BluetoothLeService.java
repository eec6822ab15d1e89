/*
 * Keeps one GATT connection to a scale and turns its callbacks into app broadcasts, so clients
 * only bind, call methods and listen. A client binds, calls initialize() to get the adapter, then
 * connect(address). Connecting starts service discovery on its own, and the discovery broadcast
 * tells the client it can read getSupportedGattServices() and call setCharacteristicNotification.
 * Every notified or read value then comes back as ACTION_DATA_AVAILABLE. The connection and its
 * address are static, so every instance of the service and initGatt share them, and close() on
 * unbind releases them.
 */
package com.callelia.fitness.util.bluetooth.le;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.callelia.fitness.util.bluetooth.BlueStringUtils;

import java.util.List;
import java.util.UUID;

/**
 * 体脂秤的蓝牙(BLE)连接服务，经绑定使用。连接、断开、发现服务和收到的数据以广播发出
 * (com.example.bluetooth.le.ACTION_*)，收到的数据以十六进制小写文字放在 EXTRA_DATA 中。
 */
public class BluetoothLeService extends Service {

    /**
     * Receivers must register for these exact action strings; renaming one silently cuts off every
     * listener of it.
     */
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /** 当前连接，也可由别处建立后经 initGatt 交给本服务 */
    private static BluetoothGatt mBluetoothGatt;
    /**
     * Compared in connect to decide whether the held connection can be reused; close clears it
     * together with the connection.
     */
    private static String mBluetoothDeviceAddress;

    /**
     * Set only by initialize(); connect returns false while it is null, so initialize must run
     * first.
     */
    private BluetoothAdapter mBluetoothAdapter;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Handed out by onBind, so bound clients call this instance's methods directly.
     */
    private final IBinder mBinder = new LocalBinder();

    /** 把别处建立的连接交给本服务，之后的读写经本服务进行 */
    public static void initGatt(BluetoothGatt gatt, String address) {
        // These fields are static, so connect sees this connection and reconnects it when asked
        // for the same address.
        mBluetoothGatt = gatt;
        mBluetoothDeviceAddress = address;
    }

    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                // Discovery starts right away, so ACTION_GATT_SERVICES_DISCOVERED follows
                // ACTION_GATT_CONNECTED without the client asking for it.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery sends nothing, so a client waiting for the discovery broadcast
            // hears nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastData(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications carry no status, so each one is broadcast as it comes.
            broadcastData(characteristic);
        }
    };

    private void broadcastData(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        // Null or empty values are dropped, so receivers always get at least one byte of data as
        // hex text.
        if (value != null && value.length > 0) {
            sendBroadcast(new Intent(ACTION_DATA_AVAILABLE).putExtra(EXTRA_DATA, BlueStringUtils.bytes2HexString(value)));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Android calls onUnbind once all clients have unbound, so the shared connection is closed
        // and cleared then.
        close();
        return super.onUnbind(intent);
    }

    /** 取得蓝牙适配器，设备不支持蓝牙时返回 false */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing manager gives false here instead of a crash.
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /** 连接给定地址的秤；同一地址已有连接时重连它 */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Same address with a connection still held: that connection is reconnected instead of
        // opening a second one.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            return mBluetoothGatt.connect();
        }
        // Any other connection is closed first, so at most one is held; close also clears the
        // address, which is set again below.
        close();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // autoConnect false asks for a direct connection attempt now, and state changes arrive at
        // mGattCallback.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        mBluetoothDeviceAddress = address;
        return mBluetoothGatt != null;
    }

    /**
     * Keeps the connection object, so a later connect to the same address can reuse it; close()
     * releases it.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            mBluetoothDeviceAddress = null;
        }
    }

    /**
     * Does nothing when there is no connection.
     */
    public void wirteCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothGatt != null) {
            // This only switches on local delivery to onCharacteristicChanged; the descriptor
            // write below tells the scale itself to send.
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            // Characteristics without this descriptor get only the local switch.
            if (descriptor != null) {
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }
    }

    /** 已发现的服务，没有连接时为 null */
    public List<BluetoothGattService> getSupportedGattServices() {
        // Before discovery finishes the list can be empty even while connected.
        return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
    }
}
