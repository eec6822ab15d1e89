/*
 * Stand-in for Umeng social 4's UMQQSsoHandler (not served; the social sign-in service is not rebuilt).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    @Override
    public int getRequestCode() {
        return 5657;
    }
}
