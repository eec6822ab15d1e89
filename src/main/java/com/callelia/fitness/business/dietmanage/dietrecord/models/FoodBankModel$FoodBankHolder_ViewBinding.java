/*
 * Attaches the five row views of a FoodBankHolder to its fields, then detaches them on unbind so
 * the holder stops referencing them.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FoodBankModel$FoodBankHolder_ViewBinding implements Unbinder {
  private FoodBankModel.FoodBankHolder target;

  public FoodBankModel$FoodBankHolder_ViewBinding(FoodBankModel.FoodBankHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has another type; the
    // quoted text names the field in that error.
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_record, "field 'textRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodBankModel.FoodBankHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFood = null;
    target.textMenu = null;
    target.textName = null;
    target.textCal = null;
    target.textRecord = null;
  }
}
