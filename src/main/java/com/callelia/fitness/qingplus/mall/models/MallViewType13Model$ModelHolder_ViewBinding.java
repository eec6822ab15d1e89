/*
 * Binds the three text views of a type-13 mall section header into a
 * MallViewType13Model.ModelHolder and clears them again. Lookups throw when an id is missing or
 * has another class. unbind may run only once.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType13Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType13Model.ModelHolder target;

  /**
   * All three views must exist under source, because findRequiredViewAsType throws for a missing
   * one.
   */
  public MallViewType13Model$ModelHolder_ViewBinding(MallViewType13Model.ModelHolder target, View source) {
    this.target = target;

    target.mall_view_type13_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type13_title_tv, "field 'mall_view_type13_title_tv'", TextView.class);
    target.mall_view_type13_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type13_subtitle_tv, "field 'mall_view_type13_subtitle_tv'", TextView.class);
    target.mall_view_type13_more_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type13_more_tv, "field 'mall_view_type13_more_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after the field is nulled below.
    MallViewType13Model.ModelHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type13_title_tv = null;
    target.mall_view_type13_subtitle_tv = null;
    target.mall_view_type13_more_tv = null;
  }
}
