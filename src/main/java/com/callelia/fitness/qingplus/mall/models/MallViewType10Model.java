/*
 * Renders one product tile in the mall list: square picture, name, price and a click that opens
 * the product link through WebViewActivity. The three Epoxy attributes are set through the
 * chainable setters of MallViewType10Model_ before Epoxy calls bind. bind reads only context and
 * modelData, so modelData must be non-null by then.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 商城模块 - 类型10/11: 商品图片、名称和价格, 点击打开商品链接
 */
@EpoxyModelClass(layout = R.layout.model_mall_view_type10)
public abstract class MallViewType10Model extends EpoxyModelWithHolder<MallViewType10Model.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    MallProductDto modelData;

    /**
     * Not read by bind; it takes part only in the model's equality and hash in
     * MallViewType10Model_.
     */
    @EpoxyAttribute
    MallViewTypeEnums mallViewTypeEnums;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // Every line of bind dereferences modelData, so a model added without modelData fails
        // here.
        StImageUtils.loadDefault(context, modelData.getSquarePic(), holder.mall_view_type10_iv);
        holder.mall_view_type10_title_tv.setText(modelData.getName());
        double showPrice = modelData.getShowPrice();
        // Whole-number prices lose the fraction: 99.0 shows "¥99", while 99.5 keeps it and shows
        // "¥99.5".
        holder.mall_view_type10_price_tv.setText(DoubleUtil.isIntegerForDouble(showPrice) ? "¥" + (int) showPrice : "¥" + showPrice);
        // The anonymous listener reads the model's context and modelData when clicked, not when
        // bound.
        holder.mall_view_type10_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(), modelData.getLinkType());
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type10_layout)
        LinearLayout mall_view_type10_layout;
        @BindView(R.id.mall_view_type10_iv)
        ImageView mall_view_type10_iv;
        @BindView(R.id.mall_view_type10_title_tv)
        TextView mall_view_type10_title_tv;
        @BindView(R.id.mall_view_type10_price_tv)
        TextView mall_view_type10_price_tv;
    }
}
