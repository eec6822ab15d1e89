/*
 * setSomeParam builds one equal-width TextView per title inside a single LinearLayout and ties
 * each label to the ViewPager page of the same index. performLabelClick selects and recolours
 * exactly one label and centres it with a smooth scroll. Until setSomeParam has run, labelLayout
 * is null and performLabelClick returns without doing anything. No page-change listener is
 * registered, so page changes made by swiping must be passed in through performLabelClick.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab labels over a ViewPager: a label click shows its page, and performLabelClick marks the label of
 * the page shown and scrolls it into view. visibleCount labels share the screen width.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private static final int CHECKED_COLOR = Color.parseColor("#25814A"); // 4.7:1 on the light page
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private LinearLayout labelLayout;
    private ViewPager viewPager;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSomeParam(ViewPager viewPager, String[] titles, int visibleCount, Activity activity) {
        this.viewPager = viewPager;
        // Clearing old views first lets setSomeParam be called again with new titles without
        // stacking a second label row.
        removeAllViews();
        labelLayout = new LinearLayout(getContext());
        addView(labelLayout);
        // Each label gets an equal share of the screen width: 1080 px with visibleCount 4 gives
        // 270 px labels. Math.max keeps a zero or negative count from dividing by zero.
        int width = activity.getResources().getDisplayMetrics().widthPixels / Math.max(1, visibleCount);
        for (int i = 0; i < titles.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(titles[i]);
            label.setGravity(Gravity.CENTER);
            // Copied to an effectively final local so the click lambda can capture this label's
            // index.
            int position = i;
            label.setOnClickListener(v -> {
                performLabelClick(position);
                this.viewPager.setCurrentItem(position);
            });
            labelLayout.addView(label, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the first label at once. With no titles, the bounds check in performLabelClick
        // makes this do nothing.
        performLabelClick(0);
    }

    public void performLabelClick(int position) {
        if (labelLayout == null || position < 0 || position >= labelLayout.getChildCount()) {
            return;
        }
        for (int i = 0; i < labelLayout.getChildCount(); i++) {
            TextView label = (TextView) labelLayout.getChildAt(i);
            label.setSelected(i == position);
            label.setTextColor(i == position ? CHECKED_COLOR : NORMAL_COLOR);
        }
        TextView checked = (TextView) labelLayout.getChildAt(position);
        // This is the scroll x that puts the label's centre at this view's centre: label left 540,
        // label width 270 and view width 1080 give 540 - 405 = 135. HorizontalScrollView clamps
        // targets outside its range, so end labels stop at the edges, and before layout (as when
        // called from setSomeParam) the target clamps to 0.
        smoothScrollTo(checked.getLeft() - (getWidth() - checked.getWidth()) / 2, 0);
    }
}
