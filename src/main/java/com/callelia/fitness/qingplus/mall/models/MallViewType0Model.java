/*
 * Epoxy model for a type-0 mall section row: bind copies modelData's square picture, name and
 * introduction into the holder's three views. The holder's @BindView fields are filled by
 * MallViewType0Model$ModelHolder_ViewBinding.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

/**
 * 商城模块 - 类型0: 图片、名称和简介
 */
@EpoxyModelClass(layout = R.layout.model_mall_view_type0)
public abstract class MallViewType0Model extends EpoxyModelWithHolder<MallViewType0Model.ModelHolder> {

    /**
     * Used to load the picture, so it must be set before the row is bound.
     */
    @EpoxyAttribute
    Context context;

    /**
     * Must be set before binding, because bind reads it without a null check.
     */
    @EpoxyAttribute
    MallViewType0Dto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // Loads the picture into the background image view before the two text fields are set.
        StImageUtils.loadCommonImage(context, modelData.getSquarePic(), 0, holder.mall_view_type0_bg_iv);
        holder.mall_view_type0_title_tv.setText(modelData.getName());
        holder.mall_view_type0_subtitle_tv.setText(modelData.getIntroduce());
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type0_bg_iv)
        ImageView mall_view_type0_bg_iv;
        @BindView(R.id.mall_view_type0_title_tv)
        TextView mall_view_type0_title_tv;
        @BindView(R.id.mall_view_type0_subtitle_tv)
        TextView mall_view_type0_subtitle_tv;
    }
}
