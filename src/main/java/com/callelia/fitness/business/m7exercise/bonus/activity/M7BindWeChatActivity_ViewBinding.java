/*
 * Attaches debouncing click listeners to M7BindWeChatActivity's back button and bind button, and
 * both forward to the activity's onClick; no fields on the activity are set. The two views are
 * kept so unbind can detach the listeners. unbind throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7BindWeChatActivity_ViewBinding implements Unbinder {
  private M7BindWeChatActivity target;

  private View view2131493556;

  private View view2131493555;

  public M7BindWeChatActivity_ViewBinding(M7BindWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public M7BindWeChatActivity_ViewBinding(final M7BindWeChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m7_wechat_bind_back_button, "method 'onClick'");
    view2131493556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m7_wechat_bind_button, "method 'onClick'");
    view2131493555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7BindWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no view fields to clear, unbind only detaches and releases the two listener views.
    this.target = null;


    view2131493556.setOnClickListener(null);
    view2131493556 = null;
    view2131493555.setOnClickListener(null);
    view2131493555 = null;
  }
}
