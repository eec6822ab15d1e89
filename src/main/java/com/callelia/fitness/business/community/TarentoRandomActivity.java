/*
 * Puts the recommended experts list on a screen of its own. launchActivity opens it with no
 * extras, and init sets the title and places a new RecommendTarentoFragment through
 * replaceFragment.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.fragment.RecommendTarentoFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * "More" of the recommended users: the recommended experts list on a screen of its own.
 */
public class TarentoRandomActivity extends BaseActivity {

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, TarentoRandomActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarento_random;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (mTitleBar != null) {
            mTitleBar.setTitleMainText("推荐达人");
        }
        // The fragment loads its own data. This activity passes it nothing and only hosts it.
        replaceFragment(RecommendTarentoFragment.newInstance(), 0, false);
    }
}
