/*
 * Links the holder's image field to the ImageView with the matching id in the item view, and
 * clears it on unbind. ButterKnife finds this class by the holder's binary name plus _ViewBinding.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType23Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType23Model.ModelHolder target;

  public MallViewType23Model$ModelHolder_ViewBinding(MallViewType23Model.ModelHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the layout has no view with this id, or when that view is
    // not an ImageView.
    target.mall_view_type23_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type23_bg_iv, "field 'mall_view_type23_bg_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallViewType23Model.ModelHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type23_bg_iv = null;
  }
}
