/*
 * Builds an icon and a title in code, stacked and centred, and ties both views' colour to the
 * selected state: the overridden setSelected tints the icon through a colour filter and sets the
 * title to the same colour. The constructor calls it once, so a new tab starts in the normal
 * colours.
 */
package com.callelia.fitness.qingplus.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One tab of a {@link BottomBar}: an icon over a title, tinted when the tab is selected. */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#188152"); // 4.7:1 on the light page
    private static final int COLOR_NORMAL = Color.parseColor("#717171");

    private final ImageView mIcon;
    private final TextView mTitle;

    public BottomBarTab(Context context, int icon, CharSequence title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 6 dp above and below, converted to pixels and truncated.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        // The icon is fixed at 24 dp square, whatever the drawable's own size.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(mIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        // 10 sp, since setTextSize with one argument takes scaled pixels.
        mTitle.setTextSize(10);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // The base call keeps the view's own selected state, and its drawable states, in step with
        // the tint.
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }
}
