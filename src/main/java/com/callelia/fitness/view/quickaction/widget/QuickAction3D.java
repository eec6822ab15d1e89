/*
 * Pops up a dark horizontal row of text actions whose bottom rests on the top of the anchor view.
 * A tapped action dismisses the popup and then reports its position and action id to whatever
 * listener is set at that moment.
 */
package com.callelia.fitness.view.quickaction.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A row of actions that pops up over the view it is shown at. A tapped action closes the row and
 * is handed to the listener with its position and its action id.
 */
public class QuickAction3D extends PopupWindow {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction3D source, int pos, int actionId);
    }

    private final LinearLayout actions;
    private OnActionItemClickListener listener;

    public QuickAction3D(Context context) {
        super(context);
        actions = new LinearLayout(context);
        actions.setBackgroundColor(Color.parseColor("#333333"));
        setContentView(actions);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and with focus and outside touches on, a touch outside the row
        // dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void addActionItem(int actionId, String title) {
        TextView item = new TextView(actions.getContext());
        item.setText(title);
        item.setTextColor(Color.WHITE);
        item.setPadding(32, 16, 32, 16);
        // The position is the child count before adding, so the first action is 0 and the second
        // is 1.
        int pos = actions.getChildCount();
        item.setOnClickListener(v -> {
            dismiss();
            // The listener is read at tap time, so a listener set after the items were added still
            // hears them.
            if (listener != null) {
                listener.onItemClick(this, pos, actionId);
            }
        });
        actions.addView(item);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the actions above the anchor. */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The row is measured without constraints so its height is known before it is shown.
        actions.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Y is the anchor's screen top minus the row height: an anchor at 800 px and a 96 px row
        // give 704.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - actions.getMeasuredHeight());
    }
}
