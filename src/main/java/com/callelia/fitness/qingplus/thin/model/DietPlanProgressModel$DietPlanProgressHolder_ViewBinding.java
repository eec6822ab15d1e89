/*
 * Connects the nine view fields of DietPlanProgressHolder to views inside a given root view, and
 * later clears them. The constructor looks up each view by resource id and checks its class, so a
 * missing or mistyped view fails at bind time rather than later. unbind drops the target and nulls
 * every field. Each binding instance can be unbound only once, and the field names here must match
 * the holder's.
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

public class DietPlanProgressModel$DietPlanProgressHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  private DietPlanProgressModel.DietPlanProgressHolder target;

  public DietPlanProgressModel$DietPlanProgressHolder_ViewBinding(
      DietPlanProgressModel.DietPlanProgressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the quoted text names the field in that error.
    target.diet_plan_progress_layout = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_layout, "field 'diet_plan_progress_layout'", RelativeLayout.class);
    target.diet_plan_progress_bg_imageView = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_bg_imageView, "field 'diet_plan_progress_bg_imageView'", ImageView.class);
    target.diet_plan_progress_name_text = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_name_text, "field 'diet_plan_progress_name_text'", TextView.class);
    target.diet_plan_progress_desc_image = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_desc_image, "field 'diet_plan_progress_desc_image'", ImageView.class);
    target.diet_plan_progress_desc_text = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_desc_text, "field 'diet_plan_progress_desc_text'", TextView.class);
    target.diet_plan_progress_progressbar = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_progressbar, "field 'diet_plan_progress_progressbar'", ProgressBar.class);
    target.diet_plan_progress_tip_textview = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_tip_textview, "field 'diet_plan_progress_tip_textview'", TextView.class);
    target.diet_plan_progress_num_textview = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_num_textview, "field 'diet_plan_progress_num_textview'", TextView.class);
    target.diet_plan_progress_add_layout = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_add_layout, "field 'diet_plan_progress_add_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DietPlanProgressModel.DietPlanProgressHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's reference to the holder, so the holder can be collected once nothing
    // else refers to it.
    this.target = null;

    // Releases each view the holder kept; the holder's fields must not be read after this.
    target.diet_plan_progress_layout = null;
    target.diet_plan_progress_bg_imageView = null;
    target.diet_plan_progress_name_text = null;
    target.diet_plan_progress_desc_image = null;
    target.diet_plan_progress_desc_text = null;
    target.diet_plan_progress_progressbar = null;
    target.diet_plan_progress_tip_textview = null;
    target.diet_plan_progress_num_textview = null;
    target.diet_plan_progress_add_layout = null;
  }
}
