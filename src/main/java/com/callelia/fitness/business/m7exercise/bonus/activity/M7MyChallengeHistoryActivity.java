/*
 * Hosts M7MyChallengeHistoryFragment under a fixed title, handing it the exercise type that the
 * caller put in the extras.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7MyChallengeHistoryFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

/**
 * 历史挑战赛
 */
public class M7MyChallengeHistoryActivity extends BaseActivity {

    /**
     * The exercise type is the only extra; it is forwarded unchanged to the fragment.
     */
    public static void lauchActivity(Context context, int exerciseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        Utils.jumpUI(context, M7MyChallengeHistoryActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的挑战赛");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The container lookup keeps a fragment restored after recreation from being added twice.
        M7MyChallengeHistoryFragment m7MyChallengeHistoryFragment = (M7MyChallengeHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.m7_my_challenge_history_contentFrame);
        if (m7MyChallengeHistoryFragment == null) {
            // Missing extras, or extras without the exerciseType key, both give 0.
            m7MyChallengeHistoryFragment = M7MyChallengeHistoryFragment.newInstance((this.getIntent().getExtras() != null) ? this.getIntent().getExtras().getInt("exerciseType") : 0);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), m7MyChallengeHistoryFragment, R.id.m7_my_challenge_history_contentFrame);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_challenge_history;
    }
}
