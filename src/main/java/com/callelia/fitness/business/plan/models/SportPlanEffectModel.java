/*
 * Renders one bonus item as a row with an optional title and a picture whose height is scaled to
 * the screen width. The model holds the item and a click listener. bind first runs the base bind,
 * then lets the holder fill its views from the item, then puts the listener on the row's root
 * view. The holder's two views are bound by ButterKnife ids in the row layout.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.BonusItemDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

public class SportPlanEffectModel extends EpoxyModelWithHolder<SportPlanEffectModel.ViewHolder> {

    @EpoxyAttribute
    View.OnClickListener clickListener;
    @EpoxyAttribute
    BonusItemDto item;

    @Override
    protected SportPlanEffectModel.ViewHolder createNewHolder() {
        return new SportPlanEffectModel.ViewHolder();
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.img_view)
        ImageView imgView;

        public void bindData(BonusItemDto item) {

            String strTitle = item.getTitle();
            // An empty title hides the text view with GONE so it takes no space; the else branch
            // sets VISIBLE again because a recycled holder may have been hidden by an earlier
            // item.
            if (StringUtils.isEmpty(strTitle)) {
                this.textTitle.setVisibility(View.GONE);
            } else {
                this.textTitle.setText(strTitle);
                this.textTitle.setVisibility(View.VISIBLE);
            }
            float ratio;
            // picRatio has the form "widthxheight"; the image height follows the screen width
            String strRatio = item.getPicRatio();
            if (!StringUtils.isEmpty(strRatio)){
                String[] strings = strRatio.split("x");
                // Example: "750x300" gives 300 / 750 = 0.4, so on a 1080 px wide screen the height
                // becomes 432. A value that does not split into exactly two parts leaves the
                // height as it was, and a part that is not a number makes Integer.valueOf throw.
                if (strings.length == 2){
                    ratio = Integer.valueOf(strings[1]) * 1.0F / Integer.valueOf(strings[0]);
                    this.imgView.getLayoutParams().height = (int)(ScreenUtils.getScreenWidth() * ratio);
                }

            } else {
                // With no ratio given, a fixed ratio is used; on a 1080 px screen that is 1080 *
                // 0.32266667 = 348.48, cast down to 348 px.
                ratio = 0.32266667F;
                this.imgView.getLayoutParams().height = (int)(ScreenUtils.getScreenWidth() * ratio);
            }

            // The image is loaded only after the height has been set, so it is laid out at the
            // scaled size.
            GlideUtil.loadCommonImage(this.getContext(), item.getPic(),
                    R.mipmap.slim_detail_bg_income_unstart, this.imgView);

        }
    }


    @Override
    public void bind(SportPlanEffectModel.ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_effect;
    }
}
