/*
 * Epoxy model that fills a diet plan header: bind loads the picture, sets the name, description
 * and plan number text, and makes a tap on the plan number open lisUrl in WebViewActivity. Callers
 * set the fields before binding, and bind reads them each time it runs. The holder's views come
 * from its view binding.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * Head of a diet plan: picture, name, description and the number of recipes, which opens the full
 * recipe list.
 */
public class DietPlanDetailHeaderModel extends EpoxyModelWithHolder<DietPlanDetailHeaderModel.ViewHolder> {

    String name;

    String desc;

    String imgUrl;

    /**
     * URL handed to WebViewActivity.launchActivity when the plan number text is tapped.
     */
    String lisUrl;

    String planNumber;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(holder.getContext(), imgUrl, R.mipmap.banner_ic_empty, holder.imgPic);
        holder.textName.setText(name);
        holder.textDesc.setText(desc);
        holder.textPlanNumber.setText(planNumber);
        // The lambda reads lisUrl when tapped, not at bind time. Each bind replaces the listener,
        // so a recycled holder never keeps an older model's URL.
        holder.textPlanNumber.setOnClickListener(v -> WebViewActivity.launchActivity(v.getContext(), lisUrl));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_detail_header;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.text_plan_number)
        TextView textPlanNumber;
    }
}
