/*
 * Stand-in for XG push's XGPushManager (not served; the push service is not rebuilt): a registration with a
 * callback fails (on the main thread), saying the service is not there; tags and registrations without a
 * callback go nowhere.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class XGPushManager {

    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private static final String MESSAGE = "XG push service is not available in this build";

    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(null, ERROR_SERVICE_UNAVAILABLE, MESSAGE);
            }
        });
    }

    public static void registerPush(Context context, String account) {
        Log.i("XGPushManager", MESSAGE);
    }

    public static void unregisterPush(Context context) {
    }

    public static void setTag(Context context, String tag) {
    }

    public static void deleteTag(Context context, String tag) {
    }
}
