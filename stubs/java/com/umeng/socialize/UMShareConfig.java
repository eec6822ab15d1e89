/*
 * Stand-in for Umeng social 6's UMShareConfig (not served; the social sign-in service is not rebuilt):
 * options of UMShareAPI.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean mNeedAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        mNeedAuthOnGetUserInfo = needAuth;
        return this;
    }
}
