/*
 * Hosts M7MyChallengerUserListFragment under a fixed title; the activity reads no extras and
 * passes the fragment no arguments.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7MyChallengerUserListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;

/**
 * 挑战者列表
 */
public class M7MyChallengerUserListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The fragment is created only when none is in the container yet, so one restored after
        // recreation is reused instead of being added again.
        M7MyChallengerUserListFragment m7MyChallengerUserListFragment = (M7MyChallengerUserListFragment) getSupportFragmentManager().findFragmentById(R.id.m7_my_challenger_user_list_frame_layout);
        if (m7MyChallengerUserListFragment == null) {
            m7MyChallengerUserListFragment = M7MyChallengerUserListFragment.newInstance();
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), m7MyChallengerUserListFragment, R.id.m7_my_challenger_user_list_frame_layout);
        }
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("挑战者");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m7_activity_my_challenger_user_list;
    }
}
