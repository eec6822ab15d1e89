/*
 * Finds the activity's RecyclerView by id and assigns it to recyclerView, which init uses straight
 * away. unbind sets it back to null and may run only once.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity_ViewBinding implements Unbinder {
  private OrderLogisticsInfoActivity target;

  @UiThread
  public OrderLogisticsInfoActivity_ViewBinding(OrderLogisticsInfoActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the list must
    // already be part of the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogisticsInfoActivity_ViewBinding(OrderLogisticsInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_info_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
