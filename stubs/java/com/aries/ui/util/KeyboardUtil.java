/*
 * Stand-in for AriesHoo UIWidget's KeyboardUtil (not served): keeps an activity's bottom input above the
 * soft keyboard by padding the content's bottom by the keyboard's height, measured from the visible frame.
 */
package com.aries.ui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardUtil {

    private final Activity mActivity;
    private final View mDecorView;
    private final View mContentView;
    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    private KeyboardUtil(Activity activity) {
        mActivity = activity;
        mDecorView = activity.getWindow().getDecorView();
        mContentView = activity.findViewById(android.R.id.content);
    }

    public static KeyboardUtil with(Activity activity) {
        return new KeyboardUtil(activity);
    }

    public KeyboardUtil setEnable() {
        return setEnable(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Sets the window's soft input mode and starts following the keyboard. */
    public KeyboardUtil setEnable(int softInputMode) {
        mActivity.getWindow().setSoftInputMode(softInputMode);
        if (mListener == null && mContentView != null) {
            mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    mDecorView.getWindowVisibleDisplayFrame(visible);
                    int keyboard = Math.max(0, mDecorView.getHeight() - visible.bottom);
                    if (mContentView.getPaddingBottom() != keyboard) {
                        mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop(),
                                mContentView.getPaddingRight(), keyboard);
                    }
                }
            };
            mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
        }
        return this;
    }
}
