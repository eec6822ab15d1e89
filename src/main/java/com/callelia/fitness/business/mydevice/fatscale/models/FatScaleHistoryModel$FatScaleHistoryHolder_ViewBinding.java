/*
 * Connects the history row holder to its view. The constructor looks up seven views by id (one
 * LinearLayout, four TextViews and two ImageViews) and stores them in the holder, and unbind nulls
 * all seven. Any missing id or wrong view type makes the constructor throw before the holder is
 * used.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleHistoryModel$FatScaleHistoryHolder_ViewBinding implements Unbinder {
  private FatScaleHistoryModel.FatScaleHistoryHolder target;

  public FatScaleHistoryModel$FatScaleHistoryHolder_ViewBinding(
      FatScaleHistoryModel.FatScaleHistoryHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.model_fatscale_history_root_layout = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_root_layout, "field 'model_fatscale_history_root_layout'", LinearLayout.class);
    target.model_fatscale_history_time_tv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_time_tv, "field 'model_fatscale_history_time_tv'", TextView.class);
    target.model_fatscale_history_check_iv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_check_iv, "field 'model_fatscale_history_check_iv'", ImageView.class);
    target.model_fatscale_history_weight_tv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_weight_tv, "field 'model_fatscale_history_weight_tv'", TextView.class);
    target.model_fatscale_history_bni_tv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_bni_tv, "field 'model_fatscale_history_bni_tv'", TextView.class);
    target.model_fatscale_history_fat_tv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_fat_tv, "field 'model_fatscale_history_fat_tv'", TextView.class);
    target.model_fatscale_history_arrow_iv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_arrow_iv, "field 'model_fatscale_history_arrow_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FatScaleHistoryModel.FatScaleHistoryHolder target = this.target;
    // The target is copied to a local and the field is cleared before the views are nulled, so any
    // later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references detaches the holder from the row's views.
    target.model_fatscale_history_root_layout = null;
    target.model_fatscale_history_time_tv = null;
    target.model_fatscale_history_check_iv = null;
    target.model_fatscale_history_weight_tv = null;
    target.model_fatscale_history_bni_tv = null;
    target.model_fatscale_history_fat_tv = null;
    target.model_fatscale_history_arrow_iv = null;
  }
}
