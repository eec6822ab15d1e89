/*
 * Full-screen rest overlay that counts down a number of seconds on a circular progress bar and a
 * text label, plays an end-of-rest sound at five seconds left and dismisses itself at zero.
 * startProgressWithAnimation starts a linear 0-to-100 bar animation over the whole rest, plus a
 * one-second tick loop through mTimeHandler and mTimeRunable that counts down currentDuration.
 * pause stops the ticks and the animation, and resume restarts both from the saved progress and
 * the remaining time. Tapping anywhere dismisses it, tapping the next-sport name opens that
 * sport's explanation screen, and getResetTime reports how many seconds have already been rested.
 */
package com.callelia.fitness.view.popupwindow;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.callelia.fitness.R;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.ui.slim.exercise.VideoExplainProtraitActivity;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * 休息状态遮罩界面
 */
public class SportResetPopWindow extends Dialog {

    private Activity ctx;

    private Unbinder unbinder;
    @BindView(R.id.progressbar)
    CircularProgressBar progressbar;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.kcal_text)
    TextView kcalText;
    @BindView(R.id.kcal_like_text)
    TextView kcalLikeText;
    @BindView(R.id.next_name_text)
    TextView nextNameText;

    View contentView;
    /**
     * Total rest in seconds from the last start call; getResetTime measures elapsed time against
     * it.
     */
    private int resetTime;
    /**
     * Bar progress captured on each tick, so resume can restart the bar from where it stood.
     */
    private int currentProgress;
    /**
     * Remaining rest in milliseconds, lowered by 1000 on every tick.
     */
    private int currentDuration;

    private MediaPlayer resetEndPlayer;

    private ObjectAnimator progressAnimator;

    private TrainingSportMetaModel nextSport;

    private Handler mTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first message is sent immediately, so a 10-second rest shows 9 at once. It
            // reaches 5000 four ticks later, when the sound plays, and reaches 0 nine seconds
            // after starting.
            currentDuration = currentDuration - 1000;
            // The equality check fires only when the count lands exactly on 5000, so a rest of 5
            // seconds or less never plays the sound.
            if ((currentDuration - 5000) == 0) {
                playResetEndVoice();
            }
            currentProgress = (int) progressbar.getProgress();
            progressText.setText((currentDuration / 1000) + "");
            if (currentDuration <= 0) {
                mTimeHandler.removeCallbacksAndMessages(null);

                dismiss();
            } else {
                // Posting the runnable rather than sending directly spaces the ticks one second
                // apart.
                mTimeHandler.postDelayed(mTimeRunable, 1000);
            }
        }
    };

    private Runnable mTimeRunable = () -> mTimeHandler.sendEmptyMessage(0);


    public SportResetPopWindow(Activity context) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        ctx = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(ctx).inflate(R.layout.popwindow_video_reset, null, false);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);

        contentView.setOnClickListener(view -> dismiss());

        nextNameText.setOnClickListener(view -> {
            if (nextSport != null) {
                VideoExplainProtraitActivity.launchActivity(getContext(), nextSport);
            }
        });
    }

    public void startProgressWithAnimation(int time) {
        if (progressbar != null) {
            resetTime = time;
            // For example, a time of 30 gives 30000 ms, and the bar animates from 0 to 100 over
            // those 30 seconds while the count ticks in step.
            currentDuration = time * 1000;
            progressbar.setProgress(0);
            setProgressWithAnimation(100, currentDuration);

            mTimeHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Set progress with animation.
     *
     * @param progress                  The progress it should animate to it.
     * @param progressAnimationDuration The length of the animation, in milliseconds.
     */
    private void setProgressWithAnimation(float progress, int progressAnimationDuration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(progressbar, "progress", progress);
        objectAnimator.setDuration(progressAnimationDuration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // Kept so that pause can cancel the running bar animation.
        progressAnimator = objectAnimator;
    }

    public void resume() {
        if (isShowing()) {
            if (currentProgress > 100) {
                currentProgress = 100;
            }
            progressbar.setProgress(currentProgress);
            // Animates the rest of the way to 100 over the remaining milliseconds, so the bar and
            // the count still finish together.
            setProgressWithAnimation(100, currentDuration);

            // The next tick comes one second after resuming, matching the restarted bar.
            mTimeHandler.postDelayed(mTimeRunable, 1000);

            MediaPlayerHelper.resumeMedia(resetEndPlayer);
        }
    }

    public void pause() {
        if (isShowing()) {
            mTimeHandler.removeCallbacksAndMessages(null);
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            ViewHelper.clear(progressbar);
            MediaPlayerHelper.pauseMedia(resetEndPlayer);
        }
    }

    public void setKcal(int kcal, int sportTypeResId, String sportTypeText) {
        kcalText.setText("累积消耗" + kcal + "千卡");
        kcalLikeText.setCompoundDrawablesWithIntrinsicBounds(sportTypeResId, 0, 0, 0);
        kcalLikeText.setText(sportTypeText);
    }

    public void setNextSport(TrainingSportMetaModel nextSport) {
        if (nextSport != null) {
            this.nextSport = nextSport;
            nextNameText.setText("下一个：" + nextSport.getSportName());
        }
    }

    /**
     * Stops the ticks and releases the bound views; the bound fields must not be used after this.
     */
    public void destroy() {
        //reset
        mTimeHandler.removeCallbacksAndMessages(null);
        progressbar.clearAnimation();
        unbinder.unbind();
    }

    @Override
    public void dismiss() {
        progressbar.clearAnimation();
        mTimeHandler.removeCallbacksAndMessages(null);

        MediaPlayerHelper.desoroyMedia(resetEndPlayer);
        // Cleared so that the next playResetEndVoice call creates a fresh player.
        resetEndPlayer = null;
        super.dismiss();
    }

    /**
     * Reuses the existing player or creates one, points it at the raw rest-end sound, and starts
     * playback once asynchronous preparation finishes; any exception is printed and swallowed.
     */
    private void playResetEndVoice() {
        try {
            if (resetEndPlayer == null) {
                resetEndPlayer = new MediaPlayer();
            }
            AssetFileDescriptor file = ctx.getResources().openRawResourceFd(
                    R.raw.rest_end_m);

            resetEndPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            resetEndPlayer.setOnPreparedListener(null);
            resetEndPlayer.setOnPreparedListener(mediaPlayer -> resetEndPlayer.start());
            resetEndPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getResetTime() {
        // For example, resetTime 30 with 12000 ms left gives 18 seconds rested; a negative result
        // is clamped to 0.
        int time = resetTime - (currentDuration / 1000);
        return time < 0 ? 0 : time;
    }
}
