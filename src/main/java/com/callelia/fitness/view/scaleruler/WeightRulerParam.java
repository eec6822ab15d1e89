/*
 * Configures a ruler in whole units from 0 to 1000 with no scaling (valueMultiple 1). Each step of
 * 10 is split into ten lines, so each line is 1 unit, middle lines mark every 5 and labels every
 * 10. The line count and offsets are computed from the other methods.
 */
package com.callelia.fitness.view.scaleruler;

import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;

public class WeightRulerParam implements IRulerParam{

    private float defaultValue = 100;

    public WeightRulerParam() {
    }

    public WeightRulerParam(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public float defaultValue() {
        // Dividing by 1 leaves the default, e.g. 100, unchanged.
        return defaultValue / valueMultiple();
    }

    @Override
    public float maxValue() {
        return 1000;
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
        // (1000 * 10 - 0) / 10 + 1 = 1001 lines, one per unit from 0 to 1000.
        return (int) (maxValue() * spacingCount() - minValue() * spacingCount()) / perSpanValue() + 1;
    }

    @Override
    public float offset() {
        return (minValue() - defaultValue()) / perSpanValue() * itemSpacing() * spacingCount();
    }

    @Override
    public float maxOffset() {
        return - (totalLine() - 1) * itemSpacing();
    }

    @Override
    public int itemSpacing() {
        // With 1001 lines at 5 dp each, the ruler is about 5000 dp long.
        return SizeUtils.dp2px(5);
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
        return 10;
    }

    @Override
    public float valueMultiple() {
        return 1;
    }

    @Override
    public Paint textPaint() {
        // A new Paint per call, with bold labels unlike NumberRulerParam.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(SizeUtils.dp2px(11));
        paint.setFakeBoldText(true);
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
