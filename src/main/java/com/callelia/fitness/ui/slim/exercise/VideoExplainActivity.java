/*
 * Plays a single exercise's explanation video full screen, with an overlay of controls that slides
 * in and out. The launcher passes the item and a start offset, which are used to build a presenter
 * and applied once the video is prepared. The play button's tag holds the play/pause state, and
 * pause, resume, onVideoEnd and isPlaying all read or write it. Progress updates run through the
 * presenter's callback, which pause and onVideoEnd stop and resume starts again. Closing, whether
 * by back or the title button, returns the current playback position to the caller.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.callelia.fitness.view.TextureVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

public class VideoExplainActivity extends BaseActivity implements VideoExplainView, TextureVideoView.MediaPlayerListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    @BindView(R.id.videoview)
    TextureVideoView videoview;
    @BindView(R.id.title_back)
    ImageButton titleBack;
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

    /**
     * Start offset taken from the intent; onVideoPrepared seeks to it, so playback resumes where
     * the caller left off.
     */
    private int currentPosition;

    /**
     * Counts clips rejected as non-video during playVideo; it is only incremented, so the retry
     * limit spans the whole activity.
     */
    private int errorCount;

    /**
     * Overlay animators come from the presenter and are started or cancelled only through the
     * helpers, which skip calls that would restart or cancel needlessly.
     */
    private Animator mWindowInAnimation;
    private Animator mWindowOutAnimation;

    private VideoExplainPresenter mVideoExplainPresenter;
    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    @Override
    protected int getLayoutId() {
        //隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        return R.layout.activity_video_explain;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<TrainingSportMetaModel> data = (List<TrainingSportMetaModel>) bundle.getSerializable("data");
            currentPosition = bundle.getInt("currentPosition", 0);
            // All setup, including listeners, depends on the extras; without them the presenter
            // stays null and the guarded methods do nothing.
            mVideoExplainPresenter = new VideoExplainPresenter(data);

            mWindowInAnimation = mVideoExplainPresenter.getWindowInAnimation(popwindowLayout);
            mWindowOutAnimation = mVideoExplainPresenter.getWinowOutAnimation(popwindowLayout);

            mVideoExplainPresenter.attachView(this);
            setListener();
        }

    }


    public void setListener() {
        videoview.setListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        titleBack.setOnClickListener(this);
        playBtn.setOnClickListener(this);

        videoview.setOnClickListener(this);
        repeatBtn.setOnClickListener(this);
        popwindowLayout.setOnClickListener(this);

        // Only the play and repeat buttons get the darkening touch feedback; the other views just
        // take clicks.
        addTouchListener(playBtn, repeatBtn);

    }

    public void addTouchListener(View... views) {
        for (View view : views) {
            view.setOnTouchListener(mDarkTouchListener);
        }
    }


    @Override
    public void playVideo(String videoPath) {
        if (!StringUtils.isEmpty(videoPath)) {
            // A local file that is not recognised as video is deleted and the presenter asked to
            // play again, so the first two failures retry and the third stops.
            if (!OSSClientHelper.isVideo(videoPath)) {
                FileUtils.deleteFile(videoPath);
                errorCount++;
                if (errorCount < 3) {
                    mVideoExplainPresenter.play();
                }
            } else {
                // Setting the tag to the value isPlaying checks for marks the state as playing
                // before playback starts.
                playBtn.setTag("播放");
                repeatBtn.setVisibility(View.GONE);
                videoview.setDataSource(videoPath);
                videoview.play();

                // Hides the overlay only if it is showing, so a hidden overlay is not animated out
                // again.
                if (popwindowLayout.getVisibility() == View.VISIBLE) {
                    startAnimation(mWindowOutAnimation);
                }
            }
        }
    }

    public boolean isPlaying() {

        if (playBtn == null) {
            return false;
        }
        // A button with no tag yet is treated as playing, and the default is stored so later
        // readers see a value.
        if (playBtn.getTag() == null) {
            playBtn.setTag("播放");
        }

        String tag = playBtn.getTag().toString();

        return "播放".equals(tag);
    }


    @Override
    public int getCurrentPosition() {
        // Read straight from the video view and used by finish as the position handed back to the
        // caller.
        return videoview.getCurrentPosition();
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        seekbar.setProgress(currentPosition);
        currentpositionText.setText(DateUtils.generateTime(currentPosition));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.play_btn:
                playOrPause();
                break;

            case R.id.repeat_btn:
                resume();
                break;

            case R.id.videoview://单击视频显示控制布局
                // While the loading overlay is up, taps on the video do not bring up the controls.
                if (loadingLayout.getVisibility()!= View.VISIBLE) {
                    startAnimation(mWindowInAnimation);

                    // The controls reappear on tap and hide again after 700 ms, but only if
                    // playback is still running by then.
                    videoview.postDelayed(() -> {
                        if (isPlaying()) {
                            startAnimation(mWindowOutAnimation);
                        }
                    }, 700);
                }

                break;

            case R.id.left_btn:
                mVideoExplainPresenter.last();
                break;

            case R.id.right_btn:
                mVideoExplainPresenter.next();
                break;
        }
    }

    @Override
    public void bindSoprtData(TrainingSportMetaModel item) {
        nameText.setText(item.getSportName());
    }

    //按钮播放还是暂停
    private void playOrPause() {
        String tag = playBtn.getTag().toString();
        if ("播放".equals(tag)) {
            pause();
        } else {
            resume();
        }
    }

    public void pause() {
        // Pausing is skipped while loading and before the presenter exists; onPause relies on this
        // guard.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            if (mVideoExplainPresenter != null) {
                // A running slide-out is cancelled and the overlay's animated properties cleared,
                // so the controls stay fully visible while paused.
                cancleAnimation(mWindowOutAnimation);
                popwindowLayout.setVisibility(View.VISIBLE);
                ViewHelper.clear(popwindowLayout);

                videoview.pause();

                playBtn.setTag("暂停");
                playBtn.setBackgroundResource(R.mipmap.icon_sport_play);
                // Stops the progress callback, so the seek bar and time text no longer change
                // while paused.
                mVideoExplainPresenter.removeCallback();
            }
        }
    }

    public void resume() {
        if (mVideoExplainPresenter != null) {
            // Shared by the play button and the repeat button, so it also restarts playback after
            // onVideoEnd.
            repeatBtn.setVisibility(View.GONE);
            videoview.play();
            playBtn.setTag("播放");
            playBtn.setBackgroundResource(R.mipmap.icon_sport_pause);
            startAnimation(mWindowOutAnimation);

            mVideoExplainPresenter.startCallback();
        }
    }

    private void startAnimation(Animator animator) {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    private void cancleAnimation(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onVideoPrepared() {
        int videoDuration = videoview.getDuration();
        durationText.setText(DateUtils.generateTime(videoDuration));
        // The seek bar uses the same units as the video view's duration, so progress values map
        // directly to seek positions.
        seekbar.setMax(videoDuration);
        videoview.seekTo(currentPosition);
        repeatBtn.setVisibility(View.GONE);
        // The preview image shown while loading is hidden once the video can play.
        viewImg.setVisibility(View.GONE);
    }

    @Override
    public void onVideoEnd() {//重播
        // The pause tag makes isPlaying false and makes the next press of the play button call
        // resume instead of pause.
        playBtn.setTag("暂停");
        mVideoExplainPresenter.removeCallback();
        currentpositionText.setText("00:00");
        // The seek bar and video are reset to 1 rather than 0, while the text shows the start
        // time.
        seekbar.setProgress(1);
        videoview.seekTo(1);
        ViewHelper.clear(popwindowLayout);
        popwindowLayout.setVisibility(View.VISIBLE);
        repeatBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, so setCurrentPosition's programmatic setProgress calls do
        // not feed back into seeking.
        if (fromUser) {
            // 将主动权交给视频播放器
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
    public void showLoadingLayout(String viewImage) {
        loadingLayout.setVisibility(View.VISIBLE);
        // The preview image loads behind the loading layout, with a default background as
        // placeholder.
        GlideUtil.loadCommonImage(this, viewImage, R.mipmap.video_default_bg, viewImg);
    }

    @Override
    public void hideLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingProgress(int progress) {
        progressText.setText("已下载" + progress + "%");
    }


    @Override
    public void onResume() {


        super.onResume();

    }


    @Override
    public void onPause() {

        super.onPause();


        // The view is marked hidden first, then pause runs, which does nothing while the loading
        // layout is up.
        videoview.setIsVisible(false);

        pause();
    }

    @Override
    public void onDestroy() {
        if (mVideoExplainPresenter != null) {
            // The presenter is detached before the video view is destroyed.
            mVideoExplainPresenter.detachView();
        }

        if (videoview != null) {
            videoview.setLooping(false);
            videoview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {

        // The result carries the current playback position, so the caller can store it and pass it
        // back into launchActivity later.
        Intent i = new Intent();
        i.putExtra("currentPosition", getCurrentPosition());
        setResult(Activity.RESULT_OK, i);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so it returns the same position result as the title button.
        finish();
    }

    public static void launchActivity(Activity ctx, TrainingSportMetaModel item, int currentPosition) {
        if (ctx != null && item != null) {

            // The single item is wrapped in a list because init reads the "data" extra as a list.
            List<TrainingSportMetaModel> data = new ArrayList<>();
            data.add(item);

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) data);
            bundle.putInt("currentPosition", currentPosition);

            Intent intent = new Intent(ctx, VideoExplainActivity.class);
            intent.putExtras(bundle);
            // Started with request code 9, under which the caller receives the position result set
            // in finish.
            ctx.startActivityForResult(intent, 9);


        }
    }


}
