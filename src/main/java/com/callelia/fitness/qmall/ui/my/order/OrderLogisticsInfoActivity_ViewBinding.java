/*
 * Binds the logistics page's title text, its right-hand title text and the record RecyclerView
 * into the activity. Debounced clicks on the right title text and on title_left are routed to the
 * activity's onClick. title_left is looked up only to attach a listener, so no field holds it, and
 * unbind clears just the three stored fields and throws if called twice.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity_ViewBinding<T extends com.callelia.fitness.qmall.ui.my.order.OrderLogisticsInfoActivity> implements Unbinder {
  protected T target;

  public OrderLogisticsInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onClick'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_info_list, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.logistics_info_list, "field 'recyclerView'", RecyclerView.class);
    // This lookup is required even though the view is not stored, so a layout without title_left
    // makes construction throw before the listener is set.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titlePageName = null;
    target.titleRightText = null;
    target.recyclerView = null;
  }
}
