/*
 * Connects the three view fields of MallViewType0Model.ModelHolder to the views of an inflated
 * row, and clears them again in unbind.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType0Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType0Model.ModelHolder target;

  public MallViewType0Model$ModelHolder_ViewBinding(MallViewType0Model.ModelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.mall_view_type0_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_bg_iv, "field 'mall_view_type0_bg_iv'", ImageView.class);
    target.mall_view_type0_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_title_tv, "field 'mall_view_type0_title_tv'", TextView.class);
    target.mall_view_type0_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_subtitle_tv, "field 'mall_view_type0_subtitle_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallViewType0Model.ModelHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are cleared so that it no longer refers to the row's views.
    target.mall_view_type0_bg_iv = null;
    target.mall_view_type0_title_tv = null;
    target.mall_view_type0_subtitle_tv = null;
  }
}
