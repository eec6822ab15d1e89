/*
 * Stand-in for XG push's XGPushTextMessage (not served; the push service is not rebuilt): a message from the push
 * service, its content and custom content.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private String mContent;
    private String mCustomContent;
    private long mActionType;

    XGPushTextMessage(String content, String customContent) {
        mContent = content;
        mCustomContent = customContent;
    }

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
        return "XGPushTextMessage{content=" + mContent + ", customContent=" + mCustomContent + ", actionType=" + mActionType + "}";
    }
}
