/*
 * Connects a food-record row holder to its picture, name, kcal text and delete button, and nulls
 * them on unbind. Each lookup throws if its id is missing or holds the wrong view type.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FoodAddedRecordModel$ViewHolder_ViewBinding implements Unbinder {
  private FoodAddedRecordModel.ViewHolder target;

  public FoodAddedRecordModel$ViewHolder_ViewBinding(FoodAddedRecordModel.ViewHolder target, View source) {
    this.target = target;

    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoodAddedRecordModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above makes a repeated unbind throw.
    this.target = null;

    target.imgFood = null;
    target.textName = null;
    target.textCal = null;
    target.imgDelete = null;
  }
}
