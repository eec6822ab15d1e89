/*
 * Finds the record teacher button in an inflated view by its id and stores it in a
 * ModelPlaceHolder. findRequiredViewAsType fails if the id is missing or the view is not a Button.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportRecordTeacherAddModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private SportRecordTeacherAddModel.ModelPlaceHolder target;

  public SportRecordTeacherAddModel$ModelPlaceHolder_ViewBinding(SportRecordTeacherAddModel.ModelPlaceHolder target,
      View source) {
    this.target = target;

    target.sport_record_teacher_get_btn = Utils.findRequiredViewAsType(source, R.id.sport_record_teacher_get_btn, "field 'sport_record_teacher_get_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SportRecordTeacherAddModel.ModelPlaceHolder target = this.target;
    // Unbinding is allowed only once. Because target is cleared on the first call, a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_record_teacher_get_btn = null;
  }
}
