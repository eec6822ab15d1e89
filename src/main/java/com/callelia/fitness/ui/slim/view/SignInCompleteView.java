/*
 * Draws a green check mark in two strokes: a short one down and to the right from (startX,
 * startY), then a longer one up and to the right from where the first ends. Two linear
 * ValueAnimators are chained, the first running 500 ms and the second 800 ms; each frame stores an
 * offset and redraws. The geometry comes from a fixed 134dp width, not from the measured size.
 * Call startAnim to animate the mark, or showWithoutAnimation to draw it finished.
 */
package com.callelia.fitness.ui.slim.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.callelia.fitness.util.DisplayUtils;

public class SignInCompleteView extends View {

    Paint paint;

    private ValueAnimator firstLineValueAnimator;
    private ValueAnimator secondLineValueAnimator;

    /**
     * Pixel distances each stroke has covered so far, applied equally on x and y, which gives
     * 45-degree lines.
     */
    int firstOffset = 0;
    int secondOffset = 0;

    private int startX;

    private int startY;

    private int width;

    private int firstLimitX;
    private int secondLimitX;

    public SignInCompleteView(Context context) {
        super(context);
        init();
    }

    public SignInCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignInCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#52ce84"));
        paint.setStrokeWidth(DisplayUtils.dip2px(getContext(),2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // A fixed 134dp drives all coordinates, regardless of how large the view is laid out.
        width = DisplayUtils.dip2px(getContext(),134);
        initAnimation();
    }

    private void initAnimation(){

        // At density 3 the width is 402px, giving startX 141, startY 201, firstLimitX 40 and
        // secondLimitX (int) 89.33 = 89.
        startX = width/2- DisplayUtils.dip2px(getContext(),20);

        startY = width/2;

        firstLimitX = width/10;

        secondLimitX = (int) (width/4.5);

        secondLineValueAnimator = ValueAnimator.ofInt(0,secondLimitX);
        secondLineValueAnimator.setInterpolator(new LinearInterpolator());
        secondLineValueAnimator.setDuration(800);
        secondLineValueAnimator.addUpdateListener(animation -> {
            secondOffset = (int) animation.getAnimatedValue();
            // postInvalidate schedules a redraw for each new offset.
            postInvalidate();
        });

        firstLineValueAnimator = ValueAnimator.ofInt(0,firstLimitX);
        firstLineValueAnimator.setInterpolator(new LinearInterpolator());
        firstLineValueAnimator.setDuration(500);
        firstLineValueAnimator.addUpdateListener(animation -> {
            firstOffset = (int) animation.getAnimatedValue();
            postInvalidate();
        });

        // The long stroke of the check mark starts once the short one is drawn
        firstLineValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                secondLineValueAnimator.start();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (firstOffset>=0)
        canvas.drawLine(startX,startY,startX+firstOffset,startY+firstOffset,paint);
        if (secondOffset>=0)
        canvas.drawLine(startX+firstOffset-1,startY+firstOffset-1,startX+firstOffset+secondOffset,startY+firstOffset-secondOffset,paint);
        canvas.restore();
    }

    public void startAnim(){
        // Resetting both offsets hides the old mark; the second stroke starts only from the first
        // animator's end listener.
        firstOffset = 0;
        secondOffset = 0;
        firstLineValueAnimator.start();
    }
    public void showWithoutAnimation(){
        // Jumps straight to the final offsets that the animators would reach.
        firstOffset = firstLimitX;
        secondOffset = secondLimitX;
        postInvalidate();
    }
}
