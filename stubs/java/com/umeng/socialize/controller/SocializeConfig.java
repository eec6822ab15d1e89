/*
 * Stand-in for Umeng social 4's config (not served; the social sign-in service is not rebuilt): the
 * platform handlers registered by the app, found again by their request code.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {

    private final List<UMSsoHandler> mHandlers = new ArrayList<>();

    public void setSsoHandler(UMSsoHandler handler) {
        mHandlers.add(handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : mHandlers) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    /** Accounts to follow after a sign-in; following is not available here. */
    public void addFollow(SHARE_MEDIA platform, String... uids) {
    }
}
