/*
 * Stand-in for Umeng social 4's UMSsoHandler (not served; the social sign-in service is not rebuilt): a
 * platform's sign-in handler; it starts no platform app, so no result ever comes back to it.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    /** The request code of the platform's sign-in activity result. */
    public abstract int getRequestCode();

    public void addToSocialSDK() {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
