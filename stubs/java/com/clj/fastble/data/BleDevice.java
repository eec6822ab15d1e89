/*
 * Stand-in for FastBle's BleDevice (not served): a BLE device found by a scan, with its advertisement.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;
    private final String mName;
    private final byte[] mScanRecord;

    public BleDevice(BluetoothDevice device, String name, byte[] scanRecord) {
        mDevice = device;
        mName = name;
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

    public byte[] getScanRecord() {
        return mScanRecord;
    }
}
