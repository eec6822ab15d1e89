/*
 * Sends clicks on the title_left view to MyWelfareActivity.onClick through a debouncing listener,
 * and keeps that view so unbind can detach the listener again.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyWelfareActivity_ViewBinding implements Unbinder {
  private MyWelfareActivity target;

  /**
   * Held only so unbind can reach the same view and remove its listener.
   */
  private View view2131690007;

  public MyWelfareActivity_ViewBinding(MyWelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWelfareActivity_ViewBinding(final MyWelfareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131690007 = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the anonymous class that captures the activity.
    view2131690007.setOnClickListener(null);
    view2131690007 = null;
  }
}
