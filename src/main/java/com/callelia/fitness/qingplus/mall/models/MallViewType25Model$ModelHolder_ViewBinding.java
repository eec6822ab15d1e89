/*
 * Links the holder's image and two text fields to the views with the matching ids in the item
 * view, and sets all three to null on unbind. ButterKnife finds this class by the holder's binary
 * name plus _ViewBinding, so the class name must follow the holder.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType25Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType25Model.ModelHolder target;

  public MallViewType25Model$ModelHolder_ViewBinding(MallViewType25Model.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the layout lacks the id or the view has
    // another type. The layout must therefore hold all three views.
    target.mall_view_type0_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_bg_iv, "field 'mall_view_type0_bg_iv'", ImageView.class);
    target.mall_view_type0_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_title_tv, "field 'mall_view_type0_title_tv'", TextView.class);
    target.mall_view_type0_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_subtitle_tv, "field 'mall_view_type0_subtitle_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallViewType25Model.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type0_bg_iv = null;
    target.mall_view_type0_title_tv = null;
    target.mall_view_type0_subtitle_tv = null;
  }
}
