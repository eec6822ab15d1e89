/*
 * Shows one mall item from a MallViewType0Dto: bind loads its square picture into the image and
 * writes its name and introduce into the two text views. context and modelData must be set through
 * the builder setters before binding, since bind reads both.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

public abstract class MallViewType25Model extends EpoxyModelWithHolder<MallViewType25Model.ModelHolder> {

    Context context;
    MallViewType0Dto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(context, modelData.getSquarePic(), 0, holder.mall_view_type0_bg_iv);
        // The text views are overwritten on every bind, so a recycled holder never keeps the
        // previous item's name or introduce.
        holder.mall_view_type0_title_tv.setText(modelData.getName());
        holder.mall_view_type0_subtitle_tv.setText(modelData.getIntroduce());
        holder.mall_view_type0_bg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        ImageView mall_view_type0_bg_iv;
        TextView mall_view_type0_title_tv;
        TextView mall_view_type0_subtitle_tv;
    }
}
