/*
 * Runs a shake-counting exercise screen. The intro video is played from a local cache, or
 * downloaded first when it is not cached, and a 3-2-1-GO countdown with voice follows. After that,
 * background music plays and each shake reported by ShakeListener is counted with a beep and a
 * vibration. Control runs init → bindData → play → (downLoadVideo → play) → playVideo →
 * showCutDownAnimation, which calls itself once per step. The GO voice's completion calls
 * resumeBgMusic, which starts the music and shake counting. rockCount, errorCount and
 * isPlayedCountDown are shared across these callbacks and the pause/resume lifecycle. Ending the
 * session, by long press or at 100 shakes, saves calorie and exercise records and opens the finish
 * screen.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.datacenter.SportFinishActivity;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.ShakeListener;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.TextureVideoView;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.Date;

public class BodySenceSportHandInActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.videoview)
    TextureVideoView mTextureVideoView;
    @BindView(R.id.countdown_text)
    TextView countdownText;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.progress_text)
    TextView progressText;

    @BindView(R.id.videoview_layout)
    RelativeLayout videoviewLayout;

    @BindView(R.id.end_btn)
    Button endBtn;

    @BindView(R.id.number1_text)
    TextView number1Text;
    @BindView(R.id.number2_text)
    TextView number2Text;
    @BindView(R.id.number3_text)
    TextView number3Text;


    /**
     * One download manager serves every retry of the video download, so onDestroy can cancel them
     * all at once.
     */
    private ThinDownloadManager thinDownloadManager = new ThinDownloadManager();

    private BodySenceModel bodySenceModel;
    /**
     * Counts failed downloads and invalid cached videos together. play is retried only while this
     * stays below 3, so there are at most two retries in total.
     */
    private int errorCount;

    /**
     * Gates resumeBgMusic, so music and shake counting cannot start from onResume before the
     * countdown has begun.
     */
    private boolean isPlayedCountDown;

    private IFindDao findDao;
    private ISlimDao slimDao;

    private ShakeListener shakeListener;
    /**
     * Shakes counted in the current session. It resets to 0 only after reaching 100.
     */
    private int rockCount;
    private Vibrator vibrator;
    private final static long VIBRATE_DURATION = 200L;

    private MediaPlayer countMediaPlayer;
    private MediaPlayerHelper cutdownPlayer;
    private MediaPlayerHelper bgPlayer;

    private int colorRoseGold = Color.parseColor("#E8A387");//玫瑰金
    private int colorGrey = Color.parseColor("#aaaaaa");//灰色

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodysence_sport_hand_in;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Without extras bindData never runs, so no listeners, players or video are set up.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){

            bodySenceModel = (BodySenceModel) bundle.getSerializable("bodySenceModel");
            bindData();
        }
        // The vibrator is only used from the shake callback, which cannot fire until the listener
        // is resumed after the countdown, so fetching it after bindData is fine.
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 对数据进行绑定
     */
    private void bindData(){
        if(isDestroy || bodySenceModel == null){
            return;
        }

        findDao = this.applicationEx.getUserDaoHelper().getFindDao();
        slimDao = this.applicationEx.getUserDaoHelper().getSlimDao();

        // Sizes the video area to 16:9 from the screen width. For example, a width of 1080 gives
        // 1080*9/16 = 607 after integer division.
        videoviewLayout.getLayoutParams().height = applicationEx.getWidthPixels() * 9 / 16;

        titleText.setText(bodySenceModel.getName());

        //对显示的首图进行加载
        GlideUtil.loadCommonImage(this, bodySenceModel.getMaximgpath(), R.mipmap.video_default_bg, viewImg);

        setListener();

        countMediaPlayer = initBeepSound(countMediaPlayer, true, R.raw.bodysence_count);

        // 初始化倒计时语音和背景音乐播放器
        cutdownPlayer = new MediaPlayerHelper(this, 1);
        bgPlayer = new MediaPlayerHelper(this, 1);

        //开始播放
        play();
    }

    public void setListener(){

        titleLeft.setOnClickListener(this);
        endBtn.setOnClickListener(this);

        // Long press ends the session with the current count.
        endBtn.setOnLongClickListener(v -> {

            initSportRecord(rockCount, bodySenceModel);
            return true;
        });

        // The listener is created paused so shakes made during the download and the countdown are
        // not counted. resumeBgMusic is what switches it on.
        shakeListener = new ShakeListener(this);
        shakeListener.pause();
        shakeListener.setOnShakeListener(() -> {

            // For each shake the count is raised before the beep, the vibration and the display
            // refresh, so the display shows the new value.
            rockCount++;
            playBeep();
            vibrator();
            refreshCount(rockCount);

            // At 100 the session ends automatically. initSportRecord has already called finish,
            // and the reset and pause stop further shakes from being counted meanwhile.
            if(rockCount >= 100){

                initSportRecord(rockCount, bodySenceModel);
                rockCount = 0;
                shakeListener.pause();
            }
        });
    }

    /**
     * 播放计数音效
     */
    private void playBeep() {

        if (isDestroy) {
            return;
        }
        // 如果有声音特效
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
                || "true".equals(applicationEx.getAppConfig("perf_music"))) {
            playBeep(countMediaPlayer, true);
        }
    }

    /**
     * 设置震动
     */
    private void vibrator() {

        if (isDestroy) {
            return;
        }
        // 如果有震动特效
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_vibrator"))
                || "true".equals(applicationEx.getAppConfig("perf_vibrator"))) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 刷新计数
     * @param i
     */
    private void refreshCount(int i){

        if(isDestroy){
            return;
        }

        // number1Text holds the ones digit, number2Text the tens and number3Text the hundreds. For
        // example, 47 shows "7", "4", "0". A digit turns rose gold once its place is reached, and
        // values above 100 leave the display unchanged.
        if(i < 10){

            number1Text.setTextColor(colorRoseGold);
            number1Text.setText(i + "");
            number2Text.setText("0");
            number3Text.setText("0");

        }else if(i < 100 && i >= 10){

            number1Text.setText((i % 10)+"");
            number2Text.setText((i/10 % 10)+"");
            number3Text.setText("0");
            number2Text.setTextColor(colorRoseGold);

        }else if(i == 100){

            number1Text.setText("0");
            number2Text.setText("0");
            number3Text.setText("1");
            number3Text.setTextColor(colorRoseGold);
        }

    }

    /**
     * 初始化运动记录
     * @param rockCount
     */
    private void initSportRecord(int rockCount, BodySenceModel sport){

        // A zero count saves nothing and does not leave the screen.
        if(rockCount == 0){

            ToastUtil.show("0不计入统计");
        }else{

            UserModel user = applicationEx.getCurrentUser();
            double currentWeight = user.getCurrentWeight();
            // Calories = shakes × current weight × the sport's standard calories, rounded to one
            // decimal. For example, 50 shakes at 60 kg with 0.0125 gives 37.5.
            double cals = DoubleUtil.mul(rockCount, DoubleUtil.mul(currentWeight, sport.getStandardcals()));
            cals = DoubleUtil.round(cals, 1);
            // Adding 0.5 before the cast rounds half up for non-negative values, so 37.5 becomes
            // 38.
            int calsInt = (int) (cals + 0.5);
            UserExerciseHistoryModel userExerciseHistoryModel = new UserExerciseHistoryModel();

            // Marks today's data-center entry, keyed by day of month and year-month, as a
            // milestone with the target achieved.
            DataCenterModel dataCenterModel = new DataCenterModel();
            dataCenterModel.setDay(DateUtils.getDayOfMonth(new Date()));
            dataCenterModel.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));

            dataCenterModel.setIsMilestone(1);
            dataCenterModel.setIsRecord(0);
            dataCenterModel.setIsAchieveTarget(1);

            findDao.saveDataCenterModel(dataCenterModel);


            LineChartModel lineChartModel = new LineChartModel();

            lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
            lineChartModel.setIsMilestone(1);
            lineChartModel.setIsRecord(0);
            lineChartModel.setIsAchieveTarget(1);
            findDao.saveLineChartModel(lineChartModel,false);

            // lastCals starts at 0, so today's stored shape calories are always looked up and
            // added. For example, 120 already stored plus 38 saves 158.
            double lastCals = 0;
            if(lastCals == 0){
                UserAllCalsModel userAllCalsModel = findDao.getUserAllCalsModel(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
                if(userAllCalsModel != null){
                    lastCals = userAllCalsModel.getShapeCal();
                }
            }
            UserAllCalsModel userAllCalsModel = new UserAllCalsModel();
            userAllCalsModel.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
            userAllCalsModel.setShapeCal((int) (calsInt + lastCals));
            findDao.saveUserAllCalsModel(userAllCalsModel);


            //记录当天运动记录
            userExerciseHistoryModel.setExerciseType(2);
            userExerciseHistoryModel.setExerciseName(sport.getName());
            userExerciseHistoryModel.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
            userExerciseHistoryModel.setExerciseCal(calsInt);
            userExerciseHistoryModel.setExerciseCode(sport.getCode());
            userExerciseHistoryModel.setExerciseNum(rockCount);
            userExerciseHistoryModel.setExerciseTime(DateUtils.getCurrentLong());
            userExerciseHistoryModel.setExerciseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));

            slimDao.saveUserExerciseHistoryModel(userExerciseHistoryModel);

            // The finish screen receives the body part and the saved record. finish() then removes
            // this screen, so Back does not return to a counting session.
            Bundle bundle = new Bundle();
            bundle.putString("partType", sport.getFitpart());
            bundle.putSerializable("sport_record",userExerciseHistoryModel);
            startUpActivity(SportFinishActivity.class, bundle);

            finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.title_left:
                this.finish();
                break;

            // A short tap only shows a hint to long press, so the session cannot be ended by an
            // accidental tap.
            case R.id.end_btn:
                ToastUtil.show("长按结束运动");
                break;
        }
    }

    /**
     * 播放运动体感的视频介绍
     */
    private void play(){

        if (isDestroy || bodySenceModel == null){
            return;
        }

        // The same path serves both as the download URI and as the key for the cached file.
        String path = bodySenceModel.getGifpath();

        // 判断本地文件是否存在
        if (OSSClientHelper.isRepeatVideoExsit(path)) {

            hideLoadingView();
            playVideo(OSSClientHelper.getRepeatVideoPath(path));
            return;
        }
        showLoadingView();
        downLoadVideo(path);
    }

    public void playVideo(String videoPath) {
        if (isDestroy || StringUtils.isEmpty(videoPath)) {
            return;
        }

        // An invalid cached file is deleted and play() is called again. play() then finds no file
        // and downloads afresh, sharing errorCount with download failures.
        if (!OSSClientHelper.isVideo(videoPath)) {
            // 删除该视频
            FileUtils.deleteFile(videoPath);
            errorCount++;
            if (errorCount < 3) {
                play();
            }
            return;
        }

        // The countdown starts 100 ms later on the UI thread through the view's handler, beginning
        // at 3 and ending after GO.
        titleText.postDelayed(() -> showCutDownAnimation(countdownText, 3), 100);

        mTextureVideoView.setDataSource(videoPath);
        // The intro video loops for the whole session, while the shakes are being counted.
        mTextureVideoView.setLooping(true);
        mTextureVideoView.play();
    }

    private void showLoadingView() {
        if (isDestroy) {
            return;
        }
        progressText.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        mTextureVideoView.setVisibility(View.GONE);
    }

    private void hideLoadingView() {
        if (isDestroy) {
            return;
        }
        progressText.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        mTextureVideoView.setVisibility(View.VISIBLE);
    }

    public void showLoadingProgress(int progress) {

        if (isDestroy) {
            return;
        }

        progressText.setText("已下载" + progress + "%");
    }

    /**
     * 视频下载
     *
     * @param path
     */
    private void downLoadVideo(final String path) {

        if (isDestroy) {
            return;
        }

        // The file is written under a ".temp" name and renamed only on completion, so a partial
        // download is never treated as cached.
        String tempPath = OSSClientHelper.getRepeatVideoPath(path + ".temp");//原路径+.temp
        final String mp4Path = OSSClientHelper.getRepeatVideoPath(path);

        Uri downloadUri = Uri.parse(path);
        Uri destinationUri = Uri.parse(tempPath);

        DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        // 下载完成才把.temp文件变成mp4
                        FileUtils.reNamePath(tempPath, mp4Path);
                        play();
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        // The failed request is cancelled before retrying. Once errorCount reaches
                        // 3, the progress view is hidden and a failure toast is shown instead.
                        thinDownloadManager.cancel(id);
                        errorCount++;
                        if (errorCount < 3) {
                            play();
                        } else {
                            hideLoadingView();
                            ToastUtil.show("视频下载失败");
                        }
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downlaodedBytes, int progress) {
                        // progress is the percentage reported by the download manager. It is shown
                        // as text next to the spinner.
                        showLoadingProgress(progress);
                    }
                });

        thinDownloadManager.add(downloadRequest);
    }

    /**
     * 重新启用音乐
     */
    private void resumeBgMusic() {
        // Runs from onResume and from the GO voice's completion. It does nothing until a countdown
        // has started.
        if (isPlayedCountDown) {
            bgPlayer.playBackgroundMedia(R.raw.bodysence_bg);
            if (shakeListener != null){
                shakeListener.resume();
            }
        }
    }

    /**
     * 暂停音乐和摇一摇监听
     */
    private void pauseBgMusic() {
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
        if (shakeListener != null){
            shakeListener.pause();
        }
    }

    /**
     * 显示动画倒计时
     * @param textView
     * @param count
     */
    public void showCutDownAnimation(TextView textView, int count) {
        // Set on every step, before the guard. From the first step onward, onResume will resume
        // music and shake counting.
        isPlayedCountDown = true;
        // The recursion stops when count drops below 0, after GO, or when the countdown player
        // reports paused.
        if (isDestroy || count < 0 || cutdownPlayer == null
                || cutdownPlayer.isPause()) {
            return;
        }

        // Each number shrinks from 1.8× to normal size over one second.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX",
                1.8F, 1.0F);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY",
                1.8F, 1.0F);
        final ValueAnimator mValueAnimator = ObjectAnimator
                .ofPropertyValuesHolder(textView, pvhY, pvhZ).setDuration(1000);
        // Step 0 shows "GO" rather than the number.
        if (count == 0) {
            textView.setText("GO");
        } else {
            textView.setText(count + "");
        }
        // 播放音频
        playCutDownPlayer(count);

        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setVisibility(View.GONE);
                // Only the end of an animation moves to count-1, giving 3 → 2 → 1 → GO → stop. A
                // cancelled animation hides the text without continuing.
                showCutDownAnimation(textView, count - 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                textView.setVisibility(View.GONE);
            }
        });
        mValueAnimator.start();
    }

    /**
     * 倒计时播放音频
     * @param count
     */
    private void playCutDownPlayer(int count) {
        if (isDestroy) {
            return;
        }

        // Clearing the listener first means only the GO clip, which sets its own listener below,
        // ends by starting music and shake counting.
        cutdownPlayer.setCompleteListener(null);
        if (count < 0 || cutdownPlayer.isPause()) {
            return;
        }

        // Counts of 3 or more use the "3" clip, and 0 uses the GO clip. For example, count 2 plays
        // "/n_2.mp3".
        if (count >= 3) {
            cutdownPlayer.playCoachMedia("/n_3.mp3");
            return;
        }
        if (count <= 0) {
            cutdownPlayer.setCompleteListener(mp -> {
                isPlayedCountDown = true;
                resumeBgMusic(); // 重新启用音乐
            });
            cutdownPlayer.playCoachMedia("/go_m.mp3");
            return;
        }

        cutdownPlayer.playCoachMedia("/n_" + count + ".mp3");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The video resumes only if it is shown and prepared. While it is downloading it is hidden
        // and left alone.
        if (mTextureVideoView != null && mTextureVideoView.getVisibility() == View.VISIBLE ) {
            if ( mTextureVideoView.ismIsVideoPrepared() ){
                mTextureVideoView.play();
            }
        }

        // Background music and shake counting restart here only if the countdown has already
        // begun.
        resumeBgMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTextureVideoView != null) {
            // The video is marked invisible before pausing. pauseBgMusic then also stops shake
            // counting while the screen is in the background.
            mTextureVideoView.setIsVisible(false);
            mTextureVideoView.pause();
        }
        pauseBgMusic();
    }

    @Override
    public void onDestroy() {

        // Pending downloads are cancelled before the views are torn down.
        if (thinDownloadManager != null) {
            thinDownloadManager.cancelAll();
        }
        if (mTextureVideoView != null) {
            mTextureVideoView.destroy();
        }

        // Releases the beep, background and countdown players before the base class finishes
        // destroying the activity.
        MediaPlayerHelper.desoroyMedia(countMediaPlayer,bgPlayer.getMediaPlayer(),cutdownPlayer.getMediaPlayer());

        super.onDestroy();
    }

    /**
     * A null model is ignored. The "bodySenceModel" key must match the one read in init.
     */
    public static void launchActivity(Context ctx, BodySenceModel bodySenceModel){

        if(bodySenceModel != null){

            Bundle bundle = new Bundle();
            bundle.putSerializable("bodySenceModel", bodySenceModel);
            Utils.jumpUI(ctx, BodySenceSportHandInActivity.class, bundle);
        }
    }
}
