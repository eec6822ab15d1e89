/*
 * For each intercept step, decides whether a drag belongs to this vertical scroller or to a child.
 * It remembers where the finger went down, and while the finger moves it refuses to intercept when
 * the horizontal travel so far exceeds the vertical.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** A scroll view that leaves mostly sideways drags to its children (pagers, horizontal lists). */
public class VerticalScrollView extends ScrollView {

    private float downX;
    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, not from the last move. With dx 30 and
                // dy 10 the touch stays with the child; with dx 10 and dy 30 it falls through to
                // ScrollView's own test.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
