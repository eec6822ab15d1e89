/*
 * Binds one added-food record row onto the holder's fields: the food image, the name and calorie
 * texts and a check image. unbind sets them back to null.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FoodAddedRecordModel$ViewHolder_ViewBinding<T extends FoodAddedRecordModel.ViewHolder> implements Unbinder {
  protected T target;

  public FoodAddedRecordModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // All four ids are required under source. A missing id, or a view that is not of the field's
    // class, throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.img_food, "field 'imgFood'");
    target.imgFood = Utils.castView(view, R.id.img_food, "field 'imgFood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cal, "field 'textCal'");
    target.textCal = Utils.castView(view, R.id.text_cal, "field 'textCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing this.target first makes any later unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgFood = null;
    target.textName = null;
    target.textCal = null;
    target.imgCheck = null;
  }
}
