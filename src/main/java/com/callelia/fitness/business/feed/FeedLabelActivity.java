package com.callelia.fitness.business.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.fragment.FeedLabelListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * Topic picker of the feed editor: the label list; a tapped label goes back as the "labelDto"
 * extra under request code 2003.
 */
public class FeedLabelActivity extends BaseActivity {

    public static final int REQUEST_CODE = 2003;

    public static void launchActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FeedLabelActivity.class), REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_label;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (mTitleBar != null) {
            mTitleBar.setTitleMainText("选择话题");
        }
        replaceFragment(FeedLabelListFragment.newInstance(), 0, false);
    }
}
