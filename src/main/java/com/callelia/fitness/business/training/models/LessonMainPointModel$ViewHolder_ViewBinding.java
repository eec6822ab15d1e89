/*
 * Connects a LessonMainPointModel.ViewHolder to its inflated views: the constructor looks up each
 * of the seven views by id in source and assigns it to the matching holder field, and unbind later
 * drops those references. Each binder serves one holder, and unbind may run only once.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class LessonMainPointModel$ViewHolder_ViewBinding implements Unbinder {
  private LessonMainPointModel.ViewHolder target;

  public LessonMainPointModel$ViewHolder_ViewBinding(LessonMainPointModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // stated class; the quoted field name goes into that error.
    target.textInstrument = Utils.findRequiredViewAsType(source, R.id.text_instrument, "field 'textInstrument'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTrainingParts = Utils.findRequiredViewAsType(source, R.id.text_training_parts, "field 'textTrainingParts'", TextView.class);
    target.textTrainingCalories = Utils.findRequiredViewAsType(source, R.id.text_training_calories, "field 'textTrainingCalories'", TextView.class);
    target.textTrainingTime = Utils.findRequiredViewAsType(source, R.id.text_training_time, "field 'textTrainingTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.layoutInstrument = Utils.findRequiredViewAsType(source, R.id.layout_instrument, "field 'layoutInstrument'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LessonMainPointModel.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding on to the views after unbinding.
    target.textInstrument = null;
    target.textTitle = null;
    target.textTrainingParts = null;
    target.textTrainingCalories = null;
    target.textTrainingTime = null;
    target.textContent = null;
    target.layoutInstrument = null;
  }
}
