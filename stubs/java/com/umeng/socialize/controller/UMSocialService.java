/*
 * Stand-in for Umeng social 4's UMSocialService (not served; the social sign-in service is not rebuilt):
 * every authorization, profile and follow request answers with an error or a failed status, saying the
 * service is not there.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.SocialUnavailable;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {

    /** The status of an answer from a service that is not there. */
    public static final int STATUS_UNAVAILABLE = 503;

    private final SocializeConfig mConfig = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                              final SocializeListeners.UMAuthListener listener) {
        SocialUnavailable.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(new SocializeException(SocialUnavailable.MESSAGE), platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        SocialUnavailable.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(STATUS_UNAVAILABLE, null);
            }
        });
    }

    public void follow(Context context, SHARE_MEDIA platform, final SocializeListeners.MulStatusListener listener,
                       String... uids) {
        SocialUnavailable.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(null, STATUS_UNAVAILABLE, null);
            }
        });
    }
}
