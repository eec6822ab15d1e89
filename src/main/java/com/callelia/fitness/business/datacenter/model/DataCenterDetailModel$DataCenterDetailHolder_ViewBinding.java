/*
 * ButterKnife binding for DataCenterDetailHolder. The constructor looks up each view by id under
 * the source view and writes it into the holder's fields, and unbind later writes null back into
 * the same fields. One instance serves one holder, and the two calls must run in that order.
 */
package com.callelia.fitness.business.datacenter.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DataCenterDetailModel$DataCenterDetailHolder_ViewBinding implements Unbinder {
  private DataCenterDetailModel.DataCenterDetailHolder target;

  public DataCenterDetailModel$DataCenterDetailHolder_ViewBinding(
      DataCenterDetailModel.DataCenterDetailHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class; the quoted field name goes into that error message.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'mDateTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'mTimeTv'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'mCalsTv'", TextView.class);
    target.mTypeImageView = Utils.findRequiredViewAsType(source, R.id.type_imageview, "field 'mTypeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields are nulled means a second unbind call hits the null check
    // and throws instead of silently running again.
    DataCenterDetailModel.DataCenterDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mCalsTv = null;
    target.mTypeImageView = null;
  }
}
