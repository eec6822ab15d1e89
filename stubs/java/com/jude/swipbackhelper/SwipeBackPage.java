/*
 * Stand-in for SwipeBackHelper's page (not served): a layer around an activity's content that lets a drag
 * from the left edge slide the content right and finish the activity when it is let go past the close
 * percent (otherwise it slides back). Linking the slide to the page below (relate) is not done.
 */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackPage {

    private final Activity mActivity;
    private boolean mEnable = true;
    private int mEdgePx = 50;
    private float mEdgePercent = 0.1f;
    private float mSensitivity = 0.5f;
    private float mClosePercent = 0.5f;
    private SwipeLayout mLayout;

    SwipeBackPage(Activity activity) {
        mActivity = activity;
    }

    /** Moves the decor view's content into the swipe layer, once. */
    void attach() {
        if (mLayout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mLayout = new SwipeLayout(mActivity);
        mLayout.addView(content);
        decor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    /** Width in px from the left edge where a drag may start (the smaller of this and the percent wins). */
    public SwipeBackPage setSwipeEdge(int swipeEdgePx) {
        mEdgePx = swipeEdgePx;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        mEdgePercent = swipeEdgePercent;
        return this;
    }

    /** 0 needs a long drag before the slide starts, 1 a short one. */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        mSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        return this;
    }

    /** Share of the width past which letting go finishes the activity. */
    public SwipeBackPage setClosePercent(float closePercent) {
        mClosePercent = closePercent;
        return this;
    }

    private class SwipeLayout extends FrameLayout {

        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private boolean mTracking;

        SwipeLayout(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mEnable || content() == null) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mTracking = mDownX <= Math.min(mEdgePx, getWidth() * mEdgePercent);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    return mTracking && dx > mTouchSlop * (2f - mSensitivity) && dx > Math.abs(ev.getY() - mDownY);
                default:
                    mTracking = false;
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!mTracking) {
                return super.onTouchEvent(ev);
            }
            float dx = Math.max(0, ev.getX() - mDownX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content().setTranslationX(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mTracking = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * mClosePercent) {
                        content().animate().translationX(getWidth()).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.finish();
                                mActivity.overridePendingTransition(0, 0);
                            }
                        });
                    } else {
                        content().animate().translationX(0);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
