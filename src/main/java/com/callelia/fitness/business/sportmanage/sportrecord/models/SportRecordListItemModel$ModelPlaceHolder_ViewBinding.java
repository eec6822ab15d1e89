/*
 * Wires the item holder's name, time and kcal TextViews and its delete ImageView to views found by
 * id in a row view. It clears all four on unbind.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportRecordListItemModel$ModelPlaceHolder_ViewBinding implements Unbinder {
  private SportRecordListItemModel.ModelPlaceHolder target;

  public SportRecordListItemModel$ModelPlaceHolder_ViewBinding(SportRecordListItemModel.ModelPlaceHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.sport_record_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.sport_record_time_tv, "field 'timeTv'", TextView.class);
    target.kcalTv = Utils.findRequiredViewAsType(source, R.id.sport_record_kcal_tv, "field 'kcalTv'", TextView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.sport_record_delete_img, "field 'deleteImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportRecordListItemModel.ModelPlaceHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.kcalTv = null;
    target.deleteImg = null;
  }
}
