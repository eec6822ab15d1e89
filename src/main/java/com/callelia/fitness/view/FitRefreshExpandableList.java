/*
 * Pins a group header over the list without adding it as a child. The list registers itself as its
 * own scroll listener. Both onScroll and onLayout pass the first visible position to
 * configureHeaderView, which asks the adapter for a state and lets it fill the header. It then
 * lays the header out at a y offset. dispatchDraw draws the header after the rows so it covers
 * them. Pinning needs both setPinnedHeaderView and an adapter that implements PinnedHeaderAdapter.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * A FitRefreshListView of grouped rows whose current group header stays pinned at the top. The
 * adapter, a PinnedHeaderAdapter, is asked for the first visible position (the refresh header
 * counts as position 0): state 0 hides the pinned header, 1 shows it at the top, 2 shows it pushed
 * up by the bottom of the first visible row, the last of its group.
 */
public class FitRefreshExpandableList extends FitRefreshListView implements AbsListView.OnScrollListener {

    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private PinnedHeaderAdapter pinnedHeaderAdapter;
    private View mHeaderView;
    private boolean mHeaderViewVisible;

    public FitRefreshExpandableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ListView keeps one scroll listener, so a later setOnScrollListener with another
        // listener leaves the header updated only on layout.
        setOnScrollListener(this);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // With any other adapter, pinnedHeaderAdapter is null and configureHeaderView does
        // nothing.
        pinnedHeaderAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    public boolean ismHeaderViewVisible() {
        return mHeaderViewVisible;
    }

    public int getFirstItemPosition() {
        return getFirstVisiblePosition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is not a child, so the list must measure it itself, with the list's own
            // measure specs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the rows are laid out, so getChildAt(0) has its final bottom.
        configureHeaderView(getFirstVisiblePosition());
    }

    private void configureHeaderView(int position) {
        if (mHeaderView == null || pinnedHeaderAdapter == null) {
            return;
        }
        int state = pinnedHeaderAdapter.getPinnedHeaderState(position);
        // Any state other than 0 shows the header; states other than 2, such as 3, place it at y 0
        // like state 1.
        mHeaderViewVisible = state != 0;
        if (!mHeaderViewVisible) {
            return;
        }
        int height = mHeaderView.getMeasuredHeight();
        int y = 0;
        View first = getChildAt(0);
        // Example: with a 60 px header and the first row's bottom at 40, y is -20, so the header
        // is drawn 20 px above the top, as if the next group pushed it up.
        if (state == 2 && first != null && first.getBottom() < height) {
            y = first.getBottom() - height;
        }
        pinnedHeaderAdapter.configurePinnedHeader(mHeaderView, position, 255);
        mHeaderView.layout(0, y, mHeaderView.getMeasuredWidth(), y + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after super.dispatchDraw so the header covers the rows beneath it.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
