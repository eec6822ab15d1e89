/*
 * Epoxy row backed by the model_more_plan_scheme layout that reacts to clickListener: bind
 * attaches it through Utils.setRxViewClicks, and unbind removes it by setting the view's listener
 * to null.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.callelia.fitness.R;
import com.callelia.fitness.util.Utils;

public class MorePlanSchemeModel extends EpoxyModel<View> {

    View.OnClickListener clickListener;

    @Override
    public void bind(View view) {
        Utils.setRxViewClicks(clickListener,view);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_more_plan_scheme;
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
        super.unbind(view);
    }
}
