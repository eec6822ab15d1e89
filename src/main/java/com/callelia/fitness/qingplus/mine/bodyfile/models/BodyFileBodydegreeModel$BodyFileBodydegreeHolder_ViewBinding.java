/*
 * Binds the body-measurement card holder to its layout by view id. The constructor fills all
 * sixteen holder fields: the how-to-measure text, a layout and value text for each of the seven
 * measurements (height, arm, chest, waist, hip, calf, thigh), and the record layout. unbind sets
 * each one back to null. No listeners are attached here; the model's bind puts them on these same
 * views, so the fields must be filled before bind runs.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodyFileBodydegreeModel$BodyFileBodydegreeHolder_ViewBinding implements Unbinder {
  private BodyFileBodydegreeModel.BodyFileBodydegreeHolder target;

  /**
   * Every lookup is a required one. A layout that lacks one of these ids, or holds a view of
   * another type, therefore fails here instead of leaving a null field for bind to hit later.
   */
  public BodyFileBodydegreeModel$BodyFileBodydegreeHolder_ViewBinding(BodyFileBodydegreeModel.BodyFileBodydegreeHolder target,
      View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which field it was meant
    // for.
    target.bodydegree_how_measure_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_how_measure_tv, "field 'bodydegree_how_measure_tv'", TextView.class);
    target.bodydegree_height_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_height_data_layout, "field 'bodydegree_height_data_layout'", LinearLayout.class);
    target.bodydegree_height_data_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_height_data_tv, "field 'bodydegree_height_data_tv'", TextView.class);
    target.bodydegree_arm_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_arm_data_layout, "field 'bodydegree_arm_data_layout'", LinearLayout.class);
    target.bodydegree_arm_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_arm_data_value_tv, "field 'bodydegree_arm_data_value_tv'", TextView.class);
    target.bodydegree_chest_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_chest_data_layout, "field 'bodydegree_chest_data_layout'", LinearLayout.class);
    target.bodydegree_chest_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_chest_data_value_tv, "field 'bodydegree_chest_data_value_tv'", TextView.class);
    target.bodydegree_waist_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_waist_data_layout, "field 'bodydegree_waist_data_layout'", LinearLayout.class);
    target.bodydegree_waist_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_waist_data_value_tv, "field 'bodydegree_waist_data_value_tv'", TextView.class);
    target.bodydegree_hip_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_hip_data_layout, "field 'bodydegree_hip_data_layout'", LinearLayout.class);
    target.bodydegree_hip_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_hip_data_value_tv, "field 'bodydegree_hip_data_value_tv'", TextView.class);
    target.bodydegree_calf_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_calf_data_layout, "field 'bodydegree_calf_data_layout'", LinearLayout.class);
    target.bodydegree_calf_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_calf_data_value_tv, "field 'bodydegree_calf_data_value_tv'", TextView.class);
    target.bodydegree_thigh_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_thigh_data_layout, "field 'bodydegree_thigh_data_layout'", LinearLayout.class);
    target.bodydegree_thigh_data_value_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_thigh_data_value_tv, "field 'bodydegree_thigh_data_value_tv'", TextView.class);
    // The record layout is the only RelativeLayout, and it carries the listener that opens the
    // record screen.
    target.bodydegree_record_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_record_layout, "field 'bodydegree_record_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local, so the holder stays reachable while its fields are cleared after
    // this.target is nulled.
    BodyFileBodydegreeModel.BodyFileBodydegreeHolder target = this.target;
    // Binding is one-shot, and unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the views be collected even while the holder object
    // lives on.
    target.bodydegree_how_measure_tv = null;
    target.bodydegree_height_data_layout = null;
    target.bodydegree_height_data_tv = null;
    target.bodydegree_arm_data_layout = null;
    target.bodydegree_arm_data_value_tv = null;
    target.bodydegree_chest_data_layout = null;
    target.bodydegree_chest_data_value_tv = null;
    target.bodydegree_waist_data_layout = null;
    target.bodydegree_waist_data_value_tv = null;
    target.bodydegree_hip_data_layout = null;
    target.bodydegree_hip_data_value_tv = null;
    target.bodydegree_calf_data_layout = null;
    target.bodydegree_calf_data_value_tv = null;
    target.bodydegree_thigh_data_layout = null;
    target.bodydegree_thigh_data_value_tv = null;
    target.bodydegree_record_layout = null;
  }
}
