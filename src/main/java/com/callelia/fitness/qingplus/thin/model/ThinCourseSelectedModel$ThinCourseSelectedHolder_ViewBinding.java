/*
 * A ButterKnife binding that fills the five view fields of a ThinCourseSelectedHolder from a view
 * tree and clears them again. The constructor looks up each view by id and type. unbind nulls the
 * fields and can run only once per binding.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinCourseSelectedModel$ThinCourseSelectedHolder_ViewBinding implements Unbinder {
  /**
   * The holder stays referenced until unbind. This field being null is what marks the binding as
   * cleared.
   */
  private ThinCourseSelectedModel.ThinCourseSelectedHolder target;

  public ThinCourseSelectedModel$ThinCourseSelectedHolder_ViewBinding(
      ThinCourseSelectedModel.ThinCourseSelectedHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // class. The quoted field name goes into that error message.
    target.thin_course_layout = Utils.findRequiredViewAsType(source, R.id.thin_course_layout, "field 'thin_course_layout'", RelativeLayout.class);
    target.thin_course_name_text = Utils.findRequiredViewAsType(source, R.id.thin_course_name_text, "field 'thin_course_name_text'", TextView.class);
    target.thin_course_progress_text = Utils.findRequiredViewAsType(source, R.id.thin_course_progress_text, "field 'thin_course_progress_text'", TextView.class);
    target.thin_course_type_text = Utils.findRequiredViewAsType(source, R.id.thin_course_type_text, "field 'thin_course_type_text'", TextView.class);
    target.thin_course_joinnum_text = Utils.findRequiredViewAsType(source, R.id.thin_course_joinnum_text, "field 'thin_course_joinnum_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinCourseSelectedModel.ThinCourseSelectedHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thin_course_layout = null;
    target.thin_course_name_text = null;
    target.thin_course_progress_text = null;
    target.thin_course_type_text = null;
    target.thin_course_joinnum_text = null;
  }
}
