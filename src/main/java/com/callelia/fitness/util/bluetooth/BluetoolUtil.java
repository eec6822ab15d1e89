package com.callelia.fitness.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/** What the scale screens share about the classic Bluetooth link: adapter, last device, service. */
public class BluetoolUtil {

    public static BluetoothAdapter mBluetoothAdapter;

    public static BluetoothDevice lastDevice;

    public static BluetoothConnectService mConnectionService;
}
