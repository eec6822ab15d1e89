/*
 * Decides once per gesture whether a drag is sideways. ACTION_DOWN records the start point. Once a
 * move has gone farther sideways than the touch slop, and farther sideways than vertically, the
 * layout stops intercepting for the rest of that gesture so the child gets it. Every other event
 * is left to SwipeRefreshLayout.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A pull-to-refresh layout that lets sideways drags through to its children. */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragSideways;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Reset on each new gesture, so one sideways drag does not affect the next.
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, later moves are not intercepted even if they turn vertical, until the
                // next ACTION_DOWN.
                if (dragSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // Example: with a slop of 16 px, a move of dx 20 and dy 10 counts as sideways; dx
                // 20 and dy 25 goes to the refresh logic.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    dragSideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
