/*
 * Shows either the fan list or the follow list of a user. The static launchers pack the user id,
 * name and page kind into a Bundle, and init reads them back, builds the title and places a
 * FansAndFollowFragment that does the listing. The title wording and the extra right-hand action
 * depend on whether the target is the logged-in user and on which list is shown.
 */
package com.callelia.fitness.business.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.PlazaSearchActivity;
import com.callelia.fitness.business.personal.fragment.FansAndFollowFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class FansAndFollowActivity extends BaseActivity {

    private String targetUserId;// 目标用户ID

    private String targetUserName;// 目标用户昵称

    private boolean isFans;// true-粉丝页面 false-关注页面

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        StringBuffer sb = new StringBuffer();
        if (isCurrentUser()) {
            sb.append("我");
        } else {
            sb.append(targetUserName);
        }

        // For the follow list of another user named A, the title becomes A的关注. Only the follow
        // page gets the 关注更多 action, which opens PlazaSearchActivity with argument 1.
        if (isFans) {
            sb.append("的粉丝");
        } else {
            sb.append("的关注");
            mTitleBar.setRightText("关注更多");
            mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlazaSearchActivity.launchActivity(v.getContext(), 1);
                }
            });
        }
        mTitleBar.setTitleMainText(sb.toString());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The Intent must carry extras here, since they are read without a null check; buidBundle
        // writes the three keys read below.
        Bundle bundle = getIntent().getExtras();
        targetUserId = bundle.getString("targetUserId");
        targetUserName = bundle.getString("targetUserName");
        isFans = bundle.getBoolean("isFans");

        // The title is built only after the three fields are set, because setTitleBar reads both
        // isFans and targetUserName.
        setTitleBar();
        replaceFragment(FansAndFollowFragment.newInstance(isFans, targetUserId), 0, false);
    }

    /**
     * 判定是否是当前登录用户
     */
    private boolean isCurrentUser() {
        // An empty or missing id never counts as the current user, even when someone is logged in,
        // so the title then falls back to targetUserName.
        if (!StringUtils.isEmpty(targetUserId) && targetUserId.equals(applicationEx.getServerId())) {
            return true;
        }
        return false;
    }

    public static void launchFansActivity(Context context, String targetUserId, String targetUserName) {
        // Returns early only when the id is empty and nobody is logged in; an empty id with a
        // logged-in user still opens the page.
        if (StringUtils.isEmpty(targetUserId) && !Utils.isLogin(context)) {
            return;
        }
        Utils.jumpNewTaskUI(context, FansAndFollowActivity.class, buidBundle(targetUserId, targetUserName, true));
    }

    public static void launchFollowActivity(Context context, String targetUserId, String targetUserName) {
        if (StringUtils.isEmpty(targetUserId) && !Utils.isLogin(context)) {
            return;
        }
        Utils.jumpNewTaskUI(context, FansAndFollowActivity.class, buidBundle(targetUserId, targetUserName, false));
    }

    private static Bundle buidBundle(String targetUserId, String targetUserName, boolean isFans) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUserId", targetUserId);
        bundle.putString("targetUserName", targetUserName);
        bundle.putBoolean("isFans", isFans);
        return bundle;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_fans_and_follow;
    }

}
