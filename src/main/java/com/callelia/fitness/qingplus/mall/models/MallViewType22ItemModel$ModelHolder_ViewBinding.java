/*
 * Fills the six view fields of a MallViewType22ItemModel.ModelHolder from one inflated item layout
 * and clears them again in unbind. The constructor looks up each id under source with
 * findRequiredViewAsType, which throws if the id is absent or the view has a different type.
 * unbind drops the holder reference and then nulls the same six fields, so each binding can be
 * released only once.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType22ItemModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a second unbind is detected.
   */
  private MallViewType22ItemModel.ModelHolder target;

  public MallViewType22ItemModel$ModelHolder_ViewBinding(MallViewType22ItemModel.ModelHolder target, View source) {
    this.target = target;

    target.mall_view_type22_item_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_item_layout, "field 'mall_view_type22_item_layout'", LinearLayout.class);
    target.mall_view_type22_item_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_item_iv, "field 'mall_view_type22_item_iv'", ImageView.class);
    target.mall_view_type22_item_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_item_title_tv, "field 'mall_view_type22_item_title_tv'", TextView.class);
    target.mall_view_type22_item_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_item_subtitle_tv, "field 'mall_view_type22_item_subtitle_tv'", TextView.class);
    target.mall_view_type22_item_showprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_item_showprice_tv, "field 'mall_view_type22_item_showprice_tv'", TextView.class);
    target.mall_view_type22_item_sourceprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_item_sourceprice_tv, "field 'mall_view_type22_item_sourceprice_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is reset.
    MallViewType22ItemModel.ModelHolder target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type22_item_layout = null;
    target.mall_view_type22_item_iv = null;
    target.mall_view_type22_item_title_tv = null;
    target.mall_view_type22_item_subtitle_tv = null;
    target.mall_view_type22_item_showprice_tv = null;
    target.mall_view_type22_item_sourceprice_tv = null;
  }
}
