/*
 * Stand-in for XG push's XGPushConfig (not served; the push service is not rebuilt): settings kept for a
 * service that is not there.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    private XGPushConfig() {
    }

    public static void setInstallChannel(Context context, String channel) {
    }

    public static void enableDebug(Context context, boolean debug) {
    }
}
