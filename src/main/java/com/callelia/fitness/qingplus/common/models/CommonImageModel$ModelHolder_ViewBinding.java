/*
 * Butter Knife binding that fills the holder's image view from an inflated view and clears it on
 * unbind. A second unbind throws, because the target has already been set to null.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CommonImageModel$ModelHolder_ViewBinding implements Unbinder {
  private CommonImageModel.ModelHolder target;

  public CommonImageModel$ModelHolder_ViewBinding(CommonImageModel.ModelHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks a view with this id, or if that view is not an ImageView.
    target.common_model_image = Utils.findRequiredViewAsType(source, R.id.common_model_image, "field 'common_model_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonImageModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_model_image = null;
  }
}
