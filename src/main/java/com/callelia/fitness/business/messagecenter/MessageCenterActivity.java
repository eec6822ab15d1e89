package com.callelia.fitness.business.messagecenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.business.messagecenter.fragment.MessageCenterListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * Description：消息中心界面
 */
public class MessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        addFragment(R.id.message_center_content_layout, MessageCenterListFragment.newInstance(), MessageCenterListFragment.class.getSimpleName());
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("通知中心");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onRefresh() {
    }

    public static void launchActivity(Activity activity){
        Utils.jumpUI(activity, MessageCenterActivity.class);
    }
}
