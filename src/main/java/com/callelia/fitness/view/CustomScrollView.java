package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the plan detail page, whose whole content is drawn into the share picture. */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
