/*
 * Stand-in for XG push's CacheManager (not served; the push service is not rebuilt): the stored push
 * registration; there never is one here.
 */
package com.tencent.android.tpush.service.cache;

import android.content.Context;

import com.tencent.android.tpush.XGPushRegisterResult;

public class CacheManager {

    private CacheManager() {
    }

    public static XGPushRegisterResult getRegisterInfo(Context context) {
        return null;
    }
}
