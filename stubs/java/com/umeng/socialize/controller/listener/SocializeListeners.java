/*
 * Stand-in for Umeng social 4's SocializeListeners (not served; the social sign-in service is not rebuilt):
 * the answers to authorization, profile and follow requests.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    public interface UMAuthListener {

        void onStart(SHARE_MEDIA platform);

        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onError(SocializeException e, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    public interface UMDataListener {

        void onStart();

        /** status 200 with the user's info on success. */
        void onComplete(int status, Map<String, Object> info);
    }

    public interface MulStatusListener {

        void onStart();

        void onComplete(MultiStatus multiStatus, int status, SocializeEntity entity);
    }
}
