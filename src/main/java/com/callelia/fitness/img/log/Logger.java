/*
 * Logging contract with verbose, info, debug, warn and error levels; each level takes a tag and a
 * message, optionally a Throwable, and returns an int, mirroring the shape of Android's Log
 * methods.
 */
package com.callelia.fitness.img.log;

public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

}
