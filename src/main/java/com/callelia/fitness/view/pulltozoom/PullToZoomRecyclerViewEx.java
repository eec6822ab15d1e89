/*
 * Wraps a RecyclerView in a FrameLayout and puts a header container, holding the zoom view and the
 * header view, into the adapter as its first header row. The RecyclerView's scroll callback keeps
 * a running scroll offset for the scroll listener and checks whether to load more.
 * dispatchTouchEvent stretches the header container while it sits at the top and the finger moves
 * down, and restores its height on release. Call setHeaderLayoutParams with a positive height
 * first, since zooming stays off while mHeaderHeight is 0.
 */
package com.callelia.fitness.view.pulltozoom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A RecyclerView whose first row is a zoomable header: the zoom view (background) with the header
 * view over it. Pulling down at the top makes the header taller, letting go restores it; each
 * scroll reports how far the list has scrolled to the OnScrollListener, and nearing the end asks
 * the OnLoadMoreListener for more once until loadCompleted().
 */
public class PullToZoomRecyclerViewEx extends FrameLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView mRecyclerView;
    private final FrameLayout mHeaderContainer;
    private View mZoomView;
    private View mHeaderView;
    /**
     * The resting header height; zero, or a negative value such as MATCH_PARENT, turns zooming
     * off.
     */
    private int mHeaderHeight;
    private float mLastY = -1;
    /**
     * The sum of all vertical scroll steps since the adapter was set, clamped at 0.
     */
    private int mScrollY;
    private int mLoadMoreDifferenceIndex;
    private boolean mLoading;
    private PullToZoomScrollViewEx.OnScrollListener mOnScrollListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public PullToZoomRecyclerViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mHeaderContainer = new FrameLayout(context);
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Built from the deltas: steps of +30 and then -50 give 30 and then 0, not -20.
                mScrollY = Math.max(0, mScrollY + dy);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(mScrollY);
                }
                checkLoadMore();
            }
        });
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) mHeaderContainer.removeView(mZoomView);
        mZoomView = zoomView;
        // Index 0 keeps the zoom view behind the header view, which is drawn after it.
        mHeaderContainer.addView(zoomView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) mHeaderContainer.removeView(mHeaderView);
        mHeaderView = headerView;
        mHeaderContainer.addView(headerView);
    }

    /** The header's size (usually the screen width and a height in proportion). */
    public void setHeaderLayoutParams(ViewGroup.LayoutParams layoutParams) {
        mHeaderHeight = layoutParams.height;
        // The container is a row of the RecyclerView, so it needs RecyclerView layout params;
        // zooming later changes only their height.
        mHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(layoutParams.width, layoutParams.height));
    }

    public void setOnScrollListener(PullToZoomScrollViewEx.OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /** Asks for more once the last visible row is within this many rows of the end. */
    public void setLoadMoreDifferenceIndex(int loadMoreDifferenceIndex) {
        mLoadMoreDifferenceIndex = loadMoreDifferenceIndex;
    }

    public void loadCompleted() {
        mLoading = false;
    }

    /** Shows the adapter's rows under the zoomable header, which becomes its first header. */
    public void setAdapterAndLayoutManager(RecyclerViewHeaderAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        adapter.addHeaderView(mHeaderContainer);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mScrollY = 0;
    }

    public RecyclerView getPullRootView() {
        return mRecyclerView;
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Load-more works only with a LinearLayoutManager, and it fires at most once until
        // loadCompleted clears mLoading.
        if (mLoading || mOnLoadMoreListener == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // With 20 items and a difference of 3, the request fires once the last visible position
        // reaches 16; a position of -1 means nothing is visible yet.
        if (last >= 0 && last >= layoutManager.getItemCount() - 1 - mLoadMoreDifferenceIndex) {
            mLoading = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private boolean isHeaderAtTop() {
        // True only when the container is attached as a row of the list and its top has not
        // scrolled above the list's top edge.
        return mHeaderContainer.getParent() == mRecyclerView && mHeaderContainer.getTop() >= 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // mLastY is normally set by the press in the default branch; this line covers
                    // a move that arrives without one.
                    if (mLastY < 0) mLastY = ev.getY();
                    // Half the finger travel since the press: moving 100 px down grows a 300 px
                    // header to 350 px.
                    float pulled = (ev.getY() - mLastY) / 2;
                    if (isHeaderAtTop() && pulled > 0) {
                        setHeaderHeight(mHeaderHeight + (int) pulled);
                        // Consuming the move keeps the list from scrolling while the header
                        // stretches; an upward move falls through to normal scrolling.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    // A release or a cancel snaps the header back to its resting height.
                    setHeaderHeight(mHeaderHeight);
                    break;
                default:
                    mLastY = ev.getY();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        // Skips a layout request when the height is already right, as on each release that
        // followed no stretch.
        if (params.height != height) {
            params.height = height;
            mHeaderContainer.setLayoutParams(params);
        }
    }
}
