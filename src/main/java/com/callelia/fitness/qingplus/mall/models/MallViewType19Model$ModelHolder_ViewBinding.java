/*
 * Binds the five child views of a type-19 group-buy tile into a MallViewType19Model.ModelHolder
 * and releases them again. Each lookup throws when its id is missing or has another class. unbind
 * nulls all five fields and rejects a second call.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType19Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType19Model.ModelHolder target;

  /**
   * The layout must contain all five ids, or construction stops at the first missing one.
   */
  public MallViewType19Model$ModelHolder_ViewBinding(MallViewType19Model.ModelHolder target, View source) {
    this.target = target;

    target.mall_view_type19_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_layout, "field 'mall_view_type19_layout'", LinearLayout.class);
    target.mall_view_type19_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_iv, "field 'mall_view_type19_iv'", ImageView.class);
    target.mall_view_type19_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_title_tv, "field 'mall_view_type19_title_tv'", TextView.class);
    target.mall_view_type19_price_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_price_tv, "field 'mall_view_type19_price_tv'", TextView.class);
    // The count view holds the group size text that bind sets.
    target.mall_view_type19_count_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_count_tv, "field 'mall_view_type19_count_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy so the fields can be cleared after the holder reference is dropped.
    MallViewType19Model.ModelHolder target = this.target;
    // A repeated unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type19_layout = null;
    target.mall_view_type19_iv = null;
    target.mall_view_type19_title_tv = null;
    target.mall_view_type19_price_tv = null;
    target.mall_view_type19_count_tv = null;
  }
}
