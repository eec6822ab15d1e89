/*
 * Renders a group-buy product tile: square picture, name, price, group size and a click that opens
 * the product link through WebViewActivity. The two fields carry no @EpoxyAttribute, so they are
 * assigned directly before bind rather than through builder setters. bind reads both and
 * dereferences modelData throughout.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 商城模块 - 类型19: 拼团商品, 显示图片、名称、拼团价和成团人数
 */
public abstract class MallViewType19Model extends EpoxyModelWithHolder<MallViewType19Model.ModelHolder> {

    /**
     * Used for image loading and for launching the web view on click.
     */
    Context context;
    /**
     * Must be non-null when bind runs.
     */
    MallSpellGroupDto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, modelData.getSquarePic(), holder.mall_view_type19_iv);
        holder.mall_view_type19_title_tv.setText(modelData.getName());
        double showPrice = modelData.getShowPrice();
        // A whole-number price drops its fraction: 59.0 shows "¥59", 59.9 shows "¥59.9".
        holder.mall_view_type19_price_tv.setText(DoubleUtil.isIntegerForDouble(showPrice) ? "¥" + (int) showPrice : "¥" + showPrice);
        // The group count is joined with a fixed suffix, so 3 gives "3人团".
        holder.mall_view_type19_count_tv.setText(modelData.getGroupCount() + "人团");
        // The listener reads context and modelData at click time, after any later reassignment of
        // these fields.
        holder.mall_view_type19_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(), modelData.getLinkType());
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type19_layout)
        LinearLayout mall_view_type19_layout;
        @BindView(R.id.mall_view_type19_iv)
        ImageView mall_view_type19_iv;
        @BindView(R.id.mall_view_type19_title_tv)
        TextView mall_view_type19_title_tv;
        @BindView(R.id.mall_view_type19_price_tv)
        TextView mall_view_type19_price_tv;
        @BindView(R.id.mall_view_type19_count_tv)
        TextView mall_view_type19_count_tv;
    }
}
