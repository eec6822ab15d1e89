/*
 * Stand-in for FastBle's BleDevice (not served): a BLE device found by a scan, with its advertisement.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;
    private final String mName;
    private final int mRssi;
    private final byte[] mScanRecord;

    public BleDevice(BluetoothDevice device, String name, int rssi, byte[] scanRecord) {
        mDevice = device;
        mName = name;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }
}
