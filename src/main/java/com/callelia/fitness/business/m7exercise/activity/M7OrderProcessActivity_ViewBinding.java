/*
 * Connects M7OrderProcessActivity to its layout. remarkTextView is assigned by id, and the back,
 * refresh and contact views each get a debouncing listener that passes the clicked view to the
 * same target.onClick. The one-argument constructor searches the window's decor view. unbind
 * clears the field, detaches all three listeners and may run only once.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7OrderProcessActivity_ViewBinding implements Unbinder {
  private M7OrderProcessActivity target;

  /**
   * These three view fields are kept only so unbind can remove each listener.
   */
  private View view2131296495;

  private View view2131298529;

  private View view2131298528;

  public M7OrderProcessActivity_ViewBinding(M7OrderProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public M7OrderProcessActivity_ViewBinding(final M7OrderProcessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout.
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.order_process_remark_textview, "field 'remarkTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_process_refresh_textview, "method 'onClick'");
    view2131298529 = view;
    // Same onClick as the back view; it receives the clicked view so it can tell the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_process_contact, "method 'onClick'");
    view2131298528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7OrderProcessActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkTextView = null;

    // Listeners are removed so the views no longer reach the activity after unbind.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
    view2131298528.setOnClickListener(null);
    view2131298528 = null;
  }
}
