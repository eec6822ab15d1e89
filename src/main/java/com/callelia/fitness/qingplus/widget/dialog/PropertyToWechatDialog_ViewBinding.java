/*
 * Finds the close view and the towechat button of PropertyToWechatDialog by id and routes clicks
 * on both to its onClick through debounced listeners; no field of the dialog is assigned. unbind
 * detaches both listeners and can run only once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PropertyToWechatDialog_ViewBinding implements Unbinder {
  private PropertyToWechatDialog target;

  /**
   * Held only so that unbind can remove the listeners.
   */
  private View closeView;

  private View towechatButtonView;

  @UiThread
  public PropertyToWechatDialog_ViewBinding(PropertyToWechatDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_property_close, "method 'onClick'");
    closeView = view;
    // Debounced, so rapid repeat taps are dropped before onClick sees the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_property_towechat_button, "method 'onClick'");
    towechatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyToWechatDialog target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    towechatButtonView.setOnClickListener(null);
    towechatButtonView = null;
  }
}
