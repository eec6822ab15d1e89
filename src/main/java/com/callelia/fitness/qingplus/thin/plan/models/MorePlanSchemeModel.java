/*
 * Single-view Epoxy row whose click action comes from the clickListener attribute. bind attaches
 * that action via Utils.setRxViewClicks. unbind clears the view's OnClickListener before
 * super.unbind, so a recycled view is not left with this row's handler.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.callelia.fitness.R;
import com.callelia.fitness.util.Utils;

/**
 * epoxy使用--瘦身计划--更多方案
 * 维度：瘦身计划--更多方案
 */
public class MorePlanSchemeModel extends EpoxyModel<View> {

    /**
     * Set through MorePlanSchemeModel_, which can wrap an OnModelClickListener.
     */
    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_more_plan_scheme;
    }

    @Override
    public void bind(View view) {
        Utils.setRxViewClicks(clickListener, view);
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
        super.unbind(view);
    }

}
