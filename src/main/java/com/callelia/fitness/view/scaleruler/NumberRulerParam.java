/*
 * Configures a ruler for small decimal numbers. Internal values are ten times the shown ones
 * (valueMultiple 0.1), and each step of 10 internal units is split into two lines, so each line is
 * 0.5 shown and a label appears every 1.0. The range, line count and offsets are computed from the
 * other methods, so they follow any constant that changes.
 */
package com.callelia.fitness.view.scaleruler;

import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;

public class NumberRulerParam implements IRulerParam{

    private float defaultValue = 1.0f;

    public NumberRulerParam() {
    }

    public NumberRulerParam(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public float defaultValue() {
        // Converts the shown default to internal units, e.g. 1.0 / 0.1 = 10.
        return defaultValue / valueMultiple();
    }

    @Override
    public float maxValue() {
        // About 100 / 0.1 = 1000 internal units, shown as 100.
        return 100 / valueMultiple();
    }

    @Override
    public float minValue() {
        return 0;
    }

    @Override
    public int perSpanValue() {
        return 10;
    }

    @Override
    public int totalLine() {
        // (1000 * 2 - 0) / 10 + 1 = 201 lines; the cast applies to the difference before the
        // integer division.
        return (int) (maxValue() * spacingCount() - minValue() * spacingCount()) / perSpanValue() + 1;
    }

    @Override
    public float offset() {
        return (int) ((minValue() - defaultValue()) / perSpanValue() * itemSpacing() * spacingCount());
    }

    @Override
    public float maxOffset() {
        // -200 * spacing, the offset that brings the last line (index 200) to the centre.
        return - (totalLine() - 1) * itemSpacing();
    }

    @Override
    public int itemSpacing() {
        return SizeUtils.dp2px(15);
    }

    @Override
    public int lineWidth() {
        return SizeUtils.dp2px(1);
    }

    @Override
    public int maxLineHeight() {
        return SizeUtils.dp2px(20);
    }

    @Override
    public int middleLineHeight() {
        return SizeUtils.dp2px(15);
    }

    @Override
    public int minLineHeight() {
        return SizeUtils.dp2px(10);
    }

    @Override
    public int textMarginTop() {
        return SizeUtils.dp2px(7);
    }

    @Override
    public int spacingCount() {
        return 2;
    }

    @Override
    public float valueMultiple() {
        return 0.1f;
    }

    @Override
    public Paint textPaint() {
        // Each call builds a new Paint, so the view owns the one it receives.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(SizeUtils.dp2px(11));
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor("#999999"));
        return paint;
    }

    @Override
    public Paint linePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(lineWidth());
        paint.setColor(Color.parseColor("#c8c8c8"));
        return paint;
    }
}
