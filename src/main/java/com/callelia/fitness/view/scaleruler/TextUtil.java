package com.callelia.fitness.view.scaleruler;

import android.graphics.Paint;

/** Text measures for the rulers. */
public class TextUtil {

    /** The height of a line of the paint's text, from its ascent to its descent. */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
