/*
 * Stand-in for Umeng social 6's UMAuthListener (not served; the social sign-in service is not rebuilt):
 * the answer to an authorization or profile request.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    default void onStart(SHARE_MEDIA platform) {
    }

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
