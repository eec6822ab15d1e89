/*
 * Stand-in for ViewPagerIndicator's DrawableBar (not served): a drawable, at its own size, centred under
 * the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableBar implements ScrollBar {

    private final Drawable mDrawable;

    public DrawableBar(Context context, int drawableRes) {
        mDrawable = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int bottom) {
        if (mDrawable == null) {
            return;
        }
        int width = Math.max(1, mDrawable.getIntrinsicWidth());
        int height = Math.max(1, mDrawable.getIntrinsicHeight());
        int x = (left + right - width) / 2;
        mDrawable.setBounds(x, bottom - height, x + width, bottom);
        mDrawable.draw(canvas);
    }
}
