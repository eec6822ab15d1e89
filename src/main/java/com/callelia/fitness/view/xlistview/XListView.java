package com.callelia.fitness.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when it is pulled down from its top (or on autoRefresh) and, with pull
 * load enabled, loads more when it is scrolled to its end. The listener is told once per pull or
 * end until refreshComplete(). An optional "go top" image shows once the first item is scrolled
 * away and brings the list back to its top.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the list wants fresh data or its next page. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private IXListViewListener mListener;
    private ImageView mGotopImage;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY = -1;
    private final int mPullDistance;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = stateView(context, "刷新中…");
        mFooterView = stateView(context, "加载更多…");
        addHeaderView(mHeaderView, null, false);
        addFooterView(mFooterView, null, false);
        super.setOnScrollListener(this);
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

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (!enable) {
            mLoading = false;
            mFooterView.setVisibility(GONE);
        }
    }

    public void setGotopImage(ImageView gotopImage) {
        mGotopImage = gotopImage;
        gotopImage.setVisibility(GONE);
        gotopImage.setOnClickListener(v -> setSelection(0));
    }

    /** Sets the adapter and lets the list load more only while its rows fill whole pages of pageSize. */
    public void setAdapter(final android.widget.ListAdapter adapter, final int pageSize) {
        setAdapter(adapter);
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                setPullLoadEnable(adapter.getCount() > 0 && adapter.getCount() % pageSize == 0);
            }
        });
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
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                if (mDownY >= 0 && atTop && ev.getRawY() - mDownY > mPullDistance) {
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
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mGotopImage != null) {
            mGotopImage.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
        }
        // header and footer are always there: more than them means there is content
        if (totalItemCount > 2 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }
}
