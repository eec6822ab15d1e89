/*
 * Shows every plaza topic by hosting a PlazaTopicListFragment, which does the listing. The
 * activity titles the screen and makes the left title button close it. launchActivity is how other
 * screens open it.
 */
package com.callelia.fitness.ui.community.plaza;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.plaza.fragment.PlazaTopicListFragment;
import com.callelia.fitness.util.Utils;

/**
 * All topics of the plaza: a PlazaTopicListFragment under a title bar.
 */
public class PlazaTopicListActivity extends BaseFragmentActivity {

    @Override
    protected int getLayoutId() {
        // init looks up title_text and title_left in this layout, so it must contain both ids.
        return R.layout.activity_theme_feed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.title_text)).setText("全部话题");
        // Back only finishes the activity and returns no result.
        findViewById(R.id.title_left).setOnClickListener((View v) -> finish());
        replaceFragment(PlazaTopicListFragment.newInstance(), 0, false);
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, PlazaTopicListActivity.class);
    }
}
