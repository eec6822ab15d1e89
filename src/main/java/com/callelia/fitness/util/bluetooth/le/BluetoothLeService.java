package com.callelia.fitness.util.bluetooth.le;

public class BluetoothLeService {
}
