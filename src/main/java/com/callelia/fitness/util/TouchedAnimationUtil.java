/*
 * Gives views press feedback by dimming them while a finger is down and restoring them on release
 * or cancel, optionally with a 100 ms scale animation. The three public entry points all build a
 * DarkTouchListener and differ only in whether they return it or attach it to the view.
 */
package com.callelia.fitness.util;

import android.view.MotionEvent;
import android.view.View;

/** Touch feedback: a pressed view darkens (and shrinks a little with animation) until released. */
public class TouchedAnimationUtil {

    /**
     * Alpha while pressed; full opacity (1f) is restored on release.
     */
    private static final float DARK_ALPHA = 0.6f;
    private static final float PRESSED_SCALE = 0.95f;

    public static View.OnTouchListener getTouchDarkListener() {
        return new DarkTouchListener(false);
    }

    public static View.OnTouchListener getToucDarkListenerWithAnimation() {
        return new DarkTouchListener(true);
    }

    public static void addTouchDrak(View view, boolean animation) {
        view.setOnTouchListener(new DarkTouchListener(animation));
    }

    private static class DarkTouchListener implements View.OnTouchListener {
        private final boolean animation;

        DarkTouchListener(boolean animation) {
            this.animation = animation;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(DARK_ALPHA);
                    if (animation) {
                        v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // CANCEL is handled like UP so a gesture taken over by a parent, such as a
                // scrolling list, still restores alpha and scale.
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    if (animation) {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own click and long-click
            // handling still run after the feedback is applied.
            return false;
        }
    }
}
