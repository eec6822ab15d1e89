/*
 * Epoxy model for a single award row: it shows the user's avatar, an HTML-formatted user line, the
 * award title, amount and unit from a ThinAwardDto. Tapping the row records a custom event and
 * opens PlanPrizeDetailActivity.
 */
package com.callelia.fitness.business.thin.models;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;
import com.callelia.fitness.util.CustomEventUtil;

public class ThinAwardModel extends EpoxyModelWithHolder<ThinAwardModel.ViewHolder> {

    /**
     * Set through the generated builder; when null, bind leaves the views as they were.
     */
    ThinAwardDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // With no item nothing is written, so a reused holder keeps the text, image and click
        // listener from its earlier bind.
        if (item == null) return;
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_award;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        ImageView imgAvatar;
        TextView textUserInfo;
        TextView textAwardTitle;
        TextView textAwardAmount;
        TextView textAwardUnit;

        public void bindData(ThinAwardDto item) {
            textUserInfo.requestFocus();
            StImageUtils.loadRoundUserAvatar(
                    getContext(),
                    "",
                    item.getUserPic(),
                    imgAvatar);

            // The award user string is parsed as HTML, so markup in it is rendered as styled text
            // rather than shown literally.
            textUserInfo.setText(Html.fromHtml(item.getAwardUser()));
            textAwardTitle.setText(item.getAwardTitle());
            textAwardAmount.setText(item.getAwardPrice());
            textAwardUnit.setText(item.getAwardUnit());

            // Set on every bind, replacing the previous listener on the reused view.
            itemView.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(), "变瘦页奖金条_6_1");
                PlanPrizeDetailActivity.launchActivity(getContext());
            });
        }
    }
}
