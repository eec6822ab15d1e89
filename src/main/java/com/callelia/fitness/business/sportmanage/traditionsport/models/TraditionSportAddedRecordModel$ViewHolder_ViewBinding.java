/*
 * Wires a TraditionSportAddedRecordModel.ViewHolder to its layout. The constructor looks up four
 * views by id in the given root view and stores them in the holder's fields, and unbind clears
 * those fields again. Binding must come before unbind, and unbind works only once per binding
 * object.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TraditionSportAddedRecordModel$ViewHolder_ViewBinding implements Unbinder {
  private TraditionSportAddedRecordModel.ViewHolder target;

  public TraditionSportAddedRecordModel$ViewHolder_ViewBinding(
      TraditionSportAddedRecordModel.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // ImageView, and it puts the quoted field name into that error message.
    target.imgSport = Utils.findRequiredViewAsType(source, R.id.img_sport, "field 'imgSport'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.image_delete_record, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    TraditionSportAddedRecordModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSport = null;
    target.textName = null;
    target.textCal = null;
    target.imageViewDelete = null;
  }
}
