/*
 * Puts the fat-scale holder's nine views into its fields, looked up by id under the given root,
 * and unbind clears them again. The constructor must run before BodyFileFatScaleModel.bind,
 * because bind and bindData use these fields directly. unbind may run only once per instance.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

public class BodyFileFatScaleModel$BodyFileFatScaleHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private BodyFileFatScaleModel.BodyFileFatScaleHolder target;

  public BodyFileFatScaleModel$BodyFileFatScaleHolder_ViewBinding(
      BodyFileFatScaleModel.BodyFileFatScaleHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, and the quoted field name goes into the message. A layout lacking any of these ids
    // therefore fails here, not later in bind.
    target.bodyfile_fatscale_data_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_data_layout, "field 'bodyfile_fatscale_data_layout'", LinearLayout.class);
    target.bodyfile_fatscale_bmi_tv = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_bmi_tv, "field 'bodyfile_fatscale_bmi_tv'", TextView.class);
    target.bodyfile_fatscale_fat_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_fat_layout, "field 'bodyfile_fatscale_fat_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_muscle_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_muscle_layout, "field 'bodyfile_fatscale_muscle_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_water_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_water_layout, "field 'bodyfile_fatscale_water_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_viscera_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_viscera_layout, "field 'bodyfile_fatscale_viscera_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_bone_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_bone_layout, "field 'bodyfile_fatscale_bone_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_bmr_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_bmr_layout, "field 'bodyfile_fatscale_bmr_layout'", FatScaleSingleDataLayout.class);
    target.bodyfile_fatscale_connect_layout = Utils.findRequiredViewAsType(source, R.id.bodyfile_fatscale_connect_layout, "field 'bodyfile_fatscale_connect_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BodyFileFatScaleModel.BodyFileFatScaleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second call hit the null check above and
    // throw.
    this.target = null;

    // This list must match the nine assignments in the constructor, so a field added there needs
    // clearing here too.
    target.bodyfile_fatscale_data_layout = null;
    target.bodyfile_fatscale_bmi_tv = null;
    target.bodyfile_fatscale_fat_layout = null;
    target.bodyfile_fatscale_muscle_layout = null;
    target.bodyfile_fatscale_water_layout = null;
    target.bodyfile_fatscale_viscera_layout = null;
    target.bodyfile_fatscale_bone_layout = null;
    target.bodyfile_fatscale_bmr_layout = null;
    target.bodyfile_fatscale_connect_layout = null;
  }
}
