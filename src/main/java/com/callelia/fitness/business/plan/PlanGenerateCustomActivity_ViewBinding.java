/*
 * Connects the custom-plan activity to its layout. It assigns the next-step button and fragment
 * container fields and routes button clicks to onViewClicked, then clears the fields and the click
 * listener on unbind.
 */
package com.callelia.fitness.business.plan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanGenerateCustomActivity_ViewBinding implements Unbinder {
    private PlanGenerateCustomActivity target;

    private View viewButtonNextStep;

    public PlanGenerateCustomActivity_ViewBinding(PlanGenerateCustomActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PlanGenerateCustomActivity_ViewBinding(PlanGenerateCustomActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_next_step, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.button_next_step, "field 'btnNext'", Button.class);
        // The button view is kept separately so unbind can detach its listener after the target's
        // fields are nulled.
        viewButtonNextStep = view;
        // The debouncing listener swallows rapid repeat clicks, so a fast double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fragments = Utils.findRequiredViewAsType(source, R.id.fragments, "field 'fragments'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PlanGenerateCustomActivity target = this.target;
        // A repeated unbind throws instead of clearing fields and the listener twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.fragments = null;

        viewButtonNextStep.setOnClickListener(null);
        viewButtonNextStep = null;
    }
}
