/*
 * Binds the single required RelativeLayout of an inflated item view into a
 * SevenMinuteItemModel.ModelHolder, then clears it again; the constructor fills the field and
 * unbind() empties it once.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SevenMinuteItemModel$ModelHolder_ViewBinding implements Unbinder {
  private SevenMinuteItemModel.ModelHolder target;

  public SevenMinuteItemModel$ModelHolder_ViewBinding(SevenMinuteItemModel.ModelHolder target,
      View source) {
    this.target = target;

    target.seven_minute_item_layout = Utils.findRequiredViewAsType(source, R.id.seven_minute_item_layout, "field 'seven_minute_item_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SevenMinuteItemModel.ModelHolder target = this.target;
    // A second unbind() call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seven_minute_item_layout = null;
  }
}
