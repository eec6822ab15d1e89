/*
 * Builds an ObjectAnimator over the view's gradientX property each time start runs. It moves the
 * band from one full width left of the text to two widths right, so the band begins and ends fully
 * outside the text. When the animation ends, including after cancel, the view's shader is cleared.
 */
package com.callelia.fitness.view.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/** Sweeps the light band of a {@link ShimmerTextView} left to right (direction 0) or back (1). */
public class Shimmer {
    /**
     * Repeats forever by default, so the end, and with it the shader clear, comes only from
     * cancel.
     */
    private int repeatCount = ObjectAnimator.INFINITE;
    private long duration = 1000;
    private long startDelay;
    private int direction;
    private ObjectAnimator animator;

    public Shimmer setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public Shimmer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Shimmer setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public Shimmer setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void start(final ShimmerTextView view) {
        // The width is read now, so for a view not yet laid out both ends are 0 and the band stays
        // still.
        float from = -view.getWidth();
        float to = 2 * view.getWidth();
        // Any direction other than 0 runs right to left.
        animator = direction == 0 ? ObjectAnimator.ofFloat(view, "gradientX", from, to)
                : ObjectAnimator.ofFloat(view, "gradientX", to, from);
        animator.setRepeatCount(repeatCount);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.clearShimmer();
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
