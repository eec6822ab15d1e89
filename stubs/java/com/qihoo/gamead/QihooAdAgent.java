/*
 * Stand-in for Qihoo's QihooAdAgent (not served; the ad service is not rebuilt): no ad is loaded.
 */
package com.qihoo.gamead;

import android.app.Activity;

public class QihooAdAgent {

    private QihooAdAgent() {
    }

    public static void loadAd(Activity activity) {
    }
}
