/*
 * Fills the two view fields of a takeaway-dish row holder from its layout and nulls them again on
 * unbind. The nulled target makes a second unbind throw.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class WaiMaiItemModel$ViewHolder_ViewBinding implements Unbinder {
  private WaiMaiItemModel.ViewHolder target;

  public WaiMaiItemModel$ViewHolder_ViewBinding(WaiMaiItemModel.ViewHolder target, View source) {
    this.target = target;

    // Throws if img_pic is missing or is not an ImageView, and names imgPic in the message.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiMaiItemModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.textName = null;
  }
}
