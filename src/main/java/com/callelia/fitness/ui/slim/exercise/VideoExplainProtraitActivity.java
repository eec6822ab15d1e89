/*
 * Plays one exercise's explanation video, by default in portrait, with a tap-to-show control
 * overlay, a seek bar, a loading layer and a button or device tilt that switches to full-screen
 * landscape. init reads a serialized exercise list from the intent, builds a VideoExplainPresenter
 * for it, takes the overlay's show and hide animations from it and attaches this view. Video
 * paths, exercise data, progress and loading state then arrive through the VideoExplainView
 * methods. Whether video is playing is kept as the play button's tag, "播放" for playing and "暂停"
 * for paused, and currentPosition holds the point that resume seeks back to.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.Animator;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.slim.exercise.presenter.VideoExplainPresenter;
import com.callelia.fitness.ui.slim.exercise.views.VideoExplainView;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * 动作视频讲解界面（竖屏显示）
 */
public class VideoExplainProtraitActivity extends BaseActivity implements VideoExplainView, TextureVideoView.MediaPlayerListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Request code checked in onActivityResult; a result with it carries a new playback position
     * and then toggles play or pause.
     */
    public static final int REQUESTCODE_UPDATEVIDEOPROGRESS = 9;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.videoview)
    TextureVideoView videoview;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.repeat_btn)
    ImageView repeatBtn;
    @BindView(R.id.currentposition_text)
    TextView currentpositionText;
    @BindView(R.id.duration_text)
    TextView durationText;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.popwindow_layout)
    RelativeLayout popwindowLayout;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.content_scrollview)
    ScrollView content_scrollview;
    @BindView(R.id.horizontal_screen_img)
    ImageButton horizontalScreenImg;
    @BindView(R.id.description_text)
    TextView descriptionText;

    private VideoExplainPresenter mVideoExplainPresenter;

    /**
     * Counts files rejected by playVideo as not being video; it is never reset, so retries stop
     * after the third rejection for the life of the activity.
     */
    private int errorCount;

    /**
     * Show and hide animations for the overlay, both built by the presenter for popwindowLayout;
     * they stay null if the intent had no extras.
     */
    private Animator mWindowInAnimation;
    private Animator mWindowOutAnimation;

    /**
     * Position that resume seeks to; pause sets it from the player, the repeat button zeroes it
     * and onActivityResult can overwrite it.
     */
    private int currentPosition;
    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    /**
     * Created in setListener; onDestroy disables it so no orientation request arrives after the
     * activity is torn down.
     */
    private OrientationEventListener mOrientationListener;//方向感应监听器


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_explain_portrait;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs before the extras check so the video height and title bar already fit the starting
        // orientation even if no data arrived.
        screenChanged();
        Bundle bundle = getIntent().getExtras();
        // With no extras the presenter and listeners are never set, so pause and resume return
        // early because of their null checks.
        if (bundle != null) {
            List<TrainingSportMetaModel> trainingList = (List<TrainingSportMetaModel>) bundle.getSerializable("data");
            mVideoExplainPresenter = new VideoExplainPresenter(trainingList);
            mWindowInAnimation = mVideoExplainPresenter.getWindowInAnimation(popwindowLayout);
            mWindowOutAnimation = mVideoExplainPresenter.getWinowOutAnimation(popwindowLayout);
            mVideoExplainPresenter.attachView(VideoExplainProtraitActivity.this);

            setListener();
        }
    }

    /**
     * 设置监听
     */
    public void setListener() {
        videoview.setListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        titleBack.setOnClickListener(this);
        titleLeft.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        videoview.setOnClickListener(this);
        repeatBtn.setOnClickListener(this);
        popwindowLayout.setOnClickListener(this);
        horizontalScreenImg.setOnClickListener(this);

        addTouchListener(playBtn, repeatBtn);

        // Sensor angles in degrees are mapped to portrait (0 to 45, 135 to 225, 315 and up) or
        // landscape (the ranges between). ORIENTATION_UNKNOWN, reported as -1, matches neither
        // branch and is ignored.
        mOrientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int rotation) {
                // 设置竖屏
                if (((rotation >= 0) && (rotation <= 45) || (rotation >= 315))
                        || ((rotation >= 135) && (rotation <= 225))) {
                    // After a button press (mClick), a forced landscape with mClickLand false is
                    // kept while the device is still upright. Once the device is physically turned
                    // to match, the other branch clears mClick, so later tilts go back to the
                    // sensor logic.
                    if (mClick) {// 设置竖屏
                        if (mIsLand) {
                            if (mClickLand) {
                                mClickPort = true;
                                mClick = false;
                                mIsLand = false;
                            }
                        } else {
                            mClickPort = true;
                            mClick = false;
                            mIsLand = false;
                        }
                    } else {
                        // Without a pending press, returning to portrait hands control back to the
                        // sensor only when system auto-rotate is on. Otherwise it locks the
                        // request to whatever orientation the configuration already has.
                        if (mIsLand) {
                            if (screenIsOpenRotate(VideoExplainProtraitActivity.this)) {
                                VideoExplainProtraitActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                mIsLand = false;
                                mClick = false;
                            } else {
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    VideoExplainProtraitActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    VideoExplainProtraitActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            }
                        }
                    }

                    // 设置横屏
                } else if (((rotation > 45) && (rotation < 135)) || ((rotation > 225) && (rotation < 315))) {
                    // Mirror of the portrait case: after the button forced portrait (mClickPort
                    // false), a device still held sideways changes nothing until it is turned
                    // upright.
                    if (mClick) {// 设置横屏
                        if (!mIsLand) {
                            if (mClickPort) {
                                mClickLand = true;
                                mClick = false;
                                mIsLand = true;
                            }
                        } else {
                            mClickLand = true;
                            mClick = false;
                            mIsLand = true;
                        }
                    } else {
                        if (!mIsLand) {
                            if (screenIsOpenRotate(VideoExplainProtraitActivity.this)) {
                                VideoExplainProtraitActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                                mIsLand = true;
                                mClick = false;
                            } else {
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    VideoExplainProtraitActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    VideoExplainProtraitActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }

                            }
                        }
                    }
                }
            }
        };
        mOrientationListener.enable();
    }


    /**
     * Gives each view the shared touch listener from TouchedAnimationUtil; used for the play and
     * repeat buttons.
     */
    public void addTouchListener(View... view) {
        for (View v : view) {
            v.setOnTouchListener(mDarkTouchListener);
        }
    }

    /**
     * 动作播放
     *
     * @param url 视频文件路径
     */
    @Override
    public void playVideo(String url) {

        // Empty paths are ignored. A path that fails OSSClientHelper.isVideo is deleted and the
        // presenter is asked to play again. With errorCount at 1 and then 2 it retries, and at 3
        // it stops.
        if (!StringUtils.isEmpty(url)) {

            if (!OSSClientHelper.isVideo(url)) {
                FileUtils.deleteFile(url);
                errorCount++;
                if (errorCount < 3) {
                    mVideoExplainPresenter.play();
                }
                return;
            }

            // The tag is set before play so isPlaying already reports true and the delayed overlay
            // hide in onClick can fire.
            playBtn.setTag("播放");
            repeatBtn.setVisibility(View.GONE);

            videoview.setDataSource(url);
            videoview.play();

            if (popwindowLayout.getVisibility() == View.VISIBLE) {
                startAnimation(mWindowOutAnimation);
            }
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // A missing tag is written as "播放" and so counts as playing; a destroyed button reports
        // not playing.
        if (playBtn == null) {
            return false;
        }
        if (playBtn.getTag() == null) {
            playBtn.setTag("播放");
        }
        String tag = playBtn.getTag().toString();
        return "播放".equals(tag);
    }

    /**
     * 获取当前播放的视频的在seekbar的位置
     */
    @Override
    public int getCurrentPosition() {

        return videoview.getCurrentPosition();
    }

    /**
     * 设置当前视频播放的进度
     *
     * @param currentPosition
     */
    @Override
    public void setCurrentPosition(int currentPosition) {

        // The value is the player position, in the same unit as the seek bar max set in
        // onVideoPrepared. onProgressChanged ignores this programmatic change because fromUser is
        // false.
        seekbar.setProgress(currentPosition);
        currentpositionText.setText(DateUtils.generateTime(currentPosition));

    }

    /**
     * Orientation state shared by onClick and the sensor listener. mIsLand is the orientation last
     * requested or accepted, and mClick marks a button press not yet matched by the device.
     * mClickLand and mClickPort turn false when the button forces that orientation, and back to
     * true once the sensor agrees.
     */
    private boolean mIsLand = false;
    private boolean mClick = false;
    private boolean mClickLand = true;
    private boolean mClickPort = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
            case R.id.title_back:
                finish();
                break;
            case R.id.videoview:
                // Taps are ignored while the loading layer is up. Otherwise the overlay is shown,
                // and 700 ms later it is hidden again if playback is still running, so on a paused
                // video it stays.
                if (loadingLayout.getVisibility() != View.VISIBLE) {
                    startAnimation(mWindowInAnimation);

                    videoview.postDelayed(() -> {
                        if (isPlaying()) {
                            startAnimation(mWindowOutAnimation);
                        }
                    }, 700);

                }
                break;
            case R.id.play_btn:

                playOrPause();

                break;
            case R.id.right_btn:

                mVideoExplainPresenter.next();

                break;
            case R.id.repeat_btn:
                // Zeroing first makes resume seek to the start instead of the last paused
                // position.
                currentPosition = 0;
                resume();
                break;
            case R.id.horizontal_screen_img: //横竖屏切换按钮
                // The request is forced at once, whatever the system auto-rotate setting; the
                // sensor listener later releases it as described above.
                mClick = true;
                if (!mIsLand) {// 设置横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mIsLand = true;
                    mClickLand = false;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mIsLand = false;
                    mClickPort = false;
                }
                break;
            case R.id.left_btn:

                mVideoExplainPresenter.last();

                break;
            default:
                break;
        }
    }

    /**
     * 绑定视频数据
     *
     * @param trainingSportMetaModel
     */
    @Override
    public void bindSoprtData(TrainingSportMetaModel trainingSportMetaModel) {

        nameText.setText(trainingSportMetaModel.getSportName());

        // Asterisks in the description are shown as bullet characters.
        String descReplaceString = trainingSportMetaModel.getSportDesc().replace("*","•");

        descriptionText.setText(descReplaceString);
    }

    private void playOrPause() {
        // Assumes the tag was set by playVideo, pause or onVideoEnd; a playing tag pauses, any
        // other value resumes from currentPosition.
        String tag = playBtn.getTag().toString();
        if ("播放".equals(tag)) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Pausing is refused while the video is still loading, and when init found no extras.
        if (loadingLayout.getVisibility() == View.VISIBLE || mVideoExplainPresenter == null) {
            return;
        }

        // The hide animation is cancelled and the overlay's animated properties are cleared so
        // that a half-run hide does not leave the controls faded or moved on a paused video.
        cancleAnimation(mWindowOutAnimation);

        popwindowLayout.setVisibility(View.VISIBLE);

        ViewHelper.clear(popwindowLayout);

        videoview.pause();
        // Captured after pausing so resume can seek back to the same point.
        currentPosition = videoview.getCurrentPosition();
        playBtn.setTag("暂停");
        playBtn.setBackgroundResource(R.mipmap.icon_sport_play);

        // Stops the presenter's progress callbacks while paused; resume restarts them with
        // startCallback.
        mVideoExplainPresenter.removeCallback();
    }

    /**
     * 播放
     */
    public void resume() {

        if (mVideoExplainPresenter != null) {
            repeatBtn.setVisibility(View.GONE);
            // Seeks before play so playback restarts at the stored point, or at 0 after the repeat
            // button.
            videoview.seekTo(currentPosition);

            videoview.play();
            playBtn.setTag("播放");
            playBtn.setBackgroundResource(R.mipmap.icon_sport_pause);
            startAnimation(mWindowOutAnimation);

            mVideoExplainPresenter.startCallback();
        }

    }

    /**
     * 启动动画
     *
     * @param animation
     */
    private void startAnimation(Animator animation) {
        // Skips a null animation and one already running, so repeated taps do not restart it
        // midway.
        if (animation != null && !animation.isRunning()) {
            animation.start();
        }
    }

    /**
     * 取消动画
     *
     * @param animation
     */
    private void cancleAnimation(Animator animation) {
        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }
    }

    /**
     * 视频资源准备好
     */
    @Override
    public void onVideoPrepared() {
        // Runs once the player has loaded the source; the loading cover image is hidden only at
        // this point.
        int duration = videoview.getDuration();
        durationText.setText(DateUtils.generateTime(duration));
        // Seekbar max is the duration in the same unit as seekTo and getCurrentPosition. Progress
        // values can therefore be passed straight to the video view.
        seekbar.setMax(duration);
        repeatBtn.setVisibility(View.GONE);
        viewImg.setVisibility(View.GONE);
    }

    /**
     * 视频资源播放结束
     */
    @Override
    public void onVideoEnd() {
        // Marks the state as paused without calling pause, so currentPosition keeps its old value
        // until the repeat button zeroes it.
        playBtn.setTag("暂停");

        mVideoExplainPresenter.removeCallback();

        currentpositionText.setText("00:00");
        // Rewinds to position 1 rather than 0 while the label reads 00:00; the overlay is reset
        // and shown with the repeat button.
        seekbar.setProgress(1);
        videoview.seekTo(1);

        ViewHelper.clear(popwindowLayout);

        popwindowLayout.setVisibility(View.VISIBLE);

        repeatBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 拖动播放
     *
     * @param seekBar
     * @param progress
     * @param fromUser
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek the player, which prevents a loop with setCurrentPosition
        // updating the bar.
        if (fromUser) {
            videoview.seekTo(progress);
            currentpositionText.setText(DateUtils.generateTime(progress));
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void showLoadingLayout(String viewImgUurl) {
        loadingLayout.setVisibility(View.VISIBLE);
        GlideUtil.loadCommonImage(VideoExplainProtraitActivity.this, viewImgUurl, R.mipmap.video_default_bg, viewImg);
    }

    @Override
    public void hideLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingProgress(int loadingProgress) {
        // Shows the download percentage, for example 42 as "已下载42%".
        progressText.setText("已下载" + loadingProgress + "%");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The view is flagged as not visible before pausing. pause returns early while loading, so
        // in that case playback is not stopped here.
        videoview.setIsVisible(false);
        pause();
    }

    /**
     * 销毁资源
     */
    @Override
    public void onDestroy() {

        // Torn down in order: the sensor listener first so it cannot request orientations, then
        // the presenter detach, then the player release.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }

        if (mVideoExplainPresenter != null) {
            mVideoExplainPresenter.detachView();
        }

        if (videoview != null) {
            videoview.setLooping(false);
            videoview.destroy();
        }

        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUESTCODE_UPDATEVIDEOPROGRESS:
                    // Falls back to the current value when the extra is missing. After 500 ms
                    // playOrPause toggles, so a paused video resumes from the returned position.
                    currentPosition = data.getIntExtra("currentPosition", currentPosition);
                    videoview.postDelayed(() -> {
                        playOrPause();
                    }, 500);

                    break;

            }
        }
    }

    /**
     * 方向发生变化时调用
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Re-lays out the views when the activity handles the rotation itself instead of being
        // recreated.
        super.onConfigurationChanged(newConfig);
        screenChanged();
    }

    /**
     * 设置屏幕大小的
     */
    private void screenChanged() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Landscape: hides the status bar and makes the video and overlay fill the screen,
            // with the title bar and description removed. Only the small back button stays.
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

            /**
             * 高度重新设置ContentView的宽高
             */
            ViewGroup.LayoutParams params = videoview.getLayoutParams();
            popwindowLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            titleLayout.setVisibility(View.GONE);

            content_scrollview.setVisibility(View.GONE);

            titleBack.setVisibility(View.VISIBLE);
            horizontalScreenImg.setImageResource(R.mipmap.icon_videoplay_narrow);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // View.VISIBLE is 0, the same as SYSTEM_UI_FLAG_VISIBLE, so this clears the
            // full-screen flag set in landscape.
            rootLayout.setSystemUiVisibility(View.VISIBLE);

            titleBack.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);

            content_scrollview.setVisibility(View.VISIBLE);

            horizontalScreenImg.setImageResource(R.mipmap.icon_videoplay_amplify);

            ViewGroup.LayoutParams params = videoview.getLayoutParams();
            // Uses a 16:9 box, 0.5625 being 9/16. On a 1080 px wide screen that gives 607.5,
            // truncated to 607 px, and the overlay gets the same height.
            params.height = (int) (applicationEx.getWidthPixels() * 0.5625);
            popwindowLayout.getLayoutParams().height = params.height;
        }
    }

    /**
     * 判断手机是否开启方向感应
     *
     * @param context
     */
    public boolean screenIsOpenRotate(Context context) {

        // Reads the system auto-rotate setting, where 1 means on. A missing setting is treated as
        // off, which makes the sensor listener lock the current orientation.
        boolean flag = true;

        try {
            if (Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1) {
                flag = true;
            } else {
                flag = false;
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            flag = false;
        }

        return flag;
    }

    public static void launchActivity(Context context, TrainingSportMetaModel trainingSportMetaModel) {
        // Null context or exercise returns without launching. The single exercise is wrapped in a
        // list because init reads a list under "data".
        if (context == null || trainingSportMetaModel == null) {
            return;
        }
        ArrayList<TrainingSportMetaModel> trainingList = new ArrayList<>();
        trainingList.add(trainingSportMetaModel);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", trainingList);

        Utils.jumpUI(context, VideoExplainProtraitActivity.class, bundle);
    }
}
