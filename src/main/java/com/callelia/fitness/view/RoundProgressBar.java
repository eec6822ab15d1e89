package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;

/** The round progress bar counted in steps: progress out of max, drawn as the share of the circle. */
public class RoundProgressBar extends CircleProgressBar {

    private int max = 100;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        setProgress(max > 0 ? progress * 100f / max : 0f);
    }
}
