/*
 * Binds the five child views of a food-bank list row to the holder's fields and releases them
 * later. The constructor looks up each view by resource id under the given root and casts it to
 * the field's type. unbind clears those fields again and can run only once per binding.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FoodBankModel$FoodBankHolder_ViewBinding<T extends FoodBankModel.FoodBankHolder> implements Unbinder {
  protected T target;

  public FoodBankModel$FoodBankHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent under source, so a layout without img_food cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.img_food, "field 'imgFood'");
    target.imgFood = Utils.castView(view, R.id.img_food, "field 'imgFood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cal, "field 'textCal'");
    target.textCal = Utils.castView(view, R.id.text_cal, "field 'textCal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_detail, "field 'textViewDetail'");
    target.textViewDetail = Utils.castView(view, R.id.text_view_detail, "field 'textViewDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_record, "field 'textRecord'");
    target.textRecord = Utils.castView(view, R.id.text_record, "field 'textRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target doubles as the bound flag. It is nulled before the fields are cleared, so a
    // second unbind call hits this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgFood = null;
    target.textName = null;
    target.textCal = null;
    target.textViewDetail = null;
    target.textRecord = null;
  }
}
