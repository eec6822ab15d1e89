/*
 * Splits a vertical LinearLayout into a header TextView and a refreshable view built by the
 * subclass. Touches are taken over only when a press starts while isReadyForPull is true and the
 * finger then moves down. onTouchEvent turns the pull distance into header labels and, on a
 * release past the threshold, marks the view as refreshing and calls the listener. While it is
 * refreshing, touches pass through until onRefreshComplete.
 */
package com.callelia.fitness.view.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view that holds a refreshable view under a header: pulling down past the header's height
 * while the refreshable view is at its top starts a refresh, which lasts until onRefreshComplete.
 * Children given in a layout go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final TextView mHeader;
	private final T mRefreshableView;
	private OnRefreshListener<T> mOnRefreshListener;
	/**
	 * Y of the press that may start a pull, or -1 when no pull is possible.
	 */
	private float mDownY = -1;
	private boolean mRefreshing;
	private CharSequence mPullLabel = "下拉刷新";
	private CharSequence mReleaseLabel = "松开刷新";
	private CharSequence mRefreshingLabel = "正在刷新...";
	private CharSequence mLastUpdatedLabel;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mHeader = new TextView(context);
		mHeader.setVisibility(GONE);
		// super.addView skips the override below, which would send the header into the refreshable
		// view; that view does not exist yet at this point.
		super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mRefreshableView = createRefreshableView(context, attrs);
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * Called from the constructor before a subclass's own fields are set, so it must rely only on
	 * its arguments.
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its top, so a pull down means refresh. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) mRefreshableView).addView(child, index, params);
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
		mHeader.setVisibility(GONE);
	}

	private void showHeader(CharSequence label) {
		mHeader.setText(mLastUpdatedLabel == null ? label : label + "\n" + mLastUpdatedLabel);
		mHeader.setVisibility(VISIBLE);
	}

	private int pullThreshold() {
		// 60dp in pixels, which is 120 px at a density of 2.
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mRefreshing) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A press made while the view is not at its top stores -1, so no later move in that
			// gesture is taken over.
			mDownY = isReadyForPull() ? event.getY() : -1;
			return false;
		}
		// Only a downward move is taken over; from then on the gesture goes to onTouchEvent.
		return event.getAction() == MotionEvent.ACTION_MOVE && mDownY >= 0 && event.getY() > mDownY;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mRefreshing || mDownY < 0) {
			return super.onTouchEvent(event);
		}
		float pulled = event.getY() - mDownY;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// At a density of 2, a pull of 130 px passes 120 and shows the release label, while a
			// pull of 100 px shows the pull label.
			showHeader(pulled > pullThreshold() ? mReleaseLabel : mPullLabel);
			return true;
		case MotionEvent.ACTION_UP:
			mDownY = -1;
			// Without a listener, even a long pull just hides the header, and no refresh starts.
			if (pulled > pullThreshold() && mOnRefreshListener != null) {
				mRefreshing = true;
				showHeader(mRefreshingLabel);
				mOnRefreshListener.onRefresh(this);
			} else {
				mHeader.setVisibility(GONE);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			mDownY = -1;
			mHeader.setVisibility(GONE);
			return true;
		default:
			return true;
		}
	}

	/** The header's labels. */
	public final ILoadingLayout getLoadingLayoutProxy() {
		// Each call returns a new object that writes into this view's fields; label changes show
		// on the next showHeader.
		return new ILoadingLayout() {
			public void setLastUpdatedLabel(CharSequence label) {
				mLastUpdatedLabel = label;
			}

			public void setLoadingDrawable(Drawable drawable) {
				mHeader.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}

			public void setPullLabel(CharSequence pullLabel) {
				mPullLabel = pullLabel;
			}

			public void setReleaseLabel(CharSequence releaseLabel) {
				mReleaseLabel = releaseLabel;
			}

			public void setRefreshingLabel(CharSequence refreshingLabel) {
				mRefreshingLabel = refreshingLabel;
			}

			public void setTextTypeface(Typeface tf) {
				mHeader.setTypeface(tf);
			}
		};
	}
}
