/*
 * Each method forwards to the Log call of the same level, passing msg through String.valueOf so a
 * null message prints as "null" rather than failing.
 */
package com.callelia.fitness.util;

import android.util.Log;

/** Log calls that are dropped unless isDebug is set. */
public class LogUtil {

    /**
     * Shared by every caller and false by default, so nothing is logged until some code sets it.
     */
    public static boolean isDebug = false;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
