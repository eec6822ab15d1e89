/*
 * Looks up the lesson image, name, description and finished marker of a training plan lesson
 * holder by id, and clears them on unbind, which throws if repeated.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingPlanLessonModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanLessonModel.ViewHolder target;

  public TrainingPlanLessonModel$ViewHolder_ViewBinding(TrainingPlanLessonModel.ViewHolder target, View source) {
    this.target = target;

    target.imgLesson = Utils.findRequiredViewAsType(source, R.id.img_lesson, "field 'imgLesson'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    // The model only shows or hides imgFinished, based on the lesson's finished value.
    target.imgFinished = Utils.findRequiredViewAsType(source, R.id.img_finished, "field 'imgFinished'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainingPlanLessonModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.imgLesson = null;
    target.textName = null;
    target.textDesc = null;
    target.imgFinished = null;
  }
}
