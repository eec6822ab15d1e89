/*
 * Stand-in for LiteBluetooth's PeriodMacScanCallback (not served): scans for the device with one MAC
 * address; once found the scan stops and onDeviceFound is told.
 */
package com.litesuits.bluetooth.scan;

import android.bluetooth.BluetoothDevice;

public abstract class PeriodMacScanCallback extends PeriodScanCallback {

    private final String mMac;
    private boolean mFound;
    private Runnable mStopScan;

    protected PeriodMacScanCallback(String mac, long timeoutMillis) {
        super(timeoutMillis);
        mMac = mac;
    }

    /** How LiteBluetooth stops this scan when the device is found. */
    public void setStopScan(Runnable stopScan) {
        mStopScan = stopScan;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (mFound || device == null || !device.getAddress().equalsIgnoreCase(mMac)) {
            return;
        }
        mFound = true;
        if (mStopScan != null) {
            mStopScan.run();
        }
        onDeviceFound(device, rssi, scanRecord);
    }

    public abstract void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
}
