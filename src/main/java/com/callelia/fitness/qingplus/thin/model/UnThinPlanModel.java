/*
 * Epoxy model whose holder exposes one TextView. Each bind attaches the supplied click listener to
 * it.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import butterknife.BindView;

/**
 * Shown while the user has no slimming plan: a button that leads to making one.
 */
public class UnThinPlanModel extends EpoxyModelWithHolder<UnThinPlanModel.UnThinPlanHolder> {

    @EpoxyAttribute
    Context context;
    /**
     * Hashed only by whether it is null, so a new listener instance alone does not mark the model
     * as changed.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener onClickListener;

    @Override
    protected UnThinPlanHolder createNewHolder() {
        return new UnThinPlanHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_un_thin_plan;
    }

    @Override
    public void bind(UnThinPlanHolder holder) {
        super.bind(holder);
        // Runs on every bind, so a recycled view gets this model's listener, and a null listener
        // removes the earlier one.
        holder.makePlanTv.setOnClickListener(onClickListener);
    }

    static class UnThinPlanHolder extends BaseEpoxyHolder {
        @BindView(R.id.un_thin_plan_make_tv)
        TextView makePlanTv;
    }
}
