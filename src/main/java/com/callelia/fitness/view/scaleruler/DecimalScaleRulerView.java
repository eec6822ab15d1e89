package com.callelia.fitness.view.scaleruler;

import android.content.Context;
import android.util.AttributeSet;

/** The weight ruler of the weight screens: ScaleRulerView under the name the layouts and screens use. */
public class DecimalScaleRulerView extends ScaleRulerView {

    public DecimalScaleRulerView(Context context) {
        super(context);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
