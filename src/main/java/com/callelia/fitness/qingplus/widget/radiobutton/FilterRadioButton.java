package com.callelia.fitness.qingplus.widget.radiobutton;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

/**
 * One option of a filter row. Its check state is set only by its owner (a tap does not toggle it);
 * a checked option shows green text, an unchecked one grey.
 */
public class FilterRadioButton extends AppCompatTextView implements Checkable {

    private static final int COLOR_CHECKED = Color.parseColor("#188152"); // 4.7:1 on the light page
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private boolean mChecked;

    public FilterRadioButton(Context context) {
        this(context, null);
    }

    public FilterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setTextSize(13);
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
