/*
 * Connects WaimaiOpenGpsModel.ViewHolder to its inflated view. The constructor looks up
 * btn_open_gps as a TextView and stores it in the holder, and unbind drops that reference.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class WaimaiOpenGpsModel$ViewHolder_ViewBinding implements Unbinder {
  private WaimaiOpenGpsModel.ViewHolder target;

  public WaimaiOpenGpsModel$ViewHolder_ViewBinding(WaimaiOpenGpsModel.ViewHolder target,
      View source) {
    this.target = target;

    target.btnOpenGps = Utils.findRequiredViewAsType(source, R.id.btn_open_gps, "field 'btnOpenGps'", TextView.class);
  }

  @Override
  public void unbind() {
    WaimaiOpenGpsModel.ViewHolder target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenGps = null;
  }
}
