/*
 * Binds one PlanDto to a horizontal plan card in an Epoxy list: a name, a subtitle and a
 * background image loaded through GlideUtil, plus badges chosen by the plan's type. The holder
 * keeps its own reference to the bound plan, so a tap anywhere on the card opens the detail page
 * of the plan shown at that moment.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.util.GlideUtil;

public class AllPrizeChallengeHorizontalDisplayModel extends EpoxyModelWithHolder<AllPrizeChallengeHorizontalDisplayModel.ViewHolder>{
    /**
     * When this is null, bind changes no view and leaves the holder's stored plan as it was.
     */
    @EpoxyAttribute
    PlanDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_all_prize_challenge_horizontal_display;
    }

    @Override
    public void bind(AllPrizeChallengeHorizontalDisplayModel.ViewHolder holder) {
        super.bind(holder);
        if (item != null) {
            holder.textPlanName.setText(item.getName());
            holder.textPlanDesc.setText(item.getSubName());
            GlideUtil.loadCommonImage(holder.getContext(), item.getPic(), R.color.defalut_model_background_color,holder.imgPlanBg);

            // Each branch sets the visibility of all three badges because a recycled holder may
            // still show badges from another plan. Type 2 shows the join count, and shows the lock
            // only while the status name equals the fixed text. Type 3 shows no badge, and any
            // other type shows only the upgrade icon.
            if(item.getType() == 2){
                if("未开启".equals(item.getStatusName())){
                    holder.ivLock.setVisibility(View.VISIBLE);
                }else{
                    holder.ivLock.setVisibility(View.GONE);
                }
                holder.joinNumber.setVisibility(View.VISIBLE);
                holder.joinNumber.setText(item.getJoinNum());
                holder.ibUpgrade.setVisibility(View.GONE);
            }else if(item.getType() == 3){
                holder.joinNumber.setVisibility(View.GONE);
                holder.ibUpgrade.setVisibility(View.GONE);
                holder.ivLock.setVisibility(View.GONE);
            }else{
                holder.joinNumber.setVisibility(View.GONE);
                holder.ibUpgrade.setVisibility(View.VISIBLE);
                holder.ivLock.setVisibility(View.GONE);
            }

            // This hands the plan to the holder so that onClick opens the plan shown now.
            holder.bindData(item);
        }
    }

    static class ViewHolder extends BaseEpoxyHolder implements View.OnClickListener{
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
         * This is the last plan passed to bindData, and onClick ignores taps until one is set.
         */
        private PlanDto item;
        public void bindData(PlanDto item){
            this.item = item;
        }

        @Override
        protected void setListener() {
            super.setListener();
            // The whole card is the tap target, rather than any single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(item!=null){
                item.jumpToPlanDetail(v.getContext());
            }
        }
    }
}
