/*
 * Draws a growing translucent circle over its children after each click. The touch-down point is
 * recorded, performClick animates the radius from 0 to the view's diagonal in RIPPLE_DURATION ms,
 * and dispatchDraw paints the circle over the children until the animation ends and the radius is
 * reset.
 */
package com.callelia.fitness.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that answers a touch with a ripple: a translucent circle that grows from the touch point
 * over the whole view in getRippleDuration() milliseconds.
 */
public class RippleView extends RelativeLayout {

    private static final int RIPPLE_DURATION = 400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float radius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups start with the will-not-draw flag set; this clears it so the layout's own
        // drawing runs.
        setWillNotDraw(false);
        paint.setColor(Color.argb(0x33, 0, 0, 0));
    }

    public int getRippleDuration() {
        return RIPPLE_DURATION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            centerX = event.getX();
            centerY = event.getY();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            centerX = event.getX();
            centerY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The diagonal covers the whole view from any centre inside it, so a 300x400 px view grows
        // to radius 500 px; each click starts its own animator.
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
        animator.setDuration(RIPPLE_DURATION);
        animator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Resetting to 0 stops dispatchDraw from painting the circle.
                radius = 0;
                invalidate();
            }
        });
        animator.start();
        return super.performClick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
