/*
 * Stand-in for OKBLE's DeviceScanCallBack (not served): the scan started, failed (1 Bluetooth off, 2 no
 * BLE, 3 no location permission) or saw a device; on the main thread.
 */
package com.a1anwang.okble.client.scan;

public interface DeviceScanCallBack {

    void onBLEDeviceScan(BLEScanResult device, int rssi);

    void onFailed(int code);

    void onStartSuccess();
}
