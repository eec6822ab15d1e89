/*
 * Stand-in for Umeng feedback's FeedbackAgent (not served; the feedback service is not rebuilt): keeps the
 * user info; sync has no service to fetch replies from, and opening the feedback screen tells the user
 * that feedback is not available.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {

    private static final String MESSAGE = "Umeng feedback service is not available in this build";

    private static UserInfo sUserInfo;

    private final Context mContext;

    public FeedbackAgent(Context context) {
        mContext = context;
    }

    public void sync() {
        Log.i("FeedbackAgent", MESSAGE);
    }

    public UserInfo getUserInfo() {
        return sUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        sUserInfo = userInfo;
    }

    public void startFeedbackActivity() {
        Toast.makeText(mContext, MESSAGE, Toast.LENGTH_SHORT).show();
    }
}
