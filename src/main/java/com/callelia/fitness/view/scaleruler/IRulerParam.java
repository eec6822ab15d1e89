/*
 * Describes a ruler's value range, tick spacing, line heights, label scale and paints;
 * ScaleRulerView reads each of them in setRulerParam and copies the results into its own fields.
 */
package com.callelia.fitness.view.scaleruler;

import android.graphics.Paint;

public interface IRulerParam {

    float defaultValue();

    float maxValue();

    float minValue();

    int perSpanValue();

    int totalLine();

    float offset();

    float maxOffset();

    int itemSpacing();

    int lineWidth();

    int maxLineHeight();

    int middleLineHeight();

    int minLineHeight();

    int textMarginTop();

    int spacingCount();

    float valueMultiple();

    Paint textPaint();

    Paint linePaint();
}
