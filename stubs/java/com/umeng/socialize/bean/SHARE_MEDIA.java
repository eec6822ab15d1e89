/*
 * Stand-in for Umeng social's SHARE_MEDIA (not served; the share and social sign-in service is not
 * rebuilt): the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
