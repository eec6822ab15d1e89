package com.callelia.fitness.qingplus.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks run when a pay screen goes to the background, to warn when another app has covered it:
 * the app itself still in front, the home screen in front, or the screen locked are all safe.
 */
public class AntiHijackingUtil {

    private AntiHijackingUtil() {
    }

    private static String topPackage(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /** Whether one of this app's own screens is in front. */
    public static boolean checkActivity(Context context) {
        return context.getPackageName().equals(topPackage(context));
    }

    /** Whether a home screen (launcher) is in front. */
    public static boolean isHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<String> homes = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)) {
            homes.add(info.activityInfo.packageName);
        }
        return homes.contains(topPackage(context));
    }

    /** Whether the screen is locked. */
    public static boolean isReflectScreen(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.inKeyguardRestrictedInputMode();
    }
}
