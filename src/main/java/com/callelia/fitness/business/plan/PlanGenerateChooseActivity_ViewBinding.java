/*
 * Binds the choose screen's Epoxy recycler view into the activity's field and clears it again on
 * unbind.
 */
package com.callelia.fitness.business.plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class PlanGenerateChooseActivity_ViewBinding implements Unbinder {
    private PlanGenerateChooseActivity target;

    public PlanGenerateChooseActivity_ViewBinding(PlanGenerateChooseActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlanGenerateChooseActivity_ViewBinding(PlanGenerateChooseActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EpoxyRecyclerView.class);
    }

    @Override
    public void unbind() {
        PlanGenerateChooseActivity target = this.target;
        // A repeated unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
