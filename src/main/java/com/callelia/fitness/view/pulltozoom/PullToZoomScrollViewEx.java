/*
 * Builds a ScrollView that holds one vertical column: a header frame with the zoom view behind the
 * header view, then a content frame. While the view is scrolled to the top and the finger moves
 * down, the touch handler grows the header frame by half the pull distance and keeps that move
 * from scrolling. On release or cancel the header goes back to the height given to
 * setHeaderLayoutParams. Each scroll change passes the new vertical offset to the listener.
 */
package com.callelia.fitness.view.pulltozoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 可下拉放大头部的ScrollView: 头部由zoomView(背景)和其上的headerView组成, 下面是内容view。
 * 在顶部继续下拉时头部随手指变高, 松手后恢复; 每次滚动把scrollY报给OnScrollListener。
 */
public class PullToZoomScrollViewEx extends ScrollView {

    public interface OnScrollListener {
        void onScroll(float scrollY);
    }

    /**
     * The only direct child of the ScrollView; the header and content frames stack inside it.
     */
    private final LinearLayout mRootContainer;
    private final FrameLayout mHeaderContainer;
    private final FrameLayout mContentContainer;
    private View mZoomView;
    private View mHeaderView;
    private int mHeaderHeight;
    /**
     * Y of the touch start; -1 means there is none yet, so the first move uses its own Y.
     */
    private float mLastY = -1;
    private OnScrollListener mOnScrollListener;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mContentContainer = new FrameLayout(context);
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootContainer.addView(mContentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) mHeaderContainer.removeView(mZoomView);
        mZoomView = zoomView;
        // Index 0 puts the zoom view under any header view, so the zoom view draws behind it.
        mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) mHeaderContainer.removeView(mHeaderView);
        mHeaderView = headerView;
        mHeaderContainer.addView(headerView);
    }

    public void setScrollContentView(View contentView) {
        // Any earlier content view is removed, so only one content view is shown.
        mContentContainer.removeAllViews();
        mContentContainer.addView(contentView);
    }

    /** 头部的尺寸(通常为屏幕宽和按比例算出的高) */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // Zoom works only when this height is positive; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so they turn it off.
        mHeaderHeight = layoutParams.height;
        mHeaderContainer.setLayoutParams(layoutParams);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mLastY < 0) mLastY = ev.getY();
                    // The pull is half the distance from the touch start: a 200 px drag on a 600
                    // px header gives a 700 px header.
                    float pulled = (ev.getY() - mLastY) / 2;
                    if (getScrollY() == 0 && pulled > 0) {
                        setHeaderHeight(mHeaderHeight + (int) pulled);
                        // Returning true keeps the move from the ScrollView, so the content does
                        // not scroll while the header stretches.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    // Restores the original height at once, without animation.
                    setHeaderHeight(mHeaderHeight);
                    break;
                default:
                    // Down and other actions record the start Y for the next pull.
                    mLastY = ev.getY();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        // Skips setLayoutParams, and the relayout it requests, when the height is unchanged.
        if (params.height != height) {
            params.height = height;
            mHeaderContainer.setLayoutParams(params);
        }
    }
}
