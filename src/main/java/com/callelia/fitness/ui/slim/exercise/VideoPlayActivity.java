/*
 * Plays a training session's sequence of exercise videos full screen, with an overlay of controls,
 * a progress bar, rest popups and quit or error dialogs. The activity builds a VideoPlayPresenter
 * from the serialized session list and then acts as its VideoPlayView: the presenter decides what
 * plays and calls back into methods such as initVideo, setSportName, showResetWindow and
 * jumpToSportFinish. Whether the session counts as playing is tracked only through the play
 * button's tag, which isPlaying, pause and resume all read and write. URLs that fail are collected
 * during the session and handed to a background thread on destroy. The static launchActivity picks
 * this activity or VideoViewPlayActivity from a stored config value.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.Animator;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.slim.exercise.presenter.VideoPlayPresenter;
import com.callelia.fitness.ui.slim.exercise.views.VideoPlayView;
import com.callelia.fitness.ui.slim.vo.TrainingSportMetaListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.TextureVideoView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.VideoVolumeDialog;
import com.callelia.fitness.view.popupwindow.SportResetPopWindow;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * @ClassName VideoPlayActivity
 * @Description 视频播放页面
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, VideoPlayView {


    /**
     * Config values for the video play mode; launchActivity routes "1" or an empty value here and
     * any other value to VideoViewPlayActivity.
     */
    public static final String PLAY_MODE_VIDEO = "2";
    public static final String PLAY_MODE_TEXTURE = "1";

    /**
     * The pause icon is shown while the video plays, because a tap at that point pauses it;
     * STASUS_PAUSE likewise shows the play icon while paused.
     */
    private int STASUS_PLAY = R.mipmap.icon_sport_pause;
    //播放按钮背景
    private int STASUS_PAUSE = R.mipmap.icon_sport_play;

    @BindView(R.id.videoview)
    TextureVideoView videoView;
    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.explain_btn)
    ImageView explainBtn;
    @BindView(R.id.volume_btn)
    ImageView volumeBtn;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.countdown_text)
    TextView countDownText;
    @BindView(R.id.current_sport_name_text)
    TextView currentSportNameText;
    @BindView(R.id.next_sport_name_text)
    TextView nextSportNameText;
    @BindView(R.id.sportname_text)
    TextView sportnameText;
    @BindView(R.id.popwindow_layout)
    RelativeLayout popwindowLayout;
    @BindView(R.id.overall_progressbar)
    ProgressBar overallProgressbar;
    @BindView(R.id.overall_layout)
    LinearLayout overallLayout;
    @BindView(R.id.overall_progress_text)
    TextView overallProgressText;

    private CommonTipsDialog videoErrorDialog;
    private CommonTipsDialog mQuitDialog;

    private VideoVolumeDialog mVideoVolumeDialog;

    private VideoPlayPresenter mVideoPlayPresenter;
    private SportResetPopWindow mSportResetPopWindow;

    private Animator mWindowInAnimation;
    private Animator mWindowOutAnimation;

    /**
     * Used as a set of failed URLs, with each URL stored as both key and value. The same map
     * instance is passed to DeleteFileThread in onDestroy.
     */
    private Map<String, String> errorMp4Map = new HashMap<>();

    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    @Override
    protected int getLayoutId() {
        // 全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        return R.layout.activity_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);

        // Without extras or without the serialized list, no presenter is created and no listeners
        // are set. The lifecycle methods therefore null-check mVideoPlayPresenter.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            //    做获取数据
            TrainingSportMetaListDto exerciseSportListDto = (TrainingSportMetaListDto) bundle.getSerializable("exerciseSportListDto");
            if (exerciseSportListDto != null) {

                // A missing or empty day list yields 0, which makes initOverAllProgress draw
                // nothing.
                initOverAllProgress(Utils.isListEmpty(exerciseSportListDto.getDayTrainingSportList()) ? 0 : exerciseSportListDto.getDayTrainingSportList().size());

                mVideoPlayPresenter = new VideoPlayPresenter(exerciseSportListDto);

                // Task sessions hide the manual previous and next buttons before the presenter
                // attaches and can change them again through the show and hide callbacks.
                if (mVideoPlayPresenter.isTask()) {
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                }

                //绑定当前view
                mVideoPlayPresenter.attachView(this);

                // Both animators target the overlay. The fade-out is started after a delay on
                // clicks and in initVideo, and it is cancelled in pause.
                mWindowInAnimation = VideoPlayPresenter.getWindowInAnimation(popwindowLayout);
                mWindowOutAnimation = VideoPlayPresenter.getWinowOutAnimation(popwindowLayout);

                setListener();
            }
        }
    }

    /**
     * Sets the overall bar to count steps and places count - 1 small dots over it as separators.
     * For example, count 5 gives max 5, progress 1 and 4 dots.
     */
    private void initOverAllProgress(int count) {

        if (count > 0) {

            overallProgressbar.setMax(count);
            overallProgressbar.setProgress(1);

            int realCount = count - 1;

            int width = DisplayUtils.dip2px(this, 3.0F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            // The margin spreads the dots across the screen's height pixels. For example, with
            // heightPixels 1920, width 9 px and count 5, it is (1920 - 4 * 9) / 5 = 376 px before
            // each dot.
            params.leftMargin = (applicationEx.getHeightPixels() - (realCount * width)) / count;

            //防止重复添加
            overallLayout.removeAllViews();

            // All dots share a single LayoutParams instance, so each gets the same size and
            // margin.
            for (int i = 0; i < realCount; i++) {

                View view = new View(this);
                view.setBackgroundResource(R.drawable.circle_banner_gray);
                view.setAlpha(0.5f);
                view.setLayoutParams(params);
                overallLayout.addView(view);
            }
        }
    }

    public void setListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        explainBtn.setOnClickListener(this);
        volumeBtn.setOnClickListener(this);

        videoView.setOnClickListener(this);

        titleBack.setOnClickListener(this);
        popwindowLayout.setOnClickListener(this);

        // Only these five buttons get the darken-on-press effect; the video, back button and
        // overlay respond to clicks alone.
        addTouchListener(leftBtn, rightBtn, playBtn, explainBtn, volumeBtn);
    }

    @Override
    public void initVideoView() {
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initVideo(final String url, boolean isLooping) {

        if (!StringUtils.isEmpty(url)) {

            // If the overlay is showing, it is hidden again after one second, but only if playback
            // is still on and no fade-out is already running.
            if (popwindowLayout.getVisibility() == View.VISIBLE) {

                videoView.postDelayed(() -> {
                    if (isPlaying() && !mWindowOutAnimation.isRunning()) {
                        mWindowOutAnimation.start();
                    }
                }, 1000);
            }

            // Marks the state as playing before playback starts, so isPlaying reports true from
            // here on.
            playBtn.setTag("播放");
            playBtn.setBackgroundResource(STASUS_PLAY);

            // MediaPlayer's MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO marks the URL as failed.
            // Returning false lets the view's default error handling run too.
            videoView.setErrorListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_IO) {
                    if (!errorMp4Map.containsKey(url)) {
                        errorMp4Map.put(url, url);
                    }
                }
                return false;
            });

            // Non-video URLs are not played. The source is cleared, the URL is recorded as failed,
            // and the user is offered a skip through the error dialog.
            if (OSSClientHelper.isVideo(url)) {

                videoView.setDataSource(url);
                videoView.setLooping(isLooping);
                videoView.play();
            } else {
                videoView.setDataSource("");
                videoView.setLooping(false);

                errorMp4Map.put(url, url);
                showVideoErrorDialog();
            }

            // The video track is muted; coach and background audio come from the presenter's own
            // players, which the volume dialog controls.
            videoView.setVolume(0.0F);
            videoView.play();


        }
    }

    public void playVideo() {
        videoView.play();
    }

    @Override
    public void stopVideo() {
        videoView.stop();
    }

    /**
     * Reports the play button's tag rather than the player's real state. A null tag is first set
     * to "播放" ("play"), so a fresh button counts as playing. After destruction it always returns
     * false, which stops the delayed fade-out lambdas from acting.
     */
    @Override
    public boolean isPlaying() {
        if (!isDestroy) {

            if (playBtn.getTag() == null) {
                playBtn.setTag("播放");
            }
            return "播放".equals(playBtn.getTag().toString());
        } else {
            return false;
        }
    }

    @Override
    public void seekTo(int position) {
        videoView.seekTo(position);
        videoView.play();
    }

    /**
     * 设置当前时间
     *
     * @param currentTime
     */
    @Override
    public void setCurrentTime(String currentTime) {

        timeText.setText(currentTime);
    }

    /**
     * 设置当前第几个
     *
     * @param currentCount
     */
    @Override
    public void setCurrentCount(String currentCount) {
        countText.setText(currentCount);
    }

    //按下变暗效果
    public void addTouchListener(View... views) {
        for (View item : views) {
            item.setOnTouchListener(mDarkTouchListener);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // A tap on the video reveals the controls, then hides them after one second if
            // playback is still on.
            case R.id.videoview:
                mWindowInAnimation.start();
                videoView.postDelayed(() -> {
                    if (isPlaying() && !mWindowOutAnimation.isRunning()) {
                        mWindowOutAnimation.start();
                    }
                }, 1000);

                break;

            case R.id.play_btn: {
                playOrPause();
                break;
            }

            case R.id.title_back: {
                showQuitDialog();
                break;
            }
            case R.id.right_btn: {
                // The presenter decides the next item; left_btn below goes back through last().
                mVideoPlayPresenter.next();
                break;
            }

            case R.id.explain_btn: {

                CustomEventUtil.onEvent(view.getContext(), "播放控制蒙层_动作讲解5_3_1");

                VideoExplainProtraitActivity.launchActivity(this, mVideoPlayPresenter.getCurrentItem());
                break;
            }
            case R.id.volume_btn: {
                showVolumeControlWindow();
                break;
            }
            case R.id.left_btn: {
                mVideoPlayPresenter.last();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Toggles based on the tag state, not the player, so the icon and tag always switch together.
     */
    private void playOrPause() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /**
     * Does nothing while the rest popup is open, since that popup runs its own countdown.
     * Otherwise it pauses the presenter's timing and the video, stops the fade-out, resets the
     * overlay's animated properties and shows it, then stores the "暂停" ("pause") tag.
     */
    public void pause() {

        if (mSportResetPopWindow != null && mSportResetPopWindow.isShowing()) {
            return;
        }

        if (isPlaying()) {
            mVideoPlayPresenter.handlerPause();
            videoView.pause();

            mWindowOutAnimation.cancel();
            ViewHelper.clear(popwindowLayout);
            popwindowLayout.setVisibility(View.VISIBLE);

            playBtn.setTag("暂停");
            playBtn.setBackgroundResource(STASUS_PAUSE);
        }
    }

    /**
     * The reverse of pause: restores the "playing" tag and starts the overlay fade-out at once,
     * with no delay.
     */
    public void resume() {

        if (!isPlaying()) {
            mVideoPlayPresenter.handlerResume();
            videoView.resume();

            playBtn.setTag("播放");
            mWindowOutAnimation.start();

            playBtn.setBackgroundResource(STASUS_PLAY);
        }
    }

    /**
     * 休息弹窗
     *
     * @param resetTime
     * @param currentKcal
     */
    @Override
    public void showResetWindow(int resetTime, int currentKcal, int colorId, String msg, TrainingSportMetaModel sportModel) {

        //当准备之后没有休息时间，就不在提示用户
        if (resetTime == 0) {
            mVideoPlayPresenter.next();
        } else {
            // The popup is created once. Its dismiss listener adds the rest time it reports to the
            // presenter's total and then advances, so each dismissal moves to the next exercise.
            if (mSportResetPopWindow == null) {
                mSportResetPopWindow = new SportResetPopWindow(this);

                mSportResetPopWindow.setOnDismissListener(dialog -> {

                    mVideoPlayPresenter.sumResetTime(mSportResetPopWindow.getResetTime());
                    mVideoPlayPresenter.next();
                });
            }

            // Content and the rest voice are set only on first display. startProgressWithAnimation
            // below runs on every call, even if the popup is already showing.
            if (!mSportResetPopWindow.isShowing()) {
                mSportResetPopWindow.setKcal(currentKcal, colorId, msg);
                mSportResetPopWindow.setNextSport(sportModel);
                mSportResetPopWindow.show();

                mVideoPlayPresenter.playResetVoice();
            }
            mSportResetPopWindow.startProgressWithAnimation(resetTime);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    //音量控制
    public void showVolumeControlWindow() {

        if (mVideoVolumeDialog == null) {
            mVideoVolumeDialog = new VideoVolumeDialog(this);
            setMediaPlayers();
        }

        //暂停音频与视频的倒计时
        pause();

        if (!mVideoVolumeDialog.isShowing()) {
            mVideoVolumeDialog.show();
        }
    }

    /**
     * 显示倒数信息
     *
     * @param time
     */
    @Override
    public void showCutDownAnimation(int time) {

        mVideoPlayPresenter.showCutDownAnimation(countDownText, time);
    }

    public void setMediaPlayers() {

        // Needs both the dialog and the presenter. It passes the presenter's coach and background
        // players, in that order.
        if (mVideoVolumeDialog != null && mVideoPlayPresenter != null) {
            mVideoVolumeDialog.setMediaPlayer(mVideoPlayPresenter.coachPlayer.getMediaPlayer(), mVideoPlayPresenter.bgPlayer.getMediaPlayer());
        }
    }

    /**
     * ==================顶部数据show==============================
     */
    @Override
    public void setSportName(String currentSportName, String nextSportName, String overAllProgress) {

        currentSportNameText.setText(currentSportName);

        // An empty next name clears the label, as happens on the last exercise.
        if (!StringUtils.isEmpty(nextSportName)) {
            nextSportNameText.setText("下一个：" + nextSportName);
        } else {
            nextSportNameText.setText("");
        }

        sportnameText.setText(currentSportName);

        overallProgressText.setText(String.format("全程进度%s", overAllProgress));
        String[] arrarys = overAllProgress.split("/");

        overallProgressbar.setProgress(Integer.parseInt(arrarys[0]));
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
    /**
     * ==================顶部数据show==============================
     */

    /**
     * =====================dialog content show ==================
     */

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    public void showQuitDialog() {

        // The message differs for task sessions. It is fixed when the dialog is first built,
        // because later calls reuse mQuitDialog.
        String content = "当前结束训练，训练数据将无法保存,确定结束吗？";

        if (mVideoPlayPresenter.isTask()) {
            content = "确定要退出运动任务吗？";
        }

        if (mQuitDialog == null) {
            mQuitDialog = AlertDialogUtil.getCommonTipsDialog(this, null, content, "继续坚持", "结束训练", v -> {
                switch (v.getId()) {
                    // This button closes the dialog and resumes playback, while cancle_btn
                    // ends the training without saving.
                    case R.id.confirm_btn:
                        mQuitDialog.dismiss();
                        resume();

                        break;
                    case R.id.cancle_btn:
                        mQuitDialog.close();
                        finish();
                        break;

                }
            });
        }

        // Opening the dialog pauses playback; the dismiss path in the click handler resumes it.
        if (!mQuitDialog.isShowing()) {
            mQuitDialog.show();
            pause();
        }
    }
    /**
     * =====================dialog content end ==================
     */

    /**
     * =====================跳转logic show ==================
     */
    @Override
    public void jumpToSportFinish(TrainingSportRecordModel mTrainingSportRecord, int sportCount, List<LabelVO> labelDataList, int trainDay) {

        // The finishing screen gets the record, counts, labels and task flag, and this activity
        // closes so the back button cannot return to playback.
        TrainingSportFinishActivity.launchActivity(this, mTrainingSportRecord, sportCount, trainDay, labelDataList, mVideoPlayPresenter.isTask());

        finish();
    }
    /**
     * =====================跳转logic end ==================
     */


    /**
     * ===================dialog video show =========================
     */

    public void showVideoErrorDialog() {

        // Built once and reused. The close and cancel buttons only dismiss it, which leaves the
        // current exercise stalled, while "跳过" ("skip") advances through the presenter.
        if (videoErrorDialog == null) {
            String content = "视频播放错误！请跳过此运动？";
            videoErrorDialog = AlertDialogUtil.getCommonTipsDialog(this, null, content, "跳过", "取消", v -> {
                switch (v.getId()) {
                    //关闭
                    case R.id.dismiss_btn:
                    case R.id.cancle_btn:
                        videoErrorDialog.dismiss();

                        break;
                    case R.id.confirm_btn:
                        videoErrorDialog.dismiss();

                        mVideoPlayPresenter.next();
                        break;
                    default:
                        break;
                }
            });
            videoErrorDialog.isHideCloseBtn(false);
        }

        if (!videoErrorDialog.isShowing()) {
            videoErrorDialog.show();
        }
    }
    /**
     * ===================dialog video end =========================
     */


    /**
     * ===================生命周期activity show=====================
     */
    @Override
    public void onResume() {
        // The rest popup and the presenter resume their own timers. Video playback is not
        // restarted here; that requires resume() through the play button or the quit dialog.
        super.onResume();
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

        // Marks the view as not visible before pausing, so playback and the timers stop whenever
        // the activity leaves the foreground.
        videoView.setIsVisible(false);
        pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cleanup is wrapped in a try so that an exception there still lets super.onDestroy run.
        try {

            // 异步删除错误文件
            new DeleteFileThread(errorMp4Map).start();

            if (mVideoPlayPresenter != null) {

                mVideoPlayPresenter.detachView();
            }

            if (videoView != null) {
                videoView.destroy();
            }

            if (mSportResetPopWindow != null) {

                mSportResetPopWindow.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * ===================生命周期activity end=====================
     */

    public static void launchActivity(Context context, TrainingSportMetaListDto dataList) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("exerciseSportListDto", dataList);
        ApplicationEx applicationEx = ApplicationEx.getInstance();
        String vedioModel = applicationEx.getAppConfig(AppConfig.VIDEO_PLAY_MODE_KEY);
        if (StringUtils.isEmpty(vedioModel) || (PLAY_MODE_TEXTURE.equals(vedioModel))) {
            Utils.jumpUI(context, VideoPlayActivity.class, bundle);
        } else {
            Utils.jumpUI(context, VideoViewPlayActivity.class, bundle);
        }
    }

    // 异步删除错误文件
    class DeleteFileThread extends Thread {

        private Map<String, String> errorMp4Map = new HashMap<>();

        public DeleteFileThread(Map<String, String> errorMp4Map) {
            // Keeps a reference to the activity's map, not a copy; the initial empty HashMap is
            // simply replaced.
            this.errorMp4Map = errorMp4Map;
        }

        @Override
        public void run() {
            for (String key : errorMp4Map.keySet()) {
                File file = new File(key);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

}
