/*
 * Connects a LogisticsInfoViewHolder's two text views, its image and three line views to views
 * found by id in its item view, and releases them in unbind. The text and image fields are
 * type-checked on lookup, while the three line views are looked up as plain View objects. unbind
 * may run only once per binding.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoFragment$LogisticsInfoViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsInfoFragment.LogisticsInfoViewHolder target;

  @UiThread
  public OrderLogisticsInfoFragment$LogisticsInfoViewHolder_ViewBinding(
      OrderLogisticsInfoFragment.LogisticsInfoViewHolder target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.item_context, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'timeText'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImage'", ImageView.class);
    // These three fields are declared as plain View, so they are fetched with findRequiredView and
    // need no type argument.
    target.topView = Utils.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomLineView = Utils.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoFragment.LogisticsInfoViewHolder target = this.target;
    // The first unbind set target to null, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
