/*
 * Stand-in for TuSDK's AnimationListenerAdapter (not served): an Animation.AnimationListener with empty
 * methods, so a caller overrides only the ones it needs.
 */
package org.lasque.tusdk.core.listener;

import android.view.animation.Animation;

public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
