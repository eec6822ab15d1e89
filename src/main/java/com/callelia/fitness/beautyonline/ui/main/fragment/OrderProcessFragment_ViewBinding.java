/*
 * Binds an order-progress fragment's back, refresh and remark text views. Clicks on back, refresh
 * and a contact view are routed to back(), refresh() and contact(). unbind() nulls only the three
 * fields.
 */
package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderProcessFragment_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.main.fragment.OrderProcessFragment> implements Unbinder {
  protected T target;


  public OrderProcessFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // One view serves as both the field and the click source, so the description names both
    // bindings in any error for a missing id.
    View view = Utils.findRequiredView(source, R.id.order_process_back, "field 'back_textview' and method 'back'");
    target.back_textview = Utils.castView(view, R.id.order_process_back, "field 'back_textview'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      // The debouncing base class decides whether a click reaches doClick; this handler itself
      // does no checks before calling back().
      public void doClick(View p0)
      {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_process_refresh_textview, "field 'mOrderProcessRefresh' and method 'refresh'");
    target.mOrderProcessRefresh = Utils.castView(view, R.id.order_process_refresh_textview, "field 'mOrderProcessRefresh'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_process_remark_textview, "field 'mOrderProcessRemark'");
    target.mOrderProcessRemark = Utils.castView(view, R.id.order_process_remark_textview, "field 'mOrderProcessRemark'", TextView.class);
    // contact has a listener but no field, which is why unbind() clears only three fields.
    view = Utils.findRequiredView(source, R.id.order_process_contact, "method 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.contact();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.back_textview = null;
    target.mOrderProcessRefresh = null;
    target.mOrderProcessRemark = null;
  }
}
