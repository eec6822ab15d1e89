/*
 * ButterKnife binding for M7CompletePopWindow that finds six views by id in a source view and
 * stores each, type-checked, in the matching dialog field. unbind clears all six fields and the
 * target once; a second call throws.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7CompletePopWindow_ViewBinding implements Unbinder {

    private M7CompletePopWindow target;


    public M7CompletePopWindow_ViewBinding(M7CompletePopWindow target) {
        // Uses the dialog window's decor view as the search root when no source view is given,
        // whereas the base dialog passes its inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public M7CompletePopWindow_ViewBinding(final M7CompletePopWindow target, View source) {
        this.target = target;


        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type, so the layout must contain all six.
        target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.m7ExerciseRewardMoneyText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_money_text, "field 'm7ExerciseRewardMoneyText'", TextView.class);
        target.m7ExerciseRewardButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_button, "field 'm7ExerciseRewardButton'", TextView.class);
        target.getM7ExerciseRewardMoneyDecimalText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_money_decimal_text, "field 'getM7ExerciseRewardMoneyDecimalText'", TextView.class);
        target.regretText = Utils.findRequiredViewAsType(source, R.id.regret_text, "field 'regretText'", TextView.class);
    }

    @Override
    public void unbind() {
        M7CompletePopWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dismissBtn = null;
        target.titleText = null;
        target.m7ExerciseRewardMoneyText = null;
        target.m7ExerciseRewardButton = null;
        target.getM7ExerciseRewardMoneyDecimalText = null;
        target.regretText = null;

    }
}
