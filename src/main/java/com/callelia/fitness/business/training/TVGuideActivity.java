package com.callelia.fitness.business.training;

import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * Explains how to cast a lesson video to a TV. Opened from the video player's cast button; the
 * back button closes it. Reached through the route TrainingRouterPath.PLAN_TRAINING_TV_GUIDE.
 */
public class TVGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_guide;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
