/*
 * Stand-in for LiteBluetooth's BleException (not served): why a connection failed.
 */
package com.litesuits.bluetooth.exception;

public class BleException extends Exception {

    public BleException(String message) {
        super(message);
    }
}
