/*
 * Binds M7MilestoneDialog's fields to its layout views by id and routes clicks on the close view
 * to the dialog's onClick. unbind clears the fields, then detaches that listener so the view no
 * longer reaches the dialog.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MilestoneDialog_ViewBinding implements Unbinder {
    private M7MilestoneDialog target;

    private View btnCloseView;

    public M7MilestoneDialog_ViewBinding(M7MilestoneDialog target) {
        // The window's decor view holds the content set by setContentView, so every id is found
        // from there.
        this(target, target.getWindow().getDecorView());
    }

    public M7MilestoneDialog_ViewBinding(final M7MilestoneDialog target, View source) {
        this.target = target;

        target.exerciseNameText = Utils.findRequiredViewAsType(source, R.id.m7_milestone_exercise_name, "field 'exerciseNameText'", TextView.class);
        target.prizeText = Utils.findRequiredViewAsType(source, R.id.m7_milestone_prize_text, "field 'prizeText'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.m7_milestone_next_m7, "field 'nextBtn'", Button.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.m7_milestone_title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.m7_milestone_desc, "field 'desc'", TextView.class);
        target.bonusText = Utils.findRequiredViewAsType(source, R.id.m7_milestone_bonus_text, "field 'bonusText'", TextView.class);
        // btnClose is typed as a plain View, so no cast is needed; the view is also kept in
        // btnCloseView for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = view;
        btnCloseView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap
        // dismisses once; it calls the constructor parameter, not the field.
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        M7MilestoneDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseNameText = null;
        target.prizeText = null;
        target.nextBtn = null;
        target.title = null;
        target.desc = null;
        target.bonusText = null;
        target.btnClose = null;

        // The listener is cleared too because it still holds the dialog.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
