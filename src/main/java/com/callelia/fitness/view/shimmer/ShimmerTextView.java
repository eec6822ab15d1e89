package com.callelia.fitness.view.shimmer;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text whose light band, set by {@link Shimmer}, sweeps across it. */
public class ShimmerTextView extends TextView {
    private float gradientX;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getGradientX() {
        return gradientX;
    }

    /** Moves the band to x (from -width to 2 * width) and redraws. */
    public void setGradientX(float x) {
        gradientX = x;
        int base = getCurrentTextColor();
        float width = Math.max(getWidth(), 1);
        getPaint().setShader(new LinearGradient(x - width / 2, 0, x + width / 2, 0,
                new int[]{base, 0xFFFFFFFF, base}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        invalidate();
    }

    void clearShimmer() {
        getPaint().setShader(null);
        invalidate();
    }
}
