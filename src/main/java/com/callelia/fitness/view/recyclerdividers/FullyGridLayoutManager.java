/*
 * A grid layout manager that only passes its span count, orientation and reverse flag to
 * GridLayoutManager and adds nothing of its own.
 */
package com.callelia.fitness.view.recyclerdividers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局: 高度为wrap_content时量出全部行的高度, 可放在ScrollView中
 * (GridLayoutManager's auto-measure does that measuring).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
