package com.torvavio.ble;

/**
 * Switches of the scale code.
 */
class BleConfig {
    /** Smooth each new impedance against the stored ones of the same device (ResistanceStore). */
    static boolean stableAlgorithm = true;
}
