/*
 * Fills and clears the view fields of a FatScaleMeasureModel.FatScaleMeasureHolder with
 * ButterKnife. The constructor looks up each of the twelve views by id in the given source view
 * and assigns it, cast to its field type, to the holder. unbind later clears the same fields. The
 * constructor must run first, and unbind may be called only once.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

public class FatScaleMeasureModel$FatScaleMeasureHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private FatScaleMeasureModel.FatScaleMeasureHolder target;

  public FatScaleMeasureModel$FatScaleMeasureHolder_ViewBinding(
      FatScaleMeasureModel.FatScaleMeasureHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. The quoted field name goes into that error message.
    target.fatscale_measure_history_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_measure_history_tv, "field 'fatscale_measure_history_tv'", TextView.class);
    target.fatscale_current_bmi_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bmi_tv, "field 'fatscale_current_bmi_tv'", TextView.class);
    target.fatscale_current_bmi_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bmi_layout, "field 'fatscale_current_bmi_layout'", LinearLayout.class);
    target.fatscale_current_bmi_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bmi_bodytype_btn, "field 'fatscale_current_bmi_bodytype_btn'", Button.class);
    target.fatscale_bmi_progress_bg = Utils.findRequiredViewAsType(source, R.id.fatscale_bmi_progress_bg, "field 'fatscale_bmi_progress_bg'", Button.class);
    target.fatscale_bmi_progress_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_bmi_progress_btn, "field 'fatscale_bmi_progress_btn'", Button.class);
    // The six data rows are bound as FatScaleSingleDataLayout, so the layout must declare that
    // view class under each of these ids.
    target.fatscale_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_fat_data_layout, "field 'fatscale_fat_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_muscle_data_layout, "field 'fatscale_muscle_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_water_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_water_data_layout, "field 'fatscale_water_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_viscera_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_viscera_data_layout, "field 'fatscale_viscera_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_bone_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bone_data_layout, "field 'fatscale_bone_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_bmr_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bmr_data_layout, "field 'fatscale_bmr_data_layout'", FatScaleSingleDataLayout.class);
  }

  @Override
  public void unbind() {
    FatScaleMeasureModel.FatScaleMeasureHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before it clears the fields, so it no longer keeps the
    // holder.
    this.target = null;

    // Nulling each field drops the holder's references to the views. The holder must not use them
    // after this.
    target.fatscale_measure_history_tv = null;
    target.fatscale_current_bmi_tv = null;
    target.fatscale_current_bmi_layout = null;
    target.fatscale_current_bmi_bodytype_btn = null;
    target.fatscale_bmi_progress_bg = null;
    target.fatscale_bmi_progress_btn = null;
    target.fatscale_fat_data_layout = null;
    target.fatscale_muscle_data_layout = null;
    target.fatscale_water_data_layout = null;
    target.fatscale_viscera_data_layout = null;
    target.fatscale_bone_data_layout = null;
    target.fatscale_bmr_data_layout = null;
  }
}
