package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Assigns the five views of the food bank row to the holder fields.
 */
public class FoodBankModel$FoodBankHolder$$ViewBinder<T extends FoodBankModel.FoodBankHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, so every field is non-null after bind.
    view = finder.findRequiredView(source, R.id.img_food, "field 'imgFood'");
    target.imgFood = finder.castView(view, R.id.img_food, "field 'imgFood'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_cal, "field 'textCal'");
    target.textCal = finder.castView(view, R.id.text_cal, "field 'textCal'");
    view = finder.findRequiredView(source, R.id.text_view_detail, "field 'textViewDetail'");
    target.textViewDetail = finder.castView(view, R.id.text_view_detail, "field 'textViewDetail'");
    view = finder.findRequiredView(source, R.id.text_record, "field 'textRecord'");
    target.textRecord = finder.castView(view, R.id.text_record, "field 'textRecord'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references once the holder is unbound.
    target.imgFood = null;
    target.textName = null;
    target.textCal = null;
    target.textViewDetail = null;
    target.textRecord = null;
  }
}
