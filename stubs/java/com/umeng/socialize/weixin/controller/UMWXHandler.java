/*
 * Stand-in for Umeng social 4's UMWXHandler (not served; the social sign-in service is not rebuilt): the
 * WeChat handler; isClientInstalled tells whether WeChat is on the device.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.SocialUnavailable;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private final Context mContext;

    public UMWXHandler(Context context, String appId) {
        mContext = context;
    }

    public UMWXHandler(Context context, String appId, String appSecret) {
        mContext = context;
    }

    @Override
    public int getRequestCode() {
        return 10086;
    }

    public boolean isClientInstalled() {
        return SocialUnavailable.isAppInstalled(mContext, SHARE_MEDIA.WEIXIN);
    }
}
