/*
 * Shows a single PlanDto as a row with its name, progress, type name and level, and opens the plan
 * detail when the row is tapped. bind hands the item to the holder, whose bindData fills every
 * view and installs the click listener.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

import java.util.Locale;

public class ThinSportPlanModel extends EpoxyModelWithHolder<ThinSportPlanModel.ViewHolder> {

    @EpoxyAttribute
    PlanDto item;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_sport_plan;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_progress)
        TextView textProgress;
        @BindView(R.id.text_type_name)
        TextView textTypeName;
        @BindView(R.id.text_level)
        TextView textLevel;

        public void bindData(PlanDto item) {
            textName.setText(item.getName());
            // The diamond icon shows at the right only when showSubIcon is 0. The else branch
            // clears it so a recycled holder does not keep the icon from an earlier item.
            if (item.getShowSubIcon() == 0) {
                textName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.slim_ic_diamond_money,0);
            }else{
                textName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // Formats the current and total day with the default locale; for example, day 3 of 21
            // gives 3/21 followed by 天.
            textProgress.setText(String.format(Locale.getDefault(), "%d/%d天", item.getCurrentDay(), item.getTotalDay()));
            textTypeName.setText(item.getTypeName());
            textLevel.setText(item.getSubName());
            // The lambda captures this item, so each bind replaces the listener and a tap opens
            // the detail for the item bound last.
            itemView.setOnClickListener(view -> {
                item.jumpToPlanDetail(getContext());
            });
        }
    }

}
