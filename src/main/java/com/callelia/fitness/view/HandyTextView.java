package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text of the sport picker's rows and group headers; a plain TextView. */
public class HandyTextView extends TextView {

    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
