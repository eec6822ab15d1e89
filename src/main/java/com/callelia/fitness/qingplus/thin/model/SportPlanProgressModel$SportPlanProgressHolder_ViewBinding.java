/*
 * Connects SportPlanProgressHolder to its views. The constructor finds each required child of the
 * source view by id and stores it, cast to its declared type, in the holder's matching field, and
 * unbind clears those fields again. The target reference also records whether the binding is still
 * active, so unbind can succeed only once.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanProgressModel$SportPlanProgressHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and a second unbind then throws.
   */
  private SportPlanProgressModel.SportPlanProgressHolder target;

  public SportPlanProgressModel$SportPlanProgressHolder_ViewBinding(
      SportPlanProgressModel.SportPlanProgressHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.sport_plan_progress_layout = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_layout, "field 'sport_plan_progress_layout'", RelativeLayout.class);
    target.sport_plan_progress_bg_imageView = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_bg_imageView, "field 'sport_plan_progress_bg_imageView'", ImageView.class);
    target.sport_plan_progress_name_text = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_name_text, "field 'sport_plan_progress_name_text'", TextView.class);
    target.sport_plan_progress_desc_text = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_desc_text, "field 'sport_plan_progress_desc_text'", TextView.class);
    target.sport_plan_progress_progressbar = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_progressbar, "field 'sport_plan_progress_progressbar'", ProgressBar.class);
    target.sport_plan_progress_tip_textview = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_tip_textview, "field 'sport_plan_progress_tip_textview'", TextView.class);
    target.sport_plan_progress_num_textview = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_num_textview, "field 'sport_plan_progress_num_textview'", TextView.class);
    target.sport_plan_progress_add_layout = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_add_layout, "field 'sport_plan_progress_add_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SportPlanProgressModel.SportPlanProgressHolder target = this.target;
    // Rejects a second call on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the holder after this call.
    this.target = null;

    // Nulling each field lets the holder let go of its views, so they are not kept alive through
    // it.
    target.sport_plan_progress_layout = null;
    target.sport_plan_progress_bg_imageView = null;
    target.sport_plan_progress_name_text = null;
    target.sport_plan_progress_desc_text = null;
    target.sport_plan_progress_progressbar = null;
    target.sport_plan_progress_tip_textview = null;
    target.sport_plan_progress_num_textview = null;
    target.sport_plan_progress_add_layout = null;
  }
}
