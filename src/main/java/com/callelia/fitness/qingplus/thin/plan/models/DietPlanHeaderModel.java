/*
 * Epoxy row for a diet plan header. bind loads imgUrl into the background image and sizes that
 * image from the screen width. It then writes name, desc and planNumber into three text views. The
 * model is also the click listener for the count text, and a click opens lisUrl in
 * X5WebViewActivity. Attributes are set through the DietPlanHeaderModel_ setters, which check
 * mutability first.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

/**
 * epoxy使用--瘦身计划
 * 维度：饮食计划头部
 */
public class DietPlanHeaderModel extends EpoxyModelWithHolder<DietPlanHeaderModel.ViewHolder>
    implements View.OnClickListener{

    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String planNumber;
    /**
     * Page opened when the count text is tapped; when it is null or empty, the tap does nothing.
     */
    @EpoxyAttribute
    String lisUrl;
    @EpoxyAttribute
    String imgUrl;
    @EpoxyAttribute
    String desc;

    @Override
    public void bind(ViewHolder holder) {
        GlideUtil.loadCommonImage(holder.getContext(), imgUrl, 0, holder.imgPlanBg);
        // Height is 0.53 of the screen width, truncated by the int cast; for example, 1080 px
        // gives 572 px (1080 × 0.53 = 572.4).
        holder.imgPlanBg.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.53);

        holder.textPlanName.setText(name);
        holder.textPlanDesc.setText(desc);
        holder.textPlanCount.setText(planNumber);
        // Only the count text, not the whole row, gets this model as its click handler.
        Utils.setRxViewClicks(this,holder.textPlanCount);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_header;
    }

    @Override
    public void onClick(View v) {
        // The StringUtils.isEmpty check keeps an empty lisUrl from launching the web view.
        if(!StringUtils.isEmpty(lisUrl)) {
            X5WebViewActivity.launchActivity(v.getContext(), lisUrl);
        }
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @Bind(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @Bind(R.id.text_plan_name)
        TextView textPlanName;
        @Bind(R.id.text_plan_desc)
        TextView textPlanDesc;
        @Bind(R.id.text_plan_number)
        TextView textPlanCount;
    }

}
