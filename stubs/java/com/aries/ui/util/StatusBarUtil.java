/*
 * Stand-in for AriesHoo UIWidget's StatusBarUtil (not served): switches the status bar to dark icons for a
 * light background, through the window's system-UI flags.
 */
package com.aries.ui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark status bar icons; false where the platform has none (before Android 6). */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
