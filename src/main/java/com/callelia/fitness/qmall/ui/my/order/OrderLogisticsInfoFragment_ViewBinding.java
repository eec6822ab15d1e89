/*
 * Binds the single RecyclerView with id logistics_info_list to
 * OrderLogisticsInfoFragment.recyclerView in the constructor and nulls it in unbind; the
 * fragment's row and header holders are bound by their own binders.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoFragment_ViewBinding<T extends OrderLogisticsInfoFragment> implements Unbinder {
  protected T target;

  public OrderLogisticsInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.logistics_info_list, "field 'recyclerView'");
    // castView checks that the found view is a support-library RecyclerView and throws
    // IllegalStateException otherwise.
    target.recyclerView = Utils.castView(view, R.id.logistics_info_list, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Cleared on unbind so the fragment does not keep the view alive.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
