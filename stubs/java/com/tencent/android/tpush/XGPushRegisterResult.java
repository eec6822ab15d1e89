/*
 * Stand-in for XG push's XGPushRegisterResult (not served; the push service is not rebuilt): a message from the push
 * service, which never comes here.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private String mContent;
    private String mCustomContent;
    private long mActionType;

    public String getContent() {
        return mContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }

    public long getActionType() {
        return mActionType;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{content=" + mContent + ", customContent=" + mCustomContent + ", actionType=" + mActionType + "}";
    }
}
