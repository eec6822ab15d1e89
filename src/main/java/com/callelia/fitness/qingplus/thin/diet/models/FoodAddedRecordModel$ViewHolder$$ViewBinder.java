package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Looks up each annotated view in the row layout and assigns it to the matching holder field.
 */
public class FoodAddedRecordModel$ViewHolder$$ViewBinder<T extends FoodAddedRecordModel.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.img_food, "field 'imgFood'");
    target.imgFood = finder.castView(view, R.id.img_food, "field 'imgFood'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_cal, "field 'textCal'");
    target.textCal = finder.castView(view, R.id.text_cal, "field 'textCal'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the holder no longer holds the views.
    target.imgFood = null;
    target.textName = null;
    target.textCal = null;
    target.imgCheck = null;
  }
}
