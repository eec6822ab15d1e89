/*
 * Renders a mall section header: title, subtitle and an optional "more" link opened through
 * WebViewActivity. context and modelData are set through MallViewType13Model_ before bind. bind
 * decides per row whether the link view shows and gets a click listener.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 商城模块 - 类型13: 栏目标题、副标题和"更多"链接
 */
@EpoxyModelClass(layout = R.layout.model_mall_view_type13)
public abstract class MallViewType13Model extends EpoxyModelWithHolder<MallViewType13Model.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    MallViewType13Dto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // modelData is dereferenced without a null check and must be set.
        holder.mall_view_type13_title_tv.setText(modelData.getTitle());
        holder.mall_view_type13_subtitle_tv.setText(modelData.getSubTitle());
        // 没有"更多"链接时隐藏
        if (StringUtils.isEmpty(modelData.getMore())) {
            holder.mall_view_type13_more_tv.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled holder may still be GONE from an earlier row with
            // an empty link.
            holder.mall_view_type13_more_tv.setVisibility(View.VISIBLE);
            holder.mall_view_type13_more_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "more" string itself is passed as the URL, together with the DTO's link
                    // type.
                    WebViewActivity.launchQMallActivity(context, modelData.getMore(), modelData.getLinkType());
                }
            });
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type13_title_tv)
        TextView mall_view_type13_title_tv;
        @BindView(R.id.mall_view_type13_subtitle_tv)
        TextView mall_view_type13_subtitle_tv;
        @BindView(R.id.mall_view_type13_more_tv)
        TextView mall_view_type13_more_tv;
    }
}
