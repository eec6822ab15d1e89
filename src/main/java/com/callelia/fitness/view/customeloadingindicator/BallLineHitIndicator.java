/*
 * Draws a loading animation in which a small light-gray ball slides across the view and back while
 * a larger dark-gray ball fixed at the centre swells as the small one passes over it.
 * createAnimation starts an endlessly repeating animator that writes translateX and scale and
 * requests a redraw, and draw reads those two fields on each pass, so the motion appears only once
 * createAnimation has run.
 */
package com.callelia.fitness.view.customeloadingindicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

public class BallLineHitIndicator extends BaseIndicatorController {

    /**
     * Horizontal centre of the moving ball in pixels; stays 0 until the first animator update.
     */
    float translateX;
    float scale = 1;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleRadius;
        for (int i = 0; i < 2; i++) {
            canvas.save();
            switch (i) {
                case 0:
                    circleRadius = getHeight() / 4;
                    // The canvas origin is moved to the ball's centre, so drawCircle below always
                    // draws at (0, 0) and save/restore keeps each ball's transform from leaking
                    // into the next.
                    canvas.translate(translateX, getHeight() / 2);
                    paint.setColor(Color.parseColor("#AAAAAA"));
                    break;
                case 1:
                    circleRadius = getHeight() / 3;
                    canvas.translate(getWidth() / 2, getHeight() / 2);
                    canvas.scale(scale, scale);
                    paint.setColor(Color.parseColor("#888888"));
                    break;
                default:
                    circleRadius = 0;
                    break;
            }
            canvas.drawCircle(0, 0, circleRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public void createAnimation() {
        final float baseRadius = getHeight() / 3;
        float moveSize = getHeight() / 4;
        // Keyframes go from moveSize to width minus moveSize and back, so the moving ball, whose
        // radius is also height/4, stays inside the view; one round trip takes 1000 ms.
        ValueAnimator moveAnim = ValueAnimator.ofFloat(moveSize, getWidth() - moveSize, moveSize);
        moveAnim.setDuration(1000);
        moveAnim.setInterpolator(new LinearInterpolator());
        moveAnim.setRepeatCount(-1);
        moveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translateX = (float) animation.getAnimatedValue();
                // baseRadius is the centre ball's radius, so the swell starts when the moving
                // ball's centre reaches the centre ball's edge.
                if (translateX >= getWidth() / 2 - baseRadius && translateX <= getWidth() / 2 + baseRadius) {
                    float distance = Math.abs(translateX - getWidth() / 2);
                    // Scale runs from 1.6 at the exact centre down to 1.0 at the edge, joining the
                    // else branch without a jump; for example, baseRadius 30 and distance 15 give
                    // 1.6 - 9/30 = 1.3.
                    scale = 1.6f - (distance * 0.6f) / baseRadius;
                } else {
                    scale = 1;
                }
                postInvalidate();
            }
        });

        moveAnim.start();
    }
}
