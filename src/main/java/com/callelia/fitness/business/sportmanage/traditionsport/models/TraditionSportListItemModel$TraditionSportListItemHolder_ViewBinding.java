/*
 * Wires a TraditionSportListItemModel.TraditionSportListItemHolder to its layout. The constructor
 * finds the image, name text, calorie text and record text by id in the root view and stores them
 * in the holder. unbind sets those fields back to null, and a second unbind on the same object
 * throws because target is cleared on the first call.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TraditionSportListItemModel$TraditionSportListItemHolder_ViewBinding implements Unbinder {
  private TraditionSportListItemModel.TraditionSportListItemHolder target;

  public TraditionSportListItemModel$TraditionSportListItemHolder_ViewBinding(
      TraditionSportListItemModel.TraditionSportListItemHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing or the view has
    // another type, so a layout mismatch shows up when this object is built rather than as a later
    // null field.
    target.tradition_sport_item_image = Utils.findRequiredViewAsType(source, R.id.tradition_sport_item_image, "field 'tradition_sport_item_image'", ImageView.class);
    target.tradition_sport_item_name_text = Utils.findRequiredViewAsType(source, R.id.tradition_sport_item_name_text, "field 'tradition_sport_item_name_text'", TextView.class);
    target.tradition_sport_item_cal_text = Utils.findRequiredViewAsType(source, R.id.tradition_sport_item_cal_text, "field 'tradition_sport_item_cal_text'", TextView.class);
    target.tradition_sport_item_record_text = Utils.findRequiredViewAsType(source, R.id.tradition_sport_item_record_text, "field 'tradition_sport_item_record_text'", TextView.class);
  }

  @Override
  public void unbind() {
    TraditionSportListItemModel.TraditionSportListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradition_sport_item_image = null;
    target.tradition_sport_item_name_text = null;
    target.tradition_sport_item_cal_text = null;
    target.tradition_sport_item_record_text = null;
  }
}
