/*
 * Stand-in for XG push's XGPushShowedResult (not served; the push service is not rebuilt): a notification
 * the push service showed, which never happens here.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {

    private long mMsgId;
    private String mTitle;
    private String mContent;
    private int mNotificationActionType;
    private String mActivity;

    public long getMsgId() {
        return mMsgId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public int getNotificationActionType() {
        return mNotificationActionType;
    }

    public String getActivity() {
        return mActivity;
    }
}
