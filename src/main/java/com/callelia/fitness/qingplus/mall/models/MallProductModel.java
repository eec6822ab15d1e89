/*
 * Renders one mall product card in an Epoxy list. bind sizes the cover image by the view-type
 * code, loads the image, fills in the name, subtitle and prices, shows a corner label for TYPE_2,
 * and on tap passes the product's link URL and type to WebViewActivity.launchQMallActivity. The
 * context, modelData and mallViewTypeEnums fields are set through the model's builder before
 * binding, and the ModelHolder supplies the views. Because holders are reused across items, bind
 * first restores the default size and hides the label views, then applies the per-type changes.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallLabelDto;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 商城模块 - 商品
 */

public abstract class MallProductModel extends EpoxyModelWithHolder<MallProductModel.ModelHolder> {

    Context context;

    MallProductDto modelData;

    MallViewTypeEnums mallViewTypeEnums;

    /**
     * Read once when the model object is created, and used to derive item widths for the
     * 2.5-column and 1.5-column types.
     */
    int screenWidth = ScreenUtils.getScreenWidth();


    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // Assumes the cover image sits in a RelativeLayout; params from any other parent make this
        // cast throw.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mall_product_bg_iv.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = SizeUtils.dp2px(120f);
        holder.mall_product_activity_iv.setVisibility(View.GONE);
        holder.mall_product_activity_tv.setVisibility(View.GONE);

        // Codes not listed here keep the defaults of full width and 120dp, and so does a null
        // type. For example, on a 1080px-wide screen TYPE_6 gets width 432, and TYPE_8 gets width
        // 720 with height 180dp.
        if (mallViewTypeEnums != null) {
            switch (mallViewTypeEnums) {
                case TYPE_2:
                    showLabel(holder, modelData);
                    break;
                case TYPE_3:
                    layoutParams.height = SizeUtils.dp2px(90f);
                    break;
                case TYPE_4:
                    layoutParams.height = SizeUtils.dp2px(60f);
                    break;
                case TYPE_6:
                    layoutParams.width = (int) (screenWidth / 2.5);
                    break;
                case TYPE_8:
                    layoutParams.height = SizeUtils.dp2px(180f);
                    layoutParams.width = (int) (screenWidth / 1.5);
                    break;

            }
        }
        holder.mall_product_bg_iv.setLayoutParams(layoutParams);

        // 背景图
        String squarePic = modelData.getSquarePic();
        StImageUtils.loadDefault(context, squarePic, holder.mall_product_bg_iv);

        // 名称
        holder.mall_product_name_tv.setText(modelData.getName());

        // 一行描述
        if (StringUtils.isEmpty(modelData.getSubTitle())) {
            holder.mall_product_desc_tv.setVisibility(View.GONE);
        } else {
            holder.mall_product_desc_tv.setVisibility(View.VISIBLE);
            holder.mall_product_desc_tv.setText(modelData.getSubTitle());
        }

        // 展示价格
        double showPrice = modelData.getShowPrice();
        // 现价
        double presentPrice = modelData.getPresentPrice();

        // Concatenating a double always shows a decimal part, so 99.0 would read ¥99.0; when
        // DoubleUtil reports the value as whole, the int cast gives ¥99 instead, while 19.9 stays
        // ¥19.9.
        String showPriceStr = "¥" + showPrice;
        if (DoubleUtil.isIntegerForDouble(showPrice)) {
            showPriceStr = "¥" + (int) showPrice;
        }
        holder.mall_product_price01_tv.setText(showPriceStr);

        String presentPriceStr = "¥" + presentPrice;
        if (DoubleUtil.isIntegerForDouble(presentPrice)) {
            presentPriceStr = "¥" + (int) presentPrice;
        }

        // setFlags replaces all of the paint's flags, keeping only strike-through and
        // anti-aliasing for the second price.
        holder.mall_product_price02_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // When the present price is nonzero and differs from the show price, for example show 99
        // and present 79, the first view shows ¥79 and the second shows a struck-through ¥99;
        // otherwise only the show price appears.
        if (presentPrice == 0) {
            holder.mall_product_price02_tv.setVisibility(View.GONE);
        } else if (showPrice == presentPrice) {
            holder.mall_product_price02_tv.setVisibility(View.GONE);
        } else {
            holder.mall_product_price01_tv.setText(presentPriceStr);
            holder.mall_product_price02_tv.setVisibility(View.VISIBLE);
            holder.mall_product_price02_tv.setText(showPriceStr);
        }
        holder.mall_product_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(context, modelData.getLinkUrl(), modelData.getLinkType());
            }
        });

    }

    /**
     * Shows the corner label only when labelVo has type 1 or 3, using a round or a flag
     * background; any other type, or a null labelVo, hides both label views.
     */
    private void showLabel(ModelHolder holder, MallProductDto modelData) {

        MallLabelDto labelVo = modelData.getLabelVo();

        if (labelVo == null) {
            holder.mall_product_activity_iv.setVisibility(View.GONE);
            holder.mall_product_activity_tv.setVisibility(View.GONE);
        } else {
            int type =  labelVo.getType();
            String text = labelVo.getContent();
            String content = "";

            // Only text longer than three characters is used, and only its first four characters,
            // split two per line, so ABCDE becomes AB, a newline, then CD; shorter text leaves
            // content empty even though the label can still be shown.
            if (!StringUtils.isEmpty(text) && text.length() > 3) {
                content = text.substring(0, 2) + "\n" + text.substring(2, 4);
            }

            if (type == 1) {
                holder.mall_product_activity_iv.setVisibility(View.VISIBLE);
                holder.mall_product_activity_tv.setVisibility(View.VISIBLE);
                holder.mall_product_activity_iv.setBackground(context.getResources().getDrawable(R.mipmap.shop_img_round));
                holder.mall_product_activity_tv.setText(content);
            } else if (type == 3) {
                holder.mall_product_activity_iv.setVisibility(View.VISIBLE);
                holder.mall_product_activity_tv.setVisibility(View.VISIBLE);
                holder.mall_product_activity_iv.setBackground(context.getResources().getDrawable(R.mipmap.shop_img_flag));
                holder.mall_product_activity_tv.setText(content);
            } else {
                holder.mall_product_activity_iv.setVisibility(View.GONE);
                holder.mall_product_activity_tv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds the card's views; the fields are package-visible because the view-binding class in
     * this package assigns them by name.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        LinearLayout mall_product_layout;

        ImageView mall_product_bg_iv;

        ImageView mall_product_activity_iv;
        TextView mall_product_activity_tv;

        TextView mall_product_name_tv;

        TextView mall_product_desc_tv;

        TextView mall_product_price01_tv;
        TextView mall_product_price02_tv;

    }
}
