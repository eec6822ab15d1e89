package com.torvavio.ble;

import java.util.Date;

public interface QNBleApi {
    boolean isScanning();

    /** Scans for scales; a non-null name or mac keeps only the devices that match it. */
    void startLeScan(String deviceName, String mac, QNBleScanCallback callback);

    void stopScan();

    void connectDevice(QNBleDevice device, String userId, int height, int gender, Date birthday, QNBleCallback callback);

    void disconnectAll();
}
