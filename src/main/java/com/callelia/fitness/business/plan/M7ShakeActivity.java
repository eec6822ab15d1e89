/*
 * Runs a shake-to-draw prize screen: an animated hand is shown until the user shakes the phone
 * (read from the accelerometer) or double-taps the hand, and either one triggers a single
 * shakeRolls request. On success the sensor is released and the prize amount, greeting and
 * explanation replace the hand. If a feed object was passed in, the result is copied into it. For
 * lottery types 1 to 3, CreatePrizeAwardService is started to make a picture and later bound
 * either to publish the feed on leaving or to hand its local picture path to the feed editor.
 * mLoading is shared by the tap and sensor paths so only one request is in flight at a time.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.thin.CreatePrizeAwardService;
import com.callelia.fitness.business.thin.dto.RollRewardDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class M7ShakeActivity extends BaseActivity implements SensorEventListener {

    /**
     * Extra key under which the feed object is passed to CreatePrizeAwardService.
     */
    public static final String FEED_DATA = "feedData";

    /**
     * Minimum gap in milliseconds between two accelerometer readings that are actually processed;
     * readings arriving sooner are dropped.
     */
    public static final int UPTATE_INTERVAL_TIME = 50;

    @BindView(R.id.m7_shake_before_layout)
    LinearLayout m7_shake_before_layout;
    @BindView(R.id.m7_shake_hand_bg)
    ImageView m7_shake_hand_bg;
    @BindView(R.id.m7_shake_after_layout)
    RelativeLayout m7_shake_after_layout;
    @BindView(R.id.m7_shake_reward_money_text)
    TextView m7_shake_reward_money_text;
    @BindView(R.id.m7_shake_reward_greet_text)
    TextView m7_shake_reward_greet_text;
    @BindView(R.id.m7_shake_reward_result_text)
    TextView m7_shake_reward_result_text;
    @BindView(R.id.m7_shake_reward_explain_text)
    TextView m7_shake_reward_explain_text;
    @BindView(R.id.text_send_feed)
    TextView textSendFeed;

    @BindView(R.id.m7_shake_title_button)
    TextView m7_shake_title_button;
    @BindView(R.id.m7_shake_redbag_nomal_reward_layout)
    RelativeLayout m7_shake_redbag_nomal_reward_layout;

    /**
     * Obtained in init(); registerSensor and unregisterSensor do nothing while it is null.
     */
    protected SensorManager mSensor = null;

    protected Vibrator mVibrator = null;

    /**
     * Compared against the speed computed in onSensorChanged, which is distance per millisecond
     * scaled by 100.
     */
    protected int mSpeedThreshold = 45;

    /**
     * True while a shakeRolls request is pending; it blocks further requests from both taps and
     * shakes until the response or error handler clears it.
     */
    protected boolean mLoading;

    /**
     * Alternates between 0 and 1 on each timer tick to pick which of the two hand images is shown.
     */
    private int handstatus = 0;

    protected int mDelayTime = 5;

    /**
     * Time of the last tap on the hand that started a double-tap window.
     */
    private long clickTime = 0;

    /**
     * Last processed accelerometer values; they start at 0, so the first reading is compared with
     * zero, but its huge time gap from mSensorLastUpdateTime 0 keeps the computed speed near zero.
     */
    private float mSensorLastX;
    private float mSensorLastY;
    private float mSensorLastZ;
    private long mSensorLastUpdateTime;
    /**
     * Guards against registering the listener twice or unregistering it when it is not registered.
     */
    protected boolean mIsRegister;
    private String orderNum;

    private FeedSendVO feedSendVO;
    /**
     * Set in onServiceConnected; it gives access to the picture service's upload and local-path
     * operations.
     */
    private CreatePrizeAwardService.PicBinder picBinder;

    private boolean needAutoPublishFeed = false; // 满足条件才自动同步

    private boolean winFirstThreePrize = false; // 是否赢得1,2,3等奖

    private String scheme_id; // 由 launchActivityOutSchemeId 传入
    @Inject
    ThinService thinService;

    /**
     * Entry point for the order flow: the order number is always put in the extras, the feed
     * object only when it is non-null.
     */
    public static void launchActivity(Activity activity, String orderNum, FeedSendVO feedSendVO) {
        Intent intent = new Intent();
        intent.putExtra("orderNum", orderNum);
        if (feedSendVO != null) {
            intent.putExtra("feedSendVO", feedSendVO);
        }
        intent.setClass(activity, M7ShakeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Entry point for the scheme flow: only scheme_id is set, so orderNum and feedSendVO read as
     * null in init().
     */
    public static void launchActivityOutSchemeId(Activity activity, String schemeId) {
        Intent intent = new Intent();
        intent.putExtra("scheme_id", schemeId);
        intent.setClass(activity, M7ShakeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_shake;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before onShake uses thinService.
        getActivityComponent().inject(this);

        Bundle extras = getIntent().getExtras();
        // Both keys are read whichever launcher was used; the key that was not supplied yields
        // null, and both values are passed to shakeRolls.
        orderNum = extras.getString("orderNum");
        scheme_id = extras.getString("scheme_id");
        feedSendVO = getIntent().getExtras().getParcelable("feedSendVO");
        // 初始化传感器信息
        mSensor = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 初始化震动信息
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        showHand();

        SportPlanDetailActivity.isRefresh = true;

    }

    @OnClick({R.id.m7_shake_back_button, R.id.m7_shake_hand_bg, R.id.text_send_feed})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m7_shake_back_button:
                unregisterSensor();
                autoPublishFeed();
                this.finish();
                break;
            case R.id.m7_shake_hand_bg:
                // A first tap only records its time; a second tap within 300 ms starts the draw.
                // Example: taps at 1000 ms and 1200 ms give a gap of 200, which is at most 300, so
                // onShake runs. Once a tap starts the draw, clickTime is not updated.
                if ((System.currentTimeMillis() - clickTime) > 300) {
                    clickTime = System.currentTimeMillis();
                } else if (!mLoading) {
                    mLoading = true;
                    onShake();
                }
                break;
            case R.id.text_send_feed:
                // A winner's feed needs the service-made picture path first, so the service is
                // bound; otherwise the editor opens at once.
                if (winFirstThreePrize) {
                    getLocalPicPath();
                } else {
                    jumpToFeedEdit();
                }
                break;

        }
    }

    private void getLocalPicPath() {
        if (feedSendVO == null) {
            return;
        }
        // Cleared before binding so onServiceConnected takes the branch that fills in the picture
        // path and opens the editor instead of uploading.
        needAutoPublishFeed = false;
        Intent createPrizeAwardServiceIntent = new Intent(this, CreatePrizeAwardService.class);
        bindService(createPrizeAwardServiceIntent, connection, BIND_AUTO_CREATE);
    }

    private void jumpToFeedEdit() {
        FeedEditActivity.launchActivity(M7ShakeActivity.this, feedSendVO);
        // The shake screen is closed once the editor has been launched.
        M7ShakeActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showHand() {
        m7_shake_before_layout.setVisibility(View.VISIBLE);
        m7_shake_after_layout.setVisibility(View.GONE);
        // Swaps the hand image every 500 ms to animate it; the subscription goes into mRxManager.
        mRxManager.add(Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (handstatus == 0) {
                            m7_shake_hand_bg.setBackgroundResource(R.mipmap.bg_m7_shake_hand_switch_a);
                            handstatus = 1;
                        } else {
                            handstatus = 0;
                            m7_shake_hand_bg.setBackgroundResource(R.mipmap.bg_m7_shake_hand_switch_b);

                        }
                    }
                }));
    }

    private void onShake() {
        mRxManager.add(thinService
                .shakeRolls(applicationEx.getServerId(), this.orderNum, this.scheme_id)
                .subscribe(new ResponseSubscriber<RollRewardDto>() {
                    @Override
                    public void responseOnNext(RollRewardDto response) {
                        mLoading = false;
                        // Stops further shakes once a result is shown; onResume also skips
                        // re-registering while the result layout is visible.
                        unregisterSensor();
                        // The share-to-feed option appears only when a feed object was supplied.
                        textSendFeed.setVisibility(feedSendVO == null ? View.GONE : View.VISIBLE);
                        m7_shake_before_layout.setVisibility(View.GONE);
                        m7_shake_after_layout.setVisibility(View.VISIBLE);
                        m7_shake_reward_money_text.setText(String.format("%s", response.getPrice()));
                        AssetManager mgr = getAssets();
                        // The typeface is loaded from the app's assets each time a result arrives.
                        Typeface tf = Typeface.createFromAsset(mgr, "fonts/Fitness.ttf");
                        m7_shake_reward_money_text.setTypeface(tf);
                        m7_shake_reward_greet_text.setText(response.getGreeting());
                        m7_shake_reward_result_text.setText(response.getResult());
                        m7_shake_reward_explain_text.setText(response.getExplain());

                        //摇奖红包分享
                        if (feedSendVO != null) {
                            feedSendVO.setPrizeAmount(response.getPrice() + "");
                            // The prize result is copied into the feed object so the editor or the
                            // picture service receives it.
                            feedSendVO.setIsFromShakePrize(0);
                            int lotteryType = response.getLotteryType();
                            feedSendVO.setLotteryType(lotteryType);
                            // Only lottery types 1, 2 and 3 set winFirstThreePrize; that flag
                            // enables picture generation, auto publishing on back and the
                            // bind-before-edit path.
                            if (lotteryType == 1 || lotteryType == 2 || lotteryType == 3) { // 中奖了，后台生成图片
                                winFirstThreePrize = true;
                                startPictureGeneratingService();
                            }
                        }

                        // Tells subscribers of this tag that the challenge status changed after a
                        // draw.
                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The layout is checked for null because this runs 500 ms later
                                // and may find it already cleared.
                                if (m7_shake_redbag_nomal_reward_layout != null) {
                                    m7_shake_redbag_nomal_reward_layout.startAnimation(getAnimation());
                                }
                            }
                        }, 500);

                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {
                        // Clearing the flag lets a new tap or shake retry; the sensor stays
                        // registered after an error.
                        mLoading = false;
                        m7_shake_before_layout.setVisibility(View.VISIBLE);
                        m7_shake_after_layout.setVisibility(View.GONE);
                        ToastUtils.showShort(message);
                    }
                }));
    }

    private Animation getAnimation() {
        // Slides the view from its own position up by half its own height.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.5f);

        animation.setDuration(500);
        // Keeps the view at its end position after the 500 ms slide instead of snapping back.
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - mSensorLastUpdateTime;
        // Readings closer than 50 ms to the last processed one are ignored and do not update the
        // stored values.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        mSensorLastUpdateTime = currentUpdateTime;

        float sensorX = sensorEvent.values[0];
        float sensorY = sensorEvent.values[1];
        float sensorZ = sensorEvent.values[2];

        float deltaX = sensorX - mSensorLastX;
        float deltaY = sensorY - mSensorLastY;
        float deltaZ = sensorZ - mSensorLastZ;

        mSensorLastX = sensorX;
        mSensorLastY = sensorY;
        mSensorLastZ = sensorZ;

        // Distance between consecutive readings divided by elapsed milliseconds, times 100.
        // Example: deltas of 15, 20 and 0 give a distance of 25; over 50 ms that is 25 / 50 * 100
        // = 50, which reaches the threshold of 45 and starts a draw.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 100;

        // mLoading stops a second request while one is pending, even if later readings are also
        // fast.
        if (speed >= mSpeedThreshold && !mLoading) {
            mLoading = true;
            mVibrator.vibrate(300);
            onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The accelerometer is released whenever the screen leaves the foreground.
        unregisterSensor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shake detection resumes only while the hand is still shown; after a result it stays off.
        if (m7_shake_after_layout.getVisibility() != View.VISIBLE) {
            registerSensor();
        }
    }

    /**
     * 注册传感器
     */
    public void registerSensor() {
        if (mSensor != null && !mIsRegister) {
            Sensor sensor = mSensor.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mIsRegister = true;
                // SENSOR_DELAY_GAME delivers readings often enough that the 50 ms filter above
                // decides the real processing rate.
                mSensor.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * 注销传感器
     */
    public void unregisterSensor() {
        if (mSensor != null && mIsRegister) {
            mIsRegister = false;
            mSensor.unregisterListener(this);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving by back publishes the winning feed before the activity closes; the back button
        // in onClick calls autoPublishFeed the same way.
        if (winFirstThreePrize) {
            autoPublishFeed();
        }
        super.onBackPressedSupport();
    }


    private void startPictureGeneratingService() {
        // This check repeats the caller's, so the service is started only for lottery types 1 to
        // 3.
        if (winFirstThreePrize) { // 1,2,3等奖 满足条件才自动同步
            Bundle bundle = new Bundle();
            bundle.putParcelable(FEED_DATA, feedSendVO);
            Intent createPrizeAwardServiceIntent = new Intent(this, CreatePrizeAwardService.class);
            createPrizeAwardServiceIntent.putExtras(bundle);
            startService(createPrizeAwardServiceIntent);
        }
    }

    /**
     * Shared by two bindings. autoPublishFeed binds through the application context with
     * needAutoPublishFeed set, and getLocalPicPath binds through this activity with it cleared.
     * The flag decides the branch, and each branch unbinds through the same context that bound.
     */
    public ServiceConnection connection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            picBinder = (CreatePrizeAwardService.PicBinder) service;
            if (winFirstThreePrize) { // 1,2,3等奖 满足条件才自动同步
                // Auto publish path: the service uploads the data and picture, then the connection
                // is released from the application context that bound it.
                if (needAutoPublishFeed()) {
                    picBinder.uploadDataAndPic();
                    getApplicationContext().unbindService(connection);
                } else {
                    // Editor path: the picture path from the service is stored in the feed before
                    // the editor is launched with it.
                    feedSendVO.setLocalPicPath(picBinder.getLocalPicPath());
                    M7ShakeActivity.this.unbindService(connection);
                    jumpToFeedEdit();
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {

        }
    };


    private void autoPublishFeed() {
        if (winFirstThreePrize) { // 1,2,3等奖 满足条件才自动同步
            Bundle bundle = new Bundle();
            bundle.putParcelable(FEED_DATA, feedSendVO);
            // Set before binding so onServiceConnected uploads instead of opening the editor;
            // binding through the application context keeps the connection valid after this
            // activity finishes.
            needAutoPublishFeed = true;
            Intent createPrizeAwardServiceIntent = new Intent(this, CreatePrizeAwardService.class);
            getApplicationContext().bindService(createPrizeAwardServiceIntent, connection, BIND_AUTO_CREATE);
        }
    }

    private boolean needAutoPublishFeed() {
        // Both flags must hold, so an upload never happens unless a top-three prize was won.
        return winFirstThreePrize && needAutoPublishFeed;
    }

}
