/*
 * Stand-in for LiteBluetooth's PeriodScanCallback (not served): a LE scan callback that LiteBluetooth stops
 * after the period, then tells onScanTimeout.
 */
package com.litesuits.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;

public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {

    protected final long timeoutMillis;

    protected PeriodScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public abstract void onScanTimeout();
}
