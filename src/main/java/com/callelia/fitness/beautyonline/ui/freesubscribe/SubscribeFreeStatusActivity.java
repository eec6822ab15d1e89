/*
 * Hosts the free trial-lesson status screen. On init it creates a presenter and has it load the
 * user's status. The presenter reads this activity's bound title, content and empty layouts and
 * calls showStatusView to place the fragment that matches the server's reply. The activity also
 * listens to three of those fragments and forwards their tip-refresh, report and show-more events
 * to the presenter.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFailureFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFinishFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessTipFragment;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.view.EmptyLayout;

public class SubscribeFreeStatusActivity extends BaseActivity implements SubscribeFreeStatusView, SubscribeFreeSuccessTipFragment.OnSuccessTipListener, SubscribeFreeFinishFragment.OnFreeFinishListener, SubscribeFreeFailureFragment.OnFailureListener {

    private SubscribeFreeStatusPresenter subscribeFreeStatusPresenter;

    @BindView(R.id.beauty_freestatus_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.beauty_freestatus_content_fragment)
    FrameLayout mContentLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    /**
     * 启动方法
     */
    public static void launcherActivity(Activity activity, Bundle extras){
        // Extras are copied onto the intent only when given, so a null bundle just starts the
        // activity without any.
        Intent intent = new Intent();
        if(extras != null){
            intent.putExtras(extras);
        }
        intent.setClass(activity, SubscribeFreeStatusActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_beautyonline_free_status;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter must exist before loadSubscribeFreeData runs, because that method and
        // every listener callback below call into it.
        subscribeFreeStatusPresenter = new SubscribeFreeStatusPresenter(this);

        loadSubscribeFreeData();
    }

    @Override
    public void loadSubscribeFreeData() {
        subscribeFreeStatusPresenter.loadSubscribeFreeData();
    }

    @Override
    public void showStatusView(Fragment fragment, String tag) {
        // The fragment goes into the content container under the given tag; the presenter chooses
        // both from the reply's showType.
        addFragment(fragment, tag, R.id.beauty_freestatus_content_fragment, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refresh and show-more both rerun the whole status request, so the screen is rebuilt from the
     * server's current state.
     */
    @Override
    public void onTipRefresh() {
        subscribeFreeStatusPresenter.refreshTip();
    }

    @Override
    public void onShowReport() {
        subscribeFreeStatusPresenter.showReport();
    }

    @Override
    public void onShowMore() {
        subscribeFreeStatusPresenter.showMore();
    }
}
