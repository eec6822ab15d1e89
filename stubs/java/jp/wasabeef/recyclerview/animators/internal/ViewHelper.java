/*
 * Stand-in for recyclerview-animators' ViewHelper (the served releases are built for the RecyclerView of
 * support 21 or of AndroidX, not support 28): puts a view back to its plain state after an animation.
 */
package jp.wasabeef.recyclerview.animators.internal;

import android.view.View;

public final class ViewHelper {

    /** No alpha, scale, move or turn left over; pivots at the centre; the next animation uses the default interpolator. */
    public static void clear(View v) {
        v.setAlpha(1);
        v.setScaleX(1);
        v.setScaleY(1);
        v.setTranslationX(0);
        v.setTranslationY(0);
        v.setRotation(0);
        v.setRotationX(0);
        v.setRotationY(0);
        v.setPivotX(v.getMeasuredWidth() / 2f);
        v.setPivotY(v.getMeasuredHeight() / 2f);
        v.animate().setInterpolator(null);
    }
}
