package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/** The map button of a GPS run: it shows the signal icon and blinks while the signal is weak or searched. */
public class GpsMapBlinkView extends ImageView {

    public GpsMapBlinkView(Context context) {
        super(context);
    }

    public GpsMapBlinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconSinalBackgroundResource(int resId) {
        setImageResource(resId);
    }

    public void startAnim() {
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        startAnimation(blink);
    }

    public void cancelAnim() {
        clearAnimation();
    }
}
