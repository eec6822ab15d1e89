/*
 * A carousel that can lay its items out as a vertical grid and that stays non-focusable in touch
 * mode.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.airbnb.epoxy.Carousel;

public class VerticalGridCarousel extends Carousel {

    public void setSpanCount(int spanCount) {
        // Each call installs a new grid layout manager with spanCount columns.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false));
    }

    public VerticalGridCarousel(Context context) {
        super(context);
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        // The argument is ignored, and false is always passed.
        super.setFocusableInTouchMode(false);
    }
}
