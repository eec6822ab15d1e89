package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The horizontal, centre-locked item strip that the day picker and the sport video cards extend. */
public class ScrollGallery extends Gallery {

    public ScrollGallery(Context context) {
        super(context);
    }

    public ScrollGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
