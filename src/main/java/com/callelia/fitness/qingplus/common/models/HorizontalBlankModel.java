/*
 * Draws a blank spacer row whose LinearLayout takes bgColor as its background. When height is
 * positive, the row is resized to that many dp, converted to pixels, and otherwise the layout
 * keeps its own height.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ConvertUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class HorizontalBlankModel extends EpoxyModelWithHolder<HorizontalBlankModel.CommonLeftTitleHolder> {

    int bgColor;

    int height;

    int width;
    @Override
    public void bind(CommonLeftTitleHolder holder) {
        super.bind(holder);
        // Example: height 8 becomes dp2px(8), which is 16 px at density 2. The cast assumes the
        // row's parent is a RecyclerView.
        if(height>0){
            RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.horizontal_blank_layout.getLayoutParams();
            layoutParams.height= ConvertUtils.dp2px(height);
            holder.horizontal_blank_layout.setLayoutParams(layoutParams);
        }
        // Applied on every bind, so a recycled row never keeps an earlier color. A value of 0
        // gives a transparent row.
        holder.horizontal_blank_layout.setBackgroundColor(bgColor);
    }

    static class CommonLeftTitleHolder extends BaseEpoxyHolder {
        LinearLayout horizontal_blank_layout;
    }

}
