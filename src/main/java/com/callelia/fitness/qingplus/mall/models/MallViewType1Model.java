/*
 * Shows one mall product card from a MallProductDto: square image, optional activity label, name,
 * introduction, a current price, and an optional struck-through second price. bind fills the
 * ModelHolder views, hands the label to showLabel, and sets a click on the root layout that opens
 * the product link through WebViewActivity. context and modelData must both be set before bind,
 * since every step reads them.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallLabelDto;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

@EpoxyModelClass(layout = R.layout.model_mall_view_type1)
public abstract class MallViewType1Model extends EpoxyModelWithHolder<MallViewType1Model.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    MallProductDto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // A null modelData fails here, on the first getter.
        String imageUrl = modelData.getSquarePic();
        StImageUtils.loadDefault(context, imageUrl, holder.mall_view_type1_iv);

        //显示标签
        showLabel(holder, modelData);

        holder.mall_view_type1_title_tv.setText(modelData.getName());
        holder.mall_view_type1_subtitle_tv.setText(modelData.getIntroduce());

        //显示价格
        double showPrice = modelData.getShowPrice();
        double presentPrice = modelData.getPresentPrice();

        // Java prints a double with its decimal part, so 99.0 would read ¥99.0. When
        // DoubleUtil.isIntegerForDouble reports true, the int cast shows ¥99 instead, while 99.5
        // stays ¥99.5.
        String showPriceMsg = "¥" + showPrice;
        if (DoubleUtil.isIntegerForDouble(showPrice))
            showPriceMsg = "¥" + (int) showPrice;
        holder.mall_view_type1_showprice_tv.setText(showPriceMsg);

        String presentPriceMsg = "¥" + presentPrice;
        if (DoubleUtil.isIntegerForDouble(presentPrice))
            presentPriceMsg = "¥" + (int) presentPrice;
        // setFlags replaces all paint flags with strike-through plus anti-alias, so this price
        // always draws crossed out.
        holder.mall_view_type1_sourceprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The second price is hidden when it is zero or equals the shown price; for example, 99
        // and 99 shows only ¥99. Only a different, non-zero price is shown.
        if (presentPrice == 0) {
            holder.mall_view_type1_sourceprice_tv.setVisibility(View.GONE);
        } else if (showPrice == presentPrice) {
            holder.mall_view_type1_sourceprice_tv.setVisibility(View.GONE);
        } else {
            holder.mall_view_type1_sourceprice_tv.setVisibility(View.VISIBLE);
            holder.mall_view_type1_sourceprice_tv.setText(presentPriceMsg);
        }

        // The listener reads context and modelData when clicked, so it uses whatever the model
        // holds then; each bind replaces the previous listener.
        holder.mall_view_type1_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(context,modelData.getLinkUrl(),modelData.getLinkType());
            }
        });

    }

    /**
     * Both label views get a visibility on every path, so a recycled holder does not keep the
     * previous product's label state.
     */
    private void showLabel(ModelHolder holder, MallProductDto modelData) {
        MallLabelDto labelVo = modelData.getLabelVo();
        if (labelVo != null) {
            int type = labelVo.getType();
            String content = labelVo.getContent();
            String formarStr = "";
            if (!StringUtils.isEmpty(content)) {
                // Content longer than three characters becomes its first two characters, a
                // newline, and the next two; ABCDEF gives AB then CD. Shorter content leaves the
                // label text empty.
                if (content.length() > 3) {
                    String str1 = content.substring(0, 2);
                    String str2 = content.substring(2, 4);
                    formarStr = str1 + "\n" + str2;
                }
            }

            // Type 1 uses a round background and type 3 a flag background; any other type, like a
            // missing label, hides both views.
            if (type == 1) {
                holder.mall_view_type1_activity_iv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_tv.setVisibility(View.VISIBLE);
                //使用圆型布局显示
                holder.mall_view_type1_activity_iv.setBackground(context.getResources().getDrawable(R.mipmap.shop_img_round));
                holder.mall_view_type1_activity_tv.setText(formarStr);

            } else if (type == 3) {
                holder.mall_view_type1_activity_iv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_tv.setVisibility(View.VISIBLE);
                holder.mall_view_type1_activity_iv.setBackground(context.getResources().getDrawable(R.mipmap.shop_img_flag));
                holder.mall_view_type1_activity_tv.setText(formarStr);
            } else {
                //隐藏
                holder.mall_view_type1_activity_iv.setVisibility(View.GONE);
                holder.mall_view_type1_activity_tv.setVisibility(View.GONE);
            }
        } else {
            //隐藏
            holder.mall_view_type1_activity_iv.setVisibility(View.GONE);
            holder.mall_view_type1_activity_tv.setVisibility(View.GONE);
        }
    }

    /**
     * MallViewType1Model$ModelHolder_ViewBinding fills these fields from the ids in each
     * annotation.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.mall_view_type1_root_layout)
        RelativeLayout mall_view_type1_root_layout;
        @BindView(R.id.mall_view_type1_iv)
        ImageView mall_view_type1_iv;
        @BindView(R.id.mall_view_type1_activity_iv)
        ImageView mall_view_type1_activity_iv;
        @BindView(R.id.mall_view_type1_activity_tv)
        TextView mall_view_type1_activity_tv;
        @BindView(R.id.mall_view_type1_title_tv)
        TextView mall_view_type1_title_tv;
        @BindView(R.id.mall_view_type1_subtitle_tv)
        TextView mall_view_type1_subtitle_tv;
        @BindView(R.id.mall_view_type1_showprice_tv)
        TextView mall_view_type1_showprice_tv;
        @BindView(R.id.mall_view_type1_sourceprice_tv)
        TextView mall_view_type1_sourceprice_tv;
    }

}
