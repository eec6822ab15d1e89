/*
 * Routes clicks on the confirm button of RemindUserOpenGpsDialog to its onClick through a
 * debounced listener. unbind removes that listener and can be called only once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RemindUserOpenGpsDialog_ViewBinding implements Unbinder {
  private RemindUserOpenGpsDialog target;

  /**
   * No field of the dialog is bound; this reference exists only for unbind.
   */
  private View confirmButtonView;

  @UiThread
  public RemindUserOpenGpsDialog_ViewBinding(RemindUserOpenGpsDialog target, View source) {
    this.target = target;

    View view;
    // The required lookup fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "method 'onClick'");
    confirmButtonView = view;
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
    RemindUserOpenGpsDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
