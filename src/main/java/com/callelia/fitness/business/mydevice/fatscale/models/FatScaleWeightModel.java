/*
 * Renders one list row that shows the current weight from a fat scale, a BMI rating button and a
 * link for connecting a scale. Epoxy sets context, metricalDataDto and deviceType through the
 * generated subclass, then calls bind with a holder whose views the generated view binding has
 * filled. bind swaps missing data for empty DTOs, picks the connect label and background from
 * deviceType, sets the buy link from the state, and then formats the weight and BMI. context must
 * be non-null before bind, because every branch reads resources through it.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.webview.WebViewActivity;

import butterknife.BindView;

/**
 * 用于显示当前体重数据模型
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_weight)
public abstract class FatScaleWeightModel extends EpoxyModelWithHolder<FatScaleWeightModel.FatScaleWeightHolder> {

    /**
     * Used to read resources, and as the starting point for the launched activities and the
     * analytics call.
     */
    @EpoxyAttribute
    Activity context;

    @EpoxyAttribute
    MetricalDataDto metricalDataDto;

    @EpoxyAttribute
    String deviceType;

    @Override
    public void bind(FatScaleWeightHolder holder) {
        super.bind(holder);

        // A null DTO is replaced by an empty one with empty body data, so the reads below need no
        // null check on it.
        if (metricalDataDto == null) {
            metricalDataDto = new MetricalDataDto();
            metricalDataDto.setBodyData(new FatScaleBodyDataDto());
        }
        // Each bind sets a fresh listener, which records an analytics event before it opens the
        // connect screen.
        holder.fatscale_connect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QJAnalyticsUtils.recordEvent(context, "8010");
                FatScaleConnectActivity.launchActivity(context);
            }
        });
        // StringUtils.isEmpty is true for null as well as "", so a missing type ends up here and
        // the equals calls below never see null. A non-empty value that matches none of the four
        // strings takes no branch and leaves the label and background as they were.
        if(StringUtils.isEmpty(deviceType)) {
            holder.fatscale_connect_text_tv.setText("连接示例脂肪秤");
            holder.fatscale_current_weight_layout.setBackground(context.getResources().getDrawable(R.mipmap.me_bg_weight_qingjia));
        }else if(deviceType.equals("scale_device_qingjia")) {
            holder.fatscale_connect_text_tv.setText("连接示例脂肪秤");
            holder.fatscale_current_weight_layout.setBackground(context.getResources().getDrawable(R.mipmap.me_bg_weight_qingjia));
        }else if(deviceType.equals("scale_device_yunkangbao")) {
            holder.fatscale_connect_text_tv.setText("连接云康宝脂肪秤");
            holder.fatscale_current_weight_layout.setBackground(context.getResources().getDrawable(R.mipmap.me_bg_weight_yunkangbao));
        }else if(deviceType.equals("scale_device_xiangshan_b2a")) {
            holder.fatscale_connect_text_tv.setText("连接香山B2A脂肪秤");
            holder.fatscale_current_weight_layout.setBackground(context.getResources().getDrawable(R.mipmap.me_bg_xiangshan));
        }else if(deviceType.equals("scale_device_xiangshan_b7")) {
            holder.fatscale_connect_text_tv.setText("连接香山B7脂肪秤");
            holder.fatscale_current_weight_layout.setBackground(context.getResources().getDrawable(R.mipmap.me_bg_xiangshan));
        }
        // State 0 hides the buy icon and clears the row's click listener, so a recycled row does
        // not keep a listener from an earlier bind. Any other state shows the icon and makes the
        // row open the buy URL.
        if(metricalDataDto.getState() == 0) {
            holder.fatscale_current_weight_buy_iv.setVisibility(View.GONE);
            holder.fatscale_current_weight_layout.setOnClickListener(null);
        }else {
            holder.fatscale_current_weight_buy_iv.setVisibility(View.VISIBLE);
            holder.fatscale_current_weight_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or null buy URL makes the click do nothing.
                    if(!StringUtils.isEmpty(metricalDataDto.getBuyUrl())) {
                        WebViewActivity.launchActivity(context, metricalDataDto.getBuyUrl());
                    }
                }
            });
        }
        FatScaleBodyDataDto dataDto = metricalDataDto.getBodyData();
        // Covers a DTO that was passed in with null body data, not only the one created above.
        if (dataDto == null) {
            dataDto = new FatScaleBodyDataDto();
            metricalDataDto.setBodyData(dataDto);
        }
        //体重
        double weight = dataDto.getWeight();
        // The font is read from assets again on every bind and is applied only to the weight text.
        Typeface typeface=Typeface.createFromAsset(context.getAssets(),"fonts/Fitness.ttf");
        holder.fatscale_current_weight_tv.setTypeface(typeface);
        holder.fatscale_current_weight_tv.setText("" + DoubleUtil.round(weight, 1));
        //BMI
        double bmi = dataDto.getBMI();
        // The rating label comes from QJFatScaleUtils.checkBMI with the body data's own rating
        // list, while the colour and border below depend only on whether BMI is positive.
        FatScaleIndicatorEnums bmiEnums = QJFatScaleUtils.checkBMI(bmi, dataDto.getBMIRatingList());
        Drawable drawable = null;
        int colorId = 0;
        // For example, a BMI of 22.5 gives the primary colour and the red border, while 0 or a
        // negative value gives the disabled text colour and the grey border.
        if (bmi>0) {
            colorId = context.getResources().getColor(R.color.colorPrimary);
            drawable = context.getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            colorId = context.getResources().getColor(R.color.text_disable);
            drawable = context.getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        holder.fatscale_current_bodytype_btn.setText("" + bmiEnums.getName());
        holder.fatscale_current_bodytype_btn.setTextColor(colorId);
        holder.fatscale_current_bodytype_btn.setBackground(drawable);
    }

    /**
     * Holds the six views of one row. The fields are not private so that the generated view
     * binding can assign and clear them.
     */
    static class FatScaleWeightHolder extends BaseEpoxyHolder {

        @BindView(R.id.fatscale_current_weight_layout)
        RelativeLayout fatscale_current_weight_layout;

        @BindView(R.id.fatscale_current_weight_tv)
        TextView fatscale_current_weight_tv;

        @BindView(R.id.fatscale_current_weight_buy_iv)
        ImageView fatscale_current_weight_buy_iv;

        @BindView(R.id.fatscale_current_bodytype_btn)
        Button fatscale_current_bodytype_btn;

        @BindView(R.id.fatscale_connect_layout)
        LinearLayout fatscale_connect_layout;

        @BindView(R.id.fatscale_connect_text_tv)
        TextView fatscale_connect_text_tv;
    }
}
