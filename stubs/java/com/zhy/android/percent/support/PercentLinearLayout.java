/*
 * Stand-in for zhy percent-support-extends' PercentLinearLayout (not served): a LinearLayout; no layout of
 * the app gives percent sizes, so none are read.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
