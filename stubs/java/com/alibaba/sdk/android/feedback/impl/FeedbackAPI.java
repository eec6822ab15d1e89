/*
 * Stand-in for Alibaba feedback's FeedbackAPI (not served; the feedback service is not rebuilt): opening
 * the feedback screen fails, so the failure callback runs (on the main thread).
 */
package com.alibaba.sdk.android.feedback.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.Callable;

public class FeedbackAPI {

    private static JSONObject sAppExtInfo;

    private FeedbackAPI() {
    }

    public static void setAppExtInfo(JSONObject appExtInfo) {
        sAppExtInfo = appExtInfo;
    }

    public static void openFeedbackActivity(Callable<?> success, final Callable<?> fail) {
        Log.i("FeedbackAPI", "Alibaba feedback service is not available in this build");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    fail.call();
                } catch (Exception e) {
                    Log.w("FeedbackAPI", e);
                }
            }
        });
    }
}
