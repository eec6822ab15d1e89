package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that is pulled down at its top to refresh. Its first row is a header that grows with the
 * pull; let go at its full height or more, it calls OnRefreshListener.onRefresh and stays open
 * until onRefreshComplete; let go short of that, it closes and calls OnCancelListener.onCancel.
 */
public class FitRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private final TextView refreshHeader;
    private final int refreshHeight;
    private OnRefreshListener onRefreshListener;
    private OnCancelListener onCancelListener;
    private float downY;
    private boolean refreshing;

    public FitRefreshListView(Context context) {
        this(context, null);
    }

    public FitRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (48 * getResources().getDisplayMetrics().density);
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(refreshHeader, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Handed on by screens that set their own OnScrollListener; the pull already reads the list's
     * own first visible position, so nothing more is kept.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /** Opens the header and refreshes as a full pull would, for screens that reload on a click. */
    public void onManualRefresh() {
        refreshing = true;
        setRefreshHeaderHeight(refreshHeight);
        refreshHeader.setText("正在刷新…");
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        setRefreshHeaderHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int pulled = refreshHeader.getLayoutParams().height;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && getFirstVisiblePosition() == 0 && ev.getY() > downY) {
                    setRefreshHeaderHeight((int) (ev.getY() - downY) / 2);
                    if (ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && pulled > 0) {
                    if (pulled >= refreshHeight) {
                        refreshing = true;
                        setRefreshHeaderHeight(refreshHeight);
                        refreshHeader.setText("正在刷新…");
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    } else {
                        setRefreshHeaderHeight(0);
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setRefreshHeaderHeight(int height) {
        refreshHeader.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
    }
}
