/*
 * Stand-in for ViewPagerIndicator's ScrollBar (not served): the mark drawn under the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    /** Draws the mark under the tab spanning left..right, above bottom. */
    void draw(Canvas canvas, int left, int right, int bottom);
}
