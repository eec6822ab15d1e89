/*
 * Looks up the fragment's title text, description text and choice container in a given root view,
 * assigns them to the fragment's fields, and clears those fields again on unbind.
 */
package com.callelia.fitness.business.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanCustomFragment_ViewBinding implements Unbinder {
    private PlanCustomFragment target;

    public PlanCustomFragment_ViewBinding(PlanCustomFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // class, so a layout change shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
        target.choiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_choice_container, "field 'choiceContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlanCustomFragment target = this.target;
        // A second unbind call finds the target already null and fails at once. The reference is
        // dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDesc = null;
        target.choiceContainer = null;
    }
}
