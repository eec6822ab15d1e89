package com.callelia.fitness.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A pager that can be told to leave a touch to its pages' children instead of intercepting it. */
public class MyViewPager extends ViewPager {

    private boolean touchIntercept = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchIntercept(boolean touchIntercept) {
        this.touchIntercept = touchIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchIntercept && super.onInterceptTouchEvent(ev);
    }
}
