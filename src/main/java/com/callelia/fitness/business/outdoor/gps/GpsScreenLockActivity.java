/*
 * Shows live distance, calories, pace and elapsed time for a GPS workout over the lock screen.
 * init sets window flags so the activity appears above the keyguard and turns the screen on. It
 * then disables the keyguard and registers with RxBus, so refreshGpsData receives data strings.
 * The first event carrying a non-zero time starts the chronometer, offset by that time; later
 * events update only the text fields. onDestroy stops the shimmer, unregisters from RxBus and
 * re-enables the keyguard.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.shimmer.Shimmer;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

/**
 * 屏幕锁定显示GPS相关数据
 */
public class GpsScreenLockActivity extends BaseActivity {

    @BindView(R.id.gps_screenlock_layout)
    LinearLayout gpsScreenlockLayout;
    @BindView(R.id.gps_screenlock_distance_textview)
    TextView gpsScreenlockDisTextView;
    @BindView(R.id.gps_screenlock_trace_timer)
    Chronometer gpsScreenlockChronometer;

    @BindView(R.id.gps_screenlock_pace_textview)
    TextView gpsScreenlockPaceTextView;
    @BindView(R.id.gps_screenlock_cals_textview)
    TextView gpsScreenlockCalsTextView;
    // 是否需要根据恢复的运动时间设置计时器
    boolean isUpdateChronometer = true;
    @BindView(R.id.shimmer_textView)
    ShimmerTextView shimmerTextView;
    Shimmer shimmer;

    KeyguardManager km;
    /**
     * Held so that onDestroy can call reenableKeyguard on the same lock that init disabled.
     */
    KeyguardManager.KeyguardLock mKeyguardLock;

    // 刷新GPS数据
    public static final String TAG_EVENT_REFRESH_GPS_DATA = "EVENT_REFRESH_GPS_DATA";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps_screenlock;
    }

    @SuppressWarnings("WrongConstant")
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //屏幕滑动关闭设置
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeEdge(500)
                .setSwipeEdgePercent(0.5f);


        // step: 关闭系统锁屏.
        km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The lock object kept here is the one released in onDestroy; a new lock would not undo
        // this disable.
        mKeyguardLock = km.newKeyguardLock("unLock");
        mKeyguardLock.disableKeyguard();

        // 注册RxBus
        RxBus.getDefault().register(this);

        initView();
    }

    private void initView() {

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        gpsScreenlockDisTextView.setTypeface(mTypeface);

        gpsScreenlockPaceTextView.setTypeface(mTypeface);

        gpsScreenlockCalsTextView.setTypeface(mTypeface);

        gpsScreenlockChronometer.setTypeface(mTypeface);

        if (shimmer == null) {
            shimmer = new Shimmer();
        }
        shimmer.setRepeatCount(10)
                .setDuration(2000)
                .setStartDelay(100)
                .setDirection(0);
        shimmer.start(shimmerTextView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The shimmer is cancelled and dropped only while it is still animating; otherwise the
        // reference is left as is.
        if (shimmer != null && shimmer.isAnimating()) {
            shimmer.cancel();
            shimmer = null;
        }

        // 回收时 释放资源
        gpsScreenlockChronometer = null;
        // Pairs with the register call in init, so no refresh events reach this activity after
        // destruction.
        RxBus.getDefault().unregister(this);


        // Undoes disableKeyguard from init. Nulling the field keeps a repeated call from
        // re-enabling the keyguard twice.
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
            mKeyguardLock = null;
        }

    }


    /**
     * 初始化计时器
     */
    private void initChronometer() {

        // Replaces the default text with zero-padded hours, minutes and seconds since the base.
        // Example: 3,725,000 ms gives h 1, m (3,725,000 − 3,600,000) / 60,000 = 2 and s 5, shown
        // as 01:02:05.
        gpsScreenlockChronometer.setOnChronometerTickListener(chronometer -> {
            long time = SystemClock.elapsedRealtime() -  chronometer.getBase();
            int h   = (int)(time /3600000);
            int m = (int)(time - h*3600000)/60000;
            int s = (int)(time - h*3600000- m*60000)/1000;
            String hh = h<10? "0"+h:h+"";
            String mm = m<10? "0"+m:m+"";
            String ss = s<10? "0"+s:s+"";
            chronometer.setText(hh + ":" + mm + ":" + ss);
        } );

    }


    /**
     * 刷新GPS数据
     *
     * @param dataStr 以&分隔的距离、热量、配速和运动时间
     */
    @RxBusReact(clazz = String.class, tag = "EVENT_REFRESH_GPS_DATA")
    public void refreshGpsData(String dataStr, String o) {
        // Events arrive under the literal tag in the annotation, which equals
        // TAG_EVENT_REFRESH_GPS_DATA's value; change both together.
        LogUtils.d("dataStr===========", "" + dataStr);
        // The view fields are null before binding and after the binding's unbind clears them;
        // events then return without drawing.
        if (gpsScreenlockDisTextView == null) {
            return;
        }
        if (!StringUtils.isEmpty(dataStr)) {
            // Expects at least four fields. Indexes 1 to 3 are read without a length check, so
            // fewer fields throw ArrayIndexOutOfBoundsException.
            String[] split = dataStr.split("&");
            gpsScreenlockDisTextView.setText("" + split[0]);
            gpsScreenlockCalsTextView.setText("" + split[1]);
            gpsScreenlockPaceTextView.setText("" + split[2]);
            // split[3]为恢复总共的gps运动时间
            if (isUpdateChronometer && split[3] != null && split[3].equals("00:00") == false) {
                // A time of exactly "00:00" skips this block and leaves isUpdateChronometer true,
                // so a later event can still start the timer.
                String chronometerStr = split[3];
                if (!StringUtils.isEmpty(chronometerStr)) {
                    // A time without a colon also leaves the flag true and the timer unstarted.
                    if (chronometerStr.contains(":")) {
                        String[] strAttr = chronometerStr.split(":");
                        long startTime = 0;
                        // H:M:S with three parts or M:S with two parts sets an offset, each part
                        // counting 60 of the next. A non-numeric part leaves startTime at 0, and
                        // the timer starts from zero.
                        if (strAttr.length > 1) {
                            try {
                                // Example: "01:02:05" gives 3,725,000 ms, "12:34" 754,000 ms.
                                int seconds = 0;
                                for (int i = 0; i < Math.min(strAttr.length, 3); i++) {
                                    seconds = seconds * 60 + Integer.valueOf(strAttr[i]);
                                }
                                startTime = seconds * 1000;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // 初始化计时器
                        initChronometer();
                        // Moving the base back by startTime makes the chronometer show that time
                        // as already elapsed. For "12:34", the first tick reads 00:12:34.
                        gpsScreenlockChronometer.setBase(SystemClock.elapsedRealtime() - startTime);
                        gpsScreenlockChronometer.start();
                        // Clearing the flag means later events never reset the timer, even if they
                        // carry a different time.
                        isUpdateChronometer = false;
                    }
                }
            }

        }
    }
}
