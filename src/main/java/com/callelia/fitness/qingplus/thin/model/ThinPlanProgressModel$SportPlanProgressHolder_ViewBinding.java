/*
 * Butter Knife view binding for ThinPlanProgressModel.SportPlanProgressHolder. The constructor
 * looks up each of the twelve views under source by id, casts it to the field's type and stores it
 * on the holder. unbind nulls the same twelve fields and drops the holder. A binding can be
 * cleared only once, and a second unbind throws.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinPlanProgressModel$SportPlanProgressHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ThinPlanProgressModel.SportPlanProgressHolder target;

  public ThinPlanProgressModel$SportPlanProgressHolder_ViewBinding(
      ThinPlanProgressModel.SportPlanProgressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view is of another type. A layout missing any of these views
    // therefore fails at binding time rather than later.
    target.thin_plan_progress_layout = Utils.findRequiredViewAsType(source, R.id.thin_plan_progress_layout, "field 'thin_plan_progress_layout'", RelativeLayout.class);
    target.thin_plan_progress_bg_imageView = Utils.findRequiredViewAsType(source, R.id.thin_plan_progress_bg_imageView, "field 'thin_plan_progress_bg_imageView'", ImageView.class);
    target.thin_plan_progress_name_text = Utils.findRequiredViewAsType(source, R.id.thin_plan_progress_name_text, "field 'thin_plan_progress_name_text'", TextView.class);
    target.thin_plan_progress_desc_text = Utils.findRequiredViewAsType(source, R.id.thin_plan_progress_desc_text, "field 'thin_plan_progress_desc_text'", TextView.class);
    target.thin_plan_progress_tip_textview = Utils.findRequiredViewAsType(source, R.id.thin_plan_progress_tip_textview, "field 'thin_plan_progress_tip_textview'", TextView.class);
    target.sport_plan_layout = Utils.findRequiredViewAsType(source, R.id.sport_plan_layout, "field 'sport_plan_layout'", LinearLayout.class);
    target.sport_plan_progress_text = Utils.findRequiredViewAsType(source, R.id.sport_plan_progress_text, "field 'sport_plan_progress_text'", TextView.class);
    target.sport_plan_record_btn = Utils.findRequiredViewAsType(source, R.id.sport_plan_record_btn, "field 'sport_plan_record_btn'", Button.class);
    target.diet_plan_layout = Utils.findRequiredViewAsType(source, R.id.diet_plan_layout, "field 'diet_plan_layout'", LinearLayout.class);
    target.diet_plan_calorie_text = Utils.findRequiredViewAsType(source, R.id.diet_plan_calorie_text, "field 'diet_plan_calorie_text'", TextView.class);
    target.diet_plan_progress_text = Utils.findRequiredViewAsType(source, R.id.diet_plan_progress_text, "field 'diet_plan_progress_text'", TextView.class);
    target.diet_plan_record_btn = Utils.findRequiredViewAsType(source, R.id.diet_plan_record_btn, "field 'diet_plan_record_btn'", Button.class);
  }

  @Override
  public void unbind() {
    ThinPlanProgressModel.SportPlanProgressHolder target = this.target;
    // Guards against a second unbind, which would otherwise silently null an already cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so the binding no longer refers to the
    // holder.
    this.target = null;

    target.thin_plan_progress_layout = null;
    target.thin_plan_progress_bg_imageView = null;
    target.thin_plan_progress_name_text = null;
    target.thin_plan_progress_desc_text = null;
    target.thin_plan_progress_tip_textview = null;
    target.sport_plan_layout = null;
    target.sport_plan_progress_text = null;
    target.sport_plan_record_btn = null;
    target.diet_plan_layout = null;
    target.diet_plan_calorie_text = null;
    target.diet_plan_progress_text = null;
    target.diet_plan_record_btn = null;
  }
}
