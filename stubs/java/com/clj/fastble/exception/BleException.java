/*
 * Stand-in for FastBle's BleException (not served): why a BLE scan, connection or operation failed.
 */
package com.clj.fastble.exception;

public class BleException extends Exception {

    public BleException(String description) {
        super(description);
    }

    public String getDescription() {
        return getMessage();
    }

    @Override
    public String toString() {
        return "BleException{" + getMessage() + "}";
    }
}
