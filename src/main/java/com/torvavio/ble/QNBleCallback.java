/*
 * Events of one connectDevice call; QNApiManager posts them to the main thread, except onCompete.
 */
package com.torvavio.ble;

import java.util.List;

public interface QNBleCallback {
    void onConnectStart(QNBleDevice device);

    void onConnected(QNBleDevice device);

    void onDisconnected(QNBleDevice device, int errorCode);

    /**
     * Gives the weight in kg of a reading whose first byte was not 1.
     */
    void onUnsteadyWeight(QNBleDevice device, float weight);

    void onReceivedData(QNBleDevice device, QNData data);

    void onReceivedStoreData(QNBleDevice device, List<QNData> list);

    /** 0 when the connection was started, else an error code of QNApiManager. */
    void onCompete(int status);

    void onLowPower();

    void onDeviceModelUpdate(QNBleDevice device);
}
