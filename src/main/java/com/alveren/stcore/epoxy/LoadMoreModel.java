package com.alveren.stcore.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.R;

/**
 * The "loading more" row that ListPageHelper puts at the end of a list while the next page loads.
 */
public class LoadMoreModel extends EpoxyModel<View> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.stcore_load_more;
    }
}
