/*
 * An Epoxy model that shows one flash-sale item in the mall list. bind copies a
 * MallSeckillDetailDto onto the views of a ModelHolder, whose fields are filled by
 * ModelHolder_ViewBinding. Both context and modelData must be set through the
 * MallViewType22ItemModel_ builder before bind runs, because bind dereferences modelData directly
 * and uses context for image loading and navigation. Tapping the item opens the dto's link through
 * WebViewActivity.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 商城模块 - 类型22: 秒杀商品, 显示图片、名称、简介、秒杀价和划线原价
 */
public abstract class MallViewType22ItemModel extends EpoxyModelWithHolder<MallViewType22ItemModel.ModelHolder> {

    /**
     * Set through the builder; used for image loading and as the launch context on click.
     */
    Context context;
    /**
     * Must be non-null by the time bind is called; every view value and the click target come from
     * it.
     */
    MallSeckillDetailDto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, modelData.getSquarePic(), holder.mall_view_type22_item_iv);
        holder.mall_view_type22_item_title_tv.setText(modelData.getName());
        holder.mall_view_type22_item_subtitle_tv.setText(modelData.getIntroduce());
        double showPrice = modelData.getShowPrice();
        double presentPrice = modelData.getPresentPrice();
        // If isIntegerForDouble accepts the price, it is cast to int, so 99.0 prints as "¥99"
        // rather than "¥99.0". Otherwise the double's own text is appended, for example "¥99.5".
        holder.mall_view_type22_item_showprice_tv.setText(DoubleUtil.isIntegerForDouble(showPrice) ? "¥" + (int) showPrice : "¥" + showPrice);
        // Paint.setFlags replaces the whole flag set, so anti-aliasing is passed together with
        // strike-through to keep it.
        holder.mall_view_type22_item_sourceprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The struck-through original price is hidden when it is 0 or equal to the sale price, for
        // example 59 and 59.
        if (presentPrice == 0 || showPrice == presentPrice) {
            holder.mall_view_type22_item_sourceprice_tv.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so VISIBLE must be set again here; otherwise a view hidden for
            // an earlier item would stay gone.
            holder.mall_view_type22_item_sourceprice_tv.setVisibility(View.VISIBLE);
            holder.mall_view_type22_item_sourceprice_tv.setText(DoubleUtil.isIntegerForDouble(presentPrice) ? "¥" + (int) presentPrice : "¥" + presentPrice);
        }
        // A new listener replaces the old one on every bind. It reads context and modelData when
        // clicked, not when bound.
        holder.mall_view_type22_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(), modelData.getLinkType());
            }
        });
    }

    /**
     * Its fields stay null until ModelHolder_ViewBinding fills them, and bind relies on all six
     * being present.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.mall_view_type22_item_layout)
        LinearLayout mall_view_type22_item_layout;
        @BindView(R.id.mall_view_type22_item_iv)
        ImageView mall_view_type22_item_iv;
        @BindView(R.id.mall_view_type22_item_title_tv)
        TextView mall_view_type22_item_title_tv;
        @BindView(R.id.mall_view_type22_item_subtitle_tv)
        TextView mall_view_type22_item_subtitle_tv;
        @BindView(R.id.mall_view_type22_item_showprice_tv)
        TextView mall_view_type22_item_showprice_tv;
        @BindView(R.id.mall_view_type22_item_sourceprice_tv)
        TextView mall_view_type22_item_sourceprice_tv;
    }
}
