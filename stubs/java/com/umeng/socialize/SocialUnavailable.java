/*
 * Stand-in for Umeng social (not served; the share and social sign-in service is not rebuilt): what the
 * stand-ins share: the message that the service is not there, answers posted on the main thread, and
 * whether a platform's app is installed.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class SocialUnavailable {

    public static final String MESSAGE = "Umeng social service is not available in this build";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private SocialUnavailable() {
    }

    public static void post(Runnable answer) {
        sMainHandler.post(answer);
    }

    /** Whether the platform's own app is on this device. */
    public static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        String pkg;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pkg = "com.tencent.mm";
                break;
            case SINA:
                pkg = "com.sina.weibo";
                break;
            default:
                pkg = "com.tencent.mobileqq";
                break;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
