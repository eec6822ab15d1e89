/*
 * Runs a shake-to-win reward screen: an animated hand prompts the user, the accelerometer listener
 * detects a strong enough shake, and that sends one shakeRolls request whose reward replaces the
 * prompt layout. Sensor registration follows onResume and onPause and stops once a reward is
 * shown, and mLoading keeps a second request from starting while one is in flight. When feed data
 * was passed and the reward is 10 or more, a picture service is started and later bound, either to
 * upload the feed automatically on leaving or to fetch a local picture path before the feed editor
 * opens.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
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

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.CreatePrizeAwardService;
import com.callelia.fitness.qingplus.thin.dto.RollRewardDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.ui.community.exchange.FeedEditActivity;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class M7ShakeActivity extends BaseActivity implements SensorEventListener{

    private String orderNum;
    private String scheme_id;
    private CreatePrizeAwardService.PicBinder picBinder;
    public static final String FEED_DATA="feedData";
    private FeedSendVO feedSendVO;

    @Inject
    ThinService thinService;

    @Bind(R.id.m7_shake_title_button)
    TextView m7_shake_title_button;
    @Bind(R.id.m7_shake_before_layout)
    LinearLayout m7_shake_before_layout;
    @Bind(R.id.m7_shake_hand_bg)
    ImageView m7_shake_hand_bg;
    @Bind(R.id.m7_shake_after_layout)
    RelativeLayout m7_shake_after_layout;
    @Bind(R.id.m7_shake_redbag_nomal_reward_layout)
    RelativeLayout m7_shake_redbag_nomal_reward_layout;
    @Bind(R.id.m7_shake_reward_money_text)
    TextView m7_shake_reward_money_text;
    @Bind(R.id.m7_shake_reward_greet_text)
    TextView m7_shake_reward_greet_text;
    @Bind(R.id.m7_shake_reward_result_text)
    TextView m7_shake_reward_result_text;
    @Bind(R.id.m7_shake_reward_explain_text)
    TextView m7_shake_reward_explain_text;
    @Bind(R.id.text_send_feed)
    TextView textSendFeed;

    /**
     * Opens the screen for an order; feedSendVO is optional, and without it the send button stays
     * hidden after a reward and no picture service is used.
     */
    public static void launchActivity(Activity activity,String orderNum,FeedSendVO feedSendVO){
        Intent intent=new Intent();
        intent.putExtra("orderNum",orderNum);
        if(feedSendVO!=null)
        intent.putExtra("feedSendVO",feedSendVO);
        intent.setClass(activity,M7ShakeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with only a scheme id; orderNum then reads as null, feedSendVO as absent,
     * and both ids are passed to shakeRolls as they are.
     */
    public static void launchActivityOutSchemeId(Activity activity,String scheme_id){
        Intent intent=new Intent();
        intent.putExtra("scheme_id",scheme_id);
        intent.setClass(activity,M7ShakeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_shake;
    }

    /**
     * mLoading is true from the moment a shake is accepted until the request succeeds or fails;
     * onSensorChanged ignores shakes while it is set.
     */
    protected boolean mLoading;
    private long mSensorLastUpdateTime;
    private float mSensorLastX, mSensorLastY, mSensorLastZ;
    protected SensorManager mSensor = null;
    protected Vibrator mVibrator = null;
    /**
     * Minimum number of milliseconds between two processed sensor readings; faster readings are
     * dropped, and the last kept reading stays the baseline.
     */
    public static final int UPTATE_INTERVAL_TIME = 50;
    protected int mSpeedThreshold = 45; // 速度阈值

    /**
     * Which hand image the next tick shows: 0 means image a comes next, 1 means image b.
     */
    private int handstatus = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        this.orderNum=getIntent().getExtras().getString("orderNum");
        this.scheme_id=getIntent().getExtras().getString("scheme_id");
        this.feedSendVO = getIntent().getExtras().getParcelable("feedSendVO");
        mSensor = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        mVibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        showHand();
        SportPlanDetailActivity.isRefresh=true;
    }

    @OnClick({R.id.m7_shake_back_button,R.id.text_send_feed})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.m7_shake_back_button:
                // Listening stops before leaving so no shake can start a request for a finishing
                // screen; autoPublishFeed only acts if a prize of 10 or more was won.
                unregisterSensor();
                autoPublishFeed();
                finish();
                break;
            case R.id.text_send_feed:
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be66a");
                // After a prize of 10 or more, the picture path is first fetched from the bound
                // service, and the callback then opens the editor; otherwise the editor opens
                // straight away.
                if(winFirstThreePrize) {
                    getLocalPicPath();
                } else {
                    jumpToFeedEdit();
                }
                break;
        }
    }

    private void getLocalPicPath(){
        if(feedSendVO!=null) {
            // Clearing the flag sends onServiceConnected down the branch that reads the local
            // picture path and opens the editor.
            needAutoPublishFeed = false;
            Intent intent = new Intent(M7ShakeActivity.this, CreatePrizeAwardService.class);
            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    private void jumpToFeedEdit(){
        FeedEditActivity.launchActivity(this,feedSendVO);
        finish();
    }

    private void autoPublishFeed(){
        // Binding goes through the application context, so the connection is not tied to this
        // activity, which finishes right after on the back paths; onServiceConnected unbinds
        // through that same context.
        if(winFirstThreePrize) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(FEED_DATA, feedSendVO);
            needAutoPublishFeed = true;
            Intent intent = new Intent(M7ShakeActivity.this, CreatePrizeAwardService.class);
            getApplicationContext().bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Both flags must hold, because the send button path clears needAutoPublishFeed before it
     * binds even after a win.
     */
    private boolean needAutoPublishFeed(){
        return winFirstThreePrize && needAutoPublishFeed;
    }

    private boolean needAutoPublishFeed=false;
    private boolean winFirstThreePrize=false;

    public ServiceConnection connection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Both bindings share this connection; needAutoPublishFeed, set just before binding,
            // decides which one this callback completes, and each branch unbinds through the
            // context that bound it.
            picBinder = (CreatePrizeAwardService.PicBinder) service;
            if(winFirstThreePrize) {
                if (needAutoPublishFeed()) {//优先处理自动上传
                    picBinder.uploadDataAndPic();
                    getApplicationContext().unbindService(connection);
                } else {
                    feedSendVO.setLocalPicPath(picBinder.getLocalPicPath());
                    unbindService(connection);
                    jumpToFeedEdit();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the reward layout is visible the sensor stays off, so coming back to the screen
        // after a win cannot send another request.
        if (m7_shake_after_layout.getVisibility() != View.VISIBLE) {
            registerSensor();
        }
    }

    private void showHand() {
        m7_shake_before_layout.setVisibility(View.VISIBLE);
        m7_shake_after_layout.setVisibility(View.GONE);
        // Ticks every 500 ms and swaps the hand image on the main thread each tick; mRxManager
        // holds this subscription together with the request subscriptions.
        mRxManager.add(Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(handstatus==0) {
                            m7_shake_hand_bg.setBackgroundResource(R.mipmap.bg_m7_shake_hand_switch_a);
                            handstatus=1;
                        } else {
                            handstatus=0;
                            m7_shake_hand_bg.setBackgroundResource(R.mipmap.bg_m7_shake_hand_switch_b);
                        }
                    }
                }));
    }

    protected int mDelayTime = 5;

    private void onShake(){
        mRxManager.add(thinService.shakeRolls(applicationEx.getServerId(),orderNum,scheme_id)
                .subscribe(new ResponseSubscriber<RollRewardDto>() {
                    @Override
                    public void responseOnNext(RollRewardDto rollRewardDto) {
                        mLoading = false;
                        // The sensor is turned off only on success; after an error it stays
                        // registered, so the user can shake again.
                        unregisterSensor();
                        textSendFeed.setVisibility(feedSendVO==null ? View.GONE : View.VISIBLE);
                        m7_shake_before_layout.setVisibility(View.GONE);
                        m7_shake_after_layout.setVisibility(View.VISIBLE);
                        m7_shake_reward_money_text.setText(String.format("%s",rollRewardDto.getPrice()));
                        Typeface fontface = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
                        m7_shake_reward_money_text.setTypeface(fontface);
                        m7_shake_reward_greet_text.setText(rollRewardDto.getGreeting());
                        m7_shake_reward_result_text.setText(rollRewardDto.getResult());
                        m7_shake_reward_explain_text.setText(rollRewardDto.getExplain());

                        if(feedSendVO!=null) {
                            feedSendVO.setPrizeAmount(""+rollRewardDto.getPrice());
                            feedSendVO.setIsFromShakePrize(0);
                            // A price of 10 or more counts as a top prize: 10 or 20 starts the
                            // picture service, 9 does not, and without feed data no price does.
                            if(rollRewardDto.getPrice() >= 10) {
                                winFirstThreePrize = true;
                                startPictureGeneratingService();
                            }
                        }

                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                m7_shake_redbag_nomal_reward_layout.startAnimation(getAnimation());
                            }
                        }, 500);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        mLoading = false;
                        // The prompt layout comes back and the server message is shown; with
                        // mLoading cleared, the next strong shake sends a new request.
                        m7_shake_before_layout.setVisibility(View.VISIBLE);
                        m7_shake_after_layout.setVisibility(View.GONE);
                        ToastUtils.showShort(message);
                    }
                }));
    }

    protected boolean mIsRegister;

    @Override
    public void onBackPressedSupport() {
        if(winFirstThreePrize) {
            autoPublishFeed();
        }
        super.onBackPressedSupport();
    }

    private void startPictureGeneratingService() {
        if(winFirstThreePrize) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(FEED_DATA, feedSendVO);
            Intent intent = new Intent(M7ShakeActivity.this, CreatePrizeAwardService.class);
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    private Animation getAnimation(){
        // Moves the view from its place up by half its own height over 500 ms; fill-after keeps it
        // at the raised position.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - mSensorLastUpdateTime;
        // Skipping readings closer than 50 ms keeps timeInterval at least 50 in the speed formula,
        // so it is never zero; on the first reading the last time is 0, so the interval is huge
        // and the speed comes out near zero, which only sets the baseline.
        if (timeInterval < UPTATE_INTERVAL_TIME) return;
        mSensorLastUpdateTime = currentUpdateTime;
        // 传感器信息改变时执行该方法
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - mSensorLastX;
        float deltaY = y - mSensorLastY;
        float deltaZ = z - mSensorLastZ;
        mSensorLastX = x;
        mSensorLastY = y;
        mSensorLastZ = z;
        // Speed is the size of the change in acceleration divided by the elapsed milliseconds,
        // times 100: a change of 3, 4 and 0 over 50 ms gives sqrt(25) / 50 * 100 = 10, below the
        // threshold of 45, while 15, 20 and 0 over 50 ms gives 25 / 50 * 100 = 50 and counts as a
        // shake.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                + deltaZ * deltaZ)
                / timeInterval * 100;
        // 达到速度阀值，发出提示
        if (speed >= mSpeedThreshold && !mLoading) {
            // mLoading is set before the 300 ms vibration and the request, so later readings from
            // the same shake are ignored.
            mLoading = true;
            mVibrator.vibrate(300);
            onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void registerSensor() {
        // mIsRegister keeps registering and unregistering balanced, so repeated resumes or exits
        // do not add or remove the listener twice; on a device with no accelerometer nothing is
        // registered and shakes never fire.
        if (mSensor != null && !mIsRegister) {
            Sensor sensor = mSensor.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                mIsRegister = true;
                mSensor.registerListener(this, sensor,
                        SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregisterSensor() {
        if (mSensor != null && mIsRegister) {
            mIsRegister = false;
            mSensor.unregisterListener(this);
        }
    }

}
