/*
 * Polls the horizontal scroll of the weight curve until it stops, then tells the listener whether
 * it rests at the left edge, the right edge or between. On window focus it jumps to the end of the
 * curve that the two ApplicationEx flags choose.
 */
package com.callelia.fitness.business.weightmanage.linechart;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.callelia.fitness.main.ApplicationEx;

/**
 * The scrolling frame around a weight curve: reports where a scroll stopped (left edge, right edge or
 * between), and on focus shows the end of the curve that ApplicationEx.getLeftLcData/getRightLcData ask for.
 */
public class LineChartHorizontalScrollView extends HorizontalScrollView{

	private int intitPosition;

	private OnScrollStopListner onScrollstopListner;

	private int newCheck = 100;
	private int childWidth = 0;

	private Runnable scrollerTask = new Runnable() {

		public void run() {

			int newPosition = getScrollX();
			// The same position twice, 100 ms apart, counts as stopped; otherwise the new position
			// is saved and the check is posted again, so polling runs until scrolling settles.
			if (intitPosition - newPosition == 0) {// has stopped
				if (onScrollstopListner == null)
					return;

				onScrollstopListner.onScrollStoped();

				Rect rect = new Rect();
				LineChartHorizontalScrollView.this.getDrawingRect(rect);

				if (getScrollX() == 0) {
					onScrollstopListner.onScrollToLeftEdge();
				} else if (childWidth + LineChartHorizontalScrollView.this.getPaddingLeft() + LineChartHorizontalScrollView.this.getPaddingRight() == rect.right) {
					onScrollstopListner.onScrollToRightEdge();
				} else {
					onScrollstopListner.onScrollToMiddle();
				}
			} else {
				intitPosition = getScrollX();

				postDelayed(scrollerTask, newCheck);
			}
		}
	};

	public LineChartHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && getChildCount() > 0) {
			int graphWidth = getChildAt(0).getWidth();

			// Only getRightLcData without getLeftLcData shows the start; every other case asks for
			// graphWidth, which scrollTo limits to the farthest scroll.
			if(ApplicationEx.getLeftLcData){
				scrollTo(graphWidth, 0);
			} else {
				if(ApplicationEx.getRightLcData) {
					scrollTo(0, 0);
				} else {
					scrollTo(graphWidth, 0);
				}
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

	}

	public void setOnScrollStopListner(OnScrollStopListner listener) {
		this.onScrollstopListner = listener;
	}

	public interface OnScrollStopListner {
		void onScrollStoped();

		void onScrollToLeftEdge();

		void onScrollToRightEdge();
		void onScrollToMiddle();;
	}

	public void startScrollerTask() {
		intitPosition = getScrollX();
		postDelayed(scrollerTask, newCheck);

		// This runs before the posted task, so childWidth is set for the first right-edge test.
		checkTotalWidth();
	}

	private void checkTotalWidth() {
		if (childWidth > 0) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			childWidth += getChildAt(i).getWidth();
		}
	}
}
