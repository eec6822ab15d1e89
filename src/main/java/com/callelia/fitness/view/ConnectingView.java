/*
 * Draws expanding, fading circles from a list of start times. start() runs the mCreateCircle tick
 * at once, on the calling thread; each tick adds a timestamp to mCircles at most once per mSpeed
 * ms and posts itself again. onDraw turns each timestamp's age into a fraction of mDuration, which
 * sets the radius and alpha. It drops finished circles and keeps redrawing while any remain.
 * stop() ends the ticks and clears the list.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples shown while a scale is being connected: every "speed" ms a circle starts at the initial
 * radius and grows to the maximum radius in "duration" ms, fading out, until stop().
 */
public class ConnectingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each entry is the System.currentTimeMillis() value at which one circle started, appended in
     * time order.
     */
    private final List<Long> mCircles = new ArrayList<>();
    private long mDuration = 2000;
    private int mSpeed = 500;
    private float mInitialRadius;
    private float mMaxRadius;
    private long mLastCreate;
    private boolean mRunning;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                long now = System.currentTimeMillis();
                // If start() follows stop() within mSpeed ms of the last circle, that first tick
                // adds none and the next tick does.
                if (now - mLastCreate >= mSpeed) {
                    mCircles.add(now);
                    mLastCreate = now;
                }
                invalidate();
                // The delay is read on every tick, so a setSpeed call takes effect from the next
                // circle on.
                postDelayed(this, mSpeed);
            }
        }
    };

    public ConnectingView(Context context) {
        super(context);
    }

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setMaxRadius(float radius) {
        mMaxRadius = radius;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mCreateCircle.run();
        }
    }

    public void stop() {
        mRunning = false;
        // Removing the pending tick matters when start() comes soon after stop(): otherwise the
        // old tick would still fire with mRunning true again, and two loops would run side by
        // side.
        removeCallbacks(mCreateCircle);
        mCircles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        int alpha = mPaint.getAlpha();
        Iterator<Long> it = mCircles.iterator();
        while (it.hasNext()) {
            // Example: with mDuration 2000, a circle 500 ms old has fraction 0.25. Its alpha is
            // (int) (255 * 0.75) = 191, and with radii 10 and 50 it is drawn at 10 + 40 * 0.25 =
            // 20.
            float fraction = (now - it.next()) / (float) mDuration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            mPaint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    mInitialRadius + (mMaxRadius - mInitialRadius) * fraction, mPaint);
        }
        // Restores the alpha saved before the loop, so the paint keeps the alpha it had before
        // drawing.
        mPaint.setAlpha(alpha);
        // About one frame (16 ms) later it draws again while circles are left, so they keep
        // growing between ticks.
        if (!mCircles.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
