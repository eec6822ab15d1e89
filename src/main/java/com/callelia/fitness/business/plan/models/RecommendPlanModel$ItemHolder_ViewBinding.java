/*
 * Finds the picture, name and description views of a recommended plan item holder by id and
 * releases them on unbind. RecommendPlanModel then fills these views on each bind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendPlanModel$ItemHolder_ViewBinding implements Unbinder {
  private RecommendPlanModel.ItemHolder target;

  public RecommendPlanModel$ItemHolder_ViewBinding(RecommendPlanModel.ItemHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // Throws at construction if text_desc is missing or is not a TextView.
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendPlanModel.ItemHolder target = this.target;
    // Throwing on a null target makes a repeated unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.textName = null;
    target.textDesc = null;
  }
}
