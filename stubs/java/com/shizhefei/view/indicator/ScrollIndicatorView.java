/*
 * Stand-in for ViewPagerIndicator's ScrollIndicatorView (not served): a scrolling row of tab views; the
 * selected one is set selected (so the tab's own colour states apply) and marked by the scroll bar. With
 * split auto the tabs share the width when they fit in it.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private ScrollBar mScrollBar;
    private boolean mSplitAuto;
    private int mSelected = -1;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    public void setSplitAuto(boolean splitAuto) {
        mSplitAuto = splitAuto;
        requestLayout();
    }

    LinearLayout tabs() {
        return mTabs;
    }

    void setSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setSelected(i == position);
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabs.getChildAt(i).getLayoutParams();
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSplitAuto && mTabs.getMeasuredWidth() <= getMeasuredWidth()) {
            for (int i = 0; i < mTabs.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabs.getChildAt(i).getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mSelected);
        if (mScrollBar != null && tab != null) {
            mScrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
