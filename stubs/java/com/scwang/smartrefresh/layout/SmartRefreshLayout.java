/*
 * Stand-in for SmartRefreshLayout (not served): a pull-to-refresh layout. Pulling its content down while the
 * content is at its top reveals a header with a spinner (and moves the content with it); letting go past the
 * header's height starts a refresh, otherwise the header slides back. Listeners are told of every pull and
 * release step, of the states and of the refresh.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Imitates only the pull-down refresh of SmartRefreshLayout: unlike the library, this stub has no
 * footer and no pull-up load-more.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final HeaderView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private boolean mEnableHeaderTranslationContent = true;
    private OnRefreshListener mRefreshListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private RefreshState mState = RefreshState.None;
    private int mOffset;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new HeaderView(context);
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, mHeaderHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        applyOffset(0);
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    /** Opens the header and starts a refresh, as a pull past the header would. */
    public boolean autoRefresh() {
        if (mState == RefreshState.Refreshing) {
            return false;
        }
        animateTo(mHeaderHeight, true);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderFinish(mHeader, true);
            }
            setState(RefreshState.RefreshFinish);
            animateTo(0, false);
        }
        return this;
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == RefreshState.Refreshing || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    int offset = (int) Math.max(0, Math.min((ev.getY() - mDownY) * DRAG_RATE, mHeaderHeight * 2.5f));
                    applyOffset(offset);
                    setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onHeaderPulling(mHeader, offset / (float) mHeaderHeight, offset,
                                mHeaderHeight, extendHeight());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean refresh = mOffset >= mHeaderHeight && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    animateTo(refresh ? mHeaderHeight : 0, refresh);
                }
                return true;
            default:
                return true;
        }
    }

    private int extendHeight() {
        return (int) (mHeaderHeight * 1.5f);
    }

    /** Slides the header to target, telling the listener each step; starts a refresh at the end if asked. */
    private void animateTo(int target, final boolean refreshAtEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (refreshAtEnd && mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderStartAnimator(mHeader, mHeaderHeight, extendHeight());
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int offset = (Integer) animation.getAnimatedValue();
                applyOffset(offset);
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onHeaderReleasing(mHeader, offset / (float) mHeaderHeight, offset,
                            mHeaderHeight, extendHeight());
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                if (refreshAtEnd) {
                    setState(RefreshState.Refreshing);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(SmartRefreshLayout.this);
                    }
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onRefresh(SmartRefreshLayout.this);
                    }
                } else {
                    setState(RefreshState.None);
                }
            }
        });
        mAnimator.start();
    }

    private void applyOffset(int offset) {
        mOffset = offset;
        mHeader.setTranslationY(offset - mHeaderHeight);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) {
                child.setTranslationY(mEnableHeaderTranslationContent ? offset : 0);
            }
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    /** The header: a spinner in the space the pull opens. */
    private static class HeaderView extends ProgressBar implements RefreshHeader {

        HeaderView(Context context) {
            super(context);
        }
    }
}
