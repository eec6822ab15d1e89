/*
 * Shows one exercise explanation. The item passed in the launch Bundle fills the name and
 * description texts, and it drives a PLVideoView through PLVideoViewController, which is given the
 * activity, the view, a cover picture and the video URL. Rotation is handled in
 * onConfigurationChanged: the title bar is hidden in landscape and restored in portrait. Back in
 * landscape goes to the controller instead of closing the screen. Playback is stopped and the
 * controller destroyed in both finish and onDestroy, so teardown runs whichever comes first.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.PLVideoViewController;
import com.callelia.fitness.util.Utils;

public class VideoExplainDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.plvideoview)
    PLVideoView              plVideoView;
    @BindView(R.id.video_contorller)
    PLVideoViewController    videoController;
    @BindView(R.id.actionname_text)
    TextView                 actionnameText;
    @BindView(R.id.description_text)
    TextView                 descriptionText;
    @BindView(R.id.root_layout)
    RelativeLayout           rootLayout;

    /**
     * Parcelable read from the "data" extra in init; it stays null when the activity was started
     * without extras.
     */
    SportExplainItemDto item;

    @Override
    public void finish() {
        // The view fields can be null before binding or after unbind, so the null checks let
        // finish run at any point in the lifecycle.
        if(plVideoView != null){
            plVideoView.stopPlayback();
        }
        if(videoController != null){
            videoController.destroy();
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        if(videoController != null){
            // The video is hidden as well as paused whenever the activity leaves the foreground.
            videoController.hideVideo();
            videoController.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Same teardown as in finish, repeated so it also happens when the activity is destroyed
        // without finish having been called.
        if(plVideoView != null){
            plVideoView.stopPlayback();
        }
        if(videoController != null){
            videoController.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_explain_detail;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("动作要领");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        Bundle bundle = getIntent().getExtras();

        // Without extras neither the texts nor the video are set up, and the item field stays
        // null.
        if(bundle != null){
            item = bundle.getParcelable("data");

            bindSoprtData();

            initVideoView();
        }
    }

    /**
     * The controller is given the activity and the video view before anything else, then the
     * listener, cover picture and path, and resume is called only once the path is set. The
     * completion listener turns a landscape screen back to portrait when the video ends.
     */
    private void initVideoView(){
        videoController.bindActivity(this);
        videoController.setVideoView(plVideoView);
        videoController.addCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    VideoExplainDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        videoController.showViewImg(item.getPic());
        videoController.setVideoPath(item.getVideoUrl());
        videoController.resume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    public void bindSoprtData(){
        actionnameText.setText(item.getActionName());
        descriptionText.setText(item.getActionGist());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Returns before touching the title bar when the controller was never bound.
        if(videoController == null){
            return;
        }
        videoController.screenChanged();
        // Landscape is treated as full screen, with the title bar GONE and a transparent status
        // bar. The portrait branch puts the status bar into light mode and shows the title bar
        // again.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            mTitleBar.setVisibility(View.GONE);
            StatusBarUtil.setTransparentForImageView(this, null);
        }else if(getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            com.aries.ui.util.StatusBarUtil.setStatusBarLightMode(this);
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // In portrait, back finishes the activity, which also stops playback. In any other
        // orientation it calls changeScreen on the controller and the activity stays open.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            finish();
        } else {
            videoController.changeScreen();
        }
    }

    public static void launchActivity(Context context, SportExplainItemDto item){
        // A null context or item makes this a silent no-op. The item is stored under "data", the
        // key init reads back.
        if(context == null || item == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", item);
        Utils.jumpUI(context, VideoExplainDetailActivity.class, bundle);
    }
}
