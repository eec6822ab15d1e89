/*
 * Epoxy model for a horizontally laid-out plan card showing an image, name, subtitle, a progress
 * or join-count line and a status label. `bind` passes the model's attributes to the holder, which
 * keeps its own copy of the item so that the click handler can log an analytics event and open the
 * plan's detail screen. The click listener is registered once per holder in `setListener`, so a
 * recycled holder acts on whichever item was bound last.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.util.GlideUtil;

/**
 * 课程（活动）横向展示Model
 */
public class PlanHorizontalDisplayModel extends EpoxyModelWithHolder<PlanHorizontalDisplayModel.ViewHolder> {

    /**
     * The plan to display; a null item leaves the views untouched and makes clicks do nothing.
     */
    @EpoxyAttribute PlanDto item;

    /**
     * Handed to the holder with each bind and stored there.
     */
    @EpoxyAttribute
    int modelFrom;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_horizontal_display;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The holder keeps these values because onClick needs the item after bind has returned.
        holder.bindData(item,modelFrom);

    }

    static class ViewHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;

        @BindView(R.id.text_plan_name)
        TextView textPlanName;

        @BindView(R.id.text_plan_desc)
        TextView textPlanDesc;

        @BindView(R.id.text_progress)
        TextView textProgress;

        @BindView(R.id.text_status_name)
        TextView textStatusName;

        /**
         * Overwritten on every bind, so a click acts on the plan currently shown, not on an
         * earlier one.
         */
        private PlanDto item;

        private int modelFrom;

        public void bindData(PlanDto item,int modelfrom){
            this.item = item;
            this.modelFrom = modelfrom;
            if (item != null){
                // banner_ic_empty is the placeholder used until or unless the image URL loads.
                GlideUtil.loadCommonImage(getContext(),item.getPic(),R.mipmap.banner_ic_empty,imgPlanBg);
                textPlanName.setText(item.getName());
                textPlanDesc.setText(item.getSubName());
                // A positive current day shows progress; for example, day 3 of 21 gives "3/21天".
                // At zero or below, the join count is shown instead.
                if (item.getCurrentDay() > 0){
                    textProgress.setText(item.getCurrentDay() + "/" + item.getTotalDay() + "天");
                }else {
                    textProgress.setText(item.getJoinNum());
                }
                textStatusName.setText(item.getStatusName());
            }
        }


        @Override
        protected void setListener() {
            super.setListener();

            // The whole card is the tap target, wired once per holder rather than on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (item != null){
                // The event is recorded before navigation, and only when an item is bound.
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932c9");
                item.jumpToPlanDetail(view.getContext());
            }
        }
    }

}
