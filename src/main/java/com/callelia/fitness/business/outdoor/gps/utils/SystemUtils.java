package com.callelia.fitness.business.outdoor.gps.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks for MIUI phones, whose power saver stops background location, and opens the page where the
 * user lets this app run in the background.
 */
public class SystemUtils {

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Opens MIUI's battery-saver page for this app, or the app's settings page where there is none. */
    public static void jumpMiuiPowerkeeper(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        intent.putExtra("package_name", activity.getPackageName());
        intent.putExtra("package_label", activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
