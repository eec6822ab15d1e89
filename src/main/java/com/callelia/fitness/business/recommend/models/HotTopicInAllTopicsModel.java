/*
 * Reuses HotTopicModel's holder and the model_hot_topic layout, and can force the width of the
 * card.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotTopicDto;

/**
 * A hot topic card of the all-topics grid: the hot topic card, sized to the grid's column width.
 */
public class HotTopicInAllTopicsModel extends EpoxyModelWithHolder<HotTopicInAllTopicsModel.ViewHolder> {

    int modelFrom;
    HotTopicDto hotTopicDto;
    int width;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // A width of 0 or less keeps the layout's own width. For 180, the item layout's params get
        // width 180 before the data is bound.
        if (width > 0) {
            ViewGroup.LayoutParams params = holder.itemLayout.getLayoutParams();
            params.width = width;
            holder.itemLayout.setLayoutParams(params);
        }
        // A null topic leaves the holder's views as they were.
        if (hotTopicDto != null) {
            holder.bind(hotTopicDto, modelFrom);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_topic;
    }

    static class ViewHolder extends HotTopicModel.ViewHolder {
    }
}
