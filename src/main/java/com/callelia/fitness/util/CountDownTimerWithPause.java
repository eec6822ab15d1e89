/*
 * Drives the countdown with one Runnable on a main-looper Handler, so onTick and onFinish run on
 * the main thread. run fixes an absolute stop time on the elapsedRealtime clock, and each tick
 * recomputes the time left from it, so late callbacks add no drift. pause turns the stop time back
 * into a remaining duration, and resume turns that duration into a new stop time.
 */
package com.callelia.fitness.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停的倒计时: 与CountDownTimer相同, 每隔countDownInterval调用onTick(剩余毫秒), 到时调用onFinish;
 * pause保留剩余时间, resume从剩余时间继续。
 */
public abstract class CountDownTimerWithPause {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private long mPauseTimeRemaining;
    private boolean mRunning;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                mRunning = false;
                onFinish();
            } else {
                onTick(millisLeft);
                // Waits no longer than the time left. With 1500 ms left and a 1000 ms interval,
                // the next tick is 1000 ms away; with 300 ms left, the finish check comes after
                // 300 ms.
                mHandler.postDelayed(this, Math.min(millisLeft, mCountdownInterval));
            }
        }
    };

    public CountDownTimerWithPause(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mPauseTimeRemaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** 从头开始倒计时 */
    public final synchronized void start() {
        mPauseTimeRemaining = mMillisInFuture;
        run(mMillisInFuture);
    }

    public final synchronized void pause() {
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            mPauseTimeRemaining = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
            mRunning = false;
        }
    }

    /** 从暂停时的剩余时间继续; 正在计时时不变 */
    public final synchronized void resume() {
        if (!mRunning) {
            run(mPauseTimeRemaining);
        }
    }

    public final synchronized void cancel() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
    }

    private void run(long millis) {
        // Drops any pending tick, so a start while already running never leaves two tick chains
        // posting in parallel.
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millis;
        mHandler.post(mTick);
    }
}
