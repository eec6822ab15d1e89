/*
 * Connects M7ExerciseFinishDialog's view fields to the views of its layout, looked up by id, and
 * clears them again on unbind. ButterKnife.bind(dialog) reaches the single-argument constructor,
 * which searches the dialog window's decor view. No listeners are set here; the dialog wires its
 * own buttons.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7ExerciseFinishDialog_ViewBinding implements Unbinder {
    private M7ExerciseFinishDialog target;

    public M7ExerciseFinishDialog_ViewBinding(M7ExerciseFinishDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public M7ExerciseFinishDialog_ViewBinding(M7ExerciseFinishDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_dismiss_btn, "field 'dismissBtn'", ImageButton.class);
        target.scheduleText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_schedule_text, "field 'scheduleText'", TextView.class);
        target.caloriesText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_calories_text, "field 'caloriesText'", TextView.class);
        target.rewardButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_button, "field 'rewardButton'", ImageButton.class);
        target.layoutContet = Utils.findRequiredView(source, R.id.layout_contet, "field 'layoutContet'");
    }

    @Override
    public void unbind() {
        M7ExerciseFinishDialog target = this.target;
        // Clearing target first makes a second unbind throw rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissBtn = null;
        target.scheduleText = null;
        target.caloriesText = null;
        target.rewardButton = null;
        target.layoutContet = null;
    }
}
