/*
 * Runs a rest countdown in a full-screen dialog. startProgressWithAnimation animates the circular
 * bar from 0 to 100 over the rest time. Meanwhile mTimeHandler ticks once a second, lowering
 * currentDuration by 1000 ms, updating the seconds text, playing a sound when five seconds remain
 * and dismissing at zero. pause and resume stop and restart both the animation and the ticks, and
 * dismiss cancels them and releases the player. setKcal and setNextSport fill in the texts, and
 * tapping the next action's name opens its explanation screen.
 */
package com.callelia.fitness.business.training.dialog;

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

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.plan.VideoExplainDetailActivity;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.view.CircleProgressBar;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

public class SportResetDialog extends Dialog {

    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.kcal_text)
    TextView kcalText;
    @BindView(R.id.kcal_like_text)
    TextView kcalLikeText;
    @BindView(R.id.next_name_text)
    TextView nextNameText;
    View contentView;

    private Activity ctx;
    private Unbinder mUnBind;
    private MediaPlayer resetEndPlayer;
    /**
     * Milliseconds left in the countdown; set to resetTime * 1000 at the start and lowered by 1000
     * on each tick.
     */
    private int currentDuration;
    private int currentProgress;         //当前倒计时的进度
    /**
     * Full rest length in seconds, kept so getResetTime can work out how much has passed.
     */
    private int resetTime;
    private TrainingActionVO nextSport;
    private ObjectAnimator progressAnimator;

    public SportResetDialog(Activity ctx) {
        super(ctx, R.style.sport_reset_fullscreen_dialog);
        this.ctx = ctx;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(ctx).inflate(R.layout.popwindow_video_reset, null, false);
        setContentView(contentView);
        mUnBind = ButterKnife.bind(this, contentView);
        // A tap anywhere on the content dismisses, which also stops the ticks and the animation.
        contentView.setOnClickListener(v -> dismiss());

        nextNameText.setOnClickListener(v -> {
            if (nextSport != null) {
                VideoExplainDetailActivity.launchActivity(v.getContext(), SportExplainItemDto.parse(nextSport));
            }
        });
    }

    /**
     * 开始倒计时
     * @param resetTime 倒计时的时间
     */
    public void startProgressWithAnimation(int resetTime) {
        // The countdown starts only while views are bound, so after destroy the call does nothing.
        if (progressbar!=null){
            this.resetTime = resetTime;
            this.currentDuration = resetTime * 1000;
            progressbar.setProgress(0);
            setProgressWithAnimation(100, this.currentDuration);
            // The first tick is handled at once and already subtracts a second, so a 30-second
            // rest shows 29 straight away.
            mTimeHandler.sendEmptyMessage(0);
        }

    }

    private void setProgressWithAnimation(float progress, int duration) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(progressbar, "progress", progress);
        progressAnimator = animation;
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    public void resume() {
        if(!isShowing()) {
            return;
        }
        // The bar restarts from the progress recorded at the last tick, capped at 100. The new
        // animation runs to 100 over the remaining currentDuration, and the first tick waits a
        // full second.
        if (currentProgress>100){
            currentProgress = 100;
        }
        progressbar.setProgress(currentProgress);
        setProgressWithAnimation(100, currentDuration);
        mTimeHandler.postDelayed(mTimeRunable, 1000);
        MediaPlayerHelper.resumeMedia(resetEndPlayer);
    }

    public void pause() {
        if(!isShowing()) {
            return;
        }
        // Dropping both queued messages and posted runnables freezes currentDuration at its last
        // value until resume.
        mTimeHandler.removeCallbacksAndMessages(null);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ViewHelper.clear(progressbar);
        MediaPlayerHelper.pauseMedia(resetEndPlayer);
    }


    public void setKcal(int kcal, int resId, String kcalLikeStr) {
        kcalText.setText("累积消耗" + kcal + "千卡");
        kcalLikeText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        kcalLikeText.setText(kcalLikeStr);
    }

    public void setNextSport(TrainingActionVO nextSport) {
        if (nextSport == null) {
            return;
        }
        this.nextSport = nextSport;

        nextNameText.setText(String.format("下一个：%s", nextSport.getActionname()));
    }

    /**
     * Stops the ticks and unbinds; after this the view fields are null.
     */
    public void destroy() {
        mTimeHandler.removeCallbacksAndMessages(null);
        progressbar.clearAnimation();
        mUnBind.unbind();
    }

    @Override
    public void dismiss() {
        progressbar.clearAnimation();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        mTimeHandler.removeCallbacksAndMessages(null);
        // The player is released and nulled, so a later playResetEndVoice creates a new one.
        MediaPlayerHelper.desoroyMedia(resetEndPlayer);
        resetEndPlayer = null;
        super.dismiss();
    }

    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The sound plays only when exactly 5000 ms remain after a tick. With 10 s, the ticks
            // give 9000, 8000 … 5000 and it plays. A rest of 5 s or less starts at 4000 or below
            // and never plays it.
            currentDuration = currentDuration - 1000;
            if (currentDuration - 5 * 1000 == 0) {
                playResetEndVoice();
            }
            // Recorded on every tick so resume can restart the bar from here.
            currentProgress = (int)progressbar.getProgress();
            progressText.setText("" + currentDuration / 1000);
            if (currentDuration <= 0) {
                mTimeHandler.removeCallbacksAndMessages(null);
                dismiss();
            } else {
                mTimeHandler.postDelayed(mTimeRunable, 1000);
            }
        }
    };

    private Runnable mTimeRunable = () -> mTimeHandler.sendEmptyMessage(0);


    /**
     * Reuses an existing player, loads the raw sound into it and starts playback once asynchronous
     * preparation finishes; any failure is only printed.
     */
    private void playResetEndVoice() {
        try {
            if (resetEndPlayer == null) {
                resetEndPlayer = new MediaPlayer();
            }
            AssetFileDescriptor descriptor = ctx.getResources().openRawResourceFd(R.raw.rest_end_m);
            resetEndPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            resetEndPlayer.setOnPreparedListener(null);
            resetEndPlayer.setOnPreparedListener(mp -> resetEndPlayer.start());
            resetEndPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getResetTime() {
        // Seconds of rest already passed: with resetTime 30 and 12000 ms left it returns 18;
        // negative results become 0.
        int execTime = resetTime - currentDuration / 1000;
        return execTime >= 0 ? execTime : 0;
    }
}
