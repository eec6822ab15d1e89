/*
 * Looks up the two LinearLayouts of ServeSportCourseModel.ModelHolder in a source view by ID and
 * stores them, and unbind clears them again. A missing ID, or a view of another type, makes
 * findRequiredViewAsType throw.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeSportCourseModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeSportCourseModel.ModelHolder target;

  public ServeSportCourseModel$ModelHolder_ViewBinding(ServeSportCourseModel.ModelHolder target,
      View source) {
    this.target = target;

    target.serve_sport_layout = Utils.findRequiredViewAsType(source, R.id.serve_sport_layout, "field 'serve_sport_layout'", LinearLayout.class);
    target.serve_sport_tag_layout = Utils.findRequiredViewAsType(source, R.id.serve_sport_tag_layout, "field 'serve_sport_tag_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServeSportCourseModel.ModelHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_sport_layout = null;
    target.serve_sport_tag_layout = null;
  }
}
