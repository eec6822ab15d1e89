/*
 * Reports when a horizontal scroll comes to rest, and whether it stopped at the left edge, the
 * right edge or in between. startScrollerTask records the position and posts a check after 100 ms.
 * Each check either sees the same position and calls the listener, or records the new one and
 * posts again. On gaining window focus the view jumps to the weight graph's right end, unless
 * getRightLcData is set and getLeftLcData is not.
 */
package com.callelia.fitness.ui.find.datacenter.linechart;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;

public class LineChartHorizontalScrollView extends HorizontalScrollView {

    private OnScrollStopListner onScrollstopListner;
    private int intitPosition;
    private int newCheck = 100;
    private WeightGraphView studyGraphView;
    /**
     * Summed width of the children, filled in by checkTotalWidth and used for the right-edge test.
     */
    private int childWidth = 0;

    private Runnable scrollerTask = new Runnable() {

        @Override
        public void run() {

            int newPosition = getScrollX();
            // A position unchanged across one interval counts as stopped. onScrollStoped then
            // always comes first, followed by exactly one edge or middle callback. With no
            // listener set, nothing is called and polling ends.
            if (intitPosition - newPosition == 0) {// has stopped
                if (onScrollstopListner != null) {

                    onScrollstopListner.onScrollStoped();
                    //获取当前可见区域
                    Rect outRect = new Rect();
                    getDrawingRect(outRect);

                    if (getScrollX() == 0) {
                        onScrollstopListner.onScrollToLeftEdge();
                    } else if (childWidth + getPaddingLeft()
                            + getPaddingRight() == outRect.right) {
                        onScrollstopListner.onScrollToRightEdge();
                    } else {
                        onScrollstopListner.onScrollToMiddle();
                    }
                }
            } else {
                intitPosition = getScrollX();
                LineChartHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
            }
        }
    };

    public LineChartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            studyGraphView = (WeightGraphView) findViewById(R.id.weight_graph);
            if (ApplicationEx.getLeftLcData) {
                // scrollTo clamps to the scrollable range, so passing the graph's width lands at
                // the right end.
                scrollTo(studyGraphView.getWidth(), 0);
            } else if (ApplicationEx.getRightLcData) {
                scrollTo(0, 0);
            } else {
                scrollTo(studyGraphView.getWidth(), 0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollStopListner(OnScrollStopListner listner) {
        onScrollstopListner = listner;
    }

    public interface OnScrollStopListner {
        void onScrollStoped();

        void onScrollToLeftEdge();

        void onScrollToMiddle();

        void onScrollToRightEdge();
    }

    public void startScrollerTask() {

        intitPosition = getScrollX();
        LineChartHorizontalScrollView.this.postDelayed(scrollerTask, newCheck);
        // This runs before the first posted check fires on the UI thread, so childWidth is ready
        // for the edge test.
        checkTotalWidth();
    }

    private void checkTotalWidth() {
        // The widths are only summed while the total is zero or less, so a measurement taken
        // before layout, when every width is 0, is retried on the next call.
        if (childWidth <= 0) {
            for (int i = 0; i < this.getChildCount(); i++) {
                childWidth += this.getChildAt(i).getWidth();
            }
        }
    }

}
