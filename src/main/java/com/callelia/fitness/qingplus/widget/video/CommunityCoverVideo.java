/*
 * A GSYVideoPlayer subclass for community feed videos. It adds a cover frame loaded with Glide,
 * duration and play-count labels, and a custom full-screen button. init finds these views in the
 * layout named by getLayoutId and sets up orientation handling. The overrides turn off swipe
 * gestures and double-tap, and show the bottom control bar only in full screen. loadCoverImage
 * saves its URL and resource, which lets startWindowFullscreen redraw the same cover on the
 * full-screen player.
 */
package com.callelia.fitness.qingplus.widget.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.callelia.fitness.R;

public class CommunityCoverVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;
    String mCoverOriginUrl;
    int mDefaultRes;
    TextView community_video_duration;
    TextView community_video_playtimes;
    ImageView mCustomFullscreenButton;
    Context context;
    public CommunityCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public CommunityCoverVideo(Context context) {
        super(context);
    }

    public CommunityCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The context is cast to Activity below, so this view must be created with an Activity
        // context, not a wrapped one.
        this.context = context;
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        community_video_duration= (TextView) findViewById(R.id.community_video_duration);
        community_video_playtimes= (TextView) findViewById(R.id.community_video_playtimes);
        mCustomFullscreenButton = (ImageView) findViewById(R.id.custom_fullscreen);

        // 在这几种播放状态下显示封面
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == 0
                        || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // Each init creates a new OrientationUtils, using the player's current auto-rotate and
        // system-rotation flags.
        mOrientationUtils = new OrientationUtils((Activity) context, this);

        mOrientationUtils.setEnable(mRotateViewAuto);
        mOrientationUtils.setRotateWithSystem(mRotateWithSystem);

        mCustomFullscreenButton
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click acts only on the full-screen instance, and only when
                        // getIsLand() is not 1.
                        if (isIfCurrentIsFullscreen() && mOrientationUtils.getIsLand() != 1) {
                            //直接横屏
                            mOrientationUtils.resolveByClick();
                        }

                    }
                });
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The flags are cleared after the superclass has set them, so swipes never change
        // position, volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸屏幕，避免和SeekBar的拖动冲突
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;

    }

    @Override
    protected void touchDoubleUp() {
        //不给双击
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // The bottom control bar shows only in full screen. The same rule is repeated in the
        // playing and complete states.
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : INVISIBLE);

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : INVISIBLE);
        // The thin bottom progress bar does the opposite: it is visible inline and hidden in full
        // screen.
        setViewShowState(mBottomProgressBar,mIfCurrentIsFullscreen? INVISIBLE:VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : INVISIBLE);
    }

    /****************************************增加封面*****************************************/

    /**
     * 多封面
     */
    public void loadCoverImage(String url, int res) {
        // These are saved so startWindowFullscreen can reload the same cover on the new player.
        mCoverOriginUrl = url;
        mDefaultRes = res;
        // Glide's frame() takes microseconds, so 1000000 takes the frame at the one-second mark.
        // The same resource serves as both placeholder and error image. Loading through the
        // application context keeps the request from being tied to an Activity's lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .into(mCoverImage);
    }

    public void setPlayDuration(String duration) {
        // This relies on init having found the label in the layout from getLayoutId; the same
        // holds for the play-count label.
        community_video_duration.setText(duration);
    }
    public void setPlayTimes(String times) {
        community_video_playtimes.setText(times);
    }
    public ImageView getCommunityFullscreenButton(){
        return mCustomFullscreenButton;
    }
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_community_cover;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        CommunityCoverVideo coverVideo = (CommunityCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // If loadCoverImage was never called, this passes a null URL and resource 0.
        coverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return coverVideo;
    }
}
