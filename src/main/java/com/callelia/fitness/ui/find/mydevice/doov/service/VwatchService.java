/*
 * Keeps one GATT connection to the watch. A caller reaches the running service through
 * getInstance, calls initialize and then connect. The callback broadcasts the connection and
 * starts service discovery, and enableTXNotification and writeRXCharacteristic can find the UART
 * characteristics only after ACTION_GATT_SERVICES_DISCOVERED. The static instance lives from
 * onCreate to onDestroy, and the single mBluetoothGatt field is replaced on each connect.
 */
package com.callelia.fitness.ui.find.mydevice.doov.service;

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
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import java.util.UUID;

/**
 * 手表的蓝牙服务：经 BLE 的串口服务(UART)与手表收发指令。连接、断开、发现服务和收到的数据
 * 以本地广播发出，名字与 ScannVwatchUtil.makeGattUpdateIntentFilter 一致，收到的字节在 EXTRA_DATA 中。
 */
public class VwatchService extends Service {

    public static final String ACTION_GATT_CONNECTED = "com.callelia.fitness.service.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.callelia.fitness.service.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.callelia.fitness.service.ACTION_DATA_AVAILABLE";
    public static final String DEVICE_DOES_NOT_SUPPORT_UART = "com.callelia.fitness.service.DEVICE_DOES_NOT_SUPPORT_UART";
    public static final String EXTRA_DATA = "com.callelia.fitness.service.EXTRA_DATA";

    /**
     * The phone writes commands to the RX characteristic and receives notifications from the TX
     * characteristic, both inside this service.
     */
    private static final UUID UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Client Characteristic Configuration descriptor, the standard Bluetooth descriptor whose
     * value switches notifications on at the remote device.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static VwatchService instance;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    /** 正在运行的服务，未启动时为 null */
    public static VwatchService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Releases the GATT client so the connection does not outlive the service.
        close();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; other code reaches the service through getInstance.
        return null;
    }

    /** 取得蓝牙适配器，设备不支持蓝牙时返回 false */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Without a BluetoothManager the adapter stays null, so connect later returns false.
        mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        return mBluetoothAdapter != null;
    }

    /** 连接给定地址的手表，结果以 ACTION_GATT_CONNECTED / DISCONNECTED 广播 */
    public boolean connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return false;
        }
        // Closing any earlier client first means repeated connect calls keep only one GATT client
        // open.
        close();
        // A malformed address makes getRemoteDevice throw IllegalArgumentException, which reaches
        // the caller.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // With autoConnect false a direct attempt starts now; a non-null result only means the
        // request was made, and the outcome arrives later through mGattCallback.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    /**
     * Only drops the link; mBluetoothGatt stays set until connect or onDestroy calls close.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /** 打开手表发送通道的通知，之后手表发来的数据以 ACTION_DATA_AVAILABLE 广播 */
    public void enableTXNotification() {
        BluetoothGattCharacteristic tx = characteristic(TX_CHAR_UUID);
        if (tx == null) {
            return;
        }
        // This only enables local delivery; the watch starts notifying after the CCCD write below,
        // and onCharacteristicChanged fires only after that.
        mBluetoothGatt.setCharacteristicNotification(tx, true);
        BluetoothGattDescriptor descriptor = tx.getDescriptor(CCCD);
        // Without the descriptor, notifications are enabled locally only and the watch is never
        // told to send them.
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /** 向手表写一条指令 */
    public void writeRXCharacteristic(byte[] value) {
        BluetoothGattCharacteristic rx = characteristic(RX_CHAR_UUID);
        if (rx != null) {
            rx.setValue(value);
            mBluetoothGatt.writeCharacteristic(rx);
        }
    }

    /** 串口服务中的特征；没有连接或手表不支持串口时返回 null，后者会广播 DEVICE_DOES_NOT_SUPPORT_UART */
    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        // Not connected, or already closed: return null without broadcasting anything.
        if (mBluetoothGatt == null) {
            return null;
        }
        BluetoothGattService service = mBluetoothGatt.getService(UART_SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(uuid);
        if (characteristic == null) {
            // A missing service and a missing characteristic both count as no UART support; each
            // call that misses sends its own broadcast.
            broadcast(new Intent(DEVICE_DOES_NOT_SUPPORT_UART));
        }
        return characteristic;
    }

    private void broadcast(Intent intent) {
        // LocalBroadcastManager delivers only inside this app, so receivers must register through
        // it rather than through Context.registerReceiver.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(new Intent(ACTION_GATT_CONNECTED));
                // Discovery starts right after connecting; its result comes back in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On any status other than GATT_SUCCESS, no broadcast is sent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Only TX notifications are forwarded, and their bytes go out under EXTRA_DATA.
            if (TX_CHAR_UUID.equals(characteristic.getUuid())) {
                broadcast(new Intent(ACTION_DATA_AVAILABLE).putExtra(EXTRA_DATA, characteristic.getValue()));
            }
        }
    };
}
