/*
 * Shows a feed list screen. init registers the activity with RxBus, wires the title-bar clicks and
 * places the cached FeedFragment. The back title finishes the activity, the edit icon opens
 * FeedEditActivity, and a double tap on the title bar scrolls the fragment to the top. A Boolean
 * RxBus event tagged "SHOWFEEDEDITIMG" shows or hides the edit icon, and onDestroy unregisters so
 * the bus stops calling into the destroyed activity.
 */
package com.callelia.fitness.ui.community.exchange;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.exchange.fragment.FeedFragment;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

/**
 * @Description: 最新信息界面
 */
public class NewestFeedActivity extends BaseFragmentActivity implements View.OnClickListener{

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private FeedFragment mFeedFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newest_feed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registration must happen before any SHOWFEEDEDITIMG post for showFeedEditImg to receive
        // it, and it is paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        setListener();
        replaceFragment(getFeedFragment(), 0, false);
    }

    private void setListener(){
        titleLeft.setOnClickListener(this);
        feedEditImg.setOnClickListener(this);
        UIUtils.registerDoubleClickListener(titleLayout, v -> getFeedFragment().goTop());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.feed_edit_img:
                // Records a custom event, then opens the editor with a null second argument.
                CustomEventUtil.onEvent(this, "广场关注最新_编辑动态5_3_1");
                FeedEditActivity.launchActivity(this, null);
                break;
        }
    }

    /**
     * Creates the fragment lazily, only once, so the instance placed in init is the same one the
     * double tap scrolls to the top.
     */
    private FeedFragment getFeedFragment() {
        if (mFeedFragment == null) {
            mFeedFragment = FeedFragment.newInstance();
        }
        return mFeedFragment;
    }

    @RxBusReact(clazz = Boolean.class, tag = "SHOWFEEDEDITIMG")
    public void showFeedEditImg(Boolean isShow, String tag) {
        if (isShow) {
            feedEditImg.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon also stops taking up layout space.
            feedEditImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void launchActivity(Context ctx) {
        Utils.jumpNewTaskUI(ctx, NewestFeedActivity.class, new Bundle());
    }
}
