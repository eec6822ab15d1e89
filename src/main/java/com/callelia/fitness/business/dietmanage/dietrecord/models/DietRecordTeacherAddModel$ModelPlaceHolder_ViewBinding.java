/*
 * Looks up the single button in the inflated row by its id and assigns it to the holder. unbind
 * clears both the holder reference and the field, and throws if called again.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietRecordTeacherAddModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private DietRecordTeacherAddModel.ModelPlaceHolder target;

  public DietRecordTeacherAddModel$ModelPlaceHolder_ViewBinding(
      DietRecordTeacherAddModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a Button.
    target.diet_record_teacher_get_btn = Utils.findRequiredViewAsType(source, R.id.diet_record_teacher_get_btn, "field 'diet_record_teacher_get_btn'", Button.class);
  }

  @Override
  public void unbind() {
    DietRecordTeacherAddModel.ModelPlaceHolder target = this.target;
    // A second unbind fails here, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diet_record_teacher_get_btn = null;
  }
}
