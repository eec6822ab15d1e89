/*
 * Stand-in for AriesHoo UIWidget's TitleBarView (not served): a title bar with a left text/icon (back: the word 返回
 * unless a caller sets an icon; a tap goes back from its activity unless a caller sets another listener), a centred title or action views, a right text/icon and a divider line under it.
 */
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.util.KeyboardUtil;

/**
 * Builds the whole bar in code when constructed: a vertical layout, white unless a background is
 * already set, holding a 48dp frame with the left text at the start, a centred row with the title
 * and any later action views, the right text at the end, and a 1px light grey divider below. Each
 * setter changes one of these child views directly and returns the bar for chaining. getTextView
 * picks one of the three texts by gravity. The keyboard and immersive calls act on the window of
 * the given or holding activity rather than on the bar itself.
 */
public class TitleBarView extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final TextView mRightText;
    private final LinearLayout mCenterLayout;
    private final View mDivider;
    private int mActionPadding;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        mLeftText = barText(context, Color.DKGRAY);
        mLeftText.setText("返回");
        if (context instanceof Activity) {
            mLeftText.setOnClickListener(v -> ((Activity) context).onBackPressed());
        }
        bar.addView(mLeftText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setGravity(Gravity.CENTER);
        bar.addView(mCenterLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTitleText = barText(context, Color.BLACK);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mRightText = barText(context, Color.DKGRAY);
        bar.addView(mRightText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private TextView barText(Context context, int color) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(color);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(dp(12), 0, dp(12), 0);
        text.setCompoundDrawablePadding(dp(4));
        return text;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBarView setTitleMainText(CharSequence title) {
        mTitleText.setText(title);
        return this;
    }

    public TitleBarView setTitleMainTextBackgroundResource(int resId) {
        mTitleText.setBackgroundResource(resId);
        return this;
    }

    /** The left item's icon, in place of the word 返回 that it shows until then. */
    public TitleBarView setLeftTextDrawable(int resId) {
        mLeftText.setText(null);
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightText.setText(text);
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        mRightText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setRightVisible(boolean visible) {
        mRightText.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** The left (Gravity.LEFT/START), right (Gravity.RIGHT/END) or title (any other) text. */
    public TextView getTextView(int gravity) {
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.START:
                return mLeftText;
            case Gravity.RIGHT:
            case Gravity.END:
                return mRightText;
            default:
                return mTitleText;
        }
    }

    /** Horizontal padding around each action view added afterwards. */
    public TitleBarView setActionPadding(int actionPadding) {
        mActionPadding = actionPadding;
        return this;
    }

    public TitleBarView addCenterAction(ViewAction action) {
        View view = action.getView();
        view.setPadding(mActionPadding, view.getPaddingTop(), mActionPadding, view.getPaddingBottom());
        view.setOnClickListener(action.getOnClickListener());
        mCenterLayout.addView(view);
        return this;
    }

    /** Keeps the bottom input of the activity holding this bar above the soft keyboard. */
    public TitleBarView setBottomEditTextControl() {
        if (getContext() instanceof Activity) {
            setBottomEditTextControl((Activity) getContext());
        }
        return this;
    }

    public TitleBarView setBottomEditTextControl(Activity activity) {
        KeyboardUtil.with(activity).setEnable();
        return this;
    }

    /**
     * immersible: the bar goes under the status bar (transparent when isTransStatusBar, else translucent),
     * padded by the status bar's height when isPlusStatusBar.
     */
    public TitleBarView setImmersible(Activity activity, boolean immersible, boolean isTransStatusBar,
                                      boolean isPlusStatusBar) {
        if (!immersible || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return this;
        }
        if (isTransStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isPlusStatusBar) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBar = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            setPadding(getPaddingLeft(), getPaddingTop() + statusBar, getPaddingRight(), getPaddingBottom());
        }
        return this;
    }

    /** A view shown in the bar, with its click listener. */
    public class ViewAction {

        private final View mView;
        private final OnClickListener mOnClickListener;

        public ViewAction(View view, OnClickListener onClickListener) {
            mView = view;
            mOnClickListener = onClickListener;
        }

        public View getView() {
            return mView;
        }

        public OnClickListener getOnClickListener() {
            return mOnClickListener;
        }
    }
}
