/*
 * Screen shown when the user has no plan. It inflates a fixed layout and sets its title, and its
 * single button opens CompleteUserInfoActivity and then closes this screen. launchActivity starts
 * it from any activity without extras.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class MyPlanEmptyActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_myplan_empty;
    }

    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, MyPlanEmptyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的计划");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @OnClick(R.id.myplan_empty_btn)
    public void onClick(View view){
        // Only the plan button acts; any other view routed to this handler is ignored.
        if(view.getId() == R.id.myplan_empty_btn){
            // Because this screen is finished right after the launch, pressing Back from the next
            // screen does not return to the empty-plan page.
            CompleteUserInfoActivity.launchActivity(this, false);
            finish();
        }
    }
}
