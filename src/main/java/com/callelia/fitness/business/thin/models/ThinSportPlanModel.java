/*
 * Shows one sport plan as a text-only card in an Epoxy list. bind passes the plan to the holder,
 * which fills the name, day progress, type name and level, and makes the whole card open the
 * plan's detail page.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;

import java.util.Locale;

public class ThinSportPlanModel extends EpoxyModelWithHolder<ThinSportPlanModel.ViewHolder> {

    PlanDto item;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_sport_plan;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        TextView textName;
        TextView textProgress;
        TextView textTypeName;
        TextView textLevel;

        public void bindData(PlanDto dto) {

            textName.setText(dto.getName());
            // A show-sub-icon value of 0 puts the diamond icon at the end of the name. Any other
            // value clears all compound drawables so a recycled view does not keep the icon.
            if (dto.getShowSubIcon() == 0) {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_ic_diamond_money, 0);
            } else {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            }
            // The default locale formats the day counts, for example 3 and 21 give "3/21天".
            textProgress.setText(String.format(Locale.getDefault(), "%d/%d天", dto.getCurrentDay(), dto.getTotalDay()));
            textTypeName.setText(dto.getTypeName());
            textLevel.setText(dto.getSubName());

            itemView.setOnClickListener(v -> dto.jumpToPlanDetail(getContext()));
        }
    }
}
