package com.torvavio.ble.utils;

import android.util.Log;

/**
 * Debug log of the scale code.
 */
public class QNLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
