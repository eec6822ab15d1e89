/*
 * Draws a 270-degree stroked arc centred in the view and spins it by animating the arc's start
 * angle from 0 to 360 degrees once a second, repeating without end and redrawing on each frame.
 * startAnimation and cancelAnimation own the single ValueAnimator; onDraw only reads the latest
 * angle.
 */
package com.callelia.fitness.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The loading mark: an arc that turns while the animation runs. */
public class LoadingViewSixVersion extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LoadingViewSixVersion(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF508A"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 dp square; an exact size from the layout wins, and an at-most limit takes
        // the smaller of the two.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void startAnimation() {
        // Cancelling first means repeated calls never leave two animators driving angle.
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the path, so the square shrinks by one stroke width: in a 48x48 dp
        // view with the 6 dp stroke the arc's square is 42 dp, inset 3 dp on each side, and the
        // ring is not clipped.
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, angle, 270f, false, paint);
    }
}
