package com.torvavio.ble;

public interface QNBleScanCallback {
    void onScan(QNBleDevice bleDevice);

    /** 0 when the scan started, else an error code of QNApiManager. */
    void onCompete(int errorCode);
}
