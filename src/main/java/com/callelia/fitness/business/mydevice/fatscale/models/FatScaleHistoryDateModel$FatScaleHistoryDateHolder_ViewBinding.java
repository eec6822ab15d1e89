/*
 * Connects the date holder to its row view. The constructor finds the one TextView by id and
 * stores it in the holder. unbind then clears that reference. A second unbind call throws, because
 * the first call already nulled the target.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleHistoryDateModel$FatScaleHistoryDateHolder_ViewBinding implements Unbinder {
  private FatScaleHistoryDateModel.FatScaleHistoryDateHolder target;

  public FatScaleHistoryDateModel$FatScaleHistoryDateHolder_ViewBinding(
      FatScaleHistoryDateModel.FatScaleHistoryDateHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView, and names the
    // field in the message.
    target.model_fatscale_history_date_tv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_date_tv, "field 'model_fatscale_history_date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FatScaleHistoryDateModel.FatScaleHistoryDateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_fatscale_history_date_tv = null;
  }
}
