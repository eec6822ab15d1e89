/*
 * Runs the app's startup screen: it asks for privacy consent once, shows a stored image or video
 * background, and starts either the guide screen or the main screen. After consent, agreePrivacy
 * loads the background, builds the exit intent, then runs initBasicData off the main thread and,
 * once it returns, schedules the exit through the handler. The server splash config fetched during
 * this launch is only saved to appConfig, so it shapes the background and jump target of the next
 * launch. The enabled state of jumpButton is shared by every exit path and lets only the first one
 * start the next screen.
 */
package com.callelia.fitness.business.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.splash.dto.SplashPicDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.widget.dialog.PrivacyAgreementDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    public static final String KEY_PERFSTARTUPBG = "perf_startup_bg";
    public static final String KEY_SPLASH_JUMPTYPE = "KEY_SPLASH_JUMPTYPE";
    public static final String KEY_SPLASH_JUMPFLAG = "KEY_SPLASH_JUMPFLAG";
    public static final String KEY_STARTUPTITLE = "startup_title";
    /**
     * Message codes routed by handler: one countdown tick, or a direct exit.
     */
    public static final int MSG_COUNTDOWN = 1;
    public static final int MSG_NORMAL = 2;

    private final int MIN_TIME = 0;

    @Inject
    MainService mainService;

    ImageView startupBgImageView;
    PLVideoTextureView startup_bg_videoview;
    Button jumpButton;

    private Intent intent;
    private boolean isLogin;
    private boolean isVideoSplash = false;

    private long startTime;
    private long maxWaitTime;
    private int type;
    private String flag;

    /**
     * Uses the looper of the thread that builds the activity, so countDown and jumpUi run on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    countDown();
                    break;
                case MSG_NORMAL:
                    jumpUi();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // The flag is set only after the user accepts, so the dialog returns on every launch until
        // consent is given.
        if (!appConfig.isShowPrivacyDialog()) {
            PrivacyAgreementDialog privacyAgreementDialog = PrivacyAgreementDialog.create();
            // Without a cancel, the user must pick one of the two buttons to leave the dialog.
            privacyAgreementDialog.setCancelable(false);
            privacyAgreementDialog.setClickCallBack(new PrivacyAgreementDialog.ClickCallBack() {
                @Override
                public void onPositiveClick() {
                    privacyAgreementDialog.dismiss();
                    appConfig.setShowPrivacyDialog(true);
                    agreePrivacy();
                }

                @Override
                public void onNegativeClick() {
                    privacyAgreementDialog.dismiss();
                    // Declining closes the screen without running any of the startup work.
                    finish();
                }
            });
            privacyAgreementDialog.show(getSupportFragmentManager(), "PrivacyAgreementDialog");
        } else {
            agreePrivacy();
        }
    }

    private void agreePrivacy() {
        applicationEx.initBasicPrivacy();
        // When the launch only brought an existing task to the front, the splash finishes at once
        // and runs none of its steps.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // initData subtracts the time since this point from the display wait, so slow
        // initialisation does not lengthen the splash.
        startTime = System.currentTimeMillis();
        appConfig.set("conf_app_run_time", System.nanoTime() + "");
        isLogin = Utils.isLogin();
        // 启动页背景
        loadStartUpBg();
        // 初始化跳转
        initJumpIntent();
        //数据初始化
        getWindow().getDecorView().postDelayed(this::initData, 1);
    }

    public void initData() {
        mRxManager.add(Observable.create(subscriber -> {
            applicationEx.initBasicData();
            subscriber.onNext(null);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The timed exit is skipped while isVideoSplash is set.
                    if (!isVideoSplash) {
                        long endTime = System.currentTimeMillis();
                        long waitTime = endTime - startTime;
                        // jumpUi does nothing while the button is disabled, so enabling it here is
                        // what lets the timed exit go through.
                        if (jumpButton != null) {
                            jumpButton.setEnabled(true);
                            startupBgImageView.setEnabled(true);
                        }
                        LogUtils.e("waitTime", waitTime + "ms");
                        // Example: with type 100 and init taking 600 ms, the exit fires after 1400
                        // ms; if init took 2500 ms, the wait clamps to 0 and the exit is
                        // immediate.
                        if (type <= 100) {
                            maxWaitTime = 2000;
                            maxWaitTime = maxWaitTime - waitTime;
                            if (maxWaitTime < 0) {
                                maxWaitTime = 0;
                            }
                            handler.sendEmptyMessageDelayed(MSG_NORMAL, maxWaitTime);
                        } else {
                            if (jumpButton != null) {
                                jumpButton.setVisibility(View.VISIBLE);
                            }
                            // Example: init taking 600 ms leaves 3400 ms, which countDown shows as
                            // 3, 2, 1 before jumping.
                            maxWaitTime = 4000 - waitTime;
                            if (maxWaitTime < 0) {
                                maxWaitTime = 0;
                            }
                            handler.sendEmptyMessage(MSG_COUNTDOWN);
                        }
                    }
                }));
    }


    /**
     * Each tick shows the whole seconds left on the skip label, jumps once they reach zero, and
     * reschedules itself every second. Ticks after the jump return early in jumpUi, and onDestroy
     * clears any that are still queued.
     */
    private void countDown() {
        int secs = (int) (maxWaitTime / 1000);
        if (jumpButton != null) {
            // At zero the label shows only the skip text, with no number.
            jumpButton.setText(String.format("跳过%s", secs <= 0 ? "" : secs));
        }
        if (secs <= 0) {
            jumpUi();
        }
        maxWaitTime -= 1000;
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }


    /*
     * 加载启动页背景(图片或视频)
     */
    private void loadStartUpBg() {
        String splashImage = appConfig.get(KEY_PERFSTARTUPBG);
        // With no stored background, the bundled splash image is shown.
        if (StringUtils.isEmpty(splashImage)) {
            StImageUtils.loadResource(this, R.mipmap.splash, startupBgImageView);
        } else {
            // A URL containing ".mp4" is played as a video, and finishing playback leads to the
            // next screen.
            if(splashImage.contains(".mp4")){
                isVideoSplash = true;
                startup_bg_videoview.setVisibility(View.VISIBLE);
                if (jumpButton != null) {
                    jumpButton.setEnabled(true);
                    startupBgImageView.setEnabled(true);
                }
                AVOptions options = new AVOptions();
                // Points the player's cache at the app's video download folder.
                options.setString("cache-dir", QJVideoDownload.VIDEO_EXPLAIN_BASE_PATH);
                startup_bg_videoview.setAVOptions(options);
                startup_bg_videoview.setVideoPath(splashImage);
                startup_bg_videoview.setOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        LogUtils.i("video completion");
                        jumpUi();
                    }
                });
                startup_bg_videoview.start();
            }else{
                isVideoSplash = false;
                startup_bg_videoview.setVisibility(View.VISIBLE);
                startupBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                StImageUtils.loadDefault(this, splashImage, startupBgImageView);
            }
            isVideoSplash = false;
            startupBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            StImageUtils.loadDefault(this, splashImage, startupBgImageView);
        }

        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        mRxManager.add(mainService.getSplashImage()
                .subscribe(new ResponseSubscriber<SplashPicDto>() {
                    @Override
                    protected void responseOnNext(SplashPicDto resourceJson) {
                        // The values are saved for the next launch; this launch already read its
                        // background from the stored value. When a video URL is present it takes
                        // priority over the picture for both the title and the background.
                        if (resourceJson != null) {
                            type = resourceJson.getType();
                            flag = resourceJson.getFlag();
                            if (StringUtils.isEmpty(resourceJson.getOpenScreenVideoUrl())) {
                                appConfig.set(KEY_STARTUPTITLE, resourceJson.getTitle());
                                appConfig.set(KEY_PERFSTARTUPBG, resourceJson.getLoadingpic());
                            } else {
                                appConfig.set(KEY_STARTUPTITLE, resourceJson.getOpenScreenVideoName());
                                appConfig.set(KEY_PERFSTARTUPBG, resourceJson.getOpenScreenVideoUrl());
                            }
                            appConfig.set(KEY_SPLASH_JUMPTYPE, type + "");
                            // A null flag is stored as an empty string.
                            appConfig.set(KEY_SPLASH_JUMPFLAG, flag != null ? flag : "");
                            appConfig.set("wandroidpic", resourceJson.getWandroidpic());
                            appConfig.set("mandroidpic", resourceJson.getMandroidpic());
                            String msgurl = resourceJson.getMsgurl();
                            if (!StringUtils.isEmpty(msgurl)) {
                                ApplicationEx.getInstance().setAppConfig("conf_exercise_pics_new_timestamp", msgurl);
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {

                    }
                }));

        initAd();
    }


    /*
     * 初始化广告位
     */
    private void initAd() {
        // Restores the jump type saved by an earlier launch; it is always written as a number, so
        // parseInt receives digits.
        String jumpType = appConfig.get(KEY_SPLASH_JUMPTYPE);
        if (!StringUtils.isEmpty(jumpType)) {
            type = Integer.parseInt(jumpType);
        }
        flag = appConfig.get(KEY_SPLASH_JUMPFLAG);
        // Click targets are set only when type is positive. Tapping the image opens the content
        // for that type and flag in place of the normal next screen.
        if (type > 0) {
            if(!isVideoSplash){
                startupBgImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QJPushUtils.jumpUi(SplashActivity.this, type, flag, true);
                        finish();
                    }
                });
            }
            jumpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpUi();
                }
            });
        }
    }

    /**
     * Logged-in users go to the main screen with type and flag as extras, unless a system upgrade
     * is flagged, in which case they see the guide. Users who are not logged in always get the
     * guide.
     */
    private void initJumpIntent() {
        intent = new Intent();
        if (isLogin) {
            if (appConfig.isSystemUpgrade()) {
                //启动指引
                intent.setClass(this, LoadGuideActivity.class);
            } else {
                // The extras take whatever type and flag hold when this runs, after loadStartUpBg
                // and initAd have set them.
                intent.putExtra("type", type);
                intent.putExtra("flag", flag);
                intent.setClass(this, MainActivity.class);
            }
            ApplicationEx.isFirstUse = false;
        } else {
            intent.setClass(this, LoadGuideActivity.class);
        }
    }

    private void jumpUi() {
        // The timer, countdown, video completion and skip button all call this method. Disabling
        // the button below makes every call after the first return here, so the next screen starts
        // only once.
        if (!jumpButton.isEnabled()) {
            return;
        }
        startup_bg_videoview.stopPlayback();
        jumpButton.setEnabled(false);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops queued countdown or exit messages so none of them runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        startup_bg_videoview.stopPlayback();
        super.onDestroy();
    }

    /**
     * qq连云启动
     */
    private void initQQHealth() {
        Intent intent = getIntent();
        if (intent != null) {
            String openId = intent.getStringExtra("openid");
            if (!StringUtils.isEmpty(openId)) {
                applicationEx.setOpenId(openId);
                applicationEx.setDialogShow(false);
            }

            boolean isAutoByQQ = "byqq".equals(AppConfig.getUserLoginWay(applicationEx));
            boolean isFromQQ = "qqhealth".equals(intent.getStringExtra("from"));

            if (!isAutoByQQ && isFromQQ) {
                applicationEx.setShowQQLoginTips(true);
            }
        }
    }
}
