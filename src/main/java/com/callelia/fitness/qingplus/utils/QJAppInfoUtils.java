package com.callelia.fitness.qingplus.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * What the app knows about itself and its place on the device: its package info and channel,
 * whether it is in front and may post notifications, and the length of a video.
 */
public class QJAppInfoUtils {

    private QJAppInfoUtils() {
    }

    /** The app's package info; an empty one if the package manager does not know it. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new PackageInfo();
        }
    }

    /** The channel's Chinese name, as QJUtils reads it from the manifest and the channel list. */
    public static String getAppCHChannel(Context context) {
        return QJUtils.getAppCHChannel(context);
    }

    /** Whether the user lets this app post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Whether the activity is the one in front: resumed, not finishing, and the app not in the background. */
    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing()
                || !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(activity.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /** The length of the video at the URL in milliseconds, as MediaMetadataRetriever gives it, read when subscribed; empty if unknown. */
    public static Observable<String> getRingDuring(final String url) {
        return Observable.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<String, String>());
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return ms == null ? "" : ms;
            } catch (RuntimeException e) {
                return "";
            } finally {
                retriever.release();
            }
        });
    }
}
