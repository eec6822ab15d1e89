/*
 * Fills the four view fields of a FatScalePKEmptyHolder from an inflated view and later clears
 * them. The constructor looks up each view by id and type. unbind nulls them along with the stored
 * target, so a second unbind throws.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScalePKEmptyModel$FatScalePKEmptyHolder_ViewBinding implements Unbinder {
  private FatScalePKEmptyModel.FatScalePKEmptyHolder target;

  public FatScalePKEmptyModel$FatScalePKEmptyHolder_ViewBinding(
      FatScalePKEmptyModel.FatScalePKEmptyHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the source view or the
    // view is not of the stated type, so the layout must contain all four ids.
    target.fatscale_pk_empty_image = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_image, "field 'fatscale_pk_empty_image'", ImageView.class);
    target.fatscale_pk_empty_text1 = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_text1, "field 'fatscale_pk_empty_text1'", TextView.class);
    target.fatscale_pk_empty_text2 = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_text2, "field 'fatscale_pk_empty_text2'", TextView.class);
    target.fatscale_pk_empty_button = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_empty_button, "field 'fatscale_pk_empty_button'", Button.class);
  }

  @Override
  public void unbind() {
    FatScalePKEmptyModel.FatScalePKEmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_pk_empty_image = null;
    target.fatscale_pk_empty_text1 = null;
    target.fatscale_pk_empty_text2 = null;
    target.fatscale_pk_empty_button = null;
  }
}
