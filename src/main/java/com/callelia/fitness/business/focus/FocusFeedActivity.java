/*
 * Shows the follow feed: the title bar reads 关注 and, during init, a new FocusFeedFragment is
 * placed into the activity through the base class replaceFragment.
 */
package com.callelia.fitness.business.focus;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class FocusFeedActivity extends BaseActivity {
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("关注");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        replaceFragment(FocusFeedFragment.newInstance(), 0, false);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the layout resource named for the fans and follow screen rather than a layout of
        // its own.
        return R.layout.activity_fans_and_follow;
    }
}
