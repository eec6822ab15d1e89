package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SlimExerciseFragment$$ViewBinder<T extends com.callelia.fitness.ui.slim.todaytask.SlimExerciseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_exercise_running_layout, "field 'runningLayout'");
    target.runningLayout = finder.castView(view, R.id.slim_exercise_running_layout, "field 'runningLayout'");
    view = finder.findRequiredView(source, R.id.exercise_step_distance_textview, "field 'mStepDistanceTextview'");
    target.mStepDistanceTextview = finder.castView(view, R.id.exercise_step_distance_textview, "field 'mStepDistanceTextview'");
    view = finder.findRequiredView(source, R.id.exercise_step_count_textview, "field 'mStepCountTextview'");
    target.mStepCountTextview = finder.castView(view, R.id.exercise_step_count_textview, "field 'mStepCountTextview'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_stage_layout, "field 'slimTaskExerciseStageLayout'");
    target.slimTaskExerciseStageLayout = finder.castView(view, R.id.slim_task_exercise_stage_layout, "field 'slimTaskExerciseStageLayout'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_stage_text, "field 'mExerciseStageTextView'");
    target.mExerciseStageTextView = finder.castView(view, R.id.slim_task_exercise_stage_text, "field 'mExerciseStageTextView'");
    // The training item layout reuses this id. This field comes from the fragment layout, while
    // each training row looks the id up on its own inflated view.
    view = finder.findRequiredView(source, R.id.slim_task_exercise_day_text, "field 'mExerciseDayCounTextView'");
    target.mExerciseDayCounTextView = finder.castView(view, R.id.slim_task_exercise_day_text, "field 'mExerciseDayCounTextView'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_count_textview, "field 'mExerciseDoneCounTextView'");
    target.mExerciseDoneCounTextView = finder.castView(view, R.id.slim_task_exercise_count_textview, "field 'mExerciseDoneCounTextView'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_progressbar, "field 'mExerciseProgressBar'");
    target.mExerciseProgressBar = finder.castView(view, R.id.slim_task_exercise_progressbar, "field 'mExerciseProgressBar'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_stage_add_button, "field 'mExerciseStageAddButton'");
    target.mExerciseStageAddButton = finder.castView(view, R.id.slim_task_exercise_stage_add_button, "field 'mExerciseStageAddButton'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_bg_imageView, "field 'mExerciseBackgroudImageView'");
    target.mExerciseBackgroudImageView = finder.castView(view, R.id.slim_task_exercise_bg_imageView, "field 'mExerciseBackgroudImageView'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_make_sbean_button, "field 'makeSbeanButton'");
    target.makeSbeanButton = finder.castView(view, R.id.slim_task_exercise_make_sbean_button, "field 'makeSbeanButton'");
    view = finder.findRequiredView(source, R.id.exercise_sbean_text, "field 'sbeanTextView'");
    target.sbeanTextView = finder.castView(view, R.id.exercise_sbean_text, "field 'sbeanTextView'");
    view = finder.findRequiredView(source, R.id.exercise_done_text, "field 'doneTextView'");
    target.doneTextView = finder.castView(view, R.id.exercise_done_text, "field 'doneTextView'");
    view = finder.findRequiredView(source, R.id.make_sbean_layout, "field 'makeSbeanLayout'");
    target.makeSbeanLayout = finder.castView(view, R.id.make_sbean_layout, "field 'makeSbeanLayout'");
    view = finder.findRequiredView(source, R.id.add_more_personal_exercise_btn, "field 'addMorePersonalExerciseBtn'");
    target.addMorePersonalExerciseBtn = finder.castView(view, R.id.add_more_personal_exercise_btn, "field 'addMorePersonalExerciseBtn'");
    view = finder.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    target.dottedLine = finder.castView(view, R.id.dotted_line, "field 'dottedLine'");
    view = finder.findRequiredView(source, R.id.training_layout, "field 'trainingLayout'");
    target.trainingLayout = finder.castView(view, R.id.training_layout, "field 'trainingLayout'");
    view = finder.findRequiredView(source, R.id.slim_exercise_mstage_layout, "field 'mstageLayout'");
    target.mstageLayout = finder.castView(view, R.id.slim_exercise_mstage_layout, "field 'mstageLayout'");
    view = finder.findRequiredView(source, R.id.slim_exercise_mstage_switchbutton, "field 'mstageSwitchButon'");
    target.mstageSwitchButon = finder.castView(view, R.id.slim_exercise_mstage_switchbutton, "field 'mstageSwitchButon'");
  }

  @Override
  public void unbind(T target) {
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
    target.mstageSwitchButon = null;
  }
}
