/*
 * Stand-in for Umeng social 4's SinaSsoHandler (not served; the social sign-in service is not rebuilt).
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    @Override
    public int getRequestCode() {
        return 5650;
    }
}
