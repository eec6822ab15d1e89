/*
 * Stand-in for XG push's XGPushClickedResult (not served; the push service is not rebuilt): a message from the push
 * service, which never comes here.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {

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
        return "XGPushClickedResult{content=" + mContent + ", customContent=" + mCustomContent + ", actionType=" + mActionType + "}";
    }
}
