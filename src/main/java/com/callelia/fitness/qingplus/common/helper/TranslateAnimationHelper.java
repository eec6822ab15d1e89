package com.callelia.fitness.qingplus.common.helper;

import android.view.View;

/** Holds the views a screen slides with translate animations; {@link #clear} stops them all. */
public class TranslateAnimationHelper {

    private final View[] views;

    public TranslateAnimationHelper(View... views) {
        this.views = views;
    }

    public void clear() {
        for (View view : views) {
            if (view != null) {
                view.clearAnimation();
            }
        }
    }
}
