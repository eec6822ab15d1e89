/*
 * Stand-in for OKBLE's BLEScanResult (not served): a device seen by a scan and its advertisement.
 */
package com.a1anwang.okble.client.scan;

import android.bluetooth.BluetoothDevice;
import android.util.SparseArray;

public class BLEScanResult {

    private final BluetoothDevice mDevice;
    private final byte[] mAdvertisingData;
    private final SparseArray<byte[]> mManufacturerSpecificData;

    public BLEScanResult(BluetoothDevice device, byte[] advertisingData, SparseArray<byte[]> manufacturerSpecificData) {
        mDevice = device;
        mAdvertisingData = advertisingData;
        mManufacturerSpecificData = manufacturerSpecificData;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mDevice;
    }

    public byte[] getAdvertisingData() {
        return mAdvertisingData;
    }

    /** Manufacturer data by manufacturer id. */
    public SparseArray<byte[]> getManufacturerSpecificData() {
        return mManufacturerSpecificData;
    }
}
