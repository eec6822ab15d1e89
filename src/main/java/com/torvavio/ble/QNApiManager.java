/*
 * Runs scale scanning and connection through android.bluetooth. startLeScan filters advertisements
 * by name and mac. connectDevice opens a GATT link, enables every notifying characteristic and
 * turns each notification into either an unsteady weight or a steady QNData. One shared instance
 * comes from getApi, holding the scan callback and the list of open links. Results are posted to
 * the main thread, except onCompete, which runs synchronously on the caller's thread.
 */
package com.torvavio.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvavio.ble.utils.QNLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the scale's Bluetooth link (the scale is a device): it scans and connects over
 * android.bluetooth and hands each notification to the app's own parsing. A notification of this
 * stand-in is 7 bytes: byte 0 is 1 for a steady reading (else 0), bytes 1-2 the weight in 0.1 kg,
 * bytes 3-4 and 5-6 the impedances at 50 and 500 kHz in ohm, all big-endian.
 */
public class QNApiManager implements QNBleApi {
    /**
     * Error codes passed to onCompete; 0 means success.
     */
    public static final int ERROR_NO_BLUETOOTH = 1;
    public static final int ERROR_BLUETOOTH_OFF = 2;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static QNApiManager sInstance;

    private final Context context;
    /**
     * Bluetooth callbacks arrive on binder threads, so every result for the app is posted through
     * this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The list of open links is guarded by its own lock, because the GATT callback that removes
     * entries may run on another thread than the one that adds them.
     */
    private final List<BluetoothGatt> gatts = new ArrayList<>();
    /**
     * Non-null exactly while a scan started here is running; stopScan needs this same instance to
     * stop it.
     */
    private BluetoothAdapter.LeScanCallback scanCallback;

    private QNApiManager(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized QNBleApi getApi(Context context) {
        if (sInstance == null) {
            sInstance = new QNApiManager(context);
        }
        return sInstance;
    }

    /**
     * Returns 0 when Bluetooth is present and on, else ERROR_NO_BLUETOOTH or ERROR_BLUETOOTH_OFF.
     */
    private int checkAdapter(BluetoothAdapter adapter) {
        if (adapter == null) {
            return ERROR_NO_BLUETOOTH;
        }
        return adapter.isEnabled() ? 0 : ERROR_BLUETOOTH_OFF;
    }

    @Override
    public boolean isScanning() {
        return scanCallback != null;
    }

    @Override
    public void startLeScan(final String deviceName, final String mac, final QNBleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int error = checkAdapter(adapter);
        if (error == 0) {
            // Only one scan runs at a time: a previous one is stopped and its callback dropped.
            stopScan();
            scanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] record) {
                    final QNBleDevice bleDevice = new QNBleDevice(context, device, rssi, record);
                    // A null filter matches every device; the mac is compared without case, so
                    // lower- and upper-case addresses match.
                    if ((deviceName == null || deviceName.equals(bleDevice.getDeviceName()))
                            && (mac == null || mac.equalsIgnoreCase(bleDevice.getMac()))) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onScan(bleDevice);
                            }
                        });
                    }
                }
            };
            adapter.startLeScan(scanCallback);
        }
        // Reported whether or not the scan started, and after it started, so callers learn of a
        // missing or disabled adapter here.
        callback.onCompete(error);
    }

    @Override
    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && scanCallback != null) {
            adapter.stopLeScan(scanCallback);
        }
        scanCallback = null;
    }

    @Override
    public void connectDevice(final QNBleDevice device, String userId, int height, int gender, Date birthday,
                              final QNBleCallback callback) {
        int error = checkAdapter(BluetoothAdapter.getDefaultAdapter());
        // onCompete comes before any connection attempt, and on error it is the only callback.
        callback.onCompete(error);
        if (error != 0) {
            return;
        }
        stopScan();
        final QNUser user = new QNUser(userId, height, gender, birthday);
        // Each connection gets its own user and resistance store, both captured by the GATT
        // callback below.
        final ResistanceStore store = new ResistanceStore(context);
        callback.onConnectStart(device);
        // autoConnect false makes a direct connection attempt rather than waiting for the device
        // to come into range.
        BluetoothGatt gatt = device.bluetoothDevice.connectGatt(context, false, new BluetoothGattCallback() {
            // Android allows one GATT write in flight at a time, so descriptor writes are queued
            // here and issued one by one.
            private final List<BluetoothGattDescriptor> pendingDescriptors = new ArrayList<>();

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // connectionState is set to 2 on connect and 0 on disconnect; the model cache
                    // is saved as soon as the link is up.
                    device.connectionState = 2;
                    device.saveModelCache(context);
                    gatt.discoverServices();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onConnected(device);
                        }
                    });
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    device.connectionState = 0;
                    // A disconnected GATT is closed and forgotten here, whether the link dropped
                    // or disconnectAll asked for it.
                    gatt.close();
                    synchronized (gatts) {
                        gatts.remove(gatt);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDisconnected(device, status);
                        }
                    });
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            gatt.setCharacteristicNotification(c, true);
                            BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
                            if (d != null) {
                                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                pendingDescriptors.add(d);
                            }
                        }
                    }
                }
                // Starts the chain of writes: each finished write, successful or not, triggers the
                // next one in onDescriptorWrite until the queue is empty.
                writeNextDescriptor(gatt);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                writeNextDescriptor(gatt);
            }

            private void writeNextDescriptor(BluetoothGatt gatt) {
                if (!pendingDescriptors.isEmpty()) {
                    gatt.writeDescriptor(pendingDescriptors.remove(0));
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] v = characteristic.getValue();
                // Packets shorter than 7 bytes carry no full reading and are dropped without a
                // callback.
                if (v == null || v.length < 7) {
                    return;
                }
                // Example: bytes 1-2 of 0x02 0xBC give 700, so the weight is 70.0 kg.
                final float weight = word(v, 1) / 10f;
                // Any first byte other than 1 is treated as a reading that is still settling.
                if (v[0] != 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUnsteadyWeight(device, weight);
                        }
                    });
                    return;
                }
                final QNData data = new QNData(device.getMac(), user, weight, word(v, 3), word(v, 5), new Date());
                // Runs before logging and posting, so the log line and onReceivedData both see the
                // resistance as the store left it.
                store.adjustResistance(data, true);
                QNLog.log("QNApiManager", "steady weight " + weight + " resistance " + data.resistance);
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReceivedData(device, data);
                    }
                });
            }
        });
        // Added after connectGatt returns; disconnectAll reaches only the links listed here.
        synchronized (gatts) {
            gatts.add(gatt);
        }
    }

    /**
     * Unsigned big-endian 16-bit value of v[i] and v[i+1]; masking with 0xFF keeps bytes above 127
     * from turning negative, so 0x01 0x90 gives 400.
     */
    private static int word(byte[] v, int i) {
        return ((v[i] & 0xFF) << 8) | (v[i + 1] & 0xFF);
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    @Override
    public void disconnectAll() {
        synchronized (gatts) {
            // Iterates over a copy; each link is removed from gatts later, when its disconnected
            // state arrives.
            for (BluetoothGatt gatt : new ArrayList<>(gatts)) {
                gatt.disconnect();
            }
        }
    }
}
