/*
 * Connects a MallProductModel.ModelHolder to the views of an inflated item layout: the constructor
 * looks up eight views by id inside source and stores them in the holder's fields, and unbind
 * later clears those fields. One binding object serves one holder and can be unbound only once.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallProductModel$ModelHolder_ViewBinding implements Unbinder {
  private MallProductModel.ModelHolder target;

  public MallProductModel$ModelHolder_ViewBinding(MallProductModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the requested class, so the layout must provide all eight views with these types.
    target.mall_product_layout = Utils.findRequiredViewAsType(source, R.id.mall_product_layout, "field 'mall_product_layout'", LinearLayout.class);
    target.mall_product_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_product_bg_iv, "field 'mall_product_bg_iv'", ImageView.class);
    target.mall_product_activity_iv = Utils.findRequiredViewAsType(source, R.id.mall_product_activity_iv, "field 'mall_product_activity_iv'", ImageView.class);
    target.mall_product_activity_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_activity_tv, "field 'mall_product_activity_tv'", TextView.class);
    target.mall_product_name_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_name_tv, "field 'mall_product_name_tv'", TextView.class);
    target.mall_product_desc_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_desc_tv, "field 'mall_product_desc_tv'", TextView.class);
    target.mall_product_price01_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_price01_tv, "field 'mall_product_price01_tv'", TextView.class);
    target.mall_product_price02_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_price02_tv, "field 'mall_product_price02_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallProductModel.ModelHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so they are not held after
    // unbinding.
    target.mall_product_layout = null;
    target.mall_product_bg_iv = null;
    target.mall_product_activity_iv = null;
    target.mall_product_activity_tv = null;
    target.mall_product_name_tv = null;
    target.mall_product_desc_tv = null;
    target.mall_product_price01_tv = null;
    target.mall_product_price02_tv = null;
  }
}
