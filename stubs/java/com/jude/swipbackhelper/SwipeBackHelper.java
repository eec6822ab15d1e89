/*
 * Stand-in for SwipeBackHelper (not served): keeps one SwipeBackPage per activity, from onCreate to
 * onDestroy; onPostCreate puts the page's swipe layer around the activity's content.
 */
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.WeakHashMap;

public class SwipeBackHelper {

    private static final WeakHashMap<Activity, SwipeBackPage> sPages = new WeakHashMap<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        getCurrentPage(activity);
    }

    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        sPages.remove(activity);
    }

    /** The page of that activity, made on first use. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = sPages.get(activity);
        if (page == null) {
            page = new SwipeBackPage(activity);
            sPages.put(activity, page);
        }
        return page;
    }
}
