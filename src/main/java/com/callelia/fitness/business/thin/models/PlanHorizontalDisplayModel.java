/*
 * Epoxy model that shows one PlanDto as a card: bind hands the plan and modelFrom to the holder,
 * which fills the background image, name, subtitle, progress and status texts and keeps the plan
 * so a tap anywhere on the card opens that plan's detail screen. The views come from the
 * model_plan_horizontal_display layout.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;

public class PlanHorizontalDisplayModel extends EpoxyModelWithHolder<PlanHorizontalDisplayModel.ViewHolder> {

    PlanDto item;

    int modelFrom;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // bindData runs on every bind, so a recycled holder always takes this model's item,
        // including null.
        super.bind(holder);
        holder.bindData(item, modelFrom);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_horizontal_display;
    }


    /**
     * The holder keeps its own copy of the last bound plan and modelFrom; onClick reads that copy
     * rather than the model.
     */
    static class ViewHolder extends BaseEpoxyHolder implements View.OnClickListener {

        private PlanDto item;
        private int modelFrom;

        ImageView imgPlanBg;
        TextView textPlanName;
        TextView textPlanDesc;
        TextView textProgress;
        TextView textStatusName;

        public void bindData(PlanDto item, int modelFrom) {
            this.item = item;
            this.modelFrom = modelFrom;
            // item is saved before this null check, so binding null also makes onClick ignore
            // taps.
            if (null == item) {
                return;
            }

            StImageUtils.loadCommonImage(getContext(), item.getPic(), R.mipmap.banner_ic_empty, imgPlanBg);
            textPlanName.setText(item.getName());
            textPlanDesc.setText(item.getSubName());

            // Show day progress once the plan has started, otherwise the join count
            if (item.getCurrentDay() > 0) {
                // Example: currentDay 3 and totalDay 21 give "3/21天".
                textProgress.setText(item.getCurrentDay() + "/" + item.getTotalDay() + "天");
            } else {
                textProgress.setText(item.getJoinNum());
            }

            textStatusName.setText(item.getStatusName());

        }

        @Override
        protected void setListener() {
            super.setListener();
            // The listener is set on the whole item view, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no plan bound yet, or null bound last, the tap is ignored.
            if (null == item) {
                return;
            }
            item.jumpToPlanDetail(v.getContext());
        }
    }

}
