/*
 * Holds a Bluetooth LE scan callback that looks for a device whose name equals the activity's
 * weighName and hands it to the activity to connect.
 */
package com.callelia.fitness.ui.slim;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.bluetooth.BluetoolUtil;

public class LeScanHelper {

    UpdateWeightActivity activity;

    public LeScanHelper(UpdateWeightActivity activity) {
        this.activity = activity;
    }

    public BluetoothAdapter.LeScanCallback mLeScanCallback = (final BluetoothDevice device, int rssi, byte[] scanRecord) -> {
    	// Scan results can arrive off the main thread, so the check and the activity calls run on
    	// the UI thread.
    	activity.runOnUiThread(() -> {

            // Unnamed devices are skipped; on a match the device is stored, scanning stops, and a
            // connection starts by address.
            if (device != null && (!StringUtils.isEmpty(device.getName()))
                    && device.getName().equals(activity.weighName)) {
                BluetoolUtil.lastDevice = device;
                // 关闭 scan
                activity.scanLeDevice(false);
                activity.scanThenConnect(device.getAddress());
            }
        });
    };
}
