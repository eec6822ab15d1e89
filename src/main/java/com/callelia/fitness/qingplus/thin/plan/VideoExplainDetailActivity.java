/*
 * Shows one exercise explanation: its action name, its gist text and a video that can switch
 * between portrait and landscape. launchActivity stores the item under the "data" key. init reads
 * it back and, only when extras exist, fills the texts, links the controller to the video view and
 * registers the back button. Orientation changes resize the player through the controller and hide
 * or restore the title and status bars. In landscape, both the back key and video completion turn
 * toward portrait instead of leaving at once.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jaeger.library.StatusBarUtil;
import com.pili.pldroid.player.widget.PLVideoView;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainItemDto;
import com.callelia.fitness.qingplus.widget.PLVideoViewController;
import com.callelia.fitness.util.Utils;

public class VideoExplainDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.title_layout)
    RelativeLayout layoutTitle;

    @Bind(R.id.title_left)
    TextView titleLeft;

    @Bind(R.id.plvideoview)
    PLVideoView plVideoView;

    @Bind(R.id.video_contorller)
    PLVideoViewController videoController;

    @Bind(R.id.actionname_text)
    TextView actionnameText;

    @Bind(R.id.description_text)
    TextView descriptionText;
    @Bind(R.id.root_layout)
    RelativeLayout rootLayout;

    SportExplainItemDto item;

    /**
     * Playback is stopped and the controller destroyed here and again in onDestroy; neither method
     * clears the fields.
     */
    @Override
    public void finish() {
        if (plVideoView != null) {
            plVideoView.stopPlayback();
        }
        if(videoController != null) {
            videoController.destroy();
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        if(videoController != null) {
            videoController.hideVideo();
            videoController.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (plVideoView != null) {
            plVideoView.stopPlayback();
        }
        if(videoController != null) {
            videoController.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_explain_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            item = bundle.getParcelable("data");
            bindSoprtData();
            initVideoView();
            setListener();
        }

    }


    /**
     * The controller is tied to this activity and the video view before the path is set and resume
     * starts playback.
     */
    private void initVideoView(){
        videoController.bindActivity(this);
        videoController.setVideoView(plVideoView);
        // When playback ends in landscape, the screen is forced back to portrait.
        videoController.addCompletionListener( mp ->{
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        });
        videoController.showViewImg(item.getPic());
        videoController.setVideoPath(item.getVideoUrl());
        videoController.resume();

    }

    public void setListener(){
        titleLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
        }
    }

    public void bindSoprtData(){
        actionnameText.setText(item.getActionName());
        descriptionText.setText(item.getActionGist());
    }

    //根据屏幕方向重新设置播放器的大小
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(videoController != null) {

            videoController.screenChanged();

            // Orientation is read from the current resources. Landscape hides the title bar;
            // portrait places the translucent bar over the title layout, tints it with
            // color_primary and shows the title again.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutTitle.setVisibility(View.GONE);
                //去掉状态栏
                StatusBarUtil.setTransparentForImageView(this,null);
            }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //恢复状态栏
                StatusBarUtil.setTranslucentForImageView(this,1, layoutTitle);
                StatusBarUtil.setColor(this, getResources().getColor(R.color.color_primary), 1);
                layoutTitle.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * In portrait the back key closes the screen; in any other orientation it only asks the
     * controller to change screen.
     */
    @Override
    public void onBackPressedSupport() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
        }else {
            videoController.changeScreen();
        }
    }

    /**
     * Does nothing for a null context or item, so the detail screen never opens without data.
     */
    public static void launchActivity(Context ctx,SportExplainItemDto item) {
        if(ctx == null || item == null)
        {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",item);
        Utils.jumpUI(ctx,VideoExplainDetailActivity.class,bundle);
    }

}
