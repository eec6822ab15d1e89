/*
 * Renders one PlanDto as a card in a list. bind fills the name, subtitle and background image,
 * then uses the plan's type to choose which of the join count, upgrade icon and lock icon are
 * visible, and finally hands the plan to the holder. The holder keeps that plan so that a tap
 * anywhere on the card opens its detail screen through jumpToPlanDetail.
 */
package com.callelia.fitness.business.thin.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;

import butterknife.BindView;

@EpoxyModelClass
public class AllPrizeChallengeHorizontalDisplayModel extends EpoxyModelWithHolder<AllPrizeChallengeHorizontalDisplayModel.ViewHolder> {


    @EpoxyAttribute
    PlanDto item;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Returning here also skips bindData, so the holder keeps whatever plan it held before and
        // the views keep their previous content.
        if (item == null) {
            return;
        }


        holder.textPlanName.setText(item.getName());
        holder.textPlanDesc.setText(item.getSubName());

        StImageUtils.loadCommonImage(holder.getContext(), item.getPic(), R.color.defalut_model_background_color, holder.imgPlanBg);

        // Type 2 shows the join count, hides the upgrade icon and shows the lock only when the
        // status name equals the literal below. Type 3 hides all three views. Any other type shows
        // only the upgrade icon.
        if (item.getType() == 2) {

            if ("未开启".equals(item.getStatusName())) {
                holder.ivLock.setVisibility(View.VISIBLE);
            } else {
                holder.ivLock.setVisibility(View.GONE);
            }
            holder.joinNumber.setVisibility(View.VISIBLE);
            holder.joinNumber.setText(item.getJoinNum());
            holder.ibUpgrade.setVisibility(View.GONE);
        } else if (item.getType() == 3) {

            holder.joinNumber.setVisibility(View.GONE);
            holder.ibUpgrade.setVisibility(View.GONE);
            holder.ivLock.setVisibility(View.GONE);
        } else {
            // 个人升级计划
            holder.joinNumber.setVisibility(View.GONE);
            holder.ibUpgrade.setVisibility(View.VISIBLE);
            holder.ivLock.setVisibility(View.GONE);
        }

        // Done after the views are filled, so a later tap opens the plan that is currently shown.
        holder.bindData(item);

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_all_prize_challenge_horizontal_display;
    }

    static class ViewHolder extends BaseEpoxyHolder implements View.OnClickListener {
        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_plan_name)
        TextView textPlanName;
        @BindView(R.id.text_plan_desc)
        TextView textPlanDesc;
        @BindView(R.id.join_number)
        TextView joinNumber;
        @BindView(R.id.ib_upgrade)
        ImageView ibUpgrade;
        @BindView(R.id.iv_lock)
        ImageView ivLock;

        /**
         * Set only by bindData; it stays null until the first non-null bind, and onClick ignores
         * taps while it is null.
         */
        private PlanDto item;

        public void bindData(PlanDto item) {
            this.item = item;
        }

        @Override
        protected void setListener() {
            super.setListener();
            // Makes this holder the click handler for the whole item view, not for a single child
            // view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;
            Context context = v.getContext();
            item.jumpToPlanDetail(context);
        }

    }
}
