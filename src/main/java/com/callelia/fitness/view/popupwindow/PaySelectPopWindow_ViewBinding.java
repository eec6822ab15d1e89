/*
 * Connects the six view fields of the payment popup for ButterKnife. The constructor looks up each
 * required view by id in source, casts it to the field's type and assigns it. unbind() nulls them
 * all. A missing or mistyped view makes the lookup throw with the field named, and a second
 * unbind() throws IllegalStateException because target is already null.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PaySelectPopWindow_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind().
   */
  private PaySelectPopWindow target;

  @UiThread
  public PaySelectPopWindow_ViewBinding(PaySelectPopWindow target, View source) {
    this.target = target;

    target.sureText = Utils.findRequiredViewAsType(source, R.id.sure_text, "field 'sureText'", TextView.class);
    target.alyCheckBox = Utils.findRequiredViewAsType(source, R.id.aly_checkbox, "field 'alyCheckBox'", CheckBox.class);
    target.weixinCheckBox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixinCheckBox'", CheckBox.class);
    target.alyPayLayout = Utils.findRequiredViewAsType(source, R.id.aly_pay_layout, "field 'alyPayLayout'", RelativeLayout.class);
    target.weixinPayLayout = Utils.findRequiredViewAsType(source, R.id.weixin_pay_layout, "field 'weixinPayLayout'", RelativeLayout.class);
    // contentLayout is what the popup animates and checks before showing, so it becomes null once
    // these bindings are cleared.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaySelectPopWindow target = this.target;
    // This guard makes unbinding one-shot. The popup reaches it only through close(), which
    // mClosing limits to a single run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureText = null;
    target.alyCheckBox = null;
    target.weixinCheckBox = null;
    target.alyPayLayout = null;
    target.weixinPayLayout = null;
    target.contentLayout = null;
  }
}
