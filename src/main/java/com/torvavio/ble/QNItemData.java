package com.torvavio.ble;

/**
 * One measured value of a reading; see the TYPE_ constants of QNData.
 */
public class QNItemData {
    public int type;
    public double value;

    QNItemData(int type, double value) {
        this.type = type;
        this.value = value;
    }
}
