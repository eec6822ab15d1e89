package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;

/**
 * A full-screen popup that dims the page and holds a content view at its bottom; a tap on the dim
 * part closes it, and so does a choice made in the content (its "dismissPopwindow" on the RxBus).
 * The content view can be swapped with addContentView.
 */
public class CommonBottomUpPopwindow extends PopupWindow {

    private final FrameLayout mRoot;

    public static CommonBottomUpPopwindow newInstance(Context context, View contentView) {
        return new CommonBottomUpPopwindow(context, contentView);
    }

    public CommonBottomUpPopwindow(Context context, View contentView) {
        super(context);
        mRoot = new FrameLayout(context);
        mRoot.setOnClickListener(v -> dismiss());
        addContentView(contentView);
        setContentView(mRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x80, 0, 0, 0)));
    }

    /** Puts the view at the bottom in place of the one shown before. */
    public void addContentView(View contentView) {
        mRoot.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView.setClickable(true);
        mRoot.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows the popup over the window of the anchor. */
    public void show(View anchor) {
        RxBus.getDefault().register(this);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @RxBusReact(clazz = Boolean.class, tag = "dismissPopwindow")
    public void onContentChosen(Boolean chosen, String tag) {
        close();
    }

    @Override
    public void dismiss() {
        RxBus.getDefault().unregister(this);
        super.dismiss();
    }

    /** Closes the popup when its page goes away, if it is showing. */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
