/*
 * Binds the view fields of MallViewType1Model.ModelHolder to views found under a root view, and
 * releases them again. The constructor looks up each field by id and expected class, and unbind
 * sets them all to null. One instance serves a single bind and unbind cycle.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType1Model$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MallViewType1Model.ModelHolder target;

  public MallViewType1Model$ModelHolder_ViewBinding(MallViewType1Model.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view has another
    // class; the quoted text names the field in that error.
    target.mall_view_type1_root_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_root_layout, "field 'mall_view_type1_root_layout'", RelativeLayout.class);
    target.mall_view_type1_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_iv, "field 'mall_view_type1_iv'", ImageView.class);
    target.mall_view_type1_activity_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_activity_iv, "field 'mall_view_type1_activity_iv'", ImageView.class);
    target.mall_view_type1_activity_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_activity_tv, "field 'mall_view_type1_activity_tv'", TextView.class);
    target.mall_view_type1_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_title_tv, "field 'mall_view_type1_title_tv'", TextView.class);
    target.mall_view_type1_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_subtitle_tv, "field 'mall_view_type1_subtitle_tv'", TextView.class);
    target.mall_view_type1_showprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_showprice_tv, "field 'mall_view_type1_showprice_tv'", TextView.class);
    target.mall_view_type1_sourceprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_sourceprice_tv, "field 'mall_view_type1_sourceprice_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallViewType1Model.ModelHolder target = this.target;
    // A second unbind throws instead of clearing nothing, and target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its view references.
    target.mall_view_type1_root_layout = null;
    target.mall_view_type1_iv = null;
    target.mall_view_type1_activity_iv = null;
    target.mall_view_type1_activity_tv = null;
    target.mall_view_type1_title_tv = null;
    target.mall_view_type1_subtitle_tv = null;
    target.mall_view_type1_showprice_tv = null;
    target.mall_view_type1_sourceprice_tv = null;
  }
}
