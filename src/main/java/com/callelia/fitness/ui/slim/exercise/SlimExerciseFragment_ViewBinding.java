/*
 * Binds nineteen views of the exercise fragment's layout to fields on the fragment and clears them
 * on unbind. Each view is looked up by id in source and cast to its field's declared type,
 * including the support-library CardView and the app's own SwitchButton. The only state is target.
 * The constructor stores it before any lookup. unbind reads it, nulls it and then clears each
 * field, so unbind can succeed just once per binding. Lookups run in order, so a missing id or a
 * wrong type throws with the fields before it already set.
 */
package com.callelia.fitness.ui.slim.exercise;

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

public class SlimExerciseFragment_ViewBinding<T extends SlimExerciseFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind uses null here to detect that it already ran.
   */
  protected T target;

  public SlimExerciseFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredView fails when the id is absent from the layout, so every bound id must exist
    // in fragment_slim_exercise. castView then fails if the view's type does not match the field.
    View view;
    view = Utils.findRequiredView(source, R.id.slim_exercise_running_layout, "field 'runningLayout'");
    // The first lookup. If this id is absent, no field on the fragment is assigned.
    target.runningLayout = Utils.castView(view, R.id.slim_exercise_running_layout, "field 'runningLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.exercise_step_distance_textview, "field 'mStepDistanceTextview'");
    target.mStepDistanceTextview = Utils.castView(view, R.id.exercise_step_distance_textview, "field 'mStepDistanceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_stage_layout, "field 'slimTaskExerciseStageLayout'");
    target.slimTaskExerciseStageLayout = Utils.castView(view, R.id.slim_task_exercise_stage_layout, "field 'slimTaskExerciseStageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_stage_text, "field 'mExerciseStageTextView'");
    target.mExerciseStageTextView = Utils.castView(view, R.id.slim_task_exercise_stage_text, "field 'mExerciseStageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_day_text, "field 'mExerciseDayCounTextView'");
    target.mExerciseDayCounTextView = Utils.castView(view, R.id.slim_task_exercise_day_text, "field 'mExerciseDayCounTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_count_textview, "field 'mExerciseDoneCounTextView'");
    target.mExerciseDoneCounTextView = Utils.castView(view, R.id.slim_task_exercise_count_textview, "field 'mExerciseDoneCounTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_progressbar, "field 'mExerciseProgressBar'");
    // Any ProgressBar subclass passes this cast. A different widget type at this id makes castView
    // throw.
    target.mExerciseProgressBar = Utils.castView(view, R.id.slim_task_exercise_progressbar, "field 'mExerciseProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_stage_add_button, "field 'mExerciseStageAddButton'");
    target.mExerciseStageAddButton = Utils.castView(view, R.id.slim_task_exercise_stage_add_button, "field 'mExerciseStageAddButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_bg_imageView, "field 'mExerciseBackgroudImageView'");
    target.mExerciseBackgroudImageView = Utils.castView(view, R.id.slim_task_exercise_bg_imageView, "field 'mExerciseBackgroudImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exercise_sbean_text, "field 'sbeanTextView'");
    // sbeanTextView and doneTextView take exercise_-prefixed ids, unlike the slim_task_exercise
    // ids around them, and must still be present in the same source view.
    target.sbeanTextView = Utils.castView(view, R.id.exercise_sbean_text, "field 'sbeanTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exercise_done_text, "field 'doneTextView'");
    target.doneTextView = Utils.castView(view, R.id.exercise_done_text, "field 'doneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_make_sbean_layout, "field 'mMakeSBeanLayout'");
    target.mMakeSBeanLayout = Utils.castView(view, R.id.slim_task_exercise_make_sbean_layout, "field 'mMakeSBeanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_make_sbean_button, "field 'mMakeSBeanButton'");
    target.mMakeSBeanButton = Utils.castView(view, R.id.slim_task_exercise_make_sbean_button, "field 'mMakeSBeanButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.add_more_personal_exercise_btn, "field 'addMorePersonalExerciseBtn'");
    target.addMorePersonalExerciseBtn = Utils.castView(view, R.id.add_more_personal_exercise_btn, "field 'addMorePersonalExerciseBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.dottedLine = Utils.castView(view, R.id.dotted_line, "field 'dottedLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.training_layout, "field 'trainingLayout'");
    target.trainingLayout = Utils.castView(view, R.id.training_layout, "field 'trainingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_exercise_new_flag, "field 'updateFlag'");
    // The field name updateFlag differs from the id personal_exercise_new_flag. Only the id has to
    // exist in the layout, and the field name appears only in the error text.
    target.updateFlag = Utils.castView(view, R.id.personal_exercise_new_flag, "field 'updateFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.slim_exercise_mstage_layout, "field 'mstageLayout'");
    // Cast to the android.support.v7.widget.CardView imported above. A CardView class from another
    // package at this id would fail the cast.
    target.mstageLayout = Utils.castView(view, R.id.slim_exercise_mstage_layout, "field 'mstageLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.slim_exercise_mstage_switchbutton, "field 'mstageSwitchButon'");
    // SwitchButton is the app's own view class. The layout must declare that class, or a subclass,
    // at this id.
    target.mstageSwitchButon = Utils.castView(view, R.id.slim_exercise_mstage_switchbutton, "field 'mstageSwitchButon'", SwitchButton.class);
  }

  /**
   * Drops every view reference so the fragment holds no views after unbinding. Code running later,
   * such as network callbacks, sees these fields as null and must check before use.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeat call is rejected by the check above.
    this.target = null;
    // Each of the nineteen fields bound in the constructor is cleared here, one line per field, in
    // binding order.
    target.runningLayout = null;
    target.mStepDistanceTextview = null;
    target.slimTaskExerciseStageLayout = null;
    target.mExerciseStageTextView = null;
    target.mExerciseDayCounTextView = null;
    target.mExerciseDoneCounTextView = null;
    target.mExerciseProgressBar = null;
    target.mExerciseStageAddButton = null;
    target.mExerciseBackgroudImageView = null;
    target.sbeanTextView = null;
    target.doneTextView = null;
    target.mMakeSBeanLayout = null;
    target.mMakeSBeanButton = null;
    target.addMorePersonalExerciseBtn = null;
    target.dottedLine = null;
    target.trainingLayout = null;
    target.updateFlag = null;
    target.mstageLayout = null;
    target.mstageSwitchButon = null;
  }
}
