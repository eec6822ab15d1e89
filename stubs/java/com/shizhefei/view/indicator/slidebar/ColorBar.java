/*
 * Stand-in for ViewPagerIndicator's ColorBar (not served): a line of a colour and height (px) under the
 * selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;

    public ColorBar(Context context, int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int bottom) {
        canvas.drawRect(left, bottom - mHeight, right, bottom, mPaint);
    }
}
