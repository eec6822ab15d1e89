package com.callelia.fitness.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The scrolling counterpart of XListView: it holds one content view (setView) between a refresh
 * header and a load-more footer, refreshes when pulled down from its top (or on autoRefresh) and,
 * with pull load enabled, loads more when scrolled to its end. The listener is told once per pull
 * or end until refreshComplete(). An OnViewChangedListener hears when the content is scrolled away
 * from the top and when it is back.
 */
public class XScrollView extends ScrollView {

    /** Told when the view wants fresh data or its next page. */
    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Told whether the content is scrolled away from the top (true) or back at it (false). */
    public interface OnViewChangedListener {
        void changed(boolean isShow);
    }

    private final LinearLayout mLayout;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private IXScrollViewListener mListener;
    private OnViewChangedListener mViewChangedListener;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mShown;
    private float mDownY = -1;
    private final int mPullDistance;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mHeaderView = stateView(context, "刷新中…");
        mFooterView = stateView(context, "加载更多…");
        mLayout.addView(mHeaderView);
        mLayout.addView(mFooterView);
        addView(mLayout);
    }

    private static TextView stateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    /** Puts content between the header and the footer, in place of any earlier content. */
    public void setView(View content) {
        if (mLayout.getChildCount() > 2) {
            mLayout.removeViewAt(1);
        }
        mLayout.addView(content, 1);
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setViewChangedListener(OnViewChangedListener listener) {
        mViewChangedListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (!enable) {
            mLoading = false;
            mFooterView.setVisibility(GONE);
        }
    }

    /** Shows the refresh state and asks the listener for fresh data. */
    public void autoRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mHeaderView.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /** Ends the refresh or the page load that is running. */
    public void refreshComplete() {
        mRefreshing = false;
        mLoading = false;
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
    }

    private void loadMore() {
        if (!mPullLoadEnable || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        mFooterView.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDownY >= 0 && getScrollY() == 0 && ev.getRawY() - mDownY > mPullDistance) {
                    autoRefresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean shown = t > mPullDistance;
        if (mViewChangedListener != null && shown != mShown) {
            mViewChangedListener.changed(shown);
        }
        mShown = shown;
        if (t + getHeight() >= mLayout.getHeight()) {
            loadMore();
        }
    }
}
