/*
 * Stand-in for TalkingData's TCAgent (not served; the analytics service is not rebuilt): page views are
 * not recorded.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    private TCAgent() {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
