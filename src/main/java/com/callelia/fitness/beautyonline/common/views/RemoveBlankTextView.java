package com.callelia.fitness.beautyonline.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows its text without the blanks around it, so server text padded with spaces
 * or line breaks lines up with the labels beside it.
 */
public class RemoveBlankTextView extends TextView {

    public RemoveBlankTextView(Context context) {
        super(context);
    }

    public RemoveBlankTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : text.toString().trim(), type);
    }
}
