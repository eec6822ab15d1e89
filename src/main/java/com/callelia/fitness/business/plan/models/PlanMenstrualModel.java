package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

/**
 * Menstrual period entry of the training plan. State "0" means the period is recorded and its
 * lessons follow; any other state invites the user to record it.
 */
public class PlanMenstrualModel extends EpoxyModelWithHolder<PlanMenstrualModel.ViewHolder> {

    String state;

    View.OnClickListener onClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        boolean inPeriod = "0".equals(state);
        holder.textTitle.setText(inPeriod ? "生理期中" : "记录生理期");
        holder.textAction.setText(inPeriod ? "结束生理期" : "开始记录");
        holder.textAction.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_menstrual;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_action)
        TextView textAction;
    }
}
