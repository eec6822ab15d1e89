/*
 * Stand-in for LiteBluetooth's LiteBleGattCallback (not served): a BluetoothGattCallback told when the
 * connection is made or fails (on the Bluetooth thread, as GATT callbacks are).
 */
package com.litesuits.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.litesuits.bluetooth.exception.BleException;

public abstract class LiteBleGattCallback extends BluetoothGattCallback {

    public abstract void onConnectSuccess(BluetoothGatt gatt, int status);

    public abstract void onConnectFailure(BleException exception);
}
