/*
 * Runs a follow-along exercise screen that does not count repetitions. onCreate reads the
 * CountSportModel from the intent extras, binds the views and asks MP4FileManager to load the
 * exercise video, with a progress bar showing until the handler receives message 1. A countdown
 * animation then plays inside a ViewSwitcher, and the video view appears once all its frames have
 * run. Background music loops from onResume to onPause. Short taps and Back only show a toast; a
 * long press on the end button passes the model and sportCount to BodySenceRecordActivity and
 * closes this screen.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.util.MP4FileManager;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class BodySenceSportFaceInActivity extends BaseActivity {

    private static final String TAG = "BodySenceSportFaceInActivity";

    private CountSportModel sportModel;

    private TextView bodysence_sport_face_in_title;
    private VideoView bodysence_sport_face_in_videoView;
    private Button bodysence_sport_face_in_end_button;
    private ProgressBar bodysence_sport_face_in_progress;
    private View bodysence_sport_face_in_countdown_loading;
    private ViewSwitcher bodysence_sport_face_in_countdown_switcher;

    private AnimationDrawable countDownAnimation;

    private MediaPlayer bgMediaPlayer;

    /**
     * Target count handed to the record screen: onCreate sets it to 100 whenever the intent
     * carries extras, otherwise it stays 0.
     */
    private int sportCount = 0;

    private boolean bgPlayBeep = true;
    private MP4FileManager mp4FileManager;

    boolean isVoice;
    /**
     * Becomes true in the load handler once message 1 arrives.
     */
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

            Intent intent = new Intent();
            intent.putExtra("sportCount", sportCount);
            intent.putExtra("bodysencesport", sportModel);
            intent.setClass(BodySenceSportFaceInActivity.this,
                    BodySenceRecordActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving the record screen does
            // not return to the exercise.
            finish();
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodysence_sport_face_in);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            sportModel = (CountSportModel) b.getSerializable("bodysencesport");
            sportCount = 100;
        }

        mp4FileManager = new MP4FileManager(BodySenceSportFaceInActivity.this);

        initView();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("局部运动手动计数运动页");
        MobclickAgent.onResume(this);
        // An empty perf_music value counts as enabled, so music plays by default; the player is
        // built again on every resume and loops until onPause stops it.
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
            bgMediaPlayer = initBeepSound(bgMediaPlayer, bgPlayBeep, R.raw.bodysence_bg);
            bgMediaPlayer.setLooping(true);
            playBeep(bgMediaPlayer, bgPlayBeep);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("局部运动手动计数运动页");
        MobclickAgent.onPause(this);
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
            bgMediaPlayer.stop();
        }
    }

    private void initView() {
        bodysence_sport_face_in_videoView = (VideoView) findViewById(R.id.bodysence_sport_face_in_videoView);
        bodysence_sport_face_in_title = (TextView) findViewById(R.id.bodysence_sport_face_in_title);
        bodysence_sport_face_in_progress = (ProgressBar) findViewById(R.id.bodysence_sport_face_in_progress);

        bodysence_sport_face_in_end_button = (Button) findViewById(R.id.bodysence_sport_face_in_end_button);
        bodysence_sport_face_in_end_button.setOnClickListener(onCancel);
        bodysence_sport_face_in_end_button.setOnLongClickListener(onRealCancel);

        bodysence_sport_face_in_countdown_loading = (View) findViewById(R.id.bodysence_sport_face_in_countdown_loading);
        bodysence_sport_face_in_countdown_switcher = (ViewSwitcher) findViewById(R.id.bodysence_sport_face_in_countdown_switcher);

    }

    private void initData() {

        bodysence_sport_face_in_title.setText(sportModel.getSportName());
        // The loading view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        countDownAnimation = (AnimationDrawable) bodysence_sport_face_in_countdown_loading.getBackground();

        bodysence_sport_face_in_progress.setVisibility(View.VISIBLE);
        bodysence_sport_face_in_videoView.setVisibility(View.GONE);
        mp4FileManager.loadMP4(new Handler() {

            @Override
            public void handleMessage(Message msg) {

                // Only message 1 is treated as "video loaded"; any other message just goes to the
                // base handler.
                if (msg.what == 1) {
                    bodysence_sport_face_in_progress.setVisibility(View.GONE);
                    bodysence_sport_face_in_countdown_switcher.showNext();
                    countDownAnimation.start();
                    isLoadCompelte = true;
                    // Sums every frame duration to get the countdown length, e.g. three 1000 ms
                    // frames give 3000, so the video appears after 3050 ms.
                    int time = 0;
                    for(int i = 0 ; i < countDownAnimation.getNumberOfFrames() ; i ++)
                    {
                        time += countDownAnimation.getDuration(i);
                    }

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Switches back to the view shown before the countdown, then reveals
                            // the video.
                            bodysence_sport_face_in_countdown_switcher.showPrevious();
                            bodysence_sport_face_in_videoView.setVisibility(View.VISIBLE);
                        }
                    }, time + 50);

                }
                super.handleMessage(msg);
            }

        }, sportModel.getSportGifImage(), bodysence_sport_face_in_videoView,
                null, bodysence_sport_face_in_progress);

    }

    @Override
    public void onBackPressed() {
        // Back is disabled, so the long press is the only way out.
        showLongToast("请长按结束运动");
    }

}
