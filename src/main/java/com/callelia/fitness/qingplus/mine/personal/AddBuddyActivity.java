/*
 * Shows the add-friend screen, which has three actions: open the app search screen, or send the
 * share call for WeChat or for QQ. onClick attaches no listener itself. It picks the action from
 * the id of the tapped view.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 添加好友: search for users, or invite friends from WeChat or QQ (sharing is a stand-in that says
 * it is not available).
 */
public class AddBuddyActivity extends BaseActivity {

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, AddBuddyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_buddy;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("添加好友");
    }

    /**
     * Only the three listed ids do anything. Any other view id falls through the switch and is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addbuddy_search_text:
                startActivity(new Intent(this, AppSearchActivity.class));
                break;
            case R.id.addbuddy_weixin_text:
                // Both share rows pass nulls for the two other text arguments and the same share
                // image. Only the SHARE_MEDIA platform differs between them.
                QJShareUtils.socialShare(this, null, "添加好友", null, QJShareUtils.getShareUMImage(this), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.addbuddy_qq_text:
                QJShareUtils.socialShare(this, null, "添加好友", null, QJShareUtils.getShareUMImage(this), SHARE_MEDIA.QQ);
                break;
        }
    }
}
