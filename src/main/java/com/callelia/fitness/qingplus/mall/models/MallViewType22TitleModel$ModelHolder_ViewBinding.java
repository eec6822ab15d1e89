/*
 * Connects the fields of MallViewType22TitleModel.ModelHolder to the views of the title row and
 * later clears them. The constructor looks up each view by id under source and casts it to the
 * field's type. unbind nulls every field and works once per binding object, so the holder must not
 * be used for views after that.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallViewType22TitleModel$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType22TitleModel.ModelHolder target;

  /**
   * Each required lookup throws with a message naming the field if the id is missing or the view
   * has the wrong type, so the inflated layout must contain all seven views.
   */
  public MallViewType22TitleModel$ModelHolder_ViewBinding(
      MallViewType22TitleModel.ModelHolder target, View source) {
    this.target = target;

    target.mall_view_type22_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_title_tv, "field 'mall_view_type22_title_tv'", TextView.class);
    target.mall_view_type22_session_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_tv, "field 'mall_view_type22_session_tv'", TextView.class);
    target.mall_view_type22_session_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_layout, "field 'mall_view_type22_session_layout'", LinearLayout.class);
    target.mall_view_type22_session_hour_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_hour_tv, "field 'mall_view_type22_session_hour_tv'", TextView.class);
    target.mall_view_type22_session_minute_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_minute_tv, "field 'mall_view_type22_session_minute_tv'", TextView.class);
    target.mall_view_type22_session_second_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_session_second_tv, "field 'mall_view_type22_session_second_tv'", TextView.class);
    target.mall_view_type22_more_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type22_more_tv, "field 'mall_view_type22_more_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MallViewType22TitleModel.ModelHolder target = this.target;
    // Nulling target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type22_title_tv = null;
    target.mall_view_type22_session_tv = null;
    target.mall_view_type22_session_layout = null;
    target.mall_view_type22_session_hour_tv = null;
    target.mall_view_type22_session_minute_tv = null;
    target.mall_view_type22_session_second_tv = null;
    target.mall_view_type22_more_tv = null;
  }
}
