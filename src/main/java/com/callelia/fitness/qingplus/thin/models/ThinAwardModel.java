/*
 * Epoxy model for the prize banner row. When its ThinAwardDto is set, the holder fills the avatar,
 * user line, title, amount and unit from it and makes the whole row open the prize detail screen.
 * With a null item, bind sets nothing and the views stay as they were.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.dto.ThinAwardDto;
import com.callelia.fitness.qingplus.thin.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;

/**
 * 奖金条Model
 */
public class ThinAwardModel extends EpoxyModelWithHolder<ThinAwardModel.ViewHolder> {

    @EpoxyAttribute
    ThinAwardDto item;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_award;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        if(item != null) {
            holder.bindData(item);
        }
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.text_user_info)
        TextView textUserInfo;
        @BindView(R.id.text_award_title)
        TextView textAwardTitle;
        @BindView(R.id.text_award_amount)
        TextView textAwardAmount;
        @BindView(R.id.text_award_unit)
        TextView textAwardUnit;

        public void bindData(ThinAwardDto item) {

            textUserInfo.requestFocus();
            GlideUtil.loadRoundUserAvatar(getContext(),"",item.getUserPic(),imgAvatar);
            // The award user string is parsed as HTML, so any markup in it is rendered rather than
            // shown as literal text.
            textUserInfo.setText(Html.fromHtml(item.getAwardUser()));
            textAwardTitle.setText(item.getAwardTitle());
            textAwardAmount.setText(item.getAwardPrice());
            textAwardUnit.setText(item.getAwardUnit());

            // The listener is set again on every bind, replacing the previous one. A click logs an
            // analytics event before opening the detail screen.
            itemView.setOnClickListener(view -> {
                CustomEventUtil.onEvent(view.getContext(), "变瘦页奖金条_6_1");
                PlanPrizeDetailActivity.launchActivity(getContext());
            });
        }
    }
}
