/*
 * Binds the nineteen views of the slim exercise fragment layout into its fields and clears them
 * again on unbind. It attaches no click listeners, so click handling for the buttons and the
 * switch is not wired here. Each field is found with findRequiredView and then cast to its
 * declared class with castView, so a missing id or a view of another class fails the whole bind.
 * The constructor must run before any field is read, and unbind may run only once.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.SwitchButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Accepts SlimExerciseFragment or any subclass of it as the target.
 */
public class SlimExerciseFragment_ViewBinding<T extends com.callelia.fitness.ui.slim.todaytask.SlimExerciseFragment> implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is null once unbind has run.
   */
  protected T target;

  public SlimExerciseFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The running-step block comes first: its layout, then the distance and step count texts.
    view = Utils.findRequiredView(source, R.id.slim_exercise_running_layout, "field 'runningLayout'");
    target.runningLayout = Utils.castView(view, R.id.slim_exercise_running_layout, "field 'runningLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.exercise_step_distance_textview, "field 'mStepDistanceTextview'");
    target.mStepDistanceTextview = Utils.castView(view, R.id.exercise_step_distance_textview, "field 'mStepDistanceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exercise_step_count_textview, "field 'mStepCountTextview'");
    target.mStepCountTextview = Utils.castView(view, R.id.exercise_step_count_textview, "field 'mStepCountTextview'", TextView.class);
    // The stage views follow: the stage layout and text, the day and done counts, the progress bar
    // and the add button.
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_stage_layout, "field 'slimTaskExerciseStageLayout'");
    target.slimTaskExerciseStageLayout = Utils.castView(view, R.id.slim_task_exercise_stage_layout, "field 'slimTaskExerciseStageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_stage_text, "field 'mExerciseStageTextView'");
    target.mExerciseStageTextView = Utils.castView(view, R.id.slim_task_exercise_stage_text, "field 'mExerciseStageTextView'", TextView.class);
    // The training item layout reuses this id. This field comes from the fragment layout, while
    // each training row looks the id up on its own inflated view.
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_day_text, "field 'mExerciseDayCounTextView'");
    target.mExerciseDayCounTextView = Utils.castView(view, R.id.slim_task_exercise_day_text, "field 'mExerciseDayCounTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_count_textview, "field 'mExerciseDoneCounTextView'");
    target.mExerciseDoneCounTextView = Utils.castView(view, R.id.slim_task_exercise_count_textview, "field 'mExerciseDoneCounTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_progressbar, "field 'mExerciseProgressBar'");
    // castView checks the found view against ProgressBar, so the layout must declare that widget
    // class or a subclass of it.
    target.mExerciseProgressBar = Utils.castView(view, R.id.slim_task_exercise_progressbar, "field 'mExerciseProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_stage_add_button, "field 'mExerciseStageAddButton'");
    // Declared as ImageButton, so this id cannot point at a plain Button in the layout.
    target.mExerciseStageAddButton = Utils.castView(view, R.id.slim_task_exercise_stage_add_button, "field 'mExerciseStageAddButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_bg_imageView, "field 'mExerciseBackgroudImageView'");
    target.mExerciseBackgroudImageView = Utils.castView(view, R.id.slim_task_exercise_bg_imageView, "field 'mExerciseBackgroudImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_make_sbean_button, "field 'makeSbeanButton'");
    // The make-sbean button, its sbean and done texts and their layout are bound as plain fields,
    // and none gets a listener.
    target.makeSbeanButton = Utils.castView(view, R.id.slim_task_exercise_make_sbean_button, "field 'makeSbeanButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.exercise_sbean_text, "field 'sbeanTextView'");
    target.sbeanTextView = Utils.castView(view, R.id.exercise_sbean_text, "field 'sbeanTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exercise_done_text, "field 'doneTextView'");
    target.doneTextView = Utils.castView(view, R.id.exercise_done_text, "field 'doneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.make_sbean_layout, "field 'makeSbeanLayout'");
    target.makeSbeanLayout = Utils.castView(view, R.id.make_sbean_layout, "field 'makeSbeanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_more_personal_exercise_btn, "field 'addMorePersonalExerciseBtn'");
    // This is another ImageButton, and like the other views here it gets no listener from this
    // binding.
    target.addMorePersonalExerciseBtn = Utils.castView(view, R.id.add_more_personal_exercise_btn, "field 'addMorePersonalExerciseBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.dottedLine = Utils.castView(view, R.id.dotted_line, "field 'dottedLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.training_layout, "field 'trainingLayout'");
    target.trainingLayout = Utils.castView(view, R.id.training_layout, "field 'trainingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_exercise_mstage_layout, "field 'mstageLayout'");
    // CardView comes from the v7 support library, so the cast needs that class rather than a
    // framework one.
    target.mstageLayout = Utils.castView(view, R.id.slim_exercise_mstage_layout, "field 'mstageLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.slim_exercise_mstage_switchbutton, "field 'mstageSwitchButon'");
    // SwitchButton is the app's own view class, and the layout must use it under this id for the
    // cast to succeed.
    target.mstageSwitchButon = Utils.castView(view, R.id.slim_exercise_mstage_switchbutton, "field 'mstageSwitchButon'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the fields below are then nulled in the same
    // order bind set them.
    this.target = null;
    target.runningLayout = null;
    target.mStepDistanceTextview = null;
    target.mStepCountTextview = null;
    target.slimTaskExerciseStageLayout = null;
    target.mExerciseStageTextView = null;
    target.mExerciseDayCounTextView = null;
    target.mExerciseDoneCounTextView = null;
    target.mExerciseProgressBar = null;
    target.mExerciseStageAddButton = null;
    target.mExerciseBackgroudImageView = null;
    target.makeSbeanButton = null;
    target.sbeanTextView = null;
    target.doneTextView = null;
    target.makeSbeanLayout = null;
    target.addMorePersonalExerciseBtn = null;
    target.dottedLine = null;
    target.trainingLayout = null;
    target.mstageLayout = null;
    // This is the last of the nineteen fields; any field added to bind needs a matching line here.
    target.mstageSwitchButon = null;
  }
}
