package com.torvavio.ble;

/**
 * One AD structure of a BLE advertisement: its type and its data bytes (length = data.length).
 */
class AdvertisementData {
    final byte type;
    final int length;
    final byte[] data;

    AdvertisementData(byte type, byte[] data) {
        this.type = type;
        this.data = data;
        this.length = data.length;
    }
}
