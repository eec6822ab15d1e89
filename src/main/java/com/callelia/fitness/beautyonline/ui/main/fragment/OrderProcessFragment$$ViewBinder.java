package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds three fields and three click handlers by id. The contact view gets a handler but no field.
 */
public class OrderProcessFragment$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.main.fragment.OrderProcessFragment>
    implements ButterKnife.ViewBinder<T>
{

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.order_process_back, "field 'back_textview' and method 'back'");
    target.back_textview = ((TextView)finder.castView(view, R.id.order_process_back, "field 'back_textview'"));
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.back();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.order_process_refresh_textview, "field 'mOrderProcessRefresh' and method 'refresh'");
    target.mOrderProcessRefresh = ((TextView)finder.castView(view, R.id.order_process_refresh_textview, "field 'mOrderProcessRefresh'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.refresh();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.order_process_remark_textview, "field 'mOrderProcessRemark'");
    target.mOrderProcessRemark = ((TextView)finder.castView(view, R.id.order_process_remark_textview, "field 'mOrderProcessRemark'"));
    view = (View)finder.findRequiredView(source, R.id.order_process_contact, "method 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.contact();
      }
    });
  }

  /**
   * Only field references are cleared. The click listeners stay attached to the views.
   */
  public void unbind(T target)
  {
    target.back_textview = null;
    target.mOrderProcessRefresh = null;
    target.mOrderProcessRemark = null;
  }
}
