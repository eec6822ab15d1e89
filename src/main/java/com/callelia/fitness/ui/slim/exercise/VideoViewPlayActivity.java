/*
 * Runs a full-screen workout player that shows a list of training exercises, passed in as an
 * extra, one video at a time, and hands sequencing, timers and voice or music playback to
 * VideoPlayPresenter. The activity implements VideoPlayView so the presenter can drive it: it
 * loads videos, updates counters, names and overall progress, shows the rest window between
 * exercises and opens the finish screen. Play or pause state is stored as a text tag on the play
 * button. isPlaying reads that tag, while initVideo, pause and resume write it, and pause saves
 * the video position in progress for resume to seek back to. Paths of videos that fail are
 * collected in errorMp4Map, and a background thread deletes those files in onDestroy.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.nineoldandroids.animation.Animator;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.slim.exercise.presenter.VideoPlayPresenter;
import com.callelia.fitness.ui.slim.exercise.views.VideoPlayView;
import com.callelia.fitness.ui.slim.vo.TrainingSportMetaListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.VideoVolumeDialog;
import com.callelia.fitness.view.popupwindow.SportResetPopWindow;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

/**
 * Description:
 *  1.初始化播放列表数据
 *  2.初始化播放器，播放教练语音，背景音乐
 *  3.配置倒计时器
 *  4.开始播放动作，及每个动作的倒计时
 *  5.动作播放完毕后跳转至重置界面倒计时
 *  6.所有动作完成后跳转至运动结束界面
 *  7.处理音频及视频的播放失败处理
 */
public class VideoViewPlayActivity extends BaseActivity implements View.OnClickListener,VideoPlayView{

    @BindView(R.id.videoview_layout)
    FrameLayout videoviewLayout;
    @BindView(R.id.videoview)
    VideoView videoView;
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

    /**
     * STASUS_PLAY is the icon set while playing (a pause icon) and STASUS_PAUSE the icon set while
     * paused, so the button always shows the action a tap will take.
     */
    private int STASUS_PLAY = R.mipmap.icon_sport_pause;
    private int STASUS_PAUSE = R.mipmap.icon_sport_play;

    /**
     * Built from popwindowLayout in init: the in animation reveals the control overlay and the out
     * animation hides it.
     */
    private Animator mWindowInAnimation;
    private Animator mWindowOutAnimation;


    private VideoPlayPresenter mVideoPlayPresenter;

    private CommonTipsDialog mQuitDialog;
    private CommonTipsDialog videoErrorDialog;
    private VideoVolumeDialog mVideoVolumeDialog;

    private SportResetPopWindow mSportResetPopWindow;

    /**
     * Keys are video paths that failed to play, each stored with itself as value; the map is
     * handed to DeleteFileThread in onDestroy, which deletes every path still present as a file.
     */
    private Map<String, String> errorMp4Map = new HashMap<String, String>();

    /**
     * One shared listener instance is attached to the five control buttons in addTouchListener.
     */
    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    /**
     * The full-screen flag is set on the decor view before the layout id is returned, so the
     * status bar is hidden for this screen.
     */
    @Override
    protected int getLayoutId() {
        //隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        return R.layout.activity_videoview_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The presenter, animations and listeners are created only when the "exerciseSportListDto"
        // extra written by launchActivity is present; without it none of them exist.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {

            TrainingSportMetaListDto exerciseSportListDto = (TrainingSportMetaListDto)bundle.getSerializable("exerciseSportListDto");

            if(exerciseSportListDto != null) {

                //总共训练进度
              initOverAllProgress(Utils.isListEmpty(exerciseSportListDto.getDayTrainingSportList()) ? 0 :exerciseSportListDto.getDayTrainingSportList().size());

                //初始化播放
                mVideoPlayPresenter = new VideoPlayPresenter(exerciseSportListDto);

                // In task mode the previous and next buttons are hidden, so the user cannot skip
                // between exercises.
                if(mVideoPlayPresenter.isTask()) {
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                }

                // Attaching hands this view to the presenter, which then calls back into
                // initVideo, setSportName and the other view methods.
                mVideoPlayPresenter.attachView(this);

                // Both animations are created once here and reused by every click, pause and
                // resume.
                mWindowInAnimation = VideoPlayPresenter.getWindowInAnimation(popwindowLayout);
                mWindowOutAnimation = VideoPlayPresenter.getWinowOutAnimation(popwindowLayout);

                setListener();
            }
        }
    }

    /**
     * 初始化总体进度显示
     * mCount 总共完成个数
     */
    private int progress;
    /**
     * Draws one small gray dot for each gap between exercises. For example, with mCount 5, the bar
     * max is 5, four dots are added, and with a dot width of 9 px and a getHeightPixels value of
     * 1920, each dot gets a left margin of (1920 - 36) / 5 = 376 px. Nothing is drawn when mCount
     * is 0.
     */
    private void initOverAllProgress(int mCount) {
        if(mCount > 0) {

            overallProgressbar.setMax(mCount);
            // Progress starts at 1 because the first exercise counts as current.
            overallProgressbar.setProgress(1);

            int mNum = mCount - 1;//之间空出的个数

            int width = DisplayUtils.dip2px(this,3);
            int height = width;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);

            //计算剩余的空间
            int surPlusWidth = applicationEx.getHeightPixels() - mNum * width;

            int mLRMargin = surPlusWidth / mCount;
            params.leftMargin = mLRMargin;

            // Existing children are cleared first so that a repeated call does not stack extra
            // dots.
            overallLayout.removeAllViews();
            for(int i = 0; i < mNum; i++) {

                View view = new View(this);
                view.setBackgroundResource(R.drawable.circle_banner_gray);
                view.setLayoutParams(params);
                overallLayout.addView(view);
            }
        }
    }

    /**
     * 配置事件监听
     */
    public void setListener(){
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        explainBtn.setOnClickListener(this);
        volumeBtn.setOnClickListener(this);
        videoviewLayout.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        popwindowLayout.setOnClickListener(this);
        addTouchListener(leftBtn,rightBtn,playBtn,explainBtn,volumeBtn);
    }

    /** 给这些view添加触摸变暗的事件 */
    public void addTouchListener(View... views) {
        for (View view : views) {
            view.setOnTouchListener(mDarkTouchListener);
        }
    }

    @Override
    public void initVideoView() {
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initVideo(final String path, boolean isLoop) {
        if(!StringUtils.isEmpty(path)){

            // If the overlay is showing when a new video loads, it is hidden one second later, but
            // only if playback is still running and the out animation is not already in progress.
            if(popwindowLayout.getVisibility() == View.VISIBLE) {
                videoView.postDelayed(() -> {
                    if(isPlaying() && !mWindowOutAnimation.isRunning()) {
                        mWindowOutAnimation.start();
                    }
                },1000);
            }

            // Marking the state as playing here means isPlaying returns true from now on, which
            // the delayed hide above and the next pause call depend on.
            playBtn.setTag("播放");
            playBtn.setBackgroundResource(STASUS_PLAY);

            videoView.setOnErrorListener((mediaPlayer,what,e) -> {

                // MediaPlayer's MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO: the path
                // is recorded so its file is deleted on destroy. Returning false leaves the error
                // to VideoView's default handling.
                if(what == MediaPlayer.MEDIA_ERROR_UNKNOWN && e == MediaPlayer.MEDIA_ERROR_IO && !errorMp4Map.containsKey(path)) {//说明文件不存在

                    errorMp4Map.put(path,path);
                }

                return false;
            });

            // Only paths that OSSClientHelper accepts as video are played; any other path clears
            // the player, is queued for deletion and brings up the error dialog.
            if(OSSClientHelper.isVideo(path)) {//判断是不是视屏文件

                videoView.setVideoPath(path);
                // The prepared player starts and loops on its own, and the completion listener
                // below reloads the same path and starts again, so the exercise video repeats
                // until the presenter loads another.
                videoView.setOnPreparedListener(mp -> {
                    mp.start();
                    mp.setLooping(true);
                });

                videoView.setOnCompletionListener(player -> {
                     videoView.setVideoPath(path);
                     videoView.start();
                });

                videoView.start();
            }else {

                // Clearing the path and both listeners stops the previous exercise's callbacks
                // from restarting a video that no longer applies.
                videoView.setVideoPath("");
                videoView.setOnCompletionListener(null);
                videoView.setOnPreparedListener(null);

                errorMp4Map.put(path,path);
                showVideoErrorDialog();
            }

            videoView.start();
        }
    }

    @Override
    public void stopVideo() {
        videoView.stopPlayback();
    }

    @Override
    public boolean isPlaying() {

        // Once isDestroy is set, nothing counts as playing, so delayed callbacks and pause do
        // nothing after teardown.
        if(isDestroy) {
            return false;
        }

        // A missing tag defaults to "播放", so before the first video loads the screen counts as
        // playing.
        if(playBtn.getTag() == null) {
            playBtn.setTag("播放");
        }

        // Play state is the button tag alone, so only the "播放" tag means playing and any other
        // tag, such as "暂停", means paused.
        String status = playBtn.getTag().toString();

        return "播放".equals(status);
    }

    @Override
    public void seekTo(int progress) {
        // Seeking is always followed by start, so resume both restores the position and restarts
        // the video.
        videoView.seekTo(progress);
        videoView.start();
    }

    @Override
    public void setCurrentTime(String time) {
        timeText.setText(time);
    }

    @Override
    public void setCurrentCount(String count) {
        countText.setText(count);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.videoview_layout:
                // A tap on the video reveals the overlay and hides it again after one second if
                // playback continues; while paused, it stays visible.
                mWindowInAnimation.start();
                videoView.postDelayed(() -> {
                    if(isPlaying() && !mWindowOutAnimation.isRunning()) {
                        mWindowOutAnimation.start();
                    }
                },1000);
                break;
            case R.id.play_btn:
                playOrPause();
                break;
            case R.id.title_back:
                showQuitDialog();
                break;
            case R.id.right_btn:
                mVideoPlayPresenter.next();//播放下一个动作
                break;
            case R.id.explain_btn:
                CustomEventUtil.onEvent(v.getContext(),"播放控制朦层_动作讲解5_3_1");
                VideoExplainProtraitActivity.launchActivity(this,mVideoPlayPresenter.getCurrentItem());
                break;
            case R.id.volume_btn:
                showVolumeControlWindow();
                break;
            case R.id.left_btn:
                mVideoPlayPresenter.last();//播放上一个动作
                break;
        }
    }

    private void playOrPause(){

        if(isPlaying()){
           pause();
        }else{
            resume();
        }
    }

    /**
     * 暂停播放
     */
    public void pause(){

        // While the rest window is showing, pause does nothing; this includes the pause issued by
        // onPause, so the rest countdown keeps its own state through onPause and onResume.
        if(mSportResetPopWindow != null && mSportResetPopWindow.isShowing()) {
            return;
        }

        if(isPlaying()){
            // The position is saved before pausing so resume can return to the same spot in the
            // video.
            progress = videoView.getCurrentPosition();

            videoView.pause();
            mVideoPlayPresenter.handlerPause();

            // Cancelling the out animation and clearing the overlay's animated view properties
            // keeps a running hide from leaving the overlay invisible while paused.
            mWindowOutAnimation.cancel();

            ViewHelper.clear(popwindowLayout);
            popwindowLayout.setVisibility(View.VISIBLE);

            playBtn.setTag("暂停");
            playBtn.setBackgroundResource(STASUS_PAUSE);
        }
    }

    /**
     * 重新开始播放
     */
    public void resume(){

        // The presenter is resumed before the video so its timers and audio restart together with
        // the picture.
        if(!isPlaying()){

            mVideoPlayPresenter.handlerResume();

            LogUtil.e("progress",progress+"");

            // A saved position outside the range 0 to duration restarts the video from the start.
            // For example, progress 12000 against a 10000 ms duration seeks to 0, while 4000 seeks
            // to 4000.
            if(progress <= -1 || progress > videoView.getDuration()) {
                seekTo(0);
            }else {
                seekTo(progress);
            }
            // The tag is set back to playing before the out animation starts, so the overlay hides
            // on its own.
            playBtn.setTag("播放");

            mWindowOutAnimation.start();
            playBtn.setBackgroundResource(STASUS_PLAY);
        }
    }

    @Override
    public void showResetWindow(int resetDuration, int totalKcal, int checkImgId, String eAxis, TrainingSportMetaModel nextItem) {

        // A rest duration of 0 skips the rest window and moves straight to the next exercise.
        if(resetDuration == 0) {
            mVideoPlayPresenter.next();
        }else {

            // The window is built once; each dismissal adds its elapsed rest time to the
            // presenter's total and then advances to the next exercise.
            if(null == mSportResetPopWindow) {

                mSportResetPopWindow = new SportResetPopWindow(this);
                mSportResetPopWindow.setOnDismissListener(dialogInterface -> {

                    mVideoPlayPresenter.sumResetTime(mSportResetPopWindow.getResetTime());
                    mVideoPlayPresenter.next();
                });
            }

            // Calories, next exercise and the rest voice are set only when the window opens, but
            // the progress animation below restarts on every call with the given duration.
            if(!mSportResetPopWindow.isShowing()) {

                mSportResetPopWindow.setKcal(totalKcal,checkImgId,eAxis);
                mSportResetPopWindow.setNextSport(nextItem);
                mSportResetPopWindow.show();

                mVideoPlayPresenter.playResetVoice();//播放休息声音
            }

            //开始动画
            mSportResetPopWindow.startProgressWithAnimation(resetDuration);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * 显示音量调节窗口
     */
    public void showVolumeControlWindow(){

        // The dialog gets its coach and background players once, when first created.
        if(null == mVideoVolumeDialog) {
            mVideoVolumeDialog = new VideoVolumeDialog(this);

            setMediaPlayers();
        }

        // Playback is paused while volume is being adjusted; resuming is left to the user.
        pause();

        if(!mVideoVolumeDialog.isShowing()) {
            mVideoVolumeDialog.show();
        }
    }

    @Override
    public void showCutDownAnimation(int count) {
        mVideoPlayPresenter.showCutDownAnimation(countDownText,count);
    }

    /**
     * 设置音频播放器
     */
    public void setMediaPlayers() {

        // Both the coach player and the background-music player are passed so the dialog can
        // adjust each one on its own.
        if(null != mVideoVolumeDialog && null != mVideoPlayPresenter) {
            mVideoVolumeDialog.setMediaPlayer(mVideoPlayPresenter.coachPlayer.getMediaPlayer(), mVideoPlayPresenter.bgPlayer.getMediaPlayer());
        }
    }

    /**
     * 设置当前运动名称以及全程进度
     * @param currentName  当前运动
     * @param nextName     下一个运动
     * @param progress     全程进度
     */
    @Override
    public void setSportName(String currentName,String nextName,String progress) {

        currentSportNameText.setText(currentName);
        // An empty next name clears the label, so no stale "下一个：" text remains after the last
        // exercise.
        if(!StringUtils.isEmpty(nextName)) {
            nextSportNameText.setText("下一个：" + nextName);
        }else {
            nextSportNameText.setText("");
        }
        sportnameText.setText(currentName);
        overallProgressText.setText(String.format("全程进度%s",progress));

        // progress must begin with an integer before "/"; for example, "3/10" sets the bar to 3,
        // and any other text makes parseInt throw. The parameter shares its name with the progress
        // field and hides it here.
        String[] progressArray = progress.split("/");
        int currentIndex = Integer.parseInt(progressArray[0]);
        overallProgressbar.setProgress(currentIndex);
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
    public void onBackPressed() {

        showQuitDialog();
    }

    public void showQuitDialog() {

        String tipContent = "当前结束训练，训练数据将无法保存,确定结束吗？";

        // The dialog is built once, so it keeps the text chosen on the first call.
        if(mVideoPlayPresenter.isTask()) {
            tipContent = "确定要退出运动任务吗？";
        }

        if(null == mQuitDialog) {
            mQuitDialog = AlertDialogUtil.getCommonTipsDialog(this,null, tipContent, "继续坚持", "结束训练", v -> {

                switch(v.getId()){
                    // This button closes the dialog and ends the activity without saving the
                    // session.
                    case R.id.cancle_btn:
                        mQuitDialog.close();

                        finish();//结束训练
                        break;
                    // This button dismisses the dialog and resumes playback from the saved
                    // position.
                    case R.id.confirm_btn:
                        mQuitDialog.dismiss();
                        resume();//继续坚持
                        break;
                }
            });
        }

        // Showing the dialog also pauses playback, and a dialog that is already visible is left as
        // it is.
        if(!mQuitDialog.isShowing()) {
            mQuitDialog.show();
            pause();
        }
    }

    public void showVideoErrorDialog() {

        // Built once and reused for every failed video.
        if(null == videoErrorDialog) {

            final String tipContent = "视频播放错误！请跳过此运动？";
            videoErrorDialog = AlertDialogUtil.getCommonTipsDialog(this,null, tipContent, "跳过", "取消", v -> {

                // Both dismiss and cancel just close the dialog, leaving the failed exercise
                // current.
                switch(v.getId()){
                    case R.id.dismiss_btn:
                    case R.id.cancle_btn:
                        videoErrorDialog.dismiss();
                        break;
                    // Confirm skips to the next exercise through the presenter.
                    case R.id.confirm_btn:
                        videoErrorDialog.dismiss();
                        mVideoPlayPresenter.next();
                        break;
                }
            });
            // isHideCloseBtn(false) is called on this dialog only, not on the quit dialog.
            videoErrorDialog.isHideCloseBtn(false);
        }

        if(!videoErrorDialog.isShowing()) {
            videoErrorDialog.show();
        }
    }

    @Override
    public void jumpToSportFinish(TrainingSportRecordModel mTrainingSportRecord, int sportCount, List<LabelVO> labelData, int currentDayStageIndex) {
        // The finish screen is given the task flag, and this activity then closes so back
        // navigation does not return to the player.
        TrainingSportFinishActivity.launchActivity(this,mTrainingSportRecord,sportCount,currentDayStageIndex,labelData,mVideoPlayPresenter.isTask());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rest window and the presenter resume their own timers when the activity returns.
        if(mSportResetPopWindow != null) {
            mSportResetPopWindow.resume();
        }
        if(mVideoPlayPresenter != null) {
            mVideoPlayPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(mSportResetPopWindow != null) {
            mSportResetPopWindow.pause();
        }

        if(null != mVideoPlayPresenter) {
            mVideoPlayPresenter.onPause();
        }

        // pause runs after the presenter's onPause and returns early while the rest window is
        // showing.
        pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Every teardown step is inside the try so a failure in one still lets super.onDestroy
        // run.
        try {

            // File deletion runs on its own thread with the activity's map of failed paths.
            DeleteFileThread mThread = new DeleteFileThread(errorMp4Map);
            mThread.start();

            // Detaching first stops presenter callbacks from reaching views that are being torn
            // down.
            if(mVideoPlayPresenter != null) {
                mVideoPlayPresenter.detachView();
            }

            if(videoView != null) {
                videoView.stopPlayback();
            }

            if(mSportResetPopWindow != null) {
                mSportResetPopWindow.destroy();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 跳转入口
     */
    public  static void launchActivity(Context ctx, TrainingSportMetaListDto exerciseSportListDto) {
        Bundle bundle = new Bundle();

        // The key must match the one read in init, or the activity opens without a presenter.
        bundle.putSerializable("exerciseSportListDto",exerciseSportListDto);

        Utils.jumpUI(ctx,VideoViewPlayActivity.class,bundle);
    }

    /**
     * Deletes, off the main thread, every file whose path is a key in the given map.
     */
    class DeleteFileThread extends Thread {
        /**
         * The constructor replaces this empty map with the one passed in, so the thread iterates
         * the activity's own map.
         */
        private Map<String, String> errorMp4Map = new HashMap<>();

        public DeleteFileThread(Map<String, String> errorMp4Map) {
            this.errorMp4Map = errorMp4Map;
        }

        @Override
        public void run() {
            // Only keys are used; paths with no existing file are skipped.
            for(String key : errorMp4Map.keySet()) {
                File file = new File(key);
                if(file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
