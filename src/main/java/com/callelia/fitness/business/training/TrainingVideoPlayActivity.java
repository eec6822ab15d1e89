/*
 * Full-screen training player driven by a TrainingVideoPlayPresenter built from the "data" list of
 * TrainingActionVO; the presenter calls back through IVideoPlayView to load each video, update
 * names, counts, time and the overall progress bar, and show the rest dialog between actions. Play
 * or pause state is kept in the play button's tag, which isPlaying reads and pause and resume
 * switch. pause stores the video position in progress, and resume seeks back to it. A control
 * popup appears when the video area is tapped and outWindowAnimaRunnable hides it two seconds
 * later while playing. Back presses and playback errors go through confirmation dialogs.
 */
package com.callelia.fitness.business.training;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jaeger.library.StatusBarUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.VideoExplainDetailActivity;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.training.dialog.SportResetDialog;
import com.callelia.fitness.business.training.dialog.VideoVolumeDialog;
import com.callelia.fitness.business.training.view.IVideoPlayView;
import com.callelia.fitness.business.training.view.QJVideoView;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * 课程训练视频播放界面
 */
public class TrainingVideoPlayActivity extends BaseActivity
        implements IVideoPlayView, View.OnClickListener {

    /**
     * Icon shown while the video plays; STASUS_PAUSE is the icon shown once it is paused.
     */
    private static final int STASUS_PLAY = R.mipmap.btn_video_stop;
    private static final int STASUS_PAUSE = R.mipmap.btn_video_play;

    ImageView leftBtn;
    TextView nextSportNameText;
    QJVideoView videoView;
    ImageView rightBtn;
    LinearLayout overallLayout;
    TextView sportnameText;
    TextView countText;
    TextView countDownText;
    TextView timeText;
    ProgressBar overallProgressbar;
    ImageButton titleBack;
    ImageView playBtn;
    ImageView explainBtn;
    ImageView volumeBtn;
    RelativeLayout popwindowLayout;
    FrameLayout videoviewLayout;
    TextView currentSportNameText;
    TextView overallProgressText;
    ImageView imgTvGuide;

    /**
     * Filled by QJRouter.inject in init from the intent extra "trainingParam", and forwarded to
     * the completion screen.
     */
    TrainingParamVO trainingParam;

    private TrainingVideoPlayPresenter mVideoPlayPresenter;
    private SportResetDialog mSportResetPopWindow;

    private Animator mWindowInAnimation;
    private Animator mWindowOutAnimation;
    // 每次应该打开的position
    private int progress;
    // 音量设置
    private VideoVolumeDialog mVideoVolumeDialog;
    private CommonTipsDialog mQuitDialog;
    // 保存错误视频下载地址的map
    private Map<String, String> errorMp4Map = new HashMap<>();
    /**
     * Latest overall-progress animation; kept so pause and the non-animated update path can cancel
     * it.
     */
    private ObjectAnimator progressBarAnima;

    /**
     * One shared listener gives the arrow, play, explain and volume buttons the same darkening on
     * touch.
     */
    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    @Override
    protected int getLayoutId() {

        // Runs each time the base class asks for the layout: it hides the status bar and makes it
        // translucent before the layout id is returned.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        StatusBarUtil.setTranslucent(this);

        return R.layout.activity_training_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must run first so trainingParam is set before anything reads it.
        QJRouter.inject(this);
        initTitle();
        // Restores the playback position saved in onSaveInstanceState, so the next resume seeks
        // back to it.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("progress")) {
                progress = savedInstanceState.getInt("progress");
            }
        }

        Bundle data = getIntent().getExtras();
        // Without extras no presenter, animations or listeners are set up; onResume, onPause and
        // onDestroy check the presenter for null.
        if (data != null) {
            List<TrainingActionVO> list = data.getParcelableArrayList("data");
            // The presenter has to exist before initOverAllProgress, which reads its
            // getRealDataSize.
            mVideoPlayPresenter = new TrainingVideoPlayPresenter(list);
            initOverAllProgress(list == null ? 0 : list.size());
            mVideoPlayPresenter.attachView(this);
            mWindowInAnimation = UIUtils.getWindowInAnimation(popwindowLayout);
            mWindowOutAnimation = UIUtils.getWinowOutAnimation(popwindowLayout);

            setListener();
        }
    }

    /**
     * Lays out one dot for each gap between actions and sets the bar's scale: n actions give n - 1
     * dots spaced evenly across the value from UIUtils.getRealHeight.
     */
    private void initOverAllProgress(int size) {
        // Guards the later division: after the decrement size is at least 0, so size + 1 is never
        // zero.
        if (size <= 0) {
            return;
        }
        size--;
        LinearLayout.LayoutParams layoutParams;
        int width = SizeUtils.dp2px(3);
        layoutParams = new LinearLayout.LayoutParams(width, width);
        int realHeight = UIUtils.getRealHeight(this);
        // Example: 5 actions give 4 dots; if the dot is 9 px and realHeight is 1920, margin =
        // (1920 - 36) / 5 = 376 px before each dot.
        int margin = (realHeight - (width * size)) / (size + 1);
        layoutParams.leftMargin = margin;

        overallLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.circle_banner_gray);
            view.setAlpha(0.5f);
            view.setLayoutParams(layoutParams);
            overallLayout.addView(view);
        }

        // Each action is worth 10000 progress units, so 3 actions give a max of 30000 and
        // animations between whole steps stay smooth.
        int max = mVideoPlayPresenter.getRealDataSize() * 10000;
        overallProgressbar.setMax(max);

    }

    public void setListener() {
        Utils.setRxViewClicks(this, leftBtn, rightBtn);

        playBtn.setOnClickListener(this);
        explainBtn.setOnClickListener(this);
        volumeBtn.setOnClickListener(this);
        videoviewLayout.setOnClickListener(this);

        titleBack.setOnClickListener(this);
        imgTvGuide.setOnClickListener(this);

        popwindowLayout.setOnClickListener(this);
        // Holding the popup stops it from hiding; lifting the finger restarts the two-second hide
        // countdown unless the out animation is already running. Returning true consumes every
        // touch on the popup.
        popwindowLayout.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                videoView.removeCallbacks(outWindowAnimaRunnable);
                if (!mWindowOutAnimation.isRunning()) {
                    videoView.postDelayed(outWindowAnimaRunnable, 2000);
                }

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                videoView.removeCallbacks(outWindowAnimaRunnable);
            }

            return true;
        });

        addTouchListener(
                leftBtn, rightBtn, playBtn, explainBtn, volumeBtn
        );
    }

    /**
     * Hides the control popup only while playing, so a paused player keeps its controls on screen.
     */
    private Runnable outWindowAnimaRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && !mWindowOutAnimation.isRunning()) {
                mWindowOutAnimation.start();
            }
        }
    };


    public void addTouchListener(View... views) {
        for (View view : views) {
            view.setOnTouchListener(mDarkTouchListener);
        }
    }

    @Override
    public void initVideoView() {
        // The playback type comes from AppConfig; initVideo later starts the player itself only
        // for a non-zero type.
        videoView.setVisibility(View.VISIBLE);
        int type = AppConfig.getTrainingVideoPlayType();
        videoView.init(type);
    }

    @Override
    public void initVideo(final String remoteVideoPath, final boolean isLooping) {
        // An empty path leaves the current video and its listeners unchanged.
        if (StringUtils.isEmpty(remoteVideoPath)) {
            return;
        }
        LogUtils.e("initVideo", isLooping + "");
        // If the controls are showing, they are hidden two seconds after the new video is set.
        if (popwindowLayout.getVisibility() == View.VISIBLE) {
            videoView.postDelayed(outWindowAnimaRunnable, 2000);
        }

        // Marks the state as playing at once, before the player is prepared.
        playBtn.setTag("播放");
        playBtn.setBackgroundResource(STASUS_PLAY);

        // Records each remote path that failed with an I/O error, at most once per path, and shows
        // the error dialog. Returning true marks the error as handled.
        videoView.setOnErrorListener((mp, what, extra) -> {

            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_IO
                    && !errorMp4Map.containsKey(remoteVideoPath)) {
                errorMp4Map.put(remoteVideoPath, remoteVideoPath);
            }
            showVideoErrorDialog();
            return true;
        });

        // A downloaded copy is used when QJVideoDownload confirms it is a video; otherwise it
        // streams from the remote path.
        String localVideoPath = QJVideoDownload.getRepeatVideoPath(remoteVideoPath);
        if (QJVideoDownload.isVideo(localVideoPath)) {
            videoView.setVideoPath(localVideoPath);
        } else {
            videoView.setVideoPath(remoteVideoPath);
        }
        videoView.setLooping(isLooping);

        // Looping is set on the prepared player as well, and playback starts as soon as it is
        // ready.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(isLooping);
            mp.start();
        });

        // When a looping clip completes, the remote path is reloaded and started again; any
        // exception from the reload is ignored.
        videoView.setOnCompletionListener((mp) -> {
            if (mp.isLooping()) {
                try {
                    videoView.setVideoPath(remoteVideoPath);
                    videoView.start();
                } catch (Exception e) {
                }
            }
        });
        // For type 0, start is left to the prepared listener.
        if (videoView.getType() != 0) {
            videoView.start();
        }
    }

    @Override
    public void stopVideo() {
        videoView.stop();
    }

    @Override
    public boolean isPlaying() {
        // Reports not playing once the activity is destroyed.
        if (isDestroy()) {
            return false;
        }
        // The state comes from the button tag, not from the player; a missing tag counts as
        // playing.
        if (playBtn.getTag() == null) {
            playBtn.setTag("播放");
        }
        return ("播放".equals(playBtn.getTag().toString()));

    }

    @Override
    public void seekTo(int position) {
        // Starts playback after the seek, so seeking from a paused state also resumes.
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    public void setCurrentTime(String currentTime) {
        timeText.setText(currentTime);
    }

    @Override
    public void setCurrentCount(String currentCount) {
        countText.setText(currentCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_tv_guide:
                QJRouter.launch("/plan/training/tvGuide");
                break;

            // 左箭头点击事件
            case R.id.left_btn:
                // Cancels the pending hide so switching groups does not trigger the out animation.
                videoView.removeCallbacks(outWindowAnimaRunnable);

                mVideoPlayPresenter.lastGroup();
                break;

            case R.id.videoview_layout:
                // A tap on the video area shows the controls and schedules them to hide two
                // seconds later.
                mWindowInAnimation.start();
                videoView.postDelayed(outWindowAnimaRunnable, 2000);
                break;

            // 右箭头事件
            case R.id.right_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                mVideoPlayPresenter.nextGroup();
                break;

            // 播放按钮
            case R.id.play_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                playOrPause();
                break;

            // 点击说明按钮
            case R.id.explain_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                VideoExplainDetailActivity.launchActivity(v.getContext(), SportExplainItemDto.parse(mVideoPlayPresenter.getCurrentItem()));
                break;

            // 点击声音按钮
            case R.id.volume_btn:
                videoView.removeCallbacks(outWindowAnimaRunnable);
                showVolumeControlWindow();
                break;

            case R.id.title_back:
                showQuitDialog();
                break;
        }
    }

    private void playOrPause() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Ignored while the rest dialog is up, and when already paused, so the saved position is
        // not overwritten.
        if (mSportResetPopWindow != null && mSportResetPopWindow.isShowing()) {
            return;
        }
        if (!isPlaying()) {
            return;
        }
        cancleProgressBarAnima();
        // Saves the position that resume seeks back to.
        progress = videoView.getCurrentPosition();
        videoView.pause();
        mVideoPlayPresenter.getBgPlayer().pause();
        mVideoPlayPresenter.handlerPause();
        // Stops any hide in progress and resets the popup's animated properties, so the controls
        // stay visible while paused.
        mWindowOutAnimation.cancel();
        ViewHelper.clear(popwindowLayout);
        popwindowLayout.setVisibility(View.VISIBLE);
        playBtn.setTag("暂停");
        playBtn.setBackgroundResource(STASUS_PAUSE);
    }

    /**
     * 开始
     */
    public void resume() {
        // The state check makes repeated calls harmless.
        if (isPlaying()) {
            return;
        }
        mVideoPlayPresenter.handlerResume();
        LogUtils.e("progress", this.progress + "");

        // Example: paused at 12500 ms of a 60000 ms clip, it seeks to 12500 and plays; a position
        // outside 0 to duration falls back to videoView.resume().
        if (progress > -1 && progress < videoView.getDuration()) {

            // 上一秒的视频时间
            this.seekTo(progress);
        } else {
            videoView.resume();
        }
        mVideoPlayPresenter.getBgPlayer().resume();
        playBtn.setTag("播放");
        // Hides the controls again after resuming if they were showing.
        if (popwindowLayout.getVisibility() == View.VISIBLE) {
            mWindowOutAnimation.start();
        }
        playBtn.setBackgroundResource(STASUS_PLAY);
    }

    @Override
    public void showResetWindow(int resetTime, int calories, int totalcalories, String unit,
                                TrainingActionVO nextVo
    ) {
        LogUtils.e("showResetWindow", resetTime + "");
        // With no rest time the rest dialog is skipped; nextChild is posted so it runs after this
        // call returns.
        if (resetTime <= 0) {
            playBtn.postDelayed(() -> mVideoPlayPresenter.nextChild(), 1);
            return;
        }
        // The dialog is created once; every dismissal adds its rest time to the presenter and
        // moves on to the next action.
        if (mSportResetPopWindow == null) {
            mSportResetPopWindow = new SportResetDialog(this);
            mSportResetPopWindow.setOnDismissListener(di -> {
                mVideoPlayPresenter.sumResetTime(mSportResetPopWindow.getResetTime()); // 记录休息时间
                mVideoPlayPresenter.nextChild(); // 下一个
            });
        }
        // Kcal, the next action and the rest voice are set only when the dialog first opens; a
        // repeat call just restarts the countdown with the new time.
        if (!mSportResetPopWindow.isShowing()) {
            mSportResetPopWindow.setKcal(calories, totalcalories, unit);
            mSportResetPopWindow.setNextSport(nextVo);
            mSportResetPopWindow.show();
            mVideoPlayPresenter.playResetVoice();

        }
        mSportResetPopWindow.startProgressWithAnimation(resetTime);
    }

    @Override
    public TrainingParamVO getTrainingParam() {
        return trainingParam;
    }


    public void showVolumeControlWindow() {
        // The dialog gets the coach and background media players only when it is first created.
        if (mVideoVolumeDialog == null) {
            mVideoVolumeDialog = new VideoVolumeDialog(this);
            // 更新音量操作条
            setMediaPlayers();
        }
        // Playback is paused and the controls are hidden while the volume dialog is open.
        pause();
        popwindowLayout.setVisibility(View.GONE);
        if (!mVideoVolumeDialog.isShowing()) {
            mVideoVolumeDialog.show();
        }
    }

    @Override
    public void showCutDownAnimation(int time) {
        mVideoPlayPresenter.showCutDownAnimation(countDownText, time);
    }

    public void setMediaPlayers() {
        if (mVideoVolumeDialog != null && mVideoPlayPresenter != null) {
            mVideoVolumeDialog
                    .setMediaPlayer(mVideoPlayPresenter.getCoachPlayer().getMediaPlayer(),
                            mVideoPlayPresenter.getBgPlayer().getMediaPlayer()
                    );
        }
    }

    @Override
    public void setSportName(String actionName, String nextActionName, String overallProgress) {
        currentSportNameText.setText(actionName);

        // An empty next name clears the label; an empty overall progress leaves the previous text.
        if (!StringUtils.isEmpty(nextActionName)) {
            nextSportNameText.setText(String.format("下一个：%s", nextActionName));
        } else {
            nextSportNameText.setText("");
        }

        sportnameText.setText(actionName);

        if (!StringUtils.isEmpty(overallProgress)) {
            overallProgressText.setText(String.format("全程进度%s", overallProgress));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current position so a recreated activity resumes from it.
        progress = videoView.getCurrentPosition();
        outState.putInt("progress", progress);

    }

    @Override
    public void updateProgress(int progress, long sportDuration) {
        // A zero duration jumps straight to progress * 10000; otherwise the bar animates toward
        // the end of the current step, e.g. step 1 of 3 with 30000 ms animates to 20000 over 30
        // seconds.
        if (sportDuration == 0) {
            cancleProgressBarAnima();
            overallProgressbar.setProgress(progress * 10000);
        } else {
            setProgressWithAnimation((progress + 1) * 10000, sportDuration);
        }
        LogUtils.e("max", overallProgressbar.getProgress() + "/" + overallProgressbar.getMax());
    }

    @Override
    public void hideLeftBtn() {
        leftBtn.setVisibility(View.GONE);
    }

    @Override
    public void hideRightBtn() {
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void showLeftBtn() {
        leftBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRightBtn() {
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressedSupport() {
        showQuitDialog();
    }

    public void showQuitDialog() {
        // Built once and reused; opening it pauses playback.
        if (mQuitDialog == null) {
            mQuitDialog = AlertDialogUtil.getCommonTipsDialog(this, null,
                    "当前结束训练，训练数据将无法保存,确定结束吗？",
                    "继续坚持", "结束训练",
                    v -> {
                        switch (v.getId()) {
                            case R.id.confirm_btn:
                                mQuitDialog.dismiss();
                                // Keeps the training and plays on.
                                resume();
                                break;
                            case R.id.cancle_btn:
                                // The other button closes the dialog and ends the activity without
                                // saving the training.
                                mQuitDialog.close();
                                finish();
                                break;
                        }
                    });
        }
        if (!mQuitDialog.isShowing()) {
            mQuitDialog.show();
            pause();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public void showVideoErrorDialog() {
        // Built once with its close button shown; skipping moves the presenter to the next group,
        // and the other buttons only dismiss.
        if (videoErrorDialog == null) {
            videoErrorDialog = AlertDialogUtil.getCommonTipsDialog(this, null,
                    "视频播放错误！请跳过此运动？",
                    "跳过", "取消",
                    v -> {
                        switch (v.getId()) {
                            case R.id.confirm_btn: // 点击跳过
                                videoErrorDialog.dismiss();
                                mVideoPlayPresenter.nextGroup();
                                break;
                            case R.id.cancle_btn:
                            case R.id.dismiss_btn:
                                videoErrorDialog.dismiss();
                                break;
                        }
                    });
            videoErrorDialog.isHideCloseBtn(false);
        }
        if (!videoErrorDialog.isShowing()) {
            videoErrorDialog.show();
        }
    }

    private CommonTipsDialog videoErrorDialog;

    @Override
    public void jumpToSportFinish(TrainingCompleteVO vo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingParam", trainingParam);
        bundle.putParcelable("trainingCompleteVO", vo);
        // The training parameters and completion data go to the completion screen before this
        // activity finishes.
        QJRouter.launch("/plan/training/complete", bundle);

        // Lesson-detail screens are told to refresh only when the training has a day greater than
        // zero.
        if (trainingParam.getDay() > 0) {
            RxBus.getDefault().post(Integer.valueOf(LessonDetailActivity.RXBUS_EVENT_TYPE_FINISH), "RXBUS_EVENT_REFRESH_LESSON_DETAIL");
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rest countdown and the presenter follow the activity lifecycle.
        if (mSportResetPopWindow != null) {
            mSportResetPopWindow.resume();
        }
        if (mVideoPlayPresenter != null) {
            mVideoPlayPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSportResetPopWindow != null) {
            mSportResetPopWindow.pause();
        }
        if (mVideoPlayPresenter != null) {
            mVideoPlayPresenter.onPause();
        }
        // Leaving the screen pauses playback, which also stores the position for the next resume.
        pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Exceptions during teardown are printed so super.onDestroy still runs.
        try {
            if (mVideoPlayPresenter != null) {
                mVideoPlayPresenter.detachView();
            }
            if (videoView != null) {
                videoView.stop();
            }
            if (mSportResetPopWindow != null) {
                mSportResetPopWindow.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void setProgressWithAnimation(int progress, long sportDuration) {
        // Non-positive targets or durations leave the bar unchanged.
        if (progress <= 0 || sportDuration <= 0) {
            return;
        }
        // Animates linearly from the bar's current value, with sportDuration used as the animation
        // time in milliseconds.
        progressBarAnima = ObjectAnimator.ofInt(overallProgressbar, "progress", overallProgressbar.getProgress(), progress);
        progressBarAnima.setDuration(sportDuration);
        progressBarAnima.setInterpolator(new LinearInterpolator());

        progressBarAnima.start();
    }

    private void cancleProgressBarAnima() {
        // Null until the first animated update.
        if (progressBarAnima != null) {
            progressBarAnima.cancel();
        }
    }
}
