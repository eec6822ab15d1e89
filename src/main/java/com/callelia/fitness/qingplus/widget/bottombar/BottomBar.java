/*
 * Keeps its tabs in a list whose index is each tab's position, with mCurrentPosition as the one
 * selected index; setCurrentItem updates it and every tab's selected state. Each click listener
 * captures its tab's position when the tab is added, which holds because tabs are only ever
 * appended. A tap on the current tab is reported as reselected; a tap on another tab first moves
 * the selection, then reports selected with the previous position, then unselected for that
 * previous one.
 */
package com.callelia.fitness.qingplus.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of {@link BottomBarTab}s of equal width; one tab is selected at a time, and taps are
 * reported to the {@link OnTabSelectedListener} with the new and the previous position.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        final int position = mTabs.size();
        tab.setOnClickListener(v -> {
            // With no listener set, taps do nothing at all, not even change the selection.
            if (mListener == null) {
                return;
            }
            if (position == mCurrentPosition) {
                mListener.onTabReselected(position);
            } else {
                int pre = mCurrentPosition;
                setCurrentItem(position);
                mListener.onTabSelected(position, pre);
                mListener.onTabUnselected(pre);
            }
        });
        // Zero width with weight 1 splits the row equally among the tabs.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(tab, params);
        mTabs.add(tab);
        // A tab added at the current position starts selected, e.g. the first tab under the
        // default position 0.
        tab.setSelected(position == mCurrentPosition);
        return this;
    }

    /**
     * Neither notifies the listener nor checks the range; a position outside the list leaves every
     * tab unselected.
     */
    public void setCurrentItem(int position) {
        mCurrentPosition = position;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
