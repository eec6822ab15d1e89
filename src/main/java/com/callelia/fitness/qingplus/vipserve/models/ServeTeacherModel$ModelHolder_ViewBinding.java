/*
 * Butter Knife binding for ServeTeacherModel.ModelHolder: the constructor finds the root
 * LinearLayout in the inflated view and stores it in the holder, and unbind clears that reference.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeTeacherModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeTeacherModel.ModelHolder target;

  public ServeTeacherModel$ModelHolder_ViewBinding(ServeTeacherModel.ModelHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a LinearLayout, so a layout
    // mismatch shows up at bind time.
    target.serve_teacher_root_layout = Utils.findRequiredViewAsType(source, R.id.serve_teacher_root_layout, "field 'serve_teacher_root_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServeTeacherModel.ModelHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_teacher_root_layout = null;
  }
}
