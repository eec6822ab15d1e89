/*
 * Connects a TeacherWechatDialog to its inflated layout. It stores the QR image view in the dialog
 * and attaches listeners to the close and acknowledge views that forward to the dialog's onClick.
 * Both clicked views are kept in fields so unbind can detach their listeners and clear every
 * reference it set.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TeacherWechatDialog_ViewBinding implements Unbinder {
  private TeacherWechatDialog target;

  private View closeView;

  private View knowButtonView;

  @UiThread
  public TeacherWechatDialog_ViewBinding(final TeacherWechatDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.dialog_qrcode_iv, "field 'dialog_qrcode_iv'", ImageView.class);
    // A missing id makes this lookup throw with a message naming the onClick binding, so the
    // layout must contain both button ids.
    view = Utils.findRequiredView(source, R.id.dialog_property_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_know_button, "method 'onClick'");
    knowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherWechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_qrcode_iv = null;

    closeView.setOnClickListener(null);
    closeView = null;
    knowButtonView.setOnClickListener(null);
    knowButtonView = null;
  }
}
