/*
 * Shows the startup screen and then opens the next screen. `init` picks the target screen first:
 * the gesture unlock screen, the guide, or the main screen. It then shows the cached background
 * and wires the ad clicks from cached config. It also fires background requests that refresh that
 * config and report the startup once. `initData` runs basic data setup on an IO thread and returns
 * to the main thread. From there it either waits out a fixed two-second minimum or runs a
 * one-second countdown through `handler`. Both end in `jumpUi`, which uses the enabled state of
 * `jumpButton` to start the target screen only once.
 */
package com.callelia.fitness.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.ui.my.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    /**
     * App folder on external storage, ending with a separator. `initData` creates it before
     * leaving the screen.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "fitness" + File.separator;

    /**
     * Config keys under which the startup response is cached. `loadStartUpBg` and `initAd` read
     * them back.
     */
    public static final String KEY_JUMPURL = "startup_jumpurl";
    public static final String KEY_STARTUPTITLE = "startup_title";
    public static final String KEY_PERFSTARTUPBG = "perf_startup_bg";

    /**
     * Message codes for `handler`. `MSG_NORMAL` equals 2, one past `MSG_COUNTDOWN`.
     */
    public static final int MSG_COUNTDOWN = 1;
    public static final int MSG_NORMAL = MSG_COUNTDOWN + 1;

    @BindView(R.id.startup_bg_imageView)
    ImageView startupBgImageView;
    @BindView(R.id.jump_button)
    Button jumpButton;
    @BindView(R.id.startup_family_imageView)
    ImageView startupFamilyImageView;

    /**
     * Wall-clock time at which `init` began. `initData` measures elapsed time from it, so setup
     * time counts toward the wait.
     */
    private long startTime;

    /**
     * Milliseconds left before leaving. `countDown` lowers it by 1000 on each tick.
     */
    private long MAX_WAIT_TIME;
    /**
     * Set to 1 when a user slim schema exists and 0 otherwise. `countDown` leaves once the shown
     * seconds drop to this value.
     */
    private int MIN_TIME;
    private String jumpUrl;

    /**
     * Target screen chosen by `initJumpIntent`. `jumpUi` starts it.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_startup;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must come before anything slow so the later wait-time subtraction includes the setup
        // work below.
        startTime = new Date().getTime();
        initJumpIntent();
        loadStartUpBg();
        initStartUpStatic();

        // Defers `initData` to a posted callback so `init` returns before the background work is
        // set up.
        getWindow().getDecorView().postDelayed(() -> initData(),1);

        initXGPush();
        MobclickAgent.openActivityDurationTrack(false);

        FeedbackAgent agent = new FeedbackAgent(SplashActivity.this);
        agent.sync();
    }


    public void initData() {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Runs on an IO thread. `MIN_TIME` is written here and read later on the main
                // thread by `countDown`.
                applicationEx.initBasicData();
                MIN_TIME = applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema() == null ? 0 : 1;
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((aVoid) -> {
            // The screen may have closed while the IO work ran. Scheduling messages now would
            // start a screen after it is gone.
            if (isDestroy) {
                //Activity已经被销毁，不会跳页
                return;
            }
            FileUtils.createDirFile(FILE_PATH);
            FileUtils.createDirFile(PhotoUtils.IMAGE_PATH);
            // Clears every file in the photo image folder on each launch, after making sure the
            // folder exists.
            FileUtils.delAllFile(PhotoUtils.IMAGE_PATH);

            long waitTime = new Date().getTime() - startTime;

            // Enabling `jumpButton` is what lets `jumpUi` act, so no jump can happen before basic
            // data is ready.
            if (jumpButton != null) {
                jumpButton.setEnabled(true);
                startupBgImageView.setEnabled(true);
            }


            LogUtil.e("waitTime", waitTime+"ms");


            // With no ad link the screen stays at least 2000 ms in total. For example, 600 ms
            // already spent gives a 1400 ms delay, and 2500 ms spent is clamped to 0.
            if (StringUtils.isEmpty(jumpUrl)) {
                MAX_WAIT_TIME = 2000 - waitTime;
                MAX_WAIT_TIME = MAX_WAIT_TIME < 0 ? 0 : MAX_WAIT_TIME;
                handler.sendEmptyMessageDelayed(MSG_NORMAL, MAX_WAIT_TIME);
            } else {
                if (jumpButton != null) {
                    jumpButton.setVisibility(View.VISIBLE);
                }
                // With an ad link the skip button is shown and the countdown starts from 4000 ms
                // minus elapsed time. For example, 300 ms spent gives 3700.
                MAX_WAIT_TIME = 4000 - waitTime;

                MAX_WAIT_TIME = MAX_WAIT_TIME < 0 ? 0 : MAX_WAIT_TIME;
                handler.sendEmptyMessage(MSG_COUNTDOWN);
            }
        });
    }

    /**
     * Runs on the main thread. `onDestroy` removes all its pending messages, which stops the
     * countdown from rescheduling itself.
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
                default:
                    break;
            }
        }
    };

    private void countDown() {
        // Integer division truncates. From 3700 the ticks show 3, 2 and 1 seconds. With `MIN_TIME`
        // 1 the jump fires on the 1 tick; with `MIN_TIME` 0 it fires one tick later, when 700
        // gives 0 and the label shows no number.
        int seconds = (int) (MAX_WAIT_TIME / 1000);
        jumpButton.setText(String.format("跳过%s", seconds <= 0 ? "" : seconds));
        if (seconds <= MIN_TIME) {
            jumpUi();
        }
        MAX_WAIT_TIME -= 1000;
        // The next tick is scheduled even after `jumpUi`. The disabled button makes later jumps
        // no-ops until `onDestroy` clears the queue.
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);

    }


    private void initXGPush() {
        // Registration happens only when the push setting is on. The install channel is set before
        // `registerPush` so it is known at registration.
        if (com.callelia.fitness.util.AppConfig.isPushOpen()) {
            XGPushConfig.setInstallChannel(applicationEx, applicationEx.getAppChannel());
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    LogUtil.i("TPush", "+++ register push sucess. token:" + data);
                    CacheManager.getRegisterInfo(applicationEx);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    LogUtil.i("TPush", "+++ register push fail. token:" + data
                            + ", errCode:" + errCode + ",msg:"
                            + msg);
                }
            });
            XGPushConfig.enableDebug(applicationEx, false);
        }
    }


    /**
     * 加载开启页面背景，优先加载网络图片
     */
    private void loadStartUpBg() {
        // The image URL cached by an earlier response is shown right away. An empty value falls
        // back to the bundled splash image.
        String startUpBg = appConfig.get(KEY_PERFSTARTUPBG);

        if (StringUtils.isEmpty(startUpBg)) {
            startupBgImageView.setBackgroundResource(R.mipmap.splash);
            startupFamilyImageView.setVisibility(View.GONE);
        } else {
            startupBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadCommonImage(this, startUpBg, R.mipmap.splash, startupBgImageView);
            startupFamilyImageView.setVisibility(View.GONE);
        }

        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        // Fetches fresh startup settings in the background. Values saved here take effect only
        // when `loadStartUpBg` and `initAd` read them again.
        ApiHttpClient.get(URLs.STARTUP_INDEXPIC_URL, params, new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Parses the data only when the result carries a non-empty message. A JSON error
                // is logged and leaves the cached values unchanged.
                if (!StringUtils.isEmpty(result.getMsg())) {
                    String dataStr = result.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(dataStr);
                        String loadingPicUrl = jsonObject.optString("loadingpic");
                        String jumpUrl = jsonObject.optString("jumpurl");
                        // 获取title参数
                        String title = jsonObject.optString("title");

                        appConfig.set(KEY_STARTUPTITLE, title);
                        appConfig.set(KEY_PERFSTARTUPBG, loadingPicUrl);
                        // Missing fields come back from `optString` as empty strings. That clears
                        // the cached link, so the next launch uses the two-second path.
                        appConfig.set(KEY_JUMPURL, jumpUrl == null ? "" : jumpUrl);
                        appConfig.set("wandroidpic", jsonObject.optString("wandroidpic"));
                        appConfig.set("mandroidpic", jsonObject.optString("mandroidpic"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Reads the jump link from config at this moment, independent of whether the request above
        // has completed.
        initAd();
    }


    private void initAd() {
        // Kept in a field because `initData` uses it to choose between the fixed wait and the
        // countdown.
        jumpUrl = appConfig.get(KEY_JUMPURL);
        if (!StringUtils.isEmpty(jumpUrl)) {
            // One listener serves both views. The skip button leaves normally, while tapping the
            // background logs a titled event, opens the ad screen, and closes this screen without
            // starting `intent`.
            View.OnClickListener jumpUiOnclickListener = view -> {

                switch (view.getId()) {
                    case R.id.jump_button:
                        jumpUi();
                        break;
                    case R.id.startup_bg_imageView:


                        //跳入广告界面
                        String title = appConfig.get(KEY_STARTUPTITLE);
                        if (!StringUtils.isEmpty(title)) {
                            CustomEventUtil.onEvent(view.getContext(), "loading页5_2_" + title);
                        }
                        AdActivity.launchActivity(view.getContext());
                        // 关闭启动页
                        finish();
                        break;
                }

            };
            jumpButton.setOnClickListener(jumpUiOnclickListener);
            startupBgImageView.setOnClickListener(jumpUiOnclickListener);
        }
    }

    private void initJumpIntent() {
        intent = new Intent();
        String gesturePasswordFlag = applicationEx.getAppConfig("gesture_password");
        // Gesture password counts as on when the flag is non-empty and not "0". It takes priority
        // over the first-start check.
        boolean isOpenedGesturePassword = !((StringUtils.isEmpty(gesturePasswordFlag)) || ("0".equals(gesturePasswordFlag)));
        if (isOpenedGesturePassword) {
            intent.setClass(SplashActivity.this, UnlockGesturePasswordActivity.class);
            intent.putExtra("type", "验证");
        } else {
            String perfFirstStartup = appConfig.get("perf_first_startup");
            // An empty or "0" first-start flag sends the user to the guide and marks the app as
            // first use.
            boolean perfFirstStartupFlag = StringUtils.isEmpty(perfFirstStartup) || ("0".equals(perfFirstStartup));

            if (perfFirstStartupFlag) {
                intent.setClass(SplashActivity.this, LoadGuideActivity.class);
                ApplicationEx.isFirstUse = true;
            } else {
                intent.setClass(SplashActivity.this, MainActivity.class);
                ApplicationEx.isFirstUse = false;
            }
        }
    }

    private void jumpUi() {
        // The enabled state works as a one-shot latch. The timer, the countdown, and the skip
        // button can all call this, but only the first call while the button is enabled starts the
        // screen.
        if (jumpButton.isEnabled()) {
            jumpButton.setEnabled(false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 启动页统计
     */
    private void initStartUpStatic() {
        // Reports a startup only while the flag is empty. A successful response stores "0", so
        // later launches skip it, and a failed report is retried on the next launch.
        String statisticsFlag = appConfig.get("perf_statis_startup");
        if (StringUtils.isEmpty(statisticsFlag)) {
            RequestParams params = new RequestParams();
            params.put("playerchannel", applicationEx.getAppChannel());
            params.put("mobileid", applicationEx.getSid());

            ApiHttpClient.post(URLs.STATIC_STARTUP_URL, params,
                    new NaturalHttpResponseHandler() {
                        @Override
                        public void onComplete(Result aResult) {
                            super.onComplete(aResult);
                            if (aResult.OK()) {
                                appConfig.set("perf_statis_startup", "0");
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the launching intent's extras are reapplied whenever the screen
        // returns.
        initQQHealth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 接收 QQ健康通过scheme 唤起app
     */
    private void initQQHealth() {
        Intent mIntent = getIntent();
        if(mIntent != null){
            String openid = mIntent.getStringExtra("openid");
            // A non-empty `openid` extra is stored and the authorization dialog flag is reset.
            if(!StringUtils.isEmpty(openid)){
                applicationEx.setOpenId(openid);
                applicationEx.setDialogShow(false); //重置弹出授权检查提示标识
            }
            boolean isLoginByQQ = "byqq".equals(com.callelia.fitness.util.AppConfig.getUserLoginWay(applicationEx));
            boolean launchFrom = "qqhealth".equals(mIntent.getStringExtra("from"));
            // The QQ login tip is set only when the app was launched with `from` equal to
            // "qqhealth" and the saved login way is not "byqq".
            if(!isLoginByQQ && launchFrom){
                applicationEx.setShowQQLoginTips(true);
            }
        }
    }
}
