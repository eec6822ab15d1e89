/*
 * Runs a counted exercise session in which each shake reported by ShakeListener counts as one
 * repetition. onCreate reads the CountSportModel, prepares the countdown sound, starts loading the
 * exercise video and creates the shake listener in a paused state. The load handler (message 1)
 * plays the countdown and resumes shake detection. Each shake updates a three-digit counter and,
 * depending on perf_music and perf_vibrator, beeps and vibrates. Reaching 100 shakes, or a long
 * press on the end button, pauses detection and calls initSportRecord. That method derives
 * calories, gold and experience from the user's weight, the sport's standard rate and the count,
 * adds them to the user's daily totals and opens SportFinishActivity.
 */
package com.callelia.fitness;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.MP4FileManager;
import com.callelia.fitness.util.ShakeListener;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.util.Date;

public class BodySenceSportHandInActivity extends BaseActivity {

    private static final String TAG = "BodySenceSportInActivity";

    private CountSportModel sportModel;

    private TextView bodysence_sport_hand_in_number1_textView;
    private TextView bodysence_sport_hand_in_number2_textView;
    private TextView bodysence_sport_hand_in_number3_textView;

    private TextView bodysence_sport_hand_in_title;

    private VideoView bodysence_sport_hand_in_videoView;
    private Button bodysence_sport_hand_in_end_button;
    private ProgressBar bodysence_sport_hand_in_progress;

    private View bodysence_sport_hand_in_countdown_loading;
    private ViewSwitcher bodysence_sport_hand_in_countdown_switcher;

    private AnimationDrawable countDownAnimation;

    private MP4FileManager mp4FileManager;
    private ShakeListener shakeListener;

    private Vibrator vibrator;

    private MediaPlayer bgMediaPlayer;
    private MediaPlayer countMediaPlayer;
    private MediaPlayer countdownMediaPlayer;

    /**
     * Set to 100 when the intent has extras; it is used only as the denominator of the logged
     * progress ratio.
     */
    private int sportCount = 0;
    /**
     * Repetitions counted so far in this session.
     */
    private int rockCount = 0;

    /**
     * Vibration length in milliseconds for each counted shake.
     */
    private static final long VIBRATE_DURATION = 200;

    /**
     * Makes sure the 100-shake finish records only once, even if more shake callbacks arrive
     * afterwards.
     */
    private boolean isFinish = false;

    private boolean bgPlayBeep = true;
    private boolean countPlayBeep = true;
    private boolean countdownPlayBeep = true;

    boolean isVoice;
    boolean isLoadCompelte = false;

    //点击
    private View.OnClickListener onCancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLongToast("请长按结束运动");
        }
    };

    // 真按钮
    private View.OnLongClickListener onRealCancel = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Detection is paused first, so shakes made while the record is built are not counted.
            shakeListener.pause();
            initSportRecord(rockCount, sportModel);
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodysence_sport_hand_in);
        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            sportModel = (CountSportModel) b.getSerializable("bodysencesport");
            sportCount = 100;
        }

        mp4FileManager = new MP4FileManager(BodySenceSportHandInActivity.this);
        // Has to exist before initData runs, because it is passed to loadMP4 and started in the
        // load handler.
        countdownMediaPlayer = initBeepSound(countdownMediaPlayer, countdownPlayBeep, R.raw.bodysence_countdown);

        initView();
        initData();

        vibrator = (Vibrator) BodySenceSportHandInActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
        shakeListener = new ShakeListener(BodySenceSportHandInActivity.this);
        // Starts paused, so shakes during video loading are ignored. Detection resumes from the
        // load handler, or from onResume once isLoadCompelte is true. The field is assigned only
        // after initData returns, so the handler's resume call depends on that message arriving
        // later.
        shakeListener.pause();
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {

            @Override
            public void onShake() {
                rockCount++;

                // An empty preference value counts as enabled, so sound and vibration are on by
                // default.
                if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))){
                    playBeep(countMediaPlayer, countPlayBeep);
                }

                if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_vibrator")) || "true".equals(applicationEx.getAppConfig("perf_vibrator"))){
                    vibrator.vibrate(VIBRATE_DURATION);
                }

                refreshCount(rockCount);

                // The check runs after the counter is refreshed, so the 100th shake shows "100"
                // before the record is saved.
                if (!isFinish && rockCount >= 100) {
                    isFinish = true;
                    initSportRecord(rockCount, sportModel);

                    // Resetting is safe here because initSportRecord has already received the
                    // count by value.
                    rockCount = 0;

                    if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))){
                        playBeep(countMediaPlayer, countPlayBeep);
                    }

                    LogUtil.i(TAG, "stop===>" + rockCount);

                    shakeListener.pause();
                }
            }

        });

    }

    /**
     * number1 shows the ones digit, number2 the tens and number3 the hundreds, e.g. 47 becomes 7,
     * 4, 0 and 100 becomes 0, 0, 1. Counts above 100 leave the digits unchanged.
     */
    private void refreshCount(int count) {
        if (count < 10) {
            bodysence_sport_hand_in_number1_textView.setText(count + "");
            bodysence_sport_hand_in_number2_textView.setText("0");
            bodysence_sport_hand_in_number3_textView.setText("0");
        }else if(count < 100 && count >= 10) {
            bodysence_sport_hand_in_number1_textView.setText(count % 10 + "");
            bodysence_sport_hand_in_number2_textView.setText((count / 10) % 10 + "");
            bodysence_sport_hand_in_number3_textView.setText("0");
        }else if(count == 100){
            bodysence_sport_hand_in_number1_textView.setText("0");
            bodysence_sport_hand_in_number2_textView.setText("0");
            bodysence_sport_hand_in_number3_textView.setText("1");
        }

        LogUtil.i(TAG, "count===>" + count);
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        // Float ratio of count to sportCount with at most two decimals, e.g. 47 / 100 gives
        // "0.47". It is only logged.
        String result = numberFormat.format((float) count / (float) sportCount);
        LogUtil.i(TAG, "progress===>" + result);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("局部运动自动计数运动页");
        MobclickAgent.onResume(this);
        // Resumes only after the video has loaded, so coming back to this screen during loading
        // does not start counting early.
        if(isLoadCompelte){
            shakeListener.resume();
        }

        if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))){
            // onPause releases the player and sets it to null, so it has to be rebuilt here.
            if(bgMediaPlayer == null){
                bgMediaPlayer = initBeepSound(bgMediaPlayer, bgPlayBeep, R.raw.bodysence_bg);
            }
            bgMediaPlayer.setLooping(true);
            playBeep(bgMediaPlayer, bgPlayBeep);
        }

        // The count sound player is prepared on every resume and released in onDestroy.
        countMediaPlayer = initBeepSound(countMediaPlayer, countPlayBeep, R.raw.bodysence_count);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("局部运动自动计数运动页");
        MobclickAgent.onPause(this);
        if(shakeListener != null){
            shakeListener.pause();
        }

        if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))){
            if(bgMediaPlayer != null){
                bgMediaPlayer.stop();
                // Releasing and nulling the player lets the next onResume build a fresh one.
                bgMediaPlayer.release();
                bgMediaPlayer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countMediaPlayer != null){
            countMediaPlayer.release();
            countMediaPlayer = null;
        }
    }

    private void initView() {

        bodysence_sport_hand_in_videoView = (VideoView) findViewById(R.id.bodysence_sport_hand_in_videoView);
        bodysence_sport_hand_in_number1_textView = (TextView) findViewById(R.id.bodysence_sport_hand_in_number1_textView);
        bodysence_sport_hand_in_number2_textView = (TextView) findViewById(R.id.bodysence_sport_hand_in_number2_textView);
        bodysence_sport_hand_in_number3_textView = (TextView) findViewById(R.id.bodysence_sport_hand_in_number3_textView);

        bodysence_sport_hand_in_title = (TextView) findViewById(R.id.bodysence_sport_hand_in_title);
        bodysence_sport_hand_in_progress = (ProgressBar) findViewById(R.id.bodysence_sport_hand_in_progress);

        bodysence_sport_hand_in_end_button = (Button) findViewById(R.id.bodysence_sport_hand_in_end_button);
        bodysence_sport_hand_in_end_button.setOnClickListener(onCancel);
        bodysence_sport_hand_in_end_button.setOnLongClickListener(onRealCancel);

        bodysence_sport_hand_in_countdown_loading = (View) findViewById(R.id.bodysence_sport_hand_in_countdown_loading);
        bodysence_sport_hand_in_countdown_switcher = (ViewSwitcher) findViewById(R.id.bodysence_sport_hand_in_countdown_switcher);

    }

    private void initData() {
        bodysence_sport_hand_in_title.setText(sportModel.getSportName());
        // The loading view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        countDownAnimation = (AnimationDrawable) bodysence_sport_hand_in_countdown_loading.getBackground();

        bodysence_sport_hand_in_progress.setVisibility(View.VISIBLE);
        bodysence_sport_hand_in_videoView.setVisibility(View.GONE);
        mp4FileManager.loadMP4(new Handler() {

            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    bodysence_sport_hand_in_progress.setVisibility(View.GONE);

                    if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))){
                        // The countdown sound depends on the music setting, but the animation
                        // always plays.
                        countdownMediaPlayer.start();
                    }
                    bodysence_sport_hand_in_countdown_switcher.showNext();
                    countDownAnimation.start();
                    isLoadCompelte = true;
                    // Counting starts when the countdown begins, not when it ends.
                    shakeListener.resume();
                    // Countdown length is the sum of the frame durations; the video appears 50 ms
                    // after it, e.g. 3000 ms of frames gives 3050 ms.
                    int time = 0;
                    for(int i = 0 ; i < countDownAnimation.getNumberOfFrames() ; i ++)
                    {
                        time += countDownAnimation.getDuration(i);
                    }

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            bodysence_sport_hand_in_countdown_switcher.showPrevious();
                            bodysence_sport_hand_in_videoView.setVisibility(View.VISIBLE);
                        }
                    }, time + 50);

                }
                super.handleMessage(msg);
            }

        }, sportModel.getSportGifImage(), bodysence_sport_hand_in_videoView,
                countdownMediaPlayer, bodysence_sport_hand_in_progress);
    }

    /**
     * Builds the session record and ends the screen. Energy is count × weight × the sport's
     * standard rate, e.g. 60 × 0.05 = 3.0 per repetition, so 100 repetitions give 300.0.
     */
    private void initSportRecord(int sumCount, CountSportModel sportModel) {
        UserModel currentUser = applicationEx.getCurrentUser();
        double currentWeight = currentUser.getCurrentWeight();

        double rate1 = DoubleUtil.mul(currentWeight, sportModel.getStandardCals());
        double rate = DoubleUtil.mul(sumCount, rate1);

        // rate keeps one decimal. The record fields use (int) rate, which drops the fraction (71.5
        // becomes 71), while daily gold and experience use rate1000 from DoubleUtil.round(rate,
        // 0).
        rate = DoubleUtil.round(rate, 1);
        double rate1000 = DoubleUtil.round(rate, 0);

        int gold = (int) rate1000;
        int exp = (int) rate1000;

        SportRecordModel sportRecord = new SportRecordModel();
        sportRecord.setCals((int) rate);
        sportRecord.setExp((int) rate);
        sportRecord.setGold((int) rate);
        sportRecord.setTimes(sumCount);
        sportRecord.setSportName(sportModel.getSportName());
        sportRecord.setSportType(0);
        sportRecord.setSportGoldType(2);
        sportRecord.setSportTime(new Date().getTime());
        sportRecord.setSportDate(DateUtils.getCurrentDate());
        sportRecord.setSaveflag(1);
        // Today's experience, gold and loss fat each add this session to their own
        // previous value.
        currentUser.setTodayExperience(currentUser.getTodayExperience() + exp);
        currentUser.setTodayGold(currentUser.getTodayGold() + gold);
        currentUser.setTodayLossFat(currentUser.getTodayLossFat() + (int) rate);
        currentUser.setTodayDate(new Date());
        // The user's totals are saved before this screen finishes.
        applicationEx.getDBService().updateUser(currentUser);
        Bundle b = new Bundle();
        b.putSerializable("sport_record", sportRecord);
        b.putString("unit", "个");
        this.startUpActivity(SportFinishActivity.class, b);
        // Finishing removes the session screen, so the finish screen does not lead back into a
        // running count.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is disabled, so only the long press or reaching 100 shakes ends the session.
        showLongToast("请长按结束运动");
    }

}
