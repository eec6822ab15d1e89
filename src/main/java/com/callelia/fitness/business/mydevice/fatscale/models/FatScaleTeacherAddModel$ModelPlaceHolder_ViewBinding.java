/*
 * Butter Knife binding that looks up the teacher-add button in an inflated view, stores it on a
 * ModelPlaceHolder, and clears it again on unbind.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleTeacherAddModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private FatScaleTeacherAddModel.ModelPlaceHolder target;

  public FatScaleTeacherAddModel$ModelPlaceHolder_ViewBinding(
      FatScaleTeacherAddModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an ImageView; the quoted text
    // names the field in that error.
    target.fatscale_teacher_get_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_teacher_get_btn, "field 'fatscale_teacher_get_btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    FatScaleTeacherAddModel.ModelPlaceHolder target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_teacher_get_btn = null;
  }
}
