/*
 * Binds the four child views of a type-10 mall product layout into a
 * MallViewType10Model.ModelHolder and later clears them. The constructor looks each view up by id
 * under the given source view with findRequiredViewAsType, which throws when a view is missing or
 * has another class. unbind nulls the same four fields and may run only once per binding.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType10Model$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; nulled by unbind, which is how a repeated unbind is detected.
   */
  private MallViewType10Model.ModelHolder target;

  public MallViewType10Model$ModelHolder_ViewBinding(MallViewType10Model.ModelHolder target, View source) {
    this.target = target;

    target.mall_view_type10_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type10_layout, "field 'mall_view_type10_layout'", LinearLayout.class);
    target.mall_view_type10_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type10_iv, "field 'mall_view_type10_iv'", ImageView.class);
    target.mall_view_type10_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type10_title_tv, "field 'mall_view_type10_title_tv'", TextView.class);
    target.mall_view_type10_price_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type10_price_tv, "field 'mall_view_type10_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the holder's fields can still be cleared after this.target is set to
    // null.
    MallViewType10Model.ModelHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type10_layout = null;
    target.mall_view_type10_iv = null;
    target.mall_view_type10_title_tv = null;
    target.mall_view_type10_price_tv = null;
  }
}
