/*
 * Shows the user's camp list by placing MyCampListFragment into R.id.content_fragment during init
 * and setting the title bar text; the activity itself only handles the tips banner click.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCampListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 我的减肥营列表; 顶部提示点击后收起.
 */
public class MyCampListActivity extends BaseActivity {

    TextView layout_tips;

    /**
     * Adds no intent flags, so the caller should pass an Activity context; Android needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity from other contexts.
     */
    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MyCampListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_camp_list;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的减肥营");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        addFragment(MyCampListFragment.newInstance(), "MyCampListFragment", R.id.content_fragment, false);
    }

    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the banner's space goes back to the layout; nothing here
        // shows it again.
        if (v.getId() == R.id.layout_tips) {
            layout_tips.setVisibility(View.GONE);
        }
    }
}
